package com.lanviza.screenshot;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.lanviza.screenshot.capture.CaptureListener;
import com.lanviza.util.views.BitmapUtils;
import com.lanviza.util.views.ViewElement;
import com.lanviza.util.views.ViewUtils;

import java.util.HashSet;
import java.util.List;

/**
 * Draws each root at its place on screen onto the target canvas, then blacks out the hidden views.
 * It runs on the main thread and finishes before it returns.
 */
class LegacyCapturer {
  static class Options {
    final boolean captureEnabled;
    final boolean blackoutEnabled;

    Options(boolean captureEnabled, boolean blackoutEnabled) {
      this.captureEnabled = captureEnabled;
      this.blackoutEnabled = blackoutEnabled;
    }
  }

  private final Canvas canvas;
  private final List<View> roots;
  private final List<ViewElement> collectedItems;
  private final HiddenViews hiddenViews;
  private final Options options;

  LegacyCapturer(Canvas canvas, List<View> roots, List<ViewElement> collectedItems, HiddenViews hiddenViews, Options options) {
    this.canvas = canvas;
    this.roots = roots;
    this.collectedItems = collectedItems;
    this.hiddenViews = hiddenViews;
    this.options = options;
  }

  /**
   * Roots are drawn in list order, so later roots paint over earlier ones. Blackout runs only
   * after all are drawn, so no root paints over a hidden region.
   */
  void capture(CaptureListener listener) {
    for (View root : roots) {
      if (options.captureEnabled) {
        Rect bounds = ViewUtils.getBoundsOnScreen(root);
        // save and restore stop one root's translation from adding to the next.
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        root.draw(canvas);
        canvas.restore();
      }
      // Elements are collected and the listener is told even when drawing is off.
      collectedItems.addAll(ViewUtils.collectViewElements(root));
      if (listener != null) {
        listener.onCaptured(root);
      }
    }
    if (options.blackoutEnabled) {
      for (Rect r : ViewUtils.collectHiddenRegions(roots, hiddenViews, canvas.getWidth(), canvas.getHeight(), new HashSet<>()).rects) {
        blackOut(r);
      }
    }
  }

  /**
   * WebViewCapturer also calls this for web element rects after capture.
   */
  void blackOut(Rect rect) {
    BitmapUtils.blackOut(canvas, rect);
  }
}
