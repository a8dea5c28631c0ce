/*
 * Contract for items exposing a toggleable checked state and display name.
 */
package com.ixbelix.driving.ui.listener

interface OnCheckBean {
    fun changeCheck(check: Boolean): Unit
    fun check(): Boolean
    fun showName(): CharSequence
}
