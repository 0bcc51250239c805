/*
 * Runs a checkout screen for goods passed in the launching Intent. onCreate reads the items, the
 * order type and the virtual flag, then asks the presenter for the default address, the pickup
 * point, freight and a points pre-order, and each reply comes back through a View callback that
 * renders it. The delivery mode (selfPickup), addressId and couponNo are shared state that every
 * freight request and the final ProductOrderParam are built from. For points orders (orderType 4),
 * a dialog confirms the score cost before submitting; the screen then opens a success or payment
 * screen and closes.
 */
package com.bc.ymwh.main.ui.order

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import com.bc.ymwh.main.dagger.components.DaggerActivityComponent
import com.bc.ymwh.main.entity.HappyBuySubmitOrderVo
import com.bc.ymwh.main.ui.market.MarketPaySuccessActivity
import com.bc.ymwh.main.ui.order.contract.MarketConfirmOrderContract
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.util.ClickHelper
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms
import com.dalberex.ssds.skeleton.data.ProductOrderParam
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress
import com.dalberex.ssds.ui.ds.data.model.mall.GoodFreight
import com.dalberex.ssds.ui.ds.data.model.mall.PreOrder
import com.dalberex.ssds.ui.ds.databinding.ActivityMarketConfirmOrderBinding
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.dalberex.ssds.ui.ds.ui.market.AddressManagerActivity
import com.google.gson.Gson
import java.io.Serializable
import javax.inject.Inject

/**
 * 集市订单确认
 */
class MarketConfirmOrderActivity : MainBaseActivity(), MarketConfirmOrderContract.View,
    View.OnClickListener {
    /**
     * Injected by DaggerActivityComponent in onCreate, and it must be injected and attached before
     * initData or requestScorePreOrder call it.
     */
    @Inject
    lateinit var mPresenter: MarketConfirmOrderContract.Presenter
    /**
     * Inflated first in onCreate, because every view access in this class goes through it.
     */
    private lateinit var binding: ActivityMarketConfirmOrderBinding
    /**
     * Snapshot of the cached account taken once in onCreate. Null means not logged in:
     * refreshFreight then returns early and submission routes to login.
     */
    private var account: Account? = null
    /**
     * Items to order, read from the Intent. They feed the freight-type check, the pre-order
     * request, the piece count and the submitted param.
     */
    private var goodOrderConfirms: ArrayList<GoodOrderConfirms>? = null
    /**
     * Filled by setScorePreOrder. showPayConfirmDialog shows nothing while it is null.
     */
    private var preOrder: PreOrder? = null
    /**
     * Last non-null address shown, re-applied when the user switches back to logistics delivery.
     */
    private var consigneeAddress: ConsigneeAddress? = null
    /**
     * Pickup point parsed in setSinceLiftValue. It stays null until a non-empty value arrives.
     */
    private var sinceLift: SinceLift? = null
    /**
     * 0 means no address. setAddress(null) resets it to 0, and submitOrder rejects values of 0 or
     * less for non-virtual logistics orders.
     */
    private var addressId: Long = 0
    /**
     * Sent with freight, pre-order and submit requests, and replaced by the server's selected
     * coupon in setScorePreOrder.
     */
    private var couponNo //优惠券
            : String? = null
    /**
     * Read from TEAM_GROUP_ORDER with a default of 0. Value 4 enables the points-purchase flow;
     * value 3 makes setFreight add the first item's promotion price to the freight.
     */
    private var orderType //积分购 4
            = 0
    private var selfPickup = false //自提
    private var addressPending = true //初始化地址
    private var firstResume = true
    private var orderSubmitted = false //标记订单是否已提交成功
    /**
     * Set by updateFreightVisibility when items carry different freight types; it then hides the
     * freight row and shows the distribution tip.
     */
    private var freightDiffers = false //不同物流方式
    /**
     * Read from PRODUCT_IS_VIRTUAL. Value 1 hides the delivery choices and the address row, and
     * skips the address check in submitOrder.
     */
    private var isVirtual = 0
    /**
     * Order matters: binding before views, injection and attach before presenter calls, and Intent
     * extras before updateFreightVisibility and initData read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketConfirmOrderBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        DaggerActivityComponent.create().inject(this)
        mPresenter.attach(this)
        account = AccountCache.getInstance().account
        goodOrderConfirms =
            intent.getSerializableExtra(GOODS_ORDER_CONFIRMS_KEY) as ArrayList<GoodOrderConfirms>?
        orderType = intent.getIntExtra("TEAM_GROUP_ORDER", 0)
        isVirtual = intent.getIntExtra("PRODUCT_IS_VIRTUAL", 0)
        updateFreightVisibility()
        initData()
        requestScorePreOrder()
        initEvent()
    }

    /**
     * Shows the product description for points orders and the piece count otherwise, and loads
     * items into the list view only when there are some. It requests the default address once,
     * clearing addressPending, then asks for the pickup config under "self_extraction".
     */
    private fun initData() {
        binding.tvProductDesc.visibility = if (orderType == 4) View.VISIBLE else View.GONE
        binding.tvPieceCount.visibility = if (orderType == 4) View.GONE else View.VISIBLE
        if (goodOrderConfirms != null && goodOrderConfirms!!.size > 0) {
            binding.productPaymentOrder.setItems(goodOrderConfirms!!, orderType, false)
        }
        if (isVirtual == 1) {
            binding.rgDelivery.visibility = View.GONE
            binding.rlSelectAddress.visibility = View.GONE
            binding.rbNoDelivery.visibility = View.VISIBLE
        }
        if (account != null && addressPending) {
            mPresenter.getDefaultAddress(account!!.userId)
            addressPending = false
        }
        mPresenter.sinceLift("self_extraction")
    }

    private fun initEvent() {
        binding.iconBack.setOnClickListener(this)
        binding.rbLogisticsDelivery.setOnClickListener(this)
        binding.rbSinceLift.setOnClickListener(this)
        binding.rlSelectAddress.setOnClickListener(this)
        binding.tvSubmitOrders.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // After onCreate with a logged-in account, addressPending is false and firstResume is
        // true, so the first resume sends nothing. Without an account it requests with addressId
        // 0. Every later resume re-requests the current addressId, which refreshes the address
        // after returning from other screens.
        if (addressPending || !firstResume) {
            mPresenter.requestAddress(addressId)
        }
        firstResume = false
    }

    override fun getContext(): Context
        = this

    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful reply from the address picker opened in onClick; the chosen
        // address arrives as CONSIGNEE_ADDRESS.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ADDRESS) {
            val address = data!!.getSerializableExtra("CONSIGNEE_ADDRESS") as ConsigneeAddress?
            setAddress(address)
        }
    }

    /**
     * A null address shows placeholder text and zeroes addressId but keeps the previous
     * consigneeAddress. A non-null one is stored and shown: the phone is prefixed by the area code
     * and a hyphen when one exists, and the postal code is appended in brackets. Freight is then
     * recalculated for the new addressId.
     */
    override fun setAddress(consigneeAddress: ConsigneeAddress?) {
        if (consigneeAddress == null) {
            binding.tvName.text = "暂无收货信息"
            binding.tvAddressName.text = "请选择收货地址"
            binding.tvPhone.visibility = View.GONE
            addressId = 0
        } else {
            this.consigneeAddress = consigneeAddress
            binding.tvName.text = consigneeAddress.name
            val contactsPhone =
                if (!TextUtils.isEmpty(consigneeAddress.areaCode)) consigneeAddress.areaCode + "-" + consigneeAddress.phone else consigneeAddress.phone
            val addressDetail =
                if (!TextUtils.isEmpty(consigneeAddress.postalCode)) consigneeAddress.address + " (邮编：" + consigneeAddress.postalCode + ")" else consigneeAddress.address
            binding.tvPhone.text = contactsPhone
            binding.tvAddressName.text = addressDetail
            binding.tvPhone.visibility = View.VISIBLE
            addressId = consigneeAddress.id
            refreshFreight()
        }
    }

    /**
     * Returns silently without an account or item list. Otherwise the presenter computes freight
     * for the current address and coupon and answers through setFreight.
     */
    private fun refreshFreight() {
        if (account == null) {
            return
        }
        if (goodOrderConfirms == null) {
            return
        }
        val param = ProductOrderParam()
        param.userId = account!!.userId
        param.addressId = addressId
        param.couponNo = couponNo
        param.confirms = goodOrderConfirms
        mPresenter.initFreight(param)
    }

    /**
     * freightType 3 shows the amount in bold, while 2 and 1 show fixed labels. Any other value
     * leaves the previous freight text in place.
     */
    override fun setFreight(goodFreight: GoodFreight) {
        if (goodFreight.freightType == 3) {
            val freight = RichTextUtil.getInstance().fontRichText(
                "¥" + goodFreight.freight, 11, 14, 0, Typeface.BOLD
            )
            binding.tvFreight.setTypeface(null, Typeface.BOLD)
            binding.tvFreight.text = freight
            val strFreight = "快递 运费" + freight
            val style = SpannableString(strFreight)
            style.setSpan(
                AbsoluteSizeSpan(10, true),
                5,
                6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            style.setSpan(
                AbsoluteSizeSpan(13, true),
                6,
                strFreight.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // For group orders the payable total is the freight plus the first item's
            // promotionPrice only; for example, freight 8.0 and promotionPrice 30.0 give 38.0,
            // which is formatted by StringUtil.formatZero.
            if (orderType == 3) {
                val totalMoney = goodFreight.freight + goodOrderConfirms!![0].promotionPrice
                val teamFreight = RichTextUtil.getInstance().fontRichText(
                    "¥" + StringUtil.formatZero(
                        totalMoney
                    ), 14, 18, 0, Typeface.BOLD
                )
                binding.tvMoney.text = teamFreight
                binding.tvRealPaymentMoney.text = teamFreight
            }
        } else if (goodFreight.freightType == 2) {
            binding.tvFreight.setTypeface(null, Typeface.NORMAL)
            binding.tvFreight.textSize = 14f
            binding.tvFreight.text = "包邮"
        } else if (goodFreight.freightType == 1) {
            binding.tvFreight.setTypeface(null, Typeface.NORMAL)
            binding.tvFreight.textSize = 14f
            binding.tvFreight.text = "到付"
        }
    }

    /**
     * Only points orders request a pre-order. Without an account it opens login instead, and an
     * empty item list sends nothing. The reply arrives in setScorePreOrder.
     */
    private fun requestScorePreOrder() {
        if (orderType == 4) {
            if (account == null) { //未登录 跳转登录
                startActivity(Skeleton.component().dsNavigator().goToLogin())
                return
            }
            if (goodOrderConfirms != null && goodOrderConfirms!!.size > 0) {
                val param = ProductOrderParam()
                param.userId = account!!.userId
                param.addressId = addressId
                param.couponNo = couponNo
                param.confirms = goodOrderConfirms
                mPresenter.scorePreOrder(param)
            }
        }
    }

    /**
     * Sums num across all items, so nums 2 and 3 show "共5件", and shows the server's totalPrice.
     * The server-selected coupon replaces couponNo for later requests. The item list must be
     * non-null here.
     */
    override fun setScorePreOrder(preOrder: PreOrder) {
        this.preOrder = preOrder
        var totalItems = 0
        for (goodOrderConfirms in goodOrderConfirms!!) {
            totalItems += goodOrderConfirms.num
        }
        val money = RichTextUtil.getInstance().fontRichText(
            "¥" + StringUtil.formatZero(
                preOrder.totalPrice
            ), 12, 15, 0, Typeface.BOLD
        )
        binding.tvPieceCount.text = "共$totalItems" + "件"
        binding.tvItemMoney.text = money
        couponNo = preOrder.selectedCouponNo
    }

    /**
     * With payType 2 it opens MarketPaySuccessActivity and closes. Otherwise it marks the order
     * submitted, broadcasts a refresh, and opens the payment screen with the order id and order
     * type 20 before closing.
     */
    override fun setModelSubmitOrder(orderVo: HappyBuySubmitOrderVo) {
        if (orderVo.payType == 2) {
            startActivity(
                MarketPaySuccessActivity.actionPaySuccessActivity(
                    activity,
                    1
                )
            )
            finish()
        } else {
            orderSubmitted = true
            finishOrRefreshPayment()
            val intent = Skeleton.component().dsNavigator().gotoOrderPayment(
                activity
            )
            intent.putExtra("EXTRA_PAYMENT_ORDER_ID", orderVo.orderId)
            intent.putExtra("EXTRA_PAYMENT_ORDER_TYPE", 20)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Called from setModelSubmitOrder after orderSubmitted is set, so there it takes the broadcast
     * branch: a PAYMENT_ORDER_ACTION intent carrying the refresh flag.
     */
    private fun finishOrRefreshPayment() {
        if (orderSubmitted) {
            val intent = Intent()
            intent.action = "PAYMENT_ORDER_ACTION"
            intent.putExtra("PAYMENT_ORDER_REFRESH", true)
            sendBroadcast(intent)
        } else {
            finish()
        }
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.icon_back) {
            finish()
        } else if (v.id == R.id.rb_logistics_delivery) { //物流配送
            binding.tvContactPhone.visibility = View.GONE
            binding.ivAddress.setImageResource(R.drawable.common_icon_location)
            binding.tvPhone.visibility = View.VISIBLE
            // In logistics mode the freight row appears only when all items share one freight
            // type. setAddress then re-shows the last address and triggers a freight
            // recalculation.
            binding.rlFreight.visibility = if (freightDiffers) View.GONE else View.VISIBLE
            binding.tvDistributionTip.visibility =
                if (freightDiffers) View.VISIBLE else View.GONE
            setAddress(consigneeAddress)
            selfPickup = false
            binding.rbLogisticsDelivery.isChecked = true
            binding.rbSinceLift.isChecked = false
            binding.ivRight.visibility = View.VISIBLE
        } else if (v.id == R.id.rb_since_lift) { //自提
            binding.tvContactPhone.visibility = View.VISIBLE
            binding.ivAddress.setImageResource(R.drawable.common_icon_since_lift)
            binding.tvPhone.visibility = View.GONE
            binding.rbLogisticsDelivery.isChecked = false
            binding.rbSinceLift.isChecked = true
            // If the pickup config has not arrived, the name and address text keep whatever was
            // last shown.
            if (sinceLift != null) {
                binding.tvName.text = "自提地点"
                binding.tvAddressName.text = sinceLift!!.address
                binding.tvContactPhone.text = "联系电话" + sinceLift!!.phone
            }
            binding.rlFreight.visibility = View.GONE
            binding.tvDistributionTip.visibility = View.GONE
            binding.ivRight.visibility = View.GONE
            selfPickup = true
        } else if (v.id == R.id.rl_select_address) { //地址
            // The address picker opens only in logistics mode, and its result returns through
            // onActivityResult under REQUEST_CODE_ADDRESS.
            if (!selfPickup) { //物流配送时
                startActivityForResult(
                    AddressManagerActivity.actionView(
                        activity,
                        2
                    ), REQUEST_CODE_ADDRESS
                )
            }
        } else if (v.id == R.id.tv_submit_orders) { //支付
            // noRepidClick filters repeated taps and uses the do_not_touch string. After that,
            // only points orders (orderType 4) proceed, to the confirmation dialog.
            if (ClickHelper.noRepidClick(
                    v,
                    resources.getString(R.string.do_not_touch)
                )
            ) {
                if (orderType == 4) { //积分购逻辑 弹出确认
                    showPayConfirmDialog()
                }
            }
        }
    }

    /**
     * The score check runs when the user confirms, not when the dialog opens. For example,
     * useScore 500 against a balance of 300 shows the insufficient dialog, while 300 against 500
     * submits. Nothing happens if account is null.
     */
    private fun showPayConfirmDialog() {
        val order = preOrder
        if (order == null) {
            return
        }
        CommonDialogUtils.showCommonDialog(
            activity, order.useScore.toString() + "积分", "", "取消", "确认支付",
            object : CommonDialogUtils.OnDialogListener {
                override fun clickPositive() {
                    if (account != null) {
                        if (preOrder!!.useScore > account!!.score) {
                            showScoreInsufficientDialog()
                        } else {
                            submitOrder()
                        }
                    }
                }

                override fun clickNegative() {}
            })
    }

    /**
     * The positive button opens the sign screen for this user; the negative button closes the
     * whole checkout.
     */
    private fun showScoreInsufficientDialog() {
        CommonDialogUtils.showCommonDialog(
            activity, "您的积分不足！！", "", "返回", "去获取",
            object : CommonDialogUtils.OnDialogListener {
                override fun clickPositive() {
                    startActivity(
                        Skeleton.component().dsNavigator().gotoSign(
                            account!!.userId
                        )
                    )
                }

                override fun clickNegative() {
                    finish()
                }
            })
    }

    /**
     * Requires login, plus an address unless the order is self-pickup or virtual. Self-pickup
     * sends freightType 4 with no addressId; logistics sends the current addressId. agentCode
     * comes from the PRODUCT_ORDER_ID_SOURCE extra. The reply goes to setModelSubmitOrder.
     */
    private fun submitOrder() {
        if (account == null) {
            startActivity(Skeleton.component().dsNavigator().goToLogin())
            return
        }
        if (!selfPickup && isVirtual != 1 && addressId <= 0) {
            Toaster.show(activity, "请添加收货地址！！！")
            return
        }
        intent.getStringExtra("PRODUCT_ORDER_SOURCE")
        val source = intent.getStringExtra("PRODUCT_ORDER_ID_SOURCE")
        val message = binding.etLeaveMessage.text.toString()
        val param = ProductOrderParam().apply {
            userId = account!!.userId
            confirms = goodOrderConfirms
            remark = message
            agentCode = source
            couponNo = this@MarketConfirmOrderActivity.couponNo
            if (selfPickup) {
                freightType = 4
                addressId = null
            } else {
                addressId = this@MarketConfirmOrderActivity.addressId
            }
            itemSource = "A"
        }
        mPresenter.modelSubmitOrder(param)
    }

    /**
     * Runs in onCreate before initData. For more than one item it compares each freightType with
     * the first, so types [1, 1, 2] set freightDiffers. Without a difference, the freight row
     * shows only for a single non-virtual item. The else branch reads the list size.
     */
    private fun updateFreightVisibility() {
        if (goodOrderConfirms != null) {
            if (goodOrderConfirms!!.size > 1) {
                val freightType = goodOrderConfirms!![0].freightType
                for (confirm in goodOrderConfirms!!) {
                    if (confirm.freightType != freightType) {
                        freightDiffers = true
                        break
                    }
                }
            }
        }
        if (freightDiffers) { //分批发货
            binding.rlFreight.visibility = View.GONE
            binding.tvDistributionTip.visibility = View.VISIBLE
        } else {
            binding.rlFreight.visibility =
                if (goodOrderConfirms!!.size > 1 || isVirtual == 1) View.GONE else View.VISIBLE
        }
    }

    /**
     * Empty values are ignored, so any earlier sinceLift is kept. Gson maps the JSON keys name,
     * phone and address onto SinceLift.
     */
    override fun setSinceLiftValue(value: String) {
        if (TextUtils.isEmpty(value)) {
            return
        }
        sinceLift = Gson().fromJson(value, SinceLift::class.java)
    }

    /**
     * Pickup point shown in self-pickup mode.
     */
    class SinceLift : Serializable {
        var name: String? = null
        var phone: String? = null
        var address: String? = null
    }

    companion object {
        @JvmStatic
        fun actionView(context: Context, param: ArrayList<GoodOrderConfirms>): Intent {
            val intent = Intent(context, MarketConfirmOrderActivity::class.java)
            intent.putExtra(GOODS_ORDER_CONFIRMS_KEY, param)
            return intent
        }

        private const val GOODS_ORDER_CONFIRMS_KEY = "GOODS_ORDER_CONFIRMS"
        /**
         * Matched in onActivityResult to recognise the address picker's result.
         */
        private const val REQUEST_CODE_ADDRESS = 101
    }
}
