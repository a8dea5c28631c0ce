/*
 * Keeps the login token, user profile and app config in memory, each read lazily from SPUtils
 * storage on first access and written back there on save. A getter fills its field only while that
 * field is null, so a save replaces both the field and the stored copy. The profile and the config
 * are kept as JSON through MoshiUtils. Logout clears the token and the profile in both places but
 * keeps the app config.
 */
package com.ixbelix.driving.cache

import com.ixbelix.driving.bean.AppConfig
import com.ixbelix.driving.bean.UserInfoBean
import com.ixbelix.driving.ui.helper.mohsi.MoshiUtils
import com.ixbelix.driving.ui.utils.SPUtils

object UserCache {
    private const val SP_KEY_USER_INFO = "SP_KEY_USER_INFO"
    private const val SP_KEY_APP_CONFIG = "SP_KEY_APP_CONFIG"
    private const val SP_KEY_TOKEN = "SP_KEY_TOKEN"

    private var mTrackId: String? = null
    private var mUserInfoBean: UserInfoBean? = null
    private var mAppConfig: AppConfig? = null

    /**
     * Logged in means a non-empty token, and a token that was never saved reads as empty.
     */
    fun isLogin(): Boolean {
        return getTrackId().isNotEmpty()
    }

    fun getTrackId(): String {
        if (mTrackId == null) {
            // Even an empty result is cached, so storage is read again only after logout resets
            // the field to null.
            mTrackId = SPUtils.getString(SP_KEY_TOKEN, "")
        }
        return mTrackId!!
    }

    fun getUserInfoBean(): UserInfoBean {
        if (mUserInfoBean == null) {
            // With nothing stored, the JSON "{}" is parsed into a default object; the !! below
            // throws if parseObject gives null.
            mUserInfoBean = MoshiUtils.parseObject(
                SPUtils.getString(SP_KEY_USER_INFO, "{}"),
                UserInfoBean::class.java
            )
        }
        return mUserInfoBean!!
    }

    fun getAppConfig(): AppConfig {
        if (mAppConfig == null) {
            mAppConfig = MoshiUtils.parseObject(
                SPUtils.getString(SP_KEY_APP_CONFIG, "{}"),
                AppConfig::class.java
            )
        }
        return mAppConfig!!
    }

    /**
     * Writes back the cached profile after callers change its fields in place; it does nothing if
     * no profile was ever loaded or set.
     */
    fun changeUserInfoBean() {
        saveUserInfoBean(mUserInfoBean)
    }

    fun saveToken(token: String) {
        // An empty token is ignored, so the previous token stays in place.
        if (token.isNotEmpty()) {
            mTrackId = token
            SPUtils.put(SP_KEY_TOKEN, token)
        }
    }

    fun saveUserInfoBean(userInfoBean: UserInfoBean?) {
        if (userInfoBean == null) return
        mUserInfoBean = userInfoBean
        SPUtils.put(SP_KEY_USER_INFO, MoshiUtils.toJSONString(userInfoBean))
    }

    fun saveAppConfig(appConfig: AppConfig?) {
        if (appConfig == null) return
        mAppConfig = appConfig
        SPUtils.put(SP_KEY_APP_CONFIG, MoshiUtils.toJSONString(appConfig))
    }

    /**
     * The app config stays cached and stored after logout.
     */
    fun logout() {
        mUserInfoBean = null
        mTrackId = null
        SPUtils.remove(SP_KEY_TOKEN)
        SPUtils.remove(SP_KEY_USER_INFO)
    }
}
