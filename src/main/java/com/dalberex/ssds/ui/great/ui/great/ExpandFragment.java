/*
 * Lists the current account's service-charge expense orders in a paged recycler. onViewCreated
 * registers with the UI bus, takes the user id from AccountCache and hands the serviceChargeExpand
 * source to the presenter. ExpandAdapter renders each Order through ExpandViewHolder and always
 * adds one trailing loading row. Tapping an item's "more" area opens BillActivity for that order.
 * When no account is cached, nothing is loaded and the list stays empty.
 */
package com.dalberex.ssds.ui.great.ui.great;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class ExpandFragment extends AbsDataSetRecyclerFragment<Order> {

  /**
   * Bound in initView and reused by showError to attach a retry action.
   */
  private EmptyView emptyView;

  /**
   * The cached account's userId. It stays 0 when no account is cached, and in that case loadData
   * is never called.
   */
  private long accountId;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.common_view_data_set_recycler, container, false);
    initView(root);
    return root;
  }

  private void initView(View root) {
    emptyView = root.findViewById(R.id.emptyView);
    emptyView.setView(4);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Registration happens before the account check, so the fragment is on the bus even when the
    // load is skipped.
    GreatModel.uiBus().register(this);
    Account account = AccountCache.getInstance().getAccount();
    if (account == null) {
      return;
    }
    accountId = account.userId;
    loadData();
  }

  @Override
  public void onDestroyView() {
    GreatModel.uiBus().unregister(this);
    super.onDestroyView();
  }

  private void loadData() {
    // The presenter handles loading and paging; this only supplies the model's serviceChargeExpand
    // source for accountId.
    presenter().load(GreatModel.model().serviceChargeExpand(accountId));
  }

  @NonNull
  @Override
  public DataSetRecyclerAdapter<Order> createDataSetAdapter(@NonNull RecyclerView rv) {
    return new ExpandAdapter(getContext());
  }

  /**
   * Does not change what is shown. It only makes a tap on the empty view call
   * presenter().reload(), which repeats the load.
   */
  @Override
  public void showError(DataSetLoadAction action, @Nullable Exception error) {
    emptyView.setToDoListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter().reload();
      }
    });
  }

  /**
   * Maps payType 1 to the transfer string and 2 to the cash string. Any other value gives an empty
   * string, so the pay type label shows blank.
   */
  private String getPayTypeName(int payType) {
    String payTypeName = "";
    if (payType == 1) {
      payTypeName = getResources().getString(R.string.transfer_accounts);
    } else if (payType == 2) {
      payTypeName = getResources().getString(R.string.cash);
    }
    return payTypeName;
  }

  public class ExpandAdapter extends DataSetRecyclerAdapter<Order> {

    private Context context;

    public ExpandAdapter(Context editor) {
      super(editor);
    }

    // the last position is the loading row (102), all others are order rows (101)
    @Override
    public int getItemViewType(int position) {
      return position == getItemCount() - 1 ? 102 : 101;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      Context context = ExpandFragment.this.getActivity();
      LayoutInflater inflater = LayoutInflater.from(context);
      if (viewType == 101) {
        return new ExpandViewHolder(inflater.inflate(R.layout.great_item_expand, parent, false));
      } else {
        return createLoadingViewHolder(parent);
      }
    }

    /**
     * One extra slot is added for the loading row. With 3 orders the count is 4: positions 0 to 2
     * are order rows and position 3 is the loading row. An empty list still yields one row.
     */
    @Override
    public int getItemCount() {
      return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      // The loading row fails this check, so items.get is never called for the last position,
      // which is one past the end of items.
      if (holder instanceof ExpandViewHolder) {
        Order order = items.get(position);
        ((ExpandViewHolder) holder).bind((ExpandViewHolder) holder, order);
      }
    }

  }

  public class ExpandViewHolder extends RecyclerView.ViewHolder {

    private TextView timeView;
    private TextView payTypeView;
    private TextView orderNumView;
    private TextView moneyView;
    private TextView descView;
    private LinearLayout moreLayout;

    public ExpandViewHolder(View itemView) {
      super(itemView);
      timeView = itemView.findViewById(R.id.tvTime);
      payTypeView = itemView.findViewById(R.id.tvPayType);
      orderNumView = itemView.findViewById(R.id.tvOrderNum);
      moneyView = itemView.findViewById(R.id.tvMoney);
      moreLayout = itemView.findViewById(R.id.llMore);
      descView = itemView.findViewById(R.id.tvDesc);
    }

    public void bind(ExpandViewHolder viewHolder, Order order) {
      viewHolder.bindOrder(order);
    }

    /**
     * Fills one row. The balance gets a leading minus sign, so 30 reads "-30", and createTime uses
     * the same date format as the other screens. The click listener is replaced on every bind, so
     * a recycled holder always opens the order it currently shows. The tap passes accountId and
     * this order to BillActivity.
     */
    private void bindOrder(final Order order) {
      payTypeView.setText(getPayTypeName(order.payType));
      moneyView.setText("-" + order.balance);
      descView.setText(order.remark);
      timeView.setText(DateTimeUtils.longToString(order.createTime, "yyyy-MM-dd HH:mm"));
      orderNumView.setText(new StringBuilder().append(order.orderId).toString());
      moreLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Context context = getContext();
          Intent intent = BillActivity.actionView(context, accountId, order);
          startActivity(intent);
        }
      });
    }
  }

}
