/*
 * Lists live-stream income records for a date range the user picks, backed by the paginated
 * recycler base class and a presenter that loads the query. onCreate runs a fixed order of calls:
 * it styles the empty view, builds two hour-precision date pickers capped at the current server
 * time, loads today's records, and then wires the click listeners. The fields startTime and
 * endTime are the shared state: the picker callbacks write them, and loadData reads them when the
 * complete button is tapped.
 */
package com.bc.ymwh.main.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.entity.live.UserLiveIncomeOut
import com.bc.ymwh.main.ui.mine.adapter.ProfitCenterAdapter
import com.bigkoo.pickerview.builder.LunarPickerBuilder
import com.bigkoo.pickerview.view.LunarPickerView
import com.dalberex.ssds.common.ui.dataset.DataSetLoadAction
import com.dalberex.ssds.common.util.DateTimeUtils
import com.dalberex.ssds.common.util.TimeManager
import com.dalberex.ssds.common.util.TimestampConverterFactory
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.databinding.DsActivityProfitCenterBinding
import com.dalberex.ssds.ui.ds.ui.MainDataSetRecyclerActivity
import androidx.recyclerview.widget.RecyclerView
import java.text.ParseException
import java.util.Calendar
import java.util.Date

/**
 * The binding is assigned in onCreateView, and initView reads it right after super.onCreate, so
 * the screen relies on that view having been created by then.
 */
class ProfitCenterActivity : MainDataSetRecyclerActivity<UserLiveIncomeOut>() {
    /**
     * These stay null until initTimePickers runs, and both show methods return early while they
     * are null.
     */
    private var startPicker: LunarPickerView? = null
    private var endPicker: LunarPickerView? = null
    /**
     * Epoch milliseconds, where 0 means unset and makes loadData send null for that end of the
     * range; initTimePickers sets both to the server time before the first load.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private lateinit var binding: DsActivityProfitCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initTimePickers must run before loadData so the first request already has today as both
        // its start and its end, not an open range.
        initView()
        initTimePickers()
        loadData()
        initEvent()
    }

    private fun initTimePickers() {
        // The server time, not the device clock, sets the latest date that can be picked, and it
        // is captured once here, so later picks are checked against the moment the screen opened.
        val currentDate = Date(TimeManager.getInstance().serviceTime)

        // This Calendar is only the upper bound of both pickers; passing null as the start leaves
        // them unbounded into the past.
        val lunarDate = Calendar.getInstance()
        lunarDate.time = currentDate
        // The type array turns on year, month, day and hour columns and hides minutes and seconds;
        // the end picker below is built with the same settings and differs only in its callback.
        startPicker =
            LunarPickerBuilder(this) { pickedDate, v, s ->
                onStartTimePicked(
                    currentDate,
                    this,
                    pickedDate,
                    v,
                    s
                )
            }
                .setCancelColor(resources.getColor(R.color.sub_title))
                .setSubmitColor(resources.getColor(R.color.main_color))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(resources.getColor(R.color.white))
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setRangDate(null, lunarDate)
                .setType(booleanArrayOf(true, true, true, true, false, false))
                .isDialog(false)
                .build()
        endPicker =
            LunarPickerBuilder(this) { pickedDate, v, s ->
                onEndTimePicked(
                    currentDate,
                    this,
                    pickedDate,
                    v,
                    s
                )
            }
                .setCancelColor(resources.getColor(R.color.sub_title))
                .setSubmitColor(resources.getColor(R.color.main_color))
                .setTextColorCenter(Color.BLACK)
                .setTitleBgColor(resources.getColor(R.color.white))
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setRangDate(null, lunarDate)
                .setType(booleanArrayOf(true, true, true, true, false, false))
                .isDialog(false)
                .build()

        // Both labels and both fields get the same timestamp, so the first query covers a single
        // day.
        val curTimestamp = TimeManager.getInstance().serviceTime
        binding.tvStartTime.text = formatDate(curTimestamp, "yyyy.MM.dd")
        binding.tvEndTime.text = formatDate(curTimestamp, "yyyy.MM.dd")

        startTime = curTimestamp
        endTime = startTime
    }

    private fun onStartTimePicked(
        currentDate: Date,
        context: ProfitCenterActivity,
        pickedDate: Date,
        v: View?, s: String?
    ) {
        // Round-trip through the string form to truncate the picked date to the hour
        val curDateStr =
            DateTimeUtils.dateToString(pickedDate, "yyyy-MM-dd HH")
        // If parsing the hour-truncated string fails, the untruncated picked date is kept.
        var curDate: Date? = pickedDate
        try {
            curDate = DateTimeUtils.stringToDate(curDateStr, "yyyy-MM-dd HH")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // A pick later than the captured server time is rejected with a toast, and the label and
        // field keep their old values.
        if (curDate!!.after(currentDate)) {
            Toaster.show(context.activity, context.getString(R.string.common__time_later))
            return
        }
        context.binding.tvStartTime.text = context.formatDate(curDate.time, "yyyy.MM.dd")
        // The stored value keeps the hour, for example 14:37 is stored as 14:00, but loadData
        // formats it as yyyyMMdd, so only the day reaches the request.
        context.startTime = curDate.time
    }

    private fun onEndTimePicked(
        currentDate: Date,
        context: ProfitCenterActivity,
        pickedDate: Date,
        v: View?, s: String?
    ) {
        // Round-trip through the string form to truncate the picked date to the hour
        val curDateStr =
            DateTimeUtils.dateToString(pickedDate, "yyyy-MM-dd HH")
        var curDate: Date? = pickedDate
        try {
            curDate = DateTimeUtils.stringToDate(curDateStr, "yyyy-MM-dd HH")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        if (curDate!!.after(currentDate)) {
            Toaster.show(context.activity, context.getString(R.string.common__time_later))
            return
        }
        context.binding.tvEndTime.text = context.formatDate(curDate.time, "yyyy.MM.dd")
        context.endTime = curDate.time
    }

    private fun showEndTimePicker() {
        if (endPicker == null) {
            return
        }
        // This preselects the last accepted value so reopening the picker starts there; a 0 value
        // leaves the picker on its current date.
        if (endTime != 0L) {
            val calendar = Calendar.getInstance()
            calendar.time = Date(endTime)
            endPicker!!.setDate(calendar)
        }
        // The not-null check above makes this !! hold.
        endPicker!!.show()
    }

    private fun showStartTimePicker() {
        if (startPicker == null) {
            return
        }
        if (startTime != 0L) {
            val calendar = Calendar.getInstance()
            calendar.time = Date(startTime)
            startPicker!!.setDate(calendar)
        }
        startPicker!!.show()
    }

    override fun onCreateView(): View {
        binding = DsActivityProfitCenterBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Any load error, whatever its action or cause, just reveals the empty-state view.
     */
    override fun showError(action: DataSetLoadAction?, error: Exception?) {
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun createDataSetAdapter(recyclerView: RecyclerView): DataSetRecyclerAdapter<UserLiveIncomeOut> {
        return ProfitCenterAdapter(activity)
    }

    private fun initEvent() {
        binding.tvStartTime.setOnClickListener(this::onStartTimeClick)
        binding.tvEndTime.setOnClickListener(this::onEndTimeClick)
        binding.tvComplete.setOnClickListener(this::onCompleteClick)
    }

    /**
     * Picking dates alone never reloads; the query only re-runs with the current range when this
     * button is tapped.
     */
    private fun onCompleteClick(view: View) {
        loadData()
    }

    private fun loadData() {
        var startDate: String? = null
        var endDate: String? = null
        // For example, a startTime on the fifth day of a month becomes a string like yyyyMM05,
        // while a 0 field stays null.
        if (startTime > 0) {
            startDate = formatDate(startTime, "yyyyMMdd")
        }
        if (endTime > 0) {
            endDate = formatDate(endTime, "yyyyMMdd")
        }
        // reset precedes every load, so each tap of complete starts a fresh query for the current
        // range.
        presenter().reset()
        presenter().load(KTMainModel.get().commissionSelectLiveIncome(startDate, endDate))
    }

    private fun initView() {
        setImmerseLayout(binding.tvTitleBar.toolBar)
        binding.emptyView.setIvImageRes(R.mipmap.common_icon_empty_order)
        binding.emptyView.setBtnVisibility(View.GONE)
        // This tip text is what showError exposes when loading fails.
        binding.emptyView.setTipText("暂无收益")
        binding.emptyView.setBtnTextColor(resources.getColor(R.color.title))
    }

    private fun formatDate(timestamp: Long, format: String): String {
        // The pattern is passed straight through, so callers use yyyy.MM.dd for labels and
        // yyyyMMdd for the request.
        return TimestampConverterFactory.getDataTime(timestamp, format)
    }

    private fun onStartTimeClick(view: View) {
        showStartTimePicker()
    }

    private fun onEndTimeClick(view: View) {
        showEndTimePicker()
    }

    companion object {
        /**
         * This only builds the Intent, so the caller must start it; the nullable context is passed
         * straight to the Intent constructor.
         */
        fun actionView(context: Context?): Intent {
            return Intent(context, ProfitCenterActivity::class.java)
        }
    }
}
