/*
 * Fragment form of the pending-settlement list, loading the same NotFinished data as
 * OrderDetailActivity. onViewCreated registers on the UI bus, reads the cached account, builds the
 * empty view and RecyclerView in initView, and then calls initData to fetch the list in a
 * ProgressDialogTask. The task callbacks choose between the list and the empty view, so initView
 * must run before initData. The bus registration is undone in onDestroy.
 */
package com.dalberex.ssds.ui.ds.ui.partner.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.NotFinished;

import java.util.List;

/**
 * 待结算订单
 */
public class SettlementOrderDetailFragment extends Fragment {

    /**
     * Only checked for null. notFinished takes no user id, but without a cached account no fetch
     * starts, and both views stay as the layout defines them.
     */
    private Account account;
    private RecyclerView recyclerView;
    private SettlementOrderDetailAdapter adapter;
    private EmptyView emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ds_fragment_order_detail, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DsModel.uiBus().register(this);
        account = AccountCache.getInstance().getAccount();
        initView(view);
        initData();
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_order_detail);
        emptyView = view.findViewById(R.id.no_empty_view);
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.mipmap.common_icon_empty_order);
        emptyView.setTipText(getResources().getString(R.string.data_list_empty));
        // The adapter gets getActivity() as the Context it uses to inflate rows, while the layout
        // manager gets getContext().
        adapter = new SettlementOrderDetailAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    public static SettlementOrderDetailFragment newInstance() {
        SettlementOrderDetailFragment fragment = new SettlementOrderDetailFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
    }

    private void initData() {
        if (account == null) return;
        // The progress dialog is attached through getFragmentManager(), and null is passed as the
        // second argument, just as the activity does.
        new ProgressDialogTask<Void, Void, List<NotFinished>>(getFragmentManager(), null) {
            @Override
            public List<NotFinished> doTask(Void... voids) throws Exception {
                return DsModel.model().notFinished();
            }

            @Override
            public void onSuccess(List<NotFinished> notFinishedList) {
                super.onSuccess(notFinishedList);
                // Null and empty lists count as no data. Size 0 shows the empty view and hides the
                // list, and size 2 does the reverse. A null list leaves the adapter's old rows,
                // which stay hidden.
                emptyView.setVisibility(notFinishedList == null || notFinishedList.size() <= 0 ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(notFinishedList == null || notFinishedList.size() <= 0 ? View.GONE : View.VISIBLE);
                adapter.setData(notFinishedList);
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // On any failure, the empty view replaces the list before the error is toasted.
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // Passes an empty string as the extra text, unlike the two-argument call in
                // OrderDetailActivity.
                Toaster.show(getActivity(), e, "");
            }
        }.executeOnDefaultThreadPool();
    }

}
