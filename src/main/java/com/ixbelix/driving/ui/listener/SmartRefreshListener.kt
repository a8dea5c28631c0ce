/*
 * Ends both refresh and load-more on a SmartRefresh layout held through a weak reference, so the
 * listener does not keep the layout alive.
 */
package com.ixbelix.driving.ui.listener

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.ixbelix.driving.ui.utils.Logger
import java.lang.ref.WeakReference

class SmartRefreshListener(refreshLayout: RefreshLayout): RefreshListener {

    private var wfRefreshLayout: WeakReference<RefreshLayout> =
        WeakReference(refreshLayout)

    /**
     * 设置刷新end
     *
     */
    override fun stopRefresh() {
        // A cleared reference skips both calls, and a delay of 0 finishes at once; errors are
        // logged, not rethrown.
        try {
            wfRefreshLayout.get()?.finishRefresh(0)
            wfRefreshLayout.get()?.finishLoadMore(0)
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

}
