/*
 * Binds MyFensVo rows for followed accounts, reusing the follower item layout and also showing the
 * like count. Every row is drawn in the followed state, so the button always asks the registered
 * OnMineFocusListener for type 2. A tap anywhere else on the row opens AuthorHomeActivity for that
 * userId. The listener is optional: with none set, button taps are ignored, but row taps still
 * navigate.
 */
package com.bc.ymwh.main.ui.mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.global.StringMethods
import com.bc.ymwh.main.entity.live.MyFensVo
import com.bc.ymwh.main.ui.mine.AuthorHomeActivity
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsMineFansItemBinding

class MineFocusAdapter(var context: Context) : DataSetRecyclerAdapter<MyFensVo>(context) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DsMineFansItemBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return MineFansViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val binding = (viewHolder as MineFansViewHolder).binding
        val data = items[position]

        val failDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default_avatar, null)

        Skeleton.component().appNavigator().loadUrlToImageView(
            binding.ivAvatar,
            context,
            data.avatar,
            failDrawable
        )

        binding.tvUserName.text =
            if (!TextUtils.isEmpty(data.nickname)) StringMethods.subStringWithEllipsis(data.nickname!!, 5) else ""
        binding.tvFans.text = "粉丝：${data.fensNumber}"
        // The like count uses the same label-plus-number format as the follower count.
        binding.tvPraise.text = "获赞：${data.likeNumber}"

        // The like label is made visible here because the follower adapter, which shares this
        // layout, leaves it untouched.
        binding.tvPraise.visibility = View.VISIBLE

        // The text and selected state are fixed rather than read from isAttention, since every
        // entry in this list is treated as followed.
        binding.tvFocusSubmit.text = "取消关注"
        binding.tvFocusSubmit.isSelected = true
        binding.tvFocusSubmit.setOnClickListener {
            // Always type 2, the same value the follower adapter sends for an account that is
            // already followed.
            listener?.concernItemBlogger(data, 2)
        }

        binding.root.setOnClickListener {
            // Starts the activity from the adapter's context, using the Intent that
            // AuthorHomeActivity.actionView builds from the user id and 0L.
            context.startActivity(AuthorHomeActivity.actionView(context, data.userId, 0L))
        }
    }

    private var listener: OnMineFocusListener? = null

    fun setOnMineFocusListener(listener: OnMineFocusListener?) {
        this.listener = listener
    }

    class MineFansViewHolder(val binding: DsMineFansItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    interface OnMineFocusListener {
        fun concernItemBlogger(myFensVo: MyFensVo, type: Int)
    }
}
