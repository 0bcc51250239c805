/*
 * Formats prices, counts and durations for display. Counts of 10000 or more are divided by 10000,
 * and the digit helpers below floor the result to one or two decimals before the unit suffix is
 * added.
 */
package com.bc.ymwh.global

import android.text.SpannableString

import com.dalberex.ssds.common.util.DateTimeUtils
import com.dalberex.ssds.common.util.RichTextUtil
import com.dalberex.ssds.common.util.StringUtil

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.math.ceil

/* 价格 */
fun Double.showPrice(symbolSize: Int = 12, priceSize: Int = 16) = if (this == 0.0) SpannableString("免费") else RichTextUtil.getInstance()
        .fontRichText("¥${StringUtil.formatZero(this)}", symbolSize, priceSize, 0, 1)


fun Double.toSimpleString(): String {
    // For example, 12345.0 becomes 1.2345, which is floored to "1.2w". Below 10000 the plain
    // Double text is returned, so 9999.0 gives "9999.0".
    return if (this >= 10000) (this / 10000).oneDigitsOfDouble() + "w" else toString()
}

fun Double.toTwoSimpleString(): String {
    return if (this >= 10000) (this / 10000).twoDigits() + "万" else toString()
}

fun Double.toBothThemSimpleString(): String {
    return if (this >= 10000) (this / 10000).twoDigits() + "w" else toString()
}

fun Int.toSimpleString(): String {
    return if (this >= 10000) (this / 10000.0).oneDigitsOfDouble() + "w" else toString()
}

fun Float.toSimpleString(): String {
    return if (this >= 10000) (this / 10000).oneDigits() + "w" else toString()
}

fun Int.toTwoSimpleString(): String {
    // This one skips the digit helpers, so 12345 gives "1.2345万" without trimming.
    return if (this >= 10000) "${this.toFloat() / 10000}万" else toString()
}

fun Int.toBothThemSimpleString(): String {
    return if (this >= 10000) (this / 10000.0).twoDigits() + "w" else toString()
}

fun Float.twoDigits(): String {//保留2位小数(有效数字)
    return DecimalFormat("0.##").apply {
        // With FLOOR rounding, 1.239 formats as "1.23". The "#" pattern drops trailing zeros, so
        // 2.0 gives "2".
        roundingMode = RoundingMode.FLOOR          //多余的小数位直接舍去，不四舍五入
    }.format(this)
}

fun Double.twoDigits(): String {//保留2位小数
    return DecimalFormat("0.##").apply {
        roundingMode = RoundingMode.FLOOR          //多余的小数位直接舍去，不四舍五入
    }.format(this)
}

fun Float.oneDigits(): String {//保留一位小数
    return DecimalFormat("0.#").apply {
        roundingMode = RoundingMode.FLOOR
    }.format(this)
}

private fun Double.oneDigitsOfDouble(): String {//保留一位小数
    return DecimalFormat("0.#").apply {
        roundingMode = RoundingMode.FLOOR
    }.format(this)
}

fun Int.toMillisecond(): Int {
    return this * 1000
}

fun Int.millisecondtoSecond(): Int {
    // This rounds up, so 1001 ms gives 2 and 0 gives 0.
    return ceil(this.toDouble() / 1000).toInt()
}

/* 毫秒转相应格式时间戳 */
fun Long.toDateString(format: String) = DateTimeUtils.longToString(this, format)

/* 秒转时间 时间戳 00:00 */
fun Int.toTimeString(): String = StringUtil.stringForTime(this)!!
