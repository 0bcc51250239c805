/*
 * Shows a user's coupons in a RecyclerView in one of two modes, usable (couponType 0) or no longer
 * usable (couponType 2), and turns a coupon's use button into navigation to the screen the coupon
 * applies to. setData chooses the mode, and getItemViewType, onCreateViewHolder and
 * onBindViewHolder all read it, so every row uses the same layout and holder class. Usable rows
 * show the amount or discount, dates, an expiry countdown and a rules panel that expands for one
 * row at a time, tracked by selectedPosition. Use-button taps go through jumpToCouponTarget, which
 * checks login, prefers a coupon's appUrl, and otherwise dispatches on jumpType, using a config
 * list read from settings or fetched from the server.
 */
package com.dalberex.ssds.ui.ds.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;
import com.bc.ymwh.main.data.KTMainModel;
import com.bc.ymwh.main.global.StringMethodKt;
import com.bc.ymwh.main.ui.course.LiveLandingActivity;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.util.TimeManager;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.ConfigSubItem;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.event.MainYMWHTab;
import com.dalberex.ssds.skeleton.model.Coupon;
import com.dalberex.ssds.skeleton.model.live.RoomDetails;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.SingleUtilNew;
import com.dalberex.ssds.ui.ds.ui.flash.FlashActivity;
import com.dalberex.ssds.ui.ds.ui.flash.QuestionDetailActivity;
import com.dalberex.ssds.ui.ds.ui.great.GreatIntroduceActivity;
import com.dalberex.ssds.ui.ds.ui.home.FindGreatActivity;
import com.dalberex.ssds.ui.ds.ui.market.MarketHomeActivity;
import com.dalberex.ssds.ui.ds.ui.market.ProductDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineMarketHomeActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineProductDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.order.CouponDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.order.ExpiredDetailsActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.xiaozhibo.audience.LiveVerticalScreenActivity;
import com.tencent.qcloud.xiaozhibo.audience.TCAudienceActivity;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Row data comes from the base class's items list; this class adds the display mode, the config
 * list used for product jumps, and the row-expansion state.
 */
public class MyCouponAdapter extends DataSetRecyclerAdapter<Coupon> {
    /**
     * Display mode: 0 selects the usable layout and binding, 2 the unusable one; it is set only
     * through setData and starts at 0.
     */
    private int couponType;
    private Context viewContext;
    /**
     * Parsed from the JSON saved in SettingsManager; jumpType 1 product jumps look up entries here
     * by code.
     */
    private List<ConfigItem> configItems;
    /**
     * Read once at construction, then read again on every use-button tap so that a login after the
     * list was built is seen.
     */
    private Account account;

    public MyCouponAdapter(Context context) {
        super(context);
        this.viewContext = context;
        // The config load starts here, so a fetch may already be under way before the user taps
        // anything.
        account = AccountCache.getInstance().getAccount();
        this.loadConfigItems();
    }

    @Override
    public int getItemCount() {
        // Counts every coupon in the base class's list; no filtering is done here.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the mode instead of a per-row type, so when setData switches modes RecyclerView
        // will not hand a holder of the old layout to onBindViewHolder, whose casts depend on
        // that.
        return couponType;
    }

    private void openCouponDetails(Coupon item) {
        // Passes only the coupon code; the details screen works from that code alone.
        context.startActivity(CouponDetailsActivity.actionView(viewContext, item.code));
    }

    private void gotoHomeTab() {
        // Opens the home screen at tab index 1; cases 2 and 4 post a MainYMWHTab event right after
        // this call.
        Skeleton.component().appNavigator().gotoHome(context, 1);
    }

    private void openFindGreat(boolean isGreat, String is_once, String is_buy_day) {
        Intent intent = FindGreatActivity.actionView(context, isGreat, is_once, is_buy_day);
        context.startActivity(intent);
    }

    private void openFlashPage() {
        context.startActivity(FlashActivity.actionView(context));
    }

    private void openProductDetails(long productId) {
        context.startActivity(ProductDetailsActivity.actionView(context, productId));
    }

    private void openOfflineProductDetails(long productId) {
        context.startActivity(OfflineProductDetailsActivity.actionView(context, productId));
    }

    /**
     * 加载配置项
     */
    private void loadConfigItems() {
        String json = SettingsManager.getSingleConfig();
        if (TextUtils.isEmpty(json)) {
            // The fetch is asynchronous, so parsing below still uses the empty string and
            // configItems is filled only when the fetch's success handler calls back into this
            // method.
            this.fetchSsdsConfig();
        }
        // TypeToken keeps the List<ConfigItem> element type, which Gson needs to build ConfigItem
        // objects rather than generic maps.
        Type listType = new TypeToken<List<ConfigItem>>(){}.getType();
        Gson gson = new Gson();
        configItems = gson.fromJson(json, listType);
    }

    private void fetchSsdsConfig() {
        // Both constructor arguments are null; doTask runs through executeOnDefaultThreadPool and
        // onSuccess handles the result.
        new ProgressDialogTask<Void, Void, SsdsConfig>(null, null) {
            @Override
            public SsdsConfig doTask(Void... params) throws Exception {
                // Only the "dp_metas" key is requested, and only that list is saved.
                return DsModel.model().getSsdsConfig("dp_metas");
            }

            @Override
            public void onSuccess(SsdsConfig data) {
                super.onSuccess(data);
                if (data != null) {
                    // An empty or missing list is neither saved nor reloaded, so the next adapter
                    // built will try the fetch again.
                    if (data.dp_metas != null && data.dp_metas.size() > 0) {
                        // Saved as JSON in the same form loadConfigItems reads back.
                        SettingsManager.saveSingleConfig(new Gson().toJson(data.dp_metas));
                        // The saved JSON is now non-empty, so this second call parses it and does
                        // not fetch again.
                        loadConfigItems();
                    }
                }
            }

            @Override
            public void onException(Exception e) {
                // A failure is left to the base handler; configItems is unchanged and jumpType 1
                // lookups fall through to the re-enter toast.
                super.onException(e);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Routes a usable coupon to its target; each jumpType checks jumpDataId, where an empty id
     * opens a general screen and a numeric id opens a single item.
     */
    private void jumpToCouponTarget(Coupon item) {
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            // Without a logged-in account the coupon is not followed; the login screen opens
            // instead and the user has to tap again afterwards.
            context.startActivity(LoginActivity.actionView(context));
            return;
        }
        // A non-blank appUrl takes priority over jumpType and is handed to protocolGo unchanged.
        if (StringUtil.isNotBlank(item.appUrl)) {
            StringMethodKt.protocolGo(item.appUrl, context);
        } else {
            // Any jumpDataId read below must be a decimal number, because Long.parseLong throws on
            // anything else.
            switch (item.jumpType) {
                case 1:
                    if (TextUtils.isEmpty(item.jumpDataId)) {
                        Skeleton.component().appNavigator().gotoHome(context, 1);
                    } else {
                        // Product id used both for the fixed-id check and as the decimal string
                        // matched against each config entry's code.
                        long productId = Long.parseLong(item.jumpDataId);
                        // This fixed product id skips the config lookup and sends an ACTION_VIEW
                        // intent to a URI on the app's own scheme.
                        if (productId == 84) {
                            Intent i = new Intent();
                            i.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme() + "://wanyan/mx"));
                            i.setAction(Intent.ACTION_VIEW);
                            context.startActivity(i);
                            return;
                        }
                        String url = "";
                        long id = 0;
                        // the config list is still null until it has been fetched
                        if (configItems != null) {
                            // Stops at the first entry whose code equals the id as text, e.g.
                            // jumpDataId "12" gives productId 12 and matches code "12".
                            for (ConfigItem configItem : configItems) {
                                if (configItem.code.equals(productId + "")) {
                                    Gson gson = new Gson();
                                    // The entry's value is JSON, read first as ConfigSubItem; a
                                    // non-empty url there opens that page directly.
                                    ConfigSubItem configSubItem = gson.fromJson(configItem.value, ConfigSubItem.class);
                                    if (!TextUtils.isEmpty(configSubItem.url)) {
                                        context.startActivity(new Intent(WebArticleActivity.actionView(context, configSubItem.productId, configSubItem.url, "")));
                                        return;
                                    }
                                    // Without a url the same JSON is read again as SingleUtilNew,
                                    // whose name becomes a path segment and whose productId
                                    // becomes the type parameter.
                                    SingleUtilNew singleUtilNew = gson.fromJson(configItem.value, SingleUtilNew.class);
                                    url = singleUtilNew.name;
                                    id = singleUtilNew.productId;
                                    break;
                                }
                            }
                        }
                        // url stays empty when the list is missing, no entry matches, or the
                        // entry's name is empty; all three show the same toast.
                        if (TextUtils.isEmpty(url)) {
                            Toaster.show(context, R.string.kill_app_reenter);
                        } else {
                            String cc = SettingsManager.getSingleUrl();
                            String s = cc + "/ai/" + url + "?type=" + id;
                            context.startActivity(WebArticleActivity.actionView(context, id, s, ""));
                        }
                    }
                    break;
                case 2:
                    if (TextUtils.isEmpty(item.jumpDataId)) {
                        // With no record id, case 2 opens home tab 1 and posts MainYMWHTab(1, 0);
                        // case 4 does the same with (1, 1).
                        gotoHomeTab();
                        KTMainModel.Companion.get().postBusEvent(new MainYMWHTab(1, 0));
                    } else {
                        long recordId = Long.parseLong(item.jumpDataId);
                        // jumpDataId is taken as a record id for the player screen.
                        context.startActivity(AliyunPlayerSkinActivity.actionView(context, recordId));
                    }
                    break;
                case 3:
                    if (TextUtils.isEmpty(item.jumpDataId)) {
                        context.startActivity(MarketHomeActivity.actionView(context));
                    } else {
                        openProductDetails(Long.parseLong(item.jumpDataId));
                    }
                    break;
                case 4:
                    if (TextUtils.isEmpty(item.jumpDataId)) {
                        gotoHomeTab();
                        KTMainModel.Companion.get().postBusEvent(new MainYMWHTab(1, 1));
                    } else {
                        long roomId = Long.parseLong(item.jumpDataId);
                        // The room must be fetched before choosing a screen, because the choice
                        // depends on the room's purchase, free and type fields.
                        new ProgressDialogTask<Void, Void, RoomDetails>(null, null) {
                            @Override
                            public void onException(Exception e) {
                                super.onException(e);
                                // Errors show a toast built from the exception with a generic
                                // message as its fallback text.
                                Toaster.show(MyCouponAdapter.this.context, e, MyCouponAdapter.this.context.getString(R.string.common__error_toast));
                            }

                            @Override
                            public RoomDetails doTask(Void... params) throws Exception {
                                return DsModel.model().getRoomDetails(roomId);
                            }

                            @Override
                            public void onSuccess(RoomDetails data) {
                                super.onSuccess(data);
                                if (data == null) {
                                    // With no room data nothing opens.
                                    return;
                                }
                                // A room that is bought or free opens a player screen, type 1
                                // picks one and any other type the vertical-screen one; otherwise
                                // the landing screen opens.
                                if (data.isBuy == 1 || data.isFree == 1) {
                                    if (data.type == 1) {
                                        MyCouponAdapter.this.context.startActivity(TCAudienceActivity.actionView(MyCouponAdapter.this.context, data.id));
                                    } else {
                                        MyCouponAdapter.this.context.startActivity(LiveVerticalScreenActivity.actionView(MyCouponAdapter.this.context, data.id));
                                    }
                                } else {
                                    MyCouponAdapter.this.context.startActivity(LiveLandingActivity.Companion.actionView(MyCouponAdapter.this.context, data.id));
                                }
                            }
                        }.executeOnDefaultThreadPool();
                    }
                    break;
                case 5:
                    if (TextUtils.isEmpty(item.jumpDataId)) {
                        openFlashPage();
                    } else {
                        // jumpDataId is taken as a question id.
                        long id = Long.parseLong(item.jumpDataId);
                        Intent intent = QuestionDetailActivity.actionView(context, id);
                        context.startActivity(intent);
                    }
                    break;
                case 6:
                    if (TextUtils.isEmpty(item.jumpDataId)) {
                        // Passes the coupon's code and title as the is_once and is_buy_day
                        // arguments.
                        openFindGreat(false, item.code, item.title);
                    } else {
                        long id = Long.parseLong(item.jumpDataId);
                        context.startActivity(GreatIntroduceActivity.actionView(context, id));
                    }
                    break;
                case 13:
                    if (TextUtils.isEmpty(item.jumpDataId)) {
                        context.startActivity(OfflineMarketHomeActivity.actionView(context));
                    } else {
                        // Same pattern as case 3, but for the offline market screens.
                        openOfflineProductDetails(Long.parseLong(item.jumpDataId));
                    }
                    break;
                case 7:
                    // Case 7 ignores jumpDataId and always opens the same H5 page under the app's
                    // H5 base URL.
                    String url = Skeleton.component().appNavigator().getAppH5Url() + "/paySelectDayIndex";
                    context.startActivity(WebArticleActivity.actionView(context, url));
                    break;
                default:
                    // Any jumpType not listed, including 15, ends here; the use button sends 15 to
                    // the details screen, so it never reaches this switch.
                    Toaster.show(context, "此优惠券无法识别，请升级APP版本");
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Every field set here is also reset or reassigned on each bind, because holders are
        // reused for other coupons.
        if (couponType == 0) {
            AvailableViewHolder availableViewHolder = (AvailableViewHolder) holder;
            final Coupon item = items.get(position);
            availableViewHolder.nameText.setText(item.title);
            if (item.type == 2) {
                // The rate is multiplied by 10 in BigDecimal built from its decimal string, which
                // keeps the product exact, e.g. 0.85 becomes 8.5, displayed as 8.5 followed by 折.
                BigDecimal decimal1 = new BigDecimal(String.valueOf(item.preferentialVal));
                BigDecimal decimal2 = new BigDecimal(String.valueOf(10));
                BigDecimal decimal = decimal1.multiply(decimal2);
                double aDouble = decimal.doubleValue();
                String discountStr = StringUtil.formatZero(aDouble) + "折";
                SpannableString spannableStringDiscount = new SpannableString(discountStr);
                // The number gets 25dp and the final character 18dp, e.g. "8.5折" has length 4, so
                // indices 0 to 3 use 25dp and index 3 to 4 uses 18dp.
                spannableStringDiscount.setSpan(new AbsoluteSizeSpan(25, true), 0, discountStr.length() - 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringDiscount.setSpan(new AbsoluteSizeSpan(18, true), discountStr.length() - 1,
                        discountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                availableViewHolder.moneyText.setText(spannableStringDiscount);
            } else if (item.type == 3) {
                availableViewHolder.moneyText.setText("免单");
            } else {
                // The length of the formatted amount picks the index pair passed to fontRichText:
                // 5 gives (12, 19), 6 to 8 give (9, 15), and any other length gives (18, 25).
                int length = StringUtil.formatZero(item.preferentialVal).length();
                int start1 = 0;
                if (length == 5) {
                    start1 = 12;
                } else if (length > 5 && length <= 8) {
                    start1 = 9;
                } else start1 = 18;
                int end1 = 0;
                if (length == 5) {
                    end1 = 19;
                } else if (length > 5 && length <= 8) {
                    end1 = 15;
                } else end1 = 25;
                SpannableString spannableStringMoney = RichTextUtil.getInstance()
                        .fontRichText("¥" + StringUtil.formatZero(item.preferentialVal), start1, end1, 0, 1);
                availableViewHolder.moneyText.setText(spannableStringMoney);
            }
            availableViewHolder.discountText.setText(item.type == 2 ? "折扣券" : "优惠券");
            if (item.transfers == 0) {
                // Visible only when transfers is non-zero.
                availableViewHolder.couponsAvailableLayout.setVisibility(View.GONE);
            } else {
                availableViewHolder.couponsAvailableLayout.setVisibility(View.VISIBLE);
            }
            // The expiry and start dates are epoch milliseconds, which SimpleDateFormat formats as
            // a Number, e.g. as 2024.05.01.
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");

            availableViewHolder.expiryTimeText.setVisibility(item.expiryDate > 0 ? View.VISIBLE : View.GONE);
            if (item.expiryDate > 0) {
                String expiryDate = format.format(item.expiryDate);
                availableViewHolder.expiryTimeText.setText(expiryDate + "到期");
            }

            availableViewHolder.availableTimeText.setVisibility(item.effectDate > 0 ? View.VISIBLE : View.GONE);
            if (item.effectDate > 0) {
                String effectDate = format.format(item.effectDate);
                availableViewHolder.availableTimeText.setText(effectDate + "可用");
            }
            // Only status -1 disables the button; other statuses leave it enabled.
            availableViewHolder.useImmediatelyText.setEnabled(item.status == -1 ? false : true);
            // Cleared first so a reused holder does not keep a countdown from an earlier coupon.
            availableViewHolder.maturityText.setText("");
            if (item.expiryDate > 0) {
                // Whole hours until expiry measured against server time; integer division
                // truncates, so 50 hours and 59 minutes gives 50.
                long diffTime = (item.expiryDate - TimeManager.getInstance().getServiceTime()) / 1000 / 60 / 60;
                long diffTimeDay = diffTime / 24;
                // Days 1 to 3 show days, e.g. 50 hours gives 2; more than 3 days leaves the text
                // empty.
                if (diffTimeDay <= 3 && diffTimeDay >= 1) {
                    availableViewHolder.maturityText.setText("还有" + diffTimeDay + "天到期");
                } else if (diffTimeDay == 0) {
                    // Under a day, whole hours are shown, e.g. 5 hours; under an hour, diffTime is
                    // 0 and minutes are shown, e.g. 30.
                    if (diffTime > 0) {
                        availableViewHolder.maturityText.setText("还有" + diffTime + "小时到期");
                    } else {
                        long diffMinutes = (item.expiryDate - TimeManager.getInstance().getServiceTime()) / 1000 / 60;
                        availableViewHolder.maturityText.setText("还有" + diffMinutes + "分钟到期");
                    }
                }
            }
            availableViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCouponDetails(item);
                }
            });
            availableViewHolder.useImmediatelyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // jumpType 15 coupons open their details page instead of a target screen.
                    if (item.jumpType == 15) {
                        openCouponDetails(item);
                    } else {
                        jumpToCouponTarget(item);
                    }
                }
            });
            int iconId = 0;
            // sourceType 1 and 2 pick badges; any other value leaves iconId 0, and
            // setBackgroundResource(0) removes any badge left from an earlier bind.
            if (item.sourceType == 1) {
                iconId = R.drawable.common_icon_received;
            } else if (item.sourceType == 2) {
                iconId = R.drawable.common_icon_goback;
            }
            availableViewHolder.receivedIcon.setBackgroundResource(iconId);
            // Only the row at selectedPosition shows its rules, and its arrow points up; every
            // other row is collapsed with the arrow pointing down.
            availableViewHolder.rulesDescText.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
            // A missing condition or range is shown as "-".
            String useCondition = "使用条件：" + (item.useCondition == null ? "-" : item.useCondition) + "\n" + "使用范围：" +
                    (item.userRange == null ? "-" : item.userRange);
            availableViewHolder.rulesDescText.setText(useCondition);
            Drawable drawable = selectedPosition == position ? (context.getResources().getDrawable(R.drawable.ic_arrow_up)) :
                    (context.getResources().getDrawable(R.drawable.ic_arrow_down));
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds use the
            // drawable's own minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            availableViewHolder.rulesUserText.setCompoundDrawables(null, null, drawable, null);
            availableViewHolder.rulesUserText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the open row closes it (-1); tapping another row moves the expansion
                    // there, so at most one row is open.
                    selectedPosition = selectedPosition == position ? -1 : position;
                    // The whole list is rebound, not just this row, so the row that was open
                    // before also collapses.
                    notifyDataSetChanged();
                }
            });
        } else if (couponType == 2) {
            UnavailableViewHolder unavailableViewHolder = (UnavailableViewHolder) holder;
            final Coupon item = items.get(position);
            // Amount formatting is the same as in the usable branch above.
            if (item.type == 2) {// 折扣券
                BigDecimal decimal1 = new BigDecimal(String.valueOf(item.preferentialVal));
                BigDecimal decimal2 = new BigDecimal(String.valueOf(10));
                BigDecimal decimal = decimal1.multiply(decimal2);
                double aDouble = decimal.doubleValue();
                String discountStr = StringUtil.formatZero(aDouble) + "折";
                SpannableString spannableStringDiscount = new SpannableString(discountStr);
                spannableStringDiscount.setSpan(new AbsoluteSizeSpan(25, true), 0, discountStr.length() - 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringDiscount.setSpan(new AbsoluteSizeSpan(18, true), discountStr.length() - 1,
                        discountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                unavailableViewHolder.moneyText.setText(spannableStringDiscount);
            } else if (item.type == 3) {// 免单
                unavailableViewHolder.moneyText.setText("免单");
            } else {// 优惠券
                int length = StringUtil.formatZero(item.preferentialVal).length();
                int start1 = 0;
                if (length == 5) {
                    start1 = 12;
                } else if (length > 5 && length <= 8) {
                    start1 = 9;
                } else start1 = 18;
                int end1 = 0;
                if (length == 5) {
                    end1 = 19;
                } else if (length > 5 && length <= 8) {
                    end1 = 15;
                } else end1 = 25;
                SpannableString spannableStringMoney = RichTextUtil.getInstance()
                        .fontRichText("¥" + StringUtil.formatZero(item.preferentialVal), start1, end1, 0, 1);
                unavailableViewHolder.moneyText.setText(spannableStringMoney);
            }
            unavailableViewHolder.discountText.setText(item.type == 2 ? "折扣券" : "优惠券");
            unavailableViewHolder.nameText.setText(item.title);
            // The date is set only when expiryDate is positive.
            if (item.expiryDate > 0) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                String expiryDate = format.format(item.expiryDate);
                unavailableViewHolder.timeText.setText(expiryDate);
            } else {
                unavailableViewHolder.timeText.setText("");
            }
            int iconId = 0;
            // Chooses the status badge; -1 and 0 share one image, and any status not listed leaves
            // iconId 0, which removes the background.
            switch (item.status) {
                case -1:// 过期
                case 0:
                    iconId = R.drawable.common_icon_expired;
                    break;
                case 1:
                    iconId = R.drawable.common_ic_coupon_unavailable;
                    break;
                case 2:
                    iconId = R.drawable.common_ic_expired;
                    break;
                case 3:// 赠送
                    iconId = R.drawable.common_icon_donated;
                    break;
                case 4:
                    iconId = R.drawable.common_icon_returned;
                    break;
            }
            unavailableViewHolder.expiredIcon.setBackgroundResource(iconId);
            unavailableViewHolder.unavailableLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unusable coupons open a different details screen, again keyed by the coupon
                    // code.
                    context.startActivity(ExpiredDetailsActivity.actionView(viewContext, item.code));
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen from couponType, not viewType; the two match because
        // getItemViewType returns couponType.
        if (couponType == 0) {
            View view = LayoutInflater.from(viewContext).inflate(R.layout.layout_available_item,
                    parent, false);
            return new AvailableViewHolder(view);
        } else if (couponType == 2) {
            View view = LayoutInflater.from(viewContext).inflate(R.layout.layout_unavailable_item, parent,
                    false);
            return new UnavailableViewHolder(view);
        }
        return null;
    }

    /**
     * Holds the views of one usable-coupon row, found once when the holder is created so binding
     * does not search the view tree again.
     */
    public class AvailableViewHolder extends RecyclerView.ViewHolder {
        public TextView moneyText, discountText, nameText, expiryTimeText, availableTimeText, rulesUserText,
                useImmediatelyText, rulesDescText, maturityText;
        public FrameLayout couponsAvailableLayout;
        public RelativeLayout itemLayout;
        public ImageView receivedIcon;

        public AvailableViewHolder(@NonNull View itemView) {
            super(itemView);
            moneyText = itemView.findViewById(R.id.tv_coupon_money);
            discountText = itemView.findViewById(R.id.tv_coupon_discount);
            nameText = itemView.findViewById(R.id.tv_coupon_name);
            expiryTimeText = itemView.findViewById(R.id.tv_coupon_time);
            availableTimeText = itemView.findViewById(R.id.tv_coupon_available_time);
            rulesUserText = itemView.findViewById(R.id.tv_rules_user);
            useImmediatelyText = itemView.findViewById(R.id.tv_user_immediately);
            rulesDescText = itemView.findViewById(R.id.tv_rules_desc);
            couponsAvailableLayout = itemView.findViewById(R.id.fl_coupons_available);
            itemLayout = itemView.findViewById(R.id.rl_item_available);
            maturityText = itemView.findViewById(R.id.tv_maturity);
            receivedIcon = itemView.findViewById(R.id.icon_received);
        }
    }

    /**
     * Holds the views of one unusable-coupon row; onBindViewHolder casts to this class when
     * couponType is 2.
     */
    public class UnavailableViewHolder extends RecyclerView.ViewHolder {
        public TextView moneyText, discountText, nameText, timeText, rulesUserText;
        public LinearLayout unavailableLayout;
        public ImageView expiredIcon;

        public UnavailableViewHolder(@NonNull View itemView) {
            super(itemView);
            unavailableLayout = itemView.findViewById(R.id.llUnavailable);
            moneyText = itemView.findViewById(R.id.tv_unCoupon_money);
            discountText = itemView.findViewById(R.id.tv_unCoupon_discount);
            nameText = itemView.findViewById(R.id.tv_unCoupon_name);
            timeText = itemView.findViewById(R.id.tv_unCoupon_time);
            rulesUserText = itemView.findViewById(R.id.tv_unRules_user);
            expiredIcon = itemView.findViewById(R.id.iv_unCoupon_expired);
        }
    }

    /**
     * Switches between usable (0) and unusable (2) display; the full refresh rebinds every row,
     * and since the view type changes too, new holders with the matching layout are created.
     */
    public void setData(int type) {
        this.couponType = type;
        notifyDataSetChanged();
    }

    /**
     * Position of the row whose rules panel is open; -1 means none, and only the rules tap handler
     * changes it.
     */
    private int selectedPosition = -1;
}
