/*
 * An AppCompatEditText with a length property that reads 0 while text is null. The three
 * constructors let it be created in code, or from XML with or without a default style attribute.
 */
package com.ixbelix.driving.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 输入框
 */
class InputEditText : AppCompatEditText {

    /**
     * Number of characters entered.
     */
    val length: Int
        get() = text?.length ?: 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
