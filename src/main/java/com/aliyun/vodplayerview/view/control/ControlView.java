/*
 * The player's control bar: a play/pause button, the video title and a full-screen/small-screen
 * button. The player view feeds it the play state and the screen mode, and hears the two buttons
 * through OnControlListener. reset puts it back to the not-playing state.
 */
package com.aliyun.vodplayerview.view.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.R;
import com.aliyun.vodplayerview.utils.DensityUtil;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;

/**
 * Built entirely in code: three text views in a row, with the title taking the space between the
 * two buttons.
 */
public class ControlView extends LinearLayout {
    private final TextView playButton;
    private final TextView titleView;
    private final TextView screenModeButton;
    /**
     * Mirrors the last setPlaying call; it is handed to the listener so the host decides between
     * pausing and starting.
     */
    private boolean playing;
    private OnControlListener listener;

    public ControlView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The 0x99 alpha makes the black background partly transparent over the video.
        setBackgroundColor(0x99000000);
        // Ten dp converted to pixels; at density 2.0 this is 10 * 2.0 + 0.5 = 20.5, truncated to
        // 20 px.
        int pad = DensityUtil.dip2px(context, 10);
        setPadding(pad, pad, pad, pad);
        playButton = word(context);
        titleView = word(context);
        screenModeButton = word(context);
        addView(playButton);
        // A width of 0 with weight 1 gives the title all the width left after the two buttons.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(screenModeButton);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlayStateClick(playing);
                }
            }
        });
        screenModeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onScreenModeClick();
                }
            }
        });
        // Starts in the small-screen, not-playing state, so the buttons first read "full screen"
        // and "play".
        setScreenMode(AliyunScreenMode.Small);
        reset();
    }

    private static TextView word(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setPadding(DensityUtil.dip2px(context, 6), 0, DensityUtil.dip2px(context, 6), 0);
        return view;
    }

    public void setOnControlListener(OnControlListener listener) {
        this.listener = listener;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        // The label names the action a tap will take: pause while playing, play otherwise.
        playButton.setText(playing ? R.string.alivc_pause : R.string.alivc_play);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setScreenMode(AliyunScreenMode mode) {
        // The label names the mode a tap switches to, not the current mode.
        screenModeButton.setText(mode == AliyunScreenMode.Full ? R.string.alivc_small_screen : R.string.alivc_full_screen);
    }

    public void setScreenModeBtnVisibility(int visibility) {
        screenModeButton.setVisibility(visibility);
    }

    public void reset() {
        setPlaying(false);
    }

    public interface OnControlListener {
        void onPlayStateClick(boolean playing);

        void onScreenModeClick();
    }
}
