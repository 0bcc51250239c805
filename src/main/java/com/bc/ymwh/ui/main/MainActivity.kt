/*
 * The main screen: five bottom tabs (MainYMWHTab: home, course, short video, learning, mine), each
 * a fragment created at the start and then shown or hidden. Start-up work runs through
 * MainPresenter (SDK init after protocol agreement, update check, entry advert, applet names,
 * remote switches, IM login, annual-meeting prize upload, storage permission); the unread count is
 * refreshed on every resume and passed on as UnreadMessageCountEvent. A MainYMWHTab posted on the
 * KTMainModel bus selects its tab, as does the older MainTab on the DsModel or TCModel bus (HOME,
 * COURSE and MINE; TEST and MARKET have no tab); leaving or entering the video tab posts
 * RequestMiniVideoPlayEvent so the short-video players pause or resume; an IM forced-offline
 * notice posts KickOffEvent and logs out; a picked video (ToPlayerVideoEvent) opens the video
 * tab. Intents may carry EXTRA_SELECT_TAB and EXTRA_TARGET_ACTIVITY_NAME (a screen to open over
 * the selected tab).
 */
package com.bc.ymwh.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.bc.ymwh.entity.MessageCountVo
import com.bc.ymwh.entity.bus.KickOffEvent
import com.bc.ymwh.entity.bus.RequestMiniVideoPlayEvent
import com.bc.ymwh.entity.bus.ToPlayerVideoEvent
import com.bc.ymwh.entity.bus.UnreadMessageCountEvent
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.ui.course.CourseFragment
import com.bc.ymwh.main.ui.home.HomeFragment
import com.bc.ymwh.main.ui.learning.LearningFragment
import com.bc.ymwh.main.ui.mine.MineFragment
import com.bc.ymwh.main.ui.minivideo.MiniVideoFragment
import com.bc.ymwh.main.ui.minivideo.contract.MiniVideoPlayerPresenter
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.skeleton.event.ForceOffline
import com.dalberex.ssds.skeleton.event.MainTab
import com.dalberex.ssds.skeleton.event.MainYMWHTab
import com.dalberex.ssds.ui.ds.DsModel
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.dalberex.ssds.ui.ds.util.AppInnerDownLoder
import com.github.kayvannj.permission_utils.PermissionUtil
import com.squareup.otto.Subscribe
import com.tencent.TCModel

class MainActivity : MainBaseActivity(), MainContract.View {

    companion object {
        const val EXTRA_SELECT_TAB = "EXTRA_SELECT_TAB"
        const val EXTRA_TARGET_ACTIVITY_NAME = "EXTRA_TARGET_ACTIVITY_NAME"
        private const val REQUEST_STORAGE = 1

        @JvmStatic
        fun actionView(context: Context): Intent = Intent(context, MainActivity::class.java)

        @JvmStatic
        fun actionView(context: Context, tab: Int): Intent = actionView(context).putExtra(EXTRA_SELECT_TAB, tab)
    }

    private lateinit var mPresenter: MainContract.Presenter
    private var permissionRequest: PermissionUtil.PermissionRequestObject? = null
    private val tabViews = arrayOfNulls<TextView>(MainYMWHTab.TAB_COUNT)
    private var currentTab = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_ymwh)
        val tabIds = intArrayOf(R.id.tv_main_tab_home, R.id.tv_main_tab_course, R.id.tv_main_tab_video,
            R.id.tv_main_tab_learning, R.id.tv_main_tab_mine)
        for (i in tabIds.indices) {
            tabViews[i] = findViewById<TextView>(tabIds[i]).apply { setOnClickListener { selectTab(i) } }
        }
        mPresenter = MainPresenter(this, this)
        KTMainModel.get().bus.register(this)
        TCModel.uiBus().register(this)
        DsModel.uiBus().register(this)

        selectTab(intent.getIntExtra(EXTRA_SELECT_TAB, MainYMWHTab.HOME))
        openTarget(intent)

        mPresenter.initSdk()
        mPresenter.checkUpdate()
        mPresenter.getEntryMeta()
        mPresenter.loadAppletNameList()
        mPresenter.requestCommonControl()
        mPresenter.checkIm()
        mPresenter.checkAnnualMeetPrize()
        permissionRequest = mPresenter.initPermission(
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_STORAGE)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.hasExtra(EXTRA_SELECT_TAB)) {
            selectTab(intent.getIntExtra(EXTRA_SELECT_TAB, MainYMWHTab.HOME))
        }
        openTarget(intent)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.getUnreadMessageCount()
    }

    override fun onDestroy() {
        KTMainModel.get().bus.unregister(this)
        TCModel.uiBus().unregister(this)
        DsModel.uiBus().unregister(this)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionRequest?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun openTarget(intent: Intent) {
        val target = intent.getStringExtra(EXTRA_TARGET_ACTIVITY_NAME) ?: return
        intent.removeExtra(EXTRA_TARGET_ACTIVITY_NAME)
        startActivity(Intent().setClassName(this, target))
    }

    private fun createTabFragment(position: Int): Fragment = when (position) {
        MainYMWHTab.COURSE -> CourseFragment()
        MainYMWHTab.VIDEO -> MiniVideoFragment()
        MainYMWHTab.LEARNING -> LearningFragment()
        MainYMWHTab.MINE -> MineFragment()
        else -> HomeFragment()
    }

    /**
     * Shows the tab's fragment, resumed, and hides the others, paused; the first call adds all five,
     * in tab order, as the tabs' code expects them from the start, and resumed on each showing
     * (Mine reads the account again). Positions outside 0..4 select the home tab.
     */
    fun selectTab(position: Int) {
        val tab = if (position in 0 until MainYMWHTab.TAB_COUNT) position else MainYMWHTab.HOME
        if (tab == currentTab) {
            return
        }
        val wasVideo = currentTab == MainYMWHTab.VIDEO
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        for (i in 0 until MainYMWHTab.TAB_COUNT) {
            val fragment = fm.findFragmentByTag("main_tab_$i")
                ?: createTabFragment(i).also { transaction.add(R.id.fl_main_container, it, "main_tab_$i") }
            if (i == tab) transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            else transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            tabViews[i]?.isSelected = i == tab
        }
        transaction.commitAllowingStateLoss()
        currentTab = tab
        if (wasVideo || tab == MainYMWHTab.VIDEO) {
            KTMainModel.get().postBusEvent(RequestMiniVideoPlayEvent(tab == MainYMWHTab.VIDEO))
        }
    }

    @Subscribe
    fun onMainTabEvent(event: MainYMWHTab) {
        selectTab(event.position)
    }

    /** The older tab set's event: HOME, COURSE and MINE select the tabs of the same name. */
    @Subscribe
    fun onOldMainTabEvent(event: MainTab) {
        when (event.position) {
            MainTab.HOME -> selectTab(MainYMWHTab.HOME)
            MainTab.COURSE -> selectTab(MainYMWHTab.COURSE)
            MainTab.MINE -> selectTab(MainYMWHTab.MINE)
        }
    }

    /** A video picked on the home page or in search plays in the video tab. */
    @Subscribe
    fun onPlayVideo(event: ToPlayerVideoEvent) {
        val videoTab = supportFragmentManager.findFragmentByTag("main_tab_${MainYMWHTab.VIDEO}")
        if (videoTab?.childFragmentManager?.findFragmentByTag("android:switcher:${R.id.vp_mini_video}:0") == null) {
            // The video tab's recommend page is not made yet to receive the event; it starts from this video.
            MiniVideoPlayerPresenter.pendingRecommendId = event.videoId
        }
        selectTab(MainYMWHTab.VIDEO)
    }

    @Subscribe
    fun onForceOffline(event: ForceOffline) {
        if (event.type == 1) {
            KTMainModel.get().postBusEvent(KickOffEvent())
            mPresenter.onKickOff()
        }
    }

    override fun showUpdateDialog(downloadUrl: String?, description: String?, forceUpgrade: Boolean) {
        if (downloadUrl.isNullOrEmpty()) {
            return
        }
        CommonDialogUtils.showUpDate(this, downloadUrl, description, forceUpgrade, object : CommonDialogUtils.OnDialogListener {
            override fun clickPositive() {
                AppInnerDownLoder.downLoadApk(this@MainActivity, downloadUrl, "baiyibao", forceUpgrade)
            }

            override fun clickNegative() {
            }
        })
    }

    override fun onUnreadMessageCount(messageCountVo: MessageCountVo?) {
        KTMainModel.get().postBusEvent(UnreadMessageCountEvent(messageCountVo))
    }

    override fun onAllGranted(requestCode: Int) {
    }

    override fun onAnyDenied(requestCode: Int) {
    }
}
