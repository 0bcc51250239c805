/*
 * Input filter that drops emoji (surrogate pairs and other symbol characters) and keeps the text
 * within maxLength characters.
 */
package com.dalberex.ssds.common.util;

import android.text.InputFilter;
import android.text.Spanned;

public class EmojiInputFilter extends InputFilter.LengthFilter {

    public EmojiInputFilter(int maxLength) {
        super(maxLength);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Each char is checked alone, so both halves of a surrogate pair are dropped.
        StringBuilder kept = new StringBuilder();
        boolean dropped = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            if (Character.isSurrogate(c) || type == Character.OTHER_SYMBOL) {
                dropped = true;
            } else {
                kept.append(c);
            }
        }
        // Untouched input keeps its spans through subSequence; filtered input becomes plain text.
        CharSequence text = dropped ? kept : source.subSequence(start, end);
        // The length limit runs on the filtered text: null means it fits, otherwise a shortened or
        // empty text is returned.
        CharSequence limited = super.filter(text, 0, text.length(), dest, dstart, dend);
        if (limited != null) {
            return limited;
        }
        // Null tells the EditText to keep the input as typed; e.g. "a" plus an emoji with room
        // left returns "a".
        return dropped ? kept : null;
    }
}
