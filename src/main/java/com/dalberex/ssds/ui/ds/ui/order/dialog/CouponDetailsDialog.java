/*
 * Shows a modal dialog with the recipient details of a coupon. onCreate inflates the layout, looks
 * up the row views and wires the close icon, and setData then fills those rows from a Coupon. The
 * row views are only looked up during onCreate, so setData must be called after the dialog has
 * been created, typically after show(); before that the view fields are still null.
 */
package com.dalberex.ssds.ui.ds.ui.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.util.TimestampConverterFactory;
import com.dalberex.ssds.common.widget.TextViewControllerView;
import com.dalberex.ssds.skeleton.model.Coupon;
import com.dalberex.ssds.ui.ds.R;

/**
 * coupon details dialog
 */

public class CouponDetailsDialog extends Dialog implements View.OnClickListener{
    private ImageView closeIcon;
    private TextViewControllerView recipientNameView;
    private TextViewControllerView recipientPhoneView;
    private TextViewControllerView numberPhoneView;
    private TextViewControllerView pickTimeView;
    private TextViewControllerView returnTimeView;

    /**
     * Passes theme 0, which makes Dialog fall back to the default dialog theme of the given
     * context.
     */
    public CouponDetailsDialog(@NonNull Context context) {
        this(context, 0);
    }

    public CouponDetailsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initViews() {
        this.closeIcon = findViewById(R.id.icon_close);

        this.recipientNameView = findViewById(R.id.tv_recipient_name);
        this.recipientPhoneView = findViewById(R.id.tv_recipient_phone);
        this.numberPhoneView = findViewById(R.id.tv_number_phone);
        this.pickTimeView = findViewById(R.id.tv_pick_time);
        this.returnTimeView = findViewById(R.id.tv_return_time);
    }

    private void setListeners(){
        this.closeIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is registered with this listener, so clicks with any other id are
        // ignored.
        if (view.getId() == R.id.icon_close) {
            this.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_dialog_coupon_details);
        // Taps outside the window do not close the dialog, so the close icon is the in-dialog way
        // to dismiss it; cancelable is left at its default, so the back key can still cancel it.
        setCanceledOnTouchOutside(false);
        // A color of 0 is fully transparent, so the window's default background is hidden and only
        // the layout's own background is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        initViews();

        setListeners();
    }

    public void setData(Coupon coupon){

        // A null coupon, or a coupon without a recipient, leaves every row with whatever text it
        // already had.
        if(null == coupon){
            return;
        }
        Coupon.CouponOpretorVO receipientVo = coupon.recipient;
        if(null == receipientVo){
            return;
        }

        recipientNameView.setRightText(receipientVo.name);
        recipientPhoneView.setRightText(receipientVo.oprPhone);
        numberPhoneView.setRightText(receipientVo.primaryPhone);

        // A timestamp is formatted only when it is positive. For example, an oprDate of 0 leaves
        // the pick-time row unchanged instead of showing a converted zero time.
        if(receipientVo.oprDate > 0){
            String pickTime = TimestampConverterFactory.getYearMonthDateHourMinutesSecond(receipientVo.oprDate);
            pickTimeView.setRightText(pickTime);
        }

        if(coupon.returnDate > 0){
            String returnTime = TimestampConverterFactory.getYearMonthDateHourMinutesSecond(coupon.returnDate);
            returnTimeView.setRightText(returnTime);
        }
    }
}
