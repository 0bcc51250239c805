/*
 * Shows a list of withdrawal methods in which exactly one row is marked as selected. setData
 * replaces the list and the selected index together. A tap notifies the optional
 * ItemSelectListener, moves the selection and redraws all rows, so only the chosen row shows the
 * selected icon.
 */
package com.dalberex.ssds.ui.ds.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.WithDrawMethod;

import java.util.List;

public class WithMethodAdapter extends RecyclerView.Adapter<WithMethodAdapter.ViewHolder> {
    public WithMethodAdapter(Context context) {
        this.context = context;
    }

    private Context context;
    private List<WithDrawMethod> drawMethods;
    /**
     * Index of the checked row. It starts at 0, so the first method appears selected until setData
     * or a tap changes it.
     */
    private int selectedPosition = 0;
    private ItemSelectListener itemSelectListener;

    @Override
    public int getItemCount() {
        // Until setData supplies a list, drawMethods is null and the adapter reports no rows.
        if (drawMethods == null)
            return 0;
        else
            return drawMethods.size();
    }

    /**
     * position is not range-checked; a value outside the list matches no row, so none is shown as
     * checked.
     */
    public void setData(int position, List<WithDrawMethod> list) {
        drawMethods = list;
        selectedPosition = position;
        notifyDataSetChanged();

    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        WithDrawMethod drawMethod = drawMethods.get(position);
        holder.titleView.setText(drawMethod.title);
        Skeleton.component().appNavigator().loadUrlToImageView(holder.iconView, context, drawMethod.icon);
        holder.checkView.setImageResource(selectedPosition == position ? R.drawable.ic_partner_cash_selected : R.drawable.ic_select_no);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before selectedPosition changes and before the rows are
                // rebound.
                if (itemSelectListener != null)
                    itemSelectListener.selectItem(position);
                selectedPosition = position;
                // A full refresh rebinds every row, so the previously checked row switches back to
                // the unselected icon.
                notifyDataSetChanged();

            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ds_item_money_method, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public ImageView checkView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvName);
            iconView = itemView.findViewById(R.id.ivIcon);
            checkView = itemView.findViewById(R.id.ivCheck);

        }
    }

    public interface ItemSelectListener {
        void selectItem(int position);
    }

}
