/*
 * Starts PracticeCategoryActivity with the join key, the title, and the collect and error join
 * keys as string extras.
 */
package com.ixbelix.driving.ui.activity.driving

import android.content.Context
import android.content.Intent
import com.ixbelix.driving.bean.DrivingConfig

/**
 * Takes the collect and error keys from drivingConfig and delegates to the four-string overload.
 */
fun Context.openPracticeCategory(
    joinKey: String, joinTitle: String, drivingConfig: DrivingConfig
) {
    openPracticeCategory(
        joinKey,
        joinTitle,
        drivingConfig.collectJoinKey,
        drivingConfig.errorJoinKey
    )
}

fun Context.openPracticeCategory(
    joinKey: String,
    joinTitle: String,
    collectJoinKey: String,
    errorJoinKey: String
) {
    val intent = Intent(this, PracticeCategoryActivity::class.java)
    // These extra names must match the property names in PracticeCategoryActivity.
    intent.putExtra("mJoinKey", joinKey)
    intent.putExtra("mJoinTitle", joinTitle)
    intent.putExtra("mCollectJoinKey", collectJoinKey)
    intent.putExtra("mErrorJoinKey", errorJoinKey)
    startActivity(intent)
}
