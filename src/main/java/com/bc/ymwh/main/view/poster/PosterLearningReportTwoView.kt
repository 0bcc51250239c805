/*
 * Fills a learning-report poster from one Material. It loads the material's picture into the
 * cover, rebuilds the course list with one CourseLearningSubView per course, and writes three
 * totals taken from courseShareVO. setItems does all the work and may be called again on the same
 * view. The course rows are cleared before they are re-added, so repeated calls replace the list
 * instead of adding to it.
 */
package com.bc.ymwh.main.view.poster

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.data.Material
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.ItemLearningReportTwoPosterBinding
import kotlin.math.roundToInt

class PosterLearningReportTwoView : FrameLayout {
    /**
     * Inflated and attached to this view in the constructor, so every child lookup goes through it
     * and it is never reassigned.
     */
    private val binding: ItemLearningReportTwoPosterBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ItemLearningReportTwoPosterBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setItems(material: Material){
        // The default drawable is passed along with the picture URL, so the cover has an image to
        // fall back on.
        Skeleton.component()
            .appNavigator()
            .loadUrlToImageView(
                binding.posterCover,
                context, material.picture,
                resources.getDrawable(R.drawable.ic_default_single2)
            )

        val courseShareVO = material.courseShareVO
        var i = 0

        val courseVOList = courseShareVO?.courseVOS
        // When courseVOS is null, the existing rows in llContainer are left as they were.
        if (courseVOList != null) {
            binding.llContainer.removeAllViews()
            while (i < courseVOList.size) {
                val courseShareViewItemView = CourseLearningSubView(context)
                val lp = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                // Every row except the last gets a 10dp bottom gap. With 3 courses, 2 > 0 and 2 >
                // 1 hold but 2 > 2 does not, so only rows 0 and 1 get the margin.
                if (courseVOList.size - 1 > i) {
                    lp.bottomMargin = AndroidUtils.dp2px(courseShareViewItemView.context, 10f).toInt()
                }
                courseShareViewItemView.layoutParams = lp
                courseShareViewItemView.setItems(courseVOList[i], 0)
                binding.llContainer.addView(courseShareViewItemView)
                i++
            }
        }

        // Study time is delivered in minutes and shown in whole hours.
        val hours: Float? = if (courseShareVO == null) null else courseShareVO.allStudyMinutes / 60f

        // A null courseShareVO or null count shows as "0" rather than as empty text.
        val studyCourseNum = courseShareVO?.studyCourseNum?.toString() ?: "0"
        val insistStudyDays = courseShareVO?.insistStudyDays?.toString() ?: "0"
        val allStudyHours = if (courseShareVO == null) "0" else StringUtil.getFormatOnePrice(hours!!)

        binding.tvInsistLearning.text = insistStudyDays
        // The formatted hours are parsed back into a number and rounded, so the formatted string
        // must be numeric. For 150 minutes, hours is 2.5, and roundToInt gives 3.
        binding.tvCumulativeLearning.text = allStudyHours.toDouble().roundToInt().toString()
        binding.tvLearningCourses.text = studyCourseNum
    }
}
