/*
 * Ties one question bank id under a join key to a mutable integer state, starting at 0, and a
 * nullable selection.
 */
package com.ixbelix.driving.bean

data class PracticeRecord(
    val joinKey: String,
    val questionBankId :Int,
    var state: Int = 0,
    var select: String?
)
