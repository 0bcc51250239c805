/*
 * A background task that never crashes its caller: doTask runs on the thread pool and whatever it
 * returns or throws is handed back on the UI thread, to onSuccess or onException. A cancelled
 * task gets onCancel instead. The last result and exception stay readable through SafeTask.
 */
package com.dalberex.ssds.common.task;

import com.dalberex.ssds.common.task.compat.AsyncTask;

import timber.log.Timber;

public abstract class SafeAsyncTask<Params, Progress, Result>
        extends AsyncTask<Params, Progress, Result> implements Tasks.SafeTask<Result> {

    private volatile Exception exception;
    private volatile Result result;
    private volatile boolean running;

    public abstract Result doTask(Params... params) throws Exception;

    public void onSuccess(Result result) {
    }

    public void onException(Exception e) {
        Timber.w(e, "task failed");
    }

    public void onCancel() {
    }

    @SafeVarargs
    public final void executeOnDefaultThreadPool(Params... params) {
        Tasks.executeCompatTask(this, params);
    }

    /** Called on the UI thread just before doTask starts. */
    public void onStart() {
    }

    @Override
    protected void onPreExecute() {
        running = true;
        onStart();
    }

    @Override
    protected final Result doInBackground(Params... params) {
        try {
            return doTask(params);
        } catch (Exception e) {
            exception = e;
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Result value) {
        running = false;
        result = value;
        if (exception != null) {
            onException(exception);
        } else {
            onSuccess(value);
        }
    }

    @Override
    protected final void onCancelled(Result value) {
        running = false;
        onCancel();
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public Result getResult() {
        return result;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean hasResultOrException() {
        return result != null || exception != null;
    }
}
