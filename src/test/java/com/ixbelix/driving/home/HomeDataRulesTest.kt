package com.ixbelix.driving.home

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixbelix.driving.AppTest
import com.ixbelix.driving.api.API_SERVICE
import com.ixbelix.driving.api.core.ApiProcess
import com.ixbelix.driving.api.core.enums.ApiCode
import com.ixbelix.driving.api.core.toData
import com.ixbelix.driving.bean.Category
import com.ixbelix.driving.bean.QuestionBank
import com.ixbelix.driving.bean.SpConstants
import com.ixbelix.driving.db.CATEGORY_DAO
import com.ixbelix.driving.db.QUESTION_BANK_DAO
import com.ixbelix.driving.ui.activity.commom.ContactUsActivity
import com.ixbelix.driving.ui.fragment.RuleFragment
import com.ixbelix.driving.ui.helper.DataInitHelper
import com.ixbelix.driving.ui.helper.RefreshHelper
import com.ixbelix.driving.ui.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

/** Rules under the home data: DataInitHelper's flattening, QuestionBankDao.listById's batches, RefreshHelper's pages. */
class HomeDataRulesTest : AppTest() {

    /** Every node of the server's tree is stored, at any depth, with parentLevel = its depth; a second run downloads nothing. */
    @Test
    fun initAllDataStoresWholeTreeWithLevels() {
        val tree = db { API_SERVICE.categorys().toData()!! }
        db { DataInitHelper.initAllData() }
        var level = 1
        var nodes: List<Category> = tree
        while (nodes.isNotEmpty()) {
            val stored = db { nodes.map { CATEGORY_DAO.getByJoinKey(it.joinKey!!)!! } }
            assertEquals(nodes.map { it.id to level }, stored.map { it.id to it.parentLevel })
            nodes = nodes.flatMap { it.child.orEmpty() }
            level++
        }
        assertEquals(5, level)
        SPUtils.put(SpConstants.SP_KEY_API, closedPortUrl())
        db { DataInitHelper.initAllData() }
    }

    /** 1901 ids run as batches of 900, 900 and 101: every row comes back, in batch order. */
    @Test
    fun listByIdReturnsEveryBatch() {
        val ids = (1..1901).toList()
        db { QUESTION_BANK_DAO.insertAll(ids.map { QuestionBank(null, "q$it", "[]", "[1]", null, "1", null, null, null, id = it) }) }
        val found = db { QUESTION_BANK_DAO.listById(ids) }.map { it.id }
        assertEquals(ids.size, found.size)
        assertEquals(ids, found)
    }

    /** RefreshHelper (the rules list's pager): a load-more that fails gives its page back, so the next one asks for it again. */
    @Test
    fun failedLoadMoreAsksForTheSamePageAgain() {
        val activity = start(ContactUsActivity::class.java)
        val list = RecyclerView(activity).also { FrameLayout(activity).addView(it) }
        val helper = RefreshHelper(null, list, RuleFragment.RuleAdapter())
        helper.onLoadMore()
        helper.handleApiObserver().onChanged(ApiProcess(ApiCode.ERROR, throwable = IOException()))
        helper.onLoadMore()
        assertEquals(2, helper.page)
    }
}
