/*
 * Wraps an inflated player layout and turns its buttons and seek bar into calls on one optional
 * FMPlayerViewListener. Taps are forwarded straight through, but the seek bar reports only once,
 * when the user lifts the thumb. The host pushes state back in through setProgress and
 * updateWithPlayState. The shared seeking flag makes setProgress skip updates during a drag, so
 * playback ticks do not pull the thumb away from the finger.
 */
package com.bc.ymwh.main.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.ui.ds.R
import kotlinx.android.synthetic.main.view_fm_player.view.*

class FMPlayerView : ConstraintLayout {

    // True between touch start and touch stop on the seek bar; setProgress reads it to drop
    // incoming positions while the user is dragging.
    private var seeking = false
    // Null until setFMPlayerViewListener is called, so taps and seeks before that are ignored.
    private var listener: FMPlayerViewListener? = null

    interface FMPlayerViewListener {

        fun onPlayToggleClick(view: View)

        fun onSeekTo(position: Int)

        fun onLastClick()

        fun onNextClick()

        fun onFastBackwardClick()

        fun onFastForwardClick()
    }


    constructor(context: Context) : super(context) {
        // Inflation must come before setupListeners, because the synthetic view properties look up
        // children of the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.view_fm_player, this)
        setupListeners()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_fm_player, this)
        setupListeners()
    }


    private fun setupListeners() {
        iv_play.setOnClickListener { v ->
            handlePlayClick(v)
        }

        iv_last.setOnClickListener { v ->
            handleLastClick(v)
        }

        iv_next.setOnClickListener { v ->
            handleNextClick(v)
        }

        iv_fast_backward.setOnClickListener { v ->
            handleFastBackwardClick(v)
        }

        iv_fast_forward.setOnClickListener { v ->
            handleFastForwardClick(v)
        }

        fm_seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Last position the user chose, carried from onProgressChanged to onStopTrackingTouch.
            var toProgress: Int = -1

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    toProgress = progress
                    // The elapsed-time text follows the thumb live, even though the listener hears
                    // nothing until release.
                    tv_pass_time.setText(StringUtil.stringForTime(toProgress))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
                toProgress = -1
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seeking = false
                if (toProgress >= 0) listener?.onSeekTo(toProgress)
            }

        })
    }


    private fun handlePlayClick(v: View) {
        listener?.onPlayToggleClick(iv_play)
    }

    private fun handleLastClick(v: View) {
        listener?.onLastClick()
    }

    private fun handleNextClick(v: View) {
        listener?.onNextClick()
    }

    private fun handleFastBackwardClick(v: View) {
        listener?.onFastBackwardClick()
    }

    private fun handleFastForwardClick(v: View) {
        listener?.onFastForwardClick()
    }


    fun setFMPlayerViewListener(listener: FMPlayerViewListener) {
        this.listener = listener
    }

    fun setProgress(position: Int, duration: Int) {
        // Rejects zero or negative durations and positions past the end. For example, position
        // 30000 with duration 60000 sets max to 60000 and puts the thumb halfway.
        if (!seeking && duration > 0 && position <= duration) {
            fm_seekbar.max = duration
            fm_seekbar.progress = position

            tv_pass_time.setText(StringUtil.stringForTime(position))
            tv_total_time.setText(StringUtil.stringForTime(duration))
        }
    }

    fun updateWithPlayState(isPlaying: Boolean) {
        iv_play.setImageDrawable(
            context.getDrawable(
                    if (isPlaying) {
                        R.mipmap.ic_fm_detail_pause
                    } else {
                        R.mipmap.ic_fm_detail_play
                    }
            )
        )
    }
}
