/*
 * Screen that lists articles fetched from the server for the current account, with the category
 * chosen by the launching intent. onCreate reads the type, starts a load with requestData,
 * registers on the UI bus and then looks up the views in initView. Each load runs in a
 * ProgressDialogTask. Its callbacks replace the shared articles list, refill the adapter, switch
 * between the list and an empty view with updateEmptyState, and stop both pull-to-refresh
 * spinners. Pull-to-refresh, the empty view's retry button and OrderUpdateEvent all reload through
 * requestData.
 */
package com.dalberex.ssds.ui.ds.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.baoyz.widget.PullRefreshLayout;
import com.dalberex.ssds.common.app.NavHelper;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.NetStateUtil;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.event.OrderUpdateEvent;
import com.dalberex.ssds.skeleton.model.Articles;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainDataSetListActivity;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class BaiWenActivity extends MainDataSetListActivity {
    private PullRefreshLayout articlesRefreshLayout;
    private PullRefreshLayout emptyRefreshLayout;
    private EmptyView emptyView;
    private Toolbar toolbar;
    private TextView titleView;
    private int type;
    private Account account;
    private BaiWenListAdapter adapter;
    /**
     * Backing list shared with the adapter and used by onListItemClick to map a row position to
     * its article URL.
     */
    public List<Articles> articles = new ArrayList<>();
    public Activity activity;

    @Override
    public View onCreateView() {
        return LayoutInflater.from(this).inflate(R.layout.ds_activity_baiwen, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Defaults to 2 when the extra is missing; the same value selects the toolbar title in
        // initView and the article category in getArticles.
        type = getIntent().getIntExtra("EXTRA_TYPE", 2);
        // The load starts before initView, but its callbacks use the refresh layouts and empty
        // view that initView looks up.
        requestData();
        // Registration is balanced by the unregister in onDestroy; while registered, every
        // OrderUpdateEvent triggers a full reload.
        DsModel.uiBus().register(this);
        initView();
    }


    /**
     * 更新列表的显示状态
     */
    private void updateEmptyState() {
        //有读取手机状态权限时判断是否已连接网络
        emptyView = findViewById(R.id.emptyView);
        // The offline branch is checked only when READ_PHONE_STATE is granted; without that
        // permission an offline device falls through to the empty-data check.
        if (PermissionUtil.with(this)
                .has(android.Manifest.permission.READ_PHONE_STATE)
                && NetStateUtil.checkHasNetWork(this) == false) {
            //未连接网络
            emptyRefreshLayout.setVisibility(View.VISIBLE);
            emptyView = findViewById(R.id.emptyView);
            // Mode 6 is used for the offline case and mode 1 for the no-data case; both hide the
            // button and make a tap on the view retry the load.
            emptyView.setView(6);
            emptyView.setBtnVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setToDoListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
        } else if (articles == null || articles.size() == 0) {
            //无数据
            emptyRefreshLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setView(1);
            emptyView.setBtnVisibility(View.GONE);
            emptyView.setToDoListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
        } else {
            // 有网、有数据
            emptyRefreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }

    }

    /**
     * 网络请求获取数据
     */
    public void requestData() {
        // The account is read again on every load, so a login or logout since the last load takes
        // effect. With no cached account, getArticles returns without sending a request.
        account = AccountCache.getInstance().getAccount();
        getArticles();
    }

    /**
     * 从服务器获取文章列表
     */
    public void getArticles() {
        if (account == null) {
            return;
        }
        new ProgressDialogTask<Void, Void, List<Articles>>(this.getSupportFragmentManager(), null) {
            @Override
            public List<Articles> doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                // Runs off the main thread; the list shown depends on both the user id and the
                // type taken from the intent.
                return DsModel.model().getArticles(account.userId, type);
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                dismissProgress();
                // On failure the previous articles stay in place, so the empty view appears only
                // if nothing had been loaded before.
                updateEmptyState();
                articlesRefreshLayout.setRefreshing(false);
                emptyRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(List<Articles> data) {
                super.onSuccess(data);
                dismissProgress();
                // The contents are replaced rather than appended, so repeated refreshes never
                // duplicate rows; the adapter is then rebuilt from the same list so row positions
                // match articles indices.
                articles.clear();
                articles.addAll(data);
                adapter.clear();
                adapter.addItems(articles);
                updateEmptyState();
                articlesRefreshLayout.setRefreshing(false);
                emptyRefreshLayout.setRefreshing(false);
            }
        }.executeOnDefaultThreadPool(new Void[0]);
    }

    public void initView() {
        articlesRefreshLayout = findViewById(R.id.pullRefreshLayoutbaiwen);
        emptyRefreshLayout = findViewById(R.id.pullRefreshLayoutemptybaiwen);
        emptyView = findViewById(R.id.emptyView);
        titleView = findViewById(R.id.appToolbarTitle);
        // Type 2 shows the baiyi_ask title; every other value shows baiyi_great.
        if (type == 2) {
            titleView.setText(getResources().getString(R.string.baiyi_ask));
        } else {
            titleView.setText(getResources().getString(R.string.baiyi_great));
        }
        toolbar = findViewById(R.id.appToolbar);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        NavHelper.setupToolbarNav(this, toolbar);
        updateEmptyState();
        // All four spinner colours are black, so the refresh indicator stays one colour as it
        // cycles.
        int[] colors = {Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK};
        emptyRefreshLayout.setColorSchemeColors(colors);
        articlesRefreshLayout.setColorSchemeColors(colors);
        emptyRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
        articlesRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });

    }

    @Subscribe
    public void onEventMainThread(OrderUpdateEvent event) {
        requestData();
    }

    @NonNull
    @Override
    public ArrayAdapter createDataSetAdapter(@NonNull ListView listView) {
        // The reference is kept so that onSuccess can clear and refill this adapter after each
        // load.
        adapter = new BaiWenListAdapter(this, articles);
        return adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Position indexes articles directly, which holds because onSuccess loads the adapter from
        // that list in the same order.
        startActivity(new Intent(WebArticleActivity.actionView(getBaseContext(),articles.get(position).articleUrl)));
    }

    @Override
    public void showError(DataSetLoadAction why, @Nullable Exception e) {
    }
}
