/*
 * Guards Dialog show and dismiss by first resolving the Activity behind the dialog's context. A
 * show is dropped when the dialog already shows; a dismiss is dropped when the dialog is not
 * showing.
 */
package com.ixbelix.driving.ui.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

/**
 * Shows and dismisses dialogs without failing on null dialogs or on activities that are going away.
 */
object SafeDialogHandle {

    fun safeShowDialog(dialog: Dialog?) {
        if (dialog == null || dialog.isShowing) return
        val activity = findActivity(dialog.context)
        // A context with no Activity behind it passes this check, and the dialog is shown.
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        dialog.show()
    }

    fun safeDismissDialog(dialog: Dialog?) {
        if (dialog == null || !dialog.isShowing) return
        val activity = findActivity(dialog.context)
        if (activity != null && activity.isDestroyed) return
        try {
            dialog.dismiss()
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    private fun findActivity(context: Context?): Activity? {
        var c = context
        // Unwraps ContextWrapper layers until an Activity appears. A context that is not a wrapper
        // ends the search with null.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
