/*
 * Builds a WebView with JavaScript, DOM storage and the app cache enabled, whose height grows to
 * fit its content.
 */
package com.ixbelix.driving.ui.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * 处理 WebView 高
 */
class WrapWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    constructor(context: Context) : this(context, null)

    init {
        val settings: WebSettings = this.settings
        // support javascript
        settings.setJavaScriptEnabled(true)

        // enable DOM storage
        settings.setDomStorageEnabled(true)

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        // The limit is 1024 × 1024 × 8 = 8,388,608 bytes, or 8 MB.
        settings.setAppCacheMaxSize(1024L * 1024 * 8)
        val appCachePath = context.cacheDir.absolutePath
        settings.setAppCachePath(appCachePath)
        settings.setAllowFileAccess(true)
        settings.setAppCacheEnabled(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置webview加载混合内容
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
    }

    /**
     * MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE shifted right by two is
     * the largest size that fits; used with AT_MOST, it lets the height follow the content.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 让高度随内容展开
        val expandSpec = View.MeasureSpec.makeMeasureSpec(
            Integer.MAX_VALUE shr 2,
            View.MeasureSpec.AT_MOST
        )
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
