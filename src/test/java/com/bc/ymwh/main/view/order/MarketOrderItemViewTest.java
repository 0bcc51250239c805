package com.bc.ymwh.main.view.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.bc.ymwh.main.entity.OrderVo;
import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.ui.ds.ui.market.adapter.FakeNavigatorRule;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** A mall order card in my orders: its totals, and which buttons each order status offers. */
@RunWith(RobolectricTestRunner.class)
public class MarketOrderItemViewTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    @Rule
    public final FakeNavigatorRule navigator = new FakeNavigatorRule();

    /** The buttons (and other texts) the card shows for an order as the server sends it. */
    private List<String> card(String orderJson) {
        MarketOrderItemView view = new MarketOrderItemView(context);
        view.setData(new Gson().fromJson(orderJson, OrderVo.class));
        // Phone counts only drawn texts: the card is shown on a screen, as in the order list
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = Phone.texts(view);
        texts.remove("订单编号：7");
        return texts;
    }

    @Test
    public void buttonsAndTotalsFollowTheOrder() {
        String item = "\"orderItemVos\":[{\"id\":70,\"commentStatus\":1,\"productName\":\"Tea\"}]";
        // unpaid: cancel or pay
        List<String> unpaid = card("{\"orderId\":7,\"totalAmount\":78.0,\"couponDeductAmount\":10.0,\"tradeAmount\":68.0,\"status\":1,\"userId\":\"1\"," + item + "}");
        assertEquals(true, unpaid.containsAll(Arrays.asList("取消订单", "立即支付")));
        // the totals: price, coupon discount and what is paid; nothing to pay reads as free
        assertEquals(true, unpaid.containsAll(Arrays.asList("总价¥78，", "优惠¥10", "实付款 ¥68")));
        assertEquals(true, card("{\"orderId\":7,\"totalAmount\":10.0,\"couponDeductAmount\":10.0,\"status\":1,\"userId\":\"1\"," + item + "}").contains("实付款 免费"));
        // on its way: confirm receipt, unless the goods are delivered by the store (deliveryType 2)
        assertEquals(true, card("{\"orderId\":7,\"totalAmount\":78.0,\"couponDeductAmount\":10.0,\"tradeAmount\":68.0,\"status\":3,\"userId\":\"1\"," + item + "}").contains("确认收货"));
        assertEquals(false, card("{\"orderId\":7,\"totalAmount\":78.0,\"couponDeductAmount\":10.0,\"tradeAmount\":68.0,\"status\":3,\"deliveryType\":2,\"userId\":\"1\"," + item + "}").contains("确认收货"));
        // to review: one item not yet reviewed and not in after-sales
        assertEquals(true, card("{\"orderId\":7,\"totalAmount\":78.0,\"couponDeductAmount\":10.0,\"tradeAmount\":68.0,\"status\":9,\"userId\":\"1\"," + item + "}").contains("评价"));
        assertEquals(false, card("{\"orderId\":7,\"totalAmount\":78.0,\"couponDeductAmount\":10.0,\"tradeAmount\":68.0,\"status\":9,\"userId\":\"1\",\"orderItemVos\":[{\"id\":70,\"commentStatus\":1,\"isAfterSale\":1}]}").contains("评价"));
        // closed or done: no cancel or pay, but after-sales when the order is in after-sales
        List<String> done = card("{\"orderId\":7,\"totalAmount\":78.0,\"couponDeductAmount\":10.0,\"tradeAmount\":68.0,\"status\":4,\"isAfterSale\":true,\"userId\":\"1\"," + item + "}");
        assertEquals(false, done.contains("立即支付"));
        assertEquals(true, done.contains("售后服务"));
    }
}
