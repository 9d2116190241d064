/*
 * Shows the privacy policy screen from its layout binding and does nothing more after creation.
 */
package com.smart.sanitationToilet.ui.login

import android.os.Bundle
import com.smart.sanitationToilet.BaseActivity
import com.smart.sanitationToilet.databinding.ActivityPrivacyPolicyBinding

/**
 * 隐私政策
 */
class PrivacyPolicy : BaseActivity() {
    private lateinit var binding: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so reading it before this assignment throws.
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
