/*
 * Feeds GoodOrderConfirms rows into PaymentOrderAdapter under different order modes (the second
 * setData argument: 1, 2 and 3 here) and binds them through fresh holders. It checks the price
 * chosen for each mode, the group-buy title and period, the coupon line and the shipping block.
 * Later setters (setPeriodData, setCouponPrice, setDistributionMode) change adapter state, and
 * rebinding shows their effect on the next bind.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalberex.ssds.skeleton.data.GoodOrderConfirms;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The confirm-order rows: which price each order mode shows, the group-buy title and the coupon line. */
@RunWith(RobolectricTestRunner.class)
public class PaymentOrderAdapterTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    @Rule
    public final FakeNavigatorRule navigator = new FakeNavigatorRule();

    private static GoodOrderConfirms goods(String name, double payPrice) {
        GoodOrderConfirms g = new GoodOrderConfirms();
        g.goodsName = name;
        g.payPrice = payPrice;
        // Quantity defaults to 1. The coupon test raises it to check the "x" count.
        g.num = 1;
        return g;
    }

    private PaymentOrderAdapter.PaymentViewHolder bind(PaymentOrderAdapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, position);
        return (PaymentOrderAdapter.PaymentViewHolder) holder;
    }

    @Test
    public void groupBuyRowShowsGroupSizePeriodAndPayPrice() {
        GoodOrderConfirms g = goods("Tea", 9.9);
        g.groupHumans = 3;
        g.storeName = "Shop";
        PaymentOrderAdapter adapter = new PaymentOrderAdapter(context);
        // Mode 2 is the group-buy case: the title gains the group size and the store name is
        // hidden.
        adapter.setData(new ArrayList<>(Arrays.asList(g)), 2);
        // The period is held by the adapter, not by the row data. Passing null later hides it.
        adapter.setPeriodData(3);

        PaymentOrderAdapter.PaymentViewHolder row = bind(adapter, 0);
        assertEquals("3人团Tea", row.goodsDesc.getText().toString());
        assertEquals("第3期", row.period.getText().toString());
        assertEquals(View.VISIBLE, row.period.getVisibility());
        assertEquals("¥9.9", row.price.getText().toString());
        assertEquals(View.GONE, row.storeName.getVisibility());

        adapter.setPeriodData(null);
        assertEquals(View.GONE, bind(adapter, 0).period.getVisibility());
    }

    @Test
    public void seckillRowShowsThePromotionPrice() {
        GoodOrderConfirms g = goods("Tea", 9.9);
        // Under mode 3 the promotion price 5.5 replaces the pay price 9.9.
        g.promotionPrice = 5.5;
        PaymentOrderAdapter adapter = new PaymentOrderAdapter(context);
        adapter.setData(new ArrayList<>(Arrays.asList(g)), 3);

        PaymentOrderAdapter.PaymentViewHolder row = bind(adapter, 0);
        assertEquals("¥5.5", row.price.getText().toString());
        assertEquals("Tea", row.goodsDesc.getText().toString());
        assertEquals(View.GONE, row.period.getVisibility());
    }

    @Test
    public void couponLineShowsOnlyForADiscountedRowUntilHidden() {
        // 10.00 is expected as "¥10" and 20.10 as "¥20.1", so trailing zeros are dropped.
        GoodOrderConfirms discounted = goods("Tea", 10.00);
        discounted.preferentialPrice = 1.5;
        // The total of 3 matches 1.5 for each of the 2 pieces. The line shows the per-piece 1.5.
        discounted.totalPreferentialPrice = 3;
        discounted.num = 2;
        GoodOrderConfirms plain = goods("Cup", 20.10);
        List<GoodOrderConfirms> list = new ArrayList<>(Arrays.asList(discounted, plain));
        PaymentOrderAdapter adapter = new PaymentOrderAdapter(context);
        adapter.setData(list, 1);

        PaymentOrderAdapter.PaymentViewHolder row = bind(adapter, 0);
        assertEquals("¥10", row.price.getText().toString());
        assertEquals("x2", row.piece.getText().toString());
        assertEquals(View.VISIBLE, row.couponPrice.getVisibility());
        assertEquals("优惠价￥1.5", row.couponPrice.getText().toString());
        assertEquals("¥20.1", bind(adapter, 1).price.getText().toString());
        assertEquals(View.GONE, bind(adapter, 1).couponPrice.getVisibility());

        // Once the adapter's coupon flag is set, even the discounted row hides its coupon line.
        adapter.setCouponPrice(true);
        assertEquals(View.GONE, bind(adapter, 0).couponPrice.getVisibility());
    }

    @Test
    public void shippingBlockNeedsExpressDeliveryAndMoreThanOneRow() {
        PaymentOrderAdapter adapter = new PaymentOrderAdapter(context);
        adapter.setData(new ArrayList<>(Arrays.asList(goods("Tea", 1))), 1);
        // A single row keeps the shipping block hidden. Two rows under mode 1 show it on position
        // 0.
        assertEquals(View.GONE, bind(adapter, 0).shipInfo.getVisibility());

        adapter.setData(new ArrayList<>(Arrays.asList(goods("Tea", 1), goods("Cup", 2))), 1);
        assertEquals(View.VISIBLE, bind(adapter, 0).shipInfo.getVisibility());

        // Switching to this named distribution mode hides the block again, even with two rows.
        adapter.setDistributionMode("DISTRIBUTION_MODE_ZITI");
        assertEquals(View.GONE, bind(adapter, 0).shipInfo.getVisibility());
    }
}
