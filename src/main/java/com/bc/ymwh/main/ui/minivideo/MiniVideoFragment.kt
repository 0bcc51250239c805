/*
 * Runs a three-page short-video screen with a pager, a custom tab strip, an add button with a
 * popup, and a treasure-box view that awards points. doInit registers on the event bus, builds the
 * pager and then the tabs, wires clicks and fetches the score-box list. onDestroy unregisters. Bus
 * events switch pages, show or hide the add button and the live-tab dot, and start or stop the box
 * along with video playback. Tab selection and onResume together send logged-out users from the
 * second and third pages back to the first.
 */
package com.bc.ymwh.main.ui.minivideo

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.bc.ymwh.entity.bus.LoginEvent
import com.bc.ymwh.entity.bus.MiniVideoRefreshEvent
import com.bc.ymwh.entity.bus.OnMiniVideoPlayEvent
import com.bc.ymwh.entity.bus.SetPortraitLiveEntranceEvent
import com.bc.ymwh.entity.bus.ShowNewLiveDotEvent
import com.bc.ymwh.entity.bus.ToPlayerVideoEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.base.BaseFragment
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.popupwindow.VideoAddTypePopupWindow
import com.bc.ymwh.view.LiveTreasureBoxView
import com.dalberex.ssds.common.data.ScoreBox
import com.dalberex.ssds.common.manager.SettingsManager
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.util.ClickHelper
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.event.MainYMWHTab
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.FragmentMiniVideoBinding
import com.dalberex.ssds.ui.ds.databinding.LayoutMiniVideoTabBinding
import com.google.android.material.tabs.TabLayout
import com.squareup.otto.Subscribe
import org.json.JSONObject

class MiniVideoFragment : BaseFragment() {

    /**
     * Bound before super.onViewCreated is called, and every other member reads it, so none of them
     * may run earlier.
     */
    private lateinit var mBinding: FragmentMiniVideoBinding

    /**
     * Created on the first tap of the add button and reused after that.
     */
    private var popupWindow: VideoAddTypePopupWindow? = null

    /**
     * Set when the third tab opens login for a logged-out user. onResume reads it, returns to page
     * 0 and clears it.
     */
    private var needsReset = false
    /**
     * The dot on the second tab's custom view. showNewLiveDot shows or hides it.
     */
    private var viewDot: View? = null

    override fun setContentView(): Int {
        return R.layout.fragment_mini_video
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding = FragmentMiniVideoBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initViewPager() {
        // With three pages, a limit of 3 keeps every page alive while the user swipes.
        mBinding.vpMiniVideo.offscreenPageLimit = 3
        mBinding.vpMiniVideo.adapter = MiniVideoPagerAdapter(childFragmentManager)
    }

    private fun initTabLayout() {
        val tabLayout = mBinding.tlMiniVideo
        tabLayout.setupWithViewPager(mBinding.vpMiniVideo)
        // The tabs that setupWithViewPager created are removed and rebuilt with custom views,
        // added in page order so that tab positions still match page indexes.
        tabLayout.removeAllTabs()
        var tabBinding: LayoutMiniVideoTabBinding

        var tab = tabLayout.newTab()
        tabBinding = LayoutMiniVideoTabBinding.inflate(layoutInflater)
        // Only the first tab starts white. The listener below recolors the others as they are
        // selected or unselected.
        tabBinding.tvText.text = "推荐"
        tabBinding.tvText.setTextColor(tabLayout.resources.getColor(R.color.white))
        tab.customView = tabBinding.root
        tabLayout.addTab(tab)

        tab = tabLayout.newTab()
        tabBinding = LayoutMiniVideoTabBinding.inflate(layoutInflater)
        viewDot = tabBinding.viewDot
        tabBinding.tvText.text = "直播"
        tab.customView = tabBinding.root
        tabLayout.addTab(tab)

        tab = tabLayout.newTab()
        tabBinding = LayoutMiniVideoTabBinding.inflate(layoutInflater)
        tabBinding.tvText.text = "收藏"
        tab.customView = tabBinding.root
        tabLayout.addTab(tab)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {
                // A refresh is posted only when isRepidClick reports a repeat tap within 500.
                // Position 1 never refreshes, position 2 maps to type 2, and anything else maps to
                // 1. For example, tapping the first tab twice quickly posts
                // MiniVideoRefreshEvent(1).
                if (ClickHelper.isRepidClick(tab.view, 500)) {
                    if (tabLayout.selectedTabPosition == 1) {
                        return
                    }
                    val tabType = if (tabLayout.selectedTabPosition == 2) {
                        2
                    } else {
                        1
                    }
                    KTMainModel.get().postBusEvent(MiniVideoRefreshEvent(tabType))
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // On the second tab the box is hidden. A visible dot posts
                // ShowNewLiveDotEvent(false), which this fragment's own showNewLiveDot handler
                // receives, so the dot is hidden.
                if (tabLayout.selectedTabPosition == 1) {
                    mBinding.viewBox.visibility = View.GONE
                    viewDot?.run {
                        if (visibility == View.VISIBLE) {
                            KTMainModel.get().postBusEvent(ShowNewLiveDotEvent(false))
                        }
                    }
                } else {
                    mBinding.viewBox.visibility = View.VISIBLE
                }
                //收藏
                if (tabLayout.selectedTabPosition == 2) {
                    // The tab stays selected while login opens. needsReset makes onResume switch
                    // back to page 0 whatever the login result.
                    if (!AccountCache.getInstance().isLogin) {
                        val intent = Skeleton.component().dsNavigator().goToLogin()
                        startActivity(intent)
                        needsReset = true
                    }
                }
                tab?.customView?.run {
                    findViewById<TextView>(R.id.tv_text)?.run {
                        setTextColor(tabLayout.resources.getColor(R.color.white))
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.run {
                    findViewById<TextView>(R.id.tv_text)?.run {
                        setTextColor(tabLayout.resources.getColor(R.color.white_trans_face))
                    }
                }
            }
        })
    }

    /**
     * The pager must get its adapter before initTabLayout attaches the tabs to it.
     */
    override fun doInit() {
        KTMainModel.get().bus.register(this)
        initViewPager()
        initTabLayout()
        initEvent()
        requestScoreBox()
    }

    override fun onDestroy() {
        // Pairs with the register call in doInit.
        KTMainModel.get().bus.unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onHomeVideoClick(event: ToPlayerVideoEvent) {
        mBinding.vpMiniVideo.currentItem = 0
    }

    @Subscribe
    fun onHomeVideoMWHTabEvent(event: MainYMWHTab) {
        // Only main-tab position 2 applies here. tabType is used directly as the page index.
        if (event.position == 2) {
            mBinding.vpMiniVideo.currentItem = event.tabType
        }
    }

    @Subscribe
    fun onLogin(event: LoginEvent) {
        // Logging in reloads the box list, and logging out hides the box.
        if (event.login) {
            requestScoreBox()
        } else {
            mBinding.viewBox.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // needsReset takes priority. Otherwise a logged-out user left on page 1 is moved to page
        // 0.
        if (needsReset) {
            selectRecommendTab()
            needsReset = false
        } else {
            //直播选中且未登录时切回推荐
            if (mBinding.vpMiniVideo.currentItem == 1) {
                if (!AccountCache.getInstance().isLogin) {
                    selectRecommendTab()
                    needsReset = false
                }
            }
        }
        // Runs on every resume, after any tab switch.
        mBinding.viewBox.reset()
    }

    private fun initEvent() {
        mBinding.ivAdd.setOnClickListener {
            showAddTypePopup()
        }
        mBinding.viewBox.setBoxListener(object : LiveTreasureBoxView.BoxListener {
            override fun updateBoxStatus(box: ScoreBox) {
                this@MiniVideoFragment.updateBoxStatus(box)
            }
        })
    }

    @Subscribe
    fun onSetPortraitLiveEntranceEvent(event: SetPortraitLiveEntranceEvent) {
        mBinding.ivAdd.visibility = if (event.enable) View.VISIBLE else View.GONE
    }

    @Subscribe
    fun onVideoPlayEvent(event: OnMiniVideoPlayEvent) {
        // Type 5 events are ignored. Without an account the box is stopped and hidden, and the
        // play flag is not read.
        if (event.type != 5) {
            this.mAccount ?: run {
                mBinding.viewBox.stop()
                mBinding.viewBox.visibility = View.GONE
                return
            }
            if (event.play) {
                mBinding.viewBox.start()
            } else {
                mBinding.viewBox.stop()
            }
        }
    }

    /**
     * Read from AccountCache on each access, so a login or logout is seen right away.
     */
    private val mAccount: Account?
        get() {
            return AccountCache.getInstance().account
        }

    private fun selectRecommendTab() {
        mBinding.vpMiniVideo.currentItem = 0
    }

    private fun showAddTypePopup() {
        val activity = activity ?: return
        // A local copy allows the null check. When it is null, a popup is created and the method
        // calls itself once; the second pass takes the else branch.
        val popupWindow = popupWindow
        if (popupWindow == null) {
            this.popupWindow = VideoAddTypePopupWindow(activity)
            showAddTypePopup()
        } else {
            val location = IntArray(2)
            mBinding.ivAdd.getLocationInWindow(location)
            val x = location[0]
            // The popup is anchored at the button's window position, 5dp lower. For example, a
            // button at (600, 120) with 5dp = 15px gives (600, 135).
            val y = location[1] + AndroidUtils.dp2px(activity, 5f).toInt()
            Log.e("======", "x:$x,y:$y")
            popupWindow.showPopupWindow(x, y)
        }
    }

    @Subscribe
    fun showNewLiveDot(event: ShowNewLiveDotEvent) {
        viewDot?.run {
            visibility = if (event.isShow) View.VISIBLE else View.GONE
        }
    }

    private fun requestScoreBox() {
        response(request {
            KTMainModel.get().scoreBoxList
        }, {
            // Only a non-null, non-empty list replaces the stored one. Otherwise the stored list
            // stays as it was.
            it?.run {
                if (this.isNotEmpty()) {
                    SettingsManager.setLiveScoreBoxList(this)
                }
            }
        })
    }

    /**
     * Called through the box listener set in initEvent. It posts the box's status and type with
     * the current userId.
     */
    fun updateBoxStatus(box: ScoreBox) {
        val json = JSONObject()
        json.put("status", box.status)
        json.put("type", box.type)
        val account = this.mAccount
        // With no account the value is null, and org.json's put removes the key, so userId is left
        // out of the body.
        json.put("userId", account?.userId)
        response(request {
            KTMainModel.get().updateBoxStatus(json)
        }, {
            // Only status 2 reports earned points. The error callback shows its message as a
            // toast.
            if (box.status == 2) {
                Toaster.show(mActivity, "已获得${box.score}积分")
            }
        }, {
            Toaster.show(mActivity, it)
        })
    }

}
