/*
 * Home entry card that opens the FM list screen and records a Countly event each time it opens it.
 * Tapping the card opens the list on its own, while the play icon, wired in setData, also passes
 * the given audio along.
 */
package com.bc.ymwh.main.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bc.ymwh.entity.AudioVo
import com.bc.ymwh.main.ui.home.fm.FMListActivity
import com.dalberex.ssds.ui.ds.R
import kotlinx.android.synthetic.main.view_home_fm.view.*
import ly.count.android.sdk.Countly

class HomeFMView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_home_fm, this)
        setOnClickListener {
            openFmList(it)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_home_fm, this)
        setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                openFmList(v)
            }
        })
    }

    private fun openFmList(view: View?) {
        Countly.sharedInstance().events().recordEvent("首页FM13149_android", 1)
        context.startActivity(FMListActivity.actionView(context))
    }

    /**
     * Records the same event name as openFmList, so both entry points are counted together.
     */
    private fun openFmListWithAudio(vo: AudioVo?, view: View) {
        Countly.sharedInstance().events().recordEvent("首页FM13149_android", 1)
        context.startActivity(FMListActivity.actionView(context, vo))
    }

    fun setData(audioVo: AudioVo?) {
        if (audioVo != null) {
            tv_sub_title.setText(audioVo.title)
        }

        // Set even when audioVo is null; then null is handed to FMListActivity.actionView and the
        // subtitle keeps its previous text.
        iv_play.setOnClickListener { openFmListWithAudio(audioVo, it) }
    }
}
