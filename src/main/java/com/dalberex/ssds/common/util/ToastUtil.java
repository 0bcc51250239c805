/*
 * Shows short toast messages through DToast, either with its default view at the bottom or with a
 * custom layout in the centre, and does nothing when the context or message is null.
 */
package com.dalberex.ssds.common.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dalberex.ssds.common.R;
import com.dovar.dtoast.DToast;
import com.dovar.dtoast.inner.IToast;

/**
 * toast显示的位置
 */
public class ToastUtil {

    public static void cancelAll() {
        DToast.cancel();
    }

    /**
     * 显示在屏幕最底部
     */
    public static void show(Context context, String msg) {
        if (context == null) return;
        if (msg == null) return;

        IToast iToast = DToast.make(context);
        // If the default view has no tv_content, the toast still shows, but without this message.
        TextView textView = iToast.getView().findViewById(R.id.tv_content);
        if (textView != null) {
            textView.setText(msg);
        }
        // Centred horizontally at the bottom, lifted by a y offset of 30.
        iToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 30)
                .show();
    }

    /**
     * 显示在屏幕正中间
     */
    public static void showAtCenter(Context context, String msg) {
        if (context == null) {
            return;
        }

        if (msg == null) {
            return;
        }

        // A new view is inflated on each call, so each centred toast has its own view.
        View toastRoot = View.inflate(context, R.layout.layout_toast_center, null);
        TextView textView = toastRoot.findViewById(R.id.tv_content);
        if (textView != null) {
            textView.setText(msg);
        }
        DToast.make(context)
                .setView(toastRoot)
                .setGravity(Gravity.CENTER, 0, 0)
                .show();

    }


}
