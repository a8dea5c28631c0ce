/*
 * Extension properties that give activities and fragments an imageSelect. Each read calls
 * ImageSelectBootstrap.get, so every access builds a new instance instead of reusing one.
 */
@file:JvmName("ImageSelectBootstrapKt")

package com.ixbelix.driving.ui.tool.image.select

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.ixbelix.driving.ui.tool.image.select.service.IImageSelect

val FragmentActivity.imageSelect: IImageSelect get() = ImageSelectBootstrap.get(this)

val Fragment.imageSelect: IImageSelect get() = ImageSelectBootstrap.get(this)
