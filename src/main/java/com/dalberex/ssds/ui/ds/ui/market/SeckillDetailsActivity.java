/*
 * Shows a flash-sale product page with two locked pager pages, details and evaluations, plus a buy
 * button whose label and background follow the sale status. goodsId and goodsDetails are inherited
 * from MarketBaseActivity. onResume reloads the account and calls seckillGoodsDetails, and
 * setGoodData then updates the button and the evaluation fragment. Buying runs a 2-second loading
 * timer before turning the first spec into a one-item order for PaymentOrderActivity. Customer
 * service fetches a CustomService, then UserSignLoginTask and ImLoginCallback log into IM and open
 * the chat. The page registers with the UI bus in onCreate and unregisters in onDestroy.
 */
package com.dalberex.ssds.ui.ds.ui.market;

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

/**
 * 类说明	秒杀详情
 *
 */
public class SeckillDetailsActivity extends MarketBaseActivity implements View.OnClickListener{
    private ImageView backButton;
    private TextView titleView;
    private ImageView shareButton;
    private HackyViewPager viewPager;
    private TextView customerServiceView;
    private TextView seckillButton;
    private ProductDetailFragment detailFragment;
    private ProductEvaluateFragment evaluateFragment;
    /**
     * Index of the visible page: 0 is details and 1 is evaluations. The back button and back key
     * read it to decide between returning to page 0 and leaving the page.
     */
    private int currentPage = 0;
    /**
     * Time of the last accepted share click, or 0 if none has been accepted yet. Clicks less than
     * 2 seconds after it are rejected.
     */
    private long lastShareClickTime = 0;
    /**
     * Same debounce timestamp as above, but for the customer-service button.
     */
    private long lastServiceClickTime = 0;
    /**
     * Holds this activity so that UserSignLoginTask and ImLoginCallback can reach it through
     * getSelf.
     */
    private SeckillDetailsActivity self;
    private CountDownTimerUtil countDownTimer;

    /**
     * Cached login account. It is reread in onResume and in contactCustomerService, and null means
     * not logged in. UserSignLoginTask reads its userId through getAccount.
     */
    private Account account;

    /**
     * Builds the launch intent with the goods id under GOODS_ID and a buy type of 3 under
     * GOODS_TYPE_BUY.
     */
    public static Intent actionView(Context context, long goodsId) {
        Intent intent = new Intent(context, SeckillDetailsActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("GOODS_TYPE_BUY", 3);
        return intent;
    }

    // 供登录任务和回调访问
    public static SeckillDetailsActivity getSelf(SeckillDetailsActivity activity) {
        return activity.self;
    }

    /**
     * Returns whatever account was last read from AccountCache, which may be null.
     * UserSignLoginTask dereferences it, so it is only reached after contactCustomerService has
     * checked for null.
     */
    public static Account getAccount(SeckillDetailsActivity activity) {
        return activity.account;
    }

    @Override
    public void onCreate(Bundle saveInstanceStats) {
        super.onCreate(saveInstanceStats);
        setContentView(R.layout.ds_activity_seckill_details);

        // Registration is what delivers GoodsSeckillEvent to contractEvent. It is undone in
        // onDestroy.
        DsModel.uiBus().register(this);
        self = this;
        // initView must run first, because initEvent uses the views and detailFragment that it
        // assigns.
        initView();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
        // Cancels a pending buy countdown so the payment page is not opened after the activity is
        // gone.
        stopTimer();
    }

    private void initEvent() {
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        customerServiceView.setOnClickListener(this);
        seckillButton.setOnClickListener(this);
        // Type 1 from the detail fragment switches to the evaluation page, sets its title, records
        // page 1 and hides share. Any other type only shows share again.
        detailFragment.setElemClickListener(new ProductDetailFragment.ElemClickListener() {
            @Override
            public void clickType(int type) {
                if (type == 1) {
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

    private void initView() {
        backButton = findViewById(R.id.ivBack);
        titleView = findViewById(R.id.tvTitle);
        shareButton = findViewById(R.id.ivShare);
        viewPager = findViewById(R.id.viewPager);
        customerServiceView = findViewById(R.id.tv_customer_service);
        seckillButton = findViewById(R.id.tv_seckill_immediately);

        // 页面滑动控制
        viewPager.setLocked(true);
        // The pager can only change pages in code, through clickType, the back button or the back
        // key.
        viewPager.setAdapter(new SeckillDetailPagerAdapter(getSupportFragmentManager()));
        // A limit of 2 keeps both pages alive, so switching back and forth does not recreate the
        // fragments.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // The adapter's getItem returns these fields, so they must be assigned before the pager
        // first builds its pages.
        Fragment restoredDetail = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":0");
        Fragment restoredEvaluate = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":1");
        detailFragment = restoredDetail instanceof ProductDetailFragment
                ? (ProductDetailFragment) restoredDetail : ProductDetailFragment.newInstance(goodsId, 3);
        evaluateFragment = restoredEvaluate instanceof ProductEvaluateFragment
                ? (ProductEvaluateFragment) restoredEvaluate : ProductEvaluateFragment.newInstance(goodsId, 3);
    }

    /**
     * Maps position 0 to the detail fragment and every other position to the evaluation fragment.
     */
    public class SeckillDetailPagerAdapter extends FragmentPagerAdapter {

        public SeckillDetailPagerAdapter(FragmentManager fm) {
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

    //退出调用的方法
    private void exitPage() {
        // Posts a QuestionAnswerEvent on the UI bus before closing, on both exit paths: the back
        // button and the back key.
        DsModel.model().postToUi(new QuestionAnswerEvent());
        finish();
    }

    // 联系客服
    private void contactCustomerService() {
        //判断登录
        account = AccountCache.getInstance().getAccount();
        // Without a login, the login screen opens and no request is made.
        if (account == null) {
            startActivity(LoginActivity.actionView(self));
            return;
        }
        // goodsDetails stays null until the detail request returns, so the chat cannot be given
        // goods data yet.
        if (goodsDetails == null) {
            Toaster.show(self, "网络请求中，请稍后！");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("unionId", goodsDetails.id);
        map.put("title", goodsDetails.name);
        MobclickAgent.onEventObject(Skeleton.app(), "shop_detail_kf", map);
        // Fetches the customer-service record in the background. A non-null result starts the IM
        // login chain, a null result does nothing, and an exception shows the common error toast.
        new ProgressDialogTask<Void, Void, CustomService>(getSupportFragmentManager(), null) {

            @Override
            public CustomService doTask(Void... params) throws Exception {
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
                Toaster.show(self, e, SeckillDetailsActivity.this.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 登录到IM系统
     */
    private void startImLogin(CustomService result) {
        // The task keeps this activity and the service record, and ImLoginCallback later reads
        // them from it to open the chat.
        new UserSignLoginTask(this, getSupportFragmentManager(), null, result)
                .executeOnDefaultThreadPool();
    }

    /**
     * Any earlier countdown is cancelled first. A loading dialog is shown, and a 2000 ms countdown
     * with 1000 ms ticks starts. When it finishes, the dialog is hidden and the order page opens,
     * and the tick callback does nothing.
     */
    private void startTimer() {
        stopTimer();
        int color = Color.parseColor("#ffff7a23");
        CommonDialogUtils.showLoading(self, "正在抢购中...", color, color);
        countDownTimer = new CountDownTimerUtil(2 * 1000,
                1000);
        // 加载中动画2秒
        countDownTimer.start();
        countDownTimer.setOnCountDownTimerListener(new CountDownTimerUtil.OnCountDownTimerListener() {

            @Override
            public void onTimerFinish() {
                stopTimer();
                CommonDialogUtils.hideLoading();
                goToPaymentOrder();
            }

            @Override
            public void onStartTick(long days, String hours, String minutes, String seconds) {
            }
        });
    }

    /**
     * Does nothing when no countdown is running, so it can be called repeatedly.
     */
    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Does nothing until details are loaded. It takes only the first entry of goodsSpecVos, so
     * that list must hold at least one spec, and it fixes the quantity at 1.
     */
    private void goToPaymentOrder() {
        if (goodsDetails == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("unionId", goodsDetails.modelCommonId);
        map.put("title", goodsDetails.name);
        MobclickAgent.onEventObject(Skeleton.app(), "seckill_detail_buy", map);
        //选取第一个规格，转为订单数据
        GoodsData.GoodsSpecVos goodsSpecVos = goodsDetails.goodsSpecVos.get(0);
        GoodOrderConfirms goodOrderConfirms = new GoodOrderConfirms();
        goodOrderConfirms.goodsImgUrl = goodsSpecVos.goodsImgUrl;
        goodOrderConfirms.goodsName = goodsSpecVos.goodsName;
        goodOrderConfirms.goodsSpecText = goodsSpecVos.specWords();
        goodOrderConfirms.payPrice = goodsSpecVos.payPrice;
        goodOrderConfirms.skuId = goodsSpecVos.skuId;
        goodOrderConfirms.num = 1;
        goodOrderConfirms.storeName = goodsDetails.storeName;
        // The order id comes from goodsId, not from the details object.
        goodOrderConfirms.id = goodsId;
        goodOrderConfirms.groupHumans = goodsDetails.membersNumber;
        goodOrderConfirms.modelCommonId = goodsDetails.modelCommonId;
        goodOrderConfirms.promotionPrice = goodsDetails.promotionPrice;
        goodOrderConfirms.freightType = goodsDetails.freightType;

        List<GoodOrderConfirms> confirmsList = new ArrayList<>();
        confirmsList.add(goodOrderConfirms);

        // TEAM_GROUP_ORDER 3 marks the flash-sale order. The two source extras are copied from the
        // launching intent and are null when it lacked them.
        Intent goodsDetailsIntent = PaymentOrderActivity.actionView(self, confirmsList, 0);
        goodsDetailsIntent.putExtra("TEAM_GROUP_ORDER", 3);
        goodsDetailsIntent.putExtra("PRODUCT_ORDER_SOURCE", getIntent().getStringExtra("PRODUCT_ORDER_SOURCE"));
        goodsDetailsIntent.putExtra("PRODUCT_ORDER_ID_SOURCE", getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE"));
        startActivity(goodsDetailsIntent);
    }

    /**
     * Maps the sale status to a label and background. Null gives ended and gray, 0 gives coming
     * soon and orange, and 1 gives buy now and red. Any other value, such as 2, falls through to
     * ended and gray.
     */
    private void refreshSeckillButton() {
        if (goodsDetails == null) {
            return;
        }
        String text = "秒杀结束";
        if (goodsDetails.seckillStatus != null) {
            if (goodsDetails.seckillStatus == 0) {
                text = "即将开始";
            } else if (goodsDetails.seckillStatus == 1) {
                text = "马上秒杀";
            }
        }
        // The gray default also covers every status other than 0 and 1, so the null branch below
        // changes nothing.
        int res = R.drawable.common_shape_buy_gary_gradient_20;
        if (goodsDetails.seckillStatus == null) {
            res = R.drawable.common_shape_buy_gary_gradient_20;
        } else {
            if (goodsDetails.seckillStatus == 0) {
                res = R.drawable.common_shape_buy_orange_gradient_20;
            } else if (goodsDetails.seckillStatus == 1) {
                res = R.drawable.common_shape_spell_group_red_radius_20;
            }
        }

        seckillButton.setBackgroundResource(res);
        seckillButton.setText(text);
    }

    /**
     * A GoodsSeckillEvent marks the sale as started (status 1) and redraws the button. It is
     * ignored until details have loaded.
     */
    @Subscribe
    public void contractEvent(GoodsSeckillEvent event) {
        if (event == null) {
            return;
        }
        if (goodsDetails == null) {
            return;
        }
        goodsDetails.seckillStatus = 1;
        refreshSeckillButton();
    }

    @Override
    public void onClick(View view) {
        // On the evaluation page, back returns to details and restores the title and share icon.
        // On the details page it exits.
        if (view.getId() == R.id.ivBack) {
            if (currentPage != 0) {
                currentPage = 0;
                titleView.setText("商品详情");
                viewPager.setCurrentItem(0);
                shareButton.setVisibility(View.VISIBLE);
            } else {
                exitPage(); // 页面退出
            }
        } else if (view.getId() == R.id.ivShare) {
            // The first click is always accepted. After that, a click is accepted only if more
            // than 2000 ms have passed since the last accepted one. For example, after a click
            // accepted at 10000, a click at 11500 (1500 ms) gets a toast, and one at 12100 (2100
            // ms) opens the dialog and moves the mark. Rejected clicks leave the mark unchanged.
            if (lastShareClickTime == 0) {  //第一次点击获取当前时间
                showSharePosterDialog();
                lastShareClickTime = System.currentTimeMillis();
            } else {
                long clickTime = System.currentTimeMillis();
                long interval = clickTime - lastShareClickTime;
                System.out.println("两次单击间隔时间：" + interval);
                if (interval > 2 * 1000) {  // 两次点击间隔大于2秒，则为有效点击
                    lastShareClickTime = clickTime;
                    showSharePosterDialog();
                } else {
                    Toaster.show(self, getResources().getString(R.string.do_not_touch));
                }
            }
        } else if (view.getId() == R.id.tv_customer_service) {
            // Same 2-second debounce as share, guarding the customer-service request.
            if (lastServiceClickTime == 0) {
                contactCustomerService();
                lastServiceClickTime = System.currentTimeMillis();
            } else {
                long clickTime = System.currentTimeMillis();
                long interval = clickTime - lastServiceClickTime;
                if (interval > 2 * 1000) {  // 两次点击间隔大于2秒，则为有效点击
                    lastServiceClickTime = clickTime;
                    contactCustomerService();
                } else {
                    Toaster.show(self, getResources().getString(R.string.do_not_touch));
                }
            }
        } else if (view.getId() == R.id.tv_seckill_immediately) {
            // Uses the account read in onResume. Here login goes through the navigator, while
            // contactCustomerService opens LoginActivity directly.
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
            } else {
                if (goodsDetails == null) {
                    return;
                }
                // Status null or 2 means ended, 0 means not started and 1 starts the buy
                // countdown. Any other value is also treated as ended.
                if (goodsDetails.seckillStatus == null || goodsDetails.seckillStatus
                        == 2) {
                    Toaster.show(self, "商品秒杀已结束");
                } else {
                    if (goodsDetails.seckillStatus == 0) {
                        Toaster.show(self, "商品秒杀还未开始");
                    } else if (goodsDetails.seckillStatus == 1) {
                        startTimer();
                    } else {
                        Toaster.show(self, "商品秒杀已结束");
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading the account and details on every resume keeps login and sale status current
        // after returning from login or payment.
        account = AccountCache.getInstance().getAccount();
        seckillGoodsDetails();
    }

    @Override
    public void onPause() {
        super.onPause();
        //发送广播 静音
        Intent intent = new Intent();
        intent.setAction("VIDEO_MUTE_EVENT");
        int value = 1;
        intent.putExtra("VIDEO_MUTE_EVENT_VALUE", value);
        sendBroadcast(intent);
    }

    /**
     * Runs after the base class's own handling of loaded details. It points the evaluation
     * fragment at goodsDetails.goodsId and overwrites goodsDetails.id with goodsId, which
     * contactCustomerService later logs. It also redraws the button.
     */
    @Override
    public void setGoodData() {
        super.setGoodData();
        if (goodsDetails != null) {
            if (evaluateFragment != null) {
                evaluateFragment.resetData(goodsDetails.goodsId);
            }
            goodsDetails.id = goodsId;
            refreshSeckillButton();
            if (goodsDetails.seckillStatus == null
                    || goodsDetails.seckillStatus ==
                    2) {
                // Share is hidden for an ended or unknown sale. This method never shows it again
                // for other statuses.
                shareButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 拦截返回按键
     **/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back button. It returns false after switching from evaluations back to
        // details, and true after exiting.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentPage != 0) {
                currentPage = 0;
                titleView.setText("商品详情");
                viewPager.setCurrentItem(0);
                shareButton.setVisibility(View.VISIBLE);
                return false;
            } else {
                exitPage(); // 页面退出
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
