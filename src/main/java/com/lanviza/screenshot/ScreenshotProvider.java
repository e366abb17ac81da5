package com.lanviza.screenshot;

import android.graphics.Rect;
import android.view.View;

import com.lanviza.core.ScreenshotRequest;

import java.util.function.Consumer;

/**
 * Takes a screenshot of the given window roots; the result goes to the provider's listener.
 */
public interface ScreenshotProvider {
  void takeScreenshot(View[] roots, ScreenshotRequest request);

  /**
   * The provider passes in a consumer and later gets the Rect array through it.
   */
  void setRectsProvider(Consumer<Consumer<Rect[]>> rectsProvider);
}
