/*
 * Shows a bottom-anchored dialog that lists a live session's current audience, paged from the
 * server, with pull-to-refresh, automatic load-more and a keyword search box. setData stores the
 * liveId, type and paging start and shows only the empty view; rows appear once loadData runs.
 * loadData either replaces the adapter's rows (page 1) or appends to them, then switches between
 * the empty view and the list. pageNo, hasMore and noMoreData are shared by the refresh listener,
 * the scroll listener, the footer view and the search callbacks. binding and adapter are set in
 * onCreate, so setData, notifyItemChanged and setOnlineAudienceListener must only be called after
 * the dialog has been created.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.andview.refreshview.XRefreshView
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.live.LiveAudienceVo
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.widget.SearchEditTextView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.data.PageInfo
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsOnlineAudienceDialogBinding
import com.tencent.qcloud.xiaozhibo.audience.NoMoreDataFooterView

class OnlineAudienceDialog(context: Context) : AppCompatDialog(context, R.style.comment_input_dialog) {

    private lateinit var binding: DsOnlineAudienceDialogBinding
    private var adapter: OnlineAudienceAdapter? = null
    private var listener: OnlineAudienceListener? = null
    private var noMoreData = false       // 是否获取完全部数据
    /**
     * Passed to the adapter with each first page; a value of 1 also hides the search box.
     */
    private var type: Int = 0
    private var liveId: Long = 0
    private var keyword: String? = null
    private var pageNo: Int = 1
    private var pageSize: Int = 20
    /**
     * Copied from the last response; loadNextPage only advances pageNo while this is true.
     */
    private var hasMore = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DsOnlineAudienceDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setWindowLayout()
        initRecyclerView()
        initRefresh()
        bindListeners()
    }

    interface OnlineAudienceListener {
        fun onBanned(liveAudienceVo: LiveAudienceVo, position: Int)
        fun onKickedOut(liveAudienceVo: LiveAudienceVo, position: Int)
    }

    /**
     * Issues no request itself: it resets liveId, type, keyword and pageNo to 1 and hides the list
     * behind the empty view until a later load fills it.
     */
    fun setData(liveId: Long, type: Int) {
        this.liveId = liveId
        this.type = type
        this.keyword = null
        pageNo = 1
        binding.tvSearchView.visibility = if (type == 1) View.GONE else View.VISIBLE
        binding.tvSearchView.setText(null)
        binding.tvSearchView.addTextChangedListener()
        showEmptyState()
    }

    fun notifyItemChanged(position: Int) {
        adapter!!.notifyItemChanged(position)
    }

    fun setOnlineAudienceListener(listener: OnlineAudienceListener?) {
        this.listener = listener
        adapter!!.setOnlineAudienceListener(listener)
    }

    private fun bindListeners() {
        binding.ivClose.setOnClickListener { dismissOnClose() }
        binding.tvSearchView.setOnSearchEditTextListener(object : SearchEditTextView.OnSearchEditTextListener {
            override fun afterTextChanged(keyword: String?) {
                // Clearing the search text drops the keyword and reloads the list without the
                // search term.
                if (TextUtils.isEmpty(keyword)) {
                    this@OnlineAudienceDialog.keyword = null
                    pageNo = 1
                    loadData()
                }
            }

            override fun onBtnSearch(keyword: String?) {
                // An empty search only shows a toast and keeps the previous keyword unchanged.
                if (TextUtils.isEmpty(keyword)) {
                    Toaster.show(context, "请输入搜索内容")
                } else {
                    this@OnlineAudienceDialog.keyword = keyword
                    pageNo = 1
                    loadData()
                }
            }

            override fun onSearch(keyword: String?) {

            }

            override fun onSearchChanged(keyword: String?) {

            }
        })
    }

    private fun dismissOnClose() {
        dismiss()
    }

    private fun initRecyclerView() {
        binding.rvOnlineAudience.layoutManager = LinearLayoutManager(context)
        binding.tvSearchView.setHint("搜索当前观众")
    }

    private fun initRefresh() {
        binding.nsOnlineAudience.setPinnedTime(1000)
        binding.nsOnlineAudience.setMoveForHorizontal(true)
        binding.nsOnlineAudience.setPullLoadEnable(true)
        binding.nsOnlineAudience.setAutoLoadMore(true)
        binding.nsOnlineAudience.enableReleaseToLoadMore(false)
        binding.nsOnlineAudience.enableRecyclerViewPullUp(true)
        binding.nsOnlineAudience.enablePullUpWhenLoadCompleted(true)
        // Called from here so the adapter exists before onCreate returns and the public methods
        // can use it.
        initAdapter()
    }

    private fun initAdapter() {
        // The footer's own load-more action takes the same path as reaching the bottom:
        // notifyLoadMore on the refresh view.
        val view = NoMoreDataFooterView(Skeleton.app())
        view.setOnLoadMoreListener { triggerLoadMore() }
        adapter = OnlineAudienceAdapter(context)
        adapter!!.setCustomLoadMoreView(view)
        binding.rvOnlineAudience.adapter = adapter
        binding.nsOnlineAudience.setXRefreshViewListener(object : XRefreshView.SimpleXRefreshListener() {
            override fun onLoadMore(isSilence: Boolean) {
                // Once the last page is known, load-more requests just stop the loading indicator
                // instead of asking the server again.
                if (noMoreData) {
                    binding.nsOnlineAudience.stopLoadMore()
                } else {
                    val handler = Handler()
                    // The next page is fetched 500 ms after the load-more event.
                    handler.postDelayed({ loadNextPage() }, 500)
                }
            }

            override fun onRefresh(isPullDown: Boolean) {
                val handler = Handler()
                handler.postDelayed({ refreshData() }, 500)
            }

            // Example: pageNo 1 with hasMore true becomes pageNo 2, and loadData appends page 2's
            // rows; with hasMore false nothing is requested and only noMoreData is set.
            private fun loadNextPage() {
                if (hasMore) {
                    pageNo = pageNo + 1
                    loadData()
                } else {
                    noMoreData = true
                }
            }

            // Going back to page 1 makes loadData replace the adapter's rows; noMoreData is
            // cleared so load-more works again until the response sets it from hasMore.
            private fun refreshData() {
                pageNo = 1
                loadData()
                noMoreData = false
                // The indicator is stopped right after loadData is called, not when its response
                // arrives.
                binding.nsOnlineAudience.stopRefresh()
            }
        })

        binding.rvOnlineAudience.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs on every scroll-state change; canScrollVertically(1) is false only when the
            // list cannot move further down.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!recyclerView.canScrollVertically(1)) { // 当滑动到底部时
                    // 如果已经没有更多数据，直接返回
                    if (noMoreData) return
                    // 否则触发加载更多数据的逻辑
                    binding.nsOnlineAudience.notifyLoadMore()
                }
            }
        })
    }

    private fun triggerLoadMore() {
        binding.nsOnlineAudience.notifyLoadMore()
    }

    private fun setWindowLayout() {
        val window = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Fixed height of 444 dp, converted to pixels for the window attributes.
            lp.height = AndroidUtils.dp2px(context, 444F).toInt()
            window.attributes = lp
        }
    }

    private fun loadData() {
        // Sends the current liveId, keyword, pageNo and pageSize, so those fields must be set
        // before the call.
        val requestPage = pageNo
        request { KTMainModel.get().portraitLiveGetAudienceList(liveId, keyword, pageNo, pageSize) }.response({ response: PageInfo<LiveAudienceVo>? ->
            if(response != null){
                hasMore = response.hasMore
                // noMoreData mirrors the server's hasMore, and setLoadComplete(true) puts the
                // refresh view into its finished state so no further pages are requested.
                noMoreData = !hasMore
                binding.nsOnlineAudience.setLoadComplete(!hasMore)
                if (requestPage == 1) {
                    // 更新列表
                    adapter!!.setData(response.datas, type)
                }
                // Later pages are inserted one by one at the current item count, so they always go
                // to the end of the list.
                if (requestPage > 1) {
                    for (i in response.datas.indices) {
                        adapter!!.insert(response.datas[i], adapter!!.adapterItemCount)
                    }
                }
            }
            // 列表为空时显示空数据视图，否则显示列表
            if (response == null || (requestPage == 1 && response.datas.isNullOrEmpty())) {
                binding.tvEmptyView.visibility = View.VISIBLE
                binding.nsOnlineAudience.visibility = View.GONE
            }else{
                binding.tvEmptyView.visibility = View.GONE
                binding.nsOnlineAudience.visibility = View.VISIBLE
            }
        }, { it: Exception ->
            Toaster.show(context, it)
            // On failure the error is shown as a toast and the list is hidden; pageNo keeps its
            // value.
            showEmptyState()
        })
    }

    private fun showEmptyState() {
        binding.tvEmptyView.visibility = View.VISIBLE
        binding.nsOnlineAudience.visibility = View.GONE
    }
}
