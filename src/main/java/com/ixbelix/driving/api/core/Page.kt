/*
 * A list of items plus a lastId string, both empty by default.
 */
package com.ixbelix.driving.api.core

data class Page<T>(
    val list: List<T> = arrayListOf(),
    val lastId: String = ""
)
