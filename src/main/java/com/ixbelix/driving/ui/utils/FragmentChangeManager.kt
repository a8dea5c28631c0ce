/*
 * Shows one fragment at a time in a container and hides the rest. The constructor first swaps in
 * fragments the FragmentManager already holds under the tag format "<class name>-<index>". It then
 * calls setFragments, which adds or shows the selected fragment, hides the others and records
 * mCurrentTab.
 */
package com.ixbelix.driving.ui.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentChangeManager(
    val mFragmentManager: FragmentManager,
    val mContainerViewId: Int,
    val mFragments: MutableList<Fragment>,
    index: Int = 0
) {
    var mCurrentTab: Int = index

    init {
        // Reuse fragments already restored under their tags and hide them.
        for (i in mFragments.indices) {
            val info = mFragments[i]
            // This tag format must match the one built in setFragments, or restored fragments
            // would not be found.
            val tag = String.format("%s-%s", info.javaClass.name, i)
            val fragment = mFragmentManager.findFragmentByTag(tag)
            if (fragment != null) {
                mFragments[i] = fragment
                mFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
            }
        }
        setFragments(index)
    }

    fun setFragments(index: Int) {
        // An index of -1, or one at or past the list size, returns without changing anything,
        // including mCurrentTab.
        if (index == -1 || index >= mFragments.size) {
            return
        }
        val ft = mFragmentManager.beginTransaction()
        for (i in mFragments.indices) {
            val info = mFragments[i]
            val tag = String.format("%s-%s", info.javaClass.name, index)
            if (i == index) {
                if (!info.isAdded) {
                    // The add runs in its own transaction and executes at once, before the shared
                    // show/hide transaction commits.
                    mFragmentManager.beginTransaction().add(mContainerViewId, info, tag)
                        .commitAllowingStateLoss()
                    mFragmentManager.executePendingTransactions()
                } else {
                    ft.show(info)
                }
            } else if (info.isAdded && !info.isHidden) {
                ft.hide(info)
            }
        }
        ft.commitAllowingStateLoss()
        mCurrentTab = index
    }
}
