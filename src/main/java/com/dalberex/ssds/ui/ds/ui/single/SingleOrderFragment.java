/*
 * Shows one list of single-product orders, filtered by the calType passed in the arguments, and
 * reloads it when an UpdateSingleOrders event arrives on the UI bus. The presenter loads
 * getSingleOrderList, and OrderUiController reports whether rows came back, which sets dataLoaded
 * and toggles the empty view through refreshView. The fragment registers on the bus in
 * onViewCreated and unregisters in onDestroyView. A failed load shows a retry that reuses the code of
 * the last event.
 */
package com.dalberex.ssds.ui.ds.ui.single;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.ui.dataset.AbsDataSetListFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetHeaderListUiController;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.NetStateUtil;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.model.singleUtils.UpdateSingleOrders;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.squareup.otto.Subscribe;

public class SingleOrderFragment extends AbsDataSetListFragment {
    private boolean hasPhonePermission;
    private UpdateSingleOrders orders;
    /**
     * Starts true, so the empty view stays hidden until a load result reports no rows.
     */
    private boolean dataLoaded = true;
    private EmptyView emptyView;
    /**
     * Zero means no filter and is passed to getSingleOrderList as null; any other value is passed
     * as the filter.
     */
    private int calType;
    private final static String EXTRA_CAL_KEY = "EXTRA_CAL";

    /**
     * Static accessors let OrderUiController set the private state and redraw the empty view.
     */
    public static boolean setDataLoaded(SingleOrderFragment fragment, boolean dataLoaded) {
        fragment.dataLoaded = dataLoaded;
        return dataLoaded;
    }

    public static void refreshView(SingleOrderFragment fragment) {
        fragment.setView();
    }

    private void setView() {
        // The empty view is visible only when the last load returned no rows.
        if (!dataLoaded) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setView(4);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.common_view_data_set_list, container, false);
        // Phone permission and network state decide how the empty view starts: with the permission
        // and no network it uses view 6 and hides its button; otherwise it uses view 4.
        hasPhonePermission = PermissionUtil.with(this).has(Manifest.permission.READ_PHONE_STATE);

        if (hasPhonePermission && !NetStateUtil.checkHasNetWork(getContext())) {
            emptyView = contentView.findViewById(R.id.emptyView);
            emptyView.setView(6);
            emptyView.setBtnVisibility(View.GONE);
        } else {
            emptyView = contentView.findViewById(R.id.emptyView);
            emptyView.setView(4);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DsModel.uiBus().unregister(this);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
    }

    @Subscribe
    public void onOptionSelect(UpdateSingleOrders update) {
        orders = update;
        // Resets before loading the list for the event's code; the event is kept so a retry in
        // showError reuses its code.
        presenter().reset();
        presenter().load(DsModel.model().getSingleOrderList(update.code, calType == 0 ? null : calType));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks on every resume, so a network lost while away updates the empty view; nothing
        // here restores it when the network returns.
        if (hasPhonePermission && !NetStateUtil.checkHasNetWork(getContext())) {
            emptyView.setView(6);
            emptyView.setBtnVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs with the unregister in onDestroyView, so bus events are received only between those
        // two calls.
        DsModel.uiBus().register(this);
        Bundle bundle = getArguments();
        // The arguments come from newInstance, so the fragment must be created through it.
        calType = bundle.getInt(EXTRA_CAL_KEY, 0);
        presenter().load(DsModel.model().getSingleOrderList(null, calType == 0 ? null : calType));
    }

    public static SingleOrderFragment newInstance(int cal) {
        SingleOrderFragment fragment = new SingleOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_CAL_KEY, cal);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public ArrayAdapter createDataSetAdapter(@NonNull ListView listView) {
        // Uses the activity's fragment manager, so the adapter's progress dialogs attach to the
        // activity.
        return new SingleOrderAdapter(getActivity(), getActivity().getSupportFragmentManager());
    }

    @NonNull
    @Override
    public DataSetHeaderListUiController createUiController(View contentView) {
        return new OrderUiController(this, contentView);
    }

    @Override
    public void showError(DataSetLoadAction loadAction, @Nullable Exception error) {
        // Shows view 5 with a retry that reloads with the same filter and, if an event was
        // received, with its code.
        emptyView.setView(5);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setToDoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orders == null) {
                    presenter().reset();
                    presenter().load(DsModel.model().getSingleOrderList(null, calType == 0 ? null : calType));
                } else {
                    presenter().reset();
                    presenter().load(DsModel.model().getSingleOrderList(orders.code, calType == 0 ? null : calType));
                }
            }
        });
    }
}
