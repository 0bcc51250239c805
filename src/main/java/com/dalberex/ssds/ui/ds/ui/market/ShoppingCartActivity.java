/*
 * Shows the signed-in account's shopping cart as a checkable list, keeps a running total of the
 * checked items, and lets the user delete items or go on to checkout. Loading, deleting and stock
 * checking run as background ProgressDialogTask jobs, and their success callbacks update the
 * shared shopCartList, totalPrice and check-all state. The item status field drives most rules:
 * status 0 rows are counted in totals and checkout, status 1 rows are the ones cleared in bulk,
 * and a status 2 row is an empty divider that loadData inserts. A normal screen and a management
 * mode share one list and footer but apply different selection rules. A payment broadcast, a new
 * intent or a pull-down refresh all reset the check-all box and reload the cart.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.common.util.StringUtil;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.ShopCart;
import com.dalberex.ssds.ui.ds.data.model.mall.ShoppingCarts;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.ui.market.adapter.ShoppingCartAdapter;
import com.dalberex.ssds.ui.ds.util.DialogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Most handlers read and write the same fields, so every path that changes isChecked or number
 * must also update totalPrice and the check-all box before it calls setValue, or the footer will
 * drift from the list.
 */
public class ShoppingCartActivity extends MainBaseActivity {

    private RecyclerView mRv;
    private EmptyView mEmptyView;
    private XRefreshView mRefreshView;
    private CheckBox mCheckedAll;
    private TextView tvDelete;
    private Button tvSettlement;
    private TextView tvCombined;
    private TextView mTvTotal;

    private Toolbar mToolbar;
    private TextView mToolBarTitle;
    private TextView mToolBarAction;

    /**
     * Holds the valid rows first, then an optional status 2 divider, then the invalid rows.
     * loadData replaces this list with a new instance, so any reference taken before a reload
     * points at the old data.
     */
    private List<ShoppingCarts> shopCartList;
    private static final String KEY_GOODS_ID = "GOODS_ID";

    private long mGoodsId;
    private ShoppingCartActivity mActivity;
    private Account mAccount;
    private ShoppingCartAdapter mAdapter;

    /**
     * When true, the footer hides the total and settle button and shows delete instead, and
     * selection also covers rows that are not status 0.
     */
    private boolean isManagement = false;

    /**
     * Running sum of payPrice × number over checked status 0 rows. It is kept as a double and
     * rounded only in setValue, so each handler must add or subtract exactly once per change.
     */
    private double totalPrice = 0.00;

    private PaymentResultReceiver receiver;

    /**
     * Mirrors the check-all CheckBox. The click handler reads this flag instead of the box's own
     * state, so each place that calls setChecked also sets this field to match.
     */
    private boolean isAllChecked = false;
    /**
     * Index of the row removed by a slide-left delete, or -1 when no such removal is pending.
     */
    private int selectedPosition = -1;

    /**
     * 支付订单广播接收器，收到刷新标记时重新加载购物车
     */
    public class PaymentResultReceiver extends BroadcastReceiver {
        private PaymentResultReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no action are dropped before the string compare, which would
            // otherwise fail on null.
            String action = intent.getAction();
            if (action == null) return;
            if (action.equals("PAYMENT_ORDER_ACTION")) {
                boolean flag = intent.getBooleanExtra("PAYMENT_ORDER_REFRESH", false);
                if (flag) {
                    // Reloading creates new row objects, so the check-all box and its flag are
                    // cleared to match the unchecked rows that arrive.
                    mCheckedAll.setChecked(false);
                    isAllChecked = false;
                    loadData();
                }
            }
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above a running instance of this screen; when the
     * existing instance gets the intent, onNewIntent reloads the cart.
     */
    public static Intent actionView(Context context, long goodsId) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_GOODS_ID, goodsId);
        return intent;
    }

    /**
     * 该方法用于 提交订单
     */
    private void checkout() {
        // Becomes false as soon as one checked status 0 row has enough set to false. The loop then
        // stops, so rows after it are never copied.
        boolean flag = true;
        List<GoodOrderConfirms> goodOrderConfirms = new ArrayList<GoodOrderConfirms>();
        for (ShoppingCarts bean : shopCartList) {
            // Only checked rows with status 0 are turned into order entries; dividers and invalid
            // rows are skipped even when checked.
            if (bean.isChecked && bean.status == 0) {
                if (bean.enough) {
                    GoodOrderConfirms goodOrderConfirm = new GoodOrderConfirms();
                    goodOrderConfirm.id = bean.id;
                    goodOrderConfirm.goodsImgUrl = bean.goodsImgUrl;
                    goodOrderConfirm.goodsName = bean.goodsName;
                    goodOrderConfirm.goodsSpecText = bean.goodsSpecText;
                    goodOrderConfirm.payPrice = bean.payPrice;
                    goodOrderConfirm.skuId = bean.skuId;
                    goodOrderConfirm.num = bean.number;
                    goodOrderConfirm.storeName = bean.storeName;
                    goodOrderConfirm.freightType = bean.freightType;
                    goodOrderConfirms.add(goodOrderConfirm);
                } else {
                    flag = false;
                    break;
                }

            }
        }

        // The stock failure is handled before the empty-cart and nothing-selected checks, so a
        // shortage always leads to a reset and a fresh load of server quantities.
        if (!flag) {
            showToast("库存不足，请调整商品数量");
            mCheckedAll.setChecked(false);
            isAllChecked = false;
            loadData();
            return;
        }
        // An empty cart gives the add-items toast. A cart with rows but nothing eligible checked
        // falls through to the next check and gives the select-items toast.
        if (shopCartList.size() <= 0) {
            showToast("请添加商品到购物车！");
            return;
        }
        if (goodOrderConfirms.size() <= 0) {
            showToast("请勾选宝贝");
            return;
        }
        // Holds the collected entries for the anonymous task, which reads them on the worker in
        // doTask and again on success when it builds the payment intent.
        final List<GoodOrderConfirms> confirms = goodOrderConfirms;
        new ProgressDialogTask<Void, Void, Boolean>(
                this.getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(mActivity, e, "");
                mCheckedAll.setChecked(false);
                isAllChecked = false;
                loadData();
            }

            @Override
            public Boolean doTask(Void... params) throws Exception {
                // The server decides whether the whole batch is in stock; only a true result opens
                // the payment screen, and a false or null result leaves the cart as it is.
                return DsModel.model().verifyStock(confirms);
            }


            @Override
            public void onSuccess(Boolean flag) {
                super.onSuccess(flag);
                if (flag == null) {
                    return;
                }
                if (flag) {
                    Intent intent = PaymentOrderActivity.actionView(mActivity, confirms,
                            0);
                    // The two order-source extras are copied from the intent that opened this
                    // screen, so whatever the caller put there reaches the payment screen
                    // unchanged, including null.
                    intent.putExtra("PRODUCT_ORDER_SOURCE", ShoppingCartActivity.this.getIntent().getStringExtra("PRODUCT_ORDER_SOURCE"));
                    intent.putExtra("PRODUCT_ORDER_ID_SOURCE", ShoppingCartActivity.this.getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE"));
                    ShoppingCartActivity.this.startActivity(intent);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 显示空View
     */
    private void emptyView() {
        mRefreshView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 该方法用于从列表中移除侧滑删除的商品
     */
    private void removeSelectedItem() {
        // -1 means slideLeftRemove has not set a position, or a reload replaces the list, so
        // there is nothing to remove locally.
        if (selectedPosition == -1) return;

        // Only the iteration where i equals selectedPosition can subtract. The row's price ×
        // number is taken off the total only when that row is status 0 and checked, for example
        // 12.5 × 2 removes 25.0.
        for (int i = 0; i < shopCartList.size(); i++) {
            if (shopCartList.get(selectedPosition).status == 0 && i == selectedPosition && shopCartList.get(selectedPosition).isChecked) {
                totalPrice -= (shopCartList.get(selectedPosition).payPrice * shopCartList.get(selectedPosition).number);
            }
        }
        // The row is removed after its price is subtracted, because the subtraction reads the row
        // at that same index.
        shopCartList.remove(selectedPosition);
        mAdapter.notifyDataSetChanged();
        // The scan stops at the first status 1 row. removerList therefore only tells whether any
        // invalid row is left, and effectList is complete only when no invalid row exists.
        List<ShoppingCarts> removerList = new ArrayList<>();
        List<ShoppingCarts> effectList = new ArrayList<>();
        for (ShoppingCarts bean : shopCartList) {
            if (bean.status == 1) {
                removerList.add(bean);
                break;
            } else if (bean.status == 0) {
                effectList.add(bean);
            }
        }
        // With no invalid rows left, the adapter's remover mode is switched on, and the empty view
        // is shown when no valid rows remain either.
        if (removerList.size() <= 0) {
            mAdapter.setIsRemoverManagement(true);
            if (effectList.size() <= 0) {
                emptyView();
            }
        }
        if (shopCartList.size() <= 0) {
            emptyView();
        }

        // 列表为空时不算全选
        boolean isCheckAll = false;
        // Only selectable rows count here: status 0 on the normal screen, status 0 and 1 in
        // management mode, so one unchecked selectable row leaves the box unchecked.
        for (ShoppingCarts bean : shopCartList) {
            if (bean.status != 0 && !(isManagement && bean.status == 1)) {
                continue;
            }
            if (!bean.isChecked) {
                isCheckAll = false;
                break;
            }
            isCheckAll = true;
        }
        if (isCheckAll) {
            mCheckedAll.setChecked(true);
            isAllChecked = true;
        } else {
            mCheckedAll.setChecked(false);
            isAllChecked = false;
        }
        setValue();
    }

    /**
     * 该方法用于全选
     */
    private void selectAll() {
        // The total is rebuilt from zero instead of adjusted, so rows that were already checked
        // are not counted twice.
        totalPrice = 0;
        if (shopCartList != null) {
            for (ShoppingCarts bean : shopCartList) {
                // In management mode every row is checked and nothing is added, so the total shown
                // after leaving management mode is recomputed in toggleManageMode.
                if (isManagement) {
                    if (!bean.isChecked) {
                        bean.isChecked = true;
                    }
                } else {
                    // On the normal screen only status 0 rows are checked and summed; for example
                    // rows at 10.0 × 2 and 5.5 × 1 give 25.5.
                    if (bean.status == 0) {
                        bean.isChecked = true;
                        totalPrice += bean.payPrice * bean.number;
                    }
                }
            }

            setValue();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 该方法用于删除选中的商品
     */
    private void deleteSelected() {
        // Builds a comma-separated id list with a trailing comma, for example ids 5 and 8 give
        // "5,8,", and skips the status 2 divider, which has no real item behind it.
        if (shopCartList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (ShoppingCarts bean : shopCartList) {
                if (bean.isChecked) {
                    if (bean.status != 2) {
                        builder.append(bean.id).append(",");
                    }
                }
            }
            // The builder is empty when only the divider or nothing at all is checked, and the
            // user then gets a toast instead of a dialog.
            if (!TextUtils.isEmpty(builder)) {
                showDeleteConfirm(builder);
            } else {
                showToast("请选择要删除的商品！");
            }
        } else {
            showToast("购物车暂无商品，无法删除！");
        }
    }

    /**
     * 该方法用于取消选中
     */
    private void deselectAll() {
        // Every row is unchecked regardless of status, so the total can simply be set to zero
        // instead of being subtracted row by row.
        if (shopCartList != null) {
            for (ShoppingCarts bean : shopCartList) {
                bean.isChecked = false;
            }

            totalPrice = 0;
            setValue();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 该方法用于根据列表内容更新视图显示
     */
    private void updateListVisibility() {
        // The check-all box is enabled only when at least one status 0 row exists, because only
        // those rows can be selected on the normal screen.
        if (shopCartList.size() > 0) {
            boolean hasValidItem = false;
            for (ShoppingCarts item : shopCartList) {
                if (item.status == 0) {
                    hasValidItem = true;
                    break;
                }
            }
            // The box stays disabled for a cart that holds only the divider and invalid rows.
            mCheckedAll.setEnabled(hasValidItem);
            mRefreshView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mCheckedAll.setEnabled(false);
            isAllChecked = false;
            emptyView();
        }
    }

    /**
     * 该方法用于确认后移除购物车里面的选中状态的商品
     */
    private void showDeleteConfirm(StringBuilder builder) {
        // Deletion runs from the clickNegative callback with mode 0, and clickPositive does
        // nothing.
        DialogUtils.showCommonDialog(mActivity, "确定删除选中商品吗？", "", "确定", "取消", new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {

            }

            @Override
            public void clickNegative() {
                // Mode 0 makes the follow-up runnable zero the total and reload the whole cart
                // after the server deletes.
                deleteGoods(builder.toString(), 0, 0);
            }
        });
    }

    /**
     * 该方法用于初始化Event
     */
    private void initEvent() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        mToolBarAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // shopCartList is null only until the first loadData call, so toggling before any
                // load is ignored.
                if (shopCartList == null) return;
                toggleManageMode();
            }
        });
        mCheckedAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch follows isAllChecked instead of the box's checked state, because the
                // two are kept in step in every handler.
                if (!isAllChecked) {
                    isAllChecked = true;
                    selectAll();
                } else {
                    isAllChecked = false;
                    deselectAll();
                }
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });

        tvSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkout();
            }
        });

        // The adapter reports row-level actions here, and each handler keeps totalPrice and the
        // check-all box in step with the list.
        mAdapter.setOnItemShopCartClickListener(new ShoppingCartAdapter.OnItemShopCartClickListener() {
            @Override
            public void shopCartClick(int position) {
                // The total moves by one row's payPrice × number, for example 9.9 × 3 adds or
                // removes 29.7. Only status 0 rows change the total, while other rows can still be
                // checked.
                if (!shopCartList.get(position).isChecked) {
                    shopCartList.get(position).isChecked = true;
                    if (shopCartList.get(position).status == 0) {
                        totalPrice += (shopCartList.get(position).payPrice * shopCartList.get(position).number);
                    }
                } else {
                    shopCartList.get(position).isChecked = false;
                    if (shopCartList.get(position).status == 0) {
                        totalPrice -= (shopCartList.get(position).payPrice * shopCartList.get(position).number);
                    }
                    isAllChecked = false;
                }
                // 没有可选商品时不算全选
                boolean isCheckAll = false;
                // Management mode treats both status 0 and 1 as selectable, while the normal
                // screen uses status 0 only. If no row qualifies, isCheckAll stays false and the
                // box is cleared.
                for (ShoppingCarts bean : shopCartList) {
                    if (isManagement) {
                        if (bean.status == 0 || bean.status == 1) {
                            if (!bean.isChecked) {
                                isCheckAll = false;
                                break;
                            }
                            isCheckAll = true;
                        }
                    } else {
                        if (bean.status == 0) {
                            if (!bean.isChecked) {
                                isCheckAll = false;
                                break;
                            }
                            isCheckAll = true;
                        }
                    }
                }
                if (isCheckAll) {
                    mCheckedAll.setChecked(true);
                    isAllChecked = true;
                } else {
                    mCheckedAll.setChecked(false);
                    isAllChecked = false;
                }
                setValue();
            }

            @Override
            public void shopCartRemover(int position, int action) {
                // The position argument is not used; every status 1 row's id is collected, and the
                // adapter's action value is passed on as the delete mode.
                StringBuilder builder = new StringBuilder();
                for (ShoppingCarts bean : shopCartList) {
                    if (bean.status == 1) {
                        builder.append(bean.id).append(",");
                    }
                }
                deleteGoods(builder.toString(), action, 0);
            }

            @Override
            public void slideLeftRemove(int position, long goodsId, int action) {
                // The index is saved before the request so that DeleteCompleteRunnable can remove
                // the same row after the server confirms.
                selectedPosition = position;
                deleteGoods(String.valueOf(goodsId), 2, action);
            }

            @Override
            public void updateGoodsNumber(int position, ShoppingCarts cartsBean, boolean isMinus) {
                // The total is rebuilt from scratch. For the edited row the price and number from
                // the passed-in cartsBean are used instead of the list entry.
                totalPrice = 0;
                for (int i = 0; i < shopCartList.size(); i++) {
                    if (shopCartList.get(i).status == 0) {
                        if (shopCartList.get(i).isChecked) {
                            if (i == position) {
                                totalPrice += (cartsBean.payPrice * cartsBean.number);
                            } else {
                                totalPrice += (shopCartList.get(i).payPrice * shopCartList.get(i).number);
                            }
                        }
                    }
                }
                setValue();
            }
        });
    }

    /**
     * 该方法用于初始化下拉刷新事件
     */
    private void initRankingEvent() {
        mRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // The reload is delayed 500 ms on a Handler bound to the current thread's looper,
                // and the refresh header is stopped just before loading starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshView.stopRefresh();
                        mCheckedAll.setChecked(false);
                        isAllChecked = false;
                        loadData();
                    }
                }, 500);
            }
        });
    }

    /**
     * 该方法用于初始化View
     */
    private void initViews() {
        mToolbar = findViewById(R.id.appToolbar);
        mToolBarTitle = findViewById(R.id.appToolbarTitle);
        mToolBarAction = findViewById(R.id.appToolbarContent);
        mRv = findViewById(R.id.rvShopCart);
        mCheckedAll = findViewById(R.id.checkedAll);
        tvDelete = findViewById(R.id.tvDelete);
        tvSettlement = findViewById(R.id.tvSettlement);
        mTvTotal = findViewById(R.id.tv_total);
        tvCombined = findViewById(R.id.tvCombined);
        mRefreshView = findViewById(R.id.nsShopCart);
        mEmptyView = findViewById(R.id.emptyView);
        mToolBarTitle.setText(getResources().getString(R.string.tv_shopping_cart));
        mToolBarAction.setText("管理");
        mToolBarAction.setVisibility(View.VISIBLE);
        mToolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        // The adapter is built with mAccount, so onCreate must read the account before calling
        // initViews.
        mAdapter = new ShoppingCartAdapter(mActivity, mAccount, this.getSupportFragmentManager());
        mRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mRv.setAdapter(mAdapter);
        mAdapter.setIsManagement(false);
        // The empty view is configured once here; emptyView and updateListVisibility only switch
        // it and the list between visible and gone.
        mEmptyView.setView(19);
        mEmptyView.setBtnVisibility(View.GONE);
        mEmptyView.setTipText("购物车空空如也");
    }

    /**
     * 该类用于处理 删除商品
     */
    private static class DeleteGoodsTask extends ProgressDialogTask<Void, Void, Boolean> {

        /**
         * The task holds the activity directly and reaches its private fields, so its callbacks
         * and the delayed runnable act on this activity instance.
         */
        private final ShoppingCartActivity activity;
        private final String goodsIds;
        private final int mode;
        private final int action;

        DeleteGoodsTask(ShoppingCartActivity activity, FragmentManager fm,
                        String msg, String goodsIds, int mode, int action) {
            super(fm, msg);
            this.activity = activity;
            this.goodsIds = goodsIds;
            this.mode = mode;
            this.action = action;
        }

        @Override
        public Boolean doTask(Void... params) throws Exception {
            // The loading indicator is requested from doTask, before the blocking delete call.
            showIndeterminate(R.string.common__loading);
            return DsModel.model().delShoppingCart(goodsIds);
        }

        @Override
        public void onSuccess(Boolean flag) {
            super.onSuccess(flag);
            if (flag == null) return;
            if (flag) {
                activity.showToast("删除成功");
                // The UI refresh is posted 300 ms later on the delete view's message queue, not
                // run straight from onSuccess. A null or false result does nothing.
                activity.tvDelete.postDelayed(new DeleteCompleteRunnable(this), 300);
            }
        }

        @Override
        public void onException(Exception e) {
            super.onException(e);
            Toaster.show(activity.mActivity, e, "");
        }
    }

    /**
     * 该类用于删除成功后刷新界面
     */
    private static class DeleteCompleteRunnable implements Runnable {

        /**
         * Gives the runnable the mode and action values, plus the activity, held by the task that
         * ran the delete.
         */
        private final DeleteGoodsTask mTask;

        DeleteCompleteRunnable(DeleteGoodsTask task) {
            mTask = task;
        }

        @Override
        public void run() {
            // mode 0：清零总价并重新加载；1：重新加载；2：侧滑删除，从列表中移除该项
            if (mTask.mode == 0) {
                // The total is cleared before the reload starts; loadData clears it again.
                mTask.activity.totalPrice = 0;
                mTask.activity.loadData();
                mTask.activity.mCheckedAll.setChecked(false);
                mTask.activity.isAllChecked = false;
            } else if (mTask.mode == 1) {
                mTask.activity.loadData();
                mTask.activity.mCheckedAll.setChecked(false);
                mTask.activity.isAllChecked = false;
            } else if (mTask.mode == 2) {
                // For a slide delete, action 2 starts a full reload instead of a local removal;
                // otherwise the saved row is removed locally.
                if (mTask.action == 2) {
                    mTask.activity.loadData();
                    mTask.activity.selectedPosition = -1;
                }
                mTask.activity.removeSelectedItem();
            }
            // Runs after every mode so an emptied cart always ends with a disabled, unchecked
            // check-all box.
            if (mTask.activity.shopCartList.size() <= 0) {
                mTask.activity.mCheckedAll.setChecked(false);
                mTask.activity.mCheckedAll.setEnabled(false);
            }
        }
    }

    /**
     * 该方法用于删除商品
     */
    private void deleteGoods(String goodsIds, int mode, int action) {
        // Without a signed-in account, and for an empty id string, no request is sent and the
        // caller gets no feedback.
        if (mAccount == null) return;
        if (TextUtils.isEmpty(goodsIds)) return;
        DeleteGoodsTask task = new DeleteGoodsTask(this,
                this.getSupportFragmentManager(), null, goodsIds, mode, action);
        task.executeOnDefaultThreadPool();
    }

    /**
     * 该方法用于加载购物车数据
     */
    private void loadData() {
        if (mAccount == null) {
            return;
        }
        // The list, the rows shown and the total are reset at once, before the server responds, so
        // handlers that run in between see an empty cart.
        totalPrice = 0.00;
        shopCartList = new ArrayList<>();
        mAdapter.setData(shopCartList);
        new ProgressDialogTask<Void, Void, List<ShopCart>>(
                this.getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(mActivity, e, "");
            }

            @Override
            public List<ShopCart> doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model().shoppingCartList();
            }

            @Override
            public void onSuccess(List<ShopCart> list) {
                super.onSuccess(list);
                if (list == null) {
                    return;
                }

                // The response must hold at least two entries: index 0 has the valid rows and
                // index 1 the invalid ones. Either may carry a null row list.
                if (list.get(0).shoppingCartVos != null) {
                    shopCartList.addAll(list.get(0).shoppingCartVos);
                }
                // The divider row is added only when invalid rows exist, so a cart with no invalid
                // items has no status 2 entry at all.
                if (list.get(1).shoppingCartVos != null && list.get(1).shoppingCartVos.size() > 0) {
                    // 状态为2的空项作为失效商品的分隔
                    ShoppingCarts cartEntity = new ShoppingCarts();
                    cartEntity.status = 2;
                    shopCartList.add(cartEntity);
                    shopCartList.addAll(list.get(1).shoppingCartVos);
                }
                setValue();
                updateListVisibility();
                // The adapter gets this same list object, so later in-place edits such as
                // removeSelectedItem only need a notify call.
                mAdapter.setData(shopCartList);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 该方法用于设置总价
     */
    private void setValue() {
        // new BigDecimal(double) keeps the double's exact binary value, and HALF_UP to two places
        // removes drift; for example 19.999 becomes 20.0 before formatting.
        BigDecimal b = new BigDecimal(totalPrice);
        double sumAmt = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        SpannableString totalString = RichTextUtil.getInstance()
                .fontRichText("¥" + StringUtil.formatZero(sumAmt),
                        13, 20, 0, 1);

        mTvTotal.setText(totalString);
    }

    private void showToast(String msg) {
        Toaster.show(mActivity, msg);
    }

    private void close() {
        finish();
    }

    /**
     * 该方法用于切换管理模式
     */
    private void toggleManageMode() {
        // Entering management mode hides the price footer but keeps each row's checked flag, so
        // the selection carries into delete mode.
        if (!isManagement) {
            isManagement = true;
            tvCombined.setVisibility(View.GONE);
            mTvTotal.setVisibility(View.GONE);
            tvSettlement.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
            mToolBarAction.setText("完成");
            mAdapter.setIsManagement(true);
            boolean disableAllBox = false;
            if (shopCartList.size() <= 0) {
                disableAllBox = true;
            }
            // Despite its name, isCheckAll is true here when some row is unchecked, and the box is
            // ticked only in the opposite case. An empty list ticks it, and the disable branch
            // below then clears it.
            boolean isCheckAll = false;
            for (ShoppingCarts shoppingCarts : shopCartList) {
                if (!shoppingCarts.isChecked) {
                    isCheckAll = true;
                    break;
                }
            }
            if (!isCheckAll) {
                mCheckedAll.setChecked(true);
                isAllChecked = true;
            } else {
                mCheckedAll.setChecked(false);
                isAllChecked = false;
            }
            // The box stays enabled whenever the list has any rows, even if they are only divider
            // and invalid rows.
            if (!disableAllBox) {
                mCheckedAll.setEnabled(true);
            } else {
                mCheckedAll.setChecked(false);
                mCheckedAll.setEnabled(false);
            }

        } else {
            isManagement = false;
            tvCombined.setVisibility(View.VISIBLE);
            mTvTotal.setVisibility(View.VISIBLE);
            tvSettlement.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            mToolBarAction.setText("管理");
            mAdapter.setIsManagement(false);
            // Leaving management mode may have checked rows of other statuses, so the total is
            // rebuilt from checked status 0 rows only.
            totalPrice = 0.00;
            for (ShoppingCarts shoppingCarts : shopCartList) {
                if (shoppingCarts.status == 0 && shoppingCarts.isChecked) {
                    totalPrice += (shoppingCarts.payPrice * shoppingCarts.number);
                }
            }
            // 没有有效商品时不算全选
            boolean isCheckAll = false;
            boolean disableAllBox = false;
            // disableAllBox becomes true once any status 0 row is seen and is then used to enable
            // the box. isCheckAll is true only when every status 0 row is checked.
            for (ShoppingCarts shoppingCarts : shopCartList) {
                if (shoppingCarts.status == 0) {
                    if (!shoppingCarts.isChecked) {
                        isCheckAll = false;
                        disableAllBox = true;
                        break;
                    } else {
                        isCheckAll = true;
                        disableAllBox = true;
                    }
                }
            }
            setValue();
            mCheckedAll.setEnabled(disableAllBox);
            if (isCheckAll) {
                mCheckedAll.setChecked(true);
                isAllChecked = true;
            } else {
                mCheckedAll.setChecked(false);
                isAllChecked = false;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        mActivity = this;

        // A missing extra yields 0.
        mGoodsId = getIntent().getLongExtra(KEY_GOODS_ID, 0L);
        // The account is read once here; if it is null, loading and deleting return without
        // calling the server.
        mAccount = AccountCache.getInstance().getAccount();

        initViews();

        // Loading starts before the listeners are attached, and the reload results arrive later on
        // the callback.
        loadData();

        initReceiver();

        initEvent();
        initRankingEvent();
    }

    private void initReceiver() {
        receiver = new PaymentResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("PAYMENT_ORDER_ACTION");
        // The matching unregister happens in onDestroy, so the receiver stays registered for the
        // activity's whole lifetime.
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered with the same instance that initReceiver registered.
        this.unregisterReceiver(receiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and the activity finishes directly, with no further handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The check-all state is cleared before the reload, because the rows that come back are
        // new objects.
        mCheckedAll.setChecked(false);
        isAllChecked = false;
        loadData();
    }

}
