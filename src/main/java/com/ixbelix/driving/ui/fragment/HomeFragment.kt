/*
 * Builds the home screen: it loads all app data, offers the top-level categories (parent id 0) in
 * a bottom popup list, and shows the chosen category's subcategories as tabs over a ViewPager2.
 * initView wraps the root view in a LoadSir service whose retry calls loadData again. loadData
 * must finish before onClick or changeCategory run, since it fills the lateinit topCategorys and
 * mBottomPopupView. Picking a popup item, and the first load, call changeCategory, which rebuilds
 * the tabs, the pager adapter and the mediator.
 */
package com.ixbelix.driving.ui.fragment

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.kingja.loadsir.core.LoadService
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.ixbelix.driving.api.core.launchUI
import com.ixbelix.driving.bean.Category
import com.ixbelix.driving.databinding.FragmentHomeBinding
import com.ixbelix.driving.db.CATEGORY_DAO
import com.ixbelix.driving.ui.api.ApiObserver
import com.ixbelix.driving.ui.base.BaseFragment
import com.ixbelix.driving.ui.ext.tabData
import com.ixbelix.driving.ui.helper.DataInitHelper
import com.ixbelix.driving.ui.helper.loadsir.LoadSirHelper

//首页
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Passed to ApiObserver so that loading and failure states show over the root view; null until
     * initView runs.
     */
    private var mLoadService: LoadService<*>? = null

    private lateinit var topCategorys: List<Category>
    private lateinit var mBottomPopupView: BottomPopupView
    private var mTabLayoutMediator: TabLayoutMediator? = null

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        mLoadService = LoadSirHelper.register(vb.rootView, listener = ::loadData)
        loadData()
    }

    fun loadData() {
        launchUI({
            DataInitHelper.initAllData()

            //顶级分类
            topCategorys = CATEGORY_DAO.listByParentId(0)

            // Clicks are bound only after the data loads, so a tap cannot reach mBottomPopupView
            // before it exists.
            bindViewClick(vb.textType)
            mBottomPopupView = XPopup.Builder(context)
                .hasShadowBg(true)
                .asBottomList(
                    null,
                    topCategorys.map { it.title }.toTypedArray(),
                    ::changeCategory
                )

            // Shows the first top-level category by default, so at least one top category must
            // exist.
            changeCategory(0)
        }, ApiObserver<Any>(loadService = mLoadService))
    }

    override fun onClick(v: View) { when (v) {
        vb.textType -> {
            mBottomPopupView.show()
        }
        else -> {}
    } }

    /**
     * Matches the bottom list's select callback of (position, text); only position is read.
     */
    private fun changeCategory(position: Int, text: String? = null) {
        val topCategory = topCategorys[position]

        vb.textType.text = topCategory.title

        launchUI {
            //二级分类
            val categoryList = CATEGORY_DAO.listByParentId(topCategory.id)

            // Clears the previous category's tabs so that tabData does not append to them.
            vb.tabLayout.removeAllTabs()
            vb.tabLayout.tabData {
                categoryList.forEach {
                    this.tabs.add(it.title ?: "")
                }
            }

            //viewPager 加载数量
            vb.viewPager.offscreenPageLimit = categoryList.size
            // A new adapter for each category gives the pager fresh pages for the new subcategory
            // list.
            vb.viewPager.adapter =
                HomeSubCategoryAdapter(requireActivity(), categoryList.toMutableList())

            //TabLayout +  ViewPager2; the previous category's mediator lets go of both first
            mTabLayoutMediator?.detach()
            // Each tab's title is read by adapter position; for example, position 2 gets the third
            // subcategory's title.
            mTabLayoutMediator = TabLayoutMediator(vb.tabLayout, vb.viewPager) { tab, position ->
                tab.text = categoryList[position].title
            }.apply { attach() }
        }
    }


}
