/*
 * Shows chosen contacts as an avatar plus name, with the image set through the project's load
 * extension on ImageFilterView; it only binds and registers no click views.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.util.extension.load

class SelectedContactMembersAdapter : BaseQuickAdapter<EmployeeItem,BaseViewHolder>(R.layout.item_collo_members_selected) {
    override fun convert(holder: BaseViewHolder, item: EmployeeItem) {
        val headImg=holder.getView<ImageFilterView>(R.id.head_img)
        val userName=holder.getView<TextView>(R.id.user_name)
        headImg.load(item.avatar)
        userName.text=item.name
    }
}
