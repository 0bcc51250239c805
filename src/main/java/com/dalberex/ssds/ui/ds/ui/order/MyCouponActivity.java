/*
 * Lists the user's coupons using the data-set recycler base class. A header holds a redeem-code
 * field, and a footer links to the expired coupons. After every load, the custom UiController
 * records whether any coupons came back; if none did, showEmptyView swaps the list area for an
 * inflated empty layout with its own redeem field and expired link. Redeeming a code calls
 * exchange in the background and reloads the list when it succeeds. Each resume after the first
 * also reloads, so returning from another screen refreshes the list.
 */
package com.dalberex.ssds.ui.ds.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerActivity;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.ui.dataset.DataSetRecyclerUiController;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity;
import com.dalberex.ssds.ui.ds.ui.adapter.MyCouponAdapter;
import com.dalberex.ssds.ui.ds.view.headview.HeaderRecyclerView;

/**
 * @类描述 我的优惠券列表
 *
 */
public class MyCouponActivity extends MainDataSetRecyclerActivity {

    /**
     * Carries the redeem header from initHeadView and the expired-coupons footer from initData
     * around the adapter's rows.
     */
    private HeaderRecyclerView recyclerView;
    private MyCouponAdapter adapter;
    /**
     * Toggled opposite to contentLayout: initData and a successful redeem show the content, and
     * showEmptyView shows this container instead.
     */
    private LinearLayout emptyContainer;//空优惠券布局
    private EmptyView emptyView;
    private RelativeLayout contentLayout;//内容布局
    private Account account;
    /**
     * Stays 0 when AccountCache has no account, and it is passed as-is to getCouponList.
     */
    private long userId;//用户id
    /**
     * Assigned before super.onCreate, so that createDataSetAdapter and the other callbacks have a
     * non-null context if the base class calls them during its own onCreate.
     */
    private MyCouponActivity activityContext;
    /**
     * Starts true, so a showError that arrives before any load result changes nothing on screen.
     */
    private boolean hasData = true;
    private Toolbar toolbar;
    private TextView titleText;
    /**
     * Lets onResume skip the first resume, whose load initData has already started.
     */
    private boolean resumedOnce = false;

    public static Intent actionView(Context context) {
        return new Intent(context, MyCouponActivity.class);
    }

    @Override
    @NonNull
    public DataSetRecyclerUiController createUiController(View decorView) {
        // Installs MyCouponUiController so that every load result updates hasData and the empty
        // state.
        return new MyCouponUiController(this, decorView);
    }

    private static class MyCouponUiController extends AbsDataSetRecyclerActivity.UiController {

        private final MyCouponActivity activity;

        public MyCouponUiController(MyCouponActivity activity, View decorView) {
            // UiController is an inner class of AbsDataSetRecyclerActivity, so its constructor
            // needs an enclosing instance, which is supplied through the qualified super call.
            activity.super(decorView);
            this.activity = activity;
        }

        @Override
        public void showLoadResult(DataSetLoadAction loadAction, @NonNull DataSet result) {
            super.showLoadResult(loadAction, result);
            // True only when loadedResources is non-null and has at least one entry; a null or
            // empty list both count as no data.
            activity.hasData = result.loadedResources() != null && !result.loadedResources().isEmpty();
            activity.showEmptyView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activityContext = this;
        super.onCreate(savedInstanceState);
        account = AccountCache.getInstance().getAccount();
        if (account != null) {
            userId = account.userId;
        }
        // initView must come before initData and initHeadView, which use recyclerView,
        // contentLayout and emptyContainer.
        initView();
        initData();
        initHeadView();
        initEvent();
    }

    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        titleText = findViewById(R.id.appToolbarTitle);
        recyclerView = findViewById(R.id.recycler);
        emptyContainer = findViewById(R.id.llEmpty);
        contentLayout = findViewById(R.id.rl_layout);
        emptyView = findViewById(R.id.emptyView);
        // The base EmptyView is hidden; the empty state is drawn by the layout that showEmptyView
        // inflates.
        emptyView.setVisibility(View.GONE);
        emptyView.setIvImageRes(R.mipmap.common_icon_coupon_empty);

        titleText.setText(getResources().getString(R.string.discount_coupon));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
    }

    @Override
    @NonNull
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        // initData calls setData on this adapter, so this method must already have run by then.
        adapter = new MyCouponAdapter(activityContext);
        return adapter;
    }

    private void showEmptyView() {
        // With no data, swaps the list area for a freshly inflated empty layout; otherwise shows
        // the list area and hides emptyContainer.
        if (!hasData) {
            contentLayout.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(activityContext);
            View inflate = inflater.inflate(R.layout.coupon_view_empty, null, false);
            final EditText editText = inflate.findViewById(R.id.et_exchange);
            final ImageView clearView = inflate.findViewById(R.id.ivEditTextClear);
            final TextView exchangeView = inflate.findViewById(R.id.tv_exchange);
            RelativeLayout parentLayout = inflate.findViewById(R.id.llParent);
            ImageView picView = inflate.findViewById(R.id.ivPic);
            TextView unavailableText = inflate.findViewById(R.id.tv_more_unavailable_coupon);
            TextView expiredText = inflate.findViewById(R.id.tv_expired_coupons);
            LinearLayout expiredLayout = inflate.findViewById(R.id.ll_expired_coupons);
            picView.setImageResource(R.mipmap.common_icon_coupon_empty);
            // The view was inflated with a null parent, so it has no layout params until they are
            // set here.
            parentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            expiredLayout.setVisibility(View.VISIBLE);
            unavailableText.setText("没有更多可用劵");

            expiredText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(ExpiredCouponActivity.actionView(activityContext));
                }
            });

            bindClearButton(editText, clearView);

            exchangeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exchangeCoupon(editText);
                }
            });
            emptyContainer.removeAllViews();
            emptyContainer.addView(inflate);

        } else {
            contentLayout.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }
    }

    private void bindClearButton(final EditText editText, final ImageView clearView) {
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed first, so whitespace alone keeps the clear icon hidden.
                String text = s.toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    clearView.setVisibility(View.VISIBLE);
                } else {
                    clearView.setVisibility(View.GONE);
                }
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher above, which hides the icon again.
                editText.getText().clear();
            }
        });
    }

    private void exchangeCoupon(EditText editText) {
        // The code is sent untrimmed, and the empty check looks at the raw text, so a code of only
        // spaces is still submitted.
        final String code = editText.getText().toString();
        if (TextUtils.isEmpty(editText.getText().toString())) {
            Toaster.show(activityContext, "请输入兑换码");
            return;
        }

        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), null) {

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activityContext, e, "");
            }

            @Override
            public Boolean doTask(Void... voids) throws Exception {
                return DsModel.model().exchange(code);
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                // A null or false result shows nothing; only true gives feedback and a refresh.
                if (result == null) {
                    return;
                }
                if (result) {
                    Toaster.show(activityContext, "兑换成功");

                    //刷新页面
                    presenter().reload();

                    contentLayout.setVisibility(View.VISIBLE);

                    emptyContainer.setVisibility(View.GONE);

                }
            }
        }.executeOnDefaultThreadPool();
    }

    private void initData() {

        // Inflated without a parent, hence the explicit MATCH_PARENT/WRAP_CONTENT params before it
        // is added as the footer.
        View inflate = LayoutInflater.from(activityContext).inflate(R.layout.layout_coupon_footer_item, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.addFooterView(inflate);
        TextView unavailableText = inflate.findViewById(R.id.tv_more_unavailable_coupon);
        TextView expiredText = inflate.findViewById(R.id.tv_expired_coupons);
        LinearLayout expiredLayout = inflate.findViewById(R.id.ll_expired_coupons);
        contentLayout.setVisibility(View.VISIBLE);

        emptyContainer.setVisibility(View.GONE);

        // Starts the first load; the resulting showLoadResult call then decides between list and
        // empty state.
        presenter().load(DsModel.model().getCouponList(0, userId));
        adapter.setData(0);
        expiredLayout.setVisibility(View.VISIBLE);
        unavailableText.setText("没有更多可用劵");
        expiredText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ExpiredCouponActivity.actionView(activityContext));
            }
        });
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initHeadView() {
        View inflate = LayoutInflater.from(activityContext).inflate(R.layout.layout_coupon_head_item, null);
        recyclerView.addHeaderView(inflate);
        final EditText editText = inflate.findViewById(R.id.et_exchange);
        final ImageView clearView = inflate.findViewById(R.id.ivEditTextClear);
        final TextView exchangeView = inflate.findViewById(R.id.tv_exchange);
        bindClearButton(editText, clearView);

        exchangeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeCoupon(editText);
            }
        });
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(this).inflate(R.layout.ds_activity_my_coupon, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onCreate, which has already loaded, so only later resumes call
        // reload and refresh the adapter.
        if (!resumedOnce) {
            resumedOnce = true;
        } else {
            presenter().reload();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(DataSetLoadAction loadAction, @Nullable Exception e) {
        // Errors reuse the empty state, which appears only if the last successful load set hasData
        // to false.
        showEmptyView();
    }

}
