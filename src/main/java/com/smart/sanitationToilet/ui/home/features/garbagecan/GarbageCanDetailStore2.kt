package com.smart.sanitationToilet.ui.home.features.garbagecan

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class GarbageCanDetailStore2(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * ViewModels held in this store are scoped to the activity's lifetime.
     */
    override fun invoke() = activity.viewModelStore
}
