/*
 * Holds one joinKey's practice state: position, answer counts, question banks and chargeNum, which
 * loadQuestionBankId returns.
 */
package com.ixbelix.driving.ui.viewmodel

import com.ixbelix.driving.bean.QuestionBank

data class PracticeQuestionBankData(
    val joinKey: String,
    var currentPosition: Int,
    var correctNum: Int,
    var errorNum: Int,
    var totalNum: Int,
    val questionBanks: List<QuestionBank>,
    val chargeNum: Int
)
