/*
 * Renders PartnerOrderDetails rows for a list driven by DataSetRecyclerAdapter. The items
 * collection is inherited from that base class and filled by whatever loads it. Each row shows the
 * order title, the payment amount as rich text with a ¥ prefix, the accounting time, and a divider
 * that is hidden on the last row.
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
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerData.PartnerOrderDetails;

import java.text.SimpleDateFormat;

public class OrderDetailAdapter extends DataSetRecyclerAdapter<PartnerOrderDetails> {

    private Context context;

    public OrderDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Counts the inherited items directly, with no null check, unlike the other adapters here.
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ds_item_order_detail, parent, false);
        return new OrderDetailViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderDetailViewHolder orderDetailViewHolder = (OrderDetailViewHolder) holder;
        PartnerOrderDetails partnerOrderDetails = items.get(position);
        orderDetailViewHolder.nameView.setText(partnerOrderDetails.orderTitle);
        // The ¥ prefix and the arguments 13, 18, 0, 1 match SettlementOrderDetailAdapter, so both
        // lists style amounts the same way.
        SpannableString spmoney = RichTextUtil.getInstance().fontRichText("¥" + partnerOrderDetails.paymentAmount, 13, 18, 0, 1);
        orderDetailViewHolder.moneyView.setText(spmoney);

        long orderTime = partnerOrderDetails.accountingDate;
        // A non-positive accountingDate shows an empty time text; the rest of the row still binds.
        // format receives a long, which SimpleDateFormat treats as epoch milliseconds and prints
        // in the default time zone as year.month.day hour:minute, with a 24-hour clock.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        String time = orderTime <= 0 ? "" : formatter.format(orderTime);
        orderDetailViewHolder.timeView.setText(time);

        orderDetailViewHolder.settledLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Only the last position hides the divider. With 3 items, positions 0 and 1 show it and
        // position 2 hides it. The VISIBLE branch matters because a recycled holder may have been
        // the last row before.
        if (items.size() - 1 == position) {
            orderDetailViewHolder.lineView.setVisibility(View.GONE);
        } else {
            orderDetailViewHolder.lineView.setVisibility(View.VISIBLE);
        }
    }


    public class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView moneyView;
        private TextView timeView;
        private LinearLayout settledLayout;
        private View lineView;

        public OrderDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            moneyView = itemView.findViewById(R.id.tv_money);
            settledLayout = itemView.findViewById(R.id.ll_settled);
            lineView = itemView.findViewById(R.id.view_line);
        }
    }
}
