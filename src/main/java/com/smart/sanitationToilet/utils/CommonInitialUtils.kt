/*
 * Helpers for activity screens. initAnimation installs the slide transition resource as a window's
 * enter and exit transition. jumpToActivity starts an activity with a scene transition.
 * backByFinish routes a back button, and an optional back label, to one finish callback.
 */
package com.smart.sanitationToilet.utils

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.transition.TransitionInflater
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import com.smart.sanitationToilet.R

/**
 * 初始化工具类
 */
object CommonInitialUtils {
    //页面跳转共享元素的动画
    fun initAnimation(window: Window, context: Context) {
        // Window transitions exist only from Lollipop on; older devices keep the default
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val slide = TransitionInflater.from(context).inflateTransition(R.transition.slide)
            window.exitTransition = slide
            window.enterTransition = slide
            window.enterTransition = slide
        }
    }

    /**
     * 共享元素跳转（传入一个activity）
     */
    fun <T> jumpToActivity(context: Context?, activity: Activity?, cls: Class<T>) {
        val intent = Intent()
        // A null context makes the whole call do nothing.
        context?.run {
            intent.setClass(this, cls)
            // Below Lollipop, the intent is set up but no activity is started.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ContextCompat.startActivity(
                    this,
                    intent,
                    ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
                )
            }
        }
    }

    /**返回按钮以及text都为finish*/
    fun backByFinish(btn_back: View, text_back: View?, finish: () -> Unit) {
        // Both views call the same lambda, so pressing either one has the same effect. A null
        // text_back leaves only the button wired.
        btn_back.setOnClickListener { finish() }
        text_back?.setOnClickListener { finish() }
    }

}
