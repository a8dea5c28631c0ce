/*
 * Route showing and dismissing a LoadingDialog through SafeDialogHandle rather than through the
 * dialog itself.
 */
@file:JvmName("LoadingDialogKt")

package com.ixbelix.driving.ui.dialog

import com.ixbelix.driving.ui.utils.SafeDialogHandle

fun LoadingDialog.safeShowDialog() {
    SafeDialogHandle.safeShowDialog(this)
}

fun LoadingDialog.safeDismissDialog() {
    SafeDialogHandle.safeDismissDialog(this)
}
