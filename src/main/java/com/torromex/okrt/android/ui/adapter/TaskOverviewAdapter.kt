/*
 * Binds one overview card per ColorDataList entry. Each card takes its title and unit from the
 * entry, and its number and progress ring from the first row of the statistics list given to the
 * constructor. The entry's fieldName picks which count of that row is shown and which colour the
 * CircularArcProgressView draws in. Each share-type card sets the ring to that count as a
 * whole-number percentage of taskCount. The total card fills the ring completely whenever
 * taskCount is not zero.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ColorDataList
import com.torromex.okrt.android.pojo.RowsDataList
import com.torromex.okrt.android.view.CircularArcProgressView
import java.text.DecimalFormat

/**
 * rowsDataList is held for the adapter's whole life, and every card reads only its element at
 * index 0.
 */
class TaskOverviewAdapter(
    private val rowsDataList: List<RowsDataList>?
) :
    BaseQuickAdapter<ColorDataList, BaseViewHolder>(R.layout.item_task_overview) {
    override fun convert(holder: BaseViewHolder, item: ColorDataList) {
        val tvViewName = holder.getView<TextView>(R.id.tv_view_name)
        val tvViewNumber = holder.getView<TextView>(R.id.tv_view_number)
        val tvViewUnit = holder.getView<TextView>(R.id.tv_view_unit)
        val viewProgress = holder.getView<CircularArcProgressView>(R.id.view_progress)
        tvViewName.text = item.fieldTitle
        tvViewUnit.text = item.fieldUnit

        // The row is looked up once per bind so that all branches read the same row. When the list
        // itself is null, this is null and the counts print as "null".
        val rowsDataListItem = rowsDataList?.get(0)
        // Each branch sets the number text, may set the percent, and then sets the colour. A
        // fieldName that matches none of these strings gets only its title and unit.
        when (item.fieldName) {
            "taskCount" -> {
                tvViewNumber.text = rowsDataListItem?.taskCount.toString()
                // The total has nothing to be a share of, so the ring is full for any non-zero
                // total and empty at zero.
                if (rowsDataListItem?.taskCount != 0) {
                    viewProgress.percent = 100f
                } else {
                    viewProgress.percent = 0f
                }
                viewProgress.progressColor = context.resources.getColor(R.color.color_3a78f6)
            }

            "expireCount" -> {
                tvViewNumber.text = rowsDataListItem?.expireCount.toString()
                if ((rowsDataListItem?.taskCount ?: 0) != 0) {
                    // The ratio times 100 is formatted with "#", which rounds it to a whole number
                    // before it is turned back into a Float. For example, expireCount 1 of
                    // taskCount 3 gives 33.33, formatted as "33", so percent becomes 33f. The
                    // guard above keeps the division from running with a zero or missing total.
                    viewProgress.percent =
                        DecimalFormat("#").format(
                            rowsDataListItem?.expireCount!!.toFloat() / rowsDataListItem?.taskCount!! * 100
                        ).toFloat()
                }
                viewProgress.progressColor = context.resources.getColor(R.color.color_ff9900)
            }

            "pendingCount" -> {
                tvViewNumber.text = rowsDataListItem?.pendingCount.toString()
                if ((rowsDataListItem?.taskCount ?: 0) != 0) {
                    // Same rounding as the expire card, applied to the pending count. For example,
                    // 2 pending of 8 tasks gives 25f.
                    viewProgress.percent =
                        DecimalFormat("#").format(
                            rowsDataListItem?.pendingCount!!.toFloat() / rowsDataListItem?.taskCount!! * 100
                        ).toFloat()
                }
                viewProgress.progressColor = context.resources.getColor(R.color.color_b3dbfa)
            }

            "notPlannedCount" -> {
                tvViewNumber.text = rowsDataListItem?.notPlannedCount.toString()
                // Unlike the other share cards, this guard compares the nullable total directly,
                // and the divisor falls back to 1 when taskCount is null.
                if (rowsDataListItem?.taskCount != 0) {
                    viewProgress.percent =
                        DecimalFormat("#").format(
                            rowsDataListItem?.notPlannedCount!!.toFloat() / (rowsDataListItem?.taskCount ?: 1) * 100
                        ).toFloat()
                }
                viewProgress.progressColor = context.resources.getColor(R.color.color_3a78f6)
            }

            "progressCount" -> {
                tvViewNumber.text = rowsDataListItem?.progressCount.toString()
                if ((rowsDataListItem?.taskCount ?: 0) != 0) {
                    viewProgress.percent =
                        DecimalFormat("#").format(
                            rowsDataListItem?.progressCount!!.toFloat() / rowsDataListItem?.taskCount!! * 100
                        ).toFloat()
                }
                viewProgress.progressColor = context.resources.getColor(R.color.color_b3dbfa)
            }

            "finishCount" -> {
                tvViewNumber.text = rowsDataListItem?.finishCount.toString()
                if ((rowsDataListItem?.taskCount ?: 0) != 0) {
                    viewProgress.percent =
                        DecimalFormat("#").format(
                            rowsDataListItem?.finishCount!!.toFloat() / rowsDataListItem?.taskCount!! * 100
                        ).toFloat()
                }
                viewProgress.progressColor = context.resources.getColor(R.color.color_b3dbfa)
            }

            "overdueFinishCount" -> {
                tvViewNumber.text = rowsDataListItem?.overdueFinishCount.toString()
                if ((rowsDataListItem?.taskCount ?: 0) != 0) {
                    viewProgress.percent =
                        DecimalFormat("#").format(
                            rowsDataListItem?.overdueFinishCount!!.toFloat() / rowsDataListItem?.taskCount!! * 100
                        ).toFloat()
                }
                viewProgress.progressColor = context.resources.getColor(R.color.color_63e9af)
            }

            "overdueNoFinishCount" -> {
                tvViewNumber.text = rowsDataListItem?.overdueNoFinishCount.toString()
                if ((rowsDataListItem?.taskCount ?: 0) != 0) {
                    viewProgress.percent =
                        DecimalFormat("#").format(
                            rowsDataListItem?.overdueNoFinishCount!!.toFloat() / rowsDataListItem?.taskCount!! * 100
                        ).toFloat()
                }
                viewProgress.progressColor = context.resources.getColor(R.color.color_ed2e7e)
            }
        }
    }
}
