/*
 * Binds project file records into adapter_project_file rows, showing the name, creator,
 * human-readable size, creation date and a file-type icon chosen from the lowercased file type.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ProjectResourcesModel
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.ess.filepicker.util.FileSizeUtil
import java.util.Locale

class
ProjectFileAdapter : BaseQuickAdapter<ProjectResourcesModel,
        BaseViewHolder>(R.layout.adapter_project_file) {

    override fun convert(holder: BaseViewHolder, item: ProjectResourcesModel) {
        val fileName = holder.getView<TextView>(R.id.file_name)
        val tvfileType = holder.getView<TextView>(R.id.tv_username)
        val fileSize = holder.getView<TextView>(R.id.tv_file_size)
        val createTime = holder.getView<TextView>(R.id.tv_date_time)
        val imgFileType = holder.getView<ImageView>(R.id.file_type)
        // The view held in tvfileType shows the creator's name. createUser must be non-null here,
        // since !! throws a NullPointerException otherwise.
        tvfileType.text = item.createUser!!.name
        fileName.text = item.name
        // fileSize is a string: a null size formats as 0, while a non-numeric string makes toLong
        // throw.
        val mFileSize = item.fileSize ?: "0"
        fileSize.text = FileSizeUtil.formatFileSize(
            mFileSize.toLong()
        )
        createTime.text = DateTimeUtils.getDateShow(item.createDate)
        // A null fileType passes an empty string, so setDocType always receives a non-null value.
        UtileUseKt.setDocType(item.fileType?.lowercase(Locale.getDefault()) ?: "", imgFileType)
    }

}
