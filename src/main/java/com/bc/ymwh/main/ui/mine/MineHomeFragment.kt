/*
 * Builds the user's "mine" page: a profile header, a calendar fortune card, two grids of tool
 * shortcuts driven by remote config, and a set of links for support, agreements and invites.
 * createContentView inflates the binding, and doInit then registers on the event bus, builds both
 * grid adapters, asks the presenter for the toolbar config and the fortune card's data and wires
 * the listeners. The presenter answers through the MineHomeContract.View callbacks: setToolData
 * fills the grids and the other setters forward to the calendar view. Bus events refresh the
 * header or reload the config and the card, and onDestroy removes the bus registration that
 * doInit created.
 */
package com.bc.ymwh.main.ui.mine

import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bc.ymwh.app.BaseMvpFragment
import com.bc.ymwh.entity.bus.LoginEvent
import com.bc.ymwh.entity.bus.OnRefreshAccountSuccessEvent
import com.bc.ymwh.entity.bus.RefreshMineHomeData
import com.bc.ymwh.entity.bus.RefreshWuXingEvent
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.global.protocolGo
import com.bc.ymwh.main.manager.TCIMManager
import com.bc.ymwh.main.ui.mine.adapter.UserMineAdapter
import com.bc.ymwh.main.ui.mine.contract.MineHomeContract
import com.bc.ymwh.main.ui.mine.contract.MineHomePresenter
import com.bc.ymwh.main.view.CalendarFortuneLayout
import com.dalberex.ssds.common.data.UserMineData
import com.dalberex.ssds.common.manager.SettingsManager
import com.dalberex.ssds.common.recyclerview.decoration.SpacingDecoration
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.util.ClickHelper
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.data.SsdsConfig
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.Birthday
import com.dalberex.ssds.ui.ds.data.model.Detail
import com.dalberex.ssds.ui.ds.databinding.DsFragmentMineHomeBinding
import com.dalberex.ssds.ui.ds.ui.home.BirthdayActivity
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity
import com.dalberex.ssds.ui.ds.ui.mine.WebViewActivity
import com.dalberex.ssds.ui.ds.ui.partner.generate.GeneratePosterActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.otto.Subscribe
import ly.count.android.sdk.Countly

class MineHomeFragment : BaseMvpFragment<MineHomeContract.View, MineHomePresenter>(),
    MineHomeContract.View, View.OnClickListener,
    CalendarFortuneLayout.OnFortuneElementsListener,
    UserMineAdapter.OnUserMineItemClickListener {

    /**
     * Assigned in createContentView; every other member reads it, so touching it before inflation
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DsFragmentMineHomeBinding

    /**
     * Created in initView and bound to mineRecyclerView; it holds the upper toolbar entries.
     */
    private var topAdapter: UserMineAdapter? = null

    /**
     * Created in initView and bound to mineRecyclerUn; it holds the lower toolbar entries.
     */
    private var bottomAdapter: UserMineAdapter? = null

    //联系客服
    private fun contactCustomerService() {
        // 先判断是否登陆了，没登录的，先到登陆页面
        if (AccountCache.getInstance().isLogin) {
            // If the IM session is already logged in, the support chat opens at once; otherwise
            // loginIM runs first, opening the chat on success and showing a toast on failure.
            if (TCIMManager.get().isLogin) {
                TCIMManager.get().gotoMarketCS(null)
            } else {
                TCIMManager.get().loginIM(
                    { TCIMManager.get().gotoMarketCS(null) },
                    { Toaster.show(activity, "客服正忙，请稍候再试") })
            }
        } else {
            // A user without an app account is sent to login before any IM work is attempted.
            startActivity(Skeleton.component().dsNavigator().goToLogin())
        }
    }

    // 记录 事件 埋点
    private fun recordMineEvent(title: String) {
        // Every button and grid entry reports through this one Countly event, with the label as
        // the "title" segment and a count of 1.
        val hashMap = HashMap<String, Any>()
        hashMap["title"] = title
        Countly.sharedInstance().events()
            .recordEvent("我的页面_功能按钮_android", hashMap, 1)
    }

    private fun goToLogin() {
        startActivity(Skeleton.component().dsNavigator().goToLogin())
    }

    // 去到分享界面的处理
    private fun openPosterActivity(type: Int) {
        startActivity(GeneratePosterActivity.actionView(activity, type, null))
    }

    /**
     * 解析用户中心bar数据
     */
    private fun parseToolBarConfig(value: String?) {
        if (TextUtils.isEmpty(value)) {
            return
        }
        // The anonymous TypeToken subclass keeps the generic List element type, which Gson needs
        // to build UserMineData objects; a plain List class would lose it to erasure.
        val typeToken = object : TypeToken<List<UserMineData?>?>() {}.getType()
        // Malformed JSON makes Gson throw here, and the exception propagates to the try/catch in
        // setToolData.
        var userMineData: MutableList<UserMineData> = Gson().fromJson(value, typeToken)
        if (userMineData.isEmpty()) {
            return
        }
        // Entries with status 0 are removed in place through the iterator, since removing from the
        // list inside a for-each loop would throw ConcurrentModificationException.
        val iterator = userMineData.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.status == 0) {
                iterator.remove()
            }
        }
        // The column count is capped at 5: 3 entries give 3 columns, and 8 entries give 5 columns
        // laid out as rows of 5 and 3.
        if (userMineData.isEmpty()) {
            topAdapter!!.setData(userMineData, 1)
            return
        }
        val column = if (userMineData.size > 5) 5 else userMineData.size
        binding.mineRecyclerView.layoutManager = GridLayoutManager(Skeleton.app(), column)
        // The decoration is added only on the first load so repeated reloads don't stack spacing,
        // which means later loads keep the column count of that first decoration.
        if (binding.mineRecyclerView.itemDecorationCount == 0) {
            binding.mineRecyclerView.addItemDecoration(
                SpacingDecoration(
                    column, AndroidUtils.dp2px(
                        context, 10f
                    ).toInt(), false
                )
            )
        }
        //审核包隐藏
        if (SettingsManager.isAuditVer()) {
            val filterList = ArrayList<UserMineData>()
            for (userMine in userMineData) {
                val name = userMine.name
                if (name.contains("灾祸日")) {
                    continue
                }
                filterList.add(userMine)
            }
            userMineData = filterList
        }
        // The second argument tags the list as the upper grid, and the lower grid passes 2.
        topAdapter!!.setData(userMineData, 1)
    }

    /**
     * 解析用户中心 bar 数据
     */
    private fun parseToolUnBarConfig(value: String?) {
        if (TextUtils.isEmpty(value)) {
            return
        }
        val typeToken = object : TypeToken<List<UserMineData?>?>() {}.getType()
        var userMineData: MutableList<UserMineData> = Gson().fromJson(value, typeToken)
        if (userMineData.isEmpty()) {
            return
        }
        val iterator = userMineData.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.status == 0) {
                iterator.remove()
            }
        }
        // Mirrors parseToolBarConfig for the lower grid, with the same status filter, the same
        // 5-column cap and the same one-time decoration.
        if (userMineData.isEmpty()) {
            bottomAdapter?.setData(userMineData, 2)
            return
        }
        val column = if (userMineData.size > 5) 5 else userMineData.size
        binding.mineRecyclerUn.layoutManager = GridLayoutManager(Skeleton.app(), column)
        if (binding.mineRecyclerUn.itemDecorationCount == 0) {
            binding.mineRecyclerUn.addItemDecoration(
                SpacingDecoration(
                    column, AndroidUtils.dp2px(
                        context, 10f
                    ).toInt(), false
                )
            )
        }
        //审核包隐藏
        if (SettingsManager.isAuditVer()) {
            val filterList = ArrayList<UserMineData>()
            for (userMine in userMineData) {
                var name = userMine.name
                // The lower grid's audit filter drops entries matching either of two name
                // substrings.
                if (name.contains("商城") || name.contains("测算")) {
                    continue
                }
                filterList.add(userMine)
            }
            userMineData = filterList
        }
        bottomAdapter?.setData(userMineData, 2)
    }

    private fun getAccount(): Account? {
        return AccountCache.getInstance().account
    }

    private fun initData() {
        // A single request carries both config keys, comma-separated; the result comes back
        // through setToolData, which reads the matching toolbar_android_up and
        // toolbar_android_under fields.
        presenter.loadToolData("toolbar_android_up,toolbar_android_under")
        // the fortune card: the account's extra, the day's almanac, today's fortune and the chart
        presenter.getAccountInfoExtra()
        presenter.getAlmanac()
        presenter.loadBzFiveRows()
        presenter.loadDetailMine()
    }

    /**
     * Must run after initView: the adapter listeners use safe calls, so registering them before
     * the adapters exist would silently do nothing.
     */
    private fun initEvent() {
        binding.tvPrivacyPolicy.setOnClickListener(this)
        binding.tvUserAgreement.setOnClickListener(this)
        binding.calendarFortune.setOnFortuneElementsListener(this)
        topAdapter?.setOnUserMineItemClickListener(this)
        bottomAdapter?.setOnUserMineItemClickListener(this)
        binding.onlineConsultation.setOnClickListener(this)
        binding.contactNumber.setOnClickListener(this)
        binding.iconAbout.setOnClickListener(this)
        binding.tvInviteFriends.setOnClickListener(this)
        binding.tvInviteFriendsJoin.setOnClickListener(this)
    }

    private fun initView() {
        // context!! requires the fragment to be attached at this point.
        topAdapter = UserMineAdapter(context!!)
        // With nested scrolling off, the grid does not take scroll gestures for itself, and fixed
        // size tells the RecyclerView that adapter changes never resize it.
        binding.mineRecyclerView.setNestedScrollingEnabled(false)
        binding.mineRecyclerView.setFocusableInTouchMode(false)
        binding.mineRecyclerView.setHasFixedSize(true)
        binding.mineRecyclerView.setAdapter(topAdapter)
        bottomAdapter = UserMineAdapter(context!!)
        binding.mineRecyclerUn.setNestedScrollingEnabled(false)
        binding.mineRecyclerUn.setFocusableInTouchMode(false)
        binding.mineRecyclerUn.setHasFixedSize(true)
        binding.mineRecyclerUn.setAdapter(bottomAdapter)
        // setFlags replaces every paint flag, so anti-aliasing has to be switched back on right
        // after the underline is set.
        binding.tvPrivacyPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG) //下划线
        binding.tvPrivacyPolicy.getPaint().setAntiAlias(true) // 抗锯齿
        binding.tvUserAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG) //下划线
        binding.tvUserAgreement.getPaint().setAntiAlias(true) // 抗锯齿
    }

    override fun createContentView(): View {
        binding = DsFragmentMineHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun doInit() {
        //注册事件订阅
        KTMainModel.get().bus.register(this)
        initView()
        initData()
        initEvent()
    }

    //填写信息
    override fun fillInfoClick() {
        recordMineEvent("填写个人资料")
        // A null account opens LoginActivity directly, and a present account goes to the birthday
        // entry screen.
        if (getAccount() == null) {
            startActivity(Intent(context, LoginActivity::class.java))
        } else {
            startActivity(Intent(context, BirthdayActivity::class.java))
        }
    }

    override fun itemClick(view: View?, userMineData: UserMineData) {
        // The body runs only when ClickHelper.noRepidClick allows the click, using a 1500 ms
        // window and the do_not_touch message.
        if (ClickHelper.noRepidClick(
                view, 1500, resources.getString(
                    R.string.do_not_touch
                )
            )
        ) {
            val name = userMineData.name
            recordMineEvent(name)
            val jumpUrl = userMineData.jumpUrl
            // An entry without a jumpUrl is still recorded as a click but navigates nowhere.
            if (jumpUrl != null) {
                protocolGo(jumpUrl, context!!)
            }
        }
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view; otherwise dispatch is by view id, and ids that match no
        // branch do nothing.
        if (v!!.id == R.id.online_consultation) {
            recordMineEvent("在线咨询")
            //在线咨询，跳转客服
            contactCustomerService()
        } else if (v.id == R.id.contact_number) {
            recordMineEvent("联系电话")
            //联系客服 联系电话；
            startActivity(Skeleton.component().dsNavigator().gotoContactService())
        } else if (v.id == R.id.icon_about) {
            recordMineEvent("关于我们")
            // The version name is appended as a query parameter, giving the H5 base URL +
            // "/agreement/about.html?v=" + the version name.
            val h5Url = Skeleton.component().appNavigator().getAppH5Url()
                .toString() + "/agreement/about.html?v=" + AndroidUtils.getVerName(
                activity
            )
            var intent = WebViewActivity.actionView(
                activity,
                resources.getString(R.string.about_us),
                h5Url
            )
            startActivity(intent)
        } else if (v.id == R.id.tvPrivacyPolicy) {
            recordMineEvent("隐私协议")
            val privateUrl =
                Skeleton.component().appNavigator().getAppH5Url()
                    .toString() + "/agreement/secret.html"
            val intent = WebViewActivity.actionView(
                activity,
                resources.getString(R.string.secret_protocol),
                privateUrl
            )
            startActivity(intent)
        } else if (v.id == R.id.tvUserAgreement) {
            recordMineEvent("用户协议")
            val userPolicyUrl =
                Skeleton.component().appNavigator().getAppH5Url()
                    .toString() + "/agreement/user_agreement.html"
            val intent = WebViewActivity.actionView(
                activity,
                String.format(
                    resources.getString(R.string.baiyi_protocol),
                    Skeleton.component().appNavigator().getAppName()
                ),
                userPolicyUrl
            )
            startActivity(intent)
        } else if (v.id == R.id.tv_invite_friends) {
            recordMineEvent("邀请好友一起学")
            // Both invite buttons require login and differ only in the poster type passed, 63 here
            // and 64 below.
            if (AccountCache.getInstance().isLogin) {
                openPosterActivity(63)
            } else {
                goToLogin()
            }
        } else if (v.id == R.id.tv_invite_friends_join) {
            recordMineEvent("邀请好友加入")
            if (AccountCache.getInstance().isLogin) {
                openPosterActivity(64)
            } else {
                goToLogin()
            }
        }
    }

    override fun onDestroy() {
        //Subscribe对象取消注册方法
        KTMainModel.get().bus.unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        // as on the home card: signed out, the card shows no one's chart
        if (!event.login) binding.calendarFortune.setAccountInfoExtra(null)
        initData()
    }

    @Subscribe
    fun onRefreshMine(event: RefreshWuXingEvent) {
        initData()
    }

    //  刷新  用户信息 UI
    @Subscribe
    fun onRefreshAccountSuccess(event: OnRefreshAccountSuccessEvent) {
        // Re-reads account data into the header once an account refresh succeeds.
        binding.mineUserInfo.setData()
    }

    // 重新加载工具栏数据
    @Subscribe
    fun onRefreshMineHomeData(event: RefreshMineHomeData) {
        // Repeats the toolbar request, so the grids are rebuilt through setToolData.
        initData()
    }

    override fun onResume() {
        super.onResume()
        // The header is refreshed every time the page becomes visible, not only on the refresh
        // event.
        binding.mineUserInfo.setData()
    }

    override fun setAccountInfoExtra(account: Account?) {
        // The presenter's results are passed unchanged to CalendarFortuneLayout, which renders
        // them.
        binding.calendarFortune.setAccountInfoExtra(account)
    }

    override fun setAlmanac(any: Any?) {
        binding.calendarFortune.setAlmanac(any)
    }

    override fun setBzFiveRows(birthday: Birthday?) {
        binding.calendarFortune.setBzFiveRows(birthday)
    }

    override fun setDetailMine(detail: Detail?) {
        binding.calendarFortune.setDetailMine(detail)
    }

    override fun setToolData(toolBarConfig: SsdsConfig?) {
        // A null config returns early and leaves both grids as they were.
        if (toolBarConfig == null) {
            return
        }
        try {
            //bar 模块
            if (toolBarConfig.toolbar_android_up != null && toolBarConfig.toolbar_android_up.size > 0) {
                // Only the value of the first config item is parsed. Visibility is set after
                // parsing, so a parse exception skips the visibility change and leaves the grid in
                // its previous state.
                parseToolBarConfig(toolBarConfig.toolbar_android_up.get(0).value)
                binding.mineRecyclerView.visibility = View.VISIBLE
            } else {
                binding.mineRecyclerView.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            //  底部 模块
            if (toolBarConfig.toolbar_android_under != null && toolBarConfig.toolbar_android_under.size > 0) {
                parseToolUnBarConfig(toolBarConfig.toolbar_android_under.get(0).value)
                binding.mineRecyclerUn.visibility = View.VISIBLE
            } else {
                binding.mineRecyclerUn.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A failed load changes nothing, so the grids keep their last content.
     */
    override fun setToolError() {
    }

    //今日运势报告
    override fun todayReport() {
        recordMineEvent("今日运势报告")
        // The report page is the H5 base URL + "/app-embed/today_report", opened in
        // WebArticleActivity under the fortune_report title.
        val h5Url =
            Skeleton.component().appNavigator().getAppH5Url().toString() + "/app-embed/today_report"
        val title = getString(R.string.fortune_report)
        val intent = WebArticleActivity.actionView(activity, h5Url, title, 1)
        startActivity(intent)
    }

    override fun createPresenter(): MineHomePresenter {
        // Returns a fresh presenter each time it is called.
        return MineHomePresenter()
    }
}
