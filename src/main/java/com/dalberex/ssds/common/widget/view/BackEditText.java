/*
 * Makes an EditText that catches the back key before the soft keyboard does and hands it to an
 * optional callback.
 */
package com.dalberex.ssds.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class BackEditText extends AppCompatEditText {

    private PressBackCallBack pressBackCallBack;

    public BackEditText(Context context) {
        super(context);
    }

    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // The callback runs only for the up event of one press. True is returned even with no
        // callback set, so back never reaches the
        // keyboard or the window.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if ( pressBackCallBack != null && event.getAction() == KeyEvent.ACTION_UP ) {
                pressBackCallBack.callBack();
            }
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public void setCallBack(PressBackCallBack pressBackCallBack) {
        this.pressBackCallBack = pressBackCallBack;
    }

    public interface PressBackCallBack {
        void callBack();
    }
}
