/*
 * Runs a WeChat Pay purchase. vipPay fetches prepay data for a product id from the backend, and
 * payReq sends it to the WeChat SDK. payReq then suspends until WXPayEntryActivity invokes the
 * shared static wxPayCallback with the result, which it maps to true or a FirmException. payReport
 * separately fires an unawaited GET to the pay report endpoint.
 */
package com.ixbelix.driving.ui.helper

import android.content.Context
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ixbelix.driving.api.ApiService
import com.ixbelix.driving.api.core.ApiHelper
import com.ixbelix.driving.api.core.FirmException
import com.ixbelix.driving.api.core.toData
import com.ixbelix.driving.bean.ServiceConfig
import com.ixbelix.driving.bean.WxPayData
import com.ixbelix.driving.ui.base.BaseActivity
import com.ixbelix.driving.ui.utils.Logger
import com.ixbelix.driving.wxapi.WXPayEntryActivity
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

const val PRODUCT_JI_DU = "monthly3_card_1" //季度会员

const val PRODUCT_BAN_NIAN = "monthly6_card_1" //半年会员

const val PRODUCT_ZHONG_SHENG = "lifelong_card_1" //终生会员

suspend fun BaseActivity<*>.vipPay(
    api: ApiService,
    productId: String
): Boolean {
    val prepay = api.getPrepayId(productId = productId)
    // A null from toData() becomes a FirmException, so callers deal with one exception type for
    // both a failed prepay fetch and a failed payment.
    val p = prepay.toData() ?: throw FirmException("微信支付拉取失败")
    // payReq is an extension on Context and is called on the application Context, so the WeChat
    // API object is created from it rather than from the activity.
    return application.payReq(p)
}


private suspend fun Context.payReq(wxPayData: WxPayData) =
    suspendCancellableCoroutine<Boolean> {
        // Clearing the static callback on cancellation keeps a later pay result from trying to
        // resume this already-cancelled coroutine.
        it.invokeOnCancellation {
            Logger.e("支付协程取消")
            WXPayEntryActivity.wxPayCallback = null
        }

        val msgApi = WXAPIFactory.createWXAPI(this, null)
        msgApi.registerApp(wxPayData.appId)

        val request = PayReq().apply {
            appId = wxPayData.appId
            partnerId = wxPayData.partnerId
            prepayId = wxPayData.prepayId
            packageValue = wxPayData.packageValue
            nonceStr = wxPayData.nonceStr
            timeStamp = wxPayData.timeStamp
            sign = wxPayData.sign
        }
        msgApi.sendReq(request)

        // The callback lives in one static field, so a second payReq call replaces the first one's
        // handler. Responses whose type is not COMMAND_PAY_BY_WX are ignored here.
        WXPayEntryActivity.wxPayCallback = { resp ->
            Logger.e("支付结果 resp.type==>${resp.type}")
            Logger.e("支付结果 resp.errCode==>${resp.errCode}")
            if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                val errCode = resp.errCode
                when (errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        it.resume(true)
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        it.resumeWithException(FirmException("取消微信支付"))
                    }
                    BaseResp.ErrCode.ERR_COMM -> {
                        it.resumeWithException(FirmException("微信支付异常，请联系客服"))
                    }
                }
            }
        }
    }


fun Context.payReport() {
    // runCatching covers only building and enqueuing the request. Both callbacks are empty, so the
    // outcome of the report is discarded.
    runCatching {
        //支付上报
        ApiHelper.mOkHttpClient.newCall(
            Request.Builder()
                .url("${ServiceConfig.getCurrentServiceConfig().apiUrl}api/common/pay/report?bundleId=${packageName}")
                .get()
                .build()
        ).enqueue(
            object : Callback {
                override fun onFailure(call: Call, e: java.io.IOException) {
                }

                override fun onResponse(call: Call, response: Response) {
                }
            })
    }
}
