/*
 * Limits an Android text field to unsigned decimal input with at most decimalPlaces digits after
 * the point, 2 by default. filter lets DigitsKeyListener drop disallowed characters first, then
 * turns a leading "." into "0.", refuses digits after a lone "0", and rejects edits that exceed
 * the decimal limit.
 */
package com.dalberex.ssds.common.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class MoneyValueFilter extends DigitsKeyListener {

    private int decimalPlaces = 2;

    public MoneyValueFilter() {
        super(false, true);

    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence mSource = super.filter(source, start, end, dest, dstart, dend);
        if (mSource != null) {
            start = 0;
            end = mSource.length();
        }
        else {
            mSource = source;
        }
        if (end - start == 0) {return mSource;}
        if (mSource.toString().equals(".") && dstart == 0) {
            return "0.";
        }
        if (!mSource.toString().equals(".") && dest.toString().equals("0") && dstart == 1) {
            return "";
        }
        int dlen = dest.length();
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // Example: dest "1.2" with a point at index 1; typing "3" at the end gives 3-2+1 =
                // 2 decimals, which is allowed, but one more digit gives 3 and is rejected.
                return dlen-(dend-dstart)-(i+1) + (end-start) > decimalPlaces? "":new SpannableStringBuilder(mSource, start, end);
            }
        }
        for (int i = start; i < end; ++i) {
            if (mSource.charAt(i) == '.') {
                // The inserted text holds the point: digits after it plus the dest text after dend
                // must fit the limit.
                if (dlen-dend + (end-(i+1)) > decimalPlaces) {
                    return "";
                }
                break;
            }
        }
        return new SpannableStringBuilder(mSource, start, end);
    }

    public DigitsKeyListener setDigits(int result) {
        decimalPlaces = result;
        return this;
    }
}
