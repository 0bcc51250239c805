/*
 * Tips shown over the video: a loading message while the source is prepared, a replay button
 * after the end, and an error message with a retry button. Only one tip shows at a time, and
 * hideAll clears it.
 */
package com.aliyun.vodplayerview.view.tipsview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.R;

/**
 * One message view and one button serve every tip; each show call rewrites the text and decides
 * whether the button appears.
 */
public class TipsView extends LinearLayout {
    private final TextView messageView;
    private final TextView buttonView;
    /**
     * Decides what the button does: true after showReplayTipView, false after showErrorTipView.
     * The loading tip has no button, so it leaves the flag as it was.
     */
    private boolean replay;
    private OnTipClickListener listener;

    public TipsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        buttonView = new TextView(context);
        buttonView.setTextColor(Color.WHITE);
        // These paddings are raw pixels, not dp.
        buttonView.setPadding(30, 15, 30, 15);
        buttonView.setBackgroundColor(0xFFBC1919);
        addView(messageView);
        addView(buttonView);
        buttonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                if (replay) {
                    listener.onReplay();
                } else {
                    listener.onRetryPlay();
                }
            }
        });
        // Starts hidden until a tip is asked for.
        hideAll();
    }

    public void setOnTipClickListener(OnTipClickListener listener) {
        this.listener = listener;
    }

    public void showNetLoadingTipView() {
        show(getResources().getString(R.string.alivc_loading), 0);
    }

    public void hideNetLoadingTipView() {
        // Hides the whole layer, so an error or replay tip showing at that moment disappears as
        // well.
        hideAll();
    }

    public void showReplayTipView() {
        replay = true;
        show(getResources().getString(R.string.alivc_play_end), R.string.alivc_replay);
    }

    public void showErrorTipView(String message) {
        replay = false;
        show(message, R.string.alivc_retry);
    }

    public void hideAll() {
        setVisibility(GONE);
    }

    /**
     * button is a string resource id, and 0 means the tip has no button.
     */
    private void show(String message, int button) {
        messageView.setText(message);
        buttonView.setVisibility(button == 0 ? GONE : VISIBLE);
        if (button != 0) {
            buttonView.setText(button);
        }
        setVisibility(VISIBLE);
    }

    public interface OnTipClickListener {
        void onReplay();

        void onRetryPlay();
    }
}
