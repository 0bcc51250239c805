/*
 * BaseAdapter for an AdapterView that turns each ConfigItem's JSON value into a PaiPanDailyData
 * tile with an image, a name truncated to five characters and a click handler. The constructor
 * also loads a second ConfigItem list from SettingsManager's cached JSON, and fetches and caches
 * it first when the cache is empty. Clicks use that list to resolve a tile's calType into a web
 * page. A click first needs an account. calType 84 then opens an app-scheme URI. Any other calType
 * looks up the matching config entry and uses its url, or builds a URL from the entry's name.
 * mType decides whether the page opens on top or after going home and finishing the current
 * activity.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.common.widget.view.RoundRectImageView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.ConfigItem;
import com.dalberex.ssds.skeleton.data.ConfigSubItem;
import com.dalberex.ssds.skeleton.data.SsdsConfig;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.PaiPanDailyData;
import com.dalberex.ssds.ui.ds.data.model.SingleUtilNew;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class PaiPanDailyAdapter extends BaseAdapter {

    private Activity activity;
    private int itemWidth;
    private List<ConfigItem> configItems;
    /**
     * 1 opens web pages on top of the current activity; any other value goes home first and then
     * finishes the current activity.
     */
    private int mType;
    /**
     * Lookup table of calType configs. It stays null until cached JSON parses, which the click
     * handler guards against.
     */
    private List<ConfigItem> configItemList;

    public PaiPanDailyAdapter(Activity activity, int itemWidth, List<ConfigItem> configItems,int mType) {
        this.activity = activity;
        this.itemWidth = itemWidth;
        this.configItems  = configItems ;
        this.mType = mType;
        // Runs before any getView call, but a network fill finishes later, so early clicks may see
        // a null table.
        parseDanpinConfig();
    }

    /**
     * When the cache is empty, the request starts but parsing still goes on with that empty
     * string. Gson yields null for it, so configItemList stays null until onSuccess saves data and
     * parses again.
     */
    private void parseDanpinConfig() {
        String singleConfig = SettingsManager.getSingleConfig();
        if (TextUtils.isEmpty(singleConfig)) {
            requestDanpinConfig();
        }

        Type type = new TypeToken<List<ConfigItem>>() {
        }.getType();
        configItemList = new Gson().fromJson(singleConfig, type);
    }
    // 申请配置接口
    private void requestDanpinConfig() {
        new ProgressDialogTask<Void, Void, SsdsConfig>(null, null) {
            @Override
            public SsdsConfig doTask(Void... aVoid) throws Exception {
                // Asks DsModel for the config keyed "dp_metas" and reads the dp_metas list from
                // the result.
                return DsModel.model().getSsdsConfig("dp_metas");
            }

            @Override
            public void onSuccess(SsdsConfig ssdsConfig) {
                super.onSuccess(ssdsConfig);
                if (ssdsConfig != null) {
                    // Only a non-empty list is cached. After that the reparse finds non-empty JSON
                    // and cannot start another request. An empty response leaves the cache empty,
                    // so the next adapter built will ask again.
                    if (ssdsConfig.dp_metas != null&&ssdsConfig.dp_metas.size()>0) {
                        SettingsManager.saveSingleConfig(new Gson().toJson(ssdsConfig.dp_metas));
                        parseDanpinConfig();
                    }
                }
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
            }
        }.executeOnDefaultThreadPool();
    }

    @Override
    public int getCount() {
        return configItems != null ? configItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return configItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaiPanViewHolder paiPanViewHolder = null;
        // Standard convertView reuse: the holder is made once per inflated view and found later
        // through the tag.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_paipan_daily, null);
            paiPanViewHolder = new PaiPanViewHolder();
            PaiPanViewHolder.setIcon(paiPanViewHolder, convertView.findViewById(R.id.ivIcon));
            PaiPanViewHolder.setName(paiPanViewHolder, convertView.findViewById(R.id.tvName));
            PaiPanViewHolder.setItemView(paiPanViewHolder, convertView.findViewById(R.id.llItemView));
            convertView.setTag(paiPanViewHolder);
        } else {
            paiPanViewHolder = (PaiPanViewHolder) convertView.getTag();
        }

        // An item with an empty value clears the row's image, name and click handler.
        String value = configItems.get(position).value;
        if (!TextUtils.isEmpty(value)) {
            // 解析json值
            final Type type = new TypeToken<PaiPanDailyData>() {
            }.getType();
            // Parsed again on every getView call and captured as final so the click listener can
            // read it.
            final PaiPanDailyData dailyData = new Gson().fromJson(value, type);

            PaiPanViewHolder.getIcon(paiPanViewHolder).setRectRadius(10);
            // Placeholder drawable shown while the image URL loads or when it fails.
            Drawable background = activity.getResources().getDrawable(com.tencent.qcloud.xiaozhibo.R.drawable.ic_default_avatar_square);
            Skeleton.component().appNavigator().loadUrlToImageView(PaiPanViewHolder.getIcon(paiPanViewHolder), activity, dailyData.img, background);
            String name = dailyData.name;
            // Keeps at most five chars, for example "ABCDEFG" becomes "ABCDE".
            if (name.length() > 5) {
                name = name.substring(0, 5);
            }
            PaiPanViewHolder.getName(paiPanViewHolder).setText(name);
            // Height is fixed at 110dp converted to pixels, and width is the itemWidth passed to
            // the constructor.
            int dp2px = (int) AndroidUtils.dp2px(activity, 110);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, dp2px);
            PaiPanViewHolder.getItemView(paiPanViewHolder).setLayoutParams(params);
            PaiPanViewHolder.getItemView(paiPanViewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No cached account means the tap only opens login, and no page opens after
                    // that.
                    if(AccountCache.getInstance().getAccount() == null) {
                        activity.startActivity(Skeleton.component().dsNavigator().goToLogin());
                    }else {
                        if(dailyData.calType == 84) {
                            // 跳转页面
                            Intent intent = new Intent();
                            // Builds the URI from the app's scheme plus a fixed path and leaves
                            // the system to resolve it through ACTION_VIEW.
                            intent.setData(Uri.parse(Skeleton.component().appNavigator().getAppScheme() + "://wanyan/mx"));
                            intent.setAction(Intent.ACTION_VIEW);
                            activity.startActivity(intent);
                        }else {
                            String newValue = "";
                            if (configItemList != null) {
                                for (ConfigItem confis:configItemList) {
                                    // The code is compared as a string, so calType 12 matches only
                                    // the code "12". The first match ends the search, either by
                                    // return or by break.
                                    if(confis.code.equals(""+dailyData.calType)) {
                                        // The same JSON value is read twice: as ConfigSubItem for
                                        // url and productId, and as SingleUtilNew for the name
                                        // used in the fallback URL.
                                        ConfigSubItem configSubItem = new Gson().fromJson(confis.value, ConfigSubItem.class);
                                        if(!TextUtils.isEmpty(configSubItem.url)) {
                                            // 配置了url时直接跳转
                                            if(mType == 1) {
                                                activity.startActivity( new Intent(WebArticleActivity.actionView(activity,configSubItem.productId, configSubItem.url,"")));
                                            }else {
                                                // Home is launched first and the article last, then
                                                // the current activity is finished.
                                                Skeleton.component().appNavigator().goHome(activity, 1);
                                                Intent intent = new Intent(WebArticleActivity.actionView(activity,configSubItem.productId, configSubItem.url,""));
                                                activity.startActivity(intent);
                                                activity.finish();
                                            }
                                            // A configured url ends the click here, so the
                                            // built-URL path below never runs.
                                            return;
                                        }else {
                                            SingleUtilNew singleUtilNew = new Gson().fromJson(confis.value, SingleUtilNew.class);
                                            newValue = singleUtilNew.name;
                                            break;
                                        }
                                    }
                                }
                            }

                            // Reached when the table is null, nothing matched, or the matched name
                            // was empty; the kill_app_reenter message is shown and nothing opens.
                            if(TextUtils.isEmpty(newValue)) {
                                Toaster.show(activity ,R.string.kill_app_reenter);
                                return;
                            }
                            // For example, a base of B, a name of x and calType 12 give
                            // "B/ai/x?type=12".
                            String finalUrl = SettingsManager.getSingleUrl()+  "/ai/"+newValue+"?type="+dailyData.calType ;
                            // 跳转页面
                            if(mType == 1) {
                                // This path passes dailyData's id and name, whereas the
                                // configured-url path passes the config's productId and an empty
                                // title.
                                activity.startActivity( new Intent(WebArticleActivity.actionView(activity,dailyData.id, finalUrl,dailyData.name)));
                            }else {
                                Skeleton.component().appNavigator().goHome(activity,1);
                                 Intent intent = new Intent(WebArticleActivity.actionView(activity,dailyData.id, finalUrl,dailyData.name));
                                 activity.startActivity(intent);
                                 activity.finish();
                            }
                        }
                    }
                }
            });
        } else {
            PaiPanViewHolder.getIcon(paiPanViewHolder).setImageDrawable(null);
            PaiPanViewHolder.getName(paiPanViewHolder).setText("");
            PaiPanViewHolder.getItemView(paiPanViewHolder).setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Plain holder kept in convertView's tag. Its static setters store a view and return that same
     * view.
     */
    public static class PaiPanViewHolder {
        private RoundRectImageView icon;
        private TextView name;
        private LinearLayout itemView;

        public static RoundRectImageView getIcon(PaiPanViewHolder paiPanViewHolder) {
            return paiPanViewHolder.icon;
        }

        public static RoundRectImageView setIcon(PaiPanViewHolder paiPanViewHolder, RoundRectImageView roundRectImageView) {
            paiPanViewHolder.icon = roundRectImageView ;
            return roundRectImageView ;
        }

        public static TextView getName(PaiPanViewHolder paiPanViewHolder) {
            return  paiPanViewHolder.name;
        }

        public static TextView setName(PaiPanViewHolder paiPanViewHolder, TextView textView) {
            paiPanViewHolder.name = textView ;
            return textView ;
        }

        public static LinearLayout getItemView(PaiPanViewHolder paiPanViewHolder) {
            return paiPanViewHolder.itemView;
        }

        public static LinearLayout setItemView(PaiPanViewHolder paiPanViewHolder, LinearLayout linearLayout) {
            paiPanViewHolder.itemView = linearLayout ;
            return linearLayout ;
        }
    }
}
