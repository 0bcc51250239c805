/*
 * Builds the user-centre screen: it shows the cached account's name, avatar, balance, score,
 * commission, VIP level and registration time, a server-configured grid of menu shortcuts, order
 * counters and a message badge, and routes taps to other screens. onViewCreated binds the views,
 * registers the IM receiver, adapters, click listeners and the UI bus. onResume redraws from
 * AccountCache, then either loads the toolbar config directly (logged out) or refreshes the
 * account first (logged in). parseMenuJson turns that config into menuItems and, when logged in,
 * starts four background loads that set badges or insert the live item. The account field and the
 * menuItems list are shared by the click handlers and every ProgressDialogTask callback, and each
 * change to menuItems is pushed to mineAdapter.
 */
package com.dalberex.ssds.ui.user.ui.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.Constants;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.account.AccountObserver;
import com.dalberex.ssds.skeleton.account.AccountUtil;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.LmtCoursePage;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.event.BaiWenMessage;
import com.dalberex.ssds.skeleton.event.MainTab;
import com.dalberex.ssds.skeleton.event.OrderUpdateEvent;
import com.dalberex.ssds.skeleton.event.UpdateNewMessageChangedEvent;
import com.dalberex.ssds.skeleton.model.Coupon;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.user.R;
import com.dalberex.ssds.ui.user.UserModel;
import com.dalberex.ssds.ui.user.data.model.UserMineData;
import com.dalberex.ssds.ui.user.ui.order.OrderActivity;
import com.dalberex.ssds.common.widget.MarqueeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 用户中心
 */

public class UserMineFragment extends Fragment implements View.OnClickListener {

  /**
   * View references assigned in initView, which runs from onViewCreated; they stay null before
   * that, so no method that touches them may run earlier.
   */
  private RelativeLayout topLayout;
  private ImageView messageImage;
  private TextView messageCountText;
  private CircleImageView avatarImage;
  private TextView userNameText, loginText, bindPhoneText;
  private LinearLayout recommendLayout;
  private TextView fillInviteCodeText, inviteCodeText;
  private LinearLayout userLayout;
  private TextView balanceText;
  private LinearLayout balanceLayout;
  private TextView vipText;
  private TextView integralText;
  private TextView brokerageText;
  private LinearLayout integralLayout, brokerageLayout;
  private LinearLayout makeMoneyLayout;
  private MarqueeView marqueeView;
  private RelativeLayout myFastLayout, myAnswerLayout, singleOrderLayout, mallOrderLayout;
  private TextView createTimeText;
  private TextView uidText;
  private ImageView qrCodeImage;

  /**
   * Snapshot of the cached account, read again from AccountCache in onResume, onClick, tab
   * selection, refresh and updateUserInfoView; null means logged out. Background tasks read userId
   * from it through getAccount.
   */
  private Account account;

  /**
   * Created and registered in onViewCreated and unregistered in onDestroy when it is not null.
   */
  private ImMessageReceiver imReceiver;
  /**
   * mineAdapter shows the toolbar-config menu, and offlineAdapter is filled by
   * parseOfflineMenuJson; both send clicks to handleMenuItem.
   */
  private UserMineAdapter mineAdapter, offlineAdapter;
  private RecyclerView recyclerView, offlineRecyclerView;
  /**
   * Live-broadcast entry that parseMenuJson takes out of the menu; getRoomId puts it back only
   * when the server returns a positive room id. Only the first such entry ever seen is kept.
   */
  private UserMineData liveItem;

  /**
   * Loads the "domains" config off the main thread, saves the h5_uclmt and appcs_baiee values into
   * SettingsManager, then calls openOfflinePage again with the same type. openOfflinePage reaches
   * this when no H5 base address is saved yet.
   */
  private void loadDomainConfig(final int type) {
    new ProgressDialogTask<Void, Void, SsdsConfig>(getFragmentManager(), null) {
      @Override
      public SsdsConfig doTask(Void... params) throws Exception {
        return UserModel.model().getSsdsConfig("domains");
      }

      @Override
      public void onSuccess(SsdsConfig ssdsConfig) {
        super.onSuccess(ssdsConfig);
        // A null config or an empty domain list saves nothing and does not reopen the page.
        if (ssdsConfig == null) return;
        if (ssdsConfig.domains == null || ssdsConfig.domains.size() <= 0) {
        } else {
          for (ConfigItem item : ssdsConfig.domains) {
            if (item.code.equals("h5_uclmt")) {
              SettingsManager.saveH5Uclmt(item.value);
            }
            if (item.code.equals("appcs_baiee")) {
              SettingsManager.saveSingleUrl(item.value);
            }
          }
          // Runs once, after every config item has been saved.
          triggerOpenOfflinePage(type);
        }
      }

      @Override
      public void onException(Exception e) {
        super.onException(e);
      }
    }.executeOnDefaultThreadPool();
  }

  /**
   * Skipped when logged out or when partnerStatus is -1; otherwise it stores the server's flag
   * with SettingsManager.saveHadReadIntroduce.
   */
  private void loadReadIntroduceTag() {
    if (account == null || account.partnerStatus == -1) return;

    new ProgressDialogTask<Void, Void, Boolean>(getFragmentManager(), null) {
      @Override
      public Boolean doTask(Void... params) throws Exception {
        return UserModel.model().getReadAlreadyTag(getAccount(UserMineFragment.this).userId);
      }

      @Override
      public void onSuccess(Boolean result) {
        super.onSuccess(result);
        SettingsManager.saveHadReadIntroduce(result);
      }
    }.executeOnDefaultThreadPool();
  }

  /**
   * Loads the "toolbar_android" config and parses only the first entry's value as the menu JSON.
   */
  private void loadToolbarConfig() {
    new ProgressDialogTask<Void, Void, SsdsConfig>(getFragmentManager(), null) {
      @Override
      public SsdsConfig doTask(Void... params) throws Exception {
        return UserModel.model().getSsdsConfig("toolbar_android");
      }

      @Override
      public void onSuccess(SsdsConfig ssdsConfig) {
        super.onSuccess(ssdsConfig);
        if (ssdsConfig == null) return;
        // Any parse error is caught and printed, and menuItems keeps its old list, because
        // parseMenuJson assigns the list only after Gson succeeds.
        try {
          if (ssdsConfig.toolbar_android != null && ssdsConfig.toolbar_android.size() > 0) {
            parseMenuConfig(ssdsConfig.toolbar_android.get(0).value);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onException(Exception e) {
        super.onException(e);
      }
    }.executeOnDefaultThreadPool();
  }

  /**
   * Sums every number the server returns for the user's question orders. For example, [2, 0, 3]
   * shows a badge reading "5", and a total of 0 hides the badge.
   */
  private void loadQuestionOrderCount() {
    new ProgressDialogTask<Void, Void, List<Integer>>(getFragmentManager(), null) {
      @Override
      public void onException(Exception e) {
        super.onException(e);
      }

      @Override
      public List<Integer> doTask(Void... params) throws Exception {
        return UserModel.model().questionOrderNum(getAccount(UserMineFragment.this).userId);
      }

      @Override
      public void onSuccess(List<Integer> result) {
        super.onSuccess(result);

        int sum = 0;
        for (Integer data : result) {
          sum += data;
        }

        if (sum > 0) {
          getFlashMessageCountText(UserMineFragment.this).setVisibility(View.VISIBLE);
          getFlashMessageCountText(UserMineFragment.this).setText(String.valueOf(sum));
        } else {
          getFlashMessageCountText(UserMineFragment.this).setVisibility(View.GONE);
        }
      }
    }.executeOnDefaultThreadPool();
  }

  /**
   * The account is read from the cache before the isAdded check, so the field is up to date even
   * when the fragment is detached and nothing is drawn.
   */
  private void updateUserInfoView() {
    account = AccountCache.getInstance().getAccount();
    if (!isAdded()) return;
    Drawable placeHolderDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_default_avatar, null);

    if (account != null) {

      createTimeText.setVisibility(View.VISIBLE);
      uidText.setVisibility(View.GONE);
      uidText.setText("UID:" + account.userId);

      // A createTime of 0 or less leaves the previous registration-time text in place.
      if (isAdded() && account.createTime > 0) {
        String registerTime = getResources().getString(R.string.register_time) + DateTimeUtils.longToString(account.createTime, "yyyy/MM/dd   HH:mm");
        createTimeText.setText(registerTime);
      }

      // Balance gets a "¥" prefix; score and commission are turned into text by string
      // concatenation.
      balanceText.setText("¥" + account.balance);
      integralText.setText(account.score + "");
      brokerageText.setText(account.commissionBalance + "");

      // Only the values 0 to 3 show a "VIP n" label; any other value leaves vipText as it was.
      int vipFlag = account.vipFlag;
      if (vipFlag == 0) {
        vipText.setText("VIP 0");
        vipText.setVisibility(View.VISIBLE);
      } else if (vipFlag == 1) {
        vipText.setText("VIP 1");
        vipText.setVisibility(View.VISIBLE);
      } else if (vipFlag == 2) {
        vipText.setText("VIP 2");
        vipText.setVisibility(View.VISIBLE);
      } else if (vipFlag == 3) {
        vipText.setText("VIP 3");
        vipText.setVisibility(View.VISIBLE);
      }
      // Names longer than 11 characters keep their first 11 characters plus "...": a 15-character
      // name shows 11 characters and the ellipsis. Null or empty names go through unchanged.
      String name = account.nickName;
      if (!TextUtils.isEmpty(name)) {
        if (name.length() > 11) {
          name = name.substring(0, 11) + "...";
        }
      }
      userNameText.setText(name);
      loginText.setVisibility(View.GONE);
      userNameText.setVisibility(View.VISIBLE);

      // The avatar is loaded by the app navigator, with the default avatar as placeholder.
      Skeleton.component()
              .appNavigator()
              .loadUrlToImageView(avatarImage, Skeleton.app(), account.avatar, placeHolderDrawable);

    } else {

      vipText.setVisibility(View.GONE);
      createTimeText.setVisibility(View.GONE);
      uidText.setVisibility(View.GONE);
      balanceText.setText("0.0");
      integralText.setText("0");
      brokerageText.setText("0.0");

      // The text is set even though userNameText is hidden just below; loginText is the view shown
      // in its place.
      userNameText.setText(getResources().getString(R.string.please_login));

      loginText.setVisibility(View.VISIBLE);
      userNameText.setVisibility(View.GONE);

      avatarImage.setImageDrawable(placeHolderDrawable);

      // Removes the live-broadcast and fill-invite-code entries from the shared list itself, so
      // they stay gone until parseMenuJson replaces menuItems with a new list.
      Iterator<UserMineData> it = menuItems.iterator();
      while (it.hasNext()) {
        UserMineData data = it.next();
        if (data.type == typeLiveBroadcast || data.type == typeFillInviteCode) {
          it.remove();
        }
      }
      mineAdapter.setData(menuItems);
    }
  }

  /**
   * menu type 固定值
   */
  private final int typeFillInviteCode = 1;  // 补填邀请码
  /**
   * These codes, with typeFillInviteCode above, are compared with UserMineData.type from the
   * toolbar JSON and with the value handleMenuItem receives from the adapters.
   */
  private final int typePartnerCenter = 2;  // 合伙人中心
  private final int typeMaterialLibrary = 3;  // 素材库
  private final int typeWaitSignCount = 4;  //待签名
  private final int typeOfflineEnroll = 5;  //线下课专属报名
  private final int typeShopHome = 6;  //商城首页
  private final int typeCollection = 7;  //我的收藏
  private final int typeCoupon = 8;  //优惠券
  private final int typeOfflineOrder = 9;  //线下商品订单
  private final int typeMyCourse = 10;  //我的课程
  private final int typeShippingAddress = 11;  //收货地址
  private final int typeManual = 12;  //使用手册
  private final int typeSettings = 13;  // 设置
  private final int typeLiveBroadcast = 14;  //开始直播
  private final int typeElectronicContract = 15;  //电子合同
  private final int typeStereoReform = 16;  //立体改运
  private final int typeFeedback = 17;  //问题反馈
  private final int typeReserved18 = 18;
  private final int typeReserved19 = 19;
  private final int typePosterShare = 108;  // 专属海报

  /**
   * Current toolbar menu. parseMenuJson replaces it with a new list, updateUserInfoView and
   * getRoomId remove or insert entries, and the badge loads set flags on its entries; each of
   * these then hands it to mineAdapter.
   */
  private List<UserMineData> menuItems = new ArrayList<>();

  /**
   * Uses request code REQUEST_LOGIN, which onActivityResult answers by redrawing the user info.
   */
  private void startLoginForResult() {
    startActivityForResult(Skeleton.component().dsNavigator().goToLogin(), Constants.REQUEST_LOGIN);
  }

  /**
   * 处理菜单项点击
   *
   * @param type 菜单类型
   */
  private void handleMenuItem(int type) {

    // Each branch logs a mine_home_tool analytics event tagged with the entry name, sends
    // logged-out users to login for entries that need an account, and otherwise opens the target
    // screen and returns. A type no branch matches does nothing.
    if (type == typePartnerCenter) {
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "合伙人");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_tool", map);
      openPartnerCenter();
      return;
    }

    if (type == typeMaterialLibrary) { // 素材库
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "素材库");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_tool", map);
      if (account == null) {
        gotoLoginPage();
        return;
      }

      startActivity(Skeleton.component().dsNavigator().goToMaterial(Skeleton.app()));
      return;
    }

    if (type == typeMyCourse) { // 我的课程
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "我的课程");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_tool", map);
      if (account == null) {
        gotoLoginPage();
        return;
      }

      startActivity(Skeleton.component().dsNavigator().gotoCoursePage());
      return;
    }

    // The offline entries map to openOfflinePage types: enroll (5) to 1, wait-sign (4) to 3,
    // offline order (9) to 2. openOfflinePage logs the event and checks login itself.
    if (type == typeOfflineEnroll) { // 线下课报名
      openOfflinePage(1);
      return;
    }

    if (type == typeWaitSignCount) { // 待签名
      openOfflinePage(3);
      return;
    }

    if (type == typeOfflineOrder) { // 线下课订单
      openOfflinePage(2);
      return;
    }

    if (type == typeShippingAddress) { // 收货地址
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "收货地址");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_tool", map);
      if (account == null) {
        gotoLoginPage();
        return;
      }

      startActivity(Skeleton.component().dsNavigator().goToShippingAddressManager(Skeleton.app(), 1));
      return;
    }

    // Needs no login; it passes tab index 3 to goHome.
    if (type == typeShopHome) { // 商城
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "商城");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_tool", map);
      Skeleton.component().appNavigator().goHome(Skeleton.app(), 3);
      return;
    }

    if (type == typeCoupon) { // 优惠券
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "优惠券");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_tool", map);
      if (account == null) {
        gotoLoginPage();
        return;
      }

      startActivity(Skeleton.component().dsNavigator().gotoYhq());
      return;
    }

    if (type == typeCollection) { // 收藏
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "收藏");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_tool", map);
      if (account == null) {
        gotoLoginPage();
        return;
      }

      startActivity(Skeleton.component().dsNavigator().gotoCollectionPage());
      return;
    }

    if (type == typePosterShare) { // 专属海报
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "专属海报");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_tool", map);
      if (account == null) {
        gotoLoginPage();
        return;
      }

      startActivity(Skeleton.component().dsNavigator().goToCPartnerPoster(Skeleton.app()));
      return;
    }

    // Settings needs no login check, so it opens for logged-out users too.
    if (type == typeSettings) { // 设置
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "设置");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_tool", map);

      Intent intent = Skeleton.component().dsNavigator().gotoSetting();
      startActivity(intent);
      return;
    }

    if (type == typeFillInviteCode) { // 补填邀请码
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "补充邀请码");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_tool", map);
      if (account == null) {
        gotoLoginPage();
        return;
      }
      startActivity(Skeleton.component().dsNavigator().gotoFillInviteCode());
      return;
    }

    // The manual also opens without a login check.
    if (type == typeManual) { // 使用手册
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "使用手册");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_tool", map);

      startActivity(Skeleton.component().dsNavigator().gotoManual());
      return;
    }

    if (type == typeLiveBroadcast) { // 直播
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "开始直播");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_tool", map);
      if (account == null) {
        gotoLoginPage();
        return;
      }
      startActivity(Skeleton.component().dsNavigator().goToLive(getActivity()));
      return;
    }

    if (type == typeElectronicContract) { // 电子合同
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "电子合同");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_tool", map);
      if (account == null) {
        gotoLoginPage();
        return;
      }
      startActivity(Skeleton.component().dsNavigator().gotoMineContract(getContext()));
      return;

    }

    // Needs login; the page address is the app navigator's LMT H5 base plus
    // "/contract/luckyReport", opened in the offline web page.
    if (type == typeStereoReform) { // 立体改运
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "立体改运");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_tool", map);

      if (account == null) {
        gotoLoginPage();
        return;
      }
      String articleUrl = Skeleton.component().appNavigator().getAppH5LmtUcUrl() + "/contract/luckyReport";

      Intent intent = Skeleton.component().dsNavigator().gotoWebOffline(articleUrl);
      startActivity(intent);
      return;
    }

    // Needs no login; the page address is the general H5 base plus
    // "/app-embed/complaintAndSuggest", opened as a web article.
    if (type == typeFeedback) { // 问题反馈
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "问题反馈");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_tool", map);

      String articleUrl = Skeleton.component().appNavigator().getAppH5Url() + "/app-embed/complaintAndSuggest";
      Intent intent = Skeleton.component().dsNavigator().gotoWebArticle(articleUrl);
      startActivity(intent);
      return;
    }

  }

  /**
   * 跳转合伙人中心
   */
  private void openPartnerCenter() {
    // Shared by the partner menu entry, the brokerage and make-money taps, and the marquee items;
    // with no cached account it opens login instead.
    if (account == null) {
      gotoLoginPage();
      return;
    }

    startActivity(Skeleton.component().dsNavigator().gotoPartner());
  }

  /**
   * Both menus are four-column grids with nested scrolling turned off and a fixed size.
   */
  private void initData() {
    mineAdapter = new UserMineAdapter();
    offlineAdapter = new UserMineAdapter();
    recyclerView.setLayoutManager(new GridLayoutManager(Skeleton.app(), 4));
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setFocusableInTouchMode(false);
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(mineAdapter);

    offlineRecyclerView.setLayoutManager(new GridLayoutManager(Skeleton.app(), 4));
    offlineRecyclerView.setNestedScrollingEnabled(false);
    offlineRecyclerView.setFocusableInTouchMode(false);
    offlineRecyclerView.setHasFixedSize(true);
    offlineRecyclerView.setAdapter(offlineAdapter);

    // handleMenuItem treats the callback's second argument as a menu type code, not a list index,
    // so the adapter has to report the item's type there.
    mineAdapter.setOnUserMineItemClickListener(new UserMineAdapter.OnUserMineItemClickListener() {
      @Override
      public void itemClick(View view, int position) {
        handleMenuItem(position);
      }
    });

    offlineAdapter.setOnUserMineItemClickListener(new UserMineAdapter.OnUserMineItemClickListener() {
      @Override
      public void itemClick(View view, int position) {
        handleMenuItem(position);
      }
    });
  }


  /**
   * 跳转到登录页面
   */
  private void gotoLoginPage() {
    // A plain startActivity, so returning from login does not reach onActivityResult; the view is
    // redrawn by onResume when the fragment comes back.
    startActivity(Skeleton.component().dsNavigator().goToLogin());
  }

  /**
   * 设置顶部消息数量
   *
   * @param message 消息数据
   */
  private void setMessageCount(int message) {

    // A count above zero also updates the badge text; zero or less leaves the old text.
    if (message > 0) {
      messageCountText.setVisibility(View.GONE);
      messageCountText.setText(String.valueOf(message));
    } else {
      messageCountText.setVisibility(View.GONE);
    }
  }


  /**
   * The charge screen is started with this code, but onActivityResult reacts only to REQUEST_LOGIN; the
   * balance is picked up by the redraw and refresh in onResume.
   */
  private static final int REQUEST_CODE_CHARGE = 1110;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // REQUEST_LOGIN is the code startLoginForResult uses.
    if (requestCode == Constants.REQUEST_LOGIN) {
      updateUserInfoView();
    }
  }

  /**
   * 注册接收IM消息数量的广播
   */
  private void registerImReceiver() {
    // Listens on the hosting activity for "IM_MESSAGE_ACTION"; getActivity is not null here
    // because this runs from onViewCreated.
    if (imReceiver != null) {
      getActivity().unregisterReceiver(imReceiver);
    }
    imReceiver = new ImMessageReceiver();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("IM_MESSAGE_ACTION");
    getActivity().registerReceiver(imReceiver, intentFilter);
  }

  @Override
  public void onClick(View view) {
    // Message, login and bind-phone taps are handled before the general logged-out check. Every
    // other id needs an account, and a logged-out tap on one of them starts login instead.
    account = AccountCache.getInstance().getAccount();

    int id = view.getId();
    if (id == R.id.ivMessage) { // 消息
      MobclickAgent.onEvent(Skeleton.app(), "mine_home_message");
      if (account == null) {
        gotoLoginPage();
        return;
      }

      startActivity(Skeleton.component().dsNavigator().gotoMessage());

      return;
    }

    if (id == R.id.tvLogin) {

      // Debounce: the first tap (timestamp 0) starts login at once, and later taps start it only
      // after more than 1000 ms. Taps at 5000 and 5600 ms: the second shows a toast and the
      // timestamp stays 5000, so a tap at 6100 starts login again.
      if (lastLoginClickTime == 0) {
        startLoginForResult();
        lastLoginClickTime = System.currentTimeMillis();
      } else {
        long curTime = System.currentTimeMillis();
        System.out.println("两次单击间隔时间：" + (curTime - lastLoginClickTime));
        if (curTime - lastLoginClickTime > 1000) {
          lastLoginClickTime = curTime;
          startLoginForResult();
        } else {
          Toaster.show(Skeleton.app(), getResources().getString(R.string.do_not_touch));
        }
      }
      return;
    }

    if (id == R.id.tvBindingPhone) {
      // Taps while logged out are ignored, with no login prompt.
      if (account == null) {
        return;
      }

      startActivity(Skeleton.component().dsNavigator().gotoBindingPhone(Skeleton.app(), false));

      return;
    }

    // Same debounce as the login text, with its own timestamp, for taps on account-only views
    // while logged out.
    if (account == null) {

      if (lastAccountClickTime == 0) {
        startLoginForResult();
        lastAccountClickTime = System.currentTimeMillis();
      } else {
        long curTime = System.currentTimeMillis();
        System.out.println("两次单击间隔时间：" + (curTime - lastAccountClickTime));
        if (curTime - lastAccountClickTime > 1000) {
          lastAccountClickTime = curTime;
          startLoginForResult();
        } else {
          Toaster.show(Skeleton.app(), getResources().getString(R.string.do_not_touch));
        }
      }
      return;
    }

    if (id == R.id.rlMyFast) { // 我的闪测
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "我的闪测");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_order", map);
      // OrderActivity is opened with 1 for fast-test orders and 2 for question orders, plus the
      // user id and 0.
      Intent fastIntent = OrderActivity.actionView(Skeleton
          .app(), 1, account.userId, 0);
      startActivity(fastIntent);
    } else if (id == R.id.rlMyAnswer) { // 我的问答
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "我的问答");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_order", map);
      Intent answerIntent = OrderActivity.actionView(Skeleton
          .app(), 2, account.userId, 0);
      startActivity(answerIntent);
    } else if (id == R.id.rlMallOrder) { // 商城订单
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "商城订单");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_order", map);
    } else if (id == R.id.rlSingle) { // 测算订单

      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "测算订单");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_order", map);
      startActivity(Skeleton.component().dsNavigator().gotoSingleOrder(account.userId,0));
    } else if (id == R.id.llUser) { // 我的信息

      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "基本信息");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_info", map);

      startActivity(UserInfoActivity.actionView(Skeleton.app()));
    } else if (id == R.id.llBalance) {

      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "余额");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_info", map);

      // Started for result with REQUEST_CODE_CHARGE.
      Intent intent = Skeleton.component().dsNavigator().gotoCharge();
      startActivityForResult(intent, REQUEST_CODE_CHARGE);
    } else if (id == R.id.llIntegral) { // 积分

      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "积分");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_info", map);
      startActivity(Skeleton.component().dsNavigator().gotoSign(getAccount(UserMineFragment.this).userId));
    } else if (id == R.id.llBrokerage) { // 奖励

      Map<String, Object> map = new HashMap<String, Object>();
      map.put("type", "奖励");
      MobclickAgent.onEventObject(Skeleton.app(), "mine_home_info", map);

      openPartnerCenter();
    } else if (id == R.id.llMakeMoney) { // 赚钱

      MobclickAgent.onEvent(Skeleton.app(), "mine_home_paomadeng");

      openPartnerCenter();
    } else if (id == R.id.llRecommend) { // 推荐

      // Uses the same rule as parseMenuJson's fill-invite-code entry: refereeId below 100 and
      // inviteStatus other than 1; otherwise the tap does nothing.
      if (account.refereeId < 100 && account.inviteStatus != 1) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", "补充邀请码");
        MobclickAgent.onEventObject(Skeleton.app(), "mine_home_tool", map);

        Intent intent = Skeleton.component().dsNavigator().gotoFillInviteCode();
        startActivity(intent);
      }
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initView calls updateUserInfoView only when a cached account exists, and that branch never
    // touches mineAdapter, which initData creates afterwards. The bus is registered last, so
    // events arrive only after views and adapters exist.
    initView(view);
    registerImReceiver();
    initData();
    initEvent();
    UserModel.uiBus().register(this);
  }

  /**
   * 初始化视图
   */
  private void initView(View view) {
    topLayout = view.findViewById(R.id.rlTop);
    messageImage = view.findViewById(R.id.ivMessage);
    qrCodeImage = view.findViewById(R.id.iv_qr_code);
    messageCountText = view.findViewById(R.id.tvCountMessage);
    avatarImage = view.findViewById(R.id.ivAvatar);
    userNameText = view.findViewById(R.id.tvUserName);
    loginText = view.findViewById(R.id.tvLogin);
    bindPhoneText = view.findViewById(R.id.tvBindingPhone);
    recommendLayout = view.findViewById(R.id.llRecommend);
    fillInviteCodeText = view.findViewById(R.id.tvFillInviteCode);
    inviteCodeText = view.findViewById(R.id.tvInviteInviteCode);

    userLayout = view.findViewById(R.id.llUser);
    balanceText = view.findViewById(R.id.tvBalance);
    balanceLayout = view.findViewById(R.id.llBalance);
    vipText = view.findViewById(R.id.tvUserVip);
    integralText = view.findViewById(R.id.tvIntegral);
    brokerageText = view.findViewById(R.id.tvBrokerage);
    integralLayout = view.findViewById(R.id.llIntegral);
    brokerageLayout = view.findViewById(R.id.llBrokerage);
    makeMoneyLayout = view.findViewById(R.id.llMakeMoney);

    marqueeView = view.findViewById(R.id.marqueeView);

    myFastLayout = view.findViewById(R.id.rlMyFast);
    myAnswerLayout = view.findViewById(R.id.rlMyAnswer);
    singleOrderLayout = view.findViewById(R.id.rlSingle);
    mallOrderLayout = view.findViewById(R.id.rlMallOrder);

    createTimeText = view.findViewById(R.id.tvCreateTime);

    uidText = view.findViewById(R.id.tvUID);
    flashMessageCountText = view.findViewById(R.id.tvFlashMessageCount);
    answerMessageCountText = view.findViewById(R.id.tvAnswerMessageCount);
    recyclerView = view.findViewById(R.id.mine_recycler_view);
    offlineRecyclerView = view.findViewById(R.id.mine_rv_offline);

    // Moves the top bar down by the status bar height; the cast needs rlTop's parent to be a
    // LinearLayout.
    int satusBarHeight = AndroidUtils.getStateBarHeight(Skeleton.app());
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
    layoutParams.topMargin = satusBarHeight;
    topLayout.setLayoutParams(layoutParams);

    flashMessageCountText.setVisibility(View.GONE);
    answerMessageCountText.setVisibility(View.GONE);

    // A local variable that shadows the field; the field is set by updateUserInfoView below.
    Account account = AccountCache.getInstance().getAccount();
    if (account == null) return;

    int messageCount = 0;
    // Adds answer, message and service counts, for example 1 + 2 + 0 = 3. The result goes into the
    // badge text while the badge stays hidden.
    messageCount = messageCount + account.countAnswer + account.countMessage + account.countKf;

    messageCountText.setVisibility(View.GONE);
    messageCountText.setText(String.valueOf(messageCount));

    updateUserInfoView();
  }

  /**
   * 初始化事件
   */
  private void initEvent() {
    messageImage.setOnClickListener(this);
    userLayout.setOnClickListener(this);
    balanceLayout.setOnClickListener(this);
    integralLayout.setOnClickListener(this);
    brokerageLayout.setOnClickListener(this);
    makeMoneyLayout.setOnClickListener(this);
    myFastLayout.setOnClickListener(this);
    myAnswerLayout.setOnClickListener(this);
    singleOrderLayout.setOnClickListener(this);
    mallOrderLayout.setOnClickListener(this);
    loginText.setOnClickListener(this);
    bindPhoneText.setOnClickListener(this);
    recommendLayout.setOnClickListener(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters from the bus only if registration happened, and unregisters the receiver only if
    // it was created.
    if (UserModel.uiBus().hasRegistered(this)) {
      UserModel.uiBus().unregister(this);
    }
    if (imReceiver != null) {
      getActivity().unregisterReceiver(imReceiver);
    }
  }

  @Subscribe
  public void onEventMainThreadChange(UpdateNewMessageChangedEvent updateEvent) {
    if (getActivity() == null || getView() == null) return;
  }

  @Subscribe
  public void onEventBaiWenMessage(BaiWenMessage message) {
    if (getActivity() == null || getView() == null) return;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Ends the analytics page that onResume starts.
    MobclickAgent.onPageEnd("UserMineFragment");
  }

  @Subscribe
  public void onTabSelect(MainTab tab) {
    if (tab == null) return;
    // Only a MainTab with position 4 triggers the redraw and refresh; other positions are ignored.
    if (tab.position == 4) {
      updateUserInfoView();
      refreshAccount();
      // refreshAccount runs in the background, so this read sees the cache as it was before the
      // refresh; a null account hides all three badges.
      account = AccountCache.getInstance().getAccount();
      if (account == null) {
        flashMessageCountText.setVisibility(View.GONE);
        answerMessageCountText.setVisibility(View.GONE);
        messageCountText.setVisibility(View.GONE);
      }
    }
  }

  @Subscribe
  public void updateOrderCount(OrderUpdateEvent event) {
    // Reloads both order counters after an order update event.
    loadQuestionOrderCount();
    loadAnswerOrderCount();
    account = AccountCache.getInstance().getAccount();
    if (account == null) {
      flashMessageCountText.setVisibility(View.GONE);
      answerMessageCountText.setVisibility(View.GONE);
      messageCountText.setVisibility(View.GONE);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Logged out: the toolbar config is loaded at once. Logged in: refreshAccount loads it when
    // the refresh finishes, whether it succeeds or fails, so the menu uses the refreshed account.
    account = AccountCache.getInstance().getAccount();
    MobclickAgent.onPageStart("UserMineFragment");
    updateUserInfoView();
    if (account == null) {
      loadToolbarConfig();
    } else {
      refreshAccount();
    }

    if (account == null) {
      flashMessageCountText.setVisibility(View.GONE);
      answerMessageCountText.setVisibility(View.GONE);
      messageCountText.setVisibility(View.GONE);
      // The QR code image is shown only while an account is cached.
      qrCodeImage.setVisibility(View.GONE);
    } else {
      qrCodeImage.setVisibility(View.VISIBLE);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // Inflated with attachToRoot false, because the fragment manager adds the view to the
    // container.
    View view = inflater.inflate(R.layout.user_fragment_mine, container, false);
    return view;
  }

  //合同待签数量
  private void getContractPendingNumber() {
    // Skipped when logged out. A pending count above 0 sets the red dot on the first
    // electronic-contract entry, and 0 clears it; errors show a toast only while the fragment is
    // attached.
    if (account == null) {
      return;
    }
    new ProgressDialogTask<Void, Void, Integer>(getFragmentManager(), null) {
      @Override
      public void onException(Exception e) {
        super.onException(e);
        if (!isAdded()) return;
        Toaster.show(getActivity(), e, "");
      }

      @Override
      public Integer doTask(Void... params) throws Exception {
        return UserModel.model().contractPendingNumber();
      }

      @Override
      public void onSuccess(Integer result) {
        super.onSuccess(result);
        for (UserMineData data : menuItems) {
          if (data.type == typeElectronicContract) {
            data.showRedDot = result > 0;
            break;
          }
        }
        mineAdapter.setData(menuItems);
      }
    }.executeOnDefaultThreadPool();
  }

  //获取优惠券
  private void getCouponList(){
    // Requests coupons with 0 and the user id. Any non-empty list sets the red dot on the coupon
    // entry, and an empty one clears it; errors show a toast only while attached.
    if (account == null) {
      return;
    }
    new ProgressDialogTask<Void, Void, List<Coupon>>(getFragmentManager(), null) {
      @Override
      public void onException(Exception e) {
        super.onException(e);
        if (!isAdded()) return;
        Toaster.show(getActivity(), e, "");
      }

      @Override
      public List<Coupon> doTask(Void... params) throws Exception {
        return UserModel.model().getCouponList(0, getAccount(UserMineFragment.this).userId);
      }

      @Override
      public void onSuccess(List<Coupon> result) {
        super.onSuccess(result);
        for (UserMineData data : menuItems) {
          if (data.type == typeCoupon) {
            data.showRedDot = result.size() > 0;
            break;
          }
        }
        mineAdapter.setData(menuItems);
      }
    }.executeOnDefaultThreadPool();
  }



  //获取直播间id
  private void getRoomId(){
    // Read into a local variable so the background task uses the same account this check saw.
    Account account = AccountCache.getInstance().getAccount();
    if (account == null){
      return;
    }
    new ProgressDialogTask<Void, Void, Long>(getFragmentManager(), null) {

      @Override
      public Long doTask(Void... params) throws Exception {
        return UserModel.model().getRoomId(account.userId);
      }

      @Override
      public void onSuccess(Long result) {
        super.onSuccess(result);
        // A positive room id inserts liveItem three places before the end of the list: with 10
        // items it lands at index 7, and the last three entries come after it. The index needs at
        // least three items in the list. Each parseMenuJson removes the live entry from its new
        // list, so an insert after a parse does not duplicate it.
        if (result > 0){
          if (liveItem != null){
            menuItems.add(menuItems.size()-3, liveItem);
            mineAdapter.setData(menuItems);
          }
        }
      }

      @Override
      public void onException(Exception e) {
        super.onException(e);
      }
    }.executeOnDefaultThreadPool();

  }

  /**
   * 获取我的线下课待签名数量
   */
  private void getWaitSignCount() {

    // Asks for course list 3 and copies its total into rightCount of the wait-sign entry. A null
    // page or a total of 0 or less writes 0, which clears an old count.
    new ProgressDialogTask<Void, Void, LmtCoursePage>(getFragmentManager(), null) {
      @Override
      public LmtCoursePage doTask(Void... params) throws Exception {
        return UserModel.model().getLmtCourseList(3);
      }

      @Override
      public void onSuccess(LmtCoursePage result) {
        super.onSuccess(result);
        int count = 0;
        if (result != null && result.total > 0) {
          count = result.total;
        }
        for (UserMineData data : menuItems) {
          if (data.type == typeWaitSignCount) {
            data.rightCount = count;
            break;
          }
        }
        mineAdapter.setData(menuItems);
      }

      @Override
      public void onException(Exception e) {
        super.onException(e);
      }
    }.executeOnDefaultThreadPool();
  }

  private void parseMenuConfig(String valueText) {
    parseMenuJson(valueText);
  }

  private void triggerOpenOfflinePage(int i) {
    openOfflinePage(i);
  }

  /**
   * Builds the new menu. Gson parses the JSON list, entries with status 0 are dropped, the list
   * replaces menuItems, the fill-invite-code entry is kept only if the account qualifies, and the
   * live entry is set aside in liveItem. This method hands the new list to mineAdapter, and the
   * badge loads update it again when logged in.
   */
  private void parseMenuJson(String valueText) {

    if (TextUtils.isEmpty(valueText)) return;

    Type type = new TypeToken<List<UserMineData>>() {
    }.getType();
    Gson gson = new Gson();
    List<UserMineData> items = gson.fromJson(valueText, type);
    if (items == null || items.isEmpty()) return;

    Iterator<UserMineData> it = items.iterator();
    while (it.hasNext()) {
      UserMineData data = it.next();
      if (data.status == 0) {
        it.remove();
      }
    }

    menuItems = items;

    // Falls back to the cache only when the field is empty, so after a refresh the account just
    // drawn by updateUserInfoView is used.
    if (account == null) {
      account = AccountCache.getInstance().getAccount();
    }

    boolean isShowRefereeId = false;
    isShowRefereeId = account != null && account.refereeId < 100
        && account.inviteStatus != 1;

    it = menuItems.iterator();
    while (it.hasNext()) {
      UserMineData data = it.next();
      if (data.type == typeFillInviteCode) {
        // Eligible accounts keep the entry: refereeId 50 with inviteStatus 0 keeps it, and
        // refereeId 150 or inviteStatus 1 removes it. Without an account it is always removed.
        if (isShowRefereeId) {

        } else {
          it.remove();
        }
      }

      if (data.type == typeLiveBroadcast){
        if (liveItem == null){
          liveItem = data;
        }
        it.remove();
      }

    }

    mineAdapter.setData(menuItems);

    // Each of these four loads calls mineAdapter.setData on success: the three badge loads always
    // do, and getRoomId only when it inserts the live item.
    if (AccountCache.getInstance().isLogin()){
      getWaitSignCount();
      getContractPendingNumber();
      getCouponList();
      getRoomId();
    }

  }

  /**
   * Same parsing and status-0 filtering as parseMenuJson, but the result goes straight to
   * offlineAdapter, with no login filtering and no badge loads.
   */
  private void parseOfflineMenuJson(String valueText) {
    if (TextUtils.isEmpty(valueText)) return;
    Type type = new TypeToken<List<UserMineData>>() {
    }.getType();
    Gson gson = new Gson();
    List<UserMineData> items = gson.fromJson(valueText, type);
    if (items == null || items.isEmpty()) return;

    Iterator<UserMineData> it = items.iterator();
    while (it.hasNext()) {
      UserMineData data = it.next();
      if (data.status == 0) {
        it.remove();
      }
    }

    offlineAdapter.setData(items);

  }

  /**
   * 退出登录
   */
  private void logout() {

    // Clears the navigator cache, local user info, settings and the account cache, notifies
    // observers with the logout type, logs out of IM and shows a toast. The redraw comes last so
    // updateUserInfoView finds no account and shows the logged-out state.
    Skeleton.component().dsNavigator().cleanCacheAndLoginOut();

    AccountUtil.clearUserInfoFromLocal(Skeleton.app());
    SettingsManager.loginOut();
    AccountCache.getInstance().resetAccount();
    Skeleton
        .notifyAccountChanged(0, "", AccountObserver.FireType.ACCOUNT_LOGOUT);
    Skeleton.component().tencentImFacade().timLogout();
    Toasts.show(Skeleton.app(), getResources().getString(R.string.common__error_login));
    updateUserInfoView();
  }


  /**
   * 刷新用户account
   */
  private void refreshAccount() {

    account = AccountCache.getInstance().getAccount();

    // Without an account the counters are hidden and nothing is requested.
    if (account == null) {
      flashMessageCountText.setVisibility(View.GONE);
      answerMessageCountText.setVisibility(View.GONE);
      return;
    }

    new ProgressDialogTask<Void, Void, Account>(getFragmentManager(), null) {
      @Override
      public void onException(Exception e) {
        super.onException(e);

        if (!isAdded()) return;

        // Result 1002 logs out and returns without loading the menu. Results 1001, 1004, 101, 102
        // and 103 open the login screen, show the server message and return. Any other result
        // shows the message and falls through, a non-API error shows the generic error toast, and
        // both paths then reload the toolbar config.
        if (e instanceof ApiException && ((ApiException) e).isResultError()) {

          ApiException apiException = (ApiException) e;

          ApiException.ResultError resultError = apiException.getResultError();
          if (resultError != null) {

            switch (resultError.result) {
              case 1002:
                logout();
                return;

              case 1001:
              case 1004:
              case 101:
              case 102:
              case 103:
                startActivity(Skeleton.component().dsNavigator().startLoginActivity(Skeleton.app()));
                Toasts.show(Skeleton.app(), resultError.message);
                return;

              default:
                Toasts.show(Skeleton.app(), resultError.message);
                break;
            }
          }

        } else {
          Toasts.show(Skeleton.app(), getResources().getString(R.string.common__system_error_toast));
        }

        loadToolbarConfig();

      }

      @Override
      public Account doTask(Void... params) throws Exception {
        return UserModel.model().refreshAccount(getAccount(UserMineFragment.this).userId);
      }

      @Override
      public void onSuccess(Account refreshAccount) {
        super.onSuccess(refreshAccount);

        // The new token is saved and handed to the request interceptor before the account is
        // cached, so later requests carry it.
        if (refreshAccount.newToken != null) {
          SettingsManager.saveTaken(refreshAccount.newToken);
          Skeleton
              .component()
              .apiRequestInterceptor()
              .setToken(refreshAccount.userId, refreshAccount.newToken);
        }

        // A nonzero isGreat calls logout and stops here.
        if (refreshAccount.isGreat != 0) {
          logout();
          return;
        }
        // The cache is loaded before updateUserInfoView because that method reads the account back
        // from AccountCache.
        AccountCache.getInstance().loadAccount(refreshAccount);
        updateUserInfoView();

        // Loaded after the refresh so parseMenuJson checks the fill-invite-code rule against the
        // refreshed refereeId and inviteStatus.
        loadToolbarConfig();
      }
    }.executeOnDefaultThreadPool();

    // Both counters start at once, in parallel with the refresh, rather than waiting for it.
    loadQuestionOrderCount();
    loadAnswerOrderCount();

  }

  /**
   * Badge for question-order counts, set by loadQuestionOrderCount and hidden whenever no account
   * is cached.
   */
  private TextView flashMessageCountText;

  /**
   * Same summing as loadQuestionOrderCount, for answer orders: [1, 1] shows "2", and a total of 0
   * hides the badge.
   */
  private void loadAnswerOrderCount() {
    new ProgressDialogTask<Void, Void, List<Integer>>(getFragmentManager(), null) {
      @Override
      public void onException(Exception e) {
        super.onException(e);

      }

      @Override
      public List<Integer> doTask(Void... params) throws Exception {
        return UserModel.model().answerOrderNum(getAccount(UserMineFragment.this).userId);
      }

      @Override
      public void onSuccess(List<Integer> result) {
        super.onSuccess(result);

        int sum = 0;
        for (Integer data : result) {
          sum += data;
        }

        if (sum > 0) {
          getAnswerMessageCountText(UserMineFragment.this).setVisibility(View.VISIBLE);
          getAnswerMessageCountText(UserMineFragment.this).setText(sum + "");
        } else {
          getAnswerMessageCountText(UserMineFragment.this).setVisibility(View.GONE);
        }
      }
    }.executeOnDefaultThreadPool();
  }

  /**
   * Badge for answer-order counts, set by loadAnswerOrderCount.
   */
  private TextView answerMessageCountText;

  /**
   * Fills the marquee with the returned strings, and a tap on any item logs an event and opens the
   * partner center; a null list leaves the marquee unchanged.
   */
  private void loadCommissionMarquee() {
    new ProgressDialogTask<Void, Void, List<String>>(getFragmentManager(), null) {
      @Override
      public void onException(Exception e) {
        super.onException(e);

      }

      @Override
      public List<String> doTask(Void... params) throws Exception {
        return UserModel.model().getNewAccountCommissionBalance();
      }

      @Override
      public void onSuccess(List<String> result) {
        super.onSuccess(result);
        if (result == null) return;
        getMarqueeView(UserMineFragment.this).startWithList(result);

        getMarqueeView(UserMineFragment.this).setOnItemClickListener(new MarqueeView.OnItemClickListener() {
          @Override
          public void onItemClick(int position, View textView) {
            MobclickAgent.onEvent(Skeleton.app(), "mine_home_paomadeng");
            openPartnerCenter();
          }
        });
      }
    }.executeOnDefaultThreadPool();
  }

  /**
   * Timestamps for the two login debounces in onClick; 0 means login has not yet been started from
   * that path.
   */
  private long lastAccountClickTime = 0;// 上次点击的时间

  private long lastLoginClickTime = 0;// 上次点击的时间

  /**
   * An inner class, so it holds the fragment. The count comes from the IM_MESSAGE_RESULT_COUNT
   * extra (0 if missing) and goes to setMessageCount.
   */
  public class ImMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action == null) return;

      switch (action) {
        case "IM_MESSAGE_ACTION":
          int result = intent.getIntExtra("IM_MESSAGE_RESULT_COUNT", 0);
          updateMessageCount(UserMineFragment.this, result);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Static accessors the anonymous task and receiver classes use to reach the fragment's fields.
   */
  private static MarqueeView getMarqueeView(UserMineFragment userMineFragment) {
    return userMineFragment.marqueeView;
  }

  private static TextView getFlashMessageCountText(UserMineFragment userMineFragment) {
    return userMineFragment.flashMessageCountText;
  }

  private static TextView getAnswerMessageCountText(UserMineFragment userMineFragment) {
    return userMineFragment.answerMessageCountText;
  }

  /**
   * Type 1 is offline enroll, 2 the offline order list and 3 the sign list. The analytics event
   * and the login check come first. With no saved H5 base address it loads the domain config and
   * returns, and that load calls this method again once the address is saved.
   */
  private void openOfflinePage(int type) {

    Map<String, Object> map = new HashMap<String, Object>();
    String articleOfflineTitle = "上课码";
    if (type == 1) {
      map.put("type", "线下课报名");
    } else if (type == 2) {
      map.put("type", "线下订单");
    } else if (type == 3) {
      map.put("type", "上课码");
    }
    MobclickAgent.onEventObject(Skeleton.app(), "mine_home_tool", map);

    if (AccountCache.getInstance().getAccount() == null) {
      gotoLoginPage();
      return;
    }

    String path = "/enroll";  // 线下报名
    if (TextUtils.isEmpty(SettingsManager.getH5Uclmt())) {
      loadDomainConfig(type);
      return;
    } else {
      if (type == 2) {
        path = "/order/index";    // 线下订单
      } else if (type == 3) {
        path = "/enroll/signList";    // 上课码
      }
      // For example, base "B" with type 2 gives "B/order/index?page=1", and type 1 keeps
      // "/enroll".
      path = SettingsManager.getH5Uclmt() + path + "?page=1";
    }

    // Types 1 and 2 get their own titles, and type 3 keeps the initial one.
    if (type == 1) {
      articleOfflineTitle = "线下报名课程";
    } else if (type == 2) {
      articleOfflineTitle = "线下订单中心";
    }

    Intent intent = Skeleton.component().dsNavigator().gotoWebOffline(path);
    intent.putExtra("SINGLE_PRODUCT_ID", 0);
    intent.putExtra("EXTRA_ARTICLE_OFFLINE_TITLE", articleOfflineTitle);
    startActivity(intent);
  }

  private static void updateMessageCount(UserMineFragment userMineFragment, int result) {
    userMineFragment.setMessageCount(result);
  }

  /**
   * Returns the field as it is, which is null when logged out; callers read userId from it
   * straight away.
   */
  private static Account getAccount(UserMineFragment userMineFragment) {
    return userMineFragment.account;
  }

}
