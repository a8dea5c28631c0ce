/*
 * Drives a login screen with two ways to sign in: a phone number plus SMS code, or WeChat
 * authorization. initView sets up field validation, click handling, the agreement text and config
 * loading. A mask view covers the form until the app config arrives, and a failed load closes the
 * screen. Both login paths require the agreement checkbox and save its state. Each runs its
 * request in launchUI, stores the returned token and user info in UserCache, and then calls
 * loginSuccess, where the "is_go_main" intent extra chooses between opening MainActivity and
 * returning RESULT_OK.
 */
package com.ixbelix.driving.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.view.isVisible
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ixbelix.driving.R
import com.ixbelix.driving.api.api
import com.ixbelix.driving.api.core.FirmException
import com.ixbelix.driving.api.core.launchUI
import com.ixbelix.driving.api.core.toData
import com.ixbelix.driving.bean.AppConfig
import com.ixbelix.driving.cache.UserCache
import com.ixbelix.driving.common.AGREEMENT
import com.ixbelix.driving.common.PRIVACY_POLICY
import com.ixbelix.driving.databinding.ActivityLoginBinding
import com.ixbelix.driving.ui.activity.commom.openUrl
import com.ixbelix.driving.ui.activity.main.MainActivity
import com.ixbelix.driving.ui.api.ApiObserver
import com.ixbelix.driving.ui.base.BaseActivity
import com.ixbelix.driving.ui.ext.getValue
import com.ixbelix.driving.ui.ext.textSpan
import com.ixbelix.driving.ui.ext.toColor
import com.ixbelix.driving.ui.ext.toastMessageLong
import com.ixbelix.driving.ui.helper.AppConfigHelper
import com.ixbelix.driving.ui.helper.localSendBroadcast
import com.ixbelix.driving.ui.utils.ActivityManger
import com.ixbelix.driving.ui.utils.SPUtils
import com.ixbelix.driving.ui.utils.Utils
import com.ixbelix.driving.ui.utils.VariableViewUtils
import com.ixbelix.driving.ui.utils.variableView
import com.ixbelix.driving.ui.widget.ContactTextView
import com.ixbelix.driving.wxapi.WXEntryActivity
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    /**
     * Validator built in initView over the phone and code fields; it drives whether buttonLogin is
     * usable.
     */
    private var mVariableViewUtils: VariableViewUtils? = null
    /**
     * Assigned only when AppConfigHelper delivers a non-null config.
     */
    private var mAppConfig: AppConfig? = null

    override fun initView() {
        mVariableViewUtils = variableView {
            addTextView(vb.etPhone)
            addTextView(vb.etVcode)
            addOnValidationInterceptListener(::intercept)
            addOnValidationResultListener(vb.buttonLogin)
        }
        bindViewClick(vb.tvForgetPassword, vb.buttonLogin, vb.viewClause, vb.tbGetVcode, vb.ivWxLogin)
        initServiceClause()
        initAppConfig()
    }

    override fun initData() {
        // Only the presence of the key counts, not its value; a missing intent or extras is
        // treated as false.
        val isGoMain = intent?.extras?.containsKey("is_go_main") ?: false
        if (isGoMain) ActivityManger.finishAllActivity(LoginActivity::class.java)
    }

    /**
     * Validation hook. The phone field passes at exactly 11 characters (10 fails), and its result
     * comes from tbGetVcode.enable, so the code button is toggled on every phone check. The code
     * field passes at exactly 6 characters. Any other view returns null.
     */
    fun intercept(v: View): Boolean? {
        if (v === vb.etPhone) {
            return vb.tbGetVcode.enable(vb.etPhone.length == 11)
        } else if (v === vb.etVcode) {
            return vb.etVcode.length == 6
        }
        return null
    }

    private fun initAppConfig() {
        AppConfigHelper.loadAppConfig(this) { appConfig ->
            if (appConfig == null) {
                // A null config means the screen cannot work, so it shows a long toast and closes.
                toastMessageLong("配置加载失败")
                finish()
            } else {
                mAppConfig = appConfig
                // Removing the mask is what unblocks the form once the config is ready.
                vb.rootView.removeView(vb.viewMask)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v === vb.buttonLogin) {
            Utils.hideSoftInput(this)
            if (!vb.cbServiceClause.isChecked) {
                toastMessageLong("请先同意隐私政策和用户协议")
                return
            }
            // Saving true here makes the checkbox come back checked on the next visit (see
            // initServiceClause).
            SPUtils.put("service_clause", vb.cbServiceClause.isChecked)
            launchUI({
                //登录
                val userInfoBean = api.login(vb.etPhone.getValue(), vb.etVcode.getValue()).toData()
                // A null result skips caching; nothing else in this block reacts to it.
                userInfoBean?.let {
                    //保存token和用户信息
                    UserCache.saveToken(it.trackId)
                    UserCache.saveUserInfoBean(it)
                }
            }, ApiObserver<Unit>(this) {
                loginSuccess()
            })
        } else if (v === vb.tbGetVcode) {
            launchUI({
                api.numberCaptcha(vb.etPhone.getValue()).toData()
            }, ApiObserver<String?>(this) {
                // Fills in the code returned by the server, or clears the field on null, then
                // calls tbGetVcode.start().
                vb.etVcode.setText(it ?: "")
                vb.tbGetVcode.start()
            })
        } else if (v === vb.viewClause) {
            // viewClause is visible only while the checkbox is unchecked, so a tap on it means the
            // user has not agreed yet.
            toastMessageLong("请先同意协议")
        } else if (v === vb.ivWxLogin) {
            Utils.hideSoftInput(this)
            if (!vb.cbServiceClause.isChecked) {
                toastMessageLong("请先同意隐私政策和用户协议")
                return
            }
            SPUtils.put("service_clause", vb.cbServiceClause.isChecked)
            launchUI({
                // 微信登录
                val wxApi = WXAPIFactory.createWXAPI(applicationContext, "WX_APP_ID_PLACEHOLDER")
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "com.ixbelix.driving"
                // If the request cannot be sent, throwing here hands the failure to ApiObserver
                // instead of suspending with no reply coming.
                if (!wxApi.sendReq(req)) throw FirmException("微信授权失败")
                // Suspends until WXEntryActivity invokes the static wxAuthCallback. A null code
                // resumes with a FirmException, and any other value resumes with the code.
                val wxCode = suspendCancellableCoroutine<String> { continuation ->
                    WXEntryActivity.wxAuthCallback = {
                        if (it == null) {
                            continuation.resumeWithException(FirmException("微信授权失败"))
                        } else {
                            continuation.resume(it)
                        }
                    }
                }
                // Trades the WeChat auth code for the app's user info, which is cached the same
                // way as in phone login.
                val userInfoBean = api.wxOauthCode(wxCode).toData()
                userInfoBean?.let {
                    //保存token和用户信息
                    UserCache.saveToken(it.trackId)
                    UserCache.saveUserInfoBean(it)
                }
            }, ApiObserver<Unit>(this) {
                loginSuccess()
            })
        }
    }

    private fun initServiceClause() {
        // Without this movement method the ClickableSpans below would not react to taps.
        vb.tvServiceClause.movementMethod = ContactTextView.LocalLinkMovementMethod.getInstance()
        // Each setSpanText picks a substring, and the add calls after it style that substring with
        // the main color and a link.
        vb.tvServiceClause.textSpan("阅读并同意《隐私政策》《用户协议》") {
            setSpanText("《隐私政策》")
            addForegroundColorSpan(R.color.main_color.toColor())
            addClickableSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    openUrl(PRIVACY_POLICY)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the span's link color but turns off the default underline.
                    ds.isUnderlineText = false
                }
            })
            setSpanText("《用户协议》")
            addForegroundColorSpan(R.color.main_color.toColor())
            addClickableSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    openUrl(AGREEMENT)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            })
        }
        // Restores the agreement state saved at the last login attempt.
        vb.cbServiceClause.isChecked = SPUtils.getBoolean("service_clause", false)
        vb.cbServiceClause.setOnCheckedChangeListener { _, isChecked ->
            vb.viewClause.isVisible = !isChecked
        }
        // Sets the overlay once at startup, because the listener fires only on later changes.
        vb.viewClause.isVisible = !vb.cbServiceClause.isChecked
    }

    private fun loginSuccess() {
        val isGoMain = intent?.extras?.containsKey("is_go_main") ?: false
        // Callers that expect a result get RESULT_OK; otherwise the main screen is opened.
        if (isGoMain) goMain() else {
            setResult(Activity.RESULT_OK)
            finish()
        }
        // Sent after either branch so other components learn about the login.
        localSendBroadcast("ACTION_USER_LOGIN")
    }

    private fun goMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        // Called after finish so the fade applies to this screen's exit.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
