/*
 * Shows the account page: at setup, when shown again and on each login broadcast, it either shows
 * the not-logged-in prompt or fetches the user profile from the API. On a fetch it fills in the
 * avatar, the masked login name and the membership expiry, and copies those fields back into
 * UserCache. Taps lead to login, membership purchase, policy pages, contact and settings.
 */
package com.ixbelix.driving.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.ixbelix.driving.api.core.launchUI
import com.ixbelix.driving.api.core.toData
import com.ixbelix.driving.api.getApi
import com.ixbelix.driving.cache.UserCache
import com.ixbelix.driving.common.AGREEMENT
import com.ixbelix.driving.common.PRIVACY_POLICY
import com.ixbelix.driving.databinding.FragmentMineBinding
import com.ixbelix.driving.ui.activity.commom.ContactUsActivity
import com.ixbelix.driving.ui.activity.commom.SettingActivity
import com.ixbelix.driving.ui.activity.commom.openUrl
import com.ixbelix.driving.ui.activity.driving.VipUpActivity
import com.ixbelix.driving.ui.base.BaseFragment
import com.ixbelix.driving.ui.ext.toastMessageLong
import com.ixbelix.driving.ui.helper.localRegisterReceiver
import com.ixbelix.driving.ui.router.startRouter
import com.ixbelix.driving.ui.utils.GlideUtils

/**
 * 我的账户
 */
class MineFragment : BaseFragment<FragmentMineBinding>() {

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        // Registers these views so their taps arrive in onClick, where each one needs a matching
        // branch.
        bindViewClick(
            vb.llHead,
            vb.rlVipOpen,
            vb.rlPrivacyPolicy,
            vb.rlAgreement,
            vb.rlAbout,
            vb.rlSetting,
            vb.tvNoLogin
        )
    }

    override fun initData(rootView: View?, savedInstanceState: Bundle?) {
        // Loads once at setup, then re-runs on each ACTION_USER_LOGIN local broadcast, so the page
        // updates right after a login without being recreated.
        changeUserInfo()
        localRegisterReceiver("ACTION_USER_LOGIN") {
            changeUserInfo(it)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the fragment becomes shown, not when it is hidden, because the user may
        // have logged in or out while it was hidden.
        if (!hidden) {
            changeUserInfo()
        }
    }

    fun changeUserInfo(intent: Intent? = null) {
        // The login check needs no network call; when logged out only the prompt is made visible,
        // and the name, avatar and expiry views keep whatever they showed before.
        if (UserCache.isLogin()) {
            // The prompt is hidden before the fetch; if toData yields null the block returns
            // before the avatar, name or cache are touched.
            launchUI(launchBlock = {
                vb.tvNoLogin.visibility = View.GONE
                val userInfo = getApi().userInfo().toData() ?: return@launchUI
                GlideUtils.intoCircle(vb.ivHead.context, userInfo.headUrl, vb.ivHead)
                vb.tvPhoneNum.text = handleLoginName(userInfo.loginName)
                vb.tvVipTimeout.isVisible = userInfo.identity > 0
                vb.tvVipTimeout.text = "到期日期：${userInfo.expireTime}"
                UserCache.getUserInfoBean().run {
                    // Copies the five fetched fields into the cached bean and saves it, so later
                    // UserCache reads see the fresh profile.
                    identity = userInfo.identity
                    expireTime = userInfo.expireTime
                    nickName = userInfo.nickName
                    loginName = userInfo.loginName
                    headUrl = userInfo.headUrl
                    UserCache.saveUserInfoBean(this)
                }
            })
        } else {
            vb.tvNoLogin.visibility = View.VISIBLE
        }
    }

    private fun handleLoginName(loginName: String): String {
        // Masks 11-character names: for example, 12345678901 becomes 123****8901 because indexes 3
        // to 6 are replaced. Names of any other length are returned unchanged.
        return if (loginName.length == 11) {
            val chars = loginName.toCharArray()
            chars.mapIndexed { index, c ->  if (index in 3..6) '*' else c }.joinToString("")
        } else {
            loginName
        }
    }

    override fun onClick(v: View) {
        when (v) {
            vb.tvNoLogin -> {
                if (!UserCache.isLogin()) {
                    context?.startRouter("/login")
                }
            }
            vb.rlVipOpen -> {
                // context is null when the fragment is detached, so a tap then does nothing.
                context?.let {
                    // Membership purchase requires login; a logged-out user gets a toast and is
                    // sent to the login route instead.
                    if (UserCache.isLogin()) {
                        it.startActivity(Intent(it, VipUpActivity::class.java))
                    } else {
                        toastMessageLong("请先登录")
                        it.startRouter("/login")
                    }
                }
            }
            vb.rlPrivacyPolicy -> { context?.openUrl(PRIVACY_POLICY) }
            vb.rlAgreement -> { context?.openUrl(AGREEMENT) }
            vb.rlAbout -> { context?.let { it.startActivity(Intent(it, ContactUsActivity::class.java)) } }
            vb.rlSetting -> { context?.let { it.startActivity(Intent(it, SettingActivity::class.java)) } }
        }
    }
}
