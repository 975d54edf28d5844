package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.pojo.MeetingInfoSummaryBean
import com.torromex.okrt.android.pojo.MeetingInfoUserContentSave
import com.torromex.okrt.android.pojo.MeetingInfoUserContentSaveModel
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.dialog.ConclusionImportOkrDialog
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog

class FragmentMeetingOneSelfAdvance : BaseFragment() {

    private var data: MeetingInfo? = null
    private var userId: String? = null
    private val listsSummary: MutableList<MeetingInfoSummaryBean> = mutableListOf()
    private var meetingInfoUserContentId: String? = null


    private fun importConclusion() {
        val dmmci = DialogMeMeetingConclusionImport {
            if (it.isNotEmpty()) {
                // Create the user content first when none exists yet
                if (meetingInfoUserContentId.isNullOrEmpty()) {
                    getMeetingInfoUserContentSave(1)
                }
                // Only the first selected summary's detail is requested; an empty selection does
                // nothing.
                conclusionVM.getMeetingConclusionDetail(it[0].summaryId.toString(),it[0].summaryTemplateId)
            } }.apply {
            alreadyDatas = listsSummary
            createUserId = userId
            meetingInfoId = data?.meetingInfoId.orEmpty()
        }
        dmmci.show(childFragmentManager)
    }

    private fun showOKREnsureDialog(title: String, content: String) {
        val dialog= MeetingSkipOverDialog.newInstance(title, content)
        // Type 2 matches the content type saved when OKRs are imported, and it is switched before
        // the import dialog opens.
        dialog.sureCallback={
            modifyMeetingType(2)
            getMeetingUserContent()
            importOkr()
        }
        dialog.show(childFragmentManager)
    }

    private fun showConclusionEnsureDialog(title: String, content: String) {
        val dialog= MeetingSkipOverDialog.newInstance(title, content)
        // Type 1 matches the content type saved for an imported conclusion.
        dialog.sureCallback={
            modifyMeetingType(1)
            getMeetingUserContent()
            importConclusion()
        }
        dialog.show(childFragmentManager)
    }

    private fun showEnsureDialog(title: String, content: String) {
        val dialog= MeetingSkipOverDialog.newInstance(title, content)
        // Unlike the other confirm dialogs, this one keeps the current content type.
        dialog.sureCallback={
            importConclusion()
        }
        dialog.show(childFragmentManager)
    }
    private fun importMeetingOkr() {
        val dialog =
            ConclusionImportOkrDialog.newInstance()
        // An empty selection leaves the OKR list and meeting content unchanged.
        dialog.callback = { modelList: List<TargetPojo> ->
            if (modelList.isNotEmpty()) {
                // This save runs on every non-empty OKR import, whereas the conclusion path saves
                // only when no content id exists yet.
                getMeetingInfoUserContentSave(2)
                fieldOkrList.addAll(modelList)
                modifyMeetingContent(2)
            }
        }
        dialog.show(childFragmentManager)
    }

    private fun modifyMeetingType(contentType: Int){
        meetVm.modifyMeetingType(MeetingInfoUserContentSaveModel(meetingInfoUserContentId, meetingInfoUserContentType = contentType))

    }

    private fun getMeetingInfoUserContentSave(contentType: Int){
        meetVm.meetingInfoUserContentSave(MeetingInfoUserContentSave(data?.meetingId,data?.meetingInfoId,userId,contentType))

    }
    
}
