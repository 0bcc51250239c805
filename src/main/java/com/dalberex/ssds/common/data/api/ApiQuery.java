/*
 * A request parameter that knows its own query-string value.
 */
package com.dalberex.ssds.common.data.api;

public interface ApiQuery {
    String value();
}
