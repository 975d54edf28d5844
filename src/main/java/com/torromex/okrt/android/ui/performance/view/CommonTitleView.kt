/*
 * A title bar that inflates its layout into itself and reads its styled attributes once in the
 * constructor. initView then applies them: it hides the back icon or gives it a default image,
 * tints everything, sets the title, and shows the right icon only when one is given. setThemeColor
 * can be called later to retint the bar at runtime.
 */
package com.torromex.okrt.android.ui.performance.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.LayoutCommonTitleViewBinding

/**
 *1. 支持左边可见不可见，右边有没有；
 *2. 支持配置主题颜色；
 *3. 支持配置返回图片；
 */
class CommonTitleView : FrameLayout {
    val mViewBinding: LayoutCommonTitleViewBinding

    private var themeColor: Int

    private var mTitle: String
    private val isShowLeft: Boolean
    private val mRightText: String

    private var mLeftDrawable: Drawable?
    private var mRightDrawable: Drawable?

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // attachToRoot is true, so the bound views become children of this frame; they must exist
        // before initView touches them.
        mViewBinding = LayoutCommonTitleViewBinding.inflate(LayoutInflater.from(context), this, true)
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView)

        // Indices into R.styleable.CommonTitleView
        themeColor = a.getColor(
            4,
            ContextCompat.getColor(context, R.color.color_title)
        )

        mTitle = a.getString(5) ?: ""
        isShowLeft = a.getBoolean(3, true)
        mRightText = a.getString(2) ?: ""

        mLeftDrawable = a.getDrawable(0)
        mRightDrawable = a.getDrawable(1)
        // Recycling must come after the last read, since the TypedArray cannot be used afterwards.
        a.recycle()
        initView()
    }

    private fun initView() {
        // This replaces any layout params from XML or the parent with full width and wrap-content
        // height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        if (!isShowLeft) {
            mViewBinding.ivBack.visibility = View.GONE
        } else {
            // The default back image is loaded only when the left icon is shown and none was
            // configured; a hidden icon keeps a null drawable.
            if (mLeftDrawable == null) {
                mLeftDrawable = ContextCompat.getDrawable(context, R.drawable.back_black)
            }
        }

        // The tint is set as a color filter on each ImageView, so it still applies to drawables
        // set after this call.
        setThemeColor(themeColor)
        mViewBinding.ivBack.setImageDrawable(mLeftDrawable)


        mViewBinding.tvTitle.text = mTitle

        if (mRightDrawable != null) {
            mViewBinding.ivRight.visibility = View.VISIBLE
            mViewBinding.ivRight.setImageDrawable(mRightDrawable)
        } else {
            mViewBinding.ivRight.visibility = View.GONE
        }
    }

    /**
     * Stores the color and tints the title text and both icons with it, so icons are drawn in one
     * flat color.
     */
    fun setThemeColor(@ColorInt color: Int)  {
        this.themeColor = color
        mViewBinding.tvTitle.setTextColor(themeColor)
        mViewBinding.ivBack.setColorFilter(themeColor)
        mViewBinding.ivRight.setColorFilter(themeColor)
    }

}
