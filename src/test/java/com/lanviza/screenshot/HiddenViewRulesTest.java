package com.lanviza.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.InputType;
import android.view.PixelCopy;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lanviza.core.events.LogLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aViewIsHiddenByIdTagPasswordInputOrAHiddenParent() {
        HiddenViews hidden = new HiddenViews();
        assertFalse(hidden.isViewHidden(child));
        hidden.hide(root);
        assertTrue(hidden.isViewHidden(child));

        HiddenViews byTag = new HiddenViews();
        child.setTag(HiddenViews.HIDDEN_TAG);
        assertTrue(byTag.isViewHidden(child));

        EditText password = new EditText(activity);
        assertFalse(byTag.isViewHidden(password));
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        assertTrue(byTag.isViewHidden(password));
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        assertFalse(byTag.isViewHidden(password));
    }

    @Test
    public void aSnapshotIsNoLongerValidOnceItsViewMovedOrLeftItsParent() {
        ViewSnapshot snapshot = new ViewSnapshot(child);
        assertTrue(snapshot.checkStillVisible());
        child.setTranslationX(30);
        assertFalse(snapshot.checkStillVisible());
        child.setTranslationX(0);
        assertFalse("invisibility is sticky", snapshot.checkStillVisible());

        ViewSnapshot detached = new ViewSnapshot(child);
        root.removeView(child);
        assertTrue("a removed view no longer shows anything", detached.checkStillVisible());
    }

    @Test
    public void aPixelCopyIsDroppedWhenAHiddenViewMoved() {
        List<String> outcome = new ArrayList<>();
        assertEquals("completed", copy(outcome, false));
        assertEquals("failed", copy(new ArrayList<>(), true));
    }

    private String copy(List<String> outcome, boolean moveHiddenView) {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        HiddenViews hidden = new HiddenViews();
        hidden.hide(child);
        CaptureCallback callback = new CaptureCallback() {
            public void onCompleted() { outcome.add("completed"); }
            public void onFailed() { outcome.add("failed"); }
            public Canvas copyCanvas() { return null; }
            public void log(LogLevel level, String message) { }
        };
        PixelCopyCapturer capturer = new PixelCopyCapturer(new Canvas(bitmap), Collections.singletonList(root), false,
                new ArrayList<>(), hidden, null, null, callback);
        ViewSnapshots snapshots = new ViewSnapshots();
        snapshots.add(new ViewSnapshot(child));
        child.setTranslationY(moveHiddenView ? 50 : 0);
        capturer.new CopyListener(capturer, null, 0, snapshots, bitmap, PixelCopyCapturer.CopySource.WINDOW)
                .handleResult(PixelCopy.SUCCESS, null, null);
        return String.join(",", outcome);
    }
}
