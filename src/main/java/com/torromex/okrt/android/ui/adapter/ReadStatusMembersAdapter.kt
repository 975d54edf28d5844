/*
 * Binds each SummarizeReceiverUserList entry into an item_read_status_members row, filling the
 * head image and the name from its nested receiverUser.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.SummarizeReceiverUserList
import com.torromex.okrt.android.util.extension.load

class ReadStatusMembersAdapter : BaseQuickAdapter<SummarizeReceiverUserList,
        BaseViewHolder>(R.layout.item_read_status_members) {

    override fun convert(holder: BaseViewHolder, item: SummarizeReceiverUserList) {
        val userHead = holder.getView<ImageFilterView>(R.id.head_img)
        val userName = holder.getView<TextView>(R.id.user_name)
        // The avatar and name are set only when receiverUser exists. A null receiver clears them
        // on this row.
        item.receiverUser?.let {
            userHead.load(it.avatar)
            userName.text = it.name
        } ?: run {
            // load receives null so that the recycled image view is reset through the same
            // extension that loads real avatars.
            userHead.load(null)
            userName.text = null
        }
    }

}
