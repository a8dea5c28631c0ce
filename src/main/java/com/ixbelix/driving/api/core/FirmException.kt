package com.ixbelix.driving.api.core

/**
 * Code defaults to 500, the same value as ResultBean.SERVICE_ERROR.
 */
class FirmException(
    override var message: String? = "",
    val code: Int = 500,
    val data: Any? = null
) : RuntimeException(message)
