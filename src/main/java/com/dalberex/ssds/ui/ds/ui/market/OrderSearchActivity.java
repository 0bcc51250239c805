/*
 * Searches market orders by text and shows the results in a list that reuses the order adapter,
 * with the activity itself as the adapter's listener. A tap on the search button resets the
 * presenter and loads the search data set; a custom UI controller then sets the result area's
 * background depending on whether anything loaded. Sharing builds the same group-buy link as the
 * order list, and contacting service runs the same chain: fetch goods detail, fetch the store's
 * service record with a signed-in account, then open the IM chat, first logging in with a fetched
 * user signature when needed. The cached account, read in onResume and before each chat, gates
 * sharing and feeds the background tasks.
 */
package com.dalberex.ssds.ui.ds.ui.market;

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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerActivity;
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
import com.dalberex.ssds.skeleton.im.TencentImFacade;
import com.dalberex.ssds.skeleton.share.ShareFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity;
import com.dalberex.ssds.ui.ds.ui.market.adapter.OrderManagerAdapter;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;

public class OrderSearchActivity extends MainDataSetRecyclerActivity implements View.OnClickListener, OrderManagerAdapter.OnOrderManagerListener {
    /**
     * Signed-in account or null; sharing quietly does nothing while it is null.
     */
    private Account account;

    /**
     * Always this same instance; getSelf and the adapter use it as the context.
     */
    private OrderSearchActivity thisActivity;
    private RelativeLayout resultLayout;
    private OrderManagerAdapter adapter;
    private ContainsEmojiEditText searchInput;
    private ImageView clearButton;
    private EmptyView emptyView;
    private TextView searchButton;
    private Toolbar toolbar;

    /**
     * Static accessor used by SearchUiController to reach the private layout.
     */
    public static RelativeLayout getResultLayout(OrderSearchActivity searchActivity) {
        return searchActivity.resultLayout;
    }

    /**
     * Static accessor used by the anonymous text watcher.
     */
    public static ImageView getClearButton(OrderSearchActivity searchActivity) {
        return searchActivity.clearButton;
    }

    public static Intent actionView(Context context) {
        return new Intent(context, OrderSearchActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so it is non-null even for overrides called from inside the
        // base class's creation.
        thisActivity = this;
        super.onCreate(savedInstanceState);
        // Both must follow super.onCreate so the content view exists, and initEvent needs the
        // views that initView found.
        initView();
        initEvent();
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
                // Trimmed, so a spaces-only input hides the clear button; searchOrders tests the
                // untrimmed text, so that input still searches.
                String input = s.toString().trim();
                if (TextUtils.isEmpty(input)) {
                    getClearButton(OrderSearchActivity.this).setVisibility(View.GONE);
                } else {
                    getClearButton(OrderSearchActivity.this).setVisibility(View.VISIBLE);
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

        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.drawable.ic_empty_order);
        emptyView.setTipText(getResources().getString(R.string.data_list_empty));

        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        toolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        toolbarTitle.setText("订单搜索");
    }

    @NonNull
    @Override
    public DataSetRecyclerUiController createUiController(View root) {
        // Replaces the default controller so load results also recolour the result area.
        return new SearchUiController(this, root);
    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        // Uses thisActivity as context and this activity's fragment manager for the adapter's
        // dialogs.
        adapter = new OrderManagerAdapter(thisActivity, getSupportFragmentManager());
        return adapter;
    }

    @Override
    public View onCreateView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent; it must contain every id that initView looks up.
        return inflater.inflate(R.layout.ds_activity_order_search, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on resume so a login made elsewhere counts when the user comes back.
        account = AccountCache.getInstance().getAccount();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivEditTextClear) {
            // Clearing the text fires the watcher, which then hides the clear button.
            searchInput.getText().clear();
        } else if (v.getId() == R.id.tv_search) {
            searchOrders();
        }
    }

    @Override
    public void contactCustomerService(final MarketOrder data) {
        if (data == null) {
            return;
        }
        if (data.goodsId < 0) {
            return;
        }

        new ProgressDialogTask<Void, Void, GoodsData>(getSupportFragmentManager(), null) {
            @Override
            public GoodsData doTask(Void... params) throws Exception {
                return DsModel.model().getRevisionGoodsDetail(data.goodsId);
            }

            @Override
            public void onSuccess(GoodsData goodsData) {
                super.onSuccess(goodsData);
                // A null goods detail ends the chain with no message.
                if (goodsData == null) {
                    return;
                }

                contactService(OrderSearchActivity.this, data, goodsData);
            }
        }.executeOnDefaultThreadPool();
    }

    /**
     * 订单分享
     *
     * @param data 订单数据
     */
    @Override
    public void orderShareDialogClick(final MarketOrder data) {
        if (data == null) {
            return;
        }

        // Without an account the share ends here, and no login screen is opened.
        if (account == null) {
            return;
        }

        MarketOrderSubItem item = null;
        if (data.orderItemVos != null && !data.orderItemVos.isEmpty()) {
            // Only the first sub-item is shared; a null or empty list or null first item ends the
            // share.
            item = data.orderItemVos.get(0);
        }
        if (item == null) {
            return;
        }

        // Example: goods id 7 and invite code Q9 give a URL ending in
        // /groupBuyGoodDetail?goodId=7&sc=Q9&shareCode=Q9.
        String url = Skeleton.component().appNavigator().getAppH5Url() + "/groupBuyGoodDetail?goodId=" + item.groupPurchaseGoodsId + "&sc=" + account.inviteCode + "&shareCode=" + account.inviteCode;
        // All callbacks are empty, so a share result changes nothing on this screen.
        Skeleton.component().shareFacade().openShare(thisActivity, item.goodsName, item.goodsSpecText, url, item.goodsImgUrl, false, new ShareFacade.ResultCallback() {
            @Override

            public void onSuccess() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFailure(String reason) {
            }

            @Override
            public void onExtraType(int which) {
            }
        });
    }

    /**
     * Only redraws the current rows, with no reload and no posted event.
     */
    @Override
    public void orderManagerClick() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 订单搜索
     */
    private void searchOrders() {
        String content = searchInput.getText().toString();
        // Only a truly empty field is rejected; the text is not trimmed before this check or
        // before it is sent.
        if (TextUtils.isEmpty(content)) {
            Toaster.show(thisActivity, "搜索商品名称不能为空");
            return;
        }
        // Reset first so the new query starts from a fresh data set instead of continuing the
        // previous one.
        presenter().reset();
        presenter().load(DsModel.model().orderSearchList(5, content));
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception error) {
        // Unlike the order list, an error here only shows the empty view, with no toast.
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * UiController is an inner class of the base activity, so its constructor needs an enclosing
     * instance, given by the qualified activity.super(root) call.
     */
    public static class SearchUiController extends AbsDataSetRecyclerActivity.UiController {
        private final OrderSearchActivity activity;

        private SearchUiController(OrderSearchActivity activity, View root) {
            activity.super(root);
            this.activity = activity;
        }

        @Override
        public void showLoadResult(DataSetLoadAction action, @NonNull DataSet data) {
            // The base handling runs first; only the background colour is added here.
            super.showLoadResult(action, data);

            RelativeLayout resultLayout = getResultLayout(activity);
            int background;
            // Zero loaded items give white, while one or more, for example 3, give the bg colour.
            if (data.loadedResources().size() <= 0) {
                background = activity.getResources().getColor(R.color.white);
            } else {
                background = activity.getResources().getColor(R.color.bg);
            }

            resultLayout.setBackgroundColor(background);
        }
    }

    /**
     * Third step of the chain. It holds the activity, goods and service record explicitly because,
     * as a static class, it has no outer instance.
     */
    private static class ImLoginTask extends ProgressDialogTask<Void, Void, String> {

        private final OrderSearchActivity activity;
        private final GoodsData goodsData;
        private final CustomService customService;

        private ImLoginTask(OrderSearchActivity activity, FragmentManager fragmentManager, String title, GoodsData goodsData, CustomService customService) {
            super(fragmentManager, title);
            this.activity = activity;
            this.goodsData = goodsData;
            this.customService = customService;
        }

        @Override
        public String doTask(Void... params) throws Exception {
            // Relies on the account that startCustomerChat confirmed non-null before starting the
            // chain.
            return DsModel.model().getUserSign(getAccount21(activity).userId);
        }

        @Override
        public void onException(Exception ex) {
            super.onException(ex);
            Toaster.show(getSelf(activity), ex, activity.getResources().getString(R.string.common__error_toast));
        }

        @Override
        public void onSuccess(String userSig) {
            super.onSuccess(userSig);
            // An empty signature ends the chain without a message.
            if (TextUtils.isEmpty(userSig)) {
                return;
            }
            // Login is asynchronous; the callback, not this method, opens the chat.
            Skeleton.component().tencentImFacade().timLogin(userSig, new ImLoginCallback(this));
        }

        private static class ImLoginCallback implements TencentImFacade.TencentImCallBack {

            private final ImLoginTask task;

            private ImLoginCallback(ImLoginTask task) {
                this.task = task;
            }

            @Override
            public void onSuccess() {
                TencentImFacade tencentImFacade = Skeleton.component().tencentImFacade();
                // Opens the chat with the goods and service record captured when the task was
                // built.
                tencentImFacade.startMarketOnlineKf(getSelf(task.activity), task.goodsData, task.customService);
            }

            @Override
            public void onError() {
            }
        }
    }

    /**
     * Returns thisActivity, which onCreate set to the same instance that was passed in.
     */
    private static OrderSearchActivity getSelf(OrderSearchActivity activity) {
        return activity.thisActivity;
    }

    /**
     * Returns the activity's current cached account, which may be null.
     */
    private static Account getAccount21(OrderSearchActivity activity) {
        return activity.account;
    }

    /**
     * Static bridges that let the anonymous task and listener call private instance methods.
     */
    private static void launchImLogin(OrderSearchActivity activity, CustomService customService, GoodsData goodsData) {
        activity.startImLoginTask(customService, goodsData);
    }

    private static void contactService(OrderSearchActivity activity, MarketOrder data, GoodsData goodsData) {
        activity.startCustomerChat(data, goodsData);
    }

    private void startImLoginTask(CustomService customService, GoodsData goodsData) {
        new ImLoginTask(this, getSupportFragmentManager(), null, goodsData, customService).executeOnDefaultThreadPool();
    }

    /**
     * Second step of the contact chain. The account is re-read so a just-finished login counts;
     * without one, login opens and the user has to tap again.
     */
    private void startCustomerChat(final MarketOrder order, final GoodsData goodsData) {
        if (order == null) {
            return;
        }

        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(LoginActivity.actionView(thisActivity));
            return;
        }

        new ProgressDialogTask<Void, Void, CustomService>(getSupportFragmentManager(), null) {
            @Override
            public CustomService doTask(Void... voids) throws Exception {
                // Runs on a pool thread; account was checked non-null just above.
                return DsModel.model().getCustomerService(getAccount21(OrderSearchActivity.this).imId,
                        order.storeId);
            }

            @Override
            public void onSuccess(CustomService customService) {
                super.onSuccess(customService);
                if (customService != null) {
                    TencentImFacade tencentImFacade = Skeleton.component().tencentImFacade();
                    // Already logged in: open the chat now. Otherwise launchImLogin logs in first
                    // and then opens the same chat.
                    if (tencentImFacade.isIMLogin()) {
                        tencentImFacade.startMarketOnlineKf(getSelf(OrderSearchActivity.this), goodsData, customService);
                    } else {
                        launchImLogin(OrderSearchActivity.this, customService, goodsData);
                    }
                }
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                // Shows the exception, with the common error text as the fallback message.
                Toaster.show(getSelf(OrderSearchActivity.this), ex,
                        OrderSearchActivity.this.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }
}
