/*
 * Builds a share-member request from the members picked in the dialog: it keeps only those whose
 * user id is not in receiverIdList, wraps each id in a ReceiverUserList, and sends them with the
 * conclusion's id to the view model.
 */
package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.pojo.AddConclusionShareMemberModel
import com.torromex.okrt.android.pojo.DepartmentTreeModel
import com.torromex.okrt.android.pojo.ReceiverUserList

class ShareMembersCallback(
    private val activity: ConclusionDetailsActivity,
    private val receiverIdList: MutableList<String>?
) : (List<DepartmentTreeModel>) -> Unit {
    override fun invoke(departmentTreeModels: List<DepartmentTreeModel>) {
        val model = AddConclusionShareMemberModel()
        model.id = activity.conclusionModel.id
        val summarizeReceiverUserList: MutableList<ReceiverUserList> = ArrayList()
        // Example: if receiverIdList holds "5" and members 5 and 7 are picked, only 7 is added.
        val addList: MutableList<DepartmentTreeModel> = departmentTreeModels.filter {
            !receiverIdList!!.contains(it.userInfo?.id.toString())
        }.toMutableList()
        for (id in addList.map { it.userInfo?.id.toString() }) {
            summarizeReceiverUserList.add(ReceiverUserList(id, 2))
        }
        model.summarizeReceiverUserList = summarizeReceiverUserList
        activity.conclusionVM.addConclusionShareMember(model)
    }
}
