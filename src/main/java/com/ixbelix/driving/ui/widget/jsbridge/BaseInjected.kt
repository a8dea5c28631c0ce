package com.ixbelix.driving.ui.widget.jsbridge

import android.webkit.WebView

/**
 * An object the page reaches through prompt(name, value); X5Webview keeps them by name.
 */
abstract class BaseInjected {

    /**
     * Answers one prompt; the returned text is what prompt() gives back to the page.
     */
    abstract fun onPrompt(view: WebView?, url: String?, value: String?): String?

    open fun onDestroy() {}
}
