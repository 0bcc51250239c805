/*
 * Backs a chat list with an in-memory message list and renders each message as "nickName：msg" with
 * the name and colon colored. addMsg, clearMsg and setMsgs change the list first and then send the
 * matching notify call, so the RecyclerView stays in step with messages.
 */
package com.bc.ymwh.main.view.live

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.ItemPortraitLiveMsgBinding
import com.tencent.CustomMessage

class PortraitLiveMsgAdapter(private val context: Context) : RecyclerView.Adapter<PortraitLiveMsgAdapter.PortraitLiveMsgViewHolder>() {

    private val messages: MutableList<CustomMessage> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PortraitLiveMsgViewHolder {
        val binding = ItemPortraitLiveMsgBinding.inflate(LayoutInflater.from(context), parent, false)
        return PortraitLiveMsgViewHolder(binding)
    }

    val mContext: Context
        get() = context

    override fun onBindViewHolder(holder: PortraitLiveMsgViewHolder, position: Int) {
        val message: CustomMessage = messages[position]
        // When nickName is null, tvContent shows msg alone.
        if (message.nickName != null) {
            val spannableString = SpannableString("${message.nickName}：${message.msg}")
            // The span runs from 0 to nickName.length + 1 to cover the name and the full-width
            // colon; for "Ann" it colors indices 0 to 3 of "Ann：hi".
            spannableString.setSpan(ForegroundColorSpan(
                    mContext.resources.getColor(R.color.main_color)), 0,
                    message.nickName.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            holder.binding.tvContent.text = spannableString
        } else {
            holder.binding.tvContent.text = message.msg
        }
    }

    fun addMsg(msg: CustomMessage) {
        messages.add(msg)
        // After the add, itemCount - 1 is the index of the new message.
        notifyItemInserted(itemCount - 1)
    }

    fun clearMsg() {
        // The count is read before clearing, because itemCount reads messages.size and would be 0
        // afterwards.
        val position = itemCount
        messages.clear()
        notifyItemRangeRemoved(0, position)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    fun setMsgs(msgs: List<CustomMessage>) {
        messages.clear()
        messages.addAll(msgs)
        notifyDataSetChanged()
    }

    class PortraitLiveMsgViewHolder(val binding: ItemPortraitLiveMsgBinding) : RecyclerView.ViewHolder(binding.root)
}
