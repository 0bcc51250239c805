/*
 * Order-center row built on BaseOrderCenterItemView in which only the bottom bar's right button
 * acts, by handing the order's calDetailJumpUrl to protocolGo. Left, middle and more taps are
 * ignored. When the base reports a completed order, the right button is labeled and made visible.
 */
package com.bc.ymwh.main.view.order

import android.content.Context
import android.util.AttributeSet

import com.bc.ymwh.main.entity.OrderVo
import com.bc.ymwh.main.global.protocolGo
import com.dalberex.ssds.common.widget.BottomLayout

class CalOrderItemView : BaseOrderCenterItemView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun initEvent() {
        findViewById<BottomLayout>(com.dalberex.ssds.ui.ds.R.id.btnLayout).setOnBottomLayoutListener(object : BottomLayout.OnBottomLayoutListener {
            override fun onLeft() {}
            override fun onMiddle() {}
            override fun onRight() {
                // Nothing happens if no order is bound or it has no URL.
                mOrderVo?.calDetailJumpUrl?.let { protocolGo(it, context) }
            }

            override fun onMore() {
            }

        })
    }

    /**
     * orderVo is unused; only the right button's label and visibility change.
     */
    override fun whenComplete(orderVo: OrderVo) {
        findViewById<BottomLayout>(com.dalberex.ssds.ui.ds.R.id.btnLayout).setRightText("查看结果")
        findViewById<BottomLayout>(com.dalberex.ssds.ui.ds.R.id.btnLayout).setRightVisibility(VISIBLE)
    }
}
