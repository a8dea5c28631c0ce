/*
 * Shows the practice hub for one join key. It derives the per-mode keys from that key, routes
 * clicks on each mode's views to the matching practice screen, and wraps three of those opens in
 * checkVip. Record, collect and error counts are reloaded in a UI coroutine on first data load and
 * on every resume. VIP badges are refreshed on data load and again when the "ACTION_USER_LOGIN"
 * local broadcast arrives. The fragment is built through newInstance, which puts the key in the
 * arguments under the name "mJoinKey".
 */
package com.ixbelix.driving.ui.fragment

import android.os.Bundle
import android.view.View
import com.ixbelix.driving.api.core.launchUI
import com.ixbelix.driving.bean.DrivingConfig
import com.ixbelix.driving.cache.checkVip
import com.ixbelix.driving.cache.isVip
import com.ixbelix.driving.databinding.FragmentDrivingBinding
import com.ixbelix.driving.db.CATEGORY_DAO
import com.ixbelix.driving.db.PRACTICE_COLLECT_DAO
import com.ixbelix.driving.db.PRACTICE_ERROR_DAO
import com.ixbelix.driving.db.PRACTICE_RECORD_DAO
import com.ixbelix.driving.ui.activity.driving.openPracticeCategory
import com.ixbelix.driving.ui.activity.driving.openPractice
import com.ixbelix.driving.ui.ext.toastMessageLong
import com.ixbelix.driving.ui.helper.InjectBundle
import com.ixbelix.driving.ui.helper.localRegisterReceiver

/**
 * @desc : 刷题界面
 */

class DrivingFragment : ViewPage2LazyFragment<FragmentDrivingBinding>() {


    private val mJoinKey by InjectBundle<String>()

    /**
     * Built on first use, so the arguments are already attached by then. Each key is mJoinKey plus
     * a mode suffix; for example, join key "c1" gives "c1_sxlx" and "c1_error".
     */
    private val mDrivingConfig by lazy {
        DrivingConfig(
            zxlxJoinKey = "${mJoinKey}_zxlx",
            zjlxJoinKey = "${mJoinKey}_zjlx",
            yctJoinKey = "${mJoinKey}_yct",
            zytJoinKey = "${mJoinKey}_zyt",
            sxlxJoinKey = "${mJoinKey}_sxlx",
            mnksJoinKey = "${mJoinKey}_mnks",
            collectJoinKey = "${mJoinKey}_collect",
            errorJoinKey = "${mJoinKey}_error",
        )
    }


    override fun onResume() {
        super.onResume()
        // Reloads the counts each time the fragment returns to the foreground, so progress,
        // collections or errors changed in a practice screen show up right away.
        changeNum()
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {

        bindViewClick(
            vb.ivZxlx, vb.tvZxlx,//专项练习
            vb.ivZjlx, vb.tvZjlx,//章节练习
            vb.viewSxlx,//顺序练习
            vb.llCollect,//收藏
            vb.llError,//错题
            vb.ivYct, vb.tvYct,//一次通
            vb.ivZyt, vb.tvZyt,//重要图
            vb.viewSjlx,//模拟考试
        )


        //登录成功通知
        localRegisterReceiver("ACTION_USER_LOGIN") {
            // Logging in can change the VIP state, so the badges are worked out again.
            changeVipIdentity()
        }
    }

    override fun initData(rootView: View?, savedInstanceState: Bundle?) {
        changeNum()
        changeVipIdentity()
    }


    private fun changeVipIdentity() {
        vb.ivZxlxVip.visibility = if (isVip()) View.GONE else View.VISIBLE
        vb.ivZjlxVip.visibility = if (isVip()) View.GONE else View.VISIBLE
        vb.ivSjlxVip.visibility = if (isVip().not()) View.VISIBLE else View.GONE
    }

    private fun changeNum() {
        launchUI {
            val sxlxCategory = CATEGORY_DAO.getByJoinKey(mDrivingConfig.sxlxJoinKey)
            val sxltCount = PRACTICE_RECORD_DAO.count(mDrivingConfig.sxlxJoinKey)
            // If no category exists for the key, examCount is null and the label reads, for
            // example, "12/null".
            vb.tvSxltTotal.text = "$sxltCount/${sxlxCategory?.examCount}"

            val collectCount = PRACTICE_COLLECT_DAO.count(mDrivingConfig.collectJoinKey)
            vb.tvCollect.text = "我的收藏(${collectCount})"

            val errorCount = PRACTICE_ERROR_DAO.count(mDrivingConfig.errorJoinKey)
            vb.tvError.text = "我的错题(${errorCount})"
        }

    }

    override fun onClick(v: View) {
        when {
            // The icon and the label of each mode trigger the same action.
            v == vb.ivZxlx || v == vb.tvZxlx -> {//专项练习
                // The open call is handed to checkVip as a lambda. 一次通, 重要图 and 顺序练习 below open
                // directly without it.
                context?.checkVip {
                    context?.openPracticeCategory(mDrivingConfig.zxlxJoinKey, "专项练习", mDrivingConfig)
                }
            }
            v == vb.ivZjlx || v == vb.tvZjlx -> {//章节练习
                context?.checkVip {
                    context?.openPracticeCategory(mDrivingConfig.zjlxJoinKey, "章节练习", mDrivingConfig)
                }
            }
            v == vb.ivYct || v == vb.tvYct -> {//一次通
                context?.openPractice(mDrivingConfig.yctJoinKey, mDrivingConfig)
            }
            v == vb.ivZyt || v == vb.tvZyt -> {//重要图
                context?.openPractice(mDrivingConfig.zytJoinKey, mDrivingConfig)
            }
            v == vb.viewSxlx -> {//顺序练习
                context?.openPractice(mDrivingConfig.sxlxJoinKey, mDrivingConfig)
            }
            v == vb.viewSjlx -> {//模拟考试
                context?.checkVip {
                    context?.openPractice(mDrivingConfig.mnksJoinKey, mDrivingConfig)
                }
            }
            v == vb.llCollect -> {//我的收藏
                launchUI {
                    // The count is queried again at click time instead of being read from the
                    // label. An empty list shows a toast and returns without opening a screen.
                    if (PRACTICE_COLLECT_DAO.count(mDrivingConfig.collectJoinKey) == 0) {
                        toastMessageLong("暂无收藏")
                        return@launchUI
                    }
                    context?.openPractice(
                        mDrivingConfig.collectJoinKey,
                        mDrivingConfig
                    )
                }


            }
            v == vb.llError -> {//我的错题
                launchUI {
                    if (PRACTICE_ERROR_DAO.count(mDrivingConfig.errorJoinKey) == 0) {
                        toastMessageLong("暂无错题")
                        return@launchUI
                    }
                    // Unlike the other entries, this passes the error key, the collect key and the
                    // error key as three arguments instead of the config object.
                    context?.openPractice(
                        mDrivingConfig.errorJoinKey,
                        mDrivingConfig.collectJoinKey,
                        mDrivingConfig.errorJoinKey
                    )
                }

            }
        }
    }

    companion object {
        fun newInstance(joinKey: String): DrivingFragment {
            val fragment = DrivingFragment()
            val args = Bundle()
            // The key is stored under the same name as the mJoinKey property that reads it through
            // InjectBundle.
            args.putString("mJoinKey", joinKey)
            fragment.arguments = args
            return fragment
        }
    }
}
