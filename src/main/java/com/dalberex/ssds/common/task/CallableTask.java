/*
 * Wraps a Callable so that SafeAsyncTask can run it: the callable is checked for null when the
 * task is built, and doTask returns its result and lets any exception it throws pass out.
 */
package com.dalberex.ssds.common.task;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Executes the given callable inside of a {@link SafeAsyncTask}.
 */
public class CallableTask<Progress, Result> extends
        SafeAsyncTask<Void, Progress, Result> {

    public final Callable<Result> callable;


    /**
     * @param interactor the callable to run
     */
    public CallableTask(Callable<Result> interactor)  {
        // Checking here makes a missing callable fail when the task is created rather than later
        // inside doTask.
        Objects.requireNonNull(interactor, "interactor is null");

        this.callable = interactor;
    }

    @Override
    public Result doTask(Void... params) throws Exception {

        return callable.call();
    }

}
