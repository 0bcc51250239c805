/*
 * Bottom-anchored dialog that lets a signed-in user pick a diamond recharge package and a payment
 * channel, then submits the order. setRequestData loads packages and channels into the grid and
 * the CommonPaymentView. The host calls setStripePay after it collects card details. Submitting
 * runs submit, then submitRecharge to create the order, then setPayOptionData, which either hands
 * channel type 50 to the listener or calls orderToPay. The price, the chosen PayControl, the
 * Stripe token and the email are shared mutable state that each step reads, and every result
 * reaches the host only through the optional listener.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.bc.ymwh.entity.CreditCard
import com.bc.ymwh.entity.PayControl
import com.bc.ymwh.entity.PayOption
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.live.DiamondRecharge
import com.bc.ymwh.main.entity.live.DiamondRechargePageVo
import com.bc.ymwh.view.CommonPaymentView
import com.dalberex.ssds.common.data.SpannableRich
import com.dalberex.ssds.common.data.api.ApiException
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.util.ClickHelper
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.DsModel
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.PayData
import com.dalberex.ssds.ui.ds.databinding.DsRechargeDialogBinding
import com.dalberex.ssds.ui.ds.ui.mine.WebViewActivity

class RechargeDialog(context: Context) : AppCompatDialog(context, R.style.comment_input_dialog) {
    private lateinit var binding: DsRechargeDialogBinding

    private var chargeAdapter: ChargeAdapter? = null
    private var payControl: PayControl? = null // 已选中的支付方式

    private var price: Double = 0.0 // 充值金额
    private var payOption: PayOption? = null // 提交充值返回数据类
    private var listener: OnRechargeListener? = null
    /**
     * Card token from setStripePay. It is kept here as well as in payOption because
     * setPayOptionData replaces payOption with the server's object and copies this value back in.
     */
    private var stripeToken: String? = null
    private var email: String? = null
    private var amount: Int = 0 // 钻石数量
    /**
     * Kept across reloads so setData reselects the same package; it starts at 0, the first item.
     */
    private var selectedIndex: Int = 0 // 已选择的索引
    /**
     * Working list of channels built by setData; updateCardInfo attaches card info to its type 40
     * entries in place.
     */
    private val payControls = ArrayList<PayControl>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DsRechargeDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setupWindow()
        initViews()
        bindListeners()
    }

    private fun initViews() {
        payOption = PayOption()
        SpannableStringBuilder().append("我已同意用户充值协议")
        val rich = SpannableRich()
        rich.content = "我已同意用户充值协议"
        rich.color1 = Color.parseColor("#30AECF")
        // The link span covers characters 6 to 10 of the ten-character text, the 充值协议 part. The
        // end span is empty because endStart equals endEnd.
        rich.start = 6
        rich.startEnd = 10
        rich.endStart = 10
        rich.endEnd = 10

        val agreeSpan = RichTextUtil.getSpannableText(rich, object : RichTextUtil.OnRichTextListener {
            override fun onServiceAgreement() {
                // Opens the recharge agreement page under the app's H5 base URL in
                // WebViewActivity, titled with the app name.
                val url = Skeleton.component().appNavigator().appH5Url + "/agreement/charge_agreement.html"
                val title = Skeleton.component().appNavigator().appName
                context.startActivity(WebViewActivity.actionView(context, title, url))
            }
            override fun onPrivacyAgreement() {
            }
        })
        // LinkMovementMethod is what lets the clickable span receive taps inside the TextView.
        binding.tvAgree.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgree.text = agreeSpan

        chargeAdapter = ChargeAdapter(context)
        binding.gridView.adapter = chargeAdapter
    }

    private fun bindListeners() {
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.cbAgree.setOnClickListener { onAgreeClick(it) }
        binding.tvSubmit.setOnClickListener { onSubmitClick(it) }
        
        // Tapping a package records its position and updates the price, amount and labels. The
        // adapter is non-null here because initViews runs before bindListeners in onCreate.
        chargeAdapter!!.setOnChargeListener(object : ChargeAdapter.OnChargeListener {
            override fun onItemClick(scoreRecharge: DiamondRecharge, position: Int) {
                selectedIndex = position
                setMoney(scoreRecharge)
            }
        })
        
        binding.commonPayment.setOnPayListener(object : CommonPaymentView.OnPayListener {
            // Changing the card is left to the host through the listener.
            override fun onChangeCard() {
                listener?.onChangeCard()
            }

            override fun onUnbindCreditCard() {
            }

            override fun selectItem(payControl: PayControl, position: Int) {
                setPayControl(payControl)
            }
        })
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun getAccount(): Account? {
        return AccountCache.getInstance().getAccount()
    }

    private fun onAgreeClick(v: View) {
        binding.cbAgree.isChecked = binding.cbAgree.isChecked
    }

    private fun onSubmitClick(v: View) {
        // submit runs only when ClickHelper.noRepidClick accepts the tap, with 1000 as the
        // interval and do_not_touch as the message.
        if (ClickHelper.noRepidClick(v, 1000, context.resources.getString(R.string.do_not_touch))) {
            submit()
        }
    }

    private fun submit() {
        // While no channel has been chosen, payControl is null and the tap is ignored without any
        // message.
        val control = payControl ?: return
        if (!binding.cbAgree.isChecked) {
            Toaster.show(context, "请勾选用户充值协议")
            return
        }
        // 40: credit card payment
        if (control.type != 40) {
            submitRecharge()
        } else {
            // Type 40 without a saved card asks the host for card details first. With a card, the
            // user must confirm in a dialog before the order is created.
            if (control.creditCard == null) {
                listener?.onGetCardInfo()
            } else {
                CommonDialogUtils.showCommonDialog(
                    context,
                    context.resources.getString(R.string.sure_to_pay_order),
                    "",
                    context.resources.getString(R.string.cancel),
                    context.resources.getString(R.string.confirm),
                    object : CommonDialogUtils.OnDialogListener {
                        override fun clickPositive() {
                            submitRecharge()
                        }

                        override fun clickNegative() {
                        }
                    }
                )
            }
        }
    }

    private fun setupWindow() {
        // Sets full width and wrap-content height at the bottom of the screen; nothing happens if
        // the dialog has no window.
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
    }

    fun setOnRechargeListener(listener: OnRechargeListener) {
        this.listener = listener
    }

    /**
     * Loads data only when an account is cached. With no account the dialog stays empty, and
     * submit does nothing because payControl stays null.
     */
    fun setRequestData() {
        if (getAccount() != null) {
            requestData()
        }
    }

    /**
     * Reads stripeToken, email, brand and last4 from the result intent. The card display is
     * refreshed only when both brand and last4 are non-empty. Only type 1 then submits the order
     * at once; any other type just updates the card.
     */
    fun setStripePay(data: Intent?, type: Int) {
        stripeToken = data!!.getStringExtra("stripeToken")
        email = data.getStringExtra("email")
        val brand = data.getStringExtra("brand")
        val last4 = data.getStringExtra("last4")
        payOption?.apply {
            this.stripeToken = this@RechargeDialog.stripeToken
            this.email = this@RechargeDialog.email
        }

        if (!TextUtils.isEmpty(brand) && !TextUtils.isEmpty(last4)) {
            updateCardInfo(brand, last4)
            when (type) {
                1 -> submitRecharge()
            }
        }
    }

    private fun updateCardInfo(brand: String?, last4: String?) {
        // Builds fresh PayControl copies for the payment view and gives every type 40 entry, in
        // both lists, a new CreditCard with the given brand and last4. isChecked is not copied;
        // the checked position is passed to setItems instead.
        val controlCopies = ArrayList<PayControl>()
        payControls.forEachIndexed { i, _ ->
            val payControl = PayControl().apply {
                icon = payControls[i].icon
                label = payControls[i].label
                name = payControls[i].name
                type = payControls[i].type
            }
            if (payControls[i].type == 40) {
                val creditCard = CreditCard().apply {
                    this.brand = brand
                    this.last4 = last4
                }
                payControl.creditCard = creditCard
                payControls[i].creditCard = creditCard
            }
            payControl.mpPayPath = payControls[i].mpPayPath
            payControl.mpOriAppId = payControls[i].mpOriAppId
            controlCopies.add(payControl)
        }

        // 设置支付方式和选中的支付方式
        var index = 0
        // Reselects the checked original entry so payControl now carries the new card. The last
        // checked entry wins, and index is 0 if none is checked.
        payControls.forEachIndexed { i, payControl ->
            if (payControl.isChecked) {
                setPayControl(payControl)
                index = i
            }
        }
        binding.commonPayment.setItems(index, controlCopies)
    }

    private fun orderToPay() {
        if (payOption == null) return

        // Pays the order created by submitRecharge on the selected channel, using the channel
        // name, the order id, and the Stripe token and email stored in payOption.
        request {
            KTMainModel.get().orderToPay(
                payControl!!.name,
                payOption!!.orderId,
                null,
                null,
                null,
                payOption!!.stripeToken,
                payOption!!.email
            )
        }.response(
            { payData ->
                if (payControl!!.type == 40) {
                    // Type 40 reports success straight away. Other channels pass the returned
                    // PayData to the host to finish payment, and a null PayData ends the flow with
                    // no callback.
                    listener?.onPaySuccess()
                } else if (payData != null) {
                    payControl?.let { control ->
                        listener?.selectPayType(payData, control, payOption!!)
                    }
                }
            },
            { e ->
                Toaster.show(context, e)
                // The error is shown first; handleApiError adds handling only for result code 701.
                handleApiError(e)
            }
        )
    }

    private fun handleApiError(e: Exception?) {
        if (e is ApiException && e.isResultError) {
            e.resultError?.let { error ->
                if (error.result == 701) {
                    Toaster.show(Skeleton.app(), error.message)
                    listener?.onChangeCard()
                }
            }
        }
    }

    private fun submitRecharge() {
        val control = payControl!!
        // Type 40 refuses packages priced below 4 and shows the stripePay message. For example,
        // price 3.0 stops here and 6.0 continues.
        if (control.type == 40 && price < 4) {
            Toaster.show(context, context.resources.getString(R.string.stripePay))
            return
        }
        if (getAccount() != null) {
            request {
                // Creates the order for the current price. A null response is ignored; otherwise
                // setPayOptionData continues the flow.
                DsModel.model().rechargeSubmit(price.toString(), 4)
            }.response(
                { payData ->
                    payData?.let { setPayOptionData(it) }
                },
                { e ->
                    Toaster.show(context, e)
                }
            )
        }
    }

    /**
     * Replaces payOption with the server's order and copies the Stripe token and email from
     * setStripePay back into it, because orderToPay reads them from payOption.
     */
    private fun setPayOptionData(option: PayOption) {
        payOption = option
        payOption!!.stripeToken = stripeToken
        payOption!!.email = email

        // 50: WeChat mini program payment
        if (payControl!!.type == 50) {
            // Uses the first type 50 channel in the response. The return exits setPayOptionData
            // because forEachIndexed is inline. If no channel matches, nothing further happens.
            option.channels?.forEachIndexed { i, _ ->
                if (option.channels!![i].type == 50) {
                    listener?.wxMiniProgramPay(option.channels!![i], payOption!!)
                    return
                }
            }
        } else {
            orderToPay()
        }
    }

    private fun requestData() {
        request {
            KTMainModel.get().rechargePage(4)
        }.response(
            { rechargeData ->
                rechargeData?.let { setData(it) }
            },
            { e ->
                Toaster.show(context, e)
            }
        )
    }

    private fun setData(rechargeData: DiamondRechargePageVo) {
        // A null or empty package list leaves the old selection and labels unchanged.
        // selectedIndex indexes the new list, so it must stay within that list's size.
        rechargeData.rechargeItems?.takeIf { it.isNotEmpty() }?.let {
            if (selectedIndex >= it.size) selectedIndex = 0
            setMoney(it[selectedIndex])
            chargeAdapter!!.setData(it.toMutableList(), selectedIndex)
        }

        rechargeData.channels?.takeIf { it.isNotEmpty() }?.let { channels ->
            payControls.clear()
            for (i in channels.indices) {
                payControls.add(PayControl().apply {
                    icon = channels[i].icon
                    label = channels[i].label
                    name = channels[i].name
                    type = channels[i].type
                    creditCard = channels[i].creditCard
                    // Only the first channel starts checked, so the loop below always picks index
                    // 0. For example, three channels give isChecked true, false, false and index
                    // 0.
                    isChecked = i == 0
                    mpPayPath = channels[i].mpPayPath
                    mpOriAppId = channels[i].mpOriAppId
                })
            }

            var index = 0
            payControls.forEachIndexed { idx, payControl ->
                if (payControl.isChecked) {
                    setPayControl(payControl)
                    index = idx
                }
            }
            binding.commonPayment.setItems(index, payControls)
        }
    }

    private fun setMoney(rechargeScore: DiamondRecharge) {
        // price feeds submitRecharge and the type 40 minimum check; amount is only stored.
        price = rechargeScore.price
        amount = rechargeScore.amount
        binding.tvPriceDesc.text = "充值金额：¥" + StringUtil.formatZero(rechargeScore.price) + " 将获得" + rechargeScore.amount + "钻石"
        binding.tvSubmit.text = "¥" + StringUtil.formatZero(rechargeScore.price) + "  确定支付"
    }

    private fun setPayControl(control: PayControl) {
        payControl = control
    }

    /**
     * Callbacks to the host. Every call goes through listener?., so with no listener set these
     * steps are skipped.
     */
    interface OnRechargeListener {
        fun onGetCardInfo()
        fun onChangeCard()
        fun selectPayType(payData: PayData, payControl: PayControl, payOption: PayOption)
        fun onPaySuccess()
        fun wxMiniProgramPay(payControl: PayControl, payOption: PayOption)
    }
}
