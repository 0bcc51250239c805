/*
 * List controller for BenefitPercentMonthActivity: it keeps the base load-result handling, and
 * when a load finishes with null or empty resources it asks the activity for its sized empty view.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetListActivity;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;

public class EmptyStateUiController extends AbsDataSetListActivity.UiController {
    public final BenefitPercentMonthActivity activity;

    public EmptyStateUiController(BenefitPercentMonthActivity activity, View view) {
        // UiController is an inner class of AbsDataSetListActivity, so the activity must be given
        // as its enclosing instance.
        activity.super(view);
        this.activity = activity;
    }

    @Override
    public void showLoadResult(DataSetLoadAction action, @NonNull DataSet dataSet) {
        super.showLoadResult(action, dataSet);
        if (dataSet.loadedResources() == null || dataSet.loadedResources().isEmpty()) {
            BenefitPercentMonthActivity.showEmptyView(activity);
        }
    }
}
