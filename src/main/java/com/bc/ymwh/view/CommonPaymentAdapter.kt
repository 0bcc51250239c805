/*
 * Shows a single-choice list of PayControl entries as rows with an icon, a label and a check box,
 * and reports taps to a CommonPaymentView.OnPayListener. Callers load the rows and the selected
 * position with setData, and the check box background with setAttribute; both force a full rebind.
 * A row tap updates selectedIndex and rebinds every row, so only the row at selectedIndex shows as
 * checked. Taps on the card and unbind views go straight to the listener without changing the
 * selection.
 */
package com.bc.ymwh.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.entity.PayControl
import com.bumptech.glide.Glide
import com.dalberex.ssds.common.R

/**
 * ClassName CommonPaymentAdapter
 * 下单用的的Adapter
 */
class CommonPaymentAdapter constructor(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Context = context

    private var payListener: CommonPaymentView.OnPayListener? = null

    private var items: MutableList<PayControl>? = null

    /**
     * Position of the checked row. It is not checked against the list size, so a value outside 0
     * until itemCount leaves no row checked.
     */
    private var selectedIndex = 0

    private var attribute: Int? = 0

    /**
     * Tells the listener first, then moves the selection and rebinds all rows so the old row is
     * unchecked and the new one checked.
     */
    private fun onItemClick(payControl: PayControl, position: Int, view: View) {
        payListener?.selectItem(payControl, position)
        selectedIndex = position
        notifyDataSetChanged()
    }

    private fun onChangeCardClick(view: View?) {
        payListener?.onChangeCard()
    }

    private fun onUnbindClick(view: View?) {
        payListener?.onUnbindCreditCard()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as PaymentViewHolder
        val bean: PayControl = items!![position]

        holder.label.text = bean.label

        Glide.with(context)
                .load(bean.icon)
                .placeholder(R.drawable.ic_balance_pay)
                .into(holder.icon)

        // Every row gets the drawable whose resource id was last passed to setAttribute.
        holder.checkBox.background = context.getDrawable(attribute!!)

        // Clears any change listener before isChecked is set below. The card layout, line and
        // unbind views are reset to hidden because holders are reused across rows of other types.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.cardLayout.visibility = View.GONE
        holder.lineView.visibility = View.GONE
        holder.unbindView.visibility = View.GONE

        if (bean.type == 40) {
            // 显示选择的CreditCard
            holder.cardLayout.visibility = if (bean.creditCard == null) View.GONE else View.VISIBLE

            // 显示解除绑定的布局
            holder.lineView.visibility = if (bean.isUnbindCreditCard) View.VISIBLE else View.GONE
            holder.unbindView.visibility = if (bean.isUnbindCreditCard) View.VISIBLE else View.GONE

            // For example, brand Visa and last4 4242 show as Visa****4242.
            if (bean.creditCard != null) holder.cardIdView.text = bean.creditCard!!.brand + "****" + bean.creditCard!!.last4
        }

        // Writes the selection into the entry itself; setData keeps the caller's list, so the
        // caller sees this flag change.
        bean.isChecked = selectedIndex == position
        holder.checkBox.isChecked = selectedIndex == position
        // Listeners capture the position of this bind; the full rebind after each selection keeps
        // them current.
        holder.itemView.setOnClickListener { view ->
            onItemClick(bean, position, view)
        }
        holder.creditCardView.setOnClickListener(fun(v: View?) {
            onChangeCardClick(v)
        })
        holder.unbindView.setOnClickListener(fun(v : View?) {
            onUnbindClick(v)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context).inflate(R.layout.item_order_payment, parent, false)
        return PaymentViewHolder(inflater)
    }

    class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var icon: ImageView

        var label: TextView

        var checkBox: CheckBox

        var cardIdView: TextView
        var creditCardView: TextView
        var lineView: View
        var unbindView: TextView

        var cardLayout: LinearLayout

        init {
            icon = itemView.findViewById(R.id.icon_pay)
            label = itemView.findViewById(R.id.tv_pay_name)
            checkBox = itemView.findViewById(R.id.checked)
            cardIdView = itemView.findViewById(R.id.tv_card_id)
            creditCardView = itemView.findViewById(R.id.tv_credit_card)
            lineView = itemView.findViewById(R.id.view_item_line)
            unbindView = itemView.findViewById(R.id.tv_unbind_credit_card)
            cardLayout = itemView.findViewById(R.id.ll_card)
        }
    }

    fun setData(selectIndex: Int, payControls: MutableList<PayControl>) {
        selectedIndex = selectIndex
        items = payControls
        notifyDataSetChanged()
    }

    fun setOnPayListener(listener: CommonPaymentView.OnPayListener) {
        payListener = listener
    }

    fun setAttribute(iconChecked: Int) {
        attribute = iconChecked
        notifyDataSetChanged()
    }
}
