/*
 * Landing screen for one live course, identified by the id passed through actionView, with a
 * product-detail fragment as its body and actions to apply, consult and share. Each onResume
 * refetches the room details. A room already bought goes straight to the live room and closes this
 * screen; otherwise the details are cached for the apply button. Applying opens the offline app
 * link, or for an online room creates a pre-order and opens order confirmation for a result, whose
 * RESULT_OK also enters the live room.
 */
package com.bc.ymwh.main.ui.course

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.global.protocolGo
import com.bc.ymwh.main.manager.TCIMManager
import com.bc.ymwh.main.ui.order.ConfirmOrderActivity
import com.bc.ymwh.view.CommonTitleBar
import com.dalberex.ssds.common.widget.CustomTextView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.model.OrderTypeEnum
import com.dalberex.ssds.skeleton.model.live.RoomDetails
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.dalberex.ssds.ui.ds.ui.market.ProductDetailFragment
import com.tencent.TCModel
import com.tencent.qcloud.xiaozhibo.data.LiveOrderParam
import ly.count.android.sdk.Countly

/**
 * 直播着陆页
 */
class LiveLandingActivity : MainBaseActivity() {

    /**
     * Stays -1 when the starting intent has no EXTRA_LIVE_ID.
     */
    private var liveId: Long = -1

    /**
     * Passed through unchanged to order confirmation; it is null unless the caller added
     * PRODUCT_ORDER_ID_SOURCE to the intent.
     */
    private var productOrderIdSource: String? = null

    /**
     * Null until getLiveDetail succeeds for a room that is not bought; onApplyClick needs it to
     * choose between offline and online.
     */
    private var roomDetails: RoomDetails? = null

    private val REQUEST_CODE = 0x0110

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_landing)
        liveId = intent.getLongExtra(EXTRA_LIVE_ID, -1)
        productOrderIdSource = intent.getStringExtra("PRODUCT_ORDER_ID_SOURCE")
        initView()
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        getLiveDetail()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //报名成功
            enterLiveRoom()
        }
    }

    private fun enterLiveRoom() {
        Skeleton.component().dsNavigator().goToLiveRoom(this, liveId)
        // Finishing removes the landing page, so leaving the live room does not return here.
        finish()
    }

    private fun openAppUrl() {
        roomDetails?.run {
            if (TextUtils.isEmpty(appUrl)) {
                Toaster.show(this@LiveLandingActivity, "请联系辅导老师!!")
                // Inside run, this is the RoomDetails, which is why the toast uses the qualified
                // activity; because run is inline, this return exits openAppUrl itself.
                return
            }

            appUrl.protocolGo(activity)
        }
    }

    private fun onApplyClick(view: View) {
        //埋点
        Countly.sharedInstance().events().recordEvent("直播课程立刻报名_android", 1)

        // Copied into a local val so the null check can smart-cast, which the mutable property
        // would not allow.
        val roomDetails = this.roomDetails

        if (roomDetails == null) {
            Toaster.show(this, "正在获取直播数据，请稍候...")
            // A tap before the details arrive only starts another fetch, so the user must tap
            // again once it succeeds.
            getLiveDetail()
        } else {
            if (roomDetails.offline == 1) {//线下
                openAppUrl()
            } else {//线上
                requestPreOrder()
            }
        }
    }

    private fun onConsultClick(view: View) {
        //埋点
        val map = HashMap<String, Any>()
        map["unionId"] = liveId
        map["title"] = "直播咨询"
        Countly.sharedInstance().events().recordEvent("直播课程点我咨询_android", map, 1)

        TCIMManager.get().gotoMarketCS(null)
    }

    private fun onShareClick(view: View) {
        Skeleton.component().shareFacade().share(this, 12, liveId)
    }

    private fun getLiveDetail() {
        request {
            TCModel.model().getRoomDetails(liveId)
        }.response({
            // When isBuy is 1, the user goes straight into the room and this screen finishes; any
            // other value keeps the details for the apply flow.
            if (it.isBuy == 1) {
                enterLiveRoom()
            } else {
                roomDetails = it
            }
        }, {
            Toaster.show(this, it)
        })
    }

    private fun requestPreOrder() {
        request {
            TCModel.model().livePlayPreOrder(LiveOrderParam().apply {
                // The qualified this is required because, inside apply, a bare liveId is the
                // param's own field and the assignment would copy it onto itself.
                liveId = this@LiveLandingActivity.liveId
            })
        }.response({
            // The pre-order result gets the room id before going to ConfirmOrderActivity, whose
            // RESULT_OK under REQUEST_CODE leads to enterLiveRoom.
            it.liveId = liveId
            startActivityForResult(
                ConfirmOrderActivity.actionView(this, it, OrderTypeEnum.LIVE.value)
                    .apply { putExtra("PRODUCT_ORDER_ID_SOURCE", productOrderIdSource) },
                REQUEST_CODE
            )
        }, {
            Toaster.show(this, it)
        })
    }

    private fun initEvent() {
        findViewById<CustomTextView>(R.id.tv_apply).setOnClickListener { onApplyClick(it) }
        findViewById<CustomTextView>(R.id.tv_consult).setOnClickListener { onConsultClick(it) }
        findViewById<CommonTitleBar>(R.id.title_bar).setRightIconClickListener { onShareClick(it) }
    }

    private fun initView() {
        setImmerseLayout(findViewById<CommonTitleBar>(R.id.title_bar).toolBar)
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fl_fragment_container,
                ProductDetailFragment.newInstance(liveId, 4)
            )
            .commit()
    }

    companion object {
        private const val EXTRA_LIVE_ID = "EXTRA_LIVE_ID"

        fun actionView(context: Context, liveId: Long): Intent {
            return Intent(context, LiveLandingActivity::class.java)
                .putExtra(EXTRA_LIVE_ID, liveId)
        }
    }
}
