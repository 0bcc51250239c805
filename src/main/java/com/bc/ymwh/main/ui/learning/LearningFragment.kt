/*
 * Drives a learning screen built from a view binding: an auto-rotating advertising banner, a
 * swipe-to-refresh container, a study summary layout and a two-tab pager whose tab titles are
 * restyled on selection. doInit wires the views once. onResume and every swipe refresh call
 * initData, which asks the presenter for banners and, only for a logged-in account, for study
 * data. The presenter answers through the view callbacks at the end, which show or hide the banner
 * and summary and stop the refresh spinner. A swipe refresh also posts LearningReloadEvent on the
 * bus, so subscribing pages such as the live list reload too.
 */
package com.bc.ymwh.main.ui.learning

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bc.ymwh.app.BaseMvpFragment
import com.bc.ymwh.entity.bus.LearningReloadEvent
import com.bc.ymwh.global.ViewMethods
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.StudyInfo
import com.bc.ymwh.main.global.protocolGo
import com.bc.ymwh.main.ui.learning.adapter.LearningPagerFragmentAdapter
import com.bc.ymwh.main.ui.learning.contract.LearningContract
import com.bc.ymwh.main.ui.learning.contract.LearningPresenter
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.data.AdvertiseModel
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.FragmentLearningBinding
import com.google.android.material.tabs.TabLayout
import com.youth.banner.loader.ViewLoader
import com.youth.banner.transformer.DefaultTransformer
import ly.count.android.sdk.Countly

class LearningFragment : BaseMvpFragment<LearningContract.View, LearningPresenter>(), LearningContract.View {


    /**
     * Assigned in createContentView; every other member reads it, so none of them may run before
     * that.
     */
    private lateinit var binding: FragmentLearningBinding

    override fun createPresenter() = LearningPresenter()

    override fun createContentView(): View {
        binding = FragmentLearningBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun doInit() {
        initView()
        initBanner()
        initViewPager()
        initTabs()
        initEvent()
    }

    private fun initBanner() {
        // Each page inflates a custom item layout instead of a bare ImageView. displayImage then
        // finds the image inside it and loads the path, a URL string from setBannerData, with a
        // default placeholder.
        binding.bannerLearning.setImageLoader(object : ViewLoader() {
            override fun createImageView(context: Context?): View {
                return LayoutInflater.from(context).inflate(R.layout.ds_item_top_advertise, null)
            }

            override fun displayImage(context: Context?, path: Any?, view: View?) {
                val imageView = view!!.findViewById<ImageView>(R.id.ivTopView)
                val placeholder: Drawable? = context?.resources?.getDrawable(R.drawable.ic_default_banner)
                Skeleton.component().appNavigator()
                    .loadUrlToImageView(imageView, Skeleton.app(), path as String?, placeholder)
            }
        })
        // Autoplay itself is started in onStart and stopped in onStop.
        binding.bannerLearning.setBannerAnimation(DefaultTransformer::class.java)
        binding.bannerLearning.setDelayTime(4000)
        binding.bannerLearning.setIndicatorGravity(6)
    }

    private fun initTabs() {
        // The listener below fires only on changes, so the first tab gets its bold style here by
        // hand. This relies on setupWithViewPager in initViewPager having already created the
        // tabs.
        changeTabStyle(binding.learningTab.getTabAt(0), true)
        binding.learningTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                changeTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                changeTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun initViewPager() {
        binding.vpLearning.apply {
            setLocked(true)
            adapter = LearningPagerFragmentAdapter(childFragmentManager)
        }
        // The tabs take their titles from the adapter here; changeTabStyle later reads and
        // restyles those titles.
        binding.learningTab.setupWithViewPager(binding.vpLearning)
    }

    /**
     * Records an analytics event on every call, including the first call from initTabs and
     * unselects. The title is picked by position: 0 gives one label, and any other position or a
     * null tab gives the other. It then rewrites the tab text as a 14dip span, bold when selected
     * and normal otherwise. A tab with no text returns before any styling.
     */
    fun changeTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        val map: MutableMap<String, Any> = HashMap()
        map["title"] = when (tab?.position) {
            0 -> {
                "我的课程"
            }
            else -> {
                "我的直播"
            }
        }
        Countly.sharedInstance().events().recordEvent("我的学习_tab点击_android", map, 1);
        val titleView = tab?.text ?: return
        // Both spans run from 0 to the trimmed length, so they cover the whole new text.
        val title = titleView.toString().trim()
        //创建一个 SpannableString对象
        val sp = SpannableString(title)
        val styleSpan = StyleSpan(
            if (isSelected)
                Typeface.BOLD
            else
                Typeface.NORMAL
        )
        //设置字体大小 true表示前面的字体大小 单位dip
        sp.setSpan(AbsoluteSizeSpan(14, true), 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        //用StyleSpan设置字体粗细
        sp.setSpan(styleSpan, 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tab.text = sp
    }

    /**
     * Banners load for every user; study data loads only for a logged-in account.
     */
    private fun initData() {
        presenter.loadBanner()
        if (AccountCache.getInstance().isLogin()) {
            presenter.loadLinChart()
        }
    }

    private fun initEvent() {
        // Posted so it runs after layout, when heights have been measured. The pager gets the
        // screen width and the scroll view's height minus the tab strip. For example, 1800 px
        // minus 120 px gives 1680 px, so tabs plus pager fill exactly one scroll view height.
        binding.learningScrollView.post {
            val params = binding.vpLearning.layoutParams
            context?.let {
                params.width = AndroidUtils.getScreenWidth(it)
            }
            params.height =
                binding.learningScrollView.height - binding.learningTab.height
            binding.vpLearning.layoutParams = params
        }
        // Also posted so it reads a measured height; vertical scrolling is capped at the title
        // bar's height.
        binding.llTitleBar.post {
            binding.learningScrollView.setMaxScrollY(binding.llTitleBar.height)
        }

        binding.ivShare.setOnClickListener {
            Skeleton.component().shareFacade().share(activity, 10, null)
        }
    }

    private fun initView() {
        binding.swipeRefresh.setColorSchemeResources(R.color.main_color)
        // A pull reloads this fragment's data and posts LearningReloadEvent so that subscribed
        // child pages reload as well.
        binding.swipeRefresh.setOnRefreshListener {
            initData()
            KTMainModel.get().postBusEvent(LearningReloadEvent())
        }
    }

    /**
     * Overrides Fragment.getContext to return the hosting activity, which is null while detached.
     */
    override fun getContext(): Context? {
        return activity
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    override fun onStart() {
        // Paired with onStop so the banner rotates only while the fragment is started.
        super.onStart()
        binding.bannerLearning.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        binding.bannerLearning.stopAutoPlay()
    }

    /**
     * Each ad's imgUrl is expanded to a full URL, stored back in entryValue and added to the image
     * list in the same order. That keeps the click index aligned with advertiseModel. A null or
     * empty list hides the banner.
     */
    override fun setBannerData(advertiseModel: List<AdvertiseModel>?) {
        binding.bannerLearning.visibility =
            if (advertiseModel?.isNotEmpty() == true) View.VISIBLE else View.GONE
        val bannerImages = ArrayList<String>()
        advertiseModel?.forEach {
            val url = Skeleton.component().appNavigator().getCompleteImageUrl(it.imgUrl)
            it.entryValue = url
            bannerImages.add(url)
        }
        binding.bannerLearning.setImages(bannerImages).start()
        // Opens the clicked ad's appUrl through protocolGo when it is present, then logs the ad's
        // id and title.
        binding.bannerLearning.setOnBannerListener {
            advertiseModel?.let { list ->
                list[it]?.appUrl?.let { url ->
                    url.protocolGo(requireContext())
                }
            }
            val map: MutableMap<String, Any> = HashMap()
            map["unionId"] = advertiseModel?.get(it)!!.id
            map["title"] = advertiseModel[it].title
            Countly.sharedInstance().events().recordEvent("我的学习-banner_android", map, 1)
        }
        ViewMethods.setRatioByWidth(binding.bannerLearning, 355, 120)
    }

    override fun setBannerError() {
        binding.bannerLearning.visibility = View.GONE
    }

    override fun setLinChart(studyInfo: StudyInfo?) {
        // Both the result and the error path stop the refresh spinner; a null StudyInfo hides the
        // summary layout.
        binding.swipeRefresh.isRefreshing = false
        binding.learningLayout.visibility = if (studyInfo == null) View.GONE else View.VISIBLE
        binding.learningLayout.setData(studyInfo)
    }

    override fun setLinChartError() {
        binding.swipeRefresh.isRefreshing = false
        binding.learningLayout.visibility = View.GONE
    }

    override fun setRefresh(refreshing: Boolean) {
        binding.swipeRefresh.isRefreshing = refreshing
    }
}
