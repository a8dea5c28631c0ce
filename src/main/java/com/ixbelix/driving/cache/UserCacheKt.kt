/*
 * Extension helpers run a block only when the user is logged in, and checkVip also requires the
 * profile's identity to be 1. Otherwise they show a login toast and route to /login, or they open
 * VipUpActivity.
 */
@file:JvmName("UserCacheKt")

package com.ixbelix.driving.cache

import android.content.Context
import android.content.Intent
import com.ixbelix.driving.ui.activity.driving.VipUpActivity
import com.ixbelix.driving.ui.ext.toastMessageLong
import com.ixbelix.driving.ui.router.startRouter

inline fun <T : Context?> T.checkLogin(crossinline loginBlock: () -> Unit) {
    if (UserCache.isLogin()) {
        loginBlock.invoke()
    } else {
        "请先登录".toastMessageLong()
        // A null receiver skips the navigation but still shows the toast.
        this?.startRouter("/login")
    }
}

inline fun Context.checkVip(crossinline vip: () -> Unit) {
    if (UserCache.isLogin()) {
        if (isVip()) {
            vip.invoke()
        } else {
            startActivity(Intent(this, VipUpActivity::class.java))
        }
    } else {
        "请先登录".toastMessageLong()
        startRouter("/login")
    }
}

fun isVip() = UserCache.getUserInfoBean().identity==1
