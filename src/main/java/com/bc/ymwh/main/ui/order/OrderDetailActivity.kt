/*
 * Shows one order's detail screen as the view side of OrderDetailContract: onCreate inflates the
 * layout, injects the presenter and attaches itself, and the presenter then pushes data back
 * through setOrderInfo. setOrderInfo fills status, id and times, adds one OrderDetailItemView per
 * order item and, for status 1, starts a countdown that rewrites the status description every
 * second and asks the presenter to cancel the order when it runs out. Button taps go to the
 * presenter, with deletion confirmed in a dialog first. The timer field is shared by startTimer
 * and stopTimer so that at most one countdown runs.
 */
package com.bc.ymwh.main.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import com.bc.ymwh.global.toDateString
import com.bc.ymwh.main.dagger.components.DaggerActivityComponent
import com.bc.ymwh.main.ui.order.contract.OrderDetailContract
import com.bc.ymwh.main.view.order.OrderDetailItemView
import com.bc.ymwh.view.CommonTitleBar
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.dalberex.ssds.ui.ds.util.DialogUtils
import com.bc.ymwh.main.entity.OrderVo
import kotlinx.android.synthetic.main.activity_order_detail_new.*
import java.text.SimpleDateFormat
import java.util.TimeZone
import javax.inject.Inject

class OrderDetailActivity : MainBaseActivity(), OrderDetailContract.View {

    /**
     * Set by the Dagger injection in onCreate; any access before that throws because the property
     * is lateinit.
     */
    @Inject
    lateinit var mPresenter: OrderDetailContract.Presenter

    /**
     * Returns the activity itself as the Context the contract asks for.
     */
    override fun getContext(): Context {
        return this
    }

    /**
     * Holds the running countdown, or null when none runs.
     */
    private var timer: CountDownTimer? = null

    /**
     * deleteOrder runs from clickNegative while clickPositive is empty, so only the button wired
     * to the negative callback deletes the order.
     */
    private fun showDeleteOrderDialog() {
        DialogUtils.showCommonDialog(this, "确认删除订单吗？", "", "删除订单","再考虑下", object: CommonDialogUtils.OnDialogListener {
            override fun clickPositive() {
            }

            override fun clickNegative() {
                mPresenter.deleteOrder()
            }
        })
    }



    /**
     * Without a subtitle template or with a non-positive timeout no countdown starts, and the
     * description keeps the text setOrderInfo set.
     */
    private fun startTimer(timeout: Long, subTitle: String) {
        if (TextUtils.isEmpty(subTitle)) {
            return
        }
        if (timeout <= 0) {
            return
        }
        // Cancels any countdown already running so two timers never write to the same TextView.
        stopTimer()
        timer = object : CountDownTimer(timeout, 1000) {
            // When the countdown reaches zero, the order is cancelled through the presenter.
            override fun onFinish() {
                stopTimer()
                mPresenter.cancelOrder()
            }

            override fun onTick(millisUntilFinished: Long) {
                // The remaining time is formatted as a point in time, so 125000 ms left gives
                // 02分05秒, which then fills the subtitle's format placeholder.
                val simpleDateFormat = SimpleDateFormat("mm分ss秒")
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val dateText = simpleDateFormat.format(millisUntilFinished)
                val text = String.format(subTitle, dateText)
                val spannableString = SpannableString(text)
                val firstColorSpan = ForegroundColorSpan(resources.getColor(R.color.market_color))
                val secondColorSpan = ForegroundColorSpan(resources.getColor(R.color.market_color))
                // Both spans colour fixed character offsets 2 to 4 and 5 to 7 of the formatted
                // text, whatever the subtitle's length.
                spannableString.setSpan(firstColorSpan, 2, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                spannableString.setSpan(secondColorSpan, 5, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tv_order_status_des.setText(spannableString)
            }

        }
        timer?.start()
    }

    /**
     * With no timer running this only sets the field to null again.
     */
    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onDestroy() {
        stopTimer()
        super.onDestroy()
    }
    private fun initView() {
        title_bar.toolBar.setBackgroundColor(resources.getColor(R.color.market_color))
        title_bar.toolBar.setNavigationIcon(R.drawable.ic_introduce_back)
    }

    private fun initEvent() {
        btn_left.setOnClickListener {
            showDeleteOrderDialog()
        }
        btn_right.setOnClickListener {
            mPresenter.contractCs()
        }
        tv_goto_pay.setOnClickListener {
            // finish closes this screen right after payment is handed to the presenter.
            mPresenter.gotoPay()
            finish()
        }
        tv_copy.setOnClickListener {
            mPresenter.copyOrderId()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail_new)
        setImmerseLayout(title_bar.getToolBar())

        // Injection must come before attach, since attach uses the lateinit presenter.
        DaggerActivityComponent.create()
            .inject(this)
        mPresenter.attach(this)

        initView()
        initEvent()
    }

    override fun setOrderInfo(orderVo: OrderVo) {
        Skeleton.component()
            .appNavigator()
            .loadUrlToImageView(iv_order_status, this, orderVo.tipImg, getDrawable(R.drawable.ic_default))
        tv_order_status.text = orderVo.titleLabel
        tv_order_status_des.setText(orderVo.subTitleLabel)
        tv_order_id.text = "订单编号：${orderVo.orderId}"
        tv_create_time.text = "创建时间：${orderVo.createTime!!.toDateString("yyyy-MM-dd HH:mm:ss")}"
        // payTime is written after cancelTime, so when both are present the pay time is what
        // shows.
        if (orderVo.cancelTime != null) {
            tv_handle_time.text = "取消时间：${orderVo.cancelTime!!.toLong().toDateString("yyyy-MM-dd HH:mm:ss")}"
        }
        if (orderVo.payTime != null) {
            tv_handle_time.text = "付款时间：${orderVo.payTime!!.toLong().toDateString("yyyy-MM-dd HH:mm:ss")}"
        }
        // Status 1 shows the bottom bar, hides delete and starts the countdown; payTimeout and
        // subTitleLabel must be non-null here or the !! throws.
        if (orderVo.status == 1) {
            ll_bottom_bar.visibility = View.VISIBLE
            btn_left.visibility = View.GONE
            startTimer(orderVo.payTimeout!!, orderVo.subTitleLabel!!)
            tv_original_price.text = RichTextUtil.getInstance().fontRichText("¥${orderVo.tradeAmount}", 12, 19, 0, 1)
        } else {
            btn_left.visibility = View.VISIBLE
            ll_bottom_bar.visibility = View.GONE
        }


        // Item views are appended to ll_item_container; nothing here removes ones added by an
        // earlier call.
        orderVo.orderItemVos?.forEach {
            val orderDetailItemView = OrderDetailItemView(this)
            orderDetailItemView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            orderDetailItemView.setData(it)
            ll_item_container.addView(orderDetailItemView)
        }
    }
    companion object {
        /**
         * Builds the launch Intent carrying the order id and type under the EXTRA_ORDER_ID and
         * EXTRA_ORDER_TYPE keys.
         */
        fun actionView(context: Context, orderId: Long, orderType: Int): Intent {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("EXTRA_ORDER_ID", orderId)
            intent.putExtra("EXTRA_ORDER_TYPE", orderType)
            return intent
        }
    }
}
