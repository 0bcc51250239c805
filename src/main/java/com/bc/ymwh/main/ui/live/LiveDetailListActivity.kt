/*
 * Hosts a vertical pager of portrait live streams, seeded by a live id, that shows one stream per
 * page. It loads recommendations in pages and starts or releases each stream as pages change.
 * loadData is the only network entry point: mode 0 fills the pager and mode 1 feeds a
 * recommendation dialog. Both modes share the page and pageSize counters, so every caller sets
 * pageSize before calling. PagerLayoutManager callbacks drive playback through findLiveDetailView,
 * and lifecycle and bus events go to the item view at currentPosition.
 */
package com.bc.ymwh.main.ui.live

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager

import com.bc.ymwh.entity.bus.KickOffEvent
import com.bc.ymwh.entity.bus.PortraitLiveFinishEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.dialog.live.LiveRecommendDialog
import com.bc.ymwh.main.entity.live.PortraitLiveVo
import com.bc.ymwh.main.ui.minivideo.PagerLayoutManager
import com.bc.ymwh.main.view.live.PortraitLiveDetailView
import com.dalberex.ssds.common.app.CommonDialogs
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.floatwindow.FloatWindowLayout
import com.dalberex.ssds.skeleton.data.PageInfo
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.databinding.ActivityLiveDetailListBinding
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.github.kayvannj.permission_utils.Func
import com.github.kayvannj.permission_utils.PermissionUtil
import com.squareup.otto.Subscribe

class LiveDetailListActivity : MainBaseActivity() {

    companion object {
        /**
         * Builds the launch intent; onCreate reads the id back under the same extra key and uses 0
         * when it is absent.
         */
        fun actionView(context: Context, liveId: Long): Intent {
            val intent = Intent(context, LiveDetailListActivity::class.java)
            intent.putExtra("EXTRA_LIVE_ID", liveId)
            return intent
        }

        private const val permissionRequestCode = 101
    }

    private lateinit var binding: ActivityLiveDetailListBinding

    private lateinit var mAdapter: LiveDetailItemAdapter

    private var liveId = 0L

    /**
     * Position of the page whose item view receives the play, resume, kick-off and release calls.
     */
    private var currentPosition = 0

    private var totalCount = 0

    private var recommendDialog: LiveRecommendDialog? = null

    /**
     * Next page to request. It rises after each successful list load and on each batch change, so
     * the pager and the dialog advance the same counter.
     */
    private var page = 1

    private var pageSize = 20

    private var permissionRequest: PermissionUtil.PermissionRequestObject? = null

    /**
     * Returns null when no view holder is laid out at that position, for example once it has left
     * the cache; the cast assumes every holder comes from LiveDetailItemAdapter.
     */
    private fun findLiveDetailView(position: Int): PortraitLiveDetailView? {
        val viewHolder = binding.rvLiveDetail.findViewHolderForLayoutPosition(position)
        return viewHolder?.run {
            (this as LiveDetailItemAdapter.LiveDetailViewHolder).itemView as PortraitLiveDetailView
        }
    }

    /**
     * Type 1 sends results to the recommendation dialog and any other value replaces the pager's
     * data; the last callback dismisses the loading dialog after success or failure.
     */
    private fun loadData(type: Int) {
        val dialog = CommonDialogs.createLoadingDialog(activity)
        dialog.show()
        val request = request {
            KTMainModel.get().recommendList(liveId, page, pageSize)
        }
        response<PageInfo<PortraitLiveVo>?>(request, { data ->
            data?.run {
                when (type) {
                    1 -> {
                        this.datas?.run {
                            if (this.size > 0) {
                                showRecommendDialog(this, data.hasMore)
                            }
                        }
                    }
                    else -> {
                        // With no streams the screen finishes. An empty but non-null list still
                        // falls through, so the empty view is shown.
                        if (this.datas == null || this.datas.size <= 0) {
                            Toaster.show(activity, "目前没有主播直播哦~")
                            finish()
                            if (this.datas == null) {
                                return@run
                            }
                        }
                        binding.emptyView.visibility = if (this.datas != null && this.datas.size > 0) View.GONE else View.VISIBLE
                        binding.rvLiveDetail.visibility = if (this.datas != null && this.datas.size > 0) View.VISIBLE else View.GONE
                        // count is the server's total, which onPageSelected uses to decide whether
                        // another page exists.
                        totalCount = this.count
                        // The first page replaces the streams; a later page is appended.
                        if (page == 1) mAdapter.setData(this.datas) else mAdapter.addData(this.datas)
                        page++
                    }
                }
            }
        }, { error ->
            binding.emptyView.visibility = View.VISIBLE
            binding.rvLiveDetail.visibility = View.GONE
            Toaster.show(activity, error)
        }, {
            dialog.dismiss()
        })
    }

    private fun setupPager() {
        mAdapter = LiveDetailItemAdapter(this)
        val pagerLayoutManager = PagerLayoutManager(this)
        pagerLayoutManager.setOnViewPagerListener(object : PagerLayoutManager.OnViewPagerListener {

            override fun onPageRelease(isNext: Boolean, position: Int, itemView: View?) {
                Log.e("======", "LIVE:onPageRelease--->$position")
                findLiveDetailView(position)?.run {
                    release()
                }
            }

            override fun onPageSelected(position: Int, bottom: Boolean, itemView: View?) {
                Log.e("======", "LIVE:onPageSelected--->$position")
                // Repeated callbacks for the same page are ignored; because currentPosition starts
                // at 0, a first selection of position 0 also returns here without startPlay.
                if (currentPosition == position) {
                    return
                }
                currentPosition = position
                findLiveDetailView(position)?.run {
                    startPlay()
                }
                // 加载下一页数据
                if (totalCount > (page - 1) * pageSize && (page - 1) * pageSize - 3 == currentPosition) {
                    pageSize = 20
                    loadData(0)
                }
            }

            override fun onInitComplete() {
            }

        })

        binding.rvLiveDetail.run {
            // Keeps up to three off-screen item views, so findLiveDetailView can still reach
            // neighbouring pages.
            setItemViewCacheSize(3)
            layoutManager = pagerLayoutManager
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = mAdapter
        }
    }

    /**
     * Creates the dialog once and reuses it; each call sets a new listener, which replaces the
     * previous one.
     */
    private fun showRecommendDialog(list: List<PortraitLiveVo>, hasMore: Boolean) {
        if (recommendDialog == null) {
            recommendDialog = LiveRecommendDialog(activity)
        }
        recommendDialog?.run {
            if (!this.isShowing) {
                this.show()
            }
            this.setItems(list, hasMore)
            this.setOnLiveRecommendListener(object : LiveRecommendDialog.OnLiveRecommendListener {

                // Switches to the chosen stream: resets the position and scroll, then reloads the
                // pager with 20 items for the new liveId.
                override fun onItemClick(portraitLiveVos: PortraitLiveVo) {
                    this@run.dismiss()
                    liveId = portraitLiveVos.id
                    currentPosition = 0
                    binding.rvLiveDetail.scrollToPosition(0)
                    page = 1
                    pageSize = 20
                    loadData(0)
                }

                // Asks for the next batch of three, which loadData(1) hands back to this dialog
                // through showRecommendDialog.
                override fun onChangeBatch() {
                    page++
                    pageSize = 3
                    loadData(1)
                }

            })
        }
    }

    private fun doInit() {
        initView()
        pageSize = 20
        loadData(0)
    }

    private fun initView() {
        transStatusBar()

        setupPager()

        // 设置空白视图
        binding.emptyView.run {
            this.setTipText("暂无直播内容")
            this.setBtnVisibility(View.GONE)
            this.setIvImageRes(com.dalberex.ssds.ui.ds.R.mipmap.common_icon_live_start)
            this.setRlParentBackground(resources.getDrawable(com.dalberex.ssds.ui.ds.R.color.bg_18))
        }
    }

    /**
     * Init runs only when every requested permission is granted; on denial the dialog offers the
     * app's system settings screen and closes this activity.
     */
    private fun requestPermissionBeforeInit() {
        permissionRequest = PermissionUtil.with(this)
                .request(Manifest.permission.READ_PHONE_STATE)
                .onAllGranted(object : Func() {
                    override fun call() {
                        doInit()
                    }
                })
                .onAnyDenied(object : Func() {
                    override fun call() {
                        CommonDialogUtils.showCommonDialog(activity, "温馨提示", "需要开启读取手机信息权限才能正常观看直播！", null, "确定", object : CommonDialogUtils.OnDialogListener {

                            override fun clickPositive() {
                                val packageURI = Uri.parse("package:" + activity.packageName)
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
                                startActivity(intent)
                                finish()
                            }

                            override fun clickNegative() {

                            }

                        })
                    }
                })
                .ask(permissionRequestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveDetailListBinding.inflate(layoutInflater)
        liveId = intent.getLongExtra("EXTRA_LIVE_ID", 0)
        setContentView(binding.root)

        // 注册
        KTMainModel.get().bus.register(this)

        // Android 11 (R) and later ask for READ_PHONE_STATE before loading; older versions
        // initialise at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestPermissionBeforeInit()
        } else {
            doInit()
        }
    }

    override fun onDestroy() {
        KTMainModel.get().bus.unregister(this)
        // Releases the current stream's player before the activity is destroyed.
        val findLiveDetailView = findLiveDetailView(currentPosition)
        findLiveDetailView?.run {
            release()
        }
        super.onDestroy()
    }

    @Subscribe
    fun onKickOffEvent(event: KickOffEvent) {
        val findLiveDetailView = findLiveDetailView(currentPosition)
        findLiveDetailView?.run {
            onKickOffEvent()
        }
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @Subscribe
    fun onPortraitLiveVoEvent(event: PortraitLiveFinishEvent) {
        // When a stream finishes, restarts recommendation paging at page 1 with three items and
        // shows them in the dialog.
        page = 1
        pageSize = 3
        loadData(1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the permission library can dispatch to its onAllGranted or onAnyDenied
        // callback.
        permissionRequest?.run {
            onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // Closes any floating player window before resuming playback on the current page; onPause
        // removes the keep-screen-on flag added here.
        FloatWindowLayout.getInstance(activity).closeFloatWindow()
        val findLiveDetailView = findLiveDetailView(currentPosition)
        findLiveDetailView?.run {
            onResume()
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

}
