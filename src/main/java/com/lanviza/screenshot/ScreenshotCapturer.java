/*
 * Sizes one ARGB_8888 bitmap to the widest and tallest capturable root, then fills it by one of
 * three paths. WebViewCapturer with LegacyCapturer is used when web views and hidden web selectors
 * exist. PixelCopyCapturer is used on API 26+ when no web view is present and PixelCopy is enabled
 * or forced. Plain LegacyCapturer is used otherwise. Every path reports through one
 * CaptureCallback that completes the request at most once. It hands the listener either the bitmap
 * with hidden regions and collected elements, or an all-null result.
 */
package com.lanviza.screenshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.lanviza.LogTags;
import com.lanviza.core.ScreenshotRequest;
import com.lanviza.core.events.LogLevel;
import com.lanviza.util.strings.ErrorMessages;
import com.lanviza.util.views.HiddenRegions;
import com.lanviza.util.views.ViewElement;
import com.lanviza.util.views.ViewUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Manages the creation of screenshots of the application.
 * 
 * Uses the PixelCopy API when it is available and enabled and no web view
 * is shown, and draws the views directly otherwise.
 */
public class ScreenshotCapturer implements ScreenshotProvider {

  /**
   * Stays null until setRectsProvider is called; it is passed unchanged to each PixelCopyCapturer,
   * which asks it for rects around copies when non-null.
   */
  private Consumer<Consumer<Rect[]>> rectsProvider = null;

  /** Settings */
  private ScreenshotOptions settings = new ScreenshotOptions();
  /**
   * Filled by reflection in the constructor; both stay null when ConstraintLayout cannot be
   * loaded, which turns requestLayoutOf into a no-op.
   */
  private Class constraintLayoutClass = null;
  private Method requestLayoutMethod = null;


  private final HiddenViews hiddenViews;

  private final HandlerThread handlerThread;

  private final ScreenshotListener resultListener;

  /**
   * Passes a null HandlerThread, so PixelCopy results are delivered on the main looper.
   */
  public ScreenshotCapturer(HiddenViews hiddenViews, ScreenshotListener resultListener) {
    this(hiddenViews, null, resultListener);
  }

  /**
   * Any failure of the reflective call is swallowed so one layout cannot abort the capture pass.
   */
  private void invokeRequestLayout(View view) {
    try {
      requestLayoutMethod.invoke(view);
    } catch (Throwable e) {
      // Nothing to do
    }
  }

  public void setPixelCopyEnabled(boolean enabled) {
    settings.pixelCopyEnabled = enabled;
  }

  public void setCaptureEnabled(boolean enabled) {
    settings.captureEnabled = enabled;
  }

  /**
   * Forcing acts like enabling in captureBitmap: either flag selects PixelCopy, still only on API
   * 26+ with no web views.
   */
  public void setPixelCopyForced(boolean forced) {
    settings.pixelCopyForced = forced;
  }

  /**
   * When false, the web rects set is replaced by null in the completed result.
   */
  public void setHiddenViewsIncluded(boolean value) {
    settings.hiddenViewsIncluded = value;
  }

  /**
   * When false, the hidden regions are replaced by null in the completed result.
   */
  public void setHiddenSetIncluded(boolean value) {
    settings.hiddenSetIncluded = value;
  }

  public void setRequestLayoutEnabled(boolean value) {
    settings.requestLayoutEnabled = value;
  }

  public ScreenshotCapturer(HiddenViews hiddenViews, HandlerThread handlerThread, ScreenshotListener resultListener) {
    this.hiddenViews = hiddenViews;
    this.handlerThread = handlerThread;
    this.resultListener = resultListener;

    findConstraintLayout();
  }

  @Override
  public void takeScreenshot(View[] roots, ScreenshotRequest request) {

    List<View> views = ViewUtils.filterCapturableViews(roots);
    int height = ViewUtils.getMaxHeight(views);
    int width = ViewUtils.getMaxWidth(views);

    // The size comes from the filtered views only. isAllFullWindow is true only when nothing was
    // filtered out: for example, 3 roots with 2 capturable gives false. PixelCopyCapturer uses
    // this flag as forceLayout.
    captureBitmap(width, height, this.hiddenViews, views, views.size() == roots.length, request, resultListener);
  }

  public void setBlackoutEnabled(boolean enabled) {
    settings.blackoutEnabled = enabled;
  }

  @Override
  public void setRectsProvider(Consumer<Consumer<Rect[]>> rectsProvider) {
    this.rectsProvider = rectsProvider;
  }

  private void captureBitmap(int width, int height, HiddenViews hiddenViews, List<View> views, boolean isAllFullWindow, ScreenshotRequest request, final ScreenshotListener listener) {
    try {
      // Empty input or a non-positive size yields an all-null result with duration 0, since
      // Bitmap.createBitmap rejects such sizes.
      if (views.isEmpty()) {
        listener.onScreenshotCaptured(null, null, null, null, 0);
        return;
      } else if(width <= 0 || height <= 0) {
        listener.onScreenshotCaptured(null, null, null, null, 0);
        return;
      }

      Bitmap bitmap;
      try {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      } catch (OutOfMemoryError e) {
        Log.e(LogTags.TAG, ErrorMessages.OUT_OF_MEMORY, e);
        listener.onScreenshotCaptured(null, null, null, null, 0);
        return;
      }

      int webViewCount = ViewUtils.countViewsOfType(views, WebView.class);

      Set<String> selectors = hiddenViews.getWebSelectors();

      final List<ViewElement> collectedItems = new ArrayList<>();

      // Shared by every capture path. Its methods are synchronized and guarded by finished because
      // PixelCopy outcomes can arrive on the handler thread, and only the first onCompleted or
      // onFailed may report.
      final CaptureCallback capturerCallback = new CaptureCallback() {
        private Bitmap target = bitmap;
        private boolean finished = false;
        private long startTime = System.currentTimeMillis();

        @Override
        public synchronized void onCompleted() {
          if (finished) { // is not expected, added as a fail safe
            return;
          }

          request.complete();
          finished = true;

          Set<String> webRects = new HashSet<>();
          // Hidden regions are computed when completion fires, from view positions at that moment,
          // with an empty webRects set handed in alongside the bitmap size.
          HiddenRegions hiddenRects = ViewUtils.collectHiddenRegions(views, hiddenViews, width, height, webRects);
          listener.onScreenshotCaptured(target, ScreenshotCapturer.this.settings.hiddenSetIncluded ? hiddenRects : null, ScreenshotCapturer.this.settings.hiddenViewsIncluded ? webRects : null, collectedItems, System.currentTimeMillis() - startTime);
        }

        @Override
        public synchronized Canvas copyCanvas() {
          // Swaps target for a mutable copy and recycles the old bitmap, so any Canvas made
          // earlier on it must no longer be drawn to.
          Bitmap targetBitmap = target.copy(bitmap.getConfig(), true);
          target.recycle();
          target = targetBitmap;
          return new Canvas(target);
        }

        @Override
        public void log(LogLevel level, String message) {
          listener.onLog(level, message);
        }

        @Override
        public synchronized void onFailed() {
          if (finished) { // is not expected, added as a fail safe
            return;
          }

          request.complete();
          finished = true;

          listener.onScreenshotCaptured(null, null, null, null, 0);
        }
      };

      Canvas canvas = new Canvas(bitmap);

      // Web views with hidden selectors force the legacy path; WebViewCapturer drives
      // captureManager and reports through capturerCallback.
      if (webViewCount > 0 && selectors.size() > 0) {

        // Only use legacy solution

        request.setCaptureMethod(ScreenshotRequest.CaptureMethod.LEGACY);

        LegacyCapturer captureManager = new LegacyCapturer(canvas, views, collectedItems, hiddenViews, this.settings.toLegacyOptions());
        WebViewCapturer capturerWebView = new WebViewCapturer(selectors, views, captureManager, capturerCallback);

        capturerWebView.capture();
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && webViewCount <= 0 && (this.settings.pixelCopyEnabled || this.settings.pixelCopyForced)) {
        request.setCaptureMethod(ScreenshotRequest.CaptureMethod.PIXEL_COPY);

        // Request layout of the constraint layouts
        requestLayoutOfAll(views);

        // Asynchronous: capture only starts the copies, and capturerCallback finishes once every
        // view has reported.
        PixelCopyCapturer captureManager = new PixelCopyCapturer(canvas, views, isAllFullWindow, collectedItems, hiddenViews, this.rectsProvider, handlerThread, capturerCallback);

        captureManager.capture();
      } else {
        request.setCaptureMethod(ScreenshotRequest.CaptureMethod.LEGACY);

        LegacyCapturer captureManager = new LegacyCapturer(canvas, views, collectedItems, hiddenViews, this.settings.toLegacyOptions());

        // Legacy drawing is synchronous, so completion is reported directly after capture returns,
        // and the log line follows the result.
        captureManager.capture(null);
        capturerCallback.onCompleted();
        capturerCallback.log(LogLevel.I, "Took a screenshot with 0 hidden web elements");
      }
    } catch (Throwable throwable) {
      Log.e(LogTags.TAG, ErrorMessages.SCREENSHOT_FAILED, throwable);
      listener.onScreenshotCaptured(null, null, null, null, 0);
    }
  }

  private void findConstraintLayout() {
    try {
      constraintLayoutClass = Class.forName("androidx.constraintlayout.widget.ConstraintLayout");
      requestLayoutMethod = constraintLayoutClass.getMethod("requestLayout");
    } catch (Throwable e) {
      // Nothing
    }
  }

  /**
   * Runs only when requestLayoutEnabled is set and both reflective members were found, calling
   * requestLayout on each ConstraintLayout under root.
   */
  private void requestLayoutOf(View root) {
    if (this.settings.requestLayoutEnabled && constraintLayoutClass != null && requestLayoutMethod != null) {
      for (View view : ViewUtils.findViewsOfType(root, constraintLayoutClass)) {
        invokeRequestLayout(view);
      }
    }
  }

  private void requestLayoutOfAll(List<View> views) {
    for (View root : views) {
      requestLayoutOf(root);
    }
  }

  public void setLayoutRequestEnabled(boolean value) {
    settings.layoutRequestEnabled = value;
  }
}
