/*
 * Lists partner articles of one type for the logged-in account, with pull-to-refresh and an empty
 * state. The EXTRA_TYPE intent extra picks both the toolbar title and the query. requestData takes
 * a fresh account snapshot and getArticles fetches in a ProgressDialogTask, then copies the result
 * into articles and the adapter and reruns updateEmptyState. Both refresh gestures, empty-view
 * taps and OrderUpdateEvent on the UI bus all lead to requestData, and tapping a row opens that
 * article's articleUrl in WebArticleActivity.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.Manifest;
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
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 合伙人公告和指南
 */

public class PartnerNewsActivity extends MainDataSetListActivity {
    private PartnerNewsListAdapter newsAdapter;
    /**
     * Backing list given to the adapter in createDataSetAdapter and indexed by row position in
     * onListItemClick, so its order must match the adapter's.
     */
    public List<Articles> articles = new ArrayList<Articles>();
    private Account account;
    private Toolbar toolbar;
    private TextView titleView;
    private int type;// 5为通知，4为指南
    public Activity activity;
    private PullRefreshLayout contentRefreshLayout;
    private PullRefreshLayout emptyRefreshLayout;
    private EmptyView emptyView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // type starts at 0 and is its own default, so a missing EXTRA_TYPE leaves 0, and then
        // initView sets no title.
        type = this.getIntent().getIntExtra("EXTRA_TYPE", type);
        requestData();
        DsModel.uiBus().register(this);
        initView();
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(this).inflate(R.layout.ds_activity_partnrtnews, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(OrderUpdateEvent event) {
        // Any order update on the UI bus reloads the articles for the current account.
        requestData();
    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The row position maps straight into articles, which holds because getArticles puts the
        // same items, in the same order, into both lists.
        startActivity(new Intent(WebArticleActivity.actionView(getBaseContext(), articles.get(position).articleUrl)));

    }

    public void requestData() {
        account = AccountCache.getInstance().getAccount();
        getArticles();
    }

    public void getArticles() {
        // Without a logged-in account nothing is fetched and the list keeps its current contents.
        if (account == null) {
            if (contentRefreshLayout != null) {
                contentRefreshLayout.setRefreshing(false);
                emptyRefreshLayout.setRefreshing(false);
            }
            return;
        }

        new ProgressDialogTask<Void, Void, List<Articles>>(getSupportFragmentManager(), null) {
            @Override
            public List<Articles> doTask(Void... voids) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getArticles(account.userId, type);

            }

            @Override
            public void onSuccess(List<Articles> result) {
                super.onSuccess(result);
                dismissProgress();
                // articles is cleared and refilled first, then the adapter is emptied and refilled
                // from it, so both hold the same items in the same order.
                articles.clear();
                articles.addAll(result);
                newsAdapter.clear();
                newsAdapter.addItems(articles);
                updateEmptyState();
                // Both refresh layouts are stopped because either one may have started the reload.
                contentRefreshLayout.setRefreshing(false);
                emptyRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onException(Exception ex) {
                // On failure the previous articles stay in place, and only the empty state and
                // refresh spinners are updated.
                super.onException(ex);
                dismissProgress();
                updateEmptyState();
                contentRefreshLayout.setRefreshing(false);
                emptyRefreshLayout.setRefreshing(false);
            }
        }.executeOnDefaultThreadPool();
    }

    @NonNull
    @Override
    public ArrayAdapter createDataSetAdapter(@NonNull ListView listView) {
        // The adapter is built around articles, the same list that getArticles refills and
        // onListItemClick reads.
        newsAdapter = new PartnerNewsListAdapter(this, articles);
        return newsAdapter;
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception exception) {

    }

    public void initView() {
        contentRefreshLayout = findViewById(R.id.pullRefreshLayoutbaiwen);
        emptyRefreshLayout = findViewById(R.id.pullRefreshLayoutemptybaiwen);
        emptyView = findViewById(R.id.emptyView);
        titleView = findViewById(R.id.appToolbarTitle);
        if (type == 5) {
            titleView.setText(getResources().getString(R.string.communique));
        } else if (type == 4) {
            titleView.setText(getResources().getString(R.string.guidelines));
        }
        toolbar = findViewById(R.id.appToolbar);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        NavHelper.setupToolbarNav(this, toolbar);
        updateEmptyState();
        // All four scheme entries are black, so the refresh indicator stays one colour.
        int[] colorRes = {Color.BLACK, Color.BLACK,
            Color.BLACK, Color.BLACK};

        emptyRefreshLayout.setColorSchemeColors(colorRes);
        contentRefreshLayout.setColorSchemeColors(colorRes);

        emptyRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });

        contentRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
    }

    private void updateEmptyState() {
        emptyView = findViewById(R.id.emptyView);
        // With READ_PHONE_STATE granted and no network, emptyView is set up with setView(6);
        // otherwise an empty article list gets setView(1). Both cases hide the empty view's button
        // and make a tap call requestData, and a non-empty list hides both the empty view and
        // emptyRefreshLayout.
        boolean permissionRefuse = PermissionUtil.with(this).has(Manifest.permission.READ_PHONE_STATE);
        boolean hasNetWork = NetStateUtil.checkHasNetWork(this);
        if (permissionRefuse && !hasNetWork) {
            emptyRefreshLayout.setVisibility(View.VISIBLE);
            emptyView = findViewById(R.id.emptyView);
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
            // With articles present both the empty view and its refresh layout are hidden, leaving
            // the content list in view.
            emptyRefreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
    }

}
