/*
 * Shows a list of overview cards, each built from a row of strings, with a name, a number, a unit
 * and a circular progress arc. The type field picks the column layout: "okrView" rows hold name,
 * value and an upper-cycle percentage. Any other type reads name, count, unit and a color key in
 * column 4, and scales each count against row 0's count. Item clicks go to one OnItemClickListener
 * set through setOnItemClickListener.
 */
package com.torromex.okrt.android.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.ui.base.BaseRecyclerAdapter
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.view.CircularArcProgressView
import java.text.DecimalFormat

class OkrViewAdapter(
    var context: Context,
    private val rowsList: List<List<String>>?,
    var type: String
) :
    BaseRecyclerAdapter() {
    /**
     * Null until setOnItemClickListener is called; clicks are dropped while it is null.
     */
    private var listener: OnItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutView =
            LayoutInflater.from(context).inflate(R.layout.item_task_overview, parent, false)

        val okrViewHolder = OkrViewHolder(layoutView)
        okrViewHolder.tvName = layoutView.findViewById(R.id.tv_view_name)
        okrViewHolder.tvNum = layoutView.findViewById(R.id.tv_view_number)
        okrViewHolder.processBar = layoutView.findViewById(R.id.view_progress)
        okrViewHolder.tvUnit = layoutView.findViewById(R.id.tv_view_unit)
        okrViewHolder.tvCycle = layoutView.findViewById(R.id.tv_cycle)
        okrViewHolder.tvUpperCycle = layoutView.findViewById(R.id.tv_upper_cycle)
        // The listener is attached once per holder, and the position is read at click time, not at
        // creation, because the holder is reused for different rows.
        layoutView.setOnClickListener { v ->
            val pos = okrViewHolder.adapterPosition
            // adapterPosition is NO_POSITION while the holder is being removed or is not yet laid
            // out, so no callback is made then.
            if (pos != RecyclerView.NO_POSITION) {
                listener?.onClick(v, pos)
            }
        }
        return okrViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OkrViewHolder) {
            if (type == "okrView") {
                holder.tvCycle?.visibility = View.VISIBLE
                // get(0) returns a non-null String, so the elvis returns only when rowsList itself
                // is null; after that check the compiler lets rowsList be indexed without safe
                // calls.
                holder.tvName?.text = rowsList?.get(position)?.get(0) ?: return
                holder.tvNum?.text = rowsList[position][1]
                holder.tvUnit?.text = "%"

                holder.tvUpperCycle?.text = rowsList[position][2] + "%"
                // DecimalFormat("#") rounds to a whole number (half-even), e.g. "45.6" becomes
                // "46" and then 46f.
                holder.processBar?.percent =
                    DecimalFormat("#").format(rowsList[position][1].toFloat()).toFloat()
                // The result of TextUtil.formatPercent on the upper-cycle value selects one of
                // three color pairs; any other result leaves the colors unchanged.
                when (TextUtil.formatPercent(rowsList[position][2])) {
                    0 -> {
                        holder.processBar?.progressColor =
                            context.resources.getColor(R.color.line)
                        holder.tvUpperCycle?.setTextColor(context.resources.getColor(R.color.color_1b1b4e))
                    }
                    1 -> {
                        holder.processBar?.progressColor =
                            context.resources.getColor(R.color.color_ed2e7e)
                        holder.tvUpperCycle?.setTextColor(context.resources.getColor(R.color.color_ed2e7e))
                    }
                    2 -> {
                        holder.processBar?.progressColor =
                            context.resources.getColor(R.color.color_08ba89)
                        holder.tvUpperCycle?.setTextColor(context.resources.getColor(R.color.color_08ba89))
                    }
                }
            } else {
                holder.tvCycle?.visibility = View.GONE
                // Same null guard as the okrView branch; here column 2 is the unit rather than a
                // percentage.
                holder.tvName?.text = rowsList?.get(position)?.get(0) ?: return
                holder.tvNum?.text = rowsList[position][1]
                holder.tvUnit?.text = rowsList[position][2]
                // The first row's count is the base for every row's percentage
                val i = rowsList[0][1].trim().toInt()
                // A zero base count would divide by zero, so the percent is set to 0 instead.
                if (i != 0) {
                    // Example: row 0 count 20 and this row's count 5 give 5 / 20 * 100 = 25, shown
                    // as 25f; row 0 itself always shows 100.
                    holder.processBar?.percent = DecimalFormat("#").format(
                        rowsList[position][1].toFloat() / i * 100
                    ).toFloat()
                } else {
                    holder.processBar?.percent = 0f
                }
                // Column 4 carries a key naming the count, and it chooses the arc color; an
                // unknown key sets no color.
                when (rowsList[position][4]) {
                    "taskCount" -> {
                        //任务数
                        holder.processBar?.progressColor =
                            context.resources.getColor(R.color.color_3a78f6)
                    }
                    "notFinishedCount" -> {
                        //未完成任务数
                        holder.processBar?.progressColor =
                            context.resources.getColor(R.color.color_ff9900)
                    }
                    "overdueCount" -> {
                        //逾期任务数
                        holder.processBar?.progressColor =
                            context.resources.getColor(R.color.color_ed2e7e)
                    }
                    "cycleCreateCount" -> {
                        //本周期创建任务数
                        holder.processBar?.progressColor =
                            context.resources.getColor(R.color.color_08ba89)
                    }
                    "cycleFinishCount" -> {
                        //本周期完成任务数
                        holder.processBar?.progressColor =
                            context.resources.getColor(R.color.color_3a78f6)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = rowsList!!.size

    /**
     * Views are found once in onCreateViewHolder and stored here, so binding does not repeat
     * findViewById.
     */
    inner class OkrViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvNum: TextView? = null
        var tvName: TextView? = null
        var tvUnit: TextView? = null
        var tvCycle: TextView? = null
        var tvUpperCycle: TextView? = null
        var processBar: CircularArcProgressView? = null

    }

    interface OnItemClickListener {
        fun onClick(view: View, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
