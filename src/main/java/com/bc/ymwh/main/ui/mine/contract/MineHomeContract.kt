/*
 * Declares the presenter and view pair for the profile home. Each presenter load call has a
 * matching View setter that receives its result, and all results are nullable. Only loadToolData
 * also has an error callback, setToolError.
 */
package com.bc.ymwh.main.ui.mine.contract

import com.bc.ymwh.app.BaseView
import com.bc.ymwh.main.base.BaseContract
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.data.SsdsConfig
import com.dalberex.ssds.ui.ds.data.model.Birthday
import com.dalberex.ssds.ui.ds.data.model.Detail

interface MineHomeContract {
    interface Presenter : BaseContract.BasePresenter<View> {
        fun getAlmanac()

        fun loadDetailMine()

        fun loadBzFiveRows()

        /**
         * 获取配置信息
         * @param category 类别
         */
        fun loadToolData(category: String)

        fun getAccountInfoExtra()
    }

    interface View : BaseView {
        /**
         * The almanac result is typed Any?, so the view must check its type before using it.
         */
        fun setAlmanac(almanacRsp: Any?)

        fun setDetailMine(detailMine: Detail?)

        fun setBzFiveRows(bzFiveRows: Birthday?)

        fun setToolData(ssdsConfig: SsdsConfig?)

        fun setToolError()

        fun setAccountInfoExtra(extraInfo: Account?)
    }
}
