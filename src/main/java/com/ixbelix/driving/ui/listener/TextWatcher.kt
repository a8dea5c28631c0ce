/*
 * Adapts Android's TextWatcher to three optional lambdas, one per text-change stage, and hands the
 * watched view to the after-change callback alongside the Editable.
 */
package com.ixbelix.driving.ui.listener

import android.text.Editable
import android.widget.TextView

class TextWatcher(private val textView: TextView ,
                  private val onTextChanged: ((CharSequence ,Int ,Int)->Unit)? = null ,
                  private val beforeTextChanged: ((CharSequence ,Int ,Int)->Unit)? = null ,
                  private val afterTextChanged: ((TextView ,Editable?)->Unit)? = null) :
    android.text.TextWatcher {

    override fun afterTextChanged(editable: Editable) {
        afterTextChanged?.invoke(textView, editable)
    }

    /**
     * Only three of four arguments are forwarded: here after is dropped, and in onTextChanged
     * before is dropped, so both callbacks get (text, start, count).
     */
    override fun beforeTextChanged(s: CharSequence , start: Int , count: Int , after: Int) {
        beforeTextChanged?.invoke(s, start, count)
    }

    override fun onTextChanged(s: CharSequence , start: Int , before: Int , count: Int) {
        onTextChanged?.invoke(s, start, count)
    }
}
