/*
 * Binds the image flow to a FragmentActivity. The activity serves as the context, and a
 * PictureSelector is created for it at construction. launchUI runs the block through an ApiRequest
 * on the activity's lifecycleScope, which cancels it when the activity is destroyed.
 */
package com.ixbelix.driving.ui.tool.image.select.service.impl

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.luck.picture.lib.PictureSelector
import com.ixbelix.driving.api.core.ApiProcess
import com.ixbelix.driving.api.core.ApiRequest

import kotlinx.coroutines.CoroutineScope

class ImageSelectActivity(
    var activity: FragmentActivity
) : AbstractImageSelect() {

    override val context: Context = activity
    override val pictureSelector: PictureSelector = PictureSelector.create(activity)

    override fun <T> launchUI(
        block: suspend CoroutineScope.() -> T,
        apiObserver: Observer<ApiProcess<T>>?,
        error: ((Throwable) -> Unit)?,
        complete: (() -> Unit)?
    ) {
        // This call takes the arguments in a different order from the abstract signature: error
        // and complete come before apiObserver.
        ApiRequest(activity.lifecycleScope)
            .launchUI(block, error, complete, apiObserver)
    }

}
