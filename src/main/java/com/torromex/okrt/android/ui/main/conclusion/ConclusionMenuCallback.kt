/*
 * Acts on the conclusion's option menu: position 0 opens a dialog for picking share members, 1
 * asks for confirmation before deleting, and 2 cancels the conclusion; other positions do nothing.
 */
package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.ui.base.OkrAlertDialog
import com.torromex.okrt.android.ui.dialog.AddConclusionReceiverDialog

private class ConclusionMenuCallback(
    private val activity: ConclusionDetailsActivity
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (position) {
            // 分享
            0 -> {
                // 共享成员的id
                val idList: MutableList<String>? = activity.detailsModel?.summarizeReceiverUserList?.map {
                    it.receiverUserId.toString()
                }?.toMutableList()
                // The current receivers' ids go to both the dialog and ShareMembersCallback, which
                // uses them to skip members already shared with; idList is null when detailsModel
                // or its receiver list is null.
                val dialog = AddConclusionReceiverDialog.getInstance(
                    0, "-1", idList
                )
                dialog.setCallback(ShareMembersCallback(activity, idList))
                dialog.show(activity.supportFragmentManager)
            }
            // 删除
            1 -> {
                val dialog = OkrAlertDialog.instance3()
                dialog.mainTitle = "请确认是否删除？"
                dialog.positiveButtonText = "删除"
                dialog.negativeButtonText = "取消"
                // Deletion runs only from the positive button; the negative button just closes the
                // dialog.
                dialog.positiveButtonListener = ConfirmDeleteCallback(activity, dialog)
                dialog.negativeButtonListener = DismissDialogCallback(dialog)
                dialog.show(activity.supportFragmentManager)
            }
            // 取消
            2 -> {
                activity.conclusionVM.cancelConclusion(activity.detailsModel?.id.toString())
            }
        }
    }
}
