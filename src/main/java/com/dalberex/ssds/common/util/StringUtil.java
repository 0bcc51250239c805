/*
 * Text helpers for prices, percentages, times, comma lists and the clipboard.
 */
package com.dalberex.ssds.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StringUtil {

    /** A number with at most two decimals and no trailing zeros: 12.50 gives "12.5", 3.0 gives "3"; null gives "0". */
    public static String formatZero(Number value) {
        if (value == null) {
            return "0";
        }
        BigDecimal decimal = new BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return decimal.signum() == 0 ? "0" : decimal.toPlainString();
    }

    /** Two decimals always: 8.5 gives "8.50". */
    public static String getFormatPrice(double price) {
        return String.format(Locale.US, "%.2f", price);
    }

    /** One decimal always: 2.25 gives "2.3". */
    public static String getFormatOnePrice(float value) {
        return new BigDecimal(Float.toString(value)).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /** "¥" then the price; the sign at symbolSize dp, the number at priceSize dp. */
    public static SpannableString showPrice(double price, int symbolSize, int priceSize) {
        SpannableString text = new SpannableString("¥" + formatZero(price));
        text.setSpan(new AbsoluteSizeSpan(symbolSize, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(priceSize, true), 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** A rate as a percentage: 0.15 gives "15%", 0.125 gives "12.5%". */
    public static String getPercent(double rate) {
        return formatZero(new BigDecimal(Double.toString(rate)).multiply(BigDecimal.valueOf(100))) + "%";
    }

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String stringForTime(int timeMs) {
        int totalSeconds = Math.max(timeMs, 0) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** Splits on ASCII or full-width commas; null or empty text gives an empty array. */
    public static String[] splitComma(String text) {
        if (TextUtils.isEmpty(text)) {
            return new String[0];
        }
        return text.split("[,，]");
    }

    /** The comma-separated pieces of text that are not blank, trimmed. */
    public static List<String> splitStringToStringArray(String text) {
        List<String> list = new ArrayList<>();
        for (String piece : splitComma(text)) {
            if (isNotBlank(piece)) {
                list.add(piece.trim());
            }
        }
        return list;
    }

    /** Joins with commas: [a, b] gives "a,b". */
    public static String listToString(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    /** Joins with a middle dot: [a, b] gives "a·b". */
    public static String listToStringWithPoint(List<String> list) {
        return list == null ? "" : TextUtils.join("·", list);
    }

    /** Removes all whitespace (spaces, tabs, line breaks); null gives "". */
    public static String replaceAll(String text) {
        return text == null ? "" : text.replaceAll("\\s", "");
    }

    public static boolean isNotBlank(String text) {
        return text != null && text.trim().length() > 0;
    }

    /** Turns "\\uXXXX" escapes into their characters and keeps the rest of the text. */
    public static String unicodeStr2String(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            if (text.startsWith("\\u", i) && i + 6 <= text.length()) {
                try {
                    out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException ignored) {
                    // not an escape, copied as it is
                }
            }
            out.append(text.charAt(i++));
        }
        return out.toString();
    }

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }
}
