/*
 * Shows settled commission as a pull-to-refresh list grouped by month, loaded page by page with a
 * string cursor. onCreate looks up the views, configures XRefreshView and creates the
 * IncomeDetailsAdapter, starts the first load, then wires the toolbar. Every load goes through
 * initData, which fetches the page for the current offset off the main thread. On success it
 * toggles the empty view against the list for a first page and hands the page to setValues, which
 * either replaces or appends the data and stores the next offset. The toolbar action text opens
 * OrderDetailActivity.
 */
package com.dalberex.ssds.ui.ds.ui.partner.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.MonthCommissionPage;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.partner.order.OrderDetailActivity;
import com.tencent.qcloud.xiaozhibo.audience.NoMoreDataFooterView;

public class IncomeDetailActivity extends MainBaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private TextView titleView;
    private TextView actionTextView;
    private XRefreshView refreshView;
    private RecyclerView recyclerView;
    private IncomeDetailsAdapter adapter;
    private EmptyView emptyView;
    private int page = 1;
    /**
     * Copied from each page's loadComplete. When set, load-more requests only stop the refresh
     * indicator instead of fetching; pull-to-refresh clears it.
     */
    private boolean noMoreData = false;
    private int currentIndex = 0;
    /**
     * Paging cursor passed to getCommissionSettled. Null means the first page, which also tells
     * setValues to replace the list rather than append; otherwise it holds the loadOffset of the
     * last page received.
     */
    private String offset = null;

    public static Intent actionView(Context context) {
        return new Intent(context, IncomeDetailActivity.class);
    }

    /**
     * Serves the first load, refresh and load-more alike; the only difference between them is the
     * value of offset when this runs.
     */
    private void initData() {
        new ProgressDialogTask<Void, Void, MonthCommissionPage>(getSupportFragmentManager(), null) {
            @Override
            public MonthCommissionPage doTask(Void... voids) throws Exception {
                return DsModel.model().getCommissionSettled(offset);
            }

            @Override
            public void onSuccess(MonthCommissionPage monthCommissionPage) {
                super.onSuccess(monthCommissionPage);
                // A null result returns before any view is changed.
                if (null == monthCommissionPage) return;
                // For the first page, the empty view and the list are shown one at a time: a
                // non-null, non-empty list shows the list, anything else shows the empty view.
                if (offset == null) {
                    emptyView.setVisibility(monthCommissionPage.list != null &&
                            monthCommissionPage.list.size() > 0 ? View.GONE : View.VISIBLE);
                    refreshView.setVisibility(monthCommissionPage.list != null &&
                            monthCommissionPage.list.size() > 0 ? View.VISIBLE : View.GONE);
                }
                // setValues stores the cursor for the next load-more, so it must run on every
                // successful page.
                setValues(monthCommissionPage);
                refreshView.stopRefresh();
                // The page's loadComplete flag tells XRefreshView whether further load-more is
                // possible.
                refreshView.setLoadComplete(monthCommissionPage.loadComplete);
                noMoreData = monthCommissionPage.loadComplete;
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e);
                refreshView.stopRefresh();
                refreshView.stopLoadMore();
                // On failure the empty view replaces the list only when no items are loaded.
                if (adapter.getAdapterItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.GONE);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IncomeDetailActivity.this.finish();
            }
        });
        actionTextView.setOnClickListener(this);
    }

    private void initRankingEvent() {
        // The footer's load-more callback calls notifyLoadMore, which in turn reaches onLoadMore
        // below.
        NoMoreDataFooterView footer = new NoMoreDataFooterView(Skeleton.app());
        footer.setOnLoadMoreListener(new NoMoreDataFooterView.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                //触发加载更多
                refreshView.notifyLoadMore();
            }
        });
        adapter = new IncomeDetailsAdapter(activity);
        adapter.setCustomLoadMoreView(footer);
        recyclerView.setAdapter(adapter);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                // Once noMoreData is set, load-more stops the indicator without fetching.
                if (noMoreData) {
                    refreshView.stopRefresh();
                    return;
                }
                // new Handler() binds to the looper of the thread running this callback, and the
                // fetch starts 500 ms later.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(boolean isSilence) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing offset first makes the request ask for the first page and makes
                        // setValues replace the list. initData only starts an async task, so
                        // noMoreData is reset and the indicator is stopped before the page
                        // arrives.
                        offset = null;
                        initData();
                        noMoreData = false;
                        refreshView.stopRefresh();
                    }
                }, 500);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) returning false means the list cannot scroll further
                // down, so it is at its bottom. Load-more is then triggered unless noMoreData is
                // set.
                if (!recyclerView.canScrollVertically(1)) {
                    //表示不能往上滑动,即代表到底部了
                    if (!noMoreData) {
                        //加载更多
                        refreshView.notifyLoadMore();
                    }
                }
            }
        });

    }

    /**
     * Enables pull-up and automatic load-more on XRefreshView, then builds the footer, adapter and
     * listeners.
     */
    private void initRefresh() {
        refreshView.setPinnedTime(1000);
        refreshView.setMoveForHorizontal(true);
        refreshView.setPullLoadEnable(true);
        refreshView.setAutoLoadMore(true);
        refreshView.enableReleaseToLoadMore(false);
        refreshView.enableRecyclerViewPullUp(true);
        refreshView.enablePullUpWhenLoadCompleted(true);
        initRankingEvent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        // The order matters: views must exist before initRefresh configures refreshView, and the
        // adapter created there must exist before initData's result reaches setValues.
        initViews();
        initRefresh();
        initData();
        initEvent();
    }

    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        actionTextView = findViewById(R.id.appToolbarContent);
        refreshView = findViewById(R.id.ns_income);
        recyclerView = findViewById(R.id.rv_income);
        emptyView = findViewById(R.id.no_empty_view);
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.mipmap.common_icon_empty_order);
        emptyView.setTipText(getResources().getString(R.string.data_list_empty));
        titleView.setText(getResources().getString(R.string.income_detail));
        actionTextView.setText("待结算");
        actionTextView.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Example: the first load runs with offset null, so setData replaces the list and offset
     * becomes that page's loadOffset. The next load-more then sends that offset, and addData
     * merges the new months into the list.
     */
    private void setValues(MonthCommissionPage monthCommissionPage) {
        if (offset == null) {
            adapter.setData(monthCommissionPage.list);
        } else if (monthCommissionPage.list != null) {
            adapter.addData(monthCommissionPage.list);
        }
        // Stores the cursor for the next request; a refresh sets it back to null.
        offset = monthCommissionPage.loadOffset;
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar action text is registered with this listener.
        if (view.getId() == R.id.appToolbarContent) {
            startActivity(OrderDetailActivity.actionView(activity));
        }
    }
}
