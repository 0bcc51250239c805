/*
 * Keeps the most recent result of a background load and replays it when the loader is started
 * again. A new load runs only when no result is held yet or the content was marked changed. The
 * loader manager drives the calls: start delivers the cached value and may force a load, a
 * finished load comes back through deliverResult, and stop cancels the running task. Reset stops
 * the loader and drops the cache, so the next start loads from scratch.
 */
package com.dalberex.ssds.common.task.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

public abstract class AsyncLoader<D> extends AsyncTaskLoader<D> {

    private D result;

    /**
     * Kept apart from result so that a load returning null still counts as a cached result and is
     * not reloaded on every start.
     */
    private boolean resultDelivered;

    public AsyncLoader(Context context) {
        super(context);
    }

    private boolean hasResult() {
        return resultDelivered;
    }

    private void clearResult() {
        this.result = null;
        this.resultDelivered = false;
    }

    /**
     * Stored even while the loader is stopped, so the value is replayed on the next start.
     */
    private void storeResult(D result) {
        this.result = result;
        this.resultDelivered = true;
    }

    /* Runs on the UI thread */
    @Override
    public void deliverResult(D data) {
        if (isReset()) {// This is an async operation, so check if it's been reset
            // The Loader has been reset; ignore the result.
            return;
        }
        // Update the current result reference.
        storeResult(data);
        // If the Loader is currently started, the super class delivers the result.
        super.deliverResult(data);
    }

    /**
     * Handles a request to completely reset the Loader.
     */
    @Override
    public void onReset() {
        super.onReset();
        // Ensure the loader is stopped
        onStopLoading();
        // Clearing after the stop makes hasResult false, so the next onStartLoading always forces
        // a fresh load.
        clearResult();
    }

    /**
     * Handles a request to start the Loader.
     */
    @Override
    public void onStartLoading() {
        // The cached value goes through deliverResult, which stores it again and hands it on to
        // the superclass.
        if (hasResult()) {
            // Deliver the cached result right away.
            deliverResult(result);
        }
        if (takeContentChanged() || !hasResult()) {
            // If the data has changed since the last time it was loaded
            // or is not currently available, start a load.
            forceLoad();
        }
    }

    /**
     * Handles a request to stop the Loader.
     */
    @Override
    public void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }
}
