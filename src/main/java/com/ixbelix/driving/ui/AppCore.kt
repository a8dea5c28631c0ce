/*
 * Holds the process-wide Application and performs global setup. init stores the Application,
 * registers activity lifecycle callbacks with ActivityManger and adds ProcessLifecycleObserver to
 * the process lifecycle. The object's initializer installs the default pull-to-refresh header and
 * load-more footer for every SmartRefreshLayout. That initializer runs once, on first access to
 * AppCore, so calling init also triggers it.
 */
package com.ixbelix.driving.ui

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ixbelix.driving.ui.helper.ProcessLifecycleObserver
import com.ixbelix.driving.ui.utils.ActivityManger

@SuppressLint("StaticFieldLeak")
object AppCore {

    /**
     * Set only by init; reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var app: Application

    /**
     * 初始化
     */
    @JvmStatic
    fun init(application: Application) {
        app = application
        ActivityManger.registerActivityLifecycleCallbacks(app)
        // 监听应用状态
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLifecycleObserver)
    }
    
    /**
     * 设置全局刷新头、尾
     */
    init {
        // 下拉刷新头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.white, R.color.text_color)
            ClassicsHeader(context)
        }

        // 上啦加载更多尾部
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.white, R.color.text_color)

            ClassicsFooter(context).setDrawableSize(20F)
        }
    }
}
