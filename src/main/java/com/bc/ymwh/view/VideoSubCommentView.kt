/*
 * Displays one reply under a video comment. Both constructors inflate the same item layout into
 * this ConstraintLayout. setData() fills the name, text, time and avatar from a
 * CommentVo.ReplyListBean, and setDarkMode() changes only the color of the content text.
 */
package com.bc.ymwh.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bc.ymwh.entity.CommentVo
import com.bc.ymwh.global.toDateString
import com.bumptech.glide.Glide
import com.dalberex.ssds.common.R

import de.hdodenhof.circleimageview.CircleImageView

class VideoSubCommentView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.item_video_sub_comment, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_video_sub_comment, this)
    }

    fun setDarkMode(isDarkMode : Boolean){
        findViewById<TextView>(R.id.tv_comment_content).setTextColor(resources.getColor(if (isDarkMode) R.color.white else R.color.title))
    }

    /**
     * Looks the views up on every call, so calling it again rebinds the view to another reply;
     * createTime is shown as date plus 24-hour time.
     */
    fun setData(reply: CommentVo.ReplyListBean) {
        findViewById<TextView>(R.id.tv_name).text = reply.userName
        findViewById<TextView>(R.id.tv_comment_content).text = reply.content
        findViewById<TextView>(R.id.tv_time).text = toDateString(reply.createTime, "yyyy-MM-dd HH:mm:ss")
        // When userAvatar is null, no image is loaded and the avatar view is left as it was.
        if(reply.userAvatar != null){
            Glide.with(context).load(reply.userAvatar).placeholder(R.drawable.ic_default_avatar)
                .into(findViewById<CircleImageView>(R.id.iv_avatar))
        }
    }
}
