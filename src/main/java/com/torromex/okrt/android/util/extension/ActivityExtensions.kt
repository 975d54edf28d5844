/*
 * Window helpers for FragmentActivity: they draw content under a transparent or translucent status
 * bar, find the status bar height with two fallbacks, and read the screen width in pixels.
 */
package com.torromex.okrt.android.util.extension

import android.graphics.Color
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.torromex.okrt.android.util.DisplayUtil
import java.lang.reflect.Field

/**
 * FragmentActivity 向上延伸方法，沉浸式
 */
fun FragmentActivity.immerseStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val window = this.window
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_FULLSCREEN lets content extend under the transparent bar. LAYOUT_STABLE keeps the
        // reported insets fixed while system bars change.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    } else {
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
}

/**
 * 获取通知栏高度
 */
fun FragmentActivity.getStatusBarHeight(): Int {
    val statusBarHeight = try {
        // Reads the internal dimen id by reflection. Any exception along the way falls back to
        // DisplayUtil.getStatusBarHeight.
        val c: Class<*> = Class.forName("com.android.internal.R\$dimen")
        val obj = c.newInstance()
        val field: Field = c.getField("status_bar_height")
        val x = Integer.parseInt(field.get(obj).toString())
        resources.getDimensionPixelSize(x)
    } catch (e1: Exception) {
        e1.printStackTrace()
        DisplayUtil.getStatusBarHeight(this)
    }

    // A zero height from either source is replaced by 38dp converted to pixels.
    return if (statusBarHeight == 0) {
        DisplayUtil.dip2px(this, 38f)
    } else
        statusBarHeight
}

fun FragmentActivity.getScreenWidth(): Int {
    val outMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.widthPixels
}
