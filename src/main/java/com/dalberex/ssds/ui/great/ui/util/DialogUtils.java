/*
 * Builds a centered, untitled price-editing dialog. The dialog shows the current price, limits
 * typed input to two decimal places, and on submit hands the raw entered text to an
 * OnSureClickListener. changPriceDialog wires the views and listeners, then passes window setup
 * and display to showDialogInCenter, which callers can also use with their own view and Dialog.
 */
package com.dalberex.ssds.ui.great.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberex.ssds.common.util.SimpleTextWatcher;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.great.R;

public class DialogUtils {


    /**
     * Nothing is returned; the entered value reaches the caller only through listener.getText, and
     * a null listener just lets the dialog close.
     */
    public static void changPriceDialog(final Context context, float price, final OnSureClickListener listener) {
        final Dialog dialog = new Dialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.great_dialog_change_price, null);
        final TextView tvPrice = v.findViewById(R.id.tvPrice);
        final EditText etPrice = v.findViewById(R.id.etPrice);
        TextView tvSubmit = v.findViewById(R.id.tvSubmit);
        ImageView ivQuitDialog = v.findViewById(R.id.ivQuitDialog);
        // Concatenation uses Float's string form, so 12.5f shows as "12.5" and 10f as "10.0".
        tvPrice.setText(price + "");
        etPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String strs = s.toString();
                int n = strs.indexOf(".");
                // With no dot, nothing is trimmed.
                if (n < 0) {
                    return;
                }
                // keep at most two decimal places
                if (strs.length() - n - 1 > 2) {
                    // Typing "1.234" gives n = 1 and three decimals, so the character at index 4
                    // is removed, leaving "1.23". The watcher runs again after this edit, so a
                    // pasted "1.2345" loses one digit per pass until "1.23" remains.
                    s.delete(n + 3, n + 4);
                }

            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price = etPrice.getText().toString();
                // Only an empty field is rejected; the text is not parsed, so the listener
                // receives it exactly as typed.
                if (price.equals("")) {
                    Toaster.show(context, context.getResources().getString(R.string.please_fill_effective_value));
                    return;
                }
                if (listener != null) {
                    listener.getText(price);
                }
                dialog.dismiss();
            }
        });

        ivQuitDialog.setOnClickListener(v1 -> {
            dialog.dismiss();
        });

        // Passing false means back presses and outside touches do not cancel it; the submit and
        // close views dismiss it explicitly.
        showDialogInCenter(v, dialog, context, false);


    }

    public static void showDialogInCenter(View v, Dialog dialog, Context context, boolean cancel) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉窗口的标题区允许扩展内容到标题区
        dialog.setContentView(v);
        dialog.setCancelable(cancel);

        Window dialogWindow = dialog.getWindow();
        int color = context.getResources().getColor(R.color.dialog_transparent);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(color));

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The width is 85% of the screen width in pixels, truncated, so a 1080 px display gives
        // 918 px; the height follows the content.
        lp.width = (int) (0.85 * width);

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        dialog.show();
    }

    public interface OnDialogListener {
        void clickNegative();

        void clickPositive();
    }


    public interface OnSureClickListener {
        void getText(String text);
    }


}
