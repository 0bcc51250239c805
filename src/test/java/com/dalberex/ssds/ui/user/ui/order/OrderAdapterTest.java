/*
 * Renders a single OrderAdapter row for each Order and encodes it as "state|red|grey", with "-"
 * for any button hidden either directly or through its hidden bottom bar. The single test walks
 * orders through the wait-pay, progress, over and refund states, changing product type, refund
 * time, customId, overtime and payment on the way.
 */
package com.dalberex.ssds.ui.user.ui.order;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.model.OrderStateEnum;
import com.dalberex.ssds.ui.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** A user's consultation order row: its state, and the buttons (pay, fill in, refund, again) it offers. */
@RunWith(RobolectricTestRunner.class)
public class OrderAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The wait-pay row uses product type 1 and all the others use 2; every other field starts at
     * its default.
     */
    private static Order order(int status, int productType) {
        Order order = new Order();
        order.orderStatus = status;
        order.orderProductType = productType;
        return order;
    }

    /** State, red button and grey button as the row shows them ("-" for a hidden one). */
    private String row(Order order) {
        // Builds a new adapter for each order, and a null convertView makes it inflate a fresh
        // row.
        OrderAdapter adapter = new OrderAdapter(null, app, null, 1);
        adapter.setItems(Arrays.asList(order));
        View row = adapter.getView(0, null, new FrameLayout(app));
        return text(row, R.id.tvState) + "|" + text(row, R.id.tvOptionRed) + "|" + text(row, R.id.tvOptionGray);
    }

    private static String text(View row, int id) {
        TextView v = row.findViewById(id);
        View bottom = row.findViewById(R.id.rlBottom);
        // && binds tighter than ||, so a button counts as hidden if it is itself not visible, or
        // if the bottom bar is not visible; the state label ignores the bottom bar.
        boolean hidden = v.getVisibility() != View.VISIBLE || id != R.id.tvState && bottom.getVisibility() != View.VISIBLE;
        return hidden ? "-" : v.getText().toString();
    }

    private String s(int id) {
        return app.getString(id);
    }

    @Test
    public void stateAndButtonsFollowTheOrderState() {
        // An unpaid order offers pay in red and cancel in grey.
        assertEquals(s(R.string.order_unpaid) + "|" + s(R.string.topay) + "|" + s(R.string.cancel),
                row(order(OrderStateEnum.WAIT_PAY.getValue(), 1)));

        // Paid but the consultee's details are missing: fill them in; refund once the refund time has come.
        Order unfilled = order(OrderStateEnum.PROGRESS.getValue(), 2);
        // A refund time one minute in the past shows the refund button; one hour ahead hides the
        // grey button.
        unfilled.allowRefundTime = System.currentTimeMillis() - 60_000;
        assertEquals(s(R.string.notyet_fill_message) + "|" + s(R.string.fill_message) + "|" + s(R.string.apply_refund), row(unfilled));
        unfilled.allowRefundTime = System.currentTimeMillis() + 3_600_000;
        assertEquals(s(R.string.notyet_fill_message) + "|" + s(R.string.fill_message) + "|-", row(unfilled));

        Order unanswered = order(OrderStateEnum.PROGRESS.getValue(), 2);
        // A non-zero customId switches the state label to unreplied; only that first part of the
        // row is compared.
        unanswered.customId = 5;
        unanswered.allowRefundTime = System.currentTimeMillis() - 60_000;
        assertEquals(s(R.string.order_unreplied), row(unanswered).split("\\|")[0]);

        Order unpaidOvertime = order(OrderStateEnum.OVER.getValue(), 2);
        // Closed because it was never paid and ran over time; only the red reorder button stays.
        unpaidOvertime.isOvertime = 1;
        assertEquals(s(R.string.order_closed) + "|" + s(R.string.one_order_more) + "|-", row(unpaidOvertime));

        Order done = order(OrderStateEnum.OVER.getValue(), 2);
        // A paid order that is over waits for an evaluation and offers it in grey.
        done.payStatus = true;
        assertEquals(s(R.string.Not_evaluated) + "|" + s(R.string.one_order_more) + "|" + s(R.string.go_evaluated), row(done));

        Order refunded = order(OrderStateEnum.REFUND.getValue(), 2);
        // freezeFlag 2 marks the refund as done and offers to order again.
        refunded.freezeFlag = 2;
        assertEquals(s(R.string.success_refund) + "|" + s(R.string.order_again) + "|-", row(refunded));
    }
}
