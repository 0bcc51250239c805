/*
 * Builds the online home tab: a banner, a calendar fortune view and a column of content sections
 * that are each shown only when the loaded HomePageVo carries data for them. doInit hides every
 * section, shows a shimmer placeholder and asks the presenter to load data. The presenter answers
 * through setData, which hands the payload to one setter per section, and through hidePreView,
 * which swaps the placeholder for the content. Pull-to-refresh and the RefreshWuXingEvent bus
 * event reload the whole page, while login and SetTodayFortuneControl events only adjust the
 * calendar fortune view. onResume and onPause start and stop the banner and special-course auto
 * scrolling as a pair.
 */
package com.bc.ymwh.main.ui.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bc.ymwh.app.BaseMvpFragment
import com.bc.ymwh.entity.bus.HomeSpecialCourseLoopEvent
import com.bc.ymwh.entity.bus.LoginEvent
import com.bc.ymwh.entity.bus.RefreshUnreadMessage
import com.bc.ymwh.entity.bus.RefreshWuXingEvent
import com.bc.ymwh.entity.bus.SetTodayFortuneControl
import com.bc.ymwh.global.ViewMethods
import com.bc.ymwh.main.dagger.components.DaggerFragmentComponent
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.HomePageVo
import com.bc.ymwh.main.global.protocolGo
import com.bc.ymwh.main.ui.home.contract.HomeOnlineContract
import com.bc.ymwh.main.ui.home.contract.HomeOnlinePresenter
import com.bc.ymwh.main.ui.home.fm.FMListActivity
import com.bc.ymwh.main.view.CalendarFortuneLayout
import com.dalberex.ssds.common.manager.SettingsManager
import com.dalberex.ssds.common.widget.VerticalSwipeRefreshLayout
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.data.AdvertiseModel
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.FragmentHomeOnlineBinding
import com.dalberex.ssds.ui.ds.ui.home.BirthdayActivity
import com.dalberex.ssds.ui.ds.ui.message.WebArticleActivity
import com.dalberex.ssds.ui.ds.ui.mine.LoginActivity
import com.squareup.otto.Subscribe
import com.youth.banner.transformer.DefaultTransformer
import com.youth.banner.loader.ViewLoader
import ly.count.android.sdk.Countly

class HomeOnlineFragment : BaseMvpFragment<HomeOnlineContract.View, HomeOnlinePresenter>(),
    HomeOnlineContract.View, CalendarFortuneLayout.OnFortuneElementsListener {

    /**
     * Assigned in createContentView, and every other member reads it, so none of them may run
     * before the view has been created.
     */
    lateinit var binding: FragmentHomeOnlineBinding
    /**
     * Paired with onPause: the true flag tells the special-course views to resume looping, and the
     * banner autoplay restarts with it.
     */
    override fun onResume() {
        super.onResume()
        KTMainModel.get().postBusEvent(HomeSpecialCourseLoopEvent(true))//自动滚动
        binding.bannerHome.startAutoPlay()
    }

    /**
     * Read once when the fragment is constructed; setLivePre and setVideoPrefecture use this
     * cached value, while onSetTodayFortuneControl asks SettingsManager again on each event.
     */
    private val auditVer = SettingsManager.isAuditVer()

    override fun createContentView(): View {
        binding = FragmentHomeOnlineBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Sections start hidden so that each setter reached from setData only has to make its own
     * section visible, and the shimmer placeholder stays up until the presenter calls hidePreView.
     */
    override fun doInit() {
        binding.swipeRefresh.setColorSchemeResources(R.color.main_color)
        KTMainModel.get().bus.register(this)
        hideAllSections()
        DaggerFragmentComponent.create().inject(this)
        initBanner()
        initListeners()
        presenter.loadHomeData()
        showPreLoading()
    }

    private fun initBanner() {
        // createImageView inflates one item layout per banner page, and displayImage loads the
        // page's path into its ivTopView, showing the default banner drawable as a placeholder;
        // the path must be a String, which holds because setBanner passes completed URL strings.
        binding.bannerHome.setImageLoader(object : ViewLoader() {
            override fun createImageView(context: Context?): View {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.ds_item_top_advertise, null)
                return view
            }

            override fun displayImage(context: Context?, path: Any?, view: View?) {
                val imageView = view!!.findViewById<ImageView>(R.id.ivTopView)
                Skeleton.component().appNavigator().loadUrlToImageView(
                    imageView,
                    Skeleton.app(),
                    path as String,
                    context?.resources?.getDrawable(R.drawable.ic_default_banner)
                )
            }
        })

        binding.bannerHome.setBannerAnimation(DefaultTransformer::class.java)
        // Each banner page stays on screen for 3000 ms before autoplay moves on.
        binding.bannerHome.setDelayTime(3000)
        binding.bannerHome.setIndicatorGravity(6)
    }

    private fun initListeners() {
        binding.viewFm.setOnClickListener {
            startActivity(
                FMListActivity.actionView(
                    activity!!
                )
            )
        }
        // Reloads the whole page and also posts RefreshUnreadMessage, so unread counts refresh
        // together with the home data.
        binding.swipeRefresh.setOnRefreshListener {
            presenter.loadHomeData()
            KTMainModel.get().postBusEvent(RefreshUnreadMessage())
        }
        // This fragment receives the calendar view's fillInfoClick and todayReport callbacks.
        binding.calendarFortune.setOnFortuneElementsListener(this)
    }


    /**
     * A logged-out user is sent to the login screen first; a logged-in user goes straight to the
     * birthday entry screen.
     */
    override fun fillInfoClick() {
        if (getMAccount() == null) {
            startActivity(Intent(context, LoginActivity::class.java))
        } else {
            startActivity(Intent(context, BirthdayActivity::class.java))
        }
    }

    /**
     * Read from AccountCache on every call rather than cached, so callers see login changes at
     * once; null when no one is logged in.
     */
    private fun getMAccount(): Account? {
        return AccountCache.getInstance().account
    }

    override fun createPresenter(): HomeOnlinePresenter = HomeOnlinePresenter()

    override fun getContext(): Context? = activity

    override fun getSwipeRefresh(): VerticalSwipeRefreshLayout = binding.swipeRefresh

    /**
     * Undoes showPreLoading: it stops the shimmer, hides the placeholder and reveals the content.
     */
    override fun hidePreView() {
        binding.layoutPre.slHomePre.stopShimmerAnimation()
        binding.layoutPre.slHomePre.visibility = View.GONE
        binding.llContent.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the bus registration done in doInit.
        KTMainModel.get().bus.unregister(this)
    }

    /**
     * On login the calendar view gets the cached account; on logout it gets null.
     */
    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        binding.calendarFortune.setAccountInfoExtra(
            if (event.login) {
                getMAccount()
            } else {
                null
            }
        )
    }

    /**
     * Mirrors onResume: the false flag stops the special-course looping, and the banner autoplay
     * stops with it.
     */
    override fun onPause() {
        super.onPause()
        KTMainModel.get().postBusEvent(HomeSpecialCourseLoopEvent(false))//停止自动滚
        binding.bannerHome.stopAutoPlay()
    }


    /**
     * Triggers the same full reload as pull-to-refresh, but without the unread-message event.
     */
    @Subscribe
    fun onRefreshMine(event: RefreshWuXingEvent) {
        presenter.loadHomeData()
    }

    /**
     * The calendar fortune row appears only when the event enables it and the build is not the
     * audit version, which is checked again here on each event.
     */
    @Subscribe
    fun onSetTodayFortuneControl(event: SetTodayFortuneControl) {
        binding.llCalendarFortune.visibility =
            if (event.enable && !SettingsManager.isAuditVer()) View.VISIBLE else View.GONE
    }

    /**
     * A null payload leaves every view as it is; setDetailMineBzFiveRows runs last and updates the
     * cached account before passing it to the calendar view.
     */
    override fun setData(homePageVo: HomePageVo?) {
        homePageVo?.let {
            hideAllSections()
            setBanner(homePageVo)
            setCateGridView(homePageVo)
            setInfoArticles(homePageVo)
            setCourseFreeToday(homePageVo)
            setViewFm(homePageVo)
            setLivePre(homePageVo)
            setSpecialCourseOne(homePageVo)
            setSpecialCourseTwo(homePageVo)
            setAdvertise(homePageVo)
            setVideoPrefecture(homePageVo)
            setGoodCourse(homePageVo)
            setTop3Course(homePageVo)
            setDetailMineBzFiveRows(homePageVo)
        }
    }

    override fun todayReport() {
        // The report address is the app's H5 base URL with the today_report path appended.
        val urlStr = Skeleton.component().appNavigator().getAppH5Url() + "/app-embed/today_report"
        startActivity(
            WebArticleActivity.actionView(
                activity, urlStr, getString(R.string.fortune_report),
                1
            )
        )
    }

    /**
     * llCalendarFortune is not in this list, because its visibility is set only by
     * SetTodayFortuneControl.
     */
    private fun hideAllSections() {
        binding.bannerHome.visibility = View.GONE
        binding.slHaoWen.visibility = View.GONE
        binding.slHomeCate.visibility = View.GONE
        binding.slFreeToday.visibility = View.GONE
        binding.slLivePre.visibility = View.GONE
        binding.slFm.visibility = View.GONE
        binding.slCourseView1.visibility = View.GONE
        binding.slCourseView2.visibility = View.GONE
        binding.iconAdvertise.visibility = View.GONE
        binding.slVideoPrefecture.visibility = View.GONE
        binding.viewGoodCourse.visibility = View.GONE
        binding.viewTop3.visibility = View.GONE
    }

    private fun showPreLoading() {
        binding.llContent.visibility = View.GONE
        binding.layoutPre.slHomePre.visibility = View.VISIBLE
        binding.layoutPre.slHomePre.startShimmerAnimation()
    }

    /**
     * Each model's imgUrl is completed into a full URL, stored back into entryValue and collected
     * in banner order, so the click index maps straight to banner[it]. A click opens appUrl when
     * it is present and records a Countly event with the id and title, counted once. A null or
     * empty list hides the banner.
     */
    private fun setBanner(homePageVo: HomePageVo) {
        val banner = homePageVo.homeBanner
        binding.bannerHome.visibility =
            if (banner.isNullOrEmpty()) View.GONE else View.VISIBLE
        val list = mutableListOf<String>()
        banner?.let {
            for (model in banner) {
                val bannerPath =
                    Skeleton.component().appNavigator().getCompleteImageUrl(model.imgUrl)
                model.entryValue = bannerPath
                list.add(bannerPath)
            }

            binding.bannerHome.setImages(list).start()

            binding.bannerHome.setOnBannerListener {
                banner[it].appUrl?.let { url -> protocolGo(url, context!!) }

                val args = HashMap<String, Any?>()
                args["unionId"] = banner[it].id
                args["title"] = banner[it].title
                Countly.sharedInstance()
                    .events()
                    .recordEvent("首页banner_android", args, 1)
            }
        }
        // Applied with the ratio 355 by 120 whether or not any banner data arrived.
        ViewMethods.setRatioByWidth(binding.bannerHome, 355, 120)
    }

    /**
     * Shown whenever the list is non-null, even when it is empty, unlike the banner.
     */
    private fun setCateGridView(homePageVo: HomePageVo) {
        val caters = homePageVo.vajraDistrict
        caters?.let {
            binding.slHomeCate.visibility = View.VISIBLE
            binding.gvHomeCate.adapter = HomeCateAdapter(context!!, caters)
        }
    }

    /**
     * Uses the first special-course subject and tags it with index 1.
     */
    private fun setSpecialCourseOne(homePageVo: HomePageVo) {
        val data = homePageVo.courseSpecialSubjectVos
        if (!data.isNullOrEmpty()) {
            binding.slCourseView1.visibility = View.VISIBLE
            binding.specialCourseView1.setData(data[0], 1)
        }
    }

    /**
     * Needs at least two subjects; the second one is tagged with index 2.
     */
    private fun setSpecialCourseTwo(homePageVo: HomePageVo) {
        val data = homePageVo.courseSpecialSubjectVos
        if (data != null && data.size >= 2) {
            binding.slCourseView2.visibility = View.VISIBLE
            binding.specialCourseView2.setData(data[1], 2)
        }
    }

    /**
     * The only setter that hides its section again when the data is null.
     */
    private fun setCourseFreeToday(homePageVo: HomePageVo) {
        val todayFree = homePageVo.todayFreeCourse
        if (todayFree == null) {
            binding.slFreeToday.visibility = View.GONE
        } else {
            binding.slFreeToday.visibility = View.VISIBLE
            binding.homeFreeToday.setData(todayFree)
        }
    }

    /**
     * Skipped entirely in the audit version, so the section stays hidden from hideAllSections. A
     * null list leaves the current visibility unchanged, and an empty list hides the section.
     */
    private fun setLivePre(homePageVo: HomePageVo) {
        if (!auditVer) {
            val data = homePageVo.hotLiveNotice
            if (data != null) {
                binding.slLivePre.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
                if (data.isNotEmpty()) {
                    binding.homeLivePre.setData(data)
                }
            }
        }
    }

    /**
     * Passes at most the first three videos; for example, five videos give subList(0, 3), which
     * holds items 0 to 2.
     */
    private fun setVideoPrefecture(homePageVo: HomePageVo) {
        if (!auditVer) {
            val videosSpecial = homePageVo.videosSpecial
            videosSpecial?.let {
                binding.slVideoPrefecture.visibility = View.VISIBLE
                binding.homeVideoPrefecture.setData(if (videosSpecial.size > 3) videosSpecial.subList(0, 3) else videosSpecial)
            }
        }
    }

    private fun setViewFm(homePageVo: HomePageVo) {
        val data = homePageVo.audioVo
        if (data != null) {
            binding.slFm.visibility = View.VISIBLE
            binding.viewFm.setData(data)
        }
    }

    /**
     * Shown only for a non-null, non-empty article list.
     */
    private fun setInfoArticles(homePageVo: HomePageVo) {
        val data = homePageVo.infoArticles
        if (data != null && data.isNotEmpty()) {
            binding.slHaoWen.visibility = View.VISIBLE
            binding.viewHaoWen.setData(data)
        }
    }

    /**
     * isFull becomes 1 only when todayDetailVo exists and unlocked is true, so a missing
     * todayDetailVo gives 0; when no one is logged in, the assignment is skipped. The account,
     * detail, bzFiveRows and hlObject are then handed to the calendar view.
     */
    private fun setDetailMineBzFiveRows(homePageVo: HomePageVo) {
        getMAccount()?.isFull = if (homePageVo.todayDetailVo?.unlocked == true) 1 else 0

        binding.calendarFortune.setAccountInfoExtra(getMAccount())
        binding.calendarFortune.setDetailMine(homePageVo.todayDetailVo)

        binding.calendarFortune.setBzFiveRows(homePageVo.bzFiveRows)
        binding.calendarFortune.setAlmanac(homePageVo.hlObject)
    }

    //精选好课
    private fun setGoodCourse(homePageVo: HomePageVo) {
        // Visible exactly when carefullyChosenCourse is non-null; the view is then configured as
        // type 1 with the chosen id and its course list.
        binding.viewGoodCourse.visibility =
            if (homePageVo.carefullyChosenCourse != null) View.VISIBLE else View.GONE
        homePageVo.carefullyChosenCourse?.let {
            binding.viewGoodCourse.setType(
                1,
                it.id, it.courseList!!
            )
        }
    }

    //top3课程
    private fun setTop3Course(homePageVo: HomePageVo) {
        // Configured as type 2 with no id. An empty list hides the view but is still passed to
        // setType.
        binding.viewTop3.visibility =
            if (homePageVo.top3Course.isNullOrEmpty()) View.GONE else View.VISIBLE
        homePageVo.top3Course?.let { binding.viewTop3.setType(2, null, it) }
    }

    /**
     * Loads the ad image with the default course drawable as a placeholder, sends clicks to
     * onAdvertiseClick and sizes the image with the ratio 355 by 100.
     */
    private fun setAdvertise(homePageVo: HomePageVo) {
        val advertisement = homePageVo.advertisementVO
        advertisement?.let {
            binding.iconAdvertise.visibility = View.VISIBLE
            Skeleton.component().appNavigator().loadUrlToImageView(
                binding.iconAdvertise,
                context,
                advertisement.imgUrl,
                context?.resources!!.getDrawable(R.drawable.ic_default_course)
            )
            binding.iconAdvertise.setOnClickListener {
                onAdvertiseClick(
                    advertisement,
                    it
                )
            }
            ViewMethods.setRatioByWidth(binding.iconAdvertise, 355, 100)
        }
    }

    /**
     * Records the Countly event with the ad's id and title before opening its appUrl through
     * protocolGo.
     */
    private fun onAdvertiseClick(model: AdvertiseModel, v: View?) {
        val args = HashMap<String, Any?>()
        args["unionId"] = model.id
        args["title"] = model.title
        Countly.sharedInstance()
            .events()
            .recordEvent("首页广告位_android", args, 1)
        protocolGo(model.appUrl, context!!)
    }


}
