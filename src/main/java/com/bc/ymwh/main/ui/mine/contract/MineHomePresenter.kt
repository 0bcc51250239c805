/*
 * Fetches the mine home screen's data through KTMainModel, passing each success to the attached
 * view and each failure message to a toast. Account-bound loads run only while AccountCache
 * reports a login, while the almanac and tool loads always run, and no call order is required.
 */
package com.bc.ymwh.main.ui.mine.contract

import com.bc.ymwh.app.BasePresenter
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.utils.Toaster

class MineHomePresenter : BasePresenter<MineHomeContract.View>() {

    fun getAccountInfoExtra() {
        if (AccountCache.getInstance().isLogin()) {
            // When the view has detached by the time a result arrives, view?. drops it silently.
            request { KTMainModel.get().getAccountInfoExtra() }.response({
                view?.setAccountInfoExtra(it)
            }, {
                Toaster.show(view?.getContext(), it)
            })
        }
    }


    fun getAlmanac() {
        request { KTMainModel.get().getAlmanac() }.response({
            view?.setAlmanac(it)
        }, {
            Toaster.show(view?.getContext(), it)
        })
    }

    /**
     * Loads detailMine and delivers it to setDetailMine, while loadDetailMine below loads
     * bzFiveRows.
     */
    fun loadBzFiveRows() {
        if (AccountCache.getInstance().isLogin()) {
            request {
                KTMainModel.get().detailMine()
            }.response({

                view?.setDetailMine(it)

            }, {
                Toaster.show(view?.getContext(), it)
            })
        }
    }


    fun loadDetailMine() {
        if (AccountCache.getInstance().isLogin()) {
            request { KTMainModel.get().bzFiveRows() }.response(
                { view?.setBzFiveRows(it) },
                { Toaster.show(view?.getContext(), it) })
        }

    }

    fun loadToolData(category: String) {
        request { KTMainModel.get().getSsdsConfig(category) }.response({
            view?.setToolData(it)
        }, {
            // Unlike the other loads, a failure here also notifies the view through setToolError,
            // not only through a toast.
            view?.setToolError()
            Toaster.show(view?.getContext(), it)
        })
    }
}
