/*
 * Compound view that inflates a two-label layout and fills its left and right labels from the
 * leftText and rightText XML attributes. The child views are looked up before the attributes are
 * read, because the attribute step calls the setters that write to those views.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalberex.ssds.common.R;

public class TextViewControllerView extends LinearLayout {

    private TextView leftTextView,rightTextView;

    public TextViewControllerView(Context context) {
        this(context,null);
    }

    public TextViewControllerView(Context context,@Nullable AttributeSet attributeSet){
        this(context,attributeSet,0);
    }

    public TextViewControllerView(Context context,@Nullable AttributeSet attributeSet,int defStyleAttr){
        super(context,attributeSet,defStyleAttr);
        // Must run before initAttributes, which dereferences both labels through the setters.
        initViews(context);
        initAttributes(context,attributeSet);
    }

    private void initAttributes(Context context,AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TextViewControllerView);
        // getString gives null when the attribute is absent, and setText with null leaves the
        // label empty.
        String leftText = attributes.getString(R.styleable.TextViewControllerView_leftText);
        String rightText = attributes.getString(R.styleable.TextViewControllerView_rightText);
        setLeftText(leftText);
        setRightText(rightText);
        // Returns the TypedArray for reuse, so it must not be read after this line.
        attributes.recycle();
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_text_view, this);
        leftTextView = findViewById(R.id.tv_title_left);
        rightTextView = findViewById(R.id.tv_title_right);
    }

    /**
     * 设置左边的文字
     * @param leftText
     */
    public void setLeftText(String leftText){
        leftTextView.setText(leftText);
    }

    /**
     * 设置右边的文字
     * @param rightText
     */
    public void setRightText(String rightText){
        rightTextView.setText(rightText);
    }
}
