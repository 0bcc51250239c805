/*
 * Adapter for NotFinished records, the pending-settlement orders, reusing the ds_item_order_detail
 * row layout that OrderDetailAdapter also inflates. setData swaps in a new list and refreshes
 * every row. Each bind shows the title, the commission amount with a ¥ prefix as rich text, the
 * trade time when it is positive, and a divider that is hidden on the last row.
 */
package com.dalberex.ssds.ui.ds.ui.partner.order;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.RichTextUtil;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.NotFinished;

import java.text.SimpleDateFormat;
import java.util.List;

public class SettlementOrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Null until the first non-null setData, and getItemCount reports 0 meanwhile.
     */
    private List<NotFinished> items;

    public SettlementOrderDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SettlementViewHolder settlementViewHolder = (SettlementViewHolder) holder;
        NotFinished notFinished = items.get(position);
        settlementViewHolder.nameView.setText(notFinished.title);
        SpannableString spmoney = RichTextUtil.getInstance().fontRichText("¥" + notFinished.commissionAmount, 13, 18, 0, 1);
        settlementViewHolder.moneyView.setText(spmoney);

        long orderTime = notFinished.tradeTime;
        // A non-positive tradeTime gets an empty time text, and the divider logic below still
        // runs, so a recycled row keeps no previous time text.
        if (orderTime > 0) {
            // The long is taken as epoch milliseconds and printed in the default time zone as
            // year.month.day hour:minute, with a 24-hour clock.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            String time = formatter.format(orderTime);
            settlementViewHolder.timeView.setText(time);
        } else {
            settlementViewHolder.timeView.setText("");
        }

        // With 3 items, positions 0 and 1 show the divider and position 2 hides it. Both branches
        // are needed because holders are recycled.
        if (items.size() - 1 == position) {
            settlementViewHolder.lineView.setVisibility(View.GONE);
        } else {
            settlementViewHolder.lineView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ds_item_order_detail, parent, false);
        return new SettlementViewHolder(view);
    }

    public void setData(List<NotFinished> data) {
        // A null list is ignored and the current rows stay. An empty list is accepted and shows no
        // rows.
        if (data == null) return;
        this.items = data;
        notifyDataSetChanged();
    }

    public class SettlementViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView timeView;
        public TextView moneyView;
        public LinearLayout settledLayout;
        public View lineView;

        public SettlementViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            moneyView = itemView.findViewById(R.id.tv_money);
            settledLayout = itemView.findViewById(R.id.ll_settled);
            lineView = itemView.findViewById(R.id.view_line);
        }
    }
}
