/*
 * Shows one account's order list, using a flash adapter when type is 1 and a question-answer
 * adapter otherwise. Account id, type and status are stored as fragment arguments, read back in
 * onViewCreated and passed to the model's order-list query, which the presenter loads. The empty
 * view's state depends on the phone-state permission and network availability. While registered on
 * the UI bus, an order update event reloads the list, and a load error offers a retry.
 */
package com.dalberex.ssds.ui.great.ui.order;

import android.os.Bundle;
import android.util.Log;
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
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.dalberex.ssds.skeleton.event.OrderUpdateEvent;
import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatModel;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

public class OrderFragment extends AbsDataSetListFragment {
    private int type;

    private boolean hasPermission;

    private ArrayAdapter adapter;

    private int status;

    private EmptyView emptyView;

    private static final String typeExtraKey = "EXTRA_TYPE";

    private static final String accountIdExtraKey = "EXTRA_ACCOUNT_ID";

    private static final String statusExtraKey = "EXTRA_STATUS";

    /**
     * Values go into the arguments rather than fields, so they are still there when the system
     * recreates the fragment.
     */
    public static OrderFragment newInstance(long accountId, int type, int status) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(typeExtraKey, type);
        bundle.putLong(accountIdExtraKey, accountId);
        bundle.putInt(statusExtraKey, status);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @NonNull
    @Override
    public ArrayAdapter createDataSetAdapter(@NonNull ListView listView) {
        // The chosen adapter is kept in the field as well as returned; type must already be set.
        if (type == 1) {
            adapter = new FlashAdapter(getContext(), getFragmentManager());
            return adapter;
        } else {
            adapter = new QuestionAnswerAdapter(getContext(), getFragmentManager());
            return adapter;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_view_data_set_list, container, false);
        // The result is stored here and reused by onResume without checking the permission again.
        hasPermission = PermissionUtil.with(this).has("android.permission.READ_PHONE_STATE");
        // Only when the permission is held and no network is found does the empty view get SP_KEY_NO_NET
        // with its button hidden; every other case gets SP_KEY_NO_ORDER_GREAT.
        if (hasPermission && !NetStateUtil.checkHasNetWork(getContext())) {
            emptyView = view.findViewById(R.id.emptyView);
            emptyView.setView(EmptyView.SP_KEY_NO_NET);
            emptyView.setBtnVisibility(View.GONE);
        } else {
            emptyView = view.findViewById(R.id.emptyView);
            emptyView.setView(EmptyView.SP_KEY_NO_ORDER_GREAT);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        GreatModel.uiBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OrderFragment");
        // Rechecks the network each time the fragment returns and applies the same no-network
        // state.
        if (hasPermission && !NetStateUtil.checkHasNetWork(getContext())) {
            emptyView.setView(EmptyView.SP_KEY_NO_NET);
            emptyView.setBtnVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onUpdateReload(OrderUpdateEvent msg) {
        presenter().reload();
        Log.e("====OrderGreat", "====");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Arguments are read before the superclass call, so type is already set if the adapter is
        // created during that call.
        type = getArguments().getInt(typeExtraKey, 1);
        long accountId = getArguments().getLong(accountIdExtraKey, 0L);
        status = getArguments().getInt(statusExtraKey, 0);
        super.onViewCreated(view, savedInstanceState);
        presenter().load(GreatModel.model().getOrderList(accountId, type, status, 0L, 0L));
        GreatModel.uiBus().register(this);
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception ex) {
        // Every load failure gives SP_KEY_NET_ERROR and a retry action that reloads the same query; neither
        // action nor exception is inspected.
        emptyView.setView(EmptyView.SP_KEY_NET_ERROR);
        emptyView.setToDoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter().reload();
            }
        });
    }
}
