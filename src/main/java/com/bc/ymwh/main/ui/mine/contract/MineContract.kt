/*
 * Declares the presenter and view pair for the profile screen. The presenter fetches the latest
 * account and the first-display tags for a user id. Results come back through setRefreshAccount or
 * setRefreshError and through setFirstShowTag.
 */
package com.bc.ymwh.main.ui.mine.contract

import com.bc.ymwh.app.BaseView
import com.bc.ymwh.main.base.BaseContract
import com.dalberex.ssds.common.data.TagVoList
import com.dalberex.ssds.skeleton.account.Account

interface MineContract {
    interface Presenter : BaseContract.BasePresenter<View> {
        /**
         * 获取最新的账号信息
         * @param userId 用户id
         */
        fun loadRefreshAccount(userId: Long)

        /**
         * 加载首次展示的标签
         * @param userId 用户id
         */
        fun loadFirstShowTag(userId: Long?)

        fun release()
    }

    interface View : BaseView {
        /**
         * 设置帐号数据
         * @param account 帐号
         */
        fun setRefreshAccount(account: Account)

        /**
         * 请求账号信息失败
         */
        fun setRefreshError()

        /**
         * 设置首次展示的标签
         */
        fun setFirstShowTag(tagVoList: List<TagVoList>)
    }
}
