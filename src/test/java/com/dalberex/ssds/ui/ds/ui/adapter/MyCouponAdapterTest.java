/*
 * Builds coupons whose dates are offsets from the current clock and adds them to a MyCouponAdapter
 * after setData(0). Each position is then bound into an AvailableViewHolder, and its texts,
 * visibilities and the enabled state of the use button are read. The three coupons cover three
 * cases: a later start with days left, a status -1 coupon with minutes left, and a coupon with no
 * dates at all.
 */
package com.dalberex.ssds.ui.ds.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalberex.ssds.skeleton.model.Coupon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

/** My coupons: when a usable coupon can be used, how long it has left, and what it is worth. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponAdapterTest {
    /**
     * One hour in milliseconds, used to place the effect and expiry times relative to now.
     */
    private static final long HOUR = 3600_000L;
    private final Context context = ApplicationProvider.getApplicationContext();

    private static Coupon coupon(int type, double value, int status, long effectIn, long expiresIn) {
        Coupon c = new Coupon();
        c.type = type;
        c.preferentialVal = value;
        c.status = status;
        long now = System.currentTimeMillis();
        // A zero offset leaves the date at 0 instead of now. The third coupon relies on this to
        // have no end date.
        c.effectDate = effectIn == 0 ? 0 : now + effectIn;
        c.expiryDate = expiresIn == 0 ? 0 : now + expiresIn;
        return c;
    }

    private static MyCouponAdapter.AvailableViewHolder bind(MyCouponAdapter adapter, int position, Context context) {
        // View type 0 is passed for every position, and the cast below assumes that the holder
        // created is an AvailableViewHolder.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, position);
        return (MyCouponAdapter.AvailableViewHolder) holder;
    }

    @Test
    public void validityAndValueOfUsableCoupons() {
        MyCouponAdapter adapter = new MyCouponAdapter(context);
        adapter.setData(0);
        // Starts in 24 hours and expires in 73. The remaining time is expected as 3 days, so the
        // extra hour is dropped rather than rounded up.
        Coupon later = coupon(1, 20, 0, 24 * HOUR, 3 * 24 * HOUR + HOUR);
        adapter.items.add(later);                                        // usable from tomorrow
        adapter.items.add(coupon(2, 0.85, -1, 0, 40 * 60_000));          // not usable, minutes left
        adapter.items.add(coupon(3, 0, 0, 0, 0));                        // no end date

        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd");
        MyCouponAdapter.AvailableViewHolder a = bind(adapter, 0, context);
        assertEquals("优惠券", a.discountText.getText().toString());
        assertEquals(day.format(later.effectDate) + "可用", a.availableTimeText.getText().toString());
        assertEquals(day.format(later.expiryDate) + "到期", a.expiryTimeText.getText().toString());
        assertEquals("还有3天到期", a.maturityText.getText().toString());
        assertTrue(a.useImmediatelyText.isEnabled());

        MyCouponAdapter.AvailableViewHolder b = bind(adapter, 1, context);
        assertEquals("8.5折", b.moneyText.getText().toString());
        assertEquals("折扣券", b.discountText.getText().toString());
        // The coupon was built with 40 minutes left, but some time passes before binding, so 39
        // whole minutes remain: the count is truncated.
        assertEquals("还有39分钟到期", b.maturityText.getText().toString());
        assertEquals(View.GONE, b.availableTimeText.getVisibility());
        // Status -1 leaves the use button disabled, while the first coupon's status 0 enables it.
        assertFalse(b.useImmediatelyText.isEnabled());

        MyCouponAdapter.AvailableViewHolder c = bind(adapter, 2, context);
        assertEquals("免单", c.moneyText.getText().toString());
        assertEquals(View.GONE, c.expiryTimeText.getVisibility());
        // With no expiry date, the remaining-time text is empty.
        assertEquals("", c.maturityText.getText().toString());
    }
}
