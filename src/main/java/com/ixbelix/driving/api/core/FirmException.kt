package com.ixbelix.driving.api.core

/**
 * Code defaults to ResultBean.SERVICE_ERROR (500).
 */
class FirmException(
    override var message: String? = "",
    val code: Int = ResultBean.SERVICE_ERROR,
    val data: Any? = null
) : RuntimeException(message)
