/*
 * Supplies a RecyclerView with a list of drawable resource IDs that never runs out. The reported
 * item count is huge, and each position is wrapped back onto the small list so the images repeat
 * in a cycle.
 */
package com.torromex.okrt.android.ui.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.torromex.okrt.android.R

class AdapterImageShow constructor(val context: Context, val lists: List<Int>) :
    RecyclerView.Adapter<AdapterImageShow.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_img_show, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list must not be empty, because a size of zero makes the modulo throw. Example: with
        // 3 images, position 7 gives 7 % 3 = 1, so lists[1] is shown.
        holder.iv_img.setImageResource(lists[position % (lists.size)])

    }

    // Effectively endless list; images repeat in a loop
    override fun getItemCount(): Int {
        return Integer.MAX_VALUE

    }

    class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_img: ImageView = itemView.findViewById(R.id.iv_img)
    }
}
