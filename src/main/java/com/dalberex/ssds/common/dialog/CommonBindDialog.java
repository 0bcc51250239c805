/*
 * Shows a phone-binding form (area code, phone number, SMS code) and hands every button press to
 * an OnCommonBindListener instead of acting on it. The views exist only after onCreate has run,
 * which happens when the dialog is first shown, so the public setters and getters that touch views
 * must not be called before that. The area code is kept in a field that starts as "86", and
 * initViews copies that field onto its label. Every button press is sent through onClick, which
 * reads the current field text at the moment of the click and passes it to the listener.
 */
package com.dalberex.ssds.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.R;

/**
 * 手机号绑定的公共弹窗
 */
public class CommonBindDialog extends Dialog implements View.OnClickListener {

    /**
     * Filled in by initViews from the layout set in onCreate, and null until then, like the other
     * view fields.
     */
    private TextView titleText;
    private LinearLayout phoneLayout;
    private TextView areaCodeText;
    private EditText phoneEdit;
    private EditText verificationCodeEdit;
    private TextView verificationCodeText;
    private TextView closeText;
    private TextView bindNowText;

    /**
     * Default shown until setAreaCode is called, and passed unchanged to onBind.
     */
    private String areaCode = "86";
    private OnCommonBindListener listener;

    public CommonBindDialog(@NonNull Context context) {
        // A theme id of 0 makes Dialog use the context's default dialog theme.
        this(context, 0);
    }

    public CommonBindDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initViews() {
        titleText = findViewById(R.id.tv_title);
        phoneLayout = findViewById(R.id.ll_phone);
        areaCodeText = findViewById(R.id.tv_areaCode);
        phoneEdit = findViewById(R.id.et_phone);
        verificationCodeEdit = findViewById(R.id.et_verification_code);
        verificationCodeText = findViewById(R.id.tv_verification_code);
        closeText = findViewById(R.id.tv_close);
        bindNowText = findViewById(R.id.tv_bind_now);
        // Puts the stored code, default or one set earlier, on the label, without a "+" prefix.
        setAreaCode(areaCode);
    }

    private void bindListeners() {
        areaCodeText.setOnClickListener(this);
        verificationCodeText.setOnClickListener(this);
        closeText.setOnClickListener(this);
        bindNowText.setOnClickListener(this);
    }

    /**
     * Empties only the phone field; the verification-code field keeps its text.
     */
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
        // The close button does not dismiss the dialog here; the listener's onDismiss must do that
        // if the dialog should close.
        if (v.getId() == R.id.tv_areaCode) {
            if (listener != null) {
                listener.onAreaCode();
            }
        } else if (v.getId() == R.id.tv_verification_code) {
            // Sends the phone number and whatever is in the code field so the listener can request
            // a code. Nothing is checked here, so empty strings can reach the listener.
            String phone = phoneEdit.getText().toString();
            String sms = verificationCodeEdit.getText().toString();
            if (listener != null) {
                listener.verificationCode(phone, sms);
            }
        } else if (v.getId() == R.id.tv_close) {
            if (listener != null) {
                listener.onDismiss();
            }
        } else if (v.getId() == R.id.tv_bind_now) {
            String phone = phoneEdit.getText().toString();
            String sms = verificationCodeEdit.getText().toString();
            if (listener != null) {
                // The area code comes from the field, not the label, so it is what setAreaCode
                // last stored.
                listener.onBind(areaCode, phone, sms);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_phone_bind);
        // Touching outside does not close the form, but setCancelable is left alone, so the back
        // key can still cancel it.
        setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own background decide how the dialog
        // edges look.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();
        bindListeners();
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        areaCodeText.setText(areaCode);
    }

    public void setBindNowText(String text) {
        bindNowText.setText(text);
    }

    /**
     * Affects only the get-code button, so the caller can lock it while a code request or resend
     * wait is running.
     */
    public void setEnabled(boolean enabled) {
        verificationCodeText.setEnabled(enabled);
    }

    public void setLlVisibility(int visibility) {
        phoneLayout.setVisibility(visibility);
    }

    public void setOnCommonBindListener(OnCommonBindListener listener) {
        this.listener = listener;
    }

    public void setPhoneText(String text) {
        phoneEdit.setText(text);
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    public void setVerificationCodeText(String text){
        verificationCodeText.setText(text);
    }

    public interface OnCommonBindListener {
        void onAreaCode();
        void onBind(String areaCode, String phone, String code);
        void onDismiss();
        void verificationCode(String phone, String code);
    }
}
