package com.torromex.okrt.android.view

import android.graphics.Color

/**
 * Colours and sizes of the section headers drawn by [SectionedItemDecoration]; sizes in dp and sp.
 */
class ItemDecordInfo {
    var bgColor: Int = Color.parseColor("#F3F4F6")
    var textColor: Int = Color.parseColor("#9FA3BF")
    var titleHeightDp: Float = 30f
    var textSizeSp: Float = 14f
    var paddingLeftDp: Float = 16f
}
