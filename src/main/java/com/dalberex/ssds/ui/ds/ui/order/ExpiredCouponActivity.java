/*
 * Lists the account's coupons through the data-set recycler framework of
 * MainDataSetRecyclerActivity, and switches to an empty layout when a load finds nothing. The base
 * class obtains the adapter from createDataSetAdapter and the controller from createUiController.
 * ExpiredCouponUiController reports after each load whether items arrived, through setHasData, and
 * then calls updateEmptyState. showError uses the same path. onCreate reads the cached account's
 * userId, then runs initView, initData (which adds the footer and starts the load through
 * presenter()) and initEvent, in that order.
 */
package com.dalberex.ssds.ui.ds.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.ui.dataset.DataSetRecyclerUiController;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity;
import com.dalberex.ssds.ui.ds.ui.adapter.MyCouponAdapter;
import com.dalberex.ssds.ui.ds.view.headview.HeaderRecyclerView;

public class ExpiredCouponActivity extends MainDataSetRecyclerActivity {

    private EmptyView emptyView;
    private LinearLayout emptyLayout;
    private RelativeLayout contentLayout;
    /**
     * Starts true, so showEmptyState keeps the list shown until the controller reports an empty
     * result. A load error alone shows the empty layout only if an earlier result already set this
     * to false.
     */
    private boolean hasData = true;
    private Account account;
    /**
     * Stays 0 when no account is cached, and 0 is then the id passed to getCouponList.
     */
    private long accountId;
    private HeaderRecyclerView recyclerView;
    private TextView titleView;
    private Toolbar toolbar;
    private ExpiredCouponActivity self;
    private View emptyStateView;

    private MyCouponAdapter adapter;

    public static Intent actionView(Context context) {
        return new Intent(context, ExpiredCouponActivity.class);
    }

    @Override
    @NonNull
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {

        // Uses self as the context, which is why onCreate assigns self before calling
        // super.onCreate.
        adapter = new MyCouponAdapter(self);
        return adapter;
    }


    @Override
    @NonNull
    public DataSetRecyclerUiController createUiController(View root) {
        // Gives the framework a controller that feeds load results back into hasData and the empty
        // state.
        return new ExpiredCouponUiController(this, root);
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception e) {
        showEmptyState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is already available if the base class builds the
        // adapter or controller during its own onCreate.
        self = this;
        super.onCreate(savedInstanceState);
        account = AccountCache.getInstance().getAccount();
        if (account != null) {
            accountId = account.userId;
        }
        initView();
        initData();
        initEvent();
    }

    @Override
    public View onCreateView() {
        // Inflated without a parent, so the layout root gets no parent-derived layout params here.
        return LayoutInflater.from(this).inflate(R.layout.activity_expired_coupon, null);
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        // findViewById only works here because super.onCreate has already installed the view from
        // onCreateView.
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        recyclerView = findViewById(R.id.recycler);
        emptyLayout = findViewById(R.id.llEmpty);
        contentLayout = findViewById(R.id.rl_layout);
        emptyView = findViewById(R.id.emptyView);
        emptyView.setVisibility(View.GONE);
        emptyView.setIvImageRes(R.mipmap.common_icon_coupon_empty);
        titleView.setText(getResources().getString(R.string.discount_coupon));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
    }

    private void initData() {
        View footerView = LayoutInflater.from(self).inflate(R.layout.layout_coupon_footer_item, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The footer gets explicit full-width, wrap-height params because it was inflated without
        // a parent and would otherwise have none.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.addFooterView(footerView);
        TextView moreTextView = footerView.findViewById(R.id.tv_more_unavailable_coupon);
        LinearLayout moreLayout = footerView.findViewById(R.id.ll_expired_coupons);
        contentLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        // The load starts only after the footer is attached and the content layout is visible.
        // Results arrive through the UI controller.
        presenter().load(DsModel.model().getCouponList(1, accountId));
        adapter.setData(2);
        // The footer's link row is hidden, and a fixed end-of-list message is shown instead.
        moreLayout.setVisibility(View.GONE);
        moreTextView.setText("没有更多劵了");

    }

    private void showEmptyState() {
        // When the last reported result was empty, it hides the list, shows emptyLayout and fills
        // it with a freshly inflated coupon_view_empty; otherwise it shows the list again.
        if (!hasData) {
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            View view = LayoutInflater.from(self).inflate(R.layout.coupon_view_empty, null, false);
            LinearLayout view_exchange = view.findViewById(R.id.layout_exchange);
            RelativeLayout linearLayout = view.findViewById(R.id.llParent);
            ImageView imageView = view.findViewById(R.id.ivPic);
            TextView tv_more_unavailable_coupon = view.findViewById(R.id.tv_more_unavailable_coupon);
            LinearLayout ll_expired_coupons = view.findViewById(R.id.ll_expired_coupons);
            imageView.setImageResource(R.mipmap.common_icon_coupon_empty);
            // llParent is made to fill emptyLayout in both directions before the view is added.
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT));
            // The expired-coupons link and the exchange area of the empty view are hidden, leaving
            // the picture and the fixed message.
            ll_expired_coupons.setVisibility(View.GONE);
            tv_more_unavailable_coupon.setText("没有更多劵了");
            view_exchange.setVisibility(View.GONE);
            if (emptyStateView != null) {
                emptyLayout.removeView(emptyStateView);
            }
            emptyStateView = view;
            emptyLayout.addView(view);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private so the controller in the same package can report load results.
     */
    void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    /**
     * Static entry point the controller calls to reach the private showEmptyState.
     */
    public static void updateEmptyState(ExpiredCouponActivity self) {
        self.showEmptyState();
    }


}
