package com.ixbelix.driving.ui.ext

import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan

/**
 * textSpan's block: setSpanText starts a target text, the add* calls attach spans to it.
 */
class TextViewSpan {
    class SpanItem(val spanText: String, val span: Any)

    val spans = arrayListOf<SpanItem>()
    private var spanText = ""

    fun setSpanText(text: String) {
        spanText = text
    }

    @JvmName("setSpanTextOf")
    fun String.setSpanText() {
        spanText = this
    }

    fun addForegroundColorSpan(color: Int) {
        spans.add(SpanItem(spanText, ForegroundColorSpan(color)))
    }

    fun addClickableSpan(span: ClickableSpan) {
        spans.add(SpanItem(spanText, span))
    }
}
