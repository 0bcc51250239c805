/*
 * Checks that a TextView1 with wrap_content inside a FrameLayout grows when text is set after its
 * first layout. The empty height is read once the main looper has advanced 100 ms, and the height
 * is read again after setText and another 100 ms.
 */
package com.dalberex.ssds.common.util;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TextView1Test {

    @Test
    public void growsToTextSetAfterLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        TextView1 view = new TextView1(activity);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        // Advancing the main looper's clock lets the posted layout run, so getHeight returns a
        // laid-out size rather than 0 from before layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int emptyHeight = view.getHeight();

        // The text is set only after the view was laid out empty, so it can grow only by asking
        // for a new layout; any taller height passes.
        view.setText("竖排文字");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(view.getHeight() > emptyHeight);
    }
}
