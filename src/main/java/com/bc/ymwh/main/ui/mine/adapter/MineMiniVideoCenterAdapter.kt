/*
 * Shows VideosSpecial entries for one statusType, with an optional leading entry that opens
 * ReleasedVideoActivity. setSelectType must be called before setItems, because setItems reads
 * statusType to decide whether to insert that entry. onBindViewHolder reads statusType again to
 * choose which overlays, labels and shelf actions each row shows. getItemViewType returns each
 * item's selectType, and the value 257 sends both view-holder creation and binding to the entry
 * layout. Taps on a normal row, its shelf label and its status label go to the optional
 * OnMineMiniVideoCenterListener.
 */
package com.bc.ymwh.main.ui.mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.entity.VideosSpecial
import com.bc.ymwh.main.ui.mine.ReleasedVideoActivity
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsMiniVideoCenterAddItemBinding
import com.dalberex.ssds.ui.ds.databinding.DsMiniVideoCenterItemBinding

class MineMiniVideoCenterAdapter(var context: Context) : DataSetRecyclerAdapter<VideosSpecial>(context) {

    /**
     * Null until setSelectType is called. While it is null, every statusType branch below takes
     * its else case, so no overlay, shelf label or status label is shown, and setItems inserts no
     * entry.
     */
    private var statusType: Int? = null

    public override fun getItemViewType(position: Int): Int {
        // Delegates to each item's own selectType, so the view type comes from the data and not
        // from the position.
        return items[position].selectType
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 257 selects the entry layout; any other value gets the normal video row.
        return if (viewType == 257) {
            MiniVideoCenterAddViewHolder(
                DsMiniVideoCenterAddItemBinding.inflate(
                    LayoutInflater.from(this.context),
                    viewGroup,
                    false
                )
            )
        } else MiniVideoCenterViewHolder(
            DsMiniVideoCenterItemBinding.inflate(
                LayoutInflater.from(this.context),
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The entry row only needs a click handler. Returning early skips the cast to
        // MiniVideoCenterViewHolder, which would fail for this holder.
        if (getItemViewType(position) == 257) {
            (viewHolder as MiniVideoCenterAddViewHolder).binding.root.setOnClickListener {
                openReleasedVideos()
            }
            return
        }

        val binding = (viewHolder as MiniVideoCenterViewHolder).binding
        val data = items[position]

        // The image shown when the cover fails to load.
        val failDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default, null)

        Skeleton.component().appNavigator().loadUrlToImageView(
            binding.iconCover,
            context,
            data.cover,
            failDrawable
        )

        binding.tvPlayNum.text = data.playNumber.toString()
        binding.tvLikeNum.text = data.likeNumber.toString()

        // Shown only when auditStatus is 0 or 3 and statusType is 4. For example, auditStatus 3
        // with statusType 0 hides it.
        binding.viewBg.visibility =
            when {
                data.auditStatus == 0 || data.auditStatus == 3 -> {
                    if (statusType == 4) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                else -> {
                    View.GONE
                }
            }
        // Uses the same condition as viewBg, so the two are always shown or hidden together.
        binding.tvReviewMsg.visibility =
            when {
                data.auditStatus == 0 || data.auditStatus == 3 -> {
                    if (statusType == 4) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                else -> {
                    View.GONE
                }
            }

        // The label depends on statusType alone: 0 gives the 下架 label, 4 gives the 上架 label, and
        // any other value gives an empty string.
        val auditStatusTips =
            when {
                statusType == 0 -> "下架"
                statusType == 4 -> "上架"
                else -> ""
            }
        binding.tvShelves.text = auditStatusTips
        // Shown only for auditStatus 1 or 2, and only when a label was chosen above. For example,
        // auditStatus 1 with statusType 2 gives an empty label, so the view stays hidden.
        binding.tvShelves.visibility =
            when {
                data.auditStatus == 1 || data.auditStatus == 2 -> {
                    if (TextUtils.isEmpty(auditStatusTips)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                else -> {
                    View.GONE
                }
            }
        // Visible for statusType 0 or 4, whatever the auditStatus.
        binding.tvStatus.visibility =
            when {
                statusType == 0 -> {
                    View.VISIBLE
                }
                statusType == 4 -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }

        binding.tvShelves.setOnClickListener {
            // Read when the label is tapped, not when the row is bound. statusType 4 maps to 1 and
            // 0 maps to 2, the values documented on onItemClickShelves. Any other statusType gives
            // 0.
            val mTypeSelect = when {
                statusType == 4 -> {
                    //上架
                    1
                }
                statusType == 0 -> {
                    //下架
                    2
                }
                else -> {
                    0
                }
            }
            listener?.onItemClickShelves(data, mTypeSelect)
        }
        binding.tvStatus.setOnClickListener {
            // A tap on tvStatus reports a delete request, not a status change.
            listener?.onItemDeleteClick(data)
        }

        binding.root.setOnClickListener {
            listener?.onItemClick(data)
        }
    }

    fun setSelectType(statusType: Int?) {
        this.statusType = statusType
    }

    override fun setItems(items: Collection<VideosSpecial>?) {
        // Replaces the whole list. A null argument throws from the !! after the old items have
        // already been cleared.
        this.items.clear()
        this.items.addAll(items!!)

        // Only statusType 0 gets the entry. It is a blank VideosSpecial whose selectType of 257
        // makes getItemViewType send it to the entry layout. Inserting it at index 0 shifts every
        // real item's position by one.
        if (0 == statusType) {
            // 列表首位插入添加视频入口
            val info = VideosSpecial()
            info.selectType = 257
            this.items.add(0, info)
        }
        // A full refresh, since both the size and the type of the first row may have changed.
        notifyDataSetChanged()
    }

    private fun openReleasedVideos() {
        context.startActivity(ReleasedVideoActivity.actionView(context))
    }

    /**
     * Optional. With none set, taps on a row, its shelf label and its status label do nothing,
     * while the entry row still opens ReleasedVideoActivity directly.
     */
    private var listener: OnMineMiniVideoCenterListener? = null

    fun setOnMineMiniVideoCenterListener(listener: OnMineMiniVideoCenterListener?) {
        this.listener = listener
    }

    class MiniVideoCenterViewHolder(val binding: DsMiniVideoCenterItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    class MiniVideoCenterAddViewHolder(val binding: DsMiniVideoCenterAddItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    interface OnMineMiniVideoCenterListener {

        /**
         * 视频条目
         * @param videosSpecial 视频条目数据
         */
        fun onItemClick(videosSpecial: VideosSpecial)

        /**
         * 上架下架
         * @param videosSpecial 视频条目数据
         * @param type 1上架 2下架
         */
        fun onItemClickShelves(videosSpecial: VideosSpecial, type: Int)

        /**
         * 删除
         * @param videosSpecial 视频条目数据
         */
        fun onItemDeleteClick(videosSpecial: VideosSpecial)
    }
}
