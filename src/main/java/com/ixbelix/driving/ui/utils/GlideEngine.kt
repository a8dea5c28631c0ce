/*
 * Adapts PictureSelector's ImageEngine to Glide, with one shared instance from createGlideEngine.
 * Plain and preview loads keep the image's own size. Folder covers and grid cells are requested at
 * a fixed square size and center-cropped.
 */
package com.ixbelix.driving.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * PictureSelector's image engine on Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Preview image: shown in the plain ImageView, the long-image view stays hidden.
     */
    override fun loadImage(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
    ) {
        // Loading is reported before the request, and hidden in both setResource and onLoadFailed,
        // so the indicator is turned off on success and on failure.
        callback?.onShowLoading()
        longImageView?.visibility = View.GONE
        Glide.with(context).asBitmap().load(url).into(object : ImageViewTarget<Bitmap>(imageView) {
            override fun setResource(resource: Bitmap?) {
                callback?.onHideLoading()
                // A null resource, which ImageViewTarget passes when a load starts or is cleared,
                // leaves the current image in place.
                if (resource != null) imageView.setImageBitmap(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // super lets ImageViewTarget show errorDrawable, if there is one.
                super.onLoadFailed(errorDrawable)
                callback?.onHideLoading()
            }
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // override asks Glide to decode at 180×180 px, and centerCrop fills that square by
        // trimming the longer side. Grid cells below use 200×200.
        Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    companion object {
        /**
         * lazy builds the engine on first use and is synchronized by default, so every caller gets
         * the same object.
         */
        private val instance by lazy { GlideEngine() }

        fun createGlideEngine(): GlideEngine = instance
    }
}
