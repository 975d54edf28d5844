/*
 * A text view that renders its text with the iconfont.ttf typeface from the app's assets, so the
 * characters it is given show as that font's glyphs. Each constructor calls initView after super,
 * so the typeface is set however the view is built.
 */
package com.torromex.okrt.android.ui.meeting

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class IconFontTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        initView(context)
    }


    private fun initView(context: Context) {

        // createFromAsset throws if the asset cannot be found, which makes constructing or
        // inflating the view fail.
        val typeface = Typeface.createFromAsset(context.assets, "iconfont.ttf")
        this.typeface = typeface
    }
}
