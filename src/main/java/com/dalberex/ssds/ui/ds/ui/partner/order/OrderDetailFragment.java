/*
 * Shows the partner's revenue orders through the shared AbsDataSetRecyclerFragment machinery, with
 * an OrderDetailAdapter supplied by createDataSetAdapter. onViewCreated reads the cached account,
 * configures the empty view and calls loadData. loadData passes the model's revenueOrderList for
 * the account's user id and page 1 to the presenter. The fragment registers on the UI bus when its
 * view is created and unregisters in onDestroy.
 */
package com.dalberex.ssds.ui.ds.ui.partner.order;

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

public class OrderDetailFragment extends AbsDataSetRecyclerFragment {
    /**
     * Read from AccountCache each time the view is created. While it is null, loadData does
     * nothing.
     */
    private Account account;
    private EmptyView emptyView;

    @NonNull
    @Override
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        return new OrderDetailAdapter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_view_data_set_recycler, container, false);
        DsModel.uiBus().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The account must be set before loadData runs below, or the load is skipped.
        account = AccountCache.getInstance().getAccount();
        emptyView = view.findViewById(R.id.emptyView);
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.mipmap.common_icon_empty_order);
        emptyView.setTipText(getResources().getString(R.string.data_list_empty));
        loadData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
    }

    private void loadData() {
        if (account == null) return;

        try {
            // revenueOrderList runs on the calling thread and its return value goes to
            // presenter().load. An ApiException is printed and the empty view is shown.
            presenter().load(DsModel.model().revenueOrderList(account.userId, 1));
        } catch (ApiException e) {
            e.printStackTrace();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public static OrderDetailFragment newInstance() {
        OrderDetailFragment fragment = new OrderDetailFragment();
        // An empty Bundle, so getArguments() returns non-null for this fragment.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception error) {
        // Every load error, whatever the action and even with a null exception, only reveals the
        // empty view.
        emptyView.setVisibility(View.VISIBLE);
    }

}
