/*
 * Lists integral detail records with a loading footer in the last position, showing each record's
 * title, signed score and creation date. type is fixed per adapter and sets the sign and color of
 * every score.
 */
package com.dalberex.ssds.ui.ds.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.util.DateTimeUtils;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.skeleton.model.sign.IntegralPage;
import com.dalberex.ssds.ui.ds.R;

public class IntegralIncomeAdapter extends DataSetRecyclerAdapter<IntegralPage.IntegralPageDetail> {

    private int type;

    public IntegralIncomeAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // One extra position holds the footer, so with no details the list shows only the footer.
        return items.size() + 1;
    }

    // 102: loading footer, 101: detail item
    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer (102); every earlier position is a detail row
        // (101).
        if (position == getItemCount() - 1) {
            return 102;
        }
        return 101;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only detail rows are bound, so items.get never receives the footer position.
        if (holder instanceof MyViewHolder) {
            IntegralPage.IntegralPageDetail detail = items.get(position);
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.bind(detail);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 101) {
            return new IntegralIncomeAdapter.MyViewHolder(inflater, parent);
        } else {
            return createLoadingViewHolder(parent);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText = itemView.findViewById(R.id.tvTitle);
        public TextView timeText = itemView.findViewById(R.id.tvTime);
        public TextView scoreText = itemView.findViewById(R.id.tvScore);

        public MyViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.ds_item_integral, parent, false));
        }

        public void bind(IntegralPage.IntegralPageDetail detail) {
            titleText.setText(detail.title);
            // type 1 shows the score with a plus sign in market_color; any other type shows a
            // minus sign in main_color, so a score of 20 reads +20 or -20.
            scoreText.setTextColor((type == 1 ? context.getResources().getColor(R.color.market_color) : context.getResources().getColor(R.color.main_color)));
            scoreText.setText((type == 1 ? "+" : "-") + detail.score);
            // createTime must parse as a long, or Long.parseLong throws NumberFormatException; the
            // parsed value is then formatted as year-month-day.
            timeText.setText(DateTimeUtils.longToString(Long.parseLong(detail.createTime), "yyyy-MM-dd"));
        }
    }

}
