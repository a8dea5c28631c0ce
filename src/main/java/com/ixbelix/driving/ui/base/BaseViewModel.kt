package com.ixbelix.driving.ui.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel(){

    /**
     * Set true in onCleared, so callers can skip work after the ViewModel is cleared.
     */
    var mCleared: Boolean = false

    override fun onCleared() {
        super.onCleared()
        mCleared = true
    }



    /***
     * Indicates if this {@link BaseViewModel} has been cleared.
     *
     * @return true if the {@link BaseViewModel#onCleared} method has been called already.
     */

    fun isCleared(): Boolean = mCleared
}
