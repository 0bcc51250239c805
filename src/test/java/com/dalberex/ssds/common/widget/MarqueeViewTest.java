/*
 * Checks two marquee widgets placed in an activity. The common MarqueeView cycles a list through
 * its flipper while reusing at most three child views, and it stops flipping when restarted with a
 * single item. The MarqueeView in the widget.view package, with direction 2, slides in from the
 * right and out to the left. The flip, idle and translateX helpers come from the ds module's
 * MarqueeViewTest.
 */
package com.dalberex.ssds.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dalberex.ssds.ui.ds.view.MarqueeViewTest.flip;
import static com.dalberex.ssds.ui.ds.view.MarqueeViewTest.idle;
import static com.dalberex.ssds.ui.ds.view.MarqueeViewTest.translateX;

import android.app.Activity;
import android.widget.TextView;

import com.dalberex.ssds.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MarqueeViewTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A view runs what it posts once it is on screen. */
    private <T extends android.view.View> T shown(T view) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        activity.addContentView(view, new android.view.ViewGroup.LayoutParams(-1, -2));
        return view;
    }

    @Test
    public void showsTheItemsInTurnOnAFewViews() {
        MarqueeView marquee = shown(new MarqueeView(activity));
        String[] items = {"a", "b", "c"};
        marquee.startWithList(Arrays.asList(items));
        idle(100);
        flip(marquee); // the first item slides in as flipping starts
        // Eleven more flips cycle a, b and c nearly four times: flip i shows item i mod 3, so flip
        // 4 shows b again, and the position wraps the same way.
        for (int i = 1; i <= 11; i++) {
            flip(marquee);
            assertEquals(i % 3, marquee.getPosition());
            assertEquals(items[i % 3], ((TextView) marquee.getCurrentView().findViewById(R.id.tv_marquee)).getText().toString());
        }
        // However many flips happen, the flipper never holds more than three child views.
        assertTrue(marquee.getChildCount() <= 3);
    }

    @Test
    public void aOneItemListAfterSeveralStandsStill() {
        MarqueeView marquee = shown(new MarqueeView(activity));
        marquee.startWithList(Arrays.asList("a", "b"));
        idle(100);
        // A one-item list given after a two-item list must stop the flipping and show that item as
        // the current view.
        marquee.startWithList(Collections.singletonList("only"));
        idle(100);
        assertFalse(marquee.isFlipping());
        assertEquals("only", ((TextView) marquee.getCurrentView().findViewById(R.id.tv_marquee)).getText().toString());
    }

    @Test
    public void directionTwoEntersFromTheRightAndLeavesToTheLeft() {
        // The direction is set through a built AttributeSet as the string "2", the way a layout
        // file would set it.
        com.dalberex.ssds.common.widget.view.MarqueeView marquee = shown(new com.dalberex.ssds.common.widget.view.MarqueeView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.direction, "2").build()));
        // The in-animation's x offset at 0 must be positive and the out-animation's at 1 negative.
        assertTrue(translateX(marquee.getInAnimation(), 0) > 0);
        assertTrue(translateX(marquee.getOutAnimation(), 1) < 0);
    }
}
