/*
 * Builds the practice summary for one join key by combining local database reads with a remote
 * call. It reads the saved progress, fetches question bank ids from API_SERVICE, loads those
 * questions from QUESTION_BANK_DAO, and counts correct and error records. The block runs inside
 * apiLiveData, so callers observe the result through the returned LiveData.
 */
package com.ixbelix.driving.ui.viewmodel

import androidx.lifecycle.LiveData
import com.ixbelix.driving.api.API_SERVICE
import com.ixbelix.driving.api.core.ApiProcess
import com.ixbelix.driving.api.core.apiLiveData
import com.ixbelix.driving.api.core.toData
import com.ixbelix.driving.db.PRACTICE_PROGRESS_DAO
import com.ixbelix.driving.db.PRACTICE_RECORD_DAO
import com.ixbelix.driving.db.QUESTION_BANK_DAO
import com.ixbelix.driving.ui.helper.AppConfigHelper

class RandomViewModel : AbstractPracticeQuestionBankViewModel() {

    override fun loadQuestionBankId(joinKey: String): LiveData<ApiProcess<PracticeQuestionBankData>> = apiLiveData{
        val practiceProgress = PRACTICE_PROGRESS_DAO.getByJoinKey(joinKey)

        val questionBankIdList = API_SERVICE.categoryData(joinKey).toData()
        val questionBankList = QUESTION_BANK_DAO.listById(questionBankIdList)
        bindPracticeRecord(joinKey, questionBankList)
        val correctNum = PRACTICE_RECORD_DAO.countCorrectNum(joinKey)
        val errorNum = PRACTICE_RECORD_DAO.countErrorNum(joinKey)
        // With no saved progress the position starts at 0, and the total is the sum of the two
        // counts; for example, 7 correct and 3 errors give a total of 10.
        PracticeQuestionBankData(
            joinKey,
            practiceProgress?.currentPosition?:0,
            correctNum,
            errorNum,
            errorNum + correctNum,
            questionBankList,
            AppConfigHelper.loadAppConfig().chargeNum
        )
    }

}
