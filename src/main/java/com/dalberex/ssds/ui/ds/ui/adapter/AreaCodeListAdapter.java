/*
 * Lists country calling codes as rows that show the country name and "+" followed by the area
 * code. A letter header appears above the first row of each run of entries that share the same
 * upper-cased fisrtSpell. getView recycles rows through an AreaCodeViewHolder stored in the view
 * tag. updateListView swaps in a new list and refreshes the view.
 */
package com.dalberex.ssds.ui.ds.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.AreaPhoneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际电话区号选择列表adapter
 */
public class AreaCodeListAdapter extends BaseAdapter {
    /**
     * Held by reference rather than copied. getList hands out this same list, and updateListView
     * replaces it.
     */
    private List<AreaPhoneBean> mBeans;
    private Context mContext;

    public AreaCodeListAdapter(Context mContext, List<AreaPhoneBean> beans) {
        this.mContext = mContext;
        this.mBeans = beans;
    }

    @Override
    public int getCount() {
        return mBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position, so ids are not stable across list changes.
        return position;
    }

    public List<AreaPhoneBean> getList() {
        return mBeans;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaCodeViewHolder holder;
        // A row is inflated, and its three TextViews cached in a new holder, only when there is no
        // recycled view. Otherwise the holder is read back from the tag.
        if (null == convertView) {
            holder = new AreaCodeViewHolder();
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_area, parent, false);

            holder.setName((TextView) view.findViewById(R.id.txt_name));
            holder.setTag((TextView) view.findViewById(R.id.txt_tag));
            holder.setNumber((TextView) view.findViewById(R.id.txt_num));
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (AreaCodeViewHolder) convertView.getTag();
        }
        // The row's view id is set to its position on every bind.
        convertView.setId(position);
        holder.getName().setText(mBeans.get(position).country);
        holder.getNumber().setText(
                "+" + mBeans.get(position).areaCode);
        // The header letter compares fisrtSpell after toUpperCase, so "a" and "A" count as the
        // same group. fisrtSpell must be non-null for every entry read.
        String fisrtChar = mBeans.get(position).fisrtSpell.toUpperCase();
        // The first row always shows its header. Every later row shows one only if its letter
        // differs from the previous row's letter. For example, the letters A, A, B produce headers
        // at positions 0 and 2. The header is hidden with GONE, so it takes no space.
        if (position == 0) {
            holder.getTag().setVisibility(View.VISIBLE);
            holder.getTag().setText(fisrtChar);
        } else {
            String prevFisrtChar = mBeans.get(position - 1).fisrtSpell
                    .toUpperCase();
            if (fisrtChar.equals(prevFisrtChar)) {
                holder.getTag().setVisibility(View.GONE);
            } else {
                holder.getTag().setVisibility(View.VISIBLE);
                holder.getTag().setText(fisrtChar);
            }
        }
        return convertView;
    }

    /**
     * 用于更新列表数据
     */
    public void updateListView(ArrayList<AreaPhoneBean> mBeans) {
        // The new list replaces the old one by reference before the refresh, so getCount and
        // getView read from it immediately.
        this.mBeans = mBeans;
        notifyDataSetChanged();
    }

    /**
     * A plain holder for the three row TextViews. Each setter stores its argument and returns it.
     */
    public class AreaCodeViewHolder {
        private TextView nameText;
        private TextView tagText;
        private TextView numberText;

        public TextView getName() {
            return nameText;
        }

        public TextView setName(TextView name) {
            this.nameText = name;
            return name;
        }

        public TextView getTag() {
            return tagText;
        }

        public TextView setTag(TextView tag) {
            this.tagText = tag;
            return tag;
        }

        public TextView getNumber() {
            return numberText;
        }

        public TextView setNumber(TextView number) {
            this.numberText = number;
            return number;
        }
    }

}
