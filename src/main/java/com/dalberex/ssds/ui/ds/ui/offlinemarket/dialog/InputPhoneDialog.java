/*
 * Collects a phone number and an area code, then hands both to a callback when the user confirms.
 * onCreate inflates the layout and calls bindViews, which wires the area-code label, the cancel
 * button and the confirm button. setAreaCode writes to areaCodeView, which stays null until
 * onCreate has run, so it may only be called once the dialog has been created. Tapping the label
 * only notifies the callback through onClickAreaCode. The code sent with the number changes only
 * through setAreaCode.
 */
package com.dalberex.ssds.ui.ds.ui.offlinemarket.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.R;

public class InputPhoneDialog extends Dialog {

    private TextView areaCodeView;
    private EditText phoneEdit;
    /**
     * Default code, passed unchanged to onConfirm unless setAreaCode replaces it. The label text
     * is not set from this default here.
     */
    private String areaCode="86";
    private Context context;
    private InputPhoneCallBack callBack;

    public InputPhoneDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    private void bindViews() {
        areaCodeView=findViewById(R.id.tv_areaCode);
        phoneEdit=findViewById(R.id.et_phone);
        areaCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the tap is ignored.
                if(callBack!=null){
                    callBack.onClickAreaCode();
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, confirm does nothing and the dialog stays open.
                if(callBack!=null){
                    String phone=phoneEdit.getText().toString().trim();
                    // Input is trimmed first, so whitespace-only input also triggers the toast and
                    // keeps the dialog open; no other format check is made.
                    if (TextUtils.isEmpty(phone)) {
                        Toaster.show(context,"请输入电话号码");
                        return;
                    }
                    callBack.onConfirm(areaCode,phone);
                   // Dismissed only after the callback has received the values.
                   dismiss();

                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_dialog_input_phone);
        // Outside taps don't close it, so it closes only through cancel, a successful confirm or
        // the back key.
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bindViews();
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        // Shown with a plus prefix, for example "852" displays as "+852".
        areaCodeView.setText("+"+this.areaCode);
    }

    public interface InputPhoneCallBack {
         void onClickAreaCode();
         void onConfirm(String areaCode,String phoneNumber);
    }

    public void setInputPhoneCallBack(InputPhoneCallBack callBack) {
        this.callBack = callBack;
    }
}
