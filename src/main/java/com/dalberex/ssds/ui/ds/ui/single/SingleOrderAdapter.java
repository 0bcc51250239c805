/*
 * Binds each Calculate order to a list row and sends taps on the row or its action button to a web
 * page built from a cached product configuration. The constructor loads that configuration through
 * parseDanpinConfig. That method reads the JSON saved in SettingsManager and, when none is saved,
 * fetches it in the background, saves it and parses it again. Rows get an OrderViewHolder in
 * onPostCreateView and are filled in onBindView, so the tag must be set before binding. Deleting
 * goes through DeleteOrderClickListener and DeleteConfirmListener, which remove the row from the
 * list and then call requestDelete.
 */
package com.dalberex.ssds.ui.ds.ui.single;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.ConfigSubItem;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.Calculate;
import com.dalberex.ssds.ui.ds.data.model.SingleTypeEnum;
import com.dalberex.ssds.ui.ds.data.model.SingleUtilNew;
import com.dalberex.ssds.ui.ds.ui.face.ScanActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SingleOrderAdapter extends ArrayAdapter<Calculate> {

    private Account account;

    /**
     * Package-visible so DeleteOrderClickListener can build its dialog from it; the click handlers
     * also use it to start activities.
     */
    Context context;
    /**
     * Configuration entries parsed from the cached JSON; an entry matches an order when its code
     * equals the order's calType as a string, and its value holds JSON that is read as
     * SingleUtilNew or ConfigSubItem.
     */
    private List<ConfigItem> configItemList;
    /**
     * Hosts the progress dialogs of the background config and delete tasks.
     */
    private FragmentManager fragmentManager;

    /**
     * Self reference that DeleteConfirmListener reaches as listener.adapter.adapter to remove the
     * confirmed row.
     */
    SingleOrderAdapter adapter;

    /**
     * Holds the web address the last click handler built; every click overwrites it before
     * starting WebArticleActivity.
     */
    private String singleurl;

    public SingleOrderAdapter(Context context, FragmentManager fragmentManager) {
        super(context, R.layout.ds_item_single_order);
        this.fragmentManager = fragmentManager;
        account = AccountCache.getInstance().getAccount();
        this.context = context;
        adapter = this;
        // Runs at construction, so the configuration list is parsed, or a fetch is started, before
        // any row can be clicked.
        parseDanpinConfig();

    }

    /**
     * Fills one row and installs its three click listeners; every bind replaces the listeners, so
     * they capture this item and position rather than those of a recycled row.
     */
    private void bindDataToUI(OrderViewHolder holder, int position, Calculate item) {
        if (item == null) {
            return;
        }

        OrderViewHolder.getOrderTypeView(holder).setText(item.name);

        OrderViewHolder.getDateView(holder).setText(getDatetime(item.createData));

        // For calType 78 the number view shows the price with a ¥ prefix; every other type shows
        // item.number.
        if (item.calType == 78) {
            OrderViewHolder.getNumberView(holder).setText("¥" + item.calPrice);
        } else {
            OrderViewHolder.getNumberView(holder).setText(item.number);
        }
        OrderViewHolder.getDescView(holder).setText(SingleTypeEnum.getDescByValue(item.calType));

        Skeleton.component().appNavigator().loadUrlToImageView(OrderViewHolder.getCoverImage(holder), context, item.img);

        // deblocking picks the status text and button style: 1 and 2 share the red status and the
        // solid orange button but use different texts, while 3 uses the title color and an
        // orange-bordered button.
        if (item.deblocking == 1) {
            OrderViewHolder.getStatusView(holder).setText(context.getResources().getString(R.string.not_unlock));
            OrderViewHolder.getStatusView(holder).setTextColor(context.getResources().getColor(R.color.single_red));

            OrderViewHolder.getOperateView(holder).setText(context.getResources().getString(R.string.unlock_now));
            OrderViewHolder.getOperateView(holder).setTextColor(context.getResources().getColor(R.color.white));
            OrderViewHolder.getOperateView(holder).setBackgroundResource(R.drawable.common_shape_orange_radius_5);
        } else if (item.deblocking == 2) {
            OrderViewHolder.getStatusView(holder).setText(context.getResources().getString(R.string.unlock_part));
            OrderViewHolder.getStatusView(holder).setTextColor(context.getResources().getColor(R.color.single_red));

            OrderViewHolder.getOperateView(holder).setText(context.getResources().getString(R.string.unlock_keep_on));
            OrderViewHolder.getOperateView(holder).setTextColor(context.getResources().getColor(R.color.white));
            OrderViewHolder.getOperateView(holder).setBackgroundResource(R.drawable.common_shape_orange_radius_5);
        } else if (item.deblocking == 3) {
            OrderViewHolder.getStatusView(holder).setText(context.getResources().getString(R.string.unlocked));
            OrderViewHolder.getStatusView(holder).setTextColor(context.getResources().getColor(R.color.title));

            OrderViewHolder.getOperateView(holder).setText(context.getResources().getString(R.string.one_order_more));
            OrderViewHolder.getOperateView(holder).setTextColor(context.getResources().getColor(R.color.orange));
            OrderViewHolder.getOperateView(holder).setBackgroundResource(R.drawable.common_border_orange_radius_5);
        }

        // The extra line appears only for a non-empty unlockGoods, prefixed with the
        // type_of_calculate string; otherwise GONE removes it from the layout so a recycled row
        // does not keep it.
        if (item.unlockGoods != null && !TextUtils.isEmpty(item.unlockGoods)) {
            OrderViewHolder.getBlockedView(holder).setVisibility(View.VISIBLE);
            OrderViewHolder.getBlockedView(holder).setText(context.getResources().getString(R.string.type_of_calculate) + item.unlockGoods);
        } else {
            OrderViewHolder.getBlockedView(holder).setVisibility(View.GONE);
        }

        // For deblocking 1 or 2 the action button opens the result page; in every other state it
        // opens the product's start page, or the scanner for matching app links.
        OrderViewHolder.getOperateView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String singleutil = "";
                if (item.deblocking == 1 || item.deblocking == 2) {
                    // Finds the first entry whose code equals calType in decimal, e.g. calType 50
                    // matches code "50"; the name in that entry's value becomes the path segment.
                    for (ConfigItem configItem : configItemList) {
                        if (configItem.code.equals("" + item.calType)) {
                            singleutil = new Gson().fromJson(configItem.value, SingleUtilNew.class).name;
                            break;
                        }
                    }
                    // An empty name means no entry matched or the entry had no name, so the user
                    // gets the kill_app_reenter message and no page opens.
                    if (TextUtils.isEmpty(singleutil)) {
                        Toaster.show(context, R.string.kill_app_reenter);
                        return;
                    }
                    // Example: name abc, calType 50, aiCalId 7 and number q give
                    // base/ai/result/abc?type=50&allPaySuccess=3&infoId=7&orderId=7&question=q;
                    // aiCalId fills both ids, and the question part is added only for type 50.
                    singleurl = SettingsManager.getSingleUrl() + "/ai/result/" + singleutil + "?type=" + item.calType + "&allPaySuccess=3&infoId=" + item.aiCalId + "&orderId=" + item.aiCalId;
                    if (item.calType == 50) {
                        singleurl = singleurl + "&question=" + Uri.encode(item.number);
                    }
                    context.startActivity(WebArticleActivity.actionView(context, item.id, singleurl, item.name));
                } else {
                    // Non-matching entries are skipped, so the first matching entry either opens
                    // the scanner and returns or supplies the name and ends the loop.
                    for (ConfigItem configItem : configItemList) {
                        if (!configItem.code.equals("" + item.calType)) {
                            continue;
                        }
                        // The same value JSON is parsed twice: once as ConfigSubItem for its url
                        // and once as SingleUtilNew for its name.
                        ConfigSubItem configSubItem = new Gson().fromJson(configItem.value, ConfigSubItem.class);
                        // app links containing "/mx" open the scanner instead of the web page
                        if (configSubItem != null && !TextUtils.isEmpty(configSubItem.url)
                                && configSubItem.url.startsWith(Skeleton.component().appNavigator().getAppScheme())
                                && configSubItem.url.contains("/mx")) {
                            context.startActivity(ScanActivity.actionView(context));
                            return;
                        }
                        singleutil = new Gson().fromJson(configItem.value, SingleUtilNew.class).name;
                        break;
                    }
                    if (TextUtils.isEmpty(singleutil)) {
                        Toaster.show(context, R.string.kill_app_reenter);
                        return;
                    }
                    // The start page carries no order parameters, e.g. base/ai/abc?type=12.
                    singleurl = SettingsManager.getSingleUrl() + "/ai/" + singleutil + "?type=" + item.calType;
                    context.startActivity(new Intent(WebArticleActivity.actionView(context, item.id, singleurl, item.name)));
                }

            }
        });

        // The delete listener keeps this position and item, so confirming removes that row and
        // deletes its aiCalId.
        OrderViewHolder.getDeleteLayout(holder).setOnClickListener(new DeleteOrderClickListener(this, position, item));

        // Tapping the row body opens the result page in every unlock state, with the same
        // parameters as the action button except allPaySuccess.
        OrderViewHolder.getRootLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String singleutil = "";
                for (ConfigItem configItem : configItemList) {
                    if (configItem.code.equals("" + item.calType)) {
                        singleutil = new Gson().fromJson(configItem.value, SingleUtilNew.class).name;
                        break;
                    }
                }
                if (TextUtils.isEmpty(singleutil)) {
                    Toaster.show(context, R.string.kill_app_reenter);
                    return;
                }
                singleurl = SettingsManager.getSingleUrl() + "/ai/result/" + singleutil + "?type=" + item.calType + "&infoId=" + item.aiCalId + "&orderId=" + item.aiCalId;
                if (item.calType == 50) {
                    singleurl = singleurl + "&question=" + Uri.encode(item.number);
                }
                context.startActivity(WebArticleActivity.actionView(context, item.id, singleurl, item.name));
            }
        });
    }

    /**
     * 获取日期
     */
    private String getDatetime(long datetime) {
        // Zero counts as missing and shows as an empty string.
        if(datetime == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA);
        // A ten-digit value is taken as seconds and scaled to milliseconds, e.g. 1234567890
        // becomes 1234567890000; a value of any other length is used as milliseconds unchanged.
        if(String.valueOf(datetime).length() == 10) {
            datetime = datetime * 1000;
        }
        return format.format(datetime);
    }

    /**
     * 解析单品配置信息
     */
    private void parseDanpinConfig() {
        // Reads the JSON array that requestDanpinConfig saves.
        String configs = SettingsManager.getSingleConfig();
        // With nothing cached, a background fetch starts while the parsing below still runs on the
        // current value; the list is parsed again once the fetch has saved data.
        if (TextUtils.isEmpty(configs)) {
            requestDanpinConfig();
        }
        // TypeToken keeps the List<ConfigItem> generic type so Gson knows the element type.
        Type type = new TypeToken<List<ConfigItem>>() {
        }.getType();
        configItemList = new Gson().fromJson(configs, type);
        if (configItemList == null) {
            configItemList = new ArrayList<>();
        }
    }

    /**
     * 获取单品配置信息
     */
    private void requestDanpinConfig() {
        new ProgressDialogTask<Void, Void, SsdsConfig>(fragmentManager, null) {

            @Override
            public SsdsConfig doTask(Void... params) throws Exception {
                // Asks for the dp_metas key only, and the success handler reads only
                // result.dp_metas.
                return DsModel.model().getSsdsConfig("dp_metas");
            }

            @Override
            public void onSuccess(SsdsConfig result) {
                super.onSuccess(result);
                // Only a non-empty dp_metas list is saved and parsed again; an empty reply leaves
                // configItemList unchanged, and the cache stays empty, so the next adapter starts
                // another fetch.
                if (result != null && result.dp_metas != null && result.dp_metas.size() > 0) {
                    SettingsManager.saveSingleConfig(new Gson().toJson(result.dp_metas));
                    // This call now finds the saved JSON, so it parses without fetching again.
                    SingleOrderAdapter.this.parseDanpinConfig();
                }

            }

            @Override
            public void onException(Exception e) {
                // Failures get only the base-class handling, and the list stays as it was parsed
                // before.
                super.onException(e);
            }

        }.executeOnDefaultThreadPool();
    }

    @Override
    public void onPostCreateView(View view, int position) {
        // Creates the holder once for each inflated view and stores it as the tag that onBindView
        // reads back.
        view.setTag(new OrderViewHolder(view));
    }

    @Override
    public void onBindView(Calculate item, int position, View view, boolean isScrolling) {
        // Relies on onPostCreateView having tagged this view; a view tagged with anything else
        // fails this cast.
        OrderViewHolder holder = (OrderViewHolder) view.getTag();
        bindDataToUI(holder, position, item);
    }

    /**
     * Looks up the row's child views once, so binding never calls findViewById again; the static
     * getters give the adapter access to the private fields.
     */
    public static class OrderViewHolder extends ViewFinder {
        private LinearLayout linearRoot;
        private ImageView coverImage;
        private TextView orderTypeView;
        private TextView statusView;
        private RelativeLayout deleteLayout;
        private TextView descView;
        private TextView numberView;
        private TextView blockedView;
        private TextView dateView;
        private TextView operateView;

        public OrderViewHolder(View view) {
            super(view);
            linearRoot = view.findViewById(R.id.llRoot);
            coverImage = view.findViewById(R.id.ivCover);
            orderTypeView = view.findViewById(R.id.tvOrderType);
            statusView = view.findViewById(R.id.tvStatus);
            deleteLayout = view.findViewById(R.id.rlDelete);
            descView = view.findViewById(R.id.tvDesc);
            numberView = view.findViewById(R.id.tvNumber);
            blockedView = view.findViewById(R.id.tvBlocked);
            dateView = view.findViewById(R.id.tvDate);
            operateView = view.findViewById(R.id.tvOperate);
        }

        public static TextView getOrderTypeView(OrderViewHolder holder) {
            return holder.orderTypeView;
        }

        public static TextView getDateView(OrderViewHolder holder) {
            return holder.dateView;
        }

        public static RelativeLayout getDeleteLayout(OrderViewHolder holder) {
            return holder.deleteLayout;
        }

        public static LinearLayout getRootLayout(OrderViewHolder holder) {
            return holder.linearRoot;
        }

        public static TextView getNumberView(OrderViewHolder holder) {
            return holder.numberView;
        }

        public static TextView getDescView(OrderViewHolder holder) {
            return holder.descView;
        }

        public static ImageView getCoverImage(OrderViewHolder holder) {
            return holder.coverImage;
        }

        public static TextView getStatusView(OrderViewHolder holder) {
            return holder.statusView;
        }

        public static TextView getOperateView(OrderViewHolder holder) {
            return holder.operateView;
        }

        public static TextView getBlockedView(OrderViewHolder holder) {
            return holder.blockedView;
        }
    }

    /**
     * 网络请求删除订单
     */
    public void requestDelete(String aiCalId) {
        // Runs deleteSigle for aiCalId in the background with a progress dialog. The caller has
        // already removed the row, so a failure shows the exception as a toast and leaves the list
        // as it is.
        new ProgressDialogTask<Void, Void, String>(fragmentManager, null) {

            @Override
            public String doTask(Void... params) throws Exception {
                return DsModel.model().deleteSigle(aiCalId);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Toaster.show(SingleOrderAdapter.this.context, SingleOrderAdapter.this.context.getResources().getString(R.string.success_delete));
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toasts.show(SingleOrderAdapter.this.context, e);
            }
        }.executeOnDefaultThreadPool();
    }

}
