/*
 * Fragment base class that shows a paged data set in a ListView with pull-to-refresh: the
 * subclass builds the view in onCreateView, onViewCreated makes and configures the UI controller
 * and hands it to the presenter, onDestroyView drops it again. Refresh, item clicks and the
 * scroll-to-end event come back to the fragment; errors show as toasts unless showError is
 * overridden.
 */
package com.dalberex.ssds.common.ui.dataset;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;

/**
 * The subclass lays out android:id/list, swipe_refresh and swipe_refresh_empty in onCreateView and
 * starts loading with presenter().load(...).
 */
public abstract class AbsDataSetListFragment<E> extends Fragment {

    /**
     * Loader id the default presenter runs under in this fragment's LoaderManager.
     */
    public static final int LOAD_ITEMS = 1;

    /** Set in onViewCreated and cleared in onDestroyView. */
    @Nullable
    public DataSetHeaderListUiController<E> uiController;

    /**
     * Made on first use and kept across view destruction, so loaded items and the page survive
     * until the fragment itself goes away.
     */
    private DataSetLoaderPresenter<E> presenter;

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
    public abstract ArrayAdapter<E> createDataSetAdapter(@NonNull ListView listView);

    public void showError(DataSetLoadAction action, @Nullable Exception error) {
        // Default feedback for every failed load, including load-more; subclasses override this to
        // show errors differently.
        Toasts.show(getActivity(), error);
    }

    @NonNull
    public DataSetHeaderListUiController<E> createUiController(View contentView) {
        return new UiController(contentView);
    }

    public ListView listView() {
        // Null between onDestroyView and the next onViewCreated.
        return uiController == null ? null : (ListView) uiController.getListView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // configure must come before onTakeUi: the presenter may at once show results or start a
        // load, and both need the adapter and footer that configure sets up.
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

    public void onListItemClick(ListView l, View v, int position, long id) {
    }

    public void configureSwipe(@NonNull SwipeRefreshLayout swipeRefreshLayout) {
        // Colours come from the common_swipe_refresh_colors array resource.
        int[] colors = swipeRefreshLayout.getResources().getIntArray(R.array.common_swipe_refresh_colors);
        swipeRefreshLayout.setColorSchemeColors(colors);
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
    public class UiController extends DataSetHeaderListUiController<E> {

        public UiController(View contentView) {
            super(contentView);
        }

        @Override
        public void onRefresh() {
            AbsDataSetListFragment.this.onRefreshDataSet();
        }

        @Override
        public void showError(DataSetLoadAction action, @Nullable Exception error) {
            AbsDataSetListFragment.this.showError(action, error);
        }

        @NonNull
        @Override
        public ArrayAdapter<E> createDataSetAdapter(@NonNull ListView listView) {
            return AbsDataSetListFragment.this.createDataSetAdapter(listView);
        }

        @Override
        public void onListItemClick(ListView l, View v, int position, long id) {
            AbsDataSetListFragment.this.onListItemClick(l, v, position, id);
        }

        @Override
        public void configureSwipe(@NonNull SwipeRefreshLayout swipe) {
            // The base sets the refresh listener; the fragment then adds its colours.
            super.configureSwipe(swipe);
            AbsDataSetListFragment.this.configureSwipe(swipe);
        }

        @Override
        public void onScrolledToLast() {
            // Skipped while a load of this fragment is still running.
            if (getLoaderManager().hasRunningLoaders()) {
                return;
            }
            AbsDataSetListFragment.this.onLoadMoreDataSet();
        }
    }
}
