package com.lanviza.screenshot;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import com.lanviza.util.views.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a reference to a view and certain data about it
 * for later usage.
 */
class ViewSnapshot {

  /**
   * Hash codes of the view's parents when first visited.
   */
  final List<Integer> parentHashes = new ArrayList<>();

  /**
   * Initial bounds of the view
   */
  final Rect initialBounds;

  /**
   * The view being monitored.
   */
  final View view;

  /**
   * Marks if a view is visible during capturing bitmaps.
   */
  boolean stillVisible = true;

  public ViewSnapshot(View view) {
    this.initialBounds = ViewUtils.getBoundsOnScreen(view);
    this.view = view;

    // Parents are recorded nearest first, so the index in parentHashes is the depth above the
    // view.
    ViewParent parent = view.getParent();

    while (parent != null) {
      parentHashes.add(parent.hashCode());
      parent = parent.getParent();
    }
  }

  /**
   * @return String representation of this view.
   */
  public String describe() {
    return view.getId() + " - " + ViewUtils.getVisibleRect(view).toString();
  }

  /**
   * Checks if a view is still visible by comparing its bounds and its parent's hierarchy
   * to what we saved at the beginning.
   *
   * @return True if still visible, false otherwise.
   */
  public boolean checkStillVisible() {

    // Invisibility is sticky: once a check fails, later checks keep returning false.
    if (!stillVisible) {
      return false;
    }

    // Compare current bounds
    Rect currentRect = ViewUtils.getBoundsOnScreen(view);
    Rect visibleRect = ViewUtils.getVisibleRect(view);
    stillVisible = stillVisible && initialBounds.equals(currentRect);

    // Check if parents are still valid
    ViewParent parent = view.getParent();

    // A view that has been detached from a previously recorded hierarchy counts as changed.
    if (parent == null && parentHashes.size() > 0) {
      stillVisible = false;
    } else {
      int depth = 0;

      while (parent != null) {
        // More ancestors than were recorded means the view was attached since.
        stillVisible = stillVisible && depth < parentHashes.size() && parentHashes.get(depth++) == parent.hashCode();
        if (!stillVisible) {
          break;
        }

        parent = parent.getParent();
      }
    }

    if (visibleRect.height() == 0 || visibleRect.width() == 0) {
      stillVisible = false;
    }

    // A view that is no longer visible always passes, since it can no longer expose hidden
    // content.
    stillVisible = stillVisible || !ViewUtils.isVisible(view);

    return stillVisible;
  }
}
