/*
 * Wraps a TXLivePlayer that draws into viewLivePlay, turns player event codes into
 * OnPlayerListener callbacks and picks the stream type from the URL. startPlay and stopPlay drive
 * the player, and detaching from the window always stops playback. The listener is only what
 * setOnPlayListener last stored, so events before that reach no one. Event -2301 also posts a
 * PortraitLiveFinishEvent through KTMainModel.
 */
package com.bc.ymwh.main.view.live

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bc.ymwh.entity.bus.PortraitLiveFinishEvent
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.ui.ds.databinding.ViewPortraitLivePlayerBinding
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayer

class PortraitLivePlayerView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewPortraitLivePlayerBinding.inflate(LayoutInflater.from(this.context), this, true)
        livePlayer = TXLivePlayer(this.context)
        livePlayer.setPlayerView(binding.viewLivePlay)
        // 设置画面填充模式为充满
        livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
        // 设置旋转角度为正常(rotation=0)
        livePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
        // Sends both SDK callbacks to this view's member functions.
        livePlayer.setPlayListener(object : ITXLivePlayListener {
            override fun onPlayEvent(event: Int, params: Bundle?) {
                this@PortraitLivePlayerView.onPlayEvent(event, params)
            }

            override fun onNetStatus(status: Bundle?) {
                this@PortraitLivePlayerView.onNetStatus(status)
            }
        })
    }

    private var playerListener: OnPlayerListener? = null

    private val binding: ViewPortraitLivePlayerBinding

    private val livePlayer: TXLivePlayer

    internal fun onNetStatus(bundle: Bundle?) {
    }

    internal fun onPlayEvent(event: Int, bundle: Bundle?) {
        // Codes not listed are ignored; 2103 and 2007 both end in onLoading.
        when (event) {
            2004 -> {
                handleStart()
            }

            2103 -> {
                handleBuffering()
            }

            2007 -> {
                handleBuffering()
            }

            -2301 -> {
                handleStop()
                KTMainModel.get().postBusEvent(PortraitLiveFinishEvent())
            }

            2009 -> {
                if (bundle == null) {
                    return
                }
                val width = bundle.getInt(TXLiveConstants.EVT_PARAM1, 0)
                val height = bundle.getInt(TXLiveConstants.EVT_PARAM2, 0)
                // Width and height come from EVT_PARAM1 and EVT_PARAM2; 1280x720 (height < width)
                // uses ADJUST_RESOLUTION, while a portrait size or missing params (0 and 0) keep
                // full-fill.
                livePlayer.setRenderMode(if (height < width) TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION else TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
            }
        }
    }

    private fun handleBuffering() {
        playerListener?.onLoading()
        Log.e("=====", "拉流缓冲中。。。")
    }

    private fun handleStart() {
        playerListener?.onStart()
        Log.e("=====", "缓冲完了，开始播放。。。")
    }

    private fun handleStop() {
        playerListener?.onStop()
        Log.e("=====", "不知道是出错还是播放结束了")
    }

    fun getPlayType(playUrl: String): Int {
        return when {
            playUrl.startsWith("rtmp://") -> {
                TXLivePlayer.PLAY_TYPE_LIVE_RTMP
            }
            (playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv") -> {
                TXLivePlayer.PLAY_TYPE_LIVE_FLV
            }
            else -> {
                TXLivePlayer.PLAY_TYPE_LIVE_RTMP
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Stopping before super means a detached view never keeps pulling the stream.
        stopPlay()
        super.onDetachedFromWindow()
    }

    fun setOnPlayListener(listener: OnPlayerListener) {
        playerListener = listener
    }

    fun startPlay(url: String) {
        livePlayer.startPlay(url, getPlayType(url))
    }

    fun stopPlay() {
        livePlayer.stopPlay(true)
        // Listeners get onStop on every manual stop, not only when the player reports -2301.
        playerListener?.onStop()
    }

    interface OnPlayerListener {
        fun onStart()
        fun onStop()
        fun onLoading()
    }
}
