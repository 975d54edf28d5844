package com.torromex.okrt.android.ui.main.fragment

import com.torromex.okrt.android.pojo.GroupArrayModel
import com.torromex.okrt.android.pojo.RequestTaskGroupModel
import com.torromex.okrt.android.pojo.TaskFilterSaveModel
import com.torromex.okrt.android.sp.SPHandle
import com.google.gson.Gson

class GroupFilterSaveHandler(
    private val fragment: WorkingFragment,
    private val groupArrayModel: List<GroupArrayModel>?
) : (Int, Int, Int, String) -> Unit {
    override fun invoke(showFinish: Int, showChildTask: Int, groupPosition: Int, sortType: String) {
        fragment.sortType = sortType
        fragment.showFinish = showFinish
        fragment.showChildTask = showChildTask
        fragment.groupPosition = groupPosition

        val requestTaskGroupModel = RequestTaskGroupModel()
        requestTaskGroupModel.conditionArray = fragment.conditionModel?.conditionArray
        // Any identification other than project or kr, including null, is sent as all.
        requestTaskGroupModel.identification = if (fragment.conditionModel?.identification == "project") {
            "project"
        } else if (fragment.conditionModel?.identification == "kr") {
            "kr"
        } else {
            "all"
        }
        requestTaskGroupModel.showFinsh = fragment.showFinish
        requestTaskGroupModel.showSonTask = fragment.showChildTask

        // A groupPosition of -1 means no group was picked, so the first group's identification is
        // used; for example, -1 reads entry 0.
        if (fragment.groupPosition != -1) {
            fragment.taskVM.getGroupDetails(
                groupArrayModel?.get(fragment.groupPosition)?.identification.toString(),
                requestTaskGroupModel
            )
        } else {
            fragment.taskVM.getGroupDetails(
                groupArrayModel?.get(0)?.identification.toString(),
                requestTaskGroupModel
            )
        }

        val taskFilterSaveModel = TaskFilterSaveModel(
            fragment.showFinish,
            fragment.showChildTask,
            sortType,
            groupArrayModel?.get(if (fragment.groupPosition != -1) fragment.groupPosition else 0)?.identification.toString(),
            fragment.groupPosition
        )
        // If userInfo or conditionModel is null, the key is still built, with the text null in
        // those slots.
        SPHandle.newInstance(fragment.requireContext()).putString(
            fragment.userInfo?.companyId.toString() + "&" +
                    fragment.userInfo?.id + "&todo&" +
                    fragment.conditionModel?.identification,
            Gson().toJson(taskFilterSaveModel)
        )
    }
}
