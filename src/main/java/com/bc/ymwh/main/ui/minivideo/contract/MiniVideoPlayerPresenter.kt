/*
 * Drives one short-video list (recommend, collect or one author's videos, by the view's type). It
 * loads pages by offset from KTMainModel, keeps a copy of the list for the current video, and
 * tracks the play state of the page at view.currentPosition: playing, paused by the user or by the
 * screen going away, or stopped. Each change is posted as OnMiniVideoPlayEvent(play, type), which
 * runs the treasure box. Video decoding is not available here, so "playing" is this state only
 * (player stays null); a live item is reported as loaded at once so its room can be entered.
 * Bus events keep the list in step with the rest of the app: a tap toggle, a refresh request, a
 * home/search video pick (recommend list only), the main screen leaving or entering the video tab,
 * and like, collect and follow changes made on another list.
 */
package com.bc.ymwh.main.ui.minivideo.contract

import com.aliyun.player.AliPlayer
import com.bc.ymwh.entity.VideosSpecial
import com.bc.ymwh.entity.bus.FollowUserEvent
import com.bc.ymwh.entity.bus.MiniVideoPlayToggleEvent
import com.bc.ymwh.entity.bus.MiniVideoRefreshEvent
import com.bc.ymwh.entity.bus.OnMiniVideoPlayEvent
import com.bc.ymwh.entity.bus.OnVideoCollectEvent
import com.bc.ymwh.entity.bus.OnVideoLiketEvent
import com.bc.ymwh.entity.bus.RequestMiniVideoPlayEvent
import com.bc.ymwh.entity.bus.ToPlayerVideoEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.ui.minivideo.VideoPlayerFragment
import com.squareup.otto.Subscribe

class MiniVideoPlayerPresenter : MiniVideoPlayerContract.Presenter {

    companion object {
        /**
         * A home/search pick made before any recommend list existed; the first recommend list to
         * attach starts from it.
         */
        var pendingRecommendId: Long? = null
    }

    private var view: MiniVideoPlayerContract.View? = null

    /** Video to put first in the recommend list, or the author's video to start from. */
    var recommendId: Long? = null

    private val videos = ArrayList<VideosSpecial>()
    private var hasMore = true
    private var loading = false
    private var generation = 0
    private var loaded = false
    private var playing = false
    private var paused = false

    override val player: AliPlayer? = null

    override val currentVideoVo: VideosSpecial
        get() = videos[view!!.currentPosition]

    override fun attach(view: MiniVideoPlayerContract.View) {
        this.view = view
        KTMainModel.get().bus.register(this)
        if (view.type == VideoPlayerFragment.TYPE_RECOMMENT && pendingRecommendId != null) {
            recommendId = pendingRecommendId
            pendingRecommendId = null
        }
        if (!loaded) {
            reload()
        }
    }

    override fun release() {
        stopPlay(view?.currentPosition ?: 0)
        KTMainModel.get().bus.unregister(this)
        view = null
    }

    override fun reload() {
        hasMore = true
        load(true)
    }

    override fun loadData() {
        if (hasMore) {
            load(false)
        }
    }

    override fun hasMore(): Boolean = hasMore

    private fun load(first: Boolean) {
        val v = view ?: return
        if (loading && !first) {
            return
        }
        loading = true
        loaded = true
        if (first) {
            generation++
        }
        val gen = generation
        val type = v.type
        val userId = v.userId
        val startId = recommendId
        val offset = if (first) 0 else videos.size
        request {
            if (type == VideoPlayerFragment.TYPE_USER_PRODUCTION) {
                KTMainModel.get().getBloggerVideoListWithVideoPageInfo(userId, startId, offset)
            } else {
                KTMainModel.get().getVideoList(type, startId, offset)
            }
        }.response({ page ->
            if (gen != generation) return@response
            val list = page?.datas ?: emptyList()
            hasMore = page?.hasMore ?: false
            val target = view ?: return@response
            if (first) {
                stopPlay(target.currentPosition)
                videos.clear()
                videos.addAll(list)
                target.currentPosition = 0
                target.setVideoList(list)
                target.setEmptyViewVisible(list.isEmpty())
                if (list.isNotEmpty() && target.isVisibleToUser()) {
                    switchAndPlay()
                }
            } else if (list.isNotEmpty()) {
                val start = videos.size
                videos.addAll(list)
                target.addVideoList(list)
                target.recycler.adapter?.notifyItemRangeInserted(start, list.size)
            }
        }, {
            view?.setEmptyViewVisible(videos.isEmpty())
        }, {
            if (gen == generation) {
                loading = false
            }
            view?.refresh?.isRefreshing = false
        })
    }

    override fun stopPlay(position: Int) {
        if (playing || paused) {
            playing = false
            paused = false
            postPlayState(false)
        }
    }

    override fun getIsPause(): Boolean = paused

    override fun getIsPlaying(): Boolean = playing

    override fun switchAndPlay() {
        val v = view ?: return
        val position = v.currentPosition
        if (position !in videos.indices) {
            return
        }
        playing = true
        paused = false
        if (videos[position].type == 6) {
            // A live preview: nothing to decode, so the room can be entered straight away.
            v.updateUIWithPlayState(position, false)
        }
        postPlayState(true)
    }

    override fun onFragmentVisibleChange(visible: Boolean) {
        if (visible) resume() else pause()
    }

    override fun onCommentClick() {
        view?.showCommentDialog()
    }

    private fun pause() {
        if (playing) {
            playing = false
            paused = true
            postPlayState(false)
        }
    }

    private fun resume() {
        val v = view ?: return
        if (paused && v.currentPosition in videos.indices) {
            playing = true
            paused = false
            postPlayState(true)
        } else if (!playing && videos.isNotEmpty()) {
            switchAndPlay()
        }
    }

    private fun postPlayState(play: Boolean) {
        val v = view ?: return
        KTMainModel.get().postBusEvent(OnMiniVideoPlayEvent(play, v.type))
    }

    @Subscribe
    fun onPlayToggle(event: MiniVideoPlayToggleEvent) {
        if (event.type != view?.type) {
            return
        }
        if (playing) pause() else resume()
    }

    @Subscribe
    fun onRefresh(event: MiniVideoRefreshEvent) {
        if (event.type == view?.type) {
            recommendId = null
            reload()
        }
    }

    @Subscribe
    fun onMainTabPlay(event: RequestMiniVideoPlayEvent) {
        val v = view ?: return
        if (!event.play) {
            pause()
        } else if (v.isVisibleToUser()) {
            resume()
        }
    }

    /** A video picked on the home page or in search goes first in the recommend list. */
    @Subscribe
    fun onPlayVideo(event: ToPlayerVideoEvent) {
        if (view?.type == VideoPlayerFragment.TYPE_RECOMMENT) {
            recommendId = event.videoId
            reload()
        }
    }

    @Subscribe
    fun onVideoLike(event: OnVideoLiketEvent) {
        if (event.fromType == view?.type) {
            return
        }
        updateVideo(event.videoVo.id) {
            it.isUserLike = event.videoVo.isUserLike
            it.likeNumber = event.videoVo.likeNumber
        }
    }

    @Subscribe
    fun onVideoCollect(event: OnVideoCollectEvent) {
        if (event.fromType == view?.type) {
            return
        }
        updateVideo(event.videoVo.id) {
            it.isUserCollect = event.videoVo.isUserCollect
            it.collectNumber = event.videoVo.collectNumber
        }
    }

    @Subscribe
    fun onFollowUser(event: FollowUserEvent) {
        val adapter = view?.recycler?.adapter ?: return
        videos.forEachIndexed { index, video ->
            if (video.bizUserId == event.userId) {
                video.isAttention = event.isFollow
                // Payload 0 refreshes only the follow button.
                adapter.notifyItemChanged(index, 0)
            }
        }
    }

    private fun updateVideo(id: Long, change: (VideosSpecial) -> Unit) {
        val adapter = view?.recycler?.adapter ?: return
        videos.forEachIndexed { index, video ->
            if (video.id == id) {
                change(video)
                adapter.notifyItemChanged(index)
            }
        }
    }
}
