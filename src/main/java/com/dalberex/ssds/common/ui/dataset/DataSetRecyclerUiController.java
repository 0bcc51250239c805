/*
 * UI controller of a data set shown in a RecyclerView with a LinearLayoutManager, inside a
 * pull-to-refresh layout (swipe_refresh), with a second pull-to-refresh layout (swipe_refresh_empty)
 * for the empty and error states. A footer indicator shows load-more progress, and reaching the
 * end of the list calls onScrolledToLast.
 */
package com.dalberex.ssds.common.ui.dataset;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.dalberex.ssds.common.widget.ResourceLoadingIndicator;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Subclasses supply the item adapter (createDataSetAdapter) and the end-of-list action
 * (onScrolledToLast); configure() must run after construction, since until then no layout manager,
 * adapter, scroll listener or refresh listener is set.
 */
public abstract class DataSetRecyclerUiController<E>
        extends AbsDataSetUiController<E> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled in configure(); until then showReloading, hideReloading and
     * updateSwipeRefreshLayoutEnabled do nothing. Being a set, a second configure() adds no
     * duplicate, and a missing layout is held as a single null entry, which every loop skips or
     * tolerates.
     */
    public final Set<SwipeRefreshLayout> swipeLayouts = new HashSet<>();

    @Nullable
    public RecyclerView recyclerView;
    @Nullable
    public SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    public SwipeRefreshLayout emptySwipe;

    @Nullable
    private ResourceLoadingIndicator loadMoreIndicator;

    public LinearLayoutManager layoutManager;

    /**
     * Starts false; showLoading clears it, and showLoadResult and showLoadError set it, so pulling
     * is blocked while a load runs.
     */
    private boolean swipeRefreshAllowed;

    
    public DataSetRecyclerUiController(View baseLayout) {
        super(baseLayout);

        recyclerView = (RecyclerView) find(R.id.recycler);

        swipeRefreshLayout = (SwipeRefreshLayout) find(R.id.swipe_refresh);
        emptySwipe = (SwipeRefreshLayout) find(R.id.swipe_refresh_empty);

        dataSetView = swipeRefreshLayout;
        // The empty and error states share one refresh layout, so pulling there reaches the same
        // OnRefreshListener as pulling the list.
        errorView = emptyView = emptySwipe;
    }

    @Override
    public void configure() {
        super.configure();

        // Without a recycler, layoutManager stays null and no load-more indicator exists, so the
        // indicator methods do nothing and isSwipeRefreshEnabled falls back to the flag alone.
        if (recyclerView != null) configureRecycler(recyclerView);

        swipeLayouts.add(swipeRefreshLayout);
        swipeLayouts.add(emptySwipe);

        for (SwipeRefreshLayout layout : swipeLayouts) {
            if (layout != null) configureSwipe(layout);
        }
    }

    public void configureRecycler(@NonNull final RecyclerView recyclerView) {
        layoutManager = createLinearLayoutManager(recyclerView);
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.Adapter adapter = createRecyclerAdapter(recyclerView);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Checked on every scroll step, so the refresh layouts switch on only when the
                // first item is fully visible again.
                updateSwipeRefreshLayoutEnabled();
                onRecyclerViewScrolled(dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Notify once the scroll has stopped with the last item in view
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                    // Fires on every settle at the end, not once per page, so implementations must
                    // tolerate repeats. With 20 items, last visible 19 >= 19 fires; an empty list
                    // also fires, because the position is -1 and the count minus 1 is -1.
                    onScrolledToLast();
                }
                onRecyclerViewScrollStateChanged(newState);
            }
        });
    }

    @NonNull
    public LinearLayoutManager createLinearLayoutManager(@NonNull RecyclerView recyclerView) {
        return new LinearLayoutManager(recyclerView.getContext());
    }

    public void onRecyclerViewScrolled(int dx, int dy) {}

    public void onRecyclerViewScrollStateChanged(int newState) {}

    public void configureSwipe(@NonNull final SwipeRefreshLayout swipe) {
        swipe.setOnRefreshListener(this);
    }

    @NonNull
    public ResourceLoadingIndicator createLoadingIndicator(Context context) {
        return new ResourceLoadingIndicator(context);
    }

    @NonNull
    public RecyclerView.Adapter createRecyclerAdapter(@NonNull RecyclerView recyclerView) {
        DataSetRecyclerAdapter<E> adapter = createDataSetAdapter(recyclerView);
        ResourceLoadingIndicator indicator = createLoadingIndicator(recyclerView.getContext());
        // Kept so the show, hide and update indicator methods can reach the footer without going
        // through the adapter.
        adapter.setLoadingIndicator((loadMoreIndicator = indicator));
        return adapter;
    }

    public void disableSwipeRefreshing() {
        swipeRefreshAllowed = false;
        updateSwipeRefreshLayoutEnabled();
    }

    public void enableSwipeRefreshing() {
        swipeRefreshAllowed = true;
        updateSwipeRefreshLayoutEnabled();
    }

    @NonNull
    public abstract DataSetRecyclerAdapter<E> createDataSetAdapter(@NonNull RecyclerView recycler);

    @Nullable
    public DataSetRecyclerAdapter<E> getDataSetAdapter() {
        // Assumes the adapter installed by configureRecycler is the one createDataSetAdapter
        // returned.
        return (DataSetRecyclerAdapter<E>) getRecyclerAdapter();
    }

    @Nullable
    public RecyclerView.Adapter getRecyclerAdapter() {
        if (recyclerView == null) return null;
        return recyclerView.getAdapter();
    }

    @Nullable
    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void hideLoadMoreIndicator() {
        if (loadMoreIndicator != null) loadMoreIndicator.hide();
    }

    @Override
    public void hideReloading() {
        for (SwipeRefreshLayout layout : swipeLayouts) {
            hideSwipeRefreshing(layout);
        }
    }

    @NonNull
    public AbsDataSetUiController<E> hideSwipeRefreshing(@Nullable SwipeRefreshLayout layout) {
        if (layout != null) layout.setRefreshing(false);
        return this;
    }

    public boolean isSwipeRefreshEnabled() {
        // Before configureRecycler only the flag counts; afterwards an empty list gives position
        // -1, which still counts as the top.
        if (layoutManager == null) return swipeRefreshAllowed;

        // Pull-to-refresh only from the top of the list.
        return swipeRefreshAllowed && layoutManager.findFirstCompletelyVisibleItemPosition() <= 0;
    }

    @Override
    public void reset() {
        super.reset();
        disableSwipeRefreshing();
    }

    @Override
    public void resetDataSet() {
        DataSetRecyclerAdapter<E> adapter = getDataSetAdapter();
        if (adapter != null) adapter.clear();
        resetDataSetUi();
    }

    public void resetDataSetUi() {
        if (getRecyclerView() == null) return;

        if (getRecyclerAdapter() != null) {
            // Setting the same adapter again makes RecyclerView drop its current item views and
            // lay out from scratch over the items clear() just emptied.
            getRecyclerView().setAdapter(getRecyclerAdapter());
        }
    }

    public abstract void onScrolledToLast();

    @Override
    public void showLoadError(DataSetLoadAction action, @Nullable Exception error) {
        super.showLoadError(action, error);

        // Both spinners stop and pulling is allowed again, whichever state view is showing.
        hideReloading();
        enableSwipeRefreshing();
    }

    @Override
    public void showLoadMoreIndicator() {
        if (loadMoreIndicator != null) loadMoreIndicator.showLoading();
    }

    @Override
    public void showLoadResult(DataSetLoadAction action, @NonNull DataSet<E> dataSet) {
        super.showLoadResult(action, dataSet);

        hideReloading();
        enableSwipeRefreshing();
    }

    @Override
    public void showLoading(DataSetLoadAction action) {
        super.showLoading(action);
        // Blocks a second pull-to-refresh while this load runs.
        disableSwipeRefreshing();
    }

    @Override
    public void showReloading() {
        for (SwipeRefreshLayout layout : swipeLayouts) {
            showSwipeRefreshing(layout);
        }
    }

    @NonNull
    public AbsDataSetUiController<E> showSwipeRefreshing(@Nullable SwipeRefreshLayout layout) {
        if (layout != null) layout.setRefreshing(true);
        return this;
    }

    @Override
    public void updateDataSet(@NonNull Collection<E> dataSet) {
        DataSetRecyclerAdapter<E> adapter = getDataSetAdapter();
        if (adapter != null) adapter.setItems(dataSet);
    }

    @Override
    public void updateLoadMoreIndicator(@NonNull DataSet<E> dataSet) {
        if (loadMoreIndicator == null) return;

        // No items: no footer. Otherwise the footer shows whether another page follows, e.g.
        // hasNext true keeps it offering more.
        if (dataSet.loadedResources().isEmpty()) {
            loadMoreIndicator.hide();
        } else {
            loadMoreIndicator.showResult(dataSet.currentPage().hasNext());
        }
    }

    public void updateSwipeRefreshLayoutEnabled() {
        // Computed once and applied to both layouts, so the empty-state layout follows the list's
        // top position too.
        boolean enabled = isSwipeRefreshEnabled();
        for (SwipeRefreshLayout layout : swipeLayouts) {
            if (layout != null) layout.setEnabled(enabled);
        }
    }

    @Override
    public void updateLoadMoreIndicator(@Nullable Exception error) {
        // A failed page shows its error in the footer; the items already loaded stay.
        if (loadMoreIndicator != null) loadMoreIndicator.showError(error);
    }
}
