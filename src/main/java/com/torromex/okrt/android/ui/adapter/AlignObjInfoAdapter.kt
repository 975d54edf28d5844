/*
 * Groups objectives by responsible person: each row shows the person's department, name and
 * avatar, and nests an AlignObjAdapter with that person's objectives. The shared ids list is
 * passed down so selection shows at both levels. Clicks from the nested list are forwarded with
 * the person's position added in front.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.AlignInfoModel
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.view.NestedRecycleview

class AlignObjInfoAdapter : BaseQuickAdapter<AlignInfoModel, BaseViewHolder>(R.layout.adjust_target_popup_item, null) {

    var onObjItemSelectedListener: OnObjItemSelectedListener? = null
    var ids: MutableList<String> = mutableListOf();
    override fun convert(helper: BaseViewHolder, item: AlignInfoModel) {

        val departmentView = helper.getView<TextView>(R.id.user_department)
        val headImg = helper.getView<ImageFilterView>(R.id.head_img)
        val userName = helper.getView<TextView>(R.id.user_name)
        val krRecycle = helper.getView<NestedRecycleview>(R.id.kr_recycle)
        val adapter = AlignObjAdapter()
        krRecycle.adapter = adapter

        // When chargeUser is null, these three views keep whatever was bound to them before.
        item.chargeUser?.apply {
            departmentView.text = this.departName
            userName.text = this.name
            headImg.load(this.avatar)
        }

        adapter.ids = ids
        adapter.setList(item.objectivesNewDtoList)
        // Relays the nested callback, so a receiver gets the person, objective and key result
        // positions, with childPosition staying -1 for clicks on the objective itself.
        adapter.onObjSelectedListener = object : AlignObjAdapter.OnObjSelectedListener {
            override fun onSelected(view: View, position: Int, childPosition: Int) {
                onObjItemSelectedListener?.onSelected(view, getItemPosition(item), position, childPosition)
            }
        }
    }

    interface OnObjItemSelectedListener {
        fun onSelected(view: View, personPosition: Int, position: Int, childPosition: Int)
    }


}
