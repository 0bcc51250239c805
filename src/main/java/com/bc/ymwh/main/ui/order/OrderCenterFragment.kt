/*
 * Shows a list of orders filtered by orderType and statusType, loaded and paged through the base
 * class presenter. It is registered on the shared bus from onCreate to onDestroy: a switch-type
 * event rebuilds the query, and a refresh event reloads the current query. Changing an address
 * runs in order: the adapter listener stores the order, the address picker opens for a result, a
 * confirm dialog appears, and the modify request is sent. On success a 3 second timer posts the
 * refresh event.
 */
package com.bc.ymwh.main.ui.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.entity.bus.OrderCenterRefreshEvent
import com.bc.ymwh.entity.bus.OrderCenterSwitchTypeEvent
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.OrderVo
import com.bc.ymwh.main.ui.order.adapter.OrderCenterRecyclerAdapter
import com.bc.ymwh.main.ui.order.listener.OnOrderCenterListener
import com.dalberex.ssds.common.dialog.CommonDialogUtils
import com.dalberex.ssds.common.ui.dataset.AbsDataSetRecyclerFragment
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.common.widget.EmptyView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress
import com.dalberex.ssds.ui.ds.ui.market.AddressManagerActivity
import com.dalberex.ssds.ui.ds.ui.market.MarketHomeActivity
import com.dalberex.ssds.ui.ds.util.CountDownTimerUtil
import com.squareup.otto.Subscribe

class OrderCenterFragment : AbsDataSetRecyclerFragment<OrderVo>() {

    private var rootView: View? = null
    private var emptyView: EmptyView? = null
    /**
     * Read from the arguments in onCreateView. When null, the empty view shows its button.
     */
    private var statusType: Int? = null
    /**
     * Null until the first switch event arrives, and passed to getOrderList as it is.
     */
    private var orderType: Int? = null
    private var adapter: OrderCenterRecyclerAdapter? = null
    /**
     * orderId and addressType carry the pending order from onUpdateAddress to the dialog's
     * positive click in showPop.
     */
    internal var orderId: Long? = null
    internal var addressType: Int = 0

    private var countDownTimer: CountDownTimerUtil? = null

    // Navigates to the page matching the current order type when the empty view's button is pressed
    private val onEmptyAction: Unit
        get() {
            // The getter runs on every read, so reading the property performs the navigation. 30
            // and 20 have their own targets, and any other value, including null, goes home with
            // 0.
            when (orderType) {
                30 -> activity?.let { Skeleton.component().appNavigator().goHome(it, 1) }
                20 -> {
                    activity?.let {
                        it.startActivity(MarketHomeActivity.actionView(it))
                    }
                }
                else -> activity?.let { Skeleton.component().appNavigator().goHome(it, 0) }
            }
        }

    override fun createDataSetAdapter(recyclerView: RecyclerView): DataSetRecyclerAdapter<OrderVo> {
        // Kept in a field because initEvent dereferences it with !!, so this must run before
        // initEvent.
        adapter = OrderCenterRecyclerAdapter(activity!!)
        return adapter!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 513 is the request code used in initEvent, and only OK results go on.
        if (resultCode == Activity.RESULT_OK && requestCode == 513) {
            // The cast is to a nullable type, so a missing extra gives null and no dialog is
            // shown.
            val address = data!!.getSerializableExtra("CONSIGNEE_ADDRESS") as ConsigneeAddress?
            if (address != null) {
                showPop(address)
            }
        }
    }

    private fun initEmptyView() {
        rootView?.run {
            emptyView = findViewById(R.id.emptyView)
            emptyView?.setView(3)
            emptyView?.setBtnBackground(R.drawable.shape_main_color_radius_20)
            emptyView?.setBtnTextColor(this@OrderCenterFragment.resources.getColor(R.color.white))
            emptyView?.setBtnVisibility(if (statusType == null) View.VISIBLE else View.GONE)
            emptyView?.setToDoListener {
                onEmptyAction
            }
        }
    }

    private fun showPop(address: ConsigneeAddress) {

        CommonDialogUtils.showCommonDialog(context, "填写地址信息", address.address, "取消", "确定", object : CommonDialogUtils.OnDialogListener {
            override fun clickPositive() {
                // Combines the stored orderId and addressType with the picked address id.
                request { KTMainModel.get().modifyOrderAddress(orderId, address.id, addressType) }.response({
                    Toaster.show(activity, "填写成功")
                    // The list is refreshed through the timer's bus event 3 seconds later, not
                    // reloaded here.
                    startCountDown()
                }, {
                    Toaster.show(activity, it)
                })
            }

            override fun clickNegative() {

            }
        })

    }

    // Posts a refresh of the order list once the 3 second timer finishes
    internal fun startCountDown() {
        // Cancelling first means a second success restarts the 3 second window instead of running
        // two timers.
        cancelCountDown()
        // 3000 ms in total with a 1000 ms tick. The tick callback does nothing.
        countDownTimer = CountDownTimerUtil(3000L, 1000L).also {
            it.start()
            it.setOnCountDownTimerListener(object : CountDownTimerUtil.OnCountDownTimerListener {
                override fun onStartTick(days: Long, hours: String, minute: String, second: String) {

                }

                override fun onTimerFinish() {
                    // Posted on the shared bus, so refreshOrderCenter here and any other
                    // registered subscriber receive it.
                    KTMainModel.get().postBusEvent(OrderCenterRefreshEvent())
                    cancelCountDown()
                }
            })
        }
    }

    private fun cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    private fun initEvent() {
        adapter!!.setOnOrderCenterListener(object : OnOrderCenterListener {
            override fun onUpdateAddress(orderId: Long?, type: Int) {
                this@OrderCenterFragment.orderId = orderId
                addressType = type
                // The result comes back to onActivityResult with code 513.
                startActivityForResult(AddressManagerActivity.actionView(activity, 2), 513)
            }

            override fun onPushDelivery(orderId: Long?) {

            }
        })
    }

    private fun loadData() {
        // reset runs before load, so each query for the current orderType and statusType starts
        // from a reset presenter.
        presenter().reset()
        presenter().load(KTMainModel.get().getOrderList(orderType, statusType))
    }

    @Subscribe
    fun onOrderTypeSwitch(event: OrderCenterSwitchTypeEvent) {
        orderType = event.orderType
        loadData()
    }

    @Subscribe
    fun refreshOrderCenter(event: OrderCenterRefreshEvent) {
        // Reuses the current query, unlike loadData, which builds a new one.
        presenter().reload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy.
        KTMainModel.get().bus.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing key gives null.
        statusType = arguments?.get("statusType") as Int?
        rootView = layoutInflater.inflate(R.layout.common_view_data_set_recycler, container, false)
        initEmptyView()
        return rootView
    }

    override fun onDestroy() {
        KTMainModel.get().bus.unregister(this)
        super.onDestroy()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is tied to the view, so a refresh that is still pending is dropped when the
        // view is destroyed.
        cancelCountDown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load uses orderType as it stands, which is null unless a switch event arrived
        // earlier.
        loadData()
        initEvent()
    }

    override fun showError(action: DataSetLoadAction?, error: Exception?) {
        // Only makes the empty view visible. The error itself is not shown.
        emptyView?.visibility = View.VISIBLE
    }


}
