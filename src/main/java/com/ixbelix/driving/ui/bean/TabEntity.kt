/*
 * Holds one tab's title, selected and unselected icon resource ids, plus free tag and extend
 * strings, and exposes the first three through the CustomTabEntity getters.
 */
package com.ixbelix.driving.ui.bean

import com.flyco.tablayout.listener.CustomTabEntity

data class TabEntity(
    var title: String? = "",
    var selectedIcon: Int = 0,
    var unSelectedIcon: Int = 0,
    var tag: String? = null,
    var extend: String? = null
) : CustomTabEntity {
    override fun getTabTitle(): String? {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }
}
