/*
 * Shows bottom-anchored reason lists in a PopupWindow while dimming the host Activity window to
 * half opacity. Each popup's dismiss listener restores full opacity, so the dim lasts exactly as
 * long as the popup. failureReasonList only displays a numbered list and closes on submit or on an
 * outside touch. rejectReasonList is single-choice: an int[] holding -1 is shared with
 * RefundReasonAdapter, whose row clicks write the chosen position into it, and submit reads it to
 * hand the chosen string to the OnSureClickListener.
 */
package com.dalberex.ssds.ui.great.ui.util;

import android.annotation.SuppressLint;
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

import com.dalberex.ssds.common.widget.ViewFinder;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.great.R;

import java.util.List;

/**
 * PopupWindow的工具类
 */

public class PopupwindowUtils {

    /**
     * Public entry to the same dimming used internally; pass 1f to return a 0.5f dim to full
     * opacity.
     */
    public static void setBackgroundAlpha(Context mContext, float bgAlpha) {
        setWindowAlpha(mContext, bgAlpha);
    }

    private static void setWindowAlpha(Context mContext, float bgAlpha) {
        // The cast means the context must be an Activity; any other Context throws
        // ClassCastException before the window is touched.
        Activity activity = (Activity) mContext;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }


    //拒单原因
    public interface OnSureClickListener {
        /**
         * Receives the chosen item's text from rejectReasonList, and is called only after a row
         * has been picked.
         */
        void getString(String rejectStr);
    }


    public static void failureReasonList(final Context context, View viewTop,
                                         final String title, final List<String> items) {
        // The dim is applied first, and the dismiss listener set below is the only place it is
        // undone.
        setWindowAlpha(context, 0.5f);
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_view_failure_pop, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        Button btnSubmit = contentView.findViewById(R.id.btnSubmit);
        ListView lvReason = contentView.findViewById(R.id.lvReason);

        tvTitle.setText(title);
        lvReason.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                if (items == null) {
                    return 0;
                }
                return items.size();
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
                FailureItemHolder holder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.common_item_failure_popup, null);
                    holder = new FailureItemHolder(convertView);
                    convertView.setTag(holder);              //查询完毕之后保存孩子节点到父节点，以提高性能
                } else {
                    holder = (FailureItemHolder) convertView.getTag();  //通过父节点取出孩子节点的引用
                }
                //适配项目
                holder.getTitleView().setText(position + 1 + "." + items.get(position));
                return convertView;
            }

            /**
             * 列表适配
             *
             */
            public class FailureItemHolder extends ViewFinder {
                private TextView titleView;
                private RelativeLayout itemLayout;

                public FailureItemHolder(View itemView) {
                    super(itemView);
                    titleView = itemView.findViewById(R.id.tvItemTitle);
                    itemLayout = itemView.findViewById(R.id.rlItem);
                }

                public TextView getTitleView() {
                    return titleView;
                }

            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //更改为普通透明度
                PopupwindowUtils.setBackgroundAlpha(context, 1f);
            }
        });
        // Outside touches close this popup, which also runs the dismiss listener and restores the
        // window's opacity.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));//生成透明颜色背景，无此背景则点击窗口外部无法dismiss
        // Anchored to the bottom of the window that holds viewTop, with no offset; the animation
        // style set earlier plays on show and on dismiss.
        popupWindow.showAtLocation(viewTop, Gravity.BOTTOM, 0, 0);
    }

    @SuppressLint("WrongConstant")
    public static void rejectReasonList(final Context context, View viewTop,
                                        final String title, final String content, final List<String> items, final OnSureClickListener listener) {
        // A one-element array lets the anonymous click listener and the adapter share one
        // changeable selection; -1 means no reason has been picked yet.
        final int[] index = {-1};
        setWindowAlpha(context, 0.5f);
        View contentView = LayoutInflater.from(context).inflate(R.layout.great_view_refund_popup, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        TextView tvDesc = contentView.findViewById(R.id.tvDesc);
        Button btnSubmit = contentView.findViewById(R.id.btnSubmit);
        ListView lvReason = contentView.findViewById(R.id.lvReason);
        tvTitle.setText(title);
        tvDesc.setText(content);
        // The adapter receives the same array, so a row click changes the index[0] that the submit
        // handler reads.
        lvReason.setAdapter(new RefundReasonAdapter(items, context, index));
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index[0] < 0) {
                    // With nothing picked, the title text itself is shown as the toast and the
                    // popup stays open.
                    Toaster.show(context, title);
                    return;
                }
                if (listener != null) {
                    // index[0] was set from a row of this list, so it is a valid position in
                    // items.
                    listener.getString(items.get(index[0]));
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //更改为普通透明度
                PopupwindowUtils.setBackgroundAlpha(context, 1f);
            }
        });
        // Outside touches are ignored, and the popup takes focus, which lets the EditText rows
        // receive keyboard input.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAtLocation(viewTop, Gravity.BOTTOM, 0, 0);
    }


}
