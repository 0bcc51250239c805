/*
 * Texts of the home almanac card: the date line and the short "suitable"/"avoid" entries.
 */
package com.dalberex.ssds.ui.ds.util;

public class HomeCalendarUtil {

    /** "2020-05-10" and "(Sunday)" give "2020.05.10 (Sunday)". */
    public static String getCalendarStr(String date, String week) {
        String day = date == null ? "" : date.trim().replace('-', '.');
        return day + " " + week;
    }

    /**
     * The first entry of a space, comma or enumeration-comma separated list: "祭祀 出行" gives
     * "祭祀"; null or blank gives "".
     */
    public static String getStrFirstChar(String items) {
        if (items == null) {
            return "";
        }
        for (String item : items.trim().split("[\\s,，、.]+")) {
            if (!item.isEmpty()) {
                return item;
            }
        }
        return "";
    }
}
