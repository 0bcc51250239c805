/*
 * Shows one group-buy product as two pager pages, details and reviews, over a bottom bar for
 * customer service, favourites, group history, joining a group and buying alone. Product data
 * lives in the inherited goodsDetails and goodsId. Each resume reloads the account and refetches
 * the details, and setGoodData then redraws the bar, price labels and countdown through
 * updateGoodsView. Actions that change data run as ProgressDialogTask jobs on the default thread
 * pool and report back in their onSuccess or onException callbacks. A broadcast receiver
 * registered in onCreate and removed in onDestroy switches the shown goods when a group purchase
 * is started elsewhere in the app.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.data.ProductOrderParam;
import com.dalberex.ssds.skeleton.im.TencentImFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.PreOrder;
import com.dalberex.ssds.ui.ds.event.QuestionAnswerEvent;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.util.CountDownTimerUtil;
import com.dalberex.ssds.ui.ds.util.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */
public class MerchandiseDetailsActivity extends MarketBaseActivity implements View.OnClickListener {

    /**
     * Holds this activity so the anonymous tasks and nested classes can pass it as a Context to
     * Toaster, the login intents and the share dialog.
     */
    private MerchandiseDetailsActivity self;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivShare;
    private HackyViewPager viewPager;
    private TextView tvCustomerService;
    private TextView tvHistoryFormed;
    private TextView tvCollect;
    private TextView tvTuxedoImmediately;
    private TextView tvSeparateBuy;
    private TextView tvHasEnded;
    /**
     * Non-null only while a countdown runs; stopTimer cancels it and sets it back to null, so a
     * new timer is never started on top of an old one.
     */
    private CountDownTimerUtil countDownTimer;
    private ProductDetailFragment detailFragment;
    private ProductEvaluateFragment evaluateFragment;
    /**
     * Group-purchase id taken from the last MARKET_PURCHASE_GROUP_ACTION broadcast;
     * createTeamOrder uses it only when goodsId is not positive.
     */
    private Long mGroupGoodsId;
    /**
     * Refreshed in onResume and contactCustomService; null means nobody is logged in, and the
     * click handlers send the user to login in that case.
     */
    private Account mAccount;
    private MerchandiseDetailsBroadcastReceiver mForgroundMonitor;
    /**
     * 0 is the details page and 1 the reviews page; both the back key and the back icon use it to
     * step from reviews back to details before leaving the screen.
     */
    private int selectedPage = 0;//选择页

    /**
     * Builds the launch intent: the goods id goes in GOODS_ID, and GOODS_TYPE_BUY is fixed at 2,
     * the same type value both fragments are created with in initView.
     */
    public static Intent actionView(final Context context, final long goodsId) {
        final Intent intent = new Intent(context, MerchandiseDetailsActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("GOODS_TYPE_BUY", 2);
        return intent;
    }

    @Override
    public void setGoodData() {
        super.setGoodData();

        // Nothing is drawn until details exist, so the views keep their layout defaults while a
        // request is pending.
        if (goodsDetails == null) {
            return;
        }
        //设置收藏按钮的图片
        Drawable drawable = getResources().getDrawable(goodsDetails.collected ? R.drawable.common_collect_sel : R.drawable.common_collect_nol);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollect.setCompoundDrawables(null, drawable, null, null);

        // Copies goodsId onto the details object, because the analytics maps in
        // contactCustomService and toggleCollect read goodsDetails.id.
        goodsDetails.id = goodsId;
        updateGoodsView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchandise_details);
        // Registers for posts on the UI bus; onDestroy unregisters, so the two calls must stay
        // paired.
        DsModel.uiBus().register(this);
        if (mForgroundMonitor != null) {
            unregisterReceiver(mForgroundMonitor);
        }
        // Registers the receiver before the views exist; its handler reads goodsDetails and
        // mAccount, which the resume fetch fills in.
        initReceiver();

        self = this;
        // initView must run before initEvent, because initEvent attaches a listener to
        // detailFragment, which initView creates.
        initView();
        initEvent();
    }

    private void initReceiver() {
        mForgroundMonitor = new MerchandiseDetailsBroadcastReceiver();
        IntentFilter mNetworkStateFilter = new IntentFilter();
        mNetworkStateFilter.addAction("MARKET_PURCHASE_GROUP_ACTION");
        // RECEIVER_NOT_EXPORTED restricts MARKET_PURCHASE_GROUP_ACTION to broadcasts sent from
        // inside this app.
        ContextCompat.registerReceiver(this, mForgroundMonitor, mNetworkStateFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);

        if (mForgroundMonitor != null) {
            unregisterReceiver(mForgroundMonitor);
        }
        // Cancels any running countdown so its finish callback cannot refetch details for a
        // destroyed activity.
        stopTimer();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Sends VIDEO_MUTE_EVENT with value 1 each time the screen pauses, so any receiver for
        // that action is told whenever the user leaves.
        Intent intent = new Intent();
        intent.setAction("VIDEO_MUTE_EVENT");
        intent.putExtra("VIDEO_MUTE_EVENT_VALUE", 1);
        sendBroadcast(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        mAccount = AccountCache.getInstance().getAccount();
        // Refetches on every resume, so changes made elsewhere, such as a login, a favourite
        // toggle or an order placed from this screen, appear on return.
        groupPurchaseGoodsDetails();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the reviews page, the back key only returns to the details page and resets the
            // title.
            if (selectedPage != 0) {
                selectedPage = 0;
                tvTitle.setText("商品详情");
                viewPager.setCurrentItem(selectedPage);
                return false;
            } else {
                // On the details page it posts QuestionAnswerEvent and finishes; returning true
                // means super.onKeyDown never runs for this key.
                exitDetails();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitDetails() {
        DsModel.model().postToUi(new QuestionAnswerEvent());
        finish();
    }

    /**
     * Static entry point used by the countdown listener to stop the timer of a given activity
     * instance.
     */
    public static void cancelTimer(MerchandiseDetailsActivity activity) {
        activity.stopTimer();
    }

    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void initView() {
        ivBack = ((ImageView) findViewById(R.id.ivBack));
        tvTitle = ((TextView) findViewById(R.id.tvTitle));
        ivShare = ((ImageView) findViewById(R.id.ivShare));
        viewPager = ((HackyViewPager) findViewById(R.id.viewPager));
        tvCustomerService = findViewById(R.id.tv_customer_service);
        tvHistoryFormed = findViewById(R.id.tv_history_formed);
        tvCollect = findViewById(R.id.tv_collect);
        tvTuxedoImmediately = findViewById(R.id.tv_tuxedo_immediately);
        tvSeparateBuy = findViewById(R.id.tv_separate_buy);
        tvHasEnded = findViewById(R.id.tv_has_ended);


        viewPager.setLocked(true);
        // The adapter's getItem returns detailFragment and evaluateFragment, so those fields must
        // be assigned before the pager first asks for its pages.
        viewPager.setAdapter(new ProductPagerAdapter(getSupportFragmentManager()));
        // A limit of 2 with only two pages keeps both fragments alive, so switching to reviews and
        // back does not rebuild either one.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);


        // Both fragments are built from the goodsId known in onCreate with type 2; updateGoodsView
        // later calls evaluateFragment.resetData when the details carry a goodsId. After recreation
        // the fragment manager has already restored the pages under the pager's tags, so those
        // instances are reused instead of creating unattached ones.
        Fragment restoredDetail = getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        Fragment restoredEvaluate = getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        detailFragment = restoredDetail instanceof ProductDetailFragment
                ? (ProductDetailFragment) restoredDetail
                : ProductDetailFragment.newInstance(goodsId, 2);//此处是ProductDetailFragment的商品ID
        evaluateFragment = restoredEvaluate instanceof ProductEvaluateFragment
                ? (ProductEvaluateFragment) restoredEvaluate
                : ProductEvaluateFragment.newInstance(goodsId, 2);//此处是ProductEvaluateFragment的商品ID
    }

    private void initEvent() {
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        tvCustomerService.setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        tvHistoryFormed.setOnClickListener(this);
        tvTuxedoImmediately.setOnClickListener(this);
        tvSeparateBuy.setOnClickListener(this);

        // Type 1 from the details fragment opens the reviews page; any other type is ignored.
        detailFragment.setElemClickListener(new ProductDetailFragment.ElemClickListener() {
            @Override
            public void clickType(int type) {
                if (type == 1) {
                    //商品评价
                    viewPager.setCurrentItem(1);
                    tvTitle.setText("商品评价");
                    selectedPage = 1;
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {//返回
            if (selectedPage != 0) {
                selectedPage = 0;
                tvTitle.setText("商品详情");
                viewPager.setCurrentItem(selectedPage);
            } else {
                exitDetails();
            }
        } else if (v.getId() == R.id.ivShare) {//分享
            // Throttles sharing: a zero timestamp means no earlier click, so the dialog opens at
            // once; later, for example, a click 1500 ms after the last one only shows a toast, and
            // one at 2500 ms opens the dialog and becomes the new reference time.
            if (lastShareClick == 0) {
                showSharePosterDialog();
                lastShareClick = System.currentTimeMillis();
            } else {
                long nowShareClick = System.currentTimeMillis();
                System.out.println("两次单击间隔时间：" + (nowShareClick - lastShareClick));
                if (nowShareClick - lastShareClick > 2000) {
                    lastShareClick = nowShareClick;
                    showSharePosterDialog();
                } else {
                    Toaster.show(self, getResources().getString(R.string.do_not_touch));
                    return;
                }
            }

        } else if (v.getId() == R.id.tv_customer_service) {//客服
            // Uses the same 2000 ms throttle as sharing, with its own timestamp, so the two
            // buttons do not block each other.
            if (lastServiceClick == 0) {
                contactCustomService();
                lastServiceClick = System.currentTimeMillis();
            } else {
                long nowServiceClick = System.currentTimeMillis();
                if (nowServiceClick - lastServiceClick > 2000) {
                    lastServiceClick = nowServiceClick;
                    contactCustomService();
                } else {
                    Toaster.show(self, getResources().getString(R.string.do_not_touch));
                    return;
                }
            }

        } else if (v.getId() == R.id.tv_collect) {//收藏
            // Favourites use a shorter 500 ms window, so a click 600 ms after the previous one is
            // let through.
            if (lastCollectClick == 0) {
                toggleCollect();
                lastCollectClick = System.currentTimeMillis();
            } else {
                long nowCollectClick = System.currentTimeMillis();
                if (nowCollectClick - lastCollectClick > 500) {
                    lastCollectClick = nowCollectClick;
                    toggleCollect();
                }else {
                    Toaster.show(self, getResources().getString(R.string.do_not_touch));
                    return;
                }
            }

        } else if (v.getId() == R.id.tv_history_formed) {//历史成团
            if (mAccount == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
            } else {
                startActivity(HistoryFormedActivity.actionView(self));
            }

        } else if (v.getId() == R.id.tv_tuxedo_immediately) {//立即拼团(跳转确认订单页面)
            if (mAccount == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
            } else {
                createTeamOrder();
            }

        } else if (v.getId() == R.id.tv_separate_buy) {//单独购买
            // The separate purchase opens the regular product screen for goodsDetails.goodsId;
            // unlike the other actions, it does not check for a login first.
            startActivity(ProductDetailsActivity.actionView(self, goodsDetails.goodsId));
        }
    }

    /**
     * Starts a three-step chain: fetch the customer-service record, fetch a user signature in
     * TimLoginTask, then log in to IM and open the chat in TimLoginCallback.
     */
    private void contactCustomService() {
        // Rereads the account here rather than relying on the one from onResume, so a login that
        // happened since then is picked up.
        mAccount = AccountCache.getInstance().getAccount();
        if (mAccount == null) {
            startActivity(LoginActivity.actionView(self));
            return;
        }

        if (goodsDetails == null) {
            Toaster.show(self, "网络请求中，请稍后！");
            return;
        }

        Map<String, Object> mapMobclick = new HashMap<>();
        mapMobclick.put("unionId", goodsDetails.id);
        mapMobclick.put("title", goodsDetails.name);
        // Records an analytics event with the goods id and name before the network call, so it is
        // counted even if the request fails.
        MobclickAgent.onEventObject(Skeleton.app(), "shop_detail_kf", mapMobclick);

        new ProgressDialogTask<Void, Void, CustomService>(getSupportFragmentManager(), null) {
            @Override
            public CustomService doTask(Void... voids) throws Exception {
                DsModel model = DsModel.model();
                return model.getCustomerService(mAccount.imId, null);
            }

            @Override
            public void onSuccess(CustomService customService) {
                super.onSuccess(customService);
                // A null service ends the chain without any message to the user.
                if (customService != null) {
                    startCustomServiceChat(customService);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(self, e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Click timestamps in milliseconds; 0 means the button has not been clicked since this
     * activity was created.
     */
    private long lastShareClick;
    private long lastCollectClick;
    private long lastServiceClick;

    private void toggleCollect() {
        if (mAccount == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        if (goodsDetails == null) {
            // With no details loaded yet, a click only starts a refetch and the user must click
            // again once data arrives.
            groupPurchaseGoodsDetails();
            return;
        }
        Map<String, Object> mapMobclick = new HashMap<>();
        mapMobclick.put("unionId", goodsDetails.id);
        mapMobclick.put("title", goodsDetails.name);
        MobclickAgent.onEventObject(Skeleton.app(), "shop_detail_collect", mapMobclick);
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {
            @Override
            public Boolean doTask(Void... voids) throws Exception {
                DsModel model = DsModel.model();
                // Asks the server to set the opposite of the current local flag.
                return model.usersCollectGoods(mAccount.userId, goodsDetails.goodsId, !goodsDetails.collected);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                if (aBoolean == null) {
                    return;
                }
                // Any non-null result, true or false, flips the local flag and the icon; only a
                // null result leaves them unchanged.
                goodsDetails.collected = !goodsDetails.collected;
                Drawable drawable = getResources().getDrawable(goodsDetails.collected ? R.drawable.common_collect_sel : R.drawable.common_collect_nol);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCollect.setCompoundDrawables(null, drawable, null, null);

                Toaster.show(self, goodsDetails.collected ? "收藏成功" : "取消收藏成功");
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(self, e, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Passes the activity and service into a static task instead of an anonymous one; the task
     * reaches account and goods data through that reference.
     */
    private void startCustomServiceChat(CustomService customService) {
        new TimLoginTask(this, getSupportFragmentManager(), null, customService).executeOnDefaultThreadPool();
    }

    public static class TimLoginTask extends ProgressDialogTask<Void, Void, String> {

        private final MerchandiseDetailsActivity activity;
        private final CustomService service;

        public TimLoginTask(MerchandiseDetailsActivity activity, FragmentManager fm, String message, CustomService customService) {
            super(fm, message);
            this.activity = activity;
            this.service = customService;
        }

        @Override
        public String doTask(Void... voids) throws Exception {
            DsModel model = DsModel.model();
            // Runs off the UI thread and reads the account from the activity; contactCustomService
            // has already checked it for null before this task is created.
            return model.getUserSign(activity.mAccount.userId);
        }

        @Override
        public void onSuccess(String userSign) {
            super.onSuccess(userSign);
            // An empty or null signature ends the chain quietly without an IM login.
            if (TextUtils.isEmpty(userSign)) {
                return;
            }
            // The callback keeps a reference to this task, so it can later reach both the activity
            // and the customer-service record.
            Skeleton.component().tencentImFacade().timLogin(userSign, new TimLoginCallback(this));
        }

        @Override
        public void onException(Exception e) {
            super.onException(e);
            Toaster.show(activity.self, e, activity.getResources().getString(R.string.common__error_toast));
        }
    }

    public static class TimLoginCallback implements TencentImFacade.TencentImCallBack {
        private final TimLoginTask loginTask;

        public TimLoginCallback(TimLoginTask loginTask) {
            this.loginTask = loginTask;
        }

        @Override
        public void onSuccess() {
            // After a successful IM login, opens the group-buy customer-service chat with the
            // current goods details and the service fetched earlier.
            Skeleton.component().tencentImFacade().startMarketOnlineKfByGroupBuy(loginTask.activity.self, loginTask.activity.goodsDetails, loginTask.service);
        }

        @Override
        public void onError() {

        }
    }

    private void updateGoodsView() {
        if (goodsDetails == null) {
            return;
        }

        // Points the reviews page at the goodsId from the loaded details, which may differ from
        // the id used when the fragment was created.
        if (evaluateFragment != null) {
            evaluateFragment.resetData(goodsDetails.goodsId);

        }

        Drawable drawable = getResources().getDrawable(goodsDetails.collected ? R.drawable.common_collect_sel : R.drawable.common_collect_nol);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollect.setCompoundDrawables(null, drawable, null, null);

        // Builds a two-line label for the join button; for example, a price of "9.9" gives
        // "¥9.9\n立即参团", with the ¥ at index 0 in 10sp, indices 1 to 3 ("9.9", ending before 3+1=4)
        // in 16sp, and the newline and text from index 4 on in 11sp.
        String promotionPrice = StringUtil.formatZero(goodsDetails.promotionPrice);
        String string = "¥" + promotionPrice + "\n" + "立即参团";
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 1, promotionPrice.length() + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), promotionPrice.length() + 1,
                string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 0-2: show the separate-buy price; 3-4: show the join-group button; other statuses leave the views as they are
        switch (goodsDetails.publishStatus) {
            case 0:
            case 1:
            case 2:
                tvHasEnded.setVisibility(View.VISIBLE);
                tvSeparateBuy.setVisibility(View.VISIBLE);
                tvTuxedoImmediately.setVisibility(View.GONE);
                // Uses the same three-size span layout as the join label, built from minPrice with
                // the text 单独购买.
                String minPrice = StringUtil.formatZero(goodsDetails.minPrice);
                String separateBuyText = "¥" + minPrice + "\n" + "单独购买";
                SpannableString separateBuySpan = new SpannableString(separateBuyText);
                separateBuySpan.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                separateBuySpan.setSpan(new AbsoluteSizeSpan(16, true), 1, minPrice.length() + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                separateBuySpan.setSpan(new AbsoluteSizeSpan(11, true), minPrice.length() + 1,
                        separateBuyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSeparateBuy.setText(separateBuySpan);
                break;
            case 3:
            case 4:
                tvHasEnded.setVisibility(View.GONE);
                tvSeparateBuy.setVisibility(View.GONE);
                tvTuxedoImmediately.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // The join label is set for every status, even when the button is hidden, so it is already
        // correct if a later status shows it.
        tvTuxedoImmediately.setText(spannableString);

        // A countdown starts only when countdownStatus is true; otherwise any timer left from
        // earlier keeps running until it finishes or the activity is destroyed.
        if (goodsDetails.countdownStatus) {
            startTimer();
        }
    }

    private void startTimer() {
        // Stops any earlier timer first, since a refetch can call this again while a countdown is
        // still active.
        stopTimer();
        if (goodsDetails == null) {
            return;
        }
        // endTime is an epoch time in milliseconds, compared directly with
        // System.currentTimeMillis.
        long time = goodsDetails.endTime;

        if (time <= 0) {
            return;
        }

        // For example, with endTime 90 000 ms after now, the timer runs 90 s in 1 s ticks; an end
        // time already in the past starts nothing.
        long remainTime = time - System.currentTimeMillis();
        if (remainTime <= 0) {
            return;
        }

        countDownTimer = new CountDownTimerUtil(remainTime, 1000);
        countDownTimer.start();
        countDownTimer.setOnCountDownTimerListener(new CountDownTimerUtil.OnCountDownTimerListener() {
            @Override
            public void onTimerFinish() {
                // When time runs out, the timer is cleared and the details are fetched again, so
                // the bar shows the new publishStatus.
                cancelTimer(MerchandiseDetailsActivity.this);
                MerchandiseDetailsActivity.this.groupPurchaseGoodsDetails();
            }

            @Override
            public void onStartTick(long time, String tvHourText, String tvMinuteText, String tvSecondText) {
            }
        });


    }

    /**
     * 创建拼团订单
     */
    private void createTeamOrder() {
        if (goodsDetails == null) {
            return;
        }
        // Orders only the first spec entry at quantity 1; the goodsSpecVos list must hold at least
        // one entry.
        GoodsData.GoodsSpecVos specVos = goodsDetails.goodsSpecVos.get(0);

        final List<GoodOrderConfirms> confirmList = new ArrayList<>();
        GoodOrderConfirms orderConfirms = new GoodOrderConfirms();
        orderConfirms.goodsImgUrl = specVos.goodsImgUrl;
        orderConfirms.goodsName = specVos.goodsName;
        orderConfirms.goodsSpecText = specVos.specWords();
        orderConfirms.payPrice = specVos.payPrice;
        orderConfirms.skuId = specVos.skuId;
        orderConfirms.num = 1;
        orderConfirms.storeName = goodsDetails.storeName;
        orderConfirms.freightType = goodsDetails.freightType;
        // Prefers the id this screen was opened with and falls back to the id from the last
        // group-purchase broadcast.
        if (goodsId > 0) {
            orderConfirms.groupPurchaseGoodsId = goodsId;
        } else {
            orderConfirms.groupPurchaseGoodsId = mGroupGoodsId;
        }
        orderConfirms.groupHumans = goodsDetails.membersNumber;
        confirmList.add(orderConfirms);

        final ProductOrderParam orderParam = new ProductOrderParam();
        orderParam.userId = mAccount.userId;
        // Address and coupon are left null; the payment screen receives confirmList as shown here.
        orderParam.addressId = null;
        orderParam.couponNo = null;
        orderParam.confirms = confirmList;

        new ProgressDialogTask<Void, Void, PreOrder>(getSupportFragmentManager(), null) {
            @Override
            public PreOrder doTask(Void... voids) throws Exception {
                return DsModel.model().teamPreOrder(orderParam);
            }

            @Override
            public void onSuccess(PreOrder preOrder) {
                super.onSuccess(preOrder);
                // The pre-order result is used only as a success check; the payment screen gets
                // confirmList rather than preOrder.
                if (preOrder != null) {
                    Intent intent = PaymentOrderActivity.actionView(self, confirmList, 0);
                    // Marks the payment as a group order with value 2 and passes on the
                    // order-source extras this activity was started with, which may be null.
                    intent.putExtra("TEAM_GROUP_ORDER", 2);
                    intent.putExtra("PRODUCT_ORDER_SOURCE", MerchandiseDetailsActivity.this.getIntent().getStringExtra("PRODUCT_ORDER_SOURCE"));
                    intent.putExtra("PRODUCT_ORDER_ID_SOURCE", MerchandiseDetailsActivity.this.getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE"));
                    startActivity(intent);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(self, e, "");
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * A fixed two-page adapter that returns the pre-built fragments instead of creating new ones,
     * so both pages share state with this activity.
     */
    public class ProductPagerAdapter extends FragmentPagerAdapter {
        public ProductPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return detailFragment;
            } else {
                return evaluateFragment;
            }
        }

        @Override
        public int getCount() {
            // Position 0 is details and any other position is reviews, so the count must stay at 2
            // to match getItem.
            return 2;
        }
    }

    public class MerchandiseDetailsBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // Any other action is ignored, even though the filter already limits the receiver to
            // this one.
            if (action.equals("MARKET_PURCHASE_GROUP_ACTION")) {
                int orderRequestType = intent.getIntExtra("MARKET_ORDER_REQUEST_TYPE", 0);
                // Request types 1 and 2 mean a group purchase was started: the new id is stored
                // for ordering, the goods are switched to it, and an invite dialog with a share
                // link opens.
                if (orderRequestType == 1 || orderRequestType == 2) {
                    Long groupPurchaseGoodsId = intent.getLongExtra("GROUP_PURCHASE_GOODS_ID", 0);
                    intent.putExtra("GOODS_ID", groupPurchaseGoodsId);
                    mGroupGoodsId = groupPurchaseGoodsId;
                    setGoodId(2, groupPurchaseGoodsId);
                    // Name and cover still come from the details loaded before this switch,
                    // because setGoodId does not replace goodsDetails inside this method.
                    String goodsName = goodsDetails.name;
                    // The share link carries the goods id plus the user's invite code twice, once
                    // as sc and once as shareCode.
                    String shareUrl = Skeleton.component().appNavigator().getAppH5Url() + "/groupBuyGoodDetail?goodId=" + groupPurchaseGoodsId + "&sc=" + mAccount.inviteCode + "&shareCode=" + mAccount.inviteCode;
                    DialogUtils.showDialogSpellGroupDialog(self, true, goodsName, "邀请好友拼团，更快成团，一起赚钱！", shareUrl, goodsDetails.smallCover);
                }

                // This runs for every request type, so when the type 1 or 2 branch has already
                // run, this later setGoodId call is the one left in effect; missing extras default
                // to type 0 and id 0.
                int goodsType = intent.getIntExtra("MARKET_GROUP_PURCHASE_TYPE", 0);
                long goodsId = intent.getLongExtra("MARKET_REQUEST_GOODS_ID", 0);

                setGoodId(goodsType, goodsId);
            }
        }
    }
}
