/*
 * Gathers task helpers: listener and result-holder interfaces for safe tasks, a plain
 * result/exception pair, and two launchers that start tasks on a thread pool.
 */
package com.dalberex.ssds.common.task;

import android.os.AsyncTask;
import android.os.Build;

/**
 * Utility class for AsyncTasks
 */
public class Tasks {

    /**
     * Callback interface for safe tasks
     */
    public static interface LifecycleListener {

        /**
         * Task started
         */
        public void onStarted(SafeTask<?> task);

        /**
         * Task stopped
         */
        public void onStopped(SafeTask<?> task);

    }

    /**
     * Interface for tasks that can hold a result or exception
     */
    public static interface SafeTask<T> {

        /**
         * @return exception or null if none thrown
         */
        public Exception getException();

        /**
         * @return cached result
         */
        public T getResult();

        /**
         * Whether or not the task is currently running
         *
         * @return true if running
         */
        public boolean isRunning();

        /**
         * Whether or not this task holds a result or an exception
         */
        public boolean hasResultOrException();

    }

    /**
     * Carries a task's result and its exception; the constructor accepts null for either field.
     */
    public static class AsyncResult<Result> {
        public final Result result;
        public final Exception exception;

        public AsyncResult(Result result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }
    }

    @SafeVarargs
    public static <P, T extends AsyncTask<P, ?, ?>> void executeTask(T task, P... params) {
        // From API 11, execute() runs tasks one at a time on a shared serial executor, so the
        // thread pool lets tasks run in parallel. Older versions lack executeOnExecutor and fall
        // back to execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            task.execute(params);
        }
    }

    @SafeVarargs
    public static <P, T extends com.dalberex.ssds.common.task.compat.AsyncTask<P, ?, ?>> void executeCompatTask(T task, P... params) {
        // The compat AsyncTask is always started on its own THREAD_POOL_EXECUTOR, with no
        // API-level check.
        task.executeOnExecutor(com.dalberex.ssds.common.task.compat.AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

}
