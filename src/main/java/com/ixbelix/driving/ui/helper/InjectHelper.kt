package com.ixbelix.driving.ui.helper

import android.app.Application

/** 懒加载创建实例 **/
inline fun <reified T : Any> newInstance(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { T::class.java.newInstance() }

/** 空实现 **/
fun koinInit(app: Application) = Unit
