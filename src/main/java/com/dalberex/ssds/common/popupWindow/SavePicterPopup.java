/*
 * Popup anchored to the bottom with save and cancel actions; it slides up when shown and back down
 * when dismissed, each over 300 ms. Both buttons go to onClick, which passes save to the
 * registered listener and dismisses the popup for either button.
 */
package com.dalberex.ssds.common.popupWindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.dalberex.ssds.common.R;

import razerdp.basepopup.BasePopupWindow;

public class SavePicterPopup extends BasePopupWindow implements View.OnClickListener {

    private OnSavePopupClickListener clickListener;

    public SavePicterPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        bindButtons();
    }

    private void bindButtons() {
        findViewById(R.id.tvSave).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);

        setOnBeforeShowCallback(new OnBeforeShowCallback() {
            @Override
            public boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnima) {
                // Applied before every show, so outside touches never dismiss the popup.
                setAllowDismissWhenTouchOutside(false);
                // Returning true lets the show go ahead.
                return true;
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.view_weather_save);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Moves vertically from 1 to 0 over 300 ms to slide into place; the dismiss animation runs
        // the same path from 0 to 1.
        return getTranslateVerticalAnimation(1, 0, 300);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 300);
    }


    @Override
    public void onClick(View v) {
        // With no listener registered, the save button does not react; cancel still dismisses.
        if (clickListener == null && v.getId() != R.id.tvCancel) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tvSave) {
            // The listener runs before the popup is dismissed.
            clickListener.onSlideClick(v);
            dismiss();
        } else if (id == R.id.tvCancel) {
            dismiss();
        }
    }

    public interface OnSavePopupClickListener {
        void onSlideClick(View v);
    }

    public void setOnSlidePopupClickListener(OnSavePopupClickListener listener) {
        clickListener = listener;
    }

    public OnSavePopupClickListener getOnSlidePopupClickListener() {
        return clickListener;
    }
}
