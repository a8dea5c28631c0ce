/*
 * Creates an AlertDialog on an activity, or on a fragment's host activity, runs the settings block
 * and shows it. With a null receiver or no activity, nothing happens and the call returns null.
 */
@file:JvmName("AlertDialogKt")

package com.ixbelix.driving.ui.dialog

import android.app.Activity
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment

/**
 * 显示AlertDialog
 */
@MainThread
inline fun Activity?.showAlertDialog(settings: AlertDialog.() -> Unit): Unit? {
    return this?.let {
        val dialog = AlertDialog(it)
        dialog.settings()
        dialog.show()
    }
}

/**
 * 显示AlertDialog
 */
inline fun Fragment?.showAlertDialog(settings: AlertDialog.() -> Unit): Unit? {
    return this?.activity?.let {
        val dialog = AlertDialog(it)
        dialog.settings()
        dialog.show()
    }
}
