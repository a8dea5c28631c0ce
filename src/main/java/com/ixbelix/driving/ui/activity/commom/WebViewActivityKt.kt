/*
 * Opens WebViewActivity with the given URL as an extra under its URL key.
 */
package com.ixbelix.driving.ui.activity.commom

import android.content.Context
import android.content.Intent

fun Context.openUrl(url: String) {
    val intent = Intent(this, WebViewActivity::class.java)
    intent.putExtra(WebViewActivity.URL, url)
    startActivity(intent)
}
