/*
 * Shows one row per attachment, with a file-type icon chosen from the lowercased MIME type, the
 * file name and an optional delete button.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.util.UtileUseKt
import java.util.Locale

/**
 * showDelete only hides or shows the delete icon; that icon still reports clicks through the
 * child-click listener.
 */
class TaskFileAdapter(var showDelete:Boolean = true) :
    BaseQuickAdapter<AnnexInfoModel, BaseViewHolder>(R.layout.item_annex_info) {

    init {
        // Clicks on the name, icon or delete button reach setOnItemChildClickListener, which
        // TaskFieldAdapter forwards with the item index.
        addChildClickViewIds(R.id.annex_name, R.id.annex_pic, R.id.delete_file)
    }

    override fun convert(holder: BaseViewHolder, item: AnnexInfoModel) {
        // 对控件进行初始化、赋值、添加事件等操作
        val annexPic = holder.getView<ImageView>(R.id.annex_pic)
        val deleteFile = holder.getView<ImageView>(R.id.delete_file)
        val annexName = holder.getView<TextView>(R.id.annex_name)
        deleteFile.visibility = if(showDelete) View.VISIBLE else View.GONE
        // A null MIME type is passed as an empty string.
        UtileUseKt.setDocType(item.mimeType?.lowercase(Locale.getDefault()) ?: "",annexPic)
        annexName.text = item.name
    }
}
