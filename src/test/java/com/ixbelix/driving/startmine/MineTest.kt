/*
 * Walks the "mine" tab through a logged-out state and then a logged-in VIP state. Logged out, both
 * the login prompt and the VIP row lead to LoginActivity, followed by a toast. After a login and
 * an order marked paid on the test's server, the tab must show the masked phone number and the
 * expiry date, and the cached user must be marked VIP. Finally, each row is checked for the screen
 * or URL it opens.
 */
package com.ixbelix.driving.startmine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixbelix.driving.App
import com.ixbelix.driving.AppTest
import com.ixbelix.driving.R
import com.ixbelix.driving.api.core.toData
import com.ixbelix.driving.api.getApi
import com.ixbelix.driving.cache.UserCache
import com.ixbelix.driving.common.AGREEMENT
import com.ixbelix.driving.common.PRIVACY_POLICY
import com.ixbelix.driving.ui.activity.commom.ContactUsActivity
import com.ixbelix.driving.ui.activity.commom.SettingActivity
import com.ixbelix.driving.ui.activity.commom.WebViewActivity
import com.ixbelix.driving.ui.activity.driving.VipUpActivity
import com.ixbelix.driving.ui.activity.login.LoginActivity
import com.ixbelix.driving.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class MineTest : AppTest() {

    @Test
    fun accountLoggedOutThenLoggedInVip() {
        App.init() // the start SplashActivity runs once the privacy policy is accepted
        val main = start(MainActivity::class.java)
        val tabs = main.vb.tabLayout.getChildAt(0) as ViewGroup
        click(tabs.getChildAt(2))
        // Clicks the view with that id and returns the intent the activity started; the !! fails
        // the test if the click started nothing.
        fun open(id: Int) = click(main.findViewById(id)).let { nextStarted(main)!! }
        val noLogin = main.findViewById<TextView>(R.id.tv_no_login)
        assertEquals("点击登录", noLogin.text.toString())
        assertEquals(LoginActivity::class.java.name, open(R.id.tv_no_login).component!!.className)
        assertEquals(LoginActivity::class.java.name, open(R.id.rl_vip_open).component!!.className)
        // The toast asks the user to log in first.
        assertEquals("请先登录", toast())

        val phone = "13812345678"
        login(phone) // paid below without the app's refresh: the screen must fetch the new state itself
        // An order for monthly3_card_1 is created through the app's API and marked paid straight
        // on the server, so the app's pay flow never runs.
        db { server.markPaid(getApi().getPrepayId("monthly3_card_1").toData().prepayId) }
        // Switching to another tab and back gives the screen its chance to reload the user.
        click(tabs.getChildAt(0))
        click(tabs.getChildAt(2))
        val vipTime = main.findViewById<TextView>(R.id.tv_vip_timeout)
        // The expiry view turns visible only once the new reply has been applied, so the test
        // waits for it instead of asserting at once.
        waitUntil { vipTime.visibility == View.VISIBLE }
        assertEquals(View.GONE, noLogin.visibility)
        // The middle four digits are masked: 13812345678 is shown as 138****5678.
        assertEquals("138****5678", main.findViewById<TextView>(R.id.tv_phone_num).text.toString())
        assertEquals(1, UserCache.getUserInfoBean().identity)
        // The text must match the cached user's expireTime, so the screen and the cache agree on
        // the same reply.
        assertEquals("到期日期：${UserCache.getUserInfoBean().expireTime}", vipTime.text.toString())

        // As a VIP, the same row that opened LoginActivity now opens VipUpActivity.
        assertEquals(VipUpActivity::class.java.name, open(R.id.rl_vip_open).component!!.className)
        assertEquals(PRIVACY_POLICY, open(R.id.rl_privacy_policy).getStringExtra(WebViewActivity.URL))
        assertEquals(AGREEMENT, open(R.id.rl_agreement).getStringExtra(WebViewActivity.URL))
        assertEquals(ContactUsActivity::class.java.name, open(R.id.rl_about).component!!.className)
        assertEquals(SettingActivity::class.java.name, open(R.id.rl_setting).component!!.className)
    }
}
