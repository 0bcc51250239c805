/*
 * List adapter for single-choice reason rows. The one-element selected array is shared with the
 * code that created the adapter and with ReasonClickListener, which writes the clicked position
 * into it. Each bind compares the row position with that value, so exactly one row appears
 * selected, or none while it holds -1.
 */
package com.dalberex.ssds.ui.great.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.ui.great.R;

import java.util.List;

/**
 * ListView需要保证选择项的唯一性问题
 */
public final class RefundReasonAdapter extends BaseAdapter {
    private final List items;
    private final Context context;
    /**
     * Package-private so ReasonClickListener can write it; element 0 holds the chosen position.
     */
    final int[] selected;

    public RefundReasonAdapter(List items, Context context, int[] selected) {
        this.items = items;
        this.context = context;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.great_item_refund_popup, null);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);              //查询完毕之后保存孩子节点到父节点，以提高性能
        } else {
            holder = (ItemViewHolder) convertView.getTag();  //通过父节点取出孩子节点的引用
        }
        //适配项目
        ItemViewHolder.getTitleView(holder).setText((CharSequence) items.get(position));
        // A new listener is attached on every bind because a recycled row may now stand for a
        // different position.
        ItemViewHolder.getItemLayout(holder).setOnClickListener(new ReasonClickListener(this, position));
        // This is set on every bind, true or false, so a recycled row does not keep the highlight
        // of the row it showed before.
        ItemViewHolder.getItemLayout(holder).setSelected(position == selected[0]);
        return convertView;
    }

    /**
     * 列表适配
     */
    public static class ItemViewHolder extends ViewFinder {
        private EditText titleView;
        private RelativeLayout itemLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvItemTitle);
            itemLayout = itemView.findViewById(R.id.rlItem);
        }

        public static EditText getTitleView(ItemViewHolder holder) {
            return holder.titleView;
        }

        public static RelativeLayout getItemLayout(ItemViewHolder holder) {
            return holder.itemLayout;
        }

    }

}
