/*
 * Configures the ad SDK's TTCustomController: phone state and Android ID access are refused, and a
 * stored "devImei" value is reported instead.
 */
package com.ixbelix.driving.ui.helper

import com.bytedance.sdk.openadsdk.TTCustomController
import com.ixbelix.driving.ui.utils.SPUtils
import java.util.UUID

object MyCustomController : TTCustomController() {

    private var devImei = SPUtils.getString("devImei")

    init {
        // A blank stored value becomes a random UUID string.
        if (devImei.isBlank()) {
            // 生成一个UUID，并转换成字符串
            devImei = UUID.randomUUID().toString()
        }
    }

    override fun isCanUsePhoneState(): Boolean = false

    override fun getDevImei(): String? = devImei

    override fun isCanUseAndroidId(): Boolean = false


}
