/*
 * Shows a bottom-style dialog for sending a random red packet in a live room and submits it
 * through KTMainModel.portLiveSendRedPacket. onCreate inflates the binding, reads the balance from
 * the account cache, positions the count label and wires the listeners. Every show clears the
 * inputs. Confirm validates the count and amount against the stored balance, posts the JSON params
 * behind a loading indicator, then lowers the local balance and dismisses on success. setMaxCount
 * should be called before the user types, because the count watcher compares against maxCount,
 * which starts at 0.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.global.twoDigits
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DialogLiveGiveRedpackBinding
import org.json.JSONObject

/**
 * 直播间发红包弹窗。
 *
 * 调 [setMaxCount] 设置红包个数上限；用户确认后调 [KTMainModel.portLiveSendRedPacket] 提交。
 */
class LiveGiveRedpackDialog(
    context: Context,
    private val liveId: Long?,
) : AppCompatDialog(context) {

    /**
     * Assigned in onCreate; refreshBalance and resetForShow read it, so neither may run before the
     * dialog has been created.
     */
    private lateinit var binding: DialogLiveGiveRedpackBinding

    /**
     * Local copy of the account balance; the upper bound for the amount, lowered after each
     * successful send.
     */
    private var balance: Double = 0.0

    /** 红包个数上限，由 [setMaxCount] 设置。 */
    private var maxCount: Int = 0

    /**
     * The window feature is requested here, before onCreate calls setContentView, which is when
     * requestFeature still has effect; the window is made full width with a transparent
     * background.
     */
    init {
        val window = window
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.decorView.setPadding(0, 0, 0, 0)
            val attrs = window.attributes
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attrs.windowAnimations = R.style.dialog_animation
            window.attributes = attrs
            window.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    // region event-handler

    private fun onRechargeClick(v: View) {
        val intent = Skeleton.component().dsNavigator().gotoCharge()
        context.startActivity(intent)
    }

    /**
     * The two radio buttons are kept mutually exclusive by hand, and payType is read from
     * rbOfficialRadiu alone.
     */
    private fun onBalanceRadioClick(v: View) {
        binding.rbBalanceRadiu.isChecked = true
        binding.rbOfficialRadiu.isChecked = false
    }

    private fun onOfficialRadioClick(v: View) {
        binding.rbBalanceRadiu.isChecked = false
        binding.rbOfficialRadiu.isChecked = true
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        submitRedpack()
    }

    // endregion

    // region onConfirmClick 主体

    private fun submitRedpack() {
        val countTxt = binding.etCount.text.toString().trim()
        val amountTxt = binding.etAmount.text.toString().trim()
        // An empty field only reveals its tip and stops the submit; the parsed values are checked
        // further down.
        if (TextUtils.isEmpty(countTxt)) {
            binding.tvCountEmptyTip.visibility = View.VISIBLE
            return
        }
        if (TextUtils.isEmpty(amountTxt)) {
            binding.tvAmountEmptyTip.visibility = View.VISIBLE
            return
        }
        // Count is parsed as a Double, so "3" is sent as totalNum 3.0.
        val count = countTxt.toDoubleOrNull() ?: 0.0
        val amount = amountTxt.toDoubleOrNull() ?: 0.0
        // The first failing check shows its toast and aborts; for example an amount of 10 with a
        // balance of 8.5 stops on the third branch.
        when {
            count <= 0 -> {
                Toaster.show(context, "红包个数不能小于或等于0")
                return
            }
            amount <= 0 -> {
                Toaster.show(context, "红包总额不能小于或等于0")
                return
            }
            amount > balance -> {
                Toaster.show(context, "红包总额不能大于账户余额")
                return
            }
        }

        // 1 when the official option is checked, otherwise 0.
        val payType = if (binding.rbOfficialRadiu.isChecked) 1 else 0
        val params = JSONObject().apply {
            put("totalNum", count)
            put("totalAmount", amount)
            put("payType", payType)
            put("ownerType", "random")
            // JSONObject.put with a null value leaves the key out, so a null liveId sends no
            // liveId field.
            put("liveId", liveId)
        }
        // The last lambda passed to response hides this loading indicator.
        CommonDialogUtils.showLoading(context, "发送中...")
        request { KTMainModel.get().portLiveSendRedPacket(params) }
            .response(
                {
                    Toaster.show(context, "红包发送成功")
                    // The balance is not read back from the account, so the next show displays
                    // this reduced local value.
                    balance -= amount
                    dismiss()
                },
                { Toaster.show(context, it) },
                { CommonDialogUtils.hideLoading() },
            )
    }

    // endregion

    // region 公开方法

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLiveGiveRedpackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        bindListeners()
    }

    fun refreshBalance() {
        val account = mAccount
        // Requires a cached account; a null account makes the !! throw.
        balance = account!!.balance
        binding.tvBalance.text = "余额：￥${balance.twoDigits()}"
    }

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    /**
     * On the first call super.show runs onCreate, so the binding exists before resetForShow
     * touches it.
     */
    override fun show() {
        super.show()
        resetForShow()
    }

    // endregion

    // region 私有方法

    private fun bindListeners() {
        binding.tvRecharge.setOnClickListener(::onRechargeClick)
        binding.rbBalanceRadiu.setOnClickListener(::onBalanceRadioClick)
        binding.rbOfficialRadiu.setOnClickListener(::onOfficialRadioClick)
        binding.ivClose.setOnClickListener(::onCloseClick)
        binding.viewConfirm.setOnClickListener(::onConfirmClick)
        binding.etCount.addTextChangedListener(object : TextWatcher {
            // 回写文本会再次触发 onTextChanged，借此跳过那一次检查
            private var guardNext = true
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Deletions and replacements (before > 0) are not checked, and the onTextChanged
                // caused by the setText below is skipped; either case re-arms the guard.
                if (!guardNext || before > 0) {
                    guardNext = true
                    return
                }
                val current = binding.etCount.text
                // Any value above maxCount is rejected; with maxCount left at 0, even "1" is
                // removed.
                val value = if (current.isNullOrEmpty()) 0 else current.toString().toInt()
                if (value > maxCount) {
                    guardNext = false
                    // 去掉刚输入的字符
                    val sel = binding.etCount.selectionStart
                    // Cuts out the characters just typed: with maxCount 20, typing 5 after "2"
                    // gives s "25", count 1 and sel 2, so newStr is "2" + "" = "2".
                    val newStr = "${s?.subSequence(0, sel - count)}${s?.subSequence(sel, binding.etCount.length())}"
                    binding.etCount.setText(newStr)
                    binding.etCount.setSelection(newStr.length)
                    Toaster.show(context, "输入红包个数不能超过${maxCount}个")
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun initViews() {
        val screenWidth = AndroidUtils.getScreenWidth(context)
        val labelTopPx = AndroidUtils.dp2px(context, 65f).toInt()

        refreshBalance()

        // 按底图尺寸比例定位 tvCountLabel
        val ivBg = binding.ivBg
        // Posted so the image already has its measured height; a 1080 px wide screen gives
        // bigMargin 1080*65/375 = 187, and a 396 px background gives a top margin of 65.
        ivBg.post {
            val bgHeight = ivBg.height
            val bigMargin = screenWidth * 65 / 375
            val tm = bgHeight * 65 / 396
            val lp = binding.tvCountLabel.layoutParams as ConstraintLayout.LayoutParams
            lp.setMargins(bigMargin, tm, 0, 0)
            binding.tvCountLabel.layoutParams = lp
        }
        // 再按个数输入框的位置水平居中定位 tvCountLabel
        val countContainer = binding.llCountContainer
        // Also posted; whichever block runs last sets the final margins, here half the space right
        // of the container, for example (1080-900)/2 = 90, with a fixed 65dp top.
        countContainer.post {
            val leftMargin = (screenWidth - countContainer.right) / 2
            val lp = binding.tvCountLabel.layoutParams as ConstraintLayout.LayoutParams
            lp.setMargins(leftMargin, labelTopPx, 0, 0)
            binding.tvCountLabel.layoutParams = lp
        }
    }

    private fun resetForShow() {
        // Shows the stored balance without re-reading the account cache.
        binding.tvBalance.text = "余额：￥${balance.twoDigits()}"
        binding.etCount.setText(null)
        // The count field is cleared and focused on every show, and the amount field is cleared as
        // well.
        binding.etCount.requestFocus()
        binding.etAmount.setText(null)
    }

    // endregion

    // region 账户

    private val mAccount: Account?
        get() = AccountCache.getInstance().account

    // endregion
}
