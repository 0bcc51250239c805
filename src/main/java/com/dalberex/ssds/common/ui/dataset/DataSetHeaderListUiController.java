/*
 * UI controller of a data set shown in a ListView (android:id/list) inside a pull-to-refresh layout
 * (swipe_refresh), with a second pull-to-refresh layout (swipe_refresh_empty) for the empty and
 * error states. The list can take header views; its footer is the load-more indicator. Reaching
 * the end of the list calls onScrolledToLast.
 */
package com.dalberex.ssds.common.ui.dataset;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.widget.ResourceLoadingIndicator;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Pull-to-refresh stays off while a load runs and is turned on again by each result or error. It
 * is also off whenever the list is not scrolled to its top.
 */
public abstract class DataSetHeaderListUiController<E> extends AbsDataSetUiController<E>
        implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    /**
     * Holds both layouts so the refreshing and enabled states go to each of them; a missing layout
     * is added as null and skipped.
     */
    public final Set<SwipeRefreshLayout> swipeLayouts = new HashSet<>();

    @Nullable
    public AbsListView listView;
    @Nullable
    public SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    public SwipeRefreshLayout emptySwipe;

    private ArrayAdapter<E> listAdapter;
    private ResourceLoadingIndicator loadMoreIndicator;
    /**
     * Starts false, so pull-to-refresh stays off until the first load ends.
     */
    private boolean swipeRefreshAllowed;

    public DataSetHeaderListUiController(View baseLayout) {
        super(baseLayout);
        listView = (AbsListView) find(android.R.id.list);
        swipeRefreshLayout = (SwipeRefreshLayout) find(R.id.swipe_refresh);
        emptySwipe = (SwipeRefreshLayout) find(R.id.swipe_refresh_empty);
        // State switching hides whole layouts: the list's refresh layout for data, and one shared
        // layout for both the empty and the error state.
        dataSetView = swipeRefreshLayout;
        errorView = emptyView = emptySwipe;
    }

    @Override
    public void configure() {
        // The base shows only the loading view.
        super.configure();
        if (listView != null) {
            configureList(listView);
        }
        // Added here rather than in the constructor, so a subclass constructor can still replace
        // the layout fields.
        swipeLayouts.add(swipeRefreshLayout);
        swipeLayouts.add(emptySwipe);
        for (SwipeRefreshLayout layout : swipeLayouts) {
            if (layout != null) configureSwipe(layout);
        }
    }

    public void configureList(@NonNull AbsListView list) {
        // The footer is added before setAdapter, which older platform ListViews require; it is not
        // selectable, so clicks on it are ignored.
        listAdapter = createDataSetAdapter(list);
        if (list instanceof ListView) {
            loadMoreIndicator = new ResourceLoadingIndicator(list.getContext());
            ((ListView) list).addFooterView(loadMoreIndicator.view, null, false);
        }
        list.setAdapter(listAdapter);
        list.setOnScrollListener(this);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent instanceof ListView) {
                    // The position counts header views as well, as ListView gives it.
                    onListItemClick((ListView) parent, view, position, id);
                }
            }
        });
    }

    /** The adapter of the list; by default the one createDataSetAdapter(ListView) gives. */
    @NonNull
    public ArrayAdapter<E> createDataSetAdapter(@NonNull AbsListView listView) {
        // For a list that is not a ListView, subclasses must override this form, since the cast
        // here would throw ClassCastException.
        return createDataSetAdapter((ListView) listView);
    }

    /** Subclasses override this or the AbsListView form. */
    @NonNull
    public ArrayAdapter<E> createDataSetAdapter(@NonNull ListView listView) {
        throw new IllegalStateException("createDataSetAdapter not overridden");
    }

    public void configureSwipe(@NonNull SwipeRefreshLayout swipe) {
        swipe.setOnRefreshListener(this);
    }

    public void onListItemClick(ListView l, View v, int position, long id) {
    }

    public abstract void onScrolledToLast();

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The count includes headers and the footer, so this fires once scrolling stops with the
        // footer in view, e.g. 20 items plus a footer give count 21 and last visible position 20.
        if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                && view.getLastVisiblePosition() >= view.getCount() - 1) {
            onScrolledToLast();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Checked on every scroll, so pull-to-refresh turns off as soon as the list leaves its
        // top.
        updateSwipeRefreshLayoutEnabled();
    }

    @Nullable
    public AbsListView getListView() {
        return listView;
    }

    @Nullable
    public ArrayAdapter<E> getListAdapter() {
        return listAdapter;
    }

    public void disableSwipeRefreshing() {
        swipeRefreshAllowed = false;
        updateSwipeRefreshLayoutEnabled();
    }

    public void enableSwipeRefreshing() {
        swipeRefreshAllowed = true;
        updateSwipeRefreshLayoutEnabled();
    }

    public boolean isSwipeRefreshEnabled() {
        // With no children laid out (an empty list or one not yet drawn), only the flag decides.
        if (listView == null || listView.getChildCount() == 0) return swipeRefreshAllowed;
        // Pull-to-refresh only from the top of the list.
        return swipeRefreshAllowed && listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    public void updateSwipeRefreshLayoutEnabled() {
        boolean enabled = isSwipeRefreshEnabled();
        for (SwipeRefreshLayout layout : swipeLayouts) {
            // The same value goes to both layouts, since only one of them is visible at a time.
            if (layout != null) layout.setEnabled(enabled);
        }
    }

    @Override
    public void showReloading() {
        for (SwipeRefreshLayout layout : swipeLayouts) {
            // Both layouts spin, so the indicator shows whichever state is visible.
            if (layout != null) layout.setRefreshing(true);
        }
    }

    @Override
    public void hideReloading() {
        for (SwipeRefreshLayout layout : swipeLayouts) {
            if (layout != null) layout.setRefreshing(false);
        }
    }

    @Override
    public void showLoadMoreIndicator() {
        if (loadMoreIndicator != null) loadMoreIndicator.showLoading();
    }

    @Override
    public void hideLoadMoreIndicator() {
        if (loadMoreIndicator != null) loadMoreIndicator.hide();
    }

    @Override
    public void updateDataSet(@NonNull Collection<E> dataSet) {
        if (listAdapter != null) listAdapter.setItems(dataSet);
    }

    @Override
    public void updateLoadMoreIndicator(@NonNull DataSet<E> dataSet) {
        if (loadMoreIndicator == null) return;
        // An empty result hides the footer; otherwise it shows whether a further page exists.
        if (dataSet.loadedResources().isEmpty()) {
            loadMoreIndicator.hide();
        } else {
            loadMoreIndicator.showResult(dataSet.currentPage().hasNext());
        }
    }

    @Override
    public void updateLoadMoreIndicator(@Nullable Exception error) {
        if (loadMoreIndicator != null) loadMoreIndicator.showError(error);
    }

    @Override
    public void resetDataSet() {
        if (listAdapter != null) listAdapter.clear();
    }

    @Override
    public void showLoading(DataSetLoadAction action) {
        super.showLoading(action);
        // Any load, including load-more, turns pull-to-refresh off so that no second load can
        // start from a swipe.
        disableSwipeRefreshing();
    }

    @Override
    public void showLoadResult(DataSetLoadAction action, @NonNull DataSet<E> dataSet) {
        super.showLoadResult(action, dataSet);
        // The spinner is stopped first, and then pull-to-refresh is turned on again, still only at
        // the top of the list.
        hideReloading();
        enableSwipeRefreshing();
    }

    @Override
    public void showLoadError(DataSetLoadAction action, @Nullable Exception error) {
        super.showLoadError(action, error);
        // A failed load ends the spinner too and allows a retry by swipe.
        hideReloading();
        enableSwipeRefreshing();
    }

    @Override
    public void reset() {
        super.reset();
        // After a reset, pull-to-refresh stays off until the next load ends.
        disableSwipeRefreshing();
    }
}
