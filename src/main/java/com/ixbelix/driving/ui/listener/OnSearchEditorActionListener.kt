/*
 * Handles the keyboard search action on a text field: it hides the soft keyboard, then passes the
 * field's current text as a String to an optional callback.
 */
package com.ixbelix.driving.ui.listener

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ixbelix.driving.ui.utils.Utils

/**
 * 搜索事件监听
 */
class OnSearchEditorActionListener(private val onSuccess: ((String) -> Unit)? = null) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView , actionId: Int , event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Utils.hideSoftInput(textView)
            if (null != onSuccess) {
                textView.text.apply {
                    onSuccess?.invoke(this.toString())
                }
            }
            // Returning true marks the search action as handled even when no callback was
            // supplied; any other action returns false.
            return true
        }
        return false
    }
}
