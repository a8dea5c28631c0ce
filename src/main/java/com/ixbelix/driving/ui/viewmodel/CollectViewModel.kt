/*
 * Loads the collected questions for one joinKey together with the saved position, correct and
 * wrong counts and chargeNum, and delivers them as one PracticeQuestionBankData through LiveData.
 * The ids come from the collect table first, and the question rows are then fetched by those ids.
 */
package com.ixbelix.driving.ui.viewmodel

import androidx.lifecycle.LiveData
import com.ixbelix.driving.api.core.ApiProcess
import com.ixbelix.driving.api.core.apiLiveData
import com.ixbelix.driving.bean.PracticeProgress
import com.ixbelix.driving.db.PRACTICE_COLLECT_DAO
import com.ixbelix.driving.db.PRACTICE_PROGRESS_DAO
import com.ixbelix.driving.db.PRACTICE_RECORD_DAO
import com.ixbelix.driving.db.QUESTION_BANK_DAO
import com.ixbelix.driving.ui.helper.AppConfigHelper

/**
 * Practice question bank built from the collected questions.
 */
class CollectViewModel : AbstractPracticeQuestionBankViewModel() {

    override fun loadQuestionBankId(joinKey: String): LiveData<ApiProcess<PracticeQuestionBankData>> {
        // The whole lookup runs inside apiLiveData, so callers observe an ApiProcess that wraps
        // the result.
        return apiLiveData {
            // A null progress means nothing has been saved for this joinKey, and currentPosition
            // then falls back to 0.
            val progress: PracticeProgress? = PRACTICE_PROGRESS_DAO.getByJoinKey(joinKey)
            // The counts are queried by joinKey alone and are not limited to the collected ids
            // fetched below.
            val correctNum: Int = PRACTICE_RECORD_DAO.countCorrectNum(joinKey)
            val errorNum: Int = PRACTICE_RECORD_DAO.countErrorNum(joinKey)
            val questionBankIdList = PRACTICE_COLLECT_DAO.getQuestionBankIdByJoinKey(joinKey)
            val questionBankList = QUESTION_BANK_DAO.listById(questionBankIdList)

            // This runs before the result is built, and questionBanks holds this same list object,
            // so any change made here reaches the caller.
            bindPracticeRecord(joinKey, questionBankList)

            // totalNum is the sum of both counts, e.g. 12 correct and 3 wrong give 15.
            return@apiLiveData PracticeQuestionBankData(
                joinKey = joinKey,
                currentPosition = progress?.currentPosition ?: 0,
                correctNum = correctNum,
                errorNum = errorNum,
                totalNum = correctNum + errorNum,
                questionBanks = questionBankList,
                chargeNum = AppConfigHelper.loadAppConfig().chargeNum
            )
        }
    }
}
