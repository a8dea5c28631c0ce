/*
 * Runs the pick-and-process flow. selectImage stores the options and hands a suspend block to
 * launchUI, which subclasses bind to their lifecycle scope. The block suspends in openGallery
 * until the picker answers, passes the beans through each intercept in order, and returns the
 * final list. An ApiObserver built with context sends that list to onUploadSuccessListener.
 */
package com.ixbelix.driving.ui.tool.image.select.service.impl

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Observer

import com.alibaba.fastjson.JSON
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.ixbelix.driving.api.core.ApiProcess
import com.ixbelix.driving.api.core.FirmException
import com.ixbelix.driving.ui.api.ApiObserver
import com.ixbelix.driving.ui.tool.image.select.domain.ImageSelectBean
import com.ixbelix.driving.ui.tool.image.select.service.IImageSelect
import com.ixbelix.driving.ui.tool.image.select.service.ImageSelectIntercept
import com.ixbelix.driving.ui.tool.image.select.service.ImageUploadUBuilder
import com.ixbelix.driving.ui.tool.image.select.service.intercept.QiNiuIntercept
import com.ixbelix.driving.ui.utils.GlideEngine
import com.ixbelix.driving.ui.utils.Logger

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class AbstractImageSelect : IImageSelect, DefaultLifecycleObserver {
    /**
     * Set at the start of each selectImage call. openGallery and both result lambdas read it
     * later, so they see the options of the most recent call.
     */
    private lateinit var mBuilder: ImageUploadUBuilder
    /**
     * Chain applied in list order, starting with a QiNiuIntercept. A null or empty list leaves the
     * picked images unchanged.
     */
    private var mImageSelectIntercepts: List<ImageSelectIntercept>? = mutableListOf<ImageSelectIntercept>().apply {
        add(QiNiuIntercept())
    }

    override fun selectImage(config: (ImageUploadUBuilder.() -> Unit)?) {
        // A null config yields the defaults, for example up to 9 images in 3 columns with multiple
        // choice.
        mBuilder = config?.let { ImageUploadUBuilder().apply(it) } ?: ImageUploadUBuilder()
        // The error lambda ignores the Throwable it is given, so a picker cancel looks the same to
        // the caller as any other error routed there.
        launchUI(
            {
                var selectImages = openGallery()
                // Each intercept receives the previous step's output. With two intercepts, the
                // second sees what the first returned, not the raw picker list.
                mImageSelectIntercepts?.takeIf { it.isNotEmpty() }
                    ?.forEach { selectImages = it.intercept(selectImages) }
                selectImages?.forEach {
                    Logger.e("result==>" + it.javaClass.name)
                }
                return@launchUI selectImages
            },
            apiObserver = ApiObserver(context,
                success = { mBuilder.onUploadSuccessListener?.invoke(it) }),
            error = { mBuilder.onCancelSuccessListener?.invoke() }
        )
    }

    /**
     * Turns the picker's callback API into a suspend call. It resumes from onResult with the list,
     * or from onCancel with an exception.
     */
    private suspend fun openGallery(): List<ImageSelectBean>? =
        suspendCancellableCoroutine { continuation ->
            pictureSelector.openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .queryMimeTypeConditions("image/png", "image/jpeg", "image/jpg")
                .isWeChatStyle(true)
                .maxSelectNum(mBuilder.selectCount)// 可选择图片的数量
                .imageSpanCount(mBuilder.columnCount)// 每行显示个数
                .isCamera(true)
                .isPreviewImage(true)
                .selectionMode(if (mBuilder.isMultipleChoice) PictureConfig.MULTIPLE else PictureConfig.SINGLE)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: List<LocalMedia>?) {
                        // Round-trips each LocalMedia through fastjson, so properties with
                        // matching names are copied into an ImageSelectBean. A null result resumes
                        // with null.
                        val collect = result?.map {
                            JSON.toJavaObject(
                                JSON.toJSON(it) as JSON,
                                ImageSelectBean::class.java
                            )
                        }
                        continuation.resume(collect)
                    }

                    override fun onCancel() {
                        // Failing instead of returning keeps a cancel apart from an empty result
                        // and skips the intercepts.
                        continuation.resumeWithException(FirmException("", -1, null))
                    }
                })
        }

    abstract val context: Context

    abstract val pictureSelector: PictureSelector

    /**
     * Subclasses forward all four arguments to an ApiRequest bound to their own lifecycleScope.
     */
    abstract fun <T> launchUI(
        block: suspend CoroutineScope.() -> T,
        apiObserver: Observer<ApiProcess<T>>? = null,
        error: ((Throwable) -> Unit)? = null,
        complete: (() -> Unit)? = null
    )
}
