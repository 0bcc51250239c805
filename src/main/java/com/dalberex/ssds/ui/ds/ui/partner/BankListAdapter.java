/*
 * Renders bank names as list rows, each with a letter header that appears only where the first
 * letter changes from the row above. The adapter holds the caller's list by reference, so edits to
 * that list appear after notifyDataSetChanged; updateListView replaces the list instead. Rows are
 * recycled through a ViewHolder2 stored as the view's tag.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.util.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends BaseAdapter {
    private List<String> mBeans;
    private Context mContext;

    public BankListAdapter(Context context, List<String> beans) {
        mContext = context;
        mBeans = beans;
    }

    @Override
    public int getCount() {
        return mBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mBeans.get(position);
    }

    public List<String> getList() {
        return mBeans;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an id identifies a slot in the list rather than
        // a particular bank once the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder2 viewHolder;
        // A recycled row reuses the holder stored in its tag, which avoids repeating the
        // findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder2();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bank, parent, false);

            viewHolder.nameView = convertView.findViewById(R.id.txt_name);
            viewHolder.tagView = convertView.findViewById(R.id.txt_tag);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder2) convertView.getTag();
        }
        convertView.setId(position);

        viewHolder.nameView.setText(mBeans.get(position));

        // The header letter comes from the first character only, upper-cased. For example, sorted
        // rows starting with A, A and B get headers at positions 0 and 2 only.
        String currentLetter = PinyinUtils.getFirstSpell(mBeans.get(position).substring(0, 1)).toUpperCase();

        // The first row always shows its header. Each later row shows one only when its letter
        // differs from the previous row's, so this depends on the list being sorted by those same
        // letters.
        if (position == 0) {
            viewHolder.tagView.setVisibility(View.VISIBLE);
            viewHolder.tagView.setText(currentLetter);
        } else {
            String previousLetter = PinyinUtils.getFirstSpell(mBeans.get(position - 1).substring(0, 1)).toUpperCase();
            if (currentLetter.equals(previousLetter)) {
                // GONE is set explicitly because a recycled row may have shown a header in its
                // previous use.
                viewHolder.tagView.setVisibility(View.GONE);
            } else {
                viewHolder.tagView.setVisibility(View.VISIBLE);
                viewHolder.tagView.setText(currentLetter);
            }
        }
        return convertView;
    }

    public void updateListView(ArrayList<String> list) {
        this.mBeans = list;
        notifyDataSetChanged();
    }

    public class ViewHolder2 {
        private TextView nameView;
        private TextView tagView;

        private ViewHolder2() {
        }
    }

}
