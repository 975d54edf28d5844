/*
 * Shows users as rows of avatar and name, one row per UserInfo in lists, and passes a tapped row's
 * position to the optional itemClcik callback.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView

import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.util.extension.load

class AdapterInvationPeople(val context: Context, val lists: MutableList<UserInfo>) :RecyclerView.Adapter<AdapterInvationPeople.ViewHoler>() {
    var itemClcik: ((position: Int) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHoler {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_invation_people, parent, false)
        return ViewHoler(view)
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    override fun onBindViewHolder(holder: ViewHoler, position: Int) {
        val userInfo = lists.get(position)
        // The avatar goes through the load extension on ImageFilterView, and the name is set
        // straight from UserInfo.
        holder.head_img.load(userInfo.avatar)
        holder.tv_name.text = userInfo.name
        holder.itemView.setOnClickListener {
            itemClcik?.invoke(position)
        }
    }

    /**
     * Looks up both views once per inflated row, so each bind reuses them without calling
     * findViewById again.
     */
    class ViewHoler : RecyclerView.ViewHolder {
        val head_img: ImageFilterView
        val tv_name: TextView

        constructor(itemView: View) : super(itemView) {
            head_img = itemView.findViewById(R.id.head_img)
            tv_name = itemView.findViewById(R.id.tv_name)
        }
    }
}
