/*
 * Builds LoadSir services around a target and moves their status views. The register functions
 * each start a fresh builder, add callbacks and register the target. Each reload click is passed
 * to the optional listener. registerNotDefault and registerMultipleNotDefault add only the
 * callbacks they are given and set no default. register always adds the loading, error, empty and
 * no-network callbacks and shows defaultCallback first. changePosition then attaches layout
 * changes to the loading, empty and error views of a service already built.
 */
package com.ixbelix.driving.ui.helper.loadsir

import android.view.View
import android.widget.RelativeLayout
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.ixbelix.driving.ui.R
import com.ixbelix.driving.ui.ext.getDp
import com.ixbelix.driving.ui.utils.Logger

/**
 * LoadSir Helper
 */

object LoadSirHelper {
    /**
     * 注册,不需要默认界面显示成功加载
     * @param target any Activity, Fragment, View, RefreshLayout, binding
     * @param callback Callback? 自定义界面
     * @param listener Function0<Unit>? onReload
     */
    fun registerNotDefault(
        target: Any,
        callback: Callback? = null,
        listener: (() -> Unit)? = null
    ): LoadService<*> {
        // A new builder on each call keeps callbacks from being shared between services.
        val builder = LoadSir.beginBuilder()
        callback?.let {
            builder.addCallback(it)
        }
        // A null listener makes reload clicks do nothing.
        return builder.build().register(target, object : Callback.OnReloadListener {
            override fun onReload(v: View) {
                listener?.let { it() }
            }
        })
    }

    /***
     * target 被加载的视图
     *  callback   callback种类
     */
    fun registerMultipleNotDefault(
        target: Any,
        callback: List<Callback>? = null,
        listener: (() -> Unit)? = null
    ): LoadService<*> {
        // With a null or empty list, only the target is registered and no callback is added.
        val builder = LoadSir.beginBuilder()
        callback?.let {
            for (call in it) {
                builder.addCallback(call)
            }

        }
        return builder.build().register(target, object : Callback.OnReloadListener {
            override fun onReload(v: View) {
                listener?.let { it() }
            }
        })
    }

    /**
     * 注册,默认的界面显示LoadingCallback,其他的界面可配置
     * @param target any Activity, Fragment, View, LoadService
     * @param callback ArrayList<Callback>? 自定义界面
     * @param defaultCallback(默认LoadingCallback，成功) Class<out Callback>? 默认界面
     * @param listener Function0<Unit>? onReload
     */
    fun register(
        target: Any,
        callback: ArrayList<Callback>? = null,
        defaultCallback: Class<out Callback> = LoadingCallback::class.java,
        listener: (() -> Unit)? = null,
    ): LoadService<*> {
        val builder = LoadSir.beginBuilder()
        // Caller callbacks are added before the four standard ones.
        callback?.let {
            for (call in it) {
                builder.addCallback(call)
            }
        }
        builder.run {
            addCallback(LoadingCallback())
                .addCallback(ErrorCallback())
                .addCallback(EmptyCallback())
                .addCallback(NotNetworkCallback())
                .setDefaultCallback(defaultCallback)
        }

        return builder.build().register(target, object : Callback.OnReloadListener {
            override fun onReload(v: View) {
                listener?.invoke()
            }
        })
    }

    /**
     * 更改页面位置
     * @param mLoadService LoadService<*>? 页面
     * @param top Int 位置,距离顶部的位置 dp
     */
    fun changePosition(mLoadService: LoadService<*>?, top: Int) {
        // Does nothing for a null service.
        mLoadService?.let {
            try {
                // The empty and error views move their ll_text container, while the loading view
                // moves ll_loading.
                it.setCallBack(EmptyCallback::class.java) { _, view ->
                    doChangePosition(view.findViewById(R.id.ll_text), top)
                }
                it.setCallBack(LoadingCallback::class.java) { _, view ->
                    doChangePosition(view.findViewById(R.id.ll_loading), top)
                }
                it.setCallBack(ErrorCallback::class.java) { _, view ->
                    doChangePosition(view.findViewById(R.id.ll_text), top)
                }
            } catch (e: Exception) {
                // An exception thrown while the callbacks are attached is logged instead of
                // reaching the caller.
                Logger.e(e)
            }
        }

    }

    private fun doChangePosition(view: View, top: Int) {
        // The cast requires the moved container to sit inside a RelativeLayout.
        val params = view.layoutParams as RelativeLayout.LayoutParams
        // The centering rule is dropped so the top margin can take effect. CENTER_HORIZONTAL with
        // RelativeLayout.TRUE keeps the view centred across.
        params.removeRule(RelativeLayout.CENTER_IN_PARENT)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        // top is given in dp and is converted with getDp before it is set as the top margin.
        params.topMargin = top.getDp()
    }

}
