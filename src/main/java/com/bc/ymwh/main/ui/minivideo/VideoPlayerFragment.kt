/*
 * Shows a vertically paged list of short videos and lets a presenter drive their playback. doInit
 * binds the layout, injects the presenter, reads the list type and builds the list, then attaches
 * itself to the presenter. The adapter takes the presenter as its click listener, so injection
 * must come before the list is built. Page callbacks from PagerLayoutManager set currentPosition
 * and ask the presenter to stop, switch or load more. The presenter sends lists, empty state and
 * play state back through the View methods. The type picks the empty view, the end-of-list
 * behaviour and the adapter mode.
 */
package com.bc.ymwh.main.ui.minivideo

import android.content.Context
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.entity.VideosSpecial
import com.bc.ymwh.global.toSimpleString
import com.bc.ymwh.main.base.BaseFragment
import com.bc.ymwh.main.dagger.components.DaggerFragmentComponent
import com.bc.ymwh.main.dialog.VideoCommentDialog
import com.bc.ymwh.main.ui.minivideo.contract.MiniVideoPlayerContract
import com.bc.ymwh.main.ui.minivideo.contract.MiniVideoPlayerPresenter
import com.bc.ymwh.main.view.video.MiniVideoListItemView
import com.dalberex.ssds.common.widget.VerticalSwipeRefreshLayout
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.FragmentVideoPlayerBinding
import javax.inject.Inject

class VideoPlayerFragment : BaseFragment(), MiniVideoPlayerContract.View {

    /**
     * Only a default: doInit overwrites it from the arguments.
     */
    private var mType = TYPE_RECOMMENT

    private var adapter: VideoItemRcycleAdapter? = null //视频adapter

    private lateinit var binding: FragmentVideoPlayerBinding

    /**
     * Index of the page being played, set only by playAt; onPageRelease compares against it, and
     * the comment dialog reads the item at this index.
     */
    override var currentPosition: Int = 0

    /**
     * Guards the last page when nothing more can load: the first arrival just plays it, and a
     * later arrival jumps back to the top, which re-arms the flag.
     */
    private var autoLoadEnabled = true

    override var userId: Long = 0

    private var commentDialog: VideoCommentDialog? = null

    @Inject
    lateinit var mPresenter: MiniVideoPlayerContract.Presenter

    override var type: Int get() = mType

    /**
     * Keeps the adapter's type in step with the fragment's; before initRecyclerView the adapter is
     * null and only the field changes.
     */
    set(type) {
        mType = type
        adapter?.setType(type)
    }

    companion object {

        private const val TYPE_KEY = "type"

        const val TYPE_RECOMMENT = 1

        const val TYPE_COLLECT = 2

        const val TYPE_HOT = 3

        const val TYPE_USER_PRODUCTION = 5

        const val TYPE_LIVE = 6

        /**
         * The type travels in arguments so it survives recreation of the fragment; doInit reads it
         * back.
         */
        fun newInstance(type: Int) = VideoPlayerFragment().apply {
            arguments = bundleOf(TYPE_KEY to type)
        }
    }

    override fun getContext(): Context? {
        return activity
    }

    private fun initEmptyView() {
        // The recommend list uses a different empty-view style from every other type.
        binding.emptyView.setView(if (type == TYPE_RECOMMENT) 23 else 22)
        binding.emptyView.setRlParentBackground(null)
    }

    private fun initRecyclerView() {
        adapter = VideoItemRcycleAdapter(requireActivity(), type)
        // Item clicks go straight to the presenter, which is why mPresenter must already be
        // injected here.
        adapter?.setVideoItemClickListener(mPresenter)
        val pagerLayoutManager = PagerLayoutManager(activity)
        pagerLayoutManager.setOnViewPagerListener(object : PagerLayoutManager.OnViewPagerListener {
            override fun onInitComplete() {
            }

            // Only the release of the page now playing stops playback. Clearing the dialog makes
            // the next showCommentDialog build one for the new video.
            override fun onPageRelease(isNext: Boolean, position: Int, itemView: View?) {
                Log.e("======", "onPageRelease--->$position")
                if (position != currentPosition) {
                    return
                }
                commentDialog = null
                mPresenter.stopPlay(position)
            }

            override fun onPageSelected(position: Int, bottom: Boolean, itemView: View?) {
                Log.e("======", "onPageSelected--->$position")
                // Acts when the page changed, or when the current page is reselected and is the
                // last one. Example: with 10 items, reselecting page 9 passes and reselecting page
                // 4 does nothing.
                if ((position == currentPosition && position == adapter?.itemCount!! - 1) || position != currentPosition) {
                    // With a single item nothing is played here; only the collect list shows a
                    // toast.
                    if (adapter?.itemCount!! == 1) {
                        if (type == TYPE_COLLECT) {
                            Toaster.show(activity, "无更多收藏内容");
                        }
                    } else {
                        // Reaching the last page with more pages pending neither loads nor plays
                        // in this branch.
                        if (position == adapter?.itemCount!! - 1) {
                            //加载到最后一条数据
                            if (!mPresenter.hasMore()) {
                                //没有下一页数据了
                                if (autoLoadEnabled) {
                                    //只尝试自动加载一次
                                    autoLoadEnabled = false
                                    playAt(position)
                                } else {
                                    if (type != TYPE_USER_PRODUCTION) {
                                        //回到顶端
                                        autoLoadEnabled = true
                                        backToTop1()
                                    }
                                }
                            }
                        } else {
                            // Leaving the last page re-arms the one-time auto play at the end.
                            autoLoadEnabled = true
                            //加载数据

                            if (position > adapter?.itemCount!! - 5) {
                                if (mPresenter.hasMore()) {
                                    mPresenter.loadData()
                                }
                            }
                            playAt(position)
                        }
                    }
                }
            }
        })
        binding.rvVideoPlayer.apply {
            setItemViewCacheSize(3)
            itemAnimator = null
            layoutManager = pagerLayoutManager
            adapter = this@VideoPlayerFragment.adapter
        }

    }

    /**
     * One dialog is reused until its page is released. It is built from the presenter's current
     * video.
     */
    override fun showCommentDialog() {
        if (commentDialog == null)
            commentDialog = VideoCommentDialog(mPresenter.currentVideoVo)

        if (commentDialog?.isAdded == false) {
            commentDialog?.apply {
                setOnCommentListener(object : VideoCommentDialog.OnCommentListener {
                    override fun updateCommentCount() {
                        // Reads the refreshed count from the adapter item at currentPosition and
                        // writes it into that page's item view.
                        val videoItem =
                            this@VideoPlayerFragment.adapter?.getData()?.get(currentPosition)
                        videoItem?.let {
                            (getCurrentHolder().itemView as MiniVideoListItemView).setCommentText(it.commentNumber.toSimpleString())
                        }
                    }
                })
                show(this@VideoPlayerFragment.childFragmentManager, null)
            }

        }
    }

    override fun onDestroy() {
        mPresenter.release()
        super.onDestroy()
    }

    private fun initSwipeRefresh() {
        binding.swipeRefresh.apply {
            setOnRefreshListener {
                mPresenter.reload()
            }
        }
    }

    /**
     * Jumps without animation, then waits 100 ms before playing page 0 instead of playing it at
     * once.
     */
    override fun backToTop1() {
        binding.rvVideoPlayer.layoutManager?.scrollToPosition(0)
        binding.rvVideoPlayer.postDelayed({ playAt(0) }, 100)
    }

    /**
     * switchAndPlay takes no position, so currentPosition must be set before it is called.
     */
    private fun playAt(position: Int) {
        currentPosition = position
        mPresenter.switchAndPlay()

    }

    /**
     * The hint can arrive before doInit has injected the presenter, hence the initialization
     * check.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e("====", "setUserVisibleHint:$type$isVisibleToUser")
        if (this::mPresenter.isInitialized) {
            mPresenter.onFragmentVisibleChange(isVisibleToUser)
        }
    }

    override val refresh: VerticalSwipeRefreshLayout
        get() = binding.swipeRefresh

    override fun setVideoList(videoList: List<VideosSpecial>) {
        adapter?.setData(videoList)
    }

    override fun addVideoList(videoList: List<VideosSpecial>) {
        adapter?.addData(videoList)
    }

    /**
     * The recommend id lives on the concrete presenter class rather than on the contract, so both
     * accessors cast. The setter does nothing when the presenter is another implementation.
     */
    override val recommonId: Long? get() {
        return (mPresenter as MiniVideoPlayerPresenter?)?.recommendId
    }

    override fun setRecommonId(recommonId: Long) {
        // UserVideoListActivity sets it before the fragment is created: doInit hands it on.
        if (!this::mPresenter.isInitialized) {
            pendingRecommonId = recommonId
            return
        }
        (mPresenter as? MiniVideoPlayerPresenter)?.recommendId = recommonId
    }

    private var pendingRecommonId: Long? = null

    override val recycler: RecyclerView get() {
        return binding.rvVideoPlayer
    }

    /**
     * Looks the holder up by adapter position.
     */
    private fun getCurrentHolder(): VideoItemRcycleAdapter.MiniVideoViewHolder {
        return binding.rvVideoPlayer.findViewHolderForAdapterPosition(currentPosition) as VideoItemRcycleAdapter.MiniVideoViewHolder
    }


    override fun setEmptyViewVisible(visible: Boolean) {
        binding.emptyView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun isVisibleToUser(): Boolean {
        return userVisibleHint
    }

    override fun doInit() {
        // The view is bound first because initView and every View callback go through binding.
        binding = FragmentVideoPlayerBinding.bind(rootView)

        // The presenter is injected before initView, because the adapter needs it as its click
        // listener.
        DaggerFragmentComponent.create().inject(this)
        pendingRecommonId?.let { setRecommonId(it) }
        // Without arguments the fragment falls back to the user-production type, not to the
        // field's default.
        type = arguments?.getInt(TYPE_KEY) ?: TYPE_USER_PRODUCTION
        initView()
        // Attaching comes last, so any data the presenter pushes lands in an adapter that already
        // exists.
        mPresenter.attach(this)
    }

    private fun initView() {
        initRecyclerView()
        initSwipeRefresh()
        initEmptyView()
    }

    override fun setContentView(): Int {
        return R.layout.fragment_video_player
    }

    override fun updateUIWithPlayState(videoIndex: Int, isLoading: Boolean) {
        // Uses the layout position, so a page that is not laid out is skipped silently.
        binding.rvVideoPlayer.findViewHolderForLayoutPosition(videoIndex)?.let {
            if (it is VideoItemRcycleAdapter.MiniVideoViewHolder) {
                it.itemView.apply {
                    val videoItemView = this as MiniVideoListItemView
                    videoItemView.coverVisible(isLoading)
                    videoItemView.setLiveStatusText(if (isLoading) "直播加载中..." else "点击进入直播间")
                    // While loading, the cover shows and the status text has no click listener, so
                    // a tap cannot open the live room. After loading, a tap calls gotoLiveDetail.
                    if (isLoading) {
                        videoItemView.setLiveStatusTextViewClickListener(null)
                    } else {
                        videoItemView.setLiveStatusTextViewClickListener { v -> videoItemView.gotoLiveDetail() }
                    }
                }
            }
        }
    }


}
