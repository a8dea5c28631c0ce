/*
 * Starts PracticeQuestionBankActivity with the question join key and the collect and error join
 * keys as string extras.
 */
package com.ixbelix.driving.ui.activity.driving

import android.content.Context
import android.content.Intent
import com.ixbelix.driving.bean.DrivingConfig

/**
 * Pulls the collect and error keys from drivingConfig and delegates to the three-string overload.
 */
fun Context.openPractice(joinKey: String, drivingConfig: DrivingConfig) {
    openPractice(
        joinKey,
        drivingConfig.collectJoinKey,
        drivingConfig.errorJoinKey
    )
}

fun Context.openPractice(
    joinKey: String,
    collectJoinKey: String,
    errorJoinKey: String
) {
    val intent = Intent(this, PracticeQuestionBankActivity::class.java)
    // Same extra names as openPracticeCategory, but without a title.
    intent.putExtra("mJoinKey", joinKey)
    intent.putExtra("mCollectJoinKey", collectJoinKey)
    intent.putExtra("mErrorJoinKey", errorJoinKey)
    startActivity(intent)
}
