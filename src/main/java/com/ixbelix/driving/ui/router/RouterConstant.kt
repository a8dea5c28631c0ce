/*
 * Builds a DRouter request for a route path, lets the caller customise it, then starts it from
 * this Context with an optional result callback.
 */
package com.ixbelix.driving.ui.router

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import com.didi.drouter.api.DRouter
import com.didi.drouter.router.Request
import com.didi.drouter.router.RouterCallback

//登录注册
const val ROUTER_PATH_LOGIN = "/login"

const val NEED_LOGIN = "needLogin"

/**
 * activity打开另外一个activity
 *
 * @param uri 需要去的路径
 * @param ext request的回调：可以添加一些数据到request里面 或 设置回调监听处理 具体看DRouter的使用文档
 */
fun Context.startRouter(uri: String , ext: ((Request) -> Unit)? = null) =
        startRouterResult(uri, ext)

/**
 * activity打开另外一个activity,回调到当前activity处理
 *
 * @param uri 需要去的路径
 * @param ext request的回调：可以添加一些数据到request里面 或 设置回调监听处理 具体看DRouter的使用文档
 */
fun Context.startRouterResult(uri: String , ext: ((Request) -> Unit)? = null ,
                              resultOk: Boolean = true ,
                              onResult: ((Int , Intent?) -> Unit)? = null) {
    DRouter.build(uri).apply {
        ext?.invoke(this)
        // A callback object exists only when onResult is given; otherwise null is passed to start.
        val callback = onResult?.let {
            object : RouterCallback.ActivityCallback() {
                override fun onActivityResult(resultCode: Int , data: Intent?) {
                    // With resultOk true, the default, only RESULT_OK reaches onResult and codes
                    // like RESULT_CANCELED are dropped; with false every code is forwarded.
                    if (resultOk) {
                        if (RESULT_OK == resultCode) it.invoke(resultCode, data)
                    } else {
                        it.invoke(resultCode, data)
                    }
                }
            }
        }
        // this@startRouterResult passes the Context, not the Request that apply binds as this.
        start(this@startRouterResult, callback)
    }
}
