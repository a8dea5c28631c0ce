/*
 * Supplies a ViewPager2 with one DrivingFragment per subcategory. Each fragment is keyed by that
 * category's joinKey, or by an empty string when joinKey is null.
 */
package com.ixbelix.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixbelix.driving.bean.Category

class HomeSubCategoryAdapter(activity: FragmentActivity,
                             private val categoryList: MutableList<Category>) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = categoryList.size

    override fun createFragment(position: Int): Fragment {
        return DrivingFragment.newInstance(categoryList[position].joinKey ?: "")
    }
}
