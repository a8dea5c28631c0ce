/*
 * Logs a user in, then taps the three VIP buttons on VipUpActivity and answers each WeChat pay
 * request by starting WXPayEntryActivity with a PayResp. The first two answers cancel, and every
 * new order must stay unpaid, with identity 0 on the server and in the cache. The third order is
 * marked paid before a success answer; after that the cached user must match the server, and the
 * server must get one pay report naming the package.
 */
package com.ixbelix.driving.account

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.ixbelix.driving.AppTest
import com.ixbelix.driving.api.core.toData
import com.ixbelix.driving.api.getApi
import com.ixbelix.driving.cache.UserCache
import com.ixbelix.driving.ui.activity.driving.VipUpActivity
import com.ixbelix.driving.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Job 16: VIP purchase through WeChat pay; only this test's own server.markPaid pays an order. */
class VipPurchaseTest : AppTest() {

    @Test
    fun job16_onlyAPaidOrderMakesTheUserVip() {
        val phone = "13612345616"
        login(phone)
        // The server is shared by every test in the JVM, so later checks look only at what this
        // test added after these counts.
        val reports = server.payReports.size
        val orders = server.orders.size
        val vip = start(VipUpActivity::class.java)
        fun pay(button: View): String {
            val before = server.orders.size
            click(button)
            waitUntil { WXPayEntryActivity.wxPayCallback != null } // the pay request went to the SDK
            return server.orders.drop(before).single().productId
        }
        fun answer(errCode: Int) = start(WXPayEntryActivity::class.java, Intent().putExtras(Bundle().also {
            // prepayId names the newest order, the one the last tap created.
            PayResp().apply { this.errCode = errCode; prepayId = server.orders.last().orderId }.toBundle(it)
        }))
        val sdkSent = { ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").count { it.msg.startsWith("sendReq failed") } }

        assertEquals(listOf("monthly3_card_1", "monthly6_card_1"), listOf(vip.vb.tvPayMonth, vip.vb.tvPayQuarter).map {
            pay(it).also {
                answer(BaseResp.ErrCode.ERR_USER_CANCEL)
                waitUntil { toast() == "取消微信支付" }
            }
        })
        assertFalse(server.orders.drop(orders).any { it.paid })
        assertEquals(0, db { getApi().userInfo().toData().identity })
        assertEquals(0, UserCache.getUserInfoBean().identity)

        assertEquals("lifelong_card_1", pay(vip.vb.tvPayYear))
        // With no WeChat installed, each of the three pay requests stops at the SDK's own app
        // check and logs one failure, giving 3.
        assertEquals(3, sdkSent())
        server.markPaid(server.orders.last().orderId)
        answer(BaseResp.ErrCode.ERR_OK)
        // idleFor moves the main looper's clock on by 500 ms each round, so work the success path
        // posts with a delay gets to run.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); toast() == "开通成功" }
        assertEquals(1, UserCache.getUserInfoBean().identity)
        assertEquals(db { getApi().userInfo().toData().expireTime }, UserCache.getUserInfoBean().expireTime)
        waitUntil { server.payReports.drop(reports) == listOf(vip.packageName) }
    }
}
