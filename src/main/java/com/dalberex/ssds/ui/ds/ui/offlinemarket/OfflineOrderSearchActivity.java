/*
 * Searches store orders by keyword and lets the user share an order's first item or open a
 * customer-service chat about the order's goods. The activity gives its data-set base class a
 * layout, a UI controller and an adapter, and the search button resets that base's presenter and
 * loads a new query. The chat path is a chain of background tasks: goods detail, then the store's
 * customer service, then, only when the IM client is not logged in, a user sign fetched by
 * OnlineChatTask and an IM login whose callback opens the chat. The account field is shared by
 * these steps and is re-read on resume and before the customer-service lookup.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.ui.dataset.DataSetRecyclerUiController;
import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.common.widget.ContainsEmojiEditText;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.data.CustomService;
import com.dalberex.ssds.skeleton.data.GoodsData;
import com.dalberex.ssds.skeleton.data.MarketOrder;
import com.dalberex.ssds.skeleton.data.MarketOrderSubItem;
import com.dalberex.ssds.skeleton.share.ShareFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter.OfflineOrderManagerAdapter;

import java.util.List;

/**
 * Store order search page
 */

public class OfflineOrderSearchActivity extends MainDataSetRecyclerActivity implements
        View.OnClickListener, OfflineOrderManagerAdapter.OnOrderManagerListener {
    private EmptyView emptyView;
    private Toolbar toolbar;
    private ContainsEmojiEditText searchInput;
    private ImageView clearButton;
    private TextView searchButton;
    private RelativeLayout resultLayout;

    private OfflineOrderManagerAdapter orderAdapter;
    /**
     * Logged-in account from AccountCache, refreshed in onResume and again in openOnlineChat; when
     * it is null, sharing does nothing and chat sends the user to login.
     */
    private Account account;

    /**
     * Holds this same instance; the adapter, toasts and chat tasks use it as their context, and
     * OnlineChatTask and ImLoginCallback reach it through getHostActivity.
     */
    private OfflineOrderSearchActivity hostActivity;

    public static Intent actionView(Context context) {
        return new Intent(context, OfflineOrderSearchActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so it is already set if the base class builds the adapter
        // during creation, since createDataSetAdapter passes it on.
        hostActivity = this;
        super.onCreate(savedInstanceState);
        // initView must run before initEvent, because initEvent attaches listeners to the views
        // that initView looks up.
        initView();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume so that a login made on another screen is seen when the user
        // comes back.
        account = AccountCache.getInstance().getAccount();
    }

    @NonNull
    @Override
    public View onCreateView() {
        return LayoutInflater.from(this).inflate(R.layout.ds_activity_order_search, null);
    }

    private void initEvent() {
        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so input made only of spaces still hides the clear button.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        TextView toolbarTitle = findViewById(R.id.appToolbarTitle);
        emptyView = findViewById(R.id.emptyView);
        searchInput = findViewById(R.id.etSearch);
        clearButton = findViewById(R.id.ivEditTextClear);
        searchButton = findViewById(R.id.tv_search);
        resultLayout = findViewById(R.id.rl_layout);

        // empty view
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.mipmap.common_icon_empty_order);
        emptyView.setTipText("暂无订单哦~");

        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        toolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        toolbarTitle.setText("订单搜索");
    }

    @Override
    @NonNull
    public DataSetRecyclerUiController createUiController(View root) {
        // The controller needs this activity, not just the root view, so it can recolour the
        // result layout after each load.
        return new ResultBackgroundUiController(this, root);
    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView container) {
        // Kept in a field so orderManagerClick can refresh the list later.
        orderAdapter = new OfflineOrderManagerAdapter(hostActivity, getSupportFragmentManager());
        return orderAdapter;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivEditTextClear) {
            // Clearing the text also fires the text watcher, which then hides the clear button.
            searchInput.getText().clear();
        } else if (v.getId() == R.id.tv_search) {
            searchOrders();
        }
    }

    private void searchOrders() {
        String searchKey = searchInput.getText().toString();
        if (TextUtils.isEmpty(searchKey)) {
            Toaster.show(hostActivity, "搜索商品名称不能为空");
            return;
        }
        presenter().reset();
        // The keyword is sent as typed, without trimming, after the presenter has been reset.
        presenter().load(DsModel.model().orderOfflineSearchList(5, searchKey));
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception error) {
        // Any load failure only shows the empty view; the error itself is not displayed.
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void orderManagerClick() {
        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void orderShareDialogClick(MarketOrder item) {
        if (item == null) {
            return;
        }
        if (account == null) {
            return;
        }

        // Only the first ordered item is shared: its name becomes the title, its spec text the
        // description and its image the share picture; a null or empty list or a null first item
        // ends the method without sharing.
        MarketOrderSubItem orderItem = null;
        List<MarketOrderSubItem> orderItemVos = item.orderItemVos;
        if (orderItemVos != null && !orderItemVos.isEmpty()) {
            orderItem = orderItemVos.get(0);
        }
        if (orderItem == null) {
            return;
        }

        String title = orderItem.goodsName;
        String description = orderItem.goodsSpecText;
        // The link is the app's H5 base URL plus the group-buy goods detail path, with the item's
        // group purchase goods id and the account's invite code sent as both sc and shareCode.
        String clickUrl = Skeleton.component().appNavigator().getAppH5Url() + "/groupBuyGoodDetail?goodId=" + orderItem.groupPurchaseGoodsId + "&sc=" + account.inviteCode + "&shareCode=" + account.inviteCode;

        // share
        Skeleton.component().shareFacade().openShare(
                hostActivity, title, description, clickUrl, orderItem.goodsImgUrl, false,
                new ShareFacade.ResultCallback() {
                    @Override
                    public void onExtraType(int extraType) {

                    }

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onCancel() {

                    }
                }
        );
    }

    /**
     * Package-private so ResultBackgroundUiController can change the background of the result
     * area.
     */
    RelativeLayout getResultLayout() {
        return resultLayout;
    }

    /**
     * Contact customer service
     */
    @Override
    public void contactCustomerService(MarketOrder order) {
        if (order == null) {
            return;
        }
        long goodsId = order.goodsId;
        // Negative ids stop here; zero still goes on to the goods lookup.
        if (goodsId < 0) {
            return;
        }
        // Goods detail loads on a background pool behind a progress dialog, and only a non-null
        // result moves on to the chat step.
        new ProgressDialogTask<Void, Void, GoodsData>(getSupportFragmentManager(), null) {
            @Override
            public GoodsData doTask(Void... params) throws Exception {
                return DsModel.model().getOfflineRevisionGoodsDetail(goodsId);
            }

            @Override
            public void onSuccess(GoodsData goodsData) {
                super.onSuccess(goodsData);
                if (goodsData == null) {
                    return;
                }
                openOnlineChat(order, goodsData);
            }
        }.executeOnDefaultThreadPool();
    }

    private void openOnlineChat(MarketOrder order, GoodsData goodsData) {
        if (order == null) {
            return;
        }
        // Read again because the detail request ran asynchronously; with no account the user is
        // sent to login and this method returns without opening a chat.
        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(LoginActivity.actionView(hostActivity));
            return;
        }
        new ProgressDialogTask<Void, Void, CustomService>(getSupportFragmentManager(), null) {
            @Override
            public CustomService doTask(Void... params) throws Exception {
                // Runs off the main thread and reads the account through getAccount; the lookup
                // uses the account's imId and the order's storeId.
                return DsModel.model().getCustomerService(getAccount().imId, order.storeId);
            }

            @Override
            public void onSuccess(CustomService kf) {
                super.onSuccess(kf);
                if (kf == null) {
                    return;
                }
                // An existing IM session opens the chat at once; otherwise loginAndStartChat logs
                // in first and the chat opens from the login callback.
                if (Skeleton.component().tencentImFacade().isIMLogin()) {
                    Skeleton.component().tencentImFacade().startMarketOnlineKf(hostActivity, goodsData, kf);
                } else {
                    loginAndStartChat(kf, goodsData);
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(hostActivity, exception, OfflineOrderSearchActivity.this.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    private void loginAndStartChat(CustomService kf, GoodsData goodsData) {
        new OnlineChatTask(this, getSupportFragmentManager(), null, goodsData, kf)
                .executeOnDefaultThreadPool();
    }

    /**
     * Read by OnlineChatTask for the userId and by the customer-service task for the imId; it is
     * null until the first onResume.
     */
    Account getAccount() {
        return account;
    }

    OfflineOrderSearchActivity getHostActivity() {
        return hostActivity;
    }

}
