/*
 * Vertical chat list that wraps PortraitLiveMsgAdapter, caps its own height and scrolls on new
 * messages. Callers only use addMsg, clearMsg and setMsgs, which pass through to the adapter.
 */
package com.bc.ymwh.main.view.live

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.widget.NestedScrollRecyclerView
import com.tencent.CustomMessage

class PortraitLiveMsgView : NestedScrollRecyclerView {

    private val adapter: PortraitLiveMsgAdapter

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 创建并设置Adapter
        adapter = PortraitLiveMsgAdapter(context)
        setAdapter(adapter)
        layoutManager = object : LinearLayoutManager(context) {
            /**
             * 限制列表最大高度为186dp
             */
            override fun setMeasuredDimension(childrenBounds: Rect?, wSpec: Int, hSpec: Int) {
                // The parent's height spec is replaced with AT_MOST of 77 + 109 = 186 dp in
                // pixels, so the list grows with its content up to that cap.
                super.setMeasuredDimension(childrenBounds, wSpec, AndroidUtils.dp2px(context, 77 + 109f)
                        .toInt().let { View.MeasureSpec.makeMeasureSpec(it, View.MeasureSpec.AT_MOST) })
            }
        }
        // 设置嵌套模式
        isNestedScrollingEnabled = true
        // Keeps up to 8 off-screen item views ready for reuse without rebinding.
        setItemViewCacheSize(8)
        // 设置RecyclerView继续滚动模式(当RecyclerView滚动到尽头，不会继续滚动)
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun addMsg(msg: CustomMessage) {
        adapter.addMsg(msg)
        // Called after the insert, so itemCount already counts the new message and the scroll
        // heads to the end.
        smoothScrollToPosition(adapter.itemCount)
    }

    fun clearMsg() {
        adapter.clearMsg()
    }

    fun setMsgs(msgs: List<CustomMessage>) {
        adapter.setMsgs(msgs)
    }
}
