/*
 * Extends the list activity's UI controller so that an empty load shows PartnerCashListActivity's
 * empty view. showLoadResult runs the inherited display logic first, then calls setView when the
 * loaded resources are null or empty.
 */
package com.dalberex.ssds.ui.ds.ui.partner;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetListActivity;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;

class PartnerCashUiController extends AbsDataSetListActivity.UiController {
    private PartnerCashListActivity listActivity;

    public PartnerCashUiController(PartnerCashListActivity listActivity, View content) {
        // UiController is an inner class of the list activity
        listActivity.super(content);
        // Kept so setView is called on the same activity that owns this controller.
        this.listActivity = listActivity;
    }

    @Override
    public void showLoadResult(DataSetLoadAction action, @NonNull DataSet dataSet) {
        super.showLoadResult(action, dataSet);
        if (dataSet.loadedResources() == null || dataSet.loadedResources().isEmpty()) {
            listActivity.setView();
        }
    }
}
