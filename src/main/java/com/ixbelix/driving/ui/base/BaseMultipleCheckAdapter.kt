/*
 * Recycler adapter for OnCheckBean items that flips an item's check flag when the item is clicked
 * and builds the list of checked items on demand.
 */
package com.ixbelix.driving.ui.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.ixbelix.driving.ui.listener.OnCheckBean

abstract class BaseMultipleCheckAdapter<VB : ViewBinding, B : OnCheckBean?> :
    BaseRecyclerAdapter<VB, B?>() {
    val checks: List<B?>
        get() {
            val checks: MutableList<B?> = ArrayList()
            for (nb in datas) {
                // A null entry in datas throws NullPointerException here.
                if (nb!!.check()) checks.add(nb)
            }
            return checks
        }

    override fun subOnClickAdapter(v: View, position: Int) {
        val nb = getItem(position)
        nb!!.changeCheck(!nb.check())
        // Redraws only the clicked row, so its check state shows at once.
        notifyItemChanged(position)
    }
}
