/*
 * Backs the "mine" screen by loading the first tag to show and refreshing the current account,
 * then pushing the results to MineContract.View. Each call runs through the request/response
 * helpers, with a success callback and an error callback. A successful refresh also starts the IM
 * login if needed and posts a bus event. A failed refresh shows a toast, and certain API result
 * codes either open the login screen or, for 1002, run a full local logout.
 */
package com.bc.ymwh.main.ui.mine.contract

import com.bc.ymwh.app.BasePresenter
import com.bc.ymwh.entity.bus.OnRefreshAccountSuccessEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.manager.TCIMManager
import com.dalberex.ssds.common.data.api.ApiException
import com.dalberex.ssds.common.manager.SettingsManager
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.account.AccountObserver
import com.dalberex.ssds.skeleton.account.AccountUtil
import com.dalberex.ssds.ui.ds.DsModel
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.skeleton.utils.Toaster

class MinePresenter : BasePresenter<MineContract.View>() {

    /**
     * 加载首次展示的标签
     */
    fun loadFirstShowTag(userId:Long?) {
        // Fetches the tag for the given user, which may be null. A null result is ignored, and on
        // failure the error is toasted only when the view still has a context.
        request {
            DsModel.model().getFirstShowTag(userId)
        }.response({
            it?.apply { view?.setFirstShowTag(this) }
        }, { e ->
            view?.getContext()?.let { context -> Toaster.show(context, e) }
        })
    }

    /**
     * 刷新用户信息
     */
    fun loadRefreshAccount(userId: Long) {
        request {
            DsModel.model().refreshAccount(userId)
        }.response({
            // Runs only for a non-null account. The view is updated first, then IM login starts
            // only if not already logged in, and finally OnRefreshAccountSuccessEvent tells other
            // listeners the account changed.
            it?.apply {
                view?.setRefreshAccount(this)
                if (!TCIMManager.get().isLogin) {
                    TCIMManager.get().loginIM()
                }
                KTMainModel.get().postBusEvent(OnRefreshAccountSuccessEvent())
            }
        }, {
            // Every failure shows a toast and puts the view into its refresh error state before
            // the result code is checked.
            Toaster.show(view?.getContext(), it)
            view?.setRefreshError()
            if (it is ApiException) {
                if (it.isResultError) {
                    when (it.resultError?.result) {
                        // These codes only open the login screen and leave local account data in
                        // place, while 1002 goes through logout, which clears it first.
                        1001, 1004, 101, 102, 103 ->
                            view?.getContext()?.let { activity ->
                                activity.startActivity(
                                    Skeleton.component().dsNavigator().startLoginActivity(view?.getContext())
                                )
                            }
                        1002 -> logout()
                    }
                }
            }
        })
    }

    /**
     * Clears navigator caches, stored user info, settings and the cached account, then notifies
     * observers of a logout with id 0, logs out of IM and toasts the login error.
     */
    private fun logout() {
        Skeleton.component().dsNavigator().cleanCacheAndLoginOut()
        AccountUtil.clearUserInfoFromLocal(view?.getContext())
        SettingsManager.loginOut() //清空缓存配置
        AccountCache.getInstance().resetAccount()
        Skeleton.notifyAccountChanged(0, "", AccountObserver.FireType.ACCOUNT_LOGOUT)

        //退出IM
        Skeleton.component().tencentImFacade().timLogout()
        view?.getContext()?.apply {
            Toaster.show(this, this.resources.getString(R.string.common__error_login))
        }
    }
}
