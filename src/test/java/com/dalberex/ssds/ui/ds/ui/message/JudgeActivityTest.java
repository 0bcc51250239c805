/*
 * Boots an app session against a shared test server and sends app-scheme links to the router with
 * StringMethodKt.protocolGo, using the current screen. After each link it checks which screen, or
 * which main tab, ended up in front. The calls in the first test run in order on one phone, so
 * each step starts from where the last one left off. The audit flag set partway through affects
 * the steps after it.
 */
package com.dalberex.ssds.ui.ds.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bc.ymwh.main.global.StringMethodKt;
import com.bc.ymwh.main.ui.pay.PaymentActivity;
import com.bc.ymwh.main.ui.course.CourseFragment;
import com.bc.ymwh.main.ui.mine.MineFragment;
import com.bc.ymwh.ui.main.MainActivity;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.p.ServerRule;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** How the app-scheme router maps a bc-app-wy://wanyan/<path> link to a screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class JudgeActivityTest {

    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    private static Phone follow(Phone phone, String path) throws InterruptedException {
        // Every path is appended to the same scheme and host before routing, and phone.run() then
        // lets the navigation happen.
        StringMethodKt.protocolGo("bc-app-wy://wanyan" + path, phone.screen());
        return phone.run();
    }

    private static Fragment tab(Phone phone, int position) {
        // A tab counts only if the fragment under its tag exists and is visible. Otherwise null
        // fails the instanceof check.
        Fragment f = ((MainActivity) phone.screen()).getSupportFragmentManager().findFragmentByTag("main_tab_" + position);
        return f != null && f.isVisible() ? f : null;
    }

    @Test
    public void pathsPickTheTabTheLoginOrTheUpdateNoticeAndReviewBuildsSkipVideos() throws Exception {
        // The agreed-protocol setting is preset so the session reaches MainActivity directly.
        Phone phone = Phone.boot(Collections.singletonMap("hadAgreeProtocol", true)).launch().run();

        follow(phone, "/my/self");
        assertTrue(tab(phone, 4) instanceof MineFragment);
        follow(phone, "/course/category?categoryId=7");
        assertTrue(tab(phone, 1) instanceof CourseFragment);

        follow(phone, "/no/such/page");
        assertTrue(phone.screen() instanceof MainActivity);
        // An unknown path stays on MainActivity and shows the upgrade toast.
        assertEquals("请升级到最新版本后使用", ShadowToast.getTextOfLatestToast());

        // the app-store review build (the splash's audit check) leaves the short-video links shut
        SettingsManager.setAuditVer(true);
        follow(phone, "/min/video/index");
        // With the audit flag on, the video link is expected to land on the course tab.
        assertTrue(tab(phone, 1) instanceof CourseFragment);

        // pages of the user's own need a signed-in user: the login screen comes first
        follow(phone, "/my/order");
        assertTrue(phone.screen() instanceof LoginActivity);

        // a pay link that names no type still opens the order's payment
        follow(phone, "/singlepay?orderid=84001");
        // The screen's string is the failure message, so a wrong screen is named in the report.
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof PaymentActivity);
    }

    @Test
    public void anArticleLinkOpensTheAppsOwnPageOnly() throws Exception {
        Phone phone = Phone.boot(Collections.singletonMap("hadAgreeProtocol", true)).launch().run();

        follow(phone, "/article?url=" + Uri.encode("https://pages.example/article.html"));
        // An article URL on another host leaves the user on MainActivity.
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof MainActivity);

        // The server's base URL comes from the ssds.server system property, so this article is on
        // the app's own host.
        follow(phone, "/article?url=" + Uri.encode(System.getProperty("ssds.server") + "res/article74001.html"));
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof WebArticleActivity);
    }
}
