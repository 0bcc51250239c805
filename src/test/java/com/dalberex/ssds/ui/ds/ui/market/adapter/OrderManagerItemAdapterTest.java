/*
 * Exercises OrderManagerItemAdapter through single-row binds, varying the order status, order type
 * and group status. It checks the group-buy badge, the title and period, the refund label and the
 * freight text. The last test switches to OrderManagerAdapter: it rebinds one row from an order
 * with sub-items to one without, clicks it, and captures the launched Intent through a
 * ContextWrapper.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.data.MarketOrderSubItem;
import com.dalberex.ssds.ui.ds.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rows of one order in the order list: the group-buy badge for each order and group status, refunds, freight. */
@RunWith(RobolectricTestRunner.class)
public class OrderManagerItemAdapterTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    @Rule
    public final FakeNavigatorRule navigator = new FakeNavigatorRule();

    private static MarketOrderSubItem item() {
        MarketOrderSubItem item = new MarketOrderSubItem();
        item.goodsName = "Tea";
        // groupHumans 3 is the number expected as the "3人团" prefix in group-buy titles.
        item.groupHumans = 3;
        item.price = 9.9;
        return item;
    }

    private OrderManagerItemAdapter.OrderViewHolder bind(int orderStatus, int orderType, int groupStatus, MarketOrderSubItem item) {
        OrderManagerItemAdapter adapter = new OrderManagerItemAdapter(context,
                new ArrayList<>(Arrays.asList(item)), orderStatus, orderType, groupStatus, false);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return (OrderManagerItemAdapter.OrderViewHolder) holder;
    }

    /**
     * Returns 0 when the badge is hidden. Android resource ids are never 0, so 0 cannot match a
     * drawable.
     */
    private static int badge(OrderManagerItemAdapter.OrderViewHolder row) {
        return row.spellGroup.getVisibility() == View.VISIBLE
                ? shadowOf(row.spellGroup.getDrawable()).getCreatedFromResId() : 0;
    }

    @Test
    public void missedGroupShowsItsBadgeOnlyOnceTheOrderIsStatusFour() {
        // Group status 3 shows the missed badge at order status 4, but no badge at order status 2.
        assertEquals(R.drawable.common_iv_spell_group_missed, badge(bind(4, 2, 3, item())));
        assertEquals(0, badge(bind(2, 2, 3, item())));
        // Group status 2 shows fight_in and group status 4 shows partially, at the order statuses
        // given.
        assertEquals(R.drawable.common_iv_spell_group_fight_in, badge(bind(2, 2, 2, item())));
        assertEquals(R.drawable.common_iv_spell_group_partially, badge(bind(3, 2, 4, item())));
        // a plain (non group-buy) order never shows a badge
        assertEquals(0, badge(bind(4, 1, 3, item())));
    }

    @Test
    public void groupBuyTitleAndPeriod() {
        MarketOrderSubItem item = item();
        // A period of 0 is still expected to be printed as a period, not hidden.
        item.periodsNumber = 0;
        OrderManagerItemAdapter.OrderViewHolder row = bind(2, 2, 2, item);
        assertEquals("3人团Tea", row.commodityName.getText().toString());
        assertEquals("第0期", row.period.getText().toString());
        assertEquals(View.VISIBLE, row.participateLayout.getVisibility());
        // Order type 1 is expected to give the bare goods name with no group-size prefix.
        assertEquals("Tea", bind(2, 1, 0, item()).commodityName.getText().toString());
    }

    @Test
    public void refundStatusAndFreightText() {
        MarketOrderSubItem item = item();
        // Refund status 3 shows its label. Status 4, below, hides the refund view.
        item.refundStatus = 3;
        // freightType 1 gives the cash-on-delivery freight text, while the default value gives the
        // free-shipping text.
        item.freightType = 1;
        OrderManagerItemAdapter.OrderViewHolder row = bind(2, 1, 0, item);
        assertEquals("拒绝退款", row.refund.getText().toString());
        assertEquals(View.VISIBLE, row.refund.getVisibility());
        assertEquals("运费：到付", row.freightTypeText.getText().toString());

        MarketOrderSubItem none = item();
        none.refundStatus = 4;
        OrderManagerItemAdapter.OrderViewHolder plain = bind(2, 1, 0, none);
        assertEquals(View.GONE, plain.refund.getVisibility());
        assertEquals("运费：包邮", plain.freightTypeText.getText().toString());
    }

    @Test
    public void aRowReusedForAnOrderWithoutSubItemsActsOnThatOrder() {
        MarketOrder first = new MarketOrder();
        first.orderId = 1;
        first.status = 1;
        first.tradeAmount = 20;
        first.orderItemVos = new ArrayList<>(Arrays.asList(item()));
        MarketOrder second = new MarketOrder();
        second.orderId = 2;
        second.status = 1;
        second.tradeAmount = 35;
        List<Intent> started = new ArrayList<>();
        // startActivity is overridden to record intents instead of launching anything, so the
        // click's target can be inspected.
        OrderManagerAdapter adapter = new OrderManagerAdapter(new ContextWrapper(context) {
            @Override
            public void startActivity(Intent intent) {
                started.add(intent);
            }
        }, null);
        adapter.setItems(Arrays.asList(first, second));
        OrderManagerAdapter.OrderViewHolder row = (OrderManagerAdapter.OrderViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1); // the same row shows the second order, which lists no sub-items
        assertEquals("实付款 ¥35", row.tvRealPayment.getText().toString());
        row.llOrderItem.performClick();
        // The order-number extra must be 2, the second order's id. The default 0 would mean the
        // extra was missing.
        assertEquals(2L, started.get(0).getLongExtra("ORDER_NUMBER", 0));
    }
}
