/*
 * Shows profile menu entries, each with an icon, a name and an optional badge, and passes taps to
 * a listener. Callers supply the list and a display type through setData, which triggers a full
 * rebind. onBindViewHolder then picks at most one badge per row and sizes the icon by the display
 * type. Count and red-dot badges appear only while AccountCache holds an account, and that state
 * is read at bind time, so a later login or logout is not reflected until the rows are rebound.
 */
package com.bc.ymwh.main.ui.mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalberex.ssds.common.data.UserMineData
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.ui.ds.R

class UserMineAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This stays null until setData receives a non-null list. getItemCount reports 0 in the
     * meantime, so onBindViewHolder never runs against a null list.
     */
    private var data: List<UserMineData>? = null
    /**
     * Only the value 1 is handled specially, giving 32dp icons. Every other value gives 44dp
     * icons.
     */
    private var displayType = 0

    private var itemClickListener: OnUserMineItemClickListener? = null

    private fun dispatchItemClick(view: View?, item: UserMineData) {
        itemClickListener?.itemClick(view, item)
    }

    /**
     * This is checked on every bind, so a change in login state shows only after rows are rebound,
     * for example through setData.
     */
    private fun isLoggedIn(): Boolean {
        return AccountCache.getInstance().account != null
    }

    private fun showCountIfLoggedIn(textView: TextView) {
        textView.visibility = if (isLoggedIn()) View.VISIBLE else View.GONE
    }

    private fun showRedDotIfLoggedIn(textView: TextView) {
        textView.visibility = if (isLoggedIn()) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = data?.size ?: 0

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as UserMineViewHolder
        val usermine = data!![position]

        Skeleton.component().appNavigator().loadUrlToImageView(holder.iconView, usermine.iconUrl)
        holder.nameView.text = usermine.name

        // Both badges are hidden first because holders are recycled. Without this, a badge from an
        // earlier row would stay visible.
        holder.countView.visibility = View.GONE
        holder.smallRedCountView.visibility = View.GONE

        // Badges are exclusive and checked in this order: red dot, then a positive rightCount,
        // then a non-empty cornerMark. For example, a row with rightCount 3 and a cornerMark shows
        // only "3". The corner mark is shown even when logged out.
        if (usermine.showRedDot) {
            showRedDotIfLoggedIn(holder.smallRedCountView)
        } else if (usermine.rightCount > 0) {
            holder.countView.text = usermine.rightCount.toString()
            showCountIfLoggedIn(holder.countView)
        } else if (!TextUtils.isEmpty(usermine.cornerMark)) {
            holder.countView.text = usermine.cornerMark
            holder.countView.visibility = View.VISIBLE
        }

        // The click lambda captures the item itself, so this adapter never reads the tag back.
        holder.itemLayout.tag = position
        holder.itemLayout.setOnClickListener { view -> dispatchItemClick(view, usermine) }

        val layoutParams = holder.iconView.layoutParams
        // With displayType 1, width and height are both 32dp converted to pixels and truncated by
        // toInt. Any other type uses 44dp.
        layoutParams.width = if (displayType == 1) AndroidUtils.dp2px(context, 32f).toInt() else AndroidUtils.dp2px(context, 44f).toInt()
        layoutParams.height = if (displayType == 1) AndroidUtils.dp2px(context, 32f).toInt() else AndroidUtils.dp2px(context, 44f).toInt()
        holder.iconView.layoutParams = layoutParams
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.user_item_tools, parent, false)
        return UserMineViewHolder(view)
    }

    fun setData(userMineDatas: List<UserMineData>?, type: Int) {
        // A null list is ignored, which keeps the previous list and display type and skips the
        // refresh.
        if (userMineDatas == null) {
            return
        }
        this.data = userMineDatas
        this.displayType = type
        this.notifyDataSetChanged()
    }

    fun setOnUserMineItemClickListener(listener: OnUserMineItemClickListener?) {
        this.itemClickListener = listener
    }

    class UserMineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemLayout: RelativeLayout = itemView.findViewById(R.id.rlItemIconName)
        val iconView: ImageView = itemView.findViewById(R.id.iv_icon)
        val nameView: TextView = itemView.findViewById(R.id.tv_item_name)
        val countView: TextView = itemView.findViewById(R.id.tv_item_count)
        val smallRedCountView: TextView = itemView.findViewById(R.id.tv_item_small_red_count)
    }

    interface OnUserMineItemClickListener {
        fun itemClick(view: View?, userMineData: UserMineData)
    }
}
