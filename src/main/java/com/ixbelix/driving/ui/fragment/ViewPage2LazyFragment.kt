/*
 * Defers init, initView and initData to the first onResume and runs them once there, then clears
 * isFirstLoad so later resumes skip them.
 */
package com.ixbelix.driving.ui.fragment

import androidx.viewbinding.ViewBinding
import com.ixbelix.driving.ui.base.BaseFragment

/**
 * 在onResume中处理首次加载，isFirstLoad true = 第一次onResume
 */
open class ViewPage2LazyFragment<VB : ViewBinding>: BaseFragment<VB>() {
    /**
     * Reports lazy mode to the base class.
     */
    override fun getLazy(): Boolean
        = true

    private var isFirstLoad = true

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            init(mView, mSavedInstanceState)
            initView(mView, mSavedInstanceState)
            initData(mView, mSavedInstanceState)
            isFirstLoad = false
        }
    }
}
