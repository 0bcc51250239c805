/*
 * Lists the current user's offline-goods comments in a recycler driven by
 * MainDataSetRecyclerActivity. The base class gets its layout from onCreateView and its adapter
 * from createDataSetAdapter. initData then hands DsModel's myOfflineGoodsComment source to the
 * presenter to load. A failed load only shows the empty view.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter.OfflineMineEvaluationAdapter;

public class OfflineMineEvaluationActivity extends MainDataSetRecyclerActivity {

    private Toolbar toolbar;
    private TextView titleView;
    private EmptyView emptyView;

    /**
     * Assigned before super.onCreate, so it is already set if the base class setup calls
     * createDataSetAdapter.
     */
    private OfflineMineEvaluationActivity activity;

    public static Intent actionView(Context context) {
        return new Intent(context, OfflineMineEvaluationActivity.class);
    }

    private void initData() {
        // Needs the presenter that the base onCreate set up, so it is called after super.onCreate.
        presenter().load(DsModel.model().myOfflineGoodsComment());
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
        emptyView = findViewById(R.id.emptyView);
        emptyView.setView(27);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        titleView.setText("我的评价");
    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        // Gets the activity context stored before base setup; a null here would reach the adapter.
        return new OfflineMineEvaluationAdapter(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = this;
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        initEvent();
    }

    @Override
    public View onCreateView() {
        // Inflated with no parent, so the base class decides where the root view is attached.
        return LayoutInflater.from(this).inflate(R.layout.activity_mine_evaluation, null);
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception e) {
        // Every failed load, whatever the action, makes the empty view visible; the exception
        // itself is never shown.
        emptyView.setVisibility(View.VISIBLE);
    }
}
