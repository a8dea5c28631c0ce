/*
 * Connects a RecyclerView, and optionally a RefreshLayout, to a page-numbered loading callback.
 * Pull-to-refresh, load-more and the LoadSir reload button each call onRefresh or onLoadMore.
 * Those methods set page and isOnRefresh, then run listener. The listener is expected to request
 * data and pass the result to the observer from handleApiObserver. That observer reads the same
 * two fields to decide whether to clear or append, which state view to show and whether to roll
 * page back.
 */
package com.ixbelix.driving.ui.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.ixbelix.driving.ui.api.ApiObserver
import com.ixbelix.driving.ui.base.BaseRecyclerAdapter
import com.ixbelix.driving.ui.helper.loadsir.EmptyCallback
import com.ixbelix.driving.ui.helper.loadsir.ErrorCallback
import com.ixbelix.driving.ui.helper.loadsir.LoadSirHelper
import com.ixbelix.driving.ui.helper.loadsir.LoadingCallback

/**
 * 下拉刷新、加载更多 Helper
 */

class RefreshHelper<T>(
    val refreshLayout: RefreshLayout? = null,
    val recyclerView: RecyclerView,
    val mBaseRecyclerAdapter: BaseRecyclerAdapter<*, T>,
    val isMultipleItem: Boolean = false,
    var mLoadService: LoadService<*>? = null,
    var listener: (() -> Unit)? = null
) {

    companion object {
        const val DEFAULT_LIMIT = 10
    }

    /**
     * Pages are counted from 1, and page never drops below this value.
     */
    private val firstPage = 1
    var page = firstPage
    /**
     * Starts true, so the first response replaces the list and getLastBean returns null.
     */
    private var isOnRefresh = true

    init {
        if (mLoadService == null) {
            // The status views wrap the RefreshLayout when there is one, otherwise the
            // RecyclerView, and their reload action restarts from the first page.
            mLoadService = LoadSirHelper.register(refreshLayout ?: recyclerView, listener = {
                onRefresh()
            })
        }
        recyclerView.adapter = mBaseRecyclerAdapter
        // Any layout manager already set on the RecyclerView is replaced.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        refreshLayout?.setOnRefreshListener {
            onRefresh()
        }
        refreshLayout?.setOnLoadMoreListener {
            onLoadMore()
        }

        // The loading view covers the list until the first response arrives.
        mLoadService?.showCallback(LoadingCallback::class.java)
    }

    fun onRefresh() {
        // Both fields are set before listener runs, so the observer later sees which kind of load
        // is in flight.
        isOnRefresh = true
        page = firstPage
        listener?.let { it() }
    }

    fun onLoadMore() {
        isOnRefresh = false
        // The page is advanced before the request is made, and the observer undoes it when the
        // result is empty or the request fails.
        page++
        listener?.let { it() }
    }

    /**
     * Returns the last loaded item as a cursor for the next load-more, or null on a refresh or
     * when the list is empty.
     */
    fun getLastBean(): T? {
        val datas = mBaseRecyclerAdapter.datas
        return if (datas.isEmpty() || isOnRefresh)
            null
        else datas[datas.size - 1]
    }

    fun handleApiObserver(): ApiObserver<List<T>?> {
        return object : ApiObserver<List<T>?>(
            recyclerView.context,
            refreshLayout = refreshLayout,
            loadService = mLoadService
        ) {

            override fun start() {
                // Loading is shown only over an empty list, so rows already on screen stay visible
                // during later loads.
                if (mBaseRecyclerAdapter.itemCount == 0) {
                    this@RefreshHelper.mLoadService?.showCallback(LoadingCallback::class.java)
                }
            }

            override fun success(t: List<T>?) {
                super.success(t)
                if (isOnRefresh) {
                    // The list is cleared only on a refresh and before adding, so load-more
                    // results are appended to the existing rows.
                    mBaseRecyclerAdapter.clear()
                }
                if (isMultipleItem) {
                    recyclerView.adapter = mBaseRecyclerAdapter
                }
                // An empty load-more keeps the list on screen, and only an empty refresh shows the
                // empty view.
                if (isOnRefresh && t.isNullOrEmpty()) {
                    this@RefreshHelper.mLoadService?.showCallback(EmptyCallback::class.java)
                } else {
                    this@RefreshHelper.mLoadService?.showSuccess()
                }
                // For example, a load-more that moves page from 2 to 3 and gets nothing back
                // resets page to 2, so the next load-more asks for page 3 again.
                if (t.isNullOrEmpty() && page > firstPage)
                    page--
                if (this@RefreshHelper.refreshLayout != null && t.isNullOrEmpty()) {
                    // Any empty result, from a refresh or a load-more, disables further load-more
                    // until a non-empty result clears the flag.
                    this@RefreshHelper.refreshLayout.setNoMoreData(true)
                } else {
                    this@RefreshHelper.refreshLayout?.setNoMoreData(false)
                }
                if (!t.isNullOrEmpty()) {
                    mBaseRecyclerAdapter.addAll(t)
                }
            }

            override fun doError(e: Throwable?) {
                // A failed load-more undoes its increment, so the next load-more asks for the
                // same page again.
                if (page > firstPage)
                    page--
                if (mBaseRecyclerAdapter.itemCount == 0) {
                    // The error view appears only when nothing is shown, and otherwise the current
                    // rows stay in place.
                    this@RefreshHelper.mLoadService?.showCallback(ErrorCallback::class.java)
                }
            }
        }
    }
}
