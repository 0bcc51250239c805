/*
 * Presenter for an offline-payment screen that forwards each user action as one request to
 * KTMainModel or DsModel and hands the outcome to the OfflinePaymentContract.View. Handlers are
 * passed to response in order: result, error, then (where given) a block that dismisses the
 * loading dialog created just before. Error handlers mostly toast through Toaster;
 * loadRefreshAccount also maps server result codes to a forced logout or a login screen. The only
 * state is the activity and view passed in.
 */
package com.bc.ymwh.main.ui.offlinepay.contract

import android.app.Activity
import com.bc.ymwh.entity.bus.OrderCenterRefreshEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.common.app.CommonDialogs
import com.dalberex.ssds.common.data.api.ApiException
import com.dalberex.ssds.common.manager.SettingsManager
import com.dalberex.ssds.common.widget.Toasts
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.account.AccountObserver
import com.dalberex.ssds.skeleton.account.AccountUtil
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.DsModel

class OfflinePaymentPresenter(
        var activity: Activity,
        var mView: OfflinePaymentContract.View
) : OfflinePaymentContract.Presenter {

    /**
     * orderType is accepted but not used; only orderId reaches offlineOption.
     */
    override fun loadPayOptionData(orderId: Long, orderType: Int) {
        val loading = CommonDialogs.createLoadingDialog(activity)
        loading.show()
        request { KTMainModel.get().offlineOption(orderId) }.response({ payOption ->
            mView.showData(payOption)
        }, {
            mView.toPayError(it)
        }, {
            loading.dismiss()
        })
    }


    override fun wxMiniProgramPay(orderId: Long, paymentAmount: String) {
        val loading = CommonDialogs.createLoadingDialog(activity);
        loading.show();
        request { KTMainModel.get().gainOfflineWXJSInfo(orderId, paymentAmount) }.response({
            // A null WeChat JS info result is ignored silently, so the view gets no call and only
            // the dialog is dismissed.
            if (null != it)
                mView.setWxMiniProgramPay(it)
        }, {
            Toaster.show(activity, it)
        }
        ) { loading.dismiss() }
    }


    /**
     * Runs without a loading dialog, unlike the payment calls.
     */
    override fun checkOrder(orderId: Long) {
        request { KTMainModel.get().offlineIsOrderPay(orderId) }.response({
            mView.showCheckOrder(it)
        }, {
            Toaster.show(activity, it)
        })
    }

    override fun cashPay(orderId: Long, paymentAmount: String) {
        val loading = CommonDialogs.createLoadingDialog(activity);
        loading.show();
        request { KTMainModel.get().offlineCashPay(orderId, paymentAmount) }.response({
            // The result is a nullable Boolean: null and false both show the pay_un_finish
            // message, and only true reports success.
            if (null != it && it) {
                mView.setPaySuccess()
            } else
                Toaster.show(activity, com.dalberex.ssds.ui.ds.R.string.pay_un_finish)
        }, {
            Toaster.show(activity, it)
        }
        ) { loading.dismiss() }
    }


    /**
     * Results are forwarded only when non-null, and every failure is toasted before any code
     * mapping.
     */
    override fun loadRefreshAccount(userId: Long) {
        request { DsModel.model().refreshAccount(userId) }.response({ result ->
            if (result != null) {
                mView.setRefreshAccount(result)
            }
        }, { e ->
            Toaster.show(activity, e);
            // Only an ApiException carrying a result error with a non-null resultError is mapped
            // further; any other failure only gets the toast.
            if (e is ApiException)
                if (e.isResultError()) {
                    val resultError = e.resultError
                    if (resultError != null) {
                        when (resultError.result) {
                            // Code 1002 clears the whole local session through
                            // logoutOnSessionExpired.
                            1002 -> {
                                //强制退出账号
                                logoutOnSessionExpired()
                            }
                            // These codes only open the login activity and leave local account
                            // data in place; unlisted codes get the toast alone.
                            1001,
                            1004,
                            101,
                            102,
                            103 -> activity.startActivity(Skeleton.component().dsNavigator().startLoginActivity(activity))
                        }
                    }
                }
        })
    }

    override fun cancelOrder(orderId: Long, orderType: Int) {
        // The order status is set to 0 for this offline order; orderType is not used.
        request { DsModel.model().updateOfflineOrderStatus(orderId, 0) }.response(
                {}
        ) {
            // The bus event goes out before the view refreshes, so order-center listeners learn of
            // the change too.
            postOrderCenterRefresh(); mView.refreshPayOrderInfo()
        }
    }

    /**
     * Same nullable-Boolean success rule as cashPay.
     */
    override fun payZero(orderId: Long) {
        val loading = CommonDialogs.createLoadingDialog(activity)
        loading.show()
        request { DsModel.model().payZero(orderId) }.response({
            if (null != it && it) {
                mView.setPaySuccess()
            } else
                Toaster.show(activity, com.dalberex.ssds.ui.ds.R.string.pay_un_finish)
        }, {
            Toaster.show(activity, it)
        }
        ) { loading.dismiss() }
    }

    override fun offlinePlutusPayC2b(orderId: Long, paymentAmount: String) {
        val loading = CommonDialogs.createLoadingDialog(activity)
        loading.show()
        // Besides orderId and paymentAmount, the fixed arguments 1, an empty string and 3 are
        // always sent.
        request { KTMainModel.get().offlinePlutusPayC2b(orderId, 1, "", 3, paymentAmount) }.response({
            if (null != it)
                mView.setOfflinePlutusPayC2b(it)
        }, {
            Toaster.show(activity, it)
        }
        ) { loading.dismiss() }
    }

    private fun postOrderCenterRefresh() = KTMainModel.get().postBusEvent(OrderCenterRefreshEvent())

    /**
     * Clears navigator caches, local user info, settings login state and the account cache before
     * observers are told.
     */
    private fun logoutOnSessionExpired() {
        Skeleton.component().dsNavigator().cleanCacheAndLoginOut()
        AccountUtil.clearUserInfoFromLocal(activity)
        SettingsManager.loginOut()
        AccountCache.getInstance().resetAccount()
        // Observers are notified with user id 0 and the ACCOUNT_LOGOUT fire type after local data
        // is already cleared.
        Skeleton.notifyAccountChanged(0L, "", AccountObserver.FireType.ACCOUNT_LOGOUT)
        Skeleton.component().tencentImFacade().timLogout()
        // The toast comes last, after the IM logout.
        Toasts.show(activity, activity.resources.getString(com.dalberex.ssds.ui.ds.R.string.common__error_login))
    }
}
