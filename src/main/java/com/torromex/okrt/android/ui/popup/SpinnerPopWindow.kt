/*
 * Shows a list of strings in a PopupWindow, backed by an adapter that reads the shared items list.
 * refreshData replaces that list and tells the adapter to redraw. A row tap dismisses the popup
 * first and then passes the position to the listener set through setItemListener, so the listener
 * runs with the window already closed.
 */
package com.torromex.okrt.android.ui.popup

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.PopupWindow
import android.widget.TextView
import com.torromex.okrt.android.databinding.SpinerWindowLayoutBinding

/**
 * A drop-down list of texts under a view. Tapping a row tells the item listener its position and
 * closes the list.
 */
class SpinnerPopWindow(private val context: Context) : PopupWindow(context) {

    private val binding = SpinerWindowLayoutBinding.inflate(LayoutInflater.from(context))
    private val items = mutableListOf<String>()
    private var itemListener: ((Int) -> Unit)? = null
    private val adapter = object : BaseAdapter() {
        override fun getCount() = items.size
        override fun getItem(position: Int) = items[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A recycled row is reused only if it is a TextView. New rows get 12dp padding with
            // the left side a third larger: at density 3, 12dp is 36px, so the left side gets 36 +
            // 12 = 48px.
            val textView = convertView as? TextView ?: TextView(context).apply {
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics
                ).toInt()
                setPadding(padding + padding / 3, padding, padding, padding)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(Color.parseColor("#1B1B4E"))
            }
            textView.text = items[position]
            return textView
        }
    }

    init {
        contentView = binding.root
        isFocusable = true
        isOutsideTouchable = true
        binding.lvValuelist.adapter = adapter
        // The position given to the listener is the index into items, which is also what getItemId
        // returns.
        binding.lvValuelist.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            itemListener?.invoke(position)
        }
    }

    /** Shows these texts. */
    fun refreshData(list: List<String>?) {
        // A null list leaves the popup with no rows.
        items.clear()
        list?.let { items.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    fun setItemListener(listener: ((Int) -> Unit)?) {
        itemListener = listener
    }
}
