package com.smart.sanitationToilet.ui.home.features.garbagecan

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class GarbageCanDetailFactory1(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * Reads the activity's default factory on each call, not once at construction.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
