/*
 * Routes an incoming ACTION_VIEW deep link to a screen of the app by switching on the URI's
 * encoded path and reading its query parameters, then closes itself in many branches. onCreate
 * first keeps a snapshot of the logged-in account and an optional single-product id from the
 * intent extras. It then loads the single-product configuration from local settings, fetching it
 * from the server in the background when nothing is cached, and only after that calls
 * handleDeepLink. Routes that need server data (live room details, question list, store customer
 * service, IM user sign) run a ProgressDialogTask and start the target screen from its callbacks.
 * Camera scans ask for permission through PermissionUtil, and onRequestPermissionsResult forwards
 * the system result to that request.
 */
package com.dalberex.ssds.ui.ds.ui.message;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.aliyun.vodplayerview.PlayerModel;
import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;
import com.bc.ymwh.entity.AudioVo;
import com.bc.ymwh.entity.bus.HomeCourseEvent;
import com.bc.ymwh.entity.bus.SwitchOfflineCourseEvent;
import com.bc.ymwh.entity.bus.ToPlayerVideoEvent;
import com.bc.ymwh.main.data.KTMainModel;
import com.bc.ymwh.main.manager.TCIMManager;
import com.bc.ymwh.main.ui.course.LiveLandingActivity;
import com.bc.ymwh.main.ui.home.fm.FMListActivity;
import com.bc.ymwh.main.ui.home.goodarticle.GoodArticleActivity;
import com.bc.ymwh.main.ui.live.LiveDetailListActivity;
import com.bc.ymwh.main.ui.market.TescoActivity;
import com.bc.ymwh.main.ui.order.OrderCenterActivity;
import com.bc.ymwh.main.ui.pay.PaymentActivity;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.ConfigSubItem;
import com.dalberex.ssds.skeleton.data.Course;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.event.MainTab;
import com.dalberex.ssds.skeleton.event.MainYMWHTab;
import com.dalberex.ssds.skeleton.im.TencentImFacade;
import com.dalberex.ssds.skeleton.model.live.RoomDetails;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.QuestionType;
import com.dalberex.ssds.ui.ds.data.model.SingleUtilNew;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.WithDrawActivity;
import com.dalberex.ssds.ui.ds.ui.askcharacter.AskCharacterActivity;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.PaiPanCalendarActivity;
import com.dalberex.ssds.ui.ds.ui.bazipaipan.PaiPanEnterActivity;
import com.dalberex.ssds.ui.ds.ui.course.RecommendCourseActivity;
import com.dalberex.ssds.ui.ds.ui.face.ScanActivity;
import com.dalberex.ssds.ui.ds.ui.flash.FlashActivity;
import com.dalberex.ssds.ui.ds.ui.flash.QuestionDetailActivity;
import com.dalberex.ssds.ui.ds.ui.flash.QuestionListActivity;
import com.dalberex.ssds.ui.ds.ui.great.GreatIntroduceActivity;
import com.dalberex.ssds.ui.ds.ui.home.FindGreatActivity;
import com.dalberex.ssds.ui.ds.ui.home.YiUtilActivity;
import com.dalberex.ssds.ui.ds.ui.market.MarketActivity;
import com.dalberex.ssds.ui.ds.ui.market.MarketHomeActivity;
import com.dalberex.ssds.ui.ds.ui.market.MerchandiseDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.market.ProductDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.market.SeckillDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.mine.SignActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineMarketActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineMarketHomeActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineMerchandiseDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineProductDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineSeckillDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.order.CouponDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.partner.CommissionCenterActivity;
import com.dalberex.ssds.ui.ds.ui.partner.LeaderBoardActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerCashListActivity;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerPosterActivity;
import com.dalberex.ssds.ui.ds.ui.partner.generate.GeneratePosterActivity;
import com.dalberex.ssds.ui.ds.ui.partner.grade.GradeRuleActivity;
import com.dalberex.ssds.ui.ds.ui.partner.material.MaterialActivity;
import com.dalberex.ssds.ui.ds.ui.tools.luopan.LuopanActivity;
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 深度链接的页面跳转判断
 */
public class JudgeActivity extends MainBaseActivity {

    /**
     * Request code handed to ask() when requestCameraAndScan asks for the camera permission.
     */
    private static final int cameraRequestCode = 101;

    /**
     * Parsed single-product configuration. It stays null until loadConfigFromCache finds a cached
     * JSON string or the server fetch succeeds, and openSingleUtilPage treats null as "not loaded
     * yet", showing a toast and closing.
     */
    private List<ConfigItem> configItems;

    /**
     * Filled from the "agentCode" query parameter by /mall/detail, /course/detail, /offline/detail
     * and /live/detail. openLiveRoom reads it when it builds the landing intent, so /live/detail
     * must set it before calling openLiveRoom; for /live and /liveCourse it stays null.
     */
    private String agentCode = null;

    /**
     * Kept so that onRequestPermissionsResult can hand the system result to the pending request;
     * it is assigned only in requestCameraAndScan.
     */
    private PermissionUtil.PermissionRequestObject permissionRequest;

    /**
     * Both coupon fields are filled from the /innergreatlist query parameters and passed straight
     * on to FindGreatActivity; either can be null when the link lacks the parameter.
     */
    private String couponCode;
    private String couponName;
    /**
     * Account snapshot taken in onCreate and refreshed by loadCourseDetails. Null means logged
     * out, and several routes send the user to login on null. The /my/... routes use
     * checkLoginRedirect instead, which asks AccountCache at call time.
     */
    private Account account;
    /**
     * Comes from the SINGLE_PRODUCT_ID intent extra, 0 when absent, and serves as the product id
     * in openSingleUtilPage when the link has no productId.
     */
    private long singleProductId;

    /**
     * Asks for the camera permission, then starts the face scan for "mx" or the tongue scan for
     * "sz". Both the granted and the denied callbacks close this screen, so it closes whatever the
     * user answers. Unlike the /sz branch that runs when permission is already held, the
     * tongue-scan intent started here carries no name or sex extras.
     */
    private void requestCameraAndScan(String type) {
        // The request object is stored before ask() runs, so the result forwarded in
        // onRequestPermissionsResult has a target.
        permissionRequest = PermissionUtil.with(this)
                .request(Manifest.permission.CAMERA)
                .onAllGranted(new Func() {
                    @Override
                    public void call() {
                        // type must not be null; both callers pass the literals "mx" and "sz". Any
                        // other value starts nothing but still reaches finish below.
                        if (type.equals("mx")) {
                            startActivity(ScanActivity.actionView(activity));
                        } else if (type.equals("sz")) {
                            startActivity(Skeleton.component().dsNavigator().gotoTongueScan());
                        }
                        finish();
                    }
                })
                .onAnyDenied(new Func() {
                    @Override
                    public void call() {
                        // On denial the user only sees a toast naming the missing camera
                        // permission, and the screen closes.
                        Toaster.show(JudgeActivity.this.activity, getResources().getString(R.string.camera_permission_not_granted));
                        finish();
                    }
                })
                .ask(cameraRequestCode);
    }

    /**
     * Fetches the "dp_metas" configuration in the background. When the returned list is non-empty
     * it is saved to SettingsManager and loadConfigFromCache runs again, which now finds the
     * string and fills configItems. A null config, or a null or empty list, saves nothing and
     * leaves configItems null, and failures go only to the superclass handler.
     */
    private void loadSingleConfig() {
        new ProgressDialogTask<Void, Void, SsdsConfig>(getSupportFragmentManager(), null) {

            @Override
            public SsdsConfig doTask(Void... voids) throws Exception {
                // The same "dp_metas" key is read back from the dp_metas field in onSuccess.
                return DsModel.model().getSsdsConfig("dp_metas");
            }

            @Override
            public void onSuccess(SsdsConfig config) {
                super.onSuccess(config);
                if (config != null) {
                    List<ConfigItem> configList = config.dp_metas;
                    if (configList != null && configList.size() > 0) {
                        // Only the list is serialized, not the whole config object, so the stored
                        // string matches the List<ConfigItem> type that loadConfigFromCache
                        // parses.
                        SettingsManager.saveSingleConfig(new Gson().toJson(config.dp_metas));
                        // This call cannot fall back into loadSingleConfig, because a non-empty
                        // list serializes to a non-empty JSON array, so the cache check now takes
                        // the parse branch.
                        loadConfigFromCache();
                    }
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Returns false when AccountCache reports a login. Otherwise it starts the login screen and
     * returns true, and each caller then finishes and returns. Because it reads AccountCache live,
     * it can disagree with the account field captured in onCreate.
     */
    private boolean checkLoginRedirect() {
        boolean isLogin = AccountCache.getInstance().isLogin();
        if (isLogin) {
            return false;
        } else {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return true;
        }
    }


    /**
     * 只根据订单id跳转支付页面
     */
    private void handleSinglePay(String type, String orderId, String infoId, String price, String singleName, String question) {
        // A null type is mapped to "" because a switch on a null String throws
        // NullPointerException.
        switch (type == null ? "" : type) {
            case "40":
                break;
            case "50":
            case "81":
                break;
            case "71":
            case "72":
            case "73":
            case "74":
            case "75":
            case "76":
            case "79":
            case "82":
                break;
            case "77":
            case "78":
            case "61":
                break;
            case "83":
                break;
        }

        // A missing or empty orderid closes the screen without opening anything.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        // Long.parseLong throws NumberFormatException for a non-numeric orderid, and nothing in
        // this method catches it. Example: orderid "1024" opens PaymentActivity for order 1024
        // with the fixed second argument 42.
        startActivity(PaymentActivity.Companion.actionView(activity, Long.parseLong(orderId), 42));
        finish();
    }

    /**
     * 跳转在线客服
     **/
    private void startCustomerServiceChat() {
        if (AccountCache.getInstance().getAccount() == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        // The IM login state is checked separately from the account, since a logged-in account can
        // still lack an IM session.
        if (TCIMManager.Companion.get().isLogin()) {
            TCIMManager.Companion.get().gotoMarketCS(null);
        } else {
            // Both lambdas return null to satisfy Function0<Unit> from Java; the first opens the
            // chat after a successful login, and the second shows a "customer service is busy, try
            // later" toast.
            TCIMManager.Companion.get().loginIM(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    //登录成功回调
                    TCIMManager.Companion.get().gotoMarketCS(null);
                    return null;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    //登录失败回调
                    Toaster.show(activity, "客服正忙，请稍候再试");
                    return null;
                }
            });
        }
    }

    /**
     * 根据门店编号打开客服窗口
     *
     */
    private void openCustomerServiceByStore(final String storeId) {

        if (account == null) {
            startActivity(LoginActivity.actionView(activity));
            return;
        }

        // The store lookup runs off the UI thread; errors show the shared error toast.
        new ProgressDialogTask<Void, Void, CustomService>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(JudgeActivity.this.activity, exception, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public CustomService doTask(Void... voids) throws Exception {
                // storeId is parsed inside doTask, so a null or non-numeric id surfaces as an
                // exception from the task, not from openCustomerServiceByStore. The account's imId
                // is sent together with the store number.
                return DsModel.model().getCustomerService(account.imId, Long.parseLong(storeId));
            }

            @Override
            public void onSuccess(CustomService customService) {
                super.onSuccess(customService);
                // A null service ends the flow with no message.
                if (customService != null) {
                    startImCustomerService(customService);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    private void loadCourseDetails(long courseId) {
        // Refreshes the account snapshot that several routes read, taking a logout or login since
        // onCreate into account.
        account = AccountCache.getInstance().getAccount();
        long userId = account == null ? 0L : account.userId;
        // This task gets a null fragment manager, unlike the other tasks in this class, and the
        // progress indicator is dismissed explicitly in both the success and the error callback.
        new ProgressDialogTask<Void, Void, Course>(null, null) {
            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                dismissProgress();
            }

            @Override
            public Course doTask(Void... voids) throws Exception {
                return PlayerModel.model().getCourseDetails(courseId);
            }

            @Override
            public void onSuccess(Course course) {
                super.onSuccess(course);
                dismissProgress();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Loads the question type for a label and opens its question list. The /questionlist caller
     * finishes right after scheduling this task, and both callbacks call finish again once the
     * result arrives.
     */
    private void openQuestionList(String label) {
        new ProgressDialogTask<Void, Void, QuestionType>(getSupportFragmentManager(), null) {
            @Override
            public QuestionType doTask(Void... voids) throws Exception {
                // Requests the loading indicator before the network call starts.
                showIndeterminate(R.string.common__loading);
                // 获取闪电问卜问题列表
                return DsModel.model().getFlashQuestionDetails(label);
            }

            @Override
            public void onSuccess(QuestionType questionType) {
                super.onSuccess(questionType);
                // questionType is dereferenced for its title, so a null result throws here. The
                // returned intent is copied into a new Intent, and 1 is passed as the last
                // argument to QuestionListActivity.
                startActivity(new Intent(QuestionListActivity.actionView(JudgeActivity.this, questionType, questionType.questionTitle, 1)));
                // The progress indicator is dismissed and the screen closed only after the list
                // has been started.
                dismissProgress();
                finish();
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                dismissProgress();
                Toaster.show(JudgeActivity.this, exception, getResources().getString(R.string.common__error_toast));
                finish();
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 打开直播间
     */
    private void openLiveRoom(long liveId) {
        new ProgressDialogTask<Void, Void, RoomDetails>(getSupportFragmentManager(), null) {
            @Override
            public void onComplete() {
                super.onComplete();
                CommonDialogUtils.hideLoading();
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(JudgeActivity.this, exception, getResources().getString(R.string.common__error_toast));
                finish();
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                CommonDialogUtils.showLoading(JudgeActivity.this.activity, "加载中...");
            }

            @Override
            public RoomDetails doTask(Void... voids) throws Exception {
                return DsModel.model().getRoomDetails(liveId);
            }

            @Override
            public void onSuccess(RoomDetails roomDetails) {
                // roomDetails is used without a null check, so a null result throws at the status
                // read.
                super.onSuccess(roomDetails);


                // Example: status 3 with replaySeriesId 0 shows a "replay is being generated"
                // toast and closes. Status 3 with series 12 and sub 5 opens the player for series
                // 12, item 5. Any other status goes to the live room when isBuy or isFree equals
                // 1, and otherwise to the landing page.
                if (roomDetails.status == 3) { // 直播回放状态
                    if (roomDetails.replaySeriesId == 0) {
                        Toaster.show(JudgeActivity.this.activity, "直播回放生成中");
                        finish();
                        return;
                    }
                    startActivity(AliyunPlayerSkinActivity.actionView(JudgeActivity.this.activity, roomDetails.replaySeriesId, roomDetails.replaySubId));
                } else if (roomDetails.isBuy == 1 || roomDetails.isFree == 1) {
                    // The navigator starts the live room itself from the activity passed in, so no
                    // startActivity call is made here.
                    Skeleton.component().dsNavigator().goToLiveRoom(JudgeActivity.this.activity, roomDetails.id);
                } else {
                    Intent intent = LiveLandingActivity.Companion.actionView(JudgeActivity.this.activity, roomDetails.id);
                    // Passes the agent code on to the landing page as the order-source id. It is
                    // null unless the route set the agentCode field before calling this method.
                    intent.putExtra("PRODUCT_ORDER_ID_SOURCE", JudgeActivity.this.agentCode);
                    startActivity(intent);
                }
                finish();
            }
        }.executeOnDefaultThreadPool();
    }


    /**
     * 跳转IM在线客服
     */
    private void startImCustomerService(CustomService service) {
        new ProgressDialogTask<Void, Void, String>(JudgeActivity.this.getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(JudgeActivity.this.activity, exception, getResources().getString(R.string.common__error_toast));
            }

            @Override
            public String doTask(Void... voids) throws Exception {
                return DsModel.model().getUserSign(account.userId);
            }

            @Override
            public void onSuccess(String sign) {
                super.onSuccess(sign);
                // TextUtils.isEmpty covers both null and "", so the IM login runs only with a real
                // signature.
                if (TextUtils.isEmpty(sign)) return;
                Skeleton.component().tencentImFacade().timLogin(sign, new TencentImFacade.TencentImCallBack() {
                    @Override
                    public void onSuccess() {
                        Skeleton.component().tencentImFacade().startMarketOnlineKf(JudgeActivity.this.activity, null, service);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 合伙人相关的跳转
     */
    private void handlePartnerJump(String jumpType) {
        if (TextUtils.isEmpty(jumpType)) {
            startActivity(Skeleton.component().dsNavigator().gotoPartner());
        } else {
            switch (jumpType) {
                case "partnerHome": // 合伙人首页
                    startActivity(Skeleton.component().dsNavigator().gotoPartner());
                    break;
                case "inviteFriends": // 邀请好友
                    // Opens the poster generator with the fixed source 61 and no extra argument.
                    startActivity(GeneratePosterActivity.actionView(activity, 61, null));
                    break;
                case "rankList": // 排行榜
                    startActivity(LeaderBoardActivity.actionView(activity));
                    break;
                case "salesCenter": // 销售中心
                    // An analytics event is logged with a "type" parameter before the sales center
                    // opens; the commission center branch does the same with its own event id.
                    HashMap<String, Object> params2 = new HashMap<>();
                    params2.put("type", "销售中心");
                    MobclickAgent.onEventObject(this.activity, "partner_home_sale_center", params2);
                    startActivity(Skeleton.component().dsNavigator().gotoSalesCenter(activity));
                    break;
                case "sourceMaterial": // 素材
                    startActivity(MaterialActivity.actionView(activity));
                    break;
                case "myTeam": // 我的团队
                    // Records the my-team analytics event before navigating.
                    MobclickAgent.onEvent(activity, "partner_home_myteam");
                    startActivity(Skeleton.component().dsNavigator().goToPartnerTeam());
                    break;
                case "myRight": // 我的权益
                    // Opens the grade rules with argument 0.
                    startActivity(GradeRuleActivity.actionView(activity, 0));
                    break;
                case "commissionCenter":
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("type", "奖励中心");
                    MobclickAgent.onEventObject(this.activity, "partner_home_yongjin_center", params);
                    startActivity(CommissionCenterActivity.actionView(activity));
                    break;
                case "commissionWithdrawal": // 佣金提现
                    startActivity(WithDrawActivity.actionView(activity));
                    break;
                case "withdrawalHistory": // 提现历史
                    startActivity(PartnerCashListActivity.actionView(activity));
                    break;
                case "customerService": // 在线客服
                    // This starts the chat flow without finishing, and the /partner caller
                    // finishes right after, even while the IM login may still be pending.
                    startCustomerServiceChat();
                    break;
                default:
                    Toasts.show(activity, getResources().getString(R.string.upgrade_judge));
                    break;
            }
        }
    }


    /**
     * 根据单品类型匹配配置，打开对应的单品页面
     */
    private void openSingleUtilPage(String dpType, String productId) {
        // configItems is still null when nothing was cached and the server fetch started in
        // onCreate has not finished yet.
        if (configItems == null) {
            Toaster.show(this, R.string.kill_app_reenter);
            finish();
            return;
        }
        // An empty productId falls back to singleProductId from the intent extras (0 when absent).
        // A non-numeric productId throws NumberFormatException.
        long pageProductId = TextUtils.isEmpty(productId) ? singleProductId : Long.parseLong(productId);
        String singleName = "";
        for (ConfigItem item : configItems) {
            // A null dpType never matches, because equals returns false for null, so the method
            // ends at the toast below.
            if (item.code.equals(dpType)) {
                // Gson returns null for a null or empty value, and that case takes the name branch
                // just like a value without a URL.
                ConfigSubItem configSubItem = new Gson().fromJson(item.value, ConfigSubItem.class);
                if (configSubItem == null || TextUtils.isEmpty(configSubItem.url)) {
                    // break leaves the loop with the name, so later items with the same code are
                    // not examined.
                    singleName = new Gson().fromJson(item.value, SingleUtilNew.class).name;
                    break;
                } else if (configSubItem.url.startsWith("http")) {
                    startActivity(new Intent(WebArticleActivity.actionView(activity, pageProductId, configSubItem.url, "")));
                } else if (configSubItem.url.startsWith((Skeleton.component().appNavigator().getAppScheme()))) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(configSubItem.url));
                    intent.setAction("android.intent.action.VIEW");
                    startActivity(intent);
                }
                // An item whose URL matches neither prefix starts nothing, yet the screen still
                // closes here.
                finish();
                return;
            }
        }
        // An empty name means no item matched, or the matched item had no name.
        if (TextUtils.isEmpty(singleName)) {
            Toaster.show(this, R.string.kill_app_reenter);
            finish();
            return;
        }
        String finalUrl = SettingsManager.getSingleUrl() + "/ai/" + singleName + "?type=" + dpType;
        startActivity(WebArticleActivity.actionView(activity, pageProductId, finalUrl, ""));
        finish();
    }

    /**
     * Dispatches the deep link on its encoded path. Only ACTION_VIEW intents with a non-null URI
     * are handled; for any other intent nothing starts and finish is not called here. Routes that
     * hand off to a method with network work (/live, /live/detail, /singlepay, /singlepage,
     * /orderList) let that method close the screen.
     */
    private void handleDeepLink() {
        final Intent intent = getIntent();
        String action = intent.getAction();
        // Broadcast with the "FINISH_WEB_ARTCLE" action, sent by /apphome, /courseview, /flash and
        // /flashlist for receivers listening on that action.
        final Intent finishArticleIntent = new Intent();
        finishArticleIntent.setAction("FINISH_WEB_ARTCLE");
        if (Intent.ACTION_VIEW.equals(action)) {
            final Uri data = intent.getData();
            if (data != null) {
                // The raw encoded path is matched literally, so "/index/" with a trailing slash,
                // or a percent-encoded path, falls to the default branch. A URI without a path
                // gives null, and a switch on a null String throws NullPointerException.
                String path = data.getEncodedPath();
                // Shared by several cases; each case assigns it before use.
                long id;
                switch (path) {
                    case "/index":  // 首页
                        // The second goHome argument picks the home tab. The cases here use 0 for
                        // /index and /offline/courseList, 1 for the course routes and /singleutil,
                        // 2 for video, 3 for /study/index and 4 for /my/self.
                        Skeleton.component().appNavigator().goHome(this, 0);
                        finish();
                        break;
                    case "/course/index":  // 课程首页
                        Skeleton.component().appNavigator().goHome(this, 1);
                        // The event carries category 0 here; /course/category posts the real
                        // categoryId instead.
                        KTMainModel.Companion.get().postBusEvent(new HomeCourseEvent(0L));
                        finish();
                        break;
                    case "/min/video/index":  // 视频
                        // Video routes are skipped on the audit build: the screen only closes.
                        if (SettingsManager.isAuditVer()) {
                            finish();
                            return;
                        }
                        Skeleton.component().appNavigator().goHome(this, 2);
                        finish();
                        break;
                    case "/min/video/recommend":  // 推荐视频
                        if (SettingsManager.isAuditVer()) {
                            finish();
                            return;
                        }
                        // Example: videoId=77 opens home and posts a ToPlayerVideoEvent for 77. A
                        // missing videoId only closes the screen, and a non-numeric one throws
                        // NumberFormatException.
                        if (!TextUtils.isEmpty(data.getQueryParameter("videoId"))) {
                            long videoId = Long.parseLong(data.getQueryParameter("videoId"));
                            startActivity(Skeleton.component().appNavigator().goHome());
                            KTMainModel.Companion.get().postBusEvent(new ToPlayerVideoEvent(videoId));
                        }
                        finish();
                        break;
                    case "/portraitLive/index":  // 直播
                        // Switches tabs by posting an event only; no activity is started.
                        KTMainModel.Companion.get().postBusEvent(new MainYMWHTab(2, 1));
                        finish();
                        break;
                    case "/my/self":  //我的
                        Skeleton.component().appNavigator().goHome(this, 4);
                        finish();
                        break;
                    case "/apphome":  //首页
                        // Posts tab 0, broadcasts the finish action, then starts home with
                        // FLAG_ACTIVITY_CLEAR_TOP so that activities above an existing home
                        // instance are closed.
                        DsModel.model().postToUi(new MainTab(0));
                        sendBroadcast(finishArticleIntent);
                        Intent finalIntent = Skeleton.component().appNavigator().goHome();
                        finalIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(finalIntent);
                        finish();
                        break;
                    case "/courseview":  //课程
                        // Posts tab 2 and broadcasts the finish action without starting any
                        // activity.
                        DsModel.model().postToUi(new MainTab(2));
                        sendBroadcast(finishArticleIntent);
                        finish();
                        break;
                    case "/phone": //客服
                        break;
                    case "/utilcollection": // 易经实用
                        startActivity(new Intent(this, YiUtilActivity.class));
                        finish();
                        break;
                    case "/togreatlist": // 大师列表
                    case "/masterlistall":
                        startActivity(FindGreatActivity.actionView(this));
                        finish();
                        break;
                    case "/masterlist":
                        try {
                            // finish does not stop the method, so a missing or non-numeric
                            // mastercode still opens the list, with id 0. /service, /flashtest,
                            // /courseDetail and /live use the same fallback.
                            id = Long.parseLong(data.getQueryParameter("mastercode"));
                        } catch (Exception e) {
                            finish();
                            id = 0L;
                        }
                        startActivity(FindGreatActivity.actionView(this, id));
                        finish();
                        break;
                    case "/innergreatlist": // 大师列表
                        // Either coupon value can be null when the link leaves it out.
                        couponName = data.getQueryParameter("couponName");
                        couponCode = data.getQueryParameter("couponCode");
                        startActivity(FindGreatActivity.actionView(this, false, couponCode, couponName));
                        finish();
                        break;
                    case "/closePage": // H5 页面打开关闭原生页面
                        finish();
                        break;
                    case "/generatePoster":
                        if (account == null) {
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                            return;
                        }
                        finish();
                        break;
                    case "/service":  //专家页面
                        // Without greataccountid the screen only closes. With it, a bad value
                        // falls back to account 0, and serviceId, when present, is parsed without
                        // a catch, so a non-numeric serviceId throws.
                        if (data.getQueryParameter("greataccountid") != null) {
                            long accountId;
                            try {
                                accountId = Long.parseLong(data.getQueryParameter("greataccountid"));
                            } catch (Exception e) {
                                finish();
                                accountId = 0L;
                            }

                            if (data.getQueryParameter("serviceId") != null) {  // 产品Id
                                long productId = Long.parseLong(data.getQueryParameter("serviceId"));
                                startActivity(GreatIntroduceActivity.actionView(this, accountId, productId, false));
                            } else { // 为空
                                startActivity(GreatIntroduceActivity.actionView(this, accountId));
                            }
                        }
                        finish();
                        break;
                    case "/singleorder": // 我的 - 我的闪电问卜订单
                        // The analytics event is recorded before the login check, so logged-out
                        // users are counted as well.
                        MobclickAgent.onEvent(activity, "danpin_myorder");
                        if (account == null) {
                            startActivity(LoginActivity.actionView(this));
                            finish();
                            return;
                        }
                        startActivity(Skeleton.component().dsNavigator().gotoSingleOrder(account.userId, 0));
                        finish();
                        break;
                    case "/coupon": // 优惠券
                        Intent couponIntent2 = Skeleton.component().dsNavigator().gotoYhq();
                        startActivity(couponIntent2);
                        finish();
                        break;
                    case "/zhanbu":
                        // Opens the expert list with a fixed id.
                        startActivity(FindGreatActivity.actionView(this, 55090349320310784L));
                        finish();
                        break;
                    case "/singleutil":  // 单品列表
                        MobclickAgent.onEvent(activity, "danpin_daquan");
                        Skeleton.component().appNavigator().goHome(this, 1);
                        finish();
                        break;
                    case "/singlepay":
                        // A missing or empty question becomes the literal string "null".
                        String question = !TextUtils.isEmpty(data.getQueryParameter("question")) ? data.getQueryParameter("question") : "null";
                        handleSinglePay(data.getQueryParameter("type"),
                                data.getQueryParameter("orderid"),
                                data.getQueryParameter("infoid"),
                                data.getQueryParameter("price"),
                                data.getQueryParameter("singlename"),
                                question);
                        // No finish here, because handleSinglePay closes the screen itself.
                        break;
                    case "/singlepage":  // 闪电问卜其他页面
                        if (account == null) {
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                            return;
                        }
                        // openSingleUtilPage closes the screen on each of its paths, so this case
                        // only breaks.
                        openSingleUtilPage(data.getQueryParameter("type"), data.getQueryParameter("productId"));
                        break;
                    case "/partnerposter":
                        if (account == null) {
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                            return;
                        }
                        startActivity(PartnerPosterActivity.actionView(activity));
                        finish();
                        break;
                    case "/todayReport":
                        String isShowShare = data.getQueryParameter("isShowShare");
                        // The report URL ends in "?" with no parameters. Only isShowShare exactly
                        // equal to "1" adds the share flag; "true" or "01" leave it off.
                        String url = Skeleton.component().appNavigator().getAppH5Url() + "/today_report?";
                        String title = getString(R.string.fortune_report);
                        Intent todayReportIntent = WebArticleActivity.actionView(activity, url, title, 1);
                        if (!TextUtils.isEmpty(isShowShare) && isShowShare.equals("1")) {
                            todayReportIntent.putExtra("EXTRA_IS_SHOW_SHARE", true);
                        }
                        startActivity(todayReportIntent);
                        finish();
                        break;
                    case "/article": //打开文章链接
                        String h5Url = data.getQueryParameter("url");
                        // URLs that are not the app's own pages are dropped, and the screen just
                        // closes.
                        if (WebArticleActivity.isAppPage(h5Url)) { //只打开应用自己的网页
                            startActivity(WebArticleActivity.actionView(this, h5Url));
                        }
                        finish();
                        break;
                    case "/lunar":  //老黄历
                        startActivity(PaiPanCalendarActivity.actionView(this));
                        finish();
                        break;
                    case "/fm/list": //禅音列表
                        startActivity(FMListActivity.Companion.actionView(this, null, false));
                        finish();
                        break;
                    case "/fm/playItem": //播放单个音频
                        // A missing fmId opens nothing. Otherwise an AudioVo holding only that id
                        // is passed, so the list screen receives the id without other audio
                        // fields.
                        if (!TextUtils.isEmpty(data.getQueryParameter("fmId"))) {
                            long fmId = Long.parseLong(data.getQueryParameter("fmId"));
                            AudioVo audioVo = new AudioVo();
                            audioVo.setId(fmId);
                            startActivity(FMListActivity.Companion.actionView(this, audioVo, false));
                        }
                        finish();
                        break;
                    case "/shopHappyList": //乐活美购的跳转
                        startActivity(TescoActivity.Companion.actionView(activity));
                        finish();
                        break;
                    case "/flashtest":  // 闪电问卜-1对1问卦
                        try {
                            // A missing or non-numeric questionid opens question 0.
                            id = Long.parseLong(data.getQueryParameter("questionid"));
                        } catch (Exception e) {
                            finish();
                            id = 0L;
                        }
                        startActivity(QuestionDetailActivity.actionView(this, id));
                        finish();
                        break;
                    case "/flash":
                    case "/flashlist":  // 闪电问卜-运势列表页
                        startActivity(FlashActivity.actionView(activity));
                        // The finish broadcast is sent after the flash screen has been started.
                        sendBroadcast(finishArticleIntent);
                        finish();
                        break;
                    case "/questionlist":  // 闪电问卜-问卦列表
                        // The task's callbacks open the list later; the finish below runs right
                        // away and does not wait for them.
                        openQuestionList(data.getQueryParameter("label"));
                        finish();
                        break;
                    case "/bazipaipan":  // 八字排盘
                        startActivity(new Intent(this, PaiPanEnterActivity.class));
                        finish();
                        break;
                    case "/wannianli":  // 万年历
                        startActivity(new Intent(this, PaiPanCalendarActivity.class));
                        finish();
                        break;
                    case "/character":
                        startActivity(AskCharacterActivity.actionView(this));
                        finish();
                        break;
                    case "/sz":  // 舌诊扫描
                        // With the camera permission already held, the tongue scan opens directly
                        // with the name and sex from the link. Without it, requestCameraAndScan
                        // asks first and opens the scan without those extras.
                        if (ContextCompat.checkSelfPermission(this,
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            requestCameraAndScan("sz");
                        } else {
                            try {
                                Intent baziIntent = Skeleton.component().dsNavigator().gotoTongueScan();
                                baziIntent.putExtra("EXTRA_TONGUE_SAN_NAME", data.getQueryParameter("name"));
                                String sex = data.getQueryParameter("sex"); // the tools grid's link carries none
                                // A missing sex becomes 0 and "1" becomes 1; a non-numeric value
                                // throws and lands in the catch below.
                                baziIntent.putExtra("EXTRA_TONGUE_SAN_SEX", sex == null ? 0 : Integer.parseInt(sex));
                                startActivity(baziIntent);
                                finish();
                            } catch (Exception e) {
                                // A failure is only logged. finish inside the try is skipped, so
                                // the screen stays open.
                                e.printStackTrace();
                            }
                        }
                        break;
                    case "/mx":  // 面相扫描
                        if (ContextCompat.checkSelfPermission(this,
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // The scan opens from the permission callback, which also closes the
                            // screen.
                            requestCameraAndScan("mx");
                        } else {
                            startActivity(ScanActivity.actionView(activity));
                            finish();
                        }
                        break;
                    case "/luopan":  // 罗盘
                        startActivity(new Intent(this, LuopanActivity.class));
                        finish();
                        break;
                    case "/login":  //登录页面
                        startActivity(LoginActivity.actionView(this));
                        finish();
                        break;
                    case "/courseDetail":  //课程简介数据
                        try {
                            id = Long.parseLong(data.getQueryParameter("parentid"));
                        } catch (Exception e) {
                            finish();
                            id = 0L;
                        }
                        startActivity(new Intent(AliyunPlayerSkinActivity.actionView(this, id)));
                        finish();
                        break;
                    case "/withdraw":  // 提现处理
                        Intent withdrawIntent = Skeleton.component().dsNavigator().gotoWithDraw();
                        startActivity(withdrawIntent);
                        finish();
                        break;
                    case "/kefu":  // 门店客服
                        // getQueryParameter returns null for a missing parameter and replaces the
                        // "" default, so openCustomerServiceByStore may receive null.
                        String storeId = "";
                        try {
                            storeId = data.getQueryParameter("storeId");
                        } catch (Exception e) {
                        }
                        openCustomerServiceByStore(storeId);
                        finish();
                        break;
                    case "/live":
                    case "/liveCourse":  // 直播间
                        // Without liveid the screen just closes. With it, a logged-out user goes
                        // to login, a bad value falls back to room 0, and openLiveRoom closes the
                        // screen from its callbacks, hence the break without finish.
                        if (data.getQueryParameter("liveid") != null) {
                            if (account == null) {
                                startActivity(LoginActivity.actionView(this));
                                finish();
                                return;
                            }
                            try {
                                id = Long.parseLong(data.getQueryParameter("liveid"));
                            } catch (Exception e) {
                                finish();
                                id = 0L;
                            }
                            openLiveRoom(id);
                            break;
                        }
                        finish();
                        break;
                    case "/sign": //用户签到页面
                    case "/newSign": //新用户签到
                        // A logged-out user is sent to the login screen. In both branches the
                        // screen closes, through the shared finish after the if.
                        if (account == null) {
                            Intent loginIntent = Skeleton.component().dsNavigator().goToLogin();
                            startActivity(loginIntent);
                        } else {
                            startActivity(SignActivity.actionView(this));
                            finish();
                        }
                        finish();
                        break;
                    case "/orderList": // 首页-订单页
                        // type is required and parsed with Integer.parseInt, so a non-numeric type
                        // throws. index is optional and defaults to 0 inside openOrderList.
                        String typeStr = data.getQueryParameter("type");
                        if (TextUtils.isEmpty(typeStr)) {
                            finish();
                            return;
                        }
                        if (account == null) {
                            startActivity(LoginActivity.actionView(this));
                            finish();
                            return;
                        }
                        openOrderList(data.getQueryParameter("index"), Integer.parseInt(typeStr));
                        break;
                    case "/my/course":  //个人中我的课程
                        // Each /my/... route uses the same guard: checkLoginRedirect has already
                        // started the login screen, so the route only closes and returns.
                        if (checkLoginRedirect()) {
                            finish();
                            return;
                        }
                        Intent ckIntent = Skeleton.component().dsNavigator().gotoCoursePage();
                        startActivity(ckIntent);
                        finish();
                        break;
                    case "/my/inviteFriends":  // 我的邀请好友
                        if (checkLoginRedirect()) {
                            finish();
                            return;
                        }
                        if (!TextUtils.isEmpty(data.getQueryParameter("sourceId"))) {
                            int sourceId = Integer.parseInt(data.getQueryParameter("sourceId"));
                            startActivity(GeneratePosterActivity.actionView(activity, sourceId, null));
                        }
                        finish();
                        break;
                    case "/my/partner": // 我的合伙人
                        if (checkLoginRedirect()) {
                            finish();
                            return;
                        }
                        Intent partnerIntent = Skeleton.component().dsNavigator().gotoPartner();
                        startActivity(partnerIntent);
                        finish();
                        break;
                    case "/my/contract": // 我的合同
                        if (checkLoginRedirect()) {
                            finish();
                            return;
                        }
                        Intent contractIntent = Skeleton.component().dsNavigator().gotoMineContract(this);
                        startActivity(contractIntent);
                        finish();
                        break;
                    case "/my/collect": // 我的收藏
                        if (checkLoginRedirect()) {
                            finish();
                            return;
                        }
                        Intent collectIntent = Skeleton.component().dsNavigator().gotoCollectionPage();
                        startActivity(collectIntent);
                        finish();
                        break;
                    case "/my/address": // 我的收货地址
                        if (checkLoginRedirect()) {
                            finish();
                            return;
                        }
                        // Passes the application context and argument 1 to the address manager.
                        Intent addressIntent = Skeleton.component().dsNavigator().goToShippingAddressManager(Skeleton.app(), 1);
                        startActivity(addressIntent);
                        finish();
                        break;
                    case "/my/feedback": // 我的投诉建议
                        if (checkLoginRedirect()) {
                            finish();
                            return;
                        }
                        // The feedback page is an app-hosted web page built from the H5 base URL.
                        String feedUrl = Skeleton.component().appNavigator().getAppH5Url() + "/app-embed/complaintAndSuggest";
                        Intent feedIntent = Skeleton.component().dsNavigator().gotoWebArticle(feedUrl);
                        startActivity(feedIntent);
                        finish();
                        break;
                    case "/my/order": // 个人中心-我的订单
                        if (checkLoginRedirect()) {
                            finish();
                            return;
                        }
                        startActivity(OrderCenterActivity.actionView(this));
                        finish();
                        break;
                    case "/my/coupon": // 个人中心-我的优惠券
                        if (checkLoginRedirect()) {
                            finish();
                            return;
                        }
                        Intent couponIntent = Skeleton.component().dsNavigator().gotoYhq();
                        startActivity(couponIntent);
                        finish();
                        break;
                    case "/my/couponDetail": // 个人中心-优惠券详情
                        if (checkLoginRedirect()) {
                            finish();
                            return;
                        }
                        if (!TextUtils.isEmpty(data.getQueryParameter("couponId"))) {
                            String couponId = data.getQueryParameter("couponId");
                            startActivity(CouponDetailsActivity.actionView(activity, couponId));
                        }
                        finish();
                        break;
                    case "/my/offline/course": // 我的线下课程
                        if (checkLoginRedirect()) {
                            finish();
                            return;
                        }
                        if (!TextUtils.isEmpty(data.getQueryParameter("courseId"))) {
                            long courseId = Long.parseLong(data.getQueryParameter("courseId"));
                            // The id is parsed before it is appended, so "courseId=0042" becomes
                            // "...course?courseId=42", and a non-numeric id throws.
                            String courseUrl = Skeleton.component().appNavigator().getAppH5Url() + "/app-embed/offline/course?courseId=" + courseId;
                            Intent courseIntent = Skeleton.component().dsNavigator().gotoWebArticle(courseUrl);
                            startActivity(courseIntent);
                        }
                        finish();
                        break;
                    case "/my/offline/order": // 线下订单
                        if (checkLoginRedirect()) {
                            finish();
                            return;
                        }
                        Intent orderIntent = Skeleton.component().dsNavigator().goToOfflineMallOrder(0);
                        startActivity(orderIntent);
                        finish();
                        break;
                    case "/course/category": // 课程分类
                        if (!TextUtils.isEmpty(data.getQueryParameter("categoryId"))) {
                            long categoryId = Long.parseLong(data.getQueryParameter("categoryId"));
                            // Opens the course tab first, then posts the category event for that
                            // tab.
                            Skeleton.component().appNavigator().goHome(this, 1);
                            KTMainModel.Companion.get().postBusEvent(new HomeCourseEvent(categoryId));
                        }
                        finish();
                        break;
                    case "/study/index": // 我的学习
                        if (checkLoginRedirect()) {
                            finish();
                            return;
                        }
                        Skeleton.component().appNavigator().goHome(this, 3);
                        finish();
                        break;
                    case "/my/welfareCenter": // 积分福利中心
                        if (checkLoginRedirect()) {
                            finish();
                            return;
                        }
                        String welfareUrl = Skeleton.component().appNavigator().getAppH5Url() + "/app-embed/welfareCenter";
                        startActivity(WebArticleActivity.actionView(activity, welfareUrl));
                        finish();
                        break;
                    case "/course": // 推荐课程
                        startActivity(RecommendCourseActivity.actionView(this, 1));
                        finish();
                        break;
                    case "/shoppingDetail":  // 商品详情的跳转
                        // These product routes close and return when goodId is missing or
                        // non-numeric, rather than falling back to 0 as /masterlist does.
                        try {
                            id = Long.parseLong(data.getQueryParameter("goodId"));
                        } catch (Exception e) {
                            finish();
                            return;
                        }
                        Intent shopIntent = ProductDetailsActivity.actionView(activity, id);
                        // Both order-source extras are copied from this activity's own intent and
                        // are null when the caller did not set them.
                        shopIntent.putExtra("PRODUCT_ORDER_SOURCE", this.getIntent().getStringExtra("PRODUCT_ORDER_SOURCE"));
                        shopIntent.putExtra("PRODUCT_ORDER_ID_SOURCE", this.getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE"));
                        startActivity(shopIntent);
                        finish();
                        break;
                    case "/goodSeckillDetail":  // 商品限时秒杀详情的跳转
                        try {
                            id = Long.parseLong(data.getQueryParameter("goodId"));
                        } catch (Exception e) {
                            finish();
                            return;
                        }
                        Intent intentSeckill = SeckillDetailsActivity.actionView(activity, id);
                        intentSeckill.putExtra("PRODUCT_ORDER_SOURCE", this.getIntent().getStringExtra("PRODUCT_ORDER_SOURCE"));
                        intentSeckill.putExtra("PRODUCT_ORDER_ID_SOURCE", this.getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE"));
                        startActivity(intentSeckill);
                        finish();
                        break;
                    case "/groupBuyGoodDetail":  // 拼团详情的跳转
                        try {
                            id = Long.parseLong(data.getQueryParameter("goodId"));
                        } catch (Exception e) {
                            finish();
                            return;
                        }
                        Intent intentGroupBuy = MerchandiseDetailsActivity.actionView(activity, id);
                        intentGroupBuy.putExtra("PRODUCT_ORDER_SOURCE", this.getIntent().getStringExtra("PRODUCT_ORDER_SOURCE"));
                        intentGroupBuy.putExtra("PRODUCT_ORDER_ID_SOURCE", this.getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE"));
                        startActivity(intentGroupBuy);
                        finish();
                        break;
                    case "/offlineShoppingDetail":   // 线下商品详情的跳转(O2O)
                        try {
                            id = Long.parseLong(data.getQueryParameter("goodId"));
                        } catch (Exception e) {
                            finish();
                            return;
                        }
                        Intent contReIntent = OfflineProductDetailsActivity.actionView(activity, id);
                        contReIntent.putExtra("PRODUCT_ORDER_SOURCE", this.getIntent().getStringExtra("PRODUCT_ORDER_SOURCE"));
                        contReIntent.putExtra("PRODUCT_ORDER_ID_SOURCE", this.getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE"));
                        startActivity(contReIntent);
                        finish();
                        break;
                    case "/offlineGoodSeckillDetail":  // 线下商品限时秒杀详情的跳转
                        try {
                            id = Long.parseLong(data.getQueryParameter("goodId"));
                        } catch (Exception e) {
                            finish();
                            return;
                        }
                        Intent offlineSeckillIntent = OfflineSeckillDetailsActivity.actionView(activity, id);
                        offlineSeckillIntent.putExtra("PRODUCT_ORDER_SOURCE", this.getIntent().getStringExtra("PRODUCT_ORDER_SOURCE"));
                        offlineSeckillIntent.putExtra("PRODUCT_ORDER_ID_SOURCE", this.getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE"));
                        startActivity(offlineSeckillIntent);
                        finish();
                        break;
                    case "/offlineGroupBuyGoodDetail":  // 线下拼团详情的跳转
                        try {
                            id = Long.parseLong(data.getQueryParameter("goodId"));
                        } catch (Exception e) {
                            finish();
                            return;
                        }
                        Intent intentjrh = OfflineMerchandiseDetailsActivity.actionView(activity, id);
                        intentjrh.putExtra("PRODUCT_ORDER_SOURCE", this.getIntent().getStringExtra("PRODUCT_ORDER_SOURCE"));
                        intentjrh.putExtra("PRODUCT_ORDER_ID_SOURCE", this.getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE"));
                        startActivity(intentjrh);
                        finish();
                        break;
                    case "/guaguaCard":  // 刮刮卡
                        startActivity(WebArticleActivity.actionView(this, Skeleton.component().appNavigator().getAppH5Url() + "/guaguaCard"));
                        finish();
                        break;
                    case "/news/list":  // 好文列表
                        startActivity(GoodArticleActivity.Companion.actionView(this));
                        finish();
                        break;
                    case "/mall/detail":// 云购商品
                        if (!TextUtils.isEmpty(data.getQueryParameter("goodsId"))) {
                            long goodsId = Long.parseLong(data.getQueryParameter("goodsId"));
                            // agentCode is stored in the field and forwarded as the order-source
                            // id; a non-numeric goodsId throws NumberFormatException.
                            agentCode = data.getQueryParameter("agentCode");
                            Intent mallIntent = ProductDetailsActivity.actionView(this, goodsId);
                            mallIntent.putExtra("PRODUCT_ORDER_ID_SOURCE", agentCode);
                            startActivity(mallIntent);
                        }
                        finish();
                        break;
                    case "/course/detail": // 课程详情
                        // Unlike the product routes, a parse failure here is caught and logged,
                        // and the screen still closes.
                        try {
                            if (!TextUtils.isEmpty(data.getQueryParameter("courseId"))) {
                                long courseId = Long.parseLong(data.getQueryParameter("courseId")); // 课程id
                                agentCode = data.getQueryParameter("agentCode"); // 代理商id
                                Intent detailsIntent = AliyunPlayerSkinActivity.actionView(this, courseId);
                                detailsIntent.putExtra("PRODUCT_ORDER_ID_SOURCE", agentCode);
                                startActivity(detailsIntent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                        break;
                    case "/offline/courseList": // 线下课程列表
                        // The switch event is posted before the home tab 0 is opened.
                        KTMainModel.Companion.get().postBusEvent(new SwitchOfflineCourseEvent());
                        Skeleton.component().appNavigator().goHome(this, 0); // 首页下离线课程
                        finish();
                        break;
                    case "/offline/detail": // 线下商品详情
                        if (!TextUtils.isEmpty(data.getQueryParameter("goodsId"))) {
                            long offlineId = Long.parseLong(data.getQueryParameter("goodsId"));
                            agentCode = data.getQueryParameter("agentCode");
                            Intent offlineIntent = OfflineProductDetailsActivity.actionView(this, offlineId);
                            offlineIntent.putExtra("PRODUCT_ORDER_ID_SOURCE", agentCode);
                            startActivity(offlineIntent);
                        }
                        finish();
                        break;
                    case "/offline/index": // 线下商城首页
                        startActivity(OfflineMarketHomeActivity.actionView(this));
                        finish();
                        break;
                    case "/live/detail": // 直播详情
                        // Skipped on the audit build. Otherwise it uses the account snapshot for
                        // the login check, stores agentCode before openLiveRoom reads it, and lets
                        // openLiveRoom close the screen; a non-numeric liveId throws without a
                        // catch.
                        if (SettingsManager.isAuditVer()) {
                            finish();
                            return;
                        }
                        if (account == null) {
                            startActivity(LoginActivity.actionView(this));
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(data.getQueryParameter("liveId"))) {
                                long rrsLiveId = Long.parseLong(data.getQueryParameter("liveId"));
                                agentCode = data.getQueryParameter("agentCode");
                                openLiveRoom(rrsLiveId);
                            } else {
                                finish();
                            }
                        }
                        break;
                    case "/mall/list": // 商城分类列表
                        if (!TextUtils.isEmpty(data.getQueryParameter("categoryId"))) {
                            // Integer.parseInt throws for a non-numeric id or one above
                            // 2147483647.
                            int typeId = Integer.parseInt(data.getQueryParameter("categoryId"));
                            startActivity(MarketActivity.actionView(activity, typeId));
                        }
                        finish();
                        break;
                    case "/mall/index": // 云购首页的跳转
                        startActivity(MarketHomeActivity.actionView(this));
                        finish();
                        break;
                    case "/offline/list": // 线下商品分类列表
                        if (!TextUtils.isEmpty(data.getQueryParameter("categoryId"))) {
                            int categoryId = Integer.parseInt(data.getQueryParameter("categoryId"));
                            startActivity(OfflineMarketActivity.actionView(activity, categoryId));
                        }
                        finish();
                        break;
                    case "/portraitLive/detail": // 直播间列表页
                        // Requires a login through checkLoginRedirect; a missing liveId only
                        // closes the screen.
                        if (checkLoginRedirect()) {
                            finish();
                            return;
                        }
                        if (!TextUtils.isEmpty(data.getQueryParameter("liveId"))) {
                            long liveId = Long.parseLong(data.getQueryParameter("liveId"));
                            startActivity(LiveDetailListActivity.Companion.actionView(this, liveId));
                        }
                        finish();
                        break;
                    case "/partner": // 合伙人类型判断
                        // jumpType may be null, which handlePartnerJump treats as the partner
                        // home.
                        String typeJump = data.getQueryParameter("jumpType");
                        if (account == null) {
                            startActivity(LoginActivity.actionView(activity));
                            finish();
                        } else {
                            handlePartnerJump(typeJump);
                            finish();
                        }
                        break;
                    default:
                        // Unknown paths show the upgrade prompt and close.
                        Toasts.show(activity, getResources().getString(R.string.upgrade_judge));
                        finish();
                        break;
                }
            }
        }
    }

    /**
     * Opens an order list for the logged-in user; account must be non-null, which the /orderList
     * route checks first. Example: type 0 with index "2" calls gotoOrderList(userId, 1, 2); type 1
     * uses mode 2; type 2 opens the single-product orders at index 2. Any other type starts
     * nothing, and the screen closes in every case.
     */
    private void openOrderList(String orderIndex, int orderType) {
        int index;
        if (TextUtils.isEmpty(orderIndex)) {
            index = 0;
        } else {
            // A non-numeric index throws NumberFormatException.
            index = Integer.parseInt(orderIndex);
        }
        if (orderType == 0) { // 云购订单
            Intent intent = Skeleton.component().userNavigator().gotoOrderList(account.userId, 1, index);
            // setFlags replaces any flags the navigator put on the intent with these two.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (orderType == 1) { // 支付课程
            Intent intent = Skeleton.component().userNavigator().gotoOrderList(account.userId, 2, index);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (orderType == 2) { // 闪电问卜
            Intent intent = Skeleton.component().dsNavigator().gotoSingleOrder(account.userId, index);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }


    /**
     * Fills configItems from the cached JSON, or starts a server fetch when the cache is empty.
     * The fetch is asynchronous, so configItems is still null right after this returns in that
     * case.
     */
    private void loadConfigFromCache() {
        // 本地没有单品配置时从服务端拉取
        String singleConfigString = SettingsManager.getSingleConfig();
        if (TextUtils.isEmpty(singleConfigString)) {
            loadSingleConfig();
        } else {
            // The anonymous TypeToken subclass keeps the generic List<ConfigItem> type that Gson
            // needs to build ConfigItem elements.
            Type type = new TypeToken<List<ConfigItem>>() {
            }.getType();
            configItems = new Gson().fromJson(singleConfigString, type);
        }
    }

    /**
     * Order matters: the account snapshot and singleProductId must be set before handleDeepLink
     * reads them, and the config load comes first so that a cached config is parsed in time for
     * /singlepage. A config fetched from the server arrives only after the deep link has been
     * handled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_judgeactivity);
        // Lays the content out behind the status bar and makes the bar transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Taken once here; routes that check the account field see the login state as of this
        // moment.
        account = AccountCache.getInstance().getAccount();
        singleProductId = getIntent().getLongExtra("SINGLE_PRODUCT_ID", 0L);
        loadConfigFromCache();
        handleDeepLink();
    }

    /**
     * Hands the permission result to the request started in requestCameraAndScan, whose callbacks
     * open the scan or show the denial toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
