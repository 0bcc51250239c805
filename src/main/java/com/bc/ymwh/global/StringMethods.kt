/*
 * Clipboard copying with a toast, plus string shortening and masking helpers.
 */
package com.bc.ymwh.global

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils

import com.dalberex.ssds.common.util.ToastUtil

fun String.copy(context: Context) {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).let {
        it.text = this
    }
    ToastUtil.showAtCenter(context, "复制成功")
}

fun String.subStringWithEllipsis(maxLen: Int): String {
    return if (length > maxLen) {
        // For example, "abcdef" with maxLen 3 gives "abc...", so the result can be three
        // characters longer than maxLen.
        substring(0, maxLen) + "..."
    } else {
        this
    }
}

fun String.toSimpleName(): String {
    if (TextUtils.isEmpty(this)) return ""
    // For example, "ab" gives "a*", "a" gives "a*", and "abcd" gives "a*d".
    return if (length <= 2) {
        //如果仅有两个字，隐藏第二个字
        substring(0, 1) + "*"
    } else {
        //取第一个字和最后一个字，隐藏中间
        substring(0, 1) + "*" + substring(length - 1, length)
    }
}
