/*
 * Extends the base list controller so that, after the normal result display, an empty load makes
 * PartnerTeamMemberActivity show its full-screen empty view.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetListActivity;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;

public class PartnerTeamMemberUiController extends AbsDataSetListActivity.UiController {

    public final PartnerTeamMemberActivity activity;
    public PartnerTeamMemberUiController(PartnerTeamMemberActivity activity, View rootView) {
        // UiController is an inner class, so the activity is passed as its enclosing instance.
        activity.super(rootView);
        this.activity = activity;
    }

    @Override
    public void showLoadResult(DataSetLoadAction action, @NonNull DataSet dataSet) {
        super.showLoadResult(action, dataSet);
        // A null list and an empty list are both treated as no results.
        if (null == dataSet.loadedResources() || dataSet.loadedResources().isEmpty()) {
            PartnerTeamMemberActivity.showEmptyView(activity);
        }
    }
}
