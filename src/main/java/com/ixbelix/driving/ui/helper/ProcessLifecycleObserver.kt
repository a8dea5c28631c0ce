package com.ixbelix.driving.ui.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 监听应用前后台: tells each ForegroundLifecycleObserver true when the app comes to the
 * foreground and false when it leaves it.
 */
object ProcessLifecycleObserver : DefaultLifecycleObserver {

    val foregroundChange = mutableListOf<ForegroundLifecycleObserver>()

    override fun onStart(owner: LifecycleOwner) {
        foregroundChange.toList().forEach { it.onForegroundChange(true) }
    }

    override fun onStop(owner: LifecycleOwner) {
        foregroundChange.toList().forEach { it.onForegroundChange(false) }
    }
}
