/*
 * Carries one user's account, device and profile fields, and the constructor may omit any of them.
 */
package com.ixbelix.driving.bean

/**
 * Only headUrl, identity, loginName, nickName, expireTime and isAdmin are var, so only they can
 * change after construction. createTime and updateTime are Long, while expireTime is a String.
 */
data class UserInfoBean(
    val createTime: Long = 0,
    val deviceId: String = "",
    val deviceType: String = "",
    val deviceValue: String = "",
    var headUrl: String = "",
    var identity: Int = 0,
    val language: String = "",
    var loginName: String = "",
    val loginType: Int = 0,
    var nickName: String = "",
    val registerIp: String = "",
    val sex: String = "",
    val state: Int = 0,
    val trackId: String = "",
    val trialTimes: Int = 0,
    val uid: Int = 0,
    val updateTime: Long = 0,
    var expireTime: String = "",
    var isAdmin: Int = 0
)
