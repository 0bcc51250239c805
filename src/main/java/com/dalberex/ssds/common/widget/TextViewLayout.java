/*
 * Compound row view with a left label, a right text field and an optional divider, configured from
 * TextViewLayout XML attributes in the constructor. initViews inflates the layout and looks up the
 * three children first. initAttributes then reads every attribute and pushes it through the
 * setters, which can also be called later to change the row. The right side can show a hint and an
 * arrow drawable, and getRightText reads back its current text.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalberex.ssds.common.R;

public class TextViewLayout extends LinearLayout {

    private TextView leftTextView,rightTextView;
    private View linesView;

    public TextViewLayout(Context context) {
        this(context,null);
    }

    public TextViewLayout(Context context,@Nullable AttributeSet attributeSet){
        this(context,attributeSet,0);
    }

    public TextViewLayout(Context context,@Nullable AttributeSet attributeSet,int defStyleAttr){
        super(context,attributeSet,defStyleAttr);
        initViews(context);
        initAttributes(context,attributeSet);
    }

    private void initAttributes(Context context,AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TextViewLayout);
        // Defaults when attributes are absent: no arrow, divider shown, normal left style and
        // black text on both sides.
        boolean isArrow = attributes.getBoolean(R.styleable.TextViewLayout_is_drawable,false);
        String leftText = attributes.getString(R.styleable.TextViewLayout_left_text);
        String rightText = attributes.getString(R.styleable.TextViewLayout_right_text);
        String rightHint = attributes.getString(R.styleable.TextViewLayout_right_hint);
        boolean isLines = attributes.getBoolean(R.styleable.TextViewLayout_is_lines,true);
        int leftStyle = attributes.getInt(R.styleable.TextViewLayout_left_text_style,0);
        int leftTextColor = attributes.getColor(R.styleable.TextViewLayout_left_text_color, Color.BLACK);
        int rightTextColor = attributes.getColor(R.styleable.TextViewLayout_right_text_color, Color.BLACK);
        setDrawable(isArrow);
        setLeftText(leftText);
        setRightText(rightText);
        setRightHint(rightHint);
        setLines(isLines);
        setLeftTextStyle(leftStyle);
        setLeftTextColor(leftTextColor);
        setRightTextColor(rightTextColor);
        // Called only after every value has been read, since a recycled TypedArray must not be
        // accessed again.
        attributes.recycle();
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_layout_text_view, this);
        leftTextView = findViewById(R.id.tv_title_left);
        rightTextView = findViewById(R.id.tv_title_right);
        linesView = findViewById(R.id.view_lines);
    }

    /**
     * 是否显示分割线
     * @param flag
     */
    public void setLines(boolean flag){
        linesView.setVisibility(flag ? VISIBLE : GONE);
    }

    private void setRightHint(String hint){
        rightTextView.setHint(hint);
    }

    /**
     * 获取右边文本内容
     * @return
     */
    public String getRightText(){
        // Gives an empty string rather than null when no text has been set.
        return rightTextView.getText().toString();
    }

    /**
     * 是否设置箭头
     * @param flag
     */
    public void setDrawable(boolean flag){
        // The drawable is loaded even when flag is false, in which case null is passed and any
        // arrow already shown is removed.
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.common_icon_gray_right);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set here
        // to its minimum size.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        rightTextView.setCompoundDrawables(null,null,flag ? drawable : null,null);

    }

    /**
     * 设置左边文字
     * @param leftText
     */
    public void setLeftText(String leftText){
        leftTextView.setText(leftText);
    }

    /**
     * 设置左边文字样式
     * @param equal /0默认 1粗体 2斜体
     */
    public void setLeftTextStyle(int equal){
        int style;
        // Values other than 1 and 2, including the attribute default 0, fall back to normal; for
        // example, 3 renders as normal.
        switch (equal){
            case 1:
                style = Typeface.BOLD;
                break;
            case 2:
                style = Typeface.ITALIC;
                break;
            default:
                style = Typeface.NORMAL;
                break;
        }
        // defaultFromStyle uses the default font family, so any custom typeface on the label is
        // replaced.
        leftTextView.setTypeface(Typeface.defaultFromStyle(style));
    }

    /**
     * 设置左边文字颜色
     * @param color
     */
    public void setLeftTextColor(int color){
        leftTextView.setTextColor(color);
    }

    /**
     * 设置右边默认选填文字
     * @param rightText
     */
    public void setRightText(String rightText){
        rightTextView.setText(rightText);
    }

    /**
     * 设置右边默认文本颜色
     * @param color
     */
    public void setRightTextColor(int color){
        rightTextView.setTextColor(color);
    }

}
