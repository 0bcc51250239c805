/*
 * Runs the payment screen for an offline market order. onCreate reads the order id, type and order
 * object from the launching intent, asks the presenter for payment channels, and showData then
 * fills the channel list, amount, order number, partial-payment controls and expiry countdown. The
 * pay button checks an optional custom amount and sends the request to the presenter according to
 * the channel type. The presenter answers through the View methods, which launch a WeChat mini
 * program, open an Alipay scheme, or report success or errors. Coming back to the screen after
 * choosing a channel waits five seconds and then asks the presenter to check the order; success or
 * expiry leaves for the result or detail screen.
 */
package com.bc.ymwh.main.ui.offlinepay

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bc.ymwh.entity.PayControl
import com.bc.ymwh.entity.PayOption
import com.bc.ymwh.entity.bus.OrderCenterRefreshEvent
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.ui.offlinepay.contract.OfflinePaymentContract
import com.bc.ymwh.main.ui.offlinepay.contract.OfflinePaymentPresenter
import com.bc.ymwh.view.CommonPaymentView
import com.bc.ymwh.view.CommonTitleBar
import com.dalberex.ssds.common.data.api.ApiException
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.util.MoneyValueFilter
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.util.TimeManager
import com.dalberex.ssds.common.widget.CustomScrollView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.data.MarketOrder
import com.dalberex.ssds.skeleton.pay.AliPayFacade
import com.dalberex.ssds.skeleton.pay.WxPayFacade
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.PayData
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineMarketOptionActivity
import com.dalberex.ssds.ui.ds.ui.offlinemarket.OfflineOrderDetailsActivity
import com.dalberex.ssds.ui.ds.util.CountDownTimerUtil


/**
 * 线下订单支付
 */
class OfflinePaymentActivity : MainBaseActivity(), OfflinePaymentContract.View {
    /**
     * Order id read from the intent in onCreate, 0 when absent; it goes to every presenter call
     * and to the success and detail screens.
     */
    @JvmField
    var orderId: Long = 0                           //订单id

    /**
     * Order type from the intent, sent both when loading pay options and when cancelling the order
     * after the countdown ends.
     */
    @JvmField
    var orderType = 0

    /**
     * Expiry countdown, started by refreshOrderInfo only for unpaid orders; stopTimer cancels it
     * and sets it back to null.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Amount sent to the presenter. It is reset from the order's balance or trade amount in
     * onResume, refreshOrderInfo and when the custom layout closes, and replaced by the typed
     * amount in gotoPay.
     */
    private var payAmount = 0.0                       //支付金额
    /**
     * Copy of the last submitted amount, handed to the success screen as BALANCE_PRICE.
     */
    private var balancePrice = 0.0                    //尾款金额
    private var account: Account? = null
    /**
     * Channel chosen in the payment list; while null, the pay button does nothing and onResume
     * starts no result check.
     */
    private var selectedControl: PayControl? = null //支付渠道
    /**
     * Set once a payment request has been sent from gotoPay; onResume checks the result only then.
     */
    private var awaitingPayResult = false
    /**
     * Built by showData from the option's channels; entries are only appended, never cleared.
     */
    private val payControls = ArrayList<PayControl>()

    //判断是部分支付的x元布局还是自定义布局
    private var customAmountMode = false
    /**
     * Option kept from showData; its payExpireTime sets the countdown length.
     */
    private var payOption: PayOption? = null
    /**
     * Order passed in the intent; when null, gotoPay and refreshOrderInfo return early and
     * onResume leaves payAmount unchanged.
     */
    private var marketOrder: MarketOrder? = null
    /**
     * Five-second wait started on resume before the order status is checked.
     */
    private var resultPollTimer: CountDownTimerUtil? = null

    /**
     * The presenter receives this activity twice, as its context and as the view it calls back.
     */
    val presenter: OfflinePaymentContract.Presenter = OfflinePaymentPresenter(this, this)

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.ds_activity_payment)
        // actionView puts no extras on its intent, so callers must add these three keys for the
        // screen to know its order.
        orderId = intent.getLongExtra("EXTRA_PAYMENT_ORDER_ID", 0)
        orderType = intent.getIntExtra("EXTRA_PAYMENT_ORDER_TYPE", 0)
        marketOrder = intent.getSerializableExtra("EXTRA_PAYMENT_MARKET_ORDER") as MarketOrder?
        account = AccountCache.getInstance().getAccount()
        initView()
        // The result comes back through showData, or through toPayError on failure.
        presenter.loadPayOptionData(orderId, orderType)
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both timers are cancelled so that, after the screen is gone, nothing can cancel the
        // order or check its status; a result check still waiting takes its loading dialog along.
        stopTimer()
        if (resultPollTimer != null) CommonDialogUtils.hideLoading()
        cancelResultPolling()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed and sent to the order detail screen, the same path as tapping the title
        // bar.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            gotoOrderDetails()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // A chosen channel means the user may be returning from WeChat or Alipay, so the loading
        // dialog and delayed order check start. This runs only after a payment request has been
        // sent from gotoPay.
        if (null != selectedControl && awaitingPayResult) {
            startResultPolling()
        }
        //重置支付金额
        if (null != marketOrder) {
            // Drops any custom amount left from before leaving. When payStatus is 2 the balance
            // payment is due; otherwise the full trade amount is due.
            payAmount = if (marketOrder!!.payStatus == 2) marketOrder!!.balancePayment else marketOrder!!.tradeAmount
        }
    }

    private fun onToolBarClick(v: View) {
        gotoOrderDetails()
    }

    private fun onPartialPaymentClick(v: View) {
        setLayoutVisibility(true)
    }

    private fun onCloseIconClick(v: View) {
        setLayoutVisibility(false)
    }

    private fun onPayClick(v: View) {
        gotoPay()
    }

    private fun gotoPay() {
        // No channel or no order means the tap is ignored.
        if (null == selectedControl) return
        val order = marketOrder ?: return

        //支付金额为0
        if (order.tradeAmount == 0.0) {
            // A zero trade amount skips channel dispatch and amount checks entirely.
            presenter.payZero(order.orderId)
            return
        }
        val edAmount = findViewById<EditText>(R.id.et_custom_amount)
        val amount = edAmount.text.toString()
        //判断输入支付金额是否合法
        if (customAmountMode) {
            // Example: minPayAmount 30 and payAmount 100. An input of 20 is rejected as too low,
            // 120 is rejected as too high, and 50 passes and becomes payAmount.
            when {
                TextUtils.isEmpty(amount) -> {
                    Toaster.show(activity, "自定义金额不能为空")
                    return
                }
                amount.toDouble() < order.minPayAmount -> {
                    Toaster.show(activity, "金额输入错误，支付金额不得少于商品金额" + order.minPayRate)
                    return
                }
                amount.toDouble() > payAmount -> {
                    Toaster.show(activity, "您输入的金额超出本单需要支付的金额，请重新输入")
                    return
                }
            }
        }
        //如果是自定义模式
        payAmount = if (customAmountMode) amount.toDouble() else payAmount
        // Saved so gotoPaySuccess can report the amount actually submitted.
        balancePrice = payAmount
        awaitingPayResult = true
        // Only types 50, 51 and 1 send a request; any other channel type makes the pay button do
        // nothing.
        when (selectedControl!!.type) {

            // The mini-program data comes back through setWxMiniProgramPay.
            50//微信小程序支付
            -> presenter.wxMiniProgramPay(orderId, payAmount.toString())

            // The Alipay scheme comes back through setOfflinePlutusPayC2b.
            51 //Plutus支付
            -> presenter.offlinePlutusPayC2b(orderId, payAmount.toString())

            1 //现金支付
            -> presenter.cashPay(orderId, payAmount.toString())
            else -> {
            }
        }
    }

    private fun initEvent() {
        findViewById<CommonTitleBar>(R.id.tool_bar).setOnClickListener { v -> onToolBarClick(v) }
        findViewById<LinearLayout>(R.id.ll_partial_payment).setOnClickListener { v -> onPartialPaymentClick(v) }
        findViewById<ImageView>(R.id.icon_close).setOnClickListener { v -> onCloseIconClick(v) }
        findViewById<TextView>(R.id.tv_pay).setOnClickListener { v -> onPayClick(v) }

        val commonPaymentView = findViewById<CommonPaymentView>(R.id.rv_payment)
        // Only item selection matters here; the card callbacks are left empty.
        commonPaymentView?.setOnPayListener(object : CommonPaymentView.OnPayListener {

            override fun selectItem(payControl: PayControl, position: Int) {
                selectPayControl(payControl)
            }

            override fun onChangeCard() {}

            override fun onUnbindCreditCard() {}
        })
    }

    private fun initView() {
        val edAmount = findViewById<EditText>(R.id.et_custom_amount)
        edAmount.filters = arrayOf<InputFilter>(MoneyValueFilter())
    }

    private fun gotoPaySuccess() {

        val intent = OfflineMarketOptionActivity.actionView(activity, 1)
        intent.putExtra("BALANCE_PRICE", balancePrice)
        intent.putExtra("EXTRA_ORDER_NUMBER", orderId)
        startActivity(intent)
        // Posting the refresh event before finishing lets the order center reload its list.
        KTMainModel.get().postBusEvent(OrderCenterRefreshEvent())
        finish()
    }

    private fun selectPayControl(payControl: PayControl) {
        this.selectedControl = payControl
    }


    private fun refreshOrderInfo() {
        if (null == marketOrder) {
            return
        }
        //订单尾款状态
        payAmount = (if (marketOrder!!.payStatus == 2)
            marketOrder!!.balancePayment else marketOrder!!.tradeAmount)
        //更新订单金额
        val moneyText = RichTextUtil.getInstance().fontRichText("¥$payAmount", 30, 34, 0, 1)
        val tvMoney = findViewById<TextView>(R.id.tv_money)
        tvMoney.text = moneyText
        //更新订单编号
        findViewById<TextView>(R.id.tv_order_number).text = "订单编号：" + marketOrder!!.orderId
        //更改编辑框的hint
        val hintStr = "支付金额不可少于" + marketOrder!!.minPayAmount + "元"

        val edAmount = findViewById<EditText>(R.id.et_custom_amount)
        setHintWithSize(edAmount, hintStr, 13)
        //判断是否显示部分支付金额
        val llPartialPayment = findViewById<LinearLayout>(R.id.ll_partial_payment)
        llPartialPayment.visibility = View.GONE
        // Example: tradeAmount 200 with minPartPayTradeAmount 100 shows the entry. If the amount
        // due is a balance of 20 and minPayAmount is 30, the next check hides it again.
        if (marketOrder!!.tradeAmount >= marketOrder!!.minPartPayTradeAmount) {
            llPartialPayment.visibility = View.VISIBLE
        }
        //支付金额低于最低支付金额时隐藏部分支付
        if (payAmount < marketOrder!!.minPayAmount) {
            llPartialPayment.visibility = View.GONE
        }
        //如果订单未支付 显示剩余支付时间
        findViewById<TextView>(R.id.tv_remaining_time).visibility = if (marketOrder!!.payStatus == 0) View.VISIBLE else View.GONE
        if (marketOrder!!.payStatus == 0) {
            startTimer()
        }
    }

    /**
     * The AbsoluteSizeSpan covers the whole hint, so the hint can have its own size, in dip,
     * separate from the typed text.
     */
    private fun setHintWithSize(editText: EditText, text: String, size: Int) {

        //创建一个 SpannableString对象
        val spannableString = SpannableString(text)
        //设置字体大小 true表示前面的字体大小单位为dip
        val absoluteSizeSpan = AbsoluteSizeSpan(size, true)
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        editText.hint = SpannedString(spannableString)
    }

    private fun startResultPolling() {
        // Cancelling first means repeated resumes leave only one pending check.
        cancelResultPolling()
        val accentColor = resources.getColor(R.color.market_color)
        CommonDialogUtils.showLoading(activity, "支付结果获取中...", accentColor, accentColor)

        // Runs for 5000 ms with 1000 ms ticks; the tick callback is empty, so only the finish
        // matters.
        resultPollTimer = CountDownTimerUtil(5000, 1000)
        resultPollTimer!!.start()
        resultPollTimer!!.setOnCountDownTimerListener(object : CountDownTimerUtil.OnCountDownTimerListener {
            override fun onStartTick(days: Long, hours: String, minute: String, second: String) {
            }

            override fun onTimerFinish() {
                cancelResultPolling()
                CommonDialogUtils.hideLoading()
                // The channel is checked again, since it decides whether a payment may be pending.
                if (null != selectedControl) {
                    presenter.checkOrder(orderId)
                }
            }
        })
    }

    private fun cancelResultPolling() {
        if (null != resultPollTimer) {
            resultPollTimer!!.cancel()
            resultPollTimer = null
        }
    }


    private fun showPayError(error: Exception) {
        // Only an ApiException carrying a result error swaps the payment content for the error
        // panel showing the server message. A toast is shown for every error.
        if (error is ApiException) {
            if (error.isResultError) {
                val resultError = error.resultError
                findViewById<CustomScrollView>(R.id.layout_payment_content).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_err).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_err_tip).text = resultError.message
            }
        }
        Toaster.show(Skeleton.app(), error, resources.getString(R.string.common__system_error_toast))
    }

    /**
     * Called for a timed-out order; it shows a notice and returns to the order details.
     */
    override fun refreshPayOrderInfo() {
        Toaster.show(activity, "订单支付超时")
        gotoOrderDetails()
    }

    override fun setOfflinePlutusPayC2b(path: Any) {
        // The value's toString is used as the URI; an empty string is silently ignored in
        // openAlipayScheme.
        openAlipayScheme(path.toString())    //调起支付宝
    }

    override fun setPaySuccess() {

        gotoPaySuccess()
    }

    override fun setRefreshAccount(account: Account) {
        this.account = account
    }

    override fun setWxMiniProgramPay(payData: PayData) {
        payByWxMiniProgram(payData)    //微信小程序支付
    }

    override fun showCheckOrder(paySuccess: Boolean?) {
        // A null result counts as not paid and shows the unfinished notice.
        if (paySuccess != null && paySuccess) {
            gotoPaySuccess()
        } else {
            Toaster.show(activity, R.string.pay_un_finish)
        }
    }

    override fun showData(payOption: PayOption?) {

        if (null == payOption) {
            return
        }

        this.payOption = payOption
        val channels = payOption.channels
        // If channels is null, no list is shown, but the order info below is still refreshed.
        if (channels != null) {
            for (i in channels.indices) {
                //更新数据
                val payControl = PayControl()
                payControl.icon = channels[i].icon
                payControl.label = channels[i].label
                payControl.name = channels[i].name
                payControl.type = channels[i].type
                payControl.creditCard = channels[i].creditCard
                // Only the first channel starts checked, so the loop below always selects index 0.
                payControl.isChecked = i == 0
                payControl.mpPayPath = channels[i].mpPayPath
                payControl.mpOriAppId = channels[i].mpOriAppId

                payControls.add(payControl)
            }
            var selectPosition = 0
            for (i in payControls.indices) {
                if (payControls[i].isChecked) {
                    selectPayControl(payControls[i])
                    selectPosition = i
                }
            }

            // The list receives the checked position along with the items.
            findViewById<CommonPaymentView>(R.id.rv_payment).setItems(selectPosition, payControls)
        }
        refreshOrderInfo()
    }

    override fun toPayError(error: Exception) {
        showPayError(error)
    }

    /**
     * payData  微信支付内容
     */
    private fun payByWeChat(payData: PayData) {
        val wechatData = payData.wechatData ?: return
        // Result callbacks are empty; the outcome is learned from the order check that runs on
        // resume.
        Skeleton.component().wxPayComponent()
                .pay(activity,
                        wechatData.appId, wechatData.partnerId,
                        wechatData.prepayId, "Sign=WXPay",
                        wechatData.nonceStr,
                        wechatData.timeStamp.toString() + "",
                        wechatData.sign,
                        object : WxPayFacade.OnPayCallBack {
                            override fun onFailure() {

                            }

                            override fun onSuccess() {

                            }

                            override fun onCancel() {

                            }
                        })
    }

    private fun openAlipayScheme(scheme: String) {
        if (!TextUtils.isEmpty(scheme)) {
            // Checked before launching, so a missing Alipay app gives a reminder instead of an
            // unresolved intent.
            if (checkAliPayInstalled(activity)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme))
                startActivity(intent)
            } else {
                Toaster.show(activity, getString(R.string.alipay_install_remind))
            }
        }
    }

    /**
     * 检测支付宝安装
     *
     * @param context 上下文
     * @return true为安装，false为没有安装
     */
    private fun checkAliPayInstalled(context: Context): Boolean {
        // If no installed activity resolves this scheme, resolveActivity returns null and the
        // method reports not installed.
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    private fun setLayoutVisibility(isVisibility: Boolean) {
        // Opening shows the custom amount field and hides the partial-payment entry; closing does
        // the reverse and restores the full amount due.
        this.customAmountMode = isVisibility
        val rlCustomAmount = findViewById<RelativeLayout>(R.id.rl_custom_amount)
        rlCustomAmount.visibility = if (isVisibility) View.VISIBLE else View.GONE
        val llPartialPayment = findViewById<LinearLayout>(R.id.ll_partial_payment)
        llPartialPayment.visibility = if (isVisibility) View.GONE else View.VISIBLE
        if (null != marketOrder && !customAmountMode) {
            payAmount = if (marketOrder!!.payStatus == 2) marketOrder!!.balancePayment else marketOrder!!.tradeAmount
        }
    }

    private fun startTimer() {
        stopTimer()
        if (null != payOption) {
            // Remaining time is the expiry minus the server time kept by TimeManager. For example,
            // an expiry 600000 ms ahead gives a ten-minute countdown. A value of zero or less
            // makes CountDownTimer finish at once, which cancels the order.
            val time = payOption!!.payExpireTime - TimeManager.getInstance().getServiceTime()
            countDownTimer = object : CountDownTimer(time, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    // The millisecond count is formatted as minutes and seconds; for example,
                    // 125000 shows as 02分05秒.
                    val timeStr = String.format("%02d分%02d秒", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60)
                    findViewById<TextView>(R.id.tv_remaining_time).text = "支付剩余时间  $timeStr"

                }

                override fun onFinish() {
                    stopTimer()
                    // Expiry cancels the order through the presenter; the timeout callback then
                    // leads to the detail screen.
                    presenter.cancelOrder(orderId, orderType)
                }
            }
            countDownTimer!!.start()
        }
    }

    fun stopTimer() {
        if (null != countDownTimer) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    private fun payByAliPay(data: PayData) {
        // Callbacks are empty; payment state is read back through checkOrder on resume.
        Skeleton.component().aliPayComponent()
                .pay(activity, data.payData, object : AliPayFacade.OnPayCallBack {

                    override fun onFailure(errMsg: String) {

                    }

                    override fun onSuccess() {


                    }

                    override fun onWaiting() {


                    }
                })
    }

    private fun payByWxMiniProgram(payData: PayData) {
        // The callbacks do nothing; the order check on returning to the screen decides the
        // outcome.
        Skeleton.component().wxPayComponent()
                .wxMiniProgramPay(activity,
                        payData.oriAppId, payData.path,
                        object : WxPayFacade.OnPayCallBack {
                            override fun onSuccess() {

                            }

                            override fun onFailure() {

                            }

                            override fun onCancel() {

                            }
                        })
    }

    private fun gotoOrderDetails() {

        // Posts the refresh event, opens the order details and closes this screen, so back never
        // returns here.
        val intent = OfflineOrderDetailsActivity.actionView(activity, orderId)
        KTMainModel.get().postBusEvent(OrderCenterRefreshEvent())
        startActivity(intent)
        finish()
    }

    companion object {

        fun actionView(context: Context): Intent {
            // Builds an intent with no extras; the order extras read in onCreate must be added by
            // the caller.
            return Intent(context, OfflinePaymentActivity::class.java)
        }
    }
}
