/*
 * Compound view that inflates view_video_link_audio into itself in either constructor and shows
 * the title of the linked audio.
 */
package com.bc.ymwh.main.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalberex.ssds.ui.ds.R

class VideoLinkAudioView :ConstraintLayout{
    constructor(context: Context) : super(context){
        LayoutInflater.from(context).inflate(R.layout.view_video_link_audio,this)
    }

    constructor(context: Context,attributeSet: AttributeSet):super(context,attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.view_video_link_audio,this)
    }


    /**
     * A null title is ignored, so any text set by an earlier call stays shown.
     */
    fun setAudioTitle(audioTitle:String?){
       if (audioTitle !=null) {
           findViewById<TextView>(R.id.tv_audio_title).text = audioTitle
       }
    }



}
