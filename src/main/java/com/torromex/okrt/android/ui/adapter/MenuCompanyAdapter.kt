/*
 * Lists the companies in comList and then one extra trailing row for adding an enterprise, both
 * inflated from menu_company_item. getItemViewType picks the holder type by position.
 * onBindViewHolder fills company rows with logo, default mark, unread badge and state overlay,
 * while the trailing row gets a fixed image. Taps on either row's image go to the one
 * OnItemClickListener with the bound position, so position == comList.size identifies the add row.
 */
package com.torromex.okrt.android.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.CompanyDefaultList
import com.torromex.okrt.android.ui.base.BaseRecyclerAdapter
import com.torromex.okrt.android.util.BitmapManager
import com.torromex.okrt.android.view.BadgeView

class MenuCompanyAdapter(var context: Context) : BaseRecyclerAdapter() {
    // Setting the list replaces the contents of the adapter's own list and refreshes
    var comList: MutableList<CompanyDefaultList> = ArrayList()
        set(comList) {
            field.clear()
            field.addAll(comList)
            notifyDataSetChanged()
        }
    /**
     * Position of the last bound row whose isDefault is 1. It stays -1 until such a row is bound
     * and is written only during binding.
     */
    var defaultPosition = -1
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClick(view: View, position: Int)
    }

    constructor(context: Context, comList: List<CompanyDefaultList>) : this(context) {
        this.comList.clear()
        this.comList.addAll(comList)
    }

    /**
     * Any viewType other than TYPE_ITEM gets a MenuMAXHandle, so holder is always assigned and the
     * !! below never throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        if (viewType == TYPE_ITEM) {
            // Both view types inflate the same layout, and only the holder class differs.
            val view = LayoutInflater.from(context).inflate(R.layout.menu_company_item, parent, false)
            holder = MenuHandle(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.menu_company_item, parent, false)
            holder = MenuMAXHandle(view)
        }
        return holder!!
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MenuHandle) {
            val list = comList[position]
            BitmapManager.loadImage(context, list.logo,
                    holder.menu_company_img,
                    R.drawable.default_companynew)
            // A null isDefault counts as 0, so only an explicit 1 marks the row as default.
            // INVISIBLE keeps the mark's space in the layout.
            val integer = if (list.isDefault == null) 0 else list.isDefault!!
            if ( integer ==1) {
                defaultPosition = position
                holder.menu_company_selected.visibility = View.VISIBLE
            } else {
                holder.menu_company_selected.visibility = View.INVISIBLE
            }
            // A null or "0" count hides the badge. The count is parsed with toInt, which throws
            // NumberFormatException on non-numeric text.
            if (list.notifyNoReadCount==null|| list.notifyNoReadCount?.toInt()==0){
                holder.main_notice_count.visibility = View.INVISIBLE
            }else{
                holder.main_notice_count.visibility = View.VISIBLE
            }
            // Counts above 99 collapse: "150" shows "99+" and "42" shows "42". A null count sets
            // null text on the already hidden badge.
            holder.main_notice_count.text = when {
                list.notifyNoReadCount!=null && list.notifyNoReadCount!!.toInt()>99 ->"99+"
                else -> list.notifyNoReadCount
            }
            // The view1 overlay shows only when userState is exactly 0, and null or any other
            // value hides it with GONE.
            if (list.userState == null || list.userState != 0) {
                holder.view1.visibility = View.GONE
            } else {
                holder.view1.visibility = View.VISIBLE
            }
            // listener is read at tap time, so one set after binding still gets the tap, and a
            // null listener ignores it.
            holder.menu_company_img.setOnClickListener { view ->
                if (listener != null) {
                    listener!!.onClick(view, position)
                }
            }
        } else if (holder is MenuMAXHandle) {
            // The add row has no unread count or state overlay, so both are hidden; its selection
            // mark is already hidden in MenuMAXHandle's init.
            holder.main_notice_count.visibility = View.GONE
            holder.view1.visibility = View.GONE
            setGlideCropImage(context, R.drawable.add_enterprise, holder.menu_company_img)
            holder.menu_company_img.setOnClickListener { view ->
                if (listener != null) {
                    listener!!.onClick(view, position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // One more than the list for the trailing add row, so an empty list still shows 1 row.
        return comList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 companies, positions 0 to 2 are TYPE_ITEM and position 3, the extra row, is
        // TYPE_MAX.
        return if (position < comList.size) {
            TYPE_ITEM
        } else {
            TYPE_MAX
        }
    }

    fun notifyAllData(list: MutableList<CompanyDefaultList>) {
        comList.clear()
        comList.addAll(list)
        notifyDataSetChanged()
    }

    companion object {
        var TYPE_ITEM = 1
        var TYPE_MAX = 2
    }

    inner class MenuHandle(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var menu_company_img: ImageFilterView = itemView.findViewById(R.id.menu_company_img)
        var menu_company_selected: ImageView = itemView.findViewById(R.id.menu_company_selected)
        var main_notice_count: BadgeView = itemView.findViewById(R.id.badgeView)
        var view1: ImageFilterView = itemView.findViewById(R.id.view1)
    }

    inner class MenuMAXHandle(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var menu_company_img: ImageFilterView = itemView.findViewById(R.id.menu_company_img)
        var menu_company_selected: ImageView = itemView.findViewById(R.id.menu_company_selected)
        var main_notice_count: TextView = itemView.findViewById(R.id.badgeView)
        var view1: ImageFilterView = itemView.findViewById(R.id.view1)

        init {
            menu_company_selected.visibility = View.INVISIBLE
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

}
