/*
 * Renders a single FlashAdapter row for each Order and reads its state label. For REFUND orders
 * the label follows freezeFlag and refundStatus; for REFUSAL orders it follows payStatus,
 * isOvertime and isReply, as the asserts lay out case by case.
 */
package com.dalberex.ssds.ui.great.ui.order;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.model.OrderStateEnum;
import com.dalberex.ssds.ui.great.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The state label of a master's fast-test order: refund and refusal orders read by their flags.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets only the status; every flag stays at its field default unless a test changes it.
     */
    private static Order order(int status) {
        Order order = new Order();
        order.orderStatus = status;
        return order;
    }

    private String state(Order order) {
        // Builds a new adapter for each order, with null as the second argument, and renders the
        // row without a view to reuse.
        FlashAdapter adapter = new FlashAdapter(app, null);
        adapter.setItems(Arrays.asList(order));
        View row = adapter.getView(0, null, new FrameLayout(app));
        return ((TextView) row.findViewById(R.id.tvState)).getText().toString();
    }

    @Test
    public void refundOrdersReadByTheirFreezeFlag() {
        Order refunding = order(OrderStateEnum.REFUND.getValue());
        // With default flags, a refund order reads as refunding.
        assertEquals(app.getString(R.string.order_refunding), state(refunding));

        Order unhandled = order(OrderStateEnum.REFUND.getValue());
        // refundStatus 1 turns it into unhandled.
        unhandled.refundStatus = 1;
        assertEquals(app.getString(R.string.order_unhandled), state(unhandled));

        Order refunded = order(OrderStateEnum.REFUND.getValue());
        // freezeFlag 2 gives the refunded label while refundStatus stays at its default.
        refunded.freezeFlag = 2;
        assertEquals(app.getString(R.string.success_refund), state(refunded));
    }

    @Test
    public void refusedOrderIsOutOfDateOnlyWhenPaidUnrepliedAndOvertime() {
        // Paid and overtime with no reply counts as out of date.
        Order expired = order(OrderStateEnum.REFUSAL.getValue());
        expired.payStatus = true;
        expired.isOvertime = 1;
        assertEquals(app.getString(R.string.order_out_of_date), state(expired));

        Order replied = order(OrderStateEnum.REFUSAL.getValue());
        replied.payStatus = true;
        replied.isOvertime = 1;
        // A reply turns the same paid, overtime order back to plain refused.
        replied.isReply = 1;
        assertEquals(app.getString(R.string.order_refused), state(replied));
    }
}
