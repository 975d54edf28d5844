/*
 * Shows one RecyclerView list in two sections: department rows taken from lists, then employee
 * rows taken from userList. The row type comes from the position alone, so every change to either
 * list needs an adapter notification before the next bind. Taps go out through three optional
 * callbacks. The two department callbacks get an index into lists. The employee callback gets an
 * index into userList.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.DepartmentItem
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.util.BitmapManager

class AdapterDepartmentList(val context: Context, val lists: MutableList<DepartmentItem>, val userList: MutableList<EmployeeItem>) :RecyclerView.Adapter<AdapterDepartmentList.ViewHolder>() {
    /**
     * The owner sets these callbacks after construction. While a callback is null, its tap does
     * nothing.
     */
    var itemClick: ((position: Int) -> Unit)? = null
    var departmentAdd: ((position: Int) -> Unit)? = null
    var userItemClick: ((position: Int) -> Unit)? = null
    /**
     * This value is compared in getItemViewType, onCreateViewHolder and onBindViewHolder, so all
     * three stay in step.
     */
    var DEPARTMENTITEM = 0//部门标签
        private set
    val DEPARTMENTITEMUSER = 1// 人员
    override fun getItemViewType(position: Int): Int {
        // Positions below lists.size are departments and the rest are employees. Example: with 3
        // departments and 2 employees, positions 0 to 2 are departments and positions 3 and 4 are
        // employees.
        return if (position < lists.size) {
            DEPARTMENTITEM
        } else {
            DEPARTMENTITEMUSER
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == DEPARTMENTITEM) {
            val view = LayoutInflater.from(context).inflate(R.layout.adapter_department_list, parent, false)
            return ViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.adapter_department_user, parent, false)
            return ViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        // The total covers both sections, which matches the split made in getItemViewType.
        return lists.size+userList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(getItemViewType(position)== DEPARTMENTITEM){
            val departmentItem = lists.get(position)
            // A department whose id is "-2" gets the no_department background and no letter. Its
            // action label is hidden with GONE, so it cannot be tapped.
            if (departmentItem.id == "-2") {
                holder.contacts_depart_img?.text = ""
                holder.contacts_depart_img?.background = ContextCompat.getDrawable(context, R.drawable.no_department)
                holder.contacts_depart_num?.visibility = View.GONE
            } else {
                // Every other department shows the first character of its name as its avatar
                // letter.
                holder.contacts_depart_img?.text = departmentItem.name?.substring(0, 1)
                holder.contacts_depart_img?.background = ContextCompat.getDrawable(context, R.drawable.text_view_blue_bg)
                holder.contacts_depart_num?.visibility = View.VISIBLE
            }
            holder.contacts_depart_name?.text = departmentItem.name

            // 添加 移除
            if (!departmentItem.isAdd) {
                // When isAdd is false the label shows 添加 (add) in blue, and when it is true it
                // shows 移除 (remove) in red. The adapter never changes isAdd itself, so the owner
                // updates it and rebinds after departmentAdd runs.
                holder.contacts_depart_num?.text = "添加"
                holder.contacts_depart_num?.setTextColor(ContextCompat.getColor(context, R.color.color_3296fa))

            } else {
                holder.contacts_depart_num?.text = "移除"
                holder.contacts_depart_num?.setTextColor(ContextCompat.getColor(context, R.color.color_f93300))

            }

            // In this section the adapter position is also the index into lists.
            holder.itemView.setOnClickListener {
                itemClick?.invoke(position)
            }
            holder.contacts_depart_num?.setOnClickListener {
                departmentAdd?.invoke(position)
            }
        }else{
            // Subtracting lists.size turns the adapter position into a userList index. Example:
            // with 3 departments, position 4 reads userList[1].
            val employeeItem = userList.get(position-lists.size)
            BitmapManager.loadImage(context, employeeItem.avatar,holder.head_img as ImageView?, R.drawable.default_head)
            holder.tv_name?.text = employeeItem.name
            // 添加 移除
            if (!employeeItem.isAdd) {
                holder.tv_add?.text = "添加"
                holder.tv_add?.setTextColor(ContextCompat.getColor(context, R.color.color_3296fa))

            } else {
                holder.tv_add?.text = "移除"
                holder.tv_add?.setTextColor(ContextCompat.getColor(context, R.color.color_f93300))

            }
            holder.itemView.setOnClickListener {
                // This callback gets the userList index, not the adapter position. Employee rows
                // set no separate listener on tv_add.
                userItemClick?.invoke(position-lists.size)
            }
        }
    }

    /**
     * One holder class serves both layouts. findViewById returns null for ids that the inflated
     * layout lacks, so the fields of the other row type stay null, and binding uses safe calls.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        val contacts_depart_img: TextView?
        val contacts_depart_name: TextView?
        val contacts_depart_num: TextView?
        val tv_name: TextView?
        val head_img: ImageFilterView?
        val tv_add: TextView?

        constructor(itemView: View) : super(itemView) {
            contacts_depart_img = itemView.findViewById(R.id.contacts_depart_img)
            contacts_depart_name = itemView.findViewById(R.id.contacts_depart_name)
            contacts_depart_num = itemView.findViewById(R.id.contacts_depart_num)
            head_img = itemView.findViewById(R.id.head_img)
            tv_name = itemView.findViewById(R.id.tv_name)
            tv_add = itemView.findViewById(R.id.tv_add)

        }

    }
}
