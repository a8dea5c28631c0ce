/*
 * Takes one session through three failures. A closed port makes the home and rule tabs show their
 * retry text with a network toast. A token the server does not know turns a VIP purchase into the
 * login-expired toast and a LoginActivity intent. A wrong captcha keeps the login screen open with
 * its error toast.
 */
package com.ixbelix.driving.account

import android.view.ViewGroup
import com.ixbelix.driving.App
import com.ixbelix.driving.AppTest
import com.ixbelix.driving.bean.SpConstants
import com.ixbelix.driving.cache.UserCache
import com.ixbelix.driving.ui.activity.driving.VipUpActivity
import com.ixbelix.driving.ui.activity.login.LoginActivity
import com.ixbelix.driving.ui.activity.main.MainActivity
import com.ixbelix.driving.ui.fragment.HomeFragment
import com.ixbelix.driving.ui.fragment.RuleFragment
import com.ixbelix.driving.ui.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Job 20: how any request's failure reaches the user. */
class SessionTest : AppTest() {

    @Test
    fun job20_expiredSessionServerErrorAndNetworkFailure() {
        App.init() // the start SplashActivity runs once the privacy policy is accepted
        // Set before MainActivity starts, so its first loads already go to the closed port.
        SPUtils.put(SpConstants.SP_KEY_API, closedPortUrl())
        val main = start(MainActivity::class.java)
        fun shown(fragment: Class<*>) = texts(main.supportFragmentManager.fragments.first { fragment.isInstance(it) }.requireView())
        waitUntil { "加载失败，点击重试" in shown(HomeFragment::class.java) }
        // The home tab's failure may already have shown a toast; clearing it makes the check below
        // need one from the rule tab's load.
        ShadowToast.reset()
        click((main.vb.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1))
        waitUntil { "加载失败，点击重试" in shown(RuleFragment::class.java) }
        assertEquals("网络连接失败", toast())

        // Back to the working server with a token it never issued, so the VIP screen's request is
        // answered with the expired code.
        SPUtils.put(SpConstants.SP_KEY_API, server.url)
        UserCache.saveToken("track-id-the-server-no-longer-knows")
        val vip = start(VipUpActivity::class.java)
        click(vip.vb.tvPayMonth)
        waitUntil { toast() == "登录已失效，请重新登录" }
        // Robolectric only records the intent the expired answer started, so the test checks it is
        // LoginActivity and starts it by hand.
        val login = start(LoginActivity::class.java, nextStarted(vip)!!.also {
            assertEquals(LoginActivity::class.java.name, it.component!!.className)
        })
        waitUntil { login.vb.viewMask.parent == null }
        login.vb.etPhone.setText("13512345620")
        login.vb.etVcode.setText("000000")
        click(login.vb.cbServiceClause)
        click(login.vb.buttonLogin)
        waitUntil { toast() == "验证码错误" }
        assertFalse(login.isFinishing) // a wrong code does not log in
    }
}
