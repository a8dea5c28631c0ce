/*
 * Loads a URL into a web view, mirrors each page title into the title bar, and makes back
 * navigation walk the web history before closing. url is supplied by the InjectBundle delegate and
 * is read when initView loads it. URL names the key the launching screen uses for it.
 */
package com.ixbelix.driving.ui.activity.commom

import android.view.KeyEvent
import com.ixbelix.driving.databinding.ActivityWebviewBinding
import com.ixbelix.driving.ui.base.BaseActivity
import com.ixbelix.driving.ui.helper.InjectBundle

class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {

    companion object {
        const val URL = "url"
    }

    /**
     * 跳转的Url
     */
    private val url: String by InjectBundle()

    override fun initView() {
        vb.webview.loadUrl(url)
    }

    override fun initData() {
        // 设置标题
        vb.webview.titleChangeListener = {
            vb.titleView.titleStr = it
        }
    }

    override fun onBackPressed() {
        // Back first steps through the web history, and the activity closes only when no history
        // is left.
        if (vb.webview.canGoBack()) {
            vb.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            // This check matches onBackPressed, so whether the back key comes through here or
            // there, it steps back one page while history remains.
            if (keyCode == KeyEvent.KEYCODE_BACK && vb.webview.canGoBack()) {
                vb.webview.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
