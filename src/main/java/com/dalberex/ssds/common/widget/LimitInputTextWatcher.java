/*
 * Filters an EditText after every edit by removing each match of a regex, then trimming the result
 * and writing it back into the Editable. The one-argument constructor uses a pattern that matches
 * any character other than an ASCII letter or digit, so only those survive.
 */
package com.dalberex.ssds.common.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class LimitInputTextWatcher implements TextWatcher {

    private EditText editText = null;
    private String   pattern;

    private String defaultRegex = "[^a-zA-Z0-9]";

    public LimitInputTextWatcher(EditText editText) {
        this.editText = editText;
        pattern = defaultRegex;
    }

    public LimitInputTextWatcher(EditText editText, String regex) {
        this.editText = editText;
        this.pattern = regex;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        str = removeMatches(pattern, str);

        // The watcher detaches itself around replace, since replace would otherwise call
        // afterTextChanged again. For example, with the default pattern, "a-b " becomes "ab".
        editText.removeTextChangedListener(this);
        s.replace(0, s.length(), str.trim());
        editText.addTextChangedListener(this);
    }

    private String removeMatches(String pattern, String input) {
        // replaceAll treats the pattern as a regex, so a malformed pattern throws
        // PatternSyntaxException on the first edit.
        return input.replaceAll(pattern, "");
    }
}
