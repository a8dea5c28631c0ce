/*
 * Builds the app database file lazily on first use and exposes each DAO as a top-level property.
 */
@file:JvmName("AppDatabaseKt")

package com.ixbelix.driving.db

import androidx.room.Room
import com.ixbelix.driving.ui.AppCore

/**
 * The lazy delegate is synchronized by default, so concurrent first reads still build only one
 * instance.
 */
val DB by lazy { Room.databaseBuilder(AppCore.app, AppDatabase::class.java, "tqyDriving").build() }

val CATEGORY_DAO get() = DB.categoryDao()
val QUESTION_BANK_DAO get() = DB.questionBankDao()
val PRACTICE_PROGRESS_DAO get() = DB.practiceProgressDao()
val PRACTICE_RECORD_DAO get() = DB.practiceRecordDao()
val PRACTICE_COLLECT_DAO get() = DB.practiceCollectDao()
val PRACTICE_ERROR_DAO get() = DB.practiceErrorDao()
