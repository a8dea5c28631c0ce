/*
 * Spaces fixed-width items across a GridLayoutManager's columns. Each item gets a left offset that
 * centres it in its column share, every row after the first gets a top gap, and the last row gets
 * a bottom gap.
 */
package com.ixbelix.driving.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbelix.driving.ui.ext.dp

class AverageGridItemDecoration(private val itemWidth: Int = 40.dp, private val top: Int = 20.dp) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.adapter == null)
            return
        // Any layout manager other than a grid leaves the offsets untouched.
        val gridLayoutManager = parent.layoutManager as? GridLayoutManager ?: return

        val spanCount = gridLayoutManager.spanCount //总共多少列
        val availableWidth = parent.measuredWidth - parent.paddingStart - parent.paddingEnd //总宽度数
        val avl = availableWidth / spanCount  //每个格子宽度（包含距离壁距离）
        if (spanCount == 1)
            return   //如果只有一列，则不需要设置
        val surplus = (availableWidth - (itemWidth * spanCount)) / (spanCount - 1) //剩余宽度
        val spanSizeLookup = gridLayoutManager.spanSizeLookup

        val adapterPosition = parent.getChildAdapterPosition(view)
        val spanIndex = spanSizeLookup.getSpanIndex(adapterPosition, spanCount)//当前view处于第几列
        outRect.left = (avl - itemWidth) / 2

        // The span group index is the row number, so the first row gets no top gap.
        if (spanSizeLookup.getSpanGroupIndex(adapterPosition, spanCount) > 0)
            outRect.top = top

        val count = parent.adapter!!.itemCount
        // For example, 10 items in 4 columns gives positions 8 and 9 a bottom gap, and 8 items
        // give positions 4 to 7 one.
        if (adapterPosition >= (count - 1) / spanCount * spanCount) {
            outRect.bottom = top
        }
    }
}
