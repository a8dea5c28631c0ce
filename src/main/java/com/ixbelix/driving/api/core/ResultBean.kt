/*
 * Wraps a server response's res_code, message and result payload, and exposes them through
 * IResult.
 */
package com.ixbelix.driving.api.core

import com.squareup.moshi.Json
import com.ixbelix.driving.api.core.base.IResult

data class ResultBean<T>(
    @Json(name = "res_code")
    private val code: Int = 200,
    var message: String? = null,
    @Json(name = "result")
    var data: T? = null
) : IResult<T> {
    companion object {
        const val SUCCESS = 200
        const val SERVICE_ERROR = 500
        const val NOT_LOGIN = 5001
        const val NOT_DATA = 1004
    }

    /**
     * NOT_DATA (1004) counts as ok alongside SUCCESS (200), so isOk is true for either code.
     */
    override fun isOk(): Boolean {
        return code == SUCCESS || code == NOT_DATA
    }

    override fun getTData(): T?
        = data

    override fun getErrorMsg(): String?
        = message

    override fun getCode(): Int {
        return code
    }
}
