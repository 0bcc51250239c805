/*
 * Shows the result screen after a market payment, exchange, receipt confirmation or review, driven
 * by an integer type taken from the launching intent. getValue reads type and the order fields
 * from extras, setView titles the toolbar, and initHeadView rebuilds the list header. For type 3
 * it first fetches codes for orderId and remaps type to 3, 4 or 5 before drawing. setHeadView
 * shows or hides icons, texts and buttons by type and wires their clicks. The back key and the
 * toolbar both go through backClickEvent.
 */
package com.bc.ymwh.main.ui.market

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.bc.ymwh.entity.bus.RefreshHappyBuyItemEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.HappyBuyCodeVo
import com.bc.ymwh.main.entity.HappyBuyOrderPayResultVo
import com.bc.ymwh.main.view.market.ProductTescoSignView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.ui.market.MarketCommentActivity
import com.dalberex.ssds.ui.ds.ui.market.MarketOptionActivity

class MarketPaySuccessActivity : MarketOptionActivity() {
    /**
     * Filled only by getHappyCodesById; while null, setHeadView leaves the sign items untouched.
     */
    private var happyCodes: List<HappyBuyCodeVo>? = null
    /**
     * Set by the fetch; its isExchangeAll picks the type 3 title, and its modelCommonId is used by
     * the more link.
     */
    private var payResult: HappyBuyOrderPayResultVo? = null
    /**
     * Starts from the EXTRA_MODEL_COMMON_ID extra (0 when absent) and is replaced by the fetched
     * value; it is sent with refresh events and share calls.
     */
    private var modelCommonId: Long? = null

    companion object {
        @JvmStatic
        fun actionPaySuccessActivity(context: Context, type: Int): Intent {
            return Intent(context, MarketPaySuccessActivity::class.java).apply {
                putExtra("MARKET_PAYMENT_SUCCESS_TYPE", type)
            }
        }

    }

    private fun backClickEvent() {
        // Type 1 posts a refresh event with flag 0 for modelCommonId before closing; every other
        // type just closes.
        if (type == 1) {
            KTMainModel.get().postBusEvent(
                RefreshHappyBuyItemEvent(
                    modelCommonId!!,
                    0
                )
            )
            finish()
        } else {
            finish()
        }
    }

    private fun getHappyCodesById() {
        // A null result leaves the screen unchanged.
        response(request { KTMainModel.get().getHappyCodesById(orderId) }, {
            it?.let {
                // Maps the server result onto screen types: 1 becomes 3, 2 becomes 4, and anything
                // else becomes 5. For example, a result of 2 shows the refund-in-progress state
                // for a timed-out order.
                type = when (it.result) {
                    1 -> {
                        3
                    }

                    2 -> {
                        4
                    }

                    else -> {
                        5
                    }
                }
                happyCodes = it.happyBuyCodeVos
                modelCommonId = it.modelCommonId
                payResult = it
                // Must come after the assignments above, because setHeadView reads type,
                // happyCodes and payResult.
                setHeadView(headView!!, false)
                // Posts flag 1 for the model, where backClickEvent posts flag 0.
                KTMainModel.get()
                    .postBusEvent(
                        RefreshHappyBuyItemEvent(
                            modelCommonId!!,
                            1
                        )
                    )
            }

        }, {
            // On error only a toast appears; for type 3 the header then stays inflated but never
            // configured.
            Toaster.show(activity, it)
        })
    }

    override fun getValue() {
        // Every extra defaults to zero when absent, so a missing type matches no branch in setView
        // and gets an empty toolbar title.
        type = intent.getIntExtra("MARKET_PAYMENT_SUCCESS_TYPE", 0)
        tradeAmount = intent.getDoubleExtra("BALANCE_PRICE", 0.00)
        scoreAmount = intent.getIntExtra("BALANCE_PRICE_SCORE", 0)
        orderItemId = intent.getLongExtra("MARKET_ORDER_ITEM_ID", 0L)
        orderId = intent.getLongExtra("EXTRA_ORDER_NUMBER", 0L)
        modelCommonId = intent.getLongExtra("EXTRA_MODEL_COMMON_ID", 0L)
    }

    override fun gotoComment() {
        // Opens the comment screen for orderItemId with comment type 5, then closes this one so
        // going back skips it.
        startActivity(MarketCommentActivity.actionView(activity, orderItemId).apply {
            putExtra("MARKET_COMMENT_SUCCESS_TYPE", 5)
        })
        finish()
    }

    override fun initEvent() {
        // The toolbar click follows the same path as the back key, so the type 1 refresh event is
        // posted either way.
        appToolbar.setOnClickListener {
            backClickEvent()
        }
    }

    override fun initHeadView() {
        // Drops the previous header and spacer first, so repeated calls do not stack headers.
        headView?.let {
            recyclerView.removeHeaderView(it)
        }
        textView?.let {
            recyclerView.removeHeaderView(it)
        }

        recyclerView.removeAllViews()
        headView = LayoutInflater.from(activity).inflate(R.layout.layout_mall_head, null)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        headView!!.layoutParams = layoutParams
        llContent.visibility = View.VISIBLE
        llEmpty.visibility = View.GONE
        recyclerView.addHeaderView(headView)

        // A zero-height TextView added as a second header after the main one.
        textView = TextView(activity)
        textView!!.height = 0
        recyclerView.addHeaderView(textView)

        val layoutManager = GridLayoutManager(activity, 2)
        recyclerView.layoutManager = layoutManager

        // Type 3 waits for the fetched codes before drawing; other types draw at once with the
        // values from the intent.
        if (type == 3) {
            getHappyCodesById()
        } else {
            setHeadView(headView!!, false)
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key so backClickEvent decides how to close; all other keys go to the
        // superclass.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClickEvent()
            return true
        } else {
            // 调用父类的onKeyDown方法来处理其他按键事件
            super.onKeyDown(keyCode, event)
        }
    }

    override fun setHeadView(headView: View, isHiddenMore: Boolean) {
        val llMore: LinearLayout = headView.findViewById(R.id.llMore)
        val ivIcon: ImageView = headView.findViewById(R.id.ivIcon)
        val tvmoney: TextView = headView.findViewById(R.id.tv_money)
        val sign: ProductTescoSignView = headView.findViewById(R.id.product_tesco_sign)
        val tvPaySuccessDesc: TextView = headView.findViewById(R.id.tvPaySuccessDesc)
        val tvLeftOption: TextView = headView.findViewById(R.id.tvLeftOption)
        val tvRightOption: TextView = headView.findViewById(R.id.tvRightOption)
        val gotoMall: TextView = headView.findViewById(R.id.tv_goto_mall)
        llMore.visibility = if (isHiddenMore) View.GONE else View.VISIBLE
        // Visibility table: the icon shows for types 2 to 7, the amount only for 1, the left
        // option for 1, 3, 6 and 7, the right option for all but 2, and the mall link only for 6.
        ivIcon.visibility =
            if (type == 2 || type == 3 || type == 4 || type == 5 || type == 6 || type == 7) View.VISIBLE else View.GONE
        tvmoney.visibility = if (type == 1) View.VISIBLE else View.GONE
        tvLeftOption.visibility =
            if (type == 1 || type == 3 || type == 6 || type == 7) View.VISIBLE else View.GONE
        tvRightOption.visibility =
            if (type == 1 || type == 3 || type == 4 || type == 5 || type == 6 || type == 7) View.VISIBLE else View.GONE
        gotoMall.visibility = if (type == 6) View.VISIBLE else View.GONE

        sign.visibility = if (type == 3) View.VISIBLE else View.GONE
        sign.setLayoutBackgroundResId(R.drawable.common_shape_tesco_gradient_7)
        // At most four codes are listed. For example, 6 codes show the first 4 and turn on the
        // more text, while exactly 4 show all of them with no more text.
        happyCodes?.let {
            sign.setTextMoreVisibility(if (it.size > 4) View.VISIBLE else View.GONE)
            sign.setItems(
                if (it.size > 4) it.subList(
                    0,
                    4
                ) else it, 1, null
            )
        }
        // Types 3 and 7 get the red success icon, 4 and 5 get the two refund icons, and all others
        // get the default success icon.
        val drawableId = if (type == 3 || type == 7) {
            R.mipmap.common_icon_market_pay_red_success
        } else if (type == 4) {
            R.mipmap.common_icon_time_refund
        } else if (type == 5) {
            R.mipmap.common_icon_hand_refund
        } else R.mipmap.common_icon_market_pay_success
        ivIcon.setImageResource(drawableId)
        if (type == 1) {
            tvmoney.text = "$scoreAmount" + "积分"
        }

        var title = ""
        var refresh = "查看订单"
        // The left text is empty for types 2, 4 and 5, which are also the types whose left option
        // is hidden above.
        tvLeftOption.text = if (type == 1 || type==7) {
            "返回首页"
        } else if (type == 3) {
            "邀请好友参与"
        } else if (type == 6) {
            "查看订单"
        } else {
            ""
        }
        // The right option reads 查看订单 by default; types 6 and 7 override it.
        if(type==6){
            refresh="晒单"
        }else if(type==7){
            refresh="分享得积分"
        }
        tvRightOption.text = refresh
        gotoMall.text = "立即晒单，返还参与积分"

        when (type) {
            1 -> {
                title = "兑换成功！"
            }

            2 -> {
                title = "交易成功"
            }

            3 -> {
                // The type 3 title depends on whether payResult reports isExchangeAll equal to 1;
                // with no result yet, the second text is used.
                title = if (payResult?.isExchangeAll == 1) {
                    "乐购成功，快去查看乐购情况"
                } else {
                    "乐购成功，去获取更多乐购签"
                }
            }

            4 -> {
                title = "订单超时，订单正在退款中"
            }

            5 -> {
                title = "手慢了，订单正在退款中"
            }
            6 -> {
                title = "交易成功"
            }
            7 -> {
                title = "晒单成功，下期欢乐购您将自动获得一次参与机会，感谢您的参与！"
            }
        }
        tvPaySuccessDesc.text = title
        // Left click: type 3 shares with code 302, type 6 opens the order list, and every
        // other type goes home.
        tvLeftOption.setOnClickListener {
            if (type == 3) {
                Skeleton.component().shareFacade().share(activity, 302, modelCommonId)
            }else if(type==6) {
                gotoOrderList()
            }else{
                goHome()
            }
        }
        // Right click: type 6 opens the comment screen, type 7 shares with code 305, and every
        // other type opens the order list.
        tvRightOption.setOnClickListener {
            if (type == 6) {
                gotoComment()
            }else if (type == 7) {
                Skeleton.component().shareFacade().share(activity, 305, modelCommonId)
            } else {
                gotoOrderList()
            }
        }

        sign.setOnProductTescoSignListener(object :
            ProductTescoSignView.OnProductTescoSignListener {
            override fun omMore() {
                // Does nothing until a pay result has been fetched; otherwise it opens the details
                // for that model and closes this screen.
                payResult?.let {
                    startActivity(
                        TescoDetailsActivity.actionView(
                            activity,
                            it.modelCommonId
                        )
                    )
                    finish()
                }

            }

        })
    }

    override fun setView() {
        appToolbarTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Types 4 and 5 share the type 3 title, because both arise only from remapping a type 3
        // launch.
        appToolbarTitle.text = when (type) {
            1 -> {
                "兑换结果"
            }

            2 -> {
                "交易成功"
            }

            3, 4, 5 -> {
                "支付成功"
            }

            6 -> {
                "确认收货"
            }
            7 -> {
                "晒单成功"
            }

            else -> ""
        }
    }
}
