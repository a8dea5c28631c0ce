/*
 * A top-level shortcut forwarding a resource Int to the toColor extension.
 */
package com.ixbelix.driving.ui.widget

import com.ixbelix.driving.ui.ext.toColor

fun toColor(res: Int): Int = res.toColor()
