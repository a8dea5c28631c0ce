/*
 * Checks the network layer end to end against the shared server: how toData treats result codes,
 * the signing and decryption done by ApiHelper's OkHttp client, and the stages ApiRequest reports,
 * including a cancelled scope. Requests run through db so they leave the main thread, while the
 * LiveData checks drive the main looper with waitUntil.
 */
package com.ixbelix.driving.account

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.ixbelix.driving.AppTest
import com.ixbelix.driving.api.core.ApiHelper
import com.ixbelix.driving.api.core.ApiProcess
import com.ixbelix.driving.api.core.ApiRequest
import com.ixbelix.driving.api.core.FirmException
import com.ixbelix.driving.api.core.ResultBean
import com.ixbelix.driving.api.core.apiLiveData
import com.ixbelix.driving.api.core.enums.ApiCode
import com.ixbelix.driving.api.core.toData
import com.ixbelix.driving.api.getApi
import com.ixbelix.driving.bean.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Rules of the network layer: toData and ResultBean codes, ConvertInterceptor's sign and decryption, ApiRequest's stages and cancellation. */
class ApiRulesTest : AppTest() {

    /**
     * Returns what the call threw; if the call succeeds, or throws something other than
     * FirmException, the cast throws and the test fails.
     */
    private fun failure(block: suspend () -> Any?) = runCatching { db(block) }.exceptionOrNull() as FirmException

    @Test
    fun toDataGivesDataFor200And1004AndThrowsOtherCodes() {
        assertEquals(20, db { getApi().appInit().toData() }.chargeNum)
        // Built locally with no data: toData returns the null tData instead of throwing.
        assertNull(ResultBean<String>(code = ResultBean.NOT_DATA, message = "暂无数据").toData())
        // setUp logged the user out, so there is no token and the server answers 5001; toData
        // carries that code and message into FirmException.
        val expired = failure { getApi().userInfo().toData() }
        assertEquals(5001 to "登录已失效，请重新登录", expired.code to expired.message)
        val refused = failure { getApi().login("13512345678", "000000").toData() }
        assertEquals(500 to "验证码错误", refused.code to refused.message)
    }

    @Test
    fun convertInterceptorSignsEveryParamAndDecryptsTheAnswer() {
        fun init(client: OkHttpClient): JSONObject = db {
            // A plain GET with no params, yet the interceptor below casts the body to FormBody, so
            // ConvertInterceptor must turn the request into a signed form POST before network
            // interceptors see it.
            client.newCall(Request.Builder().url(server.url + "api/app/init").build()).execute()
                .use { JSON.parseObject(it.body!!.string()) }
        }
        val answer = init(ApiHelper.mOkHttpClient)
        // res_code and result are read as plain JSON, so the answer was already decrypted inside
        // the client.
        assertEquals(200, answer.getIntValue("res_code"))
        assertEquals(20, answer.getJSONObject("result").getIntValue("chargeNum"))
        // One signed param changed on its way out (same length): the server refuses the sign.
        val tampering = ApiHelper.mOkHttpClient.newBuilder().addNetworkInterceptor { chain ->
            val form = chain.request().body as FormBody
            val changed = FormBody.Builder().apply {
                // Network interceptors run after the application interceptors, so this value
                // changes after the sign was computed over the old one.
                for (i in 0 until form.size) add(form.name(i), if (form.name(i) == "appVersion") "9.9" else form.value(i))
            }.build()
            chain.proceed(chain.request().newBuilder().post(changed).build())
        }.build()
        val refused = init(tampering)
        assertEquals(500 to "签名错误", refused.getIntValue("res_code") to refused.getString("message"))
    }

    @Test
    fun apiRequestSendsStartThenSuccessOrErrorThenComplete() {
        val model = object : ViewModel() {}
        fun stages(block: suspend CoroutineScope.() -> Any?): List<ApiProcess<Any?>> {
            val seen = mutableListOf<ApiProcess<Any?>>()
            // apiLiveData launches only when its first observer becomes active, so observeForever
            // starts the request; each stages call builds a new LiveData and so a new request.
            model.apiLiveData(block).observeForever { seen += it }
            // COMPLETE ends both the success and the error sequence, so it marks the end of each
            // request.
            waitUntil { seen.lastOrNull()?.apiCode == ApiCode.COMPLETE }
            return seen
        }
        val ok = stages { getApi().appInit().toData() }
        assertEquals(listOf(ApiCode.START, ApiCode.SUCCESS, ApiCode.COMPLETE), ok.map { it.apiCode })
        assertEquals(20, (ok[1].data as AppConfig).chargeNum)
        val failed = stages { getApi().userInfo().toData() }
        assertEquals(listOf(ApiCode.START, ApiCode.ERROR, ApiCode.COMPLETE), failed.map { it.apiCode })
        assertEquals(5001, (failed[1].throwable as FirmException).code)
        // a scope that ends while its request waits: no error, complete or observer event follows START
        val scope = MainScope()
        val cancelled = mutableListOf<Any>()
        // The middle two lambdas are the error and complete callbacks; awaitCancellation keeps the
        // block suspended until scope.cancel ends it.
        ApiRequest(scope).launchUI<Unit>({ awaitCancellation() }, { cancelled += it }, { cancelled += "complete" }, Observer { cancelled += it.apiCode })
        idle()
        scope.cancel()
        idle()
        assertEquals(listOf<Any>(ApiCode.START), cancelled)
    }
}
