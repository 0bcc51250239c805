/*
 * Extends the list fragment's UI controller so that an empty load result shows empty view mode 9
 * with an action that opens GoodArticleActivity instead of closing the screen.
 */
package com.dalberex.ssds.ui.ds.ui.mine;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetListFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;

public class EmptyListUiController extends AbsDataSetListFragment.UiController {

    public final CollectedArticleFragment fragment;

    public EmptyListUiController(CollectedArticleFragment fragment, View root) {
        // UiController is an inner class, so it is created with the fragment as its enclosing
        // instance.
        fragment.super(root);
        this.fragment = fragment;
    }

    @Override
    public void showLoadResult(DataSetLoadAction action, @NonNull DataSet dataSet) {
        super.showLoadResult(action, dataSet);
        // Null and empty loaded resources are treated the same.
        if (dataSet.loadedResources() == null || dataSet.loadedResources().isEmpty()){
            fragment.getEmptyView().setView(9);
            fragment.getEmptyView().setToDoListener(new GoodArticleOpener(this));
        }
    }
}
