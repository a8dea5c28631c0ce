package com.ixbelix.driving.ui.listener

import android.view.View

/**
 * 提交按钮点击之前的回调用 用于检验输入是否合法 否则不执行
 */
interface OnValidationInterceptListener {
    //需要输入框的内容都合法才能提交成功
    fun validator(view: View): Boolean?
}
