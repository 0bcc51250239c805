/*
 * Shows a list of coupons as rows with a title and an expiry date, and turns a tap on a row's
 * use-now area into navigation to the screen the coupon applies to, then closes the hosting
 * dialog. The target is chosen by the coupon's jumpType and, when present, its numeric jumpDataId.
 * One branch finds a product page through a config list that is parsed from SettingsManager at
 * construction and fetched from the server when nothing is saved. Network work runs through
 * ProgressDialogTask: the fetch happens in doTask, and navigation or a toast follows in onSuccess
 * or onException. The remaining private helpers build single-product URLs from a saved domain,
 * redeem coupons and exchange courses using the same task pattern.
 */
package com.dalberex.ssds.ui.ds.ui.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.aliyun.vodplayerview.activity.AliyunPlayerSkinActivity;
import com.dalberex.ssds.common.data.api.ApiResponseWithAll;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.ConfigSubItem;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.model.Coupon;
import com.dalberex.ssds.skeleton.model.live.RoomDetails;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.Calculate;
import com.dalberex.ssds.ui.ds.data.model.SingleTypeEnum;
import com.dalberex.ssds.ui.ds.data.model.SingleUtilNew;
import com.dalberex.ssds.ui.ds.ui.flash.FlashActivity;
import com.dalberex.ssds.ui.ds.ui.flash.QuestionDetailActivity;
import com.dalberex.ssds.ui.ds.ui.great.GreatIntroduceActivity;
import com.dalberex.ssds.ui.ds.ui.home.FindGreatActivity;
import com.dalberex.ssds.ui.ds.ui.market.ProductDetailsActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.order.QlResultActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.xiaozhibo.audience.LiveVerticalScreenActivity;
import com.tencent.qcloud.xiaozhibo.audience.TCAudienceActivity;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds the host activity, the caller's coupon list, the row layout id and the dialog to dismiss
 * after each tap. The list is kept by reference, so the caller's later changes show after
 * notifyDataSetChanged.
 */
public class CouponListAdapter extends BaseAdapter {
    public FragmentActivity context;
    public List<Coupon> list;
    /**
     * Reassigned on every getView call, so it only refers to the holder of the row bound last;
     * don't rely on it outside getView.
     */
    public ViewHolder viewHolder;
    /**
     * Set once from the account present at construction: an empty string and 0 when logged out,
     * and not refreshed if the user logs in later.
     */
    public String accountPhone;
    public long userId;
    private int resource;
    private LayoutInflater mInflater;
    public FragmentManager fragmentManager;
    /**
     * Dismissed after every use-now tap, whatever the routing did, so it must be non-null.
     */
    private Dialog dialog;
    /**
     * Config entries whose code is a product id in decimal; null until a saved config string
     * exists and has been parsed. Read by userCoupon and the calType helpers.
     */
    private List<ConfigItem> configItemList;

    public CouponListAdapter(FragmentActivity context, List<Coupon> list, int resource, FragmentManager fragmentManager, Dialog dialog) {
        super();
        this.context = context;
        this.list = list;
        this.resource = resource;
        this.fragmentManager = fragmentManager;
        this.dialog = dialog;
        // The account is read once here; userCoupon checks the cache again at tap time.
        Account account = AccountCache.getInstance().getAccount();
        if (account == null) {
            userId = 0;
            accountPhone = "";
        } else {
            accountPhone = account.phone;
            userId = account.userId;
        }
        // Parsed at construction so that the list is usually ready before any tap; if nothing is
        // saved, a background fetch fills it in later.
        parseDanpinConfig();
    }

    @Override
    public int getCount() {        //返回所有数据
        // The list must be non-null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {        //返回指定的数据
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {        //返回指定数据的id值
        // The id is just the position, so ids don't stay with a coupon when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates and looks up views only for a fresh row; recycled rows reuse the holder stored
        // in their tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            mInflater = LayoutInflater.from(context);
            // No root is passed, so the row isn't attached here; the list view attaches the
            // returned view itself.
            convertView = mInflater.inflate(resource, null);
            viewHolder.title = convertView.findViewById(R.id.tvhowmuch);//使用优惠券名称
            viewHolder.validDate = convertView.findViewById(R.id.tvcoudate);//有效期
            viewHolder.subtitle = convertView.findViewById(R.id.tvljsy);//立即使用
            viewHolder.detailText = convertView.findViewById(R.id.ljsysy);//点击查看其使用范围
            viewHolder.useNowLayout = convertView.findViewById(R.id.lluseNow);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(list.get(position).title);
        // The string resource prefix is followed by the formatted expiry date; for example an
        // expiryDate of 0 gives "1970.01.01" when the default time zone is UTC.
        viewHolder.validDate.setText(context.getResources().getString(R.string.valid_till) + stampToDate(list.get(position).expiryDate));
        // A final local is captured by the listener, so each row's click uses its own coupon even
        // after the shared viewHolder field moves on to another row.
        final Coupon coupon = list.get(position);
        // The listener is set again on every bind, because a recycled view still carries the
        // listener for its previous position.
        viewHolder.useNowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing runs before the dismiss; for jumpType 4 the room lookup is still running
                // when the dialog closes.
                userCoupon(coupon);
                dialog.dismiss();
            }
        });
        return convertView;
    }

    /**
     * Routes by jumpType 1 to 6. An empty jumpDataId falls back to a general screen, except for
     * type 3, which does nothing; any other type shows an upgrade toast. A non-empty jumpDataId
     * must be numeric, because Long.parseLong throws NumberFormatException otherwise and nothing
     * here catches it.
     */
    private void userCoupon(Coupon coupon) {
        // A logged-out user goes to login instead, and the caller still dismisses the dialog.
        if (AccountCache.getInstance().getAccount() == null) {
            context.startActivity(LoginActivity.actionView(context));
            return;
        }
        switch (coupon.jumpType) {
            case 1://专栏
                long productId = 0;
                String name = "";
                if (TextUtils.isEmpty(coupon.jumpDataId)) {
                    // With no id, goHome is called with 1, the same call gotoCourse makes.
                    Skeleton.component().appNavigator().goHome(context, 1);
                } else {
                    long id = Long.parseLong(coupon.jumpDataId);
                    // This id skips the config lookup and opens a VIEW intent for the app scheme
                    // followed by "://wanyan/mx".
                    if (id == 84) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme() + "://wanyan/mx"));
                        intent.setAction("android.intent.action.VIEW");
                        context.startActivity(intent);
                    } else {
                        // the config may not be loaded yet
                        if (configItemList != null) {
                            // Entries match when their code equals the id in decimal, for example
                            // id 12 matches code "12". If the matching entry has a url, that url
                            // opens and the method returns; otherwise name and productId come from
                            // the same JSON read as SingleUtilNew, and the loop stops.
                            for (ConfigItem item : configItemList) {
                                if (item.code.equals(id + "")) {
                                    ConfigSubItem configSubItem = new Gson().fromJson(item.value, ConfigSubItem.class);
                                    if (!TextUtils.isEmpty(configSubItem.url)) {
                                        context.startActivity(new Intent(WebArticleActivity.actionView(context, configSubItem.productId, configSubItem.url, "")));
                                    } else {
                                        SingleUtilNew singleUtilNew = new Gson().fromJson(item.value, SingleUtilNew.class);
                                        name = singleUtilNew.name;
                                        productId = singleUtilNew.productId;
                                        break;
                                    }
                                    return;
                                }
                            }
                        }
                        // Name stays empty when the config isn't loaded or has no matching entry;
                        // the user then sees a restart-the-app toast and nothing opens.
                        if (TextUtils.isEmpty(name)) {
                            Toaster.show(context, R.string.kill_app_reenter);
                            return;
                        }
                        String domain = SettingsManager.getSingleUrl();
                        // With saved domain D, name N and productId 7, this gives "D/ai/N?type=7".
                        String url_single = domain + "/ai/" + name + "?type=" + productId;
                        context.startActivity(WebArticleActivity.actionView(context, productId, url_single, ""));
                    }
                }
                break;
            case 2://课程
                if (TextUtils.isEmpty(coupon.jumpDataId)) {
                    // With no id, this opens the home screen via gotoCourse.
                    gotoCourse();
                } else {
                    long id = Long.parseLong(coupon.jumpDataId);
                    context.startActivity(AliyunPlayerSkinActivity.actionView(context, id));
                }
                break;
            case 3://商城
                // With no id nothing happens here; getView still dismisses the dialog.
                if (TextUtils.isEmpty(coupon.jumpDataId)) {
                } else {
                    long id = Long.parseLong(coupon.jumpDataId);
                    gotoMarketSearch(id);
                }
                break;
            case 4://直拨
                if (TextUtils.isEmpty(coupon.jumpDataId)) {
                    gotoCourse();
                } else {
                    final long roomId = Long.parseLong(coupon.jumpDataId);
                    // Fetches the room details in doTask. onSuccess does nothing for null details
                    // and otherwise opens a player; a failure shows the generic error toast.
                    new ProgressDialogTask<Void, Void, RoomDetails>(null, null) {
                        @Override
                        public void onException(Exception e) {
                            super.onException(e);
                            Toaster.show(context, e, context.getString(R.string.common__error_toast));
                        }

                        @Override
                        public RoomDetails doTask(Void... params) throws Exception {
                            return DsModel.model().getRoomDetails(roomId);
                        }

                        @Override
                        public void onSuccess(RoomDetails details) {
                            super.onSuccess(details);
                            if (details == null) return;
                            // Type 1 opens TCAudienceActivity; every other type opens the
                            // vertical-screen player.
                            if (details.type == 1) {  // 横屏
                                context.startActivity(TCAudienceActivity.actionView(context, details.id));

                            } else {
                                context.startActivity(LiveVerticalScreenActivity.actionView(context, details.id));
                            }
                        }
                    }.executeOnDefaultThreadPool();
                }
                break;
            case 5://快答
                // With no id, gotoFlash opens the flash list and also finishes the host activity.
                if (TextUtils.isEmpty(coupon.jumpDataId)) {
                    gotoFlash();
                } else {
                    long id = Long.parseLong(coupon.jumpDataId);
                    Intent intent = QuestionDetailActivity.actionView(context, id);
                    context.startActivity(intent);
                }
                break;
            case 6://明医
                if (TextUtils.isEmpty(coupon.jumpDataId)) {
                    // The coupon's code and title are passed as FindGreatActivity's name and
                    // wxcode arguments, with running set to false.
                    gotoFindGreatList(false, coupon.code, coupon.title);
                } else {
                    long id = Long.parseLong(coupon.jumpDataId);
                    context.startActivity(GreatIntroduceActivity.actionView(context, id));
                }
                break;
            default:
                // Reached for any jumpType outside 1 to 6.
                Toaster.show(context, "此优惠券无法识别，请升级APP版本");
                break;
        }
    }

    private void gotoFlash() {
        context.startActivity(FlashActivity.actionView(context));
        // The host activity is closed after the new screen is started, so back doesn't return to
        // it.
        context.finish();
    }

    private void gotoMarketSearch(long productId) {
        context.startActivity(ProductDetailsActivity.actionView(context, productId));
    }

    private void gotoFindGreatList(boolean running, String name, String wxcode) {
        Intent intent = FindGreatActivity.actionView(context, running, name, wxcode);
        context.startActivity(intent);
    }

    private void gotoCourse() {
        Skeleton.component().appNavigator().goHome(context, 1);
    }

    /**
     * Treats s as milliseconds since the epoch and formats it as yyyy.MM.dd in the default time
     * zone; for example 86400000 gives "1970.01.02" under UTC. A new formatter is built on each
     * call.
     */
    public static String stampToDate(long s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }


    /**
     * Linear search of SingleTypeEnum.toList() for i. The Integer is unboxed for the comparison,
     * so values are compared and not references; for example a list of [3, 5] with i = 5 returns
     * true.
     */
    private boolean getValuableProduct(int i) {
        ArrayList<Integer> productList = SingleTypeEnum.toList();
        for (int index = 0; index < productList.size(); index++) {
            if (productList.get(index) == i) {
                return true;
            }
        }
        return false;
    }


    /**
     * Caches a row's views in its tag; getView fills only title and validDate and sets the click
     * listener on useNowLayout.
     */
    public class ViewHolder {
        public TextView title;
        public TextView validDate;
        public TextView subtitle;
        public TextView detailText;
        public LinearLayout useNowLayout;
    }


    /**
     * Reads the saved JSON array of ConfigItem. When nothing is saved, it starts an asynchronous
     * fetch whose success saves the data and calls this method again; the parse below still runs
     * on the current saved value.
     */
    private void parseDanpinConfig() {
        String configFile = SettingsManager.getSingleConfig();
        if (TextUtils.isEmpty(configFile)) {
            requestDanpinConfig();
        }
        // The TypeToken subclass keeps the element type List<ConfigItem> for Gson; with a raw
        // List, Gson would produce map objects instead of ConfigItem.
        Type type = new TypeToken<List<ConfigItem>>() {
        }.getType();
        configItemList = new Gson().fromJson(configFile, type);
    }

    /**
     * dp_metas 单品專欄
     */
    private void requestDanpinConfig() {
        // Fetches the config under the key "dp_metas". It saves and re-parses only when the list
        // is non-empty, so an empty or null response leaves configItemList as it was and triggers
        // no further request. Failures are only passed to super, with no toast.
        new ProgressDialogTask<Void, Void, SsdsConfig>(fragmentManager, null) {

            @Override
            public SsdsConfig doTask(Void... params) throws Exception {
                return DsModel.model().getSsdsConfig("dp_metas");
            }

            @Override
            public void onSuccess(SsdsConfig ssdsConfig) {
                super.onSuccess(ssdsConfig);
                if (ssdsConfig != null) {
                    List<ConfigItem> configItems = ssdsConfig.dp_metas;
                    if (configItems != null && configItems.size() > 0) {
                        SettingsManager.saveSingleConfig(new Gson().toJson(ssdsConfig.dp_metas));
                        // The saved string is now non-empty, so this call parses without fetching
                        // again, which ends the cycle.
                        parseDanpinConfig();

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
     * Fetches the single-product list and handles every entry whose calType matches. If no
     * single-product domain is saved, requestDomainConfig fetches it first and then repeats the
     * match; otherwise the URL is built as in userCoupon, but with calType in the query and the
     * entry's id and name passed on.
     */
    private void matchOrderType(int calType) {
        AccountCache.getInstance().getAccount();
        new ProgressDialogTask<Void, Void, List<Calculate>>(context.getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(context, e, context.getResources().getString(R.string.common__error_toast));
            }

            @Override
            public List<Calculate> doTask(Void... params) throws Exception {
                return DsModel.model().getSingleProducts();
            }

            @Override
            public void onSuccess(List<Calculate> calculateList) {
                super.onSuccess(calculateList);
                for (int i = 0; i < calculateList.size(); i++) {
                    Calculate calculate = calculateList.get(i);
                    if (calculate.calType == calType) {
                        // The domain is checked before any URL is built; the return hands the rest
                        // of the work to requestDomainConfig.
                        if (TextUtils.isEmpty(SettingsManager.getSingleUrl())) {
                            requestDomainConfig(calculateList, calType);
                            return;
                        } else {
                            // Stops silently when the config list hasn't been parsed, with no
                            // toast.
                            if (configItemList == null) return;
                            String name = "";
                            for (ConfigItem item : configItemList) {
                                if (item.code.equals(calculate.calType + "")) {
                                    ConfigSubItem configSubItem = new Gson().fromJson(item.value, ConfigSubItem.class);
                                    // A configured url opens directly and needs no saved domain.
                                    if (configSubItem != null && !TextUtils.isEmpty(configSubItem.url)) {
                                        context.startActivity(new Intent(WebArticleActivity.actionView(context, calculate.id, configSubItem.url, calculate.name)));
                                        return;
                                    }
                                    SingleUtilNew singleUtilNew = new Gson().fromJson(item.value, SingleUtilNew.class);
                                    name = singleUtilNew.name;
                                    break;
                                }
                            }
                            if (TextUtils.isEmpty(name)) {
                                Toaster.show(context, R.string.kill_app_reenter);
                                return;
                            }
                            String domain = SettingsManager.getSingleUrl();
                            // With saved domain D, name N and calType 3, this gives
                            // "D/ai/N?type=3".
                            String url_single = domain + "/ai/" + name + "?type=" + calculate.calType;
                            context.startActivity(WebArticleActivity.actionView(context, calculate.id, url_single, calculate.name));
                        }
                    }
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Fetches the config under the key "domains". It saves the "h5_uclmt" value with saveH5Uclmt
     * and the "appcs_baiee" value as the single-product URL; "h5_baiee" is matched but nothing is
     * saved for it. It then repeats the calType match from matchOrderType, because that path
     * stopped to wait for the domain.
     */
    private void requestDomainConfig(List<Calculate> calculateList, int calType) {
        AccountCache.getInstance().getAccount();
        new ProgressDialogTask<Void, Void, SsdsConfig>(context.getSupportFragmentManager(), null) {
            @Override
            public SsdsConfig doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getSsdsConfig("domains");
            }

            @Override
            public void onSuccess(SsdsConfig ssdsConfig) {
                super.onSuccess(ssdsConfig);
                if (ssdsConfig != null) {
                    List<ConfigItem> configItems = ssdsConfig.domains;
                    if (configItems != null && configItems.size() > 0) {
                        for (ConfigItem item : ssdsConfig.domains) {
                            if (item.code.equals("h5_uclmt")) {
                                SettingsManager.saveH5Uclmt(item.value);
                            } else if (item.code.equals("appcs_baiee")) {
                                SettingsManager.saveSingleUrl(item.value);
                            } else if (item.code.equals("h5_baiee")) {
                            }
                        }
                        // The match runs only when the domains response had entries; an empty
                        // response leads to no navigation and no toast.
                        for (int i = 0; i < calculateList.size(); i++) {
                            Calculate calculate = calculateList.get(i);
                            if (calculate.calType == calType) {
                                if (configItemList == null) return;
                                String name = "";
                                for (ConfigItem item : configItemList) {
                                    if (item.code.equals(calculate.calType + "")) {
                                        ConfigSubItem configSubItem = new Gson().fromJson(item.value, ConfigSubItem.class);
                                        if (configSubItem != null && !TextUtils.isEmpty(configSubItem.url)) {
                                            if (!TextUtils.isEmpty(configSubItem.url)) {
                                                // A url starting with "http", which includes https,
                                                // opens in WebArticleActivity. One starting with the
                                                // app scheme opens as a VIEW intent, and any other
                                                // url opens nothing before the return.
                                                if (configSubItem.url.startsWith("http")) {
                                                    context.startActivity(new Intent(WebArticleActivity.actionView(context, calculate.id, configSubItem.url, calculate.name)));
                                                } else if (configSubItem.url.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
                                                    Intent intent = new Intent();
                                                    intent.setData(Uri.parse(configSubItem.url));
                                                    intent.setAction("android.intent.action.VIEW");
                                                    context.startActivity(intent);
                                                }
                                                return;
                                            } else {
                                                context.startActivity(new Intent(WebArticleActivity.actionView(context, calculate.id, configSubItem.url, calculate.name)));
                                            }
                                            return;
                                        }
                                        SingleUtilNew singleUtilNew = new Gson().fromJson(item.value, SingleUtilNew.class);
                                        name = singleUtilNew.name;
                                        break;
                                    }
                                }
                                if (TextUtils.isEmpty(name)) {
                                    Toaster.show(context, R.string.kill_app_reenter);
                                    return;
                                }
                                String domain = SettingsManager.getSingleUrl();
                                String url_single = domain + "/ai/" + name + "?type=" + calculate.calType;
                                context.startActivity(WebArticleActivity.actionView(context, calculate.id, url_single, calculate.name));
                            }
                        }
                    }
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(context, e, context.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }


    /**
     * Asks the user to confirm using the coupon on productName; cancel does nothing. On confirm it
     * redeems couponCode for the current account with useQlchatCoupon and opens QlResultActivity
     * with the returned string and the get_coupon title.
     */
    private void showDialog(FragmentActivity dialogActivity, String productName, String couponCode) {
        CommonDialogUtils.showCommonDialog(dialogActivity, dialogActivity.getResources().getString(R.string.sure_to_use) + productName + "?", "", dialogActivity.getResources().getString(R.string.cancel), dialogActivity.getResources().getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickNegative() {

            }

            @Override
            public void clickPositive() {
                // The account is read when the user confirms, not when the dialog is built.
                Account account = AccountCache.getInstance().getAccount();
                new ProgressDialogTask<Void, Void, String>(dialogActivity.getSupportFragmentManager(), null) {
                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        Toaster.show(dialogActivity, e, dialogActivity.getResources().getString(R.string.common__error_toast));
                    }

                    @Override
                    public String doTask(Void... params) throws Exception {
                        return DsModel.model().useQlchatCoupon(account.userId, couponCode);

                    }

                    @Override
                    public void onSuccess(String flag) {
                        super.onSuccess(flag);
                        dialogActivity.startActivity(QlResultActivity.actionView(dialogActivity, dialogActivity.getResources().getString(R.string.get_coupon), flag));
                    }
                }.executeOnDefaultThreadPool();

            }
        });
    }

    /**
     * Exchanges couponCode for productId on behalf of userId. A result of 0 opens the course page
     * and finishes the host activity; any other result shows the server's message, and an
     * exception shows the generic error toast.
     */
    private void exChangeCourse(long userId, String couponCode, long productId) {
        new ProgressDialogTask<Void, Void, ApiResponseWithAll>(context.getSupportFragmentManager(), null) {
            @Override
            public ApiResponseWithAll doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().exchangeCourse(userId, couponCode, productId);
            }

            @Override
            public void onSuccess(ApiResponseWithAll apiResponseWithAll) {
                super.onSuccess(apiResponseWithAll);
                if (apiResponseWithAll.result == 0) {
                    context.startActivity(Skeleton.component().dsNavigator().gotoCoursePage());
                    context.finish();
                } else {
                    Toaster.show(context, apiResponseWithAll.message);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(context, e, context.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }
}
