package com.dalberex.ssds.p.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.bc.ymwh.main.entity.OrderItemVo;
import com.bc.ymwh.main.entity.OrderVo;
import com.bc.ymwh.main.ui.aftersale.AfterSalesApplyRefundActivity;
import com.bc.ymwh.main.ui.aftersale.AfterSalesServiceActivity;
import com.bc.ymwh.main.ui.aftersale.AfterSalesTypeActivity;
import com.bc.ymwh.main.ui.market.AddressLogisticsActivity;
import com.bc.ymwh.main.ui.market.ParticipateRecordActivity;
import com.bc.ymwh.main.ui.market.TescoActivity;
import com.bc.ymwh.main.ui.order.OrderCenterActivity;
import com.bc.ymwh.main.ui.pay.PaymentActivity;
import com.bc.ymwh.main.view.order.BaseOrderCenterItemView;
import com.dalberex.ssds.common.widget.view.StarBar;
import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.p.R;
import com.dalberex.ssds.p.ServerRule;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.data.api.DsApi;
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress;
import com.dalberex.ssds.ui.ds.ui.market.AddressManagerActivity;
import com.dalberex.ssds.ui.ds.ui.market.AddressUpdateActivity;
import com.dalberex.ssds.ui.ds.ui.market.GoodQuestionAnswerActivity;
import com.dalberex.ssds.ui.ds.ui.market.MarketActivity;
import com.dalberex.ssds.ui.ds.ui.market.MarketCommentActivity;
import com.dalberex.ssds.ui.ds.ui.market.MarketHomeActivity;
import com.dalberex.ssds.ui.ds.ui.market.MerchandiseDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.market.OrderDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.market.ProductDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.market.SeckillDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.market.ShoppingCartActivity;
import com.dalberex.ssds.ui.ds.ui.partner.generate.GeneratePosterActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.scs.ChatSmartCusServiceActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** Online mall jobs (J059-J075), each run from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured and laid out as a phone does, so what is drawn is what shows
public class MallJobsTest {

    private static final Map<String, Boolean> AGREED = Collections.singletonMap("hadAgreeProtocol", true);
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    /** Signs in: the main screen, on its home tab. */
    private static Phone home() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        while (phone.dialog() != null) { // the start-up advert, closed
            phone.dialog().dismiss();
        }
        return phone;
    }

    /** Signs in, then opens the screen the intent names, as the app's code starts it. */
    private static Phone open(Supplier<Intent> intent) throws Exception {
        Phone phone = home();
        phone.open(intent.get());
        return phone.run();
    }

    /** Saves the signed-in user's address through the app's model, as the address screen does. */
    private static void saveAddress() {
        saveAddress("Lin Wei", Phone.SEED_PHONE, "Zhejiang", "Hangzhou", "12 Tea Street", "12 Tea Street, Hangzhou");
    }

    private static void saveAddress(String name, String phone, String province, String city, String street, String whole) {
        ConsigneeAddress address = new ConsigneeAddress();
        address.name = name;
        address.phone = phone;
        address.provinceName = province;
        address.cityName = city;
        address.street = street;
        address.address = whole;
        address.userId = 10001;
        address.areaCode = "86";
        try {
            DsModel.model().consigneeAddress(address);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Phone placeOrder() throws Exception {
        return placeOrder(null);
    }

    /**
     * With a saved address, checks out the cart of 3 calendars and 2 bracelets: the order screen
     * shows the goods and their total (free delivery above ¥99), the coupon named (if any) is
     * picked, and submitting the order opens the payment screen.
     */
    private static Phone placeOrder(String coupon) throws Exception {
        Phone phone = fillCart();
        saveAddress();
        Phone.tap(phone.screen().findViewById(R.id.tvSettlement));
        phone.run();
        String page = String.join(" ", shown(phone));
        assertTrue(page, page.contains("12 Tea Street, Hangzhou") && page.contains("Calendar 2025") && page.contains("¥473"));
        if (coupon != null) { // picked in the coupon sheet: the total read again with it taken off
            Phone.tap(phone.screen().findViewById(R.id.rlCoupon));
            phone.run();
            View row = Phone.find(phone.dialog().getWindow().getDecorView(), coupon);
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            Phone.tap(row);
            assertTrue(phone.texts().toString(), phone.tap("确定"));
            phone.run();
        }
        Phone.tap(phone.screen().findViewById(R.id.tv_submit_orders));
        return phone.run();
    }

    private static Intent link(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("bc-app-wy://wanyan/" + path));
    }

    /** The texts showing on the screen on top (under any dialog, such as the start-up advert). */
    private static List<String> shown(Phone phone) {
        return Phone.texts(phone.screen().getWindow().getDecorView());
    }

    /** The first text box under this view. */
    private static EditText find(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void mallHomeShowsItsSectionsAndLeadsToTheGoods() throws Exception { // J059
        Phone phone = home();
        phone.tapRow("商城"); // the home tab's grid entry
        phone.run();
        assertTrue(phone.screen() instanceof MarketHomeActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("This spring's green tea has arrived", "Tea", "Jewellery",
                "限时抢购", "Jade bracelet", "¥199")));
        // its share: the common sheet, its title above its icons, closed by its Cancel
        phone.tap(R.id.iv_share);
        phone.run();
        List<String> sheet = phone.texts(); // its three icons' labels between the title and the Cancel
        assertTrue(sheet.toString(), sheet.size() == 5 && sheet.get(0).equals("Share to") && sheet.get(4).equals("Cancel"));
        assertTrue(phone.tap("Cancel"));
        assertEquals(null, phone.dialog());
        // the sections below, each with its goods
        assertTrue(section(phone, "Tea").toString(), section(phone, "Tea").containsAll(List.of("Green tea, 250 g", "¥39")));
        assertTrue(section(phone, "Stationery").toString(), section(phone, "Stationery").containsAll(List.of("Calendar 2025", "¥25")));
        Phone.tap(phone.screen().findViewById(R.id.iv_classify));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("Green tea, 250 g"));
        phone.screen().finish();
        phone.run();
        tapRow(phone, "Jewellery"); // a category icon (the home scrolled back up): that category's goods
        phone.run();
        assertTrue(phone.screen() instanceof MarketActivity);
        assertTrue(shown(phone).toString(), shown(phone).contains("Jade bracelet") && !shown(phone).contains("Green tea, 250 g"));
        phone.screen().finish();
        phone.run();
        phone.tapRow("¥159"); // the flash sale's goods: its product, at the flash-sale price
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof SeckillDetailsActivity);
        assertTrue(shown(phone).toString(), shown(phone).contains("马上秒杀"));
    }

    /** The mall home scrolled to the section of this title: the texts it shows. */
    private static List<String> section(Phone phone, String title) throws Exception {
        RecyclerView sections = phone.screen().findViewById(R.id.rv_market);
        for (int i = 0; i < sections.getChildCount(); i++) {
            View row = sections.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_classify_title);
            if (name != null && title.contentEquals(name.getText())) {
                View scroll = phone.screen().findViewById(R.id.market_scroll_view);
                int y = -phone.screen().findViewById(R.id.rl_market_head).getHeight(); // below the head over the page
                for (View v = row; v != scroll; v = (View) v.getParent()) y += v.getTop();
                scroll.scrollTo(0, y);
                phone.run();
                return Phone.texts(row);
            }
        }
        throw new AssertionError("no section " + title);
    }

    @Test
    public void browseGoodsSortedByPriceAndOpenOne() throws Exception { // J060
        Phone phone = open(() -> Skeleton.component().dsNavigator().goToMarket(Skeleton.app()));
        Phone.tap(phone.screen().findViewById(R.id.ll_price)); // dearest first
        phone.run();
        List<String> s = shown(phone);
        assertTrue(s.toString(), s.indexOf("Jade bracelet") >= 0 && s.indexOf("Jade bracelet") < s.indexOf("Green tea, 250 g")
                && s.indexOf("Green tea, 250 g") < s.indexOf("Calendar 2025") && !s.contains("没有找到相关商品"));
        Phone.tap(phone.screen().findViewById(R.id.ll_price)); // cheapest first
        phone.run();
        s = shown(phone);
        assertTrue(s.toString(), s.indexOf("Calendar 2025") >= 0 && s.indexOf("Calendar 2025") < s.indexOf("Green tea, 250 g")
                && s.indexOf("Green tea, 250 g") < s.indexOf("Jade bracelet") && !s.contains("Phone number reading"));
        phone.tapRow("Calendar 2025");
        phone.run();
        assertTrue(phone.screen() instanceof ProductDetailsActivity);
        phone.screen().finish();
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.ll_categories)); // the category pop-up
        phone.run();
        assertTrue(Phone.texts(popup()).toString(), Phone.texts(popup()).containsAll(List.of("Tea", "Stationery", "Jewellery")));
        View tea = Phone.find(popup(), "Tea");
        while (!tea.hasOnClickListeners()) tea = (View) tea.getParent(); // its grid cell
        Phone.tap(tea);
        phone.run();
        s = shown(phone);
        assertTrue(s.toString(), s.contains("Green tea, 250 g") && !s.contains("Calendar 2025") && !s.contains("Jade bracelet"));
    }

    @Test
    public void searchGoodsByKeyword() throws Exception { // J061
        Phone phone = home();
        phone.tapRow("商城"); // the home tab's grid entry
        phone.run();
        phone.tap(R.id.llSearch);
        phone.run();
        Activity search = phone.screen();
        Phone.type(search.findViewById(R.id.tv_search_view).findViewById(R.id.et_search), "jade");
        phone.tap(R.id.tv_search);
        phone.run();
        List<String> s = shown(phone);
        assertTrue(s.toString(), s.contains("Jade bracelet") && !s.contains("Green tea, 250 g") && !s.contains("Calendar 2025"));
        phone.screen().finish();
        phone.run();
        Phone.type(search.findViewById(R.id.tv_search_view).findViewById(R.id.et_search), "calendar");
        phone.tap(R.id.tv_search);
        phone.run();
        s = shown(phone);
        assertTrue(s.toString(), s.contains("Calendar 2025") && !s.contains("Calendar basics")); // the goods, not the course
        phone.screen().finish();
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("jade", "calendar"))); // the history
    }

    /** On the product page showing, picks the spec, sets the quantity and confirms with the button named. */
    private static void pick(Phone phone, int openId, String spec, int quantity) throws Exception {
        Phone.tap(phone.screen().findViewById(openId));
        phone.run();
        assertTrue(phone.texts().toString(), phone.texts().contains(spec)); // the only spec, picked already
        for (int i = 1; i < quantity; i++) {
            Phone.tap(phone.dialog().findViewById(R.id.tv_increase));
        }
        Phone.tap(phone.dialog().findViewById(R.id.tvConfirm));
        phone.run();
    }

    /** Puts 3 calendars (¥25) and 2 jade bracelets (¥199) in the cart from their product pages, then opens the cart. */
    private static Phone fillCart() throws Exception {
        Phone phone = open(() -> link("mall/detail?goodsId=30002"));
        pick(phone, R.id.tvShoppingCart, "Wall", 3);
        phone.open(link("mall/detail?goodsId=30003"));
        phone.run();
        pick(phone, R.id.tvShoppingCart, "54 mm", 2);
        Phone.tap(phone.screen().findViewById(R.id.rl_shopping_cart));
        phone.run();
        assertTrue(phone.screen() instanceof ShoppingCartActivity);
        if (shown(phone).contains("¥0")) { // nothing ticked yet: all of it
            Phone.tap(phone.screen().findViewById(R.id.checkedAll));
            phone.run();
        }
        return phone;
    }

    @Test
    public void openProductAndKeepItAsFavourite() throws Exception { // J062
        Phone phone = open(() -> link("mall/detail?goodsId=30001"));
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("商品详情", "加入购物车", "立即购买")));
        Phone.tap(phone.screen().findViewById(R.id.tvBuyNow));
        phone.run();
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("Green tea, 250 g", "¥39", "库存100件", "规格", "250 g")));
        phone.dialog().dismiss();
        Phone.tap(phone.screen().findViewById(R.id.llCollect));
        phone.run();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        phone.tap(R.id.ivShare).run(); // its share sheet's poster: the product's own
        assertTrue(phone.texts().toString(), phone.tap("生成海报"));
        phone.run();
        assertTrue(phone.screen() instanceof GeneratePosterActivity);
        assertTrue(shown(phone).toString(), shown(phone).contains("Green tea, 250 g"));
    }

    @Test
    public void groupBuyProductStartsAGroupOrShowsItsHistory() throws Exception { // J063
        Phone phone = home();
        phone.tapRow("商城");
        phone.run();
        tapRow(phone, "拼团"); // the mall home's group buy, scrolled to: the seed's group buy of the green tea
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof MerchandiseDetailsActivity);
        List<String> bar = shown(phone);
        assertTrue(bar.toString(), bar.containsAll(List.of("客服", "收藏", "历史成团", "¥29\n立即参团")) && !bar.contains("¥39\n单独购买"));
        // its share: the goods' poster above the share buttons; WeChat asks for the app, which the phone lacks
        Phone.tap(phone.screen().findViewById(R.id.ivShare));
        phone.run();
        assertEquals(List.of("WeChat", "Moments", "Copy link", "Save image", "Cancel"), phone.texts());
        assertTrue(((ImageView) phone.view(R.id.ivSharePhoto)).getDrawable() != null);
        assertTrue(phone.tap("WeChat"));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.tap("历史成团"));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("第2期", "Green tea, 250 g, group of 3", "拼团成员")));
        phone.screen().finish();
        phone.run();
        assertTrue(phone.tap("¥29\n立即参团")); // a group of my own started: its order
        phone.run();
        String page = String.join(" ", shown(phone));
        assertTrue(page, page.contains("3人团Green tea, 250 g") && page.contains("¥37")); // ¥29 + ¥8 freight
        assertTrue(page, page.contains("250 g") && !page.contains("{") && !page.contains("拼团补贴")); // its spec in words; no subsidy, so no such row
    }

    @Test
    public void seckillProductShowsItsCountdownState() throws Exception { // J064
        Phone phone = open(() -> link("goodSeckillDetail?goodId=30003")); // the mall home's flash sale
        assertTrue(phone.screen() instanceof SeckillDetailsActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("商品详情", "客服", "马上秒杀")));
        saveAddress();
        assertTrue(phone.tap("马上秒杀"));
        phone.run();
        String page = String.join(" ", shown(phone));
        assertTrue(page, page.contains("Jade bracelet") && page.contains("¥159") && !page.contains("¥0") && page.contains("54 mm") && !page.contains("{") && !page.contains("拼团补贴"));
    }

    @Test
    public void shoppingCartListsTheAddedGoods() throws Exception { // J067
        Phone phone = fillCart();
        List<String> s = shown(phone);
        assertTrue(s.toString(), s.containsAll(List.of("Calendar 2025", "Jade bracelet", "3", "2", "¥473")));
        Phone.tap(row(phone, R.id.rvShopCart, "Calendar 2025").findViewById(R.id.tv_increase)); // one calendar more
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("4", "¥498")));
        Phone.tap(row(phone, R.id.rvShopCart, "Jade bracelet").findViewById(R.id.checked)); // the bracelets left out
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("¥100"));
        assertTrue(phone.tap("管理")); // the ticked calendars taken out
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.tvDelete));
        phone.run();
        assertTrue(phone.texts().toString(), phone.tap("确定"));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("Jade bracelet") && !shown(phone).contains("Calendar 2025"));
        Phone.tap(row(phone, R.id.rvShopCart, "Jade bracelet").findViewById(R.id.rlDelete)); // and the bracelets, swiped away
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("购物车空空如也"));
    }

    @Test
    public void shoppingCartReloadFailingShowsNoStaleLines() throws Exception { // J067
        Phone phone = open(() -> link("mall/detail?goodsId=30001"));
        pick(phone, R.id.tvShoppingCart, "250 g", 1);
        Phone.tap(phone.screen().findViewById(R.id.rl_shopping_cart));
        phone.run();
        RecyclerView list = phone.screen().findViewById(R.id.rvShopCart);
        DsApi api = ReflectionHelpers.getField(DsModel.model(), "newApi");
        ReflectionHelpers.setField(DsModel.model(), "newApi", OfflineToolsJobsTest.failing(api, "shoppingCartList")); // the network lost
        phone.screen().sendBroadcast(new Intent("PAYMENT_ORDER_ACTION").putExtra("PAYMENT_ORDER_REFRESH", true)); // a payment's reload
        phone.run();
        ReflectionHelpers.setField(DsModel.model(), "newApi", api);
        assertEquals(0, list.getAdapter().getItemCount()); // no line left over the emptied cart for a tap to reach
        phone.screen().sendBroadcast(new Intent("PAYMENT_ORDER_ACTION").putExtra("PAYMENT_ORDER_REFRESH", true)); // back, and the green tea taken out again
        phone.run();
        Phone.tap(row(phone, R.id.rvShopCart, "Green tea, 250 g").findViewById(R.id.rlDelete));
        phone.run();
        assertTrue(shown(phone).toString(), !shown(phone).contains("Green tea, 250 g"));
    }

    @Test
    public void placeAnOrderWithTheDefaultAddress() throws Exception { // J068
        // the order screen shows the address, both goods and ¥473; the new user's ¥10 coupon
        // (above ¥100) taken off, the order goes on to its payment at ¥463
        Phone phone = placeOrder("新人专享券");
        String page = String.join(" ", shown(phone));
        assertTrue(page, phone.screen() instanceof PaymentActivity && page.contains("¥463.0") && page.contains("订单编号："));
        phone.open(link("mall/detail?goodsId=30001")); // one green tea, ¥39: below the coupon's ¥100
        phone.run();
        pick(phone, R.id.tvBuyNow, "250 g", 1);
        assertTrue(shown(phone).toString(), shown(phone).contains("暂无可用优惠券") && !shown(phone).contains("新人专享券") && !shown(phone).contains("拼团补贴"));
    }

    @Test
    public void payingLeavesTheOrderUnpaid() throws Exception { // J069
        Phone phone = placeOrder();
        String page = String.join(" ", shown(phone));
        assertTrue(page, phone.screen() instanceof PaymentActivity && page.contains("¥473.0") && page.contains("订单编号："));
        Activity pay = phone.screen();
        phone.tapRow("Alipay");
        Phone.tap(pay.findViewById(R.id.tv_pay));
        phone.run();
        // back from the payment app: the screen asks the server and finds the order unpaid
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(pay);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(pay);
        phone.run(7000, 1500, 20000);
        assertEquals("Payment not finished", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.screen() == pay && !pay.isFinishing());
    }

    @Test
    public void myOrdersListThePlacedOrder() throws Exception { // J070
        Phone phone = placeOrder();
        phone.open(link("my/order"));
        phone.run();
        String page = String.join(" ", shown(phone));
        assertTrue(page, page.contains("订单编号：") && page.contains("Calendar 2025") && page.contains("待付款"));
        TextView type = ((com.bc.ymwh.view.CommonTitleBar) phone.screen().findViewById(R.id.title_bar)).getRightLabelView();
        assertEquals("全部", type.getText().toString());
        Phone.tap(type); // the title bar's order type: its menu, courses picked, then the mall again
        phone.run();
        Phone.tap(Phone.find(popup(), "课程"));
        phone.run();
        assertTrue(shown(phone).toString(), "课程".contentEquals(type.getText()) && !shown(phone).contains("Calendar 2025") && shown(phone).contains("Feng shui at home"));
        phone.tapRow("Feng shui at home"); // the course order's detail: its course, price, state and time
        phone.run();
        String course = String.join(" ", shown(phone));
        assertTrue(course, course.contains("Feng shui at home") && course.contains("¥39.0") && course.contains("已完成") && course.contains("付款时间：2025-12-01"));
        phone.screen().finish();
        phone.run();
        Phone.tap(type);
        phone.run();
        Phone.tap(Phone.find(popup(), "商城"));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("Calendar 2025"));
        phone.tapRow("Calendar 2025");
        phone.run();
        // its detail: the goods lines and the sum, and (unpaid) the payment to go on with
        assertTrue(phone.screen() instanceof OrderDetailsActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("¥473", "立即付款")));
        assertTrue(goodsLine(phone, 0).toString(), goodsLine(phone, 0).contains("Calendar 2025"));
        assertTrue(goodsLine(phone, 1).toString(), goodsLine(phone, 1).contains("Jade bracelet"));
        phone.screen().finish();
        phone.run();
        Phone.tap(orderRow(phone, "Calendar 2025").findViewById(R.id.tv_middle)); // 取消订单
        phone.run();
        assertTrue(phone.texts().toString(), phone.tap("取消订单")); // the dialog's
        phone.run();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        phone.run(4000, 1500, 20000); // the list reads its orders again
        phone.tapRow("Calendar 2025");
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("删除订单") && !shown(phone).contains("立即付款"));
        phone.screen().finish();
        phone.run();
        // the seed's order on its way: its parcel's tracking number, and receipt confirmed from its detail
        tapTab(phone, "待收货");
        phone.tapRow("Green tea, 250 g");
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("SF1402368845", "确认收货")));
        assertTrue(goodsLine(phone, 0).toString(), goodsLine(phone, 0).containsAll(List.of("Green tea, 250 g", "¥39", "×3")));
        assertTrue(phone.tap("确认收货"));
        phone.run();
        assertTrue(phone.texts().toString(), phone.tap(phone.screen().getString(R.string.confirm)));
        phone.run();
        phone.screen().finish(); // the receipt's result screen, back to my orders, read again
        phone.run();
        String done = String.join(" ", Phone.texts(completedRow(phone, "Green tea, 250 g")));
        assertTrue(done, done.contains("已完成"));
    }

    /** A finger's touch on v (shown) at this share of its width, from the left. */
    private static void touch(View v, float across) throws InterruptedException {
        Phone.shown(v);
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() * across, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the row around the text on the top screen, scrolled to as a finger does (it may lie outside the window). */
    private static void tapRow(Phone phone, String text) {
        View v = any(phone.screen().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError(text + " is not on the screen: " + shown(phone));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        Phone.tap(v);
    }

    private static View any(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = any(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The content of the pop-up menu showing last. */
    private static View popup() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The row of my orders' 已完成 tab that shows the text, the list scrolled to its end (the seed's orders end it). */
    private static View completedRow(Phone phone, String text) throws Exception {
        tapTab(phone, "已完成");
        View tab = ((FragmentPagerAdapter) ((ViewPager) phone.screen().findViewById(R.id.vp_order_center)).getAdapter()).getItem(5).getView();
        RecyclerView completed = tab.findViewById(R.id.recycler);
        completed.scrollToPosition(completed.getAdapter().getItemCount() - 1);
        phone.run();
        return orderRow(phone, text);
    }

    /** Taps the tab of my orders that shows this title, and lets the page load. */
    private static void tapTab(Phone phone, String title) throws Exception {
        TabLayout tabs = phone.screen().findViewById(R.id.order_center_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) Phone.tap(tabs.getTabAt(i).view);
        }
        phone.frames();
    }

    @Test
    public void reviewBoughtGoods() throws Exception { // J066
        Phone phone = open(() -> link("my/order"));
        tapTab(phone, "待评价"); // the seed's order received, its goods not yet reviewed
        Phone.tap(orderRow(phone, "Jade bracelet").findViewById(R.id.tv_right)); // 评价
        phone.run();
        assertTrue(phone.screen() instanceof MarketCommentActivity);
        assertTrue(shown(phone).toString(), shown(phone).contains("Jade bracelet"));
        touch(phone.screen().findViewById(R.id.star_bar), 3.5f / 5); // the fourth star
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("好") && !shown(phone).contains("非常好"));
        Phone.type(phone.screen().findViewById(R.id.etContent), "Smooth and cool, as pictured.");
        Phone.tap(phone.screen().findViewById(R.id.tv_publish));
        phone.run();
        assertEquals("评价成功~", ShadowToast.getTextOfLatestToast());
        // the product's reviews page lists it
        phone.open(link("mall/detail?goodsId=30003"));
        phone.run();
        android.webkit.WebView page = phone.screen().findViewById(R.id.webProductDetails); // the page's link to all its reviews, as it loads it
        org.robolectric.Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "bc-app-wy://wanyan/commentList");
        phone.frames();
        assertTrue(shown(phone).toString(), shown(phone).contains("Smooth and cool, as pictured."));
        View review = Phone.find(phone.screen().getWindow().getDecorView(), "Smooth and cool, as pictured.");
        while (!(review.getParent() instanceof RecyclerView)) review = (View) review.getParent();
        assertEquals(4, ((StarBar) Phone.shown(review.findViewById(R.id.sbEvaluate))).getStarMark(), 0); // with its four stars
        // my orders read again: the order has left 待评价 and is completed
        phone.open(link("my/order"));
        phone.run();
        tapTab(phone, "待评价");
        assertTrue(shown(phone).toString(), shown(phone).contains("暂无订单") && !shown(phone).contains("Jade bracelet"));
        String done = String.join(" ", Phone.texts(completedRow(phone, "Jade bracelet")));
        assertTrue(done, done.contains("已完成"));
    }

    @Test
    public void askAQuestionAboutAProduct() throws Exception { // J065
        Phone phone = open(() -> GoodQuestionAnswerActivity.actionView(Skeleton.app(), 30001));
        Phone.tap(phone.screen().findViewById(R.id.tv_ask_buyer));
        phone.run();
        Phone.type(phone.screen().findViewById(R.id.etContent), "Is this year's harvest?");
        Phone.tap(phone.screen().findViewById(R.id.tv_publish));
        phone.run();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.screen() instanceof GoodQuestionAnswerActivity);
        assertTrue(shown(phone).toString(), shown(phone).contains("Is this year's spring tea?"));
        RecyclerView questions = phone.screen().findViewById(R.id.recycler); // mine is listed after the seed's
        questions.scrollToPosition(questions.getAdapter().getItemCount() - 1);
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("Is this year's harvest?"));
        phone.tapRow("Is this year's harvest?"); // its detail: the question asked, not the seed's
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("Is this year's harvest?") && !shown(phone).contains("Is this year's spring tea?"));
    }

    @Test
    public void sendAnOrderToAnotherSavedAddress() throws Exception { // J071
        Phone phone = placeOrder(); // to Lin Wei at 12 Tea Street
        saveAddress("Chen Jie", "13800000002", null, null, "8 Paper Lane", "8 Paper Lane, Suzhou"); // a second address
        phone.open(link("my/order"));
        phone.run();
        phone.tapRow("Calendar 2025");
        phone.run();
        assertTrue(shown(phone).toString(), phone.tap("修改地址"));
        phone.run();
        assertTrue(phone.screen() instanceof AddressLogisticsActivity);
        Phone.tap(phone.screen().findViewById(R.id.layout_address));
        phone.run();
        assertTrue(phone.screen() instanceof AddressManagerActivity);
        phone.tapRow("Chen Jie");
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.tv_confirm_modification));
        phone.run();
        assertTrue(phone.screen() instanceof OrderDetailsActivity);
        // the order read again from my orders: delivered to the address picked
        phone.open(link("my/order"));
        phone.run();
        phone.tapRow("Calendar 2025");
        phone.run();
        String page = String.join(" ", shown(phone));
        assertTrue(page, page.contains("Chen Jie") && page.contains("8 Paper Lane, Suzhou") && !page.contains("12 Tea Street"));
    }

    /** The order detail scrolled to its goods line at this index: the texts then showing. */
    private static List<String> goodsLine(Phone phone, int index) throws Exception {
        View item = phone.screen().findViewById(R.id.detail_item);
        ViewGroup lines = item.findViewById(R.id.ll_container);
        ((View) item.getParent().getParent()).scrollTo(0, item.getTop() + lines.getChildAt(index).getTop());
        phone.run();
        return shown(phone);
    }

    /** The order row of my orders around the text showing (its buttons lie below the window, as scrolled to). */
    private static View orderRow(Phone phone, String text) {
        View v = Phone.find(phone.screen().getWindow().getDecorView(), text);
        while (!(v instanceof BaseOrderCenterItemView)) v = (View) v.getParent();
        return v;
    }

    /** The list row under this list that shows the text, or null. */
    private static View row(Phone phone, int list, String text) {
        RecyclerView lines = phone.screen().findViewById(list);
        for (int i = 0; i < lines.getChildCount(); i++) {
            if (Phone.find(lines.getChildAt(i), text) != null) return lines.getChildAt(i);
        }
        return null;
    }

    /** On the address form showing: types the name, phone and street, picks the region level by level, and saves. */
    private static void fillAddress(Phone phone, String name, String mobile, String street, String... region) throws Exception {
        Activity form = phone.screen();
        Phone.type(form.findViewById(R.id.et_name), name);
        Phone.type(form.findViewById(R.id.et_phone), mobile);
        Phone.tap(form.findViewById(R.id.tv_sel_address));
        phone.run();
        for (String area : region) {
            assertTrue(area + " " + phone.texts(), phone.tap(area));
            phone.run();
        }
        Phone.type(form.findViewById(R.id.et_address_detailed), street);
        Phone.tap(form.findViewById(R.id.tv_save_user));
        phone.run();
    }

    @Test
    public void keepTwoAddressesEditOneDeleteOne() throws Exception { // J072
        Phone phone = open(() -> link("my/address"));
        assertTrue(phone.tap("添加新地址"));
        phone.run();
        fillAddress(phone, "", "13800000009", "88 Tianhe Road", "广东省", "广州市", "天河区");
        assertEquals("收货人姓名不能为空", ShadowToast.getTextOfLatestToast());
        fillAddress(phone, "Qiao Mu", "13800000009", "88 Tianhe Road", "广东省", "广州市", "天河区");
        assertTrue(phone.tap("添加新地址"));
        phone.run();
        fillAddress(phone, "LinWei", Phone.SEED_PHONE, "12 Tea Street", "广东省", "广州市", "天河区");
        toLastAddress(phone); // the two new ones end the list, below the addresses other jobs kept
        // the name field keeps letters and digits only: "Qiao Mu" is saved as "QiaoMu"
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("QiaoMu", "LinWei")));
        assertTrue(String.join(" ", shown(phone)).contains("天河区12 Tea Street"));
        Phone.tap(row(phone, R.id.rv_address_manager, "LinWei").findViewById(R.id.tv_edit));
        phone.run();
        Phone.type(phone.screen().findViewById(R.id.et_address_detailed), "20 Tea Street");
        Phone.tap(phone.screen().findViewById(R.id.tv_save_user));
        phone.run();
        Phone.tap(row(phone, R.id.rv_address_manager, "QiaoMu").findViewById(R.id.tv_edit));
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.tv_delete_shipping_address));
        phone.run();
        assertTrue(phone.texts().toString(), phone.tap(phone.screen().getString(R.string.confirm)));
        phone.run();
        toLastAddress(phone);
        String list = String.join(" ", shown(phone));
        assertTrue(list, list.contains("天河区20 Tea Street") && !list.contains("天河区12 Tea Street") && !list.contains("QiaoMu"));
    }

    private static void toLastAddress(Phone phone) throws Exception {
        RecyclerView list = phone.screen().findViewById(R.id.rv_address_manager);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        phone.run();
    }

    @Test
    public void requestARefundForAReceivedItem() throws Exception { // J073
        Phone phone = open(() -> link("my/order"));
        tapTab(phone, "已完成"); // the seed's order of two calendars, received
        TextView afterSales = orderRow(phone, "Calendar 2025").findViewById(R.id.tv_left);
        assertEquals(shown(phone).toString(), "售后服务", afterSales.getText().toString());
        Phone.tap(afterSales); // its one line: straight to the kind of after-sales
        phone.run();
        assertTrue(phone.screen() instanceof AfterSalesTypeActivity);
        phone.tapRow("退货退款"); // received: the goods sent back for a refund
        phone.run();
        assertTrue(phone.screen() instanceof AfterSalesApplyRefundActivity);
        Phone.type(phone.screen().findViewById(R.id.et_refund_reason), "Arrived cracked.");
        assertTrue(phone.tap("提交"));
        phone.run();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // the request's own screen, read from the server: its number and my item
        assertTrue(phone.screen() instanceof AfterSalesServiceActivity);
        String request = String.join("|", shown(phone));
        assertTrue(request, request.matches(".*售后编号 [1-9]\\d*\\|Calendar 2025\\|.*\\|售后说明\\|Arrived cracked\\..*"));
    }

    @Test
    public void exchangeKeepsTheAddressPickedBeforeTheDefaultOneArrives() throws Exception { // J073
        Phone phone = home();
        Gson gson = new Gson();
        // the seed's received order of two calendars (stubs/stubserver/seed.json)
        OrderVo order = gson.fromJson("{\"orderId\": 73503, \"userId\": \"10001\", \"status\": 4, \"statusDescribe\": \"已完成\", \"orderType\": 0,"
                + " \"byOrderType\": 20, \"totalAmount\": 58.0, \"tradeAmount\": 58.0, \"couponDeductAmount\": 0.0, \"isAfterSale\": true,"
                + " \"orderItemVos\": [{\"id\": 735031, \"orderItemId\": 735031, \"orderId\": 73503, \"skuId\": 30002, \"goodsId\": 30002,"
                + " \"productId\": 30002, \"productName\": \"Calendar 2025\", \"productSpec\": \"Wall\", \"storeName\": \"Paper Shop\","
                + " \"price\": 25.0, \"productPrice\": 25.0, \"tradePrice\": 25.0, \"number\": 2, \"originalNumber\": 2,"
                + " \"totalAmount\": 50.0, \"tradeAmount\": 50.0, \"freightType\": 1, \"status\": 4}]}", OrderVo.class);
        OrderItemVo item = order.getOrderItemVos().get(0);
        ConsigneeAddress picked = new ConsigneeAddress();
        picked.name = "QiaoMu";
        picked.phone = "13800000009";
        picked.address = "88 Tianhe Road";
        Field held = ServerRule.class.getDeclaredField("server");
        held.setAccessible(true);
        Activity apply;
        synchronized (held.get(SERVER)) { // the server answers nothing meanwhile: the default address is still on its way
            phone.open(AfterSalesApplyRefundActivity.Companion.actionView(phone.app, order, item, 2));
            apply = phone.screen();
            Phone.tap(apply.findViewById(R.id.cl_address)); // to the address list, where this address is picked
            Intent manager = shadowOf(phone.app).getNextStartedActivity();
            assertEquals(AddressManagerActivity.class.getName(), manager.getComponent().getClassName());
            shadowOf(apply).receiveResult(manager, Activity.RESULT_OK, new Intent().putExtra("CONSIGNEE_ADDRESS", picked));
        }
        phone.run();
        assertEquals("88 Tianhe Road", ((TextView) apply.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("QiaoMu", ((TextView) apply.findViewById(R.id.tv_addr_name)).getText().toString());
    }

    @Test
    public void chatWithTheStoresCustomerService() throws Exception { // J074
        Phone phone = open(() -> Skeleton.component().dsNavigator().goToProductDetails(Skeleton.app(), 30001));
        Phone.tap(phone.screen().findViewById(R.id.ll_customer_service));
        phone.run();
        assertTrue(phone.screen() instanceof ChatSmartCusServiceActivity);
        EditText input = find(phone.screen().getWindow().getDecorView());
        Phone.type(input, "Is the tea from this spring?");
        assertTrue(phone.tap("发送"));
        phone.run();
        assertEquals("", input.getText().toString());
        assertTrue(shown(phone).contains("Is the tea from this spring?"));
    }

    @Test
    public void pointsMallHappyBuy() throws Exception { // J075
        Phone phone = home();
        phone.tapRow("商城");
        phone.run();
        tapRow(phone, "乐活美购"); // the mall home's points draws, scrolled to
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof TescoActivity);
        TextView score = phone.screen().findViewById(R.id.tv_score);
        assertEquals("120", score.getText().toString()); // the signed-in seed user's points
        ((RecyclerView) phone.screen().findViewById(R.id.recycler)).scrollToPosition(1); // the draws, under the header
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("Jade bracelet draw", "20积分")));
        phone.tapRow("Jade bracelet draw");
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("20积分", "立即参与")));
        assertTrue(phone.tap("立即参与"));
        phone.run();
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("Jade bracelet", "第3期", "你有120积分，乐购签越多中奖概率越大")));
        Phone.tap(phone.dialog().findViewById(R.id.iv_count_add)); // two draw tickets
        assertTrue(phone.tap("确认兑换"));
        phone.run();
        assertTrue(phone.texts().toString(), phone.texts().contains("确认使用40积分兑换吗？"));
        assertTrue(phone.tap("立即兑换"));
        phone.run();
        // the success screen: drawn in, with a ticket for each of the two places taken (25th and 26th)
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("乐购成功，去获取更多乐购签", "乐购签", "25", "26")));
        phone.screen().finish(); // back from the success screen to the draws
        phone.run();
        phone.tapRow("Jade bracelet draw"); // again, for more points than are left: 5 tickets, 100 of the 80
        phone.run();
        assertTrue(phone.tap("立即参与"));
        phone.run();
        for (int i = 1; i < 5; i++) Phone.tap(phone.dialog().findViewById(R.id.iv_count_add));
        assertTrue(phone.tap("确认兑换"));
        phone.run();
        assertTrue(phone.texts().toString(), phone.tap("立即兑换"));
        phone.run();
        assertTrue(phone.texts().toString(), phone.texts().contains("您的积分不足！！")); // the points held, read again after the first exchange, fall short
        phone.dialog().cancel(); // back, and back from the exchange dialog
        phone.run();
        phone.dialog().cancel();
        phone.run();
        while (!(phone.screen() instanceof TescoActivity)) { // back to the draws
            phone.screen().finish();
            phone.run();
        }
        RecyclerView draws = phone.screen().findViewById(R.id.recycler);
        draws.scrollToPosition(0);
        phone.run();
        assertTrue(phone.tap("参与记录"));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("Jade bracelet draw", "第3期")));
        phone.screen().finish();
        phone.run();
        while (phone.screen().findViewById(R.id.tv_main_tab_mine) == null) { // back to the main screen, whose Mine tab reads the points again
            phone.screen().finish();
            phone.run();
        }
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_mine));
        phone.run();
        List<String> mine = Phone.texts(phone.screen().findViewById(R.id.fl_main_container));
        assertTrue(mine.toString(), mine.containsAll(List.of("80", "积分"))); // 120 less 2 x 20
    }
}
