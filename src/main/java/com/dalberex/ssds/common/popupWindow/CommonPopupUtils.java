/*
 * Shows a full-screen popup at the bottom of the screen listing numbered failure reasons under a
 * title, and dims the hosting activity's window to half opacity while it is open. The dismiss
 * listener undoes the dim, so every way of closing the popup, by the submit button or by an
 * outside touch, restores full opacity.
 */
package com.dalberex.ssds.common.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.widget.ViewFinder;

import java.util.List;

public class CommonPopupUtils {

    /**
     * Public entry to the same window alpha change; 1.0f is fully opaque and 0.5f is half dimmed.
     */
    public static void setBackgroundAlpha(Context context, float f) {
        setWindowAlpha(context,f);
    }

    private static void setWindowAlpha(Context context, float f) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = f;
        activity.getWindow().setAttributes(layoutParams);
    }


    public static void failureReasonList(final Context context, View anchor, String title, final List<String> reasons) {
        setWindowAlpha(context, 0.5f);
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_view_failure_pop, null);
        // -1 is MATCH_PARENT for both width and height, so the popup covers the whole window.
        final PopupWindow window = new PopupWindow(contentView, -1, -1);
        window.setAnimationStyle(R.style.popwin_anim_style);

        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        Button btnSubmit = contentView.findViewById(R.id.btnSubmit);
        ListView lvReason = contentView.findViewById(R.id.lvReason);

        tvTitle.setText(title);

        lvReason.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list shows an empty list instead of failing.
                return reasons == null ? 0 : reasons.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ReasonViewHolder holder;
                // Rows are recycled: a holder is created once per inflated row and read back from
                // the tag after that.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.common_item_failure_popup, null);
                    holder = new ReasonViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ReasonViewHolder) convertView.getTag();
                }
                // Numbering starts at 1: position 0 with the reason "timeout" shows "1.timeout".
                holder.titleView.setText((position + 1) + "." + reasons.get(position));
                return convertView;
            }

            public class ReasonViewHolder extends ViewFinder {

                private TextView titleView;
                private RelativeLayout itemLayout;

                public ReasonViewHolder(View view) {
                    super(view);
                    titleView = view.findViewById(R.id.tvItemTitle);
                    itemLayout = view.findViewById(R.id.rlItem);
                }

            }

        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal and restores the dim set when the popup opened.
                setBackgroundAlpha(context, 1.0f);
            }
        });

        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // The transparent background is set together with outside-touchable so that touches
        // outside the content dismiss the popup.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

    }



}
