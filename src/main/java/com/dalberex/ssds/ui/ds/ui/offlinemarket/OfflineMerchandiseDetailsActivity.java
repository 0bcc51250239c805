/*
 * Shows a group-buy product as a two-page pager (details and reviews) with a bottom bar for
 * sharing, customer service, favouriting, past groups, joining a group and buying alone. Product
 * data is reloaded by the inherited groupPurchaseGoodsDetails on every resume and arrives through
 * setGoodData, which fills the icon, price buttons and countdown via refreshGoodsViews. The shared
 * goodsDetails and account fields gate every action: taps that need a user go to login, and taps
 * made before data arrives reload or return. A non-exported broadcast receiver switches the shown
 * product and opens an invite dialog after a group order, and the timer reloads data when the
 * group ends.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
 * 拼团商品详情页
 */
public class OfflineMerchandiseDetailsActivity extends OfflineMarketBaseActivity
    implements View.OnClickListener {

  private ImageView backButton;
  private TextView titleView;
  private ImageView shareButton;
  private HackyViewPager viewPager;
  private TextView customerServiceView;
  private TextView historyFormedView;
  private TextView collectView;
  private TextView buyNowView;
  private TextView separateBuyView;
  private TextView hasEndedView;

  /**
   * Index of the visible pager page, 0 for details and 1 for reviews; the back button and back key
   * return to 0 before closing.
   */
  private int currentPage = 0;
  /**
   * Times of the last accepted tap per button, used to drop repeats; 0 means no tap yet, so the
   * first tap always goes through.
   */
  private long lastShareClickTime = 0, lastCollectClickTime = 0,
      lastCustomerServiceClickTime = 0;
  /**
   * Logged-in account, refreshed from AccountCache in onResume and in contactCustomerService; null
   * means not logged in.
   */
  private Account account;
  /**
   * Set in onCreate and handed out by getSelfActivity; null until then.
   */
  private OfflineMerchandiseDetailsActivity selfActivity;
  /**
   * Non-null only while a countdown to goodsDetails.endTime runs; stopTimer cancels and clears it.
   */
  private CountDownTimerUtil countDownTimer;
  private OfflineProductDetailFragment detailFragment;
  private OfflineProductEvaluateFragment evaluateFragment;
  /**
   * Id from the last group-order broadcast; createPreOrder uses it only when the inherited goodsId
   * is not positive.
   */
  private Long groupPurchaseGoodsId;
  private MerchandiseDetailsBroadcastReceiver broadcastReceiver;

  /**
   * GOODS_TYPE_BUY is fixed at 2, the same type passed to both fragments and to setGoodId after a
   * group order.
   */
  public static Intent actionView(final Context context,
      final long goodId) {
    Intent intent = new Intent(context, OfflineMerchandiseDetailsActivity.class);
    intent.putExtra("GOODS_ID", goodId);
    intent.putExtra("GOODS_TYPE_BUY", 2);
    return intent;
  }

  // Accessors used by ImLoginTask and ImLoginCallback.
  public static OfflineMerchandiseDetailsActivity getSelfActivity(
      OfflineMerchandiseDetailsActivity activity) {
    // Returns the instance stored in onCreate, so callers get null before onCreate has run.
    return activity.selfActivity;
  }

  /**
   * ImLoginTask reads userId from this account, so it must be non-null by then;
   * contactCustomerService checks that before starting the chain.
   */
  public static Account getLoginAccount(OfflineMerchandiseDetailsActivity activity) {
    return activity.account;
  }

  /**
   * 初始化Event
   */
  private void initEvent() {
    backButton.setOnClickListener(this);
    shareButton.setOnClickListener(this);
    customerServiceView.setOnClickListener(this);
    collectView.setOnClickListener(this);
    historyFormedView.setOnClickListener(this);
    buyNowView.setOnClickListener(this);
    separateBuyView.setOnClickListener(this);
    // Type 1 from the detail fragment opens the review page and retitles the bar; other types are
    // ignored.
    detailFragment.setElemClickListener(new OfflineProductDetailFragment.ElemClickListener() {
      @Override
      public void clickType(int type) {
        if (type == 1) {
          viewPager.setCurrentItem(1);
          titleView.setText("商品评价");
          currentPage = 1;
        }
      }
    });
  }

  private void initReceiver() {
    broadcastReceiver = new MerchandiseDetailsBroadcastReceiver();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("MARKET_PURCHASE_GROUP_ACTION");
    // Receives only MARKET_PURCHASE_GROUP_ACTION and is not exported to other apps; it is
    // unregistered in onDestroy.
    ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter,
        ContextCompat.RECEIVER_NOT_EXPORTED);
  }

  /**
   * 初始化控件
   */
  private void initView() {
    backButton = findViewById(R.id.ivBack);
    titleView = findViewById(R.id.tvTitle);
    shareButton = findViewById(R.id.ivShare);
    viewPager = findViewById(R.id.viewPager);
    customerServiceView = findViewById(R.id.tv_customer_service);
    historyFormedView = findViewById(R.id.tv_history_formed);
    collectView = findViewById(R.id.tv_collect);
    buyNowView = findViewById(R.id.tv_tuxedo_immediately);
    separateBuyView = findViewById(R.id.tv_separate_buy);
    hasEndedView = findViewById(R.id.tv_has_ended);

    viewPager.setLocked(true);
    viewPager.setAdapter(new DetailPagerAdapter(getSupportFragmentManager()));
    // A limit of 2 with only two pages keeps both fragments alive, so switching pages does not
    // recreate them and evaluateFragment keeps the id given by resetData.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setCurrentItem(0);

    // The adapter's getItem returns these fields and initEvent sets a listener on detailFragment,
    // so both must exist before initEvent runs and before the pager builds its pages.
    // After recreation the fragment manager has already restored the pages under the pager's
    // tags, so those instances are reused instead of creating unattached ones.
    Fragment restoredDetail = getSupportFragmentManager()
        .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
    Fragment restoredEvaluate = getSupportFragmentManager()
        .findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
    detailFragment = restoredDetail instanceof OfflineProductDetailFragment
        ? (OfflineProductDetailFragment) restoredDetail
        : OfflineProductDetailFragment.newInstance(goodsId, 2);
    evaluateFragment = restoredEvaluate instanceof OfflineProductEvaluateFragment
        ? (OfflineProductEvaluateFragment) restoredEvaluate
        : OfflineProductEvaluateFragment.newInstance(goodsId, 2);

  }

  private void closeActivity() {
    // Listeners of QuestionAnswerEvent on the UI bus are notified before the activity finishes.
    DsModel.model().postToUi(new QuestionAnswerEvent());
    finish();
  }

  /**
   * 收藏商品
   */
  private void collectGoods() {
    // Uses the account cached in onResume; without one the user is sent to login and nothing is
    // toggled.
    if (account == null) {
      startActivity(Skeleton.component().dsNavigator().goToLogin());
      return;
    }
    // With no details yet, this starts a reload and drops the tap; the user must tap again once
    // data arrives.
    if (goodsDetails == null) {
      groupPurchaseGoodsDetails();
      return;
    }
    Map<String, Object> map = new HashMap<>();
    // The analytics event is keyed by goodsDetails.id, which setGoodData overwrites with goodsId.
    map.put("unionId", goodsDetails.id);
    map.put("title", goodsDetails.name);
    MobclickAgent.onEventObject(Skeleton.app(), "shop_detail_collect", map);
    new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(),
        null) {

      @Override
      public void onException(final Exception exception) {
        super.onException(exception);
        Toaster.show(selfActivity, exception, "");
      }

      @Override
      public Boolean doTask(Void... params) throws Exception {
        // Requests the opposite of the current state, e.g. collected false sends true to add the
        // favourite.
        return DsModel.model().usersCollectGoods(account.userId,
            goodsDetails.goodsId, !goodsDetails.collected);
      }

      @Override
      public void onSuccess(Boolean result) {
        super.onSuccess(result);
        // Only a null result is skipped; any Boolean, true or false, flips the local flag and
        // swaps the icon between the selected and plain drawables.
        if (result == null) {
          return;
        }
        goodsDetails.collected = !goodsDetails.collected;
        Drawable drawable = getResources().getDrawable(
            goodsDetails.collected ? R.drawable.common_collect_sel
                : R.drawable.common_collect_nol);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
            drawable.getMinimumHeight());
        collectView.setCompoundDrawables(null, drawable, null, null);
        Toaster.show(selfActivity,
            goodsDetails.collected ? "收藏成功" : "取消收藏成功");
      }
    }.executeOnDefaultThreadPool();
  }

  /**
   * 联系客服
   */
  private void contactCustomerService() {
    // Re-reads the cache here instead of relying on onResume, so a login made meanwhile is picked
    // up.
    account = AccountCache.getInstance().getAccount();
    if (account == null) {
      startActivity(LoginActivity.actionView(selfActivity));
      return;
    }
    if (goodsDetails == null) {
      Toaster.show(selfActivity, "网络请求中，请稍后！");
      return;
    }
    Map<String, Object> map = new HashMap<>();
    map.put("unionId", goodsDetails.id);
    map.put("title", goodsDetails.name);
    MobclickAgent.onEventObject(Skeleton.app(), "shop_detail_kf", map);
    new ProgressDialogTask<Void, Void, CustomService>(getSupportFragmentManager(),
        null) {

      @Override
      public CustomService doTask(Void... params) throws Exception {
        // First step of the chat chain: fetch the service agent, then loginTencentIm runs
        // ImLoginTask, which gets a user signature and logs in, and ImLoginCallback opens the
        // chat.
        return DsModel.model().getCustomerService(account.imId, null);
      }

      @Override
      public void onSuccess(CustomService service) {
        super.onSuccess(service);
        // A null service ends the chain without a message.
        if (service != null) {
          loginTencentIm(service);
        }
      }

      @Override
      public void onException(Exception exception) {
        super.onException(exception);
        Toaster.show(selfActivity, exception,
            getResources().getString(R.string.common__error_toast));
      }
    }.executeOnDefaultThreadPool();
  }

  private void startTimer() {
    // Cancels any running timer first so repeated refreshes never leave two timers counting.
    stopTimer();
    if (goodsDetails == null) {
      return;
    }
    long endTime = goodsDetails.endTime;
    // A non-positive endTime or one already past means no timer; e.g. endTime 90000 ms after now
    // gives countdown 90000, so the timer finishes about 90 s later.
    if (endTime > 0) {
      long countdown = endTime - System.currentTimeMillis();
      if (countdown > 0) {
        countDownTimer = new CountDownTimerUtil(countdown, 1000);
        countDownTimer.start();
        countDownTimer
            .setOnCountDownTimerListener(new CountDownTimerUtil.OnCountDownTimerListener() {
              @Override
              public void onTimerFinish() {
                // On finish the timer is cleared and the details are fetched again through the
                // inherited loader.
                stopTimer();
                groupPurchaseGoodsDetails();
              }

              @Override
              public void onStartTick(long millisUntilFinished, String day,
                  String hour, String minute) {}
            });
      }
    }
  }

  private void stopTimer() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  private void loginTencentIm(CustomService customerService) {
    new ImLoginTask(this, getSupportFragmentManager(), null, customerService)
        .executeOnDefaultThreadPool();
  }

  @Override
  public void setGoodData() {
    // Runs with freshly loaded goodsDetails; goodsDetails.id is overwritten with goodsId before
    // refreshGoodsViews, so the analytics maps carry this page's id.
    super.setGoodData();
    if (goodsDetails != null) {
      Drawable drawable = getResources()
          .getDrawable(goodsDetails.collected ? R.drawable.common_collect_sel
              : R.drawable.common_collect_nol);
      drawable.setBounds(0, 0, drawable.getMinimumWidth(),
          drawable.getMinimumHeight());
      collectView.setCompoundDrawables(null, drawable, null, null);

      goodsDetails.id = goodsId;
      refreshGoodsViews();
    }
  }

  /**
   * 配置商品详情数据
   */
  private void refreshGoodsViews() {
    if (goodsDetails == null) {
      return;
    }
    if (evaluateFragment != null) {
      // Points the review fragment at the loaded goodsId.
      evaluateFragment.resetData(goodsDetails.goodsId);
    }
    Drawable drawable = getResources()
        .getDrawable(goodsDetails.collected ? R.drawable.common_collect_sel
            : R.drawable.common_collect_nol);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
        drawable.getMinimumHeight());
    collectView.setCompoundDrawables(null, drawable, null, null);
    // Button text is "¥", the price, a newline and the label; if formatZero returns "9.9", the
    // text has 9 chars, so ¥ spans 0–1 at 10dp, the price 1–4 at 16dp, and the newline plus label
    // 4–9 at 11dp.
    String promotionPrice = StringUtil.formatZero(goodsDetails.promotionPrice);
    String multi = "¥" + promotionPrice + "\n立即参团";
    SpannableString ss = new SpannableString(multi);
    ss.setSpan(new AbsoluteSizeSpan(10, true), 0, 1,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    ss.setSpan(new AbsoluteSizeSpan(16, true), 1, promotionPrice.length() + 1,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    ss.setSpan(new AbsoluteSizeSpan(11, true), promotionPrice.length() + 1,
        multi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    buyNowView.setText(ss);
    // Status 0–2 shows the ended notice and the buy-alone button and hides the group button; 3–4
    // does the opposite; any other value leaves visibility as it was.
    switch (goodsDetails.publishStatus) {
    case 0:
    case 1:
    case 2:
      hasEndedView.setVisibility(View.VISIBLE);
      separateBuyView.setVisibility(View.VISIBLE);
      buyNowView.setVisibility(View.GONE);
      String separate = StringUtil.formatZero(goodsDetails.minPrice);
      String separateInfo = "¥" + separate + "\n单独购买";
      SpannableString separateTemp = new SpannableString(separateInfo);
      separateTemp.setSpan(new AbsoluteSizeSpan(10, true), 0, 1,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      separateTemp.setSpan(new AbsoluteSizeSpan(16, true), 1, separate.length() + 1,
          Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      separateTemp.setSpan(new AbsoluteSizeSpan(11, true), separate.length() + 1,
          separateInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      separateBuyView.setText(separateTemp);
      break;
    case 3:
    case 4:
      hasEndedView.setVisibility(View.GONE);
      separateBuyView.setVisibility(View.GONE);
      buyNowView.setVisibility(View.VISIBLE);
      break;
    default:
      break;
    }

    // The countdown starts only when countdownStatus is set.
    if (goodsDetails.countdownStatus) {
      startTimer();
    }
  }

  /**
   * 商品详情数据预订单
   */
  private void createPreOrder() {
    if (goodsDetails == null) {
      return;
    }
    // Orders only the first spec, one unit, so goodsSpecVos must hold at least one entry.
    GoodsData.GoodsSpecVos specVo = goodsDetails.goodsSpecVos.get(0);

    final GoodOrderConfirms confirms = new GoodOrderConfirms();
    confirms.goodsImgUrl = specVo.goodsImgUrl;
    confirms.goodsName = specVo.goodsName;
    confirms.goodsSpecText = specVo.specWords();
    confirms.payPrice = specVo.payPrice;
    confirms.skuId = specVo.skuId;
    confirms.num = 1;
    confirms.storeName = goodsDetails.storeName;
    confirms.freightType = goodsDetails.freightType;
    // Prefers the page's goodsId; when it is 0 or less, falls back to the id from the last
    // group-order broadcast.
    if (goodsId > 0) {
      confirms.groupPurchaseGoodsId = goodsId;
    } else {
      confirms.groupPurchaseGoodsId = groupPurchaseGoodsId;
    }
    confirms.groupHumans = goodsDetails.membersNumber;

    final List<GoodOrderConfirms> confirmList = new ArrayList<>();
    confirmList.add(confirms);
    final ProductOrderParam orderParam = new ProductOrderParam();
    orderParam.userId = account.userId;
    // No address or coupon is chosen here; both are sent as null.
    orderParam.addressId = null;
    orderParam.couponNo = null;
    orderParam.confirms = confirmList;
    new ProgressDialogTask<Void, Void, PreOrder>(getSupportFragmentManager(),
        null) {
      @Override
      public PreOrder doTask(Void... params) throws Exception {
        return DsModel.model().teamOfflinePreOrder(orderParam);
      }

      @Override
      public void onSuccess(PreOrder preOrder) {
        super.onSuccess(preOrder);
        // The payment page gets confirmList, not the returned PreOrder; the order-source extras
        // from this activity's start intent are passed on unchanged, null if absent.
        if (preOrder != null) {
          Intent intent = OfflinePaymentOrderActivity
              .actionView(selfActivity, confirmList, 0);
          intent.putExtra("TEAM_GROUP_ORDER", 2);
          intent.putExtra("PRODUCT_ORDER_SOURCE",
              getIntent().getStringExtra("PRODUCT_ORDER_SOURCE"));
          intent.putExtra("PRODUCT_ORDER_ID_SOURCE",
              getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE"));
          startActivity(intent);
        }
      }

      @Override
      public void onException(Exception exception) {
        super.onException(exception);
        Toaster.show(selfActivity, exception, "");
      }
    }.executeOnDefaultThreadPool();
  }

  @Override
  public void onClick(final View view) {
    if (view.getId() == R.id.ivBack) {
      // Back first returns from the review page to details; only on page 0 does it close the
      // activity.
      if (currentPage != 0) {
        currentPage = 0;
        titleView.setText("商品详情");
        viewPager.setCurrentItem(0);
        return;
      }
      closeActivity();
    } else if (view.getId() == R.id.ivShare) {
      // Taps within 2000 ms of the last accepted one only toast and do not move the window; e.g.
      // taps at t, t+1500 and t+2500 open the dialog at t and t+2500.
      if (lastShareClickTime == 0) {
        showSharePosterDialog();
        lastShareClickTime = System.currentTimeMillis();
      } else {
        long curTimeMillis = System.currentTimeMillis();
        System.out.println("两次单击间隔时间：" + (curTimeMillis - lastShareClickTime));
        if (curTimeMillis - lastShareClickTime > 2000) {
          lastShareClickTime = curTimeMillis;
          showSharePosterDialog();
        } else {
          Toaster.show(selfActivity,
              getResources().getString(R.string.do_not_touch));
        }
      }
    } else if (view.getId() == R.id.tv_customer_service) {
      if (lastCustomerServiceClickTime == 0) {
        contactCustomerService();
        lastCustomerServiceClickTime = System.currentTimeMillis();
      } else {
        long curTimeMillis = System.currentTimeMillis();
        if (curTimeMillis - lastCustomerServiceClickTime > 2000) {
          lastCustomerServiceClickTime = curTimeMillis;
          contactCustomerService();
        } else {
          Toaster.show(selfActivity,
              getResources().getString(R.string.do_not_touch));
        }
      }
    } else if (view.getId() == R.id.tv_collect) {
      if (lastCollectClickTime == 0) {
        collectGoods();
        lastCollectClickTime = System.currentTimeMillis();
      } else {
        long curTimeMillis = System.currentTimeMillis();
        // Favouriting uses a shorter 500 ms window than share and customer service.
        if (curTimeMillis - lastCollectClickTime > 500) {
          lastCollectClickTime = curTimeMillis;
          collectGoods();
        } else {
          Toaster.show(selfActivity,
              getResources().getString(R.string.do_not_touch));
        }
      }
    } else if (view.getId() == R.id.tv_history_formed) {
      // Past groups and joining a group need a cached account; otherwise the user is sent to
      // login.
      if (account == null) {
        startActivity(Skeleton.component().dsNavigator().goToLogin());
        return;
      }
      startActivity(OfflineHistoryFormedActivity.actionView(selfActivity));
    } else if (view.getId() == R.id.tv_tuxedo_immediately) {
      if (account == null) {
        startActivity(Skeleton.component().dsNavigator().goToLogin());
        return;
      }
      createPreOrder();
    } else if (view.getId() == R.id.tv_separate_buy) {
      // Buying alone opens the regular product page for goodsDetails.goodsId.
      startActivity(OfflineProductDetailsActivity.actionView(selfActivity, goodsDetails.goodsId));
    }
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_merchandise_details);
    // Paired with the unregister call in onDestroy.
    DsModel.uiBus().register(this);

    if (broadcastReceiver != null) {
      unregisterReceiver(broadcastReceiver);
    }
    initReceiver();

    selfActivity = this;
    // initView must precede initEvent, which attaches listeners to the views and to detailFragment
    // that initView creates.
    initView();
    initEvent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    DsModel.uiBus().unregister(this);
    if (broadcastReceiver != null) {
      unregisterReceiver(broadcastReceiver);
    }
    stopTimer();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Mirrors the back button: from the review page it returns to details, otherwise it closes
    // through closeActivity and consumes the key.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (currentPage != 0) {
        currentPage = 0;
        titleView.setText("商品详情");
        viewPager.setCurrentItem(0);
        return false;
      }
      closeActivity();
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Broadcasts VIDEO_MUTE_EVENT with value 1 on every pause.
    Intent intent = new Intent();
    intent.setAction("VIDEO_MUTE_EVENT");
    intent.putExtra("VIDEO_MUTE_EVENT_VALUE", 1);
    sendBroadcast(intent);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refreshing on each resume picks up a login made on the login page and reloads the product.
    account = AccountCache.getInstance().getAccount();
    groupPurchaseGoodsDetails();
  }

  public class DetailPagerAdapter extends FragmentPagerAdapter {

    public DetailPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // Position 0 is details and every other position reviews; getCount fixes the page count at
      // 2.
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

  public class MerchandiseDetailsBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action == null) {
        return;
      }
      if (action.equals("MARKET_PURCHASE_GROUP_ACTION")) {
        int orderRequestType = intent.getIntExtra("MARKET_ORDER_REQUEST_TYPE",
            0);
        // Types 1 and 2 follow a group order: the page switches to the ordered group product and
        // shows the invite dialog with a share link.
        if (orderRequestType == 1 || orderRequestType == 2) {
          Long groupPurchaseGoodsId = intent
              .getLongExtra("GROUP_PURCHASE_GOODS_ID", 0L);
          // Writes the id back into the received intent only; the activity's own start intent is
          // unchanged.
          intent.putExtra("GOODS_ID", groupPurchaseGoodsId);
          OfflineMerchandiseDetailsActivity.this.groupPurchaseGoodsId = groupPurchaseGoodsId;
          setGoodId(2, groupPurchaseGoodsId);

          String productName = goodsDetails.name;
          // The link is the H5 base URL plus the group goods id, with the account's invite code as
          // both sc and shareCode.
          String shareUrl =
              Skeleton.component().appNavigator().getAppH5Url()
                  + "/groupBuyGoodDetail?goodId="
                  + groupPurchaseGoodsId
                  + "&sc="
                  + OfflineMerchandiseDetailsActivity.this.account.inviteCode
                  + "&shareCode="
                  + OfflineMerchandiseDetailsActivity.this.account.inviteCode;
          DialogUtils.showDialogSpellGroupDialog(
              OfflineMerchandiseDetailsActivity.this.selfActivity,
              true, productName, "邀请好友拼团，更快成团，一起赚钱！", shareUrl,
              OfflineMerchandiseDetailsActivity.this.goodsDetails.smallCover);
        }
        // Runs for every matching broadcast, including types 1 and 2 just handled; missing extras
        // give type 0 and id 0.
        int type = intent.getIntExtra("MARKET_GROUP_PURCHASE_TYPE", 0);
        long goodsId = intent.getLongExtra("MARKET_REQUEST_GOODS_ID", 0L);
        setGoodId(type, goodsId);
      }
    }
  }
}
