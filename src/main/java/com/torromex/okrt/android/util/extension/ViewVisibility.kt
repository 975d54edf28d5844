/*
 * Shorthand extensions that show a view or remove it from layout.
 */
package com.torromex.okrt.android.util.extension

import android.view.View

/*
设置view显示
 */
fun View.visi() {
    visibility = View.VISIBLE
}

/*
设置view隐藏
 */
fun View.toGone() {
    visibility = View.GONE
}
