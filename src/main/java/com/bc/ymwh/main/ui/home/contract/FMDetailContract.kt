/*
 * Declares the contract between the audio detail screen and its presenter: the presenter binds to
 * FMPlayService, switches tracks, seeks and shares, and sends play state and progress back to the
 * view.
 */
package com.bc.ymwh.main.ui.home.contract

import com.bc.ymwh.FMPlayService
import com.bc.ymwh.entity.AudioVo
import com.bc.ymwh.main.base.BaseContract
import com.bc.ymwh.main.view.home.FMPlayerView

interface FMDetailContract {
    interface View : BaseContract.BaseView {
        fun setData(audioVo: AudioVo)

        fun updateUIWithPlayState(isPlaying: Boolean)
        /**
         * Positions and durations are in milliseconds, matching the presenter's 15-second skips.
         */
        fun updateProgress(position: Int, duration: Int)
        val playerView: FMPlayerView
        fun hideInputDialog()
        /**
         * Intent extra keys that the presenter looks up in the activity intent when it attaches.
         */
        companion object {
            const val POSITION = "position"
            const val AUDIO_VO = "audioVo"
            const val IS_PLAYING = "isPlaying"
            const val IS_PLAY_SERVICE_START = "isPlayServiceStart"
        }
    }

    interface Presenter : BaseContract.BasePresenter<View> {
        fun bindFMPlayService()
        fun switchToNext()
        fun switchToLast()
        fun seekTo(position: Int)
        fun release()
        fun getFMController(): FMPlayService.FMPlayBinder?
        fun share()
        fun fastForward()
        fun fastBackward()
    }
}
