/*
 * Shows one person's progress-review page inside a meeting: key-result rows, an HTML
 * self-description, question lists, imported summaries, attached documents and two embedded web
 * overviews. initView reads the fragment arguments, starts the MeetingVm loads and registers one
 * observer per LiveData. Each observer refills one of the mutable lists that back a data-binding
 * adapter, then notifies that adapter. The layouts call the public methods through the bound
 * fragment, and each write through MeetingVm is followed by a reload of what it changed. The type
 * argument picks the question mode: 0 shows last and current questions, any other value shows
 * unsolved ones.
 */
package com.torromex.okrt.android.ui.meeting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.AdapterMeetingEnclouseBinding
import com.torromex.okrt.android.databinding.AdapterMeetingSummaryBinding
import com.torromex.okrt.android.databinding.AdapterMeetingTuijinQuestionListBinding
import com.torromex.okrt.android.databinding.AdapterTuijinMeetingKrOnselfBinding
import com.torromex.okrt.android.databinding.FragmentOnselfTuijinDetailsBinding
import com.torromex.okrt.android.pojo.MeetingDocdumentBean
import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.pojo.MeetingInfoSummaryBean
import com.torromex.okrt.android.pojo.MeetingTuiJinAbountResult
import com.torromex.okrt.android.pojo.MeetingTuiJinAbountSaveBean
import com.torromex.okrt.android.pojo.MeetingTuiJinAddQuestion
import com.torromex.okrt.android.pojo.MeetingTuiJinOnselfBean
import com.torromex.okrt.android.pojo.MeetingTuiJinQuestionBean
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.main.PreviewPictureActivity
import com.torromex.okrt.android.ui.main.PreviewUnsupportedActivity
import com.torromex.okrt.android.ui.main.WebActivity
import com.torromex.okrt.android.ui.main.conclusion.ConclusionDetailsActivity
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson
import java.util.Locale

class FragmentMeetingOnselfTuijinDetails : BaseFragment() {
    lateinit var databind: FragmentOnselfTuijinDetailsBinding
    var data: MeetingInfo? = null
    /**
     * Question mode read from the arguments: 0 loads the "0" and "1" question lists, any other
     * value loads the "2" list. It also picks the meetingType sent with the KR request.
     */
    var type = 0
    /**
     * Backing list for the KR-row adapter, filled by the meetingTuijinOnselfBeans observer.
     */
    val lists: MutableList<MeetingTuiJinOnselfBean> = mutableListOf()
    val meetVm: MeetingVm by lazy {
        ViewModelProvider(this).get(MeetingVm::class.java)
    }
    /**
     * Latest self-description result. Its meetingInfoContentId goes into every save, so a save
     * made before the first load sends an empty id.
     */
    var abountBean: MeetingTuiJinAbountResult? = null
    val listsLastQuestions: MutableList<MeetingTuiJinQuestionBean> = mutableListOf()
    val listsCurrentQuestions: MutableList<MeetingTuiJinQuestionBean> = mutableListOf()
    /**
     * Assigned only in showEditAbout, so reading it before that dialog has been opened throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editHtmlBoxDialog: EditHtmlBoxDialog
    val unSolulveQuestions: MutableList<MeetingTuiJinQuestionBean> = mutableListOf()
    /**
     * Owner of the review shown. It is sent with every request and compared with the logged-in
     * user's id to grant edit rights.
     */
    var userId = ""
    val listsSummary: MutableList<MeetingInfoSummaryBean> = mutableListOf()
    val listsdepartment: MutableList<MeetingDocdumentBean> = mutableListOf()
    /**
     * Used only to build the two web-overview URLs in loadonePic.
     */
    var departId: String? = ""
    /**
     * Returns null because the view is inflated through data binding in onCreateView.
     */
    override fun getContentView(): View? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lateinit databind is assigned here, and the other methods all read it, so none of
        // them may run before onCreateView.
        databind = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_onself_tuijin_details,
            container,
            false
        )
        return databind.root
    }

    /**
     * Edit and delete rights need this to equal "0". A missing argument also yields "0".
     */
    var meetingInfoStatus = "0"
    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        // With no arguments, nothing here runs: no KR or question request is made and data stays
        // null.
        arguments?.let {
            data = it.getSerializable("data") as MeetingInfo?
            departId = it.getString("departId")
            var hisSort = it.getInt("hisSort")
            databind.hisSort = hisSort
            var isPrincipal = it.getInt("isPrincipal")
            meetingInfoStatus = it.getString("meetingInfoStatus", "0")
            type = it.getInt("type")
            databind.type = type
            databind.isPrincipal = isPrincipal
            var lastTimeMeetingInfoId = arguments?.getString("lastTimeMeetingInfoId", "")
            userId = it.getString("userId", "")
            // Maps the mode to the request's meeting type: type 0 sends "2", anything else sends
            // "3".
            val meetingType = if (type == 0) "2" else "3"
            meetVm.getTuiJinMeetingOneSelfList(
                data?.meetingId ?: "",
                data?.meetingInfoId ?: "",
                it.getString("cycleId", ""),
                "0",
                lastTimeMeetingInfoId ?: "",
                meetingType,
                userId
            )
            meetVm.meetingTuijinOnselfBeans.observe(this) {
                lists.addAll(it)
                databind.adapter?.notifyDataSetChanged()
            }
            netRequestQuestion()
        }
        // True only when the viewer is the page owner and the status is "0". For example, the
        // owner viewing a meeting with status "1" gets false.
        databind.isAdmind =
            MyApplication.getInstance().userPojo?.userInfo?.id == userId && meetingInfoStatus == "0"
        meetVm.tuijinMeetingAbout.observe(this) {
            // An empty self-description shows a fixed default explanatory text. Either way the
            // editor is then made read-only, and edits go through showEditAbout instead.
            if (it.content.isEmpty()) {
                databind.wvOverview.setHtml("复盘是思考和决策再次推演的过程。根据最初制定的OKR、过程中的执行情况，思考哪些是有价值的行为、分析过程中遇到的问题、以及如何去改进、下次的行动方向等。")
            } else {
                databind.wvOverview.setHtml(it.content)
            }
            databind.wvOverview.setInputEnabled(false)
            abountBean = it
            // Both lists are cleared before refilling because this observer fires again on every
            // onResume and after each summary upload. Without the clear, rows would be duplicated.
            listsSummary.clear()
            listsdepartment.clear()
            // Forwards the read-user count to whichever of the two host activities holds this
            // fragment. Any other host gets nothing.
            if (activity is ActivityTuiJinMeeting) {
                (activity as ActivityTuiJinMeeting).setUnReadNum(it.readUserCount)
            }else if (activity is ActivityTuiJinOneSelfDetails){
                (activity as ActivityTuiJinOneSelfDetails).setUnReadNum(it.readUserCount)
            }
            // A null list from the server leaves the just-cleared list empty, so the section shows
            // no rows.
            if (it.meetingInfoSummaryList != null) {
                listsSummary.addAll(it.meetingInfoSummaryList)
                databind.summaryAdapter?.notifyDataSetChanged()
            }
            if (it.documentList != null) {
                listsdepartment.addAll(it.documentList)
                databind.enclouseAdapter?.notifyDataSetChanged()
            }
        }
        databind.fragment = this
        databind.adapter = AdapterDatabind(
            lists,
            R.layout.adapter_tuijin_meeting_kr_onself,
            object :
                AdapterDatabind.DataInit<AdapterTuijinMeetingKrOnselfBinding> {
                override fun dataInit(viewDataBinding: AdapterTuijinMeetingKrOnselfBinding, postion: Int) {
                    viewDataBinding.atUtils = AtTextTransUtils
                    viewDataBinding.bean = lists[postion]
                    viewDataBinding.fragment = this@FragmentMeetingOnselfTuijinDetails
                    viewDataBinding.type = type
                }
            })
        // One LiveData carries all three question lists. queryType decides which list is replaced,
        // and any other value is ignored.
        meetVm.meetingQuestionReturn.observe(this) {
            if (it.queryType == "0") {
                listsLastQuestions.clear()
                listsLastQuestions.addAll(it.rows)
                databind.lastAdapter?.notifyDataSetChanged()
            } else if (it.queryType == "1") {
                listsCurrentQuestions.clear()
                listsCurrentQuestions.addAll(it.rows)
                databind.currentAdapter?.notifyDataSetChanged()
            } else if (it.queryType == "2") {
                unSolulveQuestions.clear()
                unSolulveQuestions.addAll(it.rows)
                databind.unSoluteAdapter?.notifyDataSetChanged()
            }
        }
        // Continues gotoPreview for document types: the fetched preview URL is set on
        // selectedAnnex, and the bean is sent as JSON to WebActivity.
        meetVm.previewUrl.observe(this) { t ->
            val intent = Intent(context, WebActivity::class.java)
            selectedAnnex?.previewUrl = t
            intent.putExtra("model", Gson().toJson(selectedAnnex))
            startActivity(intent)

        }
        databind.lastAdapter = AdapterDatabind(listsLastQuestions, R.layout.adapter_meeting_tuijin_question_list, object : AdapterDatabind.DataInit<AdapterMeetingTuijinQuestionListBinding> {
            override fun dataInit(
                viewDataBinding: AdapterMeetingTuijinQuestionListBinding,
                postion: Int
            ) {
                viewDataBinding.fragment = this@FragmentMeetingOnselfTuijinDetails
                viewDataBinding.bean = listsLastQuestions[postion]
                // Marks only the final row. With three questions, position 2 gets true and
                // positions 0 and 1 get false.
                viewDataBinding.lastPosition = postion == listsLastQuestions.size - 1
            }
        })
        databind.currentAdapter = AdapterDatabind(listsCurrentQuestions, R.layout.adapter_meeting_tuijin_question_list, object : AdapterDatabind.DataInit<AdapterMeetingTuijinQuestionListBinding> {
            override fun dataInit(
                viewDataBinding: AdapterMeetingTuijinQuestionListBinding,
                postion: Int
            ) {
                viewDataBinding.bean = listsCurrentQuestions[postion]
                viewDataBinding.fragment = this@FragmentMeetingOnselfTuijinDetails
                viewDataBinding.lastPosition = postion == listsCurrentQuestions.size - 1

            }
        })
        databind.unSoluteAdapter = AdapterDatabind(unSolulveQuestions, R.layout.adapter_meeting_tuijin_question_list, object : AdapterDatabind.DataInit<AdapterMeetingTuijinQuestionListBinding> {
            override fun dataInit(
                viewDataBinding: AdapterMeetingTuijinQuestionListBinding,
                postion: Int
            ) {
                viewDataBinding.bean = unSolulveQuestions[postion]
                viewDataBinding.fragment = this@FragmentMeetingOnselfTuijinDetails
                viewDataBinding.lastPosition = postion == unSolulveQuestions.size - 1
            }
        })
        // After a question is added, this session's list is reloaded with netRequestQuestion's page
        // size, and so is the unsolved list where it shows.
        meetVm.meetingAddQuestionReturn.observe(this) {
            meetVm.getTuiJinOnselfQuestionList(data?.meetingInfoId ?: "", "1", userId, "50", "1", "1")
            if (type != 0) netRequestQuestion()
        }
        // Tapping a summary row opens ConclusionDetailsActivity with that row's summaryId.
        databind.summaryAdapter = AdapterDatabind(listsSummary, R.layout.adapter_meeting_summary, object : AdapterDatabind.DataInit<AdapterMeetingSummaryBinding> {
            override fun dataInit(viewDataBinding: AdapterMeetingSummaryBinding, postion: Int) {
                viewDataBinding.bean = listsSummary[postion]
                viewDataBinding.con1.setOnClickListener {
                    val intent = Intent(context, ConclusionDetailsActivity::class.java)
                    intent.putExtra("id", listsSummary[postion].summaryId)
                    startActivity(intent)
                }
            }
        })
        databind.enclouseAdapter = AdapterDatabind<MeetingDocdumentBean, AdapterMeetingEnclouseBinding>(listsdepartment, R.layout.adapter_meeting_enclouse, object : AdapterDatabind.DataInit<AdapterMeetingEnclouseBinding> {
            override fun dataInit(viewDataBinding: AdapterMeetingEnclouseBinding, postion: Int) {
                val bean = listsdepartment[postion]
                viewDataBinding.bean = listsdepartment[postion]
                viewDataBinding.fragment = this@FragmentMeetingOnselfTuijinDetails
                // A thumbnail that is non-empty and not "0" is loaded with Glide. Otherwise an
                // icon is chosen from the lower-cased mime type.
                if (!TextUtils.isEmpty(bean.thumbnailUrl) && "0" != bean.thumbnailUrl) {
                    Glide.with(this@FragmentMeetingOnselfTuijinDetails).load(bean.thumbnailUrl).into(viewDataBinding.headImg)
                } else {
                    UtileUseKt.setDocType(bean.mimeType?.lowercase(Locale.getDefault()), viewDataBinding.headImg)
                }
            }
        })
        meetVm.meetingSummaryReturn.observe(this) {
            meetVm.getTuiJinMeetingAboutInfo(data?.meetingInfoId, "1", userId)
        }
        loadonePic()
        val meetingPrincipalId = MyApplication.getInstance()?.userPojo?.userInfo?.id ?: ""
        // Swipe-to-delete is installed only for the owner while the status is "0". On confirm, the
        // row is deleted on the server and removed locally by index right away, without waiting
        // for the server reply.
        if (meetingPrincipalId == userId && meetingInfoStatus == "0") {
            UtileUseKt.initRecyclerDelete(
                databind.summaryRecycler
            ) { i ->
                val dialog = MeetingSkipOverDialog.newInstance("确定删除?", "")
                dialog.sureCallback = {
                    meetVm.deleteSummary(listsSummary[i].meetingInfoSummaryId ?: "")
                    listsSummary.removeAt(i)
                    databind.summaryAdapter?.notifyDataSetChanged()
                }
                dialog.show(parentFragmentManager)
            }
            UtileUseKt.initRecyclerDelete(
                databind.enclouseRecycler
            ) { i ->
                val dialog = MeetingSkipOverDialog.newInstance("确定删除?", "")
                dialog.sureCallback = {
                    meetVm.deleteEnclouse(listsdepartment[i].meetingInfoDocumentId)
                    listsdepartment.removeAt(i)
                    databind.enclouseAdapter?.notifyDataSetChanged()
                }
                dialog.show(parentFragmentManager)
            }
        }
    }

    private fun netRequestQuestion() {
        if (type == 0) {
            meetVm.getTuiJinOnselfQuestionList(
                data?.meetingInfoId ?: "",
                "1",
                userId,
                "50",
                "1",
                "0"
            )
            meetVm.getTuiJinOnselfQuestionList(
                data?.meetingInfoId ?: "",
                "1",
                userId,
                "50",
                "1",
                "1"
            )
        } else
            meetVm.getTuiJinOnselfQuestionList(data?.meetingInfoId ?: "", "1", userId, "50", "1", "2")
    }

    /**
     * An empty saved text opens the editor with a prompt; a null abountBean opens it with an empty
     * string. On confirm, the text is saved through MeetingVm and shown locally at once, without
     * waiting for a reload.
     */
    fun showEditAbout() {
        val content = if (abountBean?.content?.isEmpty() == true) {
            "请在这里描述你目标执行过程中发现的问题，以及解决问题的方案是什么？"
        } else {
            abountBean?.content
        }
        val editHtmlBoxDialog1 =
            EditHtmlBoxDialog.newInstance(
                "进度自述",
                content ?: "",
                true
            )
        editHtmlBoxDialog1.callback = {
            meetVm.saveTuiJinMeetingAbout(
                MeetingTuiJinAbountSaveBean(
                    userId, it,
                    data?.meetingInfoId ?: "", "1", abountBean?.meetingInfoContentId ?: ""
                )
            )
            databind.wvOverview.setHtml(it)
        }
        editHtmlBoxDialog1.show(childFragmentManager)
        editHtmlBoxDialog = editHtmlBoxDialog1
    }

    /**
     * Refetching here keeps the self-description, summaries, documents and unread count current
     * when returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        meetVm.getTuiJinMeetingAboutInfo(data?.meetingInfoId, "1", userId)
    }

    /**
     * The dialog's text is sent as a new question. The meetingAddQuestionReturn observer in
     * initView then reloads the lists.
     */
    fun addQuestion() {
        val dia = DialogMeetingAddQuestion {
            meetVm.addTuiJinMeetingQuestion(
                MeetingTuiJinAddQuestion(
                    userId,
                    data?.meetingInfoId ?: "", it
                )
            )
        }
        dia.show(childFragmentManager)
    }

    /**
     * isAdmin here checks only that the viewer is the owner. Unlike isAdmind, it ignores
     * meetingInfoStatus. Request code 51 ties the result to onActivityResult.
     */
    fun gotoMeetingQuestionDetails(bean: MeetingTuiJinQuestionBean) {
        val intent = Intent(activity, ActivityTuiJinMeetingQuestionDetails::class.java)
        intent.putExtra("meetingInfoQuestionId", bean.meetingInfoQuestionId)
        intent.putExtra("meetingInfoId", bean.meetingInfoId)
        intent.putExtra(
            "isAdmin",
            userId == MyApplication.getInstance()?.userPojo?.userInfo?.id
        )
        startActivityForResult(intent, 51)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code, including a cancel, reloads the question lists for the current mode.
        if (requestCode == 51) {
            netRequestQuestion()
        }
    }

    /**
     * Set in gotoPreview and read by the previewUrl observer, which is how the document being
     * previewed travels across the async call.
     */
    private var selectedAnnex: MeetingDocdumentBean? = null
    fun gotoPreview(model: MeetingDocdumentBean) {
        Log.e("okhttp", "12233145624755544745565")
        // Matching is case-sensitive, so "JPG" falls through to the unsupported preview. Document
        // types wait for the asynchronous preview URL, and a null downloadUrl ends the call with
        // nothing opened.
        when (model.mimeType) {
            "jpg", "png", "jpeg" -> {
                val intent = Intent(context, PreviewPictureActivity::class.java)
                intent.putExtra("model", Gson().toJson(model))
                startActivity(intent)
            }

            "doc", "pdf", "ppt", "txt", "xls", "docx", "pptx", "xlsx" -> {
                selectedAnnex = model
                meetVm.getPreviewFile(model.downloadUrl ?: return)
            }

            else -> {
                val intent = Intent(context, PreviewUnsupportedActivity::class.java)
                intent.putExtra("model", Gson().toJson(model))
                startActivity(intent)
            }

        }
    }

    /**
     * The current summaries are passed in as alreadyDatas. An empty selection uploads nothing;
     * otherwise the meetingSummaryReturn observer triggers a reload.
     */
    fun gotoSumming() {
        val dmsi = DialogMeSummartImport {
            if (it.isNotEmpty()) {
                meetVm.uploadMeetingSummary(it)
            }
        }
        dmsi.alreadyDatas = listsSummary
        dmsi.createUserId = userId
        dmsi.meetingInfoId = data?.meetingInfoId ?: ""
        dmsi.show(childFragmentManager)
    }

    /**
     * This type parameter hides the fragment's type field. It is sent as taskStatus and may be
     * null.
     */
    fun gotoTaskList(objecId: String, type: String? = null) {//任务列表
        val intent = Intent(activity, ActivityMeetingTaskList::class.java)
        intent.putExtra("objId", objecId)
        intent.putExtra("taskStatus", type)
        startActivity(intent)
    }

    /**
     * Opens OKR details using the objective id and the charge user id from the row's KR data.
     */
    fun gotoOkrDetails(bean: MeetingTuiJinOnselfBean) {
        val intent = Intent(activity, OKRDetailsActivity::class.java)
        intent.putExtra("targetId", bean.meetingInfoObjectivesKrDto.objId)
        intent.putExtra("chargeUserId", bean.meetingInfoObjectivesKrDto.chargeUserId)
        startActivity(intent)
    }

    /**
     * Both web views load the same query and differ only in formType, 1 or 2. A null departId,
     * meeting id or cycle id is written into the URL as the text "null".
     */
    fun loadonePic() {
        val cycleInfoId = arguments?.getString("cycleId")
        databind.webview1.loadUrl("https://app.company.example/helpH5/overview?formType=1&departId=$departId&meetingId=" + data?.meetingId + "&meetingInfoId=" + data?.meetingInfoId + "&cycleInfoId=" + cycleInfoId + "&type=2&token=" + MyApplication.getInstance().token)
        databind.webview2.loadUrl("https://app.company.example/helpH5/overview?formType=2&departId=$departId&meetingId=" + data?.meetingId + "&meetingInfoId=" + data?.meetingInfoId + "&cycleInfoId=" + cycleInfoId + "&type=2&token=" + MyApplication.getInstance().token)
    }

}
