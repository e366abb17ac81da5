package com.lanviza.screenshot;

import android.graphics.Bitmap;

import com.lanviza.core.events.LogLevel;
import com.lanviza.util.views.HiddenRegions;
import com.lanviza.util.views.ViewElement;

import java.util.List;
import java.util.Set;

/**
 * Receives each finished screenshot; a failed one comes with a null bitmap.
 */
public interface ScreenshotListener {
  void onScreenshotCaptured(Bitmap bitmap, HiddenRegions hiddenRegions, Set<String> webRects, List<ViewElement> elements, long duration);

  /**
   * Reports only the bitmap and the duration, with no hidden regions, web rects or elements.
   */
  void onExternalScreenshotCaptured(Bitmap bitmap, long duration);

  void onLog(LogLevel level, String message);
}
