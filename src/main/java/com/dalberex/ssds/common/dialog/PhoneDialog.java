/*
 * Shows a dialog that asks for a phone number with an area-code prefix and passes a valid number
 * to an OnPhoneDialogListener. The views are looked up in onCreate, so methods that touch views
 * need the dialog to have been created, usually by showing it. setAreaCode stores the code and
 * caps the phone field's length using the limit from NumberUtil. Confirm checks the number against
 * the area code before the listener gets it.
 */
package com.dalberex.ssds.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.util.NumberUtil;

/**
 * 获取手机号的公共弹窗
 */
public class PhoneDialog extends Dialog implements View.OnClickListener {

    private ImageView closeIcon;
    private TextView titleText;
    private TextView areaCodeText;
    private EditText phoneEdit;
    private TextView confirmText;

    /**
     * Starts as "86", which initViews applies, along with its length limit, once the views exist.
     */
    private String areaCode = "86";
    private OnPhoneDialogListener listener;

    public PhoneDialog(@NonNull Context context) {
        // A theme id of 0 makes Dialog use the context's default dialog theme.
        this(context, 0);
    }

    public PhoneDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initViews() {
        closeIcon = findViewById(R.id.icon_close);
        titleText = findViewById(R.id.tv_title);
        areaCodeText = findViewById(R.id.tv_areaCode);
        phoneEdit = findViewById(R.id.et_phone);
        confirmText = findViewById(R.id.tv_confirm);
        setAreaCode(areaCode);
    }

    private void bindListeners() {
        closeIcon.setOnClickListener(this);
        areaCodeText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
    }

    public void clearText() {
        phoneEdit.getText().clear();
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getText() {
        return phoneEdit.getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.icon_close) {
            // Unlike the area and confirm buttons, the close icon dismisses the dialog itself
            // without telling the listener.
            dismiss();
        } else if (v.getId() == R.id.tv_areaCode) {
            if (listener != null) {
                listener.onAreaCode();
            }
        } else if (v.getId() == R.id.tv_confirm) {
            String phone = phoneEdit.getText().toString();
            // If NumberUtil.checkAreaPhone rejects the number, the method returns and onConfirm is
            // not called.
            if (!NumberUtil.checkAreaPhone(getContext(), areaCode, phone)) {
                return;
            }
            if (listener != null) {
                listener.onConfirm(areaCode, phone);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_phone);
        // Touching outside does not close the dialog; the close icon or the back key does.
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();
        bindListeners();
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        // The number of digits allowed for this area code, used as the phone field's maximum
        // length.
        int length = NumberUtil.areaDigitsLimit(areaCode);
        areaCodeText.setText("+" + this.areaCode);
        // setFilters replaces every existing filter on the field, so only the newest area code's
        // limit applies. Text already in the field is not shortened.
        phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setOnPhoneDialogListener(OnPhoneDialogListener listener) {
        this.listener = listener;
    }

    public void setPhoneText(String phone) {
        phoneEdit.setText(phone);
    }

    public void setText(String text) {
        titleText.setText(text);
    }

    /**
     * Shows or hides only the title, not the rest of the dialog.
     */
    public void setVisibility(int visibility) {
        titleText.setVisibility(visibility);
    }

    public interface OnPhoneDialogListener {
        void onAreaCode();
        void onConfirm(String areaCode, String phone);
    }
}
