package com.ixbelix.driving.ui.listener

import android.os.Bundle

/**
 * bundle and requestCode default to null, so only the target class is required.
 */
interface OnStartActivityListener {
    fun goActicity(
        clazz: Class<*> ,
        bundle: Bundle? = null ,
        requestCode: Int? = null ,
    )

    fun goActicityFinish(
        clazz: Class<*> ,
        bundle: Bundle? = null ,
        requestCode: Int? = null ,
    )
}
