/*
 * A TextView that always reports itself focused, so a marquee ellipsize keeps scrolling even while
 * another view holds the real focus.
 */
package com.tencent.qcloud.xiaozhibo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFocused() {
        // 这里直接返回true
        return true;
    }
}
