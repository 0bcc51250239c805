/*
 * The app's AsyncTask base: the platform AsyncTask with its thread pool, kept under one name so
 * the task classes do not depend on the platform class directly.
 */
package com.dalberex.ssds.common.task.compat;

public abstract class AsyncTask<Params, Progress, Result>
        extends android.os.AsyncTask<Params, Progress, Result> {
}
