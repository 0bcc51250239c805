/*
 * Sets out what the player presenter and its view must each provide to one another. The presenter
 * controls playback, loading and reloading, and visibility changes. The view accepts video lists
 * and UI updates, and it exposes its refresh layout, recycler, position, user, and type.
 */
package com.bc.ymwh.main.ui.minivideo.contract

import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.AliPlayer
import com.bc.ymwh.entity.VideosSpecial
import com.bc.ymwh.main.base.BaseContract
import com.bc.ymwh.main.ui.minivideo.VideoItemRcycleAdapter
import com.dalberex.ssds.common.widget.VerticalSwipeRefreshLayout

interface MiniVideoPlayerContract {
    /**
     * Because the presenter is also VideoItemRcycleAdapter.VideoItemClickListener, the adapter can
     * send item clicks straight to it.
     */
    interface Presenter : BaseContract.BasePresenter<View>, VideoItemRcycleAdapter.VideoItemClickListener {

        fun release()

        fun reload()

        fun loadData()

        fun hasMore(): Boolean

        fun stopPlay(position: Int)

        /**
         * 是否暂停
         */
        fun getIsPause(): Boolean

        /**
         * 是否在播放
         */
        fun getIsPlaying(): Boolean

        /**
         * This can be null, so callers have to check it before use.
         */
        val player: AliPlayer?

        val currentVideoVo: VideosSpecial

        fun switchAndPlay()

        fun onFragmentVisibleChange(visible: Boolean)
    }

    interface View : BaseContract.BaseView {
        fun updateUIWithPlayState(itemPos: Int, play: Boolean)

        fun setVideoList(videoList: List<VideosSpecial>)

        fun showCommentDialog()

        fun addVideoList(videoList: List<VideosSpecial>)

        fun setEmptyViewVisible(visible: Boolean)

        fun backToTop1()

        val recommonId: Long?

        fun setRecommonId(recommonId: Long)

        val refresh: VerticalSwipeRefreshLayout?

        val recycler: RecyclerView

        /**
         * Both sides can read and write this value, so it is state they share.
         */
        var currentPosition: Int

        var userId: Long

        var type: Int

        fun isVisibleToUser(): Boolean
    }
}
