/*
 * Room access to practice_error by join key and question bank id. It offers full rows or just
 * their question ids, ordered by highest id first, plus counts, an existence check, insert, delete
 * and a full wipe.
 */
package com.ixbelix.driving.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.ixbelix.driving.bean.PracticeError

@Dao
interface PracticeErrorDao {
    @Query("SELECT * FROM practice_error WHERE join_key = :joinKey ORDER BY id desc")
    suspend fun getByJoinKey(joinKey: String): List<PracticeError>

    @Query("DELETE FROM practice_error")
    suspend fun deleteAll(): Int

    @Query("SELECT count(*) FROM practice_error WHERE join_key = :joinKey")
    suspend fun count(joinKey: String): Int

    /**
     * Returns a count, not a boolean: a value above zero means this question is already recorded
     * as an error under the join key.
     */
    @Query("SELECT count(*) FROM practice_error WHERE join_key = :joinKey and question_bank_id =:questionBankId")
    suspend fun exist(joinKey: String, questionBankId: Int): Int

    @Query("SELECT question_bank_id FROM practice_error WHERE join_key = :joinKey ORDER BY id desc")
    suspend fun getQuestionBankIdByJoinKey(joinKey: String): List<Int>

    @Insert
    suspend fun insert(practiceError: PracticeError)

    /**
     * Room matches the row by the primary key of the passed entity.
     */
    @Delete
    suspend fun delete(practiceError: PracticeError)
}
