/*
 * Small popup anchored to a view that offers a single contact-service action. The caller stores an
 * index with setIndex, and a tap on the action hands that index back through OnClickCSCallBack.
 * showAboveAt and showDownAt choose the side of the anchor, swap in a matching background and
 * padding, then show the popup.
 */
package com.dalberex.ssds.common.popupWindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.util.AndroidUtils;

import razerdp.basepopup.BasePopupWindow;

public class ShowMoreBtnPopup extends BasePopupWindow {


    public ShowMoreBtnPopup(Context context) {
        super(context);
        setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        initViews();
    }

    private TextView contactServiceView;
    private ConstraintLayout rootLayout;
    private OnClickCSCallBack callBack;
    /**
     * Passed unchanged to clickCS. It stays 0 until setIndex is called and keeps its value between
     * showings.
     */
    private int index = 0;

    private void initViews() {
        rootLayout = findViewById(R.id.root);
        contactServiceView = findViewById(R.id.tv_contact_service);

        contactServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != callBack) {
                    // Without a callback the tap is ignored, and the popup stays open either way.
                    callBack.clickCS(index);
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.view_show_more_btn);
    }

    public void setCallBack(OnClickCSCallBack callBack) {
        this.callBack = callBack;
    }
    public void setIndex(int index) {
        this.index = index;
    }

    public void showAboveAt(View v) {
        setPopupGravity(Gravity.TOP);
        rootLayout.setBackground(getContext().getResources().getDrawable(R.drawable.common_bg_more_btn_above));
        // Bottom padding is 23 dp against 16 dp on top, leaving more room on the side facing the
        // anchor below. The dp values are rounded to whole pixels.
        rootLayout.setPadding(
                Math.round(AndroidUtils.dp2px(getContext(), 20)),
                Math.round(AndroidUtils.dp2px(getContext(), 16)),
                Math.round(AndroidUtils.dp2px(getContext(), 20)),
                Math.round(AndroidUtils.dp2px(getContext(), 23))
        );
        showPopupWindow(v);
    }

    public void showDownAt(View v) {
        setPopupGravity(Gravity.BOTTOM);
        rootLayout.setBackground(getContext().getResources().getDrawable(R.drawable.common_bg_more_btn_down));
        // Mirrors showAboveAt: the larger 23 dp padding moves to the top, toward the anchor above.
        rootLayout.setPadding(
                Math.round(AndroidUtils.dp2px(getContext(), 20)),
                Math.round(AndroidUtils.dp2px(getContext(), 23)),
                Math.round(AndroidUtils.dp2px(getContext(), 20)),
                Math.round(AndroidUtils.dp2px(getContext(), 16))
        );
        showPopupWindow(v);
    }

    public interface OnClickCSCallBack {
        void clickCS(int index);
    }
}
