/*
 * Adds single choice: a click reaches subOnClickAdapter, which unchecks every other checked item
 * and checks the clicked one, notifying each changed row.
 */
package com.ixbelix.driving.ui.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.ixbelix.driving.ui.listener.OnCheckBean

/**
 * 添加单选功能
 */
abstract class BaseSignCheckAdapter<VB: ViewBinding,B: OnCheckBean> :
    BaseRecyclerAdapter<VB, B>() {
    /**
     * Returns the first checked item or else item 0; an empty list throws.
     */
    fun getCheck(): B {
        return datas.find {
            it.check()
        } ?: getItem(0)
    }

    override fun subOnClickAdapter(v: View, position: Int) {
        datas.forEachIndexed { index, b ->
            if (position != index && b.check()){
                b.changeCheck(false)
                notifyItemChanged(index)
            }
        }
        val item = getItem(position)
        if (!item.check()){
            item.changeCheck(true)
            notifyItemChanged(position)
        }
    }
}
