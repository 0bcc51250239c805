/*
 * Shows a centered dialog where the user enters a whole-number score, capped by the cached account
 * balance times 100, and hands the result to an OnExchangeScoreListener. After the dialog is
 * shown, setRefreshAccount fills in the balance, sets maxScore and attaches the text watcher that
 * strips a leading zero and clamps input. The plus and minus buttons step the value by 100, and
 * dismiss detaches the watcher again. The dialog registers on the KTMainModel bus in show and
 * unregisters in dismiss, so the two stay paired.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.common.util.SimpleTextWatcher
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsExchangeScoreDialogBinding
import androidx.appcompat.app.AppCompatDialog

class ExchangeScoreDialog(context: Context) : AppCompatDialog(context, R.style.comment_input_dialog) {
    private lateinit var binding: DsExchangeScoreDialogBinding

    /**
     * Upper limit for the entered score. It stays 0 until setRefreshAccount runs with a non-null
     * account.
     */
    private var maxScore = 0
    /**
     * Built in initListeners, attached by setRefreshAccount and removed in dismiss, so it is
     * active only between those calls.
     */
    private var textWatcher: SimpleTextWatcher? = null

    private var listener: OnExchangeScoreListener? = null

    fun setOnExchangeScoreListener(listener: OnExchangeScoreListener?) {
        this.listener = listener
    }

    /**
     * Uses binding, so it must be called after onCreate has run, which happens on the first show.
     * Calling it earlier fails on the uninitialized binding.
     */
    fun setRefreshAccount() {
        binding!!.tvBalance.text = if (account == null) "¥0" else "¥" + account!!.balance
        // The field is cleared before the watcher is attached, so this reset is not clamped or
        // trimmed.
        binding!!.etScore.setText(null)

        account?.run {
            // A balance of 12.5 gives maxScore 1250. The length filter then limits input to 4
            // characters.
            maxScore = (balance * 100).toInt()
            binding!!.etScore.filters = arrayOf(InputFilter.LengthFilter("$maxScore".length))
        }

        // Re-attaches the watcher that dismiss removed, so each showing needs this call before
        // input is clamped.
        binding!!.etScore.addTextChangedListener(textWatcher)
    }

    override fun show() {
        // The first show triggers onCreate, so binding exists once this returns.
        super.show()
        /* Register event bus */
        KTMainModel.get().bus.register(this)
    }

    override fun dismiss() {
        super.dismiss()
        /* Un-register event bus */
        KTMainModel.get().bus.unregister(this)

        binding!!.etScore.removeTextChangedListener(textWatcher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DsExchangeScoreDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)
        setCanceledOnTouchOutside(true)

        configureWindow()

        initListeners()
    }

    private fun initListeners() {
        /*关闭*/
        binding!!.ivClose.setOnClickListener { view: View ->
            onCloseClick(view)
        }

        /*充值*/
        binding!!.tvScoreRecharge.setOnClickListener { view: View ->
            onRechargeClick(view)
        }

        /*兑换*/
        binding!!.tvExchangeSubmit.setOnClickListener { view: View ->
            onSubmitClick(view)
        }

        // setText inside this callback fires the callback again. It stops once the text needs no
        // change.
        textWatcher = object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                val text = s.toString()
                // For example, "05" becomes "5".
                if (text.startsWith("0") && text.toInt() > 0) { //0开头的去掉0
                    if (text.isNotEmpty()) {
                        binding!!.etScore.setText(text.substring(1))
                    } else {
                        binding!!.etScore.setText("")
                    }
                }

                if (TextUtils.isEmpty(text))
                    return

                // With maxScore 1250, typing 1300 resets the field to "1250".
                if (text.toInt() > maxScore)
                    binding!!.etScore.setText("$maxScore")
            }
        }

        /*增加*/
        binding!!.ivAdd.setOnClickListener { view: View ->
            onAddClick(view)
        }

        /*减少*/
        binding!!.ivMinus.setOnClickListener { view: View ->
            onMinusClick(view)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onRechargeClick(view: View) {
        if (listener != null) listener!!.onScoreRecharge()
    }

    private fun onSubmitClick(view: View) {
        val score = binding!!.etScore.text.toString()
        if (TextUtils.isEmpty(score)) {
            Toaster.show(context, "钻石不能为空")
            return
        }

        if (listener != null) listener!!.onExchangeSubmit(score)
    }

    private val account: Account?
        get() = AccountCache.getInstance().account

    private fun onAddClick(view: View) {
        adjustScore(true)
    }

    private fun onMinusClick(view: View) {
        adjustScore(false)
    }

    private fun adjustScore(ascend: Boolean) {
        val score = binding!!.etScore.text.toString().trim()
        // An empty field counts as 0.
        var newScore = (if (TextUtils.isEmpty(score)) "0" else score).toInt()
        if (ascend) {
            newScore += 100
        } else {
            newScore -= 100
        }
        // Stepping down from 50 gives -50, which is floored to 0. Stepping up is capped only by
        // the attached text watcher.
        if (newScore < 0) {
            newScore = 0
        }
        binding!!.etScore.setText("" + newScore);
    }

    /**
     * Centers the window and sizes it to its content.
     */
    private fun configureWindow() {
        val window = window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }

    /**
     * onScoreRecharge runs on the recharge button. onExchangeSubmit receives the field text
     * unchanged and only when it is non-empty.
     */
    interface OnExchangeScoreListener {
        fun onScoreRecharge()
        fun onExchangeSubmit(score: String)
    }
}
