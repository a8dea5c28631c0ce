package com.ixbelix.driving.practice

import android.content.Context
import com.ixbelix.driving.App
import com.ixbelix.driving.cache.checkLogin
import com.ixbelix.driving.ui.activity.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** cache/UserCacheKt.kt: checkLogin's branches (checkVip's three are walked by MockExamTest through DrivingFragment). */
class UserCacheRulesTest : PracticeTest() {

    @Test
    fun checkLoginRunsTheBlockOnlyForALoggedInUser() {
        App.init() // the app's start after the privacy dialog: registers the /login route
        val app = RuntimeEnvironment.getApplication()
        val runs = mutableListOf<String>()
        app.checkLogin { runs += "logged out" }
        assertEquals("请先登录", toast())
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        (null as Context?).checkLogin { runs += "no context" }
        assertNull(shadowOf(app).nextStartedActivity)

        login("13800000111", vip = false)
        app.checkLogin { runs += "logged in" }
        assertEquals(listOf("logged in"), runs)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
