/*
 * Shows one account's orders, filtered by a flash type and a status, as a list that the data-set
 * presenter loads and OrderAdapter draws. newInstance stores the arguments, and onViewCreated
 * reads them back and starts the load. The list reloads when an OrderUpdateEvent arrives on the UI
 * bus, when a ZEJI_ORDER_ACTION broadcast carries a true report flag, and on resume while offline
 * with the phone-state permission held. Tapping an order either shows a toast for its status or
 * opens a web page; for other product types it may first fetch an IM team id in the background and
 * then start the online service chat.
 */
package com.dalberex.ssds.ui.user.ui.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetListFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.NetStateUtil;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.event.OrderUpdateEvent;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.skeleton.model.OrderTypeEnum;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.user.R;
import com.dalberex.ssds.ui.user.UserModel;
import com.dalberex.ssds.ui.user.data.model.ImTeamModel;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.squareup.otto.Subscribe;

import java.util.Objects;

public class OrderFragment extends AbsDataSetListFragment {

    /**
     * Bundle keys written by newInstance and read in onViewCreated; both sides must use the same
     * constants.
     */
    private static final String KEY_FLASH_TYPE = "EXTRA_FLASH_TYPE";
    private static final String KEY_ACCOUNT_ID = "EXTRA_ACCOUNT_ID";
    private static final String KEY_STATUS = "EXTRA_STATUS";

    /**
     * Copied from the arguments in onViewCreated; mFlashType also decides where the empty-view
     * button leads and is handed to the adapter.
     */
    private int mStatus;
    private int mFlashType;

    private OrderAdapter orderAdapter;
    private EmptyView emptyView;
    /**
     * Whether READ_PHONE_STATE was held when the view was created; only then does having no
     * network switch the empty view in onCreateView and onResume.
     */
    private boolean mPermission;

    /**
     * The receiver is created the first time onCreateView runs, and onDestroy unregisters it from
     * the activity.
     */
    private ZejiOrderReceiver receiver;

    /**
     * Puts the values into fragment arguments rather than fields, so they survive when the system
     * re-creates the fragment.
     */
    public static OrderFragment newInstance(long accountId, int type, int status) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FLASH_TYPE, type);
        bundle.putLong(KEY_ACCOUNT_ID, accountId);
        bundle.putInt(KEY_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public ArrayAdapter createDataSetAdapter(@NonNull ListView listView) {
        // The cast needs the host to be an OrderActivity. mFlashType is passed at construction, so
        // it must already be set; onViewCreated reads it before calling super.onViewCreated.
        orderAdapter = new OrderAdapter((OrderActivity) getActivity(), getContext(), getFragmentManager(), mFlashType);
        return orderAdapter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //inflate the layout
        View view = inflater.inflate(R.layout.common_view_data_set_list, container, false);
        mPermission = PermissionUtil.with(this).has("android.permission.READ_PHONE_STATE");
        // With the permission and no network, the empty view gets SP_KEY_NO_NET and its button is hidden;
        // in every other case it gets SP_KEY_NO_ORDER and the button is left as it is.
        if (mPermission && !NetStateUtil.checkHasNetWork(getContext())) {
            emptyView = view.findViewById(R.id.emptyView);
            emptyView.setView(EmptyView.SP_KEY_NO_NET);
            emptyView.setBtnVisibility(View.GONE);
        } else {
            emptyView = view.findViewById(R.id.emptyView);
            emptyView.setView(EmptyView.SP_KEY_NO_ORDER);
        }
        // Registration needs an attached activity, because registerZejiReceiver calls
        // requireNonNull on getActivity().
        registerZejiReceiver();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments the method returns before super.onViewCreated, so no load starts and
        // the empty-view listener and bus registration are skipped.
        if (bundle == null) {
            return;
        }
        mFlashType = bundle.getInt(KEY_FLASH_TYPE, 0);
        long accountId = bundle.getLong(KEY_ACCOUNT_ID, 0);
        mStatus = bundle.getInt(KEY_STATUS, 0);
        // Runs after the fields are filled, so that anything the superclass sets up sees the final
        // flash type.
        super.onViewCreated(view, savedInstanceState);

        // Any exception while building or starting the request is only printed, and the list stays
        // empty.
        try {
            presenter().load(UserModel.model().getOrderList(accountId, mFlashType, mStatus, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Flash type 1 opens the flash screen; every other type opens the find-great screen.
        emptyView.setToDoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFlashType == 1) {
                    startActivity(Skeleton.component().dsNavigator().goToFlash());
                } else {
                    startActivity(Skeleton.component().dsNavigator().gotoFindGreat());
                }
            }
        });
        // register event
        UserModel.uiBus().register(this);
    }

    @Override
    public void onDestroy() {
        // Undoes the bus registration made at the end of onViewCreated.
        UserModel.uiBus().unregister(this);
        super.onDestroy();
        // requireNonNull throws if the fragment is no longer attached to an activity at this
        // point.
        Objects.requireNonNull(getActivity()).unregisterReceiver(receiver);
    }

    /**
     * Left empty, so this fragment shows no message of its own when a load fails.
     */
    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception cause) {

    }

    /**
     * Otto calls this for each OrderUpdateEvent posted while the fragment is registered; the
     * presenter repeats the same request.
     */
    @Subscribe
    public void onUpdateReload(OrderUpdateEvent updateEvent) {
        presenter().reload();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        Order order = orderAdapter.getItem(position);
        // For ZEJI orders, statuses 4, 3 and 10 only show a toast. Status 0 opens the submit-info
        // page, 1 opens the report page, and 2 opens the report unless the order is overtime and
        // unpaid. Any other status does nothing.
        if (OrderTypeEnum.ZEJI.getValue() == order.orderProductType) {
            if (order.orderStatus == 4) {
                Toaster.show(getContext(), getResources().getString(R.string.order_refused));
            } else if (order.orderStatus == 3) {
                Toaster.show(getContext(), getResources().getString(R.string.order_refunded));
            } else if (order.orderStatus == 10) {
                Toaster.show(getContext(), getResources().getString(R.string.sorry_for_order_end));
            } else if (order.orderStatus == 0) {
                // For example, id 12 and productId 7 give the H5 base URL followed by
                // /paySelectDaySubmitInfo?orderId=12&productId=7.
                String url = Skeleton.component().appNavigator().getAppH5Url() + "/paySelectDaySubmitInfo?orderId=" + order.id + "&productId=" + order.productId;
                startActivity(Skeleton.component().dsNavigator().gotoWebArticle(url));
            } else if (order.orderStatus == 1) {
                String url = Skeleton.component().appNavigator().getAppH5Url() + "//paySelectDayReport?orderId=" + order.id;
                startActivity(Skeleton.component().dsNavigator().gotoWebArticle(url));
            } else if (order.orderStatus == 2) {
                // Only the combination isOvertime == 1 and payStatus false blocks the report; an
                // overtime order that is paid still opens it.
                if (order.isOvertime == 1 && !order.payStatus) {
                    Toaster.show(getContext(), getResources().getString(R.string.sorry_for_order_end));
                    return;
                }
                String url = Skeleton.component().appNavigator().getAppH5Url() + "//paySelectDayReport?orderId=" + order.id;
                startActivity(Skeleton.component().dsNavigator().gotoWebArticle(url));
            }
        } else {
            // For other product types, each blocking case shows a toast and returns. Status 1 with
            // customId <= 0 is one such case, and so is status 1 with product type 1 and
            // greatAccountId <= 0. Every remaining case goes on to the chat: status 1 with both
            // ids set, status 2 that is in time or paid, and any status not listed.
            if (order.orderStatus == 4) {
                Toaster.show(getContext(), getResources().getString(R.string.order_refused));
                return;
            } else if (order.orderStatus == 3) {
                Toaster.show(getContext(), getResources().getString(R.string.order_refunded));
                return;
            } else if (order.orderStatus == 10) {
                Toaster.show(getContext(), getResources().getString(R.string.sorry_for_order_end));
                return;
            } else if (order.orderStatus == 0) {
                Toaster.show(getContext(), getResources().getString(R.string.please_order));
                return;
            } else if (order.orderStatus == 1 && order.customId <= 0) {
                Toaster.show(getContext(), getResources().getString(R.string.please_fill_message));
                return;
            } else if (order.orderStatus == 1 && order.orderProductType == 1 && order.greatAccountId <= 0) {
                Toaster.show(getContext(), getResources().getString(R.string.system_matching));
                return;
            } else if (order.orderStatus == 2) {
                if (order.isOvertime == 1 && !order.payStatus) {
                    Toaster.show(getContext(), getResources().getString(R.string.sorry_for_order_end));
                    return;
                }
            }
            // An order without a team id first goes through fetchOrderTeam, which writes the
            // fetched id into this Order before starting the service.
            if (TextUtils.isEmpty(order.teamId)) {
                fetchOrderTeam(order);
            } else {
                startOnlineService(order);
            }
        }
    }

    private void fetchOrderTeam(Order order) {
        // A background task with a progress dialog. Both onSuccess and onException dismiss the
        // dialog before showing any result.
        new ProgressDialogTask<Void, Void, ImTeamModel>(getFragmentManager(), null) {

            @Override
            public ImTeamModel doTask(Void... params) throws Exception {
                showIndeterminate(R.string.common__loading);
                return UserModel.model().checkOrderTeam(order.id);
            }

            @Override
            public void onSuccess(ImTeamModel imTeamModel) {
                super.onSuccess(imTeamModel);
                dismissProgress();
                // A null result shows toast_id_empty and no chat is opened.
                if (imTeamModel != null) {
                    order.teamId = imTeamModel.newTeamId;
                    startOnlineService(order);
                } else {
                    Toaster.show(getContext(), getResources().getString(R.string.toast_id_empty));
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                dismissProgress();
                // The toast receives the exception together with a generic error text.
                Toaster.show(getActivity(), e, getResources().getString(R.string.common__error_toast));
            }
        }.executeOnDefaultThreadPool();
    }

    private void startOnlineService(Order order) {
        // The chat needs a cached account; without one the user is sent to login and the chat is
        // not started.
        Account account = AccountCache.getInstance().getAccount();
        if (account == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin());
            return;
        }
        Skeleton.component().tencentImFacade().startQAOnlineKf(getContext(), order.orderId);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume while offline, with the permission held, reloads and reapplies the offline
        // empty view; a resume while online changes nothing here.
        if (mPermission) {
            if (!NetStateUtil.checkHasNetWork(getContext())) {
                presenter().reload();
                emptyView.setView(EmptyView.SP_KEY_NO_NET);
                emptyView.setBtnVisibility(View.GONE);

            }
        }
    }

    private void registerZejiReceiver() {
        if (receiver != null) {
            return;
        }
        receiver = new ZejiOrderReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The action string must match the one checked in ZejiOrderReceiver.onReceive.
        intentFilter.addAction("ZEJI_ORDER_ACTION");
        Objects.requireNonNull(getActivity()).registerReceiver(receiver, intentFilter);
    }

    /**
     * A non-static inner class, so it can call the fragment's presenter().
     */
    public class ZejiOrderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case "ZEJI_ORDER_ACTION":
                    // The extra defaults to false, so a broadcast that lacks it does not reload.
                    boolean reportOrderAction = intent.getBooleanExtra("ZEJI_ORDER_REPORT", false);
                    if (reportOrderAction) {
                        presenter().reload();
                    }
                    break;
            }
        }
    }

}
