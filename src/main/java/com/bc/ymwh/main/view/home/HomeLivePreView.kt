/*
 * Shows a row of live-room previews. setData copies the given rooms and pads a non-empty list with
 * blank RoomDetails up to three. It then adds one equally weighted HomeLiveItemView per entry into
 * the container that the constructors inflate. The more button records an analytics event and
 * posts a MainYMWHTab event through KTMainModel's bus.
 */
package com.bc.ymwh.main.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bc.ymwh.main.data.KTMainModel
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.skeleton.event.MainYMWHTab
import com.dalberex.ssds.skeleton.model.live.RoomDetails
import com.dalberex.ssds.ui.ds.R
import ly.count.android.sdk.Countly

class HomeLivePreView : FrameLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_home_live_pre, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_home_live_pre, this)
    }

    /**
     * Appends one empty RoomDetails per recursive call until the list holds three, so a single
     * room gets two blanks added. A null or empty list is left as it is, and lists of three or
     * more are untouched.
     */
    private fun padRoomList(roomDetailsList: MutableList<RoomDetails>?) {
        if (roomDetailsList == null || roomDetailsList.isEmpty()) {
            return
        }
        if (roomDetailsList.size < 3) {
            roomDetailsList.add(RoomDetails())
            padRoomList(roomDetailsList)
        }
    }

    fun setData(data: List<RoomDetails>) {
        // Clears the rows from any earlier call so that calling setData again does not stack them.
        findViewById<LinearLayout>(R.id.ll_live_container).removeAllViews()
        // Works on a copy because padRoomList mutates its argument.
        val list = mutableListOf<RoomDetails>()
        list.addAll(data)
        padRoomList(list)

        // A non-empty list is padded to 3 items
        for (i in 0 until list.size) {
            val view = HomeLiveItemView(context)
            // Width 0 with weight 1 splits the row evenly. Only the middle item (index 1) gets 5dp
            // start and end margins, which spaces the three cells apart.
            val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
            if (i == 1) {
                layoutParams.setMarginStart(AndroidUtils.dp2px(view.context, 5f).toInt())
                layoutParams.setMarginEnd(AndroidUtils.dp2px(view.context, 5f).toInt())
            }
            view.layoutParams = layoutParams
            view.setData(list[i])
            findViewById<LinearLayout>(R.id.ll_live_container).addView(view)
        }

        // bind event
        findViewById<TextView>(R.id.tv_more).setOnClickListener {
            Countly.sharedInstance().events().recordEvent("首页直播预告更多_android", 1)
            KTMainModel.get().postBusEvent(MainYMWHTab(1, 1))
        }
    }
}
