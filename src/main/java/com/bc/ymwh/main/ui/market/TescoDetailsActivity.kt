/*
 * Shows a mall product's detail page, where a signed-in user can exchange or buy the item, contact
 * the store's customer service, or share it. Goods data is loaded through the base activity; when
 * it arrives, setGoodData fills in the price row. Tapping the buy button asks the server for a
 * pre-order first, and only on success opens the shipping dialog. Confirming in that dialog
 * submits the order and routes to a success or payment screen by pay type. The address picker
 * result comes back through onActivityResult into the same dialog instance.
 */
package com.bc.ymwh.main.ui.market

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bc.ymwh.entity.bus.RefreshAccountEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.dialog.ProductsExchangeDialog
import com.bc.ymwh.main.entity.HappyBuySubmitOrderVo
import com.bc.ymwh.main.manager.TCIMManager
import com.dalberex.ssds.common.app.CommonDialogs
import com.dalberex.ssds.common.data.SpannableRich
import com.dalberex.ssds.common.util.ClickHelper
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms
import com.dalberex.ssds.skeleton.data.GoodsData
import com.dalberex.ssds.skeleton.data.ProductOrderParam
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress
import com.dalberex.ssds.ui.ds.databinding.DsActivityTescoDetailsBinding
import com.dalberex.ssds.ui.ds.ui.market.AddressManagerActivity
import com.dalberex.ssds.ui.ds.ui.market.MarketBaseActivity
import com.dalberex.ssds.ui.ds.ui.market.ProductDetailFragment

class TescoDetailsActivity : MarketBaseActivity() , View.OnClickListener{

    private lateinit var binding: DsActivityTescoDetailsBinding
    /**
     * Reread from AccountCache on every resume, so returning from the login screen updates it;
     * null means signed out and turns buy, share and service taps into a login redirect.
     */
    private var account: Account? = null
    /**
     * Holds exactly one confirm entry per pre-order request, because requestPreOrder clears it
     * before adding.
     */
    private var orderConfirms: MutableList<GoodOrderConfirms> = mutableListOf()
    private var productOrderIdSource: String? = null
    /**
     * Created lazily on the first successful pre-order and then reused, so listener, data and
     * address calls always target the dialog the user sees.
     */
    var exchangeDialog: ProductsExchangeDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DsActivityTescoDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when the launcher did not set it; actionView below never sets it, and the value is
        // later copied into the submitted order's agentCode.
        productOrderIdSource = intent.getStringExtra("PRODUCT_ORDER_ID_SOURCE")
        initView()
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        account = AccountCache.getInstance().account
        tescoDetails()
        // Coming back from another screen while the exchange dialog is still open makes it request
        // the address again.
        exchangeDialog?.let { if (it.isShowing) it.requestAddress() }
    }

    override fun onPause() {
        super.onPause()
        // Sent on every pause, not only on finish, with a fixed value of 1.
        val intent = Intent()
        intent.action = "VIDEO_MUTE_EVENT"
        intent.putExtra("VIDEO_MUTE_EVENT_VALUE", 1)
        sendBroadcast(intent)
    }

    private fun initEvent() {
        binding.tvCustomerService.setOnClickListener(this)
        binding.tvTescoNow.setOnClickListener(this)
        binding.tvMore.setOnClickListener(this)
        binding.titleBar.setRightIconClickListener {view-> onShareClick(view)}
    }

    private fun initView() {
        setImmerseLayout(binding.titleBar.getToolBar())
        if (supportFragmentManager.findFragmentById(com.dalberex.ssds.ui.ds.R.id.fl_fragment_container) == null) {
            supportFragmentManager.beginTransaction().add(com.dalberex.ssds.ui.ds.R.id.fl_fragment_container, ProductDetailFragment.newInstance(goodsId,6)).commit()
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_customer_service) {
            if (ClickHelper.noRepidClick(binding.tvCustomerService, resources.getString(R.string.do_not_touch))) {
                gotoCustomerService()
            }
        } else if (v.id == R.id.tv_tesco_now) {
            // The login check runs before the pre-order, so account is non-null inside
            // requestPreOrder.
            if (ClickHelper.noRepidClick(binding.tvTescoNow, resources.getString(R.string.do_not_touch))) {
                if (account == null) {
                    gotoLogin()
                    return
                }
                // If goods details have not loaded yet, the tap is ignored.
                requestPreOrder(goodsDetails?:return)
            }
        } else if (v.id == R.id.tv_more) {
            startActivity(Skeleton.component().dsNavigator().gotoMarketHome(activity))
            finish()
        }
    }

    private fun requestPreOrder(data: GoodsData) {
        orderConfirms.clear()
        // This local shadows the field of the same name; this.orderConfirms below refers to the
        // list field.
        val orderConfirms = GoodOrderConfirms()
        orderConfirms.modelCommonId = data.modelCommonId
        this.orderConfirms.add(orderConfirms)
        val productOrderParam = ProductOrderParam()
        productOrderParam.userId = account!!.userId
        // No address is sent for the pre-order; the address is chosen later inside the dialog.
        productOrderParam.addressId = null
        productOrderParam.freightType = data.freightType
        productOrderParam.itemSource = "A"
        productOrderParam.confirms = this.orderConfirms
        // The success lambda opens the shipping dialog with the same goods data, and the failure
        // lambda shows the returned message as a toast.
        response(request { KTMainModel.get().modelPreOrder(productOrderParam)}, { showShippingDialog(data) }, { Toaster.show(activity, it) })
    }

    private fun showShippingDialog(data: GoodsData) {
        if (exchangeDialog == null) {
            exchangeDialog = ProductsExchangeDialog(activity)
        }
        exchangeDialog!!.show()
        // Data is set after show() on each call, so a reused dialog is refreshed with the current
        // goods.
        exchangeDialog!!.setData(data, 1)
        exchangeDialog!!.setOnProductsExchangeListener(object : ProductsExchangeDialog.OnProductsExchangeListener {
            override fun onAddress() {
                val intent = AddressManagerActivity.actionView(activity, 2)
                // The result is matched against REQUEST_ADDRESS in onActivityResult and handed
                // back to this dialog.
                startActivityForResult(intent, REQUEST_ADDRESS)
            }
            override fun onConfirmExchange(param: ProductOrderParam) {
                param.agentCode=productOrderIdSource
                val dialog = CommonDialogs.createLoadingDialog(activity)
                dialog.show()
                // On success a non-null order refreshes the account over the event bus and then
                // navigates; a null order does nothing more.
                response(request { KTMainModel.get().modelSubmitOrder(param)},{
                    it?.let {
                        KTMainModel.get().postBusEvent(RefreshAccountEvent())
                        setModelSubmitOrder(it)
                    }
                },{
                    Toaster.show(activity, it)
                    // After a failed submit the page reloads the goods details through the base
                    // activity's tescoDetails.
                    tescoDetails() },
                    { exchangeDialog!!.dismiss()
                        dialog.dismiss()
                    })
            }
        })
    }

    private fun bindPrice() {
        // The bottom bar shows only for modelStatus 0 or 1; with no details loaded both checks
        // fail and it is hidden.
        binding.constraintBottom.visibility = if (goodsDetails?.modelStatus == 0 || goodsDetails?.modelStatus == 1) View.VISIBLE else View.GONE
        // payType 1 shows a ¥ price, 2 shows a points amount, and any other value (or missing
        // details) yields null, clearing the text.
        val priceSpannable = when (goodsDetails?.payType) {
            1 -> {
                RichTextUtil.getInstance().fontRichText("¥${StringUtil.formatZero(goodsDetails?.promotionPrice)}", 14, 22, 0, 1)
            }
            2 -> {
                // For a promotionScore of 500 the text is "500积分", so characters 0–3 are the
                // digits at size 22 and 3–5 are the suffix at size 14.
                val text = "${goodsDetails?.promotionScore}积分"
                SpannableRich().run {
                    content = text //文字内容
                    start = 0
                    startEnd = goodsDetails?.promotionScore.toString().length
                    endStart = goodsDetails?.promotionScore.toString().length
                    endEnd = text.length
                    color1 = resources.getColor(R.color.market_color) //字体两种颜色
                    color2 = resources.getColor(R.color.market_color) //字体两种颜色
                    startSize = 22
                    endSize = 14
                    startStyle = 1
                    endStyle = 0
                    RichTextUtil.getInstance().fontRichText(this)
                }
            }
            else -> {
                null
            }
        }
       binding.tvScoreEvery.setText(priceSpannable)
    }

    /**
     * After the base hook runs, the activity's goodsId is copied onto the loaded details before
     * the price is bound.
     */
    override fun setGoodData() {
        super.setGoodData()
        val data = goodsDetails?:return
        data.id = goodsId
        bindPrice()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other requests, or a cancelled address pick, leave the dialog unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADDRESS) {
            val consigneeAddress = data!!.getSerializableExtra("CONSIGNEE_ADDRESS") as ConsigneeAddress?
            exchangeDialog?.setAddress(consigneeAddress)
        }
    }

    fun setModelSubmitOrder(orderVo: HappyBuySubmitOrderVo) {
        // Orders with payType 2 go to the success screen and this page closes; all other pay types
        // open the payment screen and this page stays open.
        if (orderVo.payType == 2) {
            val intent: Intent = MarketPaySuccessActivity.actionPaySuccessActivity(activity, 3)
            intent.putExtra("BALANCE_PRICE_SCORE", orderVo.useScore)
            intent.putExtra("EXTRA_ORDER_NUMBER", orderVo.orderId)
            startActivity(intent)
            finish()
        } else {
            val intent = Skeleton.component().dsNavigator().gotoOrderPayment(activity)
            intent.putExtra("EXTRA_PAYMENT_ORDER_ID", orderVo.orderId)
            intent.putExtra("EXTRA_PAYMENT_ORDER_TYPE", 100)
            startActivity(intent)
        }
    }

    private fun gotoCustomerService() {
        if (account != null) {
            if (goodsDetails==null){
                return
            }
            // If the IM session is not signed in yet, it signs in first and opens the store's
            // service chat only on success; a failed sign-in shows a busy toast.
            if (!TCIMManager.get().isLogin) {
                TCIMManager.get().loginIM({ TCIMManager.get().gotoMarketCS(goodsDetails.storeId.toString()) }, { Toaster.show(activity, "客服正忙，请稍候再试") })
            } else {
                TCIMManager.get().gotoMarketCS(goodsDetails.storeId.toString())
            }
        } else {
            startActivity(Skeleton.component().dsNavigator().goToLogin())
        }
    }

    private fun gotoLogin() {
        startActivity(Skeleton.component().dsNavigator().goToLogin())
    }

    private fun onShareClick(view: View) {
        if (account == null) {
            gotoLogin()
        } else {
            Skeleton.component().shareFacade().share(this@TescoDetailsActivity, 302, goodsId)
        }
    }

    companion object {
        /**
         * Request code for the address picker, checked in onActivityResult.
         */
        private const val REQUEST_ADDRESS = 101
        @JvmStatic
        fun actionView(context: Context, goodsId: Long): Intent {
            val intent = Intent(context, TescoDetailsActivity::class.java)
            intent.putExtra("GOODS_ID", goodsId)
            intent.putExtra("GOODS_TYPE_BUY", 5)
            return intent
        }
    }

}
