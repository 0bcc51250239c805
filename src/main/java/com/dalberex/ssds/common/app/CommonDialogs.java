/*
 * Ready-made dialogs shared by many screens.
 */
package com.dalberex.ssds.common.app;

import android.app.Dialog;
import android.content.Context;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.databinding.CommonDialogLoadingViewBinding;

public class CommonDialogs {

    /**
     * A small "loading" dialog (a spinner and the text in R.id.tv_tip) that the back key can
     * close; the caller shows and dismisses it.
     */
    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.loadDialog);
        CommonDialogLoadingViewBinding binding = CommonDialogLoadingViewBinding.inflate(dialog.getLayoutInflater());
        binding.tvTip.setText(R.string.common__loading);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        return dialog;
    }
}
