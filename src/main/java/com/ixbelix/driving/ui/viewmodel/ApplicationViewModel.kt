/*
 * Holds application-wide LiveData. applicationViewModel gives a lazy delegate that resolves view
 * models from the process-wide store instead of an activity's store.
 */
package com.ixbelix.driving.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy

class ApplicationViewModel : ViewModel() {

    /**
     * 推送路径
     */
    val pushPathLiveData = MutableLiveData<String>()
}

inline fun <reified VM : ViewModel> applicationViewModel() =
    ViewModelLazy(
        VM::class,
        { ApplicationViewModelStoreOwner.viewModelStore },
        { ApplicationViewModelStoreOwner.applicationViewModelFactory })
