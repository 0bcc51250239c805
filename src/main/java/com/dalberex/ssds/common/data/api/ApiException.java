/*
 * The one checked failure of server calls. It wraps the cause: a ResultError (the server answered
 * with a non-zero code), an UnauthorizedError (not logged in or the login expired), an
 * HttpException (a non-2xx status), a ConvertException (the reply could not be read) or an
 * IOException (no connection).
 */
package com.dalberex.ssds.common.data.api;

import com.dalberex.ssds.common.data.DataException;

public class ApiException extends DataException {

    public ApiException(Throwable cause) {
        super(cause);
    }

    public boolean isResultError() {
        return getCause() instanceof ResultError;
    }

    /** The server's result, or null when the failure was of another kind. */
    public ResultError getResultError() {
        return isResultError() ? (ResultError) getCause() : null;
    }

    public boolean isUnauthorizedError() {
        return getCause() instanceof UnauthorizedError;
    }

    /** The server's or the login message; null for transport and parsing failures. */
    @Override
    public String formatError() {
        if (getCause() instanceof ResultError) {
            return ((ResultError) getCause()).message;
        }
        if (getCause() instanceof UnauthorizedError) {
            return getCause().getMessage();
        }
        return null;
    }

    public static UnauthorizedError buildUnauthorizedError(String message) {
        return new UnauthorizedError(message);
    }

    public static ResultError buildResultError(int result, String message) {
        return new ResultError(result, message, null, null);
    }

    public static ResultError buildResultError(int result, String message, String data) {
        return new ResultError(result, message, data, null);
    }

    /** A legacy reply (code 1): the whole reply travels inside the error. */
    public static ResultError buildResultError(ApiResponse response, String message) {
        return new ResultError(response.code, message, null, response);
    }

    public static class ResultError extends RuntimeException {
        public final int result;
        public final String message;
        public final String data;
        public final ApiResponse response;

        public ResultError(int result, String message, String data, ApiResponse response) {
            super(message);
            this.result = result;
            this.message = message;
            this.data = data;
            this.response = response;
        }
    }

    public static class UnauthorizedError extends RuntimeException {
        public UnauthorizedError(String message) {
            super(message);
        }
    }

    public static class HttpException extends RuntimeException {
        public final int code;

        public HttpException(int code, String message) {
            super(code + " " + message);
            this.code = code;
        }
    }

    public static class ConvertException extends RuntimeException {
        public ConvertException(Throwable cause) {
            super(cause);
        }
    }
}
