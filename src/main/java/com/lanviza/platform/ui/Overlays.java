package com.lanviza.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Marks over the app's activity that a session records.
 */
public class Overlays {
    public enum Style {
        BLINKING_DOT
    }

    /** An app's own recording indicator, shown instead of the SDK's dot. */
    public interface Indicator {
        void show();
    }

    private static final int DOT_DP = 12;
    /**
     * Views may only be added and removed on the main thread, so both show and removeAll post
     * their work there.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Weak references let a destroyed activity's dot be collected even if removeAll never runs.
     */
    private static final List<WeakReference<View>> shown = new ArrayList<>();

    /** Adds the overlay to the activity's window, in the top right corner; onClick may be null. */
    public static void show(final Activity activity, final Style style, final View.OnClickListener onClick) {
        if (activity == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                float density = activity.getResources().getDisplayMetrics().density;
                // The dot's size in pixels, and also its margin from the window edge. For example,
                // 12 dp at density 2.0 gives 24 px.
                int size = (int) (DOT_DP * density);
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(Color.RED);
                View view = new View(activity);
                view.setBackground(dot);
                view.setOnClickListener(onClick);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
                params.setMargins(size, size, size, size);
                ((ViewGroup) activity.getWindow().getDecorView()).addView(view, params);
                // Fades between full and 20% opacity, 600 ms each way, until removeAll clears the
                // animation.
                AlphaAnimation blink = new AlphaAnimation(1f, 0.2f);
                blink.setDuration(600);
                blink.setRepeatMode(Animation.REVERSE);
                blink.setRepeatCount(Animation.INFINITE);
                view.startAnimation(blink);
                synchronized (shown) {
                    shown.add(new WeakReference<>(view));
                }
            }
        });
    }

    public static void removeAll() {
        main.post(new Runnable() {
            @Override
            public void run() {
                synchronized (shown) {
                    for (WeakReference<View> ref : shown) {
                        View view = ref.get();
                        // Skips views that were already collected or already taken out of their
                        // parent.
                        if (view != null && view.getParent() instanceof ViewGroup) {
                            view.clearAnimation();
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                    }
                    // Drops every reference, including those whose view was already gone.
                    shown.clear();
                }
            }
        });
    }
}
