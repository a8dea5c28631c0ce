/*
 * Handles WeChat SDK responses. Share responses close the activity, and login responses pass the
 * authorization code to the static wxAuthCallback, or null for any non-OK error code.
 */
package com.ixbelix.driving.wxapi

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.ixbelix.driving.ui.utils.Logger
import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity() {

    companion object {
        @JvmStatic
        var wxAuthCallback: ((code:String?) -> Unit)? = null
    }

    public override fun onResp(baseResp: BaseResp) {
        super.onResp(baseResp)
        Logger.e("resp==>${baseResp.errStr}")
        Logger.e("resp==>${baseResp.transaction}")
        Logger.e("resp==>${baseResp.errCode}")
        if (baseResp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            finish()
        } else if (baseResp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // 授权成功，把code交给回调
                val code = (baseResp as SendAuth.Resp).code
                Logger.e("code===>$code")
                wxAuthCallback?.invoke(code)
            } else {
                wxAuthCallback?.invoke(null)
            }
        }
        // Cleared after every response, including the share branch that never invokes it. A
        // callback fires at most once.
        wxAuthCallback = null
    }
}
