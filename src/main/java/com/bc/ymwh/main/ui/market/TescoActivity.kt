/*
 * Shows a list of HappyBuyListVo items for the selected tab, under a header built from the
 * activity home info, using the base class's presenter and UI controller. onCreate inflates the
 * header and wires the listeners. Every onResume re-reads the cached account, loads the list for
 * tabIndex, refreshes the header and fetches the rule. Tapping an item needs a logged-in account.
 * On tab 0, when the rule says the user has not participated, the rule dialog is shown first and
 * its submit opens the detail screen. A bus event or a tab switch loads the list again.
 */
package com.bc.ymwh.main.ui.market

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.entity.bus.RefreshHappyBuyItemEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.dialog.HappyBuyRuleDialog
import com.bc.ymwh.main.entity.ActivityHomeVo
import com.bc.ymwh.main.entity.HappyBuyListVo
import com.bc.ymwh.main.entity.HappyBuyRuleVo
import com.bc.ymwh.main.ui.market.adapter.TescoAdapter
import com.bc.ymwh.main.view.market.TescoAdvertiseView
import com.bc.ymwh.view.CommonTitleBar
import com.dalberex.ssds.common.data.DataSet
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction
import com.dalberex.ssds.common.ui.dataset.DataSetRecyclerUiController
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.common.widget.EmptyView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsActivityTescoBinding
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity
import com.dalberex.ssds.ui.ds.view.headview.HeaderRecyclerView
import com.squareup.otto.Subscribe
import de.hdodenhof.circleimageview.CircleImageView

class TescoActivity : MainDataSetRecyclerActivity<HappyBuyListVo>() {
    /**
     * Assigned in onCreateView, which must have run before initView reads binding.titleBar.
     */
    private lateinit var binding: DsActivityTescoBinding
    /**
     * Created on first need and then reused for later taps.
     */
    private var ruleDialog: HappyBuyRuleDialog? = null
    /**
     * Last rule returned by getHappyBuyRule. While it is null, item taps skip the dialog and go
     * straight to the detail screen.
     */
    private var happyBuyRule: HappyBuyRuleVo? = null
    private var headView: View? = null
    /**
     * Refreshed on every onResume. Null means logged out, which sends share, record and item taps
     * to login and makes the header score "0".
     */
    private var account: Account? = null
    /**
     * Set only by selectTab to 0 or 1. It picks which list happyBuyList loads and whether the rule
     * dialog can appear.
     */
    private var tabIndex = 0
    /**
     * Set in createDataSetAdapter and read through adapter? elsewhere.
     */
    private var adapter: TescoAdapter? = null
    override fun onCreateView(): View {
        binding = DsActivityTescoBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy so the bus drops this activity when it is destroyed.
        KTMainModel.get().bus.register(this)
        initView()
        initHeadView()
        // The item listener is attached through adapter?, so it is set only if
        // createDataSetAdapter has already assigned adapter by this point.
        initEvent()
    }

    override fun onDestroy() {
        KTMainModel.get().bus.unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onRefreshItem(event: RefreshHappyBuyItemEvent) {
        // Reloads the presenter, then initData loads the current tab and rebuilds the header
        // content.
        presenter().reload()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Read here rather than once, so coming back from the login screen picks up the new
        // account and avatar.
        account = AccountCache.getInstance().account
        initData()
        getHappyBuyRule()
    }

    private fun getHappyBuyRule() {
        // On success the rule is stored even when null. On failure the exception is shown as a
        // toast and the previous rule is kept.
        request { KTMainModel.get().happyBuyRule }
            .response(
                { vo: HappyBuyRuleVo? -> happyBuyRule = vo },
                { ex: Exception -> Toaster.show(activity, ex) }
            )
    }

    private fun loadHappyBuyList() {
        // The source is built from tabIndex at call time, so tabIndex must be updated before this
        // call to load the other tab.
        presenter().load(KTMainModel.get().happyBuyList(tabIndex))
    }

    private fun initData() {
        loadHappyBuyList()
        // Home info fills the header and gives the adapter its cover background. A null result
        // leaves both unchanged.
        request { KTMainModel.get().getActivityHomeInfo() }
            .response(
                { vo ->
                    if (vo != null) {
                        setHeadView(vo)
                        if (adapter != null) {
                            adapter!!.setCoverBg(vo.subPic)
                        }
                    }
                },
                { ex: Exception -> Toaster.show(activity, ex) }
            )
    }

    private fun initEvent() {
        findViewById<CommonTitleBar>(R.id.title_bar)
            .setRightIconClickListener { view: View ->
                if (account == null) {
                    navigateToLogin() //未登录
                    return@setRightIconClickListener
                }
                // Sharing runs only for a logged-in account, with the fixed arguments 301 and 0L.
                Skeleton.component()
                    .shareFacade()
                    .share(this@TescoActivity, 301, 0L)
            }
        adapter?.setOnTescoListener(
            object : TescoAdapter.OnTescoListener {
                override fun onImmediatelyChange(happyBuyListVo: HappyBuyListVo) {
                    if (account == null) {
                        navigateToLogin() //未登录
                        return
                    }
                    // Example: on tab 1, or when isParticipated is true, or before the rule has
                    // loaded, the tap goes straight to startDetail.
                    if (happyBuyRule != null && !happyBuyRule!!.isParticipated && tabIndex == 0) {
                        if (ruleDialog == null) {
                            ruleDialog = HappyBuyRuleDialog(activity)
                        }
                        // ruleDialog was assigned just above, so this early return only satisfies
                        // nullability.
                        val dialog = ruleDialog ?: return
                        dialog.show()
                        dialog.setData(happyBuyRule?.rule)
                        // The listener is replaced on every tap, so submit opens the item from the
                        // latest tap.
                        dialog.setOnHappyBuyRuleListener(
                            object : HappyBuyRuleDialog.OnHappyBuyRuleListener {
                                override fun onSubmit() {
                                    startDetail(happyBuyListVo)
                                }
                            }
                        )
                    } else {
                        startDetail(happyBuyListVo)
                    }
                }
            }
        )
    }

    private fun initHeadView() {
        // The old header is removed before a new one is added, so repeated calls never stack
        // headers.
        if (headView != null) {
            findViewById<HeaderRecyclerView>(R.id.recycler).removeHeaderView(headView)
        }
        findViewById<HeaderRecyclerView>(R.id.recycler).removeAllViews()
        // Inflated with no parent, so the layout params are set by hand: full width, height
        // wrapping the content.
        headView = LayoutInflater.from(activity).inflate(R.layout.layout_tesco_head, null)
        headView!!.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT
            )
        findViewById<HeaderRecyclerView>(R.id.recycler).addHeaderView(headView)
        findViewById<HeaderRecyclerView>(R.id.recycler).setLayoutManager(LinearLayoutManager(activity))
    }

    private fun initView() {
        setImmerseLayout(binding.titleBar.toolBar)
        // The empty view gets no button, a dedicated image and a text string.
        findViewById<EmptyView>(R.id.emptyView).setBtnVisibility(View.GONE)
        findViewById<EmptyView>(R.id.emptyView).setIvImageRes(R.mipmap.ic_empty_tesco)
        findViewById<EmptyView>(R.id.emptyView).setTipText(resources.getString(R.string.empty_text_visit_record))
    }

    private fun navigateToLogin() {
        startActivity(Skeleton.component().dsNavigator().goToLogin())
    }

    private fun startDetail(vo: HappyBuyListVo) {
        // Items with type 4 open CreditsExchangeActivity. Every other type opens
        // TescoDetailsActivity. Both use modelCommonId.
        if (vo.type == 4) {
            startActivity(CreditsExchangeActivity.actionView(activity, vo.modelCommonId))
        } else {
            startActivity(TescoDetailsActivity.actionView(activity, vo.modelCommonId))
        }
    }

    /**
     * 显示弹框
     */
    private fun showRuleDialog(vo: HappyBuyRuleVo) {
        // Does nothing once the user has participated. Otherwise it reuses or creates the same
        // dialog as the item tap, without a submit listener.
        if (vo.isParticipated) return
        if (ruleDialog == null) {
            ruleDialog = HappyBuyRuleDialog(activity)
        }
        if (ruleDialog != null) {
            ruleDialog!!.show()
            ruleDialog!!.setData(vo.rule)
        }
    }

    private fun setHeadView(activityHomeVo: ActivityHomeVo) {
        // headView is created in initHeadView during onCreate. Until then, header content cannot
        // be filled.
        if (headView == null) {
            return
        }
        val tescoAdvertise = headView!!.findViewById<TescoAdvertiseView>(R.id.tesco_advertise)
        val tvRecords = headView!!.findViewById<TextView>(R.id.tv_participate_record)
        val ivCover = headView!!.findViewById<ImageView>(R.id.icon_cover)
        val tvScore = headView!!.findViewById<TextView>(R.id.tv_score)
        val ivHead = headView!!.findViewById<CircleImageView>(R.id.ivAvatar)
        val tvInProgress = headView!!.findViewById<TextView>(R.id.tv_progress)
        val tvToBeDrawn = headView!!.findViewById<TextView>(R.id.tv_over)
        val modelVoList = activityHomeVo.broadcastInfos
        // The banner only receives data when broadcastInfos is present.
        if (modelVoList != null) {
            tescoAdvertise.setData(modelVoList)
        }
        tescoAdvertise.visibility = if (modelVoList != null && modelVoList.size > 0) View.VISIBLE else View.GONE
        // A logged-out user sees "0" instead of an account score.
        val score: String = if (account == null) "0" else account!!.score.toString()
        tvScore.text = score
        var images: String? = activityHomeVo.topPic
        // The cover loads from topPic and falls back to ic_tesco_top.
        var defaultImg =
            ResourcesCompat.getDrawable(activity!!.resources, R.mipmap.ic_tesco_top, null)
        Skeleton.component()
            .appNavigator()
            .loadUrlToImageView(ivCover, activity, images, defaultImg)
        defaultImg =
            ResourcesCompat.getDrawable(activity!!.resources, R.drawable.ic_default_avatar, null)
        // The avatar is null when logged out, so loading falls back to the default avatar
        // drawable.
        images = account?.avatar
        Skeleton.component()
            .appNavigator()
            .loadUrlToImageView(ivHead, activity, images, defaultImg)
        // The participation record needs login, the same as share and item taps.
        tvRecords.setOnClickListener { v: View? ->
            if (account == null) {
                navigateToLogin() //未登录
                return@setOnClickListener
            }
            startActivity(ParticipateRecordActivity.actionView(activity))
        }
        // The tab highlight follows tabIndex each time the header is refreshed on resume, so it
        // stays in sync after returning.
        tvInProgress.isSelected = tabIndex == 0
        // Each tab click reloads through selectTab, then swaps the selected state of the two
        // labels.
        tvInProgress.setOnClickListener { v: View? ->
            selectTab(0)
            tvInProgress.isSelected = true
            tvToBeDrawn.isSelected = false
        }
        tvToBeDrawn.setOnClickListener { v: View? ->
            selectTab(1)
            tvInProgress.isSelected = false
            tvToBeDrawn.isSelected = true
        }
    }

    private fun selectTab(index: Int) {
        // tabIndex is set before loadHappyBuyList so the new source uses the chosen tab, then the
        // presenter reloads.
        tabIndex = index
        loadHappyBuyList()
        presenter().reload()
    }

    override fun showError(action: DataSetLoadAction?,
        error: Exception?) {
        // On a load error the empty view is hidden.
        findViewById<EmptyView>(R.id.emptyView).visibility = View.GONE
    }

    override fun createDataSetAdapter(recyclerView: RecyclerView): DataSetRecyclerAdapter<HappyBuyListVo> {
        // A reference is kept so initData can set coverBg and the empty-result path can give the
        // adapter a placeholder.
        adapter = TescoAdapter(activity)
        return adapter!!
    }

    override fun createUiController(rootView: View?): DataSetRecyclerUiController<HappyBuyListVo> {
        return object : UiController(rootView) {
            override fun showLoadResult(action: DataSetLoadAction?,
                result: DataSet<HappyBuyListVo>) {
                super.showLoadResult(action, result)
                // The header lives in the recycler, so on an empty result the recycler and swipe
                // layout stay visible and the empty swipe is hidden.
                if (result.loadedResources().isEmpty()) { //没有数据
                    uiController?.recyclerView?.visibility = View.VISIBLE
                    uiController?.swipeRefreshLayout?.visibility = View.VISIBLE
                    uiController?.emptySwipe?.visibility = View.GONE
                    // A placeholder item with selectType 257 is passed to the adapter in place of
                    // real data.
                    val vo = HappyBuyListVo()
                    vo.selectType = 257
                    adapter?.setData(vo)
                }
            }
        }
    }

    companion object {
        /**
         * Builds a plain Intent with no extras. The screen loads all its data itself on resume.
         */
        fun actionView(context: Context): Intent {
            return Intent(context, TescoActivity::class.java)
        }
    }
}
