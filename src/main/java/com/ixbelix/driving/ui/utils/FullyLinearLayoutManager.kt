/*
 * A LinearLayoutManager, vertical and not reversed by default, whose scrolling in each direction
 * is fixed at construction. Both flags default to false, so by default the list cannot scroll.
 */
package com.ixbelix.driving.ui.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class FullyLinearLayoutManager : LinearLayoutManager {
    private val canScrollVertically: Boolean
    private val canScrollHorizontally: Boolean

    constructor(
        context: Context,
        orientation: Int = VERTICAL,
        reverseLayout: Boolean = false,
        canScrollVertically: Boolean = false,
        canScrollHorizontally: Boolean = false
    ) : super(context, orientation, reverseLayout) {
        this.canScrollVertically = canScrollVertically
        this.canScrollHorizontally = canScrollHorizontally
    }

    /**
     * Returning false stops RecyclerView from handling vertical drags and flings.
     */
    override fun canScrollVertically(): Boolean {
        return canScrollVertically
    }

    override fun canScrollHorizontally(): Boolean {
        return canScrollHorizontally
    }
}
