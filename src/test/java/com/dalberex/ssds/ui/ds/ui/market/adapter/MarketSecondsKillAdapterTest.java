/*
 * Binds a single GoodsData through a fresh MarketSecondsKillAdapter and checks the seckill badge's
 * text, colour and visibility for each status value, plus the struck original price. The navigator
 * rule keeps Skeleton's navigator, which image loading calls, from being absent.
 */
package com.dalberex.ssds.ui.ds.ui.market.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalberex.ssds.skeleton.data.GoodsData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The seckill badge of the mall's seckill row: upcoming, running, or none. */
@RunWith(RobolectricTestRunner.class)
public class MarketSecondsKillAdapterTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    @Rule
    public final FakeNavigatorRule navigator = new FakeNavigatorRule();

    /**
     * The status is an Integer so the null case can be bound as well.
     */
    private MarketSecondsKillAdapter.SecondsKillViewHolder bind(Integer seckillStatus) {
        GoodsData goods = new GoodsData();
        goods.name = "Tea";
        goods.minPrice = 5.0;
        goods.maxPrice = 9.9;
        goods.seckillStatus = seckillStatus;
        MarketSecondsKillAdapter adapter = new MarketSecondsKillAdapter(context);
        // The second argument is passed as 0 for every case here.
        adapter.setData(new ArrayList<>(Arrays.asList(goods)), 0);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return (MarketSecondsKillAdapter.SecondsKillViewHolder) holder;
    }

    @Test
    public void badgeFollowsTheSeckillStatus() {
        MarketSecondsKillAdapter.SecondsKillViewHolder upcoming = bind(0);
        assertEquals("即将开始", upcoming.seckillStatus.getText().toString());
        // The expected colour for upcoming is parsed from the same ARGB hex form, so the two
        // integers compare directly.
        assertEquals(Color.parseColor("#ffce2020"), upcoming.seckillStatus.getCurrentTextColor());
        assertEquals(View.VISIBLE, upcoming.seckillStatus.getVisibility());

        MarketSecondsKillAdapter.SecondsKillViewHolder running = bind(1);
        assertEquals("秒杀中", running.seckillStatus.getText().toString());
        assertEquals(Color.WHITE, running.seckillStatus.getCurrentTextColor());

        // Status 2 and a missing status are both expected to hide the badge.
        assertEquals(View.GONE, bind(2).seckillStatus.getVisibility());
        assertEquals(View.GONE, bind(null).seckillStatus.getVisibility());
    }

    @Test
    public void originalPriceIsTheStruckMaxPrice() {
        // maxPrice 9.9 is expected as the original price, while minPrice 5.0 is not shown in this
        // field.
        assertEquals("¥9.9", bind(1).originalPrice.getText().toString());
    }
}
