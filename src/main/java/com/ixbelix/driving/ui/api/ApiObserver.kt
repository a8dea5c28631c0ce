/*
 * Turns each stage of an observed ApiProcess into UI feedback for one request. onChanged sends
 * START, SUCCESS, ERROR and COMPLETE to start, success, onError and onComplete. Those methods
 * drive a loading page or a loading dialog, a validation button, a refresh layout and optional
 * callbacks. START disables the button and shows loading, SUCCESS or ERROR hides it, and COMPLETE
 * re-enables the button, stops refreshing and drops every held reference. Subclasses adjust error
 * handling through doError and doFirmError.
 */
package com.ixbelix.driving.ui.api

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.Observer
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.ixbelix.driving.api.core.ApiProcess
import com.ixbelix.driving.api.core.FirmException
import com.ixbelix.driving.api.core.NotNetworkException
import com.ixbelix.driving.api.core.ResultBean
import com.ixbelix.driving.api.core.enums.ApiCode
import com.ixbelix.driving.ui.R
import com.ixbelix.driving.ui.dialog.LoadingDialog
import com.ixbelix.driving.ui.ext.showLoadingBeforeSuccessCallback
import com.ixbelix.driving.ui.ext.toastMessageLong
import com.ixbelix.driving.ui.helper.loadsir.ErrorCallback
import com.ixbelix.driving.ui.helper.loadsir.NotNetworkCallback
import com.ixbelix.driving.ui.listener.OnValidationResultListener
import com.ixbelix.driving.ui.listener.RefreshListener
import com.ixbelix.driving.ui.listener.SmartRefreshListener
import com.ixbelix.driving.ui.router.startRouter
import com.ixbelix.driving.ui.utils.Logger
import com.ixbelix.driving.ui.utils.SafeDialogHandle
import java.io.IOException
import java.net.SocketException

/**
 * ApiResponse网络请求回调统一处理类
 *
 */
open class ApiObserver<T> constructor(
    private var context: Context? = null,
    private var dialog: LoadingDialog? = null,
    private val cancelable: Boolean = true,
    private val showMsg: Boolean = true,
    private val showLoadingDialog: Boolean = true,
    private var commonButton: OnValidationResultListener? = null,
    private var loadService: LoadService<*>? = null,
    refreshLayout: RefreshLayout? = null,
    private var complete: (() -> Unit)? = null,
    private var error: ((Throwable?) -> Unit)? = null,
    var success: ((T) -> Unit)? = null,
) : Observer<ApiProcess<T>> {
    /**
     * Only built when a refresh layout is passed; it is stopped on error and on completion, but
     * not on success.
     */
    private var refreshListener: RefreshListener? = if (refreshLayout != null) SmartRefreshListener(
        refreshLayout
    ) else null

    override fun onChanged(apiProcess: ApiProcess<T>) {
        // Any other ApiCode value is ignored.
        when (apiProcess.apiCode) {
            ApiCode.START -> start()
            ApiCode.SUCCESS -> success(apiProcess.data)
            ApiCode.ERROR -> onError(apiProcess.throwable)
            ApiCode.COMPLETE -> onComplete()
            else -> {}
        }
    }

    /**
     * 开始执行
     */
    open fun start() {
        // A loading page takes the place of the dialog; the dialog is only used when no
        // LoadService was given.
        if (loadService != null) {
            loadService?.showLoadingBeforeSuccessCallback()
        } else {
            try {
                // The dialog is created once, and only if a context exists and showLoadingDialog
                // is set, then reused on later starts; a dialog passed in is shown as it is.
                if (dialog == null) {
                    context?.let {
                        if (showLoadingDialog) {
                            dialog = LoadingDialog(it).apply {
                                setCancelable(cancelable)
                            }
                        }
                    }
                }
                SafeDialogHandle.safeShowDialog(dialog)
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
        // The button stays disabled until onComplete, because onError does not re-enable it.
        commonButton?.enable(false)
    }

    /**
     * 执行成功
     */
    open fun success(t: T) {
        try {
            loadService?.showSuccess()
            // Loading is hidden before the callback runs, and an exception thrown by the callback
            // goes to onError, so a failure in the caller's handling is reported like a request
            // error.
            dismiss()
            success?.invoke(t) //成功数据处理
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * 执行错误
     */
    open fun onError(e: Throwable?) {
        refreshListener?.stopRefresh()
        try {
            error?.invoke(e)
            // error 和 doError 都用于处理错误信息：
            // error 是构造时传入的回调，doError 供子类重写做特殊处理
            if (showMsg) { //错误可以自己处理，也可以使用默认的
                when (e) {
                    is FirmException -> {
                        // A subclass returning true from doFirmError suppresses the default toast.
                        // Otherwise a message longer than 100 characters becomes a generic
                        // server-error text, and an empty message shows nothing.
                        if (!doFirmError(e)) {
                            if (!e.message.isNullOrEmpty()) {
                                "${if (e.message!!.length > 100) " 服务器异常" else e.message}".toastMessageLong()
                            }
                        }
                    }
                    is IOException, is SocketException -> {
                        "网络连接失败".toastMessageLong()
                    }
                    else -> {
                        // Coroutine cancellation, matched by class name, is not shown to the user.
                        if ("kotlinx.coroutines.JobCancellationException" != e?.javaClass?.name) {
                            "加载未成功".toastMessageLong()
                        }
                    }
                }
            }
            // Only set for FirmException, so only server-side errors put their message on the
            // error page.
            var errorMessage: String? = null
            when (e) {
                is FirmException -> {
                    errorMessage = e.message
                    Logger.e("e==>")
                    // 5001 时跳转登录页
                    if (ResultBean.NOT_LOGIN == e.code) {
                        // A routing failure is ignored so that the rest of the error handling
                        // still runs.
                        try {
                            context?.startRouter("/login")
                        } catch (ex: Throwable) {
                        }
                    }
                }
                else -> {
                    // Every error other than FirmException is reported to Bugly as a caught
                    // exception.
                    CrashReport.postCatchedException(e);//上传bugly
                }
            }

            Logger.e(e)
            // This subclass hook runs after the toast and the login redirect, and before the
            // loading page switches to its error state.
            doError(e) //各界面自行处理特有的错误

            loadService?.run {
                when (e) {
                    is NotNetworkException -> showCallback(NotNetworkCallback::class.java)
                    else -> {
                        // The error page text is replaced only when a message exists; otherwise
                        // the ErrorCallback layout keeps its own text.
                        errorMessage?.run {
                            setCallBack(ErrorCallback::class.java) { _, view ->
                                view.findViewById<TextView>(R.id.tv_text).text =
                                    errorMessage
                            }
                        }
                        showCallback(ErrorCallback::class.java)
                    }
                }
            }
        } catch (ee: Exception) {
            Logger.e(ee)
        }

        // Sits outside the try, so the dialog is still dismissed when the handling above throws.
        dismiss()
    }

    open fun doError(e: Throwable?) {}

    open fun doFirmError(e: FirmException): Boolean {
        return false
    }

    /**
     * 执行完成
     */
    open fun onComplete() { //统一处理
        complete?.invoke() //完成后处理
        refreshListener?.stopRefresh()
        commonButton?.enable(true)
        // After this the observer has no context, so a later START cannot build a new dialog.
        onDestroy()
    }

    fun dismiss() {
        SafeDialogHandle.safeDismissDialog(dialog)
        onDismiss()
    }

    /**
     * 弹窗消失时处理事件
     */
    fun onDismiss() {

    }

    /**
     * 销毁，释放持有的引用
     */
    fun onDestroy() {
        // Dismissing first closes the dialog before its reference is dropped.
        dismiss()
        success = null
        context = null
        dialog = null
        loadService = null
        refreshListener = null
        commonButton = null
    }
}
