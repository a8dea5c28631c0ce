/*
 * Shows the membership upgrade screen: three tier buttons with styled prices, a swiping banner of
 * benefit pages, and a privacy policy link. initView wires every tappable view to onClick, which
 * maps each tier to a product id and hands it to vipPay. vipPay runs the purchase, waits, then
 * refreshes the user info inside launchUI. An ApiObserver then toasts, broadcasts
 * ACTION_USER_LOGIN and reports the payment on success.
 */
package com.ixbelix.driving.ui.activity.driving

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixbelix.driving.R
import com.ixbelix.driving.api.api
import com.ixbelix.driving.api.core.launchUI
import com.ixbelix.driving.common.PRIVACY_POLICY
import com.ixbelix.driving.databinding.ActivityVipUpBinding
import com.ixbelix.driving.ui.activity.commom.openUrl
import com.ixbelix.driving.ui.api.ApiObserver
import com.ixbelix.driving.ui.base.BaseActivity
import com.ixbelix.driving.ui.ext.textSpan
import com.ixbelix.driving.ui.ext.toColor
import com.ixbelix.driving.ui.ext.toastMessageLong
import com.ixbelix.driving.ui.helper.AppConfigHelper
import com.ixbelix.driving.ui.helper.localSendBroadcast
import com.ixbelix.driving.ui.helper.payReport
import com.ixbelix.driving.ui.helper.vipPay
import com.ixbelix.driving.ui.utils.Logger
import com.ixbelix.driving.ui.widget.ContactTextView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.delay

class VipUpActivity : BaseActivity<ActivityVipUpBinding>() {
    override fun initView() {
        // Only views registered here reach onClick, so a new tier button must be added both here
        // and to the when block.
        bindViewClick(vb.tvPayMonth, vb.tvPayQuarter, vb.tvPayYear, vb.tvTips)
        // The string given to setSpanText repeats the price lines of the full text, so a price
        // change needs both strings edited alike.
        vb.tvPayMonth.textSpan("VIP\n￥89/3个月\n0.98/天") {
            "￥89/3个月\n0.98/天".setSpanText()
            addForegroundColorSpan(R.color.text_color.toColor())
        }

        vb.tvPayQuarter.textSpan("SVIP\n￥149/6个月\n0.83/天") {
            "￥149/6个月\n0.83/天".setSpanText()
            addForegroundColorSpan(R.color.text_color.toColor())
        }

        vb.tvPayYear.textSpan("终身+SSVIP\n￥399") {
            "￥399".setSpanText()
            addForegroundColorSpan(R.color.text_color.toColor())
        }
        vb.banner.setAdapter(
            VipDescAdapter(
                arrayListOf<String>(
                    "权益一\n\n获取模拟考试权限\n仿真冲刺权限",
                    "权益二\n\n解锁全部题库\n顺序练习",
                    "权益三\n\n解锁章节练习\n有规律学习",
                    "权益四\n\n解锁专项训练\n学习计划明确"
                )
            )
        )
        // The indicator and lifecycle observer are attached after the adapter, so the dots are
        // created for the four pages already set.
        vb.banner.setIndicator(CircleIndicator(this))
        vb.banner.addBannerLifecycleObserver(this)
        // A ClickableSpan only receives taps when the TextView has a link movement method, so this
        // is set before the span is added.
        vb.tvServiceClause.movementMethod =
            ContactTextView.LocalLinkMovementMethod.getInstance()
        vb.tvServiceClause.textSpan("《隐私政策》") {
            "《隐私政策》".setSpanText()
            addForegroundColorSpan(R.color.main_color.toColor())
            addClickableSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    openUrl(
                        PRIVACY_POLICY
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // ClickableSpan underlines its text by default; clearing it here keeps just
                    // the main colour from the span above.
                    ds.isUnderlineText = false
                }
            })
        }
    }

    override fun onClick(v: View?) {
        // The view is compared by equality against the binding's views, so a null or unregistered
        // view falls through and nothing happens.
        when (v) {
            vb.tvPayMonth -> {
                vipPay("monthly3_card_1")
            }

            vb.tvPayQuarter -> {
                vipPay("monthly6_card_1")
            }

            vb.tvPayYear -> {
                vipPay("lifelong_card_1")
            }

            vb.tvTips -> {
                openUrl("https://docs.example/doc/vip-tips")
            }
        }
    }

    /**
     * The call below names this@VipUpActivity and passes two arguments, so it resolves to the
     * imported vipPay helper rather than recursing into this one-argument method.
     */
    private fun vipPay(productId: String) {
        // Inside the block the steps run in order: pay, log the result, wait two seconds, then
        // refresh the user info.
        launchUI({
            val pay = this@VipUpActivity.vipPay(api, productId)
            Logger.e("pay=========>${pay}")
            // Give the server time to settle the order before refreshing the user info
            delay(2000)
            AppConfigHelper.refreshUserInfo(api)
        }, ApiObserver(this, success = {
            "开通成功".toastMessageLong()
            localSendBroadcast("ACTION_USER_LOGIN")
            payReport()
        }))
    }

    /**
     * Holds one page per string, so the banner shows as many pages as the list has entries.
     */
    class VipDescAdapter(datas: List<String>) : BannerAdapter<String, VipDescAdapter.VipDescHolder>(datas) {
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): VipDescHolder {
            // Builds the page view in code, so no layout file is inflated for banner pages.
            val view = TextView(parent?.context)
            // Each page fills the banner.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view.typeface = Typeface.DEFAULT_BOLD
            view.gravity = Gravity.CENTER
            view.textSize = 15f
            view.setTextColor(R.color.main_color.toColor())
            return VipDescHolder(view)
        }

        override fun onBindView(
            holder: VipDescHolder,
            data: String,
            position: Int,
            size: Int
        ) {
            // Holders are reused across pages, so the text is set on every bind rather than only
            // at creation.
            holder.view.text = data
        }

        class VipDescHolder(val view: TextView) : RecyclerView.ViewHolder(view)
    }

}
