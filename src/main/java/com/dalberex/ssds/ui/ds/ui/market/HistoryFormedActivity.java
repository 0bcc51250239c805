/*
 * Shows the team formation history list with an underlined footer row, and falls back to an empty
 * view when there are no records or the load fails. onCreate builds the views, attaches the footer
 * and sets the back handler. onResume then re-reads the account and reloads the list, so the data
 * refreshes every time the screen comes to the front.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.TeamRecordHistory;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.market.adapter.HistoryFormedAdapter;
import com.dalberex.ssds.ui.ds.view.headview.HeaderRecyclerView;

import java.util.List;

public class HistoryFormedActivity extends MainBaseActivity {
    private Toolbar toolbar;
    private TextView titleView;
    private HeaderRecyclerView historyList;
    private EmptyView emptyView;

    private Account account;
    private HistoryFormedAdapter adapter;

    private HistoryFormedActivity activity;

    public static Intent actionView(Context context) {
        return new Intent(context, HistoryFormedActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_formed);

        // Set first because initViews and addFooter build the adapter, inflater and layout manager
        // from it.
        activity = this;
        initViews();
        // Needs historyList from initViews; the list's layout manager is also set here rather than
        // in initViews.
        addFooter();
        initEvent();
    }


    private void addFooter() {
        // Clears any child views before the footer is added.
        historyList.removeAllViews();
        View footView = LayoutInflater.from(activity).inflate(R.layout.layout_footer_history_formed, null);
        TextView tvNearMost = footView.findViewById(R.id.tv_near_most);
        // setFlags adds the underline flag to the existing paint flags, so the text is drawn
        // underlined and earlier flags are kept.
        tvNearMost.getPaint().setFlags(tvNearMost.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        historyList.setLayoutManager(new LinearLayoutManager(activity));
        // Full width and content height, so the footer spans the list instead of shrinking to its
        // text.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        footView.setLayoutParams(params);
        historyList.addFooterView(footView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume before initData, so a changed login is picked up whenever the
        // screen returns.
        account = AccountCache.getInstance().getAccount();
        initData();
    }

    private void initData() {
        // Loads the records off the main thread behind a progress dialog; every resume starts a
        // new task.
        new ProgressDialogTask<Void, Void, List<TeamRecordHistory>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                // On failure the list and its footer are cleared and hidden, the empty view is
                // shown and the exception is reported in a toast.
                historyList.removeAllViews();
                historyList.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                Toaster.show(activity, ex, "");
            }

            @Override
            public List<TeamRecordHistory> doTask(Void... aVoid) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getTeamRecordList();
            }

            @Override
            public void onSuccess(List<TeamRecordHistory> orderList) {
                super.onSuccess(orderList);
                // One or more records fill the adapter and show the list; zero records hide the
                // list, footer included, behind the empty view.
                if (orderList.size() > 0) {
                    adapter.setData(orderList);
                    historyList.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    historyList.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        historyList = findViewById(R.id.rv_history_formed);
        emptyView = findViewById(R.id.tuxedo_empty_view);

        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        titleView.setText("历史成团");

        // The empty state here has no action button, only an image and tip text.
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.drawable.common_ic_history_formed);
        emptyView.setTipText("暂无成团历史");

        adapter = new HistoryFormedAdapter(activity);
        historyList.setAdapter(adapter);
    }
}
