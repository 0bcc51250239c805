/* Text helpers for prices shown in chat cards and live dialogs. */
package com.tencent.qcloud.tim.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {
    /** The amount rounded to cents, without trailing zeros: 99.0 gives "99", 12.50 gives "12.5", 0.126 gives "0.13". */
    public static String formatZero(double value) {
        BigDecimal d = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        if (d.signum() == 0) return "0";
        return d.toPlainString();
    }
}
