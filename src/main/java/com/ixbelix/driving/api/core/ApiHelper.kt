package com.ixbelix.driving.api.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.ixbelix.driving.App
import com.ixbelix.driving.api.core.base.IResult
import com.ixbelix.driving.bean.ServiceConfig
import com.ixbelix.driving.ui.helper.mohsi.MOSHI
import com.ixbelix.driving.ui.interceptor.ConvertInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiHelper {

    val channel: String get() = App.channel

    val mOkHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(ConvertInterceptor())
        .build()

    /**
     * Built on the api url the server setting names at the time of the call.
     */
    fun <T> create(clz: Class<T>): T = Retrofit.Builder()
        .baseUrl(ServiceConfig.getCurrentServiceConfig().apiUrl)
        .client(mOkHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(MOSHI))
        .build()
        .create(clz)
}

/**
 * Runs launchBlock in the owner's lifecycleScope. This form takes `launchUI { }`, whose trailing
 * lambda would otherwise go to apiObserver.
 */
fun <T> LifecycleOwner.launchUI(launchBlock: suspend CoroutineScope.() -> T): Job =
    launchUI(launchBlock, null)

/**
 * Runs launchBlock in the owner's lifecycleScope, reporting its stages to apiObserver.
 */
fun <T> LifecycleOwner.launchUI(
    launchBlock: suspend CoroutineScope.() -> T,
    apiObserver: Observer<ApiProcess<T>>?
): Job = ApiRequest(lifecycleScope).launchUI(launchBlock, null, null, apiObserver)

/**
 * Runs block in viewModelScope once the LiveData is first observed; emits START, SUCCESS or
 * ERROR, then COMPLETE.
 */
fun <T> ViewModel.apiLiveData(block: suspend CoroutineScope.() -> T): LiveData<ApiProcess<T>> =
    object : MutableLiveData<ApiProcess<T>>() {
        private var started = false

        override fun onActive() {
            if (started) return
            started = true
            ApiRequest(viewModelScope).launchUI(block, null, null, Observer { value = it })
        }
    }

/**
 * The data of a successful result (200 or 1004, which may carry none); any other code throws
 * FirmException.
 */
fun <T> IResult<T>.toData(): T {
    if (isOk()) return tData
    throw FirmException(errorMsg, code)
}
