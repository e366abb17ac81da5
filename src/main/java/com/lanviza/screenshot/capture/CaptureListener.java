package com.lanviza.screenshot.capture;

import android.view.View;

/**
 * Told when a capturer has drawn one window root.
 */
public interface CaptureListener {
  /**
   * Called once per root, after its elements are collected, whether or not it was drawn.
   */
  void onCaptured(View root);
}
