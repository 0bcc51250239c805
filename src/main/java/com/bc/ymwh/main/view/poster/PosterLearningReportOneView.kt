/*
 * Builds a learning report poster for the first shared course and three totals. setItems always
 * loads the poster picture. When the course list exists, it fills the cover, title, lecturer and
 * progress from the first entry. It then shows consecutive study days, total study hours and
 * course count, and each falls back to "0" when courseShareVO is null.
 */
package com.bc.ymwh.main.view.poster

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.data.Material
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.ItemLearningReportOnePosterBinding

import kotlin.math.roundToInt

class PosterLearningReportOneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: ItemLearningReportOnePosterBinding

    init {
        binding = ItemLearningReportOnePosterBinding.inflate(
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
        // Only the first course in the list is shown on this poster.
        if (list != null && list.isNotEmpty()) {
            Skeleton.component().appNavigator().loadUrlToImageView(
                binding.iconCover, context, list[0].cover, placeholder
            )
            binding.tvName.text = list[0].title
            binding.tvSubTitle.text = list[0].lecturer
            binding.tvCourseProgress.text = "${list[0].studyProgress}%"
        }
        // minutes converted to hours
        val totalLearning = course?.allStudyMinutes?.toFloat()?.div(60)
        val learningContinuously = course?.insistStudyDays?.toString() ?: "0"
        // Hours are minutes divided by 60. The formatted string is parsed back and rounded with
        // ties going up, so 90 minutes gives 1.5 and displays as 2.
        val formattedPrice = if (course == null) "0" else StringUtil.getFormatOnePrice(totalLearning!!)
        val totalLesson = course?.studyCourseNum?.toString() ?: "0"
        binding.tvInsistLearning.text = learningContinuously
        binding.tvCumulativeLearning.text = "${formattedPrice.toDouble().roundToInt()}"
        binding.tvLearningCourses.text = totalLesson

    }


}
