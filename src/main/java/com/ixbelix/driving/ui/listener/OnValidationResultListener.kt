package com.ixbelix.driving.ui.listener

/**
 * 检查当前内容验证成功后可见 否则不可见
 */
interface OnValidationResultListener {
    //输入的内容是否合法
    fun enable(enable: Boolean): Boolean
}
