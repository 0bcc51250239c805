/*
 * Binds a RecyclerView of live-stream goods, each row decoding the JSON detail stored on LiveGoods
 * to show image, name, price, sales, commission and profit. Rows also show a shelf action and a
 * recommend button, and goods with status 1 get a checkbox. Button taps are forwarded to the
 * dialog's OnCartThroughTrainListener, while checkbox taps flip the isChecked flag on the goods
 * object itself. The list is replaced wholesale through setData, and the listener must be set for
 * shelf and recommend taps to have any effect.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsCartThroughTrainItemBinding
import com.google.gson.Gson
import com.tencent.qcloud.xiaozhibo.data.LiveGoods

class CartThroughTrainAdapter(var context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setData is called; getItemCount then reports 0.
     */
    private var goodsList: List<LiveGoods>? = null
    private var listener: CartThroughTrainDialog.OnCartThroughTrainListener ? = null

    override fun getItemCount(): Int {
        return goodsList?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val binding = (viewHolder as CartThroughTrainViewHolder).binding
        goodsList?.apply {
            val goods = get(position)
            // Rows whose goodsDetail is empty clear the image, name, sales and price, and bind the
            // rest as usual.
            if (!TextUtils.isEmpty(goods.goodsDetail)) {
                // A new Gson parses the detail JSON each time a row is bound; image, name and
                // price come from the detail, and the remaining numbers come from LiveGoods
                // directly.
                val goodsDetail = Gson().fromJson(
                    goods.goodsDetail,
                    LiveGoods.GoodsDetail::class.java
                )
                val defaultPic =
                    ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default, null)
                Skeleton.component().appNavigator()
                    .loadUrlToImageView(binding.iconCover, context, goodsDetail.goodsImg, defaultPic)
                binding.tvGoodsName.text = goodsDetail.goodsName
                binding.tvSoldSales.text = "已售销量：${goods.salesVolume}件"
                binding.tvPrice.text = "商品价格：${goodsDetail.price}元"
            } else {
                Skeleton.component().appNavigator().loadUrlToImageView(
                    binding.iconCover, context, "",
                    ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default, null)
                )
                binding.tvGoodsName.text = ""
                binding.tvSoldSales.text = ""
                binding.tvPrice.text = ""
            }
                binding.tvExpectCommission.text = "单件预计佣金：${goods.singleCommission}元"
                binding.tvProfit.text = "本次获利：${goods.earnProfit}元"

                val isRecommend = goods.isRecommend
                val text = if (isRecommend) "已推荐" else "推荐"
                val backgroundResId =
                    if (isRecommend) R.drawable.common_shape_radius_20 else R.drawable.shape_main_color_radius_25
                val color =
                    context.resources.getColor(if (isRecommend) R.color.main_color else R.color.title)
                binding.tvRecommend.apply {
                    setText(text)
                    setBackgroundResource(backgroundResId)
                    setTextColor(color)
                }

                // Status 1 and 2 each get their own shelf-action label; any other status leaves
                // the text empty and hides the button.
                var status = ""
                when (goods.status) {
                    1 -> {
                        status = "下架"
                    }

                    2 -> {
                        status = "上架"
                    }

                    else -> {

                    }
                }
                binding.tvShelves.text = status
                binding.tvShelves.visibility =
                    if (goods.status == 1 || goods.status == 2) View.VISIBLE else View.GONE
                binding.tvShelves.setOnClickListener { onShelvesClick(goods, it) }
                binding.tvRecommend.setOnClickListener { onRecommendClick(goods, it) }

                binding.checked.visibility = if (goods.status == 1) View.VISIBLE else View.GONE

                // Clears any checked-change listener first, so setting isChecked from the model
                // cannot trigger one during binding.
                binding.checked.setOnCheckedChangeListener(null)

                binding.checked.isChecked = goods.isChecked
                // Click listeners close over this row's goods and position, so they are set again
                // on every bind to follow recycling.
                binding.checked.setOnClickListener {
                    onCheckboxClick(binding, goods, position, it)
                }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DsCartThroughTrainItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return CartThroughTrainViewHolder(binding)
    }

    fun setData (liveGoods: List<LiveGoods>) {
        this.goodsList = liveGoods
        notifyDataSetChanged()
    }

    fun setOnCartThroughTrainListener(listener: CartThroughTrainDialog.OnCartThroughTrainListener?) {
        this.listener = listener
    }

    private fun onShelvesClick(goods: LiveGoods, view: View) {
        // Wraps the single goods in a list, so the listener uses one callback for one or many
        // items.
        listener?.onShelves(listOf(goods))
    }

    private fun onRecommendClick(goods: LiveGoods, view: View) {
        checkRecommend(goods)
    }

    private fun onCheckboxClick(
        binding: DsCartThroughTrainItemBinding,
        goods: LiveGoods,
        position: Int,
        view: View
    ) {
        // The view is set to the inverse of the current flag, then the row is redrawn, and then
        // the model flag is flipped to match.
        binding.checked.isChecked = !goods.isChecked
        notifyItemChanged(position)
        goods.isChecked = !goods.isChecked
    }


    /**
     * Only goods with status 1 may be recommended. The recommend callback fires if no goods is
     * recommended yet or if the first recommended goods has the same goodsId; otherwise a toast
     * asks the user to un-recommend the other item first. goodsList is non-null here because this
     * is only reached from a bound row.
     */
    private fun checkRecommend(goods: LiveGoods) {
        if (goods.status != 1) {
            // 上架
            Toaster.show(context, "请先上架该商品")
        } else {
            val list = this.goodsList!!.filter { it.isRecommend }
            if (list.isEmpty()) {
                listener?.onShelvesRecommend(goods)
            } else {
                if (list[0].goodsId == goods.goodsId) {
                    listener?.onShelvesRecommend(goods)
                } else {
                    Toaster.show(context, "请先取消已推荐的商品")
                }
            }
        }


    }

    /**
     * Holds the generated item binding so onBindViewHolder can reach the row's views without
     * lookups.
     */
    class CartThroughTrainViewHolder(val binding: DsCartThroughTrainItemBinding): RecyclerView.ViewHolder(binding.root)
}
