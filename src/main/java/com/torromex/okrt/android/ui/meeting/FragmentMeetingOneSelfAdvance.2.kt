package com.torromex.okrt.android.ui.meeting

import android.content.Intent
import android.view.View
import com.torromex.okrt.android.databinding.FragmentMeetingAdvanceBinding
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.ConclusionDetailsModel
import com.torromex.okrt.android.pojo.ConclusionMouldDetailsModel
import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.pojo.MeetingInfoUserContent
import com.torromex.okrt.android.pojo.MeetingInfoUserContentModify
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.main.WebActivity
import com.google.gson.Gson

class FragmentMeetingOneSelfAdvance : BaseFragment() {
    private var binding: FragmentMeetingAdvanceBinding? = null

    var conclusionModel: ConclusionMouldDetailsModel? = null

    private var data: MeetingInfo? = null //会议详情model

    var detailsModel: ConclusionDetailsModel? = null //自定义字段

    /**
     * 0 is the default state, 1 the hidden state; it picks between the completion bar and the edit
     * button.
     */
    private var hideOrCommentState: Int = 0

    private var meetingInfoUserContent: MeetingInfoUserContent? = null

    private var selectedAnnex: AnnexInfoModel? = null

    private var userId: String = "" //用户ID

    private var meetingInfoUserContentId: String? = ""

    private var contentType: Int = 0

    private var solutionType: Int = 0

    private fun getMeetingUserContent(){
        // A missing meeting id is sent as an empty string.
        getMeetVm().getMeetingUserContent(data?.meetingInfoId ?: "", userId)
    }

    private fun initObserve() {
        getMeetVm().state.observe(this) {
            showToast(it.message)
        }

        getMeetVm().meetingInfoUserContent.observe(this) {
            meetingInfoUserContent = it
            binding?.apply {

                //第一个默认显示页面显示优化
                if (it != null) {
                    llInitialChoose.visibility = View.GONE
                    llMeetingContent.visibility = View.VISIBLE

                    //获取会议信息用户填写内容id
                    meetingInfoUserContentId = it.meetingInfoUserContentId
                    //页面是总结模式还是OKR模式
                    setContentType(it.contentType!!)

                    if (getMeetingInfoStatus() == "0") {//会议进行中
                        if (hideOrCommentState == 0) {
                            llMeetingComplete.visibility = View.VISIBLE
                            tvMeetingSelfEdit.visibility = View.GONE
                            //0:默认状态 1:隐藏状态
                            fieldAdapter.hideOrCommentState = 0
                            fieldOkrAdapter.hideOrCommentState = 0
                        } else {
                            llMeetingComplete.visibility = View.GONE
                            tvMeetingSelfEdit.visibility = View.VISIBLE
                            //0:默认状态 1:隐藏状态
                            fieldAdapter.hideOrCommentState = 1
                            fieldOkrAdapter.hideOrCommentState = 1
                        }
                    } else {//会议已结束
                        // A finished meeting is always shown in hidden state, whatever
                        // hideOrCommentState holds.
                        llMeetingFinish.visibility = View.GONE
                        //0:默认状态 1:隐藏状态
                        fieldAdapter.hideOrCommentState = 1
                        fieldOkrAdapter.hideOrCommentState = 1
                    }

                    // Depends on setContentType having just stored this load's mode; moving it
                    // above that call would pick the previous mode.
                    if (getContentType() == 1) {//总结模式
                        tvImportConclusionOkr.text = "重新导入总结"
                        tvSwitchConclusionOkr.text = "切换OKR模式"
                        rvMeetingFields.visibility = View.VISIBLE
                        rvMeetingOkrFields.visibility = View.GONE
                        // Empty content skips the parsing branch below, so the rows must be
                        // cleared here or the previous load's rows stay visible.
                        if (it.content == "") {
                            fieldList.clear()
                            fieldAdapter.notifyDataSetChanged()
                        }
                    }else{//OKR模式
                        tvImportConclusionOkr.text = "导入OKR"
                        tvSwitchConclusionOkr.text = "切换总结模式"
                        rvMeetingFields.visibility = View.GONE
                        rvMeetingOkrFields.visibility = View.VISIBLE
                        if (it.content == "") {
                            fieldOkrList.clear()
                            fieldOkrAdapter.notifyDataSetChanged()
                        }
                    }

                    if (it.content != "") {
                        //Json转对象
                        val conclusion = Gson().fromJson<MeetingInfoUserContentModify>(
                            it.content,
                            MeetingInfoUserContentModify::class.java
                        )
                        //导入“定制模板” Model
                        conclusionModel = conclusion.conclusionMould
                        //总结模板自定义字段 Model
                        detailsModel = conclusion.conclusionDetail
                        // Cleared before adding so repeated refreshes never stack OKR entries; a
                        // null okrDetail leaves the list empty.
                        fieldOkrList.clear()
                        conclusion.okrDetail?.let { it1 -> fieldOkrList.addAll(it1) }

                        meetingNoData.root.visibility = View.GONE
                        // Runs after conclusionModel and detailsModel are taken from the parsed
                        // content, so setConclusionData reads this load's values.
                        if (getContentType() == 1) {//总结模式
                            setConclusionData()
                        } else {//OKR模式
                            setOkrExplain()//设置OKR讲解
                            fieldOkrAdapter.setList(fieldOkrList)
                        }
                    } else {
                        meetingNoData.root.visibility = View.VISIBLE
                    }
                } else {
                    llInitialChoose.visibility = View.VISIBLE
                    llMeetingContent.visibility = View.GONE
                }
            }

        }

        getConclusionVM().mouldDetailsModel.observe(this) {
            conclusionModel = it
            // conclusionModel is set first so it is current when modifyMeetingContent runs.
            modifyMeetingContent(1)
        }

        getConclusionVM().conclusionDetailsModel.observe(this) {
            detailsModel = it
        }

        getMeetVm().meetingInfoUserContentSave.observe(this) {
            // Keeps the id from the save response; the next content load overwrites it.
            meetingInfoUserContentId = it.meetingInfoUserContentId
        }

        getConclusionVM().previewUrl.observe(this) {
            val intent = Intent(context, WebActivity::class.java)
            // The preview url is written onto the selected annex before it is serialized for
            // WebActivity.
            selectedAnnex?.previewUrl = it
            intent.putExtra("model", Gson().toJson(selectedAnnex))
            startActivity(intent)
        }

        //获取推进会议简易信息，返回未读人员
        getMeetVm().tuijinMeetingAbout.observe(this) {
            // Only an ActivityTuiJinMeeting host receives the unread count; other hosts ignore it.
            if (activity is ActivityTuiJinMeeting){
                (activity as ActivityTuiJinMeeting).apply {
                    setUnReadNum(it.readUserCount)
                }
            }
        }

        //导入OKR，刷新获取会议用户填写内容
        getMeetVm().addTargetExplainSucc.observe(this) {
            if (it) {
                getMeetingUserContent()
            }
        }

        //删除导入OKR，刷新获取会议用户填写内容
        getMeetVm().deleteTargetExplainSucc.observe(this) {
            if (it) {
                getMeetingUserContent()
            }
        }

        //展开或收起导入OKR，刷新获取会议用户填写内容
        getMeetVm().addTargetExplainSolutionSucc.observe(this) {
            // When solutionType is 1, expanding or collapsing does not reload the content.
            if (it && solutionType != 1) {
                getMeetingUserContent()
            }
        }

        //编辑保存导入内容，刷新获取会议用户填写内容
        getMeetVm().addContentSucc.observe(this) {
            if (it) {
                getMeetingUserContent()
            }
        }

        //设置自定义字段公开隐藏，刷新获取会议用户填写内容
        getMeetVm().setFieldPublicOrHideSucc.observe(this) {
            if (it) {
                getMeetingUserContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the meeting summary each time the fragment resumes; the id is null while data
        // is unset.
        getMeetVm().getTuiJinMeetingAboutInfo(data?.meetingInfoId, "1", userId)
    }

    private fun setConclusionData() {
        handleDetails(detailsModel, conclusionModel)//处理自定义字段
        // Holds every template field first; the regular-draft branch below swaps it for the
        // adapter's possibly filtered list.
        conclusionModel?.customFieldsInfoArray?.let { fieldList = it }//保存自解所有自定义字段
        binding?.apply {

            // Template id "1" shows one rich-text value, the first in fieldValueList, read-only,
            // instead of the field list.
            if (detailsModel?.summarizeTemplateId == "1") {//手动输入草稿
                meetingConclusionDetails.visibility = View.VISIBLE
                rvMeetingFields.visibility = View.GONE
                meetingConclusionDetails.html =
                    detailsModel?.fieldValueList?.getOrNull(0)?.fieldValue.toString()
                meetingConclusionDetails.setInputEnabled(false) // true:可编辑   false:不可编辑
                meetingConclusionDetails.setPadding(16, 18, 12, 0)
            } else {//常规定义草稿
                meetingConclusionDetails.visibility = View.GONE
                rvMeetingFields.visibility = View.VISIBLE
                setDefineExplain()//设置定义格式讲解
                // In hidden state only fields whose isPublicHide is not 1 are listed.
                if (hideOrCommentState == 1) {
                    fieldAdapter.setList(
                        conclusionModel?.customFieldsInfoArray?.filter { it.isPublicHide != 1 }
                    )
                } else {
                    fieldAdapter.setList(conclusionModel?.customFieldsInfoArray)
                }
                // fieldList follows the adapter's data, which in hidden state lacks fields with
                // isPublicHide equal to 1.
                fieldList = fieldAdapter.data
            }
        }
    }

}
