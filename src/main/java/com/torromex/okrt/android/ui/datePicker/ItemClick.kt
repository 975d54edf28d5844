/*
 * Callback contract through which DateAdapter reports a tapped cell's position.
 */
package com.torromex.okrt.android.ui.datePicker

interface ItemClick {
    fun click(position: Int)
}
