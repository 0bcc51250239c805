/*
 * Drives the payment screen by wrapping each backend call in request and passing it to response,
 * whose callbacks forward data, errors and completion to the View. Failed account refreshes are
 * sorted by server result code into a full logout or a trip to the login screen. Loading options
 * and paying show a blocking dialog that the last callback dismisses.
 */
package com.bc.ymwh.main.ui.pay.contract

import android.app.Activity
import com.bc.ymwh.entity.PayControl
import com.bc.ymwh.entity.PayOption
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
import com.dalberex.ssds.ui.ds.R

class PaymentPresenter(
    var activity: Activity,
    var mView: PaymentContract.View
) : PaymentContract.Presenter {



    /**
     * Posts on the shared event bus so subscribers to OrderCenterRefreshEvent can reload.
     */
    private fun postOrderCenterRefresh() {
        KTMainModel.get().postBusEvent(OrderCenterRefreshEvent())
    }
    /**
     * Tears the session down in order: navigator cache, locally stored user info, settings, cached
     * account, observers notified of logout with id 0, then the Tencent IM logout, and finally a
     * login error toast.
     */
    private fun logoutUser() {
        Skeleton.component().dsNavigator().cleanCacheAndLoginOut()
        AccountUtil.clearUserInfoFromLocal(activity)
        SettingsManager.loginOut()
        AccountCache.getInstance().resetAccount()
        Skeleton.notifyAccountChanged(0, "", AccountObserver.FireType.ACCOUNT_LOGOUT)
        Skeleton.component().tencentImFacade().timLogout()
        Toasts.show(activity, activity.resources.getString(R.string.common__error_login))
    }

    override fun cancelOrder(orderId: Long, orderType: Int) {
        response(request {
            // Order type picks the call: 20 sets the order status to 0, 30 cancels a course order,
            // and any other value, such as 10, cancels a live order.
            when (orderType) {
                20 -> DsModel.model().updateOrderStatus(
                    orderId,
                    0
                )
                30 -> KTMainModel.get().cancelCourseOrder(orderId)
                else -> KTMainModel.get().cancelLiveOrder(orderId)
            }
        }, {}) {
            // Refreshes both the order center and this screen's order info.
            postOrderCenterRefresh()
            mView.refreshPayOrderInfo()

        }
    }

    override fun checkOrder(orderId: Long) {
        response(request {
            DsModel.model().getPayStatus(
                orderId
            )
        }, {
            mView.showCheckOrder(it)
        }, {

            Toaster.show(activity, it)
        })
    }

    override fun loadPayOptionData(orderId: Long, orderType: Int) {
        // Created per call, so each request owns the dialog its final callback dismisses.
        val loadingDialog = CommonDialogs.createLoadingDialog(activity)
        loadingDialog.show()
        response(request {
            KTMainModel.get().getPayOption(orderId, orderType)
        }, {
            mView.showData(it)
        }, {
            mView.toPayError(it)

        }, {
            loadingDialog.dismiss()
        })
    }

    override fun loadRefreshAccount(userId: Long) {
        response(request {
            DsModel.model().refreshAccount(userId)
        }, {

            // A null account is ignored and the view stays unchanged.
            it?.apply {
                mView.setRefreshAccount(it)
            }

        }, {
            Toaster.show(activity, it)
            // Only API result errors are sorted further; any other failure gets just the toast
            // above.
            if (it is ApiException) {
                if (it.isResultError()) {
                    val errorResult =
                        it.getResultError()
                    if (errorResult != null) {
                        when (errorResult.result) {
                            // 1002 clears the whole session; 1001, 1004, 101, 102 and 103 only
                            // open the login screen; other codes do nothing more.
                            1002 -> {
                                logoutUser()
                            }
                            1001, 1004, 101, 102, 103 -> {
                                activity.startActivity(
                                    Skeleton.component().dsNavigator().startLoginActivity(activity)
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    override fun orderToPay(payOption: PayOption, payControl: PayControl) {
        val loadingDialog = CommonDialogs.createLoadingDialog(activity)
        loadingDialog.show()
        response(request {
            // Sends the control's name with the option's order id, Stripe token and email; the
            // three middle arguments are always null.
            KTMainModel.get().orderToPay(
                payControl.name,
                payOption.orderId,
                null,
                null,
                null,
                payOption.stripeToken,
                payOption.email
            )
        }, {
            mView.showOrderToPayData(it)
        }, {
            mView.toPayError(it)
        }, {
            loadingDialog.dismiss()

        })
    }

}
