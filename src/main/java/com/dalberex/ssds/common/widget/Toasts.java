/*
 * Short toasts for messages and for failures. An exception that can format itself
 * (FormattedException) shows its own text; any other exception, or one with no text, shows the
 * fallback message.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalberex.ssds.common.R;

public class Toasts {

    /** An exception whose message is fit to show to the user. */
    public interface FormattedException {
        String formatError();
    }

    public static String formatError(Exception e) {
        return formatError(e, null);
    }

    public static String formatError(Exception e, String defaultErrorMessage) {
        if (e instanceof FormattedException) {
            String message = ((FormattedException) e).formatError();
            if (!TextUtils.isEmpty(message)) {
                return message;
            }
        }
        return defaultErrorMessage;
    }

    public static void show(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int messageResId) {
        if (context == null) {
            return;
        }
        show(context, context.getString(messageResId));
    }

    public static void show(Context context, Exception e) {
        if (context == null) {
            return;
        }
        show(context, e, context.getString(R.string.common__error_toast));
    }

    public static void show(Context context, Exception e, String defaultErrorMessage) {
        show(context, formatError(e, defaultErrorMessage));
    }
}
