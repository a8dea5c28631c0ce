/*
 * Lists the categories that CATEGORY_DAO.listSubByJoinKey returns for one join key, under a title.
 * Tapping a row opens the practice screen for that row's join key. The collect and error keys this
 * screen was given are passed along unchanged. The four keys come from the launching Intent. Data
 * loading, attaching the adapter and adding the divider all run inside launchUI.
 */
package com.ixbelix.driving.ui.activity.driving

import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixbelix.driving.api.core.launchUI
import com.ixbelix.driving.bean.Category
import com.ixbelix.driving.databinding.ActivityPracticeCategoryBinding
import com.ixbelix.driving.databinding.ItemPracticeCategoryBinding
import com.ixbelix.driving.db.CATEGORY_DAO
import com.ixbelix.driving.ui.base.BaseActivity
import com.ixbelix.driving.ui.base.BaseRecyclerAdapter
import com.ixbelix.driving.ui.helper.InjectBundle

class PracticeCategoryActivity : BaseActivity<ActivityPracticeCategoryBinding>() {

    /**
     * openPracticeCategory stores its extras under these exact property names ("mJoinKey" and so
     * on), so keep both in step when renaming.
     */
    private val mJoinKey: String by InjectBundle()
    private val mJoinTitle: String by InjectBundle()
    private val mCollectJoinKey: String by InjectBundle()
    private val mErrorJoinKey: String by InjectBundle()

    private val mPracticeCategoryAdapter = PracticeCategoryAdapter()

    override fun initView() {
        vb.titleBar.titleStr = mJoinTitle
        // Row clicks reach onClick with the adapter position of the tapped row.
        mPracticeCategoryAdapter.setOnClickAdapterListener { v, position ->
            onClick(v, position)
        }
    }

    override fun initData() {
        launchUI {
            // The query result becomes the adapter data before the adapter and layout manager are
            // attached.
            mPracticeCategoryAdapter.setDatas(CATEGORY_DAO.listSubByJoinKey(mJoinKey).toMutableList())
            vb.recyclerView.adapter = mPracticeCategoryAdapter
            vb.recyclerView.layoutManager = LinearLayoutManager(mThis)
            vb.recyclerView.addItemDecoration(
                DividerItemDecoration(
                    mThis,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    fun onClick(v: View, position: Int) {
        // A category with a null joinKey does nothing on tap.
        mPracticeCategoryAdapter.getItem(position).joinKey?.let {
            v.context?.openPractice(it, mCollectJoinKey, mErrorJoinKey)
        }
    }


    class PracticeCategoryAdapter : BaseRecyclerAdapter<ItemPracticeCategoryBinding, Category>() {

        override fun onBindViewHolder(
            vb: ItemPracticeCategoryBinding,
            bean: Category,
            position: Int
        ) {
            vb.tvTitle.text = bean.title
            // Shows the question count, e.g. an examCount of 25 is shown as "共25题".
            vb.tvNum.text = "共${bean.examCount}题"
            // The whole row is the click target for this position.
            setViewClick(position, vb.root)
        }
    }
}
