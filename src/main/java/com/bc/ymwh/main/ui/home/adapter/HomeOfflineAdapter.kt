/*
 * Shows offline courses in a RecyclerView with cover, lecturer, price, start time, address,
 * enrollment figures and an action label that depends on userEnrollStatus. Taps on the row or on
 * the action label go through companion functions, which send logged-out users to login and
 * logged-in users to courseDetail. courseDetail records a Countly event, requests the course
 * detail and opens the course's H5 page when the result is non-null. A status of 2 makes the
 * action label show a QR-code dialog instead. That dialog is created once and kept in qRCodeDialog
 * for reuse.
 */
package com.bc.ymwh.main.ui.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bc.ymwh.global.request
import com.bc.ymwh.global.response
import com.bc.ymwh.global.showPrice
import com.bc.ymwh.main.data.KTMainModel
import com.bc.ymwh.main.dialog.QRCodeDialog
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.util.TimestampConverterFactory
import com.dalberex.ssds.common.widget.DataSetRecyclerAdapter
import com.dalberex.ssds.common.widget.view.RoundRectImageView
import com.dalberex.ssds.skeleton.Skeleton
import com.dalberex.ssds.skeleton.account.AccountCache
import com.dalberex.ssds.skeleton.utils.Toaster
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.OfflineCourse
import java.util.HashMap
import ly.count.android.sdk.Countly

class HomeOfflineAdapter(context: Context?) : DataSetRecyclerAdapter<OfflineCourse>(context) {

    companion object {
        /**
         * The status check comes before the login check, so status 2 opens the QR dialog whether
         * or not an account is logged in.
         */
        private fun onEnrollClick(item: OfflineCourse, p: HomeOfflineAdapter, v: View) {
            // status 2: show the check-in QR code
            if (2 == item.userEnrollStatus) {
                // The dialog is created on the first tap and stored on the adapter, so later taps
                // on any row reuse the same instance.
                if (p.qRCodeDialog == null) {
                    p.qRCodeDialog = QRCodeDialog(p.context!!)
                }
                // show() runs before generateQRCode and setDes, so the code and description are
                // filled into a dialog that is already visible.
                p.qRCodeDialog?.show()
                p.qRCodeDialog?.generateQRCode()
                val des = "出示二维码图案，用于现场签到"
                p.qRCodeDialog?.setDes(des)

            } else if (AccountCache.getInstance().isLogin()) {
                // Every other status, including 3 (labelled as checked in), leads to courseDetail
                // for a logged-in user.
                p.courseDetail(item)
            } else {
                p.context!!.startActivity(Skeleton.component().dsNavigator().goToLogin())
            }

        }

        /**
         * A row tap ignores userEnrollStatus and only checks login before opening the detail.
         */
        private fun onCourseClick(p: HomeOfflineAdapter, item: OfflineCourse, v: View) {
            if (AccountCache.getInstance().isLogin()) {
                p.courseDetail(item)
            } else {
                p.context!!.startActivity(Skeleton.component().dsNavigator().goToLogin())
            }
        }
    }

    /**
     * Nullable until the first status-2 tap, then shared by all rows for the adapter's lifetime.
     */
    var qRCodeDialog: QRCodeDialog? = null

    private fun openCourseWeb(item: OfflineCourse) {
        // The course id goes in as a query parameter on the app's H5 base, e.g. id 42 gives base +
        // "/app-embed/offline/course?courseId=42".
        val url = Skeleton.component().appNavigator().getAppH5Url() +
                "/app-embed/offline/course?courseId=${item.id}"
        context!!.startActivity(Skeleton.component().dsNavigator().gotoWebArticle(url))
    }

    class OfflineCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var coverView: RoundRectImageView = itemView.findViewById(R.id.iv_cover)
        var titleView: TextView = itemView.findViewById(R.id.tv_title)
        var introView: TextView = itemView.findViewById(R.id.tv_intro)
        var priceView: TextView = itemView.findViewById(R.id.tv_price)
        var registeryFeeView: TextView = itemView.findViewById(R.id.tv_registery_fee)
        var tvTime: TextView = itemView.findViewById(R.id.tv_time)
        var doView: TextView = itemView.findViewById(R.id.tv_do)
        var addressView: TextView = itemView.findViewById(R.id.tv_address)
        var applicantsView: TextView = itemView.findViewById(R.id.tv_number_applicants)
        var remainingView: TextView = itemView.findViewById(R.id.tv_remaining_places)
        var applicantsLayout: LinearLayout = itemView.findViewById(R.id.ll_applicants)
    }

    private fun courseDetail(item: OfflineCourse) {
        val hashMap = HashMap<String, Any?>()
        hashMap["unionId"] = item.id
        hashMap["title"] = "${item.courseTitle}"
        // The analytics event is recorded with count 1 before the login check, so it is logged on
        // every call even when no request follows.
        Countly.sharedInstance().events().recordEvent("首页线下学习详情页点击_android", hashMap, 1)
        // Both callers have already checked login, so this check only matters for other callers.
        if (AccountCache.getInstance().isLogin()) {
            request {
                KTMainModel.get().getCourseDetail(
                    item.id
                )
            }.response({
                // A null detail result opens nothing, and failures are shown as a toast of the
                // error value.
                if (it != null) {
                    openCourseWeb(item)
                }
            }, {
                Toaster.show(context, it)
            })
        }
    }

    private fun handleCourse(item: OfflineCourse) {
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val holder = h as OfflineCourseViewHolder
        val item: OfflineCourse = items[position]
        val placeholder = context?.resources!!.getDrawable(R.drawable.ic_default_course)
        Skeleton.component().appNavigator().loadUrlToImageView(
            holder.coverView,
            context,
            item.courseImg, placeholder
        )
        holder.titleView.text = item.courseTitle
        // A lecturerName of "Li" with an empty lecturerIntroduce gives "Li"; with an introduction
        // it gives "Li: " followed by the text.
        val intro =
            item.lecturerName + if (TextUtils.isEmpty(item.lecturerIntroduce)) "" else ": " + item.lecturerIntroduce
        holder.introView.text = intro
        holder.priceView.text = item.coursePrice.showPrice(10, 20)
        // A start time of 0 or less clears tvTime, so a recycled row shows no earlier text.
        if (item.courseStartTime > 0) {
            val dateStr =
                TimestampConverterFactory.getDataTime(item.courseStartTime, "yyyy年MM月dd日 HH:mm")
            holder.tvTime.text = "时间：$dateStr"
        } else {
            holder.tvTime.text = ""
        }
        // Status 2 shows the class-code label that opens the QR dialog, status 3 the checked-in
        // label, and any other value the enroll label.
        holder.doView.text = when (item.userEnrollStatus) {
            2 -> "上课码"
            3 -> "已签到"
            else -> "报名"
        }
        holder.addressView.text = "地址：" + item.courseAddr

        val applicants = item.enrollments.toString()
        val applicantsStr = "当前报名人数：$applicants"
        // The prefix "当前报名人数：" is 7 characters, so the count starts at index 7. For 12 enrollments
        // the span covering "12" is 7 to 9 and is coloured #BC1919.
        val applicantsSpannable = RichTextUtil.getInstance()
            .spannableRichText(
                applicantsStr, 7, 7 + applicants.length, "#BC1919"
            )

        val remaining = item.surplusCount.toString()
        val remainingStr = "本课程剩余名额：$remaining"
        // The prefix "本课程剩余名额：" is 8 characters, so the colour span starts at index 8 and runs for
        // the length of the digits.
        val remainingSpannable = RichTextUtil.getInstance()
            .spannableRichText(
                remainingStr, 8, 8 + remaining.length, "#BC1919"
            )

        // isEnroll true hides the price, the fee label and the applicants block together, and
        // false shows all three.
        holder.priceView.visibility = if (item.isEnroll) View.GONE else View.VISIBLE
        holder.registeryFeeView.visibility = if (item.isEnroll) View.GONE else View.VISIBLE
        holder.applicantsLayout.visibility = if (!item.isEnroll) View.VISIBLE else View.GONE
        holder.applicantsView.text = applicantsSpannable
        holder.remainingView.text = remainingSpannable

        holder.doView.setOnClickListener {
            onEnrollClick(item, this, it)
        }

        holder.itemView.setOnClickListener {
            onCourseClick(this, item, it)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // If context is null no view is inflated, and the force-unwrap below throws.
        val view = context?.let {
            LayoutInflater.from(it).inflate(R.layout.item_home_offline_course, parent, false)
        }
        return OfflineCourseViewHolder(view!!)
    }

}
