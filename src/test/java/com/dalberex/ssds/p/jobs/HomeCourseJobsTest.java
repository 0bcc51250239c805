/*
 * Runs the home-tab and course jobs as Robolectric tests. Each test boots the app afresh through
 * Phone with the same preset flags, signs in where it needs a user, and drives the app by taps,
 * typing, deep links and finger-like swipes, checking the texts the top screen shows. The server
 * rule is built once for the whole class and shared by every test, while the phone field is set
 * anew in each test. After any step that starts work the tests call run, so later reads see the
 * settled screen. Pager pages are reached by tapping a tab and then swiping.
 */
package com.dalberex.ssds.p.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;
import com.bc.ymwh.main.data.KTMainModel;
import com.bc.ymwh.main.global.CallsKt;
import com.bc.ymwh.main.ui.course.LiveLandingActivity;
import com.bc.ymwh.main.ui.course.SpecialCourseListActivity;
import com.bc.ymwh.main.ui.home.HomeOnlineFragment;
import com.bc.ymwh.main.ui.home.contract.HomeOnlinePresenter;
import com.bc.ymwh.main.ui.home.fm.FMListActivity;
import com.bc.ymwh.main.ui.home.goodarticle.GoodArticleActivity;
import com.bc.ymwh.main.ui.order.ConfirmOrderActivity;
import com.bc.ymwh.main.ui.pay.PaymentActivity;
import com.bc.ymwh.main.ui.search.SearchActivity;
import com.bc.ymwh.main.ui.search.SearchResultsActivity;
import com.bc.ymwh.ui.main.MainActivity;
import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.p.R;
import com.dalberex.ssds.p.ServerRule;
import com.dalberex.ssds.ui.ds.ui.course.MyCourseActivity;
import com.dalberex.ssds.ui.ds.ui.course.RecommendCourseActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.order.OrderPaymentActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Home-tab and course jobs (J026-J039), each run from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured and laid out as a phone does, so what is drawn is what shows
public class HomeCourseJobsTest {

    /**
     * Preset flags handed to every boot, so each job starts past the same first-run state; the
     * singleton map cannot be changed by the code it is passed to.
     */
    private static final Map<String, Boolean> AGREED = Collections.singletonMap("hadAgreeProtocol", true);
    /**
     * As a JUnit class rule it wraps the whole class, so one server serves all tests here and
     * whatever they change on it can be seen by later tests in the same run.
     */
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();
    /**
     * Set at the start of each test; JUnit makes a new instance per test, so no phone carries over
     * between jobs.
     */
    private Phone phone;

    /** The texts on the top screen itself (the home page's pop-ups stay up over the main screen). */
    private static List<String> shown(Phone phone) {
        // Only the activity window's decor view is read, so a dialog, which has its own window, is
        // not searched; dialog texts are read through phone.texts() instead, as in the check-in
        // code and balance jobs.
        return Phone.texts(phone.screen().getWindow().getDecorView());
    }

    /** Taps the top screen's view showing this text (its row, when the text itself takes no taps). */
    private static void tap(Phone phone, String text) throws InterruptedException {
        phone.tapRow(text);
        // Lets the tap's work finish before the caller asserts on the screen it leads to.
        phone.run();
    }

    /** Scrolls the screen as a finger does until this view shows. */
    private void scrollTo(View v) throws InterruptedException {
        // The rectangle is the view's own bounds in its coordinates; immediate=true asks the
        // scrolling parents to jump rather than animate.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        // The arguments are passed as the other long-running steps pass theirs, giving the scroll
        // time to settle before texts are read.
        phone.run(300, 200, 3000);
    }

    /** Swipes a pager to a page as a finger does (where a tab's tap has not moved it there), to the frame that ends the scroll. */
    private void swipeTo(ViewPager pager, int page) throws InterruptedException {
        // Up to five swipes, stopping as soon as the pager reports the wanted page; the direction
        // is worked out again on each try, so a swipe past the page is followed by one back.
        for (int tries = 0; pager.getCurrentItem() != page && tries < 5; tries++) {
            Rect r = new Rect();
            pager.getGlobalVisibleRect(r);
            // Moving forward drags from near the right edge to near the left, as a finger turns a
            // page; for example, with bounds 0 to 1080 and target after current, the drag runs
            // from 1070 to 10.
            float from = page > pager.getCurrentItem() ? r.right - 10 : r.left + 10;
            float to = page > pager.getCurrentItem() ? r.left + 10 : r.right - 10;
            // Each event takes the same down time so the pager reads them as one gesture.
            long t = android.os.SystemClock.uptimeMillis();
            View window = pager.getRootView();
            // Events go to the root view so they pass through normal touch dispatch to the pager,
            // as a real touch would.
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from, r.centerY(), 0));
            for (int i = 1; i <= 10; i++) {
                // Ten moves 10 ms apart, each a tenth of the way; in the 1070-to-10 example each
                // step covers 106 pixels, reaching 10 on the tenth move.
                window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, r.centerY(), 0));
            }
            // The up comes 10 ms after the last move, at the drag's end point, so the pager
            // settles on the page it was dragged to.
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, to, r.centerY(), 0));
            phone.run();
        }
        // One more run and a forced computeScroll finish the settle animation before the page is
        // checked; if five swipes did not reach it the assertion fails.
        phone.run();
        pager.computeScroll();
        assertEquals(page, pager.getCurrentItem());
    }

    /**
     * Opens a path of the app's own deep-link scheme from the current screen and returns the phone
     * after it has run, so a test can chain it straight from boot or sign-in.
     */
    private static Phone link(Phone phone, String path) throws InterruptedException {
        CallsKt.protocolGo("bc-app-wy://wanyan/" + path, phone.screen());
        return phone.run();
    }

    @Test
    public void j026BrowseTheHomePage() throws Exception {
        // Boot, launch and sign in with the default account, each step run to completion before
        // the next.
        phone = Phone.boot(AGREED).launch().run().signIn();
        assertTrue(phone.screen() instanceof MainActivity);
        // Brings the good-course card on screen before its texts are read and its rows are tapped.
        scrollTo(phone.screen().findViewById(R.id.view_good_course));
        List<String> home = shown(phone);
        assertTrue(home.toString(), home.contains("Calendar basics") && home.contains("Reading a birth chart"));
        assertTrue(home.toString(), home.contains("¥69") && home.contains("免费") && home.contains("视频"));
        // The card's rows are the item container's children; the second one is the course whose
        // title the player then shows.
        ViewGroup top3 = phone.screen().findViewById(R.id.view_good_course).findViewById(R.id.ll_item_container);
        Phone.tap(top3.getChildAt(1));
        phone.run();
        assertTrue(phone.screen() instanceof AliyunPlayerSkinActivity);
        assertTrue(shown(phone).contains("Reading a birth chart"));
        // the live previews: each with its heat, and the one tapped opens
        phone.screen().finish();
        phone.run();
        scrollTo(phone.screen().findViewById(R.id.home_live_pre));
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Evening questions", "热度230", "Tea and talk", "热度80")));
        // Granted before the tap so the live room opens without a permission prompt in the way.
        org.robolectric.Shadows.shadowOf(phone.app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE); // as the room asks
        phone.tapRow("Tea and talk");
        // The live room takes longer to open than the other screens, so a longer run is used.
        phone.run(4000, 2000, 20000);
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof com.bc.ymwh.main.ui.live.LiveDetailListActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Tea and talk", "Master Li")));
    }

    @Test
    public void j026HomePageLeavesTheBusWhenItsScreenCloses() throws Exception {
        phone = Phone.boot(AGREED).launch().run();
        // The presenter is reached through the fragments of the main screen, since it is the one
        // that registers itself on the bus.
        HomeOnlinePresenter presenter = homeOnline(((FragmentActivity) phone.screen()).getSupportFragmentManager()).getPresenter();
        assertTrue(KTMainModel.Companion.get().getBus().hasRegistered(presenter));
        // Finishing the main screen must unregister it; the run lets the destroy callbacks happen
        // first.
        phone.screen().finish();
        phone.run();
        assertFalse(KTMainModel.Companion.get().getBus().hasRegistered(presenter));
    }

    /**
     * Depth-first search through each fragment and then its child fragments, returning the first
     * match; it returns null when no fragment of that type is attached.
     */
    private static HomeOnlineFragment homeOnline(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            HomeOnlineFragment found = f instanceof HomeOnlineFragment ? (HomeOnlineFragment) f : homeOnline(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void j027TodaysFortuneCard() throws Exception {
        // Chen Jie, whose birth data the server holds (born 1990-02-10 at 04:00), logs in
        phone = Phone.boot(AGREED).launch().run().signIn("13800000002", "5678");
        View card = phone.screen().findViewById(R.id.calendar_fortune);
        // The card's pager is scrolled on screen so both its pages can be read.
        scrollTo(card.findViewById(R.id.viewPager));
        // today's fortune for her birth data, then her chart: the four pillars of 1990-02-10 04:00
        assertTrue(Phone.texts(card).toString(), Phone.texts(card).containsAll(Arrays.asList("Birthday report", "(公历) 1990-02-10 04:00", "Love", "Wealth", "Career")));
        // The tab tap alone may leave the pager where it is, hence the swipe that follows.
        Phone.tap(((TabLayout) phone.screen().findViewById(R.id.mine_fortune_tab)).getTabAt(1).view);
        swipeTo(phone.screen().findViewById(R.id.viewPager), 1);
        // Joining with bars checks the chart's texts in their drawn order as one substring; the
        // chart page puts two spaces between date and time where the first page has one.
        String chart = String.join("|", Phone.texts(card));
        assertTrue(chart, chart.contains("Character analysis|(公历) 1990-02-10  04:00|庚|戊|丙|庚|午|寅|午|寅"));
    }

    @Test
    public void j028OfflineCoursesOnTheHomePage() throws Exception {
        phone = Phone.boot(AGREED).launch().run().signIn();
        // The tab's text is tapped, and the home pager should move to its second page.
        tap(phone, "线下课程");
        ((ViewPager) phone.screen().findViewById(R.id.vp_home)).computeScroll(); // the frame that ends the page's scroll
        assertEquals(1, ((ViewPager) phone.screen().findViewById(R.id.vp_home)).getCurrentItem());
        // enrolled in the first (its class code offered), the second open with its fee and places
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Calendar basics, in person", "上课码",
                "Reading a birth chart, in person", "报名费", "¥99", "当前报名人数：5", "本课程剩余名额：15", "报名")));
        // A count the page must not show, so only the seeded figures for this course appear.
        assertFalse(shown(phone).contains("当前报名人数：12"));
        tap(phone, "上课码");
        assertTrue(phone.texts().toString(), phone.texts().contains("出示二维码图案，用于现场签到"));
        // The check-in dialog's image is read back as a bitmap so its content can be checked, not
        // just its presence.
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) phone.dialog().findViewById(R.id.ivQrCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing decodes the pixels as a QR code; a failed decode throws, and the assertion
        // compares the decoded text.
        assertEquals("USER-10001", new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText()); // the signed-in user's check-in code
    }

    @Test
    public void j029SearchAndKeepTheWordInHistory() throws Exception {
        phone = Phone.boot(AGREED).launch().run();
        // The home page's search field opens the search screen.
        Phone.tap(phone.screen().findViewById(R.id.tv_search));
        phone.run();
        assertTrue(phone.screen() instanceof SearchActivity);
        Activity search = phone.screen();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("birth chart", "basics"))); // the hot words
        // The word is typed into the box inside the search bar, then the bar's search button is
        // tapped.
        Phone.type(search.findViewById(R.id.tv_search_view).findViewById(R.id.et_search), "calendar");
        Phone.tap(search.findViewById(R.id.tv_search));
        phone.run();
        assertTrue(phone.screen() instanceof SearchResultsActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("课程", "Calendar basics", "Master Wang", "¥69", "商城", "Calendar 2025")));
        // A course without the word must not be listed.
        assertFalse(shown(phone).contains("Reading a birth chart"));
        // each kind found by its own words: the live, the goods, the FM programme, the video
        android.widget.EditText box = phone.screen().findViewById(R.id.tv_search_view).findViewById(R.id.et_search);
        Phone.type(box, "tea");
        // On the results screen the search runs again in place from the keyboard's search action,
        // with no new screen.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("直播", "Tea and talk", "短视频", "Morning tea ritual", "商城")));
        Phone.type(box, "Morning");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("短视频", "Morning tea ritual", "FM")));
        // The live matched the earlier word but not this one, so the list was replaced, not added
        // to.
        assertFalse(shown(phone).contains("Tea and talk"));
        phone.screen().finish();
        phone.run();
        // Closing the results returns to the search screen, whose history lists all three words as
        // typed.
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("calendar", "tea", "Morning")));
    }

    @Test
    public void j030CommentOnAnFmProgramme() throws Exception {
        phone = Phone.boot(AGREED).launch().run().signIn();
        scrollTo(phone.screen().findViewById(R.id.view_fm)); // the home page's FM card, with its newest programme
        assertTrue(Phone.texts(phone.screen().findViewById(R.id.view_fm)).contains("Morning breath"));
        // The FM card's title row opens the programme list.
        tap(phone, "FM电台");
        assertTrue(phone.screen() instanceof FMListActivity);
        swipeTo(phone.screen().findViewById(R.id.vp_fm), 1); // to the comments

        // The input strip opens a dialog; the text is typed and sent from the dialog, not the
        // screen.
        Phone.tap(phone.screen().findViewById(R.id.tv_input));
        phone.run();
        Phone.type(phone.dialog().findViewById(R.id.et_input), "Calm and clear");
        Phone.tap(phone.dialog().findViewById(R.id.tv_send));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Calm and clear", "Lin Wei")));
        // Formatted in the device's default time zone, the same as the comment time the app shows.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(shown(phone).toString(), shown(phone).stream().anyMatch(t -> t.startsWith(today))); // written now
    }

    @Test
    public void j031ReadAGoodArticle() throws Exception {
        // Deep link to the article list, no sign-in needed.
        phone = link(Phone.boot(AGREED).launch().run(), "news/list");
        assertTrue(phone.screen() instanceof GoodArticleActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("好文", "The twenty-four solar terms", "15人阅读")));
        tap(phone, "The twenty-four solar terms");
        assertTrue(phone.screen() instanceof WebArticleActivity);
    }

    @Test
    public void j032BrowseASpecialSubjectList() throws Exception {
        phone = Phone.boot(AGREED).launch().run();
        // The first subject card's more link opens that subject's course list.
        View more = phone.screen().findViewById(R.id.special_course_view1).findViewById(R.id.tv_more);
        Phone.tap(more);
        phone.run();
        assertTrue(phone.screen() instanceof SpecialCourseListActivity);
        // the subject's page lists its seeded courses
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Calendar basics", "Master Wang", "10讲",
                "¥99.0", "Reading a birth chart", "Master Li")));
        tap(phone, "Reading a birth chart");
        assertTrue(phone.screen() instanceof AliyunPlayerSkinActivity);
    }

    @Test
    public void j033BrowseTheCourseCatalogue() throws Exception {
        phone = Phone.boot(AGREED).launch().run();
        // The course tab on the main screen's bottom bar.
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_course));
        phone.run();
        List<String> course = shown(phone);
        assertTrue(course.toString(), course.containsAll(Arrays.asList("录播课程", "直播课程", "上新",
                "Basics", "Calendar basics", "¥69")));
        // the live courses, then the newest
        tap(phone, "直播课程");
        // The second page of the course pager holds the live courses, the third the newest.
        swipeTo(phone.screen().findViewById(R.id.vp_course), 1);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Evening questions", "Tea and talk", "直播中", "热度230")));
        tap(phone, "上新");
        swipeTo(phone.screen().findViewById(R.id.vp_course), 2);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Calendar basics", "Master Wang", "¥69")));
    }

    @Test
    public void j034CoursePageAndItsEpisodes() throws Exception {
        // Deep link straight to a course page; this course is free.
        phone = link(Phone.boot(AGREED).launch().run().signIn(), "course/detail?courseId=40002");
        assertTrue(phone.screen() instanceof AliyunPlayerSkinActivity);
        assertTrue(shown(phone).containsAll(Arrays.asList("Reading a birth chart", "Introduction", "Episodes", "Comments")));
        // its introduction, drawn by the web view from the course's text
        assertTrue(org.robolectric.Shadows.shadowOf((android.webkit.WebView) phone.screen().findViewById(R.id.webViewIntro))
                .getLastLoadDataWithBaseURL().data.startsWith("The eight characters, step by step."));
        // A free course shows no buy button.
        assertFalse(shown(phone).contains("Buy this course"));
        // a free course's episodes, the first learnt in full; one tapped plays under its title
        tap(phone, "Episodes");
        swipeTo(phone.screen().findViewById(R.id.view_pager), 1);
        // Each episode row's label carries its free mark and number, while the player below shows
        // the title without the mark.
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("免费1. The four pillars", "已学习100%",
                "免费2. Heavenly stems", "已学习0%", "Master Li   40 learning")));
        tap(phone, "免费2. Heavenly stems");
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Pause", "2. Heavenly stems")));
        tap(phone, "Comments");
        swipeTo(phone.screen().findViewById(R.id.view_pager), 2);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Chen Jie", "Clear steps, and the first reading made sense.")));
        // a course not bought: its free first episode plays, the next goes to the payment
        link(phone, "course/detail?courseId=40001");
        assertTrue(shown(phone).contains("Buy this course"));
        tap(phone, "Episodes");
        swipeTo(phone.screen().findViewById(R.id.view_pager), 1);
        tap(phone, "免费1. What a calendar counts");
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Pause", "1. What a calendar counts")));
        // A paid episode of a course not bought leads to the payment screen, at the course price.
        tap(phone, "2. The sun's year");
        assertTrue(phone.screen() instanceof OrderPaymentActivity);
        assertTrue(shown(phone).toString(), shown(phone).contains("69.0元"));
        // opened at an episode (a live's replay does so): the free one plays under its own title
        phone.open(AliyunPlayerSkinActivity.actionView(phone.screen(), 40001, 45101));
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof AliyunPlayerSkinActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Pause", "1. What a calendar counts")));
    }

    @Test
    public void j035BuyACourse() throws Exception {
        // The course not bought, opened signed in so it can be bought.
        phone = link(Phone.boot(AGREED).launch().run().signIn(), "course/detail?courseId=40001");
        tap(phone, "Buy this course");
        assertTrue(phone.screen() instanceof OrderPaymentActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("69.0元", "确认支付69.0")));
        assertTrue(shown(phone).toString(), shown(phone).contains("暂无可用优惠券")); // the ¥10 coupon 满100元可用 is not for ¥69
        // the coupon chooser says so below its title bar
        phone.tap(R.id.rlChooseCoupon).run();
        Rect bar = new Rect(), note = new Rect();
        phone.view(R.id.appToolbar).getGlobalVisibleRect(bar);
        Phone.find(phone.screen().getWindow().getDecorView(), "暂无可用优惠券").getGlobalVisibleRect(note);
        assertTrue(bar + " " + note, note.top >= bar.bottom);
        // Closing the chooser returns to the payment screen with its three channels.
        phone.screen().finish();
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("余额支付", "微信支付", "支付宝支付")));
        Phone.tap(phone.screen().findViewById(R.id.tvPay));
        phone.run();
        // The first channel asks to confirm in a dialog, whose confirm button is tapped.
        assertTrue(phone.tap("Confirm"));
        phone.run();
        assertEquals("余额支付未完成", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // WeChat Pay hands the order to the WeChat app, which this phone lacks
        tap(phone, "微信支付");
        Phone.tap(phone.screen().findViewById(R.id.tvPay));
        phone.run();
        assertEquals("Please install WeChat first", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The third channel leaves the order unpaid on this phone, and the screen stays.
        tap(phone, "支付宝支付");
        Phone.tap(phone.screen().findViewById(R.id.tvPay));
        phone.run();
        assertTrue(phone.screen() instanceof OrderPaymentActivity); // no payment made
        // Screens are closed one at a time until the player is back on top.
        while (phone.screen() != null && !(phone.screen() instanceof AliyunPlayerSkinActivity)) {
            phone.screen().finish();
            phone.run();
        }
        // back on the course, which the server still holds as not bought
        assertTrue(shown(phone).contains("Buy this course"));
    }

    @Test
    public void j036ApplyOnALiveLandingPage() throws Exception {
        phone = Phone.boot(AGREED).launch().run().signIn();
        // The live landing page is opened directly by its live id.
        phone.open(LiveLandingActivity.Companion.actionView(phone.screen(), 50001L));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("直播详情", "在线咨询")));
        phone.view(R.id.appToolbarFunc); // the share button
        // The details come from the server's embedded live page, loaded into the web view with
        // this live's id.
        assertTrue(org.robolectric.Shadows.shadowOf((android.webkit.WebView) phone.screen().findViewById(R.id.webProductDetails)).getLastLoadedUrl().contains("/app-embed/live/detail?liveId=50001"));
        tap(phone, "立即报名");
        assertTrue(phone.screen() instanceof ConfirmOrderActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("确认订单", "Evening questions", "¥29.0", "提交订单")));
        // Submitting the order opens the payment screen, whose options are checked next.
        tap(phone, "提交订单");
        // the ticket kept unpaid at the live's price, paid on each channel the pay option offers
        Activity pay = phone.screen();
        assertTrue(pay instanceof PaymentActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("¥29.0", "WeChat Pay", "Alipay", "Balance")));
        tap(phone, "Balance");
        Phone.tap(pay.findViewById(R.id.tv_pay));
        phone.run();
        assertTrue(phone.texts().toString(), phone.texts().contains("余额不足")); // 29.0 above the user's 12.5
        // The dialog's dismiss button closes it, leaving the payment screen to try the next
        // channel.
        assertTrue(phone.tap("算了"));
        tap(phone, "WeChat Pay");
        Phone.tap(pay.findViewById(R.id.tv_pay));
        phone.run();
        // back from the payment app: the screen asks the server and finds the ticket unpaid
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(pay);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(pay);
        // The server check takes longer than a plain tap, so a longer run is used.
        phone.run(7000, 1500, 20000);
        assertEquals("Payment not finished", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // An unpaid ticket keeps the payment screen open for another try.
        assertTrue(phone.screen() == pay && !pay.isFinishing());
    }

    @Test
    public void j037LegacyCourseHome() throws Exception {
        // The deep link's course path opens the older course home screen.
        phone = link(Phone.boot(AGREED).launch().run(), "course");
        assertTrue(phone.screen() instanceof RecommendCourseActivity);
        assertTrue(shown(phone).containsAll(Arrays.asList("Course series", "Calendar basics", "¥69", "Reading a birth chart")));
        tap(phone, "Reading a birth chart");
        assertTrue(phone.screen() instanceof AliyunPlayerSkinActivity);
    }

    @Test
    public void j038MyPurchasedCourses() throws Exception {
        // Signed in, since the list is the user's own purchases.
        phone = link(Phone.boot(AGREED).launch().run().signIn(), "my/course");
        assertTrue(phone.screen() instanceof MyCourseActivity);
        // the one course the user bought, not the others
        List<String> mine = shown(phone);
        assertTrue(mine.toString(), mine.containsAll(Arrays.asList("My courses", "Feng shui at home", "Master Wang", "3讲", "28人学习")));
        // Neither the courses not bought nor the empty-list text may show.
        assertFalse(mine.toString(), mine.contains("Calendar basics") || mine.contains("Reading a birth chart") || mine.contains("暂无课程"));
        // its page, bought: its episodes play
        tap(phone, "Feng shui at home");
        assertTrue(phone.screen() instanceof AliyunPlayerSkinActivity);
        assertFalse(shown(phone).contains("Buy this course"));
        tap(phone, "Episodes");
        swipeTo(phone.screen().findViewById(R.id.view_pager), 1);
        // A bought course's second episode plays, where for a course not bought it would go to
        // payment.
        tap(phone, "2. Light and air");
        assertTrue(shown(phone).toString(), shown(phone).containsAll(Arrays.asList("Pause", "2. Light and air")));
    }

    @Test
    public void j039MyLearning() throws Exception {
        phone = Phone.boot(AGREED).launch().run().signIn();
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_learning));
        phone.run();
        // the user's learning records: 120 minutes on four days, two courses (progress over all their episodes), one live
        List<String> learning = shown(phone);
        // The learning stats and the course rows, each with its progress percentage.
        assertTrue(learning.toString(), learning.containsAll(Arrays.asList("4天", "2.0小时", "2门", "我的课程", "我的直播",
                "Reading a birth chart", "16%", "Feng shui at home")));
        assertFalse(learning.contains("Calendar basics") || learning.contains("暂无学习记录"));
        // The second course's row is scrolled into view so its percentage can be read.
        scrollTo((View) Phone.find(phone.screen().getWindow().getDecorView(), "Feng shui at home").getParent());
        assertTrue(shown(phone).toString(), shown(phone).contains("53%"));
        Phone.tap(((TabLayout) phone.screen().findViewById(R.id.learning_tab)).getTabAt(1).view); // the tab 我的直播
        // The live records are on the learning pager's second page; only the live the user
        // attended is listed.
        swipeTo(phone.screen().findViewById(R.id.vp_learning), 1);
        assertTrue(shown(phone).toString(), shown(phone).contains("Evening questions"));
        assertFalse(shown(phone).contains("Tea and talk"));
        // a course's record deleted: the list read again no longer holds it
        Phone.tap(((TabLayout) phone.screen().findViewById(R.id.learning_tab)).getTabAt(0).view); // the tab 我的课程
        swipeTo(phone.screen().findViewById(R.id.vp_learning), 0);
        java.util.ArrayList<View> titles = new java.util.ArrayList<>();
        // Collects every view whose text contains the title, so the row can be scrolled back into
        // view.
        phone.screen().getWindow().getDecorView().findViewsWithText(titles, "Reading a birth chart", View.FIND_VIEWS_WITH_TEXT);
        scrollTo(titles.get(0)); // back up to its row
        // Starting from the title's parent, the code climbs until it reaches the view that holds
        // the delete button, which marks the row.
        View row = (View) Phone.find(phone.screen().getWindow().getDecorView(), "Reading a birth chart").getParent();
        while (row.findViewById(R.id.rlDelete) == null) row = (View) row.getParent();
        Phone.tap(row.findViewById(R.id.rlDelete));
        phone.run();
        // The confirm dialog's button deletes the record; the list then read again no longer holds
        // that course.
        assertTrue(phone.tap("确认"));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("Feng shui at home") && !shown(phone).contains("Reading a birth chart"));
    }
}
