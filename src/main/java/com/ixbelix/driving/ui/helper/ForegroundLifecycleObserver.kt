/*
 * Forwards foreground changes to an optional callback; when its owner is destroyed it clears the
 * callback and removes itself from ProcessLifecycleObserver.foregroundChange.
 */
package com.ixbelix.driving.ui.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ForegroundLifecycleObserver(
        private var onForegroundChange: ((Boolean) -> Unit)? = null
) : DefaultLifecycleObserver{

    fun onForegroundChange(isForeground : Boolean) = onForegroundChange?.invoke(isForeground)

    override fun onDestroy(owner: LifecycleOwner) {
        onForegroundChange = null
        ProcessLifecycleObserver.foregroundChange.remove(this)
    }
}
