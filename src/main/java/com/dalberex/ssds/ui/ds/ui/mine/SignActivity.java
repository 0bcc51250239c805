/*
 * Runs the daily check-in screen: it loads the user's check-in state, builds a seven-day strip of
 * cells, shows one advert and lists goods that can be bought with points. Every server call goes
 * through a ProgressDialogTask whose doTask fetches data and whose onSuccess or onException
 * updates the views. The fields account, signData and score are shared state: loadSignData fills
 * signData and score, signIn needs signData to be present, and getRefreshAccount swaps in a fresh
 * account and then loads the level icons and the medal popup. A check-in or an exchange that
 * succeeds reloads the sign data, so the points shown stay current.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bc.ymwh.main.data.KTMainModel;
import com.dalberex.ssds.common.data.TagVoList;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.recyclerview.adapter.BaseQuickAdapter;
import com.dalberex.ssds.common.recyclerview.holder.BaseViewHolder;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.ClickHelper;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.AdvertiseModel;
import com.dalberex.ssds.skeleton.model.sign.AwardScoreBean;
import com.dalberex.ssds.skeleton.model.sign.ExchangeGoods;
import com.dalberex.ssds.skeleton.model.sign.SignData;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.order.MyCouponActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SignActivity extends MainBaseActivity implements View.OnClickListener {


  /**
   * Read from AccountCache in onCreate and replaced by getRefreshAccount. Every request exits
   * early when it is null, so while no one is logged in the screen shows only its static layout,
   * the advert and the goods list.
   */
  private Account account;
  /**
   * Set to this in onCreate before any view or task uses it, and then used as the Context for
   * dialogs, toasts and image loads.
   */
  private SignActivity activityRef;

  private ImageView iconBack, avatarView, userLibelView;
  private TextView usageRecordView, integralView,
      pointsRulesView, signButton;


  /**
   * Last response from loadSignData. It is null until the first request succeeds, and until then
   * buildCalendar and signIn do nothing.
   */
  private SignData signData;
  private RecyclerView dayRecyclerView;
  private ImageView advertiseImage;
  private AdvertiseModel advertiseModel;
  private RecyclerView couponRecyclerView;
  private RelativeLayout couponLayout;
  /**
   * Base points for a normal check-in, copied from signData.score. showSignSuccessDialog compares
   * the points actually awarded against it to find the bonus.
   */
  private int score;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // activityRef must be set before initView, because initView passes it to the coupon list's
    // LinearLayoutManager.
    setContentView(R.layout.ds_activity_sign);
    activityRef = this;
    account = AccountCache.getInstance().getAccount();
    initView();
    // Passing true builds the calendar once. onResume runs right after onCreate and calls
    // loadSignData(false), so the first launch sends two sign-data requests and only the first of
    // them builds the calendar.
    loadSignData(true);
    loadAdvertise();
    getExchangeGoods();
    initEvent();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refreshes the points and the button state each time the screen comes back, for example after
    // an exchange on another screen, without rebuilding the calendar adapter.
    loadSignData(false);
    getRefreshAccount();
  }

  private void initView() {

    iconBack = findViewById(R.id.icon_back);
    usageRecordView = findViewById(R.id.tv_usage_record);
    integralView = findViewById(R.id.tv_integral);
    pointsRulesView = findViewById(R.id.tv_points_rules);
    signButton = findViewById(R.id.tvSign);

    dayRecyclerView = findViewById(R.id.rvSignDay);
    advertiseImage = findViewById(R.id.iv_advertise);
    //兑换
    couponRecyclerView = findViewById(R.id.rvCoupon);
    avatarView = findViewById(R.id.ivAvatar);
    userLibelView = findViewById(R.id.iv_user_libel);
    couponLayout = findViewById(R.id.rl_coupon);
    // The day list gets its GridLayoutManager later in buildCalendar, because the column count
    // depends on the built list.
    couponRecyclerView.setLayoutManager(new LinearLayoutManager(activityRef));
  }

  private void loadAdvertise() {
    new ProgressDialogTask<Void, Void, List<AdvertiseModel>>(getSupportFragmentManager(), null) {
      @Override
      public void onException(Exception e) {
        super.onException(e);
        Toaster.show(activityRef, e);
      }

      @Override
      public List<AdvertiseModel> doTask(Void... voids) throws Exception {
        // Only the first entry of the returned list is used.
        return KTMainModel.Companion.get().getUsableList(15L);
      }

      @Override
      public void onSuccess(List<AdvertiseModel> advertiseModelList) {
        super.onSuccess(advertiseModelList);
        if (advertiseModelList != null && !advertiseModelList.isEmpty()) {
          advertiseModel = advertiseModelList.get(0);
          // An advert with no image URL stays hidden, but it is still stored in advertiseModel.
          advertiseImage.setVisibility(!TextUtils.isEmpty(advertiseModelList.get(0).imgUrl) ? View.VISIBLE : View.GONE);
          // Used as the placeholder while the advert image loads.
          Drawable defaultBg =getResources().getDrawable(R.drawable.ic_default_banner);
          Skeleton.component().appNavigator().loadUrlToImageView(advertiseImage, activityRef, advertiseModelList.get(0).imgUrl,defaultBg);
        } else {
          advertiseImage.setVisibility(View.GONE);
        }

      }
    }.executeOnDefaultThreadPool();

  }

  private void initEvent() {

    iconBack.setOnClickListener(this);
    usageRecordView.setOnClickListener(this);
    pointsRulesView.setOnClickListener(this);
    signButton.setOnClickListener(this);
    advertiseImage.setOnClickListener(this);


  }

  /**
   * With isBuildCalendar false, the call refreshes the points text, account.score and the sign
   * button but keeps the existing calendar adapter.
   */
  private void loadSignData(boolean isBuildCalendar) {
    if (account == null) {
      return;
    }
    new ProgressDialogTask<Void, Void, SignData>(getSupportFragmentManager(), null) {


      @Override
      public SignData doTask(Void... voids) throws Exception {
        showIndeterminate(R.string.common__loading);
        return DsModel.model().getSignData(account.userId);
      }


      @Override
      public void onSuccess(SignData result) {
        super.onSuccess(result);
        signData = result;
        score = signData.score;
        // The cached account's score is kept in step with the remaining points, so code reading
        // account.score sees the same value as integralView.
        account.score = signData.residueScore;
        integralView.setText(String.valueOf(signData.residueScore));
        //设置签到按钮状态
        signButton.setEnabled(!signData.signIn);
        signButton.setText(signData.signIn ? "已签到" : "签到");
        if (isBuildCalendar) {
          buildCalendar();
        }
      }

      @Override
      public void onException(Exception e) {
        super.onException(e);
        Toaster.show(SignActivity.this, getResources().getString(R.string.common__error_toast));
      }
    }.executeOnDefaultThreadPool();
  }

  /**
   * Builds seven cells labelled 1 to 7 followed by the tian string, in a seven-column grid, so all
   * cells sit on one row.
   */
  private void buildCalendar() {
    if (account == null || signData == null) {
      return;
    }
    List<String> weeks = new ArrayList<>();
    for (int i = 0; i < 7; i++) {
      weeks.add((i + 1) + getResources().getString(R.string.tian));
    }
    dayRecyclerView.setLayoutManager(new GridLayoutManager(activityRef, weeks.size()));
    BaseQuickAdapter<String, BaseViewHolder> dayAdapter = new BaseQuickAdapter<String, BaseViewHolder>(dayRecyclerView,
        R.layout.ds_item_calendar_cell, weeks) {
      @Override
      public void convert(BaseViewHolder helper, String item, int position, boolean isScrolling) {
        helper.setText(R.id.tvDay, weeks.get(position));
        // The first cell hides its left connector line and the last cell hides its right one, so
        // the line joins only the cells between them.
        if (position == 0) {
          helper.getView(R.id.lineLeft).setVisibility(View.GONE);
        }
        if (position == weeks.size() - 1) {
          helper.getView(R.id.lineRight).setVisibility(View.GONE);
        }
        if (signData == null) {
          return;
        }
        TextView points = (TextView) helper.getView(R.id.tvSigned);
        // Every cell shows the base score first. A matching bonus entry then replaces it.
        points.setText("+" + signData.score);
        points.setSelected(false);
        if (signData.awardScore == null) {
          return;
        }
        List<AwardScoreBean> beans = signData.awardScore;
        // dateTime counts from 1 and position from 0. An award with dateTime 7 therefore marks
        // position 6, the last cell, with its extraScore and the gift icon.
        for (int i = 0; i < beans.size(); i++) {
          AwardScoreBean scoreBean = beans.get(i);
          ImageView ivGift = (ImageView) helper.getView(R.id.ivGift);
          if (position == (scoreBean.dateTime - 1)) {
            points.setText("+" + scoreBean.extraScore);
            ivGift.setImageResource(R.drawable.ic_sign_gift);
          }
        }
        // Cells before signData.day count as done. For example, day 3 selects positions 0, 1 and
        // 2.
        if (position < signData.day) {
          points.setSelected(true);
        }
      }

    };
    dayRecyclerView.setAdapter(dayAdapter);
  }

  /**
   * 加载等级图标
   */
  private void loadLevelIcons() {
    // Loads the two level images from the refreshed account, with the bundled icons as
    // placeholders. Nothing is loaded when scoreLevelIcon is null.
    if (account.scoreLevelIcon != null) {
      Drawable sign_up = getResources().getDrawable(R.mipmap.common_icon_tong_sheng);
      Drawable sign_down = getResources().getDrawable(R.mipmap.common_icon_tong_sheng_label);
      Skeleton.component().appNavigator().loadUrlToImageView(avatarView, activityRef,
          account.scoreLevelIcon.signUpImg, sign_up);
      Skeleton.component().appNavigator().loadUrlToImageView(userLibelView, activityRef,
          account.scoreLevelIcon.signLowImg, sign_down);
    }
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.icon_back) {
      finish();
      return;
    } else if (view.getId() == R.id.tv_usage_record) {//积分使用记录
      startActivity(IntegralActivity.actionView(SignActivity.this));
      return;
    } else if (view.getId() == R.id.tv_points_rules) {//查看成长规则
      String url = Skeleton.component().appNavigator().getAppH5Url()
          + "/app-embed/memberLevel";
      startActivity(WebArticleActivity.actionView(SignActivity.this, url));
      return;
    } else if (view.getId() == R.id.tvSign) {
      // The analytics event is sent on every tap, before the repeat-tap guard runs.
      MobclickAgent.onEvent(activityRef, "sign_in");
      // The check-in request starts only when ClickHelper.noRepidClick returns true for this view.
      // The do_not_touch string is passed to it.
      if (ClickHelper.noRepidClick(view, getResources().getString(R.string.do_not_touch))) {
        // The shared flag is saved before signIn runs, so it is set even if signIn returns early
        // or the request fails.
        SettingsManager.saveHadShare(true);
        signIn();

      }
      return;
    } else if (view.getId() == R.id.iv_advertise) {
      if (advertiseModel != null && !TextUtils.isEmpty(advertiseModel.appUrl)) {
        // A link that starts with the app's own scheme opens through an ACTION_VIEW intent so the
        // system can route it. Any other link opens in WebArticleActivity.
        if (advertiseModel.appUrl.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
          Intent intent = new Intent();
          intent.setData(Uri.parse(advertiseModel.appUrl));
          intent.setAction(Intent.ACTION_VIEW);
          startActivity(intent);
        } else {
          startActivity(WebArticleActivity.actionView(Skeleton.app(), advertiseModel.appUrl));
        }

      }
      return;
    }

  }


  /**
   * pointsNum is the award returned by the check-in, cut to an int. If it is larger than the base
   * score, the dialog shows the bonus and the total. For example, score 5 and award 15 show an
   * extra of 10 and a total of 15. Otherwise it shows only the award.
   */
  private void showSignSuccessDialog(double pointsNum) {
    final Dialog dialog = new Dialog(activityRef, R.style.push_animation_dialog_style);
    View view = LayoutInflater.from(activityRef).inflate(R.layout.ds_dialog_sign_success, null);
    TextView tvSignSuccess = view.findViewById(R.id.tvSignSuccess);
    TextView tvGotIt = view.findViewById(R.id.tvGotIt);
    String pointsString;
    if ((int) pointsNum > score) {
      int extraNum = (int) pointsNum - score;
      pointsString = getResources().getString(R.string.extra_income) + extraNum + getResources().getString(R.string.integration) + ","
          + getResources().getString(R.string.all_have) + (int) pointsNum + getResources().getString(R.string.integration);
    } else {
      pointsString = getResources().getString(R.string.get) + (int) pointsNum + getResources().getString(R.string.integration);
    }

    tvSignSuccess.setText(pointsString);
    tvGotIt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });
    // The title feature must be requested before setContentView, and the window attributes are
    // changed after it. The dialog is 85% of the screen width, so a width of 1080 px gives 918 px.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(view);
    dialog.setCancelable(true);
    Window window = dialog.getWindow();
    window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
    WindowManager.LayoutParams params1 = window.getAttributes();
    int screenWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
    params1.width = screenWidth;
    params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window.setAttributes(params1);
    window.setGravity(Gravity.CENTER);
    dialog.show();
  }

  private void getFirstShowTag() {
    if (account == null) {
      return;
    }
    new ProgressDialogTask<Void, Void, TagVoList>(getSupportFragmentManager(), null) {
      @Override
      public TagVoList doTask(Void... voids) throws Exception {
        // Runs only after getRefreshAccount has succeeded. A null result shows nothing.
        TagVoList tagVoList = DsModel.model().getFirstShowScore(account.userId);
        return tagVoList;
      }

      @Override
      public void onSuccess(TagVoList tagVo) {
        super.onSuccess(tagVo);
        if (tagVo == null) {
          return;
        }
        setShowTag(tagVo);
      }

      @Override
      public void onException(Exception e) {
        super.onException(e);
        Toaster.show(activityRef, e);
      }
    }.executeOnDefaultThreadPool();
  }

  private void getRefreshAccount() {
    if (account == null) {
      return;
    }
    new ProgressDialogTask<Void, Void, Account>(getSupportFragmentManager(), null) {
      @Override
      public void onException(Exception e) {
        super.onException(e);
        Toaster.show(activityRef, e);
      }

      @Override
      public Account doTask(Void... voids) throws Exception {
        return DsModel.model().refreshAccount(account.userId);
      }

      @Override
      public void onSuccess(Account accountBean) {
        super.onSuccess(accountBean);
        if (accountBean == null) {
          return;
        }
        // The new account object replaces the cached reference used by later requests and exchange
        // clicks. The level icons and the medal popup load only after this assignment.
        account = accountBean;
        loadLevelIcons();
        getFirstShowTag();
      }
    }.executeOnDefaultThreadPool();
  }


  /**
   * Returns without a request when there is no account, when sign data has not loaded yet, or when
   * today's check-in is already done. The last case shows a toast.
   */
  private void signIn() {
    if (account == null) {
      return;
    }
    if (signData == null) {
      return;
    }
    if (signData.signIn) {
      Toaster.show(activityRef, getResources().getString(R.string.signed_today));
      return;
    }

    new ProgressDialogTask<Void, Void, Integer>(getSupportFragmentManager(), null) {
      @Override
      public void onException(Exception e) {
        super.onException(e);
        Toaster.show(activityRef, e, getResources().getString(R.string.common__error_toast));
      }

      @Override
      public Integer doTask(Void... voids) throws Exception {
        return DsModel.model().signIn(account.userId);
      }

      @Override
      public void onSuccess(Integer aDouble) {
        super.onSuccess(aDouble);
        // Skips the dialog and the reload when the activity is closing, since a dialog would need
        // a live window.
        if (isFinishing()) {
          return;
        }
        // The button is re-enabled with the plain label here. The loadSignData(true) call below
        // then sets its real state and rebuilds the calendar from the new data.
        signButton.setText("签到");
        signButton.setEnabled(true);
        showSignSuccessDialog(aDouble);
        loadSignData(true);
      }
    }.executeOnDefaultThreadPool();
  }

  private void getExchangeGoods() {
    new ProgressDialogTask<Void, Void, List<ExchangeGoods>>(getSupportFragmentManager(), null) {

      @Override
      public void onException(Exception e) {
        super.onException(e);
        Toaster.show(activityRef, getResources().getString(R.string.common__error_toast));
        couponLayout.setVisibility(View.GONE);
      }

      @Override
      public List<ExchangeGoods> doTask(Void... voids) throws Exception {
        return DsModel.model().getExchangeGoods();
      }

      @Override
      public void onSuccess(List<ExchangeGoods> goodsList) {
        super.onSuccess(goodsList);

        // The whole coupon section is hidden when the list is empty or null, and also when the
        // request fails in onException.
        couponLayout.setVisibility((goodsList == null || goodsList.isEmpty())?View.GONE:View.VISIBLE);
        // A new adapter is built on every load, so the list after an exchange reflects the fresh
        // goods data.
        BaseQuickAdapter<ExchangeGoods, BaseViewHolder> couponAdapter = new BaseQuickAdapter<ExchangeGoods, BaseViewHolder>(
            couponRecyclerView, R.layout.ds_item_sign_coupon, goodsList) {
          @Override
          public void convert(BaseViewHolder helper, ExchangeGoods item, int position, boolean isScrolling) {
            LinearLayout llStatus = (LinearLayout) helper.getView(R.id.ll_status);
            TextView tvStatus = (TextView) helper.getView(R.id.tvStatus);
            LinearLayout layoutBg = (LinearLayout) helper.getView(R.id.layout_bg);//0不能兑换，1可以兑换

            // goodsExchange 0 means the item cannot be exchanged: it shows take_up, is not
            // selected and is disabled. Any other value shows exchange_now and enables the item.
            tvStatus.setText((item.goodsExchange == 0) ? getResources().getString(R.string.take_up) : getResources().getString(R.string.exchange_now));
            layoutBg.setSelected(item.goodsExchange != 0);
            llStatus.setEnabled(item.goodsExchange != 0);

            helper.setText(R.id.tvTitle, item.goodsName);
            helper.setText(R.id.tvDesc, item.descript);
            // priceType 0 shows a ¥ amount, passed with the numbers 12, 20, 0 and 1 to
            // fontRichText. Other types show the amount followed by the percent string. Both
            // assume price parses as a double.
            if (item.priceType == 0) {

              double rmb = Double.parseDouble(item.price);
              SpannableString num = RichTextUtil.getInstance().fontRichText(
                  "¥" + getDoubleString(rmb), 12, 20, 0, 1);
              helper.setText(R.id.tvPrice, num);
            } else {
              helper.setText(R.id.tvPrice, getDoubleString(Double.parseDouble(item.price)) + getResources().getString(R.string.percent));
            }
            helper.setText(R.id.tvScore, item.score + getResources().getString(R.string.integration));

            llStatus.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {

                CommonDialogUtils.showNoticeDialog(activityRef, getResources().getString(R.string.just_a_reminder),
                    getResources().getString(R.string.sure_to_exchange) + item.goodsName + "？",
                    new CommonDialogUtils.OnDialogListener() {
                      @Override
                      public void clickPositive() {
                        // Reads the account field at the moment of the click, so it uses the
                        // latest refreshed account.
                        if (account == null) {
                          return;
                        }
                        exchangeGood(account.userId, item.id);
                      }

                      @Override
                      public void clickNegative() {

                      }
                    });
              }
            });
          }

        };
        couponRecyclerView.setAdapter(couponAdapter);

      }
    }.executeOnDefaultThreadPool();
  }

  private void exchangeGood(final long userId, final long goodsId) {
    new ProgressDialogTask<Void, Void, String>(getSupportFragmentManager(), null) {
      @Override
      public void onException(Exception e) {
        super.onException(e);
        Toaster.show(activityRef, e, getResources().getString(R.string.common__error_toast));
      }

      @Override
      public String doTask(Void... voids) throws Exception {
        showIndeterminate(R.string.common__loading);
        return DsModel.model().exchangeGood(userId, goodsId);
      }

      @Override
      public void onSuccess(String result) {
        super.onSuccess(result);
        if (isFinishing()) {
          return;
        }
        // A non-empty result counts as success. It opens the success dialog, refreshes the
        // remaining points without rebuilding the calendar, and reloads the goods list. The result
        // text is shown as a toast in every case.
        if (!TextUtils.isEmpty(result)) {
          showExchangeSuccessDialog();
          loadSignData(false);
          getExchangeGoods();
        }
        Toaster.show(activityRef, result);
      }
    }.executeOnDefaultThreadPool();
  }

  private void showExchangeSuccessDialog() {
    final Dialog dialog = new Dialog(activityRef, R.style.push_animation_dialog_style);
    View view = LayoutInflater.from(activityRef).inflate(R.layout.ds_dialog_exchange_success, null);
    TextView tvGotIt = view.findViewById(R.id.tvGotIt);
    TextView tvMessage = view.findViewById(R.id.tv_message);

    tvGotIt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
        // Dismissing by the button opens the coupon list. Cancelling with back only closes the
        // dialog.
        startActivity(MyCouponActivity.actionView(SignActivity.this));
      }
    });
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(view);
    dialog.setCancelable(true);
    Window window = dialog.getWindow();
    window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
    WindowManager.LayoutParams params1 = window.getAttributes();
    int screenWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
    params1.width = screenWidth;
    params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window.setAttributes(params1);
    window.setGravity(Gravity.CENTER);
    dialog.show();
  }

  /**
   * 判断是否有小数
   */
  public static String getDoubleString(double amount) {

    // Both parts are cut toward zero. 12.0 gives 12 and 1200, which match, so it returns "12".
    // 12.5 gives 12 and 1250, which differ, so the value is formatted with one decimal as "12.5".
    // 12.34 also has a fraction and comes out with one decimal.
    int integerPart = (int) amount;
    int hundredths = (int) (amount * 100);
    if (integerPart * 100 == hundredths) {//如果无小数
      return String.valueOf(integerPart);
    } else {
      // The pattern always prints at least one integer digit and exactly one decimal.
      DecimalFormat decimalFormat = new DecimalFormat("######0.0");
      return decimalFormat.format(amount);
    }
  }

  private void setShowTag(TagVoList bean) {
    // type is set to 1 on the passed object before it goes to the medal dialog.
    bean.type = 1;
    CommonDialogUtils.showPopMemberMedalDialog(activityRef, bean, new CommonDialogUtils.OnMemberMedalListener() {
      @Override
      public void clickMore(TagVoList tagVoList) {
        // Opens the same member-level page as the points-rules link in onClick.
        String url = Skeleton.component().appNavigator().getAppH5Url()
            + "/app-embed/memberLevel";
        startActivity(WebArticleActivity.actionView(SignActivity.this, url));
      }
    });
  }

  /**
   * Builds the explicit intent that other screens use to open this activity.
   */
  public static Intent actionView(Context context) {
    return new Intent(context, SignActivity.class);
  }
}
