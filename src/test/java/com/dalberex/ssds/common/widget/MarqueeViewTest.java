package com.dalberex.ssds.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dalberex.ssds.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MarqueeViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A view runs what it posts once it is on screen. */
    private <T extends android.view.View> T shown(T view) {
        activity.addContentView(view, new android.view.ViewGroup.LayoutParams(-1, -2));
        return view;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void showsTheItemsInTurnOnAFewViews() {
        MarqueeView marquee = shown(new MarqueeView(activity));
        String[] items = {"a", "b", "c"};
        marquee.startWithList(Arrays.asList(items));
        idle(100);
        flip(marquee); // the first item slides in as flipping starts
        for (int i = 1; i <= 11; i++) {
            flip(marquee);
            assertEquals(i % 3, marquee.getPosition());
            assertEquals(items[i % 3], ((TextView) marquee.getCurrentView().findViewById(R.id.tv_marquee)).getText().toString());
        }
        assertTrue(marquee.getChildCount() <= 3);
    }

    @Test
    public void aOneItemListAfterSeveralStandsStill() {
        MarqueeView marquee = shown(new MarqueeView(activity));
        marquee.startWithList(Arrays.asList("a", "b"));
        idle(100);
        marquee.startWithList(Collections.singletonList("only"));
        idle(100);
        assertFalse(marquee.isFlipping());
        assertEquals("only", ((TextView) marquee.getCurrentView().findViewById(R.id.tv_marquee)).getText().toString());
    }

    /** One turn as a phone runs it: the next child is shown, wrapping as showNext does, and its slide-in ends. */
    private static void flip(ViewFlipper flipper) {
        flipper.setDisplayedChild((flipper.getDisplayedChild() + 1) % flipper.getChildCount());
        Animation in = flipper.getInAnimation();
        Transformation transformation = new Transformation();
        in.setStartTime(0);
        in.getTransformation(0, transformation);
        in.getTransformation(in.getDuration(), transformation);
    }

    @Test
    public void directionTwoEntersFromTheRightAndLeavesToTheLeft() {
        com.dalberex.ssds.common.widget.view.MarqueeView marquee = shown(new com.dalberex.ssds.common.widget.view.MarqueeView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.direction, "2").build()));
        assertTrue(translateX(marquee.getInAnimation(), 0) > 0);
        assertTrue(translateX(marquee.getOutAnimation(), 1) < 0);
    }

    /** Horizontal offset of a 100 px wide view at the start (0) or end (1) of the animation. */
    private static float translateX(Animation animation, float fraction) {
        animation.initialize(100, 10, 100, 10);
        animation.setStartTime(0);
        Transformation transformation = new Transformation();
        animation.getTransformation((long) (fraction * animation.getDuration()), transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        return values[Matrix.MTRANS_X];
    }
}
