/*
 * Builds marquee rows from broadcast entries, two entries per row. The constructor keeps a
 * LayoutInflater from the system service, and setData relies on it with !!. setData inflates one
 * row per pair and fills the avatar and the "nickname  content" text for the first entry, and also
 * for the second when it exists. A row whose pair has no second entry hides its second half. The
 * rows are collected in marqueeViews, and the whole list is handed to marqueeView.
 */
package com.bc.ymwh.main.view.market

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.bc.ymwh.main.entity.BroadcastInfos
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.TescoAdvertiseViewBinding
import de.hdodenhof.circleimageview.CircleImageView
import android.widget.LinearLayout
import android.widget.TextView

class TescoAdvertiseView : LinearLayout {
    private val binding: TescoAdvertiseViewBinding
    private var inflater: LayoutInflater? = null
    /**
     * Holds the row views that are passed to marqueeView.setViews.
     */
    private val marqueeViews: MutableList<View> = ArrayList()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = TescoAdvertiseViewBinding.inflate(LayoutInflater.from(context), this, true)
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
    }

    fun setData(items: List<BroadcastInfos>) {
        marqueeViews.clear()
        // each marquee row shows two entries
        for (i in items.indices step 2) {
            // Inflated without a parent. The marquee receives the finished view through setViews.
            val view: View = inflater!!.inflate(R.layout.layout_tesco_advertise_marquee, null)
            val ivAvatar = view.findViewById<CircleImageView>(R.id.ivAvatar)
            val ivAvatarOne = view.findViewById<CircleImageView>(R.id.ivAvatarOne)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val llParent2 = view.findViewById<LinearLayout>(R.id.ll_parent2)
            val tvTitleOne = view.findViewById<TextView>(R.id.tv_title_one)
            // Resolved once per row and passed with each avatar URL to loadUrlToImageView.
            val defAvatar = ResourcesCompat.getDrawable(resources, R.drawable.ic_default_avatar, null)
            // Every access to items[i + 1] is guarded, so an odd-length list never reads past its
            // end.
            if (i + 1 < items.size) tvTitleOne.text = items[i + 1].nickname + "  " + items[i + 1].content
            Skeleton.component().appNavigator().loadUrlToImageView(ivAvatar, context, items[i].avatar, defAvatar)
            if (i + 1 < items.size) Skeleton.component().appNavigator()
                .loadUrlToImageView(ivAvatarOne, context, items[i + 1].avatar, defAvatar)
            tvTitle.text = items[i].nickname + "  " + items[i].content
            // Uses the same bound as the guards above, so the second half is hidden exactly when
            // it was left unfilled.
            llParent2.visibility = if (items.size > i + 1) View.VISIBLE else View.GONE
            marqueeViews.add(view)
        }
        binding.marqueeView.setViews(marqueeViews)
    }
}
