/*
 * Pairs a version with a URL; both have defaults, so JsonData() needs no arguments.
 */
package com.ixbelix.driving.bean

data class JsonData(
    val version: String = "",
    val url: String = ""
)
