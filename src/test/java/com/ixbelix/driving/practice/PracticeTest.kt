package com.ixbelix.driving.practice

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.ixbelix.driving.AppTest
import com.ixbelix.driving.R
import com.ixbelix.driving.databinding.FragmentPracticeBinding
import com.ixbelix.driving.ui.activity.commom.SplashActivity
import com.ixbelix.driving.ui.activity.driving.PracticeQuestionBankActivity
import com.ixbelix.driving.ui.activity.main.MainActivity
import com.ixbelix.driving.ui.utils.SPUtils
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** Helpers of the practice tests: the 驾考 dashboard of the first subject (科目一, join key 1_2) and its practice pages. */
abstract class PracticeTest : AppTest() {

    /** Waits for the app's background work to reach [expected], then asserts it. */
    fun <T> eventually(expected: T, actual: () -> T) {
        runCatching { waitUntil { actual() == expected } }
        assertEquals(expected, actual())
    }

    /** Opens the app from its launcher after the first launch (privacy accepted, guide seen), as far as the 驾考 tab. */
    fun dashboard(): MainActivity {
        SPUtils.put("sp_key_secret", true)
        SPUtils.put("sp_key_guide", true)
        val splash = start(SplashActivity::class.java)
        val main = start(MainActivity::class.java, next(splash))
        waitUntil { main.findViewById<TextView>(R.id.tv_sxlt_total)?.text?.contains("/2") == true }
        return main
    }

    fun openPractice(main: MainActivity, entry: Int): PracticeQuestionBankActivity {
        click(main.findViewById(entry))
        val bank = start(PracticeQuestionBankActivity::class.java, next(main))
        waitUntil { pager(bank).adapter != null }
        return bank
    }

    /** The next activity [from] starts, once the app's background work has started it. */
    fun next(from: Activity): Intent {
        waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        return nextStarted(from)!!
    }

    fun pager(bank: PracticeQuestionBankActivity): ViewPager2 = bank.findViewById(R.id.viewPager)

    /** The page of question [n] as numbered on screen ("n、..."). */
    fun page(bank: PracticeQuestionBankActivity, n: Int): FragmentPracticeBinding {
        fun find() = bank.supportFragmentManager.fragments.mapNotNull { it.view?.let(FragmentPracticeBinding::bind) }
            .firstOrNull { it.tvQuestion.text.startsWith("$n、") }
        waitUntil { find() != null }
        return find()!!
    }

    /** Taps 下一题 until question [n] is the current page. */
    fun forwardTo(bank: PracticeQuestionBankActivity, n: Int): FragmentPracticeBinding {
        while (pager(bank).currentItem < n - 1) click(bank.findViewById(R.id.iv_forward))
        return page(bank, n)
    }

    fun option(page: FragmentPracticeBinding, index: Int): View = page.recyclerView.getChildAt(index)
}
