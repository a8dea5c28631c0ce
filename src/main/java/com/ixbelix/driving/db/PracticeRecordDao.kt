/*
 * Room access to practice_record answer rows per join key: a listing by highest id first, total,
 * correct and wrong counts, insert, update, delete and a full wipe.
 */
package com.ixbelix.driving.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ixbelix.driving.bean.PracticeRecord

@Dao
interface PracticeRecordDao {
    @Query("SELECT * FROM practice_record WHERE join_key = :joinKey ORDER BY id desc")
    suspend fun getByJoinKey(joinKey: String): List<PracticeRecord>

    @Query("DELETE FROM practice_record")
    suspend fun deleteAll(): Int

    @Query("SELECT count(*) FROM practice_record WHERE join_key = :joinKey")
    suspend fun count(joinKey: String): Int

    /**
     * Only a result of 1 counts as correct and only 0 as wrong, so rows with other values are left
     * out of both counts.
     */
    @Query("SELECT count(*) FROM practice_record WHERE join_key = :joinKey and result=1")
    suspend fun countCorrectNum(joinKey: String): Int

    @Query("SELECT count(*) FROM practice_record WHERE join_key = :joinKey and result=0")
    suspend fun countErrorNum(joinKey: String): Int

    @Insert
    suspend fun insert(practiceRecord: PracticeRecord)

    /**
     * Room matches by primary key and changes nothing if no row has that key.
     */
    @Update
    suspend fun update(practiceRecord: PracticeRecord)

    @Delete
    suspend fun delete(practiceRecord: PracticeRecord)
}
