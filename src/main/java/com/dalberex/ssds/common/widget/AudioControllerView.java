/*
 * Draws play controls for an AudioPlayer and keeps the seek bar and time labels in step with it.
 * The play button drives the player directly, while rewind, previous, next and forward are only
 * passed on to the registered listener. Showing the controller posts a task that refreshes
 * progress and reposts itself about once per second while the player is playing, and stops on its
 * own otherwise. Dragging the seek bar halts that task and records a target, the seek happens only
 * when the finger lifts, and then the task restarts. setAudioPlayer must be called before the
 * controls are used.
 */
package com.dalberex.ssds.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberex.ssds.common.R;
import com.dalberex.ssds.common.audio.AudioPlayer;
import com.dalberex.ssds.common.audio.OnAudioControllerListener;
import com.dalberex.ssds.common.util.StringUtil;

/**
 * 音频播放器控制器。
 */
public class AudioControllerView extends FrameLayout
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * 默认显示时长（毫秒）
     */
    public static final int DEFAULT_SHOW_TIME = 3000;

    private AudioPlayer audioPlayer;

    private SeekBar seekBar;
    private TextView progressText;
    private TextView durationText;
    private TextView rewindButton;

    private TextView previousButton;
    private TextView playButton;
    private TextView nextButton;
    private TextView forwardButton;
    /**
     * Target in milliseconds chosen while dragging, set to the current position in
     * onStartTrackingTouch, written by onProgressChanged and consumed and reset to 0 in
     * onStopTrackingTouch.
     */
    private long seekPosition;
    private OnAudioControllerListener listener;

    public AudioControllerView(@NonNull Context context) {
        this(context, null);
    }

    public AudioControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Views are inflated and looked up first because the seek bar setup and listener binding
        // below use them.
        initViews();
        initSeekBar();

        bindListeners();
    }

    private void initSeekBar() {
        // Progress is kept on a 0 to 1000 scale, and updateProgress and onProgressChanged convert
        // to and from milliseconds using the duration.
        seekBar.setMax(1000);
    }

    private void bindListeners() {
        rewindButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.audio_media_controller, this);
        seekBar = findViewById(R.id.player_seek_bar);
        progressText = findViewById(R.id.tv_player_progress);
        durationText = findViewById(R.id.tv_player_duration);

        rewindButton = findViewById(R.id.tv_rewind);
        previousButton = findViewById(R.id.tv_previous);
        playButton = findViewById(R.id.tv_play);
        nextButton = findViewById(R.id.tv_next);
        forwardButton = findViewById(R.id.tv_forward);
    }

    private void pausePlayback() {
        audioPlayer.pause();
        updatePausePlay();
    }

    private void startPlayback() {
        audioPlayer.start();
        // pausePlayback never removes the task; it ends by itself because it reposts only while
        // the player is playing.
        show();
    }

    private void togglePlayPause() {
        if (audioPlayer.isPlaying()) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    private final Runnable updateProgressTask = new Runnable() {
        @Override
        public void run() {
            int progress = updateProgress();
            boolean isPlaying = audioPlayer.isPlaying();
            if (isPlaying) {
                // Schedules the next tick at the next whole second of playback; at 2300 ms the
                // delay is 700 ms, so the label changes near 3000 ms.
                postDelayed(updateProgressTask, 1000 - (progress) % 1000);
            }
        }
    };

    /**
     * 刷新进度条（满值 1000）和时间文本。
     *
     * @return 当前播放位置（毫秒）
     */
    private int updateProgress() {
        if (audioPlayer == null) {
            return 0;
        }

        int position = audioPlayer.getCurrentPosition();
        int duration = audioPlayer.getDuration();
        if (seekBar != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
            int percent = audioPlayer.getBufferPercentage();
            // Buffer percentage is scaled to the same 0 to 1000 range, so 50 percent shows as 500.
            seekBar.setSecondaryProgress(percent * 10);
        }

        String durationStr = StringUtil.stringForTime(duration);
        String positionStr = StringUtil.stringForTime(position);

        progressText.setText(positionStr);
        durationText.setText(durationStr);
        return position;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_rewind) {
            if (listener != null) {
                listener.onRewind();
            }
        } else if (v.getId() == R.id.tv_previous) {
            if (listener != null) {
                listener.onPrevious();
            }
        } else if (v.getId() == R.id.tv_play) {
            togglePlayPause();
        } else if (v.getId() == R.id.tv_next) {
            if (listener != null) {
                listener.onNext();
            }
        } else if (v.getId() == R.id.tv_forward) {
            if (listener != null) {
                listener.onForward();
            }
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // get the new position and update the time text
        if (!fromUser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            return;
        }

        long duration = audioPlayer.getDuration();
        // Inverse of updateProgress: progress 250 on a 120000 ms track gives 30000 ms. Only the
        // label changes here, and the player is not sought yet.
        long newPosition = (duration * progress) / 1000L;
        seekPosition = newPosition;

        progressText.setText(StringUtil.stringForTime((int) newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the periodic refresh so it does not move the thumb or overwrite the label while
        // the user drags.
        removeCallbacks(updateProgressTask);
        seekPosition = audioPlayer.getCurrentPosition();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        audioPlayer.seekTo((int) seekPosition);
        seekPosition = 0;
        post(updateProgressTask);
    }

    public void release() {
        // Drops any pending progress tick so no refresh runs after the owner is torn down.
        removeCallbacks(updateProgressTask);
    }


    public void setAudioPlayer(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
        updatePausePlay();
    }

    public void setOnAudioControllerListener(OnAudioControllerListener listener) {
        this.listener = listener;
    }

    /**
     * @see #show(int)
     */
    public void show() {
        show(DEFAULT_SHOW_TIME);
    }

    public void updatePausePlay() {
        // Reflects the player only at the moment of the call, so owners call it again after state
        // changes, as AudioView does on completion.
        playButton.setText(audioPlayer.isPlaying() ? "播放中" : "未播放");
    }

    /**
     * Refreshes the progress and play state and starts the periodic
     * progress updates.
     *
     * @param timeout Not used.
     */
    public void show(int timeout) {
        updateProgress();
        updatePausePlay();
        post(updateProgressTask);
    }
}
