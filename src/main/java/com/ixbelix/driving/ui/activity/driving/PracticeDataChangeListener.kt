/*
 * Callback for a question result, identified by its join key and position.
 */
package com.ixbelix.driving.ui.activity.driving

interface PracticeDataChangeListener {
    fun questionResult(joinKey: String, position: Int)
}
