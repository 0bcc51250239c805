/*
 * Input filter of a money amount: digits with at most one point and two decimals, and a value
 * below MAX_VALUE. An input that would break a rule is dropped.
 */
package com.dalberex.ssds.ui.ds.util;

import android.text.InputFilter;
import android.text.Spanned;

public class NumRangeInputFilter implements InputFilter {
    private static final double MAX_VALUE = 1000000;
    private static final int DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d*(\\.\\d{0," + DECIMALS + "})?") || result.startsWith(".")) {
            return "";
        }
        return Double.parseDouble(result) < MAX_VALUE ? null : "";
    }
}
