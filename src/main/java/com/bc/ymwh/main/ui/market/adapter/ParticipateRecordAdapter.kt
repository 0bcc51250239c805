/*
 * Binds a user's participation records into RecyclerView rows, each showing a cover, goods name,
 * period, member counts with a progress bar, up to six codes and a result icon. Records come from
 * the items list kept by DataSetRecyclerAdapter. onCreateViewHolder inflates the item binding, and
 * onBindViewHolder fills it from the record at that position. setType switches every row between
 * showing and hiding the member text and progress bar. Taps open the order or details activity.
 */
package com.bc.ymwh.main.ui.market.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.main.entity.HappyBuyHistoryRecordListVo
import com.bc.ymwh.main.ui.market.TescoDetailsActivity
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsParticipateRecordItemBinding
import com.dalberex.ssds.ui.ds.ui.market.OrderDetailsActivity

class ParticipateRecordAdapter(context: Context?) :
        DataSetRecyclerAdapter<HappyBuyHistoryRecordListVo>(context) {

    /**
     * Kept nullable but dereferenced with !! when inflating and binding, so the adapter must be
     * given a non-null context before any row is shown.
     */
    var context: Context? = context

    // 为0时显示参与人数和进度条
    private var type: Int = 0

    /**
     * Stores the mode and redraws all rows, because each bind reads this field to decide whether
     * the member text and progress bar are visible.
     */
    fun setType(type: Int) {
        this.type = type
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val holder: ParticipateRecordViewHolder = viewHolder as ParticipateRecordViewHolder

        val vo = items[position]

        val docr =
                ResourcesCompat.getDrawable(context!!.resources, R.drawable.ic_default, null)

        com.dalberex.ssds.skeleton.Skeleton.component().appNavigator().loadUrlToImageView(
                holder.binding.iconCover,
                context,
                vo.smallCover ?: "",
                docr
        )

        holder.binding.iconLabel.isSelected = true

        holder.binding.tvGoodName.text =
                if (!TextUtils.isEmpty(vo.goodsName)) vo.goodsName else ""

        holder.binding.tvStage.text = "第" + vo.periodsNumber + "期"

        holder.binding.tvMembers.text = HtmlCompat.fromHtml(
                "总需<font color='#CF0F0F'>" + vo.membersCount + "人</font>" +
                        "，已参与<font color='#CF0F0F'>" + vo.boughtCount + "人</font>，" +
                        "还差<font color='#CF0F0F'>" + vo.remainMembers + "人</font>", HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // Status 2 picks the winning icon and status 3 the not-winning icon. Any other status
        // gives 0, which clears the background so a recycled row does not keep an earlier icon.
        val resWinning =
                if (vo.happyBuyStatus == 2)
                    R.mipmap.common_icon_has_winning
                else if (vo.happyBuyStatus == 3) R.mipmap.common_icon_not_winning
                else 0


        holder.binding.iconWinning.setBackgroundResource(resWinning)

        holder.binding.tvMembers.visibility = if (type == 0) View.VISIBLE else View.GONE
        holder.binding.customizedProgressBar.visibility =
                if (type == 0) View.VISIBLE else View.GONE

        holder.binding.customizedProgressBar.setProgress(vo.joinPercentage.toFloat())

        // Visibility is set on every bind because rows are recycled. A record without codes hides
        // the view instead of clearing its items.
        holder.binding.productTescoSign.visibility =
                if (vo.happyCodes != null && vo.happyCodes!!.isNotEmpty())
                    View.VISIBLE
                else View.GONE

        if (vo.happyCodes != null && vo.happyCodes!!.isNotEmpty()) {
            // Only the first six codes are passed on. A list of 9 codes becomes subList(0, 6), a
            // view over its first six entries, while 4 codes pass through unchanged.
            val list = if (vo.happyCodes!!.size > 6) vo.happyCodes!!.subList(0, 6) else vo.happyCodes
            holder.binding.productTescoSign.setItems(list, 0, vo)
        }


        holder.binding.productTescoSign.setLayoutBackgroundResId(R.color.transparent)

        holder.binding.tvOrder.visibility =
                if (vo.happyBuyStatus == 2) View.VISIBLE else View.GONE
        // The order button is visible only for status 2, and the click handler checks the status
        // again before opening OrderDetailsActivity with goodsOrderId.
        holder.binding.tvOrder.setOnClickListener {
            if (vo.happyBuyStatus == 2) context!!.startActivity(
                    OrderDetailsActivity.actionView(context, vo.goodsOrderId)
            )
        }

        holder.itemView.setOnClickListener {
            context!!.startActivity(
                    TescoDetailsActivity.actionView(context!!, vo.modelCommonId)
            )
        }

    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return ParticipateRecordViewHolder(
                DsParticipateRecordItemBinding.inflate(LayoutInflater.from(context!!), viewGroup, false)
        )
    }

    class ParticipateRecordViewHolder : RecyclerView.ViewHolder {

        val binding: DsParticipateRecordItemBinding

        constructor(binding: DsParticipateRecordItemBinding) : super(binding.root) {
            this.binding = binding
        }
    }
}
