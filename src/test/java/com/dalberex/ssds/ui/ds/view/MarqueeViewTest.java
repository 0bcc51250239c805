/*
 * Tests two ViewFlipper marquees, one for orders and one for commissions in the partner package.
 * Each view is attached to a live activity, and the paused main looper is advanced with idle so
 * posted work runs. flip imitates one turn as a phone would run it. Each child's tag holds the
 * index of the item it shows, which lets the tests check that children are reused while the items
 * keep cycling in order.
 */
package com.dalberex.ssds.ui.ds.view;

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

import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.CommissionBalance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MarqueeViewTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own resumed
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A view runs what it posts once it is on screen. */
    private <T extends android.view.View> T shown(T view) {
        // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT for width and height.
        activity.addContentView(view, new android.view.ViewGroup.LayoutParams(-1, -2));
        return view;
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs whatever falls due in that
     * time.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Only phone is set, which is the text the order marquee shows in its initiator view.
     */
    private static Order order(String phone) {
        Order order = new Order();
        order.phone = phone;
        return order;
    }

    private static CommissionBalance commission(String name) {
        CommissionBalance commission = new CommissionBalance();
        commission.name = name;
        commission.time = "2024-01-01";
        return commission;
    }

    /** One turn as a phone runs it: the next child is shown, wrapping as showNext does, and its slide-in ends. */
    public static void flip(ViewFlipper flipper) {
        // The modulo wraps the last child back to 0; with 3 children, index 2 goes to 0.
        flipper.setDisplayedChild((flipper.getDisplayedChild() + 1) % flipper.getChildCount());
        Animation in = flipper.getInAnimation();
        Transformation transformation = new Transformation();
        // Querying the transformation at time 0 and then at the full duration drives the slide-in
        // from its start to its end, so any listener on it gets its start and end callbacks.
        in.setStartTime(0);
        in.getTransformation(0, transformation);
        in.getTransformation(in.getDuration(), transformation);
    }

    /** Each turn shows the next item, on at most three views. */
    private static void assertShowsInTurn(ViewFlipper flipper, int textId, String... items) {
        // Lets the start work posted by startWithList run before turning by hand.
        idle(100);
        flip(flipper); // the first item slides in as flipping starts
        int position = 0;
        // Runs 3n+2 turns (11 for three items) so the items wrap around several times and recycled
        // children are checked too.
        for (int i = 0; i < 3 * items.length + 2; i++) {
            flip(flipper);
            // The expected item index advances by one and wraps at the list length.
            position = (position + 1) % items.length;
            // The tag of the shown child must be the index of the item it now shows.
            assertEquals(position, (int) flipper.getCurrentView().getTag());
            assertEquals(items[position], ((TextView) flipper.getCurrentView().findViewById(textId)).getText().toString());
        }
        // The flipper may reuse its children, but it must never hold more than three, whatever the
        // list length.
        assertTrue(flipper.getChildCount() <= 3);
    }

    @Test
    public void showsTheOrdersInTurnOnAFewViews() {
        MarqueeView marquee = shown(new MarqueeView(activity));
        marquee.startWithList(Arrays.asList(order("a"), order("b"), order("c")));
        assertShowsInTurn(marquee, R.id.tvInitiator, "a", "b", "c");
    }

    @Test
    public void showsTheCommissionsInTurnOnAFewViews() {
        com.dalberex.ssds.ui.ds.view.partner.MarqueeView marquee = shown(new com.dalberex.ssds.ui.ds.view.partner.MarqueeView(activity));
        marquee.startWithList(Arrays.asList(commission("a"), commission("b")));
        assertShowsInTurn(marquee, R.id.tv_name, "a", "b");
    }

    @Test
    public void aOneItemListAfterSeveralStandsStill() {
        MarqueeView orders = shown(new MarqueeView(activity));
        com.dalberex.ssds.ui.ds.view.partner.MarqueeView commissions = shown(new com.dalberex.ssds.ui.ds.view.partner.MarqueeView(activity));
        orders.startWithList(Arrays.asList(order("a"), order("b")));
        commissions.startWithList(Arrays.asList(commission("a"), commission("b")));
        idle(100);
        orders.startWithList(Collections.singletonList(order("only")));
        commissions.startWithList(Collections.singletonList(commission("only")));
        idle(100);
        assertFalse(orders.isFlipping());
        assertFalse(commissions.isFlipping());
    }

    @Test
    public void rightToLeftEntersFromTheRightAndLeavesToTheLeft() {
        // Builds an attribute set that sets mvDirection to right_to_left; the same set is given to
        // both marquee types.
        android.util.AttributeSet rightToLeft = Robolectric.buildAttributeSet().addAttribute(R.attr.mvDirection, "right_to_left").build();
        for (ViewFlipper marquee : new ViewFlipper[]{shown(new MarqueeView(activity, rightToLeft)),
                shown(new com.dalberex.ssds.ui.ds.view.partner.MarqueeView(activity, rightToLeft))}) {
            if (marquee instanceof MarqueeView) {
                ((MarqueeView) marquee).startWithList(Arrays.asList(order("a"), order("b")));
            } else {
                ((com.dalberex.ssds.ui.ds.view.partner.MarqueeView) marquee).startWithList(Arrays.asList(commission("a"), commission("b")));
            }
            idle(100);
            // At the start of the in-animation the view sits to the right (positive x); at the end
            // of the out-animation it sits to the left (negative x).
            assertTrue(translateX(marquee.getInAnimation(), 0) > 0);
            assertTrue(translateX(marquee.getOutAnimation(), 1) < 0);
        }
    }

    /** Horizontal offset of a 100 px wide view at the start (0) or end (1) of the animation. */
    public static float translateX(Animation animation, float fraction) {
        // Sets the view and parent sizes to 100 by 10, so relative translations turn into pixel
        // offsets.
        animation.initialize(100, 10, 100, 10);
        animation.setStartTime(0);
        Transformation transformation = new Transformation();
        // The sample time is fraction times the duration: 0 reads the first frame and 1 reads the
        // last.
        animation.getTransformation((long) (fraction * animation.getDuration()), transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        // MTRANS_X is the matrix slot that holds the horizontal translation.
        return values[Matrix.MTRANS_X];
    }
}
