package com.lanviza.screenshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.lanviza.LogTags;
import com.lanviza.core.events.LogLevel;
import com.lanviza.util.views.BitmapUtils;
import com.lanviza.util.views.ViewElement;
import com.lanviza.util.views.ViewUtils;
import com.lanviza.util.windows.WindowUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * Captures each window with PixelCopy. Every outcome path (success, failure or timeout) increments
 * finishedCount, and the callback fires only once the count reaches views.size(); a window that
 * fails makes the whole screenshot fail.
 */
public class PixelCopyCapturer {
  /** Timeout to wait for a draw before giving up. */
  private static final long COPY_TIMEOUT_MS = 1_000;

  /** Delay after a draw before the copy is requested. */
  private static final long DRAW_DELAY_MS = 16 * 4;

  /** Minimum visible ratio of a single surface view to copy from it instead of the window. */
  private static final float MIN_VISIBLE_RATIO = 0.8f;

  /** Current hidden views. */
  private final ViewSnapshots hiddenViewSnapshots = new ViewSnapshots();

  /** Screenshot target as canvas to perform drawing. */
  final Canvas targetCanvas;

  /** Views to bring screenshot from. */
  final List<View> views;

  /** Tells the capturer to request layout before capturing or not. */
  private final boolean forceLayout;

  /** Items collected from the view screenshot process. */
  private final List<ViewElement> collectedItems;

  /** Hidden views. */
  private final HiddenViews hiddenViews;

  final Consumer<Consumer<Rect[]>> rectsProvider;

  /**
   * A thread object to process {@link PixelCopy} results.
   */
  private final HandlerThread handlerThread;

  /** Callback with the result. */
  final CaptureCallback resultCallback;

  /** How many times we have finished capture operations. */
  AtomicInteger finishedCount = new AtomicInteger(0);

  /** If the last call to capture result valid or not. */
  AtomicBoolean resultValid = new AtomicBoolean(true);

  public PixelCopyCapturer(Canvas targetCanvas, List<View> views, boolean forceLayout, List<ViewElement> collectedItems, HiddenViews hiddenViews, Consumer<Consumer<Rect[]>> rectsProvider, HandlerThread handlerThread, CaptureCallback resultCallback) {

    this.targetCanvas = targetCanvas;
    this.views = views;
    this.forceLayout = forceLayout;
    this.collectedItems = collectedItems;
    this.hiddenViews = hiddenViews;
    this.rectsProvider = rectsProvider;
    this.handlerThread = handlerThread;
    this.resultCallback = resultCallback;
  }

  /**
   * Captures the screenshots of the {@link #views}
   * on the target {@link #targetCanvas} canvas.
   */
  public void capture() {
    for (View view : this.views) {
      captureWindow(this.targetCanvas, this.hiddenViews, view);
      this.collectedItems.addAll(ViewUtils.collectViewElements(view));
    }
  }

  private void captureWindow(Canvas targetCanvas, HiddenViews hiddenViews, View view) {
    Window window = WindowUtils.getWindow(view);
    if (window == null || window.peekDecorView() == null) {
      // A window with no decor view still counts as finished, so the other views can reach the
      // total.
      this.resultValid.set(false);
      if (this.finishedCount.incrementAndGet() >= this.views.size()) {
        Log.d(LogTags.TAG, "Window is not ready for pixel copy");
        this.resultCallback.onFailed();
      }
      return;
    }

    // Hidden views are snapshotted before the draw so any movement before the copy can be
    // detected.
    for (Integer id : hiddenViews.getHiddenIds()) {
      for (View child : ViewUtils.findViewsById(view, id)) {
        // Mark the views as deleted
        hiddenViewSnapshots.add(new ViewSnapshot(child));
        if (forceLayout) {
          child.forceLayout();
        }
        child.invalidate();
      }
    }

    final long startTime = System.currentTimeMillis();

    // One bitmap per view, the size of the whole target; a success path draws it onto the target
    // at 0,0.
    Bitmap bitmap = Bitmap.createBitmap(targetCanvas.getWidth(), targetCanvas.getHeight(), Bitmap.Config.ARGB_8888);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

      TimedDrawListener listener = createDrawListener(window, view, bitmap, hiddenViewSnapshots, startTime);

      if (forceLayout) {
        view.forceLayout();
      }
      view.invalidate();

      // The listener is added after invalidate; the resulting draw triggers the delayed copy.
      view.getViewTreeObserver().addOnDrawListener(listener);

      listener.startTimeout();
    } else {
      // Not expected, the caller checks the API level; added as a fail safe

      if (finishedCount.incrementAndGet() >= this.views.size()) {
        Log.d(LogTags.TAG, "Api level error for pixel copy");
        this.resultCallback.onFailed();
      }
    }
  }

  private TimedDrawListener createDrawListener(final Window window, final View view, final Bitmap bitmap, final ViewSnapshots hiddenRects, final long startTime) {
    return new TimedDrawListener() {
      // The listener itself is the lock, so onDraw and the timeout race on the same pending flag
      // and only one of them wins.
      final TimedDrawListener lock = this;
      private boolean pending = true;
      private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
          synchronized (lock) {
            if (pending) {
              pending = false;
              view.getViewTreeObserver().removeOnDrawListener(lock);

              resultValid.set(false);
              if (finishedCount.incrementAndGet() >= views.size()) {
                Log.d(LogTags.TAG, "Pixel copy timeout");
                resultCallback.onFailed();
              }
            }
          }
        }
      };

      private Runnable copyTask = new Runnable() {
        @Override
        public void run() {
          if (window.peekDecorView() != null) {
            try {
              // Get all surface views inside this view
              List<SurfaceView> surfaceViews = ViewUtils.findViewsOfType(view, SurfaceView.class);

              // A single surface view covering more than 80% of its area is copied directly, since
              // window copies may not include surface content.
              if (surfaceViews.size() == 1 && ViewUtils.getVisibleRatio(surfaceViews.get(0)) > MIN_VISIBLE_RATIO) {
                // Copy from the surface view
                requestSurfacePixelCopy(surfaceViews.get(0), bitmap, hiddenRects, startTime);
              } else {
                // Copy from the window
                requestPixelCopy(window, bitmap, hiddenRects, startTime);
              }
            } catch (IllegalArgumentException e) {
              resultValid.set(false);
              if (finishedCount.incrementAndGet() >= views.size()) {
                Log.d(LogTags.TAG, "Illegal pixel copy request", e);
                resultCallback.onFailed();
              }
            }
          } else {
            resultValid.set(false);
            if (finishedCount.incrementAndGet() >= views.size()) {
              Log.d(LogTags.TAG, "Window is not ready for pixel copy");
              resultCallback.onFailed();
            }
          }
        }
      };

      private Runnable removeListenerTask = new Runnable() {
        @Override
        public void run() {
          // Posted rather than called directly, because removing the listener inside onDraw is not
          // allowed.
          view.getViewTreeObserver().removeOnDrawListener(lock);
        }
      };

      @Override
      public void onDraw() {
        synchronized (lock) {
          if (pending) {
            pending = false;
            // Request copy
            view.postDelayed(copyTask, DRAW_DELAY_MS);

            // Remove the listener
            view.post(removeListenerTask);
          }
        }
      }

      @Override
      public void startTimeout() {
        // Give up if no draw happens in time
        view.postDelayed(timeoutTask, COPY_TIMEOUT_MS);
      }
    };
  }

  /**
   * Requests pixel copy from the {@link Window} to a bitmap in an asynchronous manner.
   *
   * @param window the window to get its pixels.
   * @param bitmap the result bitmap, which gets its pixels from window.
   * @param hiddenRects the hidden regions.
   */
  private synchronized void requestPixelCopy(final Window window, final Bitmap bitmap, final ViewSnapshots hiddenRects, final long startTime) {
    Handler requestHandler;

    if (handlerThread != null) {
      requestHandler = new Handler(handlerThread.getLooper());
    } else {
      requestHandler = new Handler(Looper.getMainLooper());
    }

    if (rectsProvider == null) {
      PixelCopy.request(window, bitmap, createCopyListener(bitmap, hiddenRects, null, startTime, CopySource.WINDOW), requestHandler);
    } else {
      rectsProvider.accept(new Consumer<Rect[]>() {
        @Override
        public void accept(Rect[] rects) {
          // Unlike the path without a rects provider, this copy always delivers its result on the
          // main looper.
          PixelCopy.request(window, bitmap, createCopyListener(bitmap, hiddenRects, rects, startTime, CopySource.WINDOW), new Handler(Looper.getMainLooper()));
        }
      });
    }
  }

  /**
   * Requests pixel copy from the {@link SurfaceView} to a bitmap in an asynchronous manner.
   *
   * @param surfaceView the surface view to get its pixels.
   * @param bitmap the result bitmap, which gets its pixels from surface view.
   * @param hiddenRects the hidden regions.
   */
  private synchronized void requestSurfacePixelCopy(final SurfaceView surfaceView, final Bitmap bitmap, final ViewSnapshots hiddenRects, final long startTime) {
    Handler requestHandler;

    if (handlerThread != null) {
      requestHandler = new Handler(handlerThread.getLooper());
    } else {
      requestHandler = new Handler(Looper.getMainLooper());
    }

    if (rectsProvider == null) {
      PixelCopy.request(surfaceView, bitmap, createCopyListener(bitmap, hiddenRects, null, startTime, CopySource.SURFACE), requestHandler);
    } else {
      rectsProvider.accept(new Consumer<Rect[]>() {
        @Override
        public void accept(Rect[] rects) {
          PixelCopy.request(surfaceView, bitmap, createCopyListener(bitmap, hiddenRects, rects, startTime, CopySource.SURFACE), requestHandler);
        }
      });
    }
  }

  private void blackOutViews(Bitmap bitmap, ViewSnapshots hiddenRects) {
    // Remove hidden rects
    for (ViewSnapshot rect : hiddenRects) {
      BitmapUtils.blackOut(bitmap, rect.initialBounds);
    }
  }

  private void blackOutRects(Bitmap bitmap, Rect[] hiddenRects) {
    // Remove hidden rects
    for (Rect rect : hiddenRects) {
      BitmapUtils.blackOut(bitmap, rect);
    }
  }

  private PixelCopy.OnPixelCopyFinishedListener createCopyListener(final Bitmap bitmap, final ViewSnapshots snapshots, final Rect[] rects, final long startTime, CopySource source) {
    return new CopyListener(this, rects, startTime, snapshots, bitmap, source);
  }

  enum CopySource {
    WINDOW,
    SURFACE;

    public static CopySource fromName(String source) {
      return CopySource.valueOf(source);
    }
  }

  private static abstract class TimedDrawListener implements ViewTreeObserver.OnDrawListener {
    public abstract void startTimeout();
  }

  class CopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    final PixelCopyCapturer capturer;
    final Rect[] rects;
    final long startTime;
    final ViewSnapshots snapshots;
    final Bitmap bitmap;
    final CopySource source;

    CopyListener(PixelCopyCapturer capturer, Rect[] rects, long startTime, ViewSnapshots snapshots, Bitmap bitmap, CopySource source) {
      this.capturer = capturer;
      this.rects = rects;
      this.startTime = startTime;
      this.snapshots = snapshots;
      this.bitmap = bitmap;
      this.source = source;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
      // With no provider, or when the request was made without rects, only the snapshot blackout
      // is applied.
      if (capturer.rectsProvider == null || rects == null) {
        // Use our own calculation
        handleResult(copyResult, null, null);
      } else {
        // Ask the provider for the current rects
        if (capturer.rectsProvider != null) {
          capturer.rectsProvider.accept(new RectsCallback(this, copyResult));
        } else if (capturer.finishedCount.incrementAndGet() >= capturer.views.size()) {
          long endTime = System.currentTimeMillis();
          Log.d(LogTags.TAG, "Draw error during external capture " + (endTime - startTime));
          capturer.resultCallback.onFailed();
        }
      }
    }

    final void handleResult(int copyResult, Rect[] givenHiddenRects, Rect[] countingRects) {
      synchronized (capturer) {
        long endTime = System.currentTimeMillis();
        try {
          boolean allHaveRects = ViewUtils.rectsMatch(givenHiddenRects, countingRects);

          // Keep the result valid only while all hidden views are unchanged
          boolean firstValidResult = capturer.resultValid.compareAndSet(true, snapshots.checkAllStillVisible());
          if (firstValidResult && capturer.resultValid.get()) {
            // Provider rects are blacked out only when they match the rects given at request time.
            if (allHaveRects && countingRects != null) {
              blackOutRects(bitmap, countingRects);
            }
            blackOutViews(bitmap, snapshots);
          }

          // Each copy draws its own bitmap once it is valid; any other copy invalidates the whole
          // screenshot. The final copy to finish decides the outcome.
          if (copyResult == PixelCopy.SUCCESS && allHaveRects && capturer.resultValid.get()) {
            capturer.targetCanvas.drawBitmap(bitmap, 0, 0, null);
          } else {
            capturer.resultValid.set(false);
          }
          if (capturer.finishedCount.incrementAndGet() >= capturer.views.size()) {
            if (copyResult != PixelCopy.SUCCESS) {
              Log.d(LogTags.TAG, "PixelCopy Result Error " + (endTime - startTime));
              capturer.resultCallback.log(LogLevel.I, "PixelCopy result error " + copyResult + ", time: " + (endTime - startTime));
              capturer.resultCallback.onFailed();
            } else if (allHaveRects && capturer.resultValid.get()) {
              String kind = source == CopySource.WINDOW ? "window" : "window with surface(s)";
              String message = "Took a screenshot with " + capturer.views.size() + " " + kind + ", " + snapshots.size() + " hidden views, time: " + (endTime - startTime);

              capturer.resultCallback.log(LogLevel.I, message);
              capturer.resultCallback.onCompleted();
            } else {
              // invalid result,
              // cancel whole screenshot
              capturer.resultCallback.log(LogLevel.I, "Skipping invalid screenshot, time: " + (endTime - startTime));
              capturer.resultCallback.onFailed();
            }
          }
        } catch (Throwable t) {
          // An exception still counts toward the total, so the callback is never left waiting.
          capturer.resultValid.set(false);
          if (capturer.finishedCount.incrementAndGet() >= capturer.views.size()) {
            Log.d(LogTags.TAG, "Draw error during pixel copy " + (endTime - startTime), t);
            capturer.resultCallback.onFailed();
          }
        }
      }
    }

    class RectsCallback implements Consumer<Rect[]> {
      final CopyListener copyListener;
      final int resultCode;

      RectsCallback(CopyListener copyListener, int resultCode) {
        this.copyListener = copyListener;
        this.resultCode = resultCode;
      }

      @Override
      public void accept(Rect[] rects) {
        copyListener.handleResult(resultCode, copyListener.rects, rects);
      }
    }
  }
}
