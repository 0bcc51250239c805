/*
 * Renders one row at a time from the cash list's inner adapter and checks the state label, the
 * amount text and the reason line for each status. The activity is only built, never set up,
 * because it is needed just as the outer instance for the inner adapter class. Statuses 0, 1 and 2
 * map to pending, paid and refused, as the asserts expect.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.PartnerCashData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Withdrawal history (J111): each request shows its state, and a refused one its reason. */
@RunWith(RobolectricTestRunner.class)
public class PartnerCashListActivityTest {

    private Context context;
    /**
     * Recreated before each test so that rows from one test do not leak into another.
     */
    private PartnerCashListActivity.PartnerCashAdapter adapter;

    @Before
    public void adapter() {
        context = RuntimeEnvironment.getApplication();
        // PartnerCashAdapter is an inner class, so it needs an enclosing activity instance; get()
        // returns one without running its lifecycle.
        adapter = Robolectric.buildActivity(PartnerCashListActivity.class).get().new PartnerCashAdapter(context);
    }

    /**
     * Replaces the adapter's items with a single entry on each call; a null convertView makes
     * getView build a fresh row rather than reuse one.
     */
    private View row(int status, String remark) {
        PartnerCashData data = new PartnerCashData();
        data.status = status;
        data.remark = remark;
        data.cashAmount = "120.50";
        adapter.setItems(Arrays.asList(data));
        return adapter.getView(0, null, new FrameLayout(context));
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pendingAndPaidRequestsShowTheirStateWithoutReason() {
        // A non-empty remark on a pending request shows that the reason line depends on the
        // status, not just on the remark.
        View pending = row(0, "ignored");
        assertEquals(context.getString(R.string.withdrawing), text(pending, R.id.tvCashType));
        // The amount string is shown as given, prefixed with ¥.
        assertEquals("¥120.50", text(pending, R.id.tvCashAmount));
        assertEquals(View.GONE, pending.findViewById(R.id.tvReasonDesc).getVisibility());

        // A null remark must not break a paid row; the reason stays hidden.
        View paid = row(1, null);
        assertEquals(context.getString(R.string.success_withdraw), text(paid, R.id.tvCashType));
        assertEquals(View.GONE, paid.findViewById(R.id.tvReasonDesc).getVisibility());
    }

    @Test
    public void refusedRequestShowsTheReasonOnlyWhenGiven() {
        View refused = row(2, "Wrong card number");
        assertEquals(context.getString(R.string.withdraw_fail), text(refused, R.id.tvCashType));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.tvReasonDesc).getVisibility());
        // The visible reason is the prefix string followed directly by the remark.
        assertEquals(context.getString(R.string.reason_of_withdraw_fail) + "Wrong card number", text(refused, R.id.tvReasonDesc));

        // Status 2 with an empty remark still hides the reason line.
        assertEquals(View.GONE, row(2, "").findViewById(R.id.tvReasonDesc).getVisibility());
    }
}
