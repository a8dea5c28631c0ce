/*
 * Formats the current date and builds day-boundary strings by appending a fixed time of day to a
 * date text, which is not checked.
 */
package com.ixbelix.driving.ui.utils

import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {

    /**
     * 默认时间
     */
    fun getDefaultDateText(pattern: String = DEFAULT_PATTERN): String {
        // A new SimpleDateFormat with the default locale is created on each call.
        return SimpleDateFormat(pattern).format(Date())
    }

    /**
     * 一天的最小时间
     */
    fun getDayMin(dateString: String = getDefaultDateText()): String {
        return "$dateString 00:00:00"
    }

    /**
     * 一天的最大时间
     */
    fun getDayMax(dateString: String = getDefaultDateText()): String {
        return "$dateString 23:59:59"
    }
}
