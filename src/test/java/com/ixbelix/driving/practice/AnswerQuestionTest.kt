package com.ixbelix.driving.practice

import android.view.View
import com.ixbelix.driving.R
import com.ixbelix.driving.db.PRACTICE_ERROR_DAO
import com.ixbelix.driving.db.PRACTICE_RECORD_DAO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AnswerQuestionTest : PracticeTest() {

    @Test
    fun answerWrongResetRightAndMultipleChoice() {
        val bank = openPractice(dashboard(), R.id.view_sxlx)
        val q1 = page(bank, 1)
        click(option(q1, 1)) // B 错误: wrong
        eventually(true) { texts(q1.root).containsAll(listOf("答案：A", "解析：\n道路交通安全法规定，驾驶机动车时应当随身携带机动车驾驶证。", "重做")) }
        assertTrue((0..1).all { option(q1, it).findViewById<View>(R.id.iv_select_answers).isShown }) // A right, B wrong
        assertEquals(0, pager(bank).currentItem)
        eventually(listOf(1)) { db { PRACTICE_ERROR_DAO.getQuestionBankIdByJoinKey("1_2_error") } }
        eventually(listOf(0)) { db { PRACTICE_RECORD_DAO.getByJoinKey("1_2_sxlx") }.map { it.state } }

        click(q1.buttonReset)
        eventually(false) { texts(q1.root).contains("答案：A") }
        eventually(0) { db { PRACTICE_RECORD_DAO.count("1_2_sxlx") } }
        click(option(q1, 0)) // A 正确: right, moves on and leaves the error book
        waitUntil { pager(bank).currentItem == 1 }
        eventually(emptyList<Int>()) { db { PRACTICE_ERROR_DAO.getQuestionBankIdByJoinKey("1_2_error") } }
        eventually(listOf(1)) { db { PRACTICE_RECORD_DAO.getByJoinKey("1_2_sxlx") }.map { it.state } }

        val q10 = forwardTo(bank, 10) // answers A, B, C
        (0..2).forEach { click(option(q10, it)) }
        assertTrue(q10.buttonSubmit.isShown && !texts(q10.root).contains("答案：A、B、C"))
        click(q10.buttonSubmit)
        waitUntil { pager(bank).currentItem == 10 }
        eventually(listOf(1, 1)) { db { PRACTICE_RECORD_DAO.getByJoinKey("1_2_sxlx") }.map { it.state } }
    }
}
