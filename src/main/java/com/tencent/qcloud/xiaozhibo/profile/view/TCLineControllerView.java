/*
 * A profile row that inflates its layout into itself, reads name, contents and three flags from
 * the TCLineView XML attributes, and then fills the children in setUpView. The flags only toggle
 * visibility: the bottom line, the right arrow, and a choice between the content text and a
 * switch. Later, setContent replaces the shown text, and getContent reads it back from the
 * TextView rather than from the stored field.
 */
package com.tencent.qcloud.xiaozhibo.profile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.xiaozhibo.R;
import com.tencent.qcloud.xiaozhibo.common.utils.TCUtils;

/**
 * 个人中心的 UI 控件 
 */
public class TCLineControllerView extends LinearLayout{

    private String name;
    private String content;
    private boolean isBottom;
    private boolean canNav;
    private boolean isSwitch;

    public TCLineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_line_controller, this);

        // Attributes are read before setUpView runs, so the children show the XML values from the
        // start.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TCLineView, 0, 0);

        try { //初始化
            name = arr.getString(R.styleable.TCLineView_name);
            content = arr.getString(R.styleable.TCLineView_contents);
            isBottom = arr.getBoolean(R.styleable.TCLineView_isBottom, false);
            canNav = arr.getBoolean(R.styleable.TCLineView_canNav, false);
            isSwitch = arr.getBoolean(R.styleable.TCLineView_isSwitch, false);
            setUpView();
        } finally {
            arr.recycle();
        }

    }

    private void setUpView() {
        TextView name_txt = findViewById(R.id.ctl_name);
        name_txt.setText(name);

        TextView content_txt = findViewById(R.id.ctl_content);
        // Text goes through getLimitString with a limit of 20, here and in setContent alike.
        content_txt.setText(TCUtils.getLimitString(content, 20));

        findViewById(R.id.ctl_bottomLine).setVisibility(isBottom ? VISIBLE : GONE);
        findViewById(R.id.ctl_rightArrow).setVisibility(canNav ? VISIBLE : GONE);
        // isSwitch makes exactly one of the content text and the switch visible.
        findViewById(R.id.ctl_contentText).setVisibility(isSwitch ? GONE : VISIBLE);
        findViewById(R.id.ctl_btnSwitch).setVisibility(isSwitch ? VISIBLE : GONE);
    }

    public String getContent() {
        // Returns what the TextView shows, which is the output of getLimitString and may differ
        // from the content field.
        TextView content_txt = findViewById(R.id.ctl_content);
        return content_txt.getText().toString();
    }

    public void setContent(String content) {
        this.content = content;
        TextView content_txt = findViewById(R.id.ctl_content);
        content_txt.setText(TCUtils.getLimitString(content, 20));
    }
}
