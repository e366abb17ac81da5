package com.lanviza.screenshot;

import java.util.ArrayList;

/**
 * The hidden views seen when a capture began.
 */
class ViewSnapshots extends ArrayList<ViewSnapshot> {
  /** True while none of the hidden views has moved, changed parents or been revealed. */
  boolean checkAllStillVisible() {
    boolean all = true;
    for (ViewSnapshot s : this) {
      // Uses &= rather than && so every snapshot is checked, even after one fails.
      all &= s.checkStillVisible();
    }
    return all;
  }
}
