/*
 * Inflates a goods card into this FrameLayout and fills it from a LiveGoods record. setItems
 * parses the record's JSON goodsDetail with Gson into a GoodsDetail. It loads the image through
 * the app navigator, using ic_default as the error drawable, and sets the name, price and figures.
 * The type argument picks which figure the sales line shows and whether the profit line is
 * visible.
 */
package com.bc.ymwh.main.view.live

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsShelvesGoodsSubViewBinding
import com.google.gson.Gson
import com.tencent.qcloud.xiaozhibo.data.LiveGoods

class ShelvesGoodsSubView : FrameLayout {

    private val binding: DsShelvesGoodsSubViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with attachToParent set to true adds the layout root as a child of this view.
        binding = DsShelvesGoodsSubViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setItems(liveGood: LiveGoods, type: Int) {
        val errorDrawable =
            ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default, null)
        // When goodsDetail is empty, no text or image is set, so the card keeps whatever an
        // earlier call left in it.
        if (!TextUtils.isEmpty(liveGood.goodsDetail)) {
            val gson = Gson()
            val goodDetails = gson.fromJson(liveGood.goodsDetail, LiveGoods.GoodsDetail::class.java)
            Skeleton.component().appNavigator()
                .loadUrlToImageView(binding.iconCover, context, goodDetails.goodsImg, errorDrawable)
            binding.tvGoodsName.text = goodDetails.goodsName
            binding.tvPrices.text = "商品价格：${goodDetails.price}元"
            // Only type 1 shows the per-item commission; any other value shows the sold count.
            binding.tvSoldSales.text =
                if (type == 1) "单件预计佣金：${liveGood.singleCommission}元" else "已售销量：${liveGood.salesVolume}件"
            binding.tvProfit.text = "本次获利：${liveGood.earnProfit}元"
        }
        // This runs outside the check above, so visibility is updated even when details are empty.
        // For example, type 1 hides the profit line and type 2 shows it.
        binding.tvProfit.visibility = if (type == 1) View.GONE else View.VISIBLE
    }

}
