/*
 * Click callback for three nesting levels, passing the root, child and item positions.
 */
package com.torromex.okrt.android.ui.base

import android.view.View

interface OnItemClick3Listener {
    fun onSelected(view: View, rootPosition:Int, childPosition:Int, pos:Int)
}
