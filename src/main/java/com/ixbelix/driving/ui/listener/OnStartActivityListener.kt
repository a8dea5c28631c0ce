/*
 * Contract for launching an activity by class, with optional extras bundle and request code, in
 * two variants.
 */
package com.ixbelix.driving.ui.listener

import android.os.Bundle

interface OnStartActivityListener {
    fun goActivity(
        clazz: Class<*> ,
        bundle: Bundle? = null ,
        requestCode: Int? = null ,
    )

    fun goActivityFinish(
        clazz: Class<*> ,
        bundle: Bundle? = null ,
        requestCode: Int? = null ,
    )
}
