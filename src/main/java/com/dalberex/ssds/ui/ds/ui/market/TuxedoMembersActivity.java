/*
 * Lists the members of the team whose id comes in the launch intent. onCreate reads teamId and
 * sets up the toolbar, the divided list and the empty view. onResume then refreshes account and
 * calls initData, which fetches the TeamMembersHistory list in a ProgressDialogTask. The result
 * shows either the list or the empty view, so the data is reloaded every time the screen comes
 * back to the foreground.
 */
package com.dalberex.ssds.ui.ds.ui.market;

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
import com.dalberex.ssds.ui.ds.ui.market.adapter.TuxedoMembersAdapter;

import java.util.List;

/**
 * 参团成员
 */
public class TuxedoMembersActivity extends MainBaseActivity {

    /**
     * Self reference used as the Context inside anonymous listeners and the task. It is assigned
     * in onCreate before initViews uses it.
     */
    private TuxedoMembersActivity activity;

    private static final String TEAM_ID_KEY = "TEAM_ID";

    private Account account;

    private TextView titleView;

    private Toolbar toolbar;

    private EmptyView emptyView;

    private RecyclerView recyclerView;

    private TuxedoMembersAdapter adapter;

    /**
     * Defaults to 0 when the extra is missing and is passed to the server unchecked.
     */
    private long teamId;

    /**
     * Builds the launch intent that carries the team id.
     */
    public static Intent actionView(Context context, long teamId) {
        Intent intent = new Intent(context, TuxedoMembersActivity.class);
        intent.putExtra(TEAM_ID_KEY, teamId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuxedo_members);
        teamId = getIntent().getLongExtra(TEAM_ID_KEY, 0);
        activity = this;
        initViews();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        account = AccountCache.getInstance().getAccount();
        // Runs on every resume, so each return to this screen starts a new request with its own
        // loading dialog.
        initData();
    }

    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        recyclerView = findViewById(R.id.rv_tuxedo_members);
        emptyView = findViewById(R.id.tuxedo_empty_view);

        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        titleView.setText("参团成员");
        // The empty view shows only an image and a tip text, with its button hidden.
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.drawable.common_ic_history_formed);
        emptyView.setTipText(getResources().getString(R.string.data_empty));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Adds a vertical divider whose color comes from the xiaozhibo module's resources.
        recyclerView.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL,2,
                getResources().getColor(com.tencent.qcloud.xiaozhibo.R.color.divider)));
        adapter = new TuxedoMembersAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        new ProgressDialogTask<Void, Void, List<TeamMembersHistory>>(getSupportFragmentManager(), null) {
            @Override
            public List<TeamMembersHistory> doTask(Void... nothing) throws Exception {
                // Shows the loading dialog while the request runs.
                showIndeterminate(R.string.common__loading);
                return DsModel.model().getTeamMembersList(teamId);
            }

            @Override
            public void onSuccess(List<TeamMembersHistory> histories) {
                super.onSuccess(histories);
                // An empty list hides the list and shows the empty view, but the adapter is not
                // given the empty list, so it keeps any data from an earlier load.
                if (histories.size() > 0) {
                    adapter.setData(histories);
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                // Shows a toast for the error and then the same empty state as an empty result.
                Toaster.show(activity, ex, "");
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }.executeOnDefaultThreadPool();
    }

}
