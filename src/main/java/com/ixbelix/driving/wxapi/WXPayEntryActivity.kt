/*
 * Hands every response to wxPayCallback, ignoring anything it throws, then clears it so each
 * registration is called at most once.
 */
package com.ixbelix.driving.wxapi

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXPayEntryActivity : WXCallbackActivity() {

    companion object {
        var wxPayCallback : ((resp: BaseResp) -> Unit)? = null
    }

    override fun onResp(resp: BaseResp) {
        super.onResp(resp)
        try {
            wxPayCallback?.invoke(resp)
        } catch (e:Throwable) {
        }
        wxPayCallback = null
    }
}
