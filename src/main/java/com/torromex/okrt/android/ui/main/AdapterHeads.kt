/*
 * Shows one avatar per PerformanceUser in a RecyclerView, loading each user's avatar through
 * BitmapManager into the row's ImageFilterView. The adapter keeps no state beyond the list it was
 * given and handles no clicks.
 */
package com.torromex.okrt.android.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.PerformanceUser
import com.torromex.okrt.android.util.BitmapManager

class AdapterHeads(
    val context: Context,
    val lists: List<PerformanceUser>,
) : RecyclerView.Adapter<AdapterHeads.ViewHolder>() {
    /**
     * Inflates with the parent so the row gets its layout params, but does not attach it, since
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_head, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        lists[position].run {
            // user may be null; in that case a null avatar is passed along with default_head.
            BitmapManager.loadImage(context, user?.avatar, holder.head_img, R.drawable.default_head)
        }
    }

    override fun getItemCount(): Int = lists.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val head_img: ImageFilterView = itemView.findViewById(R.id.head_img)
    }
}
