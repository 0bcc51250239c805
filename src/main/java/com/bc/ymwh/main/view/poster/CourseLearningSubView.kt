/*
 * Shows one Course in one of two modes chosen by type. Type 1 uses a larger cover and an image
 * background and shows the price row. Any other type uses a smaller cover and a rounded white
 * background and shows study progress instead. Every field is set on each setItems call, so
 * calling it again with a different type fully switches the mode.
 */
package com.bc.ymwh.main.view.poster

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bc.ymwh.global.showPrice
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.data.Course
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.ItemCourseLearningSubViewBinding

class CourseLearningSubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var binding = ItemCourseLearningSubViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )


    fun setItems(course: Course, type: Int) {
        val placeholder = context?.resources!!.getDrawable(R.drawable.ic_default_course)
        Skeleton.component().appNavigator().loadUrlToImageView(
            binding.courseIcon, context, course.cover, placeholder
        )
        // The cover is 128 by 73 dp for type 1 and 88 by 54 dp otherwise. The params are assigned
        // back so the new size takes effect.
        val params: ViewGroup.LayoutParams = binding.courseIcon.layoutParams
        params.width =
            (if (type == 1) AndroidUtils.dp2px(
                context, 128F
            ) else AndroidUtils.dp2px(context, 88F)).toInt()
        params.height =
            AndroidUtils.dp2px(context, (if (type == 1) 73F else 54F)).toInt()
        binding.courseIcon.layoutParams = params
        binding.llParentRoot.setBackgroundResource(if (type == 1) R.mipmap.common_icon_32_bg else R.drawable.common_shape_white_radius_10)
        binding.tvCourseType.text = if (course.mediaType == 1) "视频" else "音频"
        binding.tvCourseName.text = course.title
        binding.tvCourseName.maxLines = 1
        binding.pbBar.setProgress(course.studyProgress.toFloat())
        // A finished course (progress 100) gets the gold bar colour and the selected label state.
        // Anything below 100 keeps the red colour.
        binding.pbBar.setProgressColor(Color.parseColor(if (course.studyProgress == 100) "#F5CC36" else "#BC1919"))
        binding.tvPbValue.text = "${course.studyProgress}%"
        binding.tvPbValue.isSelected = course.studyProgress == 100
        binding.tvLecturerName.text = course.lecturer
        binding.tvSpeak.text = "${course.subCount}讲"
        binding.tvPrice.text = showPrice(course.discountPrice)
        // Replaces all paint flags with strike-through, so the original price appears crossed out
        // beside the discounted one.
        binding.tvDiscountPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvDiscountPrice.text = "¥${StringUtil.formatZero(course.originalPrice)}"
        binding.llPrice.visibility = if (type == 1) View.VISIBLE else View.GONE
        binding.llProgress.visibility = if (type == 1) View.GONE else View.VISIBLE
    }


}
