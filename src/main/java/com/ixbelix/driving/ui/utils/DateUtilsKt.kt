/*
 * Shared date patterns; DEFAULT_PATTERN is the default used by DateUtils.getDefaultDateText.
 */
@file:JvmName("DateUtilsKt")

package com.ixbelix.driving.ui.utils

const val DEFAULT_PATTERN = "yyyy-MM-dd"

const val PATTERN_YYYY_MM = "yyyy-MM"
