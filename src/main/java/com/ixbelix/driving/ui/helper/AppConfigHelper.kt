/*
 * Caches the app configuration in a process-wide singleton after the first successful fetch. A
 * callback form runs the request through the activity's launchUI with an ApiObserver, and a
 * suspend form serves coroutine callers; both fill and reuse the same cached field. It also
 * refreshes the logged-in user's cached profile from the user-info endpoint.
 */
package com.ixbelix.driving.ui.helper

import com.ixbelix.driving.api.API_SERVICE
import com.ixbelix.driving.api.ApiService
import com.ixbelix.driving.api.core.launchUI
import com.ixbelix.driving.api.core.toData
import com.ixbelix.driving.bean.AppConfig
import com.ixbelix.driving.bean.UserInfoBean
import com.ixbelix.driving.cache.UserCache
import com.ixbelix.driving.ui.api.ApiObserver
import com.ixbelix.driving.ui.base.BaseActivity

object AppConfigHelper {

    private var mAppConfig : AppConfig? = null

    fun loadAppConfig(activity: BaseActivity<*>, call : (AppConfig?) -> Unit) {
        // A cached config is handed back at once; otherwise call gets the fetched config, or null
        // on error, so callers must handle null.
        mAppConfig?.let { call(it) } ?:kotlin.run {
            activity.launchUI(launchBlock = {
                loadAppConfig()
            }, apiObserver = ApiObserver<AppConfig>(activity, showLoadingDialog = false, error = {
                call(null)
            }, success = {
                mAppConfig = it
                call(mAppConfig)
            }))
        }
    }

    /**
     * If toData yields null, the cache stays null and the !! throws a NullPointerException.
     */
    suspend fun loadAppConfig() : AppConfig{
        //未加载过配置信息
        if (mAppConfig == null) mAppConfig = API_SERVICE.appInit().toData() as AppConfig?
        return mAppConfig!!
    }

    suspend fun refreshUserInfo(api : ApiService){
        if (!UserCache.isLogin()) return
        val bean = api.userInfo().toData() as UserInfoBean?
        if (bean != null){
            // Only these five fields are copied onto the cached bean, so its other cached fields
            // are kept; nothing happens when logged out or when the response is null.
            UserCache.getUserInfoBean().let {
                it.identity = bean.identity
                it.expireTime = bean.expireTime
                it.nickName = bean.nickName
                it.loginName = bean.loginName
                it.headUrl = bean.headUrl
                UserCache.saveUserInfoBean(it)
            }
        }
    }

}
