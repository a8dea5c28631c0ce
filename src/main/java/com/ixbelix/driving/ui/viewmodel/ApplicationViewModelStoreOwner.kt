/*
 * Singleton owner of one ViewModelStore that is not tied to any activity, so view models taken
 * from it are shared; NewInstanceFactory needs no-argument constructors.
 */
package com.ixbelix.driving.ui.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

object ApplicationViewModelStoreOwner : ViewModelStoreOwner {
    private val mAppViewModelStore: ViewModelStore = ViewModelStore()

    val applicationViewModelFactory = ViewModelProvider.NewInstanceFactory()

    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }
}
