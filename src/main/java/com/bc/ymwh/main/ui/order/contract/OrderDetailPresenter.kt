/*
 * Drives an order detail screen. attach stores the view, reads the order id and type from the
 * hosting Activity's intent extras, and loads the order through KTMainModel. The order type picks
 * between the course and live endpoints for loading and cancelling. The loaded order is kept so
 * its id can be copied. Cancel and delete post an OrderCenterRefreshEvent and then close the
 * Activity. attach must run first, because every method reads the lateinit view and the id and
 * type that attach sets.
 */
package com.bc.ymwh.main.ui.order.contract

import android.app.Activity
import android.content.Intent
import com.bc.ymwh.entity.bus.OrderCenterRefreshEvent
import com.bc.ymwh.global.StringMethods
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.OrderVo
import com.bc.ymwh.main.manager.TCIMManager
import com.bc.ymwh.main.ui.pay.PaymentActivity
import com.dalberex.ssds.common.app.CommonDialogs
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.model.OrderTypeEnum
import com.dalberex.ssds.skeleton.utils.Toaster

class OrderDetailPresenter : OrderDetailContract.Presenter {

    private lateinit var view: OrderDetailContract.View

    private var orderId: Long = 0

    private var orderType: Int = 0

    private var order: OrderVo? = null

    /**
     * Assumes the view's context is an Activity; the cast throws otherwise.
     */
    private fun getActivity(): Activity {
        return view.getContext() as Activity
    }

    private fun getActivityIntent(): Intent {
        return getActivity().intent
    }

    private fun postOrderRefreshEvent() {
        KTMainModel.get().postBusEvent(OrderCenterRefreshEvent())
    }

    private fun requestOrderDetail() {
        request {
            // Any type other than the course value, including the default of 0, goes to the live
            // endpoint.
            if (orderType == OrderTypeEnum.COURSE.value) KTMainModel.get().getCourseOrderDetail(orderId)
            else KTMainModel.get().getLiveOrderDetail(orderId)
        }.response({
            // A null result leaves order unset and the view untouched.
            if (it != null) {
                order = it
                view.setOrderInfo(order!!)
            }
        }, {
            // The second callback shows a failure toast and closes the screen.
            Toaster.show(getActivity(), "获取订单详情失败")
            getActivity().finish()
        })
    }

    override fun cancelOrder() {
        request {
            if (orderType == OrderTypeEnum.COURSE.value) KTMainModel.get().cancelCourseOrder(orderId)
            else KTMainModel.get().cancelLiveOrder(orderId)
        }.response({ }) {
            // runs once the request has completed
            postOrderRefreshEvent()
            Toaster.show(getActivity(), "订单关闭")
            getActivity().finish()
        }
    }

    override fun contractCs() {
        if (AccountCache.getInstance().isLogin) {
            if(TCIMManager.get().isLogin) {
                TCIMManager.get().gotoMarketCS(null)
            } else {
                // The first callback opens customer service after the IM login; the second shows a
                // busy toast.
                TCIMManager.get().loginIM({TCIMManager.get().gotoMarketCS(null)},{Toaster.show(getActivity(),"客服正忙，请稍候再试")})
            }
        } else {
            getActivity().startActivity(Skeleton.component().dsNavigator().goToLogin())
        }
    }

    override fun copyOrderId() {
        StringMethods.copy(order?.orderId.toString(), view.getContext()!!)
    }

    override fun deleteOrder() {
        // The dialog is dismissed only in the second response callback.
        val dialog = CommonDialogs.createLoadingDialog(getActivity())
        dialog.show()
        request {
            KTMainModel.get().delOrderById(orderId)
        }.response({
            // A false result only shows a toast and keeps the screen open.
            if (it == true) {
                postOrderRefreshEvent()
                Toaster.show(getActivity(), "删除成功")
                getActivity().finish()
            } else Toaster.show(getActivity(), "删除失败")
        }) { dialog.dismiss() }
    }

    override fun gotoPay() {
        getActivity().startActivity(PaymentActivity.actionView(getActivity(),orderId,orderType))
    }

    override fun attach(view: OrderDetailContract.View) {
        this.view = view
        // Missing extras default to 0, so the load then uses order id 0 and the live endpoint.
        orderId = getActivityIntent().getLongExtra("EXTRA_ORDER_ID", 0)
        orderType = getActivityIntent().getIntExtra("EXTRA_ORDER_TYPE", 0)
        requestOrderDetail()
    }
}
