/*
 * Shows the after-sales record for one item and lets the buyer act on it. Depending on the
 * record's after-sales type, the user can send a return parcel, confirm receipt, or just close the
 * screen. onCreate reads the item id, builds the views and calls initData. initData loads the
 * detail, the return address, the progress list and the express companies. setDataValues stores
 * the detail and picks one of three status routines. Each routine maps the audit, status and
 * after-sales status codes to a visibility group through setEmptyVisibility. The submit button and
 * the logistics link re-read the same stored detail, so they always act on the last loaded state.
 */
package com.bc.ymwh.main.ui.aftersale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.dialog.ExpressCompanyDialog
import com.bc.ymwh.main.entity.AfterSaleDetail
import com.bc.ymwh.main.entity.ExpressageCodeVo
import com.bc.ymwh.main.ui.aftersale.adapter.ProcessingDetailsAdapter
import com.dalberex.ssds.common.app.CommonDialogs
import com.dalberex.ssds.common.util.ClickHelper
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsActivityAfterSalesServiceBinding
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity
import com.dalberex.ssds.ui.ds.ui.mine.WebViewActivity
import org.json.JSONException
import org.json.JSONObject

class AfterSalesServiceActivity : MainBaseActivity() {

    private lateinit var binding: DsActivityAfterSalesServiceBinding
    /**
     * Null until the first detail request succeeds; every click handler reads it through a null
     * check, so taps before loading do nothing or show the no-logistics toast.
     */
    private var afterSaleDetail: AfterSaleDetail? = null
    /**
     * Read from the intent in onCreate; stays 0 when the extra is absent, and that 0 is then sent
     * to the detail and progress requests.
     */
    private var afterSalesItemId: Long = 0 //售后商品id
    private var processingAdapter: ProcessingDetailsAdapter? = null // 处理明细
    private var expressCompanyDialog: ExpressCompanyDialog? = null // 选择快递弹窗
    /**
     * Set to the first company once the company list loads, then replaced by any pick in the
     * dialog; refundFullOrder refuses to submit while it is null.
     */
    private var selectedExpressage: ExpressageCodeVo? = null // 选中快递信息


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DsActivityAfterSalesServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The key must match the one written in actionView, or the id falls back to 0.
        afterSalesItemId = intent.getLongExtra("EXTRA_PARAM_AFTER_SALES_ITEM_ID", 0)
        setImmerseLayout(binding.toolBar.toolBar)
        // initView must run before initData, because the progress response writes into the adapter
        // that initView creates.
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        // 返回点击
        binding.toolBar.toolBar.setNavigationOnClickListener { backClickEvent() }
        // 查看物流
        binding.tvLogisticsInquiry.setOnClickListener {
            // Stays null when there is no detail, no goods-return record, or an after-sales type
            // other than 1 or 2, which leads to the toast below.
            var logisticsUrl: String? = null
            afterSaleDetail?.let {
                val goodsReturn: AfterSaleDetail.GoodsReturnVo? = it.goodsReturnVo
                if (goodsReturn != null) {
                    goodsReturn.logisticsUrl
                    if (goodsReturn.afterSalesType == 1) { // 退货退款
                        // For return-and-refund, courierUrl is used only while the record is at
                        // audit 1 with status 0, or at audit 1, status 1 and after-sales status 1.
                        // For example, audit 1, status 2 and after-sales status 3 falls through to
                        // logisticsUrl.
                        if (goodsReturn.auditStatus == 1 && goodsReturn.status == 0 || goodsReturn.auditStatus == 1 && goodsReturn.status == 1 && goodsReturn.afterSalesStatus == 1) {
                            logisticsUrl = goodsReturn.courierUrl
                        } else {
                            logisticsUrl = goodsReturn.logisticsUrl
                        }
                    } else if (goodsReturn.afterSalesType == 2) {  // 换货
                        // For exchange the choice is reversed: logisticsUrl is used only at audit
                        // 1, status 1 and after-sales status 5, and courierUrl in every other
                        // state.
                        if (goodsReturn.auditStatus == 1 && goodsReturn.status == 1 && goodsReturn.afterSalesStatus == 5) {
                            logisticsUrl = goodsReturn.logisticsUrl
                        } else {
                            logisticsUrl = goodsReturn.courierUrl
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(logisticsUrl)) {
                Toaster.show(activity, "暂无物流信息")
                return@setOnClickListener
            }
            startActivity(WebViewActivity.actionView(activity, "快递信息", logisticsUrl))
        }
        // 选择快递点击
        binding.llSelectExpress.setOnClickListener { showExpressCompanyDialog() }
        // 退还点击
        binding.tvSubmit.setOnClickListener { v ->
            if (ClickHelper.noRepidClick(v, 2000, resources.getString(R.string.do_not_touch))) {
                // ClickHelper.noRepidClick gates the tap with a 2000 ms window, so a double tap
                // cannot submit the same action twice.
                submitByStatus()
            }
        }
    }

    private fun backClickEvent() {
        finish()
    }

    private fun initView() {
        // The list sits inside a scrolling layout, so nested scrolling and touch focus are
        // switched off to let the outer view scroll.
        binding.rvProcessingDetails.layoutManager = LinearLayoutManager(activity)
        binding.rvProcessingDetails.isNestedScrollingEnabled = false
        binding.rvProcessingDetails.isFocusableInTouchMode = false
        binding.rvProcessingDetails.setHasFixedSize(true)
        processingAdapter = ProcessingDetailsAdapter(activity)
        binding.rvProcessingDetails.adapter = processingAdapter
    }

    /**
     * Also called again after a successful express submission or receipt confirmation, so one call
     * refreshes every section of the screen.
     */
    private fun initData() {
        // 通过id获取售后详情
        response(
            request { KTMainModel.get().afterSaleDetail(afterSalesItemId) },
            {
                // The detail response's last callback re-enables submit, which undoes the
                // disabling done by refundFullOrder and confirmReceiptGoods.
                if (it != null) {
                    setDataValues(it)
                }
            },
            { Toaster.show(activity, it) },
            { binding.tvSubmit.isEnabled = true }
        )

        //商家地址
        response(
            request { KTMainModel.get().getSsdsConfig("lmt_company_address") },
            {
                if (it != null) {
                    if (!it.lmt_company_address.isNullOrEmpty()) {
                        // Only the first entry of the config list is used; its value is a JSON
                        // string that setBeApprovedAddress parses.
                        val value = it.lmt_company_address[0].value
                        if (value != null) {
                            setBeApprovedAddress(value)
                        }
                    }
                }
            },
            { Toaster.show(activity, it) }
        )

        // 获取处理进度
        getDealProcess()
        // 获取快递公司
        getExpressageCompany()
    }

    /**
     * Stores the detail first, because every status routine and submitByStatus read
     * afterSaleDetail rather than the parameter.
     */
    private fun setDataValues(detail: AfterSaleDetail) {
        afterSaleDetail = detail
        // view设置数据
        binding.afterSalesService.setData(detail)
        // 状态消息
        binding.tvMessage.visibility = View.GONE
        detail.goodsReturnVo?.let {
            // Any after-sales type other than 0, 1 or 2 leaves the visibility groups as the layout
            // or the previous load left them.
            when (it.afterSalesType) {
                1 -> { // 退货退款
                    setupExpressStatus()
                }

                2 -> { // 换货
                    setupExchangeStatus()
                }

                0 -> { //仅退款
                    setupRefundStatus()
                }
            }
        }
    }

    //----------------------------------------------    状态     -----------------------------------------------------------
    /**
     * 换货状态判断
     */
    private fun setupExchangeStatus() {
        // The branches are checked in order, and audit status 0 or 2 is handled before any status
        // code is looked at. A record at audit 1 that matches no branch keeps its previous view
        // state, apart from the button text set next.
        afterSaleDetail?.let {
            it.goodsReturnVo?.let { ssVo ->
                binding.tvSubmit.text = "确定"
                // 说明
                setMessageTitle((ssVo.refundExplain))
                // 判断是否审核
                if (ssVo.auditStatus == 0) { // 审核中
                    setEmptyVisibility(0)

                } else if (ssVo.auditStatus == 1 && ssVo.status == 5) { // 同意
                    setEmptyVisibility(1)
                    setHintValues("我们将在收到货物验收后再次给您发货")

                } else if (ssVo.auditStatus == 2) { // 拒绝
                    setEmptyVisibility(2)
                    showFailureReason("审核失败原因", ssVo.refuseRemark)

                } else if (ssVo.auditStatus == 1 && ssVo.status == 0 || ssVo.auditStatus == 1 && ssVo.status == 1 && ssVo.afterSalesStatus == 4) { // 待买家发货
                    setHintValues("我们将在收到货物验收后再次给您发货")
                    setEmptyVisibility(3)

                } else if (ssVo.auditStatus == 1 && ssVo.status == 1 && ssVo.afterSalesStatus == 5) { //待商家收货
                    setEmptyVisibility(5)
                    showLogisticsInfo()
                    // Only this state renames the button, and submitByStatus treats it as a
                    // confirm-receipt tap. For example, audit 1, status 1 and after-sales status 5
                    // leads to confirmSaleFinish.
                    binding.tvSubmit.text = "确认收货"

                } else if (ssVo.auditStatus == 1 && ssVo.status == 2 && ssVo.afterSalesStatus == 6) {  //拒绝收货
                    setEmptyVisibility(2)
                    hideSubmitButton()
                    showFailureReason("换货失败原因", ssVo.refuseRemark)

                } else if (ssVo.auditStatus == 1 && ssVo.afterSalesStatus == 7) { // 换货完成
                    setEmptyVisibility(6)
                    hideSubmitButton()
                }
            }
        }
    }

    /**
     * 仅退款 --审核的状态
     */
    private fun setupRefundStatus() {
        afterSaleDetail?.let {
            it.goodsReturnVo?.let { ssVo ->
                // 说明
                setMessageTitle((ssVo.refundExplain))
                // Unlike the other routines, this one has an else branch, so every refund-only
                // record lands in one of three groups: amount, failure or under review.
                if (ssVo.auditStatus == 1 && ssVo.afterSalesStatus == 2) { //成功
                    setEmptyVisibility(4)
                    setRefundValues(ssVo.returnAmount)

                } else if (ssVo.auditStatus == 2 || (ssVo.auditStatus == 1 && ssVo.afterSalesStatus == 3)) { //失败
                    setEmptyVisibility(2)
                    hideSubmitButton()
                    showFailureReason("原因如下", ssVo.refuseRemark)

                } else {
                    setEmptyVisibility(0) //审核中
                }
            }
        }
    }

    /**
     * 退货退款--审核的状态
     */
    private fun setupExpressStatus() {
        afterSaleDetail?.let {
            it.goodsReturnVo?.let { ssVo ->
                // 说明
                setMessageTitle((ssVo.refundExplain))
                // Shares its code table with setupExchangeStatus, but the awaiting-receipt step
                // here is after-sales status 1 and the refund step is 2. Exchange uses 4 and 5 for
                // those steps.
                if (ssVo.auditStatus == 0) { //审核中
                    setEmptyVisibility(0)

                } else if (ssVo.auditStatus == 1 && ssVo.status == 5) { //同意退款，待填写快递信息
                    setEmptyVisibility(1)
                    setHintValues("我们将在收到货物验收后退还您的货款")

                } else if (ssVo.auditStatus == 2) { //拒绝
                    setEmptyVisibility(2)
                    hideSubmitButton()
                    showFailureReason("审核失败原因", ssVo.refuseRemark)

                } else if (ssVo.auditStatus == 1 && ssVo.status == 0 || ssVo.auditStatus == 1 && ssVo.status == 1 && ssVo.afterSalesStatus == 1) { //待卖家收货
                    setHintValues("我们将在收到货物验收后退还您的货款")
                    setEmptyVisibility(3)

                } else if (ssVo.auditStatus == 1 && ssVo.status == 1 && ssVo.afterSalesStatus == 2) { //退款中
                    setEmptyVisibility(4)
                    setRefundValues(ssVo.returnAmount)

                } else if (ssVo.auditStatus == 1 && ssVo.status == 2 && ssVo.afterSalesStatus == 3) { //审核失败，商家拒绝退货
                    setEmptyVisibility(2)
                    hideSubmitButton()
                    showFailureReason("原因如下", ssVo.refuseRemark)

                } else if (ssVo.auditStatus == 1 && ssVo.afterSalesStatus == 7) { // 处理完成
                    setEmptyVisibility(6)
                    hideSubmitButton()
                }
            }
        }
    }

    /** 提交申请 */
    private fun submitByStatus() {
        afterSaleDetail?.let {
            it.goodsReturnVo?.let { ssVo ->
                when (ssVo.afterSalesType) {
                    0 -> { // 仅退款
                        backClickEvent()
                    }

                    1 -> { //退货退款
                        // Status 5 after approval is the state where the express picker and
                        // tracking number field are visible (group 1), so the tap submits them.
                        if (ssVo.auditStatus == 1 && ssVo.status == 5) { // 退款：填写快递点击
                            refundFullOrder()

                        } else if (ssVo.auditStatus == 1 && ssVo.status == 1 && ssVo.afterSalesStatus == 2) { // 退款：确认收货点击
                            confirmReceiptGoods()

                        } else {
                            backClickEvent()
                        }
                    }

                    2 -> { //换货
                        if (ssVo.auditStatus == 1 && ssVo.status == 1 && ssVo.afterSalesStatus == 5) { //确认收货
                            confirmReceiptGoods()

                        } else if (ssVo.auditStatus == 1 && ssVo.status == 5) { // 换货，填写快递点击
                            refundFullOrder()

                        } else {
                            backClickEvent()
                        }
                    }
                }
            }
        }
    }

    /** 退款、退货，提交快递信息和填写物流单号接口 */
    private fun refundFullOrder() {
        // Falls back to 0 when the goods-return record is missing.
        var itemId: Long = 0
        var courierSpell: String? = null
        afterSaleDetail?.goodsReturnVo?.let { returnVo ->
            itemId = returnVo.itemId
        }
        // 快递公司id
        if (selectedExpressage == null) {
            Toaster.show(activity, "请选择快递公司")
            return
        }

        // 快运编号
        val courierNumber: String = binding.etExpressNumber.text.toString()
        // 判断快运编号是否为空
        if (TextUtils.isEmpty(courierNumber)) {
            Toaster.show(activity, "快递编号不能为空")
            return
        }
        // The company's code, not its display name, is what the request sends.
        selectedExpressage?.let { expressageCodeVo ->
            courierSpell = expressageCodeVo.code
        }
        val loadingDialog = CommonDialogs.createLoadingDialog(activity)
        loadingDialog.show()
        // The button stays disabled until the request fails or a successful result triggers
        // initData, whose detail callback enables it again.
        binding.tvSubmit.isEnabled = false
        // 接口
        response(
            request { KTMainModel.get().refundFullOrder(itemId, courierNumber, courierSpell) },
            {
                if (it == true) {
                    initData()
                }
            },
            { binding.tvSubmit.isEnabled = true; Toaster.show(activity, it) },
            { loadingDialog.dismiss() }
        )
    }

    /** 确认收货 */
    private fun confirmReceiptGoods() {
        afterSaleDetail?.let {
            // The loading dialog is shown and the button disabled before goodsReturnVo is checked.
            // The request uses the goods-return record's id, not afterSalesItemId.
            val loadingDialog = CommonDialogs.createLoadingDialog(activity)
            loadingDialog.show()
            binding.tvSubmit.isEnabled = false
            it.goodsReturnVo?.let { ssVo ->
                response(
                    request { KTMainModel.get().confirmSaleFinish(ssVo.id) },
                    {
                        if (it == true) {
                            initData()
                        }
                    },
                    { binding.tvSubmit.isEnabled = true; Toaster.show(activity, it) },
                    { loadingDialog.dismiss() }
                )
            }
        }
    }

    //----------------------------------------------    初始化接口     -----------------------------------------------------------
    // 地址
    private fun setBeApprovedAddress(address: String) {
        try {
            // All three keys are read before any view is touched. A missing key throws before
            // anything is set, so the views and the copy listener stay unchanged.
            val name: String = JSONObject(address).getString("consigneeName")
            val mobile: String = JSONObject(address).getString("consigneePhone")
            val address: String = JSONObject(address).getString("consigneeAddress")
            binding.tvReceiverAddress.text = address
            binding.tvReceiverName.text = name
            binding.tvRecevierMobile.text = mobile
            // The copied text has three lines in the order address, name, phone, which differs
            // from the display order of the views.
            val content: String = "$address\n$name\n$mobile"
            binding.tvCopyPhone.setOnClickListener {
                StringUtil.copy(activity, content)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /** 物流数据 */
    private fun showLogisticsInfo() {
        afterSaleDetail?.let {
            it.goodsReturnVo?.let { returnVo ->
                binding.tvLogisticsCompany.text = returnVo.expressageCompany
                binding.tvLogisticsTrackingNo.text = returnVo.deliverNo
            }
        }
    }

    /** 获取处理进度 */
    private fun getDealProcess() {
        response(
            request { KTMainModel.get().getDealProcess(afterSalesItemId) },
            {
                if (it != null) {
                    processingAdapter?.setData(it)
                }
            },
            { Toaster.show(activity, it) })

    }

    // 获取快递公司
    private fun getExpressageCompany() {
        // Because initData calls this again after every successful submit, each reload resets the
        // chosen company to the first one in the list.
        response(
            request { KTMainModel.get().getExpressageCompany() },
            {
                // An empty or null list leaves the previous selection and label in place.
                if (!it.isNullOrEmpty()) {
                    // 设置默认选择
                    selectedExpressage = it[0]
                    binding.tvExpressName.text = it[0].name
                }
            },
            { Toaster.show(activity, it) }
        )
    }

    //----------------------------------------------     View    -----------------------------------------------------------

    /** 设置总金额 */
    private fun setRefundValues(returnAmount: Double) {
        afterSaleDetail?.let {
            it.goodsReturnVo?.let { returnVo ->
                when (returnVo.afterSalesType) {
                    0 -> { // 仅退款
                        val total: String = "共计￥${returnAmount}元已经退还至您的支付来源请您注意查收"
                        // The prefix here is three characters, so the span starts at index 3. For
                        // an amount of 12.5 the text "12.5" has length 4, so the end index is 3 +
                        // 4 - 1 = 6, the position of the "5".
                        val string = RichTextUtil.getInstance().spannableRichText(total, 3, "$returnAmount".length + 3 - 1, "#ffbc1919")
                        binding.tvTotalMoney.text = string
                    }

                    1 -> { //退货退款
                        val total: String = "已经将共计￥${returnAmount}元退还至您的支付渠道请您及时查收"
                        // Same rule with a six-character prefix: for 12.5 the span runs from index
                        // 6 to 6 + 4 - 1 = 9. A whole amount such as 30.0 keeps its ".0" in both
                        // the text and the length.
                        val string = RichTextUtil.getInstance().spannableRichText(total, 6, "$returnAmount".length + 6 - 1, "#ffbc1919")
                        binding.tvTotalMoney.text = string
                    }
                }
            }
        }
    }

    /**
     * 隐藏或显示数据
     * type 0审核中  1审核成功，等待退货 2审核失败 3待发货 4金额 5物流信息 6 处理进度
     */
    private fun setEmptyVisibility(type: Int) {
        binding.llAddress.visibility = if ((type == 1)) View.VISIBLE else View.GONE //同意售后：等待退货的地址
        binding.llExpress.visibility = if ((type == 1)) View.VISIBLE else View.GONE //同意售后：快递点击
        binding.llCauseFailure.visibility = if (type == 2) View.VISIBLE else View.GONE //审核失败：失败原因
        binding.llLogisticsTracking.visibility = if ((type == 5)) View.VISIBLE else View.GONE //物流信息
        // The logistics link is the only section shared by two types, 3 and 5.
        binding.tvLogisticsInquiry.visibility = if ((type == 3 || type == 5)) View.VISIBLE else View.GONE //查看物流
        binding.tvTotalMoney.visibility = if (type == 4) View.VISIBLE else View.GONE //金额描述
        binding.llProcessingDetails.visibility = if (type == 6) View.VISIBLE else View.GONE //处理进度
    }

    /** 消息提示 */
    private fun setHintValues(msg: String) {
        binding.tvMessage.text = msg
        binding.tvMessage.visibility = View.VISIBLE
    }

    /** 消息说明 */
    private fun setMessageTitle(msg: String?) {
        // A null or empty explanation hides the whole title row, not just its text.
        binding.llMessageTitle.visibility = if (TextUtils.isEmpty(msg)) View.GONE else View.VISIBLE
        binding.tvMessageTitle.text = msg
    }

    /** 隐藏按钮 */
    private fun hideSubmitButton() {
        binding.tvSubmit.visibility = View.GONE
    }

    /** 审核失败原因 */
    private fun showFailureReason(reason: String?, message: String?) {
        binding.tvCauseFailure.text = reason
        binding.tvCauseFailureMsg.text = message
    }

    //----------------------------------------------    选择快递 -----------------------------------------------------------
    /** 选择快递公司 */
    private fun showExpressCompanyDialog() {
        // The dialog is created once and reused, so later openings keep whatever state it holds.
        if (expressCompanyDialog == null) {
            expressCompanyDialog = ExpressCompanyDialog(activity)
        }
        expressCompanyDialog?.let { floater ->
            floater.show()
            // setData is called after show on every opening.
            floater.setData()
            // A new listener is attached on every opening, replacing the one from the previous
            // opening.
            floater.setOnExpressCompanyListener(object : ExpressCompanyDialog.OnExpressCompanyListener {
                override fun onSubmit() {
                    floater.dismiss()
                }

                override fun selectItem(expressageCodeVo: ExpressageCodeVo, position: Int) {
                    // Picking an item updates the label and the stored selection at once, without
                    // waiting for onSubmit, which only closes the dialog.
                    binding.tvExpressName.text = expressageCodeVo.name
                    selectedExpressage = expressageCodeVo
                }
            })
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Hardware back goes through backClickEvent, the same path as the toolbar arrow, and
        // returning true stops the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClickEvent()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Writes the item id under the extra key that onCreate reads.
         */
        fun actionView(context: Context, itemId: Long): Intent {
            val intent = Intent(context, AfterSalesServiceActivity::class.java)
            intent.putExtra("EXTRA_PARAM_AFTER_SALES_ITEM_ID", itemId)
            return intent
        }
    }
}
