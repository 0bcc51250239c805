/*
 * Shows a dialog built around a LuopanDetail view, which is given one of four drawables and an
 * angle, with accuracy, north and south labels below it; the window is centred, full width and not
 * dimmed. The Builder collects settings through setters, and create() reads them once, so every
 * setter except the listener must run before create(). Dismissing the dialog unloads the detail
 * view and then tells the listener, if one is set.
 */
package com.dalberex.ssds.ui.ds.view.luopan;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalberex.ssds.ui.ds.R;

public class LuopanDetailDialog extends Dialog {
    /**
     * Indexed by the builder's position, so only 0 to 3 are valid, and any other value throws
     * ArrayIndexOutOfBoundsException in create(); indexes 0 and 1 count as basic.
     */
    private final static int[] luopanIcons = {R.drawable.ic_luopanx, R.drawable.ic_luopan1, R.drawable.ic_luopan2,
            R.drawable.ic_luopan3
    };

    /**
     * Returns the shared array itself, so a caller that writes into it changes the icon every
     * later dialog shows.
     */
    public static int[] getLuopanIcons() {
        return luopanIcons;
    }

    public LuopanDetailDialog(Context context) {
        this(context, 0);
    }

    public LuopanDetailDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        /**
         * Defaults shown when setNorth or setSouth is never called; accuracy has no default and
         * stays null unless setAccuracy runs.
         */
        private String north = "N°";
        private String south = "S°";
        private String accuracy;
        /**
         * Defaults to 0, which picks the first icon and the basic mode.
         */
        private int position;
        private float angle;
        private OnLuopanDetailListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The dismiss handler calls this at dismiss time, so a listener set after create() is
         * still notified.
         */
        public static OnLuopanDetailListener getListener(Builder builder) {
            return builder.listener;
        }

        public LuopanDetailDialog create() {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final LuopanDetailDialog dialog = new LuopanDetailDialog(context, R.style.CustomDialog);
            // Inflated without a parent; the layout params passed to addContentView on the next
            // line size it.
            View layout = inflater.inflate(R.layout.luopan_detail, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            final LuopanDetail luopanDetail = layout.findViewById(R.id.v_luopan);
            luopanDetail.addImage(luopanIcons[position]);
            boolean isBasic;
            // Example: position 1 loads ic_luopan1 with isBasic true, while position 2 loads
            // ic_luopan2 with isBasic false.
            if(position<=1)isBasic = true;
            else isBasic = false;
            luopanDetail.load(angle,isBasic);
            TextView accuracyView = layout.findViewById(R.id.tv_accuracy);
            TextView northView = layout.findViewById(R.id.tv_north);
            TextView southView = layout.findViewById(R.id.tv_south);
            accuracyView.setText(accuracy);
            northView.setText(north);
            southView.setText(south);
            // Cancelling by back press or an outside touch also ends in dismissal, so the listener
            // below runs for those too.
            dialog.setCancelable(true);
            setDialogWindowAttr(dialog, context);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Runs before the listener so the detail view is unloaded before any caller
                    // reacts to the close.
                    luopanDetail.unload();
                    if (getListener(Builder.this) != null) {
                        getListener(Builder.this).dismissDialog();
                    }
                }
            });
            return dialog;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public void setAngle(float angle) {
            this.angle = angle;
        }

        /**
         * Needs the dialog to exist so its window can be changed; a dimAmount of 0 leaves the
         * screen behind at full brightness, and the height wraps the content.
         */
        public void setDialogWindowAttr(Dialog dlg, Context ctx) {

            Window window = dlg.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();

            lp.gravity = Gravity.CENTER;
            lp.dimAmount = 0.0f; // 去背景遮盖
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

        }

        public void setNorth(String north) {
            this.north = north;
        }

        public void setOnLuopanDetailListener(OnLuopanDetailListener listener) {
            this.listener = listener;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setSouth(String south) {
            this.south = south;
        }
    }

    public interface OnLuopanDetailListener {
        void dismissDialog();
    }
}
