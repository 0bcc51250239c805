/*
 * Backs the market confirm-order screen by loading addresses, freight, point pre-orders and the
 * self-pickup setting, and by submitting orders. Each method wraps a model call in request and
 * hands its result through response to the attached view. Most calls pass an error callback that
 * shows the message as a toast. attach must be called first, because every callback reads mView.
 */
package com.bc.ymwh.main.ui.order.contract

import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.HappyBuySubmitOrderVo
import com.dalberex.ssds.skeleton.data.ProductOrderParam
import com.dalberex.ssds.skeleton.data.SsdsConfig
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.DsModel
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress
import com.dalberex.ssds.ui.ds.data.model.mall.GoodFreight
import com.dalberex.ssds.ui.ds.data.model.mall.PreOrder

class MarketConfirmOrderPresenter: MarketConfirmOrderContract.Presenter {
    /**
     * Set only by attach; if a callback reads it before attach, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mView: MarketConfirmOrderContract.View

    /**
     * Only a success callback is given here, unlike getDefaultAddress, which also toasts errors.
     */
    override fun requestAddress(addressId:Long) {
        request {
            DsModel.model().userAddress(addressId)
        }.response(success = {
            mView.setAddress(it)
        })
    }

    override fun getDefaultAddress(userId:Long) {
        request {
            DsModel.model().getAcquiescentList(userId)
        }.response(success = {
            mView.setAddress(it)
        }, error = {
            Toaster.show(mView.getContext(), it)
        })
    }

    override fun modelSubmitOrder(param: ProductOrderParam) {
        request {
            KTMainModel.get().modelSubmitOrder(param)
        }.response(success = {
            if (null!=it) {
                mView.setModelSubmitOrder(it)
            }
        },error = {
            Toaster.show(mView.getContext(), it)
        })
    }

    override fun scorePreOrder(productOrderParam: ProductOrderParam){
        request {
            KTMainModel.get().modelPreOrder(productOrderParam)
        }.response(success = {
            if (it!=null) {
                mView.setScorePreOrder(it)
            }
        }, error = {
            Toaster.show(mView.getContext(), it)
        })
    }

    override fun initFreight(orderParam: ProductOrderParam) {
        request {
            DsModel.model().freight(orderParam)
        }.response(success = {
            if (it!=null) {
                mView.setFreight(it)
            }
        }, error = {
            Toaster.show(mView.getContext(), it)
        })
    }

    override fun sinceLift(category: String) {
        request {
            DsModel.model().getSsdsConfig(category)
        }.response(success = {
            val ssds = it?.self_extraction
            if (ssds != null) {
                // Only the first self_extraction entry's value is used, and a null config, null
                // list or empty list leaves the view untouched.
                if (ssds.isNotEmpty()) {
                    val value = ssds[0].value
                    mView.setSinceLiftValue(value)
                }
            }
        })
    }

    /**
     * Must run before any request method, since mView is otherwise uninitialised.
     */
    override fun attach(view: MarketConfirmOrderContract.View) {
        mView = view
    }
}
