/*
 * Transparent layer over the video that turns a tap into onSingleTap, which the player view uses
 * to show or hide its controls. reset makes the layer take taps again after a tip covered it.
 */
package com.aliyun.vodplayerview.view.gesture;

import android.content.Context;
import android.view.View;

public class GestureView extends View {
    private GestureListener listener;

    public GestureView(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSingleTap();
                }
            }
        });
    }

    public void setGestureListener(GestureListener listener) {
        this.listener = listener;
    }

    public void reset() {
        setVisibility(VISIBLE);
    }

    public interface GestureListener {
        void onSingleTap();
    }
}
