/*
 * Builds four coupons whose expiry is set relative to the current clock, binds each one through a
 * newly created view holder of the activity's coupon adapter, and checks the value text, the kind
 * label, the time-left text and the selection mark. The adapter is built with the code "B", and
 * only the row whose coupon has that code is expected to show as selected. Each bind creates its
 * own holder, so no row's state carries over into another.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalberex.ssds.skeleton.model.Coupon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The coupons offered when placing an order: how each kind reads, and how soon it expires. */
@RunWith(RobolectricTestRunner.class)
public class PaymentOrderCouponAdapterTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * One hour in milliseconds (3,600,000). The expiry offsets below are built from it.
     */
    private static final long HOUR = 3600_000L;

    private static Coupon coupon(String code, int type, double value, long expiresIn) {
        Coupon c = new Coupon();
        c.code = code;
        c.type = type;
        c.preferentialVal = value;
        // Expiry is absolute, so the time left shrinks while the test runs. Each offset carries a
        // little extra (an hour, a minute or five seconds), so that counting down to whole units
        // still gives 2 days, 5 hours or 30 minutes.
        c.expiryDate = System.currentTimeMillis() + expiresIn;
        return c;
    }

    private PaymentOrderActivity.CouponAdapter.CouponViewHolder bind(PaymentOrderActivity.CouponAdapter adapter, int position) {
        // View type 0 is passed because every row here uses the same holder class.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, position);
        return (PaymentOrderActivity.CouponAdapter.CouponViewHolder) holder;
    }

    @Test
    public void valueAndExpiryFollowTheCouponKind() {
        // "B" matches the second coupon's code, so only position 1 is expected to have its check
        // icon selected.
        PaymentOrderActivity.CouponAdapter adapter = new PaymentOrderActivity.CouponAdapter(context, "B");
        adapter.setData(Arrays.asList(
                coupon("A", 1, 20, 2 * 24 * HOUR + HOUR),   // money off, two days left
                coupon("B", 2, 0.85, 5 * HOUR + 60_000),    // 15% off, hours left
                coupon("C", 3, 0, 30 * 60_000 + 5_000),     // free order, minutes left
                coupon("D", 1, 5, 10 * 24 * HOUR)));        // far from expiring

        PaymentOrderActivity.CouponAdapter.CouponViewHolder a = bind(adapter, 0);
        assertEquals("¥20", a.couponMoney.getText().toString());
        assertEquals("优惠券", a.unCouponDiscountView.getText().toString());
        assertEquals("还有2天到期", a.maturityView.getText().toString());
        assertEquals(false, a.checkedIcon.isSelected());

        PaymentOrderActivity.CouponAdapter.CouponViewHolder b = bind(adapter, 1);
        // A type-2 coupon with preferentialVal 0.85 is expected to read as 8.5 with the discount
        // suffix.
        assertEquals("8.5折", b.couponMoney.getText().toString());
        assertEquals("折扣券", b.unCouponDiscountView.getText().toString());
        assertEquals("还有5小时到期", b.maturityView.getText().toString());
        assertEquals(true, b.checkedIcon.isSelected()); // the coupon already applied

        PaymentOrderActivity.CouponAdapter.CouponViewHolder c = bind(adapter, 2);
        assertEquals("免单", c.couponMoney.getText().toString());
        assertEquals("还有30分钟到期", c.maturityView.getText().toString());

        // With ten days left, the maturity text is expected to be empty rather than a day count.
        assertEquals("", bind(adapter, 3).maturityView.getText().toString());
    }
}
