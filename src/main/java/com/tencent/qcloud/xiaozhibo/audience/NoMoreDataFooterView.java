/*
 * Load-more footer of the ranking and audience lists: tapping it asks for the next page through
 * OnLoadMoreListener.
 */
package com.tencent.qcloud.xiaozhibo.audience;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tappable footer row showing "点击加载更多"; it holds no paging state and does nothing itself but
 * call the listener.
 */
public class NoMoreDataFooterView extends LinearLayout {
    private OnLoadMoreListener listener;

    public NoMoreDataFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // The padding is 12dp turned into pixels: a density of 2 gives 24 pixels on every side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TextView text = new TextView(context);
        text.setText("点击加载更多");
        text.setTextColor(Color.GRAY);
        text.setTextSize(12);
        addView(text);
        // The whole row is the click target, and a tap before a listener is set is ignored.
        setOnClickListener(v -> {
            if (listener != null) listener.loadMore();
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public interface OnLoadMoreListener {
        void loadMore();
    }
}
