/*
 * Loads a paged data set for a UI controller through the screen's LoaderManager, one page at a
 * time, under the given loader id (so "hasRunningLoaders" tells whether a load is under way).
 * load takes a PageCallable and fetches its first page; reload fetches the first page again and
 * replaces the items; loadMore appends the next page while the current one says there is more.
 * The presenter outlives its UI: a UI taken again is shown the items loaded so far, and a load
 * asked for before any UI was taken starts once one is.
 */
package com.dalberex.ssds.common.ui.dataset;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.dalberex.ssds.common.data.DataSet;
import com.dalberex.ssds.common.data.PageCallable;
import com.dalberex.ssds.common.data.ResourcePage;
import com.dalberex.ssds.common.task.Tasks;
import com.dalberex.ssds.common.task.loader.AsyncLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DataSetLoaderPresenter<E> implements DataSet<E> {

    private final int loaderId;
    private final List<E> items = new ArrayList<>();
    private ResourcePage<E> page;
    private PageCallable<E> callable;

    private Context context;
    private LoaderManager loaderManager;
    private DataSetUiController<E> ui;
    private DataSetLoadAction pendingAction;
    private DataSetLoadAction runningAction;
    private Loader<?> handledLoader;

    public DataSetLoaderPresenter(int loaderId) {
        this.loaderId = loaderId;
    }

    @Override
    public Collection<E> loadedResources() {
        return items;
    }

    @Override
    public ResourcePage<E> currentPage() {
        return page;
    }

    public void onTakeUi(Context context, LoaderManager loaderManager, DataSetUiController<E> ui) {
        this.context = context;
        this.loaderManager = loaderManager;
        this.ui = ui;
        if (pendingAction != null) {
            DataSetLoadAction action = pendingAction;
            pendingAction = null;
            start(action);
        } else if (page != null) {
            ui.showLoadResult(DataSetLoadAction.LOAD, this);
        }
    }

    public void onDropUi() {
        if (loaderManager != null) {
            // A load not yet handed to the UI starts again when a UI is taken again. (The loader
            // manager counts no loader as running once the screen has stopped.)
            if (runningAction != null) {
                pendingAction = runningAction;
                runningAction = null;
            }
            loaderManager.destroyLoader(loaderId);
        }
        loaderManager = null;
        ui = null;
        context = null;
    }

    /** Loading follows the screen's own lifecycle through its LoaderManager. */
    public void onResume() {
    }

    public void onPause() {
    }

    /** Forgets the items and the page source and stops a running load; the UI goes back to its first state. */
    public void reset() {
        if (loaderManager != null) {
            loaderManager.destroyLoader(loaderId);
        }
        callable = null;
        page = null;
        pendingAction = null;
        runningAction = null;
        items.clear();
        if (ui != null) {
            ui.reset();
        }
    }

    public void load(PageCallable<E> callable) {
        this.callable = callable;
        start(DataSetLoadAction.LOAD);
    }

    public void reload() {
        if (callable != null) {
            start(DataSetLoadAction.RELOAD);
        }
    }

    public void loadMore() {
        if (page != null && page.hasNext()) {
            start(DataSetLoadAction.LOAD_MORE);
        }
    }

    private void start(final DataSetLoadAction action) {
        if (loaderManager == null) {
            pendingAction = action;
            return;
        }
        final PageCallable<E> source = callable;
        final ResourcePage<E> current = page;
        ui.showLoading(action);
        runningAction = action;
        loaderManager.restartLoader(loaderId, null, new LoaderManager.LoaderCallbacks<Tasks.AsyncResult<ResourcePage<E>>>() {
            @NonNull
            @Override
            public Loader<Tasks.AsyncResult<ResourcePage<E>>> onCreateLoader(int id, Bundle args) {
                return new AsyncLoader<Tasks.AsyncResult<ResourcePage<E>>>(context) {
                    @Override
                    public Tasks.AsyncResult<ResourcePage<E>> loadInBackground() {
                        try {
                            ResourcePage<E> next = action == DataSetLoadAction.LOAD_MORE ? current.next() : source.call();
                            return new Tasks.AsyncResult<>(next, null);
                        } catch (Exception e) {
                            return new Tasks.AsyncResult<>(null, e);
                        }
                    }
                };
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Tasks.AsyncResult<ResourcePage<E>>> loader,
                                       Tasks.AsyncResult<ResourcePage<E>> data) {
                // A finished loader hands its cached result again on every restart of the screen;
                // only the first delivery counts.
                if (loader == handledLoader || ui == null) {
                    return;
                }
                handledLoader = loader;
                runningAction = null;
                if (data.exception != null) {
                    ui.showLoadError(action, data.exception);
                    return;
                }
                if (action != DataSetLoadAction.LOAD_MORE) {
                    items.clear();
                }
                items.addAll(data.result.getResources());
                page = data.result;
                ui.showLoadResult(action, DataSetLoaderPresenter.this);
            }

            @Override
            public void onLoaderReset(@NonNull Loader<Tasks.AsyncResult<ResourcePage<E>>> loader) {
            }
        });
    }
}
