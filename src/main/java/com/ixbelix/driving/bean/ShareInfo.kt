/*
 * Holds the title, url and content text of a single share.
 */
package com.ixbelix.driving.bean

data class ShareInfo(
    val title: String = "",
    val url: String = "",
    val content: String = ""
)
