/*
 * A text watcher that undoes an edit when the new text is judged illegal for its check type,
 * restoring the text saved just before the change and putting the cursor back. beforeTextChanged
 * stores that text, so the watcher relies on the usual before-then-on order of callbacks. Empty
 * text is always accepted.
 */
package com.dalberex.ssds.common.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExamineTextWatcher implements TextWatcher {
    /**
     * 输入框类型——基本无限制
     */
    private static final int CHECK_TYPE_BASE = 0;

    private static final int CHECK_TYPE_NO_CHINESE = 1;

    /**
     * 输入类型，默认无限制
     */
    private int checkType = CHECK_TYPE_BASE;

    /**
     * 当前EdiText
     */
    private EditText editText;

    /**
     * 存储上次的输入，当监测到非法字符时恢复使用
     */
    private String lastText;

    /**
     * The check-type constants are private, so callers pass the raw ints 0 or 1.
     */
    public ExamineTextWatcher(EditText editText, int checkType) {
        this.editText = editText;
        this.checkType = checkType;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String text = s.toString();

        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Unknown check types reject every change
        boolean illegal = true;
        switch (checkType) {
            case CHECK_TYPE_BASE: {
                illegal = isForbidden(text);
                break;
            }
            // Tests the text against a character class that excludes U+4E00 to U+9FA5.
            case CHECK_TYPE_NO_CHINESE: {
                illegal = isNotChinese(text);
                break;
            }
        }

        if (illegal) {
            // E.g. lastText "ab" and new text "abc" give offset 1, so the cursor lands at 3 - 1 =
            // 2, the end of the restored text.
            int offset = s.length() - lastText.length();
            // Restoring through setText notifies the watchers again, this one included, with the
            // restored text.
            editText.setText(lastText);

            int defOffset = text.length();

            defOffset -= offset;

            editText.setSelection(defOffset);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Always returns false, so the base type never undoes a change.
     */
    private boolean isForbidden(String text) {
        return false;
    }

    private boolean isNotChinese(String text) {
        String filter = "[^\u4E00-\u9FA5]";
        return matchesRegex(text, filter);
    }

    /**
     * Compiles the pattern on every call; matches() requires the entire string to fit the pattern,
     * not just a part of it.
     */
    private static boolean matchesRegex(String str, String filter) {
        Pattern pattern = Pattern.compile(filter);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }
}
