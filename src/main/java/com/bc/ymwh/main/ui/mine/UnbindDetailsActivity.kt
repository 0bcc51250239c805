/*
 * Shows a web page from the URL passed in the intent, together with a confirm-unbind button. The
 * button stays disabled during a one-minute countdown that starts as soon as the screen opens.
 * After the countdown, a click sends the account's userId, itc and phone to verifyUnbindPhone. A
 * true result opens VerifyRequestActivity with result type 6 and closes this screen, and an error
 * is shown as a toast. Only one countdown timer exists at a time, and it is cancelled together
 * with the web view when the activity is destroyed.
 */
package com.bc.ymwh.main.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.common.widget.CustomTextView
import com.dalberex.ssds.common.widget.MyWebView
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.dalberex.ssds.ui.ds.util.CountDownTimerUtil

class UnbindDetailsActivity : MainBaseActivity(), View.OnClickListener {

    private var timer: CountDownTimerUtil? = null
    private var account: Account? = null
    private var webUrl: String? = null

    /**
     * 校验解绑参数
     */
    private fun confirmUnbinding() {
        // Without an account extra, a click on the button sends no request and gives no feedback.
        if (account != null) {
            request { KTMainModel.get().verifyUnbindPhone(account!!.userId, account!!.itc, account!!.phone) }
                .response({ isSuccess ->
                    if (isSuccess == true) {
                        // 6：解绑成功
                        startActivity(VerifyRequestActivity.actionView(activity, 6, account!!))
                        // Closing here means that pressing back on the result screen does not
                        // return to this page.
                        finish()
                    }
                }, {
                    Toaster.show(activity, it)
                })
        }
    }

    //加载网页
    private fun loadWebUrl() {
        // The page loads only when a URL extra was supplied; otherwise the web view stays blank.
        webUrl?.apply {
            findViewById<MyWebView>(R.id.web_view).loadUrl(webUrl!!)
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        startTimer()
    }

    /**
     * 初始化监听事件
     */
    private fun initEvent() {
        findViewById<CustomTextView>(R.id.tv_confirm_unbind).setOnClickListener(this)
    }

    //开始计时
    private fun startTimer() {
        // Cancels any running timer first, so calling this again never leaves two countdowns
        // updating the same button.
        stopTimer()
        // The total is 60 × 1000 × 1 = 60000 ms with a 1000 ms interval, so the button gets about
        // 60 ticks.
        timer = CountDownTimerUtil(60 * 1000 * 1, 1000)
        timer!!.start()
        timer!!.setOnCountDownTimerListener(object : CountDownTimerUtil.OnCountDownTimerListener {
            override fun onStartTick(
                days: Long,
                hours: String,
                minute: String,
                second: String
            ) {
                // Every tick disables the button again and shows the seconds left, so it cannot be
                // clicked before the timer finishes.
                findViewById<CustomTextView>(R.id.tv_confirm_unbind).apply {
                    isEnabled = false
                    text = "确认解绑（" + second + "s)"
                }
            }

            override fun onTimerFinish() {
                findViewById<CustomTextView>(R.id.tv_confirm_unbind).apply {
                    isEnabled = true
                    text = "确认解绑"
                }
                // Drops the finished timer, so the stopTimer call in onDestroy becomes a no-op.
                stopTimer()
            }

        })
    }

    private fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    override fun onClick(v: View?) {
        // This activity registers itself as the click listener only on the confirm button.
        when (v!!.id) {
            R.id.tv_confirm_unbind -> confirmUnbinding()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ds_activity_unbind_details)

        account = intent.getSerializableExtra(EXTRA_ACCOUNT_KEY) as Account?
        webUrl = intent.getStringExtra(KEY_WEB_URL_KEY)
        // Runs after setContentView because loadWebUrl looks up the web view in the inflated
        // layout.
        loadWebUrl()
        initData()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops tick callbacks from touching views after the screen is gone.
        stopTimer()
        findViewById<MyWebView>(R.id.web_view).apply {
            onDestroy()
        }
    }

    companion object {
        private val EXTRA_ACCOUNT_KEY = "EXTRA_ACCOUNT"
        private val KEY_WEB_URL_KEY = "KEY_WEB_URL"

        /**
         * The keys used here must match the ones onCreate reads; the account may be null, but the
         * URL may not.
         */
        fun actionView(context: Context?, account: Account?, url: String): Intent {
            val intent = Intent(context, UnbindDetailsActivity::class.java)
            intent.putExtra(EXTRA_ACCOUNT_KEY, account)
            intent.putExtra(KEY_WEB_URL_KEY, url)
            return intent
        }
    }
}
