/*
 * A coroutine scope whose close cancels its running children but leaves the scope able to launch
 * new ones.
 */
package com.ixbelix.driving.api.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

class SafeCoroutineScope(context: CoroutineContext): CoroutineScope, Closeable {

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings or the scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + context

    override fun close() {
        coroutineContext.cancelChildren()
    }
}
