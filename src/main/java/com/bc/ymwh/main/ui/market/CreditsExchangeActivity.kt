/*
 * Shows a product screen where goods are exchanged for points. A locked two-page pager holds a
 * detail fragment and an evaluation fragment. Redeeming runs onClick, then submitPreOrder, then
 * showExchangeDialog; the dialog may open the address manager for a result, then submits the
 * order, and setModelSubmitOrder sends the user to a success or payment screen. currentPage is
 * shared by the title bar, the back arrow and the back key. account is reloaded in every onResume
 * and gates sharing, customer service and redeeming.
 */
package com.bc.ymwh.main.ui.market

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.bc.ymwh.entity.bus.RefreshAccountEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.dialog.ProductsExchangeDialog
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.HappyBuySubmitOrderVo
import com.bc.ymwh.main.manager.TCIMManager
import com.dalberex.ssds.common.app.CommonDialogs
import com.dalberex.ssds.common.util.ClickHelper
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms
import com.dalberex.ssds.skeleton.data.GoodsData
import com.dalberex.ssds.skeleton.data.ProductOrderParam
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.DsModel
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress
import com.dalberex.ssds.ui.ds.databinding.DsActivityCreditsExchangeBinding
import com.dalberex.ssds.ui.ds.event.QuestionAnswerEvent
import com.dalberex.ssds.ui.ds.ui.market.AddressManagerActivity
import com.dalberex.ssds.ui.ds.ui.market.MarketBaseActivity
import com.dalberex.ssds.ui.ds.ui.market.ProductDetailFragment
import com.dalberex.ssds.ui.ds.ui.market.ProductEvaluateFragment

/**
 * @Description 积分兑换页面
 */
class CreditsExchangeActivity : MarketBaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before initView and initEvent read it.
     */
    private lateinit var binding: DsActivityCreditsExchangeBinding
    /**
     * Matched in onActivityResult to tell the address picker's result apart from any other.
     */
    private val REQUEST_CODE_ADDRESS = 101
    private lateinit var detailFragment: ProductDetailFragment
    private lateinit var evaluateFragment: ProductEvaluateFragment
    /**
     * Filled in initView with the detail page at index 0 and the evaluation page at index 1, then
     * handed to the adapter.
     */
    private var fragments: MutableList<Fragment>? = null

    /**
     * 0 is the detail page and 1 is the evaluation page; showEvaluate sets it to 1, and both back
     * paths reset it to 0.
     */
    private var currentPage = 0     // view pager page
    /**
     * Created on first use and reused for later redeem attempts, so onResume and onActivityResult
     * can reach the same instance.
     */
    private var exchangeDialog: ProductsExchangeDialog? = null
    /**
     * Null means no logged-in user; reloaded in onResume so it updates after returning from the
     * login screen.
     */
    private var account: Account? = null
    /**
     * Read from the launch intent and copied into agentCode when an order is confirmed; actionView
     * never sets this extra, so it stays null on that path.
     */
    private var orderIdSource: String? = null

    /**
     * Reused for every pre-order and cleared first, so it always holds exactly one confirm item.
     */
    private val orderConfirms : MutableList<GoodOrderConfirms> = ArrayList()

    companion object {
        @JvmStatic
        fun actionView(context: Context, goodsId: Long): Intent {
            val intent = Intent(context, CreditsExchangeActivity::class.java)
            intent.putExtra("GOODS_ID", goodsId)
            intent.putExtra("GOODS_TYPE_BUY", 4)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DsActivityCreditsExchangeBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        orderIdSource = intent.getStringExtra("PRODUCT_ORDER_ID_SOURCE")

        // initView must run first because initEvent reads the lateinit detailFragment, which
        // initView assigns; swapping the two calls throws on first access.
        initView()
        initEvent()
    }

    private fun initEvent() {
        binding.tvCustomerService.setOnClickListener(this)
        binding.tvRedeemNow.setOnClickListener(this)
        binding.tvMore.setOnClickListener(this)

        binding.titleBar.setRightIconClickListener { v: View? -> onShareClick() }

        // The detail fragment reports a type code, and showEvaluate acts only on type 1.
        detailFragment.setElemClickListener { type: Int -> showEvaluate(type) }

        binding.titleBar.toolBar.setNavigationOnClickListener { v: View? -> onBackNavigate() }

    }

    private fun initView() {
        setImmerseLayout(binding.titleBar.toolBar)

        detailFragment = ProductDetailFragment.newInstance(goodsId, 5)
        evaluateFragment = ProductEvaluateFragment.newInstance(goodsId, 5)

        fragments = ArrayList()
        fragments?.apply {
            add(detailFragment)
            add(evaluateFragment)
        }

        // With swiping locked, the page changes only through showEvaluate and the back handlers,
        // which keeps currentPage and the title in step with the visible page.
        binding.viewPager.setLocked(true) // disable scroll
        val adapter = MainFragmentAdapter(supportFragmentManager)
        binding.viewPager.setAdapter(adapter)
        // A limit of 2 keeps both fragments alive, so switching pages does not rebuild either one.
        binding.viewPager.setOffscreenPageLimit(2)

        //显示商品详情
        binding.viewPager.setCurrentItem(0)
        // The adapter gets its list after it is attached; getCount reports 2 regardless of the
        // list.
        adapter.setData(fragments!!)
    }

    /**
     * 分享接口
     */
    private fun onShareClick() {
        // Sharing needs a logged-in user; without one the user is sent to login and nothing is
        // shared.
        if (account == null) {
            gotoLogin()
            return
        }
        Skeleton.component().shareFacade().share(this, 303, goodsId)
    }

    /**
     * 查看评价
     *
     * @param type 类型： 1 查看评价
     */
    private fun showEvaluate(type: Int) {

        // Any other type leaves the page, title and currentPage unchanged.
        if (type == 1) {
            binding.viewPager.setCurrentItem(1)
            binding.titleBar.setTitle("商品评价")
            currentPage = 1
        }
    }

    private fun onBackNavigate() {
        // On the evaluation page, back returns to the details page instead of closing the screen.
        if (currentPage != 0) {
            currentPage = 0
            binding.titleBar.setTitle("商品详情")
            binding.viewPager.setCurrentItem(0)
            return
        }
        finishWithEvent()
    }

    private fun finishWithEvent() {
        // The event is posted before finish so listeners receive it as this screen closes.
        DsModel.model().postToUi(QuestionAnswerEvent())
        finish()
    }

    private fun gotoCustomerService() {
        if (account != null) {
            // If the goods details have not loaded yet, the tap does nothing.
            goodsDetails?.let { it ->
                if (TCIMManager.get().isLogin) {
                    TCIMManager.get().gotoMarketCS(it.storeId.toString())
                } else {
                    // Logs in to IM first and opens the store's service chat only on success; on
                    // failure it shows a toast.
                    TCIMManager.get().loginIM(
                            {
                               TCIMManager.get().gotoMarketCS(goodsDetails.storeId.toString())
                            },
                            {
                                Toaster.show(activity, "客服正忙，请稍候再试")
                            }
                    )

                }
            }
        } else {
            startActivity(Skeleton.component().dsNavigator().goToLogin())
        }
    }

    private fun gotoLogin() {
        startActivity(Skeleton.component().dsNavigator().goToLogin())
    }

    override fun onResume() {
        super.onResume()

        account = AccountCache.getInstance().account

        // Runs on every resume, including the return from login or from the address manager.
        creditsExchange()

        // If the exchange dialog was still showing when the user left, for example to manage
        // addresses, it reloads the address on return.
        if (exchangeDialog != null && exchangeDialog!!.isShowing){
            exchangeDialog?.requestAddress()
        }
    }

    override fun onPause() {
        super.onPause()
        // Sends a broadcast with a mute value each time the screen pauses.
        val intent = Intent()
        intent.setAction("VIDEO_MUTE_EVENT")
        intent.putExtra("VIDEO_MUTE_EVENT_VALUE", 1)
        sendBroadcast(intent)
    }


    private fun submitPreOrder(data: GoodsData) {

        orderConfirms.clear()

        val item = GoodOrderConfirms()
        item.modelCommonId = data.modelCommonId
        orderConfirms.add(item)

        val productOrderParam = ProductOrderParam()
        // Safe to unwrap only because onClick checks account before calling this method.
        productOrderParam.userId = account!!.userId
        // No address is sent with the pre-order; the user picks one later in the exchange dialog.
        productOrderParam.addressId = null
        productOrderParam.freightType = data.freightType
        productOrderParam.itemSource = "A"
        productOrderParam.confirms =  orderConfirms

        val requestBody = request { KTMainModel.get().modelPreOrder(productOrderParam) }
        // A successful pre-order opens the exchange dialog; a failure shows the returned message
        // as a toast.
        response(requestBody,{
            showExchangeDialog(data)
        },{
            Toaster.show(activity, it)
        })
    }

    private fun showExchangeDialog(data: GoodsData) {
        if (exchangeDialog == null){
            exchangeDialog = ProductsExchangeDialog(activity)
        }
        exchangeDialog!!.show()
        // setData runs after show on each call, so a reused dialog is refreshed with the current
        // goods.
        exchangeDialog?.setData(data, 2)

        // The listener is set again on every show, replacing the previous one.
        exchangeDialog?.setOnProductsExchangeListener(object: ProductsExchangeDialog.OnProductsExchangeListener {
            override fun onAddress() { // 地址管理
                val intent: Intent = AddressManagerActivity.actionView(activity, 2)
                // The result comes back through onActivityResult with REQUEST_CODE_ADDRESS.
                startActivityForResult(intent, REQUEST_CODE_ADDRESS)
            }

            override fun onConfirmExchange(productOrderParam: ProductOrderParam) {
                // 确认兑换产品订单
                productOrderParam.agentCode = orderIdSource
                val dialog = CommonDialogs.createLoadingDialog(activity)
                dialog.show()

                val requestBody = request { KTMainModel.get().modelSubmitOrder(productOrderParam) }
                response(requestBody, {
                            if (it != null) {
                                // Posts an account refresh before leaving this screen so other
                                // views can reload the user's balance.
                                KTMainModel.get().postBusEvent(RefreshAccountEvent())
                                setModelSubmitOrder(it)
                            }
                        },{
                            Toaster.show(activity, it)
                        },{
                            // The third lambda closes both the exchange dialog and the loading
                            // dialog.
                            exchangeDialog!!.dismiss()
                            dialog.dismiss()
                        }
                )

            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the address request is used; cancelling leaves the dialog's
        // address as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADDRESS) {
                // If no exchange dialog exists, the safe call drops the chosen address.
                val consigneeAddress = data!!.getSerializableExtra("CONSIGNEE_ADDRESS") as ConsigneeAddress?
                exchangeDialog?.setAddress(consigneeAddress)
            }
        }
    }

    override fun onClick(v: View?) {

        // Each button is debounced with noRepidClick before its action runs.
        if (v!!.id == R.id.tv_customer_service) {
            if (ClickHelper.noRepidClick(binding.tvCustomerService, resources.getString(R.string.do_not_touch))) {
                gotoCustomerService()
            }
        } else if (v.id == R.id.tv_redeem_now) {        // 立即兑换
            if (ClickHelper.noRepidClick(binding.tvRedeemNow, resources.getString(R.string.do_not_touch))) {
                if (account == null) {
                    gotoLogin()
                    return
                }
                goodsDetails?.let {
                    submitPreOrder(it)
                }
            }
        } else if (v.id == R.id.tv_more) {
            // Opens the market home and closes this screen, so back does not return here.
            startActivity(Skeleton.component().dsNavigator().gotoMarketHome(activity))
            finish()
        }
    }

    override fun setGoodData() {
        super.setGoodData()
        // Stops early while the goods details are missing; otherwise it stamps the details with
        // goodsId.
        goodsDetails ?: return
        goodsDetails?.id = goodsId
        onGoodsDataReady()
    }

    private fun onGoodsDataReady() {


    }

    /**
     * 积分兑换 /  现金购买
     */
    fun setModelSubmitOrder(orderVo: HappyBuySubmitOrderVo) {

        // For example, payType 2 opens the success screen with the points used; payType 1 or any
        // other value opens order payment with the returned orderId. Both branches close this
        // screen.
        if (orderVo.payType == 2) { //积分购买
            val intent: Intent = MarketPaySuccessActivity.actionPaySuccessActivity(activity, 1)
            intent.putExtra("BALANCE_PRICE_SCORE", orderVo.useScore)
            intent.putExtra("EXTRA_MODEL_COMMON_ID", goodsId)
            startActivity(intent)
            finish()

        } else {
            val intete = Skeleton.component().dsNavigator().gotoOrderPayment(activity)
            intete.putExtra("EXTRA_PAYMENT_ORDER_ID", orderVo.orderId)
            intete.putExtra("EXTRA_PAYMENT_ORDER_TYPE", 20)
            startActivity(intete)
            finish()
        }
    }



    /**
     * Serves the two pages from the list passed to setData.
     */
    inner class MainFragmentAdapter(fm: FragmentManager?) : FragmentPagerAdapter((fm)!!) {
        private var fragments: List<Fragment>? = null
        override fun getItem(position: Int): Fragment {
            // Throws if a page is requested before setData has supplied the list.
            return fragments?.get(position)!!
        }

        fun setData(fragments: List<Fragment>) {
            this.fragments = fragments
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return 2
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Mirrors onBackNavigate. On the evaluation page it only returns to the details page; on
        // the details page it posts the event and closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentPage != 0) {
                currentPage = 0
                binding.titleBar.setTitle("商品详情")
                binding.viewPager.setCurrentItem(0)
                return false
            }
            finishWithEvent()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
