/*
 * Shows a paged list of market orders of one type and lets the user share an order or chat with
 * its store's customer service. The type comes from the arguments bundle set by newInstance and is
 * read in onViewCreated before the first load through the base class's presenter. Contacting
 * service is a chain of background tasks: fetch the goods detail, then, with a signed-in account,
 * fetch the store's customer-service record, then open the IM chat at once or after logging in
 * with a fetched user signature. The cached account is refreshed in onResume and before each chat,
 * and it feeds both share links and the tasks. While registered on the UI bus, the list reloads
 * whenever an order event of type 0 or 1 arrives.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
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
import com.dalberex.ssds.ui.ds.event.MarketOrderEvent;
import com.dalberex.ssds.ui.ds.ui.market.adapter.OrderManagerAdapter;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.squareup.otto.Subscribe;

public class OrderManagerFragment extends AbsDataSetRecyclerFragment {
    /**
     * Set in createDataSetAdapter; onViewCreated attaches its listener right after
     * super.onViewCreated, so the adapter must exist by then.
     */
    private OrderManagerAdapter adapter;
    private EmptyView emptyView;
    /**
     * Read from the arguments in onViewCreated; falls back to 0 when the key is missing.
     */
    private int orderType;
    /**
     * Signed-in account or null. openShareDialog does nothing while it is null, and the IM tasks
     * read imId and userId from it.
     */
    private Account account;

    private static final String ORDER_TYPE_KEY = "ORDER_TYPE";

    /**
     * Putting the type in the arguments bundle lets it survive when the system recreates the
     * fragment, which a constructor field would not.
     */
    public static OrderManagerFragment newInstance(int orderType) {
        OrderManagerFragment fragment = new OrderManagerFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(ORDER_TYPE_KEY, orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        adapter = new OrderManagerAdapter(getActivity(), getFragmentManager());
        return adapter;
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The layout must contain the emptyView id that initView looks up.
        return inflater.inflate(R.layout.common_view_data_set_recycler, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // From here on orderChangeEvent receives every posted MarketOrderEvent, including the one
        // this fragment's own listener posts.
        DsModel.uiBus().register(this);

        Bundle bundle = getArguments();
        orderType = bundle.getInt(ORDER_TYPE_KEY, 0);

        loadOrders();

        adapter.setOnOrderManagerListener(new OrderManagerAdapter.OnOrderManagerListener() {

            @Override
            public void contactCustomerService(final MarketOrder order) {
                requestGoodsDetail(order);
            }

            @Override
            public void orderShareDialogClick(final MarketOrder data) {
                shareOrder(OrderManagerFragment.this, data);
            }

            @Override
            public void orderManagerClick() {
                // Type 1 reaches orderChangeEvent of every registered list, this one included, and
                // reloads it.
                DsModel.model().postToUi(new MarketOrderEvent(1));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onViewCreated; without it the bus would keep delivering events
        // to a destroyed view.
        DsModel.uiBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so a login made on another screen is seen when the user returns.
        account = AccountCache.getInstance().getAccount();
    }

    /**
     * 订单变化时重新加载列表（事件类型 0 或 1）
     */
    @Subscribe
    public void orderChangeEvent(MarketOrderEvent event) {
        if (event == null) {
            return;
        }

        switch (event.type) {
            case 0:
            // Case 1 falls through into default, which only breaks, so each listed type causes
            // exactly one reload.
            case 1:
                presenter().reload();
            default:
                break;
        }
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception error) {
        // getActivity is null once detached, so the toast is only shown while attached; the empty
        // view is shown either way.
        if (isAdded()) {
            Toaster.show(getActivity(), error, "");
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Second step of the contact chain, called with goods already fetched by requestGoodsDetail.
     * Without an account it opens login instead, and the user has to tap again afterwards.
     */
    private void startCustomerChat(final MarketOrder order, final GoodsData goodsData) {
        if (order == null) {
            return;
        }

        account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(LoginActivity.actionView(getContext()));
            return;
        }

        new ProgressDialogTask<Void, Void, CustomService>(getFragmentManager(), null) {
            @Override
            public CustomService doTask(Void... voids) throws Exception {
                // Runs on a pool thread; account was checked non-null just above, so imId can be
                // read.
                return DsModel.model().getCustomerService(getAccount20(OrderManagerFragment.this).imId,
                        order.storeId);
            }

            @Override
            public void onSuccess(CustomService customService) {
                super.onSuccess(customService);
                if (customService != null) {
                    TencentImFacade tencentImFacade = Skeleton.component().tencentImFacade();
                    // Already logged in: open the chat now. Otherwise launchImLogin fetches a
                    // signature, logs in, then opens the same chat with the same goods and service
                    // record.
                    if (tencentImFacade.isIMLogin()) {
                        tencentImFacade.startMarketOnlineKf(OrderManagerFragment.this.getContext(), goodsData, customService);
                    } else {
                        launchImLogin(OrderManagerFragment.this, customService, goodsData);
                    }
                }
            }

            @Override
            public void onException(Exception ex) {
                super.onException(ex);
                Toaster.show(OrderManagerFragment.this.getContext(), ex,
                        OrderManagerFragment.this.getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }


    /**
     * Third step of the chain. It holds the fragment, goods and service record explicitly because,
     * as a static class, it has no outer instance.
     */
    private static class ImLoginTask extends ProgressDialogTask<Void, Void, String> {

        private final OrderManagerFragment fragment;
        private final GoodsData goodsData;
        private final CustomService customService;

        private ImLoginTask(OrderManagerFragment fragment, FragmentManager fragmentManager, String title, GoodsData goodsData, CustomService customService) {
            super(fragmentManager, title);
            this.fragment = fragment;
            this.goodsData = goodsData;
            this.customService = customService;
        }

        @Override
        public String doTask(Void... params) throws Exception {
            // Relies on the account that startCustomerChat confirmed non-null before starting the
            // chain.
            return DsModel.model().getUserSign(getAccount20(fragment).userId);
        }

        @Override
        public void onException(Exception ex) {
            super.onException(ex);
            Toaster.show(fragment.getContext(), ex, fragment.getResources().getString(R.string.common__error_toast));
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
                tencentImFacade.startMarketOnlineKf(task.fragment.getContext(), task.goodsData, task.customService);
            }

            @Override
            public void onError() {
            }
        }
    }


    private void startImLoginTask(CustomService customService, GoodsData goodsData) {
        //返回值为sig
        new ImLoginTask(this, getFragmentManager(), null, goodsData, customService).executeOnDefaultThreadPool();
    }

    /**
     * 加载订单
     */
    private void loadOrders() {
        try {
            // If building the request throws ApiException, the trace is printed and no load
            // starts.
            presenter().load(DsModel.model().orderList(orderType));
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the order's first sub-item; a null order, account, item list or first item ends it
     * silently.
     */
    private void openShareDialog(MarketOrder data) {
        if (data == null) {
            return;
        }
        if (account == null) {
            return;
        }
        MarketOrderSubItem item = null;
        if (data.orderItemVos != null && !data.orderItemVos.isEmpty()) {
            item = data.orderItemVos.get(0);
        }
        if (item == null) {
            return;
        }

        // Example: goods id 42 and invite code AB12 give a URL ending in
        // /groupBuyGoodDetail?goodId=42&sc=AB12&shareCode=AB12.
        String url = Skeleton.component().appNavigator().getAppH5Url() + "/groupBuyGoodDetail?goodId=" + item.groupPurchaseGoodsId + "&sc=" + account.inviteCode + "&shareCode=" + account.inviteCode;
        // All callbacks are empty, so a share result changes nothing on this screen.
        Skeleton.component().shareFacade().openShare(getActivity(), item.goodsName, item.goodsSpecText, url, item.goodsImgUrl, false, new ShareFacade.ResultCallback() {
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
     * Returns the fragment's current cached account, which may be null.
     */
    private static Account getAccount20(OrderManagerFragment fragment) {
        return fragment.account;
    }

    /**
     * The static helpers here route listener and task callbacks into the fragment's private
     * instance methods.
     */
    private static void shareOrder(OrderManagerFragment fragment, MarketOrder order) {
        fragment.openShareDialog(order);
    }

    private static void contactService(OrderManagerFragment fragment, MarketOrder data, GoodsData goodsData) {
        fragment.startCustomerChat(data, goodsData);
    }

    private static void launchImLogin(OrderManagerFragment fragment, CustomService customService, GoodsData goodsData) {
        fragment.startImLoginTask(customService, goodsData);
    }

    /**
     * First step of the contact chain. A negative goodsId stops here, while 0 still triggers a
     * request.
     */
    public void requestGoodsDetail(final MarketOrder data) {
        if (data == null) {
            return;
        }
        if (data.goodsId < 0) {
            return;
        }

        new ProgressDialogTask<Void, Void, GoodsData>(getFragmentManager(), null) {
            @Override
            public GoodsData doTask(Void... voids) throws Exception {
                return DsModel.model().getRevisionGoodsDetail(data.goodsId);
            }

            @Override
            public void onSuccess(GoodsData goodsData) {
                super.onSuccess(goodsData);
                // A null goods detail ends the chain with no message.
                if (goodsData == null) {
                    return;
                }

                contactService(OrderManagerFragment.this, data, goodsData);
            }
        }.executeOnDefaultThreadPool();
    }

    private void initView(View v) {
        emptyView = v.findViewById(R.id.emptyView);
        // Hides the empty view's button so only the image and the empty-list text show.
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.drawable.ic_empty_order);
        emptyView.setTipText(getResources().getString(R.string.data_list_empty));
    }
}
