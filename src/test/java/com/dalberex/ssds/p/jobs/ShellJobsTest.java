/*
 * Drives the app shell end to end under Robolectric. Each test boots a Phone with the protocol
 * already agreed, launches it, and calls run() after each tap, deep link, push or IM message so
 * the app can react before the assertions on the foreground screen. The class-wide ServerRule
 * answers the app's requests for every test. Deep links go through StringMethodKt.protocolGo,
 * pushes through JPushReceiver called directly, and intents sent out of the app are collected in
 * phone.outside. The shown helper reads the foreground window's texts, and find searches its view
 * tree.
 */
package com.dalberex.ssds.p.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;
import com.bc.ymwh.main.global.StringMethodKt;
import com.bc.ymwh.ui.main.MainActivity;
import com.dalberex.ssds.ext.jpush.JPushReceiver;
import com.tencent.imsdk.v2.V2TIMManager;
import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.p.R;
import com.dalberex.ssds.p.ServerRule;
import com.dalberex.ssds.ui.ds.ui.message.MessageActivity;
import com.dalberex.ssds.ui.ds.ui.message.OfficialMessageActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.PaiPanCalendarActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.NotificationMessage;

/** App-shell jobs (J003-J007), each run from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured and laid out as a phone does, so what is drawn is what shows
public class ShellJobsTest {

    /**
     * Preference map handed to Phone.boot so the app starts as if the protocol had already been
     * accepted. It is a single immutable entry shared by all tests.
     */
    private static final Map<String, Boolean> AGREED = Collections.singletonMap("hadAgreeProtocol", true);
    /**
     * One server serves the whole class: JUnit starts the class rule before the first test and
     * ends it after the last.
     */
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    /** The texts of the screen itself (a dialog of the screen below may still be up). */
    private static List<String> shown(Phone phone) {
        return Phone.texts(phone.screen().getWindow().getDecorView());
    }

    /**
     * Depth-first, pre-order search starting at v itself. It returns v if v is already a T,
     * otherwise the first match among the children in index order, or null when nothing matches. A
     * view that is not a ViewGroup ends the loop at once.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void j003HomeSignInIconFollowsItsDeepLinkToTheCourse() throws Exception {
        // After launch the home screen is in front, so icon_sign is looked up on it.
        Phone phone = Phone.boot(AGREED).launch().run();
        Phone.tap(phone.screen().findViewById(R.id.icon_sign));
        phone.run();
        // The icon's link leads to the player screen with the course id as a long extra. The
        // default of 0 makes a missing extra fail the equality.
        assertTrue(phone.screen() instanceof AliyunPlayerSkinActivity);
        assertEquals(524525458243317760L, phone.screen().getIntent().getLongExtra("EXTRA_COURSE_ID", 0));
        assertTrue(shown(phone).toString(), shown(phone).contains("Buy this course"));
        // Finishing the player brings the home screen back, so the next deep link is started from
        // MainActivity.
        phone.screen().finish();
        phone.run();
        StringMethodKt.protocolGo("bc-app-wy://wanyan/courseview", phone.screen()); // the older tab set's link: the course tab
        phone.run();
        assertTrue(phone.screen() instanceof MainActivity);
        assertTrue(phone.screen().findViewById(R.id.tv_main_tab_course).isSelected());
        // The course tab's content is the fragment tagged main_tab_1, and Phone.shown must give
        // non-null for its view.
        assertTrue(Phone.shown(((MainActivity) phone.screen()).getSupportFragmentManager().findFragmentByTag("main_tab_1").getView()) != null);
    }

    @Test
    public void j004OpeningTheDailyAlmanacPushShowsTheCalendar() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run();
        NotificationMessage article = new NotificationMessage(); // signed out: an article push opens the article
        article.notificationId = 6;
        // The url is built from the ssds.server property, and the assertion below expects the
        // WebView to have loaded exactly this url.
        article.notificationExtras = "{\"type\":\"300001\",\"id\":1,\"url\":\"" + System.getProperty("ssds.server") + "today_report\"}";
        // The receiver is called directly, first with the arrival and then with the open. Only the
        // following run() lets the started activity come up.
        new JPushReceiver().onNotifyMessageArrived(phone.app, article);
        new JPushReceiver().onNotifyMessageOpened(phone.app, article);
        phone.run();
        assertTrue(phone.screen() instanceof WebArticleActivity);
        assertEquals(System.getProperty("ssds.server") + "today_report", shadowOf(find(phone.screen().getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        // The second push is sent only after signing in, and it is opened without first being
        // announced as arrived.
        phone.signIn();
        NotificationMessage push = new NotificationMessage();
        push.notificationId = 7;
        push.notificationExtras = "{\"type\":\"200028\"}";
        new JPushReceiver().onNotifyMessageOpened(phone.app, push);
        phone.run();
        assertTrue(phone.screen() instanceof PaiPanCalendarActivity);
        // The expected text is today's date in the calendar's pattern, computed from the clock and
        // default locale when the assertion runs.
        assertTrue(shown(phone).toString(), shown(phone).contains(new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date())));
    }

    @Test
    public void j005MessageCentreOpensAnOfficialMessage() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        Phone.tap(phone.screen().findViewById(R.id.iv_message));
        phone.run();
        assertTrue(phone.screen() instanceof MessageActivity);
        assertTrue(shown(phone).toString(), shown(phone).contains("Your account is ready."));
        // tapRow finds the list row by its visible text.
        phone.tapRow("Your account is ready.");
        phone.run();
        assertTrue(phone.screen() instanceof OfficialMessageActivity);
        assertTrue(shown(phone).toString(), shown(phone).contains("Welcome to SSDS"));
        V2TIMManager master = new V2TIMManager(); // another user, signed in to IM on his own phone, writes to this one
        // Logs in as IM user 20001 and sends a message addressed to id 10001.
        master.login("20001", "sig-20001", null);
        master.sendC2CTextMessage("Your chart is ready", "10001", null);
        phone.run(300, 200, 1000);
        // The check uses phone.texts() rather than shown, because the incoming message comes up in
        // a dialog window over the screen.
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.Arrays.asList("Master Wang", "Your chart is ready")));
        V2TIMManager friend = new V2TIMManager(); // and Chen Jie, on hers: named by her nickname too
        friend.login("10002", "sig-10002", null);
        friend.sendC2CTextMessage("See you in class", "10001", null);
        phone.run(300, 200, 1000);
        // Both views are found in the dialog's window. getBottom and getTop are relative to each
        // view's parent, so the comparison holds only while name and text share a parent.
        View name = Phone.find(phone.dialog().getWindow().getDecorView(), "Chen Jie");
        View text = Phone.find(phone.dialog().getWindow().getDecorView(), "See you in class");
        assertTrue(phone.texts().toString(), name.getBottom() <= text.getTop()); // the text under the name, readable
    }

    @Test
    public void j006UpdatePromptDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run();
        // The update dialog is the showing one that contains btUpdate. If several match, the last
        // in ShadowDialog's list wins; if none does, update stays null and the next line throws.
        Dialog update = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btUpdate) != null) {
                update = d;
            }
        }
        List<String> prompt = Phone.texts(update.getWindow().getDecorView());
        // The whole text list is compared as one string, so both the order and the number of texts
        // matter.
        assertEquals("[发现新版本, Faster calendar pages and a new daily fortune card., 立即更新, 以后再说]", prompt.toString());
        // The button is tapped by its label, and Phone.tap must report that the tap happened.
        assertTrue(Phone.tap(Phone.find(update.getWindow().getDecorView(), "立即更新")));
        phone.run();
        // The last intent sent out of the app is taken as the installer's; its MIME type marks an
        // APK.
        Intent install = phone.outside.get(phone.outside.size() - 1);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download lands in the app's external files directory, and a non-zero length shows
        // that bytes were written before the hand-off.
        assertTrue(new java.io.File(phone.app.getExternalFilesDir(null), "baiyibao.apk").length() > 0);
    }

    @Test
    public void j007TodayReportPageTakesItsTitleAndClosesThroughTheJsBridge() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run();
        StringMethodKt.protocolGo("bc-app-wy://wanyan/todayReport?isShowShare=1", phone.screen());
        phone.run();
        WebView web = find(phone.screen().getWindow().getDecorView(), WebView.class);
        // The loaded url ends in a bare '?', so the link's isShowShare parameter is not passed on
        // to the page.
        assertEquals(System.getProperty("ssds.server") + "today_report?", shadowOf(web).getLastLoadedUrl());
        // Methods are called on the object registered under the JavaScript name android, just as
        // the page's script would call them.
        WebArticleActivity.JsBridge js = (WebArticleActivity.JsBridge) shadowOf(web).getJavascriptInterface("android");
        // pageTitle takes a JSON string, and its title field becomes text shown on the screen.
        js.pageTitle("{\"title\":\"Today's fortune\"}");
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("Today's fortune"));
        // Closing through the bridge finishes the page and leaves MainActivity on top.
        js.closeCurrentPage();
        phone.run();
        assertTrue(phone.screen() instanceof MainActivity);
    }

    @Test
    public void j007ALinkToAnotherSiteOpensInTheBrowserAndTheAppsOwnStaysInThePage() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run();
        StringMethodKt.protocolGo("bc-app-wy://wanyan/todayReport?isShowShare=1", phone.screen());
        phone.run();
        WebView web = find(phone.screen().getWindow().getDecorView(), WebView.class);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A link on the server's own address stays in the WebView (false lets it load), while a
        // link to another site is overridden (true).
        assertFalse(client.shouldOverrideUrlLoading(web, System.getProperty("ssds.server") + "today_report?day=2"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://pages.example/news.html"));
        phone.run();
        // The overridden link leaves the app as an intent whose data is the url, and the web page
        // stays in front.
        assertEquals("https://pages.example/news.html", phone.outside.get(phone.outside.size() - 1).getDataString());
        assertTrue(phone.screen() instanceof WebArticleActivity);
    }
}
