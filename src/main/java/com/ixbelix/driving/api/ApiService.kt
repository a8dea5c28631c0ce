/*
 * Declares the server endpoints as Retrofit suspend functions, each resolved against the base url
 * that ApiHelper.create is given, and exposes them through API_SERVICE and two aliases for Kotlin
 * and Java callers. Most return a ResultBean envelope around the payload, while getQuestionBank
 * takes a full url and returns the bare list. Every read of API_SERVICE builds a new proxy, so a
 * reference kept across calls stays on the server that was current when it was made.
 */
package com.ixbelix.driving.api

import com.ixbelix.driving.api.core.ApiHelper
import com.ixbelix.driving.api.core.ResultBean
import com.ixbelix.driving.bean.AppConfig
import com.ixbelix.driving.bean.Category
import com.ixbelix.driving.bean.JsonData
import com.ixbelix.driving.bean.QuestionBank
import com.ixbelix.driving.bean.Rule
import com.ixbelix.driving.bean.UserContactBean
import com.ixbelix.driving.bean.UserInfoBean
import com.ixbelix.driving.bean.WxPayData
import com.ixbelix.driving.ui.interceptor.CancelConvert
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Calls without parameters are GET: ConvertInterceptor sends every call as a signed form POST.
 */
interface ApiService {

    @GET("api/app/init")
    suspend fun appInit(): ResultBean<AppConfig>

    @GET("api/user/info")
    suspend fun userInfo(): ResultBean<UserInfoBean>

    @GET("api/question/json")
    suspend fun jsonData(): ResultBean<JsonData>

    /**
     * The question bank file itself: plain JSON, not signed or encrypted.
     */
    @CancelConvert
    @GET
    suspend fun getQuestionBank(@Url url: String?): List<QuestionBank>

    @GET("api/category/list")
    suspend fun categorys(): ResultBean<List<Category>>

    /**
     * Sends joinKey as a form field of exactly that name, so renaming the Kotlin parameter changes
     * nothing on the wire.
     */
    @FormUrlEncoded
    @POST("api/category/data")
    suspend fun categoryData(@Field("joinKey") joinKey: String): ResultBean<List<Int>>

    @GET("api/rule/list")
    suspend fun rule(): ResultBean<List<Rule>>

    @GET("api/user/contact")
    suspend fun userContact(): ResultBean<UserContactBean>

    @GET("api/user/cancel")
    suspend fun userCancel(): ResultBean<Any?>

    @FormUrlEncoded
    @POST("api/user/login")
    suspend fun login(@Field("phone") phone: String, @Field("code") code: String): ResultBean<UserInfoBean>

    @FormUrlEncoded
    @POST("api/user/captcha")
    suspend fun numberCaptcha(@Field("phone") phone: String): ResultBean<String>

    @FormUrlEncoded
    @POST("api/user/wx/oauth")
    suspend fun wxOauthCode(@Field("code") code: String): ResultBean<UserInfoBean>

    @FormUrlEncoded
    @POST("api/pay/prepay")
    suspend fun getPrepayId(@Field("productId") productId: String): ResultBean<WxPayData>
}

/**
 * Built on each read, so a change of the server setting takes effect on the next call.
 */
val API_SERVICE: ApiService get() = ApiHelper.create(ApiService::class.java)

/**
 * Without this name the getter would compile to getApi(), the same JVM signature as the function
 * below; Java sees the property as api().
 */
@get:JvmName("api")
val api: ApiService get() = API_SERVICE

/**
 * Like the property, builds a new proxy on each call.
 */
fun getApi(): ApiService = API_SERVICE
