/*
 * Shows one page of orders, for a given account and status, in a list. newInstance stores both
 * values in the arguments. onViewCreated reads them back and hands the presenter the list query
 * from DsModel. The inherited list machinery then shows the rows through PhoneTestOrderAdapter.
 * The fragment listens on the UI bus from onCreateView until onDestroy and reloads whenever an
 * order update arrives.
 */
package com.dalberex.ssds.ui.ds.ui.order;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.ui.dataset.AbsDataSetListFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.NetStateUtil;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.event.OrderUpdateEvent;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.adapter.PhoneTestOrderAdapter;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.squareup.otto.Subscribe;

public class PhoneTestOrderFragment extends AbsDataSetListFragment {
    private static final String KEY_ACCOUNT_ID = "EXTRA_ACCOUNT_ID";
    private static final String KEY_STATUS = "EXTRA_STATUS";

    private long accountId;
    private int status;

    private EmptyView emptyView;

    public static PhoneTestOrderFragment newInstance(long accountId, int status) {
        PhoneTestOrderFragment fragment = new PhoneTestOrderFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_ACCOUNT_ID, accountId);
        args.putInt(KEY_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public ArrayAdapter createDataSetAdapter(@NonNull ListView listView) {
        // The presenter is passed to the adapter so row actions can work with the same data set
        // that this fragment loads.
        return new PhoneTestOrderAdapter(getContext(), getFragmentManager(), presenter());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This pairs with the unregister in onDestroy. While registered, onEventMainThread
        // receives OrderUpdateEvent posts.
        DsModel.uiBus().register(this);
        View root = inflater.inflate(R.layout.common_view_data_set_list, container, false);
        // 已有电话权限但无网络时显示无网络视图
        if (PermissionUtil.with(this).has(Manifest.permission.READ_PHONE_STATE) && !NetStateUtil.checkHasNetWork(getContext())) {
            // emptyView is assigned in both branches because onViewCreated uses it afterwards.
            // onCreateView must therefore have run first.
            emptyView = root.findViewById(R.id.emptyView);
            emptyView.setView(6);
            emptyView.setBtnVisibility(View.GONE);
        } else {
            emptyView = root.findViewById(R.id.emptyView);
            emptyView.setView(3);
        }

        return root;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        DsModel.uiBus().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(OrderUpdateEvent event) {
        // Any non-null event reloads this whole page, whichever order changed.
        if (event != null) {
            presenter().reload();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Fragments made through newInstance always have arguments. Without them, no fields are
        // set and no load starts.
        if (args == null) {
            return;
        }

        accountId = args.getLong(KEY_ACCOUNT_ID, 0);
        // A missing status falls back to 0, which is the same code one of the tabs uses.
        status = args.getInt(KEY_STATUS, 0);
        super.onViewCreated(view, savedInstanceState);
        try {
            // Errors thrown while building or starting the load are printed and swallowed, so the
            // rest of setup still runs.
            presenter().load(DsModel.model().phoneTestOrderList(accountId, status));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hides the empty view's button whichever mode onCreateView chose.
        emptyView.setBtnVisibility(View.GONE);
    }

    @Override
    public void showError(DataSetLoadAction dataAction, @Nullable Exception e) {
        // Load failures only show as a toast; dataAction is not consulted.
        Toasts.show(getContext(), e);
    }
}
