/*
 * Shows the camera preview for a portrait live push and sends the stream, using the view itself as
 * the preview surface for a TXLivePusher. The constructor creates the pusher, attaches a config
 * and registers a listener, so any instance has a working pusher. SDK events come back through
 * that listener: the start event notifies the caller, and the listed error events stop the pusher
 * before the caller is told. startPreview binds the camera to this view, startPush sends to the
 * trimmed URL, and stopPush ends both the push and the preview.
 */
package com.bc.ymwh.main.view.live

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import com.tencent.rtmp.ITXLivePushListener
import com.tencent.rtmp.TXLivePushConfig
import com.tencent.rtmp.TXLivePusher
import com.tencent.rtmp.ui.TXCloudVideoView

class PortraitLivePusherView : TXCloudVideoView {
    /**
     * A config with default settings, handed to the pusher in the constructor.
     */
    private val pushConfig = TXLivePushConfig()
    private val pusher: TXLivePusher
    private var listener: OnPortraitLivePusherListener? = null

    constructor(context: Context) : this(context, null)

    /**
     * The one-argument constructor delegates here, so both construction paths build and wire the
     * pusher.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        pusher = TXLivePusher(context)
        pusher.config = pushConfig
        pusher.setPushListener(pusherListener)
    }

    private fun handlePushEvent(event: Int, params: Bundle?) {
        // Any event code not listed is ignored, and params is never read.
        when (event) {
            // push started
            1002 -> notifyPushStarted()
            // push errors
            -1301,
            -1302,
            -1307,
            -1313
                -> notifyPushFailed()
        }
    }

    private fun notifyPushStarted() {
        listener?.onStartPush()
        Log.e("=====", "推流成功。。。")
    }

    private fun notifyPushFailed() {
        // The pusher is stopped before the callback runs, so the listener sees a state where
        // pushing has already ended.
        pusher.stopPusher()
        listener?.onStopPush()
        Log.e("=====", "推流失败")
    }

    /**
     * Network status reports are received but discarded.
     */
    private fun handleNetStatus(status: Bundle?) {}

    /**
     * This property has no backing field, so the constructor can read it even though it is
     * declared below. Each read builds a new listener object, and the only read is the one in the
     * constructor.
     */
    private val pusherListener: ITXLivePushListener
        get() = object : ITXLivePushListener {
            override fun onNetStatus(status: Bundle?) {
                handleNetStatus(status)
            }

            override fun onPushEvent(event: Int, params: Bundle?) {
                handlePushEvent(event, params)
            }
        }

    fun getTXLivePusher(): TXLivePusher {
        return pusher
    }

    fun setOnPortraitLivePusherListener(listener: OnPortraitLivePusherListener?) {
        this.listener = listener
    }

    fun startPreview() {
        pusher.startCameraPreview(this)
    }

    fun startPush(pushUrl: String) {
        // The SDK result code is only logged and is not returned to the caller.
        val result = pusher.startPusher(pushUrl.trim())
        Log.e("=======", "推流方法返回结果：$result")
    }

    fun stopPush() {
        pusher.stopPusher()
        pusher.stopCameraPreview(true)
    }

    fun switchCamera() {
        pusher.switchCamera()
    }

    interface OnPortraitLivePusherListener {
        fun onStartPush()
        fun onStopPush()
    }

}
