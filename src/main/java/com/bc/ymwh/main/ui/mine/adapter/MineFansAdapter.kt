/*
 * Binds a list of MyFensVo entries into follower rows, each showing an avatar, a shortened
 * nickname, a follower count and a follow toggle. DataSetRecyclerAdapter supplies the items list,
 * and onCreateViewHolder inflates the row binding that onBindViewHolder later casts back to. Taps
 * on the toggle go to whatever OnMineFansListener was set through setOnMineFansListener. The
 * adapter never changes isAttention itself, so the label only changes after the data is updated
 * and the row is bound again.
 */
package com.bc.ymwh.main.ui.mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.global.StringMethods
import com.bc.ymwh.main.entity.live.MyFensVo
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsMineFansItemBinding

class MineFansAdapter(var context: Context) : DataSetRecyclerAdapter<MyFensVo>(context) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DsMineFansItemBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return MineFansViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val binding = (viewHolder as MineFansViewHolder).binding
        val data = items[position]

        // Looked up on every bind and passed as the image to show when the avatar URL fails to
        // load.
        val failDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default_avatar, null)

        Skeleton.component().appNavigator().loadUrlToImageView(
            binding.ivAvatar,
            context,
            data.avatar,
            failDrawable
        )

        // A null or empty nickname shows an empty label, so the !! is only reached after the
        // emptiness check; any other nickname goes through subStringWithEllipsis with 5.
        binding.tvUserName.text =
            if (!TextUtils.isEmpty(data.nickname)) StringMethods.subStringWithEllipsis(data.nickname!!, 5) else ""
        binding.tvFans.text = "粉丝：${data.fensNumber}"

        binding.tvFocusSubmit.text = if (data.isAttention) "已关注" else "关注"
        // The selected state is the inverse of isAttention, so a row for an unfollowed account is
        // drawn selected.
        binding.tvFocusSubmit.isSelected = !data.isAttention

        binding.tvFocusSubmit.setOnClickListener {
            // Sends 2 when the account is already followed and 1 when it is not, using the item
            // captured at bind time.
            val type = if (data.isAttention) 2 else 1
            listener?.concernItemBlogger(data, type)
        }
    }

    /**
     * Null until set, and while it is null, taps on the toggle do nothing.
     */
    private var listener: OnMineFansListener? = null

    fun setOnMineFansListener(listener: OnMineFansListener?) {
        this.listener = listener
    }

    class MineFansViewHolder(val binding: DsMineFansItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    interface OnMineFansListener {
        fun concernItemBlogger(myFensVo: MyFensVo, type: Int)
    }
}
