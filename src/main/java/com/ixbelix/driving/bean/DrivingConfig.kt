/*
 * Groups the join keys for the practice and exam modes and for the collect and error lists; every
 * key is non-null.
 */
package com.ixbelix.driving.bean

data class DrivingConfig(
    val zxlxJoinKey: String,
    // 章节练习Key
    val zjlxJoinKey: String,
    val yctJoinKey: String,
    val zytJoinKey: String,
    // 顺序练习Key
    val sxlxJoinKey: String,
    // 模拟考试Key
    val mnksJoinKey: String,
    // 收藏Key
    val collectJoinKey: String,
    // 错题Key
    val errorJoinKey: String
)
