/*
 * Runs a suspend block on the given scope and reports its outcome through optional error and
 * complete callbacks and an Observer of ApiProcess. The observer sees a default ApiProcess first,
 * then SUCCESS with the result or ERROR with the throwable, then COMPLETE. The complete callback
 * runs after success and failure alike.
 */
package com.ixbelix.driving.api.core

import androidx.lifecycle.Observer
import com.ixbelix.driving.api.core.enums.ApiCode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class ApiRequest(private val scope: CoroutineScope) {

    companion object {
        private const val MAX_RETRIES = 3
        private const val RETRY_DELAY_MILLIS = 2000
    }

    fun <T> launchUI(
        block: suspend CoroutineScope.() -> T,
        error: ((Throwable) -> Unit)? = null,
        complete: (() -> Unit)? = null
    ): Job {
        return launchUI(block, error, complete, null)
    }

    fun <T> launchUI(
        block: suspend CoroutineScope.() -> T,
        error: ((Throwable) -> Unit)? = null,
        complete: (() -> Unit)? = null,
        apiObserver: Observer<ApiProcess<T>>? = null
    ): Job {
        apiObserver?.onChanged(ApiProcess())
        // Catches throwables that escape the launched body, such as one thrown by an observer call
        // inside a catch, and still reports ERROR and COMPLETE.
        val handler = CoroutineExceptionHandler { _, exception ->
            error?.invoke(exception)
            apiObserver?.onChanged(ApiProcess(ApiCode.ERROR,throwable = exception))
            apiObserver?.onChanged(ApiProcess(ApiCode.COMPLETE))
        }
        return scope.launch(handler) {
            var exception: Throwable? = null
            try {
                val response = block()
                apiObserver?.onChanged(ApiProcess(ApiCode.SUCCESS,response))
            } catch (e: Throwable) {
                // A cancelled scope ends here, with no error, complete or observer event.
                ensureActive()
                exception = e
            }

            if (exception != null) {
                try {
                    error?.invoke(exception)
                    apiObserver?.onChanged(ApiProcess(ApiCode.ERROR,throwable = exception))
                } catch (e: Exception) {
                    apiObserver?.onChanged(ApiProcess(ApiCode.ERROR,throwable = e))
                }
            }
            // COMPLETE is sent even when the complete callback throws.
            try {
                complete?.invoke()
                apiObserver?.onChanged(ApiProcess(ApiCode.COMPLETE))
            } catch (e: Exception) {
                apiObserver?.onChanged(ApiProcess(ApiCode.COMPLETE))
            }
        }
    }
}
