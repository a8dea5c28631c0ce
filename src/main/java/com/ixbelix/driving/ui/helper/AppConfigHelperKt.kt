/*
 * Holds one shared SmartGlideImageLoader, reachable from Java as a static member of the
 * AppConfigHelperKt class.
 */
@file:JvmName("AppConfigHelperKt")

package com.ixbelix.driving.ui.helper

import com.lxj.xpopup.util.SmartGlideImageLoader

val mSmartGlideImageLoader = SmartGlideImageLoader()
