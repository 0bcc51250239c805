/*
 * Shows the list of offline team records, or an empty view when there are none. onCreate finds the
 * views and sets the adapter and footer once. onResume re-reads the account and refetches the list
 * in a background task each time the screen becomes visible. The result then decides whether the
 * list or the empty view is shown.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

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
import com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter.OfflineHistoryFormedAdapter;
import com.dalberex.ssds.ui.ds.view.headview.HeaderRecyclerView;

import java.util.List;

public class OfflineHistoryFormedActivity extends MainBaseActivity {
    private Toolbar toolbar;
    private TextView titleView;
    private HeaderRecyclerView historyList;
    private OfflineHistoryFormedAdapter adapter;
    private EmptyView emptyView;
    /**
     * Holds this activity so the adapter, inflater and anonymous task can use it as their context.
     * It must be set before initViews runs.
     */
    private OfflineHistoryFormedActivity selfActivity;
    private Account account;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_formed);
        selfActivity = this;
        // initViews must come first, because addFooter uses historyList, which initViews assigns.
        initViews();
        addFooter();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume, so returning from another screen shows a fresh list.
        account = AccountCache.getInstance().getAccount();
        initData();
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public static Intent actionView(Context context){
        return new Intent(context,OfflineHistoryFormedActivity.class);
    }

    private void initData() {
        new ProgressDialogTask<Void, Void, List<TeamRecordHistory>>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // On failure the list is cleared and hidden and the empty view is shown. The toast
                // gets an empty fallback string.
                historyList.removeAllViews();
                historyList.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                Toaster.show(selfActivity,e,"");
            }

            @Override
            public List<TeamRecordHistory> doTask(Void... voids) throws Exception {
                // The loading message is set from inside doTask, after the dialog has been
                // created.
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getOfflineTeamRecordList();
            }

            @Override
            public void onSuccess(List<TeamRecordHistory> res) {
                super.onSuccess(res);
                // A non-empty result goes to the adapter and shows the list. An empty result shows
                // the empty view instead.
                if (res.size() > 0) {
                    adapter.setData(res);
                    historyList.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    historyList.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        historyList = findViewById(R.id.rv_history_formed);
        emptyView = findViewById(R.id.tuxedo_empty_view);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        titleView.setText("历史成团");
        // The empty view's button is hidden, and its image and tip text are set once here.
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.drawable.common_ic_history_formed);
        emptyView.setTipText("暂无成团历史");
        adapter = new OfflineHistoryFormedAdapter(selfActivity);
        historyList.setAdapter(adapter);
    }

    private void addFooter() {
        // Clears child views first so the footer is added to an empty list.
        historyList.removeAllViews();
        View foot = LayoutInflater.from(selfActivity).inflate(R.layout.layout_footer_history_formed, null);
        TextView title = foot.findViewById(R.id.tv_near_most);
        // Sets the underline flag on the footer label's paint.
        title.getPaint().setFlags(title.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        historyList.setLayoutManager(new LinearLayoutManager(selfActivity));
        // Layout params are set by hand because the footer was inflated without a parent.
        // MATCH_PARENT makes it span the list's width.
        foot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        historyList.addFooterView(foot);
    }
}
