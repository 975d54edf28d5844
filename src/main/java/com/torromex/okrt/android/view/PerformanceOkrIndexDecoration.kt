/*
 * Sets vertical gaps between the rows of a list backed by a BaseBinderAdapter: 12dp above the
 * first row, 32dp above each SynchronizeKr row, 8dp above any other, and 32dp below the last.
 * Without a LinearLayoutManager and that adapter, it adds no gaps.
 */
package com.torromex.okrt.android.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.torromex.okrt.android.ext.getDp2px
import com.torromex.okrt.android.pojo.SynchronizeKr

class PerformanceOkrIndexDecoration : RecyclerView.ItemDecoration() {
    val space8 = getDp2px(8)
    val space12 = getDp2px(12)
    val space32 = getDp2px(32)
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val linearLayoutManager: LinearLayoutManager? = parent.layoutManager as? LinearLayoutManager
        // A view being removed gives -1 here; getItemOrNull then returns null, so that row gets
        // the 8dp gap.
        val position = parent.getChildAdapterPosition(view)
        val baseBinderAdapter = parent.adapter as? BaseBinderAdapter
        if (linearLayoutManager == null || baseBinderAdapter == null) return
        val data: Any? = baseBinderAdapter.getItemOrNull(position)
        if (position == 0) {
            outRect.top = space12
        } else if (data is SynchronizeKr) {
            outRect.top = space32
        } else {
            outRect.top = space8
        }
        if (position == baseBinderAdapter.itemCount - 1) {
            outRect.bottom = space32
        }
    }
}
