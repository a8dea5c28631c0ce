/*
 * Passes each questionResult call to every registered listener in list order, and drops all
 * listeners when the observed owner is destroyed.
 */
package com.ixbelix.driving.ui.activity.driving

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 练习页面数据变化监听生命周期,销毁时清空监听
 */
class PracticeDataChangeLifecycle : DefaultLifecycleObserver, PracticeDataChangeListener {

    /**
     * There is no duplicate check, so a listener added twice is notified twice.
     */
    val listeners: MutableList<PracticeDataChangeListener> = mutableListOf()

    override fun questionResult(joinKey: String, position: Int) {
        listeners.forEach { it.questionResult(joinKey, position) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        listeners.clear()
    }
}
