/*
 * Hosts a three-tab bottom navigation whose tabs swap the home, rule and mine fragments inside the
 * frameLayout container. initView builds the tabs, registers this activity as the tab listener and
 * hands the fragment list to FragmentChangeManager, keeping the tab order and the fragment order
 * the same. Every selection then goes through onTabSelect to the manager.
 */
package com.ixbelix.driving.ui.activity.main

import android.content.Intent
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.ixbelix.driving.databinding.ActivityMainBinding
import com.ixbelix.driving.ui.R
import com.ixbelix.driving.ui.base.BaseActivity
import com.ixbelix.driving.ui.ext.tabData
import com.ixbelix.driving.ui.fragment.HomeFragment
import com.ixbelix.driving.ui.fragment.MineFragment
import com.ixbelix.driving.ui.fragment.RuleFragment
import com.ixbelix.driving.ui.utils.FragmentChangeManager

class MainActivity : BaseActivity<ActivityMainBinding>(), OnTabSelectListener {

    private var lastPosition = 0
    /**
     * Stays null until initView creates it, so the safe call in onTabSelect switches nothing for
     * tab events that arrive earlier.
     */
    private var mFragmentChangeManager: FragmentChangeManager? = null

    override fun initView() {
        vb.tabLayout.tabData {
            tab("驾考", com.ixbelix.driving.R.mipmap.home_sel, com.ixbelix.driving.R.mipmap.home_nor)
            tab("相关法规", com.ixbelix.driving.R.mipmap.rule_sel, com.ixbelix.driving.R.mipmap.rule_nor)
            tab("我的", com.ixbelix.driving.R.mipmap.me_sel, com.ixbelix.driving.R.mipmap.me_nor)
        }
        vb.tabLayout.setOnTabSelectListener(this)
        val fragments = arrayListOf<Fragment>(
            HomeFragment(),
            RuleFragment(),
            MineFragment()
        )
        //fragment管理类
        mFragmentChangeManager = FragmentChangeManager(supportFragmentManager, R.id.frameLayout, fragments)
        //记录当前选中的位置
        lastPosition = vb.tabLayout.currentTab
    }

    override fun initData() {
    }

    /**
     * Launches the home screen instead of calling super, so Back puts the app in the background
     * without finishing this activity.
     */
    override fun onBackPressed() {
        val home = Intent()
        home.action = Intent.ACTION_MAIN
        home.addCategory(Intent.CATEGORY_HOME)
        startActivity(home)
    }

    /**
     * Moves the tab highlight and then calls onTabSelect itself so the fragment follows, e.g.
     * changeTab(2) shows MineFragment.
     */
    fun changeTab(position: Int) {
        vb.tabLayout.currentTab = position
        onTabSelect(position)
    }

    override fun onTabSelect(position: Int) {
        mFragmentChangeManager?.setFragments(position)
    }

    override fun onTabReselect(position: Int) {

    }

}
