/*
 * Shows the result page for verification, binding, merging or unbinding, chosen by an integer
 * result type read from the intent. updateViews turns that type into the title, the icon state,
 * the message and the visible buttons. The title-bar arrow, the hardware back key, the complete
 * button and, except in type 3, the revalidate button all go through backClickEvent. For each
 * type, backClickEvent finishes a login, simply closes, logs out, or sends the user back to the
 * login screen. In type 3 the revalidate button hands the original intent back to the caller as
 * RESULT_OK so the caller can retry, unless no attempts remain. The customer-service button opens
 * the IM market chat for type 4 and the generic contact page otherwise.
 */
package com.bc.ymwh.main.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bc.ymwh.entity.bus.LoginEvent
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.manager.TCIMManager
import com.bc.ymwh.view.CommonTitleBar
import com.dalberex.ssds.common.manager.SettingsManager
import com.dalberex.ssds.common.widget.CustomTextView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.account.AccountObserver
import com.dalberex.ssds.skeleton.account.AccountUtil
import com.dalberex.ssds.skeleton.event.OnOutLogin
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.DsModel
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.dalberex.ssds.ui.ds.util.DataCleanManager
import com.dalberex.ssds.ui.ds.util.MD5Util

class VerifyRequestActivity : MainBaseActivity(), View.OnClickListener {

    // 结果类型：0 验证成功，1 绑定成功，2 合并成功，3 验证失败，4 绑定失败，5 合并失败，6 解绑成功
    private var resultType: Int = 0
    private var account: Account? = null
    /**
     * onCreate replaces this default with the intent extra, which may be null; the value is shown
     * only for types 4 and 5.
     */
    private var mergeMessage: String? = "很抱歉！合并失败！请联系客服或辅导老师"

    /**
     * 联系客服
     */
    private fun contactMarketCs() {
        // A user who is not logged in is sent to the login screen instead of a chat.
        if (!AccountCache.getInstance().isLogin()) {
            startActivity(Skeleton.component().dsNavigator().goToLogin())
        } else {
            // If the IM session already exists, the chat opens directly; otherwise the app logs in
            // to IM first and opens the chat on success, or shows a busy toast on failure.
            if (TCIMManager.get().isLogin) {
                TCIMManager.get().gotoMarketCS(null)
            } else {
                TCIMManager.get().loginIM({ TCIMManager.get().gotoMarketCS(null) },
                    { Toaster.show(activity, "客服正忙，请稍候再试") })
            }
        }
    }

    //联系客服操作
    private fun handleCustomerService() {
        // Only the bind-failure type uses the IM market chat.
        if (resultType == 4) {
            contactMarketCs()
        } else {
            startActivity(Skeleton.component().dsNavigator().gotoContactService())
        }
    }

    private fun backClickEvent() {
        // A type outside 0 to 6 matches no branch, so back does nothing and the screen stays open.
        when (resultType) {
            0 -> {
                finishLogin(account)
            }
            1, 4 -> {
                finish()
            }
            2 -> {
                //合并成功后退出登录
                logout()
            }
            // Types 3 and 6 take the same path: go home, open login with EXTRA_WX_OR_PHONE set to
            // 1, then close this screen.
            3 -> {
                //验证失败，返回到登录页面
                Skeleton.component().appNavigator().gotoHome(activity, 4)
                val intent = Skeleton.component().dsNavigator().goToLogin()
                intent.putExtra("EXTRA_WX_OR_PHONE", 1)
                activity.startActivity(intent)
                finish()
            }
            5 -> {
                finish()
            }
            6 -> {
                //解绑成功，返回到登录页面
                Skeleton.component().appNavigator().gotoHome(activity, 4)
                val intent = Skeleton.component().dsNavigator().goToLogin()
                intent.putExtra("EXTRA_WX_OR_PHONE", 1)
                activity.startActivity(intent)
                finish()
            }
        }
    }

    private fun finishLogin(account: Account?) {
        // An activity opened through the overload without an account reaches this check, so
        // completing type 0 leaves the screen open.
        if (account == null) {
            return
        }
        // An account with isGreat equal to 1 is refused: the screen closes and nothing is cached
        // or saved.
        if (account.isGreat == 1) {
            Toaster.show(activity, "老师账号无法登陆用户端！")
            finish()
            return
        }
        account.password = if (!TextUtils.isEmpty("")) MD5Util.MD5Encode("", "") else ""
        // 登录成功保存用户信息
        AccountCache.getInstance().loadAccount(account)
        // 推送消息扩展接口通知
        Skeleton.component().dsNavigator().SendAccountMessage("" + account.token, account.userId)
        SettingsManager.setEntryAppAdvertise(true)

        setResult(RESULT_OK)
        AccountUtil.saveUserInfoToLocal(activity, account)
        SettingsManager.login(
            account.userId, "" + account.imId, account.token, account.itc,
            account.phone, ""
        )
        // This second setResult replaces the earlier RESULT_OK, so the caller receives the account
        // under the "account" extra.
        val data = Intent()
        data.putExtra("account", account)
        setResult(RESULT_OK, data)
        Skeleton.component().appNavigator().gotoHome(activity, 0)
        finish()
        // finish only schedules the close, so account observers and the LoginEvent bus event are
        // still notified after it.
        Skeleton.notifyAccountChanged(
            account.userId,
            account.token,
            AccountObserver.FireType.ACCOUNT_LOGIN
        )
        KTMainModel.get().postBusEvent(LoginEvent(true))
    }

    private fun logout() {
        // Local state is cleared before observers get the logout notice with userId 0 and an empty
        // token. IM logout and LoginEvent(false) follow, and only then does the app navigate home
        // and to login.
        DsModel.model().postToUi(OnOutLogin())
        SettingsManager.saveAccountCompare(0L)
        // 清空缓存
        DataCleanManager.clearAllCache(activity)
        AccountUtil.clearUserInfoFromLocal(activity)
        SettingsManager.loginOut()
        AccountCache.getInstance().resetAccount()
        Skeleton.notifyAccountChanged(
            0L, "",
            AccountObserver.FireType.ACCOUNT_LOGOUT
        )
        Skeleton.component().tencentImFacade().timLogout()
        KTMainModel.get().postBusEvent(LoginEvent(false))
        Skeleton.component().appNavigator().gotoHome(activity, 4)
        activity.startActivity(Skeleton.component().dsNavigator().goToLogin())
        finish()
    }

    private fun onNavigationBack(activity: VerifyRequestActivity, v: View) {
        activity.backClickEvent()
    }

    private fun updateViews() {
        val commonTitleBar = findViewById<CommonTitleBar>(R.id.tv_title_bar)
        var mTitle = "验证成功"
        when (resultType) {
            1 -> {
                mTitle = "绑定成功"
            }
            2 -> {
                mTitle = "合并成功"
            }
            3 -> {
                mTitle = "验证失败"
            }
            4 -> {
                mTitle = "绑定失败"
            }
            5 -> {
                mTitle = "合并失败"
            }
            6 -> {
                mTitle = "解绑成功"
            }
        }
        commonTitleBar.setTitle(mTitle)
        // The icon is selected for the success types 0, 1, 2 and 6 and unselected for the failure
        // types 3, 4 and 5.
        findViewById<ImageView>(R.id.icon_verify).apply {
            isSelected =
                !(resultType == 3 || resultType == 4 || resultType == 5)
        }
        findViewById<CustomTextView>(R.id.tv_success_fail).apply {
            text = when (resultType) {
                1 -> "恭喜您！绑定成功"
                2 -> "恭喜您！合并成功"
                3 -> "很抱歉！验证失败"
                4, 5 -> mergeMessage
                6 -> "恭喜您！解绑成功"
                else -> "恭喜您！验证成功"
            }
        }

        // The title-bar arrow shows only for the failure types, but the hardware back key still
        // works for every type through onKeyDown.
        commonTitleBar.setShowBack(
            !(resultType == 0 || resultType == 1 ||
                    resultType == 2 || resultType == 6))

        findViewById<CustomTextView>(R.id.tv_revalidate).apply {
            text = if (resultType == 3) "重新验证" else "返回"
        }
        // The complete button reads 完成 for types 0 and 6 and 返回 for 1 and 2, and the block below
        // hides it for the failure types.
        findViewById<CustomTextView>(R.id.tv_complete).apply {
            text = if (resultType == 0 || resultType == 6) "完成" else "返回"
        }
        findViewById<CustomTextView>(R.id.tv_complete).apply {
            visibility = if (resultType == 3 ||
                resultType == 4 ||
                resultType == 5
            ) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_verify_count).apply {
            visibility = if (resultType == 3) View.VISIBLE else View.GONE
        }
        // The failure panel, which holds the revalidate and customer-service buttons, shows only
        // for types 3 to 5.
        findViewById<LinearLayout>(R.id.ll_fail).apply {
            visibility = if (resultType == 3 ||
                resultType == 4 ||
                resultType == 5
            ) View.VISIBLE else View.GONE
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // The remaining-count text is filled only when an account was passed, and it is visible
        // only for type 3.
        if (account != null) {
            findViewById<TextView>(R.id.tv_verify_count).apply {
                text = ("今日剩余验证次数：" + account!!.remainTimes)
            }
        }
        updateViews()
    }

    /**
     * 初始化监听事件
     */
    private fun initEvent() {
        findViewById<CustomTextView>(R.id.tv_complete).setOnClickListener(this)
        findViewById<CustomTextView>(R.id.tv_customer_service).setOnClickListener(this)
        findViewById<CustomTextView>(R.id.tv_revalidate).setOnClickListener(this)

        findViewById<CommonTitleBar>(R.id.tv_title_bar).apply {
            // The arrow runs the same backClickEvent as the hardware back key and the complete
            // button.
            toolBar.setNavigationOnClickListener {
                onNavigationBack(this@VerifyRequestActivity, it)
            }
        }
    }

    override fun onClick(v: View?) {
        when {
            // The three buttons registered in initEvent are the only views that reach this
            // handler.
            v!!.id == R.id.tv_customer_service -> {
                handleCustomerService()
            }
            v.id == R.id.tv_complete -> {
                backClickEvent()
            }
            v.id == R.id.tv_revalidate -> {
                // With remainTimes at 0, a toast appears and the screen stays open. Otherwise the
                // activity returns RESULT_OK carrying its own launch intent, and the caller
                // decides how to verify again.
                if (resultType == 3) {
                    if (account!!.remainTimes == 0) {
                        Toaster.show(activity, "每日验证次数上限为3次，请明日再试或联系客服")
                        return
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    backClickEvent()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ds_activity_verify_request)

        // A missing extra defaults to 1, so the page shows as bind success.
        resultType = intent.getIntExtra(SUCCESS_FAIL_TYPE_KEY, 1)
        account = intent.getSerializableExtra(EXTRA_ACCOUNT_KEY) as Account?
        mergeMessage = intent.getStringExtra("EXTRA_PARAM_MERGE_MESSAGE")
        initData()
        initEvent()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed, even when backClickEvent takes no action for the
        // current type.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClickEvent()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    companion object {
        private const val SUCCESS_FAIL_TYPE_KEY = "SUCCESS_FAIL_TYPE"
        private const val EXTRA_ACCOUNT_KEY = "EXTRA_ACCOUNT"

        fun actionView(context: Context?, successFailType: Int, account: Account): Intent {
            val intent = Intent(context, VerifyRequestActivity::class.java)
            intent.putExtra(SUCCESS_FAIL_TYPE_KEY, successFailType)
            intent.putExtra(EXTRA_ACCOUNT_KEY, account)
            return intent
        }

        /**
         * The account stays null here, so initData skips the remaining-count text and completing
         * type 0 does nothing.
         */
        fun actionView(context: Context?, successFailType: Int): Intent {
            val intent = Intent(context, VerifyRequestActivity::class.java)
            intent.putExtra(SUCCESS_FAIL_TYPE_KEY, successFailType)
            return intent
        }
    }

}
