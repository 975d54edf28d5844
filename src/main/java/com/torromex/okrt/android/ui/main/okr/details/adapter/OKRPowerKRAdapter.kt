/*
 * Binds each key result to an item_settle_permission row showing its index, its title and its
 * visibility rule as text with a left icon. matcher is called here with only the title. Taps on
 * the permission text and the settle icon reach the base adapter's child-click listener.
 */
package com.torromex.okrt.android.ui.main.okr.details.adapter

import android.annotation.SuppressLint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.util.AtTextTransUtils

class OKRPowerKRAdapter : BaseQuickAdapter<KeyresultsPojo, BaseViewHolder>(R.layout.item_settle_permission) {

    init {
        addChildClickViewIds(R.id.tv_kr_permission, R.id.iv_settle_kr)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: KeyresultsPojo) {
        val kr_index: TextView = holder.getView(R.id.kr_index)
        val kr_content: TextView = holder.getView(R.id.kr_content)
        val tv_kr_permission: TextView = holder.getView(R.id.tv_kr_permission)
        // The index comes from the item's position in the data list, so the first row reads "KR1".
        kr_index.text = "KR${getItemPosition(item)+1}"
        kr_content.text = AtTextTransUtils.matcher(item.title)
        // For null or any value other than 0, 1 or 2, the text and icon are cleared.
        when (item.objectivesPower?.lookRulesType) {
            0 -> {
                tv_kr_permission.text = "公开"
                tv_kr_permission.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iv_open_rights_black, 0, 0, 0)
            }
            1 -> {
                tv_kr_permission.text = "仅自己可见"
                tv_kr_permission.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iv_privacy_rights_black, 0, 0, 0)
            }
            2 -> {
                tv_kr_permission.text = "部分人可见"
                tv_kr_permission.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iv_collaborator_black, 0, 0, 0)
            }
            else -> {
                tv_kr_permission.text = ""
                tv_kr_permission.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }
}
