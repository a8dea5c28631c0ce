/*
 * Preset pull-to-refresh layout: content is locked while refreshing or loading, load-more only
 * happens on an explicit pull, and over-scroll bounce and drag are off.
 */
package com.ixbelix.driving.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ADSmartRefreshLayout : SmartRefreshLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setDisableContentWhenLoading(true)
        setDisableContentWhenRefresh(true)
        setEnableAutoLoadMore(false)
        setEnableLoadMore(true)
        setEnableOverScrollBounce(false)
        setEnableOverScrollDrag(false)
    }

}
