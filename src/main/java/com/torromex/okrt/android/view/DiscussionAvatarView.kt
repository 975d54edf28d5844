/*
 * Lays out avatar images in one horizontal row, each starting a fraction mSpace of a width after
 * the previous one, so they overlap. initDatas rebuilds the children from a list of image sources
 * and adds a count bubble when the list exceeds the maximum; setMaxCount trims existing children.
 * onMeasure forces every child, the bubble included, into a square of twice the radius, and
 * onLayout steps the children right. mIsLastComplete decides whether children are placed in index
 * order or reversed.
 */
package com.torromex.okrt.android.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.util.DisplayUtil
import com.torromex.okrt.android.util.extension.load
import kotlin.math.max

class DiscussionAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {
    private var mContext: Context? = null
    private var mInflater: LayoutInflater? = null
    /**
     * Shifts every child left by this many pixels in onLayout.
     */
    private var mCurrentOffset = 0

    //最后一个头像是否完全显示
    private var mIsLastComplete = false

    //头像半径
    private var mRadius = 0

    //头像展示的个数
    private var mMaxCount = 0

    //头像间隔比例 配置值 0-1的范围
    private var mSpace = 0f

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        mContext = context
        mInflater = LayoutInflater.from(context)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiscussionAvatarView)
        // Defaults: radius 13 dp, spacing 0.5, up to 10 avatars, last avatar complete.
        val avatarRadius = typedArray.getInteger(2, 13)
        mSpace = typedArray.getFloat(3, 0.5f)
        mMaxCount = typedArray.getInteger(1, 10)
        mIsLastComplete = typedArray.getBoolean(0, true)
        //转换头像大小单位dp为px
        mRadius = DisplayUtil.dip2px(context, avatarRadius.toFloat())
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {//测量
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val childCount = childCount
        var childHeightSize = 0
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            val layoutParams = childAt.layoutParams
            // Each child's layout params are overwritten with a square of twice the radius before
            // measuring, so sizes from the avatar layout do not apply.
            layoutParams.width = 2 * mRadius
            layoutParams.height = layoutParams.width
            childAt.layoutParams = layoutParams
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec)
            childHeightSize = max(childHeightSize, childAt.measuredHeight)
        }
        if (wMode == MeasureSpec.EXACTLY) { //处理warp_content与match_parent
        } else {
            // This width fits the overlapped row: the first child takes 2r and each further one
            // adds 2r * mSpace. With r 26 px, 4 children and mSpace 0.5: 52 * (2 + 0.5) = 130, and
            // the 0.5 rounds to nearest.
            width = ((2 * mRadius).toFloat() * (childCount * mSpace + 1 - mSpace) + 0.5).toInt()
        }
        val height1 = if (hMode == MeasureSpec.EXACTLY) {
            height
        } else {
            // Outside EXACTLY the height is the tallest child, which is 2r after the override
            // above.
            childHeightSize
        }
        setMeasuredDimension(width, height1)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) { //摆放
        val childCount = childCount
        var cl = -mCurrentOffset
        var cr = -mCurrentOffset
        for (i in 0 until childCount) { //默认和逆序排放
            // With mIsLastComplete false the children are placed in reverse, so the last child
            // sits at the left end; drawing order still follows child index.
            val childAt = if (mIsLastComplete) getChildAt(i) else getChildAt(childCount - i - 1)
            val childMeasureWidth = childAt.measuredWidth
            val childMeasureHeight = childAt.measuredHeight
            //如果是第一个头像，则直接在布局右边增加一个头像的宽度
            cr = if (i == 0) {
                cr + childMeasureWidth
            } else {
                (cr + childMeasureWidth * mSpace).toInt()
            }
            // cl and cr both advance by width * mSpace, truncated to Int at each step; 52 px
            // children at 0.5 land at 0..52, 26..78, 52..104.
            childAt.layout(cl, 0, cr, childMeasureHeight)
            cl = (cl + childMeasureWidth * mSpace).toInt()
        }
    }

    fun initDatas(datas: List<String>?) {
        // A null list leaves the current avatars in place; an empty list clears them.
        if (datas == null) {
            return
        }
        removeAllViews()
        val size = datas.size
        // Only more than mMaxCount items bring in the bubble; exactly mMaxCount shows every avatar
        // without it.
        if (mMaxCount < size) { //超出最大显示limit个头像
            for (i in 0 until mMaxCount) {
                val avatar = mInflater?.inflate(R.layout.avatar, this, false) as ImageFilterView
                avatar.load(datas[i])
                addView(avatar)
            }

            val number = TextView(mContext)
            // The bubble shows the total list size, not how many avatars were left out.
            number.text = "" + size//显示头像个数
            number.gravity = Gravity.CENTER
            number.background = mContext?.getDrawable(R.drawable.bg_button_blue_circle_14)
            number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            number.setTextColor(Color.WHITE)
            addView(number)
        } else { //未超出最大显示个数
            for (i in 0 until size) {
                val avatar = mInflater!!.inflate(R.layout.avatar, this, false) as ImageFilterView
                avatar.load(datas[i])
                addView(avatar)
            }
        }
    }

    //最大限制数
    fun setMaxCount(count: Int) {
        // This only trims: raising the count does not re-add removed avatars, and the count bubble
        // counts as a child. With 5 children and a max of 3, two are removed from the front when
        // mIsLastComplete is true, otherwise from the end.
        mMaxCount = count
        //超出最大显示limit个头像，移除头像
        val childCount = childCount
        if (childCount > mMaxCount) {
            val removeAvatarNumber = childCount - mMaxCount
            for (i in 0 until removeAvatarNumber) {
                if (mIsLastComplete) {
                    removeViewAt(0)
                } else {
                    removeViewAt(this.childCount - 1)
                }
            }
        }
    }
}
