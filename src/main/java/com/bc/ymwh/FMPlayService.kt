/*
 * Runs audio playback for a list of AudioVo items as a bound service: onCreate builds one
 * AudioPlayer, and clients drive it only through the FMPlayBinder returned by onBind. The binder
 * shares the service's audioList and playingPosition, so setPlayList must be called before
 * switching or toggling has any item to act on. Track changes go through setNetUrlWithPosition,
 * which resets the player, records the new index and loads the item's url. playToggle then starts
 * playback, first seeking to the item's saved progress.
 */
package com.bc.ymwh

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.bc.ymwh.entity.AudioVo
import com.bc.ymwh.global.toMillisecond
import com.dalberex.ssds.common.audio.AudioPlayer
import com.dalberex.ssds.common.audio.OnPlayerCallback
import com.dalberex.ssds.common.util.ToastUtil

class FMPlayService : Service() {
    private val tag: String? = FMPlayService::class.simpleName

    private val audioList = ArrayList<AudioVo>() // 音频播放列表
    /**
     * Index into audioList of the loaded item; it changes only in setNetUrlWithPosition and
     * reverseAudioList.
     */
    private var playingPosition: Int = 0
    /**
     * Created in onCreate and set to null by release; after that, the binder's null-safe calls do
     * nothing.
     */
    private var player: AudioPlayer? = null

    override fun onBind(intent: Intent?): IBinder? = FMPlayBinder()


    override fun onCreate() {
        super.onCreate()
        initPlayer()
    }

    override fun onDestroy() {
        Log.e(tag, "onDestroy")
        super.onDestroy()
    }

    private fun initPlayer() {
        player = AudioPlayer(this)
    }

    inner class FMPlayBinder : Binder() {

        fun addPlayCallback(callback: OnPlayerCallback) {
            player?.addCallBack(callback)
        }

        /**
         * Indexes by playingPosition without a range check; an empty list gives null.
         */
        val currentAudio: AudioVo? get() = if (audioList.isEmpty()) null else audioList[playingPosition]

        val currentPositon: Int? get() = player?.currentPosition

        val duration: Int? get() = player?.duration

        var playingPosition: Int get() = this@FMPlayService.playingPosition
            private set(value) { this@FMPlayService.playingPosition = value }

        val isPlaying: Boolean get() = player?.isPlaying ?: false

        fun playToggle() {
            player?.run {
                if (this@FMPlayBinder.isPlaying) {
                    pause()
                } else {
                    val audioCount: Int = audioList.size
                    val isIndexInBound: Boolean = playingPosition >= 0 && playingPosition < audioCount
                    if (!isIndexInBound) return

                    // seekTo
                    val audio: AudioVo = audioList[playingPosition]
                    // With no media loaded yet, the current item's url is loaded before starting.
                    if (player!!.isMediaPlayerNull()) {
                        setNetUrlWithPosition(playingPosition)
                    }

                    val audioDuration: Int? = audio.duration
                    val audioProgress: Int? = audio.currentProgress
                    // Seeks only when more than one unit remains. With duration 300 and progress
                    // 120, 180 remain, so it seeks; with progress 299 only 1 remains, so it starts
                    // without seeking.
                    if (audioDuration != null && audioProgress != null && (audioDuration - audioProgress) > 1) {
                        this@FMPlayBinder.seekTo(toMillisecond(audioProgress))
                    }
                    start()
                }
            }
        }

        //停止播放，移除回调并清空播放列表
        fun release() {
            player?.stop()
            player?.removeAllCallBacks()
            player = null
            audioList.clear()
        }

        fun removeAllCallbacks() {
            player?.removeAllCallBacks()
        }

        fun removePlayCallback(callback: OnPlayerCallback) {
            player?.removeCallBack(callback)
        }

        //复位播放器
        fun reset() {
            player?.reset()
        }

        fun reverseAudioList() {
            if (audioList.isNotEmpty()) {
                audioList.reverse()
                // Mirrors the index so it still points at the same item; for example, size 5 and
                // position 1 give 5 - 1 - 1 = 3.
                playingPosition = audioList.size - 1 - playingPosition
            }
        }

        fun seekTo(mesc: Int) {
            player?.seekTo(mesc)
        }

        fun setNetUrlWithPosition(position: Int) {
            val isIndexInBound: Boolean = position >= 0 && position < audioList.size
            // Out-of-range positions are ignored silently, and a null url leaves the current index
            // and the player untouched.
            if (!isIndexInBound) return

            val audio: AudioVo = audioList[position]
            val audioLink: String? = audio.url

            if (audioLink == null) {
                ToastUtil.showAtCenter(this@FMPlayService, "播放路径无效")
                return
            }

            player?.reset() // must reset all player
            playingPosition = position
            player?.setNetPath(audioLink)
        }

        fun setPlayList(list: MutableList<AudioVo>) {
            // Replaces the current list, and keeps playingPosition as it is.
            audioList.clear()
            audioList.addAll(list)
        }

        fun switchToLast() {
            if (audioList.isEmpty()) {
                ToastUtil.showAtCenter(this@FMPlayService, "播放列表为空")
                return
            }
            // Stops at the first item instead of wrapping around.
            if (playingPosition == 0) {
                ToastUtil.showAtCenter(this@FMPlayService, "当前是第一个音频节目")
                return
            }
            setNetUrlWithPosition(playingPosition - 1)
        }

        fun switchToNext() {
            if (audioList.isEmpty()) {
                ToastUtil.showAtCenter(this@FMPlayService, "播放列表为空")
                return
            }
            // Wraps from the last item back to index 0.
            if (playingPosition == audioList.size - 1) {
                setNetUrlWithPosition(0)
            } else {
                setNetUrlWithPosition(playingPosition + 1)
            }
        }
    }
}
