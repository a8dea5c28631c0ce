/*
 * A GridLayoutManager whose vertical and horizontal scrolling are fixed at construction. With the
 * defaults of false, the RecyclerView will not scroll in either direction.
 */
package com.ixbelix.driving.ui.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class FullyGridLayoutManager : GridLayoutManager {
    private val canScrollVertically: Boolean
    private val canScrollHorizontally: Boolean

    constructor(
        context: Context,
        spanCount: Int,
        canScrollVertically: Boolean = false,
        canScrollHorizontally: Boolean = false
    ) : super(context, spanCount) {
        this.canScrollVertically = canScrollVertically
        this.canScrollHorizontally = canScrollHorizontally
    }

    /**
     * RecyclerView checks this before it handles a drag or fling along that axis.
     */
    override fun canScrollVertically(): Boolean {
        return canScrollVertically
    }

    override fun canScrollHorizontally(): Boolean {
        return canScrollHorizontally
    }
}
