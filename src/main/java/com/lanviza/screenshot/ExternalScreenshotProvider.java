package com.lanviza.screenshot;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.lanviza.LogTags;
import com.lanviza.core.ScreenshotRequest;

import java.util.function.Consumer;

/**
 * Manages the capture by external services which may produce a {@link Bitmap}.
 * <p>
 * Falls back to the given {@link ScreenshotProvider} when starting the external
 * screenshot operation fails.
 */
public class ExternalScreenshotProvider implements ScreenshotProvider {

  /**
   * Runnable to start screenshot operation by the provider
   */
  private final Runnable startCapture;

  /**
   * Fallback {@link ScreenshotProvider} in case of an error in external
   * screenshot service.
   */
  private final ScreenshotProvider fallbackProvider;

  /**
   * Resulting logic after capturing is completed.
   */
  private final ScreenshotListener resultListener;

  /**
   * Time started to take the screenshots.
   */
  private long startTime = 0;

  private ScreenshotRequest activeRequest;

  public ExternalScreenshotProvider(Runnable startCapture, ScreenshotProvider fallbackProvider, ScreenshotListener resultListener) {
    this.startCapture = startCapture;
    this.fallbackProvider = fallbackProvider;
    this.resultListener = resultListener;
  }

  @Override
  public void takeScreenshot(View[] roots, ScreenshotRequest request) {
    try {
      this.startTime = System.currentTimeMillis();

      this.activeRequest = request;
      request.setCaptureMethod(ScreenshotRequest.CaptureMethod.EXTERNAL);

      // Only a synchronous throw while starting triggers the fallback; the result arrives later
      // through onCaptured.
      startCapture.run();
    } catch (Throwable throwable) {
      Log.e(LogTags.TAG, "Error during taking screenshots by external provider.", throwable);
      // The fallback overwrites the capture method that was just set to EXTERNAL.
      fallbackProvider.takeScreenshot(roots, request);
    }
  }

  @Override
  public void setRectsProvider(Consumer<Consumer<Rect[]>> rectsProvider) {
    // Ignore
  }

  /**
   * Must follow a takeScreenshot call; otherwise activeRequest is null. startTime is measured from
   * the most recent start.
   */
  public void onCaptured(Bitmap bitmap) {
    activeRequest.complete();
    resultListener.onExternalScreenshotCaptured(bitmap, System.currentTimeMillis() - this.startTime);
  }
}
