/*
 * Drives a confirm-order screen for course or live orders, reading the order type and parameters
 * from the hosting activity's intent. attach must run first, because mView is lateinit and both
 * activity and intent are derived from it. It then loads or builds a pre-order and tells the view
 * which layout to show. Choosing a coupon updates the order parameters and re-prices through the
 * balance endpoints. submitOrder posts the order and opens the payment screen with the returned
 * order id.
 */
package com.bc.ymwh.main.ui.order.contract

import android.app.Activity
import android.content.Intent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.ui.pay.PaymentActivity
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.data.CommonPreOrder
import com.dalberex.ssds.skeleton.data.CourseOrderParam
import com.dalberex.ssds.skeleton.model.OrderTypeEnum
import com.dalberex.ssds.skeleton.model.PayMessage
import com.dalberex.ssds.skeleton.utils.Toaster
import com.tencent.qcloud.xiaozhibo.data.LiveOrderParam

class ConfirmOrderPresenter : ConfirmOrderContract.Presenter {
    override fun attach(view: ConfirmOrderContract.View) {
        mView = view
        // A missing extra yields 0, which matches neither branch in initOrder, so no parameters or
        // pre-order are set.
        orderType = intent.getIntExtra("EXTRA_ORDER_TYPE", 0)
        initOrder()
    }

    lateinit var mView: ConfirmOrderContract.View
    /**
     * Casts the view's context on each access, so the view must be hosted directly by an Activity.
     */
    private val activity: Activity
        get() = mView.getContext() as Activity
    private val intent: Intent
        get() = activity.intent
    private var orderType: Int = 0
    internal var courseOrderParam: CourseOrderParam? = null
    private var liveOrderParam: LiveOrderParam? = null
    private var preOrder: CommonPreOrder? = null
    private var productOrderIdSource: String? = null

    override fun getPreOrder(): CommonPreOrder? = preOrder

    /**
     * Course orders (30) fetch their pre-order from the server, while live orders (35) arrive with
     * a ready pre-order in the intent and only build parameters from it.
     */
    private fun initOrder() {
        when (orderType) {
            // course order
            30 -> {
                courseOrderParam = intent.getSerializableExtra(
                    "EXTRA_ORDER_PARAM"
                ) as CourseOrderParam?
                requestCoursePreOrder(false)
            }
            // live order
            35 -> {
                productOrderIdSource = intent.getStringExtra("PRODUCT_ORDER_ID_SOURCE")
                preOrder =
                    intent.getSerializableExtra("EXTRA_ORDER_PREORDER") as CommonPreOrder?
                liveOrderParam = LiveOrderParam().apply {
                    liveId = preOrder!!.liveId
                    couponNo = preOrder!!.selectedCouponNo
                    agentCode = agentCode
                }
                mView.setLiveOrder()
            }
        }
    }

    /**
     * isBalance is false for the first pricing from initOrder and true when setSelectCouponNo
     * re-prices after a coupon change.
     */
    private fun requestCoursePreOrder(isBalance: Boolean) {
      request<CommonPreOrder?>{
            if (isBalance) KTMainModel.get().courseBalancePrice(courseOrderParam)
            else KTMainModel.get().coursePreOrder(courseOrderParam)
        }.response({
            if (it != null) {
                // Copies the coupon list from the previous pre-order onto the new result, so the
                // list offered stays the one from the first load.
                if (preOrder != null) {
                    it.coupons = preOrder!!.coupons
                }
                // Stores the server's chosen coupon in the parameters so that a later submit or
                // re-price sends it.
                if (courseOrderParam != null) {
                    courseOrderParam!!.couponNo = it.selectedCouponNo
                }
            }
            // A null result clears preOrder and leaves the view unchanged.
            preOrder = it
            if (preOrder != null) {
                mView.setCourseOrder()
            }
        },{
            Toaster.show(activity,it)
        })
    }

    private fun requestLivePreOrder() {
        // Does nothing when liveOrderParam is null, which is the case for course orders.
        liveOrderParam?.let { param ->
        request<CommonPreOrder?>{
                KTMainModel.get().liveBalancePrice(param)
        }.response({
            if (it != null) {
                // Depends on preOrder having been set from the intent in initOrder.
                it.coupons = preOrder!!.coupons
                preOrder = it
                mView.setLiveOrder()
            }
        },{
            Toaster.show(activity,it)
        })
        }
    }

    /**
     * Writes the coupon into whichever parameter objects exist, then re-prices only the one that
     * matches the order type.
     */
    override fun setSelectCouponNo(couponNo: String?) {
        if (null != courseOrderParam) {
            courseOrderParam!!.couponNo = couponNo
        }
        if (null != liveOrderParam) {
            liveOrderParam!!.couponNo = couponNo
        }
        if (orderType == OrderTypeEnum.COURSE.value) {
            requestCoursePreOrder(true)
        } else {
            requestLivePreOrder()
        }
    }

    override fun submitOrder() {
        // Sends nothing when no account is cached.
        val account = AccountCache.getInstance().account
        if (account != null) {
            request<PayMessage?> {
                if (orderType == OrderTypeEnum.COURSE.value) KTMainModel.get().courseSubmitOrder(account.userId, courseOrderParam)
                else KTMainModel.get().liveSubmitOrder(liveOrderParam)
            }.response({
                if (it != null) {
                    // Request code 110 lets the hosting activity pick out the payment result in
                    // onActivityResult.
                    activity.startActivityForResult(
                        PaymentActivity.actionView(
                            activity,
                            it.orderId,
                            orderType
                        ), 110
                    )
                }
            },{
                Toaster.show(activity,it)
            })
        }
    }
}
