/*
 * Formats raw numbers into short display strings: byte counts with B/K/M suffixes, distances in
 * metres or kilometres, and prices or speeds with trailing zeros trimmed. Some price helpers also
 * join the number to currency text read from string resources. The distance overloads pass String
 * to Double to Long, and the Context-taking price helpers reuse wrapPrice or wrapPriceOne for the
 * number part.
 */
package com.dalberex.ssds.common.util;

import android.content.Context;
import android.text.Html;

import androidx.annotation.Nullable;

import com.dalberex.ssds.common.R;

import java.math.BigDecimal;
import java.util.Locale;

public class Units {
    /**
     * Thresholds use binary multiples and one decimal place, so 1536 gives 1.5K and 3145728 gives
     * 3.0M.
     */
    public static String wrapByte(double raw) {
        String unit;
        double value;
        if (raw >= 1024.0 * 1024) {
            value = raw / (1024 * 1024);
            unit = "M";
        } else if (raw >= 1024) {
            value = raw / 1024;
            unit = "K";
        } else {
            value = raw;
            unit = "B";
        }
        return String.format("%.1f%s", value, unit);
    }

    /**
     * Text that does not parse as a number is returned unchanged rather than formatted.
     */
    public static String wrapDistance(String distance, boolean withoutZero) {
        try {
            double dist = Double.parseDouble(distance);
            return wrapDistance(dist, withoutZero);
        } catch (NumberFormatException e) {
            return distance;
        }
    }

    public static String wrapDistance(Double raw, boolean withoutZero) {
        if (raw == null || raw < 0) return "";
        // Rounds to whole metres first, so 999.6 becomes 1000 and prints as 1km.
        return wrapDistance(Math.round(raw), withoutZero);
    }

    public static String wrapDistance(Long raw, boolean withoutZero) {
        // Null or negative input gives an empty string, and zero gives "0m" unless withoutZero is
        // set.
        if (raw == null || raw < 0) return "";
        if (raw == 0 && withoutZero) return "";
        if (raw < 1000) {
            return raw + "m";
        } else if (raw % 1000 == 0){
            return raw / 1000 + "km";
        } else {
            return String.format("%.1fkm", raw / 1000D);
        }
    }

    public static String wrapFileSize(@Nullable Integer raw) {
        return raw == null ? "" : new BigDecimal(raw).stripTrailingZeros().toPlainString();
    }

    public static String wrapPrice(@Nullable Double raw) {
        // Rounds to two decimals and then strips zeros, so 12.50 becomes "12.5". toPlainString
        // turns 30.00 into "30" instead of the scientific form stripTrailingZeros alone would
        // give.
        return raw == null ? "" : new BigDecimal(String.format(Locale.US, "%.2f", raw)).stripTrailingZeros().toPlainString();
    }

    public static String wrapRmbPrice(Context context, @Nullable Double price) {
        // A null context yields an empty string, while a null price yields the currency text
        // alone.
        if (context == null) return "";
        return price == null
                ? context.getString(R.string.common__price_rmb)
                : String.format("%s %s", context.getString(R.string.common__price_rmb), wrapPrice(price));
    }

    public static String wrapPriceOne(@Nullable Double price) {
        return price == null ? "" : String.format("%.1f", price);
    }

    public static String wrapPriceYuan(Context context, @Nullable Double price) {
        return price == null
                ? context.getString(R.string.common__price_yuan)
                : String.format("%s%s", wrapPrice(price), context.getString(R.string.common__price_yuan));
    }

    public static String wrapPriceYuanOne(Context context, @Nullable Double price) {
        return price == null
                ? context.getString(R.string.common__price_yuan)
                : String.format("%s%s", wrapPriceOne(price), context.getString(R.string.common__price_yuan));
    }

    public static CharSequence wrapSupRmbPrice(Context context, @Nullable Double price) {
        // The resource text is parsed as HTML, so markup inside it is rendered in the returned
        // CharSequence.
        return price == null
                ? Html.fromHtml(context.getString(R.string.common__price_sup_rmb))
                : Html.fromHtml(String.format("%s%s", context.getString(R.string.common__price_sup_rmb), wrapPrice(price)));
    }

    public static String wrapSpeed(@Nullable Double speed) {
        return speed == null ? "" : new BigDecimal(String.format(Locale.US, "%.2f", speed)).stripTrailingZeros().toPlainString();
    }
}
