/*
 * Supplies the rows of a diamond recharge grid or list, one row per DiamondRecharge, and tracks a
 * single selected row by position. setData replaces the list and the preset selection. A row click
 * notifies the listener first and then moves the highlight.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import com.bc.ymwh.main.entity.live.DiamondRecharge
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.ui.ds.R

class ChargeAdapter(context: Context) : BaseAdapter() {
    var context: Context
    private var mScoreRecharge: MutableList<DiamondRecharge>? = null
    private var mListener: OnChargeListener? = null
    /**
     * Position of the highlighted row; a value outside the list range highlights nothing.
     */
    private var selectId = 0
    override fun getCount(): Int {
        return if (mScoreRecharge == null) 0 else mScoreRecharge!!.size
    }

    override fun getItem(position: Int): Any {
        // getCount returns 0 while the list is null, so this is only asked for when data exists.
        return mScoreRecharge!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A fresh row is inflated on every call and convertView is never reused.
        val view = LayoutInflater.from(context).inflate(R.layout.ds_charge_recharge_item, null)
        val tvGold = view.findViewById<TextView>(R.id.tvGold)
        val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
        val rlCharge = view.findViewById<RelativeLayout>(R.id.rlCharge)
        val scoreRecharge = mScoreRecharge!![position]
        // For example, an amount of 100 at a given price shows the formatted price with the yuan
        // label, and the second line reads "100钻石".
        tvPrice.text = "充值 ${StringUtil.formatZero(scoreRecharge.price)}${context.resources.getString(R.string.common__price_yuan)}"
        tvGold.text = "${scoreRecharge.amount}钻石"

        rlCharge.isSelected = selectId == position
        view.setOnClickListener {
            // The listener sees the tapped item before selectId changes, then notifyDataSetChanged
            // redraws every row so that only the tapped one is selected.
            mListener?.onItemClick(scoreRecharge, position)
            selectId = position
            notifyDataSetChanged()
        }
        return view
    }

    fun setData(scoreRecharge: MutableList<DiamondRecharge>?, index: Int) {
        mScoreRecharge = scoreRecharge
        this.selectId = index
        notifyDataSetChanged()
    }

    fun setOnChargeListener(listener: OnChargeListener?) {
        mListener = listener
    }

    fun interface OnChargeListener {
        fun onItemClick(scoreRecharge: DiamondRecharge, position: Int)
    }

    init {
        this.context = context
    }
}
