/*
 * Pairs a join key with a question bank id; both are required.
 */
package com.ixbelix.driving.bean

data class PracticeCollect(
    val joinKey: String,
    val questionBankId: Int
)
