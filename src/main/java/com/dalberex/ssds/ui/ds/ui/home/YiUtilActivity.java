/*
 * Loads a list of tool entries in a background task and shows them in a three-column grid, each
 * cell with a name and an icon. In audit builds, one named entry is removed before the list is
 * shown. Tapping a cell logs an analytics event. It then opens the entry's URL in the in-app web
 * article screen, or, when the URL starts with the app's own scheme, through an ACTION_VIEW
 * intent. The static getters let the anonymous task and adapter classes reach the private recycler
 * view and the inherited activity field.
 */
package com.dalberex.ssds.ui.ds.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.manager.SettingsManager;
import com.dalberex.ssds.common.recyclerview.adapter.BaseQuickAdapter;
import com.dalberex.ssds.common.recyclerview.decoration.SpacingDecoration;
import com.dalberex.ssds.common.recyclerview.holder.BaseViewHolder;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.YiUtil;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.lzy.imagepicker.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Des :工具大全
 */
public class YiUtilActivity extends MainBaseActivity {

    private TextView titleText;
    private Toolbar toolbar;
    private RecyclerView recyclerView;

    /**
     * Used by the adapter built in getUtil to reach the private recyclerView.
     */
    public static RecyclerView getRecyclerView(YiUtilActivity activity) {
        return activity.recyclerView;
    }

    /**
     * This getter and the two below all return the same inherited activity field; they differ only
     * in where they are called.
     */
    public static Activity getEventActivity(YiUtilActivity activity) {
        return activity.activity;
    }

    public static Activity getWebActivity(YiUtilActivity activity) {
        return activity.activity;
    }

    public static Activity getToastActivity(YiUtilActivity activity) {
        return activity.activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_yiutil);
        titleText = findViewById(R.id.appToolbarTitle);
        toolbar = findViewById(R.id.appToolbar);
        // The title is a fixed string, not a string resource.
        titleText.setText("工具大全");
        NavHelper.setupToolbarNav(activity, toolbar);
        recyclerView = findViewById(R.id.rvYiUtil);
        // Three cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // Converts 15dp to pixels for the current screen density before passing it to the
        // decoration.
        recyclerView.addItemDecoration(new SpacingDecoration(0, Utils.dp2px(this, 15.0F), false));

        // Called after the layout manager is set, because onSuccess attaches the adapter to this
        // recycler view.
        getUtil();
    }

    private void getUtil() {
        // doTask runs on a pool thread once executeOnDefaultThreadPool is called; onSuccess or
        // onException then handles the result.
        new ProgressDialogTask<Void, Void, List<YiUtil>>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // On failure no adapter is set, so the grid stays empty and only the toast
                // explains why.
                Toaster.show(YiUtilActivity.getToastActivity(YiUtilActivity.this), e, getString(R.string.common__error_toast));
            }

            @Override
            public List<YiUtil> doTask(Void... params) throws Exception {
                return DsModel.model().requestYiUtil();
            }

            @Override
            public void onSuccess(List<YiUtil> yiUtils) {
                super.onSuccess(yiUtils);
                // 审核模式，去除八字排盘
                if (SettingsManager.isAuditVer()) {
                    // Removes through the iterator so the list can shrink while it is walked;
                    // calling list.remove inside a for-each loop would throw
                    // ConcurrentModificationException. The constant is written first in equals, so
                    // a null entryName does not throw.
                    Iterator<YiUtil> iterator = yiUtils.iterator();
                    while (iterator.hasNext()) {
                        if ("八字排盘".equals(iterator.next().entryName)) {
                            iterator.remove();
                        }
                    }
                }

                // Built from the list after any audit-mode removal.
                BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<YiUtil, BaseViewHolder>(
                        YiUtilActivity.getRecyclerView(YiUtilActivity.this), R.layout.item_util, yiUtils) {
                    @Override
                    public void convert(BaseViewHolder helper, final YiUtil item, int position, boolean isScrolling) {
                        // A null item, or an item without EntryValueVo, leaves the cell's views
                        // and click listener as they were.
                        if (item == null) return;
                        YiUtil.EntryValueVo entryValueVo = item.EntryValueVo;
                        if (entryValueVo == null) return;
                        helper.setText(R.id.tvSingleTitle, entryValueVo.name);

                        ImageView imageView = (ImageView) helper.getView(R.id.ivSingle);
                        // The placeholder is shown until the image at EntryValueVo.icon has
                        // loaded.
                        Drawable placeholder = getResources().getDrawable(R.drawable.ic_default);
                        Skeleton.component().appNavigator()
                                .loadUrlToImageView(imageView, YiUtilActivity.this, item.EntryValueVo.icon, placeholder);
                        // The listener is set on every bind, so a recycled cell opens the item it
                        // currently shows.
                        helper.convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The event records entryCode as unionId and the display name as
                                // title.
                                Map<String, Object> eventParams = new HashMap<>();
                                eventParams.put("unionId", item.entryCode);
                                eventParams.put("title", item.EntryValueVo.name);
                                MobclickAgent.onEventObject(YiUtilActivity.getEventActivity(YiUtilActivity.this), "tool_collection_item", eventParams);

                                // When the URL is null or empty, a tap only logs the event.
                                if (!TextUtils.isEmpty(item.EntryValueVo.url)) {
                                    if (item.EntryValueVo.url != null) {
                                        // URLs that start with the app's own scheme go to the
                                        // system as an ACTION_VIEW intent, so the app's intent
                                        // filters can route them. Any other URL opens in
                                        // WebArticleActivity.
                                        if (!item.EntryValueVo.url.startsWith(Skeleton.component().appNavigator().getAppScheme())) {
                                            // With no cached account, only the login screen is
                                            // started and the web screen is not opened.
                                            if (AccountCache.getInstance().getAccount() == null) {// 没有登录,去登录
                                                startActivity(new Intent(YiUtilActivity.this, LoginActivity.class));
                                                return;
                                            }
                                            // The URL goes through StringUtil.unicodeStr2String
                                            // before it is opened, while the scheme check above
                                            // uses the raw string.
                                            startActivity(WebArticleActivity.actionView(YiUtilActivity.getWebActivity(YiUtilActivity.this), StringUtil.unicodeStr2String(item.EntryValueVo.url)));
                                        } else {
                                            Intent intent = new Intent();
                                            intent.setData(Uri.parse(item.EntryValueVo.url));
                                            intent.setAction(Intent.ACTION_VIEW);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }
                        });
                    }
                };
                // Set only on success; it replaces any adapter set earlier.
                recyclerView.setAdapter(baseQuickAdapter);
            }

        }.executeOnDefaultThreadPool();
    }
}
