/*
 * Extends the base list UI controller. After the normal result handling, a load that returns null
 * or no resources switches the fragment's empty view to code 3 and hides its button. The
 * fragment's private emptyView is reached through PaiPanKuFragment.getEmptyView.
 */
package com.dalberex.ssds.ui.ds.ui.bazipaipan;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetListFragment;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;

public class PaiPanKuListUiController extends AbsDataSetListFragment.UiController {
    public final PaiPanKuFragment fragment;

    public PaiPanKuListUiController(PaiPanKuFragment fragment, View view) {
        // The qualified super call ties this inner-class subclass to the given fragment.
        fragment.super(view);
        this.fragment = fragment;
    }

    @Override
    public void showLoadResult(DataSetLoadAction action, @NonNull DataSet dataSet) {
        super.showLoadResult(action, dataSet);
        if (dataSet.loadedResources() == null || dataSet.loadedResources().isEmpty()) {
            PaiPanKuFragment.getEmptyView(fragment).setView(3);
            PaiPanKuFragment.getEmptyView(fragment).setBtnVisibility(View.GONE);
        }

    }
}
