/*
 * Adds nothing to the base list controller: load results pass straight through, and the owning
 * InterceptActivity is kept in a field.
 */
package com.dalberex.ssds.ui.ds.ui.flash;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetListActivity;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;

public class HeaderUiController extends AbsDataSetListActivity.UiController {
    final InterceptActivity activity;

    public HeaderUiController(InterceptActivity activity, View root) {
        // The base controller is an inner class of the activity, so activity.super binds it to
        // that outer instance.
        activity.super(root);
        this.activity = activity;
    }

    @Override
    public void showLoadResult(DataSetLoadAction result, @NonNull DataSet results) {
        super.showLoadResult(result, results);
    }
}
