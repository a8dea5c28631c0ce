/*
 * Stores a saved practice position per join key in practice_progress. updateCurrentPosition
 * changes nothing and returns 0 when no row exists yet, so a row must be inserted before it can be
 * moved.
 */
package com.ixbelix.driving.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ixbelix.driving.bean.PracticeProgress

@Dao
interface PracticeProgressDao {
    @Insert
    suspend fun insert(practiceProgress: PracticeProgress)

    /**
     * Returns null when no progress was saved for this join key.
     */
    @Query("SELECT * FROM practice_progress WHERE join_key = :joinKey")
    suspend fun getByJoinKey(joinKey: String): PracticeProgress?

    @Query("UPDATE practice_progress SET current_position=:currentPosition WHERE join_key = :joinKey")
    suspend fun updateCurrentPosition(joinKey: String,currentPosition: Int): Int

    @Query("DELETE FROM practice_progress")
    suspend fun deleteAll(): Int
}
