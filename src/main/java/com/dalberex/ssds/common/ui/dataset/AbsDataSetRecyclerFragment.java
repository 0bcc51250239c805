/*
 * Fragment base class that shows a paged data set in a RecyclerView with pull-to-refresh: the
 * subclass builds the view in onCreateView, onViewCreated makes and configures the UI controller
 * and hands it to the presenter, onDestroyView drops it again. The presenter lives as long as the
 * fragment. Refresh and the scroll-to-end event become presenter reload and loadMore calls.
 */
package com.dalberex.ssds.common.ui.dataset;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;

/**
 * The subclass supplies the adapter through createDataSetAdapter and the error display through
 * showError, and starts loading with presenter().load(...).
 */
public abstract class AbsDataSetRecyclerFragment<E> extends Fragment {

    /**
     * Loader id the default presenter runs under in this fragment's LoaderManager.
     */
    public static final int LOAD_ITEMS = 1;

    /** Set in onViewCreated and cleared in onDestroyView. */
    @Nullable
    public DataSetRecyclerUiController<E> uiController;

    /**
     * Made on first use and kept across view destruction, so loaded items and the page survive
     * until the fragment itself goes away.
     */
    private DataSetLoaderPresenter<E> presenter;

    /** When false, pull-to-refresh stays off after a load finishes. */
    private boolean canRefreshAfterLoad = true;

    /**
     * Takes effect at once when a view exists; in any case the flag is applied again after each
     * load result.
     */
    public void setCanRefreshAfterLoad(boolean canRefreshAfterLoad) {
        this.canRefreshAfterLoad = canRefreshAfterLoad;
        if (uiController != null) {
            if (canRefreshAfterLoad) uiController.enableSwipeRefreshing(); else uiController.disableSwipeRefreshing();
        }
    }

    @NonNull
    public DataSetLoaderPresenter<E> presenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }

    @NonNull
    public DataSetLoaderPresenter<E> createPresenter() {
        return new DataSetLoaderPresenter<>(LOAD_ITEMS);
    }

    @NonNull
    public abstract DataSetRecyclerAdapter<E> createDataSetAdapter(@NonNull RecyclerView recyclerView);

    /**
     * Every failed load, including load-more, ends here; no default display is given.
     */
    public abstract void showError(DataSetLoadAction action, @Nullable Exception error);

    @NonNull
    public DataSetRecyclerUiController<E> createUiController(View view) {
        return new UiController(view);
    }

    public RecyclerView recyclerView() {
        // Null between onDestroyView and the next onViewCreated.
        return uiController == null ? null : uiController.getRecyclerView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // configure must come before onTakeUi: the presenter may at once show results or start a
        // load, and both need the configured views and adapter.
        uiController = createUiController(view);
        uiController.configure();
        presenter().onTakeUi(getActivity(), getLoaderManager(), uiController);
    }

    @Override
    public void onDestroyView() {
        // The presenter is let go first so it stops delivering to this controller and keeps any
        // unfinished load for the next view.
        presenter().onDropUi();
        if (uiController != null) {
            uiController.destroy();
            uiController = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter().onResume();
    }

    @Override
    public void onPause() {
        presenter().onPause();
        super.onPause();
    }

    public void configureSwipe(@NonNull SwipeRefreshLayout swipeRefreshLayout) {
        // Colours come from the common_swipe_refresh_colors array resource.
        int[] colors = swipeRefreshLayout.getResources().getIntArray(R.array.common_swipe_refresh_colors);
        swipeRefreshLayout.setColorSchemeColors(colors);
    }

    @NonNull
    public LinearLayoutManager createLinearLayoutManager(@NonNull RecyclerView recyclerView) {
        // Vertical by default; subclasses override this for another orientation or layout.
        return new LinearLayoutManager(recyclerView.getContext());
    }

    public void onRefreshDataSet() {
        // Does nothing until load has given the presenter a page source.
        presenter().reload();
    }

    public void onLoadMoreDataSet() {
        // Does nothing unless the current page reports a next one.
        presenter().loadMore();
    }

    /**
     * Forwards the controller hooks to the fragment, so subclasses override fragment methods
     * rather than subclassing the controller.
     */
    public class UiController extends DataSetRecyclerUiController<E> {

        public UiController(View view) {
            super(view);
        }

        @Override
        public void onRefresh() {
            AbsDataSetRecyclerFragment.this.onRefreshDataSet();
        }

        @Override
        public void showError(DataSetLoadAction action, @Nullable Exception error) {
            AbsDataSetRecyclerFragment.this.showError(action, error);
        }

        @NonNull
        @Override
        public DataSetRecyclerAdapter<E> createDataSetAdapter(@NonNull RecyclerView recyclerView) {
            return AbsDataSetRecyclerFragment.this.createDataSetAdapter(recyclerView);
        }

        @Override
        public void configureSwipe(@NonNull SwipeRefreshLayout swipe) {
            // The base setup runs first; the fragment then adds its colours.
            super.configureSwipe(swipe);
            AbsDataSetRecyclerFragment.this.configureSwipe(swipe);
        }

        @NonNull
        @Override
        public LinearLayoutManager createLinearLayoutManager(@NonNull RecyclerView recyclerView) {
            return AbsDataSetRecyclerFragment.this.createLinearLayoutManager(recyclerView);
        }

        @Override
        public void showLoadResult(DataSetLoadAction action, @NonNull com.dalberex.ssds.common.data.DataSet<E> dataSet) {
            super.showLoadResult(action, dataSet);
            // Runs after the base result handling, so a false flag has the last word over whatever
            // swipe state the base leaves.
            if (!canRefreshAfterLoad) disableSwipeRefreshing();
        }

        @Override
        public void onScrolledToLast() {
            // Skipped while a load of this fragment is still running.
            if (getLoaderManager().hasRunningLoaders()) {
                return;
            }
            AbsDataSetRecyclerFragment.this.onLoadMoreDataSet();
        }
    }
}
