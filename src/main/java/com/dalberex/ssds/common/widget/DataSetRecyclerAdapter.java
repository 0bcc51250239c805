/*
 * Base RecyclerView adapter that holds its data in one list and leaves holder creation and binding
 * to subclasses. setItems replaces the whole list, notifies the RecyclerView and then calls the
 * optional set-data listener; clear empties the list with a notify but no listener call. A loading
 * holder comes from an injected indicator or from the inflater.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class DataSetRecyclerAdapter<E>
        extends RecyclerView.Adapter {

    private ResourceLoadingIndicator loadingIndicator;
    public final Context context;
    /**
     * The list object never changes; getItems hands out this live list, and edits made through it
     * send no notify.
     */
    public final List<E> items = new ArrayList<>();
    public final LayoutInflater inflater;
    private DataSetRecyclerAdapter.OnSetDataListener mOnSetDataListener;

    public interface OnSetDataListener {
        void onSetData();
    }

    public DataSetRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public RecyclerView.ViewHolder createLoadingViewHolder(ViewGroup parent) {
        // Uses the injected indicator when one is set, otherwise LoadingViewHolder.create with
        // this adapter's inflater.
        return loadingIndicator != null ? new LoadingViewHolder(loadingIndicator)
                : LoadingViewHolder.create(inflater, parent);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
     */
    public E getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Collection<E> getItems() {
        return items;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @NonNull
    @Override
    public abstract RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    public void setItems(Collection<E> items) {
        // Passing this adapter's own list from getItems leaves it empty, because it is cleared
        // before being copied; a null collection throws from addAll.
        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();

        // Runs after the notify, so the listener already sees the new item count.
        if (null != this.mOnSetDataListener) {
            this.mOnSetDataListener.onSetData();
        }
    }

    public void setLoadingIndicator(ResourceLoadingIndicator loadingIndicator) {
        this.loadingIndicator = loadingIndicator;
    }

    public void setOnSetDataListener(OnSetDataListener onSetDataListener) {
        this.mOnSetDataListener = onSetDataListener;
    }

}
