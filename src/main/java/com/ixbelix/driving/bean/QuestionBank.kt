/*
 * Holds one question; @Json maps the snake_case JSON keys for Moshi, while the trailing mutable
 * fields default to null and carry practice data.
 */
package com.ixbelix.driving.bean

import com.squareup.moshi.Json

/**
 * Because id has no default and comes last, Kotlin callers that skip defaulted fields must pass id
 * by name.
 */
data class QuestionBank @JvmOverloads constructor(
    val mainDesc :String?,
    val question :String?,
    val items :String?,
    val answers :String?,
    @Json(name = "best_answer") val bestAnswer :String?,
    val type :String?,
    @Json(name = "original_id") val originalId: String?,
    @Json(name = "large_url") val largeUrl: String?,
    @Json(name = "small_url") val smallUrl: String?,
    var practiceRecord: PracticeRecord? = null,
    var answerArr: List<Int>? = null,
    var multiple :Boolean? = null,
    val id :Int
)
