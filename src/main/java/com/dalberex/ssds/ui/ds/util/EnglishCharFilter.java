/*
 * Input filter that caps a field at a length counted in English characters: a character outside
 * ASCII (such as a Chinese one) counts as two. new EnglishCharFilter(20) takes 20 letters or 10
 * Chinese characters.
 */
package com.dalberex.ssds.ui.ds.util;

import android.text.InputFilter;
import android.text.Spanned;

public class EnglishCharFilter implements InputFilter {
    private final int maxLength;

    public EnglishCharFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int kept = weight(dest.subSequence(0, dstart)) + weight(dest.subSequence(dend, dest.length()));
        int room = maxLength - kept;
        int i = start;
        while (i < end) {
            int w = weight(source.subSequence(i, i + 1));
            if (w > room) {
                break;
            }
            room -= w;
            i++;
        }
        if (i == end) {
            return null;
        }
        return source.subSequence(start, i);
    }

    static int weight(CharSequence text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            count += text.charAt(i) < 128 ? 1 : 2;
        }
        return count;
    }
}
