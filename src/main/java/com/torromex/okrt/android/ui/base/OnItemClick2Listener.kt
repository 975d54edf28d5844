/*
 * Click callback for nested lists that passes the view along with the outer and inner positions.
 */
package com.torromex.okrt.android.ui.base

import android.view.View

interface OnItemClick2Listener {
    fun onSelected(view: View, rootPosition:Int, pos:Int)
}
