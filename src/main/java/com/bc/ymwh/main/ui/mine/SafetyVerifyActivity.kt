/*
 * Shows a set of security questions for an Account passed in the launching intent, and submits the
 * answers the user picks. initData fetches the questions for the account's itc and phone.
 * setValues builds one row per item inside ll_topic and keeps the same items in questionItems.
 * selectQuestionItem keeps each item's status and isChecked in step with its row's selected state.
 * submitVerify sends the checked ids, and on success the next screen is opened for a result; an OK
 * result reloads the questions. Both requests report failures through the same toast handler.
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
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.QuestionVerifyDto
import com.bc.ymwh.main.entity.QuestionVerifyVo
import com.dalberex.ssds.common.widget.CustomTextView
import com.dalberex.ssds.skeleton.account.Account
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity

class SafetyVerifyActivity : MainBaseActivity(), View.OnClickListener {
    companion object {
        private const val ACCOUNT_EXTRA_KEY = "EXTRA_ACCOUNT"
        private const val VERIFY_REQUEST_CODE = 0x1001

        /**
         * The account is passed as a Serializable extra under ACCOUNT_EXTRA_KEY, which onCreate
         * reads back.
         */
        fun actionView(context: Context?, account: Account): Intent {
            val intent = Intent(context, SafetyVerifyActivity::class.java)
            intent.putExtra(ACCOUNT_EXTRA_KEY, account)
            return intent
        }
    }

    private var inflater: LayoutInflater? = null
    private var account: Account? = null

    /**
     * Kept in the same order as the rows in ll_topic, so index i addresses both the item and child
     * view i.
     */
    private var questionItems: MutableList<QuestionVerifyVo.QuestionVerifyItemVo>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ds_activity_safety_verify)
        inflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        account = intent.getSerializableExtra(ACCOUNT_EXTRA_KEY) as Account?
        initData()
        initEvent()
    }


    private fun initEvent() {
        findViewById<CustomTextView>(R.id.tv_submit_verify).setOnClickListener(this)
    }

    private fun initData() {
        // The list is created once; setValues clears and refills it when a load succeeds.
        if (questionItems == null) {
            questionItems = ArrayList()
        }
        account?.let {
            // The result goes to onQuestionsLoaded, or any failure to onQuestionsError.
            val req = request { KTMainModel.get().getQuestion(account!!.itc, account!!.phone) }
            req.response(::onQuestionsLoaded, ::onQuestionsError)
        }
    }

    private fun onQuestionsLoaded(vo: QuestionVerifyVo?) {
        // A null result leaves the rows already shown unchanged.
        if (vo == null) {
            return
        }
        setValues(vo)
    }

    private fun onQuestionsError(it: Exception) {
        Toaster.show(activity, it)
    }

    private fun setValues(vo: QuestionVerifyVo) {
        questionItems!!.clear()

        findViewById<TextView>(R.id.tv_title).text = vo.title

        vo.vos?.let { vos ->
            findViewById<LinearLayout>(R.id.ll_topic).removeAllViews()
            for (i in vos.indices) {
                val itemView = inflater!!.inflate(R.layout.layout_safety_verify, null)
                val tvTitle = itemView.findViewById<TextView>(R.id.tv_verify_name)
                val lineView = itemView.findViewById<View>(R.id.view_lines)
                // 最后一项隐藏分隔线，并把状态设为 2
                if (i == vos.size - 1) {
                    lineView.visibility = View.GONE
                    vos[i].status = 2
                }
                tvTitle.text = vos[i].content
                // Each listener captures its own index i, which selectQuestionItem uses to reach
                // both the item and its row.
                tvTitle.setOnClickListener { view: View ->
                    onQuestionItemClick(i, tvTitle, view)
                }
                findViewById<LinearLayout>(R.id.ll_topic).addView(itemView)
            }
            questionItems!!.addAll(vos)
        }

        updateSubmitEnabled()
    }

    private fun updateSubmitEnabled() {
        questionItems?.let {
            // Submit is enabled only while at least one item is checked, so it starts disabled
            // unless the loaded items arrive already checked.
            val enable = it.any { it.isChecked }
            findViewById<CustomTextView>(R.id.tv_submit_verify).isEnabled = enable
        }
    }

    private fun onQuestionItemClick(pos: Int, textView: TextView, view: View) {
        selectQuestionItem(pos, textView)
    }

    private fun selectQuestionItem(pos: Int, textView: TextView) {
        questionItems?.let {
            // Status 0 is an unchecked ordinary item, 1 a checked one, and 2 the last item.
            // Picking an ordinary item clears the last item's check, and picking the last item
            // resets every other item to 0. For example, with three items and statuses [0,0,2],
            // tapping item 0 gives [1,0,2] with only item 0 checked. Tapping item 2 then gives
            // [0,0,2] with only item 2 checked.
            when (it[pos].status) {
                0 -> {
                    for (i in it.indices) {
                        val more = findViewById<LinearLayout>(R.id.ll_topic)
                            .getChildAt(i)
                            .findViewById<TextView>(R.id.tv_verify_name)
                        if (i == it.size - 1) {
                            more.isSelected = false
                            it[i].isChecked = false
                        }
                    }
                    it[pos].status = 1
                    it[pos].isChecked = true
                    textView.isSelected = true
                }
                // Tapping the last item again leaves it checked; only choosing an ordinary item
                // clears it.
                2 -> {
                    for (i in it.indices) {
                        val tv = findViewById<LinearLayout>(R.id.ll_topic)
                            .getChildAt(i)
                            .findViewById<TextView>(R.id.tv_verify_name)
                        it[i].status = 0
                        tv.isSelected = false
                        it[i].isChecked = false
                    }
                    it[pos].status = 2
                    it[pos].isChecked = true
                    textView.isSelected = true
                }
                else -> {
                    it[pos].status = 0
                    it[pos].isChecked = false
                    textView.isSelected = false
                }
            }
            updateSubmitEnabled()
        }
    }

    private fun submitVerify() {
        val dto = QuestionVerifyDto()
        if (account != null) {
            dto.itc = account!!.itc
            dto.phone = account!!.phone
            val answerIds = mutableListOf<Long>()

            dto.answerIds.clear()

            questionItems?.let {
                for (i in it.indices) {
                    // Only checked items are sent, and each one's id must be non-null or the !!
                    // throws.
                    if (it[i].isChecked == true) {
                        answerIds.add(it[i].id!!)
                    }
                }

                dto.answerIds = answerIds
            }

            val req = request { KTMainModel.get().verifyQuestion(dto) }
            req.response(::onVerifySuccess, ::onQuestionsError)
        }
    }

    private fun onVerifySuccess(account: Account?) {
        if (account != null) {
            // An oprState of 9 opens the next screen with type 3, and any other state opens it
            // with type 0.
            val type = if (account.oprState == 9) 3 else 0
            this.startActivityForResult(
                VerifyRequestActivity.actionView(activity, type, account),
                VERIFY_REQUEST_CODE
            )
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for that request code reloads the questions; any other result leaves
        // the screen as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == VERIFY_REQUEST_CODE) {
                initData()
            }
        }
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.tv_submit_verify) {
            submitVerify() // 提交验证
        }
    }
}
