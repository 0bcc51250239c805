/*
 * Lists goods entries in a RecyclerView using two layouts chosen per item by selectType: the value
 * 0x101 gets the empty layout and any other value the full goods layout. In both layouts only the
 * first position shows the cover background loaded from coverBg, and setCoverBg redraws all rows.
 * The full layout builds prices, values, member counts, stock, start time and winner details from
 * each HappyBuyListVo, with type 5 switching on the member, progress, start-time and winner parts.
 * Taps go to the OnTescoListener set through setOnTescoListener.
 */
package com.bc.ymwh.main.ui.market.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.main.entity.HappyBuyListVo
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.common.util.TimeManager
import com.dalberex.ssds.common.util.TimestampConverterFactory
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsTescoEmptyItemBinding
import com.dalberex.ssds.ui.ds.databinding.DsTescoItemBinding

class TescoAdapter : DataSetRecyclerAdapter<HappyBuyListVo> {


    private var listener: OnTescoListener?=null

    private var coverBg: String? = null

    val datas: List<HappyBuyListVo> get() = items

    constructor(context: Context) : super(context) {
    }

    /**
     * 设置对应的监听
     *
     * @param listener
     */
    fun setOnTescoListener(listener: OnTescoListener?) {
        this.listener = listener
    }

    fun setCoverBg(subPic: String?) {
        coverBg = subPic
        notifyDataSetChanged()
    }

    /**
     * The view type is read straight from the item, so onCreateViewHolder and onBindViewHolder
     * must both treat 0x101 as the empty layout and every other value as a full item.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].selectType;
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val docr =
                ResourcesCompat.getDrawable(context.resources, R.mipmap.ic_tesco_bottom, null)
        val viewType: Int = getItemViewType(position)


        if (viewType == 0x101) {
            val holder = viewHolder as EmptyViewHolder
            // Only position 0 shows the background view, but the image is loaded into it on every
            // bind.
            holder.binding.iconBg.visibility = if (position == 0) View.VISIBLE else View.GONE
            Skeleton.component().appNavigator().loadUrlToImageView(
                    holder.binding.iconBg,
                    context,
                    coverBg,
                    docr
            )
        } else {
            val holder = viewHolder as ItemViewHolder
            val vo = items[position]
            // Type 5 selects the label and the exchange button, and it is required before the
            // member counts, progress bar, start time or winner views can appear.
            val isPrice = vo.type==5
            holder.binding.tvGoodName.text = if (!TextUtils.isEmpty(vo.goodsName)) vo.goodsName else ""

            holder.binding.iconBg.visibility = if (position == 0) View.VISIBLE else View.GONE

            if (position == 0) {

                Skeleton.component().appNavigator().loadUrlToImageView(
                        holder.binding.iconBg,
                        context,
                        coverBg,
                        docr
                )
            }

            val doc =
                    ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default, null)

            Skeleton.component().appNavigator().loadUrlToImageView(
                    holder.binding.iconCover,
                    context,
                    vo.smallCover,
                    doc
            )

            holder.binding.iconLabel.isSelected=isPrice

            // Type 4 shows the alternative label and hides the period number. All other types show
            // the period.
            holder.binding.tvTescoLabel.text = if (vo.type == 4) "只需:" else "乐购:"

            holder.binding.tvPeriodsUmber.text = "第" + vo.periodsNumber + "期"

            holder.binding.tvPeriodsUmber.visibility =
                    if (vo.type == 4) View.GONE else View.VISIBLE

            /** 积分*/
            val promotionScore =
                    if (vo.payType == 2) vo.promotionScore.toString() + "积分" else StringUtil.formatZero(vo.promotionPrice) + "元"

            // Only type 5 uses the payType-based amount. Every other type shows promotionScore in
            // points.
            val score = if(isPrice) promotionScore else vo.promotionScore.toString() + "积分"
            holder.binding.tvIntegral.text = score

            // The stock warning appears only for type 4 with five or fewer left: stocks 3 shows it
            // and stocks 6 hides it. The text is set either way.
            holder.binding.tvStocks.visibility =
                    if (vo.type == 4 && vo.stocks <= 5) View.VISIBLE else View.GONE
            holder.binding.tvStocks.text = "商品仅剩" + vo.stocks + "件"

            /** 总价值积分*/
            val worth =
                    if(isPrice) if(vo.payType == 2) "商品价值：" + vo.worthScore + "积分" else "商品价值：" + StringUtil.formatZero(vo.worthPrice) + "元"  else "商品价值：" + StringUtil.formatZero(vo.price) + "元"

            holder.binding.tvValueIntegral.text = worth

            holder.binding.tvMembersCount.text = vo.membersCount.toString() + "人"

            holder.binding.tvJoinMembers.text = vo.joinMembers.toString() + "人"

            holder.binding.tvRemainMembers.text = vo.remainMembers.toString() + "人"

            holder.binding.llMembers.visibility =
                    if (isPrice) View.VISIBLE else View.GONE

            holder.binding.customizedProgressBar.visibility =
                    if (isPrice) View.VISIBLE else View.GONE

            holder.binding.customizedProgressBar.setProgress(vo.joinPercentage.toFloat())

            // The server time from TimeManager is the reference for deciding whether the start
            // time still lies ahead.
            val currentTime = TimeManager.getInstance().serviceTime

            // The start time shows only for type 5 with a positive startTime later than the server
            // time. A startTime of 0 always hides it.
            holder.binding.tvStartTime.visibility = if(isPrice && vo.startTime>0 && vo.startTime>currentTime) View.VISIBLE else View.GONE

            val startTime="开始时间："+TimestampConverterFactory.getDataTime(vo.startTime, "yyyy-MM-dd HH:mm")

            holder.binding.tvStartTime.text=startTime

            holder.binding.tvImmediatelyChange.isSelected=isPrice

            // The winner badge and the lottery block need type 5, status 2 and a winningUser
            // together. Without a winner both stay hidden whatever the status.
            holder.binding.icHappyWinLottery.visibility=if(isPrice && vo.status==2 && vo.winningUser!=null) View.VISIBLE else View.GONE

            holder.binding.constraintLottery.visibility=if(isPrice && vo.status==2 && vo.winningUser!=null) View.VISIBLE else View.GONE

            holder.binding.tvImmediatelyChange.visibility=if(vo.winningUser==null) View.VISIBLE else View.GONE

            // 显示开奖信息
            if(vo.winningUser!=null){
                holder.binding.tvUserName.text=vo.winningUser?.nickname
                holder.binding.viewTescoSign.tvTescoLabel.text="中奖签"
                holder.binding.viewTescoSign.tvTescoCount.text=vo.winningUser?.happyCode
                holder.binding.viewTescoSign.llSignLeftBg.setBackgroundResource(R.mipmap.common_icon_tesco_sign_red_left)
                holder.binding.viewTescoSign.llSignRightBg.setBackgroundResource(R.mipmap.common_icon_tesco_sign_red_right)
            }

            // 立即兑换
            holder.binding.tvImmediatelyChange.setOnClickListener {
                listener?.onImmediatelyChange(vo)
            }


            holder.binding.root.setOnClickListener {
                listener?.onImmediatelyChange(vo)
            }


        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // This check must match onBindViewHolder, which casts to EmptyViewHolder or ItemViewHolder
        // based on the same value.
        if (viewType == 0x101) {

            val layout =
                    DsTescoEmptyItemBinding.inflate(LayoutInflater.from(context), viewGroup, false)
            viewHolder = EmptyViewHolder(layout)
        } else {
            val layout =
                    DsTescoItemBinding.inflate(LayoutInflater.from(context), viewGroup, false)
            viewHolder = ItemViewHolder(layout)
        }
        return viewHolder
    }

    /**
     * Appends one item at the end and redraws the whole list rather than notifying a single
     * insertion.
     */
    fun setData(happyBuyListVo: HappyBuyListVo) {
        items.add(happyBuyListVo)
        notifyDataSetChanged()
    }

    class ItemViewHolder : RecyclerView.ViewHolder {

        val binding: DsTescoItemBinding

        constructor(binding: DsTescoItemBinding) : super(binding.root) {

            this.binding = binding
        }
    }

    class EmptyViewHolder : RecyclerView.ViewHolder {

        val binding: DsTescoEmptyItemBinding

        constructor(binding: DsTescoEmptyItemBinding) : super(binding.root) {

            this.binding = binding
        }
    }

    /**
     * 立即兑换点击回调
     */
    interface OnTescoListener {
        /**
         * Receives the item whose row or exchange button was tapped.
         */
        fun onImmediatelyChange(happyBuyListVo: HappyBuyListVo)
    }
}
