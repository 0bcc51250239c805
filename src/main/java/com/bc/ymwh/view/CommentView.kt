/*
 * Shows a scrolling list of comments, each with author, avatar, time, content and nested replies,
 * using an inner adapter over a private list. Every mutator (setData, addData, addCommentAtFirst)
 * changes that list and then calls notifyDataSetChanged, so all visible rows are rebound. A
 * darkMode flag, read once from XML attributes, and a canReply flag, set by the caller, decide how
 * each row binds. Taps on a row's reply button are reported to a CommentViewListener with the
 * row's current adapter position.
 */
package com.bc.ymwh.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.entity.CommentVo
import com.bc.ymwh.global.toDateString
import com.bumptech.glide.Glide
import com.dalberex.ssds.common.R

class CommentView : RecyclerView {
    private var listener: CommentViewListener? = null
    /**
     * Set only from the darkMode XML attribute in doInit; the single-argument constructor leaves
     * it false, and no setter exists.
     */
    private var darkMode = false
    /**
     * Checked at bind time, so a change shows only on rows bound afterwards; setCanReply does not
     * notify the adapter.
     */
    private var canReply = false
    /**
     * Backing list shared with CommentAdapter, which indexes into it in onBindViewHolder and takes
     * its item count from it.
     */
    private val data: MutableList<CommentVo> = ArrayList<CommentVo>()
    /**
     * Property initializers run before either constructor body, so adapter and data already exist
     * when doInit calls initRecyclerView.
     */
    private val adapter = CommentAdapter()
    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself on updates.
        setHasFixedSize(true)
        val ani = DefaultItemAnimator()
        itemAnimator = ani
        setAdapter(adapter)
    }

    fun addCommentAtFirst(commentVo: CommentVo) {
        // Inserting at index 0 shifts every existing comment down by one; with 3 comments, the old
        // first moves to position 1 and the count becomes 4.
        data.add(0, commentVo)
        getAdapter()?.notifyDataSetChanged()
    }

    fun addData(data: List<CommentVo>) {
        this.data.addAll(data)
        getAdapter()?.notifyDataSetChanged()
    }

    constructor(context: Context) : super(context) {
        doInit(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        doInit(attrs)
    }

    /**
     * attrs is null for views created in code, and darkMode then stays false; the TypedArray is
     * recycled right after it is read.
     */
    fun doInit(attrs: AttributeSet?) {
        attrs?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.CommentView)
            darkMode = array.getBoolean(R.styleable.CommentView_darkMode, false)
            array.recycle()
        }
        initRecyclerView()
    }

    fun getData(): List<CommentVo> {
        // Returns the live backing list, not a copy, so later setData or addData calls are visible
        // through it.
        return data
    }

    fun getLastVisible(): Int {
        // The cast holds because initRecyclerView installs a LinearLayoutManager; swapping in
        // another layout manager type would make it throw ClassCastException.
        val layoutManager = getLayoutManager() as LinearLayoutManager
        return layoutManager.findLastVisibleItemPosition()
    }

    fun setCanReply(canReply: Boolean) {
        this.canReply = canReply
    }

    fun setCommentListener(listener: CommentViewListener) {
        this.listener = listener
    }

    fun setData(data: List<CommentVo>) {
        this.data.clear()
        this.data.addAll(data)
        getAdapter()?.notifyDataSetChanged()
    }

    private fun onReplyClick(holder: CommentViewHolder) {
        // adapterPosition is read at tap time, so it reflects inserts made after the row was
        // bound; RecyclerView reports NO_POSITION (-1) when the holder is no longer tied to an
        // item.
        listener?.onClickReply(holder.adapterPosition)
    }

    interface CommentViewListener {
        fun onClickReply(position: Int)
    }

    internal inner class CommentAdapter : Adapter<CommentViewHolder?>() {
        override fun onCreateViewHolder(parent: ViewGroup, i: Int): CommentViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_video_comment, parent, false)
            return CommentViewHolder(view)
        }

        override fun onBindViewHolder(holder: CommentViewHolder, i: Int) {
            // RecyclerView passes i in the range 0 until getItemCount, which is data.size.
            val vo = data[i]
            holder.tvName.setText(vo.userName)
            holder.tvContent.setText(vo.content)
            holder.tvTime.setText(vo.createTime.toDateString("yyyy-MM-dd HH:mm:ss"))
            // The reply button shows only when replying is enabled and the comment has no replies
            holder.tvReply.setVisibility(if (canReply && vo.replyList.isNullOrEmpty()) View.VISIBLE else View.GONE)
            Glide.with(context).clear(holder.ivAvatar)
            holder.ivAvatar.setImageResource(R.drawable.ic_default_avatar)
            vo.userAvatar?.let {
                // The placeholder avatar shows while Glide loads userAvatar into the row's image
                // view.
                Glide.with(context)
                    .load(it)
                    .placeholder(R.drawable.ic_default_avatar)
                    .into(holder.ivAvatar)
            }

            // darkMode is fixed for the view's lifetime, so every row gets the white content color
            // the same way.
            if (darkMode) {
                holder.tvContent.setTextColor(resources.getColor(R.color.white))
            }

            holder.llSubContainer.removeAllViews()
            holder.llSubContainer.visibility = View.GONE
            vo.replyList?.let {
                // The container is cleared and rebuilt on each bind because a holder can be reused
                // for another comment; one VideoSubCommentView is added per reply, so 2 replies
                // give 2 stacked child views.
                holder.llSubContainer.removeAllViews()
                holder.llSubContainer.visibility =
                    if (it.isNotEmpty()) View.VISIBLE else View.GONE
                for (s in it) {
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    val subCommentView = VideoSubCommentView(context)
                    subCommentView.layoutParams = params
                    subCommentView.setDarkMode(darkMode)
                    subCommentView.setData(s)
                    holder.llSubContainer.addView(subCommentView)
                }
            }

            // The click listener is replaced on every bind, so a reused holder never reports
            // through a listener set for an earlier comment.
            holder.tvReply.setOnClickListener { v: View -> onReplyClick(holder) }
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    /**
     * Looks up each child view once, when the holder is created, so later binds reuse the
     * references instead of searching the item layout again.
     */
    internal class CommentViewHolder(itemView: View) : ViewHolder(itemView) {
        val tvName: TextView
        val tvContent: TextView
        val tvTime: TextView
        val tvReply: TextView
        val ivAvatar: ImageView
        val llSubContainer: LinearLayout

        init {
            tvName = itemView.findViewById<TextView>(R.id.tv_name)
            tvContent = itemView.findViewById<TextView>(R.id.tv_comment_content)
            tvTime = itemView.findViewById<TextView>(R.id.tv_time)
            tvReply = itemView.findViewById<TextView>(R.id.tv_reply)
            ivAvatar = itemView.findViewById<ImageView>(R.id.iv_avatar)
            llSubContainer = itemView.findViewById<LinearLayout>(R.id.ll_sub_container)
        }
    }
}
