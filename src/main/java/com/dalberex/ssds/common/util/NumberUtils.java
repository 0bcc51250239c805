/*
 * Short codes of numeric ids used in share links: the number written in base 24 or base 32.
 */
package com.dalberex.ssds.common.util;

public class NumberUtils {

    /** The decimal number text in base 24, e.g. "100" gives "44"; other text is returned as is. */
    public static String getStringTo24(String number) {
        return toRadix(number, 24);
    }

    /** The decimal number text in base 32, e.g. "100" gives "34"; other text is returned as is. */
    public static String getStringTo32(String number) {
        return toRadix(number, 32);
    }

    /** The recommender code of a customer id or phone number: its base-32 form. */
    public static String getRecommendCusId(String id) {
        return toRadix(id, 32);
    }

    private static String toRadix(String number, int radix) {
        try {
            return Long.toString(Long.parseLong(number.trim()), radix);
        } catch (NumberFormatException | NullPointerException e) {
            return number;
        }
    }
}
