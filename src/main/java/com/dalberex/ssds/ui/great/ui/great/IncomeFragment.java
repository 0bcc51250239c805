/*
 * Shows a paged list of income orders for the cached account. Rows come from the presenter, which
 * loads GreatModel's serviceChargeIn query keyed by the account user id and a product type. Once
 * its view exists, the fragment registers on the UI bus. When an Order event carries a
 * non-negative type, it reloads from scratch. Each row shows a label, fee, completion time and
 * order id, and opens a bill detail screen; one extra trailing row holds the loading view, and
 * load errors switch the empty view to a retry state.
 */
package com.dalberex.ssds.ui.great.ui.great;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.EmptyView;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.model.Order;
import com.dalberex.ssds.ui.great.R;
import com.dalberex.ssds.ui.great.ui.GreatModel;
import com.squareup.otto.Subscribe;

public class IncomeFragment extends AbsDataSetRecyclerFragment<Order> {
    /**
     * Product type sent with each income query; set to 9 in onViewCreated and replaced by the type
     * from an Order bus event.
     */
    private int productType;
    /**
     * Taken from the cached account in onViewCreated and reused for queries and for the bill
     * detail screen; stays 0 when no account is cached.
     */
    private long accountUserId;
    /**
     * Found in onCreateView, so showError needs the view to have been created first.
     */
    private EmptyView emptyView;

    /**
     * 初始化界面
     */
    private void initView(View view) {
        emptyView = view.findViewById(R.id.emptyView);
        emptyView.setView(4);
    }

    /**
     * 获得更多数据
     */
    private void loadData() {
        // Reads both fields at call time, so callers must set accountUserId and productType before
        // calling.
        presenter().load(GreatModel.model().serviceChargeIn(accountUserId, productType));
    }

    @NonNull
    @Override
    public DataSetRecyclerAdapter<Order> createDataSetAdapter(@NonNull RecyclerView recyclerView) {
        // The RecyclerView argument is not used; the adapter only needs a context.
        return new IncomeAdapter(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.common_view_data_set_recycler, container, false);
        initView(root);
        return root;
    }

    @Override
    public void onDestroy() {
        // Balances the register in onViewCreated so the bus stops delivering Order events to a
        // destroyed fragment.
        GreatModel.uiBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onOrderTypeChange(Order order) {
        if (order == null) {
            return;
        }
        int orderType = order.orderProductType;
        // A type of 2, for example, sets productType to 2, resets the presenter and queries
        // serviceChargeIn with 2; null events and negative types leave the list as it is.
        if (orderType >= 0) {
            productType = orderType;
            //重置界面并重新请求数据
            presenter().reset();
            loadData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens even when no account is cached, so a later Order event still
        // triggers a query, with accountUserId left at 0.
        GreatModel.uiBus().register(this);
        //从AccountCache中获取id
        Account account = AccountCache.getInstance().getAccount();
        if (account == null) {
            return;
        }
        accountUserId = account.userId;
        //默认类型
        productType = 9;
        //第一次请求数据
        loadData();
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception cause) {
        // The click listener retries through presenter().reload(); the action and cause are not
        // used.
        emptyView.setView(EmptyView.SP_KEY_NET_ERROR);
        emptyView.setToDoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter().reload();
            }
        });
    }

    public class IncomeAdapter extends DataSetRecyclerAdapter<Order> {

        private static final int ITEM_TYPE_ORDER = 101;
        private Context context;

        public IncomeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            // For example, 3 orders give 4 rows: positions 0–2 are orders and position 3 is the
            // loading row.
            return items.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == getItemCount() - 1) {
                // Any type other than ITEM_TYPE_ORDER goes to createLoadingViewHolder in
                // onCreateViewHolder.
                return 102;
            }
            return ITEM_TYPE_ORDER;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The instanceof check skips the loading row, whose position equals items.size() and
            // would be out of range for items.get.
            if (holder instanceof IncomeFragment.IncomeViewHolder) {
                Order order = items.get(position);
                ((IncomeFragment.IncomeViewHolder) holder).bindHolder(order);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            if (viewType == ITEM_TYPE_ORDER) {
                return new IncomeFragment.IncomeViewHolder(inflater.inflate(R.layout.great_item_income, parent, false));
            } else {
                return createLoadingViewHolder(parent);
            }
        }
    }


    public class IncomeViewHolder extends RecyclerView.ViewHolder {

        private TextView orderNumText;
        private TextView timeText;
        private TextView moneyText;
        private TextView serviceTypeText;
        private RelativeLayout itemLayout;

        public IncomeViewHolder(View view) {
            super(view);
            moneyText = view.findViewById(R.id.tvMoney);
            orderNumText = view.findViewById(R.id.tvOrderNum);
            serviceTypeText = view.findViewById(R.id.tvServiceType);
            timeText = view.findViewById(R.id.tvTime);
            itemLayout = view.findViewById(R.id.rlItem);
        }

        public void bindHolder(Order order) {
            bind(order);
        }

        private void bind(Order order) {
            // A type outside 1–5 leaves the label empty.
            serviceTypeText.setText(getServiceTypeName(IncomeFragment.this, order.orderProductType));
            // A fee of 30, for example, shows as "+30".
            moneyText.setText("+" + order.serviceFee);
            timeText.setText(DateTimeUtils.longToString(order.completeTime, "yyyy-MM-dd HH:mm"));
            orderNumText.setText(order.orderId + "");
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this bind's order, so a recycled holder opens the
                    // order it was last bound to.
                    startActivity(BillDetailActivity.actionView(getActivity(), Long.valueOf(order.orderId), accountUserId));
                }
            });
        }
    }

    /**
     * Maps 1 to service_flash, 2 to service_three, 3 to service_senior, 4 to for_gif and 5 to
     * for_thank; any other type, such as 9, returns an empty string.
     */
    private String getServiceTypeName(IncomeFragment incomeFragment, int serviceType) {
        String serviceTypeName = "";
        switch (serviceType) {
            case 1:
                serviceTypeName = incomeFragment.getResources().getString(R.string.service_flash);
                break;
            case 2:
                serviceTypeName = incomeFragment.getResources().getString(R.string.service_three);
                break;
            case 3:
                serviceTypeName = incomeFragment.getResources().getString(R.string.service_senior);
                break;
            case 4:
                serviceTypeName = incomeFragment.getResources().getString(R.string.for_gif);
                break;
            case 5:
                serviceTypeName = incomeFragment.getResources().getString(R.string.for_thank);
                break;
            default:
        }
        return serviceTypeName;
    }
}
