/*
 * Room access to question_bank: bulk insert, wipe, row count, and lookup by a list of ids.
 * listById breaks a long id list into chunks and passes each chunk to listByInId.
 */
package com.ixbelix.driving.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ixbelix.driving.bean.QuestionBank

@Dao
interface QuestionBankDao {
    @Insert
    suspend fun insertAll(questionBanks: List<QuestionBank>)

    @Query("DELETE FROM question_bank")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM question_bank WHERE id IN (:id)")
    suspend fun listByInId(id: List<Int>): List<QuestionBank>

    @Query("SELECT count(*) FROM question_bank")
    suspend fun existData(): Int

    /**
     * 分批查询（每批900条），避免超出SQLite最多999个SQL变量的限制
     */
    suspend fun listById(id: List<Int>?): MutableList<QuestionBank> {
        val data = ArrayList<QuestionBank>()
        // A null id list gives an empty mutable list and runs no query.
        if (null == id) {
            return data
        }
        val size = id.size
        val maxHandleNumber = 900
        // Ceiling division: 1901 ids give (1901+899)/900 = 3 pages, covering indexes 0-899,
        // 900-1799 and 1800-1900. An empty list gives 0 pages.
        val pages = (size + maxHandleNumber - 1) / maxHandleNumber
        for (i in 1..pages) {
            val subId = id.subList((i - 1) * maxHandleNumber, minOf(size, i * maxHandleNumber))
            // Result order follows each chunk's IN query, not the order of the given ids, and
            // unknown ids are simply absent.
            data.addAll(listByInId(subId))
        }
        return data
    }
}
