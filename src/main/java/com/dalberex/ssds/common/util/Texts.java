/*
 * Small text checks and masks.
 */
package com.dalberex.ssds.common.util;

public class Texts {

    /** True for null, "" and text of only whitespace. */
    public static boolean isTrimmedEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Hides the middle of a name or phone number: "13812345678" gives "138****5678", a short
     * name keeps its first character ("张三" gives "张*"). Null or empty text is returned as is.
     */
    public static String shieldingName(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        if (text.length() >= 11) {
            return text.substring(0, 3) + "****" + text.substring(text.length() - 4);
        }
        StringBuilder masked = new StringBuilder(text.substring(0, 1));
        for (int i = 1; i < text.length(); i++) {
            masked.append('*');
        }
        return masked.toString();
    }
}
