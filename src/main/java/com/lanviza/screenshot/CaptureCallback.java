package com.lanviza.screenshot;

import android.graphics.Canvas;

import com.lanviza.core.events.LogLevel;

/**
 * How a capturer reports back to ScreenshotCapturer: once, completed or failed.
 */
interface CaptureCallback {
  /**
   * Called after the frame is drawn and every hidden rect is blacked out.
   */
  void onCompleted();

  void onFailed();

  /** A canvas on a fresh copy of the frame, for drawing after the first pass. */
  Canvas copyCanvas();

  void log(LogLevel level, String message);
}
