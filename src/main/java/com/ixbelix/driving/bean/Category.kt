/*
 * Describes one category node; nested child lists let categories form a tree.
 */
package com.ixbelix.driving.bean

data class Category @JvmOverloads constructor(
    val sourceKey: String?,
    val examMultipleScore: Int?,
    val passMark: Int?,
    val joinKey: String?,
    val subDesc: String?,
    val title: String?,
    val containData: Int?,
    val fullMark: Int?,
    val parentId: Int?,
    var parentLevel: Int?,
    val examSingleScore: Int?,
    val state: Int?,
    val examTime: Int?,
    val examCount: Int?,
    val mainDesc: String?,
    val child: List<Category>? = null,
    val id: Int
)
