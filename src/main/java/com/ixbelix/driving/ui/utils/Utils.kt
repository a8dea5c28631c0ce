/*
 * Window and keyboard helpers for an activity: edge-to-edge layout under the status bar, and
 * hiding the soft keyboard.
 */
package com.ixbelix.driving.ui.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

object Utils {

    /**
     * Lays the content out under a transparent status bar.
     */
    fun invasionStatusBar(activity: Activity) {
        val window = activity.window
        // Translucent status is cleared. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets
        // statusBarColor below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Existing flags are kept by or-ing. LAYOUT_FULLSCREEN lets content extend under the
        // status bar, and LAYOUT_STABLE keeps the insets steady.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    fun hideSoftInput(activity: Activity) {
        // With no focused view, the decor view's window token is used instead.
        hideSoftInput(activity.currentFocus ?: activity.window.decorView)
    }

    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
