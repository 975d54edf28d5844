/*
 * Inline drop-down: a header row shows the current choice and toggles a list below it between
 * visible and gone, swapping the open/close icon. setData copies the strings into dataSets and on
 * into the adapter, shows the first item in the header and reports through the callback. Tapping a
 * row updates the header, reports the row index and collapses the list. isExpend carries the open
 * state across both click handlers, and the inner adapter caches each row's text view in a
 * ViewHolder tag.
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
import com.torromex.okrt.android.databinding.DropDownItemBinding

class DropDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val adapter: ViewFlipperAdapter = ViewFlipperAdapter(context)
    private val dataSets = ArrayList<String>()
    private var isExpend = false
    private var position = -1
    private var selectCallback: ((Int) -> Unit)? = null
    /**
     * Inflated with attachToRoot true so the layout becomes this view's child; property
     * initializers run before init, so binding and adapter exist when initView wires them.
     */
    private val binding = DropDownItemBinding.inflate(LayoutInflater.from(context),this,true)

    init {
        initView()
        refresh()
    }

    /**\
     * 初始化view
     */
    private fun initView() {
        binding.run {
            llSelect.setOnClickListener {
                if (isExpend) {
                    listView.visibility = View.GONE
                    groupState.setBackgroundResource(R.drawable.open)
                    isExpend = false
                } else {
                    listView.visibility = View.VISIBLE
                    groupState.setBackgroundResource(R.drawable.close)
                    isExpend = true
                }
            }
            listView.choiceMode = ListView.CHOICE_MODE_SINGLE
            listView.adapter = adapter
            // i is the row index into dataSets; getOrNull sets a null text rather than throwing if
            // it is out of range.
            listView.setOnItemClickListener { _, _, i, _ ->
                selectResult.text = dataSets.getOrNull(i)
                position = i
                //点击的回调
                selectCallback?.invoke(i)
                listView.visibility = View.GONE
                groupState.setBackgroundResource(R.drawable.open)
                isExpend = false
            }
        }
    }

    /**
     * 设置显示的数据
     */
    fun setData(data: List<String>,onSelectedCallBack: ((Int) -> Unit)? = null) {
        // The list must be non-empty: data[0] throws on an empty list, after dataSets has already
        // been replaced.
        dataSets.clear()
        dataSets.addAll(data)
        showData(true)
        // The callback is stored after showData and invoked once right away with the list's
        // checked position, which is ListView.INVALID_POSITION (-1) until a row has been checked.
        selectCallback = onSelectedCallBack
        binding.selectResult.text = data[0]
        selectCallback?.invoke(binding.listView.checkedItemPosition)
    }

    /**
     * 初始化
     */
    private fun refresh() {
        showData(false)
    }

    /**
     * 更新府显示的数据
     */
    private fun showData(isShow: Boolean) {
        // Every branch copies dataSets into the adapter's own list, so later changes to dataSets
        // reach the list only through another call here.
        if (isShow) {
            if (dataSets.isNullOrEmpty()) {
                adapter.setData(dataSets)
            } else {
                adapter.setData(dataSets)
            }
        } else {
            adapter.setData(dataSets)
        }
        adapter.notifyDataSetChanged()
    }

    private class ViewFlipperAdapter(val context: Context) : BaseAdapter() {
        var datas: MutableList<String> = mutableListOf()

        /**
         * Copies the caller's list rather than keeping it; the caller must notify the adapter
         * afterwards.
         */
        fun setData(data: List<String>) {
            datas.clear()
            datas.addAll(data)
        }

        override fun getCount(): Int {
            return datas.size
        }

        override fun getItem(i: Int): Any? {
            return datas.getOrNull(i)
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView
            // Rows are inflated only when no recycled view is passed in; the holder caches the
            // text view so findViewById runs once per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.drop_down_child_item, parent, false)!!
                val holder = ViewHolder()
                holder.tvTip = convertView.findViewById<CheckedTextView>(R.id.child_drop)
                convertView.tag = holder
            }
            (convertView.tag as? ViewHolder)?.run {
                // An out-of-range position leaves the recycled row's previous text in place.
                datas.getOrNull(position)?.let {
                    tvTip?.text = it
                }
            }
            return convertView
        }
    }

    private class ViewHolder {
        var tvTip: CheckedTextView? = null
    }

}
