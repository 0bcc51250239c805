/* Stand-in for Tencent TUIKit: a chat's title bar with a back button, a title and a right icon. */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private final TextView left;
    private final TextView middle;
    private final ImageView right;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        left = new TextView(context);
        left.setText("返回");
        middle = new TextView(context);
        middle.setGravity(Gravity.CENTER);
        middle.setTextSize(17);
        right = new ImageView(context);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(middle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(right, new LayoutParams(size, size));
    }

    @Override
    public void setTitle(String title, POSITION position) {
        // In this stub a RIGHT title is dropped because the right slot holds only an icon; the
        // real title bar shows it as text.
        if (position == POSITION.LEFT) left.setText(title);
        else if (position == POSITION.MIDDLE) middle.setText(title);
    }

    public ImageView getRightIcon() {
        return right;
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        right.setOnClickListener(listener);
    }
}
