/*
 * Shows the garbage-can filter screen: onCreate inflates the view binding and makes its root the
 * content view.
 */
package com.smart.sanitationToilet.ui.home.features.garbagecan

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.smart.sanitationToilet.databinding.ActivityGarbageCanFilterBinding

class GarbageCanFilterActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: ActivityGarbageCanFilterBinding

    /**
     * Created lazily on first access and kept across configuration changes.
     */
    private val pickerViewModel: PickerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGarbageCanFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
