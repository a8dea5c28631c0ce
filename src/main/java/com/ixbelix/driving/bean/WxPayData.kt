/*
 * Holds payment request fields for Moshi, whose @Json names map the JSON keys onto camelCase
 * properties.
 */
package com.ixbelix.driving.bean

import com.squareup.moshi.Json

/**
 * No field has a default, so every value must be supplied. Since package is a Kotlin keyword, its
 * key maps to packageValue.
 */
data class WxPayData(
    @Json(name ="package")val packageValue: String,
    @Json(name ="appid")val appId: String,
    val sign: String,
    @Json(name ="partnerid")val partnerId: String,
    @Json(name ="prepayid")val prepayId: String,
    @Json(name ="noncestr")val nonceStr: String,
    @Json(name ="timestamp")val timeStamp: String
)
