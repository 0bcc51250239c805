/*
 * Runs the course home screen: a top bar with the cached user's name and avatar, an advertising
 * banner, and tabs tied to a pager of course lists. doInit registers on the event bus, sets up the
 * banner, asks the presenter for banner data (returned through setBannerData or setBannerError),
 * then builds the pager, its pages and the tab listener; onDestroy unregisters. Tab selection, bus
 * events and first setup all go through changeTabStyle, which restyles tab text and records an
 * analytics event. The account is reread on each resume, and the top bar opens login only while it
 * is null.
 */
package com.bc.ymwh.main.ui.course

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.bc.ymwh.app.BaseMvpFragment
import com.bc.ymwh.entity.bus.HomeCourseEvent
import com.bc.ymwh.global.ViewMethods
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.global.protocolGo
import com.bc.ymwh.main.ui.course.adapter.CoursePagerFragmentAdapter
import com.bc.ymwh.main.ui.course.contract.CourseContract
import com.bc.ymwh.main.ui.course.contract.CoursePresenter
import com.bc.ymwh.view.StudentStatusCardView
import com.dalberex.ssds.common.manager.SettingsManager
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.data.AdvertiseModel
import com.dalberex.ssds.skeleton.event.MainYMWHTab
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.FragmentCourseYmwhBinding
import com.google.android.material.tabs.TabLayout
import com.squareup.otto.Subscribe
import com.youth.banner.loader.ViewLoader
import com.youth.banner.transformer.DefaultTransformer

import ly.count.android.sdk.Countly

class CourseFragment : BaseMvpFragment<CourseContract.View, CoursePresenter>(), CourseContract.View, View.OnClickListener {

    private lateinit var binding: FragmentCourseYmwhBinding
    private var pagerAdapter: CoursePagerFragmentAdapter? = null
    private var account: Account? = null
    /**
     * Read once when the fragment is built; it decides whether the live-course tab exists, so the
     * titles and pages in initPages must keep the same length and order.
     */
    private val auditVersion = SettingsManager.isAuditVer()

    private fun startLogin() {
        val intent = Skeleton.component().dsNavigator().goToLogin()
        startActivity(intent)
    }

    private fun initBanner() {
        // Each slide is an inflated layout whose ivTopView loads the path string given to
        // setImages, with a default banner drawable meanwhile.
        binding.bannerCourse.setImageLoader(
            object : ViewLoader() {
                override fun createImageView(context: Context?): View {
                    return LayoutInflater.from(context).inflate(R.layout.ds_item_top_advertise, null)
                }

                override fun displayImage(
                    context: Context?,
                    path: Any?,
                    view: View?
                ) {
                    val ivTopView = view!!.findViewById<ImageView>(R.id.ivTopView)
                    Skeleton.component().appNavigator().loadUrlToImageView(
                        ivTopView,
                        Skeleton.app(),
                        path as String?,
                        context?.resources?.getDrawable(R.drawable.ic_default_banner)
                    )
                }
            }
        )
        binding.bannerCourse.setBannerAnimation(DefaultTransformer::class.java)
        // Slides advance every 4000 ms while auto-play runs, which onStart and onStop switch on
        // and off.
        binding.bannerCourse.setDelayTime(4000)
        binding.bannerCourse.setIndicatorGravity(6)
    }

    private fun initTab() {
        // The first tab is styled as selected by hand, because the listener added below only fires
        // on later changes; this call also records a tab analytics event.
        changeTabStyle(binding.courseTab.getTabAt(0), true)
        binding.courseTab.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    changeTabStyle(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    changeTabStyle(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) { }
            }
        )
    }

    private fun initViewPager() {
        pagerAdapter = CoursePagerFragmentAdapter(childFragmentManager)
        binding.vpCourse.adapter = pagerAdapter
        // Tabs are built from the pager adapter's titles, so doInit calls initPages before
        // anything reads tabs.
        binding.courseTab.setupWithViewPager(binding.vpCourse)
    }

    private fun initPages() {
        val pageList = ArrayList<Fragment>()
        val titles = if (auditVersion) {
            //审核版本 tab[录播课，新上以及之后]
            listOf("录播课程", "上新")
        } else {
            //非审核版本 tab[录播课，直播课，新上以及之后]
            listOf("录播课程", "直播课程", "上新")
        }
        pageList.add(RecordedCourseFragment.newInstance())
        if (!auditVersion) {
            pageList.add(LiveCourseFragment.newInstance())
        }
        pageList.add(NewestFragment.newInstance())
        // The limit equals the page count (2 in the audit version, 3 otherwise), so no page is
        // dropped once created.
        binding.vpCourse.setOffscreenPageLimit(pageList.size)
        pagerAdapter?.setData(pageList, titles)
        initTab()
    }

    fun changeTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        // The title sent depends only on the tab position, not the tab text: 0 maps to a fixed
        // title, 1 depends on auditVersion, and position 2, any other value or a null tab all record 上新.
        val map = HashMap<String?, Any?>()
        map["title"] = when (tab?.position) {
            0 -> "录播课程"
            1 -> if (auditVersion) "上新" else "直播课程"
            else -> "上新"
        }
        // Runs for both select and unselect, so a single switch between tabs records two events.
        Countly.sharedInstance().events()
            .recordEvent("课程主页-tab点击_android", map as Map<String, Any?>, 1)

        // A tab with no text is left unstyled, though its event was already recorded.
        tab?.let { tableName ->
            if (tableName.text == null) return@let
            val tabText = tableName.text.toString()
            val trimmedText = tabText.trim()
            val spannableString = SpannableString(trimmedText)
            val boldStyleSpan = StyleSpan(if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            // 14 in dip units, since the second argument is true.
            val sizeSpan = AbsoluteSizeSpan(14, true)
            spannableString.setSpan(
                sizeSpan,
                0,
                trimmedText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                boldStyleSpan,  // span to add
                0,  // start
                trimmedText.length,  // end
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            ) // text span指定范围(从第0个字符到第N个)
            // The trimmed text replaces the tab text, so leading and trailing spaces are gone
            // after the first restyle.
            tab?.text = spannableString
        }
    }

    override fun createPresenter() = CoursePresenter()

    override fun getContext(): Context? = activity

    override fun createContentView(): View {
        binding = FragmentCourseYmwhBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun doInit() {
        // Registration is paired with unregister in onDestroy so the bus stops calling the
        // @Subscribe methods.
        KTMainModel.get().bus.register(this)
        initBanner()
        presenter.loadBanner()
        initViewPager()
        initPages()
        initEvent()
    }

    private fun initEvent() {
        binding.studentStatusCard.setOnStudentStatusCardListener(object :
            StudentStatusCardView.OnStudentStatusCardListener {
            override fun onBuyClick() {
            }

        })
        binding.topBar.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Only acts when no account was cached at the last onResume; a signed-in user's click
            // does nothing.
            R.id.top_bar -> if (account == null) {
                startLogin()
            }
        }
    }

    @Subscribe
    fun onCourseEvent(courseEvent: HomeCourseEvent) {
        // Jumps the pager to the first page and restyles that tab as selected.
        binding.vpCourse.currentItem = 0
        changeTabStyle(binding.courseTab.getTabAt(0), true)
    }

    @Subscribe
    fun onCourseMWHTabEvent(tab: MainYMWHTab) {
        // tabType is used directly as the page index, so it must be below the page count: 0 or 1
        // in the audit version, 0 to 2 otherwise.
        binding.vpCourse.currentItem = tab.tabType
        changeTabStyle(binding.courseTab.getTabAt(tab.tabType), true)
    }

    override fun onDestroy() {
        KTMainModel.get().bus.unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reread on every resume so a login or logout elsewhere shows here when the user returns.
        account = AccountCache.getInstance().account
        val userName = if (account != null && !TextUtils.isEmpty(
                account!!.nickName
            )
        ) account!!.nickName else "登录"
        binding.tvCourseTitle.text = userName
        val defaultHead = ResourcesCompat.getDrawable(
            resources, R.drawable.ic_default_avatar, null
        )
        Skeleton.component().appNavigator()
            .loadUrlToImageView(binding.ivAvatar, context, account?.avatar ?: "", defaultHead)
    }


    override fun onStart() {
        super.onStart()
        if (binding.bannerCourse != null) {
            binding.bannerCourse.startAutoPlay()
        }
    }

    override fun onStop() {
        super.onStop()
        if (binding.bannerCourse != null) {
            binding.bannerCourse.stopAutoPlay()
        }
    }

    override fun setBannerData(advertiseModel: List<AdvertiseModel>?) {
        // A null or empty list hides the banner, yet the code below still runs and starts it with
        // an empty path list.
        binding.bannerCourse.visibility = if (advertiseModel == null || advertiseModel.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val pathList: MutableList<String?> = ArrayList()
        if (advertiseModel != null) {
            for (entry in advertiseModel) {
                val urlPath = Skeleton.component().appNavigator().getCompleteImageUrl(entry.imgUrl)
                // Each model's entryValue is overwritten with its full image URL.
                entry.entryValue = urlPath
                pathList.add(urlPath)
            }
            // One path is added per model in order, so the clicked position indexes advertiseModel
            // directly.
            binding.bannerCourse.setOnBannerListener { position: Int ->
                val uri = advertiseModel[position].appUrl
                protocolGo(uri, activity!!)
                val map = HashMap<String?, Any?>()
                map["unionId"] = advertiseModel[position].id
                map["title"] = advertiseModel[position].title
                Countly.sharedInstance().events().recordEvent("课程主页-banner_android", map as Map<String, Any?>, 1)
            }
        }
        binding.bannerCourse.setImages(pathList).start()
        // Height follows width in a 355:120 ratio.
        ViewMethods.setRatioByWidth(binding.bannerCourse, 355, 120)
    }

    override fun setBannerError() {
        // On a failed load the banner stays hidden; no retry is made here.
        binding.bannerCourse.visibility = View.GONE
    }
}
