/*
 * Checks MainActivity's bottom tabs. The three labels must appear in order, and tapping each tab
 * must show the matching fragment in frameLayout. Back on the home tab must send the app to the
 * launcher home rather than finish the activity.
 */
package com.ixbelix.driving.startmine

import android.content.Intent
import android.view.ViewGroup
import com.ixbelix.driving.AppTest
import com.ixbelix.driving.R
import com.ixbelix.driving.ui.activity.main.MainActivity
import com.ixbelix.driving.ui.fragment.HomeFragment
import com.ixbelix.driving.ui.fragment.MineFragment
import com.ixbelix.driving.ui.fragment.RuleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MainTabsTest : AppTest() {

    @Test
    fun tabsSwitchFragmentsAndBackGoesHome() {
        val main = start(MainActivity::class.java)
        // The tab views are the children of the tab layout's first child, so indexes 0 to 2 line
        // up with the three labels.
        val tabs = main.vb.tabLayout.getChildAt(0) as ViewGroup
        // single() throws unless exactly one visible fragment sits in frameLayout, so every other
        // tab's fragment must be hidden.
        fun shown() = main.supportFragmentManager.fragments.single { it.isVisible && it.id == R.id.frameLayout }
        assertEquals(listOf("驾考", "相关法规", "我的"), texts(tabs))
        assertTrue(shown() is HomeFragment)
        click(tabs.getChildAt(1))
        assertTrue(shown() is RuleFragment)
        click(tabs.getChildAt(2))
        assertTrue(shown() is MineFragment)
        click(tabs.getChildAt(0))
        assertTrue(shown() is HomeFragment)

        // Back starts a CATEGORY_HOME intent, which leaves MainActivity running instead of
        // finishing it.
        main.onBackPressed()
        assertTrue(nextStarted(main)!!.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(main.isFinishing)
    }
}
