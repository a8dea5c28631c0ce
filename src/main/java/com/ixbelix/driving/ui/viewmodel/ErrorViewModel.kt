/*
 * Builds the wrong-answer practice set for a joinKey. The question ids come from the error table
 * and their rows are loaded, then the saved position, the correct and wrong counts and chargeNum
 * are packed into one PracticeQuestionBankData delivered via apiLiveData.
 */
package com.ixbelix.driving.ui.viewmodel

import androidx.lifecycle.LiveData
import com.ixbelix.driving.api.core.ApiProcess
import com.ixbelix.driving.api.core.apiLiveData
import com.ixbelix.driving.db.PRACTICE_ERROR_DAO
import com.ixbelix.driving.db.PRACTICE_PROGRESS_DAO
import com.ixbelix.driving.db.PRACTICE_RECORD_DAO
import com.ixbelix.driving.db.QUESTION_BANK_DAO
import com.ixbelix.driving.ui.helper.AppConfigHelper

/**
 * Practice question bank built from the wrongly answered questions.
 */
class ErrorViewModel : AbstractPracticeQuestionBankViewModel() {

    override fun loadQuestionBankId(joinKey: String): LiveData<ApiProcess<PracticeQuestionBankData>> {
        return apiLiveData {
            // When no progress is stored, currentPosition becomes 0.
            val progress = PRACTICE_PROGRESS_DAO.getByJoinKey(joinKey)
            val correctNum: Int = PRACTICE_RECORD_DAO.countCorrectNum(joinKey)
            val errorNum: Int = PRACTICE_RECORD_DAO.countErrorNum(joinKey)
            // Only this lookup differs from CollectViewModel, and every other step matches.
            val questionBankIdList = PRACTICE_ERROR_DAO.getQuestionBankIdByJoinKey(joinKey)
            val questionBankList = QUESTION_BANK_DAO.listById(questionBankIdList)

            // This runs before the result is built, and questionBanks holds this same list.
            bindPracticeRecord(joinKey, questionBankList)

            // totalNum adds both counts: 7 correct plus 5 wrong give 12.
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
