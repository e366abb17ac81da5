/*
 * Records a WebView's scale, scroll, drawable state, drawing cache, drawing time, drawing id,
 * content height and layer type. It then switches the view to a hardware layer until restore puts
 * the recorded type back. Snapshots are compared with equals, which checks all recorded values, or
 * with sameScrollPosition, which checks only scale and scroll. The active flag starts true and
 * only deactivate clears it.
 */
package com.lanviza.screenshot;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

public class WebViewSnapshot {
  private final float scale;
  private final int scrollX;
  private final int scrollY;
  private final int[] drawableState;
  private final Bitmap drawingCache;
  private final int persistentDrawingCache;
  private final long drawingTime;
  private final long uniqueDrawingId;
  private final int contentHeight;
  private final int layerType;
  private final Runnable restoreLayer;
  private boolean active = true;

  public WebViewSnapshot(final WebView webView) {
    // Applied first so the scroll offsets read below include the current step of any scroll in
    // progress.
    webView.computeScroll();
    this.scale = webView.getScale();
    this.scrollX = webView.getScrollX();
    this.scrollY = webView.getScrollY();
    this.drawableState = webView.getDrawableState();
    this.drawingCache = webView.getDrawingCache();
    this.persistentDrawingCache = webView.getPersistentDrawingCache();
    this.drawingTime = webView.getDrawingTime();
    // getUniqueDrawingId exists from API 29; earlier devices record 0, so ids always compare equal
    // there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      this.uniqueDrawingId = webView.getUniqueDrawingId();
    } else {
      this.uniqueDrawingId = 0;
    }
    this.contentHeight = webView.getContentHeight();
    this.layerType = webView.getLayerType();
    // The layer type is read before it is changed, so restore reverts to the value the view had
    // before this snapshot.
    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    restoreLayer = new Runnable() {
      @Override
      public void run() {
        webView.setLayerType(layerType, null);
      }
    };
  }

  public boolean sameScrollPosition(WebViewSnapshot other) {
    return scale == other.scale &&
      scrollX == other.scrollX &&
      scrollY == other.scrollY;
  }

  public void restore() {
    restoreLayer.run();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj instanceof WebViewSnapshot) {
      WebViewSnapshot other = (WebViewSnapshot) obj;

      boolean sameScrollPosition = scale == other.scale &&
        scrollX == other.scrollX &&
        scrollY == other.scrollY;
      // Drawable states match only with equal lengths and equal entries at each index.
      boolean sameDrawableState = drawableState.length == other.drawableState.length;
      if (sameDrawableState) {
        for (int i = 0; i < drawableState.length; i++) {
          sameDrawableState = sameDrawableState && drawableState[i] == other.drawableState[i];
        }
      }
      // Caches match when both are null, or both are present with the same generation id and same
      // pixels; one null and one present never match.
      boolean bothDrawingCachesNull = (drawingCache == null && other.drawingCache == null);
      boolean sameDrawingBitmap = (drawingCache != null && other.drawingCache != null &&
        drawingCache.getGenerationId() == other.drawingCache.getGenerationId() &&
        drawingCache.sameAs(other.drawingCache));

      boolean samePersistentDrawingCache = persistentDrawingCache == other.persistentDrawingCache;
      boolean sameDrawingTime = drawingTime == other.drawingTime;
      boolean sameDrawingId = uniqueDrawingId == other.uniqueDrawingId;
      boolean sameContentHeight = contentHeight == other.contentHeight;

      return sameScrollPosition && sameDrawableState && samePersistentDrawingCache
        && sameDrawingTime && sameDrawingId && sameContentHeight
        && (bothDrawingCachesNull || sameDrawingBitmap);
    }
    return false;
  }

  public void deactivate() {
    active = false;
  }

  public boolean isActive() {
    return active;
  }
}
