/*
 * Builds a live-video screen with three parts: an ad banner, a horizontal row of followed streams,
 * and a three-column grid of recommended streams that the dataset base class loads. onViewCreated
 * injects and attaches the presenter, then sets up the views, the banner and the click listeners,
 * in that order. Every onResume reads the cached account again and requests all three sources.
 * Banner and focus results arrive through request/response callbacks that show or hide their
 * sections. The recommend list is passed to presenter().load, and its adapter's data listener
 * toggles the header. Clicks on either list open live details, or the login screen when no account
 * is cached.
 */
package com.bc.ymwh.main.ui.minivideo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.global.ViewMethods
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.dagger.components.DaggerFragmentComponent
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.live.PortraitLiveVo
import com.bc.ymwh.main.global.protocolGo
import com.bc.ymwh.main.ui.live.LiveDetailListActivity
import com.bc.ymwh.main.ui.minivideo.adaoter.LiveRecommendAdapter
import com.bc.ymwh.main.ui.minivideo.adaoter.LiveVideoFocusAdapter
import com.bc.ymwh.main.ui.minivideo.contract.LiveVideoContract
import com.dalberex.ssds.common.recyclerview.decoration.SpacingDecoration
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerFragment
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.common.widget.LooperLayoutManager
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.data.AdvertiseModel
import com.dalberex.ssds.skeleton.data.PageInfo
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsFragmentLiveVideoBinding
import com.lzy.imagepicker.util.Utils
import com.lzy.imagepicker.view.GridSpacingItemDecoration
import com.youth.banner.loader.ViewLoader
import com.youth.banner.transformer.DefaultTransformer
import javax.inject.Inject

class LiveVideoFragment : AbsDataSetRecyclerFragment<PortraitLiveVo>(), LiveVideoContract.View {

    /**
     * Assigned in onCreateView. The lifecycle and callback methods below all read it, so they must
     * run only after the view exists.
     */
    private lateinit var binding: DsFragmentLiveVideoBinding

    /**
     * Refreshed on every onResume. Null means no signed-in account, and both click listeners then
     * open login instead of the detail screen.
     */
    private var account: Account? = null
    /**
     * Created in initView. onFocusDataLoaded and initEvent dereference it with !!, so initView
     * must have run before either of them.
     */
    private var focusAdapter: LiveVideoFocusAdapter? = null
    /**
     * Set in createDataSetAdapter. initEvent uses it with !!, so that factory must already have
     * been called by the time onViewCreated runs.
     */
    private var recommendAdapter: LiveRecommendAdapter? = null
    /**
     * Kept as a field so each focus load can switch looping on or off for the current list size.
     */
    private var looperLayoutManager: LooperLayoutManager? = null
    /**
     * Used only by the banner's createImageView to inflate one page layout per image.
     */
    private var mInflater: LayoutInflater? = null

    @Inject
    lateinit var mPresenter: LiveVideoContract.Presenter

    /**
     * Keeps a reference to the adapter for initEvent. It also registers a data listener, so the
     * header visibility is recomputed whenever the adapter receives data.
     */
    override fun createDataSetAdapter(recyclerView: RecyclerView): DataSetRecyclerAdapter<PortraitLiveVo> {
        recommendAdapter = LiveRecommendAdapter(requireContext()).also {
            it.setOnSetDataListener { updateRecommendVisibility(it) }
        }

        return recommendAdapter!!
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View =
            DsFragmentLiveVideoBinding.bind(inflater.inflate(R.layout.ds_fragment_live_video, container, false))
                    .also { binding = it }
                    .root

    /**
     * Reloads on each resume, so a return from the login screen picks up the new account and fresh
     * lists.
     */
    override fun onResume() {
        super.onResume()
        account = AccountCache.getInstance().account
        initData()
    }

    override fun onStart() {
        super.onStart()
        binding.bannerLiveVideo.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        binding.bannerLiveVideo.stopAutoPlay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come before attach, because mPresenter is lateinit and is unset until
        // inject runs.
        DaggerFragmentComponent.create().inject(this)
        mPresenter.attach(this)
        mInflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        initView()
        initBanner()
        initEvent()
    }

    companion object {
        private const val typeArgKey = "type"

        fun newInstance(type: Int) = LiveVideoFragment().also {
            it.arguments = bundleOf(typeArgKey to type)
        }

        /**
         * An extension function on the fragment, so this companion member can reach the private
         * binding. The header hides when the adapter reports empty.
         */
        private fun LiveVideoFragment.updateRecommendVisibility(adapter: LiveRecommendAdapter) {
            binding.tvLiveRecommended.visibility = if (adapter.isEmpty()) View.GONE else View.VISIBLE
        }

        /**
         * Uses the click position to index the same list the images were built from. A null appUrl
         * opens nothing.
         */
        private fun LiveVideoFragment.onBannerClick(advertiseModel: List<AdvertiseModel>, position: Int) {
            val appUrl = advertiseModel[position].appUrl
            appUrl?.let { protocolGo(it, this.requireContext()) }
            val itemData = HashMap<String, Any?>()
            itemData["unionId"] = advertiseModel[position].id
            itemData["title"] = advertiseModel[position].title
        }

    }


    /**
     * Shows the empty view no matter which action or error is reported.
     */
    override fun showError(action: DataSetLoadAction?, error: Exception?) {
        binding.emptyView.visibility = View.VISIBLE
    }

    private fun initBanner() {
        // createImageView inflates a fresh page view. displayImage finds ivTopView in it and loads
        // path as a URL string, using the default banner drawable as the fallback image.
        binding.bannerLiveVideo.setImageLoader(object : ViewLoader() {
            override fun createImageView(context: Context?): View = mInflater!!.inflate(
                    R.layout.ds_item_top_advertise,
                    null)

            override fun displayImage(context: Context?, path: Any?, view: View?) {
                val topImageView = view!!.findViewById<ImageView>(R.id.ivTopView)
                Skeleton.component().appNavigator().loadUrlToImageView(
                        topImageView, Skeleton.app(), path as String?, context?.resources?.getDrawable(R.drawable.ic_default_banner)
                )
            }
        })
        binding.bannerLiveVideo.setBannerAnimation(DefaultTransformer::class.java)
        // Waits 4000 ms between automatic page turns.
        binding.bannerLiveVideo.setDelayTime(4000)
        binding.bannerLiveVideo.setIndicatorGravity(6)
    }

    /**
     * The three loads are independent and may finish in any order. Each one updates only its own
     * section.
     */
    private fun initData() {
        request { KTMainModel.get().myAttentionList(100) }
                .response(::onFocusDataLoaded, ::onFocusDataError)
        request { KTMainModel.get().getUsableList(45L) }
                .response(::onBannerDataLoaded, ::onBannerDataError)
        presenter().load(KTMainModel.get().recommendList())
    }

    /**
     * A null page is ignored, so the focus section keeps whatever state it had before.
     */
    private fun onFocusDataLoaded(info: PageInfo<PortraitLiveVo>?) {
        if (info != null) {
            // With an empty or null list, both the title and the row are hidden.
            binding.tvFocusOn.visibility = if (!info.datas.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.rvFocus.visibility = if (!info.datas.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Loop the focus list only when it holds more than three entries
            looperLayoutManager?.setLooperEnable((info.datas?.size ?: 0) > 3)
            focusAdapter!!.setData(info.datas ?: emptyList())
        }
    }

    /**
     * On failure, hides the whole focus section and reports the exception in a toast.
     */
    private fun onFocusDataError(it: Exception) {
        binding.tvFocusOn.visibility = View.GONE
        binding.rvFocus.visibility = View.GONE
        Toaster.show(activity, it)
    }

    /**
     * A null or empty result leaves the banner untouched, so images from an earlier load stay
     * visible.
     */
    private fun onBannerDataLoaded(list: List<AdvertiseModel>?) {
        if (!list.isNullOrEmpty()) {
            setBannerData(list)
        }
    }

    private fun onBannerDataError(it: Exception) {
        Toaster.show(activity, it)
    }

    /**
     * Both lists share one click rule: no cached account opens login, otherwise the stream id is
     * passed to LiveDetailListActivity.
     */
    private fun initEvent() {
        recommendAdapter!!.setOnLiveRecommendListener(object : LiveRecommendAdapter.OnLiveRecommendListener {
            override fun onItemClick(portraitLiveVo: PortraitLiveVo) {
                if (account == null) {
                    startActivity(Skeleton.component().dsNavigator().goToLogin())
                } else {
                    startActivity(LiveDetailListActivity.actionView(requireContext(), portraitLiveVo.id))
                }
            }
        })

        focusAdapter!!.setOnLiveVideoFocusListener(object : LiveVideoFocusAdapter.OnLiveVideoFocusListener {
            override fun onmItemClick(liveVo: PortraitLiveVo) {
                if (account == null) {
                    startActivity(Skeleton.component().dsNavigator().goToLogin())
                } else {
                    startActivity(LiveDetailListActivity.actionView(requireContext(), liveVo.id))
                }
            }
        })
    }


    /**
     * Configures the horizontal focus row with 8 spacing and fixed size, and the recommend grid
     * with 3 columns and 9dp gaps. It also sets the text, icon and transparent background of the
     * empty view.
     */
    private fun initView() {
        looperLayoutManager = LooperLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvFocus.layoutManager = looperLayoutManager
        binding.rvFocus.addItemDecoration(SpacingDecoration(8, 0, false))
        focusAdapter = LiveVideoFocusAdapter(requireContext())
        binding.rvFocus.adapter = focusAdapter
        binding.rvFocus.isNestedScrollingEnabled = false
        binding.rvFocus.isFocusableInTouchMode = false
        binding.rvFocus.setHasFixedSize(true)
        // Uses ?. so no layout manager or decoration is applied when uiController or its
        // recyclerView is null.
        uiController?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
        uiController?.recyclerView?.addItemDecoration(GridSpacingItemDecoration(3, Utils.dp2px(context, 9F), false))
        binding.emptyView.setTipText("暂无直播内容")
        binding.emptyView.setBtnVisibility(View.GONE)
        binding.emptyView.setIvImageRes(R.mipmap.common_icon_live_start)
        binding.emptyView.setRlParentBackground(resources.getDrawable(R.color.transparent))
    }

    private fun setBannerData(advertiseModel: List<AdvertiseModel>) {

        binding.bannerLiveVideo.visibility = if (advertiseModel.isNotEmpty()) View.VISIBLE else View.GONE

        // Turns each imgUrl into a complete URL and writes it back to that ad's entryValue as a
        // side effect. List order is kept, so banner position i still matches advertiseModel[i].
        val list = advertiseModel.map {
            Skeleton.component().appNavigator().getCompleteImageUrl(it.imgUrl).also { newImageUrl ->
                it.entryValue = newImageUrl
            }
        }.toMutableList()

        binding.bannerLiveVideo.setImages(list).start()
        // The listener captures this call's list, so each reload replaces it with the matching
        // click targets.
        binding.bannerLiveVideo.setOnBannerListener { onBannerClick(advertiseModel, it) }

        ViewMethods.setRatioByWidth(binding.bannerLiveVideo, 355, 120)
    }


}
