/*
 * Tracks the activities that register themselves, so that finishAll can close every one of them at
 * once.
 */
package com.smart.sanitationToilet.utils

import android.app.Activity

/**
 * 管理所有打开的页面
 */
object ActivityCollector {
    private val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun finishAll() {
        // Loops over a copy, so a removeActivity call made while an activity finishes cannot
        // disturb the iteration.
        for (activity in activities.toList()) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        activities.clear()
    }
}
