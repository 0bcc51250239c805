/*
 * Wraps the Tencent IM SDK for group chat rooms and customer-service chat, and makes sure an IM
 * login exists before acting. enterGroup and gotoMarketCS check the SDK login status. If there is
 * no session they call loginIM, which fetches a user signature from the backend for the cached app
 * account, logs in through the facade and then reruns the original step from its success callback.
 * Joining registers the caller's IMEventListener with TUIKit only after the join succeeds, and
 * quitGroup removes it only after the quit succeeds, so the two calls must be paired with the same
 * listener instance. One shared instance is obtained through get().
 */
package com.bc.ymwh.main.manager

import android.util.Log
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.im.TencentImFacade
import com.dalberex.ssds.skeleton.utils.Toaster
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.TUIKitImpl
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import java.io.UnsupportedEncodingException

class TCIMManager {


    /**
     * 加入聊天室
     */
    fun enterGroup(groupId: String, msgListener: IMEventListener) {

        // With no IM session, joining waits on loginIM's success callback. If login fails, or no
        // app account is cached, nothing is joined and the caller receives no error.
        if (isLogin) {
            joinGroupChat(groupId, msgListener)
        } else {
            loginIM(onSuccess = {
                joinGroupChat(groupId, msgListener)
            })
        }

    }

    private fun joinGroupChat(groupId: String, msgListener: IMEventListener) {
        // Requires a cached app account; the non-null assertion throws if it is missing. The
        // nickname is embedded in the text sent with the join request.
        val account = getAccountCache().account!!
        getIMManager().joinGroup(groupId, "${account.nickName}  来了", object : V2TIMCallback {
            override fun onSuccess() {
                Log.e("======", "加入聊天室${groupId}成功")
                // The listener is added only after a successful join, so a failed join leaves
                // nothing registered and only shows a toast.
                TUIKitImpl.addIMEventListener(msgListener)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                Toaster.show(Skeleton.app(), "进入聊天室失败")
            }

        });
    }

    fun gotoMarketCS(storeId: String?) {
        // Does nothing unless an app account is logged in. Without an IM session it logs in and
        // then calls itself again with the same storeId.
        if (getAccountCache().isLogin) {
            if (isLogin) {
                request {
                    // The literal string "null" is treated as no store, so the lookup receives a
                    // real null id instead.
                    val id = if (storeId == "null") null else storeId
                    KTMainModel.get().getCustomerService(getAccountCache().account?.imId, id)
                }.response({
                    Skeleton.component().tencentImFacade().startMarketOnlineKf(
                        Skeleton.app(),
                        null,
                        it
                    )
                })
            } else {
                loginIM(onSuccess = {
                    gotoMarketCS(storeId)
                })
            }
        }
    }

    private fun getAccountCache(): AccountCache {
        return AccountCache.getInstance()
    }

    private fun getIMManager(): V2TIMManager {
        return V2TIMManager.getInstance()
    }

    val isLogin: Boolean get() {
        // Reflects only the SDK's own login state, independent of the app account held in
        // AccountCache.
        return getIMManager().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED
    }


    /**
     * Both callbacks are optional. Neither runs when no app account is logged in or when the
     * backend returns a null signature. A failed signature request or a failed IM login calls
     * onError.
     */
    fun loginIM(onSuccess: (() -> Unit)? = null, onError: (() -> Unit)? = null) {
        if (getAccountCache().isLogin) {
            request {
                KTMainModel.get().getIMUserSig(getAccountCache().userId.toLong())
            }.response({
                it?.let {
                    Skeleton.component().tencentImFacade()
                        .timLogin(it, object : TencentImFacade.TencentImCallBack {
                            override fun onSuccess() {
                                onSuccess?.invoke()
                            }

                            override fun onError() {
                                onError?.invoke()
                            }
                        })
                }
            }, {
                onError?.invoke()
            })
        }
    }

    //退出聊天室
    fun quitGroup(groupId: String, msgListener: IMEventListener) {
        // Quit errors are ignored, so if the quit fails the listener stays registered with TUIKit.
        getIMManager().quitGroup(groupId, object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) {
            }

            override fun onSuccess() {
                Log.e("======", "退出聊天室${groupId}成功")
                TUIKitImpl.removeIMEventListener(msgListener)
            }

        });
    }

    companion object {

        /**
         * Created lazily on the first get(); the synchronized accessor keeps concurrent first
         * calls from building two instances.
         */
        private var instance: TCIMManager? = null

        private fun ensureInstance(): TCIMManager {
            if (instance == null) {
                instance = TCIMManager()
            }
            return instance!!
        }

        @Synchronized
        fun get(): TCIMManager {
            return ensureInstance()
        }
    }

    /**
     * 发送群组聊天消息
     */
    fun sendGroupMsg(
        content: String,
        groupId: String,
        onSuccess: (() -> Unit)? = null,
        onError: ((code: Int, message: String?) -> Unit)? = null
    ) {
        try {
            Log.e("====", "发送消息: ${content} ")
            // The content is sent as the UTF-8 bytes of a custom group message. The optional
            // callbacks run from the SDK callback, and onError receives the SDK's code and
            // message.
            getIMManager().sendGroupCustomMessage(content.toByteArray(Charsets.UTF_8), groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(message: V2TIMMessage?) {
                    onSuccess?.invoke()
                    Log.e("====", "发送消息成功")
                }

                override fun onError(code: Int, desc: String?) {
                    onError?.invoke(code,desc)
                    Log.e("====", "发送消息失败: ${desc} ")
                }

            })
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }
}
