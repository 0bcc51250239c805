/*
 * Text field that refuses emoji: typed or pasted emoji characters are dropped.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        this(context, null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        // The emoji filter is appended to whatever filters are already set, such as a length limit
        // from XML, instead of replacing them.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new NoEmojiFilter();
        setFilters(filters);
    }

    static class NoEmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Every surrogate half and every OTHER_SYMBOL character counts as emoji; since
                // both halves of a pair are surrogates, the whole pair is dropped.
                boolean emoji = Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL;
                if (emoji && kept == null) {
                    // At the first rejected character the copy starts with all accepted characters
                    // before it; for "ab", an emoji pair, then "c", the result is "abc".
                    kept = new StringBuilder(source.subSequence(start, i));
                } else if (!emoji && kept != null) {
                    kept.append(c);
                }
            }
            // Stays null when nothing was rejected, which tells the InputFilter contract to keep
            // the source as it is.
            return kept;
        }
    }
}
