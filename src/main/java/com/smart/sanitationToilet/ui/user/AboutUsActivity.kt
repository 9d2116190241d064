/*
 * Shows the about-us page, where a tap on its main layout closes the screen.
 */
package com.smart.sanitationToilet.ui.user

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.smart.sanitationToilet.R

/**
 * 关于我们
 */
class AboutUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_about_us)
        // Any tap on this layout finishes the page, so the whole area acts as the back control.
        findViewById<View>(R.id.aboutUsLayout).setOnClickListener { finish() }
    }
}
