/*
 * An EditText whose input connection filters what the keyboard sends. Committed text is accepted
 * only if it is empty or contains at least one character in the CJK range U+4E00 to U+9FA5, and
 * Enter key events are dropped. The filtering lives in an InputConnectionWrapper returned from
 * onCreateInputConnection, so it applies to input coming through the input method, not to setText
 * calls.
 */
package com.dalberex.ssds.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description：只允许提交含中文的输入并屏蔽回车键的EditText
 */
@SuppressLint("AppCompatCustomView")
public class ChineseLimitEditText extends EditText {

    public ChineseLimitEditText(Context context) {
        super(context);
    }

    public ChineseLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChineseLimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Wrapping the default connection keeps all other input method behaviour; mutable false
        // means the wrapper's target cannot be replaced later.
        return new ChineseLimitInputConnection(connection, false);
    }

    public class ChineseLimitInputConnection extends InputConnectionWrapper implements InputConnection {
        public ChineseLimitInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean commitText(CharSequence _text, int newCursorPosition) {
            // Mixed text passes whole: committing "a中" is accepted because one character matches,
            // while "abc" is rejected.
            if (TextUtils.isEmpty(_text) || isContainChinese(_text.toString())) {
                return super.commitText(_text, newCursorPosition);
            }
            // 返回false表示中止输入事件
            return false;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Short-circuiting keeps Enter from ever reaching the target; every other key is
            // forwarded.
            return event.getKeyCode() != KeyEvent.KEYCODE_ENTER && super.sendKeyEvent(event);
        }

        @Override
        public boolean setSelection(int start, int end) {
            return super.setSelection(start, end);
        }

    }

    public static boolean isContainChinese(String str) {
        // find() looks for any single match, so one matching character anywhere in the string is
        // enough.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }
}
