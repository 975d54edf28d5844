/*
 * Extension functions that put sized icons, score text and level text on a TextView, and switch a
 * SuperTextView between two colour pairs. setDrawable gets all four icons from getDrawable, which
 * gives each one its bounds before they go to setCompoundDrawables. The score helpers build
 * spannable text with SpanUtils: StringUtils.omitZero's number comes first, then a smaller "分"
 * unit.
 */
package com.torromex.okrt.android.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.coorchice.library.SuperTextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.util.StringUtils

/**
 * TextView设置左、上、右、下图标
 * 如果不需要改变图标大小一定要传null，否则默认图标大小就变为0了
 */
fun TextView.setDrawable(leftRes: Int? = null, topRes: Int? = null, rightRes: Int? = null, bottomRes: Int? = null, width: Int? = null, height: Int? = null) {
    setCompoundDrawables(
        getDrawable(context, leftRes, width, height),
        getDrawable(context, topRes, width, height),
        getDrawable(context, rightRes, width, height),
        getDrawable(context, bottomRes, width, height)
    )
}

private fun getDrawable(context: Context, resId: Int?, width: Int? = null, height: Int? = null): Drawable? {
    return if (resId == null) {
        null
    } else {
        ContextCompat.getDrawable(context, resId)?.apply {
            // setCompoundDrawables needs bounds already set on each drawable. A null width or
            // height falls back to the drawable's minimum size, so width 24 with height null gives
            // bounds 0,0,24,minimumHeight.
            setBounds(0, 0, width ?: minimumWidth, height ?: minimumHeight)
        }
    }
}

/**
 * 设置分数与相关等级
 *
 */
fun TextView.setScoreLevel(score: String?, level: String?) {
    // The "暂无" text shows only when both values are empty. A level with no score still takes the
    // span path.
    if (score.isNullOrEmpty() && level.isNullOrEmpty()) {
        this.text = "暂无"
        return
    }
    val spanUtils = SpanUtils.with(this)
    if (!score.isNullOrEmpty()) {
        // SpanUtils applies setFontSize to the last appended span, so the 12dp size goes to "分"
        // and not to the number.
        spanUtils.append(StringUtils.omitZero(score) ?: "0").append("分").setFontSize(12, true)
    }
    // The leading space is always appended, so a null level leaves the text ending in "分 ".
    spanUtils.append(" ${level ?: ""}").create()
}

/**
 * 设置分数
 *
 */
fun TextView.setScore(score: String?) {
    if (score.isNullOrEmpty()) {
        this.text = ""
        return
    }
    val spanUtils = SpanUtils.with(this)
    spanUtils.append(StringUtils.omitZero(score) ?: "0").append("分").setFontSize(12, true).create()
}

/**
 * 设置层级
 *
 */
fun TextView.setLevel(level: String?) {
    if (level.isNullOrEmpty()) {
        this.text = ""
        return
    }
    this.text = level
}

fun SuperTextView.setPlaceholderColor(invisible: Boolean) {
    if (invisible) {
        this.setTextColor(ContextCompat.getColor(context, R.color.color_40c860))
        this.setSolid(ContextCompat.getColor(context, R.color.color_f5fcf7))
    } else {
        this.setTextColor(ContextCompat.getColor(context, R.color.color_0077ff))
        this.setSolid(ContextCompat.getColor(context, R.color.color_f2f8ff))
    }
}
