/*
 * Backs a refreshable RecyclerView of online audience members, showing each one's avatar, name and
 * contribution value. The hosting dialog loads data through setData, which also sets the mode.
 * Only mode 2 can show the mute and kick-out buttons, and each row shows them only while its own
 * isShowMuted or isShowKickOUt flag is set. Taps clear those flags and forward the item and its
 * bound position to an optional OnlineAudienceListener. Only holders created by onCreateViewHolder
 * have their child views looked up.
 */
package com.bc.ymwh.main.dialog.live

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter
import com.bc.ymwh.main.dialog.live.OnlineAudienceDialog.OnlineAudienceListener
import com.bc.ymwh.main.entity.live.LiveAudienceVo
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import de.hdodenhof.circleimageview.CircleImageView

class OnlineAudienceAdapter(var context: Context) : BaseRecyclerAdapter<OnlineAudienceAdapter.OnlineAudienceViewHolder?>() {
    private var audienceList: MutableList<LiveAudienceVo>? = ArrayList()

    private var mode //为2时显示禁言、踢出按钮
            = 0
    private var listener: OnlineAudienceListener? = null

    /**
     * The flag is cleared before the listener runs, but no notify is issued. The button stays
     * visible until the row is bound again.
     */
    private fun onBannedClick(liveAudienceVo: LiveAudienceVo, position: Int) {
        liveAudienceVo.isShowMuted = false
        if (listener != null) {
            listener!!.onBanned(liveAudienceVo, position)
        }
    }

    /**
     * Kicking out hides both buttons for this audience member.
     */
    private fun onKickedOutClick(liveAudienceVo: LiveAudienceVo, position: Int) {
        liveAudienceVo.isShowMuted = false
        liveAudienceVo.isShowKickOUt = false
        if (listener != null) {
            listener!!.onKickedOut(liveAudienceVo, position)
        }
    }

    override fun getAdapterItemCount(): Int {
        return if (audienceList != null) audienceList!!.size else 0
    }

    /**
     * This delegates to the base adapter's list insert and is ignored while the list reference is
     * null.
     */
    fun insert(audienceVo: LiveAudienceVo, position: Int) {
        if (audienceList != null) {
            insert(audienceList, audienceVo, position)
        }
    }

    /**
     * The old list object is emptied before the reference is swapped. Any other holder of that
     * previous list will therefore see it empty. The adapter keeps the caller's list itself, not a
     * copy.
     */
    fun setData(liveAudienceVo: MutableList<LiveAudienceVo>, type: Int) {
        audienceList!!.clear()
        audienceList = liveAudienceVo
        mode = type
        this.notifyDataSetChanged()
    }

    fun setOnlineAudienceListener(listener: OnlineAudienceListener?) {
        this.listener = listener
    }

    override fun getViewHolder(view: View): OnlineAudienceViewHolder {
        return OnlineAudienceViewHolder(view, false)
    }

    override fun onBindViewHolder(holder: OnlineAudienceViewHolder?, position: Int, isItem: Boolean) {
        if (holder != null) {
            if (audienceList != null) {
                val vo = audienceList!![position]
                // For example, in mode 2 with isShowMuted true and isShowKickOUt false, only the
                // mute button shows. In any other mode, both buttons are hidden.
                holder.tvBanned.visibility = if (mode == 2 && vo.isShowMuted) View.VISIBLE else View.GONE
                holder.tvKickedOut.visibility = if (mode == 2 && vo.isShowKickOUt) View.VISIBLE else View.GONE
                val draw = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default_avatar, null)
                Skeleton.component().appNavigator().loadUrlToImageView(holder.ivAvatar, context, vo.avatar, draw)
                holder.tvUserName.text = vo.nickname
                holder.tvContributionValue.text = String.format("贡献值：%s", vo.contributionValue)
                // Each lambda captures the position at bind time. It is replaced on every rebind,
                // so recycled rows never keep an earlier item's handler.
                holder.tvBanned.setOnClickListener { v -> onBannedClick(vo, position) }
                holder.tvKickedOut.setOnClickListener { v -> onKickedOutClick(vo, position) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): OnlineAudienceViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.ds_online_audience_item, parent, false)
        return OnlineAudienceViewHolder(view, true)
    }

    /**
     * When isItem is false, none of the lateinit views are assigned. Reading them on such a holder
     * throws UninitializedPropertyAccessException.
     */
    class OnlineAudienceViewHolder(itemView: View, isItem: Boolean) : RecyclerView.ViewHolder(itemView) {
        lateinit var ivAvatar: CircleImageView
        lateinit var tvUserName: TextView
        lateinit var tvContributionValue: TextView
        lateinit var tvKickedOut: TextView
        lateinit var tvBanned: TextView

        init {
            if (isItem) {
                this.ivAvatar = itemView.findViewById(R.id.ivAvatar)
                this.tvUserName = itemView.findViewById(R.id.tv_user_name)
                this.tvContributionValue = itemView.findViewById(R.id.tv_contribution_value)
                this.tvBanned = itemView.findViewById(R.id.tv_banned)
                this.tvKickedOut = itemView.findViewById(R.id.tv_kicked_out)
            }
        }
    }
}
