package com.lanviza.util.windows;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;

import com.lanviza.utils.android.ActivityUtils;

public class WindowUtils {
    /** The window of the activity the view belongs to, or null. */
    public static Window getWindow(View view) {
        Context context = view.getContext();
        // Unwraps ContextWrappers until an activity is found or a context that wraps nothing is
        // reached. A ContextThemeWrapper around the activity is one such wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // An activity's decor view has a context of its own; the current activity holds its window.
        Activity activity = ActivityUtils.getCurrentActivity();
        // Matches only when the view sits in the current activity's decor. Any other window gives
        // null.
        if (activity != null && activity.getWindow().peekDecorView() == view.getRootView()) {
            return activity.getWindow();
        }
        return null;
    }
}
