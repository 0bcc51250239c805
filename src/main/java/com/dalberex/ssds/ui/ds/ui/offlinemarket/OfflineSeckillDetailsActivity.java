/*
 * Shows a seckill product in a two-page pager (details and evaluations) and turns taps into login,
 * a customer-service chat or an order. The inherited goodsDetails drives the page: setGoodData
 * refreshes the button and share icon from its seckillStatus, and a GoodsSeckillEvent on the UI
 * bus sets that status to 1. The seckill button runs a loading timer, and when it finishes a
 * one-item order goes to the payment page. currentPage is kept in step with the title, pager and
 * share icon, and it decides whether back returns to details or leaves the page. Customer service
 * chains a service lookup, then a signature task, then an IM login.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.HackyViewPager;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.event.GoodsSeckillEvent;
import com.dalberex.ssds.ui.ds.event.QuestionAnswerEvent;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.util.CountDownTimerUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.text.TextUtils;
import com.dalberex.ssds.skeleton.im.TencentImFacade;

public class OfflineSeckillDetailsActivity extends OfflineMarketBaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private ImageView shareButton;
    private TextView titleView;
    private TextView customerServiceView;
    private TextView seckillButton;

    /**
     * Set to this in onCreate, and used as the Context inside anonymous callbacks and by
     * ImLoginTask and ImLoginCallback through getThisActivity.
     */
    private OfflineSeckillDetailsActivity thisActivity;
    /**
     * Refreshed from AccountCache on every resume and again before customer service; null means no
     * user is logged in.
     */
    private Account account;
    /**
     * 0 is the detail page and 1 the evaluation page; it must match the pager's item, because back
     * handling reads this field, not the pager.
     */
    private int           currentPage                  = 0;
    /**
     * Time of the last accepted share click; 0 means none yet, so the first click is never
     * throttled.
     */
    private long          lastShareClickTime           = 0;
    private long          lastCustomerServiceClickTime = 0;
    private HackyViewPager viewPager;
    private OfflineProductDetailFragment  detailFragment;
    private OfflineProductEvaluateFragment evaluateFragment;
    private CountDownTimerUtil             countDownTimerUtil;

    /**
     * The GOODS_TYPE_BUY value 3 is the same type that initView passes to both fragments.
     */
    public static Intent actionView(Context context, long id) {
        Intent intent = new Intent(context, OfflineSeckillDetailsActivity.class);
        intent.putExtra("GOODS_ID", id);
        intent.putExtra("GOODS_TYPE_BUY", 3);
        return intent;
    }

    /**
     * These package-private accessors let ImLoginTask and ImLoginCallback reach this activity's
     * state.
     */
    Account getAccount() {
        return account;
    }

    OfflineSeckillDetailsActivity getThisActivity() {
        return thisActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_seckill_details);
        // Registered here and unregistered in onDestroy, so contractEvent receives
        // GoodsSeckillEvent only while the activity exists.
        DsModel.uiBus().register(this);
        thisActivity = this;
        // initView must run before initEvent, which dereferences the views and detailFragment that
        // it creates.
        initView();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
        // Cancels a pending seckill timer so that its finish callback cannot call buyNow after the
        // activity is gone.
        stopTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Broadcasts VIDEO_MUTE_EVENT with value 1 each time the page pauses, for any receiver
        // registered for that action.
        Intent intent = new Intent();
        intent.setAction("VIDEO_MUTE_EVENT");
        intent.putExtra("VIDEO_MUTE_EVENT_VALUE", 1);
        sendBroadcast(intent);
    }

    private void initEvent() {
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        customerServiceView.setOnClickListener(this);
        seckillButton.setOnClickListener(this);
        detailFragment.setElemClickListener(new OfflineProductDetailFragment.ElemClickListener() {

            @Override
            public void clickType(int type) {
                // Type 1 moves to the evaluation page and hides share; any other type only makes
                // share visible again.
                if (type == 1) { //1 为点击评论区域
                    viewPager.setCurrentItem(1);
                    titleView.setText("商品评价");
                    currentPage = 1;
                    shareButton.setVisibility(View.GONE);
                } else {
                    shareButton.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //更新account，用于用户登录后刷新数据
        account = AccountCache.getInstance().getAccount();
        // Runs after account is refreshed, on every resume rather than once in onCreate.
        seckillGoodsDetails();
    }

    private void initView() {
        backButton = findViewById(R.id.ivBack);
        titleView = findViewById(R.id.tvTitle);
        shareButton = findViewById(R.id.ivShare);
        viewPager = findViewById(R.id.viewPager);
        customerServiceView = findViewById(R.id.tv_customer_service);
        seckillButton = findViewById(R.id.tv_seckill_immediately);

        // Pages change only through setCurrentItem calls, and each of those also updates
        // currentPage and the title.
        viewPager.setLocked(true);

        viewPager.setAdapter(new SeckillPagerAdapter(getSupportFragmentManager()));
        // A limit of 2 keeps both pages alive once they have been created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);

        // Both fragments receive the inherited goodsId and the same type 3 used in actionView.
        Fragment restoredDetail = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":0");
        Fragment restoredEvaluate = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":1");
        detailFragment = restoredDetail instanceof OfflineProductDetailFragment
                ? (OfflineProductDetailFragment) restoredDetail : OfflineProductDetailFragment.newInstance(goodsId, 3);
        evaluateFragment = restoredEvaluate instanceof OfflineProductEvaluateFragment
                ? (OfflineProductEvaluateFragment) restoredEvaluate : OfflineProductEvaluateFragment.newInstance(goodsId, 3);
    }

    private void exitPage() {
        // Posts QuestionAnswerEvent to UI subscribers before finishing, from both the back key and
        // the back icon.
        DsModel.model().postToUi(new QuestionAnswerEvent());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the evaluation page, back returns to details and returns false instead of
            // leaving; only from details does it exit and consume the key.
            if (currentPage != 0) {
                currentPage = 0;
                titleView.setText("商品详情");
                viewPager.setCurrentItem(0);
                shareButton.setVisibility(View.VISIBLE);
                return false;
            }
            exitPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {

        // ivBack mirrors onKeyDown: the first tap goes back to details, and the next one exits.
        if (v.getId() == R.id.ivBack) {
            if (currentPage != 0) {
                currentPage = 0;
                titleView.setText("商品详情");
                viewPager.setCurrentItem(0);
                shareButton.setVisibility(View.VISIBLE);
                return;
            }
            exitPage();
        } else if (v.getId() == R.id.ivShare) {
            // A click within 2000 ms of the last accepted one only shows a toast, and rejected
            // clicks do not move the window. Example: accepted at t, a click at t+1500 gives the
            // toast, and a click at t+2100 opens the dialog and restarts the window at t+2100.
            if (lastShareClickTime == 0) {
                showSharePosterDialog();
                lastShareClickTime = System.currentTimeMillis();
            } else {
                long currentTime = System.currentTimeMillis();
                System.out.println("两次单击间隔时间：" + (currentTime - lastShareClickTime));
                if (currentTime - lastShareClickTime > 2000) {
                    lastShareClickTime = currentTime;
                    showSharePosterDialog();
                } else {
                    Toaster.show(thisActivity, getResources().getString(R.string.do_not_touch));
                }
            }
        } else if (v.getId() == R.id.tv_customer_service) {
            // Same 2000 ms throttle as share, but with its own timestamp, so the two buttons never
            // block each other.
            if (lastCustomerServiceClickTime == 0) {
                requestCustomerService();
                lastCustomerServiceClickTime = System.currentTimeMillis();
            } else {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastCustomerServiceClickTime > 2000) {
                    lastCustomerServiceClickTime = currentTime;
                    requestCustomerService();
                } else {
                    Toaster.show(thisActivity, getResources().getString(R.string.do_not_touch));
                }
            }
        } else if (v.getId() == R.id.tv_seckill_immediately) {
            // Checks run in order. Not logged in goes to login, and missing details do nothing.
            // Status null, 2 or any unknown value means ended, 0 means not started, and only 1
            // starts the timer.
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            if (goodsDetails == null) {
                return;
            }
            if (goodsDetails.seckillStatus == null || goodsDetails.seckillStatus == 2) {
                Toaster.show(thisActivity, "商品秒杀已结束");
                return;
            }
            if (goodsDetails.seckillStatus == 0) {
                Toaster.show(thisActivity, "商品秒杀还未开始");
                return;
            }
            if (goodsDetails.seckillStatus == 1) {
                startTimer();
            } else {
                Toaster.show(thisActivity, "商品秒杀已结束");
            }
        }
    }

    /**
     * Position 0 gives detailFragment and any other position gives evaluateFragment; the count is
     * fixed at 2, matching currentPage's two values.
     */
    public class SeckillPagerAdapter extends FragmentPagerAdapter {

        public SeckillPagerAdapter(FragmentManager fm) {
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
            return 2;
        }
    }

    private void requestCustomerService() {
        // Re-reads the account, since it may have changed since onResume; login is launched if
        // there is none.
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(LoginActivity.actionView(thisActivity));
            return;
        }

        if (goodsDetails == null) {
            Toaster.show(thisActivity, "网络请求中，请稍后！");
            return;
        }

        // The shop_detail_kf analytics event uses goodsDetails.id, which setGoodData overwrites
        // with goodsId.
        Map<String, Object> evenMap = new HashMap<>();
        evenMap.put("unionId", goodsDetails.id);
        evenMap.put("title", goodsDetails.name);
        MobclickAgent.onEventObject(Skeleton.app(), "shop_detail_kf", evenMap);

        new ProgressDialogTask<Void, Void, CustomService>(getSupportFragmentManager(), null) {
            @Override
            public CustomService doTask(Void... params) throws Exception {
                // Runs on the task's background thread with the account's imId. A null result ends
                // the chain without a message, while an exception shows the common error toast.
                return DsModel.model().getCustomerService(account.imId, null);
            }

            @Override
            public void onSuccess(CustomService result) {
                super.onSuccess(result);
                if (result != null) {
                    startImLogin(result);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(thisActivity, e,
                        OfflineSeckillDetailsActivity.this.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * ImLoginTask fetches a user signature and logs in to IM before the chat opens.
     */
    private void startImLogin(CustomService customService) {
        new ImLoginTask(thisActivity, getSupportFragmentManager(), null, customService).executeOnDefaultThreadPool();
    }

    @Override
    public void setGoodData() {
        super.setGoodData();
        if (goodsDetails != null) {
            if (evaluateFragment != null) {
                evaluateFragment.resetData(goodsDetails.goodsId);
            }
            // Sets id to the goodsId this page was opened with, which requestCustomerService then
            // reports as unionId.
            goodsDetails.id = goodsId;
            updateSeckillButton();
            // Ended seckills (status null or 2) hide share; nothing in setGoodData shows it again,
            // only the page-switch paths do.
            if (goodsDetails.seckillStatus == null || goodsDetails.seckillStatus == 2) {
                shareButton.setVisibility(View.GONE);
            }
        }
    }

    private void updateSeckillButton() {
        if (goodsDetails == null) {
            return;
        }
        // Text and background follow the same status mapping: 0 gives 即将开始 with orange, 1 gives
        // 马上秒杀 with red, and null, 2 or any other value keeps the ended text with gray.
        String buttonText = "秒杀结束";
        if (goodsDetails.seckillStatus != null) {
            if (goodsDetails.seckillStatus == 0) {
                buttonText = "即将开始";
            } else if (goodsDetails.seckillStatus == 1) {
                buttonText = "马上秒杀";
            }
        }
        int buttonBackground = R.drawable.common_shape_buy_gary_gradient_20;
        if (goodsDetails.seckillStatus == null) {
            buttonBackground = R.drawable.common_shape_buy_gary_gradient_20;
        } else if (goodsDetails.seckillStatus == 0) {
            buttonBackground = R.drawable.common_shape_buy_orange_gradient_20;
        } else if (goodsDetails.seckillStatus == 1) {
            buttonBackground = R.drawable.common_shape_spell_group_red_radius_20;
        } else {
            buttonBackground = R.drawable.common_shape_buy_gary_gradient_20;
        }
        seckillButton.setBackgroundResource(buttonBackground);
        seckillButton.setText(buttonText);
    }


    /**
     * Any non-null GoodsSeckillEvent marks the loaded goods as status 1, so the button becomes
     * active without a reload; the event is ignored before details arrive.
     */
    @Subscribe
    public void contractEvent(final GoodsSeckillEvent clickEvent) {
        if (clickEvent == null) {
            return;
        }
        if (goodsDetails == null) {
            return;
        }
        goodsDetails.seckillStatus = 1;
        updateSeckillButton();
    }

    private void startTimer() {
        // Cancels any earlier timer first, so repeated taps leave at most one pending buyNow.
        stopTimer();
        int seckillColor = Color.parseColor("#ffff7a23");
        CommonDialogUtils.showLoading(thisActivity, "正在抢购中...", seckillColor, seckillColor);
        // The loading dialog stays up until the timer finishes. The finish callback clears the
        // timer, hides the dialog and then calls buyNow, and tick updates are ignored.
        countDownTimerUtil = new CountDownTimerUtil(2000, 1000);
        countDownTimerUtil.start();
        countDownTimerUtil.setOnCountDownTimerListener(new CountDownTimerUtil.OnCountDownTimerListener() {
            @Override
            public void onTimerFinish() {
                stopTimer();
                CommonDialogUtils.hideLoading();
                buyNow();
            }

            @Override
            public void onStartTick(long untilFinished, String d, String h, String m) {

            }
        });
    }

    private void stopTimer() {
        if (countDownTimerUtil != null) {
            countDownTimerUtil.cancel();
            countDownTimerUtil = null;
        }
    }

    /**
     * Builds a single-line order from the first spec in goodsSpecVos with quantity 1, plus the
     * store, group, price and freight fields from goodsDetails.
     */
    private void buyNow() {
        if (goodsDetails == null) {
            return;
        }
        Map<String, Object> evenMap = new HashMap<>();
        // Unlike shop_detail_kf, this event reports modelCommonId as unionId.
        evenMap.put("unionId", goodsDetails.modelCommonId);
        evenMap.put("title", goodsDetails.name);
        MobclickAgent.onEventObject(Skeleton.app(), "seckill_detail_buy", evenMap);

        GoodsData.GoodsSpecVos goodsSpecVos = goodsDetails.goodsSpecVos.get(0);
        List<GoodOrderConfirms> orderGoodVosList = new ArrayList<>();
        GoodOrderConfirms confirms = new GoodOrderConfirms();
        confirms.goodsImgUrl = goodsSpecVos.goodsImgUrl;
        confirms.goodsName = goodsSpecVos.goodsName;
        confirms.goodsSpecText = goodsSpecVos.specWords();
        confirms.payPrice = goodsSpecVos.payPrice;
        confirms.skuId = goodsSpecVos.skuId;
        confirms.num = 1;
        confirms.storeName = goodsDetails.storeName;
        confirms.id = goodsId;
        confirms.groupHumans = goodsDetails.membersNumber;
        confirms.modelCommonId = goodsDetails.modelCommonId;
        confirms.promotionPrice = goodsDetails.promotionPrice;
        confirms.freightType = goodsDetails.freightType;

        orderGoodVosList.add(confirms);
        Intent goOrderAffirm = OfflinePaymentOrderActivity.actionView(thisActivity, orderGoodVosList, 0);
        // TEAM_GROUP_ORDER 3 tags the order for the payment page. The two source extras are copied
        // unchanged from this activity's own launch intent, so they are null if the caller did not
        // set them.
        goOrderAffirm.putExtra("TEAM_GROUP_ORDER", 3);
        goOrderAffirm.putExtra("PRODUCT_ORDER_SOURCE", getIntent().getStringExtra("PRODUCT_ORDER_SOURCE"));
        goOrderAffirm.putExtra("PRODUCT_ORDER_ID_SOURCE", getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE"));
        startActivity(goOrderAffirm);
    }

    /*
     * Runs the second step of the customer-service chat chain. On a background thread it fetches a
     * user signature for the activity account's userId. On success it hands that signature to the
     * Tencent IM facade to log in, and ImLoginCallback then opens the chat. An empty signature stops
     * the chain silently, and an exception shows the common error toast.
     */
    static class ImLoginTask extends ProgressDialogTask<Void, Void, String> {

        final OfflineSeckillDetailsActivity activity;
        final CustomService customService;

        public ImLoginTask(OfflineSeckillDetailsActivity activity, FragmentManager fm, String title, CustomService customService) {
            super(fm, title);
            this.activity = activity;
            this.customService = customService;
        }

        @Override
        public void onException(Exception e) {
            super.onException(e);
            Toaster.show(activity.getThisActivity(), e, activity.getResources().getString(R.string.common__error_toast));
        }

        @Override
        public String doTask(Void... voids) throws Exception {
            // Relies on requestCustomerService having confirmed the account is non-null before this
            // task starts.
            return DsModel.model().getUserSign(activity.getAccount().userId);
        }

        @Override
        public void onSuccess(String usersig) {
            super.onSuccess(usersig);
            if (TextUtils.isEmpty(usersig)) return;
            TencentImFacade tencentImFacade = Skeleton.component().tencentImFacade();
            tencentImFacade.timLogin(usersig, new ImLoginCallback(this));
        }

        /*
         * Receives the IM login result; on success it opens the market customer-service chat for the
         * activity's goods, and errors are ignored.
         */
        static class ImLoginCallback implements TencentImFacade.TencentImCallBack {

            final ImLoginTask task;

            public ImLoginCallback(ImLoginTask imLoginTask) {
                super();
                task = imLoginTask;
            }

            @Override
            public void onSuccess() {
                // Marks the goods with orderType 3 before passing them to the chat.
                task.activity.goodsDetails.orderType = 3;
                Skeleton.component().tencentImFacade().startMarketOnlineKf(
                        task.activity.getThisActivity(),
                        task.activity.goodsDetails,
                        task.customService);
            }

            @Override
            public void onError() {
            }
        }
    }
}
