/*
 * Collects TabEntity objects in call order, and CommonTabLayout.tabData passes them to setTabData.
 */
package com.ixbelix.driving.ui.ext

import com.flyco.tablayout.listener.CustomTabEntity
import com.ixbelix.driving.ui.bean.TabEntity

class FlycoTab {
   val tabs = arrayListOf<CustomTabEntity>()
   fun tab(title: String = "", selectedIcon: Int = 0, unSelectedIcon: Int = 0, tag: String? = null, extend: String? = null) {
      tabs.add(TabEntity(title, selectedIcon, unSelectedIcon, tag, extend))
   }
}
