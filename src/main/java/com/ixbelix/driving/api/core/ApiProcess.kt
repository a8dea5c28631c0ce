package com.ixbelix.driving.api.core

import com.ixbelix.driving.api.core.enums.ApiCode

/**
 * One stage of a request: data is set only for SUCCESS, throwable only for ERROR.
 */
@Suppress("UNCHECKED_CAST")
class ApiProcess<T>(
    val apiCode: ApiCode = ApiCode.START,
    val data: T = null as T,
    val throwable: Throwable? = null
)
