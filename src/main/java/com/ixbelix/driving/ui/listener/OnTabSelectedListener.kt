/*
 * Adapts TabLayout's selection events to three optional lambdas, each receiving the tab unchanged;
 * a null lambda makes that event a no-op. Because the lambdas are mutable properties, they can be
 * replaced after the listener is attached.
 */
package com.ixbelix.driving.ui.listener

import com.google.android.material.tabs.TabLayout

/**
 * TabLayout Tab切换监听
 */
class OnTabSelectedListener(var onTabReselected: ((TabLayout.Tab) -> Unit)? = null ,
                            var onTabUnselected: ((TabLayout.Tab) -> Unit)? = null ,
                            var onTabSelected: ((TabLayout.Tab) -> Unit)? = null) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
        onTabReselected?.invoke(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        onTabUnselected?.invoke(tab)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        onTabSelected?.invoke(tab)
    }
}
