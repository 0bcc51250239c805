/*
 * Shows the signed-in account's offline shopping cart in a list, lets the user check rows, edit
 * quantities, delete rows and go on to an order page for the checked rows. loadData fetches two
 * server groups into one flat carts list: the second group follows a synthetic row with status 2.
 * Only status-0 rows are priced and settled. totalPrice is the shared running sum of payPrice
 * times number for checked status-0 rows, and every path that changes checks or quantities ends
 * with setValue to repaint it. Deletions run in a background task, then a delayed runnable reloads
 * or patches the list, and a payment broadcast also triggers a reload.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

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
import com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter.OfflineShoppingCartAdapter;
import com.dalberex.ssds.ui.ds.util.DialogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers a PaymentReceiver in onCreate and unregisters it in onDestroy, so the two calls must
 * stay paired.
 */
public class OfflineShoppingCartActivity extends MainBaseActivity {

    private static final String EXTRA_GOODS_ID = "GOODS_ID";

    private Toolbar toolbar;

    private TextView titleView;

    private TextView manageText;

    private RecyclerView recyclerView;

    private CheckBox selectAllBox;

    private TextView deleteButton;

    private Button settleButton;

    private TextView totalPriceView;

    private TextView combinedButton;

    private XRefreshView refreshView;

    private EmptyView emptyView;

    private Account account;

    private OfflineShoppingCartAdapter adapter;

    /**
     * Read from EXTRA_GOODS_ID in onCreate and defaults to 0 when the extra is absent.
     */
    private long goodsId;

    /**
     * Rows in display order, shared with the adapter through setData; loadData replaces it with a
     * new list on every reload.
     */
    private List<ShoppingCarts> carts;

    /**
     * Kept up to date step by step by shopCartClick and removeCheckedItem, and rebuilt from
     * scratch by checkAll, toggleManageMode and updateGoodsNumber, so all these paths must agree
     * on the rule of checked status-0 rows only.
     */
    private double totalPrice = 0.00;
    /**
     * True while the delete toolbar is shown, where select-all covers every row instead of only
     * status-0 rows.
     */
    private boolean manageMode = false;

    /**
     * Mirrors the select-all box; the box's click listener reads this flag rather than the box, so
     * each place that sets the box also sets this flag.
     */
    private boolean allChecked = false;

    private OfflineShoppingCartActivity activity;

    /**
     * Row index handed from slideLeftRemove to removeCheckedItem through the delete task; -1 makes
     * removeCheckedItem do nothing.
     */
    private int removePosition = -1;

    private PaymentReceiver receiver;

    /**
     * Rounds half-up to two places before display, so a sum of 19.996 shows as 20.0 passed to
     * formatZero; the rounded value is not written back to totalPrice.
     */
    private void setValue() {
        BigDecimal bg = new BigDecimal(totalPrice);
        double money = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        SpannableString text = RichTextUtil.getInstance()
                .fontRichText("¥" + StringUtil.formatZero(money), 13, 20, 0, 1);
        totalPriceView.setText(text);
    }

    /**
     * Clears the check on every row, including unpriced ones, and zeroes the total; nothing
     * happens before the first load has set carts.
     */
    private void uncheckAll() {
        if (carts != null) {
            for (ShoppingCarts item : carts) {
                item.isChecked = false;
            }
            totalPrice = 0.00;
            setValue();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 列表数据为空时
     */
    private void showEmptyView() {
        refreshView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Outside manage mode only status-0 rows are checked and summed. For example, rows at 9.5 x2
     * and 3 x1 with status 0 plus one status-1 row give a total of 22, and the status-1 row keeps
     * its old check. In manage mode every row is checked and the total stays at the 0 set at the
     * top; it is rebuilt when manage mode ends.
     */
    private void checkAll() {
        totalPrice = 0.00;
        if (carts != null) {
            for (ShoppingCarts item : carts) {
                if (manageMode) {
                    if (!item.isChecked) {
                        item.isChecked = true;
                    }
                } else {
                    if (item.status == 0) {
                        item.isChecked = true;
                        totalPrice += (item.payPrice * item.number);
                    }
                }
            }
            setValue();
            adapter.notifyDataSetChanged();
        }
    }

    private void closePage() {
        finish();
    }

    /**
     * Swaps the bottom bar between settle mode (total, combined and settle visible) and manage
     * mode (delete visible), and works out the select-all state under each mode's rule. The carts
     * list must not be null here; the toolbar click listener checks this first.
     */
    private void toggleManageMode() {
        if (!manageMode) {
            manageMode = true;
            combinedButton.setVisibility(View.GONE);
            totalPriceView.setVisibility(View.GONE);
            settleButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
            manageText.setText("完成");
            adapter.setIsManagement(true);
            // With an empty list the loop below never clears isAllChecked, so this flag is what
            // unchecks and disables the box in that case.
            boolean isDataZero = (carts.size() <= 0);
            boolean isAllChecked = true;
            for (ShoppingCarts item : carts) {
                if (!item.isChecked) {
                    isAllChecked = false;
                    break;
                }
            }
            if (!isAllChecked) {
                selectAllBox.setChecked(false);
                allChecked = false;
            } else {
                selectAllBox.setChecked(true);
                allChecked = true;
            }
            if (isDataZero) {
                selectAllBox.setChecked(false);
                selectAllBox.setEnabled(false);
            } else {
                selectAllBox.setEnabled(true);
            }
        } else {
            manageMode = false;
            combinedButton.setVisibility(View.VISIBLE);
            totalPriceView.setVisibility(View.VISIBLE);
            settleButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            manageText.setText("管理");
            adapter.setIsManagement(false);
            // Leaving manage mode rebuilds the total, because checkAll in manage mode left it at
            // zero while rows were being checked.
            totalPrice = 0.00;
            for (ShoppingCarts item : carts) {
                if (item.status == 0) {
                    if (item.isChecked) {
                        totalPrice += (item.payPrice * item.number);
                    }
                }
            }
            // Select-all is checked only if at least one status-0 row exists and all of them are
            // checked, and it is disabled when there are none, since nothing could then be
            // settled.
            boolean isAllChecked = false;
            boolean isExitAvailableProduct = false;
            for (ShoppingCarts item : carts) {
                if (item.status == 0) {
                    isExitAvailableProduct = true;
                    if (!item.isChecked) {
                        isAllChecked = false;
                        break;
                    }
                    isAllChecked = true;
                }
            }
            setValue();
            selectAllBox.setEnabled(isExitAvailableProduct);
            if (!isAllChecked) {
                selectAllBox.setChecked(false);
                allChecked = false;
            } else {
                selectAllBox.setChecked(true);
                allChecked = true;
            }
        }
    }

    /**
     * Builds a comma-joined id list with a trailing comma, such as "12,15,", from checked rows,
     * skipping the status-2 separator row, which carries no server id.
     */
    private void deleteSelected() {
        if (carts.size() > 0) {
            StringBuilder productIds = new StringBuilder();
            for (ShoppingCarts item : carts) {
                if (item.isChecked && item.status != 2) {
                    productIds.append(item.id).append(",");
                }
            }
            if (!TextUtils.isEmpty(productIds)) {
                confirmDelete(productIds);
            } else {
                showToast("请选择要删除的商品！");
            }
        } else {
            showToast("购物车暂无商品，无法删除！");
        }
    }

    private void confirmDelete(final StringBuilder ids) {
        DialogUtils.showCommonDialog(activity, "确定删除选中商品吗？", "", "确定", "取消",
                new CommonDialogUtils.OnDialogListener() {
                    @Override
                    public void clickPositive() {

                    }

                    @Override
                    public void clickNegative() {
                        deleteCartItems(ids.toString(), 0, 0);
                    }
                });
    }

    /**
     * Converts checked status-0 rows into GoodOrderConfirms, checks stock on the server, and on
     * success opens the payment page. Checked rows with another status are left out of the order.
     */
    private void settle() {
        final boolean[] flag = new boolean[1];
        flag[0] = true;
        final List<GoodOrderConfirms> goods = new ArrayList<>();
        for (ShoppingCarts item : carts) {
            if (item.isChecked) {
                if (item.status == 0) {
                    // Any checked row whose enough flag is false stops the loop at once; the
                    // checks below then reset select-all and reload instead of settling.
                    if (!item.enough) {
                        flag[0] = false;
                        break;
                    }
                    GoodOrderConfirms product = new GoodOrderConfirms();
                    product.id = item.id;
                    product.goodsImgUrl = item.goodsImgUrl;
                    product.goodsName = item.goodsName;
                    product.goodsSpecText = item.goodsSpecText;
                    product.payPrice = item.payPrice;
                    product.skuId = item.skuId;
                    product.num = item.number;
                    product.online = item.online;
                    product.storeName = item.storeName;
                    product.outerGoodsId = item.outerGoodsId;
                    product.freightType = item.freightType;
                    goods.add(product);
                }
            }
        }
        if (flag[0] == false) {
            showToast("库存不足，请调整商品数量");
            selectAllBox.setChecked(false);
            allChecked = false;
            loadData();
            return;
        }
        // Runs after the stock check, so an empty cart and a cart with nothing checked get
        // separate messages.
        if (carts.size() <= 0) {
            showToast("请添加商品到购物车！");
            return;
        } else if (goods.size() <= 0) {
            showToast("请勾选宝贝");
            return;
        }
        // The stock check runs as a task. A failure clears the selection and reloads, and a true
        // result opens the payment page.
        new ProgressDialogTask<Void, Void, Boolean>(getSupportFragmentManager(), (String) null) {
            @Override
            public Boolean doTask(Void... args) throws Exception {
                return DsModel.model()
                        .offlineVerifyStock(goods);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "");
                selectAllBox.setChecked(false);
                allChecked = false;
                loadData();
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                if (aBoolean == null) {
                    return;
                }
                boolean isEnough = aBoolean;
                if (isEnough) {
                    Intent intent = OfflinePaymentOrderActivity.actionView(activity, goods, 0);
                    // Forwards the order-source extras this activity was started with, so the
                    // payment page gets the same source values.
                    intent.putExtra("PRODUCT_ONLINE_EXCLUSIVE", 0);
                    intent.putExtra("PRODUCT_ORDER_SOURCE",
                            getIntent().getStringExtra("PRODUCT_ORDER_SOURCE"));
                    intent.putExtra("PRODUCT_ORDER_ID_SOURCE",
                            getIntent().getStringExtra("PRODUCT_ORDER_ID_SOURCE"));
                    startActivity(intent);
                }
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * Listens for PAYMENT_ORDER_ACTION, the action the receiver below switches on.
     */
    private void initReceiver() {
        receiver = new PaymentReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("PAYMENT_ORDER_ACTION");
        registerReceiver(receiver, filter);
    }

    /**
     * Inner, non-static class, so it reads and writes the activity's fields directly.
     */
    public class PaymentReceiver extends BroadcastReceiver {

        private PaymentReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case "PAYMENT_ORDER_ACTION":
                    // A broadcast without the refresh flag set to true is ignored; with it, the
                    // selection is cleared and the cart reloaded.
                    if (intent.getBooleanExtra("PAYMENT_ORDER_REFRESH", false)) {
                        selectAllBox.setChecked(false);
                        allChecked = false;
                        loadData();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Common entry for all deletions. mode picks the follow-up in RefreshAfterDeleteRunnable: 0
     * after a manage-mode delete, 2 after a slide-left delete with extra carrying the swipe type,
     * and the adapter-supplied type after shopCartRemover. Nothing is sent without an account or
     * with an empty id string.
     */
    private void deleteCartItems(String ids, final int mode, final int extra) {
        if (account == null) {
            return;
        }
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        new DeleteShoppingCartTask(OfflineShoppingCartActivity.this, getSupportFragmentManager(), null, ids, mode,
                extra).executeOnDefaultThreadPool();
    }

    /**
     * Carries mode and extra through the delete so the follow-up runnable knows how to refresh.
     */
    private class DeleteShoppingCartTask extends ProgressDialogTask<Void, Void, Boolean> {
        private final OfflineShoppingCartActivity activity;

        private final String ids;
        private final int mode;
        private final int extra;

        public DeleteShoppingCartTask(OfflineShoppingCartActivity activity, FragmentManager fragmentManager,
                                      String message, String ids, int mode, int extra) {
            super(fragmentManager, message);
            this.activity = activity;
            this.ids = ids;
            this.mode = mode;
            this.extra = extra;
        }

        @Override
        public void onException(Exception e) {
            super.onException(e);
            Toaster.show(activity, e, "");
        }

        @Override
        public Boolean doTask(Void... args) throws Exception {
            showIndeterminate(R.string.common__loading);
            return DsModel.model()
                    .delOfflineShoppingCart(ids);
        }

        @Override
        public void onSuccess(Boolean result) {
            super.onSuccess(result);
            if (result == null) {
                return;
            }
            if (result) {
                showToast("删除成功");
                // The refresh runs 300 ms after the success toast, posted through deleteButton,
                // and only when the server reported true.
                deleteButton.postDelayed(new RefreshAfterDeleteRunnable(this), 300);
            }
        }
    }

    /**
     * Static nested class, yet it reaches the activity's private members through the task's
     * activity reference, which Java allows within one outer class.
     */
    private static class RefreshAfterDeleteRunnable implements Runnable {
        private final DeleteShoppingCartTask task;

        public RefreshAfterDeleteRunnable(DeleteShoppingCartTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            // Modes 0 and 1 reload the whole cart and clear select-all; mode 0 also zeroes the
            // total first. Mode 2 reloads when extra is 2 and otherwise patches the list locally
            // via removeCheckedItem.
            if (task.mode == 0) {
                task.activity.setTotalPrice(0.00);
                task.activity.loadData();
                task.activity.selectAllBox.setChecked(false);
                task.activity.setAllChecked(false);
            } else if (task.mode == 1) {
                task.activity.loadData();
                task.activity.selectAllBox.setChecked(false);
                task.activity.setAllChecked(false);
            } else if (task.mode == 2) {
                if (task.extra == 2) {
                    task.activity.loadData();
                    task.activity.removePosition = -1;
                }
                task.activity.removeCheckedItem();
            }
            // loadData swaps carts for a new empty list before its task starts, so right after a
            // reload this check usually sees an empty list and disables select-all;
            // updateViewState enables it again once the data arrives.
            if (task.activity.getCarts().size() <= 0) {
                task.activity.selectAllBox.setChecked(false);
                task.activity.selectAllBox.setEnabled(false);
            }
        }
    }

    /**
     * Removes the swiped row locally without a reload. If that row was checked and has status 0,
     * its price times quantity is taken off the total first; for example, a checked 9.5 x2 row
     * lowers it by 19.
     */
    private void removeCheckedItem() {
        if (removePosition == -1) {
            return;
        }
        for (int i = 0; i < carts.size(); i++) {
            // Only the index equal to removePosition changes the total, so the loop subtracts at
            // most once.
            if (carts.get(removePosition).status == 0) {
                if (i == removePosition) {
                    if (carts.get(removePosition).isChecked) {
                        totalPrice -= (carts.get(removePosition).payPrice * carts.get(removePosition).number);
                    }
                }
            }
        }
        carts.remove(removePosition);
        adapter.notifyDataSetChanged();
        List<ShoppingCarts> availableProductList = new ArrayList<>();
        List<ShoppingCarts> unAvailableProductList = new ArrayList<>();
        for (ShoppingCarts item : carts) {
            if (item.status == 1) {
                unAvailableProductList.add(item);
                break;
            }
            if (item.status == 0) {
                availableProductList.add(item);
            }
        }
        // When no status-1 row was gathered, the adapter gets setIsRemoverManagement(true), and
        // the empty view shows if no status-0 row is left either.
        if (unAvailableProductList.size() <= 0) {
            adapter.setIsRemoverManagement(true);
            if (availableProductList.size() <= 0) {
                showEmptyView();
            }
        }
        if (carts.size() <= 0) {
            showEmptyView();
        }
        // Select-all ends up checked only if every remaining row that counts is checked: status 0,
        // plus status 1 in manage mode. With no such row it stays unchecked.
        boolean isAllChecked = false;
        for (ShoppingCarts item : carts) {
            if (item.status != 0 && !(manageMode && item.status == 1)) {
                continue;
            }
            if (!item.isChecked) {
                isAllChecked = false;
                break;
            }
            isAllChecked = true;
        }
        if (isAllChecked) {
            selectAllBox.setChecked(true);
            allChecked = true;
        } else {
            selectAllBox.setChecked(false);
            allChecked = false;
        }
        setValue();
    }

    /**
     * Order matters: activity and account must be set before initViews builds the adapter, views
     * must exist before loadData and initEvent use them, and loadData returns at once when no
     * account is cached.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shopping_cart);
        activity = this;
        goodsId = getIntent().getLongExtra(EXTRA_GOODS_ID, 0L);
        account = AccountCache.getInstance().getAccount();
        initViews();
        loadData();
        initReceiver();
        initEvent();
        initRankingEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * A new intent for this running instance clears the selection and reloads instead of
     * rebuilding the page.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectAllBox.setChecked(false);
        allChecked = false;
        loadData();
    }

    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });
        manageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCarts() == null) {
                    return;
                }
                toggleManageMode();
            }
        });
        selectAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAllChecked()) {
                    setAllChecked(true);
                    checkAll();
                } else {
                    setAllChecked(false);
                    uncheckAll();
                }
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        settleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settle();
            }
        });
        // Adapter callbacks for row taps, swipe delete, quantity changes and removing status-1
        // rows; each one keeps totalPrice and select-all in step with the rows.
        adapter.setOnItemShopCartClickListener(new OfflineShoppingCartAdapter.OnItemShopCartClickListener() {
            @Override
            public void shopCartClick(int position) {
                // Toggles the row. Only status-0 rows move the total, so checking a 9.5 x2 row
                // adds 19 and unchecking it removes 19.
                if (!getCarts().get(position).isChecked) {
                    getCarts().get(position).isChecked = true;
                    if (getCarts().get(position).status == 0) {
                        setTotalPrice(getTotalPrice() + (getCarts().get(position).payPrice * getCarts().get(position)
                                                                                                        .number));
                    }
                } else {
                    getCarts().get(position).isChecked = false;
                    if (getCarts().get(position).status == 0) {
                        setTotalPrice(getTotalPrice() - (getCarts().get(position).payPrice * getCarts().get(position)
                                                                                                        .number));
                    }
                    setAllChecked(false);
                }

                // Recomputes select-all over the rows that count in the current mode: status 0 and
                // 1 in manage mode, status 0 otherwise. The separator row is never counted, and
                // with no counted rows the box ends up unchecked.
                boolean isAllChecked = false;
                for (ShoppingCarts item : getCarts()) {
                    if (isManageMode()) {
                        if (item.status == 0 || item.status == 1) {
                            if (!item.isChecked) {
                                isAllChecked = false;
                                break;
                            }
                            isAllChecked = true;
                        }
                    } else {
                        if (item.status == 0) {
                            if (!item.isChecked) {
                                isAllChecked = false;
                                break;
                            }
                            isAllChecked = true;
                        }
                    }
                }
                if (isAllChecked) {
                    getSelectAllBox().setChecked(true);
                    setAllChecked(true);
                } else {
                    getSelectAllBox().setChecked(false);
                    setAllChecked(false);
                }
                setValue();
            }

            @Override
            public void slideLeftRemove(int position, long goodsId, int type) {
                // Stored before the delete so the mode-2 follow-up knows which row to drop
                // locally.
                removePosition = position;
                deleteCartItems(String.valueOf(goodsId), 2, type);
            }

            @Override
            public void updateGoodsNumber(int position, ShoppingCarts bean, boolean isMark) {
                // Rebuilds the total from all checked status-0 rows, taking price and quantity for
                // the changed position from bean instead of the list entry.
                totalPrice = 0.00;
                for (int i = 0; i < getCarts().size(); i++) {
                    if (getCarts().get(i).status == 0 && getCarts().get(i).isChecked) {
                        if (i == position) {
                            totalPrice += (bean.payPrice * bean.number);
                        } else {
                            totalPrice += (getCarts().get(i).payPrice * getCarts().get(i).number);
                        }
                    }
                }
                setValue();
            }

            @Override
            public void shopCartRemover(int position, int type) {
                // Gathers every status-1 row in the list, whatever position was tapped, and
                // deletes them with type as the follow-up mode.
                StringBuilder productIds = new StringBuilder();
                for (ShoppingCarts item : getCarts()) {
                    if (item.status == 1) {
                        productIds.append(item.id).append(",");
                    }
                }
                deleteCartItems(productIds.toString(), type, 0);
            }
        });
    }

    private void initRankingEvent() {
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Waits 500 ms after a pull, stops the refresh indicator, clears select-all and
                // reloads.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.stopRefresh();
                        getSelectAllBox().setChecked(false);
                        setAllChecked(false);
                        loadData();
                    }
                }, 500);
            }
        });
    }

    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        manageText = findViewById(R.id.appToolbarContent);
        recyclerView = findViewById(R.id.rvShopCart);
        selectAllBox = findViewById(R.id.checkedAll);
        deleteButton = findViewById(R.id.tvDelete);
        settleButton = findViewById(R.id.tvSettlement);
        totalPriceView = findViewById(R.id.tv_total);
        combinedButton = findViewById(R.id.tvCombined);
        refreshView = findViewById(R.id.nsShopCart);
        emptyView = findViewById(R.id.emptyView);
        titleView.setText(getResources().getString(R.string.tv_shopping_cart));
        manageText.setText("管理");
        manageText.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        // Needs activity and account already set by onCreate.
        adapter = new OfflineShoppingCartAdapter(activity, account, getSupportFragmentManager());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setIsManagement(false);

        emptyView.setView(19);
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setTipText("购物车空空如也");
    }

    /**
     * Returns without change when no account is cached; otherwise zeroes the total and empties
     * carts and the rows shown at once, before the fetch.
     */
    private void loadData() {
        if (account == null) {
            return;
        }
        totalPrice = 0.00;
        carts = new ArrayList<>();
        adapter.setData(carts);
        new ProgressDialogTask<Void, Void, List<ShopCart>>(getSupportFragmentManager(), (String) null) {
            @Override
            public List<ShopCart> doTask(Void... args) throws Exception {
                showIndeterminate(R.string.common__loading);
                return DsModel.model()
                        .offlineShoppingCartList();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "");
            }

            @Override
            public void onSuccess(List<ShopCart> result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }
                // Group 0 is appended directly; group 1, when not empty, is preceded by a new
                // status-2 row that acts as the separator row in the list.
                if (result.get(0).shoppingCartVos != null) {
                    getCarts().addAll(result.get(0).shoppingCartVos);
                }
                if (result.get(1).shoppingCartVos != null && result.get(1).shoppingCartVos.size() > 0) {
                    ShoppingCarts shoppingCarts = new ShoppingCarts();
                    shoppingCarts.status = 2;
                    getCarts().add(shoppingCarts);
                    getCarts().addAll(result.get(1).shoppingCartVos);
                }
                // totalPrice is still 0 here, so a reload always shows a zero total and no checked
                // rows until the user checks some.
                setValue();
                updateViewState();
                getAdapter().setData(getCarts());
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * With rows present, select-all is enabled only when at least one status-0 row exists, and the
     * list replaces the empty view; with no rows the empty view shows and select-all is disabled
     * and cleared.
     */
    private void updateViewState() {
        if (carts.size() > 0) {
            boolean isExitAvailableProduct = false;
            for (ShoppingCarts item : carts) {
                if (item.status == 0) {
                    isExitAvailableProduct = true;
                    break;
                }
            }
            selectAllBox.setEnabled(isExitAvailableProduct);
            if (refreshView.getVisibility() == View.GONE) {
                refreshView.setVisibility(View.VISIBLE);
            }
            if (emptyView.getVisibility() == View.VISIBLE) {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            selectAllBox.setEnabled(false);
            allChecked = false;
            showEmptyView();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and simply finishes the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 创建跳转 Intent
     */
    public static Intent actionView(Context context, long goodsId) {
        Intent intent = new Intent(context, OfflineShoppingCartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        return intent;
    }

    private OfflineShoppingCartAdapter getAdapter() {
        return this.adapter;
    }

    private void showToast(String message) {
        Toaster.show(activity, message);
    }

    private List<ShoppingCarts> getCarts() {
        return this.carts;
    }

    private double getTotalPrice() {
        return this.totalPrice;
    }

    /**
     * Returns the value it stored.
     */
    private double setTotalPrice(double money) {
        this.totalPrice = money;
        return money;
    }

    private boolean isManageMode() {
        return this.manageMode;
    }

    private CheckBox getSelectAllBox() {
        return this.selectAllBox;
    }

    private boolean isAllChecked() {
        return this.allChecked;
    }

    /**
     * Only updates the flag; callers set the box itself separately.
     */
    private boolean setAllChecked(boolean b) {
        this.allChecked = b;
        return b;
    }
}
