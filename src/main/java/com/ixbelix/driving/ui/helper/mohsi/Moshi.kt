/*
 * Builds the shared Moshi instance used by MoshiUtils, with Kotlin reflection and the ArrayList
 * factory.
 */
package com.ixbelix.driving.ui.helper.mohsi

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

val MOSHI: Moshi = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())              // 反射处理 Kotlin 类
    .add(MoshiArrayListJsonAdapter.FACTORY)       // 处理 ArrayList
    .build()
