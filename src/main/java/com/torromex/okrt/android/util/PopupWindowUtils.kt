/*
 * Computes screen coordinates for a popup that sits flush with the right screen edge, directly
 * below or above an anchor view.
 */
package com.torromex.okrt.android.util

import android.view.View

object PopupWindowUtils {
    /**
     *计算PopupWindow弹出位置,以anchorView为参考物,当isDynamic为true时,根据anchorView下方的剩余空间计算,
     *为false时根据isShowUp计算
     */
    fun calculatePopWindowPos(anchorView: View, contentView: View, isDynamic: Boolean = true, isShowUp: Boolean = false): IntArray {
        val windowPos = IntArray(2)
        var anchorLocation = IntArray(2)
        //计算参考view的位置
        anchorView.getLocationOnScreen(anchorLocation)
        val anchorHeight = anchorView.height
        //获取屏幕高宽
        val screenHeight = ScreenUtils.getHeight(anchorView.context)
        val screenWidth = ScreenUtils.getWidth(anchorView.context)
        //计算将要显示的contentView高宽
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The popup is measured with no size limit, so this is its natural height, which the fit
        // test uses. Example: on a screen 1920 high, an anchor with its top at 1500 and a height
        // of 100 leaves 320 below. A 400-high popup therefore opens upward, at y = 1500 - 400 =
        // 1100.
        val windowHeight = contentView.measuredHeight
        val windowWidth = contentView.measuredWidth
        //下方剩余空间不足时弹到上面
        val finalIsShowUp = if (isDynamic) (screenHeight - anchorLocation[1] - anchorHeight < windowHeight) else isShowUp
        //设置contentView的位置
        if (finalIsShowUp) {
            // Both branches right-align the popup; for example, on a 1080-wide screen a 300-wide
            // popup gets x = 780.
            windowPos[0] = screenWidth - windowWidth
            windowPos[1] = anchorLocation[1] - windowHeight
        } else {
            windowPos[0] = screenWidth - windowWidth
            windowPos[1] = anchorLocation[1] + anchorHeight

        }

        return windowPos
    }
}
