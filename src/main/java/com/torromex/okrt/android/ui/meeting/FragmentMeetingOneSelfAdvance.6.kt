package com.torromex.okrt.android.ui.meeting

import android.util.Log
import android.view.View
import com.torromex.okrt.android.databinding.FragmentMeetingAdvanceBinding
import com.torromex.okrt.android.pojo.AddTargetExplain
import com.torromex.okrt.android.pojo.AddTargetExplainSolution
import com.torromex.okrt.android.pojo.ConclusionDetailsModel
import com.torromex.okrt.android.pojo.ConclusionMouldDetailsModel
import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.pojo.MeetingInfoUserContent
import com.torromex.okrt.android.pojo.MeetingInfoUserContentModify
import com.torromex.okrt.android.pojo.MeetingInfoUserContentPermission
import com.torromex.okrt.android.pojo.MeetingInfoUserContentSaveModel
import com.torromex.okrt.android.pojo.UpdateExplainSolution
import com.torromex.okrt.android.sp.SPHandle
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.dialog.ConclusionImportOkrDialog
import com.torromex.okrt.android.ui.dialog.MeetingCommentListDialog
import com.google.gson.GsonBuilder

class FragmentMeetingOneSelfAdvance : BaseFragment() {

    private var hideOrCommentState = 0

    internal var meetingInfoUserContent: MeetingInfoUserContent? = null

    private var meetingInfoUserContentId: String? = null

    private var contentType = 0

    private var conclusionModel: ConclusionMouldDetailsModel? = null

    private var detailsModel: ConclusionDetailsModel? = null

    private fun gotoFieldComment(businessId: String, businessType: Int, fieldId: String = "") {
        // Absent ids are passed as the string "null", because Kotlin's toString on a null receiver
        // returns that.
        MeetingCommentListDialog.getInstance(
            data?.meetingId.toString(),
            data?.meetingInfoId.toString(),
            meetingInfoUserContentId.toString(),
            businessType.toString(),
            businessId,
            "0",
            fieldId
        ).show(childFragmentManager)
    }

    private var data: MeetingInfo? = null

    /**
     * 添加补充说明的解决操作
     */
    private fun addTargetExplainSolution(
        itemPosition: Int,
        personPosition: Int,
        solutionType: Int
    ) {
        // One solution request goes out for every replenish entry of type 2 whose businessId
        // matches. When nothing matches, nothing is sent. itemPosition must be a valid index into
        // fieldList.
        meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenish->
            if (replenish.businessId == fieldList[itemPosition].okrList.getOrNull(personPosition)?.id) {
                if (replenish.replenishType == 2){
                    val solution = AddTargetExplainSolution(
                        replenishId = replenish.meetingInfoUserContentReplenishId,
                        meetingInfoUserContentId = meetingInfoUserContentId,
                        meetingId = getData()?.meetingId,
                        meetingInfoId = (getData()?.meetingInfoId),
                        solutionType = solutionType
                    )
                    addExplainSolution(solution)
                }
            }
        }
    }

    /**
     * 添加补充说明的解决操作
     */
    private fun addKrExplainSolution(
        itemPosition: Int,
        personPosition: Int,
        position: Int,
        solutionType: Int
    ) {
        // Matches against the key result at position under the person's OKR. Only replenishType 2
        // entries produce a request.
        meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenish->
            if (replenish.businessId == fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)?.id) {
                if (replenish.replenishType == 2){
                    val solution = AddTargetExplainSolution(
                        replenishId = replenish.meetingInfoUserContentReplenishId,
                        meetingInfoUserContentId = meetingInfoUserContentId,
                        meetingId = getData()?.meetingId,
                        meetingInfoId = (getData()?.meetingInfoId),
                        solutionType = solutionType
                    )
                    addExplainSolution(solution)
                }
            }
        }
    }

    /**
     * 添加补充说明的解决操作
     */
    private fun addOkrKrExplainSolution(
        itemPosition: Int,
        position: Int,
        solutionType: Int
    ) {
        // itemPosition must be a valid index into fieldOkrList. The key result is looked up with
        // getOrNull.
        meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenish->
            if (replenish.businessId == fieldOkrList[itemPosition].keyresultsList.getOrNull(position)?.id) {
                if (replenish.replenishType == 2){
                    val solution = AddTargetExplainSolution(
                        replenishId = replenish.meetingInfoUserContentReplenishId,
                        meetingInfoUserContentId = meetingInfoUserContentId,
                        meetingId = getData()?.meetingId,
                        meetingInfoId = (getData()?.meetingInfoId),
                        solutionType = solutionType
                    )
                    addExplainSolution(solution)
                }
            }
        }
    }

    /**
     * 添加补充说明的解决操作
     */
    private fun addOkrExplainSolution(itemPosition: Int, solutionType: Int) {
        // Matches replenish entries against the OKR itself rather than its key results.
        meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenish->
            if (replenish.businessId == fieldOkrList[itemPosition].id) {
                if (replenish.replenishType == 2){
                    val solution = AddTargetExplainSolution(
                        replenishId = replenish.meetingInfoUserContentReplenishId,
                        meetingInfoUserContentId = meetingInfoUserContentId,
                        meetingId = getData()?.meetingId,
                        meetingInfoId = (getData()?.meetingInfoId),
                        solutionType = solutionType
                    )
                    addExplainSolution(solution)
                }

            }
        }
    }

    // Flips the field's publicHide flag; a field without a matching permission record gets 1.
    private fun fieldSetPublicOrHide(position: Int) {
        val permissionList = meetingInfoUserContent?.meetingInfoUserContentPermissionList
        // A missing or empty permission list means no field has been toggled yet, so the field
        // counts as public and the first toggle hides it (publicHide 1).
        if (meetingInfoUserContent == null || permissionList == null || permissionList.isEmpty()){
            setFieldPublicOrHide(fieldList[position].id, 0, 1)
            // The local isPublicHide flag is set along with the request, so the list reflects the
            // toggle before any reload.
            fieldList[position].isPublicHide = 1
            return
        }
        // Only businessType 0 records belong to fields; records for other business types with the
        // same id are ignored here.
        val permissionList1 = meetingInfoUserContent?.meetingInfoUserContentPermissionList?.filter {
            it.businessId == fieldList[position].id && it.businessType == 0
        }
        if (permissionList1.isNullOrEmpty()){
            setFieldPublicOrHide(fieldList[position].id, 0, 1)
            fieldList[position].isPublicHide = 1
        }else{
            // Only the first matching record is read. A value of 0 becomes 1, and any other value
            // becomes 0.
            if (permissionList1[0].publicHide == 0){
                setFieldPublicOrHide(fieldList[position].id, 0, 1)
                fieldList[position].isPublicHide = 1
            }else{
                setFieldPublicOrHide(fieldList[position].id, 0, 0)
                fieldList[position].isPublicHide = 0
            }

        }

    }

    private fun setFieldPublicOrHide(businessId: String, businessType: Int, publicState: Int) {
        val permission = MeetingInfoUserContentPermission(
            meetingInfoUserContentId = meetingInfoUserContentId,
            meetingId = data?.meetingId,
            meetingInfoId = data?.meetingInfoId,
            businessId = businessId,
            businessType = businessType,
            publicHide = publicState
        )
        meetVm.setFieldPublicOrHide(permission)
    }


    private fun modifyMeetingContent(type: Int) {
        val model = MeetingInfoUserContentModify()
        // Type 1 sends the conclusion mould and details. Every other value sends the OKR list.
        if (type == 1) {
            model.conclusionMould = conclusionModel
            model.conclusionDetail = detailsModel
        } else {
            model.okrDetail = fieldOkrList
        }
        meetVm.modifyMeetingContent(
            MeetingInfoUserContentSaveModel(
                meetingInfoUserContentId,
                modifyContent = GsonBuilder().disableHtmlEscaping().create().toJson(model)
            )
        )
    }

    private fun addExplainSolution(addTargetExplainSolution: AddTargetExplainSolution) {
        meetVm.addTargetExplainSolution(addTargetExplainSolution)
    }

    internal fun updateTargetExplainSolution(updateTargetExplainSolution: UpdateExplainSolution) {
        meetVm.updateTargetExplainSolution(updateTargetExplainSolution)
    }

    internal fun updateOkrExplainContent(updateExplain: AddTargetExplain) {
        meetVm.updateOkrExplainContent(updateExplain)
    }

    private fun addTargetExplain(fieldId: String, targetId: String, businessType: Int) {
        // Every target gets two explain records, targetType 1 and targetType 2, and both are sent
        // in one call.
        val explainList: MutableList<AddTargetExplain> = mutableListOf()
        explainList.clear()
        val explain = AddTargetExplain(
            meetingInfoUserContentId = meetingInfoUserContentId,
            meetingId = data?.meetingId,
            meetingInfoId = data?.meetingInfoId,
            fieldId = fieldId,
            businessId = targetId,
            businessType = businessType,
            targetType = 1
        )
        val explain1 = AddTargetExplain(
            meetingInfoUserContentId = meetingInfoUserContentId,
            meetingId = data?.meetingId,
            meetingInfoId = data?.meetingInfoId,
            fieldId = fieldId,
            businessId = targetId,
            businessType = businessType,
            targetType = 2
        )
        explainList.add(explain)
        explainList.add(explain1)
        meetVm.addTargetExplain(explainList)
    }

    private fun deleteTargetExplain(targetId: String, businessType: Int) {
        // Removal is keyed only on content id, business id and business type, with no field id.
        meetVm.deleteTargetExplain(
            AddTargetExplain(
                meetingInfoUserContentId = meetingInfoUserContentId,
                businessId = targetId,
                businessType = businessType
            )
        )
    }

    private fun importOkr() {
        val dialog = ConclusionImportOkrDialog.newInstance()
        dialog.setCallback { modelList ->
            if (modelList.isNotEmpty()) {
                // Imported OKRs are appended to the current list, and the whole list is then saved
                // as OKR content (type 2).
                fieldOkrList.addAll(modelList)
                modifyMeetingContent(2)
            }
            dialog.dismiss()
        }
        dialog.show(childFragmentManager)
    }

    private fun onImportConclusionClick(v: View) {
        importConclusion()
    }

    private fun onImportOkrClick(v: View) {
        importMeetingOkr()
    }

    private fun onImportClick(v: View) {
        // Re-importing a conclusion overwrites the current content, so it first asks for
        // confirmation. OKR import only appends, so it goes straight in.
        if (contentType == 1) {
            showEnsureDialog("是否要重新导入总结？", "重新导入将覆盖当前内容，请谨慎操作")
        } else {
            importOkr()
        }
    }

    private fun onSwitchModeClick(v: View) {
        if (contentType == 1) {
            showOKREnsureDialog("是否要切换为OKR模式？", "将覆盖当前内容，请谨慎操作")
        } else {
            showConclusionEnsureDialog("是否要切换为总结模式？", "将覆盖当前内容，请谨慎操作")
        }
        Log.e("Tag", "contentType==$contentType")
    }

    private fun onSelfEditClick(binding: FragmentMeetingAdvanceBinding, v: View) {
        binding.llMeetingComplete.visibility = View.GONE
        binding.tvMeetingSelfEdit.visibility = View.VISIBLE
        if (contentType == 1) {
            fieldAdapter.hideOrCommentState = 1
            // In state 1, fields marked isPublicHide == 1 are left out of the conclusion list. The
            // OKR adapter is only redrawn with the new state.
            fieldAdapter.setList(conclusionModel?.customFieldsInfoArray?.filterNot {
                it.isPublicHide == 1
            })
        } else {
            fieldOkrAdapter.hideOrCommentState = 1
            fieldOkrAdapter.notifyDataSetChanged()
        }
        hideOrCommentState = 1
        // The state is also written to SharedPreferences under "hideOrCommentState", so it
        // outlives this fragment instance.
        SPHandle.newInstance(context).putInt("hideOrCommentState", 1)
    }

    private fun onCompleteClick(binding: FragmentMeetingAdvanceBinding, v: View) {
        binding.llMeetingComplete.visibility = View.VISIBLE
        binding.tvMeetingSelfEdit.visibility = View.GONE
        if (contentType == 1) {
            fieldAdapter.hideOrCommentState = 0
            // Leaving edit mode restores the full field list, including hidden fields.
            fieldAdapter.setList(conclusionModel?.customFieldsInfoArray)
            fieldAdapter.notifyDataSetChanged()
        } else {
            fieldOkrAdapter.hideOrCommentState = 0
            fieldOkrAdapter.notifyDataSetChanged()
        }
        hideOrCommentState = 0
        SPHandle.newInstance(context).putInt("hideOrCommentState", 0)
    }
}
