/*
 * Recycler adapter over a list of items that share one row layout; a subclass fills each row in
 * convert, which also says whether the list is being scrolled (to skip heavy work such as image
 * loading).
 */
package com.dalberex.ssds.common.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.recyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are created from one layout and filled by convert, which also receives the scroll state.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected final Context mContext;
    protected final int mLayoutResId;
    protected List<T> mData;
    /**
     * Written by the scroll listener and read at each bind.
     */
    private boolean scrolling;

    public BaseQuickAdapter(RecyclerView recyclerView, int layoutResId, List<T> data) {
        this.mContext = recyclerView.getContext();
        this.mLayoutResId = layoutResId;
        // A null list becomes an empty one, so the count is never null-checked. Any other list is
        // held, not copied.
        this.mData = data == null ? new ArrayList<T>() : data;
        // Each adapter built adds one more listener to this RecyclerView, and the flag reflects
        // only this view's scrolling.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Dragging and settling both count as scrolling.
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }

    public abstract void convert(K helper, T item, int position, boolean isScrolling);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setNewData(List<T> data) {
        // Replaces the whole list and redraws every row.
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * position must exist. Remaining rows are rebound so convert sees their new positions: with 5
     * items, removing 1 leaves 4 and rebinds positions 1 to 3.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A plain BaseViewHolder is always created and cast, so K must be BaseViewHolder itself; a
        // subclass type fails at the caller's cast.
        return (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Scroll state is taken at bind time. Rows bound during a fling get true and are not
        // rebound when scrolling stops unless the adapter is notified.
        convert(holder, mData.get(position), position, scrolling);
    }
}
