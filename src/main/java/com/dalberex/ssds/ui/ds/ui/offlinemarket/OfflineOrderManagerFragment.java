/*
 * Lists the offline-market orders of one order type and lets the user open a customer-service chat
 * about an order or share it. The order type comes from the arguments set by newInstance and is
 * read in onViewCreated, before the empty view is set up and the list is loaded through the base
 * class's presenter. Contacting service runs in steps: requestGoodsDetail fetches the goods,
 * startCustomerService fetches the service contact, and the chat opens at once if IM is logged in
 * or after TimLoginTask logs in. The account field is refreshed on resume and before each contact
 * attempt, and TimLoginTask reads it through getAccount. While registered on the UI bus, the
 * fragment reloads on order-change events.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dalberex.ssds.skeleton.share.ShareFacade;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.event.MarketOrderEvent;
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity;
import com.dalberex.ssds.ui.ds.ui.offlinemarket.adapter.OfflineOrderManagerAdapter;
import com.squareup.otto.Subscribe;

import java.util.List;

public class OfflineOrderManagerFragment extends AbsDataSetRecyclerFragment {
    private EmptyView emptyView;
    /**
     * Argument key written by newInstance and read back in onViewCreated.
     */
    private static final String orderTypeKey = "ORDER_TYPE";
    private OfflineOrderManagerAdapter adapter;
    /**
     * Defaults to 0 when the argument is absent. It picks the data source in loadOrders and
     * whether the empty view's button shows.
     */
    private int orderType;
    /**
     * Null while no user is logged in. It is shared with TimLoginTask through getAccount.
     */
    private Account account;

    @Override
    @NonNull
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        // The field is kept so onViewCreated can attach the order listener. That call comes after
        // super.onViewCreated, so the adapter must already exist by then.
        adapter = new OfflineOrderManagerAdapter(getActivity(), getFragmentManager());
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {
        return inflater.inflate(R.layout.common_view_data_set_recycler, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated.
        DsModel.uiBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so a login made on another screen (such as LoginActivity) is
        // seen by shareOrder and TimLoginTask.
        this.account = AccountCache.getInstance().getAccount();
    }

    @Override
    public void onViewCreated(View view, Bundle savedViewState) {
        super.onViewCreated(view, savedViewState);
        // Must be read before initView and loadOrders, because both depend on it.
        orderType = getArguments().getInt(orderTypeKey, 0);
        initView(view);
        DsModel.uiBus().register(this);
        loadOrders();
        adapter.setOnOrderManagerListener(new OfflineOrderManagerAdapter.OnOrderManagerListener() {
            @Override
            public void orderManagerClick() {
                // Every bus subscriber gets a type-1 event, and orderChangeEvent treats it as a
                // reload, so this list refreshes too.
                DsModel.model().postToUi(new MarketOrderEvent(1));
            }

            @Override
            public void contactCustomerService(MarketOrder item) {
                // The contact flow first fetches the goods detail, because the chat screen needs
                // it alongside the service contact.
                requestGoodsDetail(item);
            }

            @Override
            public void orderShareDialogClick(MarketOrder order) {
                shareOrder(order);
            }

        });
    }

    private void startCustomerService(MarketOrder item, GoodsData goodsData) {
        if (item == null) {
            return;
        }
        // Re-read here rather than trusting the onResume value. A null account sends the user to
        // login and drops this attempt.
        this.account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(LoginActivity.actionView(getContext()));
            return;
        }

        new ProgressDialogTask<Void, Void, CustomService>(getFragmentManager(), null) {
            @Override
            public CustomService doTask(Void... voids) throws Exception {
                // Runs on the pool thread and reads the account field at that moment.
                return DsModel.model().getCustomerService(account.imId, item.storeId);
            }

            @Override
            public void onSuccess(CustomService customService) {
                super.onSuccess(customService);
                // A null contact ends the flow with no message and no chat.
                if (customService == null) {
                    return;
                }
                // Skips the login round trip when an IM session already exists.
                if (Skeleton.component().tencentImFacade().isIMLogin()) {
                    Skeleton.component().tencentImFacade().startMarketOnlineKf(getContext(), goodsData, customService);
                } else {
                    loginImAndStartKf(customService, goodsData);
                }
            }

            @Override
            public void onException(Exception exception) {
                super.onException(exception);
                Toaster.show(getContext(), exception, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();

    }

    private void loginImAndStartKf(final CustomService customService, final GoodsData data) {
        // A null message is passed for the progress dialog. The task reaches back into this
        // fragment for the account and context.
        new TimLoginTask(this, getFragmentManager(), null, data,customService).executeOnDefaultThreadPool();
    }


    public void requestGoodsDetail(final MarketOrder item) {
        if (item == null) {
            return;
        }
        // Only negative ids are rejected, so an id of 0 still makes the request.
        if (item.goodsId < 0) {
            return;
        }
        new ProgressDialogTask<Void, Void, GoodsData>(getFragmentManager(), null) {

            @Override
            public GoodsData doTask(Void... params) throws Exception {
                // Fetched on a background thread. On success it chains into startCustomerService,
                // which makes a second request.
                return DsModel.model().getOfflineRevisionGoodsDetail(item.goodsId);
            }

            @Override
            public void onSuccess(GoodsData goodsData) {
                super.onSuccess(goodsData);
                if (goodsData == null) {
                    return;
                }
                startCustomerService(item, goodsData);
            }
        }.executeOnDefaultThreadPool();
    }

    private void loadOrders() {
        try {
            // An ApiException is only printed, so the list is left unloaded with no error shown.
            presenter().load(DsModel.model().offlineOrderList(orderType));
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    private void shareOrder(MarketOrder order) {
        if (order == null) {
            return;
        }
        // The link carries the user's invite code, so a signed-out user is sent to login instead.
        if (account == null) {
            startActivity(LoginActivity.actionView(getContext()));
            return;
        }
        // Only the first sub-item of the order is shared. With no or an empty item list, or a null
        // first item, nothing happens.
        List<MarketOrderSubItem> marketOrderSubItems = order.orderItemVos;
        MarketOrderSubItem marketOrderSubItem = null;
        if (marketOrderSubItems != null && !marketOrderSubItems.isEmpty()) {
            marketOrderSubItem = marketOrderSubItems.get(0);
        }
        if (marketOrderSubItem == null) {
            return;
        }
        // For example, goods id 42 and invite code AB12 give the H5 base followed by
        // "/groupBuyGoodDetail?goodId=42&sc=AB12&shareCode=AB12". The same invite code fills both
        // parameters.
        String url = Skeleton.component().appNavigator().getAppH5Url() + "/groupBuyGoodDetail?goodId="
                + marketOrderSubItem.groupPurchaseGoodsId + "&sc=" + account.inviteCode + "&shareCode=" + account.inviteCode;

        // The goods name becomes the title, the spec text the description, and the image URL the
        // thumbnail. All callback results are ignored.
        Skeleton.component().shareFacade().openShare(getActivity(), marketOrderSubItem.goodsName, marketOrderSubItem.goodsSpecText,
                url, marketOrderSubItem.goodsImgUrl, false, new ShareFacade.ResultCallback() {
                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onExtraType(int mExtraType) {

                    }
                });

    }

    @Subscribe
    public void orderChangeEvent(MarketOrderEvent event) {
        if (event == null) {
            return;
        }
        // Types 0 and 1 share one case and both reload the list. Any other type is ignored.
        switch (event.type) {
            case 0:
            case 1:
                presenter().reload();
        }
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception error) {
        if (isAdded()) {
            // The toast is shown only while the fragment is attached, with an empty fallback
            // message. The empty view below is shown on every error.
            Toaster.show(getActivity(), error, "");
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    private void initView(View view) {
        emptyView = view.findViewById(R.id.emptyView);
        emptyView.setView(3);
        emptyView.setBtnBackground(R.drawable.common_shape_main_red_radius_20);
        // The button shows only when orderType is 5.
        emptyView.setBtnVisibility(orderType == 5 ? View.VISIBLE : View.GONE);
        emptyView.setToDoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the user to the offline-market home screen.
                startActivity(OfflineMarketHomeActivity.actionView(getContext()));
            }
        });
    }

    /**
     * Fragments should be made here, because onViewCreated reads the order type from the arguments
     * bundle this sets.
     */
    public static OfflineOrderManagerFragment newInstance(int orderType) {
        OfflineOrderManagerFragment fragment = new OfflineOrderManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(orderTypeKey, orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * TimLoginTask reads the account here to fetch the user signature.
     */
    public Account getAccount() {
        return account;
    }
}
