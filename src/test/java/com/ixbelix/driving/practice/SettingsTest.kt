package com.ixbelix.driving.practice

import android.widget.TextView
import com.ixbelix.driving.R
import com.ixbelix.driving.bean.PracticeCollect
import com.ixbelix.driving.bean.PracticeError
import com.ixbelix.driving.bean.PracticeProgress
import com.ixbelix.driving.bean.PracticeRecord
import com.ixbelix.driving.cache.UserCache
import com.ixbelix.driving.db.CATEGORY_DAO
import com.ixbelix.driving.db.PRACTICE_COLLECT_DAO
import com.ixbelix.driving.db.PRACTICE_ERROR_DAO
import com.ixbelix.driving.db.PRACTICE_PROGRESS_DAO
import com.ixbelix.driving.db.PRACTICE_RECORD_DAO
import com.ixbelix.driving.db.QUESTION_BANK_DAO
import com.ixbelix.driving.ui.activity.commom.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

class SettingsTest : PracticeTest() {

    private fun confirm() = click(ShadowDialog.getLatestDialog().findViewById(com.ixbelix.driving.ui.R.id.tv_positive_button))

    @Test
    fun cacheBankRecordsLogoutAndAccountCancel() {
        val phone = "13800000181"
        login(phone, vip = false)
        db {
            PRACTICE_PROGRESS_DAO.insert(PracticeProgress("1_2_sxlx", listOf(1, 2), 1))
            PRACTICE_RECORD_DAO.insert(PracticeRecord("1_2_sxlx", 1, 0, "[2]"))
            PRACTICE_COLLECT_DAO.insert(PracticeCollect("1_2_collect", 1))
            PRACTICE_ERROR_DAO.insert(PracticeError("1_2_error", 1))
        }
        val cacheFile = File(RuntimeEnvironment.getApplication().cacheDir, "image_manager_disk_cache/a.0")
        cacheFile.apply { parentFile!!.mkdirs(); writeBytes(ByteArray(3072)) }
        val setting = start(SettingActivity::class.java)
        val cache = setting.findViewById<TextView>(R.id.tv_clear_cache)
        eventually("3.00KB") { cache.text.toString() }
        click(setting.findViewById(R.id.rl_clear_cache)); confirm()
        assertEquals("0KB", cache.text.toString())
        assertFalse(cacheFile.exists())

        click(setting.findViewById(R.id.rl_update)); confirm()
        eventually("更新成功") { toast() }
        assertEquals(40, db { QUESTION_BANK_DAO.existData() })
        assertEquals(26, db { CATEGORY_DAO.getByJoinKey("1_2_sxlx") }!!.examCount)

        click(setting.findViewById(R.id.rl_clear_question)); confirm()
        eventually("清除成功") { toast() }
        assertEquals(listOf(null, 0, 0, 0), db { listOf(PRACTICE_PROGRESS_DAO.getByJoinKey("1_2_sxlx"),
            PRACTICE_RECORD_DAO.count("1_2_sxlx"), PRACTICE_COLLECT_DAO.count("1_2_collect"), PRACTICE_ERROR_DAO.count("1_2_error")) })

        click(setting.findViewById(R.id.button_logout)); confirm()
        assertEquals(true to false, setting.isFinishing to UserCache.isLogin())

        val uid = login(phone, vip = false).uid
        val again = start(SettingActivity::class.java)
        click(again.findViewById(R.id.tv_user_cancel)); confirm()
        eventually(true to false) { again.isFinishing to UserCache.isLogin() }
        assertNotEquals(uid, login(phone, vip = false).uid) // the server deleted the account
    }
}
