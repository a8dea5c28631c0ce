/*
 * Holds a join key with a nullable, mutable list of question ids and a nullable current position.
 */
package com.ixbelix.driving.bean

data class PracticeProgress(
    val joinKey: String,
    var questionBankIds :List<Int>? = null,
    var currentPosition: Int? = null
)
