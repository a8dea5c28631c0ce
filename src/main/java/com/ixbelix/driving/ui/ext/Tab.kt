/*
 * Collects tab titles, evaluating each lambda immediately, for TabLayout.tabData.
 */
package com.ixbelix.driving.ui.ext

class Tab {
   val tabs = arrayListOf<String>()
   fun tab(text: () -> String) {
      tabs.add(text())
   }
}
