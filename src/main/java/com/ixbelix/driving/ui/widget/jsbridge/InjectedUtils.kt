package com.ixbelix.driving.ui.widget.jsbridge

import android.webkit.JsPromptResult
import android.webkit.WebView
import com.ixbelix.driving.ui.utils.Logger

object InjectedUtils {

    /**
     * The prompt's message names the injected object and its default value is the argument. With
     * no such object the prompt is confirmed with its default value, so the page never waits.
     */
    fun handH5(
        map: Map<String, BaseInjected>, view: WebView?, url: String?,
        message: String?, defaultValue: String?, result: JsPromptResult?
    ) {
        val injected = map[message]
        if (injected == null) {
            result?.confirm(defaultValue ?: "")
            return
        }
        try {
            result?.confirm(injected.onPrompt(view, url, defaultValue) ?: "")
        } catch (e: Exception) {
            Logger.e(e)
            result?.cancel()
        }
    }
}
