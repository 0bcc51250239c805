/*
 * Order-center row that replaces the base class's cancel and completed-state handling. Cancel
 * chooses the course or live cancel call from byOrderType, runs it through request/response and
 * toasts the result. After a success it refreshes the order center. A left tap on a completed
 * order opens its detail.
 */
package com.bc.ymwh.main.view.order

import android.content.Context
import android.util.AttributeSet

import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.OrderVo
import com.dalberex.ssds.skeleton.model.OrderTypeEnum
import com.dalberex.ssds.skeleton.utils.Toaster

class CourseOrderItemView : BaseOrderCenterItemView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun cancelOrder() {
        mOrderVo?.let { orderVo ->
            request {
                // A null byOrderType, or any value other than COURSE, falls through to the live
                // cancel call.
                if (orderVo.byOrderType != null && orderVo.byOrderType == OrderTypeEnum.COURSE.value) {
                    KTMainModel.get().cancelCourseOrder(orderVo.orderId)
                } else {
                    KTMainModel.get().cancelLiveOrder(orderVo.orderId)
                }
            }.response({
                if (it == true) {
                    Toaster.show(context, "取消成功")
                    // The refresh runs 300 ms later rather than at once.
                    postDelayed({ refreshOrderCenter() }, 300)
                } else {
                    Toaster.show(context, "取消失败")
                }
            }, {
                // Failures show the message passed to the error callback.
                Toaster.show(context, it)
            })
        }
    }

    /**
     * Completed orders get no extra button setup here.
     */
    override fun whenComplete(orderVo: OrderVo) {
    }

    override fun clickLeftWithCompleteStatus() {
        gotoOrderDetail()
    }
}
