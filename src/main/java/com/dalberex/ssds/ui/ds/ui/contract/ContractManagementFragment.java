/*
 * Shows one status-filtered list of attached contracts. newInstance stores the id and status in
 * the fragment arguments, and onViewCreated reads them back into fields and sets up the empty
 * view. onResume then loads the list through the presenter. The hosting activity passes its
 * company id into the parameter named contractId.
 */
package com.dalberex.ssds.ui.ds.ui.contract;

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
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.contract.AttachedContract;
import com.dalberex.ssds.ui.ds.ui.contract.adapter.ContractManagementAdapter;

public class ContractManagementFragment extends AbsDataSetRecyclerFragment<AttachedContract> {

    /**
     * Argument keys shared by newInstance, which writes them, and onViewCreated, which reads them.
     */
    private static final String statusArgKey = "CONTRACT_MANAGEMENT_STATUS";
    private static final String contractIdArgKey = "CONTRACT_ID";
    private EmptyView emptyView;
    private int status;
    private long contractId;

    private void initData() {
        // Reads the contractId and status fields that onViewCreated sets. The view is created
        // before onResume, so both are filled by the time this runs.
        presenter().load(DsModel.model().attachedContractList(contractId, status));
    }

    /**
     * The values are put in the arguments rather than fields, so they survive when Android
     * recreates the fragment.
     */
    public static ContractManagementFragment newInstance(long contractId, int status) {
        Bundle bundle = new Bundle();
        ContractManagementFragment fragment = new ContractManagementFragment();
        bundle.putInt(statusArgKey, status);
        bundle.putLong(contractIdArgKey, contractId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter<AttachedContract> createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        return new ContractManagementAdapter(getContext(), getFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.common_view_data_set_recycler, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(R.id.emptyView);
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setView(3);
        emptyView.setTipText(getResources().getString(R.string.data_empty));
        // With no arguments, both status and contractId fall back to 0.
        status = getArguments() != null ? getArguments().getInt(statusArgKey) : 0;
        contractId = getArguments() != null ? getArguments().getLong(contractIdArgKey) : 0;
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception e) {
        // A failed load only reveals the empty view; the exception is not shown.
        emptyView.setVisibility(View.VISIBLE);
    }
}
