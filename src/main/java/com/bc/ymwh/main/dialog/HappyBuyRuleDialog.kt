/*
 * Modal rule notice that can only be closed through its submit button, which stays disabled while
 * a countdown runs; the countdown starts each time rule text is set. setData writes into the
 * binding created in onCreate, so it must run after the dialog is shown. The timer is replaced on
 * every restart, cleared when it finishes and cancelled when the dialog leaves the window, so no
 * tick updates the views afterwards. Submitting calls the listener first, then dismisses.
 */
package com.bc.ymwh.main.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.appcompat.app.AppCompatDialog

import com.dalberex.ssds.common.util.CountDownTimerUtil
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DialogHappyBuyRuleBinding

class HappyBuyRuleDialog(context: Context) : AppCompatDialog(context, R.style.shareDialog) {
    private lateinit var binding: DialogHappyBuyRuleBinding
    private var timerUtil: CountDownTimerUtil? = null
    private var listener: OnHappyBuyRuleListener? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogHappyBuyRuleBinding.inflate(layoutInflater)
        setContentView(binding.root) //layout xml 引入
        setCanceledOnTouchOutside(false)
        // Together with the line above, this ignores back presses and outside touches, leaving the
        // submit button as the only way out.
        setCancelable(false)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bindSubmitClick()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCountDown()
    }

    private fun bindSubmitClick() {
        binding.tvSubmit.setOnClickListener {
            onSubmitClicked()
        }
    }

    private fun onSubmitClicked() {
        listener?.onSubmit()
        dismiss()
    }

    fun setData(rule: String?) {
        binding.tvHappyBuyRule.text = rule
        startCountDown()
    }

    fun setOnHappyBuyRuleListener(listener: OnHappyBuyRuleListener) {
        this.listener = listener
    }

    interface OnHappyBuyRuleListener {
        fun onSubmit()
    }

    /**
     * 开启倒计时
     */
    private fun startCountDown() {
        // Cancels any running timer first, so calling setData twice does not leave two timers
        // updating the same button.
        cancelCountDown()
        timerUtil = CountDownTimerUtil(5000, 1000)
        timerUtil?.start()
        timerUtil?.setOnCountDownTimerListener(object : CountDownTimerUtil.OnCountDownTimerListener {
            override fun onStartTick(
                millisUntilFinished: Long,
                days: Long,
                hours: String?,
                minute: String?,
                second: String?
            ) {
                binding.tvSubmit.isEnabled = false
                // The label shows the remaining seconds taken from the tick's second string.
                binding.tvSubmit.text = "我已知晓($second" + "S)"
                binding.tvSubmit.setTextColor(context.resources.getColor(R.color.color_ccc))
            }

            override fun onTimerFinish() {
                cancelCountDown()
                binding.tvSubmit.isEnabled = true
                binding.tvSubmit.text = "我已知晓"
                binding.tvSubmit.setTextColor(context.resources.getColor(R.color.market_color))
            }
        })
    }

    /**
     * 关闭倒计时
     */
    private fun cancelCountDown() {
        timerUtil?.cancel()
        timerUtil = null
    }
}
