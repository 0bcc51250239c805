/*
 * A list adapter base that serves items from a list supplied at construction and leaves row
 * binding to subclasses through convert. For each row, getView gets a recycled or new holder for
 * the item layout and calls convert with the item at that position. It then returns the holder's
 * row view.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * description：通用的adapter
 */

public abstract class CommonAdapter<T> extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public List<T> dataList;
    public final int itemLayoutId;

    public CommonAdapter(Context context, List<T> dataList, int itemLayoutId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        // Reads the list on every call, so changes to dataList appear after notifyDataSetChanged;
        // dataList must be non-null.
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CommonViewHolder viewHolder = CommonViewHolder.get(context, convertView, parent, itemLayoutId, position);
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    /**
     * 设置要填充的数据
     */
    public abstract void convert(CommonViewHolder viewHolder, T object);

}
