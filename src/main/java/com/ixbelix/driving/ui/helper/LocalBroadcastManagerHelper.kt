/*
 * Wraps the app-local LocalBroadcastManager so activities and fragments can send intents by action
 * name and register lambda receivers. The extension functions only adapt their caller to the three
 * top-level functions. An Activity passes itself as both Context and LifecycleOwner, while a
 * Fragment passes its context, which may be null, and itself. A Bundle builder lambda is applied
 * to a new Bundle only when one is given, otherwise no extras are attached. Registration returns a
 * BroadcastReceiverHelper built from the context, owner, actions and lambda.
 */
package com.ixbelix.driving.ui.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

fun ComponentActivity.localRegisterReceiver(action: String, receiver: (intent: Intent) -> Unit) = localRegisterReceiver(this, this, arrayOf(action), receiver)
fun Fragment.localRegisterReceiver(action: String, receiver: (intent: Intent) -> Unit) = localRegisterReceiver(context, this, arrayOf(action), receiver)
fun ComponentActivity.localRegisterReceiver(actions: Array<String>, receiver: (intent: Intent) -> Unit) = localRegisterReceiver(this, this, actions, receiver)
fun Fragment.localRegisterReceiver(actions: Array<String>, receiver: (intent: Intent) -> Unit) = localRegisterReceiver(context, this, actions, receiver)
fun ComponentActivity.localSendBroadcast(action: String, bundle: (Bundle.() -> Unit)? = null) = localSendBroadcast(this, action, bundle = if (bundle == null) null else Bundle().apply(bundle))
/**
 * Before the Fragment has a context, the call returns null and nothing is broadcast.
 */
fun Fragment.localSendBroadcast(action: String, bundle: (Bundle.() -> Unit)? = null) = localSendBroadcast(context, action, bundle = if (bundle == null) null else Bundle().apply(bundle))
fun ComponentActivity.localSendBroadcastSync(action: String, bundle: (Bundle.() -> Unit)? = null) = localSendBroadcastSync(this, action, bundle = if (bundle == null) null else Bundle().apply(bundle))
fun Fragment.localSendBroadcastSync(action: String, bundle: (Bundle.() -> Unit)? = null) = localSendBroadcastSync(context, action, bundle = if (bundle == null) null else Bundle().apply(bundle))
/**
 * Returns null when context is null; otherwise the result of sendBroadcast, which queues delivery
 * to the main thread.
 */
fun localSendBroadcast(context: Context?, action: String, bundle: Bundle? = null) = context?.let { context ->
    val intent = Intent(action)
    bundle?.let { intent.putExtras(it) }
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
}

fun localSendBroadcastSync(context: Context?, action: String, bundle: Bundle? = null) = context?.let { context ->
    val intent = Intent(action)
    bundle?.let { intent.putExtras(it) }
    // Unlike localSendBroadcast, matching receivers run before this call returns.
    LocalBroadcastManager.getInstance(context).sendBroadcastSync(intent)
}

fun localRegisterReceiver(context: Context?, owner: LifecycleOwner?, actions: Array<String>, receiver: (intent: Intent) -> Unit) = BroadcastReceiverHelper(context, owner, actions, receiver)
