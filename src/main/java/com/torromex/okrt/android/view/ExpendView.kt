/*
 * A collapsible single-choice picker: tapping the header row shows or hides a list of strings, and
 * tapping a row copies its text into the header, collapses the list and reports the row's index.
 * Strings enter through setData, which copies them into dataSets and then into the private adapter
 * that draws each one in a recycled row. initData selects an index from code along the same path
 * as a tap, so it needs setData first or the header text is null. The expanded flag, the
 * groupState drawable and the list visibility change together on every path that sets them.
 */
package com.torromex.okrt.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.ListView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ExpendlistviewGroupItemBinding

class ExpendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * True while the list is shown; the header click flips it, and both selection paths set it
     * back to false.
     */
    private var isExpend = false
    private val adapter = ViewFlipperAdapter(context)
    private var dataSets: MutableList<String> = mutableListOf()
    private var selectCallback: ((position: Int) -> Unit)? = null
    /**
     * Starts at -1 and is set only by a tap or by initData.
     */
    private var position = -1

    private val binding: ExpendlistviewGroupItemBinding

    init {
        // Attaches the inflated layout to this view at once, so the binding's views exist before
        // initView adds listeners to them.
        binding = ExpendlistviewGroupItemBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        // Hands the still-empty list to the adapter, so the list starts with zero rows.
        refresh()
    }

    private fun initView() {
        binding.run {
            llRepeat.requestFocus()

            llRepeat.setOnClickListener {
                // The open drawable is shown while collapsed and the close drawable while
                // expanded.
                if (isExpend) {
                    repeatListView.visibility = View.GONE
                    groupState.setBackgroundResource(R.drawable.open)
                    isExpend = false
                } else {
                    repeatListView.visibility = View.VISIBLE
                    groupState.setBackgroundResource(R.drawable.close)
                    isExpend = true
                }
            }

            repeatListView.run {
                // Single-choice mode makes the list remember the checked row, which setData later
                // reads back through checkedItemPosition.
                choiceMode = ListView.CHOICE_MODE_SINGLE
                adapter = this@ExpendView.adapter
                setOnItemClickListener { _, _, position, _ ->
                    groupRepeatWay.text = dataSets.getOrNull(position)
                    this@ExpendView.position = position
                    repeatListView.visibility = View.GONE
                    groupState.setBackgroundResource(R.drawable.open)
                    isExpend = false
                    // The callback runs last, after the view already shows the collapsed, selected
                    // state.
                    selectCallback?.invoke(position)
                }
            }
        }

    }

    /**
     * Selects a row from code with the same effects as a tap, and also marks that row checked in
     * the list.
     */
    fun initData(postion: Int) {
        binding.run {
            groupRepeatWay.text = dataSets.getOrNull(postion)
            this@ExpendView.position = postion
            repeatListView.visibility = View.GONE
            // Marking the row checked here is what a later setData reports through
            // checkedItemPosition.
            repeatListView.setItemChecked(postion, true)
            groupState.setBackgroundResource(R.drawable.open)
            isExpend = false
            this@ExpendView.selectCallback?.invoke(postion)
        }

    }

    /**
     * Replaces the options, stores the callback and calls it once with the list's checked index,
     * which is ListView.INVALID_POSITION (-1) when no row is checked.
     */
    fun setData(data: List<String>, onSelectedCallBack: ((position: Int) -> Unit)? = null) {
        dataSets.clear()
        dataSets.addAll(data)
        showData(true)
        selectCallback = onSelectedCallBack

        // With four or more options the title becomes the interval string; with three or fewer it
        // keeps its current text.
        if (data.size > 3) {
            binding.groupName.text = context.getString(R.string.interval)
        }

        onSelectedCallBack?.invoke(binding.repeatListView.checkedItemPosition)
    }

    private fun refresh() {
        showData(false)
    }

    /**
     * Every branch passes the same list, and the adapter copies it, so the adapter never holds the
     * view's own list instance.
     */
    private fun showData(isShow: Boolean) {
        if (isShow) {
            if (dataSets.isNullOrEmpty()){
                adapter.setData(dataSets)
            } else {
                adapter.setData(dataSets)
            }

        } else {
            adapter.setData(dataSets)
        }
        // Makes the list query getCount again and rebuild its rows.
        adapter.notifyDataSetChanged()
    }

    private class ViewFlipperAdapter(val context: Context) : BaseAdapter() {

        var datas: MutableList<String> = mutableListOf()

        fun setData(data: List<String>) {
            datas.clear()
            datas.addAll(data)
        }

        override fun getCount() = datas.size

        override fun getItem(position: Int) = datas.getOrNull(position)

        override fun getItemId(position: Int) = position.toLong()

        /**
         * Inflates a row only when no recycled view is given, storing its text view in a
         * ViewHolder tag so reused rows skip findViewById.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

            var convertedView = convertView
            if (convertedView == null) {
                convertedView =
                    LayoutInflater.from(context).inflate(R.layout.define_repeat_child_item, parent, false)!!

                val holder = ViewHolder()
                holder.tvTip = convertedView.findViewById(R.id.child_repeat_way)
                convertedView.tag = holder
            }

            (convertedView.tag as? ViewHolder)?.let { holder ->
                datas.getOrNull(position)?.let { tip ->
                    holder.tvTip?.text = tip
                }
            }

            return convertedView!!
        }
    }

    private class ViewHolder {
        var tvTip: CheckedTextView? = null
    }

}
