/*
 * Pairs a join key with one question bank id; both are read-only.
 */
package com.ixbelix.driving.bean

data class PracticeError(
    val joinKey: String,
    val questionBankId :Int
)
