package com.lanviza.util.views;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lanviza.screenshot.HiddenViews;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * View tree walks and geometry for screenshots.
 */
public class ViewUtils {

    /** Roots that are visible and have a size. */
    public static List<View> filterCapturableViews(View[] roots) {
        List<View> result = new ArrayList<>();
        for (View root : roots) {
            // A null, hidden or zero-size root has nothing to draw and is left out.
            if (root != null && root.getVisibility() == View.VISIBLE && root.getWidth() > 0 && root.getHeight() > 0) {
                result.add(root);
            }
        }
        return result;
    }

    /** The lowest bottom edge on screen. */
    public static int getMaxHeight(List<View> views) {
        // Starts at 0, so an empty list gives 0. Views lying wholly above the screen top also give
        // 0.
        int max = 0;
        for (View v : views) {
            max = Math.max(max, getBoundsOnScreen(v).bottom);
        }
        return max;
    }

    /** The rightmost edge on screen. */
    public static int getMaxWidth(List<View> views) {
        int max = 0;
        for (View v : views) {
            max = Math.max(max, getBoundsOnScreen(v).right);
        }
        return max;
    }

    /**
     * Each root's tree is counted separately, and the counts are added up.
     */
    public static int countViewsOfType(List<View> roots, Class<?> type) {
        int count = 0;
        for (View root : roots) {
            count += findViewsOfType(root, type).size();
        }
        return count;
    }

    /** The views of the tree (root included) that are instances of type. */
    @SuppressWarnings("unchecked")
    public static <T extends View> List<T> findViewsOfType(View root, Class<?> type) {
        List<T> result = new ArrayList<>();
        for (View v : allViews(root)) {
            if (type.isInstance(v)) {
                result.add((T) v);
            }
        }
        return result;
    }

    /**
     * Matches every view carrying the id, including View.NO_ID when that is the id passed.
     */
    public static List<View> findViewsById(View root, int id) {
        List<View> result = new ArrayList<>();
        for (View v : allViews(root)) {
            if (v.getId() == id) {
                result.add(v);
            }
        }
        return result;
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    public static Rect getBoundsOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Example: a view at (10, 20) sized 100 x 50 gives Rect(10, 20, 110, 70). Clipping by
        // parents is ignored; getVisibleRect accounts for it.
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /** The part of the view that is visible on screen; empty when none is. */
    public static Rect getVisibleRect(View view) {
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            // A view with no visible part gives an empty rect rather than leftover coordinates.
            rect.setEmpty();
        }
        return rect;
    }

    public static boolean isVisible(View view) {
        return view.isShown();
    }

    /** Visible area over full area, 0 for a view without size. */
    public static float getVisibleRatio(View view) {
        // The area is computed as a long so large views can't overflow int. Example: 200 x 100
        // with 200 x 50 visible gives 0.5.
        long area = (long) view.getWidth() * view.getHeight();
        Rect visible = getVisibleRect(view);
        return area == 0 ? 0 : (float) ((long) visible.width() * visible.height()) / area;
    }

    /** True when both are null, or both hold the same rects in the same order. */
    public static boolean rectsMatch(Rect[] given, Rect[] counted) {
        // Arrays.equals compares element by element using Rect.equals, so the same rects in
        // another order do not match.
        return Arrays.equals(given, counted);
    }

    /** The visible views of the tree with their bounds. */
    public static List<ViewElement> collectViewElements(View root) {
        List<ViewElement> elements = new ArrayList<>();
        for (View v : allViews(root)) {
            // isShown also requires every ancestor to be visible.
            if (v.isShown()) {
                elements.add(new ViewElement(v.getClass().getName(), v.getId(), getBoundsOnScreen(v)));
            }
        }
        return elements;
    }

    /**
     * The on-screen areas, clipped to width x height, of the hidden views among the roots' trees. Web
     * views that have hidden web elements add their bounds to webRects.
     */
    public static HiddenRegions collectHiddenRegions(List<View> roots, HiddenViews hiddenViews, int width, int height, Set<String> webRects) {
        HiddenRegions regions = new HiddenRegions();
        Rect frame = new Rect(0, 0, width, height);
        for (View root : roots) {
            for (View v : allViews(root)) {
                if (!v.isShown()) {
                    continue;
                }
                Rect bounds = getBoundsOnScreen(v);
                // intersect clips bounds to the frame in place and is false for a view wholly off
                // the frame. Such a view adds no region.
                if (hiddenViews.isViewHidden(v) && bounds.intersect(frame)) {
                    regions.rects.add(bounds);
                } else if (v instanceof WebView && !hiddenViews.getWebSelectors().isEmpty()) {
                    webRects.add(bounds.flattenToString());
                }
            }
        }
        return regions;
    }

    private static List<View> allViews(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        // Breadth-first walk with the root first. The list grows while it is iterated, so size()
        // is read again on each pass.
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int c = 0; c < group.getChildCount(); c++) {
                    views.add(group.getChildAt(c));
                }
            }
        }
        return views;
    }
}
