package com.lanviza.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.text.InputType;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lanviza.core.events.LogLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class HiddenViewRulesTest {
    private Activity activity;
    private FrameLayout root;
    private View child;

    @Before
    public void showScreen() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        child = new View(activity);
        root.addView(child, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root);
        // Runs the pending layout so the child has bounds before any snapshot is taken.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aViewIsHiddenByIdTagPasswordInputOrAHiddenParent() {
        HiddenViews hidden = new HiddenViews();
        assertFalse(hidden.isViewHidden(child));
        // Hiding a parent hides the views inside it.
        hidden.hide(root);
        assertTrue(hidden.isViewHidden(child));

        HiddenViews byTag = new HiddenViews();
        // The tag alone hides the view, without any hide call.
        child.setTag(HiddenViews.HIDDEN_TAG);
        assertTrue(byTag.isViewHidden(child));

        EditText password = new EditText(activity);
        assertFalse(byTag.isViewHidden(password));
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        assertTrue(byTag.isViewHidden(password));
        // Only the text password variation counts; a numeric password field stays visible.
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        assertFalse(byTag.isViewHidden(password));

        // the selector goes into a single-quoted script string
        hidden.addWebSelector("a[title='x']");
        assertEquals(Collections.singleton("a[title=\\'x\\']"), hidden.getWebSelectors());
    }

    @Test
    public void aSnapshotIsNoLongerValidOnceItsViewMovedOrLeftItsParent() {
        ViewSnapshot snapshot = new ViewSnapshot(child);
        assertTrue(snapshot.checkStillVisible());
        // A 30 px shift after the snapshot makes it invalid.
        child.setTranslationX(30);
        assertFalse(snapshot.checkStillVisible());
        child.setTranslationX(0);
        assertFalse("invisibility is sticky", snapshot.checkStillVisible());

        ViewSnapshot detached = new ViewSnapshot(child);
        root.removeView(child);
        // A removed view no longer shows anything, so its snapshot stays valid.
        assertTrue("a removed view no longer shows anything", detached.checkStillVisible());

        ViewSnapshot whileDetached = new ViewSnapshot(child);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(child, new FrameLayout.LayoutParams(100, 100));
        assertFalse("attached since, at the same place", whileDetached.checkStillVisible());
    }

    @Test
    public void aPixelCopyIsDroppedWhenAHiddenViewMoved() {
        List<String> outcome = new ArrayList<>();
        // With the hidden view left in place the copy completes. Moving it after the snapshot
        // makes the copy fail.
        assertEquals("completed", copy(outcome, false));
        assertEquals("failed", copy(new ArrayList<>(), true));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPixelCopyOfTwoWindowsDrawsBothAndFailsWithEitherCopy() {
        Bitmap target = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        List<String> outcome = new ArrayList<>();
        // The same root is passed twice, standing for two windows. Each window's copy is drawn
        // into target, and one outcome is reported only after both finish.
        PixelCopyCapturer capturer = capturer(target, Arrays.<View>asList(root, root), new HiddenViews(), outcome);
        copied(capturer, 0, PixelCopy.SUCCESS);
        copied(capturer, 100, PixelCopy.SUCCESS);
        // (50, 50) is white only from the first square, at offset 0. (150, 150) is white only from
        // the second, at offset 100.
        assertEquals(Color.WHITE, target.getPixel(50, 50));
        assertEquals(Color.WHITE, target.getPixel(150, 150));
        assertEquals("completed", String.join(",", outcome));

        List<String> failed = new ArrayList<>();
        capturer = capturer(target, Arrays.<View>asList(root, root), new HiddenViews(), failed);
        // One failed window gives a single "failed" even though the other copy succeeded.
        copied(capturer, 0, PixelCopy.ERROR_UNKNOWN);
        copied(capturer, 100, PixelCopy.SUCCESS);
        assertEquals("failed", String.join(",", failed));
    }

    /** One window's copy finished: white where it shows a 100 px square at (offset, offset). */
    private static void copied(PixelCopyCapturer capturer, int offset, int result) {
        Bitmap window = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        new Canvas(window).drawRect(offset, offset, offset + 100, offset + 100, white);
        // handleResult is called directly, as PixelCopy would call it, so no real copy is needed.
        capturer.new CopyListener(capturer, null, 0, new ViewSnapshots(), window, PixelCopyCapturer.CopySource.WINDOW)
                .handleResult(result, null, null);
    }

    private static PixelCopyCapturer capturer(Bitmap target, List<View> views, HiddenViews hidden, List<String> outcome) {
        CaptureCallback callback = new CaptureCallback() {
            public void onCompleted() { outcome.add("completed"); }
            public void onFailed() { outcome.add("failed"); }
            public Canvas copyCanvas() { return null; }
            public void log(LogLevel level, String message) { }
        };
        return new PixelCopyCapturer(new Canvas(target), views, false, new ArrayList<>(), hidden, null, null, callback);
    }

    private String copy(List<String> outcome, boolean moveHiddenView) {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        HiddenViews hidden = new HiddenViews();
        hidden.hide(child);
        PixelCopyCapturer capturer = capturer(bitmap, Collections.singletonList(root), hidden, outcome);
        ViewSnapshots snapshots = new ViewSnapshots();
        snapshots.add(new ViewSnapshot(child));
        // Moves the hidden child after its snapshot, so the snapshot no longer matches.
        child.setTranslationY(moveHiddenView ? 50 : 0);
        capturer.new CopyListener(capturer, null, 0, snapshots, bitmap, PixelCopyCapturer.CopySource.WINDOW)
                .handleResult(PixelCopy.SUCCESS, null, null);
        return String.join(",", outcome);
    }
}
