package com.ixbelix.driving.practice

import com.ixbelix.driving.R
import com.ixbelix.driving.ui.activity.driving.VipUpActivity
import com.ixbelix.driving.ui.activity.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MockExamTest : PracticeTest() {

    @Test
    fun mockExamIsForVipOnly() {
        val main = dashboard()
        click(main.findViewById(R.id.view_sjlx))
        eventually("请先登录") { toast() }
        assertEquals(LoginActivity::class.java.name, next(main).component!!.className)

        login("13800000091", vip = false)
        click(main.findViewById(R.id.view_sjlx))
        assertEquals(VipUpActivity::class.java.name, next(main).component!!.className)

        login("13800000092", vip = true)
        val exam = openPractice(main, R.id.view_sjlx)
        assertEquals("1_2_mnks", exam.intent.getStringExtra("mJoinKey"))
        assertTrue(texts(exam.window.decorView).contains("答题(0/20)"))
        page(exam, 1)
    }
}
