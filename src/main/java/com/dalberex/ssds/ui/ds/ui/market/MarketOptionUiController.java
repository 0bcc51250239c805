/*
 * Extends the base list UI controller so that a load returning no items switches
 * MarketOptionActivity to its empty layout.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerActivity;
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction;

public class MarketOptionUiController extends AbsDataSetRecyclerActivity.UiController {

    public final MarketOptionActivity outerActivity;

    public MarketOptionUiController(MarketOptionActivity activity, View rootView) {
        // The qualified super call makes the activity the enclosing instance of this inner-class
        // controller.
        activity.super(rootView);
        outerActivity = activity;
    }

    @Override
    public void showLoadResult(DataSetLoadAction action, @NonNull DataSet result) {
        super.showLoadResult(action, result);
        // A null list and an empty list both count as empty. The base handling runs first, and
        // then the empty layout is shown.
        if (result.loadedResources() == null || result.loadedResources().isEmpty()) {
            // 显示空布局
            outerActivity.showEmptyState();
        }
    }
}
