/*
 * Screen listing orders that are still pending settlement. onCreate inflates the layout, then
 * initViews wires the toolbar, empty view and a RecyclerView backed by
 * SettlementOrderDetailAdapter. initData fetches the list in a background task, and initEvent
 * makes the back arrow finish the screen. initViews must run before initData, because the task
 * callbacks use the views and adapter it assigns. The fetch result decides whether the empty view
 * or the list is visible.
 */
package com.dalberex.ssds.ui.ds.ui.partner.order;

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
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.NotFinished;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

import java.util.List;

public class OrderDetailActivity extends MainBaseActivity {

    private SettlementOrderDetailAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private Toolbar toolbar;
    private EmptyView emptyView;
    /**
     * Holds this, so the anonymous listener and the task callbacks can pass the activity as a
     * Context.
     */
    private OrderDetailActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        activity = this;
        initViews();
        initData();
        initEvent();
    }


    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        TextView titleTextView = findViewById(R.id.appToolbarTitle);
        mRecyclerView = findViewById(R.id.rv_order_detail);
        emptyView = findViewById(R.id.no_empty_view);
        mAdapter = new SettlementOrderDetailAdapter(activity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mAdapter);
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.mipmap.common_icon_empty_order);
        emptyView.setTipText(getResources().getString(R.string.data_list_empty));
        titleTextView.setText(getResources().getString(R.string.pending_settlement));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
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
        // ProgressDialogTask runs doTask through executeOnDefaultThreadPool and reports back
        // through onSuccess or onException, both of which change views. The null second argument
        // is passed unchanged to its constructor.
        new ProgressDialogTask<Void, Void, List<NotFinished>>(getSupportFragmentManager(), null) {
            @Override
            public List<NotFinished> doTask(Void... voids) throws Exception {
                return DsModel.model().notFinished();
            }

            @Override
            public void onSuccess(List<NotFinished> notFinishedList) {
                super.onSuccess(notFinishedList);
                // Null and empty both count as no data. A list of size 0 shows the empty view and
                // hides the list, while size 3 does the reverse. setData ignores null, so the
                // adapter keeps any older rows, but they stay hidden.
                emptyView.setVisibility(notFinishedList == null || notFinishedList.size() <= 0 ? View.VISIBLE : View.GONE);
                mRecyclerView.setVisibility(notFinishedList == null || notFinishedList.size() <= 0 ? View.GONE : View.VISIBLE);
                mAdapter.setData(notFinishedList);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Any exception from notFinished ends up here. The error is toasted and the empty
                // view replaces the list.
                Toaster.show(activity, e);
                emptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Builds the launch Intent with no extras, since the screen fetches its data from the model
     * rather than from the caller.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, OrderDetailActivity.class);
    }

}
