/*
 * Provides the LoadSir error-state view, inflated from the view_error layout.
 */
package com.ixbelix.driving.ui.helper.loadsir

import com.kingja.loadsir.callback.Callback
import com.ixbelix.driving.ui.R

/**
 * 请求异常改状态
 */

class ErrorCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.view_error
    }

}
