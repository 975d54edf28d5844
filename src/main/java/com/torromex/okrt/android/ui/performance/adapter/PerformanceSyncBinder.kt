/*
 * Binds one examine row of a multi-type list. The row shows a title with a trailing label, a cycle
 * text looked up in a cached cycle list, a date range and a select toggle. Tapping the toggle
 * flips the model's select flag and asks the adapter to rebind that row. While a row is selected,
 * convert rebuilds a flex box of dimension views from the template and attaches click handlers
 * that keep one choice among the enabled ones. All of this state lives in the PerformanceInfoModel
 * and PerformanceDimension objects, so each rebind redraws from them.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.OkrIndexPerformanceSelectRecycleItemBinding
import com.torromex.okrt.android.databinding.TextStyle1Binding
import com.torromex.okrt.android.ext.setDrawable
import com.torromex.okrt.android.pojo.PerformanceDimension
import com.torromex.okrt.android.pojo.PerformanceInfoModel
import com.torromex.okrt.android.util.CacheUtil
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.show

class PerformanceSyncBinder :
    QuickViewBindingItemBinder<PerformanceInfoModel, OkrIndexPerformanceSelectRecycleItemBinding>() {


    /**
     * Read once when the binder is built, so later changes to the cache are not seen by this
     * instance; a null list makes every cycle name fall back to empty.
     */
    private val cycleList = CacheUtil.getPerformanceCycle()

    init {
        // Registering the id makes the base adapter route taps on that view to onChildClick below.
        addChildClickViewIds(R.id.iv_select)
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): OkrIndexPerformanceSelectRecycleItemBinding {
        // attachToParent is false because the RecyclerView attaches the item view itself.
        return OkrIndexPerformanceSelectRecycleItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: BinderVBHolder<OkrIndexPerformanceSelectRecycleItemBinding>,
        data: PerformanceInfoModel
    ) {
        holder.viewBinding.run {
            // The examine name (empty when missing) is followed by a fixed label; the font size
            // and colour calls after the second append style only that label.
            SpanUtils.with(tvTitle).setVerticalAlign(1)
                .append(data.examineDto?.name ?: "")
                .append("  进行中")
                .setFontSize(12, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_0077ff)).create()
            // The year and cycle name are joined with no separator, and the name comes from the
            // first cached cycle whose cycleType matches (empty when none match).
            tvCycle.text =
                "${data.examineDto?.cycleYear}${cycleList?.firstOrNull { it.cycleType == data.examineDto?.cycleType }?.name ?: ""}"
            // Both dates go through switchYMD and are joined with a hyphen.
            tvDate.text =
                "${DateTimeUtils.switchYMD(data.examineDto?.startDate)}-${
                    DateTimeUtils.switchYMD(
                        data.examineDto?.endDate
                    )
                }"
            ivSelect.isSelected = data.select
            // The dimension group is shown only for selected rows, so unselected rows skip the
            // rebuild below.
            groupDimension.show(data.select)
            if (data.select) {
                // Item views are recycled and this runs on every rebind, so old dimension views
                // must be cleared or they would pile up.
                flexBoxDimension.removeAllViews()
                // A missing template or dimension list leaves the flex box empty.
                data.templateDto?.templateDimensionDtoList?.forEach { dimension ->
                    val textStyle = TextStyle1Binding.inflate(LayoutInflater.from(context))
                    flexBoxDimension.addView(textStyle.root)
                    textStyle.root.run {
                        this.text = dimension.name
                        // The tag carries the model object so the click handler can read it back
                        // and write the choice into it.
                        tag = dimension
                        // Only dimensions whose importIndexPower equals 1 are enabled; the click
                        // handler checks the same rule again.
                        isEnabled =
                            dimension.importIndexPower == 1
                        when (dimension.importIndexPower) {
                            1 -> {
                                if (dimension.select) {
                                    setDrawable(R.drawable.radio_btn_selected_icon)
                                } else {
                                    setDrawable(R.drawable.radio_btn_unselect_icon)
                                }
                            }

                            else -> {
                                setDrawable(R.drawable.radio_btn_not_enable_icon)
                            }
                        }
                    }
                }
                // This second pass runs after every dimension view is added, so each handler can
                // walk the full set of siblings.
                repeat(flexBoxDimension.childCount) {
                    val view = flexBoxDimension.getChildAt(it) as TextView
                    // Single choice among the enabled dimensions
                    view.setOnClickListener { view ->
                        view?.run {
                            // A view without a PerformanceDimension tag ignores the click.
                            val dimension = view.tag as? PerformanceDimension ?: return@run
                            if (dimension.importIndexPower == 1) {
                                // The loop enforces single choice. With A and B enabled and C not,
                                // tapping B selects B, unselects A and keeps C disabled with
                                // select false. The match is by templateDimensionId, so entries
                                // sharing an id would be selected together.
                                repeat(flexBoxDimension.childCount) {
                                    val views = flexBoxDimension.getChildAt(it) as TextView
                                    val dimensionItem = views.tag as? PerformanceDimension
                                    if (dimensionItem?.importIndexPower == 1) {
                                        if (dimensionItem.templateDimensionId == dimension.templateDimensionId) {
                                            views.setDrawable(R.drawable.radio_btn_selected_icon)
                                            dimensionItem.select = true
                                        } else {
                                            views.setDrawable(R.drawable.radio_btn_unselect_icon)
                                            dimensionItem.select = false
                                        }
                                    } else {
                                        views.setDrawable(R.drawable.radio_btn_not_enable_icon)
                                        dimensionItem?.select = false
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getStatus(status: Int?): String {
        return when (status) {
            0 -> {
                "未进行"
            }

            1 -> {
                "进行中"
            }

            2 -> {
                "已完成"
            }

            else -> {
                ""
            }

        }

    }


    override fun onChildClick(
        holder: BinderVBHolder<OkrIndexPerformanceSelectRecycleItemBinding>,
        view: View,
        data: PerformanceInfoModel,
        position: Int
    ) {
        when (view.id) {
            R.id.iv_select -> {
                // notifyItemChanged makes convert run again, which shows or hides the group and
                // rebuilds the dimension views; the dimensions' select flags stay in the model, so
                // reselecting a row shows its earlier choice.
                data.select = !data.select
                adapter.notifyItemChanged(position)
            }

            else -> {}
        }

    }

}
