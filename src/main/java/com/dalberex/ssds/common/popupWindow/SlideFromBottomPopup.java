/*
 * Bottom-anchored sheet for choosing a sex. The male and female rows report codes 0 and 1 to
 * OnSlidePopupClickListener and then dismiss, while cancel only dismisses. Showing and dismissing
 * slide the content vertically over 300 ms.
 */
package com.dalberex.ssds.common.popupWindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.dalberex.ssds.common.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择性别弹窗
 */
public class SlideFromBottomPopup extends BasePopupWindow implements View.OnClickListener {

    public SlideFromBottomPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        initListeners();
    }

    /**
     * The sex argument is 0 for the male row and 1 for the female row, and clickView is the row
     * that was tapped.
     */
    public interface OnSlidePopupClickListener {
        /**
         * popup click
         *
         * @param clickView 点击的View
         */
        void onSlideClick(View clickView, int sex);
    }

    private OnSlidePopupClickListener slideClickListener;

    private void initListeners() {
        findViewById(R.id.tvSexMale).setOnClickListener(this);
        findViewById(R.id.tvSexFemale).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);

        setOnBeforeShowCallback(new OnBeforeShowCallback() {
            @Override
            public boolean onBeforeShow(View anchorView, View contentView, boolean align) {
                // Reapplied before every showing, so outside touches never dismiss the sheet even
                // if the setting was changed elsewhere. Returning true lets the show go ahead.
                setAllowDismissWhenTouchOutside(false);

                return true;
            }
        });
    }

    public OnSlidePopupClickListener getOnSlidePopupClickListener() {
        return slideClickListener;
    }

    public void setOnSlidePopupClickListener(OnSlidePopupClickListener slideClickListener) {
        this.slideClickListener = slideClickListener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every button, including cancel, returns here and the sheet stays
        // open.
        if (slideClickListener == null) return;
        int id = v.getId();
        if (id == R.id.tvSexMale) {
            //do men
            slideClickListener.onSlideClick(v, 0);
            //never forget dismiss
            dismiss();
        } else if (id == R.id.tvSexFemale) {
            slideClickListener.onSlideClick(v, 1);
            //never forget dismiss
            dismiss();
        } else if (id == R.id.tvCancel) {
            //never forget dismiss
            dismiss();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.view_choose_sex);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Moves from offset 0 to 1 in 300 ms, sliding the content down out of view; the show
        // animation below runs the same path in reverse.
        return getTranslateVerticalAnimation(0, 1, 300);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 300);
    }
}
