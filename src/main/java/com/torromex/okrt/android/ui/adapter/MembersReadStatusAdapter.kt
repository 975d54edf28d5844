/*
 * Fills the same contact_member_item row as the plain member list with a CollaboratorVoList's
 * avatar and name, and adds a done mark for collaborators whose status is 2.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.CollaboratorVoList
import com.torromex.okrt.android.util.extension.load

class MembersReadStatusAdapter : BaseQuickAdapter<CollaboratorVoList, BaseViewHolder>
(R.layout.contact_member_item){
    override fun convert(holder: BaseViewHolder, item: CollaboratorVoList) {
        val head_image = holder.getView<ImageFilterView>(R.id.member_head_img)
        val name = holder.getView<TextView>(R.id.member_name)
        val selected = holder.getView<ImageView>(R.id.member_selected)
        head_image.load(item.avatar)
        name.text = item.name
        // Status 2 shows the icon_done background on member_selected, and any other value, null
        // included, hides it with GONE. Both branches set visibility so a recycled row never keeps
        // a stale mark.
        if (item.status!=2){
            selected.visibility = View.GONE
        }else{
            selected.setBackgroundResource(R.drawable.icon_done)
            selected.visibility =View.VISIBLE
        }
    }
}
