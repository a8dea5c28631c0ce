package com.ixbelix.driving.wxapi

import android.content.Intent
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
        if (baseResp.type == 2) {
            val errCode = baseResp.errCode
            finish()
        } else if (baseResp.type == 1) {
            // Any nonzero errCode passes null, so the waiting caller still gets an answer.
            if (baseResp.errCode == 0) {
                // 授权成功，把code交给回调
                val code = (baseResp as SendAuth.Resp).code
                val intent = Intent("ACTION_BIND_WX")
                        .putExtra("code", code)
                Logger.e("code===>$code")
                wxAuthCallback?.invoke(code)
            } else {
                wxAuthCallback?.invoke(null)
            }
        }
        // Cleared after every response, including the type-2 branch that never invokes it. A
        // callback fires at most once.
        wxAuthCallback = null
    }
}
