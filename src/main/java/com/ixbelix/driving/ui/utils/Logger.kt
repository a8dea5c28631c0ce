/*
 * Writes error-level log lines through android.util.Log, but only while isDebug is true. The
 * one-argument overloads use TAG as it stands at the time of the call.
 */
package com.ixbelix.driving.ui.utils

import android.text.TextUtils
import android.util.Log

object Logger {
    //是否为debug模式
    @JvmField
    var isDebug = true

    @JvmField
    var TAG = "Logger"

    /**
     * 设置Tag
     */
    @JvmStatic
    fun setTag(tag: String) {
        TAG = tag
    }

    /**
     * 使用TAG 打印
     */
    @JvmStatic
    fun e(msg: String?) {
        e(TAG, msg, null)
    }

    /**
     * 使用TAG 打印
     */
    @JvmStatic
    fun e(tr: Throwable?) {
        e(TAG, "", tr)
    }

    /**
     * 打印
     */
    @JvmStatic
    fun e(tag: String, msg: String?, tr: Throwable? = null) {
        if (isDebug) {
            // A null or empty message is replaced with a fixed placeholder text, so the throwable
            // is still logged.
            if (TextUtils.isEmpty(msg)) {
                Log.e(tag, "输出为空", tr)
            } else {
                Log.e(tag, msg, tr)
            }
        }
    }
}
