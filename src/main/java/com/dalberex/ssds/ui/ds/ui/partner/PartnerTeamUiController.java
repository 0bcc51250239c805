/*
 * Connects list-load results from the data-set framework to PartnerTeamActivity's empty view,
 * showing it after a failure or an empty result and hiding it when items arrive.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetListActivity;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;

public class PartnerTeamUiController extends AbsDataSetListActivity.UiController {

    private final PartnerTeamActivity activity;

    public PartnerTeamUiController(PartnerTeamActivity activity, View rootView) {
        // UiController is an inner class of AbsDataSetListActivity, so the superclass constructor
        // must be bound to the activity instance with this qualified call.
        activity.super(rootView);

        this.activity = activity;
    }

    @Override
    public void showError(DataSetLoadAction action, @Nullable Exception tr) {
        super.showError(action, tr);
        activity.showEmptyView();
    }

    @Override
    public void showLoadResult(DataSetLoadAction action, @NonNull DataSet dataSet) {
        super.showLoadResult(action, dataSet);
        // A null resource list and an empty one both count as no results; super runs first so the
        // default result handling finishes before the toggle.
        if (dataSet.loadedResources() == null || dataSet.loadedResources().isEmpty()) {
            activity.showEmptyView();
        } else {
            if (activity.emptyView != null) {
                activity.emptyView.setVisibility(View.GONE);
            }
        }
    }
}
