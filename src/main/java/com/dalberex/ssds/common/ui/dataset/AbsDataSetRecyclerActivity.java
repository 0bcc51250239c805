/*
 * Base activity that shows a paged data set in a RecyclerView with pull-to-refresh. In onCreate
 * the subclass builds the content view, a UI controller is made from that view and configured, and
 * then the presenter takes the activity, its loader manager and the controller. The inner
 * UiController sends refresh, errors, adapter and layout-manager creation, swipe setup and the
 * scroll-to-end event back to overridable activity methods. Refresh and load-more become presenter
 * reload and loadMore calls under loader id LOAD_ITEMS. Presenter resume and pause follow the
 * activity lifecycle, alongside the analytics session calls.
 */
package com.dalberex.ssds.common.ui.dataset;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.app.BaseActivity;
import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter;
import com.umeng.analytics.MobclickAgent;

public abstract class AbsDataSetRecyclerActivity<E> extends BaseActivity {
    /**
     * Loader id that the default presenter uses for its item loads.
     */
    public static final int LOAD_ITEMS = 1;

    /**
     * Null before onCreate and after onDestroy. recyclerView() returns null in those windows.
     */
    @Nullable
    public DataSetRecyclerUiController<E> uiController;

    private DataSetLoaderPresenter<E> loaderPresenter;

    /**
     * The presenter is built lazily on first use, so an override of createPresenter decides which
     * presenter the whole lifecycle uses.
     */
    @NonNull
    public DataSetLoaderPresenter<E> presenter() {
        if (loaderPresenter == null) {
            loaderPresenter = createPresenter();
        }
        return loaderPresenter;
    }

    @NonNull
    public DataSetLoaderPresenter<E> createPresenter() {
        return new DataSetLoaderPresenter<>(LOAD_ITEMS);
    }

    public abstract View onCreateView();

    @NonNull
    public abstract DataSetRecyclerAdapter<E> createDataSetAdapter(@NonNull RecyclerView recyclerView);

    public abstract void showError(DataSetLoadAction action, @Nullable Exception e);

    @NonNull
    public DataSetRecyclerUiController<E> createUiController(View contentView) {
        return new UiController(contentView);
    }

    public RecyclerView recyclerView() {
        return uiController == null ? null : uiController.getRecyclerView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("CurrentActivity", this.getClass().getSimpleName());
        // The order matters: the view must be set before the controller looks into it, and the
        // controller must be configured before the presenter takes it.
        View contentView = onCreateView();
        setContentView(contentView);
        uiController = createUiController(contentView);
        uiController.configure();
        presenter().onTakeUi(this, getSupportLoaderManager(), uiController);
    }

    @Override
    public void onDestroy() {
        // The presenter lets go of the UI before the controller is destroyed and cleared.
        presenter().onDropUi();

        if (uiController != null) {
            uiController.destroy();
            uiController = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter resumes after the superclass and pauses before it, so it only runs while
        // the activity is resumed.
        presenter().onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        presenter().onPause();
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void configureSwipe(@NonNull SwipeRefreshLayout swipeRefreshLayout) {
        // The swipe colors come from a shared array resource, applied in its order.
        int[] colorSchemeColors = swipeRefreshLayout.getResources().getIntArray(R.array
                .common_swipe_refresh_colors);
        swipeRefreshLayout.setColorSchemeColors(colorSchemeColors);
    }

    @NonNull
    public LinearLayoutManager createLinearLayoutManager(@NonNull RecyclerView recyclerView) {
        return new LinearLayoutManager(recyclerView.getContext());
    }

    public void onRefreshDataSet() {
        presenter().reload();
    }

    public void onLoadMoreDataSet() {
        presenter().loadMore();
    }

    public class UiController extends DataSetRecyclerUiController<E> {

        public UiController(View contentView) {
            super(contentView);
        }

        @Override
        public void onRefresh() {
            AbsDataSetRecyclerActivity.this.onRefreshDataSet();
        }

        @Override
        public void showError(DataSetLoadAction action, @Nullable Exception e) {
            // Controller errors go to the subclass's showError, together with the action that
            // failed.
            AbsDataSetRecyclerActivity.this.showError(action, e);
        }

        @Override
        public void showLoadResult(DataSetLoadAction action, @NonNull DataSet<E> dataSet) {
            super.showLoadResult(action, dataSet);
        }

        @Override
        @NonNull
        public DataSetRecyclerAdapter<E> createDataSetAdapter(@NonNull RecyclerView recyclerView) {
            return AbsDataSetRecyclerActivity.this.createDataSetAdapter(recyclerView);
        }

        @Override
        public void configureSwipe(@NonNull SwipeRefreshLayout swipeRefreshLayout) {
            super.configureSwipe(swipeRefreshLayout);
            // The controller's base setup runs first, so the activity's color scheme is applied
            // last and wins.
            AbsDataSetRecyclerActivity.this.configureSwipe(swipeRefreshLayout);
        }

        @Override
        @NonNull
        public LinearLayoutManager createLinearLayoutManager(@NonNull RecyclerView recyclerView) {
            // Lets the activity choose the layout manager the controller installs on the
            // RecyclerView.
            return AbsDataSetRecyclerActivity.this.createLinearLayoutManager(recyclerView);
        }

        @Override
        public void onScrolledToLast() {
            // Load-more is skipped while any loader of this activity is running. This stops
            // repeated end-of-list events from starting overlapping page loads.
            if (getSupportLoaderManager().hasRunningLoaders()) {
                return;
            }
            AbsDataSetRecyclerActivity.this.onLoadMoreDataSet();
        }
    }
}
