/*
 * Lists picked files by name, with an icon chosen from each file's extension. Taps on delete_file
 * go to the child click listener.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.util.UtileUseKt
import com.ess.filepicker.model.EssFile

class SelectedFileAdapter : BaseQuickAdapter<EssFile, BaseViewHolder>(R.layout.adapter_selected_file) {
    init {
        addChildClickViewIds(R.id.delete_file)
    }
    override fun convert(holder: BaseViewHolder, item: EssFile) {
        val file_name = holder.getView<TextView>(R.id.file_name)
        val file_image = holder.getView<ImageView>(R.id.image)
        file_name.text = item.name
        // For example, "Report.PDF" passes "pdf" to setDocType. A name with no dot passes the
        // whole lowercased name.
        item.name.substringAfterLast(".").toLowerCase().let { UtileUseKt.setDocType(it, file_image) }
    }

}
