package com.smart.sanitationToilet.ui.home.features.garbagecan

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class GarbageCanDetailStore4(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * Returns the activity's own store, shared by ViewModels scoped to it.
     */
    override fun invoke() = activity.viewModelStore
}
