/*
 * Declares the Room database over six entities: categories, question bank entries, and practice
 * progress, records, collections and errors. Each entity is reached through its own DAO. List
 * fields in these entities are stored through the Int and String list converters.
 */
package com.ixbelix.driving.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ixbelix.driving.bean.Category
import com.ixbelix.driving.bean.PracticeCollect
import com.ixbelix.driving.bean.PracticeError
import com.ixbelix.driving.bean.PracticeProgress
import com.ixbelix.driving.bean.PracticeRecord
import com.ixbelix.driving.bean.QuestionBank

@Database(
    entities = [Category::class, QuestionBank::class, PracticeProgress::class, PracticeRecord::class, PracticeCollect::class, PracticeError::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(ConverterIntList::class, ConverterStringList::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun categoryDao(): CategoryDao
    abstract fun questionBankDao(): QuestionBankDao
    abstract fun practiceProgressDao(): PracticeProgressDao
    abstract fun practiceRecordDao(): PracticeRecordDao
    abstract fun practiceCollectDao(): PracticeCollectDao
    abstract fun practiceErrorDao(): PracticeErrorDao
}
