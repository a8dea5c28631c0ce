/*
 * A LinearLayoutManager whose smoothScrollToPosition moves the target item until its centre meets
 * the centre of the list. The pace is fixed by MILLISECONDS_PER_INCH.
 */
package com.ixbelix.driving.ui.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val context: Context = recyclerView.context
        // This value controls the smooth scrolling speed.
        // 控制平滑滚动速度，值越大速度越小，动画时间也就越长
        val MILLISECONDS_PER_INCH = 100f
        val centerSmoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
            // 计算需要滚动的距离，使之居中
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                // Computes the centre of the box minus the centre of the view and ignores
                // snapPreference: a view spanning 100..300 in a box of 0..1000 gives 500 - 200 =
                // 300.
                return (boxStart + (boxEnd - boxStart) / 2
                        - (viewStart + (viewEnd - viewStart) / 2))
            }

            // 和原Scroller中一样,计算自己的移动速度
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Gives milliseconds per pixel; at 480 dpi this is 100 / 480, about 0.21 ms per
                // pixel.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }
        }
        centerSmoothScroller.targetPosition = position
        // A fresh scroller is built on each call, so the layout manager keeps no scroll state
        // between calls.
        startSmoothScroll(centerSmoothScroller)
    }
}
