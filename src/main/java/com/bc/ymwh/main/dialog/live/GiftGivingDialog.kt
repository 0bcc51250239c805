/*
 * Shows a bottom-anchored gift picker for a live room, with gifts in a four-column grid loaded
 * from the server as a JSON array. Local diamond and score counters are copied from the cached
 * account, checked when a gift is tapped, and reduced locally after each gift. The host learns of
 * recharge requests and sent gifts through OnGiftGivingListener. Because binding is only set in
 * onCreate, updateAccount, setValues and giveReward must not be called before the dialog is
 * created.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.global.toSimpleString
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.live.PayAccountVo
import com.dalberex.ssds.common.recyclerview.decoration.SpacingDecoration
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsGiftGivingDialogBinding
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.qcloud.xiaozhibo.data.PortLiveGift

/**
 * 描述：直播间 -> 送礼物对话框
 */
class GiftGivingDialog(context: Context) : AppCompatDialog(context, R.style.comment_input_dialog) {

    /**
     * Writes the payment account's cash, diamond and score balances into the cached account, then
     * reloads the local counters and label through setValues.
     */
    fun updateAccount(payAccountVo: PayAccountVo) {
        getAccount()?.balance = payAccountVo.cashBalance
        getAccount()?.diamondBalance = payAccountVo.diamondBalance
        getAccount()?.score = payAccountVo.scoreBalance
        setValues()
    }

    private lateinit var binding: DsGiftGivingDialogBinding
    private var adapter: GiftGivingAdapter? = null
    private var listener: OnGiftGivingListener? = null
    private var giftList: MutableList<PortLiveGift>? = null

    /**
     * Local snapshot of the account's balances, reduced by giveReward but never written back to
     * AccountCache.
     */
    private var diamondBalance = 0
    private var score = 0

    private fun getAccount() : Account? {
        return AccountCache.getInstance().account
    }

    fun setValues() {
        // With no cached account, both counters fall back to 0, so every paid gift of either
        // checked type fails the balance check.
        diamondBalance = getAccount()?.diamondBalance ?: 0
        score = getAccount()?.score ?: 0
        binding.tvRemainingScore.text = "剩余钻石:${diamondBalance.toSimpleString()}"
    }

    fun setOnGiftGivingListener(listener: OnGiftGivingListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This sets the lateinit binding, so any method that touches binding before this point
        // throws.
        binding = DsGiftGivingDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        initWindow()
        initViews()
        initData()
        bindListeners()
    }

    private fun initWindow() {
        window?.let {
            it.setGravity(Gravity.BOTTOM)

            val lp = it.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = AndroidUtils.dp2px(context, 350f).toInt()

            it.attributes = lp
        }
    }

    private fun initViews() {
        // The span count of 4 here and the 4 passed to SpacingDecoration must stay equal, or the
        // spacing no longer matches the columns.
        binding.rvGiftGiving.layoutManager = GridLayoutManager(context, 4)
        val space = AndroidUtils.dp2px(context, 24f).toInt()
        binding.rvGiftGiving.addItemDecoration(SpacingDecoration(4, space, false))
        adapter = GiftGivingAdapter(context)
        binding.rvGiftGiving.adapter = adapter
        giftList = ArrayList()
    }

    private fun initData() {
        val g = Gson()

        request {
            KTMainModel.get().portraitLiveGiftList()
        }
            .response({
                // A null body is ignored, so the list, the adapter and the balances all stay as
                // they were.
                it?.let{
                    // The list is cleared first so that a repeated load replaces the gifts instead
                    // of appending duplicates.
                    giftList!!.clear()
                    // the response is a JSON array of gifts
                    val json = JsonParser().parse(it).asJsonArray
                    for (i in json){
                        val gift = g.fromJson<PortLiveGift>(i, PortLiveGift::class.java)
                        giftList!!.add(gift)
                    }
                    adapter!!.setData(giftList!!)
                    setValues()
                }

            }, {
                // On failure the error is only shown as a toast, and the grid keeps its previous
                // contents.
                Toaster.show(context, it)
            })
    }

    private fun bindListeners() {
        binding.tvRecharge.setOnClickListener {
            listener?.onRecharge()
        }

        adapter?.setOnGiftGivingItemListener(object : GiftGivingAdapter.OnGiftGivingItemListener {
            override fun onGiveItemReward(liveGift: PortLiveGift) {
                // Only payType 2 (score) and 4 (diamonds) are checked, and any other type goes
                // straight to giveReward. For example, with diamondBalance 50 and a payType 4 gift
                // of amount 100, the dialog toasts, asks the host to recharge and sends nothing.
                when(liveGift.payType){
                    2 -> {
                        if (score < liveGift.amount){
                            Toaster.show(context, "当前积分不足，请先获取积分")
                            return
                        }
                    }
                    4 -> {
                        if (diamondBalance < liveGift.amount){
                            Toaster.show(context, "当前钻石不足,请充值")
                            listener?.onRecharge()
                            return
                        }
                    }
                }
                giveReward(liveGift)
                listener?.onGiveReward(liveGift)
            }
        })
    }

    /**
     * Type 2 lowers score without touching the label, while every other type lowers diamondBalance
     * and redraws it. amount is converted with toInt before it is subtracted.
     */
    fun giveReward(liveGift: PortLiveGift) {
        when(liveGift.payType){
            2 -> {
                score-=liveGift.amount.toInt()
            }
            else -> {
                diamondBalance-=liveGift.amount.toInt()
                binding.tvRemainingScore.text = "剩余钻石:${diamondBalance.toSimpleString()}"
            }
        }
    }

    /**
     * Implemented by the host; onGiveReward runs after the local deduction, so the counters
     * already reflect the gift.
     */
    interface OnGiftGivingListener {

        fun onRecharge()

        fun onGiveReward(liveGift: PortLiveGift)
    }
}
