package com.lanviza.screenshot;

import com.lanviza.util.views.ScreenshotResult;

/**
 * Callback after the screenshot is completed.
 */
public interface ScreenshotCallback {

  /**
   * Notification of the completion of the screenshot process.
   */
  void onScreenshotCompleted(ScreenshotResult info);
}
