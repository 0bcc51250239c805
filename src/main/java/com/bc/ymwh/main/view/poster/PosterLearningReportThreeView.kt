/*
 * Builds a learning report poster that lists every shared course. setItems loads the poster
 * picture and rebuilds the container with one CourseLearningSubView per course in progress mode
 * (type 0). It fills the same three totals as the single-course report, each showing "0" when
 * courseShareVO is null.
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
import com.dalberex.ssds.ui.ds.databinding.ItemLearningReportThreePosterBinding

import kotlin.math.roundToInt

class PosterLearningReportThreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: ItemLearningReportThreePosterBinding

    init {
        binding = ItemLearningReportThreePosterBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    fun setItems(material: Material) {
        val placeholder = resources.getDrawable(R.drawable.ic_default_single2)
        //海报封面
        Skeleton.component().appNavigator()
            .loadUrlToImageView(binding.posterCover, context, material.picture, placeholder)
        val course = material.courseShareVO
        val list = course?.courseVOS
        if (list != null) {
            // The container is cleared first so repeated calls replace the rows instead of
            // appending. A null list leaves the old rows in place.
            binding.llContainer.removeAllViews()
            for (i in list.indices) {
                val item = CourseLearningSubView(context)
                val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                // Every row except the last gets a 10dp bottom margin, so three courses get gaps
                // after rows 0 and 1 only.
                if (list.size - 1 > i) {
                    params.bottomMargin = AndroidUtils.dp2px(item.context, 10F).toInt()
                }
                item.layoutParams = params
                item.setItems(list[i], 0)
                binding.llContainer.addView(item)
            }
        }

        // minutes converted to hours
        val totalLearning = course?.allStudyMinutes?.toFloat()?.div(60)
        val learningContinuously = course?.insistStudyDays?.toString() ?: "0"
        // Same hours calculation as the single-course report: minutes divided by 60, formatted,
        // then rounded to a whole number.
        val formattedPrice = if (course == null) "0" else StringUtil.getFormatOnePrice(totalLearning!!)
        val totalLesson = course?.studyCourseNum?.toString() ?: "0"
        binding.tvInsistLearning.text = learningContinuously
        binding.tvCumulativeLearning.text = "${formattedPrice.toDouble().roundToInt()}"
        binding.tvLearningCourses.text = totalLesson

    }


}
