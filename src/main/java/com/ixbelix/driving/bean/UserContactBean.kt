/*
 * Wraps a single email string, which the constructor may omit.
 */
package com.ixbelix.driving.bean

data class UserContactBean(
    val email: String = ""
)
