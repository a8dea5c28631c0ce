package com.ixbelix.driving.practice

import com.ixbelix.driving.R
import com.ixbelix.driving.db.PRACTICE_ERROR_DAO
import com.ixbelix.driving.db.PRACTICE_RECORD_DAO
import com.ixbelix.driving.ui.activity.driving.VipUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** PracticeFragment's rules: the multiple-choice verdict and the chargeNum gate (20, from the server's appInit). */
class PracticeRulesTest : PracticeTest() {

    @Test
    fun multipleChoiceIsRightOnlyWithAllTheRightOptions() {
        val bank = openPractice(dashboard(), R.id.view_sxlx)
        val q10 = forwardTo(bank, 10) // answers A, B, C
        click(option(q10, 0))
        click(option(q10, 1))
        click(q10.buttonSubmit)
        eventually(true) { texts(q10.root).contains("答案：A、B、C") }
        assertEquals(9, pager(bank).currentItem)
        eventually(listOf(0)) { db { PRACTICE_RECORD_DAO.getByJoinKey("1_2_sxlx") }.map { it.state } }
        eventually(listOf(10)) { db { PRACTICE_ERROR_DAO.getQuestionBankIdByJoinKey("1_2_error") } }
    }

    @Test
    fun nonVipAnswersUpToChargeNumQuestionsOnly() {
        val bank = openPractice(dashboard(), R.id.view_sxlx)
        click(option(forwardTo(bank, 20), 1)) // question 20, answer B: answered, moves on
        val q21 = page(bank, 21)
        waitUntil { pager(bank).currentItem == 20 }
        click(option(q21, 2)) // question 21 is past chargeNum 20
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && texts(dialog.window!!.decorView).contains("请升级VIP"))
        eventually(listOf(20)) { db { PRACTICE_RECORD_DAO.getByJoinKey("1_2_sxlx") }.map { it.questionBankId } }
        click(dialog.findViewById(com.ixbelix.driving.ui.R.id.tv_positive_button))
        assertEquals(VipUpActivity::class.java.name, next(bank).component!!.className)

        login("13800000021", vip = true)
        click(option(q21, 2))
        eventually(listOf(20, 21)) { db { PRACTICE_RECORD_DAO.getByJoinKey("1_2_sxlx") }.map { it.questionBankId }.sorted() }
    }
}
