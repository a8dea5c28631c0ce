/*
 * Builds the practice data for one joinKey inside apiLiveData: it reuses or stores a progress
 * record, loads question banks from a shared cache or the database, binds practice records through
 * the parent class, and counts correct and wrong answers.
 */
package com.ixbelix.driving.ui.viewmodel

import androidx.lifecycle.LiveData
import com.ixbelix.driving.api.API_SERVICE
import com.ixbelix.driving.api.core.ApiProcess
import com.ixbelix.driving.api.core.apiLiveData
import com.ixbelix.driving.api.core.toData
import com.ixbelix.driving.bean.PracticeProgress
import com.ixbelix.driving.bean.QuestionBank
import com.ixbelix.driving.db.PRACTICE_PROGRESS_DAO
import com.ixbelix.driving.db.PRACTICE_RECORD_DAO
import com.ixbelix.driving.db.QUESTION_BANK_DAO
import com.ixbelix.driving.ui.helper.AppConfigHelper
import java.util.LinkedHashMap

/**
 * 从网络加载题库数据，会保存到本地
 */
class NetLoadLocalSaveViewModel : AbstractPracticeQuestionBankViewModel() {

    override fun loadQuestionBankId(joinKey: String): LiveData<ApiProcess<PracticeQuestionBankData>> = apiLiveData {
        var progress = PRACTICE_PROGRESS_DAO.getByJoinKey(joinKey)
        // The API is called only when no progress is stored for this joinKey, and the insert makes
        // later loads local.
        if (progress == null) {
            val questionBankIds = API_SERVICE.categoryData(joinKey).toData()
            progress = PracticeProgress(joinKey, questionBankIds)
            PRACTICE_PROGRESS_DAO.insert(progress)
        }
        // The cache is a companion map, so every instance shares it, and it is checked before the
        // database.
        val questionBanks = questionBankCache[joinKey]
            ?: QUESTION_BANK_DAO.listById(progress.questionBankIds)
        super.bindPracticeRecord(joinKey, questionBanks)
        val correctNum = PRACTICE_RECORD_DAO.countCorrectNum(joinKey)
        val errorNum = PRACTICE_RECORD_DAO.countErrorNum(joinKey)
        // totalNum is correctNum plus errorNum, so 7 correct and 3 wrong give 10; a null
        // currentPosition starts at 0.
        PracticeQuestionBankData(
            joinKey, progress.currentPosition ?: 0, correctNum, errorNum, correctNum + errorNum, questionBanks, AppConfigHelper.loadAppConfig().chargeNum
        )
    }

    companion object {
        internal val questionBankCache: MutableMap<String, List<QuestionBank>> = LinkedHashMap()
    }

}
