package com.lanviza.util.views;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The screen areas of a frame that hidden views cover.
 */
public class HiddenRegions {
    public final List<Rect> rects = new ArrayList<>();

    /** [[left, top, right, bottom], …] */
    public JSONArray toJson() {
        JSONArray json = new JSONArray();
        for (Rect r : rects) {
            // Edges are in screen pixels, already clipped to the frame. Right and bottom are
            // exclusive, as in Rect.
            json.put(new JSONArray().put(r.left).put(r.top).put(r.right).put(r.bottom));
        }
        return json;
    }
}
