/*
 * Hooks ExpiredCouponActivity into the base UiController. After the default handling of each load
 * result, it tells the activity whether any resources were loaded and asks it to refresh its empty
 * state.
 */
package com.dalberex.ssds.ui.ds.ui.order;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerActivity;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;

public class ExpiredCouponUiController extends AbsDataSetRecyclerActivity.UiController {
    public final ExpiredCouponActivity activity;

    public ExpiredCouponUiController(ExpiredCouponActivity aActivity, View root) {
        // A qualified superclass constructor call that makes aActivity the enclosing instance of
        // this inner-class controller.
        aActivity.super(root);
        this.activity = aActivity;

    }


    @Override
    public void showLoadResult(DataSetLoadAction action, @NonNull DataSet adapterData) {
        super.showLoadResult(action, adapterData);
        // A null and an empty loadedResources both count as no data.
        activity.setHasData(adapterData.loadedResources() != null && !adapterData.loadedResources().isEmpty());
        ExpiredCouponActivity.updateEmptyState(activity);
    }
}
