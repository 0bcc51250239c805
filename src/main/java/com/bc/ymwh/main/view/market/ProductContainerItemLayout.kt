/*
 * Fills one product row of an order confirmation from a GoodOrderConfirms record. setItems loads
 * the image and the store and freight text, then branches on the order type. Type 2 prefixes the
 * title with a rounded group-size badge and shows the period row, type 3 prices from
 * promotionPrice, and the others price from payPrice. Spec, count and an optional discounted price
 * follow. setPeriodData can be called afterwards to fill or hide the period row that setItems made
 * visible for type 2.
 */
package com.bc.ymwh.main.view.market

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.common.widget.RoundBackGroundColorSpan
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.data.GoodOrderConfirms
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.ProductContainerItemBinding

class ProductContainerItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var binding : ProductContainerItemBinding
    /**
     * Holds the orderType2 last passed to setItems.
     */
    private var orderType : Int = 0
    init {
        binding = ProductContainerItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setDistributionMode(mode: String) {
    }

    fun setItems(
        confirms: GoodOrderConfirms,
        orderType2: Int,
        isCouponPrice: Boolean
    ) {
        this.orderType = orderType2
        //图片
        val drawableDefault: Drawable? = context.resources.getDrawable(R.drawable.ic_default_avatar_square)
        Skeleton.component().appNavigator().loadUrlToImageView(binding.iconImage, context,
            confirms.goodsImgUrl, drawableDefault)

        //商户
        binding.tvStoreName.visibility = if(orderType2 == 2 || TextUtils.isEmpty(confirms.storeName)) View.GONE else View.VISIBLE
        // The store name was just hidden for group orders (type 2) and for an empty name, but its
        // text is still filled.
        binding.tvStoreName.text="商户：${confirms.storeName}"
        //运费
        binding.tvFreightType.text="运费：${if(confirms.freightType == 1) "到付" else "包邮"}"
        // freightType 1 reads 到付 and any other value reads 包邮; the shipment label stays hidden in
        // this row.
        binding.tvGoodsDeliver.visibility = View.GONE
        //期号
        binding.tvPeriod.visibility = if(orderType2 == 2) View.VISIBLE else View.GONE

        when (orderType2) {
            2 -> {
                //拼团
                val groupHumansDesc = "${confirms.groupHumans}人团"
                // E.g. groupHumans 3 gives the badge text 3人团. It is joined to the goods name in
                // one string so that the span can mark it.
                var badgeTitle = "$groupHumansDesc${confirms.goodsName}"
                val spannableString = SpannableString(badgeTitle)
                val background = Color.parseColor("#C80808")
                val foreground = Color.parseColor("#FFFFFF")
                // The span covers index 0 up to the badge length, e.g. 0 to 3 for 3人团, and draws
                // it with the red background and white text colours above.
                spannableString.setSpan(//使用自定义的
                    RoundBackGroundColorSpan(background, foreground),
                    0, groupHumansDesc.length,
                    Spanned.SPAN_INTERMEDIATE
                )
                binding.tvCommodityDesc.text = spannableString
                //价格
                val priceStr = "¥"+ confirms.payPrice
                val priceSpan = RichTextUtil.getInstance().fontRichText(priceStr, 10, 14, 0, 1)
                binding.tvPrice.text = priceSpan
            }
            3 -> {
                // Type 3 shows promotionPrice instead of payPrice.
                val priceStr = "¥"+ confirms.promotionPrice
                val priceSpan = RichTextUtil.getInstance().fontRichText(priceStr, 10, 14, 0, 1)
                binding.tvPrice.text = priceSpan
                binding.tvCommodityDesc.text = confirms.goodsName
            }
            else -> {
                binding.tvCommodityDesc.text = confirms.goodsName
                val priceStr = "¥"+ confirms.payPrice
                val priceSpan = RichTextUtil.getInstance().fontRichText(priceStr, 10, 14, 0, 1)
                binding.tvPrice.text = priceSpan
            }
        }
        //规格
        binding.tvStyleSize.text = confirms.goodsSpecText
        //件数
        binding.tvPiece.text = "x"+ confirms.num

        //优惠
        if (confirms.totalPreferentialPrice > 0) {
            // The discount line needs totalPreferentialPrice above zero and isCouponPrice false,
            // while its text uses preferentialPrice.
            binding.tvCouponPrice.visibility = if (isCouponPrice) View.GONE else View.VISIBLE
            val price = "优惠价￥" + StringUtil.formatZero(confirms.preferentialPrice)
            binding.tvCouponPrice.text = price
        } else {
            binding.tvCouponPrice.visibility = View.GONE
        }
    }

    fun setPeriodData(periodsNumber: Int) {
        // A negative number hides the row and any other number shows it. Text is written only for
        // positive values, e.g. 5 gives 第5期, so 0 keeps whatever text the row already had.
        binding.tvPeriod.visibility = if (periodsNumber < 0) View.GONE else View.VISIBLE
        if (periodsNumber > 0) {
            binding.tvPeriod.text = "第" + periodsNumber + "期"
        }
    }
}
