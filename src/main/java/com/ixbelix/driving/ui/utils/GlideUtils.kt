/*
 * Loads images into an ImageView through Glide, with circle, rounded-corner or caller-supplied
 * options. Every public method returns at once on a null url, then gets a RequestManager from the
 * tag through withRequestManager. An unsupported tag is logged and the load is skipped, so the
 * ImageView keeps what it showed before. Each method builds one request, adds the placeholder and
 * transforms, and ends with into.
 */
package com.ixbelix.driving.ui.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixbelix.driving.ui.ext.getDp
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object GlideUtils {
    /**
     * 圆形
     */
    fun intoCircle(tag: Any, url: Any?, imageView: ImageView, placeholder: Int? = null) {
        if (url == null) {
            return
        }
        withRequestManager(tag)?.run {
            val requestBuilder = load(url)
            if (placeholder != null) {
                // The same resource is used as both the placeholder and the error image.
                requestBuilder.placeholder(placeholder).error(placeholder)
            }
            // The circle crop comes from Glide's shared circleCropTransform options.
            requestBuilder.apply(RequestOptions.circleCropTransform())
            requestBuilder.into(imageView)
        }
    }

    /**
     * 圆角
     */
    fun intoRoundedCorners(
        tag: Any,
        url: Any?,
        imageView: ImageView,
        placeholder: Int? = null,
        roundingRadius: Int? = null
    ) {
        if (url == null) {
            return
        }
        withRequestManager(tag)?.run {
            val requestBuilder = load(url)
            if (placeholder != null) {
                requestBuilder.placeholder(placeholder).error(placeholder)
            }
            // With a null radius no transform is applied, so the view's own scale type decides how
            // the image fits.
            if (roundingRadius != null) {
                // CenterCrop runs before the rounding, so the corners are cut on the cropped
                // image.
                requestBuilder.apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(roundingRadius.getDp())
                    )
                )
            }
            requestBuilder.into(imageView)
        }
    }
    /**
     * 圆角
     */
    fun intoRoundedCorners(
        tag: Any,
        url: Any?,
        imageView: ImageView,
        placeholder: Int? = null,
        roundingRadius: Int? = 0,
        cornerType: RoundedCornersTransformation.CornerType
    ) {
        if (url == null) {
            return
        }
        withRequestManager(tag)?.run {
            val requestBuilder = load(url)
            if (placeholder != null) {
                requestBuilder.placeholder(placeholder).error(placeholder)
            }
            // Here the radius defaults to 0 rather than null, so the CenterCrop and corner
            // transform apply unless null is passed. The margin is 0, and cornerType picks which
            // corners are rounded.
            if (roundingRadius != null) {
                requestBuilder.apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCornersTransformation(roundingRadius.getDp(), 0, cornerType)
                    )
                )
            }
            requestBuilder.into(imageView)
        }
    }

    /**
     * 自定义
     */
    fun intoView(
        tag: Any,
        url: Any?,
        imageView: ImageView,
        requestOptions: RequestOptions? = null,
        placeholder: Int? = null,
        error: Int? = null
    ) {
        if (url == null) {
            return
        }
        withRequestManager(tag)?.run {
            val requestBuilder = load(url)
            // The custom options are applied first, and the placeholder and error ids are set
            // after them.
            if (requestOptions != null) {
                requestBuilder.apply(requestOptions)
            }
            if (placeholder != null) {
                requestBuilder.placeholder(placeholder)
            }
            if (error != null) {
                requestBuilder.error(error)
            }
            requestBuilder.into(imageView)
        }
    }

    private fun withRequestManager(tag: Any): RequestManager? {
        // The first matching branch wins, so the order decides which Glide.with overload a tag
        // reaches. Neither kind of Fragment is a Context, so each reaches its own branch.
        return when (tag) {
            is View -> {
                Glide.with(tag)
            }
            is Context -> {
                Glide.with(tag)
            }
            is Activity -> {
                Glide.with(tag)
            }
            is Fragment -> {
                Glide.with(tag)
            }
            is FragmentActivity -> {
                Glide.with(tag)
            }
            is android.app.Fragment -> {
                Glide.with(tag)
            }
            else -> {
                // Returning null makes the caller's ?.run skip the load.
                Logger.e("tag不合法")
                null
            }
        }

    }
}
