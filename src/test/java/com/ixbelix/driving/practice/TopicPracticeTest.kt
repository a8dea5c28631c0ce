package com.ixbelix.driving.practice

import androidx.recyclerview.widget.RecyclerView
import com.ixbelix.driving.R
import com.ixbelix.driving.ui.activity.driving.PracticeCategoryActivity
import com.ixbelix.driving.ui.activity.driving.PracticeQuestionBankActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TopicPracticeTest : PracticeTest() {

    @Test
    fun topicPracticeListsSubCategoriesAndOpensOne() {
        login("13800000101", vip = true)
        val main = dashboard()
        click(main.findViewById(R.id.tv_zxlx))
        val topics = start(PracticeCategoryActivity::class.java, next(main))
        val list = topics.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.childCount == 3 }
        assertEquals(listOf("专项练习", "判断题", "共13题", "单选题", "共10题", "多选题", "共3题"),
            texts(topics.window.decorView).filter { it != "返回" })

        click(list.getChildAt(2))
        val bank = start(PracticeQuestionBankActivity::class.java, next(topics))
        waitUntil { pager(bank).adapter != null }
        assertTrue(texts(bank.window.decorView).contains("答题(0/3)"))
        assertTrue(page(bank, 1).tvQuestion.text.endsWith("以下哪些情形，机动车应当停车让行？"))
    }
}
