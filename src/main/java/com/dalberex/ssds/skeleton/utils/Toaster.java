/*
 * Shows short messages and error toasts by delegating text and formatting to Toasts. For
 * ApiException errors it may open the login screen first. The login Intent comes from
 * Skeleton.component().dsNavigator() and is started from the caller's context. An unauthorized
 * error opens login and shows no toast. A result error with code 1004 opens login and still falls
 * through to the toast.
 */
package com.dalberex.ssds.skeleton.utils;

import android.app.Activity;
import android.content.Context;

import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.common.widget.Toasts;
import com.dalberex.ssds.skeleton.R;
import com.dalberex.ssds.skeleton.Skeleton;

/**
 * token过期在默认错误信息显示，如果要自定义，自己显示，看这个方法
 * {@link Toaster#show(Context context, Exception e, String defaultErrorMessage)}
 */

/**
 * 注意使用show(Context ..方法时，context类型不能是ApplicationContext
 */
public class Toaster {

    public static String formatError(Exception e, String defaultErrorMessage) {
        return Toasts.formatError(e, defaultErrorMessage);
    }

    public static void show(Context context, String msg) {
        Toasts.show(context, msg);
    }

    public static String formatError(Exception e) {
        return Toasts.formatError(e);
    }

    public static void show(Activity activity, String msg) {
        Toasts.show(activity, msg);
    }

    public static void show(Activity activity, int msgResId) {
        Toasts.show(activity, msgResId);
    }

    public static void show(Context context, int msgResId) {
        Toasts.show(context, msgResId);
    }

    /**
     * When activity is null, nothing is shown and no login screen is opened.
     */
    public static void show(Activity activity, Exception e, String defaultErrorMessage) {
        if (activity == null) {
            return;
        }
        if (e instanceof ApiException) {
            ApiException exception = ((ApiException) e);
            // The return skips the toast, so the login screen is the only feedback for this error.
            if (exception.isUnauthorizedError()) {
                activity.startActivity(Skeleton.component().dsNavigator().startLoginActivity(activity));
                return;
            } else if (exception.isResultError() && ((ApiException) e).getResultError().result == 1004) {
                activity.startActivity(Skeleton.component().dsNavigator().startLoginActivity(activity));
            }
        }
        Toaster.show(activity, Toaster.formatError(e, defaultErrorMessage));
    }

    public static void show(Context context, Exception e) {
        if (context == null) {
            return;
        }
        // The fallback message is read from resources, so a non-null context with resources is
        // required here.
        Toaster.show(context, e, context.getResources().getString(R.string.common__error_toast));
    }

    public static void show(Context context, Exception e, String defaultErrorMessage) {
        if (context == null) {
            return;
        }
        if (e instanceof ApiException) {
            ApiException exception = ((ApiException) e);
            if (exception.isUnauthorizedError()) {
                // A non-Activity context starts no login screen, but the return below still
                // suppresses the toast, so an unauthorized error from such a context produces no
                // visible feedback.
                if (context instanceof Activity) {
                    context.startActivity(Skeleton.component().dsNavigator().startLoginActivity(context));
                }
                return;
            } else if (exception.isResultError() && ((ApiException) e).getResultError().result == 1004) {
                if (context instanceof Activity) {
                    context.startActivity(Skeleton.component().dsNavigator().startLoginActivity(context));
                }
            }
        }
        Toaster.show(context, Toaster.formatError(e, defaultErrorMessage));
    }


    /**
     * Works like the String overload, except that the fallback text is resolved from a resource id
     * through the activity.
     */
    public static void show(Activity activity, Exception e, int defaultErrorMessageResId) {
        if (activity == null) {
            return;
        }
        if (e instanceof ApiException) {
            ApiException exception = ((ApiException) e);
            if (exception.isUnauthorizedError()) {
                activity.startActivity(Skeleton.component().dsNavigator().startLoginActivity(activity));
                return;
            } else if (exception.isResultError() && ((ApiException) e).getResultError().result == 1004) {
                activity.startActivity(Skeleton.component().dsNavigator().startLoginActivity(activity));
            }
        }
        Toaster.show(activity, Toaster.formatError(e, activity.getString(defaultErrorMessageResId)));
    }
}
