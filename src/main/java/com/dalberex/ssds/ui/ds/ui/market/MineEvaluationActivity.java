/*
 * Lists the current user's own product reviews in a recycler screen built on
 * MainDataSetRecyclerActivity. The subclass supplies the layout through onCreateView and a
 * MineEvaluationAdapter through createDataSetAdapter. In onCreate it sets up the toolbar and an
 * empty view, then starts loading by passing DsModel's myGoodsComment source to the presenter. Any
 * load error only reveals the empty view.
 */
package com.dalberex.ssds.ui.ds.ui.market;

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
import com.dalberex.ssds.ui.ds.ui.market.adapter.MineEvaluationAdapter;

/**
 * @Description 我的评价
 */

public class MineEvaluationActivity extends MainDataSetRecyclerActivity {

    private MineEvaluationActivity activity;

    private Toolbar toolbar;
    private TextView titleView;
    private EmptyView emptyView;


    public static Intent actionView(Context context) {

        return new Intent(context, MineEvaluationActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so createDataSetAdapter never passes a null context if
        // the base class creates the adapter during its own setup.
        activity = this;
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        initEvent();
    }


    @Override public View onCreateView() {
        // Inflated without a parent; the base class decides where the view goes.
        return LayoutInflater.from(this).inflate(R.layout.activity_mine_evaluation, null);
    }


    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception ex) {
        // Shown for every failed load whatever the action; the exception is not inspected.
        emptyView.setVisibility(View.VISIBLE);
    }


    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        emptyView = findViewById(R.id.emptyView);
        // The empty view has no button, only the empty-market image and the "暂无评价" tip.
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.drawable.common_ic_market_empty);
        emptyView.setTipText("暂无评价");

        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        titleView.setText("我的评价");

    }

    private void initData() {
        // Runs after initViews, so the empty view is ready for showError if loading fails.
        presenter().load(DsModel.model().myGoodsComment());
    }

    @NonNull
    @Override public DataSetRecyclerAdapter createDataSetAdapter(@NonNull final RecyclerView view) {
        return new MineEvaluationAdapter(activity);
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                MineEvaluationActivity.this.finish();
            }
        });
    }
}
