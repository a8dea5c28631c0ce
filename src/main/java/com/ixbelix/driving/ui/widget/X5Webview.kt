/*
 * Sets up a WebView that follows its host's lifecycle, passes page prompt() calls to registered
 * injected objects, shows page alerts as native dialogs and answers page file choosers with the
 * image picker. Both constructors end in init, which registers the view as a lifecycle observer
 * and installs the settings and clients. putInjected fills injectedObjectMap, onJsPrompt reads it
 * and destroy empties it. onShowFileChooser stores the page callback before selectImage runs, and
 * the picker's listeners answer that callback later.
 */
package com.ixbelix.driving.ui.widget

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.ixbelix.driving.ui.R
import com.ixbelix.driving.ui.dialog.showAlertDialog
import com.ixbelix.driving.ui.ext.getString
import com.ixbelix.driving.ui.tool.image.select.imageSelect
import com.ixbelix.driving.ui.utils.Logger
import com.ixbelix.driving.ui.widget.jsbridge.BaseInjected
import com.ixbelix.driving.ui.widget.jsbridge.InjectedUtils

class X5Webview : WebView, DefaultLifecycleObserver {

    var titleChangeListener: ((String) -> Unit)? = null

    private val injectedObjectMap: HashMap<String, BaseInjected> = hashMapOf()

    /**
     * This is null when the context is not a FragmentActivity, and then onShowFileChooser declines
     * the request.
     */
    private val mImageSelect by lazy { (context as? FragmentActivity)?.imageSelect }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context) : this(context, null)

    private fun init(attrs: AttributeSet?) {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Content debugging is on only for debuggable builds, tested by the FLAG_DEBUGGABLE
            // bit. The setting is static, so it covers every WebView in the process.
            setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }
        val settings = settings
        //支持javaScript
        settings.javaScriptEnabled = true

        //支持DomStorage
        settings.domStorageEnabled = true
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        //允许访问文件
        settings.allowFileAccess = true

        //设置私有自定义标签
        settings.userAgentString = settings.userAgentString + "__APP"

        //5.0以上不允许https中加载http资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        webViewClient = object : WebViewClient() {

            // Each URL is loaded into this same view, and returning true stops the system from
            // handling the navigation.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(webView: WebView, url: String?) {
                // The app name is used when the page has no title.
                titleChangeListener?.invoke(webView.title ?: R.string.app_name.getString())
            }
        }
        webChromeClient = object : WebChromeClient() {

            // Returning true suppresses the default alert, and the page's alert is released only
            // by confirm() in the positive button.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                (context as? Activity)?.showAlertDialog {
                    message(message = message ?: "")
                    positiveButton {
                        result?.confirm()
                    }
                }
                return true
            }

            override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
                // Page prompt() calls go to handH5 with the registered objects, and returning true
                // suppresses the default prompt dialog.
                InjectedUtils.handH5(injectedObjectMap, view, url, message, defaultValue, result)
                return true
            }

            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                Logger.e("test", "openFileChooser 4:$filePathCallback")
                // Returning false tells WebView no chooser was shown; otherwise the callback is
                // kept for the picker listeners to answer.
                if (mImageSelect == null) return false
                mFilePathCallback = filePathCallback
                selectImage()
                return true
            }
        }

    }

    /**
     * Holds the callback from the latest chooser request, and each new request overwrites it.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    private fun selectImage() {
        Logger.e("selectImage")
        mImageSelect?.selectImage {
            isMultipleChoice = false
            // Answering null ends the page's chooser with no files selected.
            onCancelSuccessListener = {
                mFilePathCallback?.onReceiveValue(null)
            }
            onUploadSuccessListener = {
                when {
                    // A null or empty result counts as a cancel. Otherwise each item's path
                    // becomes a Uri, so two picks give an array of two.
                    it.isNullOrEmpty() -> onCancelSuccessListener?.invoke()
                    else -> {
                        mFilePathCallback?.onReceiveValue(it.map { Uri.parse(it.path) }.toTypedArray())
                    }
                }
            }
        }
    }

    fun putInjected(key: String, injected: BaseInjected) {
        // Registering under an existing key replaces the earlier object.
        injectedObjectMap[key] = injected
    }

    override fun onDestroy(owner: LifecycleOwner) {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        destroy()
    }

    override fun destroy() {
        super.destroy()
        // Each injected object is told to destroy after the WebView is gone, and clearing the map
        // keeps a repeated destroy from notifying them twice.
        injectedObjectMap.iterator().forEach {
            it.value.onDestroy()
        }
        injectedObjectMap.clear()
    }
}
