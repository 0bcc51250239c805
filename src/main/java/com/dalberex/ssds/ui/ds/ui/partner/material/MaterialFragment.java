/*
 * One page of the material library. It reads the category id from its arguments, asks DsModel for
 * the matching materials, and hands the result to the presenter of AbsDataSetRecyclerFragment,
 * which feeds MaterialAdapter. Id 0 requests materials with a null category, and any other id is
 * passed as the filter. The fragment is registered on the UI bus from onCreateView until
 * onDestroy.
 */
package com.dalberex.ssds.ui.ds.ui.partner.material;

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
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;

/**
 * 素材宝库分页，根据类型不同显示不同的列表
 */
public class MaterialFragment extends AbsDataSetRecyclerFragment {

    /**
     * Written by newInstance and read by loadData.
     */
    private static final String EXTRA_TYPE = "TYPE";

    private MaterialAdapter adapter;
    private int type;
    private EmptyView emptyView;

    private void loadData() {
        // getArguments is non-null only for instances built through newInstance.
        type = getArguments().getInt(EXTRA_TYPE);

        try {
            // 0 is the "全部" tab id that MaterialActivity prepends, so it maps to a null filter.
            if (type == 0) {
                presenter().load(DsModel.model().getMaterial(null));
            } else {
                presenter().load(DsModel.model().getMaterial(type));
            }

        } catch (ApiException e) {
            // The exception is printed and reported through showError, which shows the empty view.
            e.printStackTrace();
            showError(null, e);
        }
    }

    /**
     * Use this factory so that loadData finds its arguments.
     */
    public static MaterialFragment newInstance(int type) {
        MaterialFragment instance = new MaterialFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_TYPE, type);
        instance.setArguments(arguments);
        return instance;
    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        // The adapter is kept in a field besides being returned.
        adapter = new MaterialAdapter(getContext());
        return adapter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain R.id.emptyView, which onViewCreated looks up.
        View view = inflater.inflate(R.layout.common_view_data_set_recycler,container,false);
        DsModel.uiBus().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        DsModel.uiBus().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emptyView = view.findViewById(R.id.emptyView);
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setIvImageRes(R.drawable.common_ic_empty);
        emptyView.setTipText(getResources().getString(R.string.data_empty));

        // Runs after emptyView is configured, so an error reported during loading finds the view
        // ready.
        loadData();
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception e) {
        // Shows the empty view for every action and every exception.
        emptyView.setVisibility(View.VISIBLE);

    }


}
