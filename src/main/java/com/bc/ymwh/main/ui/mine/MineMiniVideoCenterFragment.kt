/*
 * Shows a three-column grid of mini videos whose data source and item behaviour depend on the
 * "statusType" argument, plus "bloggerId" when statusType is 3. onCreateView reads both arguments
 * before onViewCreated sets up the grid, registers on the KTMainModel bus, styles the empty view,
 * loads the data and wires the adapter listener. Status changes go through changeVideoState, whose
 * success posts RefreshMineHomeData. This fragment subscribes to that event itself and answers it
 * by rerunning initData. The bus registration made in onViewCreated is released in onDestroyView.
 */
package com.bc.ymwh.main.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.entity.VideosSpecial
import com.bc.ymwh.entity.bus.LoginEvent
import com.bc.ymwh.entity.bus.RefreshMineHomeData
import com.bc.ymwh.entity.bus.ToPlayerVideoEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.ui.mine.adapter.MineMiniVideoCenterAdapter
import com.bc.ymwh.main.ui.minivideo.AliyunVideoPreviewActivity
import com.bc.ymwh.main.ui.minivideo.UserVideoListActivity
import com.dalberex.ssds.common.data.DataSet
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerFragment
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction
import com.dalberex.ssds.common.ui.dataset.DataSetRecyclerUiController
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.common.widget.EmptyView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.event.MainYMWHTab
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.lzy.imagepicker.util.Utils
import com.lzy.imagepicker.view.GridSpacingItemDecoration
import com.squareup.otto.Subscribe

class MineMiniVideoCenterFragment : AbsDataSetRecyclerFragment<VideosSpecial>() {

    /**
     * Set only in createDataSetAdapter, and initEvent dereferences it with !!, so
     * createDataSetAdapter must have run before initEvent.
     */
    private var adapter: MineMiniVideoCenterAdapter? = null
    private var statusType: Int? = null
    private var bloggerId: Long? = null
    private var rootView: View? = null

    override fun createDataSetAdapter(recyclerView: RecyclerView): DataSetRecyclerAdapter<VideosSpecial> {
        adapter = MineMiniVideoCenterAdapter(requireContext())
        return adapter!!
    }

    /**
     * 修改视频状态
     */
    private fun changeVideoState(special: VideosSpecial, type: Int) {
        // Sends the new status type with the video's id. On success it posts RefreshMineHomeData,
        // which reaches onRefreshMineHomeData here and reloads the list; on failure it shows the
        // error as a toast.
        request {
            KTMainModel.get().portraitLiveSoldOutVideo(type, special.id)
        }.response({
            KTMainModel.get().postBusEvent(RefreshMineHomeData())
        }, {
            Toaster.show(context, it)
        })
    }

    /**
     * 获取login
     */
    private val account: Account?
        get() = AccountCache.getInstance().account


    private fun initData() {
        // Maps statusType to the code passed to getVideoList: 0 and 3 give 5, 1 gives 4, 4 gives
        // 6, and any other value, including null, keeps 2. For example, statusType 1 loads
        // getVideoList(4, null).
        var code = 2
        when (statusType) {
            0 -> code = 5
            1 -> code = 4
            4 -> code = 6
            3 -> code = 5
        }
        // Every load, including reloads triggered by bus events, starts from a reset presenter.
        presenter().reset()
        if (statusType != 3) {
            presenter().load(KTMainModel.get().getVideoList(code,  null))
        } else {
            // For statusType 3, the blogger list is loaded only when a bloggerId argument was
            // given; without one, the presenter is reset and nothing is loaded.
            if (bloggerId != null) presenter().load(KTMainModel.get().getBloggerVideoList(bloggerId!!))
        }
    }

    private fun initEvent() {
        adapter!!.setOnMineMiniVideoCenterListener(object : MineMiniVideoCenterAdapter.OnMineMiniVideoCenterListener{
            override fun onItemClick(videosSpecial: VideosSpecial) {
                // Without a cached account, any item tap opens the login screen instead of acting
                // on the item.
                if (account == null) {
                    val intent = Skeleton.component().dsNavigator().goToLogin()
                    startActivity(intent)
                    return
                }
                // Type 4 previews the item's own video URL and does nothing if it is null. Types 3
                // and 0 open the uploader's list by bizUserId. Type 2 posts a tab-switch event.
                // Every other type, including null, posts a player event carrying the video id.
                when (statusType) {
                    4 -> {
                        videosSpecial.videoUrl?.let { startActivity(AliyunVideoPreviewActivity.actionView(activity, it)) }
                    }
                    3, 0 -> {
                        startActivity(UserVideoListActivity.actionView(activity, videosSpecial.bizUserId))
                    }
                    2 -> KTMainModel.get().postBusEvent(MainYMWHTab(2,2))
                    else -> KTMainModel.get().postBusEvent(ToPlayerVideoEvent(videosSpecial.id))
                }
            }

            override fun onItemClickShelves(videosSpecial: VideosSpecial, type: Int) {
                changeVideoState(videosSpecial, type)
            }

            override fun onItemDeleteClick(videosSpecial: VideosSpecial) {
                // Deletion reuses the status-change request with type 3.
                changeVideoState(videosSpecial,3)
            }
        })
    }

    override fun createUiController(view: View?): DataSetRecyclerUiController<VideosSpecial> {
        return object : UiController(view) {
            override fun showLoadResult(action: DataSetLoadAction?, result: DataSet<VideosSpecial>) {
                super.showLoadResult(action, result)
                // For statusType 0, the list and swipe layout are forced visible and the empty
                // swipe hidden after every load result, so this tab never shows an empty page.
                // initView and showError hide the EmptyView for the same type.
                if (statusType == 0) {
                    uiController?.recyclerView?.visibility = View.VISIBLE
                    uiController?.swipeRefreshLayout?.visibility = View.VISIBLE
                    uiController?.emptySwipe?.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Read here so that initView and initData, which both branch on these values, see them. A
        // missing argument leaves the field null.
        statusType = arguments?.get("statusType") as Int?
        bloggerId = arguments?.get("bloggerId") as Long?
        rootView = layoutInflater.inflate(R.layout.main_view_data_set_recycler, container, false)
        return rootView
    }

    private fun initView() {
        //修改空页面
        val empty = view!!.findViewById<EmptyView>(R.id.emptyView)
        // Blogger lists (type 3) get their own icon and a bg_18 background, matched by the swipe
        // layout colour set below.
        if (statusType != 3) {
            empty.setIvImageRes(R.mipmap.common_icon_empty_order)
        } else {
            empty.setIvImageRes(R.mipmap.common_icon_live_start)
            empty.setRlParentBackground(resources.getDrawable(R.color.bg_18))
        }
        empty.setBtnVisibility(View.GONE)
        empty.setTipText("暂无视频内容")
        empty.setBtnTextColor(resources.getColor(R.color.title))
        if (statusType == 0) {
            empty.visibility = View.GONE
        } else {
            empty.visibility = View.VISIBLE
        }
        val drawableId = if (statusType == 3) R.color.bg_18 else R.color.white
        uiController?.swipeRefreshLayout?.setBackgroundColor(resources.getColor(drawableId))
        setCanRefreshAfterLoad(false)
        adapter?.setSelectType(statusType)
    }

    override fun showError(action: DataSetLoadAction?, error: Exception?) {
        // Load errors only toggle EmptyView visibility, following the same type-0 rule as
        // initView.
        view!!.findViewById<EmptyView>(R.id.emptyView).visibility = if (statusType == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated.
        KTMainModel.get().bus.unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // 刷新事件
    @Subscribe
    fun onRefreshMineHomeData(event: RefreshMineHomeData) {
        // Both subscribed events rerun the full reset-and-load in initData.
        initData()
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The span count of 3 matches the 3 given to the spacing decoration, which adds a 2dp gap.
        uiController?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
        uiController?.recyclerView?.addItemDecoration(GridSpacingItemDecoration(3, Utils.dp2px(context, 2f), false))
        // Registering before the first load means refresh and login events from this point on
        // trigger initData.
        KTMainModel.get().bus.register(this)
        initView()
        initData()
        initEvent()
    }
}
