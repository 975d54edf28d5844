/*
 * View shorthands: they set visibility from a flag, toggle selection, read visibility, fetch
 * string and color resources through the view's context, and attach a click listener that drops
 * repeated clicks.
 */
package com.torromex.okrt.android.util.extension

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/*
设置view隐藏
 */
fun View.gone() {
    visibility = View.GONE
}

/*
设置view不可见
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/*
设置view显示
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/*
设置view显示 or 隐藏
 */
fun View.show(show: Boolean) {
    // show(false) uses GONE, so the view also gives up its layout space.
    when (show) {
        true -> visible()
        false -> gone()
    }
}

//  设置view显示 or 隐藏
fun View.hide(hide: Boolean) {
    // hide(true) uses INVISIBLE, so the view keeps its space while hidden.
    when (hide) {
        true -> invisible()
        false -> visible()
    }
}

//  设置view显示 or 隐藏
fun View.invisibleOrGone(invisible: Boolean) {
    // Chooses between the two hidden states only; this never makes the view visible.
    when (invisible) {
        true -> invisible()
        false -> gone()
    }
}

/**
 * 设置view是否选中
 */
fun View.select(show: Boolean) {
    isSelected = show
}

/**
 * view 是否显示
 */
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

/**
 * view 是否隐藏
 */
val View.isGone: Boolean
    get() = visibility == View.GONE

// View扩展方法，获取string文字
fun View.getString(@StringRes resId: Int): String {
    return context.getString(resId)
}

// View扩展方法，获取string文字
fun View.getString(@StringRes resId: Int, vararg formatArgs: Any?): String {
    return context.getString(resId, *formatArgs)
}

// View获取color
fun View.getColor(@ColorRes resId: Int): Int {
    return ContextCompat.getColor(context, resId)
}

/**
 * 防止表单快速点击延伸方法
 */
fun View.setNoFastClick(fastClickTime : Long = 500, onClick: (View) -> Unit) {
    // The timestamp lives in this closure, so each call starts a fresh window and replaces any
    // earlier click listener. The first click always passes because the stored time starts at 0.
    var mLastclickMills = 0L

    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // The comparison is strict: with the 500 ms default, clicks at t, t+300 and t+600 fire at
        // t and t+600, and a click exactly 500 ms after the last accepted one is ignored.
        if (currentTimeMillis - mLastclickMills > fastClickTime) {
            mLastclickMills = currentTimeMillis
            onClick(this)
        }
    }
}
