package com.ixbelix.driving.startmine

import android.view.ViewGroup
import android.widget.TextView
import com.ixbelix.driving.AppTest
import com.ixbelix.driving.R
import com.ixbelix.driving.api.core.toData
import com.ixbelix.driving.api.getApi
import com.ixbelix.driving.cache.UserCache
import com.ixbelix.driving.ui.activity.main.MainActivity
import com.ixbelix.driving.ui.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountRulesTest : AppTest() {

    @Test
    fun emptyTokenIsIgnoredAndLogoutKeepsAppConfig() {
        val user = login("13900001111")
        UserCache.saveAppConfig(db { getApi().appInit().toData() })
        UserCache.saveToken("")
        assertTrue(UserCache.isLogin())
        assertEquals(user.trackId, UserCache.getTrackId())

        UserCache.logout()
        assertFalse(UserCache.isLogin())
        assertEquals("", UserCache.getUserInfoBean().loginName)
        assertEquals("", SPUtils.getString("SP_KEY_TOKEN", ""))
        assertEquals(20, UserCache.getAppConfig().chargeNum)
        assertTrue(SPUtils.getString("SP_KEY_APP_CONFIG", "").contains("chargeNum"))
    }

    @Test
    fun loginNameOtherThanElevenCharsIsShownUnmasked() {
        val user = db { getApi().wxOauthCode("wx-code-1").toData() }
        UserCache.saveToken(user.trackId)
        UserCache.saveUserInfoBean(user)
        val main = start(MainActivity::class.java)
        click((main.vb.tabLayout.getChildAt(0) as ViewGroup).getChildAt(2))
        val phone = main.findViewById<TextView>(R.id.tv_phone_num)
        waitUntil { phone.text.isNotEmpty() }
        assertEquals(user.loginName, phone.text.toString())
        assertTrue(user.loginName.length != 11)
    }
}
