package com.lanviza.screenshot;

import android.graphics.Rect;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.lanviza.core.events.LogLevel;
import com.lanviza.util.views.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

/**
 * Captures windows that show web views with hidden web elements: asks each web view for the
 * on-page rects of the selectors, draws the windows, and blacks those rects out. A web view that
 * scrolled meanwhile fails the capture, since its rects no longer fit.
 */
class WebViewCapturer {
  private final Set<String> selectors;
  private final List<View> roots;
  private final LegacyCapturer capturer;
  private final CaptureCallback callback;

  WebViewCapturer(Set<String> selectors, List<View> roots, LegacyCapturer capturer, CaptureCallback callback) {
    this.selectors = selectors;
    this.roots = roots;
    this.capturer = capturer;
    this.callback = callback;
  }

  void capture() {
    final List<WebView> webViews = new ArrayList<>();
    for (View root : roots) {
      webViews.addAll(ViewUtils.<WebView>findViewsOfType(root, WebView.class));
    }
    final List<Rect> hidden = new ArrayList<>();
    // Arrays let the callbacks change these values. evaluateJavascript answers on the main thread,
    // so no lock is needed.
    final int[] answered = {0};
    final boolean[] scrolled = {false};
    for (final WebView webView : webViews) {
      // Scroll position before the script runs, compared with the position when its answer
      // arrives.
      final WebViewSnapshot before = new WebViewSnapshot(webView);
      webView.evaluateJavascript(script(), new ValueCallback<String>() {
        @Override
        public void onReceiveValue(String value) {
          WebViewSnapshot after = new WebViewSnapshot(webView);
          after.restore();
          before.restore();
          // One scrolled web view fails the whole capture.
          scrolled[0] |= !before.sameScrollPosition(after);
          hidden.addAll(toScreenRects(webView, value));
          // Answers may come in any order; the last one to arrive finishes the capture.
          if (++answered[0] == webViews.size()) {
            finish(hidden, webViews.size(), scrolled[0]);
          }
        }
      });
    }
  }

  private void finish(List<Rect> hidden, int webViewCount, boolean scrolled) {
    if (scrolled) {
      callback.log(LogLevel.I, "Skipping screenshot, a web view scrolled");
      callback.onFailed();
      return;
    }
    // Windows are drawn only after every answer, so the drawn web content matches the measured
    // rects.
    capturer.capture(null);
    // Web rects go on top of the capturer's own blackout, over the finished frame.
    for (Rect r : hidden) {
      capturer.blackOut(r);
    }
    callback.log(LogLevel.I, "Took a screenshot with " + hidden.size() + " hidden web elements in " + webViewCount + " web views");
    callback.onCompleted();
  }

  private String script() {
    StringBuilder query = new StringBuilder();
    for (String selector : selectors) {
      // Joins the selectors into one comma-separated CSS selector list, e.g. .a and #b give .a,#b.
      query.append(query.length() == 0 ? "" : ",").append(selector);
    }
    // Gives [left, top, right, bottom] for each matching element, in CSS pixels relative to the
    // web view's viewport.
    return "(function(){var r=[];document.querySelectorAll('" + query + "').forEach(function(e){"
        + "var b=e.getBoundingClientRect();r.push([b.left,b.top,b.right,b.bottom]);});return r;})()";
  }

  private static List<Rect> toScreenRects(WebView webView, String value) {
    List<Rect> rects = new ArrayList<>();
    try {
      JSONArray array = new JSONArray(value);
      float density = webView.getResources().getDisplayMetrics().density;
      Rect origin = ViewUtils.getBoundsOnScreen(webView);
      for (int i = 0; i < array.length(); i++) {
        JSONArray b = array.getJSONArray(i);
        // CSS pixels times density give screen pixels, offset by the web view's place on screen.
        // Left and top round down, right and bottom round up: at density 2, left 10.5 and right
        // 20.2 become 21 and 41 before the offset.
        rects.add(new Rect(origin.left + (int) (b.getDouble(0) * density), origin.top + (int) (b.getDouble(1) * density),
            origin.left + (int) Math.ceil(b.getDouble(2) * density), origin.top + (int) Math.ceil(b.getDouble(3) * density)));
      }
    } catch (Exception e) {
      // no answer: the whole web view is hidden
      rects.add(ViewUtils.getBoundsOnScreen(webView));
    }
    return rects;
  }
}
