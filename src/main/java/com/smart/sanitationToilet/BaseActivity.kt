/*
 * Screens that extend this class register with ActivityCollector in onCreate, after the superclass
 * setup, and deregister in onDestroy, after the superclass teardown.
 */
package com.smart.sanitationToilet

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.smart.sanitationToilet.utils.ActivityCollector

/**
 * 所有页面的基类，登记到ActivityCollector，以便统一关闭
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityCollector.addActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityCollector.removeActivity(this)
    }
}
