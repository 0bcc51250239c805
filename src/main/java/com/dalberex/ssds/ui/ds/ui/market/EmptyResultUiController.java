/*
 * Result controller for MarketSearchActivity that keeps the base display of each load and asks the
 * activity for hot-goods recommendations when a load returns no resources.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerActivity;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;

public class EmptyResultUiController extends AbsDataSetRecyclerActivity.UiController {

    private final MarketSearchActivity activity;

    public EmptyResultUiController(MarketSearchActivity activity, View root) {
        activity.super(root);
        this.activity = activity;
    }

    @Override
    public void showLoadResult(DataSetLoadAction action, @NonNull DataSet dataSet) {
        super.showLoadResult(action, dataSet);
        // With zero loaded resources this calls loadHotGoods(false, ...), which shows the list in
        // recommendView once headLoaded is true.
        if (dataSet.loadedResources().size() <= 0) {
            activity.loadHotGoods(false, "", "");
        }
    }
}
