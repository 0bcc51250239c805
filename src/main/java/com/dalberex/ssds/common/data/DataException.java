/*
 * Checked exception for data operations that Toasts can format; formatError returns the localized
 * message, which for the cause-only constructor is the cause's toString.
 */
package com.dalberex.ssds.common.data;

import com.dalberex.ssds.common.widget.Toasts;

/**
 * Checked exception for data operations.
 */
public class DataException extends Exception implements Toasts.FormattedException {

    public DataException(String message) {
        super(message);
    }

    public DataException(Throwable cause) {
        super(cause);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }

    @Override
    public String formatError() {
        return getLocalizedMessage();
    }
}
