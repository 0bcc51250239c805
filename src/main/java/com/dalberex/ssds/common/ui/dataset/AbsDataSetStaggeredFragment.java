/*
 * Fragment base class that connects a staggered-grid RecyclerView to a loader presenter through an
 * inner UI controller. onViewCreated builds and configures the controller, then hands it to the
 * presenter along with the activity and loader manager. onDestroyView detaches the controller from
 * the presenter before destroying it. onPause and onResume are forwarded to the presenter. The
 * inner controller routes its layout, adapter, swipe, refresh, load-more and error callbacks back
 * to the fragment's overridable methods, so subclasses supply the orientation, span count, adapter
 * and error display.
 */
package com.dalberex.ssds.common.ui.dataset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;

/**
 * A base data set staggered grid view fragment.
 */
public abstract class AbsDataSetStaggeredFragment<E, H extends RecyclerView.ViewHolder> extends Fragment
{
    /**
     * Loader id given to the default presenter; a subclass that overrides createPresenter picks
     * its own.
     */
    public static final int LOAD_ITEMS = 1;

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever no view exists.
     */
    @Nullable
    public DataSetStaggeredUiController<E, H> uiController;

    public abstract int getStaggeredOrientation();

    public abstract int getMaxSpanCount();

    @Override
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Get the RecyclerView instance.
     *
     * @return null if no this view exists. Non-null otherwise.
     */
    public RecyclerView recyclerView()
    {
        // Returns null before onViewCreated and after onDestroyView, because the controller is
        // only held in between.
        return uiController != null ? uiController.getRecyclerView() : null;
    }

    public void onRefreshDataSet()
    {
        presenter().reload();
    }

    public void onLoadMoreDataSet()
    {
        presenter().loadMore();
    }

    public abstract void showError(DataSetLoadAction action, @Nullable Exception error);

    /**
     * Created lazily by presenter() and never cleared here, so one presenter lives across view
     * destruction and recreation.
     */
    private DataSetLoaderPresenter<E> presenter;

    @NonNull
    public DataSetLoaderPresenter<E> presenter()
    {
        // Creation is deferred to first use, so an overridden createPresenter runs on a fully
        // constructed subclass.
        if (this.presenter == null) {
            presenter = createPresenter();
        }
        return this.presenter;
    }

    @Override
    public void onPause()
    {
        // The presenter pauses before the fragment's own pause, and resumes only after
        // super.onResume, mirroring the lifecycle order.
        presenter().onPause();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        presenter().onResume();
    }

    /**
     * Override this method to customize swipe refresh layout after the pull to re-fetch
     * UI widget was created automatically.
     *
     * @param swipe the UI widget.
     */
    public void configureSwipe(@NonNull SwipeRefreshLayout swipe)
    {
        // do nothing. subclass could override.
    }

    @Override
    public void onViewCreated(View view, Bundle savedState)
    {
        super.onViewCreated(view, savedState);
        this.uiController = createUiController(view);
        // The controller is configured before the presenter receives it.
        uiController.configure();

        presenter().onTakeUi(getActivity(), getLoaderManager(), this.uiController);
    }

    @Override
    public void onDestroyView()
    {
        // The UI is dropped from the presenter first, so the presenter never holds a controller
        // that has already been destroyed.
        presenter().onDropUi();

        if (uiController != null) {
            uiController.destroy();
            uiController = null;
        }
        super.onDestroyView();
    }

    /**
     * Subclass may override this to create a new UI controller to do the data set loading.
     * @param view the main view.
     * @return the UI controller.
     */
    @NonNull
    public DataSetStaggeredUiController<E, H> createUiController(View view)
    {
        return new UiController(view);
    }

    @NonNull
    public DataSetLoaderPresenter<E> createPresenter()
    {
        return new DataSetLoaderPresenter<>(LOAD_ITEMS);
    }

    @NonNull
    public abstract DataSetRecyclerAdapter<E> createDataSetAdapter(@NonNull RecyclerView view);

    @NonNull
    public StaggeredGridLayoutManager createStaggeredGridLayoutManager(@NonNull RecyclerView view)
    {
        // Span count and orientation come from the subclass; for example, 2 with
        // StaggeredGridLayoutManager.VERTICAL gives two columns.
        return new StaggeredGridLayoutManager(getMaxSpanCount(), getStaggeredOrientation());
    }

    public class UiController extends DataSetStaggeredUiController<E, H>
    {
        public UiController(View view)
        {
            super(view);
        }

        @NonNull
        @Override
        public StaggeredGridLayoutManager createStaggeredGirdLayoutManager(@NonNull RecyclerView view)
        {
            return AbsDataSetStaggeredFragment.this.createStaggeredGridLayoutManager(view);
        }

        @Override
        public void configureSwipe(@NonNull SwipeRefreshLayout swipe)
        {
            // The controller's default setup runs first, then the fragment hook, so subclass
            // settings override the defaults.
            super.configureSwipe(swipe);
            AbsDataSetStaggeredFragment.this.configureSwipe(swipe);
        }

        @Override
        public void onRefresh()
        {
            AbsDataSetStaggeredFragment.this.onRefreshDataSet();
        }

        @Override
        public void onScrolledToLast()
        {
            // This checks every loader in this fragment's manager, not only LOAD_ITEMS.
            if (AbsDataSetStaggeredFragment.this.getLoaderManager().hasRunningLoaders()) {
                // skip loading more while another load is still running
                return;
            }
            AbsDataSetStaggeredFragment.this.onLoadMoreDataSet();
        }

        @NonNull
        @Override
        public DataSetRecyclerAdapter<E> createDataSetAdapter(@NonNull RecyclerView view)
        {
            return AbsDataSetStaggeredFragment.this.createDataSetAdapter(view);
        }

        @Override
        public void showError(DataSetLoadAction action, @Nullable Exception error)
        {
            AbsDataSetStaggeredFragment.this.showError(action, error);
        }
    }
}
