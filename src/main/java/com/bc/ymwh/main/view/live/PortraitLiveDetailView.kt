/*
 * Shows one portrait live stream: the layout holds a player view and an operate view, and this
 * class fetches the stream details for the current PortraitLiveVo, then plays its last pull URL.
 * setData must run before startPlay, because getLiveDetail does nothing while portraitLiveVo is
 * null. Player callbacks switch the loading and tvPortraitTodo overlays and pass a 1 or 0 start
 * state to the operate view. The operate view's start and stop push callbacks lead back into a
 * type 1 fetch or into release.
 */
package com.bc.ymwh.main.view.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bc.ymwh.entity.PortraitLiveDetailVo
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.live.PortraitLiveVo
import com.dalberex.ssds.common.data.api.ApiException
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.databinding.ViewPortraitLiveDetailBinding

class PortraitLiveDetailView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Assigned before initListeners runs, because every listener set up there reads binding.
        binding = ViewPortraitLiveDetailBinding.inflate(LayoutInflater.from(this.context), this, true)
        initListeners()
    }

    internal val binding: ViewPortraitLiveDetailBinding

    private var portraitLiveVo: PortraitLiveVo? = null

    /**
     * 拉流
     */
    private fun getLiveDetail(type: Int) {
        // Copied into a local so the compiler can smart-cast the mutable property to non-null
        // inside the request lambda.
        val portraitLiveVo = this.portraitLiveVo
        if (portraitLiveVo != null) {
            request {
                KTMainModel.get().portraitLiveDetail(portraitLiveVo.id)
            }.response({
                // A null response body changes nothing on screen.
                it?.let {
                    // Type 0 (from startPlay) also hands the details to viewLiveOperate.initData,
                    // while type 1 (from onStartPush) only restarts playback; both call
                    // setStartPlayUrl.
                    when (type) {
                        1 -> {

                        }
                        else -> {
                            binding.viewLiveOperate.initData(it)
                        }
                    }
                    setStartPlayUrl(it)
                }
            }, {
                if (it is ApiException) {
                    if (it.isResultError) {
                        it.resultError?.also { error ->
                            if (error.result == 510) {
                                binding.tvPortraitTodo.visibility = View.VISIBLE
                                binding.llLoading.visibility = View.GONE
                            } else {
                                Toaster.show(context, it)
                            }
                        }
                    } else {
                        Toaster.show(context, it)
                    }
                } else {
                    Toaster.show(context, it)
                }
            })
        }
    }

    private fun initListeners() {
        Skeleton.component().appNavigator().loadGifImageView(context, binding.ivLoading, "file:///android_asset/common_icon_circle_loading.gif")

        binding.viewLivePlayer.setOnPlayListener(object : PortraitLivePlayerView.OnPlayerListener {
            override fun onStart() {
                binding.llLoading.visibility = View.GONE
                binding.tvPortraitTodo.visibility = View.GONE
                // The operate view gets 1 when playback starts and 0 when it stops.
                binding.viewLiveOperate.onStartOrStop(1)
            }

            override fun onStop() {
                binding.tvPortraitTodo.visibility = View.VISIBLE
                binding.viewLiveOperate.onStartOrStop(0)
            }

            override fun onLoading() {

            }
        })

        binding.viewLiveOperate.setOnPortraitLiveOperateListener(object : PortraitLiveOperateView.OnPortraitLiveOperateListener {
            override fun onStartPush() {
                getLiveDetail(1)
            }

            override fun onStopPush() {
                // release stops the player, whose stopPlay also fires onStop, so tvPortraitTodo
                // reappears.
                release()
            }
        })
    }

    /**
     * 开始拉流
     */
    internal fun setStartPlayUrl(portraitLiveDetailVo: PortraitLiveDetailVo) {
        if (portraitLiveDetailVo.pullUrls != null && portraitLiveDetailVo.pullUrls!!.isNotEmpty()) {
            // The last entry wins: with three pull URLs, index 2 is played; a null or empty list,
            // or a null url, starts nothing.
            val urlVo = portraitLiveDetailVo.pullUrls!![portraitLiveDetailVo.pullUrls!!.size - 1]
            urlVo.url?.also { binding.viewLivePlayer.startPlay(it) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every attach resets to the loading state until the player reports a start or the fetch
        // fails with 510.
        binding.tvPortraitTodo.visibility = View.GONE
        binding.llLoading.visibility = View.VISIBLE
    }

    fun onKickOffEvent() {
        binding.viewLiveOperate.onKickOffEvent()
    }

    fun onResume() {
        binding.viewLiveOperate.onResume()
    }

    fun release() {
        binding.viewLivePlayer.stopPlay()
        binding.viewLiveOperate.release()
    }

    fun setData(portraitLiveVo: PortraitLiveVo, position: Int) {
        this.portraitLiveVo = portraitLiveVo
        // Only the item at position 0 starts at once; other positions wait for an explicit
        // startPlay.
        if (position == 0) {
            startPlay()
        }
    }

    fun startPlay() {
        getLiveDetail(0)
    }
}
