package com.torromex.okrt.android.ui.main

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torromex.okrt.android.R
import com.torromex.okrt.android.ext.dp2px
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

/**
 * Decorations of the main screen's grids (the bottom tabs and the "more" panel). Each adapter is
 * set on its RecyclerView before its data arrives, so the decoration is added to that RecyclerView
 * when the data first changes, and only once.
 */
fun BaseQuickAdapter<*, *>.setGridSpaceDecoration() =
    addGridDecoration { DefaultItemDecoration(Color.TRANSPARENT, 4.dp2px, 4.dp2px) }

fun BaseQuickAdapter<*, *>.setGridNormalDecoration() =
    addGridDecoration { DefaultItemDecoration(ContextCompat.getColor(it.context, R.color.line_bg)) }

private fun BaseQuickAdapter<*, *>.addGridDecoration(decoration: (RecyclerView) -> RecyclerView.ItemDecoration) {
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            val recyclerView = recyclerViewOrNull ?: return
            recyclerView.addItemDecoration(decoration(recyclerView))
            unregisterAdapterDataObserver(this)
        }
    })
}
