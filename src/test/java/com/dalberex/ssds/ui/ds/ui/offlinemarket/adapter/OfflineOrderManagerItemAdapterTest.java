package com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalberex.ssds.skeleton.data.MarketOrderSubItem;
import com.dalberex.ssds.ui.ds.R;

import com.dalberex.ssds.ui.ds.ui.market.adapter.FakeNavigatorRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Rows of one in-store order in the order list: the group-buy badge for each order and group status, refunds, freight. */
@RunWith(RobolectricTestRunner.class)
public class OfflineOrderManagerItemAdapterTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    @Rule
    public final FakeNavigatorRule navigator = new FakeNavigatorRule();

    private static MarketOrderSubItem item() {
        MarketOrderSubItem item = new MarketOrderSubItem();
        item.goodsName = "Tea";
        item.groupHumans = 3;
        item.price = 9.9;
        return item;
    }

    private OfflineOrderManagerItemAdapter.OrderManagerViewHolder bind(int orderStatus, int orderType, int groupStatus, MarketOrderSubItem item) {
        OrderManagerItemAdapter adapter = new OfflineOrderManagerItemAdapter(context,
                new ArrayList<>(Arrays.asList(item)), orderStatus, orderType, groupStatus, false);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return (OfflineOrderManagerItemAdapter.OrderManagerViewHolder) holder;
    }

    private static int badge(OfflineOrderManagerItemAdapter.OrderManagerViewHolder row) {
        return row.spellGroupIcon.getVisibility() == View.VISIBLE
                ? shadowOf(row.spellGroupIcon.getDrawable()).getCreatedFromResId() : 0;
    }

    @Test
    public void missedGroupShowsItsBadgeOnlyOnceTheOrderIsStatusFour() {
        assertEquals(R.drawable.common_iv_spell_group_missed, badge(bind(4, 2, 3, item())));
        assertEquals(0, badge(bind(2, 2, 3, item())));
        assertEquals(R.drawable.common_iv_spell_group_fight_in, badge(bind(2, 2, 2, item())));
        assertEquals(R.drawable.common_iv_spell_group_partially, badge(bind(3, 2, 4, item())));
        // a plain (non group-buy) order never shows a badge
        assertEquals(0, badge(bind(4, 1, 3, item())));
    }

    @Test
    public void groupBuyTitleAndPeriod() {
        MarketOrderSubItem item = item();
        item.periodsNumber = 0;
        OfflineOrderManagerItemAdapter.OrderManagerViewHolder row = bind(2, 2, 2, item);
        assertEquals("3人团Tea", row.commodityName.getText().toString());
        assertEquals("第0期", row.periodText.getText().toString());
        assertEquals(View.VISIBLE, row.participateLayout.getVisibility());
        assertEquals("Tea", bind(2, 1, 0, item()).commodityName.getText().toString());
    }

    @Test
    public void refundStatusAndFreightText() {
        MarketOrderSubItem item = item();
        item.refundStatus = 3;
        item.freightType = 1;
        OfflineOrderManagerItemAdapter.OrderManagerViewHolder row = bind(2, 1, 0, item);
        assertEquals("拒绝退款", row.refundText.getText().toString());
        assertEquals(View.VISIBLE, row.refundText.getVisibility());
        assertEquals("运费：到付", row.freightTypeText.getText().toString());

        MarketOrderSubItem none = item();
        none.refundStatus = 4;
        OfflineOrderManagerItemAdapter.OrderManagerViewHolder plain = bind(2, 1, 0, none);
        assertEquals(View.GONE, plain.refundText.getVisibility());
        assertEquals("运费：包邮", plain.freightTypeText.getText().toString());
    }
}
