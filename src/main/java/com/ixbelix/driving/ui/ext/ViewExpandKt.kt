/*
 * Small view helpers: one listener bound to many views, dp conversion through AppCore.app's
 * display metrics, reading a TextView's text as a String, and long toasts on the application
 * context.
 */
package com.ixbelix.driving.ui.ext

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.ixbelix.driving.ui.AppCore

/**
 * Sets the listener on each view; null views are skipped.
 */
fun bindViewClick(listener: View.OnClickListener, vararg views: View?) {
    views.forEach { it?.setOnClickListener(listener) }
}

@JvmName("bindViewClickOf")
fun View.OnClickListener.bindViewClick(vararg views: View?) {
    // The spread operator forwards the same varargs to the top-level function.
    bindViewClick(this, *views)
}

/**
 * dp to px with the app's display metrics.
 */
fun Int.dp2px(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), AppCore.app.resources.displayMetrics).toInt()

/**
 * Returns dp2px, whose float result is truncated by toInt. For example, 3 dp at density 1.5 is 4.5
 * px and yields 4.
 */
fun Int.getDp(): Int = dp2px()

fun TextView.getValue(): String = text.toString()

val Boolean.toInt: Int
    get() = if (this) 1 else 0

fun toastMessageLong(message: String) {
    Toast.makeText(AppCore.app, message, Toast.LENGTH_LONG).show()
}

fun toastMessageLong(@StringRes resId: Int) {
    Toast.makeText(AppCore.app, resId, Toast.LENGTH_LONG).show()
}
