/*
 * Turns outgoing calls into signed form POSTs and normalizes their JSON replies. intercept reads
 * annotations from the Retrofit Invocation tag to bypass everything or request one-day caching. It
 * collects form fields or query parameters into a JSONObject, which appendCommonParam stamps with
 * app fields, a timestamp and an MD5 sign before it becomes a FormBody. Successful JSON replies
 * are decrypted unless CancelDecrypt is present, then reparsed.
 */
package com.ixbelix.driving.ui.interceptor

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.ixbelix.driving.api.core.ApiHelper
import com.ixbelix.driving.api.core.InterceptorException
import com.ixbelix.driving.api.core.MD5Util
import com.ixbelix.driving.api.core.annotation.CacheResponse
import com.ixbelix.driving.cache.UserCache
import com.ixbelix.driving.ui.AppCore
import com.ixbelix.driving.ui.helper.localSendBroadcastSync
import com.ixbelix.driving.ui.utils.Logger
import com.ixbelix.driving.utils.KeyUtil

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import okhttp3.CacheControl
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Invocation

class ConvertInterceptor : Interceptor{

    companion object {
        // 签名用的密钥
        private const val SIGN_KEY = "YOUR_SIGN_KEY"
        private const val MEDIA_TYPE_SUB = "json"

        @JvmStatic
        fun appendCommonParam(param: JSONObject) {

            param.apply {
                this["appShort"] = "com.ixbelix.driving"
                this["appVersion"] = "2.1"
                this["channel"] = ApiHelper.channel
                this["timestamp"] = System.currentTimeMillis()
                // The right side runs before sign is stored, so sign is excluded unless param
                // already had it. Keys appShort, appVersion, channel, id, timestamp sort to
                // "appShort=..&appVersion=2.1&channel=..&id=5&timestamp=..", which is wrapped by
                // SIGN_KEY and hashed.
                this["sign"] = MD5Util.md5(this.keys.sorted().joinToString("&", prefix = SIGN_KEY, postfix = SIGN_KEY) { key -> "$key=${this[key]}" })
            }
        }

        //默认返回结果
        val DEFAULT_RESULT = "{\"message\":\"未知错误\",\"res_code\":500}"

        private val CONTENT_TYPE = "application/json;charset=utf-8".toMediaType()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()

        // 判断是否有cancelConvert注解
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()
        val cancelDecrypt = method?.getAnnotation(CancelDecrypt::class.java)
        if (method?.getAnnotation(CancelConvert::class.java) != null) {
            // 如果有cancelConvert 则不对接口数据进行处理
            return chain.proceed(request)
        }

        // 注解语法 全局cache存在cacheResponse标记的接口响应 默认缓存时长为1天
        if (method?.getAnnotation(CacheResponse::class.java) != null) {
            // Allows cached responses up to one day old, which matters only if the OkHttp client
            // has a cache.
            request = request.newBuilder()
                .cacheControl(CacheControl.Builder().maxAge(1, TimeUnit.DAYS).build())
                .build()
        }

        //设置里面结构 post form get 包装成Json对象
        var post = request.body
        // POST bodies that are not FormBody, such as JSON, are sent as they are, unsigned.
        if ("POST" == request.method) {
            val paramObj = JSONObject()
            (request.body as? FormBody)?.let {
                try {
                    val size = it.size
                    for (i in 0 until size) {
                        paramObj[it.name(i)] = it.value(i)
                    }
                } catch (e: Throwable) {
                    // The original cause is dropped when rethrowing.
                    throw InterceptorException("okhttp拦截器出异常")
                }
                post = appendCommonParamToRequestBody(paramObj)
            }
        } else if ("GET" == request.method) {
            // The URL is left unchanged, so these parameters are still sent in the query string
            // too.
            val paramObj = JSONObject()
            val httpUrl = request.url
            val querySize = httpUrl.queryParameterNames.size
            for (i in 0 until querySize) {
                paramObj[httpUrl.queryParameterName(i)] = httpUrl.queryParameterValue(i)
            }
            post = appendCommonParamToRequestBody(paramObj)
        }
        val builder = request.newBuilder()
        // An empty track id counts as absent, so no empty header is sent.
        val trackId = UserCache.getTrackId().ifEmpty { null }
        trackId?.let {
            builder.header("trackId", it)
        }
        // The method is always switched to POST here, GET requests included.
        val response = chain.proceed(builder.post(post!!).build())
        // 只对json做处理
        if (response.isSuccessful) {
            if (MEDIA_TYPE_SUB == response.body?.contentType()?.subtype) {
                // string() consumes the body, which is why a new body is built below.
                var res: String? = response.body?.string()
                // 注解语法 有免解密注解的接口不对接口数据进行解密
                if (cancelDecrypt == null) {
                    res = KeyUtil.AES_Decrypt(res, "YOUR_AES_KEY", KeyUtil.EncryptMode_Ecb)
                }
                Logger.e("响应结果==>$res")
                val body = try {
                    // Text that fastjson cannot parse as an object throws, and DEFAULT_RESULT is
                    // returned instead.
                    JSON.toJSONString(JSON.parseObject(res))
                } catch (e: Exception) {
                    DEFAULT_RESULT
                }
                return response.newBuilder().body(body.toResponseBody(CONTENT_TYPE)).build()
            } else {
                // A successful non-JSON reply triggers a local ACTION_REQUEST broadcast and is
                // returned unchanged, as are failed responses.
                localSendBroadcastSync(AppCore.app, "ACTION_REQUEST")
            }
        }
        return response
    }

    /**
     * Each value is flattened with toString into a form field.
     */
    private fun appendCommonParamToRequestBody(param: JSONObject): RequestBody {
        appendCommonParam(param)
        val fb = FormBody.Builder()
        for ((key, value) in param) {
            fb.add(key, value.toString())
        }
        return fb.build()
    }
}
