/*
 * Shows one sorted page of questions in a recycler list, fed by the base data-set fragment's
 * presenter. getInstance packs the type id, order rule and list type into the arguments.
 * onViewCreated reads them back, prepares the empty view, and calls loadData, which picks the
 * DsModel request that presenter().load runs. When loading fails, showError turns the empty view
 * into a retry control.
 */
package com.dalberex.ssds.ui.ds.ui.flash;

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
import com.dalberex.ssds.ui.ds.ui.adapter.FlashTestListFragmentAdapter;

public class QuestionListFragment extends AbsDataSetRecyclerFragment {
    private EmptyView emptyView;
    private void loadData(long typeId, int type, int listType) throws ApiException {
        // List type 1 requests getFlashTestList; every other value, including the default 0,
        // requests lightingTestBlockList, both with the same id and order rule.
        if (listType == 1) {
            presenter().load(DsModel.model().getFlashTestList(typeId, type));
        } else {
            presenter().load(DsModel.model().lightingTestBlockList(typeId, type));
        }
    }

    public static QuestionListFragment getInstance(long typeId, int type, int listType) {
        QuestionListFragment fragment = new QuestionListFragment();

        Bundle bundle = new Bundle();

        // The caller's type parameter is stored as the order rule and listType under TYPE;
        // onViewCreated reads back these same keys.
        bundle.putInt("ORDER_RULE", type);
        bundle.putLong("TYPE_ID", typeId);
        bundle.putInt("TYPE", listType);

        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        return new FlashTestListFragmentAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_view_data_set_recycler, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int type = getArguments().getInt("ORDER_RULE");
        int listType = getArguments().getInt("TYPE");
        long typeId = getArguments().getLong("TYPE_ID");

        emptyView = view.findViewById(R.id.emptyView);
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setTipText(getResources().getString(R.string.no_question));

        // An ApiException thrown while starting the load switches the empty view into a control
        // that starts the same load again.
        try {
            loadData(typeId, type, listType);
        } catch (ApiException e) {
            e.printStackTrace();
            showStartError(typeId, type, listType);
        }
    }

    private void showStartError(final long typeId, final int type, final int listType) {
        emptyView.setView(5);
        emptyView.setToDoListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    loadData(typeId, type, listType);
                } catch (ApiException e) {
                    e.printStackTrace();
                    showStartError(typeId, type, listType);
                }
            }
        });
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception exception) {
        // Switches the empty view with setView(5) and makes its action call presenter().reload().
        emptyView.setView(5);
        emptyView.setToDoListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter().reload();
            }
        });
    }
}
