/*
 * Shows a dialog asking the user to confirm their identity by entering digits into a NumberCode
 * widget, alongside their name and a masked ID number. Tapping confirm passes the widget's
 * getPhoneCode() value to clickConfirm, and the underlined unbinding link calls unbindClick. The
 * views are looked up in onCreate, so setData and etClear only work once the dialog has been
 * created, for example after show().
 */
package com.dalberex.ssds.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.widget.NumberCode;

import java.util.Objects;

public class VerifyIDCardDialog extends Dialog implements View.OnClickListener {
    private OnVerifyIDCardDialogListener listener;

    private TextView userNameView;
    private TextView inputNumberView;
    private NumberCode numberCodeView;
    private TextView confirmView;
    private TextView unbindView;

    public interface OnVerifyIDCardDialogListener {
        void clickConfirm(String id);
        void unbindClick();
    }

    public VerifyIDCardDialog(@NonNull Context context) {
        this(context, R.style.Custom_Dialog);
    }

    public VerifyIDCardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Clears the entered digits, for example so the user can retry after a rejected code.
     */
    public void etClear() {
        numberCodeView.etClear();
    }

    /**
     * With no listener set, tapping confirm does nothing.
     */
    private void onConfirmClicked() {
        if (listener == null) {
            return;
        }

        // The entered code is passed on as returned, with no length or format check here.
        listener.clickConfirm(numberCodeView.getPhoneCode());
    }

    private void bindClickListeners() {
        confirmView.setOnClickListener(this);
        unbindView.setOnClickListener(this);
    }

    private void initViews() {
        userNameView = findViewById(R.id.tv_user_name);
        inputNumberView = findViewById(R.id.tv_input_number);
        numberCodeView = findViewById(R.id.number_code);
        confirmView = findViewById(R.id.tv_confirm_once);
        unbindView = findViewById(R.id.tv_apply_unbinding);
        // setFlags replaces every paint flag with underline alone, so anti-aliasing is switched
        // back on by the next line.
        unbindView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        unbindView.getPaint().setAntiAlias(true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm_once) {
            onConfirmClicked();
        } else if (view.getId() == R.id.tv_apply_unbinding) {
            if (listener != null) {
                listener.unbindClick();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_layout_verify_simple_dialog);
        setCancelable(true);
        // The back key still closes the dialog, but a touch outside it does not.
        setCanceledOnTouchOutside(false);

        initViews();

        bindClickListeners();

        // requireNonNull throws at once if the dialog has no window, instead of failing later on
        // the attributes.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // Height follows screen width rather than screen height; for example, 1080 px wide gives
        // (int) (1080 * 0.85) = 918 px.
        params.height = (int) (screenWidth * 0.85);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
    }

    public void setData(String userName, String idCardNumberHidden, boolean showUnbinding, boolean canConfirm) {
        userNameView.setText(userName);
        inputNumberView.setText(idCardNumberHidden);
        // A null or empty masked number hides the line entirely instead of showing blank text.
        inputNumberView.setVisibility(TextUtils.isEmpty(idCardNumberHidden) ? View.GONE : View.VISIBLE);
        unbindView.setVisibility(showUnbinding ? View.VISIBLE : View.GONE);
        // A disabled confirm button sends no clicks, so clickConfirm cannot be reached while
        // canConfirm is false.
        confirmView.setEnabled(canConfirm);
    }

    public void setOnVerifyIDCardDialogListener(OnVerifyIDCardDialogListener listener) {
        this.listener = listener;
    }
}
