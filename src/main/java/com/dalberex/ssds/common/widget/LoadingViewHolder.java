/*
 * Recycler row that shows a ResourceLoadingIndicator, the load-more footer of paged lists.
 */
package com.dalberex.ssds.common.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public final ResourceLoadingIndicator indicator;

    public LoadingViewHolder(ResourceLoadingIndicator indicator) {
        super(indicator.view);
        this.indicator = indicator;
    }

    /** A holder with its own indicator, showing the loading state. */
    public static LoadingViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        ResourceLoadingIndicator indicator = new ResourceLoadingIndicator(parent.getContext());
        indicator.showLoading();
        return new LoadingViewHolder(indicator);
    }
}
