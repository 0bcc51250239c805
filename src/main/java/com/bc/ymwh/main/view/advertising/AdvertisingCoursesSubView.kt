/*
 * Renders an advertising window that lists courses and claimable coupons, both decoded from the
 * JSON in ActivityWindows.ext. setItems reads the "courses" and "coupons" arrays with Gson. It
 * rebuilds one CourseLearningSubView per course and one inflated coupon card per coupon, and
 * formats each coupon's value by its type. The close and receive buttons report to the
 * OnAdvertisingCallBack through listeners that read items and callBack when tapped, so the
 * callback may be set before or after setItems.
 */
package com.bc.ymwh.main.view.advertising

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import com.bc.ymwh.main.dialog.listener.OnAdvertisingCallBack
import com.bc.ymwh.main.view.poster.CourseLearningSubView
import com.dalberex.ssds.common.util.AndroidUtils
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.util.StringUtil
import com.dalberex.ssds.skeleton.data.Course
import com.dalberex.ssds.skeleton.model.Coupon
import com.dalberex.ssds.ui.ds.R
import com.dalberex.ssds.ui.ds.data.model.ActivityWindows
import com.dalberex.ssds.ui.ds.databinding.DsAdvertisingCoursesSubViewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import org.json.JSONException
import org.json.JSONObject

class AdvertisingCoursesSubView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: DsAdvertisingCoursesSubViewBinding
    private var inflater: LayoutInflater? = null
    private var items: ActivityWindows? = null
    private var callBack: OnAdvertisingCallBack? = null

    init {
        binding = DsAdvertisingCoursesSubViewBinding.inflate(LayoutInflater.from(context), this, true)
        inflater = (context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.iconCircuitClose.setOnClickListener { callBack?.onAdvertisingClose(items?.type, false) }
        binding.tvSubmitReceive.setOnClickListener { callBack?.onAdvertisingSubmit(items) }
    }

    fun setItems(activityWindows: ActivityWindows) {
        this.items = activityWindows
        val ext = activityWindows.ext
        if (ext != null) {
            try {
                val json = JSONObject(ext)
                // getString throws JSONException when either key is absent, and the catch below
                // prints it. The catch also clears both containers, so views from an earlier
                // setItems call do not stay in place.
                val coursesStr = json.getString("courses")
                val couponsStr = json.getString("coupons")
                val type = object : TypeToken<List<Course>>() {}.type
                val courses = Gson().fromJson<List<Course>>(coursesStr, type)
                val typeCoupon = object : TypeToken<List<Coupon>>() {}.type
                val coupons = Gson().fromJson<List<Coupon>>(couponsStr, typeCoupon)
                //课程item
                binding.llCoursesContainer.removeAllViews()
                for ((index, course) in courses.withIndex()) {
                    val courseSubView = CourseLearningSubView(context)
                    val linearParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    // Only rows before the last get the 4dp bottom gap; with three courses,
                    // indices 0 and 1 get it and index 2 does not.
                    if (courses.size - 1 > index) {
                        linearParams.bottomMargin = AndroidUtils.dp2px(courseSubView.context, 4f).toInt()
                    }
                    courseSubView.setLayoutParams(linearParams)
                    courseSubView.setItems(course, 1)
                    binding.llCoursesContainer.addView(courseSubView)
                }
                //可领取优惠券
                val layoutParamsFlow = binding.flowCouponsLayout
                layoutParamsFlow.removeAllViews();
                // Three cards share the screen width after 91dp is set aside: on a 1080px screen
                // where dp2px(91f) gives 273, the width is (1080 - 273) / 3 = 269.
                val width: Float = ((AndroidUtils.getScreenWidth(context) - AndroidUtils.dp2px(context, 91f)) / 3)
                // Every coupon item shares the same size, roughly 95:70
                val couponParams = ViewGroup.LayoutParams(width.toInt(), (width / 95 * 70).toInt())
                for (coupon in coupons) {
                    // Inflating with a null root drops the layout's own root params, so
                    // couponParams is assigned on the next line.
                    val couponsItemView = inflater!!.inflate(R.layout.ds_advertising_coupon_item, null)
                    couponsItemView.layoutParams = couponParams
                    val tvPrice = couponsItemView.findViewById<TextView>(R.id.tv_price)
                    val tvTitle = couponsItemView.findViewById<TextView>(R.id.tv_title)
                    when (coupon.type) {
                        2 -> {
                            val preferentialVal = coupon.preferentialVal.toString()
                            // Type 2 values are multiplied by ten with BigDecimal, so 0.85 becomes
                            // 8.50, then 8.5 as a double, before StringUtil.formatZero formats it
                            // and 折 is appended.
                            val price = StringUtil.formatZero(BigDecimal(preferentialVal).multiply(BigDecimal("10")).toDouble())
                            val priceStr = "${price}折"
                            val priceSpan = SpannableString(priceStr)
                            // Every character except the final 折 is sized 17 and the last one 13,
                            // both in dp because the second AbsoluteSizeSpan argument is true.
                            priceSpan.setSpan(AbsoluteSizeSpan(17, true), 0, priceStr.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            priceSpan.setSpan(AbsoluteSizeSpan(13, true), priceStr.length - 1, priceStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            tvPrice.text = priceSpan
                        }
                        3 -> {
                            tvPrice.text = "免单"
                        }
                        else -> {
                            // The two sizes passed to fontRichText depend on the formatted value's
                            // length: 5 characters give 10 and 17, 6 to 8 give 9 and 15, and any
                            // other length gives 13 and 17.
                            val length = StringUtil.formatZero(coupon.preferentialVal).length
                            var valueSize = if (length == 5) {
                                10
                            } else if (length in 6..8) {
                                9
                            } else {
                                13
                            }
                            val valueSize2 = if (length == 5) {
                                17
                            } else if (length in 6..8) {
                                15
                            } else {
                                17
                            }
                            tvPrice.text = RichTextUtil.getInstance().fontRichText("¥${StringUtil.formatZero(coupon.preferentialVal)}", valueSize, valueSize2, 0, 1)
                        }
                    }
                    tvTitle.text = coupon.title
                    layoutParamsFlow.addView(couponsItemView)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                binding.llCoursesContainer.removeAllViews()
                binding.flowCouponsLayout.removeAllViews()
            }
        }
    }

    fun setOnAdvertisingCallBack(callBack: OnAdvertisingCallBack?) {
        this.callBack = callBack
    }
}
