/*
 * Shows one round indicator image per ChoseStatus entry in a RecyclerView: the item count is the
 * list size, and each bound row picks its drawable from that entry's isChose flag.
 */
package com.torromex.okrt.android.ui.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.torromex.okrt.android.R
import com.torromex.okrt.android.util.BitmapManager

class AdapterCircleGuide(context: Context, position: List<ChoseStatus>) : RecyclerView.Adapter<AdapterCircleGuide.ViewHolder>() {
    var context: Context = context
    /**
     * Read on every count and bind, so edits to the entries or a replaced list appear only after
     * the adapter is notified.
     */
    var pos: List<ChoseStatus> = position
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var inflate: View = LayoutInflater.from(context).inflate(R.layout.adapter_ciccle, null)
        var holder: ViewHolder = ViewHolder(inflate)
        return holder
    }

    override fun getItemCount(): Int {
        return pos.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A chosen entry gets its drawable set directly, while an unchosen one is loaded through
        // BitmapManager.loadPic.
        if (pos[position].isChose) {
            holder.imagev.setImageResource(R.drawable.gudide_chose_no_circle)
        } else {
            BitmapManager.loadPic(context, R.drawable.gudide_chose_circle, holder.imagev)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imagev: ImageView = itemView.findViewById(R.id.start_guide_circle)
    }
}
