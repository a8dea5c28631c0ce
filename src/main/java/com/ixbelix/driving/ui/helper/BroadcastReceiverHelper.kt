/*
 * Wraps a local broadcast receiver that forwards intents with the given actions to a callback and
 * ties unregistration to a lifecycle owner's destruction. Construction registers the lifecycle
 * observer and the receiver with LocalBroadcastManager, and onDestroy undoes both and drops the
 * context, owner and callback.
 */
package com.ixbelix.driving.ui.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class BroadcastReceiverHelper(
        private var context: Context? = null,
        private var mOwner: LifecycleOwner? = null,
        private val actions: Array<String>,
        private var receiver : ((Intent) -> Unit)? = null
) : BroadcastReceiver(),DefaultLifecycleObserver {

    /**
     * Without a context nothing is registered; without an owner no lifecycle calls onDestroy, so
     * the receiver stays registered.
     */
    init {
        mOwner?.lifecycle?.addObserver(this)
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(this, IntentFilter().apply {
                actions.forEach {
                    addAction(it)
                }
            })
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // After onDestroy the callback is null, so any late delivery does nothing.
        if (actions.contains(intent.action)) {
            receiver?.invoke(intent)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mOwner?.lifecycle?.removeObserver(this)
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(this)}
        receiver = null
        mOwner = null
        context = null
    }

}
