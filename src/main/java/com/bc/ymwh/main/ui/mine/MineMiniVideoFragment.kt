/*
 * Shows a four-tab pager of the user's short videos. Each TabLayout tab gets a custom view with a
 * title and a count badge, and the counts come from the cached account. The bus registration in
 * doInit lets login and home-data refresh events re-run refreshTabCounts. Selecting a tab restyles
 * its title and records a Countly event. setupWithViewPager must create the tabs and the inflater
 * must be set before initTabs runs.
 */
package com.bc.ymwh.main.ui.mine

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bc.ymwh.app.BaseMvpFragment
import com.bc.ymwh.entity.bus.LoginEvent
import com.bc.ymwh.entity.bus.RefreshMineHomeData
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.ui.mine.adapter.MineVideoPagerFragmentAdapter
import com.bc.ymwh.main.ui.mine.contract.MineMiniVideoContract
import com.bc.ymwh.main.ui.mine.contract.MineMiniVideoPresenter
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsFragmentMineMiniVideoBinding
import com.google.android.material.tabs.TabLayout
import com.squareup.otto.Subscribe
import ly.count.android.sdk.Countly
import java.util.HashMap

/**
 * 我的短视频
 */
class MineMiniVideoFragment : BaseMvpFragment<MineMiniVideoContract.View, MineMiniVideoPresenter>(),
    MineMiniVideoContract.View {

    private lateinit var binding: DsFragmentMineMiniVideoBinding
    private var pagerAdapter: MineVideoPagerFragmentAdapter? = null
    private var inflater: LayoutInflater? = null

    /**
     * Records one Countly event whose only segment, "title", carries the tab or button label.
     */
    private fun trackEvent(tabName: String) {
        val segmentation = HashMap<String, Any>()
        segmentation["title"] = tabName
        Countly.sharedInstance().events().recordEvent("我的页面_功能按钮_android", segmentation, 1)
    }

    /**
     * Index order matters: refreshTabCounts maps positions 0 to 3 to works, likes, collections and
     * not-on-rack counts. initTabs calls getTabAt(i)!! for each title, so the adapter must supply
     * at least four pages.
     */
    private val tabTitles = listOf("作品", "喜欢", "收藏", "未上架")

    override fun createPresenter(): MineMiniVideoPresenter {
        return MineMiniVideoPresenter()
    }

    override fun createContentView(): View {
        binding = DsFragmentMineMiniVideoBinding.inflate(layoutInflater)
        return binding.root
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        refreshTabCounts()
    }

    @Subscribe
    fun onRefreshMineHomeData(event: RefreshMineHomeData) {
        refreshTabCounts()
    }

    /**
     * Order is needed: the inflater must exist before createTabView runs, and initViewPager must
     * create the tabs before initTabs fills them.
     */
    override fun doInit() {
        KTMainModel.get().bus.register(this)
        inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        initViewPager()
        initTabs()
        initEvent()
    }

    private fun initEvent() {
        binding.llTopicSquare.setOnClickListener {
            Toaster.show(requireContext(), "暂未开放，敬请期待")
        }
        binding.llProfitCenter.setOnClickListener {
            startActivity(ProfitCenterActivity.actionView(activity))
            trackEvent("收益中心")
        }
    }

    /**
     * Pairs with the register call in doInit, so the bus stops delivering events to a destroyed
     * fragment.
     */
    override fun onDestroy() {
        KTMainModel.get().bus.unregister(this)
        super.onDestroy()
    }

    private fun initViewPager() {
        binding.vpMiniVideo.setLocked(false)
        // With a limit of 3 and four pages, every page stays alive while the user swipes.
        binding.vpMiniVideo.offscreenPageLimit = 3
        pagerAdapter = MineVideoPagerFragmentAdapter(childFragmentManager)
        binding.vpMiniVideo.adapter = pagerAdapter
        // This builds the tabs from the adapter's pages, and initTabs then replaces their text and
        // views.
        binding.miniVideoTab.setupWithViewPager(binding.vpMiniVideo)

    }

    private fun getAccount(): Account? {
        return AccountCache.getInstance().account
    }

    /**
     * Skips tabs that are missing or that lack a tv_item_count view, then writes one badge per
     * tab.
     */
    private fun refreshTabCounts() {
        val count = pagerAdapter!!.count
        for (position in 0 until count) {
            val tab = binding.miniVideoTab.getTabAt(position) ?: continue
            val customView = tab.customView!!
            val itemCount = customView.findViewById<TextView?>(R.id.tv_item_count) ?: continue
            // With no cached account, or a count of 0 or less, the badge is empty. For example, a
            // likeWorksNumber of 12 at position 1 shows "12".
            val text = getAccount()?.let { account ->
                return@let (when (position) {
                    0 -> account.worksNumber
                    1 -> account.likeWorksNumber
                    2 -> account.collectWorksNumber
                    else -> account.noRackingWorksNumber
                }).let { count ->
                    if (count > 0) count.toString() else ""
                }
            } ?: ""
            itemCount.text = text
        }
    }

    private fun initTabs() {
        var position = 0
        for (title in tabTitles) {
            binding.miniVideoTab.getTabAt(position)!!.text = title
            binding.miniVideoTab.getTabAt(position)!!.customView = createTabView(title)
            position++
        }
        // The listener is not attached yet, so this only records the "作品" event. The first tab's
        // title keeps its layout colour until a selection change.
        changeTabStyle(binding.miniVideoTab.getTabAt(0), true)
        binding.miniVideoTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            // TabLayout calls this before onTabSelected, and only the selected tab is recorded, so
            // a switch from tab 0 to tab 1 records "喜欢".
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                changeTabStyle(tab, false)
                val tabCustomView = tab!!.customView
                val tvTabTitle = tabCustomView!!.findViewById<View>(R.id.tv_item_name) as TextView
                tvTabTitle.setTextColor(resources.getColor(R.color.normal_text))
                tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                changeTabStyle(tab, true)
                val tabCustomView = tab!!.customView
                val tvTabTitle = tabCustomView!!.findViewById<View>(R.id.tv_item_name) as TextView
                tvTabTitle.setTextColor(resources.getColor(R.color.title))
                tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        })
        refreshTabCounts()

    }

    private fun createTabView(tabTitle: String): View {
        // The view is inflated without a parent, and the tab attaches it when it is set as the
        // customView.
        val customView = inflater!!.inflate(R.layout.layout_mini_tab_item, null)
        val tvTabTitle = customView.findViewById<View>(R.id.tv_item_name) as TextView
        tvTabTitle.text = tabTitle
        return customView
    }

    /**
     * Only tracks selected tabs, and does not change the style. Position 0 maps to "作品", 1 to "喜欢"
     * and 3 to "未上架", while any other position, including a null tab, maps to "收藏".
     */
    fun changeTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        if (!isSelected) return
        when (tab?.position) {
            0 -> trackEvent("作品")
            1 -> trackEvent("喜欢")
            3 -> trackEvent("未上架")
            else -> trackEvent("收藏")
        }
    }
}
