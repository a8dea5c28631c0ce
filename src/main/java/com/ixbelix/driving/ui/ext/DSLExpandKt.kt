/*
 * Kotlin DSL-style helpers that create a builder, run the caller's block on it with apply, and
 * then read the lists the block filled in. The tab helpers pass collected titles or entries to a
 * tab widget. textSpan applies each collected span to the first match of its text. The permission
 * helpers take a DQPermissionRequest's permission list to PermissionX or AndPermission and report
 * the outcome through its granted or denied callback.
 */
package com.ixbelix.driving.ui.ext

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.flyco.tablayout.CommonTabLayout
import com.google.android.material.tabs.TabLayout
import com.permissionx.guolindev.PermissionX
import com.ixbelix.driving.ui.utils.Logger
import com.yanzhenjie.permission.AndPermission

/**
 * All entries are passed in a single setTabData call, in the order the block called tab().
 */
fun CommonTabLayout.tabData(tabs: FlycoTab.() -> Unit) {
    setTabData(FlycoTab().apply(tabs).tabs)
}

fun TabLayout.tabData(tabs: Tab.() -> Unit) {
    // Each collected string becomes a new tab, appended in the order it was added.
    Tab().apply(tabs).tabs.forEach { text ->
        addTab(newTab().setText(text))
    }

}

// 为文本中首次出现的 spanText 设置对应的 span
fun TextView.textSpan(text: String?, spans: TextViewSpan.() -> Unit) {
    // Null or empty text leaves the view's current text unchanged.
    if (text != null && text.isNotEmpty()) {
        var spannableString = SpannableString(text)
        TextViewSpan().apply(spans).spans.forEach { textSpan ->
            try {
                // indexOf finds only the first occurrence. For example, with text "a*b*" and
                // spanText "*", the span covers index 1 to 2 and the second star stays plain.
                val pStart = text.indexOf(textSpan.spanText)
                if (pStart != -1) {
                    val pEnd = pStart + textSpan.spanText.length
                    // INCLUSIVE_EXCLUSIVE widens the span for text inserted at its start but not
                    // for text inserted at its end.
                    spannableString.setSpan(textSpan.span, pStart, pEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            } catch (e: Throwable) {
                Logger.e(e)
            }
        }
        // The text is set once, after every span has been attached.
        setText(spannableString)
    }
}
///--------------------------------------PermissionX相关权限



//多申请列表权限
fun FragmentActivity.permissionRequest(dqPermissionRequest: DQPermissionRequest.() -> Unit){
    // The receiver is passed as the tag, so the AndPermission path below does the request and the
    // check.
    andPermission(this,DQPermissionRequest().apply(dqPermissionRequest))
}


//多申请列表权限
fun Fragment.permissionRequest(dqPermissionRequest: DQPermissionRequest.() -> Unit){
    andPermission(this,DQPermissionRequest().apply(dqPermissionRequest))
}

/**
 * 封装整个权限项目初始化与回调，真实权限检查由PermissionX负责
 *
 * @param tag    activity或fragment
 */
fun andPermissionX(tag: Any, dqPermissionRequest: DQPermissionRequest) {
    // The when yields a PermissionX builder, or null for any other tag. A null ends the safe-call
    // chain, so no request is made and no callback runs.
    when (tag) {
        is FragmentActivity -> {
            PermissionX.init(tag)
        }
        is Fragment -> {
            PermissionX.init(tag)

        }
        else -> {
            Logger.e("tag不合法")
            null
        }
    }?.permissions(dqPermissionRequest.permissions)
        ?.onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(deniedList, "核心权限需要授予", "授予", "取消")
        }
        ?.onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(deniedList, "核心权限需要授予", "授予", "取消")
        }
        ?.request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                // granted runs only when everything was granted. Otherwise denied gets just the
                // denied list, even if some permissions were granted.
                dqPermissionRequest.granted?.invoke(grantedList)
            } else {
                dqPermissionRequest.denied?.invoke(deniedList)
            }

        }
}


/**
 * 封装整个权限项目初始化与回调，真实权限检查由AndPermission负责
 *
 * @param tag 若fragment,将由该fragment请求权限
 */

fun andPermission(tag:Any,dqPermissionRequest: DQPermissionRequest) {
    // Each when branch must assign this val exactly once before it is read below.
    val alreadyGranted: Boolean
    val permission = when (tag) {
        is Context -> {
            // The list is wrapped in a one-element array so the spread passes it as a single
            // permission group.
            val permissions = arrayOf(dqPermissionRequest.permissions.toTypedArray())
            alreadyGranted = AndPermission.hasPermissions(tag, *permissions)
            AndPermission.with(tag)
        }
        is Fragment -> {
            val permissions = arrayOf(dqPermissionRequest.permissions.toTypedArray())
            alreadyGranted = AndPermission.hasPermissions(tag, *permissions)
            AndPermission.with(tag)
        }
        is android.app.Fragment -> {
            val permissions = arrayOf(dqPermissionRequest.permissions.toTypedArray())
            alreadyGranted = AndPermission.hasPermissions(tag, *permissions)
            AndPermission.with(tag)
        }
        is Activity -> {
            val permissions = arrayOf(dqPermissionRequest.permissions.toTypedArray())
            alreadyGranted = AndPermission.hasPermissions(tag, *permissions)
            AndPermission.with(tag)
        }
        else -> {
            // For an unsupported tag the error is logged, nothing is requested and neither
            // callback runs.
            Logger.e("tag不合法")
            alreadyGranted = false
            null
        }
    }
    if (permission != null) {
        // The runtime dialog is shown only when at least one permission is still missing.
        if (!alreadyGranted) {
            permission.runtime()
                .permission(*arrayOf(dqPermissionRequest.permissions.toTypedArray()))
                .onGranted {
                    dqPermissionRequest.granted?.invoke(it)
                }.onDenied {
                    dqPermissionRequest.denied?.invoke(it)
                }.start()
        } else {
            // When everything is already granted, granted is called straight away with the full
            // requested list.
            dqPermissionRequest.granted?.invoke(dqPermissionRequest.permissions)
        }
    }
}
