/*
 * Shows a learning summary card: streak days, total hours and course count as highlighted text,
 * plus an avatar, the last seven days' study time, a daily average and a line chart of minutes per
 * day. Construction inflates the layout, creates a LearningLineChartManager on its chart, fills
 * the three counters with zeros through setData(null), and wires the last-days label to the
 * optional OnLearningLabelListener. A later setData call with a StudyInfo overwrites the counters
 * and only then fills the avatar, seven-day time, average and chart.
 */
package com.bc.ymwh.main.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bc.ymwh.main.entity.StudyInfo
import com.bc.ymwh.main.manager.LearningLineChartManager
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.common.widget.CustomTextView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.ui.ds.R
import com.github.mikephil.charting.charts.LineChart
import de.hdodenhof.circleimageview.CircleImageView

class LearningLabelLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created in initView once the chart view exists, and used through safe calls in setLinChart.
     */
    private var lineChartManager: LearningLineChartManager? = null
    private var labelListener: OnLearningLabelListener? = null

    init {
        initView()
        setData(null)
        setupListeners()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_learning_label, this)
        lineChartManager =
            LearningLineChartManager(findViewById<LineChart>(R.id.learning_line_chart), context)
    }

    private fun setupListeners() {
        findViewById<TextView>(R.id.tv_last_days)
            .setOnClickListener { view -> onLastDaysClicked(this, view) }
    }

    private fun onLastDaysClicked(instance: LearningLabelLayout, view: View?) {
        // With no listener set, the click is ignored.
        instance.labelListener?.onLastDaysClick()
    }

    fun setOnLearningLabelListener(listener: OnLearningLabelListener?) {
        this.labelListener = listener
    }

    fun setData(studyInfo: StudyInfo?) {
        val insistLearningDays: String = if (studyInfo == null) "0天" else
            "${studyInfo.insistStudyDays}天"
        // Total minutes become hours as a Float, so 90 minutes gives 1.5. The value is null only
        // when studyInfo is null, and in that case the !! below is not reached.
        val learningTime: Float? =
            if (studyInfo == null) null else
                studyInfo.allStudyMinutes.toFloat() / 60
        val accumulativeTime: String = if (studyInfo == null) "0小时" else
            StringUtil.getFormatOnePrice(learningTime!!) + "小时"
        val learningLessons: String = if (studyInfo == null) "0门" else
            "${studyInfo.studyCourseNum}门"
        // Each end index is the text length minus the length of the unit suffix, so the range
        // covers only the number: for "12天" it is 0 to 2. The hours text subtracts 2 because its
        // suffix has two characters.
        val learningDays = RichTextUtil.getInstance()
            .spannableRichText(
                insistLearningDays, 0, insistLearningDays.length - 1, "#ffbc1919"
            )
        val accumulativeTimeStr = RichTextUtil.getInstance()
            .spannableRichText(accumulativeTime, 0, accumulativeTime.length - 2, "#ffbc1919")
        val learningLessonsStr = RichTextUtil.getInstance()
            .spannableRichText(learningLessons, 0, learningLessons.length - 1, "#ffbc1919")
        findViewById<CustomTextView>(R.id.tv_insist_learning).text = learningDays
        findViewById<CustomTextView>(R.id.tv_cumulative_learning).text = accumulativeTimeStr
        findViewById<CustomTextView>(R.id.tv_learning_courses).text = learningLessonsStr
        // With null data these views keep their current content, so after an earlier StudyInfo its
        // avatar, times and chart stay visible.
        if (null != studyInfo) {
            val errorDrawable: Drawable =
                context?.resources!!.getDrawable(R.drawable.ic_default_avatar)
            Skeleton.component().appNavigator().loadUrlToImageView(
                findViewById<CircleImageView>(R.id.ivAvatar), context, studyInfo.avatar, errorDrawable
            )
            // Integer division splits the seven-day minutes, so 125 gives hours 2 and minutes 5
            // and the text "2小时5分钟".
            val hours: Int = (studyInfo.studyTimeForSevenDay / 60)
            val minutes: Int = (studyInfo.studyTimeForSevenDay % 60)
            val timeString = "$hours" + "小时" + "$minutes" + "分钟"
            val timeStr = SpannableString(timeString)
            // Enlarge the hour and minute numbers
            timeStr.setSpan(
                AbsoluteSizeSpan(20, true), 0,
                hours.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The second span starts after the hour digits plus the two-character hour unit, so
            // for 125 minutes it covers index 3 to 4, which is the "5".
            timeStr.setSpan(
                AbsoluteSizeSpan(20, true),
                hours.toString().length + 2,
                hours.toString().length + 2 + minutes.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            findViewById<CustomTextView>(R.id.tv_study_seven_time).text = timeStr
            // The daily average is split the same way but shown without enlarged digits, so 75
            // minutes gives 1 hour 15 minutes.
            val averageStudyTimeHour: Int = (studyInfo.averageStudyTime / 60)
            val averageStudyTimeMin: Int = (studyInfo.averageStudyTime % 60)
            findViewById<TextView>(R.id.tv_average_study_time)
                .text = ("(日均${averageStudyTimeHour}小时${averageStudyTimeMin}分钟)")
            setLinChart(studyInfo)
        }
    }

    private fun setLinChart(studyInfo: StudyInfo) {
        val labels: MutableList<String> = mutableListOf()
        val data: MutableList<Float> = mutableListOf()
        // Builds one label and one value per entry in list order, using studyDate as the label
        // text and studyMinutes as the value; with no list the chart is empty.
        val indices = studyInfo.studyCourseTimeForDays?.indices
        for (i in indices ?: IntRange.EMPTY) {
            val studyCourseTimeForDay: StudyInfo.StudyCourseTimeForDays =
                studyInfo.studyCourseTimeForDays!![i]
            labels.add(studyCourseTimeForDay.studyDate.toString())
            data.add(studyCourseTimeForDay.studyMinutes.toFloat())
        }
        lineChartManager?.showLineChart(labels, data, null, Color.parseColor("#FFF6D5"))
        lineChartManager?.setDescription("")
    }

    /**
     * Callback for taps on the last-days label. setOnLearningLabelListener accepts null to remove
     * it.
     */
    interface OnLearningLabelListener {
        fun onLastDaysClick()
    }
}
