/*
 * Shows the accounts involved in an account merge and lets the user confirm the merge only after a
 * forced wait. The MergeInfo extra drives everything: initData inflates one info block per entry
 * into ll_info, sets the description and starts a 60-second countdown that keeps the confirm
 * button disabled. A tap on the button then calls confirmUnbind, which sends the merge request
 * with the second entry's userId and, on success, opens VerifyRequestActivity. The timer is
 * cancelled on destroy and before every restart, so only one runs at a time.
 */
package com.bc.ymwh.main.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.entity.MergeInfo
import com.dalberex.ssds.common.widget.CustomTextView
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.DsModel
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.dalberex.ssds.ui.ds.util.CountDownTimerUtil

class MergeDetailsActivity : MainBaseActivity(), View.OnClickListener {
    private var mergeInfo:MergeInfo? = null
    /**
     * Taken from the system service in onCreate; initData force-unwraps it, so it must be set
     * before initData runs.
     */
    private var layoutInflater:LayoutInflater? = null
    /**
     * Held so that stopTimer can cancel it; null whenever no countdown is running.
     */
    private var countDownTimer: CountDownTimerUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ds_activity_merge_details)
        layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        mergeInfo=intent.getSerializableExtra(EXTRA_MERGE_INFO) as MergeInfo?
        initData()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }

    private fun initData(){

        mergeInfo?.run {
            mergeInfoList?.let {
                // Clearing first means a repeated initData rebuilds the blocks instead of
                // appending duplicates.
                findViewById<LinearLayout>(R.id.ll_info).removeAllViews()
                val len=it.size
                for (index in 0 until len){
                    val infoView=layoutInflater?.inflate(R.layout.ds_layout_account_merge_info,null)!!
                    val tvInfo=infoView.findViewById<TextView>(R.id.tv_title_info)
                    val tvNickName=infoView.findViewById<TextView>(R.id.tv_nick_name)
                    val tvUserPhone=infoView.findViewById<TextView>(R.id.tv_user_phone)
                    val tvUserId=infoView.findViewById<TextView>(R.id.tv_user_id)
                    // Index 0 and index 1 each get their own fixed heading; from index 2 on the
                    // heading is blanked and hidden, so a third entry shows only its nickname,
                    // phone and ID.
                    tvInfo.text=when(index){
                        0->{
                            "本账号信息"
                        }
                        1->{
                            "被合并账号信息"
                        }
                        else->{
                            ""
                        }
                    }
                    tvInfo.visibility=if(index>=2){
                        View.GONE
                    }else{
                        View.VISIBLE
                    }
                    tvNickName.text=it[index].nickname
                    tvUserPhone.text=it[index].phones
                    tvUserId.text=it[index].userId.toString()
                    findViewById<LinearLayout>(R.id.ll_info).addView(infoView)
                }
            }
            val tvDesc=findViewById<TextView>(R.id.tv_desc)
            tvDesc.text=mergeInfo!!.content
        }
        // The countdown starts even when mergeInfo is null.
        startTimer()
    }

    private fun confirmUnbind(){

        // Runs only when logged in with merge info present and a list of at least two entries;
        // otherwise the tap does nothing.
        if(AccountCache.getInstance().isLogin&&
            mergeInfo!=null&&
            (mergeInfo!!.mergeInfoList?.size ?: 0) > 1){
            request {
                // The account sent is index 1, the same entry that initData labels with the second
                // heading.
                DsModel.model().confirmMerge(mergeInfo!!.mergeInfoList!![1].userId)
            }.response({
                // Comparing against true means a null or false result does nothing.
                if(true==it){
                    // Type 0 opens verification with argument 2, and any other type with 1.
                    startActivity(VerifyRequestActivity.actionView(activity,if(mergeInfo!!.type==0) 2 else 1))
                }
            },{
                // Failures are shown to the user as a toast.
                Toaster.show(activity,it)
            })
        }
    }

    private fun initEvent(){
        findViewById<CustomTextView>(R.id.tv_confirm_unbind).setOnClickListener(this)
    }

    private fun startTimer() {
        // Cancelling first keeps a single countdown alive, so repeated calls never leave two
        // timers updating the button.
        stopTimer()
        // 60000 ms in total with 1000 ms ticks: the button counts down the seconds and is enabled
        // again after one minute.
        countDownTimer = CountDownTimerUtil(
            60000,
            1000
        )
        countDownTimer!!.start()
        (countDownTimer as CountDownTimerUtil).setOnCountDownTimerListener(object :
            CountDownTimerUtil.OnCountDownTimerListener {
            // Each tick disables the button again and puts the remaining seconds into its label.
            override fun onStartTick(day: Long, hour: String, minute: String, second: String) {
                findViewById<CustomTextView>(R.id.tv_confirm_unbind).isEnabled=false
                findViewById<CustomTextView>(R.id.tv_confirm_unbind).text="确认合并（${second}s)"
            }

            override fun onTimerFinish() {
                findViewById<CustomTextView>(R.id.tv_confirm_unbind).isEnabled=true
                findViewById<CustomTextView>(R.id.tv_confirm_unbind).text="确认合并"
                // Drops the finished timer so the field is null again.
                stopTimer()
            }
        })
    }

    private fun stopTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    override fun onClick(v: View?) {
        // Only the confirm button registers this listener, so any other id falls through with no
        // action.
        when(v!!.id){
            R.id.tv_confirm_unbind->{
                confirmUnbind()
            }
        }
    }
    companion object {
        /**
         * The same constant is used by actionView to write the extra and by onCreate to read it.
         */
        private const val EXTRA_MERGE_INFO = "EXTRA_PAYMENT_MERGE_INFO"
        fun actionView(context: Context?,mergeInfo: MergeInfo): Intent {
            val intent = Intent(context, MergeDetailsActivity::class.java)
            intent.putExtra(EXTRA_MERGE_INFO, mergeInfo)
            return intent
        }
    }
}
