/*
 * Lays out the workbench header using views taken from a WorkBenchFragment's binding. initLayout
 * pins the toolbar below the status bar and places a large centered avatar with the name beneath
 * it. syncListScroll registers an AppBarLayout offset listener that, whenever onStateChanged runs,
 * rebuilds the layout params of the avatar, name and info area for the reported state. The
 * constructor captures the views and the status bar height once, so the fragment's binding must
 * exist when the helper is created. In the collapsed state the avatar shrinks to a small circle at
 * the start edge, the time is stored in OkrCommonSp and tapping the avatar opens the menu; the
 * other states clear that click.
 */
package com.torromex.okrt.android.util

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.fragment.WorkBenchFragment
import com.torromex.okrt.android.util.extension.AppBarStateChangeListener
import com.torromex.okrt.android.util.extension.getStatusBarHeight
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.google.android.material.appbar.AppBarLayout

/**
 *  1.将ToolBar及信息区绝对定位覆盖在列表上
 *  2.根据折叠状态动态调整头像、姓名和公司信息区的布局
 * **/
class SyncScrollHelper(baseFragment: WorkBenchFragment) {
    private val toolBarLayout: ConstraintLayout
    private val companyInfoLayout: ConstraintLayout
    private val tvCompanyName: TextView
    private val ivEditRole: ImageView
    private val ifvHeadImg: ImageFilterView
    private val tvName: TextView
    /**
     * Falls back to 0 when the fragment has no activity; used as the top margin of the toolbar and
     * the info area.
     */
    private val statusBarHeight : Int
    private val activity: FragmentActivity?

    init {
        statusBarHeight = baseFragment.activity?.getStatusBarHeight() ?: 0
        activity = baseFragment.activity
        // binding!! throws if the fragment's binding is null at construction time.
        toolBarLayout = baseFragment.binding!!.mainToolbar
        companyInfoLayout = baseFragment.binding!!.clInfo
        tvCompanyName = baseFragment.binding!!.tvCompanyName
        ivEditRole = baseFragment.binding!!.ivEditRole
        ifvHeadImg = baseFragment.binding!!.ifvHeadImg
        tvName = baseFragment.binding!!.tvName
    }

    fun initLayout(){
        val toolBarLayoutParams = toolBarLayout.layoutParams as ConstraintLayout.LayoutParams
        // A top margin equal to the status bar height keeps the toolbar below the status bar
        // rather than under it.
        toolBarLayoutParams.setMargins(0, statusBarHeight, 0,0)
        toolBarLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        toolBarLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        toolBarLayout.layoutParams = toolBarLayoutParams
        // 初始化
        ifvHeadImg.translationY = 0.0f
        // The avatar starts as a 78dp square with a 39dp corner radius (half the side), so it
        // renders as a circle 50dp below the top of its parent and centered horizontally.
        val headImgParams = ConstraintLayout.LayoutParams(
            DisplayUtil.dip2px(activity, 78f),
            DisplayUtil.dip2px(activity, 78f)
        )
        headImgParams.setMargins(0, DisplayUtil.dip2px(activity, 50f), 0, 0)
        headImgParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        headImgParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        headImgParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        ifvHeadImg.round = DisplayUtil.dip2px(activity, 39f).toFloat()
        ifvHeadImg.layoutParams = headImgParams
        val tvNameParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // The name is chained below the avatar and centered horizontally.
        tvNameParams.topToBottom = ifvHeadImg.id
        tvNameParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        tvNameParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        tvName.layoutParams = tvNameParams
    }

    fun syncListScroll(appBarLayout: AppBarLayout) {
        // Declared outside the listener so it lives across callbacks, although each callback
        // recomputes it from scratch.
        var mAlphaProgress = 0.0f
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {

            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: State?,
                verticalOffset: Int
            ) {
                // The division is done in floating point. With offset -100 and bottom 200,
                // -100 / 300 is about -0.33, so progress is about 0.67. It falls gradually as the
                // bar scrolls.
                mAlphaProgress =
                    verticalOffset.toFloat() / ((appBarLayout?.bottom ?: 0) - verticalOffset) + 1
                // When the offset is 0 the progress is exactly 1, so after this clamp the value
                // stays between 0 and 1 for offsets of 0 or less.
                if (mAlphaProgress < 0) {
                    mAlphaProgress = 0.0f
                }

                // Passes true only for EXPANDED, so the company name is tied to the fully expanded
                // header.
                tvCompanyName.show(
                    if (state == State.EXPANDED) {
                        true
                    } else {
                        false
                    })
                // 8dp is used as the avatar's start margin and as the name's start, top and bottom
                // margins in the non-expanded layouts.
                val mCompanyParamsTop = DeviceUtil.dp2px(activity, 8f)
                // gone() runs on every callback, whatever the state.
                ivEditRole.gone()
                val mCompanyParamsLeft =
                    DeviceUtil.dp2px(activity, 8f)

                // flag scales the info area's end margin. Progress 0.67 gives (1 - 0.67) * 2 ≈
                // 0.67, and progress 0.4 gives 1.2, which is clamped to 1. The margin therefore
                // reaches its full size once the progress drops to 0.5.
                var flag = (1 - mAlphaProgress) * 2
                if (flag > 1) {
                    flag = 1.0f
                }
                when (state) {
                    State.EXPANDED -> {
                        // Undoes the status-bar-height shift that the intermediate branch applies.
                        companyInfoLayout.translationY = 0.0f
                        // Building new params rather than editing the current ones drops
                        // constraints left over from the collapsed layout, such as startToEnd and
                        // the 8dp margins.
                        val headImgParams = ConstraintLayout.LayoutParams(
                            DisplayUtil.dip2px(activity, 78f),
                            DisplayUtil.dip2px(activity, 78f)
                        )
                        // 初始化LayoutParams
                        headImgParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        headImgParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        headImgParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        headImgParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        // Constrained to both the top and the bottom of its parent, a bias of 0.4
                        // places the avatar slightly above the vertical center.
                        headImgParams.verticalBias = 0.4f
                        ifvHeadImg.round = DisplayUtil.dip2px(activity, 39f).toFloat()
                        ifvHeadImg.layoutParams = headImgParams
                        val tvNameParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        tvNameParams.topToBottom = ifvHeadImg.id
                        tvNameParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        tvNameParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        tvName.layoutParams = tvNameParams
                        // The info area becomes full width and 210dp tall, and sits below the
                        // status bar through its top margin.
                        val companyLayoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            DisplayUtil.dip2px(activity, 210f)
                        )
                        companyLayoutParams.setMargins(0, statusBarHeight, 0, 0)
                        companyInfoLayout.layoutParams = companyLayoutParams
                        // 展开状态，头像去除onclick
                        ifvHeadImg.setOnClickListener(null)
                    }
                    // Collapsed gives a 32dp avatar with a 16dp radius, so it stays circular, 8dp
                    // in from the start edge and vertically centered.
                    State.COLLAPSED -> {
                        val headImgParams = ConstraintLayout.LayoutParams(
                            DisplayUtil.dip2px(activity, 32f),
                            DisplayUtil.dip2px(activity, 32f)
                        )
                        headImgParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        headImgParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        headImgParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        headImgParams.setMargins(mCompanyParamsLeft, 0, 0, 0)
                        headImgParams.verticalBias = 0.5f
                        ifvHeadImg.round = DisplayUtil.dip2px(activity, 16f).toFloat()
                        ifvHeadImg.layoutParams = headImgParams
                        val tvNameParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        tvNameParams.setMargins(
                            mCompanyParamsLeft,
                            mCompanyParamsTop,
                            0,
                            mCompanyParamsTop
                        )
                        // The name sits to the right of the avatar and is vertically centered in
                        // the parent.
                        tvNameParams.startToEnd = ifvHeadImg.id
                        tvNameParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        tvNameParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        tvName.layoutParams = tvNameParams

                        // 中部公司信息Layout补齐右上角位置
                        val feedBackRight = DeviceUtil.dp2px(activity, 80f)
                        // The info area shrinks to its content width and a height of 50dp.
                        val companyLayoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            DisplayUtil.dip2px(activity, 50f)
                        )
                        // The end margin is 80dp times flag, truncated to Int; for example, a flag
                        // of 0.5 gives 40dp and a flag of 1 gives the full 80dp.
                        companyLayoutParams.setMargins(0, statusBarHeight, (feedBackRight * flag).toInt(), 0)
                        companyInfoLayout.layoutParams = companyLayoutParams
                        // 收缩时记录当天隐藏外框的日期
                        OkrCommonSp.commonSp.wbHide =
                            DateTimeUtils.conversionTime(
                                System.currentTimeMillis()
                            )
                        // 头像“收缩之后”展示，图标添加onclick跳转菜单
                        ifvHeadImg.setOnClickListener {
                            (activity as MainActivity).showMenuActivity()
                        }
                    }
                    else -> {
                        // Any other state, including null, shifts the info area down by the status
                        // bar height. COLLAPSED does not reset translationY, so this shift remains
                        // after the bar collapses.
                        companyInfoLayout.translationY = statusBarHeight.toFloat()
                        val headImgParams = ConstraintLayout.LayoutParams(
                            DisplayUtil.dip2px(activity, 32f),
                            DisplayUtil.dip2px(activity, 32f)
                        )

                        // Apart from the info area shift, the avatar and name params match the
                        // collapsed branch.
                        headImgParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        headImgParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        headImgParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        headImgParams.setMargins(mCompanyParamsLeft, 0, 0, 0)
                        headImgParams.verticalBias = 0.5f
                        ifvHeadImg.round = DisplayUtil.dip2px(activity, 16f).toFloat()
                        ifvHeadImg.layoutParams = headImgParams
                        val tvNameParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        tvNameParams.setMargins(
                            mCompanyParamsLeft,
                            mCompanyParamsTop,
                            0,
                            mCompanyParamsTop
                        )
                        tvNameParams.startToEnd = ifvHeadImg.id
                        tvNameParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        tvNameParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        tvName.layoutParams = tvNameParams

                        // 中部公司信息Layout补齐右上角位置
                        val feedBackRight = DeviceUtil.dp2px(activity, 80f)

                        val companyLayoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            DisplayUtil.dip2px(activity, 50f)
                        )
                        // Uses the same flag-scaled end margin: at progress 1 the flag is 0 and so
                        // is the margin, which grows toward 80dp as the bar scrolls.
                        companyLayoutParams.setMargins(0, statusBarHeight, (feedBackRight * flag).toInt(), 0)
                        companyInfoLayout.layoutParams = companyLayoutParams
                        // 初始化去除点击事件
                        ifvHeadImg.setOnClickListener(null)
                    }
                }
            }
        })
    }
}
