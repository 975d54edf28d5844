/*
 * Finds the running Application once, when the object is first accessed, by calling framework
 * static methods through reflection, and keeps the result in context.
 */
package com.torromex.okrt.android.sp

import android.app.Application

import com.torromex.okrt.android.util.OkrLogger

/**
 * 通过反射的方式获取当前的Application对象
 */

object OkrAppContext {
    private const val TAG = "OkrAppContext"

    var context: Application? = null

    /**
     * AppGlobals is tried first. ActivityThread is tried only if that call throws, not if it
     * returns null. When both fail, context stays null and OkrSpHandlerImpl cannot create its
     * handle without an explicit context.
     */
    init {
        var application: Application? = null
        try {
            application = Class.forName("android.app.AppGlobals")
                .getMethod("getInitialApplication")
                .invoke(null) as? Application
            if (application == null) {
                OkrLogger.e("$TAG:Static initialization of Applications must be on main thread.")
            }
        } catch (e: Exception) {
            OkrLogger.e("$TAG:Failed to get current application from AppGlobals.${e.message}")
            try {
                application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null) as? Application
            } catch (e1: Exception) {
                OkrLogger.e("$TAG:Failed to get current application from ActivityThread.${e1.message}")
            }
        }
        context = application
    }
}
