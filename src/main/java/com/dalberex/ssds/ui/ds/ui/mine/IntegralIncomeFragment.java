/*
 * Lists one kind of points record, income or expenditure, chosen by a type stored in the
 * fragment's arguments. The type is passed both to the adapter and to the detail query. Loading
 * starts once the view exists, using the account held in AccountCache, and any load error reveals
 * the empty view.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.RecyclerViewDivider;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.sign.IntegralPage;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.adapter.IntegralIncomeAdapter;

/**
 * 积分收益
 */

public class IntegralIncomeFragment extends AbsDataSetRecyclerFragment<IntegralPage.IntegralPageDetail> {
    /**
     * Argument key for the record type; its value is TYPE_INCOME or TYPE_EXPAND.
     */
    public static final String INTEGRAL_TYPE = "INTEGRAL_TYPE";
    public static final int TYPE_INCOME = 1;
    public static final int TYPE_EXPAND = 2;
    private int incomeType;
    private Account account;
    private EmptyView emptyView;

    /**
     * Build fragments through this factory so that the type is already in the arguments
     * onCreateView reads.
     */
    public static IntegralIncomeFragment getInstance(int incomeType) {
        IntegralIncomeFragment fragment = new IntegralIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTEGRAL_TYPE, incomeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView(View root) {
        RecyclerView recycler = root.findViewById(R.id.recycler);
        recycler.addItemDecoration(new RecyclerViewDivider(getActivity(), 1, 1, R.drawable.ds_list_divider));
        emptyView = root.findViewById(R.id.emptyView);
        emptyView.setView(20);
        emptyView.setBtnVisibility(View.GONE);
    }

    @Override
    @NonNull
    public DataSetRecyclerAdapter<IntegralPage.IntegralPageDetail> createDataSetAdapter(@NonNull RecyclerView viewList) {
        return new IntegralIncomeAdapter(getContext(), incomeType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_view_data_set_recycler,
                container, false);
        initView(view);
        // The type is read from the arguments each time the view is created; getInstance is what
        // puts it there.
        incomeType = getArguments().getInt(INTEGRAL_TYPE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    /**
     * Without a cached account no load starts, and the empty view is left as it was.
     */
    private void loadData() {
        account = AccountCache.getInstance().getAccount();
        if (account == null) return;
        // The type decides which records getIntegralDetail returns: 1 for income, 2 for
        // expenditure.
        presenter().load(DsModel.model().getIntegralDetail(account.userId, incomeType));
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception causeException) {
        emptyView.setVisibility(View.VISIBLE);
    }
}
