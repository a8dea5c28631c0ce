/*
 * Picks the IImageSelect implementation by host type, FragmentActivity or Fragment, and returns a
 * new instance on every call. @JvmStatic lets Java code call get directly on the object.
 */
package com.ixbelix.driving.ui.tool.image.select

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.ixbelix.driving.ui.tool.image.select.service.IImageSelect
import com.ixbelix.driving.ui.tool.image.select.service.impl.ImageSelectActivity
import com.ixbelix.driving.ui.tool.image.select.service.impl.ImageSelectFragment

object ImageSelectBootstrap {
    @JvmStatic
    fun get(activity: FragmentActivity): IImageSelect = ImageSelectActivity(activity)

    @JvmStatic
    fun get(fragment: Fragment): IImageSelect = ImageSelectFragment(fragment)
}
