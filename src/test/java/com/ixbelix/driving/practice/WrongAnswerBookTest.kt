package com.ixbelix.driving.practice

import com.ixbelix.driving.R
import com.ixbelix.driving.db.PRACTICE_ERROR_DAO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class WrongAnswerBookTest : PracticeTest() {

    @Test
    fun myWrongAnswersPractisesTheErrorTable() {
        val main = dashboard()
        click(main.findViewById(R.id.ll_error))
        eventually("暂无错题") { toast() }
        assertNull(nextStarted(main))

        val bank = openPractice(main, R.id.view_sxlx)
        click(option(page(bank, 1), 1)) // wrong
        click(option(forwardTo(bank, 2), 0)) // wrong
        eventually(listOf(2, 1)) { db { PRACTICE_ERROR_DAO.getQuestionBankIdByJoinKey("1_2_error") } } // newest first
        assertEquals(listOf(2, 1), db { PRACTICE_ERROR_DAO.getByJoinKey("1_2_error") }.map { it.questionBankId })

        val errors = openPractice(main, R.id.ll_error)
        assertTrue(texts(errors.window.decorView).contains("答题(0/2)"))
        click(option(page(errors, 1), 0)) // right this time: leaves the error table
        eventually(listOf(2)) { db { PRACTICE_ERROR_DAO.getQuestionBankIdByJoinKey("1_2_error") } }
    }
}
