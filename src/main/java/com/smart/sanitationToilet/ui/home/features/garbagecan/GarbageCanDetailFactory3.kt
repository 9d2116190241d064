package com.smart.sanitationToilet.ui.home.features.garbagecan

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class GarbageCanDetailFactory3(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * Resolved lazily, so the factory is looked up only when invoked.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
