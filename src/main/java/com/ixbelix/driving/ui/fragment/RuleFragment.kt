/*
 * Shows a list of rules fetched from the API, each with an icon, a title and a description, and a
 * tap on a row opens its link. Pull-to-refresh and load-more are turned off, so the load started
 * in initView is the only fetch.
 */
package com.ixbelix.driving.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.ixbelix.driving.api.core.launchUI
import com.ixbelix.driving.api.core.toData
import com.ixbelix.driving.api.getApi
import com.ixbelix.driving.bean.Rule
import com.ixbelix.driving.databinding.FragmentRuleBinding
import com.ixbelix.driving.databinding.ItemRuleBinding
import com.ixbelix.driving.ui.activity.commom.openUrl
import com.ixbelix.driving.ui.base.BaseFragment
import com.ixbelix.driving.ui.base.BaseRecyclerAdapter
import com.ixbelix.driving.ui.helper.RefreshHelper
import com.ixbelix.driving.ui.utils.GlideUtils

class RuleFragment : BaseFragment<FragmentRuleBinding>() {

    private val mRuleAdapter: RuleAdapter = RuleAdapter()

    private lateinit var mRefreshHelper: RefreshHelper<Rule>

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        vb.recyclerView.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        vb.refreshLayout.setEnableRefresh(false)
        vb.refreshLayout.setEnableLoadMore(false)
        // The helper must be assigned before onRefresh runs, because rule reads mRefreshHelper for
        // its observer and an unassigned lateinit field throws.
        mRefreshHelper = RefreshHelper(vb.refreshLayout, vb.recyclerView, mRuleAdapter, listener = ::rule)
        mRefreshHelper.onRefresh()
    }

    fun rule() {
        // Only fetches the list; the result goes to the observer supplied by the helper and is not
        // set on the adapter here.
        launchUI(launchBlock = {
            getApi().rule().toData()
        }, apiObserver = mRefreshHelper.handleApiObserver())
    }

    class RuleAdapter: BaseRecyclerAdapter<ItemRuleBinding, Rule>() {
        override fun onBindViewHolder(vb: ItemRuleBinding, bean: Rule, position: Int) {
            GlideUtils.intoView(vb.ivImage.context, bean.icon, vb.ivImage)
            vb.tvTitle.text = bean.title
            vb.tvDes.text = bean.des
            // Registers the row with its position, so a tap reaches subOnClickAdapter, which looks
            // up the rule at that position and opens its link.
            setViewClick(position, vb.root)
        }

        override fun subOnClickAdapter(v: View, position: Int) {
            v.context.openUrl(getItem(position).link)
        }
    }
}
