/*
 * Runs the launch gate. It drops a duplicate launcher instance, shows SecretDialog until its
 * confirm button is pressed, shows the guide once, then initialises the ad SDK and loads a splash
 * ad. Two preference flags record the confirmation and the finished guide, so later launches go
 * straight to the ad. The ad's error, timeout, missing-view, click, skip and time-over callbacks
 * all call doHandle, which opens MainActivity and finishes this screen.
 */
package com.ixbelix.driving.ui.activity.commom

import android.content.Intent
import android.view.View
import androidx.annotation.MainThread
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.ixbelix.driving.App
import com.ixbelix.driving.R
import com.ixbelix.driving.databinding.ActivitySplashBinding
import com.ixbelix.driving.ui.activity.main.MainActivity
import com.ixbelix.driving.ui.base.BaseActivity
import com.ixbelix.driving.ui.dialog.SecretDialog
import com.ixbelix.driving.ui.helper.MyCustomController
import com.ixbelix.driving.ui.utils.Logger
import com.ixbelix.driving.ui.utils.SPUtils
import me.jessyan.autosize.internal.CancelAdapt

/**
 * Timeout passed to loadSplashAd; if no ad arrives in time, onTimeout moves on to MainActivity.
 */
private const val AD_TIME_OUT = 3000

/**
 * CancelAdapt excludes this activity from AutoSize's screen-density adaptation.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>(), CancelAdapt {

    override fun initData() {
        if (!isTaskRoot) { //判断该Activity是不是任务空间的源Activity，“非”也就是说是被系统重新实例化出来
            //如果你就放在启动页Activity中话，这里已经因该是启动页Activity了
            //后面的判断是定义加速启动的飞机票
            val intent = intent
            // A launcher relaunch while the task already exists lands here as an extra instance,
            // and finishing it shows the existing task instead of starting a second launch flow.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
                //结束你的启动页面
                finish()
                return
            }
        }

        // Only the confirm button writes this flag, so the dialog reappears on every launch until
        // it is confirmed.
        if (SPUtils.getBoolean("sp_key_secret", false)) {
            initSdk()
        } else {
            val dialog = SecretDialog(this)
            // The dialog's buttons report to onClick below.
            dialog.mOnClickListener = this::onClick
            dialog.show()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // btn_cancel is resolved from the ui module's R and btn_confirm from the app's R; both
            // must match the dialog's layout ids.
            com.ixbelix.driving.ui.R.id.btn_cancel -> finish()
            R.id.btn_confirm -> {
                SPUtils.put("sp_key_secret", true)
                initSdk()
            }
        }
    }

    private fun initSdk() {
        // App主框架
        App.init()
        
        if (!SPUtils.getBoolean("sp_key_guide", false)) {
            // Guide
            launchStartActivityForResult(GuideActivity::class.java, null, false) {
                SPUtils.put("sp_key_guide", true)
                initAd()
            }
        } else {
            initAd()
        }
    }

    private fun initAd() {
        TTAdSdk.init(this,
                TTAdConfig.Builder()
                        .appId("YOUR_PANGLE_APP_ID")
                        // 使用TextureView播放视频
                        .useTextureView(true)
                        .appName(getString(R.string.app_name))
                        .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                        // 是否允许sdk展示通知栏提示
                        .allowShowNotify(true)
                        .debug(false)
                        .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI)
                        .supportMultiProcess(false)
                        .asyncInit(true)
                        .customController(MyCustomController)
                        .build(),
                object : TTAdSdk.InitCallback {
                    // Success and failure both call showAd, so a failed SDK init still tries a
                    // load, and that load's error or timeout leads on to MainActivity.
                    override fun success() {
                        showAd()
                    }

                    override fun fail(code: Int, msg: String?) {
                        showAd()
                    }
                })
    }

    private fun showAd() {
        // 创建AdNative
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(this)
        //创建开屏广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build()
        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        adNativeLoader.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String) {
                Logger.e("onError===>$message")
                doHandle()
            }

            @MainThread
            override fun onTimeout() {
                doHandle()
            }

            @MainThread
            override fun onSplashAdLoad(ttSplashAd: TTSplashAd) {
                // The ad may arrive after the screen has been left, so nothing is attached to a
                // finishing or destroyed activity.
                if (isDestroyed || isFinishing) return
                val view = ttSplashAd.splashView
                if (view != null) {
                    vb.splashContainer.removeAllViews()
                    //把开屏广告view添加到容器中
                    vb.splashContainer.addView(view)
                } else {
                    // With no view there is nothing to display, so the flow moves straight on.
                    doHandle()
                }
                ttSplashAd.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdClicked(view: View, type: Int) {
                        // A click is handled like a skip and goes on to MainActivity.
                        onAdSkip()
                    }

                    override fun onAdShow(view: View, type: Int) {
                    }

                    override fun onAdSkip() {
                        doHandle()
                    }

                    override fun onAdTimeOver() {
                        // Guards against a late time-over starting MainActivity again after a skip
                        // has already finished this screen.
                        if (isFinishing) return
                        doHandle()
                    }
                })
            }
        }, AD_TIME_OUT)
    }

    /**
     * The single exit from this screen; every ad outcome above calls it.
     */
    internal fun doHandle() {
        goMain()
    }

    private fun goMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        // Called right after startActivity, so the fades replace the default transition into
        // MainActivity.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
