/*
 * Room queries for the category table: bulk insert, full wipe, lookup by parent id or by join key,
 * and a row count that serves as a check for data.
 */
package com.ixbelix.driving.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ixbelix.driving.bean.Category

@Dao
interface CategoryDao {
    @Insert
    suspend fun insertAll(categorys: List<Category>)

    @Query("DELETE FROM category")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM category WHERE parent_id = :parentId")
    suspend fun listByParentId(parentId: Int): List<Category>

    /**
     * Returns null when no row matches; when several rows match, Room returns the first one.
     */
    @Query("SELECT * FROM category WHERE join_key = :joinKey")
    suspend fun getByJoinKey(joinKey: String): Category?

    @Query("SELECT * FROM category WHERE join_key like '%,' || :joinKey || ',%'")
    suspend fun listSubByJoinKey(joinKey: String): List<Category>

    /**
     * Any nonzero result means the table holds data.
     */
    @Query("SELECT count(*) FROM category")
    suspend fun existData(): Int
}
