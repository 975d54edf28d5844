/*
 * Applies what the comment editor returns: it always replaces the activity's receiverIdList with
 * the given ids, then either reloads the comments or restores the editor's text, attached files
 * and send-button visibility.
 */
package com.torromex.okrt.android.ui.main.conclusion

import android.text.TextUtils
import android.view.View
import com.torromex.okrt.android.databinding.LayoutCommentBinding
import com.torromex.okrt.android.util.AtTextTransUtils
import com.ess.filepicker.model.EssFile

private class CommentSendCallback(
    private val activity: ConclusionDetailsActivity,
    private val binding: LayoutCommentBinding
) : (Boolean, String?, MutableList<EssFile>, MutableList<String>) -> Unit {
    override fun invoke(
        isRefresh: Boolean,
        editTextContent: String?,
        fileList: MutableList<EssFile>,
        receiverIdList: MutableList<String>
    ) {
        activity.receiverIdList.clear()
        activity.receiverIdList.addAll(receiverIdList)
        if (isRefresh) {
            // On refresh, pageNum is reset to 1 before the fetch, so the comments reload from
            // their first page.
            activity.pageNum = 1
            activity.conclusionVM.getConclusionComments(activity.detailsModel?.id.toString(), activity.pageNum)
        } else {
            binding.etComment.setText(AtTextTransUtils.matcher(editTextContent ?: ""))
            activity.selectedFiles.clear()
            activity.selectedFiles.addAll(fileList)
            activity.fileAdapter.setList(activity.selectedFiles)
            // The send button hides only when there are no files and the text is blank after
            // trimming; a null text counts as empty.
            if (fileList.size == 0 && TextUtils.isEmpty((editTextContent ?: "").trim())) {
                binding.sendComment.visibility = View.GONE
            } else {
                binding.sendComment.visibility = View.VISIBLE
            }
        }
    }
}
