/*
 * Runs a settings screen where five views each open a confirmation dialog, and the positive button
 * clears the image cache, logs out, cancels the account, reloads the question bank or wipes
 * practice history. initView routes taps to onClick, and initData fills the cache-size label.
 * Database and network work goes through launchUI with an ApiObserver, whose success callback
 * shows a toast or closes the screen. Logout and account cancellation both clear UserCache and
 * broadcast "ACTION_USER_LOGIN" before finishing.
 */
package com.ixbelix.driving.ui.activity.commom

import android.view.View
import com.ixbelix.driving.R
import com.ixbelix.driving.api.core.launchUI
import com.ixbelix.driving.api.core.toData
import com.ixbelix.driving.api.getApi
import com.ixbelix.driving.cache.UserCache
import com.ixbelix.driving.databinding.ActivitySettingBinding
import com.ixbelix.driving.db.CATEGORY_DAO
import com.ixbelix.driving.db.PRACTICE_COLLECT_DAO
import com.ixbelix.driving.db.PRACTICE_ERROR_DAO
import com.ixbelix.driving.db.PRACTICE_PROGRESS_DAO
import com.ixbelix.driving.db.PRACTICE_RECORD_DAO
import com.ixbelix.driving.db.QUESTION_BANK_DAO
import com.ixbelix.driving.ui.api.ApiObserver
import com.ixbelix.driving.ui.base.BaseActivity
import com.ixbelix.driving.ui.dialog.showAlertDialog
import com.ixbelix.driving.ui.ext.toastMessageLong
import com.ixbelix.driving.ui.helper.DataInitHelper
import com.ixbelix.driving.ui.helper.localSendBroadcast
import com.ixbelix.driving.utils.GlideCatchUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingActivity : BaseActivity<ActivitySettingBinding>() {


    override fun initView() {
        // Registers these five views so their taps reach onClick; a view left out of this list
        // gets no handler.
        bindViewClick(
            vb.rlClearCache,
            vb.buttonLogout,
            vb.tvUserCancel,
            vb.rlUpdate,
            vb.rlClearQuestion
        )
    }

    override fun initData() {
        launchUI {
            // Measuring the cache reads the disk, so it runs on the IO dispatcher, and only the
            // resulting text is assigned back on the launchUI context.
            vb.tvClearCache.text = withContext(Dispatchers.IO) { GlideCatchUtil.getCacheSize() }
        }
    }

    /**
     * Each branch compares v against a binding by equality, so a null or unmatched view falls
     * through and does nothing.
     */
    override fun onClick(v: View?) {
        if (v == vb.rlClearCache) {
            showAlertDialog {
                message(message = "确定清除缓存吗？")
                negativeButton { }
                positiveButton {
                    GlideCatchUtil.cleanCatchDisk()
                    // Sets the label straight to zero after clearing instead of measuring the
                    // cache again.
                    vb.tvClearCache.text = "0KB"
                    toastMessageLong("清除成功")
                }
            }
        } else if (v == vb.buttonLogout) {
            showAlertDialog {
                message(message = "确定退出登录吗？")
                negativeButton { }
                positiveButton {
                    UserCache.logout()
                    // Sent after UserCache.logout, so the cached user is already cleared when the
                    // broadcast goes out.
                    localSendBroadcast("ACTION_USER_LOGIN")
                    finish()
                }
            }
        } else if (v == vb.tvUserCancel) {
            showAlertDialog {
                title(title = "确定注销用户？")
                message(message = "注销后所有数据会永久删除，包括您发布的“${getString(R.string.app_name)}”数据")
                negativeButton { }
                positiveButton {
                    // Local logout runs only in success, so the user stays signed in unless
                    // the server accepts the cancellation.
                    launchUI({
                        getApi().userCancel().toData()
                    }, ApiObserver(this@SettingActivity, success = {
                        UserCache.logout()
                        localSendBroadcast("ACTION_USER_LOGIN")
                        finish()
                    }))
                }
            }

        } else if (v == vb.rlUpdate) {
            showAlertDialog {
                message(message = "确定更新题库吗？")
                negativeButton { }
                positiveButton {
                    launchUI({
                        // Deletes both tables before DataInitHelper.initAllData refills them; if
                        // the refill throws, the tables stay empty and the success toast is
                        // skipped.
                        QUESTION_BANK_DAO.deleteAll()
                        CATEGORY_DAO.deleteAll()
                        DataInitHelper.initAllData()
                    }, ApiObserver(this@SettingActivity.mThis, showLoadingDialog = false, success = {
                        toastMessageLong("更新成功")

                    }))
                }
            }
        } else if (v == vb.rlClearQuestion) {
            showAlertDialog {
                message(message = "确定要清除答题记录吗？")
                negativeButton { }
                positiveButton {
                    launchUI({
                        // Runs the four deletions in sequence in one block, so the toast appears
                        // only after all four finish without throwing.
                        PRACTICE_PROGRESS_DAO.deleteAll()
                        PRACTICE_RECORD_DAO.deleteAll()
                        PRACTICE_COLLECT_DAO.deleteAll()
                        PRACTICE_ERROR_DAO.deleteAll()

                    }, ApiObserver(this@SettingActivity.mThis, showLoadingDialog = false, success = {
                        toastMessageLong("清除成功")
                    }))
                }
            }
        }
    }
}
