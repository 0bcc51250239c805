/*
 * Declares the market confirm-order contract: the presenter loads addresses, self-pickup values,
 * freight and a score pre-order, and submits product orders, and the view receives each result
 * through the matching setter.
 */
package com.bc.ymwh.main.ui.order.contract

import com.bc.ymwh.main.base.BaseContract
import com.bc.ymwh.main.entity.HappyBuySubmitOrderVo
import com.dalberex.ssds.skeleton.data.ProductOrderParam
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress
import com.dalberex.ssds.ui.ds.data.model.mall.GoodFreight
import com.dalberex.ssds.ui.ds.data.model.mall.PreOrder

class MarketConfirmOrderContract {
    interface Presenter : BaseContract.BasePresenter<View> {
        fun getDefaultAddress(userId: Long)

        fun requestAddress(addressId: Long)

        fun modelSubmitOrder(param: ProductOrderParam)

        fun scorePreOrder(productOrderParam: ProductOrderParam)

        fun initFreight(productOrderParam: ProductOrderParam)

        fun sinceLift(category: String)
    }

    interface View : BaseContract.BaseView {
        /**
         * The address is nullable, so the view must also handle the case where there is no
         * address.
         */
        fun setAddress(consigneeAddress: ConsigneeAddress?)

        fun setSinceLiftValue(sinceLift: String)

        fun setModelSubmitOrder(happyBuySubmitOrderVo: HappyBuySubmitOrderVo)

        fun setScorePreOrder(preOrder: PreOrder)

        fun setFreight(goodFreight: GoodFreight)
    }
}
