/*
 * Binds commission-rate entries into grid cells, each showing a rate circle and a product name.
 * getView reuses recycled cells through a ViewHolder kept in the view's tag. It restyles every
 * cell on each call, because a recycled view still carries the size, background and color of the
 * item it last showed. Size and color depend only on the position within the list this adapter was
 * given.
 */
package com.dalberex.ssds.ui.ds.ui.partner.grade;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalberex.ssds.common.data.GradeData;
import com.dalberex.ssds.common.util.AndroidUtils;
import com.dalberex.ssds.ui.ds.R;

import java.util.List;

public class CpComRatiosAdapter extends BaseAdapter {

    private Context context;
    private List<GradeData.CpComRatios> cpComRatios;

    public CpComRatiosAdapter(Context context, List<GradeData.CpComRatios> cpComRatios) {
        this.context = context;
        this.cpComRatios = cpComRatios;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so the grid shows nothing instead of failing.
        return cpComRatios != null ? cpComRatios.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return cpComRatios.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_cp_com_ratios, null);
            holder = new ViewHolder();
            holder.rate = convertView.findViewById(R.id.tv_cp_com_ratios);
            holder.name = convertView.findViewById(R.id.tv_cp_ratios_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The activity gives each pager page its own adapter over a slice of at most three items,
        // so position 1 is the middle cell of every page, not just of the first.
        GradeData.CpComRatios item = cpComRatios.get(position);

        // The middle item (position 1) is drawn larger and highlighted
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.rate.getLayoutParams();
        // Both sizes are set on every call, not only for position 1, so a recycled cell that was
        // enlarged shrinks back. The cast needs the TextView's parent in the layout to be a
        // LinearLayout. Bottom gravity keeps the 70dp circles level with the base of the 80dp one.
        lp.width = (int) AndroidUtils.dp2px(context,  position == 1 ? 80.0f : 70.0f) ;
        lp.height = (int) AndroidUtils.dp2px(context,  position == 1 ? 80.0f : 70.0f) ;
        lp.gravity = Gravity.BOTTOM;
        holder.rate.setLayoutParams(lp);
        holder.rate.setBackgroundResource(position == 1 ? R.mipmap.common_icon_radius_sel : R.mipmap.common_icon_radius_nor);

        holder.rate.setTextColor(position == 1 ? context.getResources().getColor(R.color.market_color) : context.getResources().getColor(R.color.main_color));
        holder.rate.setText(item.rate);

        holder.name.setText(item.product);

        return convertView;
    }

    public class ViewHolder {

        private TextView rate;

        private TextView name;
    }
}
