/*
 * Loads HTML images for a TextView through Glide and scales them to the full screen width.
 * getDrawable returns an empty LevelListDrawable at once. The Glide callback later fills that same
 * drawable and refreshes the TextView so the image appears.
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

/*公用的图文混排工具类*/
class CommonHtmlImageGetter(val mContext: Context, val textView: TextView) : Html.ImageGetter{

    /**
     * Returns immediately; a null source gets an empty drawable with no bounds.
     */
    override fun getDrawable(source: String?): Drawable {
        val drawable = LevelListDrawable()
        //获取屏幕宽度
        val width = AndroidUtils.getScreenWidth(mContext)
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
                    drawable.level = 1
                    textView.invalidate()
                    // Setting the text again makes the TextView lay itself out again and pick up
                    // the drawable's new bounds.
                    textView.text = textView.getText()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
        return drawable
    }

}
