/*
 * The date-time text formats the server uses. api() gives the one for API replies:
 * "yyyy-MM-dd HH:mm:ss", e.g. "2020-05-01 08:30:00".
 */
package com.dalberex.ssds.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormats {

    private static final DateFormats API = new DateFormats("yyyy-MM-dd HH:mm:ss");

    private final String datetimePattern;

    private DateFormats(String datetimePattern) {
        this.datetimePattern = datetimePattern;
    }

    public static DateFormats api() {
        return API;
    }

    /** The parsed text, or defaultValue when it is empty or not in the format. */
    public Date fromDatetime(String text, Date defaultValue) {
        if (text == null || text.isEmpty()) {
            return defaultValue;
        }
        try {
            return new SimpleDateFormat(datetimePattern, Locale.US).parse(text);
        } catch (ParseException e) {
            return defaultValue;
        }
    }

    public String toDatetime(Date date) {
        return new SimpleDateFormat(datetimePattern, Locale.US).format(date);
    }
}
