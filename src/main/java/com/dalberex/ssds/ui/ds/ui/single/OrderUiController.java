/*
 * Extends the list fragment's UI controller so that every load result also updates
 * SingleOrderFragment's empty view.
 */
package com.dalberex.ssds.ui.ds.ui.single;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetListFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;

public class OrderUiController extends AbsDataSetListFragment.UiController {
    public final SingleOrderFragment fragment;

    public OrderUiController(SingleOrderFragment fragment, View contentView) {
        // UiController is an inner class, so the qualified super call passes the fragment as its
        // enclosing instance.
        fragment.super(contentView);
        this.fragment = fragment;
    }

    @Override
    public void showLoadResult(DataSetLoadAction loadAction, @NonNull DataSet source) {
        super.showLoadResult(loadAction, source);
        // Rows count as loaded only when loadedResources is non-null and non-empty; refreshView
        // then shows or hides the empty view.
        SingleOrderFragment.setDataLoaded(fragment, source.loadedResources() != null && !source.loadedResources().isEmpty());
        SingleOrderFragment.refreshView(fragment);
    }
}
