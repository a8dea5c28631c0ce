/*
 * Contract for telling a pull-to-refresh view that loading has ended.
 */
package com.ixbelix.driving.ui.listener

interface RefreshListener {
    fun stopRefresh()
}
