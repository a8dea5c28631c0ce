/*
 * Holds one option's text and index with a nullable, mutable check status.
 */
package com.ixbelix.driving.bean

data class QuestionItem(val item: String, val index: Int, var checkStatus :Boolean?)
