/*
 * Shows the members of one offline team in a vertical list. A caller builds the launch intent with
 * actionView, which stores the team id as an extra. onCreate reads the id back, binds the views
 * and wires the back button. Every onResume then refetches the member list on a background task.
 * The result toggles between the list and an empty view: a non-empty result fills the adapter,
 * while an empty result or any exception hides the list and shows the empty view.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.RecyclerViewDivider;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.TeamMembersHistory;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter.OfflineTuxedoMembersAdapter;

import java.util.List;

public class OfflineTuxedoMembersActivity extends MainBaseActivity {

    /**
     * Re-read from the account cache on every resume, so it reflects a login or logout made on
     * another screen.
     */
    private Account account;
    /**
     * Read from the launch intent; it defaults to 0 when the extra is absent, and that 0 is passed
     * to the fetch unchanged.
     */
    private long teamId;
    /**
     * Alias of this, used by the anonymous task for its toast and by view setup; it is assigned in
     * onCreate.
     */
    private OfflineTuxedoMembersActivity activity;

    private static final String EXTRA_TEAM_ID = "TEAM_ID";

    private Toolbar toolbar;
    private TextView titleView;
    private RecyclerView recyclerView;
    private OfflineTuxedoMembersAdapter adapter;
    private EmptyView emptyView;

    /**
     * Sets the only extra this activity reads; starting it without that extra leaves teamId at 0.
     */
    public static Intent actionView(Context context, long teamId) {
        final Intent intent = new Intent(context, OfflineTuxedoMembersActivity.class);
        intent.putExtra(EXTRA_TEAM_ID, teamId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuxedo_members);

        teamId = getIntent().getLongExtra(EXTRA_TEAM_ID, 0);
        // Must come before initViews, which passes activity to the layout manager, divider and
        // adapter; reversing the order would hand them null.
        activity = this;

        initViews();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        account = AccountCache.getInstance().getAccount();
        // Loading here rather than in onCreate fetches the list again each time the screen returns
        // to the foreground.
        initData();
    }

    private void initData() {
        new ProgressDialogTask<Void, Void, List<TeamMembersHistory>>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "");

                // After the toast reports the error, a failed load is shown the same way as an
                // empty result.
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public List<TeamMembersHistory> doTask(Void... args) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getOfflineTeamMembersList(teamId);
            }

            @Override
            public void onSuccess(List<TeamMembersHistory> members) {
                super.onSuccess(members);

                // For example, three members fill the adapter and show the list; zero members
                // leave the adapter untouched and show the empty view instead.
                if(members.size() > 0){
                    adapter.setData(members);

                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }else {
                    recyclerView.setVisibility(View.GONE);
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
        recyclerView = findViewById(R.id.rv_tuxedo_members);
        emptyView = findViewById(R.id.tuxedo_empty_view);

        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        titleView.setText("参团成员");
        // The empty view is display-only here, with its button hidden, so the empty state offers
        // no action.
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.drawable.common_ic_history_formed);
        emptyView.setTipText(getResources().getString(R.string.data_empty));

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);

        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL, 2, getResources().getColor(com.tencent.qcloud.xiaozhibo.R.color.divider));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(recyclerViewDivider);
        adapter = new OfflineTuxedoMembersAdapter(activity);
        recyclerView.setAdapter(adapter);
    }
}
