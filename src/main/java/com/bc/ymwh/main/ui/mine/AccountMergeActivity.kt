/*
 * Lets the user either bind a phone number to the current account or merge with the account that
 * already owns that number, chosen by an intent extra read in onCreate. The user picks an area
 * code, requests an SMS or voice code, and submits. Submit validates the inputs and sends a bind
 * or merge request. Each request then opens the merge details screen, opens the
 * verification-request screen with a mode number, or shows an error. Both code requests start one
 * shared countdown, whose remaining seconds live in countdownSeconds, and it disables both code
 * buttons until it ends; onDestroy cancels it.
 */
package com.bc.ymwh.main.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.entity.BindPhoneMergeVo
import com.bc.ymwh.view.CommonTitleBar
import com.dalberex.ssds.common.data.api.ApiException
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.util.ClickHelper
import com.dalberex.ssds.common.util.MobileCheckUtil
import com.dalberex.ssds.common.widget.CustomTextView
import com.dalberex.ssds.common.widget.Toasts
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.DsModel
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.dalberex.ssds.ui.ds.ui.home.AreaSelectActivity

//账户合并
class AccountMergeActivity : MainBaseActivity(), View.OnClickListener {

    //0合并 1绑定
    private var mode = 0

    /**
     * Only one timer exists at a time: startTimer cancels any previous one through stopTimer
     * before creating the next.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Seconds left in the current countdown, updated on each tick. 0 means no countdown is
     * pending, so the next start uses the full 60 seconds.
     */
    private var countdownSeconds = 0

    /**
     * Sent with every code, bind and merge request; replaced by the value returned from the area
     * picker in onActivityResult.
     */
    private var countryCode = "86" //区号

    /**
     * Reads the phone and code fields and stops at the first failed check with a toast, so no
     * request is sent with empty or malformed input. Only mode 1 binds; every other mode merges.
     */
    private fun submit() {
        val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            Toaster.show(activity, resources.getString(R.string.input_empty_phone_number))
            return

        }
        if (!MobileCheckUtil.matchesPhone(phone)) {
            Toaster.show(activity, resources.getString(R.string.input_empty_phone_matches))
            return
        }
        val verificationCode = findViewById<EditText>(R.id.et_verification_code).text.toString().trim()
        if (TextUtils.isEmpty(verificationCode)) {
            Toaster.show(activity, resources.getString(R.string.input_empty_verification_code))
            return
        }
        if (!MobileCheckUtil.matchesGetCaptcha(verificationCode)) {
            Toaster.show(activity, resources.getString(R.string.input_captcha))
            return
        }
        if (mode == 1) {
            //1 绑定
            bindPhone2(phone, verificationCode)
        } else {
            mergeAccount(phone, verificationCode)
        }
    }

    /**
     * 请求发送验证码
     *
     * @param phone 手机号
     * @param source 来源
     * @param type  类型
     */
    private fun requestVerificationCode(phone: String, source: String, type: Int) {
        if (TextUtils.isEmpty(phone)) {
            Toasts.show(activity, resources.getString(R.string.input_empty_phone_number))
            return
        }
        // On success the countdown starts and the server's message is shown. On failure the timer
        // still starts when the API reports result 201, so the user waits as after a sent code.
        // Every failure then shows a toast, with the generic error text passed as fallback.
        response(
            request {
                DsModel.model().getVerificationCode(countryCode, phone, source, type)
            }, { result ->
                startTimer()
                Toaster.show(activity, result)
            }, {
                if (it is ApiException) {
                    if (it.isResultError) {
                        val resultError = it.resultError
                        if (resultError != null && resultError.result == 201) {
                            startTimer()
                        }
                    }
                }
                Toaster.show(activity, it, resources.getString(R.string.common__error_toast))
            }
        )
    }

    /**
     * 请求发送语音验证码
     * @param phone 手机号
     * @param source 来源
     * @param type  类型
     */
    private fun requestVoiceCode(phone: String, source: String, type: Int) {
        // Unlike the SMS path, a completed call is not enough. Only result 0 starts the countdown
        // and shows the voice-call notice; any other result just shows the server message and
        // leaves the buttons enabled.
        response(
            request {
                DsModel.model().getVoiceSms(phone, type, source)
            }, {
                if (it.result == 0) {
                    startTimer()
                    Toaster.show(activity, resources.getString(R.string.voice_sms_toast))
                } else {
                    Toaster.show(activity, it.message)
                }
            }, {
                Toasts.show(
                    activity,
                    it,
                    resources.getString(R.string.common__error_toast)
                )
            }
        )
    }


    //绑定手机号
    private fun bindPhone2(phone: String, yzm: String) {
        // Success code 2 means the number already belongs to an account, so the user is asked to
        // merge. Code 1 goes to the verification-request screen in mode 1 and closes this one.
        // Other codes do nothing.
        response(
            request {
                DsModel.model().bindPhone(countryCode, phone, yzm)
            },
            {
                it?.let {
                    if (it.code == 2) {//2手机号存在直接提示信息
                        showAccountExistsDialog(it)
                    } else if (it.code == 1) {
                        startActivity(VerifyRequestActivity.actionView(activity, 1))
                        finish()
                    }
                }

            }, {
                // Result 310 opens the verification-request screen in mode 4, carrying the
                // server's message under EXTRA_PARAM_MERGE_MESSAGE, and closes this screen.
                if (it is ApiException) {
                    if (it.isResultError) {
                        val resultError = it.resultError
                        if (resultError.result == 310) {
                            val intent = VerifyRequestActivity.actionView(activity, 4)
                            intent.putExtra(
                                "EXTRA_PARAM_MERGE_MESSAGE",
                                resultError.message
                            )
                            startActivity(intent)
                            finish()
                        } else {
                            Toaster.show(activity, it)
                        }
                    }
                }
                if (!(it is ApiException && it.isResultError)) {
                    Toaster.show(activity, it)
                }
            })
    }


    private fun mergeAccount(phone: String, yzm: String) {
        // A non-null result is marked as a merge (type 0) before it is handed to
        // MergeDetailsActivity, and this screen closes. A null result leaves the user here.
        response(
            request {
                DsModel.model().mergeAccountInfo(countryCode, phone, yzm)
            },
            {
                if (it != null) {
                    it.type = 0  // 0合并
                    startActivity(MergeDetailsActivity.actionView(activity, it))
                    finish()
                }
            }, {
                // Same 310 handling as binding, but with mode 5 instead of 4. Any other result
                // error is shown as a toast.
                if (it is ApiException) {
                    if (it.isResultError) {
                        val resultError = it.resultError
                        //310 需要提交审核申请
                        if (resultError.result == 310) {
                            val intent = VerifyRequestActivity.actionView(activity, 5)
                            intent.putExtra(
                                "EXTRA_PARAM_MERGE_MESSAGE",
                                resultError.message
                            )
                            startActivity(intent)
                            finish()
                        } else {
                            Toaster.show(activity, it)
                        }
                    }
                }
                if (!(it is ApiException && it.isResultError)) {
                    Toaster.show(activity, it)
                }
            })
    }

    //绑定时弹窗提示
    private fun showAccountExistsDialog(vo: BindPhoneMergeVo) {
        // Confirm opens MergeDetailsActivity with the nested vo marked as a merge but keeps this
        // screen open, so going back shows the form again. Cancel closes this screen. vo.vo must
        // be non-null when the user confirms.
        CommonDialogUtils.showCommonDialog(
            activity,
            "当前手机号已存在账号，继续绑定需进行账号合并！",
            "",
            "取消",
            "合并",
            object : CommonDialogUtils.OnDialogListener {
                override fun clickPositive() {
                    val mergeInfo = vo.vo!!
                    mergeInfo.type = 0  // 0合并操作
                    startActivity(MergeDetailsActivity.actionView(activity, mergeInfo))
                }

                override fun clickNegative() {
                    finish()
                }
            })

    }

    /**
     * Adjusts the one layout to the mode. Mode 1 shows binding labels and hides the merge tip;
     * other modes show the merge texts. The bound tip is hidden in both.
     */
    private fun initData() {
        findViewById<CommonTitleBar>(R.id.tvv_title_bar).setTitle(
            if (mode == 1) "绑定手机号" else "账号合并"
        )
        findViewById<CustomTextView>(R.id.tv_merge).setText(if (mode == 1) "立即绑定" else "合并")
        findViewById<TextView>(R.id.tv_tips).setVisibility(if (mode == 1) View.GONE else View.VISIBLE)
        findViewById<TextView>(R.id.tv_tip_bound).setVisibility(View.GONE)
        findViewById<TextView>(R.id.tv_area).text = countryCode
    }

    /**
     * All four views share onClick, which dispatches on the view id.
     */
    private fun initEvent() {
        findViewById<TextView>(R.id.tv_area).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_verification_code).setOnClickListener(this)
        findViewById<CustomTextView>(R.id.tv_merge).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_voice_verification_code).setOnClickListener(this)
    }

    /**
     * Example: the first request, with countdownSeconds 0, gives a 60000 ms timer ticking every
     * 1000 ms. A tick with about 42500 ms left stores 42 and shows it before the retry text. A
     * restart while seconds remain continues from that value rather than from 60.
     */
    private fun startTimer() {
        val time = (if (countdownSeconds == 0) 60 else countdownSeconds).toLong()
        if (time <= 0) {
            countdownSeconds = 0
            return
        }
        stopTimer()
        countDownTimer = object : CountDownTimer(time * 1000, 1000) {
            // Every tick disables both code buttons, so neither kind of code can be requested
            // until the countdown finishes.
            override fun onTick(millisUntilFinished: Long) {
                countdownSeconds = (millisUntilFinished / 1000).toInt()
                findViewById<TextView>(R.id.tv_verification_code).isEnabled = false
                findViewById<TextView>(R.id.tv_voice_verification_code).isEnabled = false
                findViewById<TextView>(R.id.tv_verification_code).text =
                    countdownSeconds.toString() + resources.getString(R.string.try_again_later)
            }

            // stopTimer runs first because it resets the label to the get-code text. The label is
            // then overwritten with the re-acquire text, and the voice button is shown and
            // enabled.
            override fun onFinish() {
                countdownSeconds = 0
                stopTimer()
                val verificationCode = findViewById<TextView>(R.id.tv_verification_code)
                verificationCode.text = resources.getString(R.string.reacquire)
                verificationCode.isEnabled = true
                val voiceVisible = findViewById<TextView>(R.id.tv_voice_verification_code)
                voiceVisible.isEnabled = true
                voiceVisible.visibility = View.VISIBLE
            }
        }.start()
    }

    /**
     * Does nothing when no timer is running, so the label is only reset when a countdown is
     * actually cancelled.
     */
    private fun stopTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
            findViewById<TextView>(R.id.tv_verification_code).text = resources.getString(R.string.get_captcha)
        }
    }

    /**
     * Ignores cancelled or empty results. Request code 111 is the one used when opening
     * AreaSelectActivity in onClick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        if (data == null) return

        when (requestCode) {
            111 -> {
                countryCode = data.getStringExtra("REQUEST_AREA_CODE").toString()
                // The plus sign is added only to the label; countryCode keeps the value as
                // returned.
                findViewById<TextView>(R.id.tv_area).text ="+${countryCode}"
            }
        }
    }

    /**
     * The code buttons repeat submit's phone checks before sending. noRepidClick is passed the
     * do_not_touch text and a window of 500 ms for the code buttons or 1000 ms for submit; the
     * action runs only when it returns true.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.tv_area) {
            startActivityForResult(
                Intent(activity, AreaSelectActivity::class.java),
                111
            )
        } else if (v.id == R.id.tv_verification_code) {
            val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
            if (ClickHelper.noRepidClick(
                    v, 500, resources.getString(R.string.do_not_touch)
                )
            ) {
                if (TextUtils.isEmpty(phone)) {
                    Toaster.show(activity, resources.getString(R.string.input_empty_phone_number))
                    return
                }
                if (!MobileCheckUtil.matchesPhone(phone)) {
                    Toaster.show(activity, resources.getString(R.string.input_empty_phone_matches))
                    return
                }
                // Both code requests send the fixed source "ssds" and type 7.
                requestVerificationCode(phone, "ssds", 7)
            }
        } else if (v.id == R.id.tv_voice_verification_code) {
            val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
            if (ClickHelper.noRepidClick(
                    v,
                    500,
                    resources.getString(R.string.do_not_touch)
                )
            ) {
                if (TextUtils.isEmpty(phone)) {
                    Toaster.show(activity, resources.getString(R.string.input_empty_phone_number))
                    return
                }
                if (!MobileCheckUtil.matchesPhone(phone)) {
                    Toaster.show(activity, resources.getString(R.string.input_empty_phone_matches))
                    return
                }
                requestVoiceCode(phone, "ssds", 7)
            }

        } else if (v.id == R.id.tv_merge) {
            if (ClickHelper.noRepidClick(
                    v,
                    1000,
                    resources.getString(R.string.do_not_touch)
                )
            ) {
                submit()
            }
        }
    }

    /**
     * The mode must be read before initData and initEvent, because the labels depend on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.ds_activity_account_merge)
        mode = intent.getIntExtra(bindMergeStatusKey, 0)
        initData()
        initEvent()
    }

    /**
     * Cancelling here keeps the countdown from updating views of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }


    companion object {

        /**
         * 绑定手机号，账号合并
         * 1：绑定 其他：合并
         */
        private const val bindMergeStatusKey = "EXTRA_BIND_MERGE_STATUS"

        /**
         * Builds the intent that sets the mode: pass 1 to bind, any other value to merge.
         */
        fun actionView(context: Context?, status: Int?): Intent {
            val intent = Intent(context, AccountMergeActivity::class.java)
            intent.putExtra(bindMergeStatusKey, status)
            return intent
        }
    }

}
