/*
 * Router interceptor: logged-in users continue at once; others see a toast, get /login, and
 * continue once it returns.
 */
package com.ixbelix.driving.ui.interceptor

import com.didi.drouter.router.IRouterInterceptor
import com.didi.drouter.router.Request
import com.ixbelix.driving.cache.UserCache
import com.ixbelix.driving.ui.ext.toastMessageLong
import com.ixbelix.driving.ui.router.startRouterResult
import com.ixbelix.driving.ui.utils.Logger

/**
 * 未登录时先跳转登录页，返回后继续路由
 */
class LoginInterceptor : IRouterInterceptor {
    override fun handle(request : Request) {
        if (!UserCache.isLogin()){
            toastMessageLong("请先登录...")
            // Routing continues whatever result comes back, even if login did not happen.
            request.context.startRouterResult("/login"){ _, _ ->
                request.interceptor.onContinue()
            }
        }else{
            request.interceptor.onContinue()
        }
        Logger.e("LoginInterceptor")
    }

}
