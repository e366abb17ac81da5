package com.lanviza.util.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class BitmapUtils {
    /** Paints rect solid black on the bitmap. */
    public static void blackOut(Bitmap bitmap, Rect rect) {
        // The bitmap must be mutable, because a Canvas can only draw into a mutable bitmap.
        blackOut(new Canvas(bitmap), rect);
    }

    public static void blackOut(Canvas canvas, Rect rect) {
        // A new Paint is made on each call. FILL covers the whole rect, not just its outline.
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        black.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect, black);
    }
}
