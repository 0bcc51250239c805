/*
 * Extends the base data-set UI controller so each load result also tints the search result area:
 * the bg colour when any resources were loaded, and white when none were.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerActivity;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;
import com.dalberex.ssds.ui.ds.R;

public class ResultBackgroundUiController extends AbsDataSetRecyclerActivity.UiController {
    private final OfflineOrderSearchActivity hostActivity;

    public ResultBackgroundUiController(OfflineOrderSearchActivity activity, View root) {
        // The base controller is an inner class, so its constructor is called on the activity
        // instance.
        activity.super(root);
        hostActivity = activity;
    }

    @Override
    public void showLoadResult(DataSetLoadAction action, @NonNull DataSet result) {
        super.showLoadResult(action, result);
        hostActivity.getResultLayout().setBackgroundColor(hostActivity.getResources().getColor(result.loadedResources().size() > 0 ? R.color.bg : R.color.white));
    }
}
