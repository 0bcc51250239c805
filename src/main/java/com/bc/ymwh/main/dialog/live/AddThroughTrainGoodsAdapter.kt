/*
 * Binds a list of goods into rows whose display data come from each item's JSON goodsDetail
 * string, which Gson parses on every bind. Each row offers an immediate add, which stamps the item
 * with the parsed goodsId and the adapter's liveId and sends it alone to the listener. Each row
 * also has a checkbox that toggles the item's isChecked flag in place. setData supplies both the
 * list and the liveId and refreshes every row, so selections live on the LiveGoods objects rather
 * than in the adapter.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsAddThroughTrainGoodsItemBinding
import com.google.gson.Gson
import com.tencent.qcloud.xiaozhibo.data.LiveGoods

class AddThroughTrainGoodsAdapter constructor(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var goodsList: List<LiveGoods>? = null
    /**
     * Copied into an item when it is added or checked; it stays 0 until setData is called.
     */
    private var liveId: Long = 0
    private var listener: AddThroughTrainGoodsDialog.OnAddThroughTrainGoodsListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            DsAddThroughTrainGoodsItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return AddThroughTrainGoodsViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as AddThroughTrainGoodsViewHolder).binding
        goodsList?.let {
            val liveGood = it[position]
            // Rows without a detail string return before parsing, with their image, text and click
            // listeners cleared.
            if (TextUtils.isEmpty(liveGood.goodsDetail)) {
                Skeleton.component().appNavigator().loadUrlToImageView(binding.iconCover, context, "",
                    ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default, null))
                binding.tvGoodsName.text = ""
                binding.tvExpectedCommission.text = ""
                binding.tvPrice.text = ""
                binding.tvImmediatelyAdd.setOnClickListener(null)
                binding.checked.setOnCheckedChangeListener(null)
                binding.checked.setOnClickListener(null)
                binding.checked.isChecked = liveGood.isChecked
                return
            }
            val goodsDetail =
                Gson().fromJson(liveGood.goodsDetail, LiveGoods.GoodsDetail::class.java)

            val placeholder = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default, null)
            Skeleton.component().appNavigator()
                .loadUrlToImageView(binding.iconCover, context, goodsDetail.goodsImg, placeholder)
            binding.tvGoodsName.text = goodsDetail.goodsName
            binding.tvExpectedCommission.apply {
                // Type 22 shows a fixed note in red. Any other type shows the commission text in
                // the normal text color, so a singleCommission of 3.5 gives the prefix followed by
                // 3.5 and 元.
                text =
                    if (liveGood.type == 22) "*线下商品分佣另行计算" else "单件预计佣金：" + liveGood.singleCommission + "元"
                setTextColor(if (liveGood.type == 22) Color.parseColor("#FFFA5151") else context.resources.getColor(R.color.normal_text))
            }
            binding.tvPrice.text = "¥" + goodsDetail.price
            binding.tvImmediatelyAdd.setOnClickListener { onAddClicked(liveGood, goodsDetail, this, it) }
            // Any checked-change listener is removed first, so assigning isChecked below fires
            // none left over from an earlier binding of this recycled holder.
            binding.checked.setOnCheckedChangeListener(null)
            binding.checked.isChecked = liveGood.isChecked
            binding.checked.setOnClickListener {
                // The view is set from the model's old value, then notifyItemChanged schedules a
                // rebind and the model flips. The rebind runs later and reads the flipped value,
                // so an item that was false ends up showing and storing true.
                binding.checked.isChecked = !liveGood.isChecked
                liveGood.goodsId = goodsDetail.goodsId
                liveGood.liveId = liveId
                notifyItemChanged(position)
                liveGood.isChecked = !liveGood.isChecked
            }
        }
    }

    private fun onAddClicked(liveGood: LiveGoods, goodsDetail: LiveGoods.GoodsDetail, addThroughTrainGoodsAdapter: AddThroughTrainGoodsAdapter, view: View?) {
        // The ids are written onto the item itself before it is wrapped in a one-element list.
        liveGood.goodsId = goodsDetail.goodsId
        liveGood.liveId = addThroughTrainGoodsAdapter.liveId
        addThroughTrainGoodsAdapter.listener?.onAddGoods(listOf(liveGood))
    }

    fun setData(liveGoods: List<LiveGoods>?, liveId: Long) {
        goodsList = liveGoods
        this.liveId = liveId
        notifyDataSetChanged()
    }

    fun setOnAddThroughTrainGoodsListener(listener: AddThroughTrainGoodsDialog.OnAddThroughTrainGoodsListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        // A null list, whether before setData or after setData(null), shows no rows.
        return if (goodsList != null) goodsList!!.size else 0
    }

    class AddThroughTrainGoodsViewHolder constructor(val binding: DsAddThroughTrainGoodsItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
