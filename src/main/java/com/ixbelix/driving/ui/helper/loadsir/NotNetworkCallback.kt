/*
 * Provides the LoadSir no-network view, inflated from the view_not_network layout.
 */
package com.ixbelix.driving.ui.helper.loadsir

import com.kingja.loadsir.callback.Callback
import com.ixbelix.driving.ui.R

/**
 * 无网络状态
 */

class NotNetworkCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.view_not_network
    }

}
