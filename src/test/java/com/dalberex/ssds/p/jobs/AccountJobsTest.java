/*
 * Robolectric tests that drive the app through its own screens, as a user would, to check account
 * and profile behaviour: logging in, registering, recovering a password, binding and merging
 * accounts, the profile, check-in points, coupons, collections, recharge, invite posters, the
 * birth chart card, WeChat login, QR scanning and real-name verification. Each test starts with
 * Phone.boot(AGREED).launch().run(), often followed by signIn, and calls run after every tap so
 * the main looper settles before anything is asserted. The small helpers find views on the top
 * screen, on the Mine fragment or in dialogs, and send taps, touches and typing. Results are
 * checked on screen, in toasts, and through SettingsManager, AccountCache and the app's models.
 * One ServerRule serves the whole class.
 */
package com.dalberex.ssds.p.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bc.ymwh.ui.main.MainActivity;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.p.R;
import com.dalberex.ssds.p.ServerRule;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.bc.ymwh.main.data.KTMainModel;
import com.bc.ymwh.main.ui.mine.SafetyVerifyActivity;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.ui.home.BirthdayActivity;
import com.dalberex.ssds.ui.ds.ui.mine.ForgetPasswordActivity;
import com.dalberex.ssds.ui.ds.ui.mine.SignActivity;
import com.dalberex.ssds.ui.ds.ui.partner.generate.GeneratePosterActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.mine.SettingActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerFillCodeActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/** Account and profile jobs (J008-J025), each run from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured and laid out as a phone does, so what is drawn is what shows
public class AccountJobsTest {

    /**
     * Preset values handed to every Phone.boot in this class. As a singleton map it can't be
     * changed by a test.
     */
    private static final Map<String, Boolean> AGREED = Collections.singletonMap("hadAgreeProtocol", true);
    /**
     * As a JUnit class rule, this one ServerRule is set up before the first test and closed after
     * the last, so every test here shares the same instance.
     */
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    /** Signed in, on the Mine tab. */
    private static Phone onMineTab() throws Exception {
        // The order matters: boot builds the app with the preset, launch starts it, and run lets
        // the main looper settle so the main screen exists before signIn acts on it.
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        // The tab button belongs to MainActivity itself, so it is looked up on the screen rather
        // than inside a fragment.
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_mine));
        // Because this returns after run, the Mine fragment has been shown and laid out by the
        // time callers look inside it with mine.
        return phone.run();
    }

    /** The Mine tab's view with this id (the other tabs' views share some ids). */
    private static View mine(Phone phone, int id) {
        // Searching inside the fragment's own view keeps a repeated id from resolving to another
        // tab's view. If no fragment carries this tag, findFragmentByTag gives null and getView
        // throws.
        return ((MainActivity) phone.screen()).getSupportFragmentManager().findFragmentByTag("main_tab_4")
                .getView().findViewById(id);
    }

    /** The texts on the screen on top (a dialog left over on the main screen aside). */
    private static java.util.List<String> shown(Phone phone) {
        // Only the top activity's own window is walked. Dialogs and popups have windows of their
        // own, so their texts are not part of this list.
        return Phone.texts(phone.screen().getWindow().getDecorView());
    }

    /**
     * Taps the first shown TextView whose whole text equals text. The search is breadth first from
     * the top activity's decor view, so a match nearer the root wins over a deeper one.
     */
    private static void tapOnScreen(Phone phone, String text) {
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(phone.screen().getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            // isShown is false when the view or any ancestor is hidden or detached, so hidden
            // copies of the same word are skipped. equals needs the whole text to match, not just
            // a part of it.
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
                Phone.tap(v);
                return;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        // The failure message names the text sought and the texts that did show.
        throw new AssertionError("no " + text + " on " + shown(phone));
    }

    /** True when v shows once scrolled to, as Phone.shown finds it (a card's page beside the one on show does not). */
    private static boolean shows(View v) {
        // Turns Phone.shown's AssertionError into false, so this can be used as a stream filter.
        // Any other exception still propagates.
        try {
            Phone.shown(v);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /**
     * Gives v and all its descendants in depth-first pre-order, each view before its children. A
     * view that is not a group gives a one-element list.
     */
    private static java.util.List<View> allViews(View v) {
        java.util.List<View> out = new java.util.ArrayList<>(java.util.Collections.singletonList(v));
        // Putting the instanceof test in the loop condition ends the loop right away for a view
        // that is not a group.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(allViews(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** A finger's tap on v (a list's row or a grid's cell): down and up at its centre, on its window. */
    private static void touch(View v) {
        // Phone.shown runs first so the test fails before any event is sent to a view that isn't
        // on show.
        Phone.shown(v);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre in window coordinates. For example, a view at (100, 200) that is 80 wide and
        // 40 high gets x = 100 + 40 = 140 and y = 200 + 20 = 220.
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // The events go to the root view, not to v, so normal hit-testing routes them. A list
        // row's click then reaches the list's own item handling, as a real finger's would.
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The up shares the down's down-time and comes 50 ms later at the same point, which makes
        // one short tap rather than a long press.
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the click work that View posts after ACTION_UP, so callers
        // can assert straight away.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        // The lookup uses the activity passed in, so typing still reaches that screen even when
        // another screen is on top.
        Phone.type(a.findViewById(id), text);
    }

    /** Logs in with a phone number and SMS code through the login screen, as a user does; gives that screen. */
    private static Activity logIn(Phone phone, String number, String code) throws Exception {
        // The login screen is opened, the phone sign-in path is picked, and the number and code
        // are typed before the button is tapped. The screen is captured before the tap, so callers
        // can check it is finishing afterwards.
        phone.open(Skeleton.component().dsNavigator().goToLogin());
        toPhoneLogIn(phone);
        Activity login = phone.screen();
        type(login, R.id.et_phone, number);
        type(login, R.id.et_verification_code, code);
        Phone.tap(login.findViewById(R.id.tv_phone_login));
        phone.run();
        return login;
    }

    /** On the login screen: ticks the agreement and picks log-in by phone. */
    private static void toPhoneLogIn(Phone phone) throws Exception {
        // run comes first so a screen opened just before has been created and resumed before its
        // views are read.
        phone.run();
        // The agreement box is ticked before a login method is chosen, in the order a user takes.
        Phone.tap(phone.screen().findViewById(R.id.cb_guide_agree));
        phone.tapRow("Sign in with phone number");
        phone.run();
    }

    /** On the phone log-in: picks log-in by password and signs in. */
    private static void logInWithPassword(Phone phone, String number, String password) throws Exception {
        // Expects to start on the phone sign-in screen that toPhoneLogIn leaves. Each field is
        // looked up on the screen on top after the switch.
        phone.tapRow("Sign in with password");
        phone.run();
        type(phone.screen(), R.id.et_phone, number);
        type(phone.screen(), R.id.et_pwd, password);
        phone.tapRow("Sign in");
        phone.run();
    }

    @Test
    public void logInWithPasswordAfterPickingTheAreaCode() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run();
        phone.open(Skeleton.component().dsNavigator().goToLogin());
        toPhoneLogIn(phone);
        // The "+86" row opens the area list.
        phone.tapRow("+86");
        phone.run();
        android.widget.ListView areas = phone.screen().findViewById(R.id.lv_area);
        // The message prints the list's texts if any expected name or code is missing.
        assertTrue(Phone.texts(areas).toString(), Phone.texts(areas).containsAll(java.util.Arrays.asList("美国", "+1", "中国香港", "+852")));
        // Uses touch rather than Phone.tap because a ListView row's click is delivered through the
        // list's item handling.
        touch(Phone.find(areas, "中国香港"));
        phone.run();
        // After the pick, the chosen code shows on the login screen.
        assertTrue(shown(phone).toString(), shown(phone).contains("+852"));
        logInWithPassword(phone, Phone.SEED_PHONE, "123456");
        // Signing in with SEED_PHONE and this password must store the same account id that signIn
        // gives in logInWithPhoneAndSmsCode.
        assertEquals(10001L, SettingsManager.getAccountId());
        assertTrue(phone.screen() instanceof MainActivity);
    }

    @Test
    public void logInWithPhoneAndSmsCode() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        assertEquals(10001L, SettingsManager.getAccountId());
    }

    @Test
    public void registerANewPhoneWithAnSmsCode() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run();
        // A number different from the seed's, with its code. The server is expected to register it
        // as a new account.
        Activity login = logIn(phone, "13800000099", "4321");
        // The message shows the latest toast and how many toasts were shown, so a miss is easy to
        // read.
        assertTrue(ShadowToast.getTextOfLatestToast() + ShadowToast.shownToastCount(), ShadowToast.showedToast("注册成功"));
        assertTrue(login.isFinishing());
        long id = SettingsManager.getAccountId();
        // The new id must differ both from the seeded account's id and from 0.
        assertFalse(id == 10001L || id == 0L);
        // Reading the account back through DsModel confirms the server holds the new number.
        assertEquals("13800000099", DsModel.model().refreshAccount(id).phone);
    }

    @Test
    public void logInOnAPhoneBoundElsewhereAsksTheSecurityQuestions() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run();
        logIn(phone, "13800000004", "1357");
        // All dialog texts are joined with no separator and matched as one string. Each .* leaves
        // room for text between or after the expected parts.
        String asked = String.join("", phone.texts());
        assertTrue(asked, asked.matches("不是我的账号是我的账号姓名：Wang Fang手机号：.*13800000004该账号在新设备请求登录.*"));
        // No token is stored yet: the login waits on the security check.
        assertEquals("", SettingsManager.getToken());
        assertTrue(phone.tap("是我的账号"));
        phone.run();
        Activity verify = phone.screen();
        assertTrue(verify instanceof SafetyVerifyActivity);
        ViewGroup rows = verify.findViewById(R.id.ll_topic);
        // An exact list in screen order: the question, three answers, then the submit button.
        assertEquals("[该账号最近一次登录使用的手机是？, 华为 Mate 40, 小米 11, iPhone 12, 提交验证]", shown(phone).toString());
        View submit = verify.findViewById(R.id.tv_submit_verify);
        // Submit stays disabled until an answer is picked, which the next two assertions show.
        assertFalse(submit.isEnabled());
        phone.tapRow("小米 11");
        assertTrue(submit.isEnabled());
        phone.tapRow("提交验证");
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("恭喜您！验证成功"));
    }

    @Test
    public void recoverPasswordThenLogInWithTheNewOne() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run();
        phone.open(Skeleton.component().dsNavigator().goToLogin());
        toPhoneLogIn(phone);
        Activity login = phone.screen();
        phone.tapRow("Sign in with password");
        phone.run();
        // The number is typed on the login screen before leaving it. The recovery screen then gets
        // only the code and the new password, typed twice.
        type(login, R.id.et_phone, "13800000002");
        phone.tapRow("Forgot password?");
        phone.run();
        Activity forget = phone.screen();
        assertTrue(forget instanceof ForgetPasswordActivity);
        type(forget, R.id.et_verification_code, "5678");
        type(forget, R.id.et_pwd, "newpass1");
        type(forget, R.id.et_re_pwd, "newpass1");
        phone.tapRow("Confirm");
        phone.run();
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
        // the system asks for storage and the user allows it (0 is granted): a new login screen
        org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = org.robolectric.Shadows.shadowOf(forget).getLastRequestedPermission();
        // A fresh int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission asked for is answered as granted.
        forget.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        phone.run();
        assertTrue(phone.screen() instanceof LoginActivity);
        toPhoneLogIn(phone);
        // Signing in with the new password leads to that number's account id, which shows the
        // recovery took effect.
        logInWithPassword(phone, "13800000002", "newpass1");
        assertEquals(10002L, SettingsManager.getAccountId());
    }

    @Test
    public void aRecoveredPasswordGoesInTheRequestBodyNotTheAddress() throws Exception {
        // Booting first makes Skeleton.component() ready for the base URL below.
        Phone.boot(AGREED).launch().run();
        java.util.List<okhttp3.Request> sent = new java.util.ArrayList<>();
        // An application interceptor records each request and then passes it on unchanged.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        }).build();
        // Uses the app's own Retrofit helper, base URL and Gson, with the recording client, so the
        // requests match those the app builds from DsApi.
        com.dalberex.ssds.ui.ds.data.api.DsApi api = com.dalberex.ssds.common.data.api.Api.Helper.createRetrofit(client,
                Skeleton.component().appNavigator().getNewAPPBASEURL(), com.dalberex.ssds.common.data.api.Api.Helper.createGson())
                .build().create(com.dalberex.ssds.ui.ds.data.api.DsApi.class);
        // Both recovery endpoints are called, so each is checked on its own request.
        api.getBackForgetPassword("13800000002", com.dalberex.ssds.ui.ds.util.MD5Util.MD5Encode("newpass2", ""), "5678", "86");
        String kept = com.dalberex.ssds.ui.ds.util.MD5Util.MD5Encode("newpass3", "");
        api.accountApiForgetPassword("13800000002", kept, "5678", "86");
        // Exactly one request per call. Both calls have returned by this point because they run
        // synchronously.
        assertEquals(2, sent.size());
        // queryParameter gives null when the URL has no such parameter. The URL is printed if it
        // does have one.
        for (okhttp3.Request r : sent) assertNull(r.url().toString(), r.url().queryParameter("pwd"));
        // Signing in with the hash sent by the second call proves the server read the password
        // from the body.
        assertEquals("13800000002", api.loginPwd("86", "13800000002", kept).data.phone);
    }

    @Test
    public void boundPhonesAndWechatListWhatTheAccountHolds() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(Skeleton.component().dsNavigator().gotoSetting());
        phone.run();
        phone.tapRow("Bound phone");
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("86-13800000001"));
        phone.tap(R.id.tv_add_bind); // a second phone, which no account holds
        phone.run();
        Activity bind = phone.screen();
        type(bind, R.id.et_phone, "13655550001");
        // The code button is tapped before the code is typed, in the user's order. The same order
        // is used on the merge screen.
        Phone.tap(bind.findViewById(R.id.tv_verification_code));
        type(bind, R.id.et_verification_code, "2580");
        Phone.tap(bind.findViewById(R.id.tv_merge));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("恭喜您！绑定成功"));
        // Going back from the success screen returns to the bound-phone list, which now shows both
        // numbers.
        phone.tapRow("返回");
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(java.util.Arrays.asList("86-13800000001", "86-13655550001")));
        // Finishing the top screen goes back to settings, where the next row is tapped.
        phone.screen().finish();
        phone.run();
        phone.tapRow("Bound WeChat");
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(java.util.Arrays.asList("林伟", "解绑")));
        phone.tapRow("解绑");
        phone.run(300, 200, 2000);
        // phone.tap's boolean says whether the text was found. The message prints the texts that
        // were there.
        assertTrue(phone.texts().toString(), phone.tap("Confirm"));
        phone.run();
        phone.screen().finish();
        phone.run();
        phone.tapRow("Bound WeChat"); // opened again: the WeChat unbound stays gone
        phone.run();
        assertFalse(shown(phone).toString(), shown(phone).contains("林伟"));
        phone.screen().finish();
        phone.run();
        phone.tapRow("Merge accounts"); // with the account that holds 13800000004: its code is asked
        phone.run();
        Activity merge = phone.screen();
        type(merge, R.id.et_phone, "13800000004");
        Phone.tap(merge.findViewById(R.id.tv_verification_code));
        type(merge, R.id.et_verification_code, "0000");
        Phone.tap(merge.findViewById(R.id.tv_merge));
        // A wrong code gives a toast and keeps the same merge screen on top, which the identity
        // check on the next line proves.
        phone.run();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.screen() == merge);
        type(merge, R.id.et_verification_code, "1357");
        Phone.tap(merge.findViewById(R.id.tv_merge));
        phone.run();
        // Both accounts' name and number are shown before the merge is confirmed.
        assertTrue(shown(phone).toString(), shown(phone).containsAll(java.util.Arrays.asList(
                "本账号信息", "Lin Wei", "13800000001", "被合并账号信息", "Wang Fang", "13800000004")));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60)); // the countdown
        phone.tapRow("确认合并");
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("恭喜您！合并成功"));
        phone.tapRow("返回"); // signed out: signed in again, the merged account's phone is this one's
        phone.run();
        phone.signIn();
        phone.open(Skeleton.component().dsNavigator().gotoSetting());
        phone.run();
        phone.tapRow("Bound phone");
        phone.run();
        // After signing in again, the number taken over by the merge is now listed under this
        // account.
        assertTrue(shown(phone).toString(), shown(phone).contains("86-13800000004"));
    }

    @Test
    public void signOutFromSettings() throws Exception {
        Phone phone = onMineTab();
        Phone.tap(mine(phone, R.id.icon_setting));
        phone.run();
        assertTrue(phone.screen() instanceof SettingActivity);
        // The language screen is opened from settings and the Chinese button is tapped on it.
        phone.tapRow("Language"); // 简体中文: the app's words in Chinese
        phone.run();
        phone.tap(R.id.btn_language_cn);
        phone.run();
        // Opening another tab checks that the main screen's words changed too, not only the
        // settings screen's.
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_home)); // the main screen too
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("生日报告"));
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_mine));
        phone.run();
        Phone.tap(mine(phone, R.id.icon_setting));
        phone.run();
        assertTrue(phone.screen() instanceof SettingActivity);
        // The row is found by its Chinese label, which shows the setting lasted after settings
        // were reopened.
        phone.tapRow("退出登录");
        phone.run();
        assertTrue(phone.texts().toString(), phone.texts().contains("确定退出登录吗？"));
        assertTrue(phone.tap("确认"));
        phone.run();
        assertTrue(phone.screen() instanceof MainActivity);
        // Signing out clears both the stored token and the cached account.
        assertEquals("", SettingsManager.getToken());
        assertNull(AccountCache.getInstance().getAccount());
    }

    @Test
    public void editTheProfileWithBirthdayAndBirthplace() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(Skeleton.component().userNavigator().gotoUserInfo());
        phone.run();
        Activity info = phone.screen();
        type(info, R.id.etName, "Lin Wei");
        Phone.tap(info.findViewById(R.id.rlBirthday));
        // Both pickers are confirmed without turning a wheel, so each keeps the value it opened
        // on.
        phone.run(300, 200, 2000);
        tapOnScreen(phone, "确定");
        Phone.tap(info.findViewById(R.id.rlBirthplace));
        phone.run(300, 200, 2000);
        tapOnScreen(phone, "确定");
        // The birthplace is checked on screen before saving. The same text must then come back
        // from the server.
        assertEquals("北京北京市", ((TextView) info.findViewById(R.id.tvBirthplace)).getText().toString());
        Phone.tap(info.findViewById(R.id.btnConfirm));
        phone.run();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
        // Reads the saved profile back from UserModel for this account id.
        com.dalberex.ssds.skeleton.account.Account kept = com.dalberex.ssds.ui.user.UserModel.model().getLoginInfoById(10001L);
        assertEquals("Lin Wei", kept.name);
        assertEquals("北京北京市", kept.birthAddress);
        // birthDate holds milliseconds. It is formatted as yyyy-MM-dd, the form the profile screen
        // shows, so the check doesn't depend on which date the picker opened on.
        String birthday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(kept.birthDate));
        phone.open(Skeleton.component().userNavigator().gotoUserInfo()); // opened again: the birthday entered shows
        phone.run();
        assertEquals(birthday, ((TextView) Phone.shown(phone.screen().findViewById(R.id.tvBirthday))).getText().toString());
    }

    @Test
    public void enterTheInvitersPhoneShowsTheInviterOnTheProfile() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn("13800000003", "2468"); // Zhao Min: Lin Wei, her inviter, is kept
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_mine));
        phone.run();
        assertEquals("推荐人：Lin Wei", ((TextView) Phone.shown(mine(phone, R.id.tv_invite_user_phone))).getText().toString());
        // Tapping the inviter line keeps MainActivity on top. The message prints whichever screen
        // is there.
        Phone.tap(mine(phone, R.id.tv_invite_user_phone));
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof MainActivity);
        phone.open(Skeleton.component().dsNavigator().gotoSetting()); // signed out, and in as Lin Wei, who has none
        phone.run();
        phone.tapRow("Sign out");
        phone.run();
        assertTrue(phone.tap("Confirm"));
        phone.run();
        phone.signIn();
        phone.open(Skeleton.component().userNavigator().gotoUserInfo());
        phone.run();
        Activity info = phone.screen();
        View row = info.findViewById(R.id.llUserId);
        ((android.widget.ScrollView) row.getParent().getParent()).scrollTo(0, row.getTop());
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("暂无推荐人 | 填写推荐人"));
        Phone.tap(info.findViewById(R.id.tvUserId));
        phone.run();
        Activity fill = phone.screen();
        assertTrue(fill instanceof PartnerFillCodeActivity);
        // An inviter is entered by phone number on the fill-code screen.
        type(fill, R.id.etCode, "13800000002");
        phone.tapRow("Confirm");
        phone.run();
        // Confirm returns to the same profile screen instance, not a new one.
        assertTrue(phone.screen() == info);
        // Joining with "|" means the label and the number with its id must be neighbouring texts.
        assertTrue(shown(phone).toString(), String.join("|", shown(phone)).contains("Inviter|13800000002(10002)"));
        info.finish();
        phone.run();
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_mine));
        phone.run();
        // The Mine tab now names the new inviter, so the change reached the tab as well as the
        // profile.
        assertEquals("推荐人：Chen Jie", ((TextView) Phone.shown(mine(phone, R.id.tv_invite_user_phone))).getText().toString());
    }

    @Test
    public void contactServiceListsTheServiceNumbers() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        phone.open(Skeleton.component().dsNavigator().gotoContactService());
        phone.run();
        // All three contact lines must be shown together.
        assertTrue(shown(phone).toString(), shown(phone).containsAll(java.util.Arrays.asList(
                "客服微信：ssds_service", "客服电话：400-820-8820", "售后电话：010-6552-3300")));
    }

    @Test
    public void checkInGivesItsAwardToThePointsAndTheRecords() throws Exception {
        Phone phone = onMineTab();
        Phone.tap(mine(phone, R.id.icon_sign));
        phone.run();
        Activity sign = phone.screen();
        assertTrue(sign instanceof SignActivity);
        // Before check-in the balance reads 120.
        assertTrue(shown(phone).toString(), shown(phone).containsAll(java.util.Arrays.asList("120", "签到", "2025兑换券", "100 points", "Exchange")));
        Phone.tap(sign.findViewById(R.id.tvSign));
        phone.run();
        java.util.List<String> dialogs = new java.util.ArrayList<>();
        // Dialogs have windows of their own, so ShadowDialog's list is read. Only those still
        // showing count.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) dialogs.addAll(Phone.texts(d.getWindow().getDecorView()));
        }
        assertTrue(dialogs.toString(), dialogs.contains("You got 10 points"));
        // 120 + 10 from the check-in gives 130.
        assertEquals("130", ((TextView) sign.findViewById(R.id.tv_integral)).getText().toString());
        assertEquals("已签到", ((TextView) sign.findViewById(R.id.tvSign)).getText().toString());
        phone.tapRow("积分明细");
        phone.run();
        // Today's date comes from the device clock. The newest record must carry it and come
        // before the older check-in record.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(shown(phone).toString(), String.join("|", shown(phone)).contains("Daily check-in|" + today + "|+10|Daily check-in|2025-12-17|+10"));
        // 100 of the 130 points exchanged for the coupon: the points lowered, the coupon held
        phone.screen().finish();
        phone.run();
        phone.tapRow("Exchange");
        phone.run();
        phone.tap(R.id.tvPositive);
        phone.run();
        // 130 - 100 for the coupon leaves 30, shown on the sign screen that is still in the back
        // stack.
        assertEquals("30", ((TextView) sign.findViewById(R.id.tv_integral)).getText().toString());
        phone.tap(R.id.tvGotIt);
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("2025兑换券"));
        // a second exchange is more than is left
        phone.screen().finish();
        phone.run();
        phone.tapRow("Exchange");
        phone.run();
        phone.tap(R.id.tvPositive);
        phone.run();
        // 30 is less than the coupon's 100 points, so the server refuses and the balance stays 30.
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertEquals("30", ((TextView) sign.findViewById(R.id.tv_integral)).getText().toString());
    }

    @Test
    public void myCouponsListTheSeededOnesAndRedeemACode() throws Exception {
        Phone phone = onMineTab();
        // Read from the Mine fragment before anything changes.
        assertEquals("1", ((TextView) mine(phone, R.id.tv_coupons)).getText().toString()); // the seed's coupon held
        phone.tapRow("优惠券"); // the Mine header's coupons
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("新人专享券"));
        assertFalse(shown(phone).contains("2025兑换券"));
        // Three codes are tried in turn: an unknown one, one already held, and one that succeeds.
        Phone.type(phone.screen().findViewById(R.id.et_exchange), "NOSUCHCODE");
        phone.tapRow("兑换");
        phone.run();
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        Phone.type(phone.screen().findViewById(R.id.et_exchange), "WELCOME10"); // held already
        phone.tapRow("兑换");
        phone.run();
        assertEquals("兑换码已被使用", ShadowToast.getTextOfLatestToast());
        Phone.type(phone.screen().findViewById(R.id.et_exchange), "SSDS2025");
        phone.tapRow("兑换");
        phone.run();
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        androidx.recyclerview.widget.RecyclerView list = phone.screen().findViewById(R.id.recycler);
        // RecyclerView only lays out rows near what is shown, so the list is scrolled to its last
        // item before the newly added coupon is looked for.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("2025兑换券"));
        phone.tapRow("查看已过期的券"); // the list's foot: the expired ones, the seed's only
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("春节专享券"));
        // The expired list holds neither of the current coupons.
        assertFalse(shown(phone).contains("新人专享券") || shown(phone).contains("2025兑换券"));
        phone.tapRow("春节专享券");
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("已过期"));
        // Two finishes close the expired coupon's detail and then the expired list, leaving the
        // coupon list on top.
        phone.screen().finish();
        phone.run();
        phone.screen().finish();
        phone.run();
        // a mall coupon used: the mall
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof com.dalberex.ssds.ui.ds.ui.order.MyCouponActivity);
        // list still refers to this coupon screen's RecyclerView. Scrolling it back to the top
        // brings the first coupon's use button on show.
        list.scrollToPosition(0);
        phone.run();
        phone.tapRow("立即使用");
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof com.dalberex.ssds.ui.ds.ui.market.MarketHomeActivity);
        phone.screen().finish();
        phone.run();
        phone.screen().finish();
        phone.run();
        // 1 held + 1 redeemed gives 2.
        assertEquals("2", ((TextView) mine(phone, R.id.tv_coupons)).getText().toString());
        // J022: the welcome coupon given to a friend from its details, by the panel's in-app button and the friend's phone
        phone.tapRow("优惠券");
        phone.run();
        phone.tapRow("新人专享券");
        phone.run();
        phone.tapRow("Give to a friend");
        phone.run();
        // The share panel is a PopupWindow, not part of the activity's window, so its content view
        // is searched directly.
        Phone.tap(Phone.find(org.robolectric.Shadows.shadowOf(phone.app).getLatestPopupWindow().getContentView(), "Send in app"));
        phone.run();
        Phone.type(phone.view(R.id.et_phone), "13900000099"); // nobody's number
        phone.tap(R.id.tv_confirm);
        phone.run();
        assertEquals("该手机号未注册，无法赠送", ShadowToast.getTextOfLatestToast());
        Phone.type(phone.view(R.id.et_phone), "13800000002"); // Chen Jie's
        phone.tap(R.id.tv_confirm);
        phone.run();
        // Before giving, the dialog names the receiving account and its number for confirmation.
        assertTrue(phone.texts().toString(), phone.texts().contains("您即将转赠本优惠券给用户Chen Jie，手机号86-13800000002，是否确定？"));
        assertTrue(phone.tap("确定"));
        phone.run(300, 200, 1000);
        // Partway through, the first text on screen starts with the skip label of a countdown.
        assertTrue(phone.texts().toString(), phone.texts().get(0).startsWith("跳过"));
        phone.run(); // the countdown's end: the expired coupons, the given one among them
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof com.dalberex.ssds.ui.ds.ui.order.ExpiredCouponActivity);
        assertTrue(shown(phone).toString(), shown(phone).contains("新人专享券"));
        phone.screen().finish();
        phone.run();
        // Back on the coupon list, the given coupon is gone.
        assertFalse(shown(phone).contains("新人专享券"));
        phone.screen().finish();
        phone.run();
        // 2 - 1 given leaves 1.
        assertEquals("1", ((TextView) mine(phone, R.id.tv_coupons)).getText().toString());
        phone.signIn("13800000002", "5678"); // Chen Jie holds it, from Lin Wei
        phone.tapRow("优惠券");
        phone.run();
        phone.tapRow("新人专享券");
        phone.run();
        // The receiver's copy names the giver's name and number.
        assertTrue(shown(phone).toString(), shown(phone).containsAll(java.util.Arrays.asList("Lin Wei", "13800000001")));
    }

    @Test
    public void myCollectionsShowTheCollectedGoods() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        // the green tea collected on its page, from the mall's goods
        phone.tapRow("商城");
        phone.run();
        phone.tap(R.id.iv_classify);
        phone.run();
        phone.tapRow("Green tea, 250 g");
        phone.run();
        phone.tap(R.id.llCollect);
        phone.run();
        // Finishes screens one at a time until MainActivity is on top, however many the mall path
        // opened.
        while (!(phone.screen() instanceof MainActivity)) {
            phone.screen().finish();
            phone.run();
        }
        // Mine's 我的收藏, in its tools below the header
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_mine));
        phone.run();
        View grids = mine(phone, R.id.mine_recycler_view);
        // The Mine scroll view is scrolled to the tools grid so its rows are on show for tapRow.
        mine(phone, R.id.mine_scroll_view).scrollTo(0, grids.getTop());
        phone.run();
        phone.tapRow("我的收藏");
        phone.run();
        String page = String.join("|", shown(phone));
        // The merchant line comes right after the goods' name. Goods that were not collected must
        // not appear.
        assertTrue(page, page.contains("Green tea, 250 g|商户：Tea House"));
        assertFalse(page.contains("Calendar 2025"));
    }


    @Test
    public void rechargeLeavesThePaymentUnpaid() throws Exception {
        Phone phone = onMineTab();
        phone.tapRow("余额"); // the Mine header's balance
        phone.run();
        Activity charge = phone.screen();
        // The first amount and its coin value are shown as the screen opens.
        assertTrue(shown(phone).toString(), shown(phone).contains("充值金额：¥6.0 将获得60.0金币"));
        Phone.tap(charge.findViewById(R.id.tv_pay));
        phone.run();
        // back from the payment app: the screen asks the server and finds it unpaid
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(charge);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(charge);
        phone.run(7000, 1500, 20000);
        assertEquals("Payment not finished", ShadowToast.getTextOfLatestToast());
        // An unpaid result leaves the recharge screen open.
        assertFalse(charge.isFinishing());
        phone.tapRow("消费记录");
        phone.run();
        assertTrue(shown(phone).toString(), String.join("|", shown(phone)).contains("Course: Feng shui at home|2025年12月01日"));
        assertTrue(shown(phone).toString(), shown(phone).containsAll(java.util.Arrays.asList("-39", "Goods: Green tea, 250 g", "-117")));
        phone.tapRow("Type"); // the records' type filter: the types the app names
        phone.run();
        phone.tapRow("录播课程");
        phone.tapRow("Confirm");
        phone.run();
        // The filter's label shows the chosen type, and only that type's records remain.
        assertTrue(shown(phone).toString(), shown(phone).containsAll(java.util.Arrays.asList("Type choice(录播课程) >", "Course: Feng shui at home")));
        assertFalse(shown(phone).contains("Goods: Green tea, 250 g"));
        phone.tapRow("Course: Feng shui at home"); // the bill's detail: how it was paid
        phone.run();
        // each value beside its label: the time, how it was paid, the order's number
        View bill = phone.screen().getWindow().getDecorView();
        // Each row pairs a label with a regular expression its value must match in full.
        String[][] rows = {{"Order time", "2025-12-01 .*"}, {"Payment method", "WeChat Pay"}, {"Order no.", "\\d+"}};
        for (String[] row : rows) {
            View label = Phone.find(bill, row[0]);
            // The value is a shown TextView that shares the label's parent, is not the label, and
            // whose whole text matches. get throws if there is none.
            View value = allViews(bill).stream().filter(v -> v instanceof TextView && v.isShown() && v.getParent() == label.getParent() && v != label
                    && ((TextView) v).getText().toString().matches(row[1])).findFirst().get();
            // Starting at or right of the label's right edge with the same top means the value
            // sits beside the label on the same row.
            assertTrue(row[0], value.getLeft() >= label.getRight() && value.getTop() == label.getTop());
        }
    }

    @Test
    public void inviteFriendsWithAPosterShowsMyInviteCode() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn("13800000002", "5678"); // Chen Jie: her own code
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_mine));
        phone.run();
        Phone.tap(mine(phone, R.id.tv_invite_friends));
        phone.run();
        assertTrue(phone.screen() instanceof GeneratePosterActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(java.util.Arrays.asList("邀请好友", "Chen Jie", "邀请码：CJ10002")));
        // The QR ImageView that is on show. Its drawable is taken to be a BitmapDrawable.
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) allViews(phone.screen().getWindow().getDecorView()).stream()
                .filter(v -> v.getId() == R.id.icon_qr_code && v.isShown()).findFirst().get()).getDrawable()).getBitmap();
        // Reads the ARGB pixels row by row. The stride is the bitmap's width.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing turns the pixels into luminance and binarises them. decode throws
        // NotFoundException if it finds no code.
        String link = new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertTrue(link, link.endsWith("code=CJ10002")); // the QR carries the code
    }

    @Test
    public void enterBirthDataDrawsTheChartOnTheMineCard() throws Exception {
        // Zhao Min, who has entered no birth data yet (Lin Wei's profile birthday, J014, fills the card)
        Phone phone = Phone.boot(AGREED).launch().run().signIn("13800000003", "2468");
        Phone.tap(phone.screen().findViewById(R.id.tv_main_tab_mine));
        phone.run();
        View card = mine(phone, R.id.calendar_fortune);
        // Copies of this button can sit on pages beside the one on show. Both isShown and shows
        // must pass, and the first such view is tapped.
        Phone.tap(allViews(card).stream() // the fortune card's page on show
                .filter(v -> v.getId() == R.id.tvExclusiveFortune && v.isShown() && shows(v)).findFirst().get());
        phone.run();
        Activity birthday = phone.screen();
        assertTrue(birthday instanceof BirthdayActivity);
        type(birthday, R.id.etName, "Lin Mei");
        Phone.tap(Phone.find(birthday.getWindow().getDecorView(), "Female"));
        Phone.shown(birthday.findViewById(R.id.tvBirthday)).performClick(); // its hint is its word
        phone.run(300, 200, 2000);
        tapOnScreen(phone, "公历");
        phone.run(300, 200, 2000);
        // Year, month, day and hour, in the order the shown wheels are collected.
        int[] picked = {1992, 8, 16, 10};
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        // Pre-order collection, relied on to list the year, month, day and hour wheels in that
        // order.
        for (View v : allViews(birthday.getWindow().getDecorView())) {
            if (v instanceof android.widget.NumberPicker && v.isShown()) wheels.add((android.widget.NumberPicker) v);
        }
        for (int i = 0; i < picked.length; i++) { // a finger turns each wheel: the picker hears of it
            String[] items = wheels.get(i).getDisplayedValues();
            int at = 0;
            while (!items[at].matches(picked[i] + (i < 3 ? "\\D*" : ":00"))) at++;
            // NumberPicker.setValue calls setValueInternal with notify false. Calling it with true
            // fires the value-change listener, as a finger's turn does.
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.widget.NumberPicker.class, wheels.get(i), "setValueInternal",
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, at), org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
        }
        tapOnScreen(phone, "确定");
        assertEquals("公历 1992年8月16日 10时", ((TextView) birthday.findViewById(R.id.tvBirthday)).getText().toString());
        phone.tapRow("Submit");
        phone.run();
        assertTrue(birthday.isFinishing());
        // back on the Mine tab, the fortune card's chart page: the four pillars of 1992-08-16 10:00
        View chart = mine(phone, R.id.calendar_fortune);
        View tabs = chart.findViewById(R.id.mine_fortune_tab);
        // Asks the parents to scroll at once so the whole tab strip is on screen before its tab is
        // tapped.
        tabs.requestRectangleOnScreen(new android.graphics.Rect(0, 0, tabs.getWidth(), tabs.getHeight()), true);
        Phone.tap(((View) Phone.find(tabs, "我的五行八字").getParent())); // its tab
        phone.run();
        ViewGroup pages = chart.findViewById(R.id.viewPager);
        pages.computeScroll(); // the frame that ends the page's scroll
        View five = null; // the chart page's pillars
        // Of the pager's pages, the one whose pillar view is VISIBLE is taken. If several are
        // visible, the last one wins.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View f = pages.getChildAt(i).findViewById(R.id.llFiveCharacters);
            if (f.getVisibility() == View.VISIBLE) five = f;
        }
        StringBuilder seen = new StringBuilder(); // its date line, its stems, its branches, each scrolled to
        for (int i = 0; i < ((ViewGroup) five).getChildCount(); i++) {
            View part = ((ViewGroup) five).getChildAt(i);
            part.requestRectangleOnScreen(new android.graphics.Rect(0, 0, part.getWidth(), part.getHeight()), true);
            seen.append(String.join("|", Phone.texts(part))).append("|");
        }
        // Each part adds its texts joined by "|" and then a "|". So the date line comes first, an
        // empty part gives "||", and then come four stems and four branches.
        assertEquals("(公历) 1992-08-16  10:00||壬|戊|甲|己|申|申|子|巳|", seen.toString());
        phone.open(Skeleton.component().userNavigator().gotoUserInfo());
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(java.util.Arrays.asList("Lin Mei", "Female")));
    }

    @Test
    public void logInWithWechatAsksWechatAndStaysOnCancel() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run();
        phone.open(Skeleton.component().dsNavigator().goToLogin());
        Activity login = phone.screen();
        Phone.tap(login.findViewById(R.id.cb_guide_agree));
        Phone.tap(login.findViewById(R.id.ll_guide_wx_login));
        // With no WeChat package installed, the toast comes at once, before any looper run.
        assertEquals("Please install WeChat first", ShadowToast.getTextOfLatestToast());
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        // Installing a PackageInfo under WeChat's package name makes the app find it installed.
        wechat.packageName = com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN.getAppPackage();
        org.robolectric.Shadows.shadowOf(phone.app.getPackageManager()).installPackage(wechat);
        Phone.tap(login.findViewById(R.id.ll_guide_wx_login));
        phone.run();
        assertEquals("Authorization cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.screen() instanceof LoginActivity);
        // The cancelled authorisation stores no token and leaves the login screen on top.
        assertEquals("", SettingsManager.getToken());
    }

    @Test
    public void scanAQrCode() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run();
        // Granting the camera beforehand means the scan screen doesn't ask for it.
        org.robolectric.Shadows.shadowOf(phone.app).grantPermissions(android.Manifest.permission.CAMERA);
        phone.open(Skeleton.component().dsNavigator().gotoCapture());
        com.dalberex.ssds.ui.ds.ui.zxing.UserScanCodeActivity scan = (com.dalberex.ssds.ui.ds.ui.zxing.UserScanCodeActivity) phone.screen();
        // The frame's size is taken from the camera's preview parameters, so it matches what the
        // scan screen expects.
        android.hardware.Camera camera = android.hardware.Camera.open();
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is a square with side size.height, drawn at the top-left of the frame.
        com.google.zxing.common.BitMatrix qr = new com.google.zxing.qrcode.QRCodeWriter()
                .encode("SIGN-40001", com.google.zxing.BarcodeFormat.QR_CODE, size.height, size.height);
        // A YUV 4:2:0 frame: width × height luma bytes, then half that again for chroma. For
        // example, 640 × 480 gives 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Filling with 0xff makes every luma byte white.
        java.util.Arrays.fill(frame, (byte) 0xff);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.height; x++) {
                // A dark module at column x and row y sets luma byte y × width + x to 0, making it
                // black.
                if (qr.get(x, y)) frame[y * size.width + x] = 0;
            }
        }
        // The frame is handed straight to the activity's preview callback. The asserts after it
        // expect the screen to be finishing with the code as its result.
        scan.onPreviewFrame(frame, camera);
        assertTrue(scan.isFinishing());
        assertEquals("SIGN-40001", org.robolectric.Shadows.shadowOf(scan).getResultIntent()
                .getStringExtra(com.dalberex.ssds.ui.ds.ui.zxing.UserScanCodeActivity.EXTRA_SIGN_CODE));
    }

    @Test
    public void realNameVerificationSubmitsTheFormWithBothIdPhotos() throws Exception { // J016
        Phone phone = onMineTab();
        java.io.File photo = new java.io.File(phone.app.getCacheDir(), "id_card.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // A blank 64 × 40 PNG in the cache dir stands as the ID photo.
            android.graphics.Bitmap.createBitmap(64, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        PartnerJobsTest.Gallery.path = photo.getPath(); // the phone's gallery holds one picture
        // The Gallery provider from PartnerJobsTest is registered under MediaStore's authority, so
        // media queries reach it.
        org.robolectric.Robolectric.setupContentProvider(PartnerJobsTest.Gallery.class, android.provider.MediaStore.AUTHORITY);
        Phone.tap((View) Phone.find(mine(phone, R.id.mine_tab), "小视频").getParent()); // the label shows on the short-video tab
        phone.run(300, 200, 2000);
        // Before the form is sent, the anchor label reads as not certified.
        assertEquals("未认证主播", ((TextView) mine(phone, R.id.tv_certified_anchor)).getText().toString());
        Phone.tap(mine(phone, R.id.tv_certified_anchor));
        phone.run();
        Activity form = phone.screen();
        type(form, R.id.et_name, "林伟");
        type(form, R.id.et_id_card, "110101199003074514");
        // Each photo button opens the picker, and the first cell of its grid is touched, as a
        // finger picks a picture.
        for (int id : new int[]{R.id.tv_front_photo_identity, R.id.tv_reverse_photo_identity}) {
            Phone.tap(form.findViewById(id));
            phone.run();
            touch(((ViewGroup) allViews(phone.screen().getWindow().getDecorView()).stream()
                    .filter(v -> v instanceof android.widget.GridView).findFirst().get()).getChildAt(0)); // the gallery's first picture
            phone.run();
        }
        type(form, R.id.et_phone, Phone.SEED_PHONE);
        Phone.tap(form.findViewById(R.id.tv_verification_code));
        phone.run();
        type(form, R.id.et_verification_code, Phone.SEED_CODE);
        Phone.tap(form.findViewById(R.id.cb_agreement));
        assertEquals(shown(phone).toString(), 2, Collections.frequency(shown(phone), "重新上传")); // both photos are in
        Phone.tap(form.findViewById(R.id.tv_submit));
        phone.run();
        String received = "我们已收到您的认证请求，并将在三个工作日内审核完毕，届时将以短信方式通知您结果，如若失败，可再次申请。";
        // The message about receiving the request shows in a dialog after submitting.
        assertTrue(phone.texts().toString(), phone.texts().contains(received));
        assertTrue(phone.tap("确定"));
        phone.run();
        // Confirming the dialog closes the form.
        assertTrue(form.isFinishing());
        Phone.tap((View) Phone.find(mine(phone, R.id.mine_tab), "小视频").getParent());
        phone.run(300, 200, 2000);
        Phone.tap(mine(phone, R.id.tv_certified_anchor)); // read again: the form finds the request under review
        phone.run();
        assertTrue(phone.texts().toString(), phone.texts().contains(received));
    }
}
