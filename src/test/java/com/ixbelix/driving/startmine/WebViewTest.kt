/*
 * Exercises WebViewActivity's X5Webview through Robolectric's WebView shadow, calling the
 * WebViewClient and WebChromeClient callbacks by hand. In-page links load in the same view, and
 * the title bar follows the finished page. Back returns through the history instead of closing the
 * activity. A JS alert shows the app's dialog and confirms on its positive button, and a prompt is
 * answered by an injected handler. A file input opens the picture selector. The pages come from
 * the test server's rule paths.
 */
package com.ixbelix.driving.startmine

import android.content.Intent
import android.net.Uri
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebSettings
import android.webkit.WebView
import com.ixbelix.driving.AppTest
import com.ixbelix.driving.R
import com.ixbelix.driving.ui.activity.commom.WebViewActivity
import com.ixbelix.driving.ui.widget.X5Webview
import com.ixbelix.driving.ui.widget.jsbridge.BaseInjected
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class WebViewTest : AppTest() {

    @Test
    fun loadsTitleHistoryAlertPromptAndFileInput() {
        val page1 = server.url + "rule/0.html"
        val page2 = server.url + "rule/1.html"
        val activity = start(WebViewActivity::class.java, Intent().putExtra(WebViewActivity.URL, page1))
        val web = activity.findViewById<X5Webview>(R.id.webview)
        val shadow = shadowOf(web)
        assertEquals(page1, shadow.lastLoadedUrl)
        // Mixed content is refused, so a secure page cannot pull in insecure resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        // History entries are pushed by hand so that Back has page1 to return to.
        shadow.pushEntryToHistory(page1)

        // a link tapped in the page loads in the same view; the title follows the finished page
        shadow.webViewClient.shouldOverrideUrlLoading(web, page2)
        assertEquals(page2, shadow.lastLoadedUrl)
        shadow.pushEntryToHistory(page2)
        shadow.webViewClient.onPageFinished(web, page2)
        // After onPageFinished, the title bar's text must include the page's title.
        assertTrue(texts(activity.findViewById(R.id.titleView)).contains(web.title))
        // With a history entry behind it, Back goes to page1 and the activity stays open.
        activity.onBackPressed()
        assertEquals(page1, web.url)
        assertFalse(activity.isFinishing)

        val chrome = shadow.webChromeClient
        var confirmed = false
        // The receiver stands in for the page's JS side and sets confirmed once the alert's result
        // is confirmed.
        chrome.onJsAlert(web, page1, "你好", JsResult(JsResult.ResultReceiver { confirmed = true }))
        idle()
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(texts(alert.window!!.decorView).contains("你好"))
        // Clicking the dialog's positive button must confirm the JS result.
        click(alert.findViewById(R.id.tv_positive_button))
        assertTrue(confirmed)

        // A handler registered as "echo" answers prompts whose message is that name; the prompt's
        // default value reaches it as value, so "hi" returns "got hi" as the prompt's result.
        web.putInjected("echo", object : BaseInjected() {
            override fun onPrompt(view: WebView?, url: String?, value: String?) = "got $value"
        })
        val prompt = JsPromptResult(JsResult.ResultReceiver { })
        chrome.onJsPrompt(web, page1, "echo", "hi", prompt)
        assertEquals("got hi", prompt.stringResult)

        // A file chooser request must start the picture selector; the callback does nothing
        // because no file is returned here.
        chrome.onShowFileChooser(web, { _: Array<Uri>? -> }, null)
        idle()
        assertEquals(PictureSelectorWeChatStyleActivity::class.java.name, nextStarted(activity)!!.component!!.className)
    }
}
