package com.lanviza.util.views;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Set;

/**
 * A finished screenshot: the frame (null when it failed), what it hides and shows, and how long it
 * took.
 */
public class ScreenshotResult {
    /**
     * Null when the capture failed, so check it before drawing or encoding.
     */
    public final Bitmap bitmap;
    public final HiddenRegions hiddenRegions;
    /**
     * Each entry is a Rect.flattenToString value, "left top right bottom".
     */
    public final Set<String> webRects;
    public final List<ViewElement> elements;
    public final long duration;

    public ScreenshotResult(Bitmap bitmap, HiddenRegions hiddenRegions, Set<String> webRects, List<ViewElement> elements, long duration) {
        this.bitmap = bitmap;
        this.hiddenRegions = hiddenRegions;
        this.webRects = webRects;
        this.elements = elements;
        this.duration = duration;
    }
}
