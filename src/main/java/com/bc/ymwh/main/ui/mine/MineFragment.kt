/*
 * Runs the user's own profile screen: a header layout, a tab strip bound to a pager,
 * pull-to-refresh, and buttons for settings, sign-in, messages and starting a live stream.
 * Pull-to-refresh, resume and RefreshAccountEvent all go through initData, which asks the
 * presenter to reload the account by userId. The presenter answers through setRefreshAccount,
 * setFirstShowTag or setRefreshError, and each of them stops the refresh spinner. The selected tab
 * position and the live-entrance flag together decide whether the live button shows. The fragment
 * registers on the bus in doInit and unregisters in onDestroy.
 */
package com.bc.ymwh.main.ui.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.bc.ymwh.app.BaseMvpFragment
import com.bc.ymwh.entity.bus.LoginEvent
import com.bc.ymwh.entity.bus.RefreshAccountEvent
import com.bc.ymwh.entity.bus.RefreshMineHomeData
import com.bc.ymwh.entity.bus.RefreshUnreadMessage
import com.bc.ymwh.entity.bus.SetPortraitLiveEntranceEvent
import com.bc.ymwh.entity.bus.UnreadMessageCountEvent
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.ui.live.LivingActivity
import com.bc.ymwh.main.ui.mine.adapter.MinePagerFragmentAdapter
import com.bc.ymwh.main.ui.mine.contract.MineContract
import com.bc.ymwh.main.ui.mine.contract.MinePresenter
import com.bc.ymwh.main.view.mine.MineLayout
import com.dalberex.ssds.common.data.TagVoList
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.manager.SettingsManager
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.FragmentMineYmwhBinding
import com.dalberex.ssds.ui.ds.ui.message.MessageActivity
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity
import com.dalberex.ssds.ui.ds.ui.mine.SignActivity
import com.google.android.material.tabs.TabLayout
import com.squareup.otto.Subscribe
import ly.count.android.sdk.Countly

class MineFragment : BaseMvpFragment<MineContract.View, MinePresenter>(), MineContract.View,
    View.OnClickListener {

    /**
     * Set in createContentView. Every method that touches views assumes that has already run,
     * otherwise the lateinit access throws.
     */
    private lateinit var binding: FragmentMineYmwhBinding

    /**
     * Position of the last tab passed to changeTabStyle, null until the first call; drives the
     * header mode and the live button's visibility.
     */
    private var selectedTabPosition:Int? = null
    /**
     * Changed only by SetPortraitLiveEntranceEvent, and applied at the next visibility update
     * rather than immediately.
     */
    private var liveEntranceEnabled = false
    /**
     * Last serviceMsgStatus from an unread-count event, forwarded to the message screen; false
     * until such an event arrives.
     */
    private var serviceMsgStatus = false

    override fun createPresenter(): MinePresenter {
        return MinePresenter()
    }

    /**
     * 我的页面功能按钮点击事件
     */
    private fun recordFunctionClick(title: String) {
        // Every button shares one event name, recorded with count 1, and buttons differ only by
        // the "title" segment.
        val params = mutableMapOf<String, Any>()
        params["title"] = title
        Countly.sharedInstance().events().recordEvent("我的页面_功能按钮_android", params, 1)
    }

    private fun navigateToLogin() {
        val loginIntent = Skeleton.component().dsNavigator().goToLogin()
        startActivity(loginIntent)
    }

    private fun startLive(){
        // Signed-out users are sent to login and no click is recorded.
        if (getAccount() == null){
            navigateToLogin()
            return
        }

        // The account counts as matching only if some tag has id 300. A null or empty tag list
        // falls through to AuthenticationActivity.
        var isSinger = false
        getAccount()?.let {
            val tagList = it.tagVoList
            if (!tagList.isNullOrEmpty()){
                for (tagItem in tagList){
                    if (tagItem.id == 300L){
                        isSinger = true
                        break
                    }
                }
            }
        }
        if (isSinger){
            startActivity(LivingActivity.actionView(requireContext()))
        }
        else{
            startActivity(AuthenticationActivity.actionView(requireContext()))
        }
        recordFunctionClick("立即直播")
    }

    override fun createContentView(): View {
        binding = FragmentMineYmwhBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun doInit() {
        // Registering first lets events posted during setup reach this fragment. initViewPager
        // must precede initTabs because setupWithViewPager creates the tabs that initTabs styles.
        KTMainModel.get().bus.register(this)
        initView()
        initViewPager()
        initTabs()
        initEvent()
    }

    /**
     * 初始化tab
     */
    private fun initTabs() {
        // Tab 0 is styled by hand because the listener is added afterwards and would not fire for
        // a tab that is already selected.
        changeTabStyle(binding.mineTab.getTabAt(0), true)
        binding.mineTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                changeTabStyle(tab, true)
            }

            // Left empty so that tapping the current tab neither logs nor restyles it.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                changeTabStyle(tab, false)
            }
        })
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        binding.vpMine.setLocked(false)
        binding.vpMine.adapter = MinePagerFragmentAdapter(childFragmentManager)
        binding.mineTab.setupWithViewPager(binding.vpMine)
    }

    fun changeTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        // Runs for both the unselected and the newly selected tab, so each switch logs twice.
        // Position 0 logs one title, any other position or null logs the other.
        recordFunctionClick(if (tab?.position == 0) "个人主页" else "小视频")
        // Stored on unselection too, so this holds whichever tab was handled last. TabLayout
        // reports unselection before selection, so it ends on the new tab.
        this.selectedTabPosition = tab?.position
        binding.userInfo.setCurrentType(selectedTabPosition)
        updateLiveEntranceVisibility(selectedTabPosition)

        // A null tab or one without text still updates the position and header above, but skips
        // restyling.
        if (tab?.text == null) {
            return
        }
        // The span covers the whole trimmed text, e.g. 0..2 for two characters. Selected means
        // bold at 1.1x, unselected means normal at 1x, so the same call undoes the earlier
        // styling.
        val tabStr: String = tab.text.toString().trim()
        var sp = SpannableString(tabStr)
        sp.setSpan(
            StyleSpan(if (isSelected) Typeface.BOLD else Typeface.NORMAL),
            0, tabStr.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        sp.setSpan(
            RelativeSizeSpan(if (isSelected) 1.1f else 1f), 0,
            tabStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tab.text = sp
    }

    /**
     * Read from the cache on every call rather than kept, so a login or logout elsewhere is seen
     * at once.
     */
    private fun getAccount(): Account? {
        return AccountCache.getInstance().account
    }

    private fun initData() {
        // With an account, the spinner stops when the presenter answers. Without one no request is
        // made, so it is stopped here.
        if (getAccount() != null) {
            presenter.loadRefreshAccount(getAccount()!!.userId)
        }

        if (getAccount() == null) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun initEvent() {
        binding.iconSetting.setOnClickListener(this)
        binding.iconMsg.setOnClickListener(this)
        binding.iconSign.setOnClickListener(this)
        binding.tvStartLives.setOnClickListener { startLive() }
        binding.userInfo.setOnMineLayoutListener(object : MineLayout.OnMineLayoutListener {
            override fun onFans() {
                startActivity(MineFansActivity.actionView(context!!))
            }

            override fun onFocus() {
                startActivity(MineFocusActivity.actionView(context!!))
            }

            override fun onMemberMedal() {
            }

            override fun onInviteUser() {
                // Opens the invite-code screen only when no inviter phone is set. Its result comes
                // back to onActivityResult under the same request code.
                if (TextUtils.isEmpty(getAccount()!!.inviteUserPhone)) {
                    var intent = Skeleton.component().dsNavigator().gotoFillInviteCode()
                    startActivityForResult(intent, 0x107)
                }
            }
        })
    }

    private fun initView() {
        binding.swipeRefresh.setColorSchemeResources(R.color.main_color)
        binding.swipeRefresh.setOnRefreshListener {
            // Besides reloading the account, tells other subscribers to refresh the pager data and
            // the unread count.
            initData()
            KTMainModel.get().postBusEvent(RefreshMineHomeData())
            KTMainModel.get().postBusEvent(RefreshUnreadMessage())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-OK result or null data is ignored. Only the invite-code request triggers an
        // account reload.
        if (resultCode != Activity.RESULT_OK) return
        if (data != null) {
            when (requestCode) {
                // 邀请码验证成功
                0x107 -> {
                    val account = getAccount()
                    if (account != null) {
                        presenter.loadRefreshAccount(account.userId)
                    }
                }
            }
        }

    }

    override fun onClick(v: View?) {
        // One listener serves all three icons, told apart by view id.
        if (v!!.id == R.id.icon_setting) {
            recordFunctionClick("设置")
            startActivity(Skeleton.component().dsNavigator().gotoSetting())
        } else if (v.id == R.id.icon_sign) {
            recordFunctionClick("签到")
            if (getAccount() == null) {
                navigateToLogin()
            } else {
                startActivity(SignActivity.actionView(activity))
            }
        } else if (v.id == R.id.icon_msg) {
            recordFunctionClick("消息")
            if (getAccount() == null) {
                navigateToLogin()
            } else {
                val intent = MessageActivity.actionView(requireActivity())
                intent.putExtra("EXTRA_PARAM_SERVICE_MSG", serviceMsgStatus)
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        KTMainModel.get().bus.unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onLoginEventEvent(event: LoginEvent) {
        // Only logout is handled, hiding the badge. A login leaves it until the next count event.
        if (!event.login) {
            view!!.findViewById<TextView>(R.id.tv_message_count).visibility = View.GONE
        }
    }

    @Subscribe
    fun onRefreshAccount(event: RefreshAccountEvent) {
        initData()
    }

    override fun onResume() {
        super.onResume()
        // The header and live button are recomputed on every resume because login state may have
        // changed while away. When signed in, the account and the first-show tags are also
        // requested.
        binding.userInfo.setData()
        updateLiveEntranceVisibility(selectedTabPosition)
        if (getAccount() != null) {
            initData()
            presenter.loadFirstShowTag(getAccount()?.userId)
        }
    }

    @Subscribe
    fun onSetPortraitLiveEntranceEvent(event: SetPortraitLiveEntranceEvent) {
        this.liveEntranceEnabled = event.enable
    }

    private fun updateLiveEntranceVisibility(currentType: Int?) {
        // Visible only on tab 1, when signed in and enabled; for example, tab 0 hides it whatever
        // the flag says.
        val visible = currentType != null &&
                currentType == 1 &&
                getAccount() != null &&
                liveEntranceEnabled
        binding.tvStartLives.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @Subscribe
    fun onUnreadMessageCountEvent(event: UnreadMessageCountEvent) {
        // A null payload keeps the current badge. Otherwise the badge shows if either the service
        // or the other-message status is true.
        if (event.messageCountVo != null) {
            serviceMsgStatus = event.messageCountVo!!.serviceMsgStatus
            binding.tvMessageCount.visibility = if (event.messageCountVo!!.serviceMsgStatus
                || event.messageCountVo!!.otherMsgStatus
            ) View.VISIBLE else View.GONE
        }
    }

    override fun setRefreshAccount(it: Account) {
        // A new token, when present, is saved and handed to the request interceptor with the
        // userId so later requests use it. If absent, the old token stays.
        if (it.newToken != null) {
            SettingsManager.saveTaken(it.newToken)
            Skeleton.component().apiRequestInterceptor().setToken(it.userId, it.newToken)
        }

        binding.swipeRefresh.isRefreshing = false
        binding.userInfo.setData()
        updateLiveEntranceVisibility(selectedTabPosition)
    }

    override fun setFirstShowTag(tagVoList: List<TagVoList> ){
        // Each tag is marked type 1 and gets its own dialog, so an empty list shows none but still
        // stops the spinner. Tapping a dialog opens the level detail page under appH5Url.
        for (i in tagVoList.indices){
            tagVoList[i].type = 1
            CommonDialogUtils.showPopMemberMedalDialog(activity, tagVoList[i]) {
                val h5url = Skeleton.component().appNavigator().appH5Url + "/app-embed/levelDetail"
                startActivity(WebArticleActivity.actionView(context, h5url))
            }
        }
        binding.swipeRefresh.isRefreshing = false
    }
    override fun setRefreshError() {
        // Only stops the spinner; the header keeps its previous data.
        binding.swipeRefresh.isRefreshing = false
    }

}
