/*
 * Keeps a PopupWindow and a View together; neither may be null.
 */
package com.torromex.okrt.android.pojo

import android.view.View
import android.widget.PopupWindow

data class PopupwindowAndView(val view: View,val popupwindow:PopupWindow) {
}
