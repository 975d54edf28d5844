/*
 * A vertical linear layout manager whose canScrollVertically always returns false, so the
 * RecyclerView using it never scrolls vertically on its own.
 */
package com.torromex.okrt.android.ui.main.okr.details

import androidx.recyclerview.widget.LinearLayoutManager

class SlideConflictLayoutManager(private val activity: OKRDetailsActivity) : LinearLayoutManager(activity) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
