/*
 * Row holder that keeps the inflated ViewBinding and uses its root as the item view.
 */
package com.ixbelix.driving.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseViewHolder<VB: ViewBinding>(var vb: VB): RecyclerView.ViewHolder(vb.root)
