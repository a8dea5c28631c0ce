package com.ixbelix.driving.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixbelix.driving.App
import com.ixbelix.driving.AppTest
import com.ixbelix.driving.R
import com.ixbelix.driving.bean.SpConstants
import com.ixbelix.driving.cache.UserCache
import com.ixbelix.driving.ui.activity.login.LoginActivity
import com.ixbelix.driving.ui.activity.main.MainActivity
import com.ixbelix.driving.ui.utils.SPUtils
import com.ixbelix.driving.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Jobs 14 and 15: phone login and WeChat login. */
class LoginTest : AppTest() {

    private fun openLogin(intent: Intent? = null) =
        start(LoginActivity::class.java, intent).also { login -> waitUntil { login.vb.viewMask.parent == null } }

    /** What the SDK logged for its sendReq: with no WeChat installed here it stops at its own app check. */
    private fun sdkSendReqLogs() = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").count { it.msg.startsWith("sendReq failed") }

    @Test
    fun job14_phoneLoginFromMineRefreshesTheScreen() {
        App.init() // the start SplashActivity runs once the privacy policy is accepted
        val main = start(MainActivity::class.java)
        click((main.vb.tabLayout.getChildAt(0) as ViewGroup).getChildAt(2))
        click(main.findViewById(R.id.tv_no_login))
        val login = openLogin(nextStarted(main))
        val phone = "13912345678"
        login.vb.etPhone.setText(phone.dropLast(1))
        assertFalse(login.vb.tbGetVcode.enable())
        login.vb.etPhone.setText(phone)
        assertTrue(login.vb.tbGetVcode.enable())
        click(login.vb.tbGetVcode)
        waitUntil { login.vb.etVcode.length() == 6 }
        assertEquals(server.lastCaptcha(phone), login.vb.etVcode.text.toString())
        waitUntil { login.vb.tbGetVcode.text.toString().matches(Regex("\\d+秒后重发")) }
        click(login.vb.viewClause) // the clause box is not ticked: the cover over the login button takes the tap
        assertEquals("请先同意协议", toast())
        click(login.vb.cbServiceClause)
        assertEquals(View.GONE, login.vb.viewClause.visibility)
        click(login.vb.buttonLogin)
        waitUntil { login.isFinishing }
        assertEquals(phone, UserCache.getUserInfoBean().loginName)
        assertTrue(UserCache.isLogin())
        val phoneText = main.findViewById<TextView>(R.id.tv_phone_num)
        waitUntil { phoneText.text.toString() == "139****5678" }
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_no_login).visibility)
    }

    /**
     * AppConfigHelper keeps a config once any test has loaded one, so this runs as in a fresh process: the
     * otherwise unused package below only gives it a Robolectric sandbox (class loader) of its own.
     */
    @Test
    @Config(instrumentedPackages = ["com.ixbelix.driving.account.fresh"])
    fun job14_configLoadFailureToastsAndCloses() {
        SPUtils.put(SpConstants.SP_KEY_API, closedPortUrl())
        val login = start(LoginActivity::class.java)
        waitUntil { login.isFinishing }
        assertTrue(ShadowToast.showedToast("配置加载失败"))
    }

    /** With no WeChat installed here the SDK stops at its own app check: the login says so at once, with no wait. */
    @Test
    fun job15_wechatLoginWithoutWeChatFailsAtOnce() {
        val login = openLogin()
        click(login.vb.cbServiceClause)
        click(login.vb.ivWxLogin)
        assertEquals(1, sdkSendReqLogs())
        assertEquals("微信授权失败", toast())
        assertFalse(UserCache.isLogin() || login.isFinishing)
    }

    /** WeChat installed on this device: the SDK's check of WeChat's package signature passes. */
    @Implements(className = "com.tencent.mm.opensdk.openapi.WXApiImplComm")
    class WeChatInstalled {
        companion object {
            @JvmStatic
            @Implementation
            fun validateAppSignatureForPackage(context: Context, packageName: String, checkSignature: Boolean) = true
        }
    }

    @Test
    @Config(shadows = [WeChatInstalled::class])
    fun job15_wechatLogin() {
        val login = openLogin()
        click(login.vb.cbServiceClause)
        fun answer(errCode: Int, code: String?) = start(WXEntryActivity::class.java, Intent().putExtras(Bundle().also {
            SendAuth.Resp().apply { this.errCode = errCode; this.code = code }.toBundle(it)
        }))
        fun sentToWeChat() = shadowOf(login.application).nextStartedActivity?.component?.packageName == "com.tencent.mm"
        click(login.vb.ivWxLogin)
        assertTrue(sentToWeChat())
        answer(BaseResp.ErrCode.ERR_AUTH_DENIED, null)
        waitUntil { toast() == "微信授权失败" }
        assertFalse(UserCache.isLogin() || login.isFinishing)

        click(login.vb.ivWxLogin)
        assertTrue(sentToWeChat())
        answer(BaseResp.ErrCode.ERR_OK, "wx-auth-code-15")
        waitUntil { login.isFinishing }
        assertTrue(UserCache.isLogin())
        assertTrue(UserCache.getUserInfoBean().nickName.startsWith("微信用户"))
    }
}
