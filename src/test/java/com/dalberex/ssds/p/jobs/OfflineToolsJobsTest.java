package com.dalberex.ssds.p.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.util.EasyPickerView;
import com.dalberex.ssds.common.widget.view.StarBar;
import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.p.R;
import com.dalberex.ssds.p.ServerRule;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.account.AccountUtil;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.data.MarketOrderSubItem;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.data.api.DsApi;
import com.dalberex.ssds.ui.ds.ui.askcharacter.AskCharacterDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.PaiPanEnterActivity;
import com.dalberex.ssds.ui.ds.ui.face.ScanActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.tools.luopan.LuopanActivity;
import com.dalberex.ssds.ui.ds.data.model.mall.ShoppingCarts;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineGoodQuestionAnswerActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineMarketActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineMarketHomeActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineOrderManagerActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineOrderManagerFragment;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineOrderSearchActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineProductDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineSeckillDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter.OfflineOrderManagerAdapter;
import com.tencent.qcloud.tim.offlinemarket.OfflineMarketGuidanceActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/** Offline (in-store) mall and metaphysics tool jobs (J076-J090), each run from the app's start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OfflineToolsJobsTest {

    private static final Map<String, Boolean> AGREED = Collections.singletonMap("hadAgreeProtocol", true);
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    /** Boots the phone, signs the seed user in and closes the main screen's pop-ups. */
    private static Phone start() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        while (phone.dialog() != null) {
            phone.dialog().dismiss();
        }
        return phone;
    }

    /** Follows one of the app's own deep links (bc-app-wy://wanyan/...), as a tapped banner does. */
    private static Phone link(Phone phone, String path) throws InterruptedException {
        phone.open(new Intent(Intent.ACTION_VIEW, Uri.parse("bc-app-wy://wanyan" + path)));
        return phone.run();
    }

    /** The texts on the top screen (the main screen's pop-up advert stays over the one below). */
    private static List<String> shown(Phone phone) {
        return Phone.texts(phone.screen().getWindow().getDecorView());
    }

    /** Taps the list row that shows this text (the row, not the text, takes the tap). */
    private static void tapRow(Phone phone, String text) {
        View v = find(phone.screen().getWindow().getDecorView(), text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        Phone.tap(v);
    }

    /** A finger's tap (press and release), for the views that ask whether they are pressed. */
    private static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void j076OfflineMallHomeOpensTheGoodsList() throws Exception {
        Phone phone = start();
        phone.tapRow("线下商城"); // the home tab's grid entry
        phone.run();
        assertTrue(phone.screen() instanceof OfflineMarketHomeActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("This spring's green tea has arrived", "限时抢购")));
        // the flash sale's goods and price, as a finger scrolls down to them (below the head that stays over the page)
        View scroll = phone.screen().findViewById(R.id.market_scroll_view);
        int y = -phone.screen().findViewById(R.id.rl_market_head).getHeight();
        for (View v = Phone.find(scroll, "限时抢购"); v != scroll; v = (View) v.getParent()) y += v.getTop();
        scroll.scrollTo(0, y);
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Jade bracelet", "¥199")));
        phone.tapRow("Jade bracelet"); // the flash sale's goods: its offline product, on sale
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof OfflineSeckillDetailsActivity);
        assertTrue(shown(phone).toString(), shown(phone).contains("马上秒杀") && !shown(phone).contains("秒杀结束"));
        phone.screen().finish();
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.iv_classify));
        phone.run();
        assertTrue(phone.screen() instanceof OfflineMarketActivity);
        List<String> texts = shown(phone);
        assertTrue(texts.toString(), texts.contains("Green tea, 250 g") && texts.contains("商户：Tea House"));
    }

    /** On the offline product page: picks the spec, sets the quantity, confirms, and opens the offline cart with all lines ticked. */
    private static void addToOfflineCart(Phone phone, String spec, int quantity) throws Exception {
        Phone.tap(phone.screen().findViewById(R.id.tvShoppingCart));
        phone.run();
        assertTrue(phone.texts().toString(), phone.tap(spec));
        for (int i = 1; i < quantity; i++) {
            Phone.tap(phone.dialog().findViewById(R.id.tv_increase));
        }
        assertTrue(phone.tap("加入购物车"));
        phone.run();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Phone.tap(phone.screen().findViewById(R.id.rl_shopping_cart));
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.checkedAll));
        phone.run();
    }

    @Test
    public void j077OfflineProductAddsToTheCart() throws Exception {
        Phone phone = link(start(), "/offline/detail?goodsId=30001");
        assertTrue(phone.screen() instanceof OfflineProductDetailsActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("商品详情", "加入购物车", "立即购买")));
        addToOfflineCart(phone, "250 g", 3);
        View line = find(phone.screen().getWindow().getDecorView(), "Green tea, 250 g");
        while (!(line.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) line = (View) line.getParent();
        List<String> kept = new ArrayList<>(); // the line's price and count, drawn or scrolled under the cart's bar
        collectTexts(line, kept);
        assertTrue(kept.toString(), kept.containsAll(Arrays.asList("250 g", "¥39", "3")));
        assertTrue(phone.tap("管理")); // and taken out again: the cart is the user's, kept for the later orders
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.tvDelete));
        phone.run();
        assertTrue(phone.texts().toString(), phone.tap("确定"));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("购物车空空如也"));
        // the offline flash sale: its order at the flash-sale price, the spec in words
        link(phone, "/offlineGoodSeckillDetail?goodId=30003");
        assertTrue(shown(phone).toString(), phone.tap("马上秒杀"));
        phone.run();
        String page = String.join(" ", shown(phone));
        assertTrue(page, page.contains("Jade bracelet") && page.contains("¥159") && page.contains("54 mm") && !page.contains("{"));
    }

    /** The cart's row that shows this text. */
    private static View cartRow(Phone phone, String text) {
        View row = find(phone.screen().getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    @Test
    public void j077OfflineCartLineRaisedWhileAnotherIsDeleted() throws Exception {
        Phone phone = link(start(), "/offline/detail?goodsId=30001");
        addToOfflineCart(phone, "250 g", 1);
        link(phone, "/offline/detail?goodsId=30002");
        addToOfflineCart(phone, "Wall", 1);
        View tea = cartRow(phone, "Green tea, 250 g");
        View calendar = cartRow(phone, "Calendar 2025");
        RecyclerView list = (RecyclerView) tea.getParent();
        boolean teaFirst = list.getChildAdapterPosition(tea) < list.getChildAdapterPosition(calendar);
        View upper = teaFirst ? tea : calendar;
        String lowerName = teaFirst ? "Calendar 2025" : "Green tea, 250 g";
        // the upper line swiped open; the lower one raised to 2 and, before its count is sent, the upper one deleted
        View swipe = upper.findViewById(R.id.slShopCart);
        long t = SystemClock.uptimeMillis();
        float y = swipe.getHeight() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, swipe.getWidth() - 10, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, swipe.getWidth() - 400, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, swipe.getWidth() - 400, y, 0));
        phone.run(300, 200, 2000);
        Phone.tap(cartRow(phone, lowerName).findViewById(R.id.tv_increase));
        Phone.tap(upper.findViewById(R.id.rlDelete));
        phone.run();
        List<String> kept = new ArrayList<>();
        collectTexts(cartRow(phone, lowerName), kept);
        assertTrue(kept.toString(), kept.contains("2"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(phone.tap("管理")); // the cart emptied again for the other jobs
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.tvDelete));
        phone.run();
        assertTrue(phone.texts().toString(), phone.tap("确定"));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("购物车空空如也"));
    }

    @Test
    public void j077OfflineCartReloadFailingShowsNoStaleLines() throws Exception {
        Phone phone = link(start(), "/offline/detail?goodsId=30001");
        addToOfflineCart(phone, "250 g", 1);
        RecyclerView list = (RecyclerView) cartRow(phone, "Green tea, 250 g").getParent();
        DsApi api = ReflectionHelpers.getField(DsModel.model(), "newApi");
        ReflectionHelpers.setField(DsModel.model(), "newApi", failing(api, "offlineShoppingCartList")); // the network lost
        phone.screen().sendBroadcast(new Intent("PAYMENT_ORDER_ACTION").putExtra("PAYMENT_ORDER_REFRESH", true)); // a payment's reload
        phone.run();
        ReflectionHelpers.setField(DsModel.model(), "newApi", api);
        assertEquals(0, list.getAdapter().getItemCount()); // no line left over the emptied cart for a tap to reach
        phone.screen().sendBroadcast(new Intent("PAYMENT_ORDER_ACTION").putExtra("PAYMENT_ORDER_REFRESH", true)); // back, and the cart emptied again
        phone.run();
        Phone.tap(cartRow(phone, "Green tea, 250 g").findViewById(R.id.rlDelete));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("购物车空空如也"));
    }

    /** The server calls of api, with the one named failing as with no network. */
    static DsApi failing(DsApi api, String name) {
        return (DsApi) Proxy.newProxyInstance(DsApi.class.getClassLoader(), new Class<?>[]{DsApi.class}, (p, m, a) -> {
            if (m.getName().equals(name)) throw new ApiException(new ConnectException("no network"));
            try {
                return m.invoke(api, a);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    private static void collectTexts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString().trim());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Three calendars (¥75, ¥8 freight below ¥99) through the offline cart to the order screen,
     * picked up in store: the store's place shows and the sum drops the freight; the order is submitted.
     */
    private static Phone placeOfflineOrder() throws Exception {
        Phone phone = link(start(), "/offline/detail?goodsId=30002");
        addToOfflineCart(phone, "Wall", 3);
        Phone.tap(phone.screen().findViewById(R.id.tvSettlement));
        phone.run();
        Activity order = phone.screen();
        Phone.type(order.findViewById(R.id.et_user_name), "Lin Wei");
        Phone.type(order.findViewById(R.id.et_phone_number), Phone.SEED_PHONE);
        Phone.type(order.findViewById(R.id.et_card_number), "110101199001011234");
        touch(Phone.shown(order.findViewById(R.id.rb_since_lift)));
        phone.run();
        String page = String.join(" ", shown(phone));
        assertTrue(page, page.contains("自提地点") && page.contains("8 Lake Road, Hangzhou") && page.contains("¥75") && !page.contains("¥83"));
        Phone.tap(order.findViewById(R.id.tv_submit_orders));
        return phone.run();
    }

    @Test
    public void j079OfflineOrderIsPlacedForInStorePickup() throws Exception {
        Phone phone = placeOfflineOrder();
        // the order submitted opens its payment, priced, and my offline orders list it
        assertTrue(shown(phone).toString(), shown(phone).contains("¥75.0"));
        link(phone, "/my/offline/order");
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Calendar 2025", "x3", "立即支付")));
    }

    @Test
    public void j086CharacterAnalysisOfTheBirthDataEntered() throws Exception {
        Phone phone = link(start(), "/character");
        Activity form = phone.screen();
        Phone.type(form.findViewById(R.id.et_name), "Lin Wei");
        Phone.tap(form.findViewById(R.id.rb_male));
        Phone.tap(form.findViewById(R.id.llBirthday));
        phone.run(100, 100, 2000);
        pickDate(phone, 1990, 2, 10, 4);
        Phone.tap(form.findViewById(R.id.tv_platoon));
        phone.run();
        assertTrue(phone.screen() instanceof AskCharacterDetailsActivity);
        // the analysis of the one entered (乾造: a man's chart), born 1990-02-10 at 4 o'clock
        List<String> texts = shown(phone);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Lin Wei", "乾造", "公历：1990-02-10 4时")));
        // its four pillars, stem and branch each in its own cell
        assertTrue(texts.toString(), Collections.indexOfSubList(texts, Arrays.asList("庚", "午", "戊", "寅", "丙", "午", "庚", "寅")) >= 0);
    }

    @Test
    public void j089CompassShowsTheHeadingUntilPaused() throws Exception {
        Phone phone = link(start(), "/luopan");
        SensorManager sensors = (SensorManager) phone.app.getSystemService(Context.SENSOR_SERVICE);
        // the sitting direction is the opposite of the facing one, its degree the heading's + 180
        for (String[] shows : new String[][] {{"92", "Facing 卯", "92.0°", "Sitting 酉", "272.0°"}, {"181", "Facing 午", "181.0°", "Sitting 子", "1.0°"}}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)).setValues(new float[] {Float.parseFloat(shows[0]), 0f, 0f}).build());
            phone.run();
            assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList(shows).subList(1, 5)));
        }
        assertTrue(phone.tap("暂停"));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)).setValues(new float[] {92f, 0f, 0f}).build());
        phone.run();
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("Facing 午", "Sitting 子", "1.0°")));
    }

    @Test
    public void j090ToolsGridOpensATool() throws Exception {
        Phone phone = link(start(), "/utilcollection");
        tapRow(phone, "罗盘");
        phone.run();
        assertTrue(phone.screen() instanceof LuopanActivity);
    }

    @Test
    public void j080OfflineOrderPaidInPartStaysUnpaid() throws Exception {
        Phone phone = placeOfflineOrder();
        Activity pay = phone.screen();
        // the time left to pay, in minutes and seconds, on a phone in a half-hour time zone too
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String left = ((TextView) pay.findViewById(R.id.tv_remaining_time)).getText().toString();
            assertTrue(left, left.matches("支付剩余时间  ([0-2]\\d分[0-5]\\d|30分00)秒"));
        } finally {
            TimeZone.setDefault(zone);
        }
        tapRow(phone, "部分支付");
        phone.run();
        tapRow(phone, "Balance");
        phone.run();
        EditText amount = pay.findViewById(R.id.et_custom_amount);
        Phone.type(amount, "500"); // more than the ¥75 due: refused by the app's own check
        Phone.tap(pay.findViewById(R.id.tv_pay));
        phone.run();
        assertEquals("您输入的金额超出本单需要支付的金额，请重新输入", ShadowToast.getTextOfLatestToast());
        Phone.type(amount, "50");
        Phone.tap(pay.findViewById(R.id.tv_pay));
        phone.run();
        assertEquals("Payment not finished", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.screen() == pay && !pay.isFinishing());
    }

    @Test
    public void j081MyOfflineOrdersOpenTheOrder() throws Exception {
        Phone phone = placeOfflineOrder();
        link(phone, "/my/offline/order");
        TextView search = Phone.shown(phone.screen().findViewById(R.id.tv_search)); // the search entry says what it is, and opens the search
        assertEquals("搜索订单", String.valueOf(search.getHint()));
        Phone.tap(search);
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof OfflineOrderSearchActivity);
        phone.screen().finish();
        phone.run();
        tapRow(phone, "待付款");
        phone.frames();
        phone.tapRow("Calendar 2025");
        phone.run();
        // the order's detail: its goods line, its sum and the payment to go on with
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("¥75", "立即付款")));
        View item = phone.screen().findViewById(R.id.detail_item);
        ((View) item.getParent().getParent()).scrollTo(0, item.getTop()); // down to the goods line
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("Calendar 2025"));
        phone.screen().finish();
        phone.run();
        // the seed's order on its way: its parcel's tracking number, and receipt confirmed from its detail
        ViewPager pages = phone.screen().findViewById(R.id.viewPager);
        tapRow(phone, "待收货");
        phone.frames();
        phone.tapRow("Green tea, 250 g");
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("YT7520136648", "确认收货")));
        assertTrue(phone.tap("确认收货"));
        phone.run();
        assertTrue(phone.texts().toString(), phone.tap(phone.screen().getString(R.string.confirm)));
        phone.run();
        phone.screen().finish(); // the receipt's result screen, back to my offline orders, read again
        phone.run();
        tapRow(phone, "全部");
        phone.frames();
        RecyclerView all = showing(pages);
        ((LinearLayoutManager) all.getLayoutManager()).scrollToPositionWithOffset(all.getAdapter().getItemCount() - 1, 0); // the seed's order ends the list
        phone.run();
        View row = find(all, "Green tea, 250 g");
        while (row.getParent() != all) row = (View) row.getParent();
        View status = row.findViewById(R.id.tv_transaction_status);
        int y = 0; // the row's status, scrolled up to the middle of the list
        for (View v = status; v != row; v = (View) v.getParent()) y += v.getTop();
        all.scrollBy(0, row.getTop() + y - all.getHeight() / 2);
        phone.run();
        assertTrue(Phone.texts(row).toString(), Phone.texts(row).contains("已完成"));
        // the completed order's detail opens the store's guidance chat, which keeps what I send
        Phone.tap(row);
        phone.run();
        for (int i = 0; i < 2; i++) {
            assertTrue(shown(phone).toString(), phone.tap("咨询老师"));
            phone.run();
            assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof OfflineMarketGuidanceActivity);
            if (i == 0) {
                Phone.type(findEditText(phone.screen().getWindow().getDecorView()), "How hot should the water be?");
                phone.tapRow("发送");
                phone.run();
            }
            assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("商品指导使用", "How hot should the water be?")));
            phone.screen().finish(); // and opened again from the order
            phone.run();
        }
        // received, its goods wait for a review under 待评价: reviewed (its first star), the review shows on the product and in 我的评价
        phone.screen().finish();
        phone.run();
        tapRow(phone, "待评价");
        phone.frames();
        row = find(showing(pages), "Green tea, 250 g");
        while (row.getParent() != showing(pages)) row = (View) row.getParent();
        TextView review = row.findViewById(R.id.bottom_layout).findViewById(R.id.tv_right);
        assertEquals(Phone.texts(row).toString(), "评价", review.getText().toString());
        Phone.tap(review);
        phone.run();
        assertTrue(shown(phone).toString(), !shown(phone).contains("乐购中奖啦，好开心！")); // an ordinary order: no points-draw texts
        touch(Phone.shown(phone.screen().findViewById(R.id.star_bar)));
        assertTrue(shown(phone).toString(), shown(phone).contains("非常差"));
        Phone.type(phone.screen().findViewById(R.id.etContent), "Fresh and fragrant.");
        Phone.tap(phone.screen().findViewById(R.id.tv_publish));
        phone.run();
        assertEquals("评价成功~", ShadowToast.getTextOfLatestToast());
        phone.screen().finish(); // the review's result screen, back to my offline orders
        phone.run();
        assertTrue(shown(phone).toString(), phone.tap("我的评价"));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("Fresh and fragrant."));
        View mine = find(phone.screen().getWindow().getDecorView(), "Fresh and fragrant.");
        while (!(mine.getParent() instanceof RecyclerView)) mine = (View) mine.getParent();
        assertEquals(1, ((StarBar) Phone.shown(mine.findViewById(R.id.star_bar))).getStarMark(), 0); // with its one star
        link(phone, "/offline/detail?goodsId=30001");
        WebView product = phone.screen().findViewById(R.id.webProductDetails); // the page's link to all its reviews, as it loads it
        shadowOf(product).getWebViewClient().shouldOverrideUrlLoading(product, "bc-app-wy://wanyan/offlineCommentList");
        phone.frames();
        assertTrue(shown(phone).toString(), shown(phone).contains("Fresh and fragrant."));
    }

    @Test
    public void j081OfflineOrderSharedSignedOutGoesToLogin() throws Exception {
        Phone phone = link(start(), "/my/offline/order");
        OfflineOrderManagerFragment page = null;
        for (Fragment f : ((FragmentActivity) phone.screen()).getSupportFragmentManager().getFragments()) {
            if (f instanceof OfflineOrderManagerFragment) page = (OfflineOrderManagerFragment) f;
        }
        // what a group-buy order's share button hands over
        OfflineOrderManagerAdapter.OnOrderManagerListener share = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "adapter"), "listener");
        MarketOrder order = new MarketOrder();
        order.orderItemVos = new ArrayList<>(); // no goods line: nothing to share
        share.orderShareDialogClick(order);
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof OfflineOrderManagerActivity);
        MarketOrderSubItem goods = new MarketOrderSubItem();
        goods.goodsName = "Green tea, 250 g";
        order.orderItemVos.add(goods);
        AccountUtil.clearUserInfoFromLocal(phone.screen()); // signed out meanwhile, as the settings do, and back on the list
        AccountCache.getInstance().resetAccount();
        Phone.tap(phone.screen().findViewById(R.id.tv_search));
        phone.run();
        phone.screen().finish();
        phone.run();
        share.orderShareDialogClick(order);
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof LoginActivity);
    }

    /** The list of the pager's page showing. */
    private static RecyclerView showing(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) return pages.getChildAt(i).findViewById(R.id.recycler);
        }
        return null;
    }

    private static EditText findEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void j082EachPersonGetsTheirOwnChart() throws Exception {
        Phone phone = link(start(), "/bazipaipan");
        assertTrue(phone.screen() instanceof PaiPanEnterActivity);
        chart(phone, "Lin Wei", R.id.rbMale, 1990, 2, 10, 4);
        // each chart's four pillars, in the row of stems and branches
        assertTrue(shown(phone).toString(), shown(phone).contains("Male chart") && Collections.indexOfSubList(shown(phone), Arrays.asList("庚午", "戊寅", "丙午", "庚寅")) >= 0);
        chart(phone, "Chen Jie", R.id.rbFemale, 1985, 7, 23, 15);
        List<String> texts = shown(phone);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Chen Jie", "Female chart")) && Collections.indexOfSubList(texts, Arrays.asList("乙丑", "癸未", "癸亥", "庚申")) >= 0);
        // the chart's detailed reading opens its page, at the configured host
        phone.tapRow(phone.app.getString(R.string.paipan_details));
        phone.run();
        String page = String.valueOf(phone.screen().getIntent().getExtras());
        assertTrue(page, phone.screen() instanceof WebArticleActivity && page.contains(System.getProperty("ssds.server") + "h5/ai/result/bazi?type=79&infoId="));
    }

    /** Fills the bazi form (opening it over a chart already shown) and asks for the chart. */
    private static void chart(Phone phone, String name, int sex, int y, int m, int d, int h) throws Exception {
        Activity form = phone.screen();
        phone.tap(form.getString(R.string.paipan_change));
        Phone.type(form.findViewById(R.id.et_user_name), name);
        Phone.tap(form.findViewById(sex));
        Phone.tap((View) form.findViewById(R.id.tvBirthday).getParent()); // its row
        phone.run(100, 100, 2000);
        pickDate(phone, y, m, d, h);
        assertTrue(phone.tap(form.getString(R.string.submit)));
        phone.run();
    }

    /** Turns the date picker's wheels (solar calendar) to this day and hour, and confirms. */
    private static void pickDate(Phone phone, int... ymdh) {
        assertTrue(phone.tap("公历"));
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(phone.screen().getWindow().getDecorView(), wheels);
        for (int i = 0; i < ymdh.length; i++) {
            String[] items = wheels.get(i).getDisplayedValues();
            for (int at = 0; at < items.length; at++) {
                if (items[at].matches(ymdh[i] + "\\D*") || i == 3 && items[at].startsWith(ymdh[i] + ":")) {
                    drag(wheels.get(i), wheels.get(i).getMinValue() + at);
                }
            }
        }
        assertTrue(phone.tap("确定"));
    }

    /** Drags a wheel row by row until it stops at this value, and lets it settle as its frames are drawn. */
    private static void drag(NumberPicker wheel, int value) {
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, slop = ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop() + 1;
        int row = ReflectionHelpers.getField(wheel, "mSelectorElementHeight"); // the height of a row as drawn
        for (int i = 0; i < 40 && wheel.getValue() != value; i++) {
            float by = Math.max(-6, Math.min(6, wheel.getValue() - value)) * row; // down: earlier rows
            long t = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + slop, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y + slop + by, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y + slop + by, 0)); // held still: no fling
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y + slop + by, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));
            View decor = wheel.getRootView();
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        assertEquals(value, wheel.getValue());
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) {
            out.add((NumberPicker) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void j083ChartLibraryListsTheChartsMade() throws Exception {
        Phone phone = link(start(), "/bazipaipan");
        chart(phone, "Zhao Min", R.id.rbFemale, 1985, 7, 23, 15);
        phone.open(Skeleton.component().dsNavigator().gotoBiZiKu());
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Zhao Min", "公历：1985-07-23 15时")));
        View row = Phone.find(phone.screen().getWindow().getDecorView(), "Zhao Min");
        while (row.findViewById(R.id.tvDelete) == null) {
            row = (View) row.getParent();
        }
        Phone.tap(row.findViewById(R.id.tvDelete));
        phone.run(100, 100, 2000);
        assertTrue(phone.tap("确定"));
        phone.run();
        phone.open(Skeleton.component().dsNavigator().gotoBiZiKu());
        phone.run();
        assertTrue(shown(phone).toString(), !shown(phone).contains("Zhao Min"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the almanac laid out as a phone lays out its text
    public void j084AlmanacOfTheDayPicked() throws Exception {
        Phone phone = link(start(), "/wannianli");
        // the day picked on the date's wheels: 10 February 2024, the first day of a 甲辰 year
        Phone.tap(phone.screen().findViewById(R.id.tvCalendar));
        phone.run();
        turn(phone.screen().findViewById(R.id.cpvYear), 2024 - 2015);
        turn(phone.screen().findViewById(R.id.cpvMonth), 2 - 1);
        turn(phone.screen().findViewById(R.id.cpvDay), 10 - 1);
        assertTrue(phone.tap("确定"));
        phone.run();
        List<String> texts = shown(phone);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("2024年2月10日", "农历正月初一", "甲辰年 丙寅月 甲辰日 (龙) 星期六")));
        // what the day suits and what it avoids, each after its word
        int yi = texts.indexOf("宜");
        int ji = texts.indexOf("忌");
        assertTrue(texts.toString(), yi >= 0 && ji == yi + 2 && !texts.get(yi + 1).equals("无") && !texts.get(ji + 1).matches("无|时辰吉凶"));
        // its twelve hours in turn, each lucky or not, as a finger scrolls down to them
        View hours = phone.screen().findViewById(R.id.llDailyLabel);
        ((View) hours.getParent().getParent()).scrollTo(0, hours.getTop());
        phone.run();
        texts = Phone.texts(hours);
        assertEquals(texts.toString(), 12, texts.size());
        for (int i = 0; i < 12; i++) {
            assertTrue(texts.toString(), texts.get(i).matches("子丑寅卯辰巳午未申酉戌亥".charAt(i) + "时[吉凶]"));
        }
        // an hour tapped: the day's hours with their stems and branches (a 甲 day's begin at 甲子) and times
        phone.tapRow(texts.get(6));
        phone.run();
        List<String> day = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            day.add("甲乙丙丁戊己庚辛壬癸".charAt(i % 10) + "" + "子丑寅卯辰巳午未申酉戌亥".charAt(i) + "时"
                    + (i == 0 ? "00:00-00:59" : String.format("%02d:00-%02d:59", 2 * i - 1, 2 * i)));
        }
        List<String> titles = new ArrayList<>();
        for (String t : shown(phone)) {
            if (t.matches(".*时\\d\\d:\\d\\d-.*")) titles.add(t);
        }
        assertTrue(titles.toString(), !titles.isEmpty() && day.containsAll(titles) && shown(phone).containsAll(Arrays.asList("宜", "忌")));
    }

    /** Turns a date wheel to the row at this index, as a finger drags it, and lets it go. */
    private static void turn(View wheel, int index) {
        float row = wheel.getHeight() / 5f;
        float by = (((EasyPickerView) wheel).getCurIndex() - index) * row + row / 2;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 10 + by, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, 10 + by, 0));
        assertEquals(index, ((EasyPickerView) wheel).getCurIndex());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture is drawn as a phone draws it
    public void j087FaceScanUploadsThePictureForTheAnalysis() throws Exception {
        Phone phone = start();
        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA);
        link(phone, "/mx");
        assertTrue(phone.screen() instanceof ScanActivity);
        Phone.tap(phone.screen().findViewById(R.id.ivTakePicture));
        phone.run();
        // the camera stand-in's picture is uploaded, and its analysis shows over it
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof com.dalberex.ssds.ui.ds.ui.face.AnalysisActivity);
        assertTrue(shown(phone).toString(), ShadowToast.shownToastCount() == 0 || !ShadowToast.getTextOfLatestToast().contains("失败"));
        // the picture taken (the camera's plain grey) came back from the storage it was uploaded to, and
        // the analysis screen draws it
        View face = phone.screen().findViewById(R.id.faceView);
        Bitmap drawn = Bitmap.createBitmap(face.getWidth(), face.getHeight(), Bitmap.Config.ARGB_8888);
        face.draw(new Canvas(drawn));
        int pixel = drawn.getPixel(face.getWidth() / 2, face.getHeight() / 2);
        assertTrue(Integer.toHexString(pixel), Color.alpha(pixel) == 0xFF && Math.abs(Color.red(pixel) - Color.red(Color.GRAY)) < 4
                && Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));
        // skipping the analysis's steps opens its report
        assertTrue(shown(phone).toString(), phone.tap("跳过"));
        phone.run();
        assertTrue(String.valueOf(phone.screen().getIntent().getExtras()), phone.screen() instanceof WebArticleActivity
                && String.valueOf(phone.screen().getIntent().getExtras()).contains("?type=84&infoId="));
    }

    @Test
    public void j087FaceScanCameraDeniedIsNotAskedAgainUntilAllowedInTheSettings() throws Exception {
        Phone phone = start();
        phone.open(ScanActivity.actionView(phone.screen())); // as a face reading's order opens it, camera not yet allowed
        phone.run();
        Activity scan = phone.screen();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        Object asked = shadowOf(scan).getLastRequestedPermission();
        assertTrue(scan instanceof ScanActivity && asked != null);
        // denied: the dialog closing resumes the screen, which does not ask again
        scan.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        instrumentation.callActivityOnPause(scan);
        instrumentation.callActivityOnResume(scan);
        assertTrue(asked == shadowOf(scan).getLastRequestedPermission());
        // allowed later in the settings: back on the screen, the camera takes the picture
        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA);
        instrumentation.callActivityOnPause(scan);
        instrumentation.callActivityOnResume(scan);
        Phone.tap(scan.findViewById(R.id.ivTakePicture));
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof com.dalberex.ssds.ui.ds.ui.face.AnalysisActivity);
    }

    @Test
    public void j087FaceScanSignedOutGoesToLogin() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run();
        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA);
        link(phone, "/mx");
        Phone.tap(phone.screen().findViewById(R.id.ivTakePicture));
        phone.run(); // the analysis sends a signed-out user to login and closes
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof com.dalberex.ssds.ui.ds.ui.mine.LoginActivity);
    }

    @Test
    public void j088TongueScanUploadsThePictureForTheAnalysis() throws Exception {
        Phone phone = start();
        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA); // allowed at an earlier use
        link(phone, "/utilcollection"); // the tools grid's tongue scan: its link carries no name or sex
        tapRow(phone, "舌诊");
        phone.run();
        Activity scan = phone.screen();
        assertTrue(String.valueOf(scan), scan instanceof com.dalberex.ssds.ui.ds.ui.tongue.TongueScanActivity);
        Phone.tap(scan.findViewById(R.id.icon_take_picture));
        phone.run();
        assertEquals(View.VISIBLE, scan.findViewById(R.id.constrain_take).getVisibility());
        Phone.tap(scan.findViewById(R.id.tv_determine_upload));
        phone.run();
        assertNotEquals("上传图片失败，请重试！", ShadowToast.getTextOfLatestToast());
        // the picture uploaded and analysed: the analysis opens its report
        assertTrue(String.valueOf(phone.screen().getIntent().getExtras()), phone.screen() instanceof WebArticleActivity
                && String.valueOf(phone.screen().getIntent().getExtras()).contains("?type=87&infoId="));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the almanac laid out as a phone lays out its text
    public void j085AuspiciousDayChoiceOpensTheDayPicker() throws Exception {
        Phone phone = link(start(), "/wannianli");
        phone.tapRow(phone.app.getString(R.string.almanac_choose_day));
        phone.run();
        assertTrue(phone.screen() instanceof WebArticleActivity);
        Bundle extras = phone.screen().getIntent().getExtras();
        String url = null;
        for (String k : extras.keySet()) {
            if (String.valueOf(extras.get(k)).endsWith("/paySelectDayIndex")) {
                url = String.valueOf(extras.get(k));
            }
        }
        assertTrue(String.valueOf(url), url != null && url.startsWith(System.getProperty("ssds.server")));
    }

    @Test
    public void j078OfflineProductQuestionIsPosted() throws Exception {
        Phone phone = link(start(), "/offline/detail?goodsId=30001");
        WebView page = phone.screen().findViewById(R.id.webProductDetails);
        // the product page's "questions" link, as the page's own link would load it
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "bc-app-wy://wanyan/offlineGoodsQuestionList?goodsid=30001");
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.tv_ask_buyer));
        phone.run();
        Activity ask = phone.screen();
        Phone.type(ask.findViewById(R.id.etContent), "Is it this year's tea?");
        Phone.tap(ask.findViewById(R.id.tv_publish));
        phone.run();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ask.isFinishing() && phone.screen() instanceof OfflineGoodQuestionAnswerActivity);
        assertTrue(shown(phone).toString(), shown(phone).contains("Is it this year's tea?"));
        phone.tapRow("Is it this year's tea?"); // its detail: the question asked, not the seed's
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("Is it this year's tea?") && !shown(phone).contains("Is this year's spring tea?"));
    }
}
