/*
 * Runs a SafeAsyncTask while showing an indeterminate ProgressDialogFragment under a fixed tag in
 * the given fragment manager. Callers show the dialog through showIndeterminate. The success,
 * exception and cancel callbacks all dismiss it, and success and exception then call onComplete as
 * a shared end hook. The progress field holds the one dialog currently tracked, or null.
 */
package com.dalberex.ssds.common.task;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.dalberex.ssds.common.app.ProgressDialogFragment;

import timber.log.Timber;

/**
 * Async task that manages a progress dialog for you
 */
public abstract  class ProgressDialogTask<Params, Progress, Result> extends
        SafeAsyncTask<Params, Progress, Result> {

    public final String tag;

    public ProgressDialogFragment progress;

    public final FragmentManager fragmentManager;

    /**
     * @param fragmentManager The fragment manager to use.
     * @param tag              Tag of the progress dialog
     */
    public ProgressDialogTask(final FragmentManager fragmentManager, final String tag) {

        this.fragmentManager = fragmentManager;
        this.tag = tag;
    }

    /**
     * Dismisses and discards the progress dialog
     */
    public void dismissProgress() {
        // A dialog with no fragment manager is not attached, so dismissing it is skipped, but the
        // field is cleared in every case.
        if (progress != null && progress.getFragmentManager() != null) {
            progress.dismissAllowingStateLoss();
        }
        progress = null;
    }

    @Override
    public void onCancel()  {
        super.onCancel();
        dismissProgress();
    }

    @Override
    public void onException(Exception ex)  {
        super.onException(ex);
        dismissProgress();
        onComplete();
    }

    /**
     * Empty hook that runs after success or an exception, once the dialog is gone; onCancel never
     * calls it.
     */
    public void onComplete()  {

    }

    @Override
    public void onSuccess(Result result)  {
        super.onSuccess(result);
        dismissProgress();
        onComplete();
    }

    public void showIndeterminate(@StringRes final int message) {
        // Any earlier dialog is closed first, so only one is tracked at a time.
        dismissProgress();

        progress = ProgressDialogFragment.newInstance(message);
        try {
            progress.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            Timber.d(e, "Cannot show progress dialog fragment");
            progress = null;
        }
    }

    public void showIndeterminate(final CharSequence message) {
        dismissProgress();

        progress = ProgressDialogFragment.newInstance(message);
        try {
            progress.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            Timber.d(e, "Cannot show progress dialog fragment");
            progress = null;
        }
    }

}
