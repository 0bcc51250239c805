/*
 * A list adapter over a list of items that inflates one row layout: each new row goes through
 * onPostCreateView once (to attach a holder) and every row through onBindView with its item.
 * Header views added with addHeader come first, as rows of their own.
 */
package com.dalberex.ssds.common.widget.compat;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ArrayAdapter<E> extends BaseAdapter {

    private final Context context;
    private final int layoutId;
    private final LayoutInflater inflater;
    private final List<E> items = new ArrayList<>();
    private final List<View> headers = new ArrayList<>();

    public ArrayAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public List<E> getItems() {
        return items;
    }

    /** The same list as getItems(). */
    public List<E> getmObjects() {
        return items;
    }

    /** The item's index in the list, or -1. */
    public int getPosition(E item) {
        return items.indexOf(item);
    }

    public void setItems(Collection<E> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void addItems(Collection<E> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addHeader(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return headers.size();
    }

    public void clearHeaders(boolean notify) {
        headers.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return headers.size() + items.size();
    }

    /** The item at an adapter position (header rows come first). */
    @Override
    public E getItem(int position) {
        return items.get(position - headers.size());
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /** Header rows are of type 1 and never recycled into item rows. */
    @Override
    public int getItemViewType(int position) {
        return position < headers.size() ? 1 : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Called once for each newly inflated row, e.g. to keep a view holder in its tag. */
    public void onPostCreateView(View view, int viewType) {
    }

    /** Fills a row with its item; isUpdate is true when the row view is a recycled one. */
    public void onBindView(E item, int position, View view, boolean isUpdate) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < headers.size()) {
            return headers.get(position);
        }
        boolean isUpdate = convertView != null;
        View view = convertView;
        if (view == null) {
            int viewType = getItemViewType(position);
            view = inflater.inflate(layoutId, parent, false);
            onPostCreateView(view, viewType);
        }
        onBindView(getItem(position), position, view, isUpdate);
        return view;
    }
}
