package com.dalberex.ssds.p.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bc.ymwh.ui.main.MainActivity;
import com.dalberex.ssds.p.Phone;
import com.dalberex.ssds.p.R;
import com.dalberex.ssds.p.ServerRule;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.ui.WithDrawActivity;
import com.dalberex.ssds.ui.ds.ui.contract.ContractHistoryActivity;
import com.dalberex.ssds.ui.ds.ui.contract.EnterpriseCertificationActivity;
import com.dalberex.ssds.ui.ds.ui.contract.MineContractActivity;
import com.dalberex.ssds.ui.ds.ui.message.MethodGreatlyActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebOfflineActivity;
import com.dalberex.ssds.ui.ds.ui.partner.CommissionCenterActivity;
import com.dalberex.ssds.ui.ds.ui.partner.LeaderBoardActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerBackStageActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerBalanceActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerCashListActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerCashRules;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerPosterActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerTeamActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerTeamMemberActivity;
import com.dalberex.ssds.ui.ds.ui.partner.SellingCentreActivity;
import com.dalberex.ssds.ui.ds.ui.partner.ToBePartnerWebActivity;
import com.dalberex.ssds.ui.ds.ui.partner.grade.GradeRuleActivity;
import com.dalberex.ssds.ui.ds.ui.partner.income.IncomeDetailActivity;
import com.dalberex.ssds.ui.ds.ui.partner.material.DownloadImageService;
import com.dalberex.ssds.ui.ds.ui.partner.material.MaterialActivity;
import com.dalberex.ssds.ui.great.ui.great.ApplyForServiceActivity;
import com.dalberex.ssds.ui.great.ui.great.GreatInfoActivity;
import com.dalberex.ssds.ui.great.ui.great.SeniorListActivity;
import com.dalberex.ssds.ui.great.ui.order.OrderActivity;
import com.dalberex.ssds.ui.great.ui.order.OrderDetailActivity;
import com.dalberex.ssds.ui.great.ui.order.RefundActivity;
import com.dalberex.ssds.ui.user.ui.user.ToBeGreatActivity;
import com.dalberex.ssds.ui.user.ui.userFragment.AboutPlatformFragment;
import com.dalberex.ssds.ui.user.ui.userFragment.AboutProfessionFragment;
import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.qa.QAChatActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Contract, partner-programme and master-workspace jobs (J105-J120), each run from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured and laid out as a phone does, so what is drawn is what shows
public class PartnerJobsTest {

    private static final Map<String, Boolean> AGREED = Collections.singletonMap("hadAgreeProtocol", true);
    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    /** Signed in on the main screen, with the main screen's first-run dialog closed. */
    private static Phone start() throws Exception {
        Phone phone = Phone.boot(AGREED).launch().run().signIn();
        Dialog ad = phone.dialog();
        if (ad != null) ad.dismiss();
        return phone;
    }

    /** Opens one of the app's deep links (bc-app-wy://wanyan/...), as a push or a web page does. */
    private static Activity link(Phone phone, String path) throws Exception {
        phone.open(new Intent(Intent.ACTION_VIEW, Uri.parse("bc-app-wy://wanyan" + path)));
        phone.run(5000, 1500, 20000); // a screen may wait on two or more replies in turn
        return phone.screen();
    }

    private static Activity open(Phone phone, Intent intent) throws Exception {
        phone.open(intent);
        phone.run();
        return phone.screen();
    }

    private static Activity tap(Phone phone, int id) throws Exception {
        Phone.tap(phone.screen().findViewById(id));
        phone.run(5000, 1500, 20000);
        return phone.screen();
    }

    /** Draws the screen once, as the device does after a change; a pager's scroll to a page advances on drawing. */
    private static void frame(Phone phone) {
        View decor = phone.screen().getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static List<String> shown(Phone phone) {
        return Phone.texts(phone.screen().getWindow().getDecorView());
    }

    @Test
    public void myContractsToViewAndToSign() throws Exception { // J105
        Phone phone = start();
        assertTrue(link(phone, "/my/contract") instanceof MineContractActivity);
        frame(phone); // the pager's scroll to the signed list runs as the screen is drawn
        TabLayout tabs = phone.screen().findViewById(R.id.tabType);
        Phone.tap(tabs.getTabAt(0).view); // 我的
        phone.run();
        frame(phone);
        assertTrue(shown(phone).toString(), shown(phone).contains("暂无签约合同")); // no e-contract signed through the app yet
        Phone.tap(tabs.getTabAt(1).view); // 签署列表
        phone.run();
        frame(phone);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("Partner service contract 2026", "待处理",
                "Partner service contract 2025", "已签署")));
        ((RecyclerView) phone.screen().findViewById(R.id.rv_contract)).scrollToPosition(2); // as a finger scrolls
        phone.run();
        assertTrue(shown(phone).containsAll(List.of("Store fit-out agreement", "待签署", "签署合同")));
        phone.tapRow("签署合同");
        phone.run();
        assertTrue(phone.screen() instanceof WebOfflineActivity); // the contract's e-sign page
        WebView page = phone.screen().findViewById(R.id.web_offline);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("h5/econtract/sign?contractId=81002"));
        // the e-sign page reports the signature back to the app, as it does once the user has signed there
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "wygx://weboffline/signBack?tsignCode=0");
        phone.run();
        assertEquals("签署结果： 签署成功", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.screen() instanceof MineContractActivity);
    }

    @Test
    public void certifyingAnEnterpriseListsIt() throws Exception { // J106
        Phone phone = start();
        link(phone, "/my/contract");
        assertTrue(tap(phone, R.id.icon_contract_management) instanceof EnterpriseCertificationActivity);
        tap(phone, R.id.tv_enterprise_certification);
        Dialog form = phone.dialog();
        Phone.type(form.findViewById(R.id.et_search), "Tea House Ltd");
        Phone.type(form.findViewById(R.id.et_credit_code), "91310000MA1K000001");
        Phone.tap(form.findViewById(R.id.tv_submit));
        phone.run();
        assertTrue(phone.screen() instanceof WebOfflineActivity); // the company's verification page the server named
        String verification = shadowOf((WebView) phone.screen().findViewById(R.id.web_offline)).getLastLoadedUrl();
        assertTrue(verification, verification.contains("h5/econtract/companyVerification?companyId="));
        phone.screen().finish();
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("Tea House Ltd", "信用代码：91310000MA1K000001", "未认证", "认证人：Lin Wei")));
        assertFalse(shown(phone).toString(), shown(phone).contains("认证时间：1970-01-01 00:00:00")); // certified when it was kept
        phone.tapRow("Tea House Ltd"); // not yet certified: its verification opens again
        phone.run();
        assertEquals(verification, shadowOf((WebView) phone.screen().findViewById(R.id.web_offline)).getLastLoadedUrl());
    }

    @Test
    public void contractHistoryOpensTheSignedContractAndACompanysContractIsTerminated() throws Exception { // J107
        Phone phone = start();
        link(phone, "/my/contract");
        assertTrue(tap(phone, R.id.iv_method_greatly) instanceof ContractHistoryActivity);
        assertFalse(shown(phone).toString(), shown(phone).contains("Store fit-out agreement")); // not signed: no history
        phone.tapRow("合同编号 81003"); // signed
        phone.run();
        assertTrue(phone.screen() instanceof MethodGreatlyActivity);
        WebView report = phone.screen().findViewById(R.id.web_offline);
        assertTrue(shadowOf(report).getLastLoadedUrl().endsWith("res/contract81003.pdf"));
        phone.screen().finish(); // back to my contracts, on to my certified company's affiliation contracts
        phone.run();
        phone.screen().finish();
        phone.run();
        tap(phone, R.id.icon_contract_management);
        phone.tapRow("挂靠管理");
        phone.run();
        Phone.tap(((TabLayout) phone.screen().findViewById(R.id.tabType)).getTabAt(2).view); // 已完成
        frame(phone);
        assertTrue(shown(phone).containsAll(List.of("合同编号 81021", "已签署")));
        phone.tapRow("合同编号 81021");
        phone.run();
        tapTerminate(phone);
        assertTrue(phone.texts().contains("该合同尚在有效期内，确定向对方发起“终止合同”吗？"));
        phone.tap("确定");
        phone.run();
        frame(phone);
        assertEquals("已发起，请等待对方签约", ShadowToast.getTextOfLatestToast());
        // the app then shows the company's contracts waiting to be signed: the termination, sent by the company to its affiliate
        List<String> waiting = shown(phone);
        assertTrue(waiting.toString(), Collections.indexOfSubList(waiting, List.of("待签约", "Affiliation agreement 2025")) > 0
                && Collections.indexOfSubList(waiting, List.of("发起公司", "Lin Tea Trading Co.", "接收公司", "Mingyuan Culture Co.")) > 0);
        Phone.tap(((TabLayout) phone.screen().findViewById(R.id.tabType)).getTabAt(2).view);
        frame(phone);
        phone.tapRow("合同编号 81021"); // read again, the contract has its termination under way
        phone.run();
        tapTerminate(phone);
        assertEquals("您尚有“终止合同”流程在进行中，不能再次发起。", ShadowToast.getTextOfLatestToast());
    }

    /** Plays the contract's e-sign page loaded back to the app (Robolectric's web view loads none), then taps 终止合同. */
    private static void tapTerminate(Phone phone) throws Exception {
        WebView page = phone.screen().findViewById(R.id.web_offline);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/mesign/tosign"));
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        phone.run(6000, 1500, 20000); // the screen offers it five seconds after the page has loaded
        assertTrue(phone.tap("终止合同"));
        phone.run();
    }

    @Test
    public void aUserWhoIsNoPartnerIsLedToTheLevels() throws Exception { // J108
        Phone phone = Phone.boot(AGREED).launch().run().signIn("13800000002", "5678"); // Chen Jie, no partner
        if (phone.dialog() != null) phone.dialog().dismiss();
        tap(phone, R.id.tv_main_tab_mine);
        Phone.tap(((MainActivity) phone.screen()).getSupportFragmentManager().findFragmentByTag("main_tab_4")
                .getView().findViewById(R.id.ll_award)); // 推广
        phone.run();
        assertTrue(phone.screen() instanceof ToBePartnerWebActivity);
        String page = shadowOf((WebView) phone.screen().findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("h5/partner/introduce")); // the introduction the server names
        assertTrue(shown(phone).contains("Buy now"));
        assertFalse(shown(phone).contains("Become a partner"));
        assertTrue(tap(phone, R.id.btBuyNow) instanceof MainActivity);
        assertTrue(shown(phone).toString(), shown(phone).contains("黄历详情")); // on the home tab, which Buy now asks for
    }

    @Test
    public void partnerDashboardShowsTheAmountsAndCopiesTheCode() throws Exception { // J109
        Phone phone = start();
        assertTrue(link(phone, "/my/partner") instanceof ToBePartnerWebActivity); // the levels, then on
        assertTrue(tap(phone, R.id.btToBeNow) instanceof PartnerBackStageActivity);
        List<String> dashboard = shown(phone);
        assertTrue(dashboard.toString(), dashboard.containsAll(List.of("Lin Wei", "LW8K2Q", "¥120", "¥300", "¥100")));
        assertEquals(dashboard.indexOf("¥100") + 1, dashboard.indexOf("待结算")); // each amount over its name
        RecyclerView rewards = phone.screen().findViewById(R.id.rv_award_detail);
        Phone.shown(rewards.getChildAt(1).findViewById(R.id.tv_settle_time)); // the second reward's date, scrolled to as a finger does
        List<String> rows = Phone.texts(rewards.getChildAt(1));
        assertTrue(rows.toString(), rows.containsAll(List.of("已结算", "2026-01-02"))); // settled on its date
        tap(phone, R.id.tv_copy);
        assertEquals("LW8K2Q", ((ClipboardManager) phone.app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertTrue(tap(phone, R.id.constraint_user) instanceof GradeRuleActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("Lin Wei", "Partner", "当前等级", "City partner", "待解锁",
                "Courses", "20%", "Sales commission", "Team bonus"))); // my level's rates and rights, and the level above
        Phone.tap(((TabLayout) phone.screen().findViewById(R.id.tbType)).getTabAt(1).view);
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("30%", "No rights unlocked at this level", "City dividend")));
    }

    @Test
    public void aPartnerWhoHasReadTheLevelsIsTakenToTheDashboardOnce() throws Exception { // J109
        Phone phone = start();
        SettingsManager.saveHadReadIntroduce(true);
        assertTrue(open(phone, ToBePartnerWebActivity.actionView(phone.app)) instanceof PartnerBackStageActivity);
        phone.screen().finish(); // back, once
        phone.run();
        assertTrue(String.valueOf(phone.screen()), phone.screen() instanceof MainActivity);
    }

    @Test
    public void signingInFromTheDashboardsWithdrawShowsTheAmounts() throws Exception { // J109
        Phone phone = Phone.boot(AGREED).launch().run(); // signed out
        open(phone, PartnerBackStageActivity.actionView(phone.app));
        Activity login = tap(phone, R.id.tv_do_withdraw); // withdraw asks to sign in first
        Phone.tap(login.findViewById(R.id.cb_guide_agree));
        phone.tapRow("Sign in with phone number");
        phone.run(300, 200, 3000);
        Phone.type(login.findViewById(R.id.et_phone), Phone.SEED_PHONE);
        Phone.type(login.findViewById(R.id.et_verification_code), Phone.SEED_CODE);
        assertTrue(tap(phone, R.id.tv_phone_login) instanceof PartnerBackStageActivity); // back on the dashboard
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("Lin Wei", "LW8K2Q", "¥120")));
    }

    @Test
    public void commissionCentreListsTheIncome() throws Exception { // J110
        Phone phone = start();
        assertTrue(link(phone, "/partner?jumpType=commissionCenter") instanceof CommissionCenterActivity);
        assertTrue(shown(phone).containsAll(List.of("300", "200", "100", "120")));
        assertTrue(tap(phone, R.id.tvSaleRecords) instanceof IncomeDetailActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("Course sale: Calendar basics", "Mall sale: Jade bracelet")));
        phone.screen().finish();
        phone.run();
        tap(phone, R.id.llUnsettledCommission); // the 100 not yet settled: what makes it up
        List<String> pending = shown(phone);
        assertTrue(pending.toString(), pending.containsAll(List.of("Course sale: Almanac reading", "¥60.0", "Mall sale: Incense set", "¥40.0")));
    }

    @Test
    public void withdrawingCommissionToAlipayAndABankCard() throws Exception { // J111
        Phone phone = start();
        assertTrue(link(phone, "/withdraw") instanceof WithDrawActivity); // Mine's 佣金提现
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("120.00", "Withdraw now")));
        Activity balance = tap(phone, R.id.tvWithDraw);
        assertTrue(balance instanceof PartnerBalanceActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("120.0", "Alipay", "Bank card")));
        assertTrue(tap(phone, R.id.tvCashRule) instanceof PartnerCashRules);
        assertTrue(shown(phone).contains("At least 10 yuan a time."));
        phone.screen().finish();
        phone.run();
        assertFalse(withdraw(phone, balance, "5000", "13800000001")); // above the balance
        assertTrue(withdraw(phone, balance, "50", "13800000001"));
        phone.tapRow("Bank card");
        assertTrue(withdraw(phone, balance, "30", "6217000010001234567"));
        assertTrue(shown(phone).contains("40.0"));
        assertTrue(tap(phone, R.id.tvCashCord) instanceof PartnerCashListActivity);
        List<String> rows = shown(phone);
        assertTrue(rows.toString(), rows.indexOf("¥50") + 1 == rows.indexOf("Withdrawing") && rows.lastIndexOf("Withdrawing") == rows.indexOf("¥30") + 1);
    }

    /** Sends one withdrawal from the balance screen; true when the result dialog says it went. */
    private static boolean withdraw(Phone phone, Activity balance, String amount, String account) throws Exception {
        Phone.type(balance.findViewById(R.id.etMoney), amount);
        Phone.type(balance.findViewById(R.id.etPhoneNum), account);
        tap(phone, R.id.tvSubmit);
        boolean sent = phone.texts().contains("Withdrawal submitted");
        phone.dialog().dismiss();
        phone.run();
        return sent;
    }

    @Test
    public void myTeamShowsAMember() throws Exception { // J112
        Phone phone = start();
        assertTrue(link(phone, "/partner?jumpType=myTeam") instanceof PartnerTeamActivity);
        List<String> team = shown(phone);
        assertTrue(team.toString(), team.containsAll(List.of("Chen Jie", "Joined 2025-12-01", "￥70",
                "Zhao Min", "Joined 2025-12-08", "￥8"))); // the users Lin Wei invited
        assertEquals(team.indexOf("Total team sales") + 1, team.indexOf("78")); // their income, 70 + 8
        assertTrue(team.toString(), team.indexOf("Own sales") > team.indexOf("78") && team.indexOf("Own sales") < team.indexOf("Chen Jie")); // over each member's own sales
        phone.tapRow("Chen Jie");
        phone.run();
        assertTrue(phone.screen() instanceof PartnerTeamMemberActivity);
        List<String> member = shown(phone);
        assertTrue(member.toString(), member.containsAll(List.of("Chen Jie", "¥70", "2025-12-01")));
        int row = member.indexOf("Course sale: Calendar basics"); // the member's commission order: amount, time, title
        assertTrue(member.toString(), row >= 2 && member.get(row - 2).equals("¥70") && member.get(row - 1).startsWith("2025-12-17 ")); // its hour by the phone's time zone
        assertFalse(member.contains("Mall sale: Green tea, 250 g")); // Zhao Min's
    }

    @Test
    public void salesCentreAndLeaderboards() throws Exception { // J113
        Phone phone = start();
        assertTrue(link(phone, "/partner?jumpType=salesCenter") instanceof SellingCentreActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("第2名", "￥1200.0", "￥300.0", "9")));
        assertTrue(tap(phone, R.id.tv_leader_board) instanceof LeaderBoardActivity);
        List<String> board = shown(phone); // this month's sales: Chen Jie first, then Lin Wei, whose own place is second
        assertTrue(board.toString(), board.indexOf("Chen Jie") >= 0 && board.indexOf("Chen Jie") < board.indexOf("Lin Wei") && board.contains("第2名"));
        tap(phone, R.id.tv_recruitment_list); // this month's recruits: Lin Wei's, the two of the team
        assertTrue(shown(phone).toString(), shown(phone).contains("2人") && !shown(phone).contains("3人"));
    }

    @Test
    public void aMaterialIsCopiedAndSavedAndThePostersShown() throws Exception { // J114
        Phone phone = start();
        assertTrue(link(phone, "/partner?jumpType=sourceMaterial") instanceof MaterialActivity);
        String text = "Scan the code to join and get a new member coupon.";
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("全部", "Invitations", "Lives", "SSDS partner team", text))); // the material's own categories
        assertTrue(phone.tap("Copy the text"));
        assertEquals(text, ((ClipboardManager) phone.app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertTrue(phone.tap("保存图片"));
        Intent saving = shadowOf(phone.app).getNextStartedService();
        List<?> pictures = (List<?>) saving.getSerializableExtra("PICTURE_URLS");
        assertEquals(1, pictures.size());
        assertTrue(pictures.get(0).toString().endsWith("res/poster79401.png"));
        Robolectric.buildService(DownloadImageService.class, saving).create().startCommand(0, 1); // the phone runs the service the app started
        phone.run();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length); // in the gallery
        View lives = ((TabLayout) phone.screen().findViewById(R.id.tabType)).getTabAt(2).view;
        assertEquals(List.of("Lives"), Phone.texts(lives));
        Phone.tap(lives);
        phone.run();
        frame(phone);
        assertTrue(shown(phone).toString(), shown(phone).contains("Tea and talk with Master Li: join the live.") && !shown(phone).contains(text));
        assertTrue(link(phone, "/partnerposter") instanceof PartnerPosterActivity);
        assertEquals(2, ((ViewPager) phone.screen().findViewById(R.id.viewpager)).getAdapter().getCount());
        assertFalse(shown(phone).contains("Loading posters…"));
        // Share the link opens the share panel with the link's buttons; WeChat asks for the app, which the phone lacks
        assertTrue(phone.tap("Share the link"));
        phone.run();
        View panel = shadowOf(phone.app).getLatestPopupWindow().getContentView();
        assertEquals(List.of("Share to", "WeChat", "Moments", "Cancel"), Phone.texts(panel));
        Phone.tap(Phone.find(panel, "WeChat"));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        Phone.tap(Phone.find(panel, "Cancel"));
        phone.run();
        assertFalse(shadowOf(phone.app).getLatestPopupWindow().isShowing());
        // the poster's own picture, shared after that (each run lets 2.5 s pass), shows above the same buttons
        assertTrue(phone.tap("Share the poster"));
        phone.run();
        panel = shadowOf(phone.app).getLatestPopupWindow().getContentView();
        Phone.shown(panel.findViewById(R.id.banner));
        assertEquals(List.of("Share to", "WeChat", "Moments", "Cancel"), Phone.texts(panel));
        assertEquals(0.5f, phone.screen().getWindow().getAttributes().alpha, 0);
        Phone.tap(Phone.find(panel, "Cancel")); // closed, the screen is lit again
        assertEquals(1f, phone.screen().getWindow().getAttributes().alpha, 0);
        // a poster whose own download failed is fetched again for the share, away from the main thread
        ((Map<?, ?>) ReflectionHelpers.getField(phone.screen(), "bitmapCache")).clear();
        phone.run();
        List<URI> onMain = new CopyOnWriteArrayList<>();
        ProxySelector direct = ProxySelector.getDefault(); // every HTTP connection asks it, on the thread that connects
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (Looper.getMainLooper().isCurrentThread()) onMain.add(uri);
                return direct.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                direct.connectFailed(uri, address, e);
            }
        });
        try {
            assertTrue(phone.tap("Share the poster"));
            phone.run();
        } finally {
            ProxySelector.setDefault(direct);
        }
        assertEquals(List.of(), onMain);
        panel = shadowOf(phone.app).getLatestPopupWindow().getContentView();
        assertTrue(shadowOf(phone.app).getLatestPopupWindow().isShowing());
        Phone.shown(panel.findViewById(R.id.banner));
    }

    @Test
    public void applyingToBecomeAMasterInThreeSteps() throws Exception { // J116
        Phone phone = start();
        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA);
        File photo = new File(phone.app.getCacheDir(), "id_card.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = photo.getPath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // a push invites the user to become a master (JPushController)
        Activity form = open(phone, Skeleton.component().userNavigator().gotoBeGreat(10001L));
        assertTrue(form instanceof ToBeGreatActivity);
        Phone.type(form.findViewById(R.id.etName), "");
        tap(phone, R.id.tvNext);
        assertEquals("Please fill in your name", ShadowToast.getTextOfLatestToast());
        Phone.type(form.findViewById(R.id.etName), "林伟");
        tap(phone, R.id.llAddress);
        phone.tap("确定"); // the province and city the picker opens on
        Phone.type(form.findViewById(R.id.etIdNum), "110101199003074514");
        for (int id : new int[]{R.id.ivAddFront, R.id.ivAddBack, R.id.ivAddAvatar}) {
            Phone.tap(form.findViewById(id));
            phone.run();
            tap(phone, R.id.tvPhoto); // the picker's grid of the gallery
            tapCell(find(phone.screen().getWindow().getDecorView(), GridView.class), 0); // the gallery's picture
            phone.run();
        }
        assertEquals("北京北京市", ((TextView) form.findViewById(R.id.tvAddress)).getText().toString());
        assertFalse(shown(phone).toString(), shown(phone).contains("Front")); // the three photos are in
        tap(phone, R.id.tvNext);
        frame(phone); // the pager's scroll to the next step runs as the screen is drawn
        phone.run();
        View profession = page(phone, AboutProfessionFragment.class);
        assertTrue(phone.tap("Bazi reading"));
        phone.tapRow("Within 1 hour");
        Phone.tap(profession.findViewById(R.id.rlJobTime));
        phone.run();
        NumberPicker year = find(phone.screen().getWindow().getDecorView(), NumberPicker.class);
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, year, "setValueInternal", // a finger turns the year back
                ClassParameter.from(int.class, year.getValue() - 3), ClassParameter.from(boolean.class, true));
        phone.tap("确定");
        String jobTime = ((TextView) profession.findViewById(R.id.tvJobTime)).getText().toString();
        assertTrue(jobTime + " " + ShadowToast.getTextOfLatestToast(), jobTime.matches("\\d{4}年\\d{2}月"));
        Phone.type(profession.findViewById(R.id.etIntro), "Bazi readings for families.");
        Phone.type(profession.findViewById(R.id.etExperience), "Eight years of readings in Beijing.");
        Phone.tap(profession.findViewById(R.id.tvNext));
        phone.run();
        frame(phone); // the pager's scroll to the last step runs as the screen is drawn
        phone.tapRow("A friend's advice");
        Phone.tap(page(phone, AboutPlatformFragment.class).findViewById(R.id.tvNext));
        phone.run();
        assertEquals("success", ShadowToast.getTextOfLatestToast()); // the server's answer to the application
        assertFalse(phone.screen() instanceof ToBeGreatActivity);
    }

    /** A finger's tap on a grid's cell: down and up over it, which the grid takes as a click on that item. */
    private static void tapCell(GridView grid, int position) throws Exception {
        View cell = Phone.shown(grid.getChildAt(position - grid.getFirstVisiblePosition()));
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View page(Phone phone, Class<?> step) {
        for (Fragment f : ((FragmentActivity) phone.screen()).getSupportFragmentManager().getFragments()) {
            if (step.isInstance(f)) return f.getView();
        }
        return null;
    }

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The phone's gallery (its media store), holding one picture. */
    public static final class Gallery extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor pictures = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            pictures.addRow(new Object[]{path});
            return pictures;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theMasterProfileKeepsWhatIsSaved() throws Exception { // J117
        Phone phone = start();
        Activity info = open(phone, Skeleton.component().greatNavigator().greatInfo());
        Phone.type(info.findViewById(R.id.etName), "王大师");
        Phone.type(info.findViewById(R.id.etSummary), "Thirty years of practice.");
        phone.tapRow("Within 24 hours"); // the reply time
        tap(phone, R.id.tvDone);
        assertFalse(phone.screen() instanceof GreatInfoActivity);
        info = open(phone, Skeleton.component().greatNavigator().greatInfo()); // read again
        assertEquals("王大师", ((EditText) info.findViewById(R.id.etName)).getText().toString());
        assertEquals("Thirty years of practice.", ((EditText) info.findViewById(R.id.etSummary)).getText().toString());
        assertEquals("北京 北京市", ((TextView) info.findViewById(R.id.tvAddress)).getText().toString());
        assertTrue(((View) Phone.find(info.getWindow().getDecorView(), "Within 24 hours").getParent()).isSelected()); // its chip shows picked again
        tap(phone, R.id.rlAddress); // the birthplace picked again as it is, 北京 北京市, is saved too
        phone.tap("确定");
        tap(phone, R.id.tvDone);
        assertFalse(phone.screen() instanceof GreatInfoActivity);
    }

    @Test
    public void myServicesSwitchedOnForHoursAndTheServicesToApplyFor() throws Exception { // J118
        Phone phone = start();
        // a push about a service's audit opens the master's service list (JPushController)
        assertTrue(open(phone, Skeleton.component().greatNavigator().seniorServiceList(10001L)) instanceof SeniorListActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("Bazi reading", "A full reading of the birth chart.", "￥88.0",
                "In operation", "Choosing a date", "￥58.0", "In rest")));
        ListView services = phone.screen().findViewById(R.id.lvService);
        Phone.tap(services.getChildAt(1).findViewById(R.id.ivBlur)); // the resting service's switch asks for the hours
        phone.run();
        NumberPicker hours = find(phone.screen().getWindow().getDecorView(), NumberPicker.class);
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, hours, "setValueInternal", // a finger turns to two hours
                ClassParameter.from(int.class, hours.getValue() + 1), ClassParameter.from(boolean.class, true));
        phone.tap("确定");
        phone.run();
        assertEquals(shown(phone).toString(), 2, Collections.frequency(shown(phone), "In operation")); // the list read again
        assertFalse(shown(phone).contains("In rest"));
        phone.tapRow("A full reading of the birth chart."); // its price, asked to change
        phone.run();
        tap(phone, R.id.ivChange);
        Phone.type(phone.dialog().findViewById(R.id.etPrice), "98");
        Phone.tap(phone.dialog().findViewById(R.id.tvSubmit));
        phone.run();
        assertEquals("Waiting for approval", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.screen() instanceof SeniorListActivity);
        Phone.tap(services.getChildAt(1).findViewById(R.id.ivBlur)); // switched off again
        phone.run();
        Phone.tap(services.getChildAt(1).findViewById(R.id.ivBlur)); // and on: the hours are asked, and cancelled
        phone.run();
        phone.tap("取消");
        phone.run();
        assertEquals(shown(phone).toString(), 1, Collections.frequency(shown(phone), "In operation")); // it stays resting
        assertTrue(shown(phone).contains("In rest"));
        assertTrue(tap(phone, R.id.appToolbarFunc) instanceof ApplyForServiceActivity);
        assertTrue(shown(phone).toString(), shown(phone).contains("Naming"));
    }

    @Test
    public void incomingOrdersAreAnsweredRefusedAndRefunded() throws Exception { // J119
        Phone phone = start();
        // a push about a new order opens the master's order list (JPushController)
        assertTrue(open(phone, Skeleton.component().greatNavigator().gotoOrderList(10001L, 2, 0)) instanceof OrderActivity);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("Order no.:81011", "User:Chen Jie", "Not replied")));
        // its last tab, 全部: all the master's orders
        View all = ((TabLayout) phone.screen().findViewById(R.id.tbType)).getTabAt(4).view;
        assertEquals(List.of(phone.app.getString(R.string.all)), Phone.texts(all));
        Phone.tap(all);
        phone.run();
        frame(phone);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("User:Chen Jie", "User:Zhao Min")));
        phone.tapRow("User:Chen Jie");
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("81011", "￥48.0", "Chen Jie", "Not replied", "Reject", "Reply now")));
        assertTrue(phone.tap("Reply now"));
        phone.run();
        assertTrue(phone.screen() instanceof QAChatActivity); // the order's chat
        phone.screen().finish();
        phone.run();
        assertTrue(phone.tap("Reject"));
        phone.run();
        assertTrue(phone.screen() instanceof RefundActivity);
        phone.tapRow("2.The question is outside my field");
        tap(phone, R.id.tvSubmit);
        assertTrue(phone.screen() instanceof OrderDetailActivity);
        assertTrue(shown(phone).toString(), shown(phone).contains("Refused"));
        View reason = phone.screen().findViewById(R.id.llRefundReject);
        ((View) reason.getParent().getParent()).scrollTo(0, reason.getTop()); // as a finger scrolls to it
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("Refusal reason", "The question is outside my field")));
        // a push about a refund asked for opens the list on its tab (3: refund or refuse)
        open(phone, Skeleton.component().greatNavigator().gotoOrderList(10001L, 2, 3));
        frame(phone);
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("User:Chen Jie", "User:Zhao Min"))); // the refused and the refunded
        phone.tapRow("User:Zhao Min");
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).containsAll(List.of("Not handled", "Agree to refund")));
        assertTrue(phone.tap("Agree to refund"));
        phone.run();
        assertTrue(phone.tap("Confirm"));
        phone.run();
        assertTrue(shown(phone).toString(), shown(phone).contains("Refunded"));
    }

}
