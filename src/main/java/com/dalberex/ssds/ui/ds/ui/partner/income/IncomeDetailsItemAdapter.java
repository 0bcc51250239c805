/*
 * Lists the individual NotFinished commission entries of one month inside a row of
 * IncomeDetailsAdapter, each with a title, signed amount, color and time. It holds the list it
 * receives rather than a copy, so entries merged into that list appear on the next rebind. Tapping
 * an entry opens PartnerOrderDetailsActivity only for one commission type.
 */
package com.dalberex.ssds.ui.ds.ui.partner.income;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.partner.NotFinished;
import com.dalberex.ssds.ui.ds.ui.partner.PartnerOrderDetailsActivity;

import java.util.List;

public class IncomeDetailsItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<NotFinished> items;

    public IncomeDetailsItemAdapter(Context context, List<NotFinished> notFinished) {
        this.context = context;
        this.items = notFinished;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        NotFinished item = items.get(i);
        itemViewHolder.titleView.setText(item.title);
        // income true gives "+" and market_color, false gives "-" and main_color. For example, an
        // amount of 12.5 shows as "+12.5" or "-12.5".
        String money = item.income ? "+" + item.commissionAmount : "-" + item.commissionAmount;
        itemViewHolder.moneyView.setText(money);
        itemViewHolder.moneyView.setTextColor(item.income ? context.getResources().getColor(R.color.market_color) : context.getResources().getColor(R.color.main_color));
        // accountingDate is formatted by TimestampConverterFactory with a month, day, hour and
        // minute pattern.
        String time = TimestampConverterFactory.getDataTime(item.accountingDate, "MM月dd日 HH:mm");
        itemViewHolder.timeView.setText(time);
        // The listener is replaced on every bind, so a recycled row always acts for the entry it
        // currently shows.
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only commissionType 210 opens the detail screen, passing itemId; taps on any
                // other type do nothing.
                if (item.commissionType == 210) {
                    context.startActivity(PartnerOrderDetailsActivity.actionView(context, item.itemId));
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_sub_income_details_item, viewGroup, false);
        return new IncomeDetailsItemAdapter.ItemViewHolder(itemView);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView moneyView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            moneyView = itemView.findViewById(R.id.tv_money);
        }
    }
}
