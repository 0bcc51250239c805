// Stand-in for DToast (Dovar66): short toasts through Android's Toast. The default view is a text
// view with the app's id tv_content, which callers fill with the message.
package com.dovar.dtoast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dovar.dtoast.inner.IToast;

public class DToast {
    private static Toast current;

    public static IToast make(Context context) {
        return new ToastImpl(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static void cancel() {
        if (current != null) current.cancel();
        current = null;
    }

    private static class ToastImpl implements IToast {
        private final Toast toast;
        private View view;

        ToastImpl(Context context) {
            toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
            TextView text = new TextView(context);
            text.setId(context.getResources().getIdentifier("tv_content", "id", context.getPackageName()));
            text.setTextColor(Color.WHITE);
            int pad = Math.round(10 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad * 2, pad, pad * 2, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(pad);
            text.setBackground(background);
            setView(text);
        }

        @Override
        public IToast setView(View view) {
            this.view = view;
            toast.setView(view);
            return this;
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public IToast setGravity(int gravity, int xOffset, int yOffset) {
            toast.setGravity(gravity, xOffset, yOffset);
            return this;
        }

        @Override
        public void show() {
            cancel();
            current = toast;
            toast.show();
        }
    }
}
