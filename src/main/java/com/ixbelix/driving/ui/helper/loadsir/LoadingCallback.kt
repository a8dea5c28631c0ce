/*
 * Supplies view_loading as the layout LoadSir shows for the loading state.
 */
package com.ixbelix.driving.ui.helper.loadsir

import com.kingja.loadsir.callback.Callback
import com.ixbelix.driving.ui.R

/**
 * 加载中状态
 */

class LoadingCallback : Callback() {

    /**
     * LoadSirHelper.changePosition moves this layout's ll_loading.
     */
    override fun onCreateView(): Int {
        return R.layout.view_loading
    }

}
