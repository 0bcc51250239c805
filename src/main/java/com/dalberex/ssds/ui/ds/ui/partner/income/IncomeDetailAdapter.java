/*
 * Binds OrderDetails records from the base adapter's items list to rows showing a title,
 * accounting time, income or expense label and a signed, colored amount. Rows come from one
 * layout, and the view holder caches their text views and divider.
 */
package com.dalberex.ssds.ui.ds.ui.partner.income;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.OrderDetails;

import java.text.SimpleDateFormat;

public class IncomeDetailAdapter extends DataSetRecyclerAdapter<OrderDetails> {
    private Context context;

    public IncomeDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count is exactly the size of items; no header or footer row is added.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        IncomeDetailAdapter.ItemViewHolder itemViewHolder = (IncomeDetailAdapter.ItemViewHolder) viewHolder;
        OrderDetails orderDetails = items.get(i);
        // A new formatter is built on every bind. format receives accountingDate as a number,
        // which SimpleDateFormat treats as epoch milliseconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // A record with an accountingDate of zero or less shows an empty time; its title,
        // type and amount are still set.
        itemViewHolder.titleView.setText(orderDetails.title);
        String s = orderDetails.accountingDate <= 0 ? "" : formatter.format(orderDetails.accountingDate);
        itemViewHolder.timeView.setText(s);
        // isIncome equal to 1 selects the income label, the first color and a "+" sign. Any other
        // value gives the expense label, the second color and "-".
        itemViewHolder.typeView.setText(orderDetails.isIncome == 1 ? "奖励收入" : "奖励支出");
        itemViewHolder.amountView.setTextColor(Color.parseColor(orderDetails.isIncome == 1 ? "#F86342" : "#1F1F1F"));
        if (orderDetails.isIncome == 1) {
            itemViewHolder.amountView.setText("+" + orderDetails.commissionAmount);
        } else {
            itemViewHolder.amountView.setText("-" + orderDetails.commissionAmount);
        }
        // The divider is hidden only under the last row. With 3 items, position 2 hides it while
        // positions 0 and 1 show it.
        itemViewHolder.divider.setVisibility(items.size() - 1 == i ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater li = LayoutInflater.from(context);
        View itemView = li.inflate(R.layout.ds_item_income_detail, viewGroup, false);
        return new IncomeDetailAdapter.ItemViewHolder(itemView);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView amountView;
        public TextView timeView;
        public TextView typeView;
        public View divider;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
            amountView = itemView.findViewById(R.id.tv_commission_money);
            timeView = itemView.findViewById(R.id.tv_commission_time);
            typeView = itemView.findViewById(R.id.tv_commission_in_expenditure);
            divider = itemView.findViewById(R.id.view_line);
        }
    }

}
