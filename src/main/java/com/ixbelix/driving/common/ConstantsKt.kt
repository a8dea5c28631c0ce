/*
 * Shared constants for the app: intent extra names, practice-mode join keys, welfare type codes
 * from 1 to 4, action names, router paths and the protocol page addresses. The policy and
 * agreement addresses depend on the channel at run time.
 */
@file:JvmName("ConstantsKt")

package com.ixbelix.driving.common

import com.ixbelix.driving.App

const val IS_GO_MAIN = "is_go_main"

const val JOIN_KEY_YCT = "yct"
const val JOIN_KEY_SXLX = "sxlx"//顺序练习
const val JOIN_KEY_COLLECT = "collect"
const val JOIN_KEY_ERROR = "error"
const val JOIN_KEY_ZXLX = "zxlx"
const val JOIN_KEY_ZYT = "zyt"
const val JOIN_KEY_ZJLX = "zjlx"
const val JOIN_KEY_MNKS = "mnks"//模拟考试

const val JOIN_KEY = "mJoinKey"
const val JOIN_TITLE = "mJoinTitle"

const val COLLECT_JOIN_KEY = "mCollectJoinKey"
const val ERROR_JOIN_KEY = "mErrorJoinKey"


const val WELFARE_TYPE_A = 1
const val WELFARE_TYPE_B = 2
const val WELFARE_TYPE_C = 3
const val WELFARE_TYPE_D = 4
const val URL_GRAPHICAL_CAPTCHA = "/api/open/local/graphical/captcha"

const val WI_APPID = "YOUR_WX_APP_ID"
const val CONTACT_US = "support@app.example"
const val NEED_LOGIN = "needLogin"

const val ACTION_BIND_WX = "ACTION_BIND_WX"
const val ACTION_REQUEST = "ACTION_REQUEST"
const val ACTION_VIP_OPEN = "ACTION_VIP_OPEN"
private const val COMMON_PRIVACY_POLICY = "http://h5.app.example/protocol/driving/privacy_zh.html"

private const val COMMON_AGREEMENT = "http://api.app.example/protocol/user/1564718902/zh/latest"

private const val HUAWEI_PRIVACY_POLICY = "http://h5.app.example/protocol/driving/privacy_hw.html"
private const val HUAWEI_AGREEMENT = "http://h5.app.example/protocol/driving/user_hw.html"

/**
 * This getter runs on every read, so a channel equal to "huawei" selects the Huawei privacy page,
 * and any other channel, null included, selects the common one.
 */
val PRIVACY_POLICY get() = if (App.channel == "huawei") HUAWEI_PRIVACY_POLICY else COMMON_PRIVACY_POLICY

/**
 * Uses the same channel switch as PRIVACY_POLICY, here for the user agreement page.
 */
val AGREEMENT get() = if (App.channel == "huawei") HUAWEI_AGREEMENT else COMMON_AGREEMENT
const val ROUTER_PATH_VIP = "/VIP_UP"
