/*
 * Base activity that shows a paged data set in a ListView with pull-to-refresh. In onCreate the
 * subclass builds the content view, a UI controller is made from that view and configured, and
 * then the presenter takes the activity, its loader manager and the controller. The inner
 * UiController sends refresh, item clicks, swipe setup and the scroll-to-end event back to the
 * activity. These become presenter reload or loadMore calls under loader id LOAD_ITEMS. Presenter
 * resume and pause follow the activity lifecycle, alongside the analytics session calls.
 */
package com.dalberex.ssds.common.ui.dataset;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.app.BaseActivity;
import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.common.widget.compat.ArrayAdapter;
import com.umeng.analytics.MobclickAgent;

/**
 * <pre>
 * E - Class of data item.
 * </pre>
 */
public abstract class AbsDataSetListActivity<E> extends BaseActivity {
    /**
     * Loader id that the default presenter uses for its item loads.
     */
    public static final int LOAD_ITEMS = 1;

    /**
     * Null before onCreate and after onDestroy. listView() returns null in those windows.
     */
    @Nullable
    public DataSetHeaderListUiController<E> uiController;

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
    public abstract ArrayAdapter<E> createDataSetAdapter(@NonNull ListView listView);

    public abstract void showError(DataSetLoadAction action, @Nullable Exception e);

    @NonNull
    public DataSetHeaderListUiController<E> createUiController(View contentView) {
        return new UiController(contentView);
    }

    public ListView listView() {
        // The controller's list view is cast to ListView. That assumes the content view holds a
        // ListView.
        return uiController == null ? null : (ListView) uiController.getListView();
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

    public void onListItemClick(ListView l, View v, int position, long id) {
    }

    public void configureSwipe(@NonNull SwipeRefreshLayout swipeRefreshLayout) {
        // The swipe colors come from a shared array resource, applied in its order.
        int[] colorSchemeColors = swipeRefreshLayout.getResources().getIntArray(R.array
                .common_swipe_refresh_colors);
        swipeRefreshLayout.setColorSchemeColors(colorSchemeColors);
    }

    public void onRefreshDataSet() {
        presenter().reload();
    }

    public void onLoadMoreDataSet() {
        presenter().loadMore();
    }

    public class UiController extends DataSetHeaderListUiController<E> {

        public UiController(View contentView) {
            super(contentView);
        }

        @Override
        public void onRefresh() {
            AbsDataSetListActivity.this.onRefreshDataSet();
        }

        @Override
        public void showError(DataSetLoadAction action, @Nullable Exception e) {
            // Every error is passed to the activity, which decides how to show it.
            AbsDataSetListActivity.this.showError(action, e);
        }

        @Override
        public void showLoadResult(DataSetLoadAction action, @NonNull DataSet<E> dataSet) {
            super.showLoadResult(action, dataSet);
        }

        @Override
        @NonNull
        public ArrayAdapter<E> createDataSetAdapter(@NonNull ListView listView) {
            return AbsDataSetListActivity.this.createDataSetAdapter(listView);
        }

        @Override
        public void onListItemClick(ListView l, View v, int position, long id) {
            AbsDataSetListActivity.this.onListItemClick(l, v, position, id);
        }

        @Override
        public void configureSwipe(@NonNull SwipeRefreshLayout swipeRefreshLayout) {
            super.configureSwipe(swipeRefreshLayout);
            // The controller's base setup runs first, so the activity's color scheme is applied
            // last and wins.
            AbsDataSetListActivity.this.configureSwipe(swipeRefreshLayout);
        }

        @Override
        public void onScrolledToLast() {
            // Load-more is skipped while any loader of this activity is running. This stops
            // repeated end-of-list events from starting overlapping page loads.
            if (getSupportLoaderManager().hasRunningLoaders()) {
                return;
            }
            AbsDataSetListActivity.this.onLoadMoreDataSet();
        }
    }
}
