/*
 * A footer bar of four clickable labels (more, left, middle, right) inflated from a layout, with
 * each label's text, background, color and visibility set from outside. All three constructors end
 * in the three-argument one. That constructor inflates the layout into this frame before wiring
 * clicks, so the four label fields are assigned before any setter or click can reach them. The
 * view itself is the click listener for every label and maps the clicked view's id to the matching
 * callback of one OnBottomLayoutListener.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.R;

public class BottomLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Receives the label callbacks; it stays null until setOnBottomLayoutListener is called, and
     * clicks before then are dropped.
     */
    private OnBottomLayoutListener bottomLayoutListener;

    private TextView moreText;
    private TextView leftText;
    private TextView middleText;
    private TextView rightText;

    public BottomLayout(@NonNull Context context) {
        this(context, null);
    }

    public BottomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first because setClickListeners dereferences the four label fields
        // that initViews assigns.
        initViews();
        setClickListeners();
    }

    private void setClickListeners() {
        moreText.setOnClickListener(this);
        leftText.setOnClickListener(this);
        middleText.setOnClickListener(this);
        rightText.setOnClickListener(this);
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's views as children of the frame, so
        // the findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_view, this);
        moreText = findViewById(R.id.tv_more);
        leftText = findViewById(R.id.tv_left);
        middleText = findViewById(R.id.tv_middle);
        rightText = findViewById(R.id.tv_right);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click is ignored and not kept for later.
        if (bottomLayoutListener == null) {
            return;
        }
        // Ids are compared one after another; a view with any other id falls through with no
        // callback.
        if (v.getId() == R.id.tv_more) {
            bottomLayoutListener.onMore();
        } else if (v.getId() == R.id.tv_left) {
            bottomLayoutListener.onLeft();
        } else if (v.getId() == R.id.tv_middle) {
            bottomLayoutListener.onMiddle();
        } else if (v.getId() == R.id.tv_right) {
            bottomLayoutListener.onRight();
        }
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    public void setLeftTextBackgroundResource(@DrawableRes int drawableRes) {
        leftText.setBackgroundResource(drawableRes);
    }

    public void setLeftTextColor(@ColorInt int textColor) {
        leftText.setTextColor(textColor);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and passes it unchanged to the
     * label.
     */
    public void setLeftVisibility(int visibility) {
        leftText.setVisibility(visibility);
    }

    public void setMiddleText(String text) {
        middleText.setText(text);
    }

    public void setMiddleTextBackgroundResource(@DrawableRes int drawableRes) {
        middleText.setBackgroundResource(drawableRes);
    }

    public void setMiddleTextColor(@ColorInt int textColor) {
        middleText.setTextColor(textColor);
    }

    public void setMiddleVisibility(int visibility) {
        middleText.setVisibility(visibility);
    }

    public void setMoreText(String text) {
        moreText.setText(text);
    }

    public void setMoreTextBackgroundResource(@DrawableRes int drawableRes) {
        moreText.setBackgroundResource(drawableRes);
    }

    public void setMoreTextColor(@ColorInt int textColor) {
        moreText.setTextColor(textColor);
    }

    public void setMoreVisibility(int visibility) {
        moreText.setVisibility(visibility);
    }

    /**
     * Replaces any earlier listener; passing null stops click delivery.
     */
    public void setOnBottomLayoutListener(OnBottomLayoutListener bottomLayoutListener) {
        this.bottomLayoutListener = bottomLayoutListener;
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setRightTextBackgroundResource(@DrawableRes int drawableRes) {
        rightText.setBackgroundResource(drawableRes);
    }

    public void setRightTextColor(@ColorInt int textColor) {
        rightText.setTextColor(textColor);
    }

    public void setRightVisibility(int visibility) {
        rightText.setVisibility(visibility);
    }


    /**
     * Each method belongs to one label: onMore fires for tv_more, onLeft for tv_left, onMiddle for
     * tv_middle and onRight for tv_right.
     */
    public interface OnBottomLayoutListener {
        void onLeft();

        void onMiddle();

        void onMore();

        void onRight();
    }

}
