/*
 * Uses the same Glide-backed Html.ImageGetter flow for message text, but scales images to four
 * sevenths of the screen width. The returned LevelListDrawable stays empty until the bitmap loads.
 * It then gets the scaled image at level 1, and the TextView is refreshed.
 */
package com.bc.ymwh.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalberex.ssds.common.util.AndroidUtils

class IMMsgHtmlImageGetter(val mContext: Context, val textView: TextView) : Html.ImageGetter{

    override fun getDrawable(source: String?): Drawable {
        val drawable = LevelListDrawable()
        //获取屏幕宽度
        val width = AndroidUtils.getScreenWidth(mContext)/7*4
        source?.let { Glide.with(mContext).asBitmap()
            .load(source)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    //调整宽度
                    val scale = width.toFloat() /bitmap.width
                    val matrix = Matrix()
                    matrix.postScale(scale.toFloat(),scale.toFloat())
                    var createBitmap = Bitmap.createBitmap(bitmap, 0,0,bitmap.width,bitmap.height,matrix,true)
                    val bitmap =
                        BitmapDrawable(mContext.resources, createBitmap)
                    drawable.addLevel(1, 1, bitmap)
                    drawable.setBounds(0, 0, createBitmap.width, createBitmap.height)
                    // Level 1 selects the bitmap added above, and the bounds set before it give
                    // its drawn size.
                    drawable.level = 1
                    textView.invalidate()
                    textView.text = textView.getText()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
        return drawable
    }

}
