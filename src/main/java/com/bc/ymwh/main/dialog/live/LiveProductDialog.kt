/*
 * Shows a bottom dialog for buying one live-stream product. setData fetches the goods detail by
 * id, and bindGoodsData fills in the cover, name, sales, price and stock. A GoodsAttributeView
 * then reports whether a full spec combination is chosen. The chosen spec is kept in selectedSpec
 * and drives the price, stock, image and counter limits. Tapping buy-now turns selectedSpec and
 * the counter value into a one-item GoodOrderConfirms list for the registered listener. The
 * binding is only assigned in onCreate, so the fetch result must arrive after the dialog has been
 * created.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.res.ResourcesCompat
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.main.view.market.GoodsAttributeView
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms
import com.dalberex.ssds.skeleton.data.GoodsData
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.DsModel
import com.dalberex.ssds.ui.ds.databinding.DsLiveProductDialogBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LiveProductDialog(context: Context) :
    AppCompatDialog(
        context,
        com.dalberex.ssds.ui.ds.R.style.comment_input_dialog
    ) {
    /**
     * Assigned in onCreate; every method that touches the views depends on onCreate having run
     * first.
     */
    private lateinit var binding: DsLiveProductDialogBinding
    /**
     * Null until the detail request succeeds; bindGoodsData and buyNowSubmit read it with non-null
     * assertions.
     */
    private var goodsData: GoodsData? = null
    /**
     * Set only when the attribute view reports a complete selection and cleared when the selection
     * becomes partial, so non-null means a full spec is chosen.
     */
    private var selectedSpec: GoodsData.GoodsSpecVos? = null

    /**
     * Stored by setData before the request starts, so bindGoodsData can put it in the sales label.
     */
    private var salesVolume=0
    /**
     * Implemented by the host, which receives the built item list together with the product it
     * came from.
     */
    interface OnLiveProductListener {
        fun onBuyNowSubmit(
            goodOrderConfirms: List<GoodOrderConfirms>,
            goodsData: GoodsData
        )
    }

    private var listener: OnLiveProductListener? = null

    /**
     * Checks the selection, builds a single order line from the chosen spec and passes it to the
     * listener. Nothing is built when no full spec is chosen or when its stock is zero or less.
     */
    private fun buyNowSubmit() {
        if (selectedSpec == null) {
            Toaster.show(context, "请选择商品规格")
            return
        }
        if ((selectedSpec?.inventory!!) <= 0) {
            Toaster.show(context, "该商品暂无库存")
            return
        }
        val goodsConfirm = GoodOrderConfirms()
        // Kept as the raw spec text when the JSON parses to null or to an empty map.
        var goodsSpecText = selectedSpec!!.goodsSpecText
        val gson = Gson()
        // The spec text is a JSON map; its values joined by ";" form the displayed spec
        val specMap = gson.fromJson<Map<String, String>>(
            selectedSpec!!.goodsSpecText,
            object : TypeToken<Map<String, String>>() {}.type
        )
        if (specMap != null && !specMap.isEmpty()) {
            val sb = StringBuilder()
            val specIterator = specMap.entries.iterator()
            while (specIterator.hasNext()) {
                val mapEntry = specIterator.next()
                sb.append(mapEntry.value).append(";")
            }
            // Drops the trailing separator, so the values "red" and "L" give "red;L". The
            // non-empty check keeps the substring end from going negative.
            goodsSpecText = sb.substring(0, sb.length - 1)
        }
        goodsConfirm.goodsImgUrl = selectedSpec!!.goodsImgUrl
        goodsConfirm.goodsName = selectedSpec!!.goodsName
        goodsConfirm.goodsSpecText = goodsSpecText
        goodsConfirm.payPrice = selectedSpec!!.payPrice
        goodsConfirm.skuId = selectedSpec!!.skuId
        goodsConfirm.outerGoodsId = selectedSpec!!.outerGoodsId
        // The quantity is read from the counter's text, which onAllSelected bounds between 1 and
        // the spec's stock.
        goodsConfirm.num = binding.counterView.textCount.toInt()
        goodsConfirm.storeName = (goodsData as GoodsData).storeName
        goodsConfirm.freightType = (goodsData as GoodsData).freightType
        val goodsConfirmList = ArrayList<GoodOrderConfirms>()
        goodsConfirmList.add(goodsConfirm)
        // Without a listener the built order is discarded with no feedback.
        if (listener != null) {
            listener!!.onBuyNowSubmit(goodsConfirmList, goodsData!!)
        }
    }

    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener { view: View ->
            onCloseClick(
                view
            )
        }
        binding.tvBuyNowSubmit.setOnClickListener { view: View ->
            onBuyNowClick(
                view
            )
        }
    }


    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onBuyNowClick(view: View) {
        buyNowSubmit()
    }

    /**
     * Fills the header from the product as a whole, then hands the attributes and specs to
     * viewGoodsAttr. Its callbacks switch the header between spec-level and product-level values.
     */
    private fun bindGoodsData() {
        if (goodsData != null) {
            val placeHolder = ResourcesCompat.getDrawable(
                context.resources,
                com.dalberex.ssds.ui.ds.R.drawable.ic_default,
                null
            )
            Skeleton.component().appNavigator().loadUrlToImageView(
                binding.iconCover,
                context,
                goodsData!!.smallCover,
                placeHolder
            )
            binding.tvGoodsName.setText(goodsData!!.name)
            binding.tvSales.text = "本场销量："+salesVolume+"件"
            // Before any spec is chosen, the price shown is the product's lowest price.
            binding.tvPrice.setText("¥"+goodsData!!.minPrice)
            binding.tvInventory.setText(
                "总库存" + goodsData!!.inventory + "件"
            )
            val goodsAttributes = goodsData!!.goodsSpecVos
            // A product with no specs gets no selector, so selectedSpec stays null and buy-now
            // always stops at the spec check.
            if (goodsAttributes != null && goodsAttributes.size > 0) {
                binding.viewGoodsAttr
                    .setOnAllSelectedListener(object : GoodsAttributeView.OnAllSelectedListener {
                        override fun onAllSelected(goodsSpecVo: GoodsData.GoodsSpecVos) {
                            selectedSpec = goodsSpecVo
                            // Caps the quantity at the chosen spec's stock, with a floor of one.
                            binding.counterView.setMaxValue(selectedSpec!!.inventory)
                            binding.counterView.setMinValue(1)
                            binding.tvInventory.setText(
                                "库存" + goodsSpecVo.inventory + "件"
                            )
                            // The spec's pay price replaces the product's lowest price.
                            binding.tvPrice.setText(
                                StringUtil.showPrice(
                                    goodsSpecVo.payPrice,
                                    13,
                                    20
                                )
                            )
                            Skeleton.component().appNavigator().loadUrlToImageView(
                                binding.iconCover,
                                context,
                                goodsSpecVo.goodsImgUrl,
                                placeHolder
                            )
                        }

                        // Restores the product-level stock, price and cover when the selection
                        // becomes incomplete.
                        override fun onNoAllSelect() {
                            binding.tvInventory.setText(
                                "总库存" + goodsData!!.inventory + "件"
                            )
                            binding.tvPrice.setText(
                                StringUtil.showPrice(
                                    goodsData!!.minPrice,
                                    13,
                                    20
                                )
                            )
                            Skeleton.component().appNavigator().loadUrlToImageView(
                                binding.iconCover,
                                context,
                                goodsData!!.smallCover,
                                placeHolder
                            )
                            // Clearing this makes buyNowSubmit refuse until a full spec is chosen
                            // again.
                            selectedSpec = null
                        }
                    })
                binding.viewGoodsAttr.setData(
                    goodsData!!.attribute,
                    goodsData!!.goodsSpecVos
                )
            }
        }
    }

    /**
     * Anchors the dialog to the bottom of the screen at full width and 550dp tall.
     */
    private fun setWindowLayout() {
        val window = this.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = AndroidUtils.dp2px(context, 550f).toInt()
            window.attributes = layoutParams
        }
    }

    /**
     * Inflates the layout, then sizes the window and wires the close and buy-now buttons; the
     * binding exists only after this runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DsLiveProductDialogBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        setContentView(binding.getRoot())
        this.setCanceledOnTouchOutside(true)
        setWindowLayout()
        bindClickListeners()
    }

    /**
     * Records the sales figure and requests the goods detail. A non-null result is stored and
     * bound, and a failure is shown as a toast.
     */
    fun setData(goodsId: Long,salesVolume:Int) {
        this.salesVolume=salesVolume
        response(
            request {
                DsModel.model().getRevisionGoodsDetail(goodsId)
            },
            {
                // A null success result leaves the previous goodsData and views unchanged.
                if (it != null) {
                    goodsData = it
                    bindGoodsData()
                }
            },
            {
                Toaster.show(context, it)
            }
        )
    }

    fun setOnLiveProductListener(listener: OnLiveProductListener?) {
        this.listener = listener
    }
}
