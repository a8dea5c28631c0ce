/*
 * Provides the LoadSir empty-state view from view_empty, and can replace its text with a string
 * resource given at construction.
 */
package com.ixbelix.driving.ui.helper.loadsir

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kingja.loadsir.callback.Callback
import com.ixbelix.driving.ui.R
import com.ixbelix.driving.ui.ext.getString

/**
 * 数据为空状态
 */

class EmptyCallback(
    private val imageHeight: Int? = null, //专有图片高度
    private val resId: Int? = null //专有文案
) : Callback() {

    override fun onCreateView(): Int {
        return R.layout.view_empty
    }

    override fun onViewCreate(context: Context, view: View) {
        imageHeight?.let { }
        resId?.let {
            // Without resId, the text from the layout is left unchanged.
            view.findViewById<TextView>(R.id.tv_text).text = it.getString()
        }
    }
}
