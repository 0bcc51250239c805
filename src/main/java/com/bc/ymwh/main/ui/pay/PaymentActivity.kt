/*
 * Runs the checkout screen for one order. It loads the payment options through the presenter,
 * shows them, and lets the user pick a channel. The chosen PayControl decides the route: card
 * entry, a mini-program launch, a balance check, or a presenter order call followed by a
 * channel-specific payment. A countdown to the order's pay deadline cancels the order when it runs
 * out. Card screens and the top-up screen return through onActivityResult. After each resume that
 * follows a tap on pay, a five-second delayed checkOrder confirms the payment, and onPaySuccess
 * then routes by orderType and closes.
 */
package com.bc.ymwh.main.ui.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bc.ymwh.entity.CreditCard
import com.bc.ymwh.entity.PayControl
import com.bc.ymwh.entity.PayOption
import com.bc.ymwh.entity.bus.LivePaySuccessEvent
import com.bc.ymwh.entity.bus.OrderCenterRefreshEvent
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.ui.market.MarketPaySuccessActivity
import com.bc.ymwh.main.ui.order.OrderDetailActivity
import com.bc.ymwh.main.ui.pay.contract.PaymentContract
import com.bc.ymwh.main.ui.pay.contract.PaymentPresenter
import com.bc.ymwh.view.CommonPaymentView
import com.dalberex.ssds.common.data.api.ApiException
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.util.TimeManager
import com.dalberex.ssds.common.widget.CustomScrollView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.pay.AliPayFacade
import com.dalberex.ssds.skeleton.pay.WxPayFacade
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.PayData
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.dalberex.ssds.ui.ds.ui.market.MarketOptionActivity
import com.dalberex.ssds.ui.ds.ui.market.OrderDetailsActivity
import com.dalberex.ssds.ui.ds.ui.order.StripePayActivity
import com.dalberex.ssds.ui.ds.util.CountDownTimerUtil

class PaymentActivity : MainBaseActivity(), PaymentContract.View, View.OnClickListener {
    /**
     * Holds the last options from showData; the Stripe token and email are written onto it so
     * submitPayOrder passes them to the presenter.
     */
    private var payOption: PayOption? = null
    /**
     * Gets one entry per channel on each showData call; handleStripeResult also writes card
     * details back into these entries.
     */
    private var payControls: MutableList<PayControl> = ArrayList()
    /**
     * The selected channel, shared by reference with an entry in payControls; it stays null until
     * showData picks one, so gotoPay, onResume polling and the timer callback all do nothing
     * before then.
     */
    private var payControl: PayControl? = null
    /**
     * Set once the pay button has been tapped with a channel; onResume checks the result only then.
     */
    private var awaitingPayResult = false
    private var payCountDownTimer: CountDownTimer? = null

    /**
     * Built when the field is initialised and given this activity twice, so it exists before
     * onCreate calls loadPayOptionData.
     */
    var presenter: PaymentContract.Presenter = PaymentPresenter(this, this)
    var orderId: Long = 0
    var orderType: Int = 0
    /**
     * Read from the intent and passed on to MarketOptionActivity for orderType 20.
     */
    private var goodType: Boolean = false
    /**
     * Copied from the options in showData; used by the Stripe minimum check and passed on to the
     * success screens.
     */
    private var paymentAmount: Double = 0.toDouble()
    private var stripeToken: String? = null
    private var email: String? = null
    private var account: Account? = null
    /**
     * The delayed result check started in onResume; cancelled before each restart and in onDestroy
     * so that only one check is ever pending.
     */
    private var orderCheckTimer: CountDownTimerUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ds_activity_payment)
        // Missing extras fall back to 0 and false, which is what the no-argument actionView
        // produces.
        orderId = intent.getLongExtra("EXTRA_PAYMENT_ORDER_ID", 0)
        orderType = intent.getIntExtra("EXTRA_PAYMENT_ORDER_TYPE", 0)
        goodType = intent.getBooleanExtra("EXTRA_GOOD_TYPE", false)
        // Takes a copy of the cached account at startup; the balance check uses it until
        // setRefreshAccount replaces it after a top-up.
        account = AccountCache.getInstance().account
        initView()
        presenter.loadPayOptionData(orderId, orderType)
        initEvent()
    }

    private fun initView() {}

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
        // A result check still waiting takes its loading dialog with the screen.
        if (orderCheckTimer != null) CommonDialogUtils.hideLoading()
        cancelOrderCheckTimer()
    }

    /**
     * Coming back from a wallet app or any other screen starts a fresh result check, but only once
     * the pay button has been tapped with a channel selected.
     */
    override fun onResume() {
        super.onResume()
        if (payControl != null && awaitingPayResult) {
            startCheckingPayResult()
        }
    }

    /**
     * Shows a payment-timeout toast, then leaves through gotoOrderDetail.
     */
    override fun refreshPayOrderInfo() {
        Toaster.show(activity, "订单支付超时")
        gotoOrderDetail()
    }

    override fun setRefreshAccount(it: Account) {
        this.account = it
    }

    /**
     * A null result counts as unfinished, the same as false.
     */
    override fun showCheckOrder(it: Boolean?) {
        if (it == true) {
            onPaySuccess()
        } else {
            Toaster.show(activity, R.string.pay_un_finish)
        }

    }

    override fun showData(payOption: PayOption?) {
        payOption?.let {
            this.payOption = it
            paymentAmount = it.paymentAmount

            // Each channel is copied into a new PayControl, and only index 0 is checked; with
            // three channels, entries 0..2 are added and entry 0 is selected.
            val channels = it.channels
            channels?.let { channel ->
                for (index in channel.indices) {
                    val payControl = PayControl()
                    payControl.icon = channel[index].icon
                    payControl.label = channel[index].label
                    payControl.name = channel[index].name
                    payControl.type = channel[index].type
                    payControl.creditCard = channel[index].creditCard
                    payControl.isChecked = index == 0
                    payControl.mpPayPath = channel[index].mpPayPath
                    payControl.mpOriAppId = channel[index].mpOriAppId
                    payControls.add(payControl)
                }

                // Picks the last checked entry as the selection; after the loop above this is
                // index 0, and selectedIndex stays 0 when there are no channels.
                var selectedIndex = 0
                for (i in payControls.indices) {
                    if (payControls[i].isChecked) {
                        setSelectedControl(payControls[i])
                        selectedIndex = i
                    }
                }

                findViewById<CommonPaymentView>(R.id.rv_payment).setItems(selectedIndex, payControls)
            }

            showPayAmount()

            // The pay-deadline countdown starts only after non-null options arrive; a null
            // payOption leaves the screen unchanged.
            startTimer()
        }
    }

    /**
     * Channel type 40 counts as paid once the presenter returns, with no client-side payment step;
     * for other types a null payData does nothing.
     */
    override fun showOrderToPayData(payData: PayData?) {
        if (payControl!!.type == 40) {
            onPaySuccess()
            return
        }
        payData?.let {
            dispatchPay(it)
        }
    }

    override fun toPayError(error: Exception) {
        handlePayError(error)
    }

    private fun dispatchPay(payData: PayData) {
        // Types not listed here, such as 40 or 50, do nothing; type 50 is handled in gotoPay
        // without the presenter, and type 1 completes as soon as the order call returns.
        when (payControl!!.type) {
            10 -> payWithWechat(payData)
            20 -> payWithAliPay(payData)
            51 -> launchAliPayScheme(payData)
            1 -> onPaySuccess()
        }
    }

    private fun setSelectedControl(payControl: PayControl) {
        this.payControl = payControl
    }

    private fun initEvent() {
        findViewById<TextView>(R.id.tv_pay).setOnClickListener(this)
        val payment = findViewById<CommonPaymentView>(R.id.rv_payment)
        // Choosing a row only moves the selection. Changing the card opens the card screen under
        // REQUEST_CODE_CHANGE_CARD, and its result also goes to handleStripeResult.
        payment?.setOnPayListener(object : CommonPaymentView.OnPayListener {
            override fun onChangeCard() {
                val intent = Intent(activity, StripePayActivity::class.java)
                startActivityForResult(intent, REQUEST_CODE_CHANGE_CARD)
            }

            override fun selectItem(payControl: PayControl, position: Int) {
                setSelectedControl(payControl)
            }

            override fun onUnbindCreditCard() {}
        })
    }

    /**
     * Formats the amount with a currency sign through RichTextUtil, and shows the order number
     * from the loaded options.
     */
    private fun showPayAmount() {
        findViewById<TextView>(R.id.tv_money).text =
            RichTextUtil.getInstance().fontRichText("¥${payOption?.paymentAmount}", 30, 34, 0, 1)

        findViewById<TextView>(R.id.tv_order_number).text = "订单编号：${payOption?.orderId}"
    }

    /**
     * 延时检查订单支付结果
     */
    private fun startCheckingPayResult() {
        // Cancelling first means repeated resumes restart the 5-second wait and do not stack
        // checks.
        cancelOrderCheckTimer()
        val color = resources.getColor(R.color.market_color)
        CommonDialogUtils.showLoading(
            activity,
            "支付结果获取中...",
            color,
            color
        )
        // Counts 5000 ms in 1000 ms ticks. The ticks are ignored; only the finish matters.
        orderCheckTimer = CountDownTimerUtil(5000, 1000)
        orderCheckTimer!!.start()
        orderCheckTimer!!.setOnCountDownTimerListener(object :
            CountDownTimerUtil.OnCountDownTimerListener {
            override fun onStartTick(
                day: Long,
                hour: String,
                minute: String,
                second: String
            ) {

            }

            // After the wait, the loading dialog is hidden and the presenter checks the order; its
            // answer comes back through showCheckOrder.
            override fun onTimerFinish() {
                cancelOrderCheckTimer()
                CommonDialogUtils.hideLoading()

                if (payControl != null) {
                    presenter.checkOrder(orderId)
                }
            }
        })
    }

    private fun cancelOrderCheckTimer() {
        if (orderCheckTimer != null) {
            orderCheckTimer!!.cancel()
            orderCheckTimer = null
        }
    }

    /**
     * An ApiException result error of 701 shows its message and opens card entry, then returns.
     * Any other result error swaps the content for the error panel and then also shows the general
     * toast. Other exceptions only get the toast.
     */
    private fun handlePayError(e: Exception){
        if (e is ApiException){
            if (e.isResultError()){
                val resultError = e.getResultError()
                if (resultError != null && resultError.result ==701){
                    Toaster.show(Skeleton.app(),resultError.message)
                    val intent = Intent(activity, StripePayActivity::class.java)
                    startActivityForResult(intent, REQUEST_CODE_CHANGE_CARD)
                    return
                }
                findViewById<CustomScrollView>(R.id.layout_payment_content).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_err).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_err_tip).text = resultError.message
            }
        }
        Toaster.show(
            Skeleton.app(),
            e,
            resources.getString(R.string.common__system_error_toast)
        )
    }

    /**
     * Passes the server's WeChat fields to the pay component. Nothing happens when wechatData is
     * null, and the outcome is later confirmed by the checkOrder call that follows onResume.
     */
    private fun payWithWechat(payData: PayData) {
        payData.wechatData?.apply {
            Skeleton.component().wxPayComponent().pay(
                activity,
                appId,
                partnerId,
                prepayId,
                "Sign=WXPay",
                nonceStr,
                timeStamp.toString(),
                sign,
                object : WxPayFacade.OnPayCallBack {
                    override fun onSuccess() {

                    }

                    override fun onCancel() {
                        Log.e("=====", "onCancel")
                    }

                    override fun onFailure() {
                        Log.e("=====", "onFailure")
                    }
                })
        }
    }

    /**
     * Opens the mini-program using the selected channel's original app id and path, with no call
     * to the presenter first.
     */
    private fun payWithWechatMiniProgram(payControl: PayControl) {
        payControl.apply {
            Skeleton.component().wxPayComponent()
                .wxMiniProgramPay(activity, mpOriAppId, mpPayPath, object : WxPayFacade.OnPayCallBack {
                    override fun onSuccess() {

                    }

                    override fun onCancel() {
                        Log.e("=====", "onCancel")
                    }

                    override fun onFailure() {
                        Log.e("=====", "onFailure")
                    }
                })
        }
    }

    /**
     * Hands the server-built order string to the Alipay component. Success is still confirmed
     * through checkOrder after resuming.
     */
    private fun payWithAliPay(payData: PayData) {
        Skeleton.component().aliPayComponent()
            .pay(activity, payData.payData, object : AliPayFacade.OnPayCallBack {
                override fun onSuccess() {}

                override fun onWaiting() {
                    Log.e("=====", "onWaitting")
                }

                override fun onFailure(errMsg: String) {
                    Log.e("=====", errMsg)
                }
            })
    }

    /**
     * Treats payData as a URI for an external Alipay app. An empty string returns silently, and a
     * missing app gets an install reminder toast.
     */
    private fun launchAliPayScheme(payData: PayData) {
        if (TextUtils.isEmpty(payData.payData)) {
            return
        }
        if (!checkAliPayInstalled(activity)) {
            Toaster.show(activity, getString(R.string.alipay_install_remind))
        } else {
            val uri = Uri.parse(payData.payData)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    /**
     * Standard Android: resolveActivity returns null when no installed activity handles the
     * intent, which here is the app's URI scheme.
     */
    private fun checkAliPayInstalled(context: Context): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    /**
     * Checks run in this order: card channel, then mini-program, then balance, and only the
     * remaining cases reach submitPayOrder.
     */
    private fun gotoPay() {
        if (payControl == null) {
            return
        }
        awaitingPayResult = true
        //判断stripePay
        if (payControl!!.type == 40) {
            // With no saved card, the user enters one first and must tap pay again after
            // returning; with a saved card, a confirmation dialog comes first.
            if (payControl!!.creditCard == null) {
                val intent = Intent(activity, StripePayActivity::class.java)
                startActivityForResult(intent, REQUEST_CODE_STRIPE_PAY)
            } else {
                CommonDialogUtils.showCommonDialog(
                    activity,
                    resources.getString(R.string.sure_to_pay_order),
                    "",
                    resources.getString(R.string.cancel),
                    resources.getString(R.string.confirm),
                    object : CommonDialogUtils.OnDialogListener {
                        override fun clickPositive() {
                            submitPayOrder()
                        }

                        override fun clickNegative() {}
                    })
            }
            return
        }

        if (payControl!!.type == 50) {
            payWithWechatMiniProgram(payControl!!)
            return
        }

        // For type 1 the amount is compared with the cached balance; for example, amount 50
        // against balance 30 opens the top-up dialog and no order call is made.
        if (payControl!!.type == 1) {
            if (account == null) {
                return
            }
            if (payOption?.paymentAmount!! > account!!.balance) {
                showChargeDialog()
                return
            }
        }
        submitPayOrder()
    }

    private fun submitPayOrder() {
        // Card payments below 4 are refused with a toast; for example, 3.5 stops here and 4.0 goes
        // on to orderToPay.
        if (payControl!!.type == 40 && paymentAmount < 4) {
            Toaster.show(activity, resources.getString(R.string.stripePay))
        } else {
            presenter.orderToPay(payOption!!, payControl!!)
        }
    }

    private fun payWithStripeToken(stripeToken: String?, email: String?) {
        payOption?.stripeToken = stripeToken
        payOption?.email = email
        submitPayOrder()
    }

    /**
     * Reads the card result extras and stores the token and email on payOption for the next order
     * call.
     */
    private fun handleStripeResult(intent: Intent?) {
        stripeToken = intent?.getStringExtra("stripeToken")
        email = intent?.getStringExtra("email")
        val brand = intent?.getStringExtra("brand")
        val last4 = intent?.getStringExtra("last4")

        payOption!!.stripeToken = stripeToken
        payOption!!.email = email

        // When brand and last4 are both present, the view gets a fresh copy of the list. The
        // original type-40 entry also gets the card, so a later gotoPay shows the confirm dialog
        // rather than card entry.
        if (!TextUtils.isEmpty(brand) && !TextUtils.isEmpty(last4)) {
            val tempDatas = ArrayList<PayControl>()

            for (i in payControls.indices) {
                val payControl = PayControl()
                payControl.icon = payControls[i].icon
                payControl.label = payControls[i].label
                payControl.name = payControls[i].name
                payControl.type = payControls[i].type
                if (payControls[i].type == 40) {
                    val creditCard = CreditCard()
                    creditCard.brand = brand
                    creditCard.last4 = last4
                    payControl.creditCard = creditCard
                    payControls[i].creditCard = creditCard
                }
                payControl.mpPayPath = payControls[i].mpPayPath
                payControl.mpOriAppId = payControls[i].mpOriAppId

                tempDatas.add(payControl)
            }

            // The selection is taken from the original list, because the copies built above never
            // set isChecked.
            var selectedIndex = 0
            for (i in payControls.indices) {
                if (payControls[i].isChecked) {
                    setSelectedControl(payControls[i])
                    selectedIndex = i
                }
            }
            findViewById<CommonPaymentView>(R.id.rv_payment).setItems(selectedIndex, tempDatas)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled screens and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_CODE_STRIPE_PAY -> handleStripeResult(data)
                REQUEST_CODE_CHANGE_CARD -> handleStripeResult(data)
                // After a top-up, any returned card extras are applied and the account is
                // reloaded, so the balance check sees the new balance; without a cached account
                // nothing happens.
                REQUEST_CODE_CHARGE -> {
                    if (account == null) {
                        return
                    }
                    handleStripeResult(data)
                    presenter.loadRefreshAccount(account!!.userId)

                }
            }
        }
    }

    private fun onPaySuccess() {
        // Order types 30 and 35 only set RESULT_OK for the caller, while 20 and 100 open their
        // success screens; every type then posts the refresh event and closes.
        when (orderType) {
            20 -> {
                val intent = MarketOptionActivity.actionView(activity, 1)
                intent.putExtra("BALANCE_PRICE", paymentAmount)
                intent.putExtra("EXTRA_ORDER_NUMBER", orderId)
                intent.putExtra("EXTRA_GOOD_TYPE", goodType)
                startActivity(intent)
            }
            30 -> setResult(Activity.RESULT_OK)
            35 -> {
                KTMainModel.get().postBusEvent(LivePaySuccessEvent())
                setResult(Activity.RESULT_OK)
            }
            100 -> {
                val intent = MarketPaySuccessActivity.actionPaySuccessActivity(activity, 3)
                intent.putExtra("BALANCE_PRICE", paymentAmount)
                intent.putExtra("EXTRA_ORDER_NUMBER", orderId)
                startActivity(intent)
            }
        }
        KTMainModel.get().postBusEvent(OrderCenterRefreshEvent())
        finish()
    }

    private fun gotoOrderDetail() {
        // Order type 100 just closes, with no refresh event.
        if (orderType == 100) {
            finish()
            return
        }
        // Order type 20 goes to OrderDetailsActivity; every other type goes to
        // OrderDetailActivity, which also takes the type.
        val intent = if (orderType == 20) {
            OrderDetailsActivity.actionView(activity, orderId)
        } else {
            OrderDetailActivity.actionView(activity, orderId, orderType)
        }
        KTMainModel.get().postBusEvent(OrderCenterRefreshEvent())
        startActivity(intent)
        finish()
    }

    private fun showChargeDialog() {
        CommonDialogUtils.showCommonDialog(
            activity,
            "余额不足",
            "",
            "算了",
            "去充值",
            object : CommonDialogUtils.OnDialogListener {
                // The top-up screen returns under REQUEST_CODE_CHARGE, which is handled in
                // onActivityResult.
                override fun clickPositive() {
                    startActivityForResult(Skeleton.component().dsNavigator().gotoCharge(), REQUEST_CODE_CHARGE)
                }

                override fun clickNegative() {}
            }
        )
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_pay -> gotoPay()
        }
    }

    /**
     * Stopping first keeps a single countdown. The length is the deadline minus server time; for
     * example, 1,000,000 minus 880,000 gives 120,000 ms.
     */
    private fun startTimer() {
        stopTimer()
        payOption?.let {
            payCountDownTimer = (it.payExpireTime - TimeManager.getInstance().serviceTime).let { remainingMs ->
                object : CountDownTimer(remainingMs, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        findViewById<TextView>(R.id.tv_remaining_time).text = "支付剩余时间  ${
                            String.format("%02d分%02d秒", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60)
                        }"
                    }

                    // When the countdown reaches zero, the presenter is asked to cancel the order;
                    // Android's CountDownTimer finishes at once if the remainder is not positive.
                    override fun onFinish() {
                        stopTimer()
                        presenter.cancelOrder(orderId, orderType)
                    }
                }.start()
            }
        }
    }

    /**
     * Called on destroy and before each restart; it is safe to call when no timer is running.
     */
    internal fun stopTimer() {
        payCountDownTimer?.cancel()
        payCountDownTimer = null
    }

    companion object {

        /**
         * Distinct request codes route activity results in onActivityResult; the values only need
         * to differ from each other.
         */
        private val REQUEST_CODE_STRIPE_PAY = 0x00000100
        private val REQUEST_CODE_CHANGE_CARD = 0x00000101
        private val REQUEST_CODE_CHARGE = 0x00001001

        /**
         * Adds no extras, so the screen opens with orderId 0 and orderType 0.
         */
        fun actionView(context: Context): Intent {
            return Intent(context, PaymentActivity::class.java)
        }

        fun actionView(context: Context, orderId: Long, orderType: Int): Intent {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("EXTRA_PAYMENT_ORDER_ID", orderId)
            intent.putExtra("EXTRA_PAYMENT_ORDER_TYPE", orderType)
            return intent
        }
    }
}
