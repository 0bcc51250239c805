/*
 * Hosts the home screen: a top tab bar, a pager of home pages, and header buttons for sign-in
 * course, messages and search. It registers on the model's event bus while alive, so login,
 * offline-switch and unread-count events can update the pager and the unread badge. The unread
 * event also stores the service-message flag, which the message button later passes to the message
 * screen.
 */
package com.bc.ymwh.main.ui.home

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import com.bc.ymwh.entity.bus.LoginEvent
import com.bc.ymwh.entity.bus.SwitchOfflineCourseEvent
import com.bc.ymwh.entity.bus.UnreadMessageCountEvent
import com.bc.ymwh.main.base.BaseFragment
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.global.protocolGo
import com.bc.ymwh.main.ui.search.SearchActivity
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.ui.ds.R
import com.google.android.material.tabs.TabLayout
import com.squareup.otto.Subscribe
import kotlinx.android.synthetic.main.fragment_home_ymwh.*
import ly.count.android.sdk.Countly

class HomeFragment : BaseFragment() {
    /**
     * Set by onUnreadMessageCountEvent and read by onMessageClick. It stays false until the first
     * unread-count event arrives.
     */
    private var serviceMsg = false
    override fun setContentView(): Int = R.layout.fragment_home_ymwh

    override fun doInit() {
        // Must be paired with the unregister in onDestroy; otherwise the bus keeps delivering
        // events to a destroyed fragment's views.
        KTMainModel.get().bus.register(this)
        initPager() // before initTabs: setupWithViewPager makes the tabs that initTabs styles
        initTabs()
        initEvent()
    }

    private fun initEvent() {
        icon_sign.setOnClickListener {
            openCourseDetail(it)
        }
        iv_message.setOnClickListener {
            onMessageClick(it)
        }
        tv_search.setOnClickListener {
            onSearchClick(it)
        }
    }

    private fun openCourseDetail(v: View?) {
        // Always opens the same fixed course id, whatever view was clicked.
        protocolGo("bc-app-wy://wanyan/course/detail?courseId=524525458243317760",requireActivity())
    }
    private fun onMessageClick(v: View?) {
        Countly.sharedInstance().events().recordEvent("首页消息入口_android", 1)
        // The message event is recorded even for logged-out users, who are sent to login instead.
        if (AccountCache.getInstance().isLogin()) {
            val intent = Skeleton.component().dsNavigator().gotoMessage()
            intent.putExtra("EXTRA_PARAM_SERVICE_MSG", serviceMsg)
            startActivity(intent)
        } else {
            navigateToLogin()

        }

    }

    private fun navigateToLogin() {
        startActivity(Skeleton.component().dsNavigator().goToLogin())
    }

    private fun onSearchClick(v: View?) {
        Countly.sharedInstance().events().recordEvent("首页搜索_android", 1)
        startActivity(SearchActivity.actionView(requireActivity(), null,0))
    }

    private fun initPager() {
        // Swiping is locked: the pager's page is moved by its tabs and by code, such as
        // setCurrentItem in onSwitchOfflineCourseEvent.
        vp_home.setLocked(true)
        vp_home.adapter = HomePagerFragmentAdapter(childFragmentManager)
        home_tab.setupWithViewPager(vp_home) // the tabs are the adapter's pages, named by its titles
    }

    private fun initTabs() {
        home_tab.run {
            // Styles the initially shown first tab as selected. Like every call to changeTabStyle,
            // this also records a tab-click event.
            changeTabStyle(getTabAt(0),true)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    changeTabStyle(tab,false)
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    changeTabStyle(tab,true)
                }

            })
        }
    }

    /**
     * Records an analytics event on every call, including unselect. A tab switch therefore records
     * two events, one with each tab's title. The title maps position 0 to 在线学习; any other
     * position, or a null tab, maps to 线下学习.
     */
    fun changeTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        val map = HashMap<String, Any>()
        map["title"] = "${if (tab?.position ==0)  "在线学习" else "线下学习"}"
        Countly.sharedInstance().events().recordEvent("首页顶部TAB点击_android", map, 1)
        tab?.run {
            // Tabs without text are left unstyled, though the event above has already been
            // recorded.
            if (this.text == null) return@run
            // The trimmed text is rebuilt into a fresh span, so earlier bold spans are replaced
            // rather than stacked.
            val builder = SpannableString(this.text.toString().trim())
            // 14 with dip=true means 14dp for both states; only the weight differs between
            // selected and unselected.
            val sizeSpan = AbsoluteSizeSpan(14 ,true)
            val boldSpan = StyleSpan(if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            builder.setSpan(sizeSpan, 0, builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(boldSpan, 0, builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tab.text = builder
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        KTMainModel.get().bus.unregister(this)
    }

    @Subscribe
    fun onLoginEventEvent(event: LoginEvent) {
        // Only logout hides the badge; a login event leaves it to the next unread-count event.
        if (!event.login) {
            tv_message_count.visibility = View.GONE
        }
    }

    @Subscribe
    fun onSwitchOfflineCourseEvent(event: SwitchOfflineCourseEvent) {
        // Page index 1 in the pager adapter.
        vp_home.setCurrentItem(1)
    }

    @Subscribe
    fun onUnreadMessageCountEvent(event: UnreadMessageCountEvent) {
        event.messageCountVo?.run {
            serviceMsg = this.serviceMsgStatus
            // The badge shows if either service or other messages are flagged; a null
            // messageCountVo changes nothing.
            tv_message_count.visibility = if (this.serviceMsgStatus || this.otherMsgStatus) View.VISIBLE else View.GONE
        }
    }

}
