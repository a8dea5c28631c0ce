/*
 * Base for view models that load a question bank for a join key, plus a factory that picks the
 * concrete subclass from the key's suffix. bindPracticeRecord reads the saved practice records for
 * the key and attaches each one to the question bank whose id matches.
 */
package com.ixbelix.driving.ui.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.ixbelix.driving.api.core.ApiProcess
import com.ixbelix.driving.bean.QuestionBank
import com.ixbelix.driving.db.PRACTICE_RECORD_DAO
import com.ixbelix.driving.ui.base.BaseViewModel

abstract class AbstractPracticeQuestionBankViewModel : BaseViewModel() {

    abstract fun loadQuestionBankId(
        joinKey: String,
    ): LiveData<ApiProcess<PracticeQuestionBankData>>

    protected suspend fun bindPracticeRecord(
        joinKey: String,
        questionBanks: List<QuestionBank>
    ) {
        val practiceRecords = PRACTICE_RECORD_DAO.getByJoinKey(joinKey)
        // If two records share a questionBankId, associateBy keeps the last one.
        val practiceRecordMap = practiceRecords?.associateBy { it.questionBankId }
        questionBanks.forEach {
            // Banks with no matching record, or every bank when the DAO returns null, get null.
            it.practiceRecord = practiceRecordMap?.let { recordMap ->
                recordMap[it.id]
            }
        }
    }

    companion object {

        fun createViewModel(
            activity: ComponentActivity,
            joinKey: String,
        ): AbstractPracticeQuestionBankViewModel {
            // Scoped to the activity's store, so repeated calls for the same class return the same
            // instance while that store lives.
            val viewModelProvider = ViewModelProvider(
                activity.viewModelStore,
                activity.defaultViewModelProviderFactory
            )
            // Suffixes are tested in this order and the first match wins; for example, "x_error"
            // gives ErrorViewModel, and a key with no known suffix gets the same class as "sxlx".
            return when {
                joinKey.endsWith("sxlx") -> {
                    viewModelProvider.get(NetLoadLocalSaveViewModel::class.java)
                }
                joinKey.endsWith("collect") -> {
                    viewModelProvider.get(CollectViewModel::class.java)
                }
                joinKey.endsWith("error") -> {
                    viewModelProvider.get(ErrorViewModel::class.java)
                }
                joinKey.endsWith("mnks") -> {
                    viewModelProvider.get(RandomViewModel::class.java)
                }
                else -> {
                    viewModelProvider.get(NetLoadLocalSaveViewModel::class.java)
                }
            }
        }
    }
}
