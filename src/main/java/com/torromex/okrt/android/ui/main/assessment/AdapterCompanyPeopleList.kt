/*
 * Shows company people with an avatar, a name and an add or remove label chosen by each bean's
 * isAdd flag. Row taps are reported by position through userItemClick. The list is fixed at
 * construction, so a changed isAdd shows only after that row is rebound.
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
import com.torromex.okrt.android.pojo.CompanyPeopleBean
import com.torromex.okrt.android.util.BitmapManager

class AdapterCompanyPeopleList(val context: Context, val lists: List<CompanyPeopleBean>) :
    RecyclerView.Adapter<AdapterCompanyPeopleList.ViewHoler>() {
    var userItemClick: ((Int) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHoler {
        val view: View = LayoutInflater.from(context).inflate(R.layout.adapter_company_people_chose, parent, false)
        return ViewHoler(view)
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    override fun onBindViewHolder(holder: ViewHoler, position: Int) {
        val bean = lists[position]
        BitmapManager.loadImage(context, bean.avatar, holder.head_img, R.drawable.default_head)
        holder.tv_name?.text = bean.name
        // Both branches set the text and the color, so a recycled row never keeps the previous
        // bean's state. When isAdd is false the row uses color_3296fa, and when it is true it uses
        // color_f93300.
        if (!bean.isAdd) {
            holder.tv_add?.text = "添加"
            holder.tv_add?.setTextColor(context.resources.getColor(R.color.color_3296fa))
        } else {
            holder.tv_add?.text = "移除"
            holder.tv_add?.setTextColor(context.resources.getColor(R.color.color_f93300))
        }
        // Passes the position captured at bind time. A row moved without being rebound would
        // report its old index.
        holder.itemView.setOnClickListener {
            userItemClick?.invoke(position)
        }
    }

    class ViewHoler(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These are looked up once per created view, and binding uses safe calls on tv_name and
         * tv_add.
         */
        val head_img = itemView.findViewById<ImageFilterView>(R.id.head_img)
        val tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        val tv_add = itemView.findViewById<TextView>(R.id.tv_add)
    }
}
