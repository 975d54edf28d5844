/*
 * Tracks activities that callers register and unregister, so the shared list can report emptiness
 * or finish every registered activity.
 */
package com.torromex.okrt.android.util

import android.app.Activity

object ActivityUtils {
    private val activityStack: MutableList<Activity> = ArrayList()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }


    /**
     * 任务栈中没有任何 activity 时视为处于后台
     */
    fun isAppInBackground(): Boolean {
        return (activityStack.size == 0)
    }

    fun finishAllActivity() {
        for (i in activityStack.indices) {
            activityStack[i].finish()
        }
        // Clearing afterwards leaves isAppInBackground true until something registers again.
        activityStack.clear()
    }
}
