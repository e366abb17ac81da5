package com.lanviza.screenshot;

/**
 * How ScreenshotCapturer works; the defaults copy the window with PixelCopy where it is available
 * and no web view is shown, draw the views otherwise, and black out hidden ones.
 */
class ScreenshotOptions {
  boolean pixelCopyEnabled = true;
  boolean pixelCopyForced = false;
  boolean captureEnabled = true;
  boolean blackoutEnabled = true;
  boolean hiddenViewsIncluded = true;
  boolean hiddenSetIncluded = true;
  boolean requestLayoutEnabled = false;
  boolean layoutRequestEnabled = false;

  /**
   * Only captureEnabled and blackoutEnabled reach the legacy capturer; the other flags aren't
   * passed to it.
   */
  LegacyCapturer.Options toLegacyOptions() {
    return new LegacyCapturer.Options(captureEnabled, blackoutEnabled);
  }
}
