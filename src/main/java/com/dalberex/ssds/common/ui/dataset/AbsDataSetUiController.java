/*
 * Shared state handling of the data set screens. Four views take turns: loadingView during the
 * first load, dataSetView once items arrived, emptyView when the result is empty and errorView
 * when the first load failed (subclasses may point several of them at the same view). Reloads and
 * load-more show their own indicators through the subclass hooks.
 */
package com.dalberex.ssds.common.ui.dataset;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.widget.ViewFinder;

import java.util.Collection;

public abstract class AbsDataSetUiController<E> extends ViewFinder implements DataSetUiController<E> {

    @Nullable
    public View loadingView;
    @Nullable
    public View dataSetView;
    @Nullable
    public View emptyView;
    @Nullable
    public View errorView;

    public AbsDataSetUiController(View baseLayout) {
        super(baseLayout);
        loadingView = find(R.id.loading);
    }

    /** Sets the first state: only the loading view shows. */
    public void configure() {
        showOnly(loadingView);
    }

    public void destroy() {
    }

    public abstract void showError(DataSetLoadAction action, @Nullable Exception error);

    public abstract void showReloading();

    public abstract void hideReloading();

    public abstract void showLoadMoreIndicator();

    public abstract void hideLoadMoreIndicator();

    public abstract void updateDataSet(@NonNull Collection<E> dataSet);

    public abstract void updateLoadMoreIndicator(@NonNull DataSet<E> dataSet);

    public abstract void updateLoadMoreIndicator(@Nullable Exception error);

    public abstract void resetDataSet();

    @Override
    public void showLoading(DataSetLoadAction action) {
        if (action == DataSetLoadAction.LOAD_MORE) {
            showLoadMoreIndicator();
        } else if (action == DataSetLoadAction.RELOAD) {
            showReloading();
        } else {
            showOnly(loadingView);
        }
    }

    @Override
    public void showLoadError(DataSetLoadAction action, @Nullable Exception error) {
        if (action == DataSetLoadAction.LOAD_MORE) {
            updateLoadMoreIndicator(error);
        } else {
            hideReloading();
            if (action == DataSetLoadAction.LOAD) {
                showOnly(errorView);
            }
        }
        showError(action, error);
    }

    @Override
    public void showLoadResult(DataSetLoadAction action, @NonNull DataSet<E> dataSet) {
        Collection<E> items = dataSet.loadedResources();
        updateDataSet(items);
        showOnly(items == null || items.isEmpty() ? emptyView : dataSetView);
        updateLoadMoreIndicator(dataSet);
    }

    @Override
    public void reset() {
        hideLoadMoreIndicator();
        hideReloading();
        resetDataSet();
        showOnly(loadingView);
    }

    /** Shows the given view and hides the other state views. */
    public void showOnly(@Nullable View shown) {
        for (View v : new View[]{loadingView, dataSetView, emptyView, errorView}) {
            if (v != null && v != shown) {
                v.setVisibility(View.GONE);
            }
        }
        if (shown != null) {
            shown.setVisibility(View.VISIBLE);
        }
    }
}
