/*
 * Pairs a version string with a url; the constructor may omit either.
 */
package com.ixbelix.driving.bean

data class SubjectJsonConfig(
    val version: String = "",
    val url: String = ""
)
