/*
 * Binds the image flow to a Fragment, which must be attached at construction because
 * requireContext throws otherwise. A PictureSelector is created for the fragment, and launchUI
 * runs the block through an ApiRequest on the fragment's lifecycleScope.
 */
package com.ixbelix.driving.ui.tool.image.select.service.impl

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.luck.picture.lib.PictureSelector
import com.ixbelix.driving.api.core.ApiProcess
import com.ixbelix.driving.api.core.ApiRequest

import kotlinx.coroutines.CoroutineScope

class ImageSelectFragment(
    var fragment: Fragment
) : AbstractImageSelect() {

    override val context: Context = fragment.requireContext()
    override val pictureSelector: PictureSelector = PictureSelector.create(fragment)

    override fun <T> launchUI(
        block: suspend CoroutineScope.() -> T,
        apiObserver: Observer<ApiProcess<T>>?,
        error: ((Throwable) -> Unit)?,
        complete: (() -> Unit)?
    ) {
        // The arguments are passed in ApiRequest's order (error, complete, apiObserver), not the
        // order of the abstract signature.
        ApiRequest(fragment.lifecycleScope)
            .launchUI(block, error, complete, apiObserver)
    }

}
