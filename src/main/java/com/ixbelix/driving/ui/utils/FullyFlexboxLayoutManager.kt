/*
 * A FlexboxLayoutManager whose scrolling in each direction is set at construction. Both flags
 * default to false, so by default the RecyclerView cannot scroll at all.
 */
package com.ixbelix.driving.ui.utils

import android.content.Context
import com.google.android.flexbox.FlexboxLayoutManager

class FullyFlexboxLayoutManager(
    context: Context,
    private val canScrollVertically: Boolean = false,
    private val canScrollHorizontally: Boolean = false
) : FlexboxLayoutManager(context) {

    override fun canScrollVertically(): Boolean {
        return canScrollVertically
    }

    override fun canScrollHorizontally(): Boolean {
        return canScrollHorizontally
    }
}
