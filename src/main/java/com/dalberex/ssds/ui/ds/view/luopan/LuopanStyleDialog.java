/*
 * Builds a titleless dialog holding a CircleLayout of style items, made square at the screen's
 * width, plus a cancel icon that dismisses it. The item listeners stored on the builder are handed
 * to the CircleLayout inside create(), so they must be set before create() to have any effect. The
 * style label is stored in the static styleView field, so code outside the dialog can reach it;
 * each create() replaces it with the newest dialog's label.
 */
package com.dalberex.ssds.ui.ds.view.luopan;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberex.ssds.ui.ds.R;

public class LuopanStyleDialog extends Dialog {
    public LuopanStyleDialog(Context context) {
        super(context);
    }

    public LuopanStyleDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Null until set; passed as is to the CircleLayout in create().
         */
        private CircleLayout.OnItemSelectedListener itemSelectedListener;
        private CircleLayout.OnItemClickListener itemClickListener;

        public LuopanStyleDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final LuopanStyleDialog dialog = new LuopanStyleDialog(context);
            View layout = inflater.inflate(R.layout.luopan_styles, null);
            // Android throws if a window feature is requested after content has been added, so
            // this must come before addContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final CircleLayout circleLayout = layout.findViewById(R.id.v_circle);
            ImageView ivCancel = layout.findViewById(R.id.ivCancel);
            // Dismisses the dialog directly; the dialog has no dismiss callback of its own here.
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Static assignment, so the label of the most recently created dialog wins.
            styleView = layout.findViewById(R.id.tv_style);
            dialog.label = styleView;
            circleLayout.setOnItemSelectedListener(itemSelectedListener);
            circleLayout.setOnItemClickListener(itemClickListener);
            // make the circle a square as wide as the screen
            ViewGroup.LayoutParams layoutParams = circleLayout.getLayoutParams();
            // Width and height both take the screen width in pixels, so a screen 1080 px wide
            // gives a 1080 by 1080 circle.
            layoutParams.height = layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
            circleLayout.setLayoutParams(layoutParams);
            dialog.setCancelable(true);
            dialog.setContentView(layout);
            setDialogWindowAttr(dialog, context);
            return dialog;
        }

        public CircleLayout.OnItemClickListener getItemClickListener() {
            return itemClickListener;
        }

        public CircleLayout.OnItemSelectedListener getItemSelectedListener() {
            return itemSelectedListener;
        }

        public void setDialogWindowAttr(Dialog dlg, Context ctx) {

            Window window = dlg.getWindow();
            // A transparent window background leaves only the layout's own drawing visible.
            window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
            WindowManager.LayoutParams lp = window.getAttributes();

            lp.gravity = Gravity.CENTER;
            // Dims what is behind the dialog by half, whereas the detail dialog does not dim it at
            // all.
            lp.dimAmount = 0.5f;
            // An absolute pixel width equal to the screen's, matching the square circle inside.
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(lp);

            window.setAttributes(lp);
        }

        public void setItemClickListener(CircleLayout.OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public void setItemSelectedListener(CircleLayout.OnItemSelectedListener itemSelectedListener) {
            this.itemSelectedListener = itemSelectedListener;
        }
    }

    /**
     * Static, so it outlives any one dialog and points to the last label assigned in create(),
     * until that dialog stops.
     */
    public static TextView styleView;

    private TextView label;

    @Override
    protected void onStart() {
        super.onStart();
        if (styleView == null) {
            styleView = label;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (styleView == label) {
            styleView = null;
        }
    }

    /**
     * Reads the static field, so with several dialogs created it may return another dialog's
     * label.
     */
    public TextView getStyleView() {
        return styleView;
    }
}
