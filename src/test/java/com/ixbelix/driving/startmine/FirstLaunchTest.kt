/*
 * Drives the first-launch flow under Robolectric, in three launches that share state through
 * SPUtils, so their order matters. On the first launch SplashActivity shows a privacy dialog, and
 * declining it finishes the activity. On the second launch the dialog is shown again; accepting it
 * stores the consent flag, and Splash starts GuideActivity for a result. The guide's last page
 * finishes the guide, and Splash then moves on to MainActivity. On the third launch consent is
 * already stored, so no dialog appears and Splash goes straight to MainActivity.
 */
package com.ixbelix.driving.startmine

import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.ixbelix.driving.AppTest
import com.ixbelix.driving.R
import com.ixbelix.driving.ui.activity.commom.GuideActivity
import com.ixbelix.driving.ui.activity.commom.SplashActivity
import com.ixbelix.driving.ui.activity.main.MainActivity
import com.ixbelix.driving.ui.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class FirstLaunchTest : AppTest() {

    /**
     * Each call builds a fresh SplashActivity from the launcher's MAIN/LAUNCHER intent and runs
     * idle() before handing the activity back, so the assertions see the state after start-up.
     */
    private fun launch() = start(SplashActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).also { idle() }

    /**
     * getLatestDialog gives null when no dialog has been shown since the last reset, and then this
     * throws instead of returning an empty list.
     */
    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun privacyDialogGuideAdThenMain() {
        val first = launch()
        // The first launch must show the privacy dialog, recognised by the policy's title in its
        // text.
        assertTrue(dialogTexts().any { it.contains("《隐私政策》") })
        // Declining the policy ends the launch: the splash activity is finishing.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel))
        assertTrue(first.isFinishing)

        // Clearing the dialog record makes getLatestDialog refer only to dialogs opened by the
        // next launch.
        ShadowDialog.reset()
        val splash = launch()
        // No consent was stored by the declined launch, so the dialog shows again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm))
        // The flag is read with false as the default, so a key that was never written fails the
        // check.
        assertTrue(SPUtils.getBoolean("sp_key_secret", false))

        // The same intent is used to start GuideActivity and later to hand the guide's result back
        // to splash.
        val guideIntent = shadowOf(splash).nextStartedActivityForResult.intent
        assertEquals(GuideActivity::class.java.name, guideIntent.component!!.className)
        val guide = start(GuideActivity::class.java, guideIntent)
        val pager = guide.findViewById<ViewPager2>(R.id.banner)
        val join = guide.findViewById<View>(R.id.cb_join)
        // The guide has five pages, and the join view stays hidden until the last page, index 4.
        assertEquals(5, pager.adapter!!.itemCount)
        assertEquals(View.GONE, join.visibility)
        pager.currentItem = 4
        idle()
        assertEquals(View.VISIBLE, join.visibility)
        click(join)
        assertTrue(guide.isFinishing)
        // Robolectric does not pass results between activities by itself, so the guide's result
        // code and data are delivered to splash by hand.
        shadowOf(splash).receiveResult(guideIntent, shadowOf(guide).resultCode, shadowOf(guide).resultIntent)
        idle()
        assertEquals(MainActivity::class.java.name, nextStarted(splash)!!.component!!.className)
        assertTrue(splash.isFinishing)

        // With consent now stored, a fresh launch must show no dialog and go straight to
        // MainActivity.
        ShadowDialog.reset()
        val again = launch()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, nextStarted(again)!!.component!!.className)
    }
}
