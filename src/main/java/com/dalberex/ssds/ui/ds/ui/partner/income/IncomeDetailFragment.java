/*
 * Loads a list of OrderDetails through the data-set presenter of AbsDataSetRecyclerFragment,
 * filtered by an order status, and shows them with IncomeDetailAdapter. newInstance stores the
 * status as a fragment argument. onViewCreated reads it back, fetches the cached account and
 * starts the load. The fragment stays registered on the UI bus from onCreateView until onDestroy.
 */
package com.dalberex.ssds.ui.ds.ui.partner.income;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;

public class IncomeDetailFragment extends AbsDataSetRecyclerFragment {

    private static final String ORDER_STATUS_KEY = "ORDER_STATUS";
    private Integer orderStatus;
    private Account account;
    private IncomeDetailAdapter adapter;
    private EmptyView emptyView;

    /**
     * Nothing is loaded when no account is cached. Status 2 is passed to orderDetails as null, and
     * any other status is passed as it is; for example, status 1 calls orderDetails(1). An
     * ApiException is printed and makes the empty view visible.
     */
    private void loadOrders(Integer orderStatus) {
        try {
            if (this.account == null) return;
            if (orderStatus == 2) {
                presenter().load(DsModel.model().orderDetails(null));
            } else {
                presenter().load(DsModel.model().orderDetails(orderStatus));
            }
        } catch (ApiException e) {
            e.printStackTrace();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The status travels in the arguments bundle, so it is still there when Android recreates the
     * fragment.
     */
    public static IncomeDetailFragment newInstance(int orderStatus) {
        IncomeDetailFragment fragment = new IncomeDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ORDER_STATUS_KEY, orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        // Kept in a field as well as returned to the base class, which drives the list through it.
        adapter = new IncomeDetailAdapter(getContext());
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.common_view_data_set_recycler, container, false);
        // This registration is paired with the unregister call in onDestroy.
        DsModel.uiBus().register(this);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        account = AccountCache.getInstance().getAccount();
        emptyView = view.findViewById(R.id.emptyView);
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.drawable.common_ic_empty);
        emptyView.setTipText(getResources().getString(R.string.data_empty));

        // Relies on the arguments set by newInstance; getInt returns 0 when the key is absent.
        orderStatus = getArguments().getInt(ORDER_STATUS_KEY);
        loadOrders(orderStatus);
    }


    /**
     * Any load error, whatever the action, only makes the empty view visible.
     */
    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception error) {
        emptyView.setVisibility(View.VISIBLE);
    }
}
