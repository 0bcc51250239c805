/*
 * Connects the presenter's load results to the partner benefits screen. After the base controller
 * applies a result, it shows the activity's empty view when no resources were loaded and hides it
 * otherwise.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerActivity;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;

public class PartnerBenefitsCenterUiController extends AbsDataSetRecyclerActivity.UiController {
    public final PartnerBenefitsCenterActivity activity;

    public PartnerBenefitsCenterUiController(PartnerBenefitsCenterActivity activity, View fragmentRootView) {
        // The qualified superclass call supplies the activity as the enclosing instance required
        // by the inner UiController class.
        activity.super(fragmentRootView);
        this.activity = activity;
    }

    @Override
    public void showLoadResult(DataSetLoadAction action, @NonNull DataSet newDataSet) {
        super.showLoadResult(action, newDataSet);
        if (newDataSet.loadedResources() == null || newDataSet.loadedResources().isEmpty()) {
            PartnerBenefitsCenterActivity.showEmptyViewFor(activity);
        } else {
            PartnerBenefitsCenterActivity.hideEmptyViewFor(activity);
        }
    }
}
