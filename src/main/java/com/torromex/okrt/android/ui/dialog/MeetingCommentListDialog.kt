/*
 * Shows the comment thread for one meeting record as a near-full-height bottom dialog. It lets the
 * user post, reply to or delete comments with @-mentions and attached files, and preview
 * attachments. Arguments from getInstance are copied into fields in onCreate, and every MeetingVm
 * request reuses them. After an add, reply or delete emission, an observer resets pageNum to 1 and
 * reloads the list; the list observer then rebuilds commentList, the title and the count sent to
 * callback. Drafting mostly happens in MeetingCommentDialog, whose callback either triggers that
 * reload or hands the draft text and files back to the inline field, selectedFiles and
 * fileAdapter.
 */
package com.torromex.okrt.android.ui.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogObjCommentListBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.AddMeetingComment
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.MeetingCommentModel
import com.torromex.okrt.android.pojo.PageModel
import com.torromex.okrt.android.ui.adapter.MeetingCommentListAdapter
import com.torromex.okrt.android.ui.adapter.SelectedFileAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.main.PreviewPictureActivity
import com.torromex.okrt.android.ui.main.PreviewUnsupportedActivity
import com.torromex.okrt.android.ui.main.WebActivity
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.method.MethodContext
import com.torromex.okrt.android.util.method.Weibo
import com.ess.filepicker.model.EssFile
import com.google.gson.Gson

/**
 * 描述：对象评论列表对话框
 */
class MeetingCommentListDialog: OkrBaseDialog() {

    /**
     * Argument keys used by getInstance to fill the Bundle and by onCreate to read it back, so
     * both sides must use the same constant.
     */
    companion object{

        const val MEETING_INFO_ID ="MEETING_INFO_ID"
        const val MEETING_RECORD_ID = "MEETING_RECORD_ID"
        const val MEET_ID = "MEET_ID"
        const val BUSINESS_TYPR = "BUSINESS_TYPR"
        const val BUSINESS_ID = "BUSINESS_ID"
        const val SOURCE = "SOURCE"
        const val FIELD_ID = "FIELD_ID"

        /**
         * Stores every identifier as a string argument, so the values come back through onCreate
         * when the fragment is recreated. fieldId may be null; onCreate turns a null into an empty
         * string.
         */
        fun getInstance(
            meetingId: String,
            meetingInfoId: String,
            meetingInfoUserContentId: String,
            businessType: String,
            businessId: String,
            source: String,
            fieldId: String? = ""
        ): MeetingCommentListDialog {
            val args = Bundle()
            val fragment = MeetingCommentListDialog()
            args.putString(MEETING_INFO_ID, meetingInfoId)
            args.putString(MEETING_RECORD_ID, meetingInfoUserContentId)
            args.putString(MEET_ID, meetingId)
            args.putString(BUSINESS_TYPR, businessType)
            args.putString(BUSINESS_ID, businessId)
            args.putString(SOURCE, source)
            args.putString(FIELD_ID, fieldId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Receives the total comment count each time a non-empty page arrives; it is not invoked when
     * the list comes back empty.
     */
    var callback: ((commentNumber:Int?) ->Unit)? = null
    private var binding: DialogObjCommentListBinding? = null
    /**
     * Scoped with ViewModelProvider(this), so its LiveData belongs to this dialog rather than the
     * host activity.
     */
    val meetingVm: MeetingVm by lazy { ViewModelProvider(this)[MeetingVm::class.java] }
    val adapter: MeetingCommentListAdapter by lazy { MeetingCommentListAdapter() }
    private val atEmployeeDialog: AtEmployeeDialog by lazy {
        AtEmployeeDialog.newInstance()
    }
    val methodContext: MethodContext by lazy {
        MethodContext()
    }
    /**
     * Compared with each comment's createUser id to decide whether delete is offered; it is read
     * once, when the dialog object is created.
     */
    val myId = MyApplication.getInstance().userPojo?.userInfo?.id ?: "-------"
    /**
     * Attachments shared by the inline field, fileAdapter and every MeetingCommentDialog. Draft
     * callbacks replace its contents and the picker result appends to it. It is emptied after a
     * meetingComment emission or when a composer hands back an empty file list.
     */
    val selectedFiles = mutableListOf<EssFile>()
    internal val fileAdapter: SelectedFileAdapter by lazy {
        SelectedFileAdapter()
    }

    var meetingId = ""
    var meetingInfoUserContentId = ""
    var meetingInfoId = ""
    var businessType = ""
    var businessId = ""
    var fieldId: String? = ""
    var source = "0"
    /**
     * Only ever set to 1 here. The list observer clears commentList on page 1, so each reload
     * replaces the list instead of appending.
     */
    var pageNum = 1

    private var replyRequestPosi = -1
    /**
     * Backing list for adapter, indexed by the parentPosition values the adapter reports on
     * clicks.
     */
    val commentList = ArrayList<MeetingCommentModel>()
    private var selectedAnnex: AnnexInfoModel? = null
    /**
     * The comment being replied to. When it is non-null, a send becomes a reply with this
     * comment's id as parentId.
     */
    var selectedCommentItem: MeetingCommentModel? = null

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogObjCommentListBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun getTheme() = R.style.okr_dialog_theme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read once here and later code uses only these fields; any missing value
        // becomes an empty string.
        meetingId = arguments?.getString(MEET_ID)?: ""
        businessType = arguments?.getString(BUSINESS_TYPR)?: ""
        businessId = arguments?.getString(BUSINESS_ID)?: ""
        meetingInfoId = arguments?.getString(MEETING_INFO_ID)?: ""
        meetingInfoUserContentId = arguments?.getString(MEETING_RECORD_ID)?: ""
        source = arguments?.getString(SOURCE)?: ""
        fieldId = arguments?.getString(FIELD_ID)?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (TextUtils.isEmpty(meetingId)){
            toast("数据信息异常")
            dismiss()
        }
        initClick()
        initEditText()
        initObserver()
        binding?.rvComments?.adapter = adapter
        adapter.setEmptyView(R.layout.data_null_layout_conclusion)
        binding?.layoutComment?.recyclerView?.adapter = fileAdapter
        // Loads page 1; the result is rendered by the meetingCommentList observer registered in
        // initObserver.
        meetingVm.getMeetingCommentList(pageNum.toString(), meetingInfoUserContentId, businessType, businessId,fieldId)
    }

    private fun initClick(){
        binding?.apply {
            closeDialog.setOnClickListener {
                dismiss()
            }

            // Sends the inline draft directly. The field's text, including mention spans, is
            // converted by AtUserTranslateUtils.appendSpanText into the comment string, and
            // selectedFiles goes along with it.
            layoutComment.sendComment.setOnClickListener {
                val addMeetingComment = AddMeetingComment()
                addMeetingComment.comment = AtUserTranslateUtils.appendSpanText(layoutComment.etComment)
                addMeetingComment.businessType = businessType
                addMeetingComment.businessId = businessId
                addMeetingComment.meetingId = meetingId
                addMeetingComment.meetingInfoId = meetingInfoId
                addMeetingComment.meetingInfoUserContentId = meetingInfoUserContentId
                addMeetingComment.fieldId = fieldId
                // selectedCommentItem stays set when a reply draft was handed back from
                // MeetingCommentDialog without sending, so this send becomes a reply to that
                // comment.
                if (selectedCommentItem != null) {//回复评论
                    addMeetingComment.parentId = selectedCommentItem!!.meetingInfoUserContentCommentId
                    meetingVm.replyMeetingComment(addMeetingComment, selectedFiles)
                } else {//发表评论
                    meetingVm.addMeetingComment(addMeetingComment, selectedFiles)
                }
                // Clearing the text fires afterTextChanged, which would show the button again
                // while files remain; the next lines hide it regardless. selectedFiles is not
                // cleared here but by the meetingComment observer.
                layoutComment.etComment.setText(null)
                layoutComment.etComment.hint = getString(R.string.comment_hint)
                layoutComment.sendComment.visibility = View.GONE
                selectedCommentItem = null
            }

            // Opens the full composer with the current draft and files, passing true for the flag,
            // while the text-field path passes selectedFiles.size > 0.
            layoutComment.addFile.setOnClickListener {
                //评论
                val instance = MeetingCommentDialog.getInstance(
                    meetingId,
                    meetingInfoId,
                    meetingInfoUserContentId,
                    businessType,
                    businessId,
                    AtUserTranslateUtils.appendSpanText(layoutComment.etComment),
                    null,
                    selectedFiles,
                    true,
                    fieldId
                )
                // When isAdd is true, page 1 is reloaded. Otherwise the composer's draft text and
                // files are copied back into the inline field. Unlike the text-field path, no
                // broadcast is sent.
                instance.callback = { isAdd, comment, files ->
                    if (isAdd) {
                        pageNum = 1
                        meetingVm.getMeetingCommentList(pageNum.toString(), meetingInfoUserContentId, businessType, businessId,fieldId)
                    } else {
                        layoutComment.etComment.setText(AtTextTransUtils.matcher(comment ?: ""))
                        selectedFiles.clear()
                        selectedFiles.addAll(files)
                        fileAdapter.setList(selectedFiles)
                        // Shows the send button if either the text or the file list is non-empty;
                        // for example, empty text with one file still shows it.
                        layoutComment.sendComment.show(!TextUtils.isEmpty(comment) or files.isNotEmpty())
                    }
                }
                instance.show(childFragmentManager)
            }

            // With focus disabled, taps reach the click listener below. Typing therefore happens
            // in MeetingCommentDialog, and this field only mirrors the returned draft.
            layoutComment.etComment.isFocusable = false
            layoutComment.etComment.setOnClickListener {
                //评论
                val instance = MeetingCommentDialog.getInstance(
                    meetingId,
                    meetingInfoId,
                    meetingInfoUserContentId,
                    businessType,
                    businessId,
                    AtUserTranslateUtils.appendSpanText(layoutComment.etComment),
                    null,
                    selectedFiles,
                    selectedFiles.size > 0,
                    fieldId
                )
                // Same handling as the attach-file path, plus sendBroadcast before the reload,
                // which posts the action chosen by source.
                instance.callback = { isAdd, comment, files ->
                    if (isAdd) {//是否已经发送添加请求了
                        sendBroadcast()
                        pageNum = 1
                        meetingVm.getMeetingCommentList(pageNum.toString(),meetingInfoUserContentId, businessType, businessId,fieldId)
                    } else {
                        layoutComment.etComment.setText(AtTextTransUtils.matcher(comment ?: ""))
                        selectedFiles.clear()
                        selectedFiles.addAll(files)
                        fileAdapter.setList(selectedFiles)
                        layoutComment.sendComment.show(!TextUtils.isEmpty(comment) or files.isNotEmpty())
                    }
                }
                instance.show(childFragmentManager)
            }
            // Unlike typing "@", this appends mentions at the current end of the text and deletes
            // nothing, because deleteAt is false.
            layoutComment.atMember.setOnClickListener {
                atEmployeeDialog.show(parentFragmentManager)
                inputPosi = layoutComment.etComment.text.length
                deleteAt = false
            }

            // Removes by adapter position; that matches selectedFiles because fileAdapter is
            // always re-set from that list.
            fileAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.delete_file) {
                    selectedFiles.removeAt(position)
                    fileAdapter.setList(selectedFiles)
                }
            }

            adapter.setOnViewClickListener(object : MeetingCommentListAdapter.onViewClickListener{
                override fun onViewClick(parentPosition: Int, position: Int, childPosition: Int, view: View) {
                    when (view.id) {

                        R.id.annex_item -> {
                            var annex: AnnexInfoModel? = null
                            // childPosition -1 marks an annex on a top-level comment, with
                            // position as the annex index. Otherwise position picks the reply and
                            // childPosition the annex within it; for example, (2, 0, 1) opens the
                            // second annex of the first reply under the third comment.
                            if (childPosition == -1) {//点击父级评论上的附件
                                annex = commentList.get(parentPosition)?.switchAnnexList()?.get(position)
                                go2Preview(annex)
                            } else {
                                annex = commentList[parentPosition]?.meetingInfoUserContentCommentChildList?.get(position)
                                    ?.switchAnnexList()?.get(childPosition)
                                go2Preview(annex)
                            }
                            // Kept for the previewUrl observer, which attaches the preview URL for
                            // document types and opens WebActivity.
                            selectedAnnex = annex
                        }

                        // All these views act on the top-level comment at parentPosition; replies
                        // are handled in the obj_reply branch.
                        R.id.comment_content, R.id.head_img, R.id.obj_comment, R.id.user_name, R.id.create_time -> {
                            //点击了评论本身，如果是自己的则出现删除和回复，否则直接回复
                            selectedCommentItem = commentList[parentPosition]
                            val userId = commentList[parentPosition]?.createUser?.id
                            // Another user's comment goes straight to the reply composer; the
                            // user's own comments get a reply-or-delete choice.
                            if (userId != myId) {//评论别人
                                replyComment()
                            } else {//评论自己的,显示回复和删除
                                val dialog = CommentReplyDeleteDialog.newInstance()
                                dialog.setCallback {
                                    // 0 selects reply; any other value deletes the selected
                                    // comment, and a deleteSucc emission then reloads page 1.
                                    if (it == 0) {
                                        replyComment()
                                    } else {//删除评论
                                        selectedCommentItem?.meetingInfoUserContentCommentId?.let { id ->
                                            meetingVm.deleteMeetingComment(id)
                                        }
                                    }
                                }
                                dialog.show(childFragmentManager)
                            }
                        }

                        // Taps on other users' replies do nothing; only the user's own reply gets
                        // the delete dialog.
                        R.id.obj_reply -> {
                            //点击了评论的回复，只有自己的回复可以删除
                            val userId = commentList[parentPosition]?.meetingInfoUserContentCommentChildList?.get(position)?.createUser?.id
                            if (userId == myId) {//回复是自己的,可删除
                                val dialog = CommentReplyDeleteDialog.newInstance(true)
                                // The callback argument is ignored, so any selection deletes the
                                // reply at position.
                                dialog.setCallback {
                                    //删除评论
                                    commentList[parentPosition]?.meetingInfoUserContentCommentChildList?.get(position)?.meetingInfoUserContentCommentId?.let { id ->
                                        meetingVm.deleteMeetingComment(id)
                                    }
                                }
                                dialog.show(childFragmentManager)
                            }
                        }

                    }
                }
            })
        }

    }

    /**
     * 根据来源发送评论刷新广播
     */
    fun sendBroadcast(){
        // "0" gives "commentRefresh"; anything else, including the empty string from a missing
        // SOURCE argument, gives "otherCommentRefresh".
        val intent = Intent()
        if (source.equals("0")) {
            intent.action = "commentRefresh"
        }else{
            intent.action = "otherCommentRefresh"
        }
        // context is null once the fragment is detached, and then nothing is sent.
        context?.sendBroadcast(intent)
    }

    /**
     * Matches mimeType exactly and case-sensitively, so "JPG" falls through to the unsupported
     * branch. Images open PreviewPictureActivity, office and text types request a preview URL from
     * MeetingVm, and everything else opens PreviewUnsupportedActivity. Each activity receives the
     * annex as JSON under "model".
     */
    private fun go2Preview(annex: AnnexInfoModel?) {
        if (annex == null) return
        when (annex.mimeType) {
            "jpg", "png", "jpeg" -> {
                val intent = Intent(context, PreviewPictureActivity::class.java)
                intent.putExtra("model", Gson().toJson(annex))
                context?.startActivity(intent)
            }
            "doc", "pdf", "ppt", "txt", "xls",  "docx", "pptx", "xlsx" ->{
                // Without a downloadUrl, these types open nothing.
                annex?.downloadUrl?.let {
                    meetingVm.getPreviewFile(it)
                }
            }
            else -> {
                val intent = Intent(context, PreviewUnsupportedActivity::class.java)
                intent.putExtra("model", Gson().toJson(annex))
                context?.startActivity(intent)
            }
        }
    }

    //回复评论
    fun replyComment(){
        //评论
        val instance = MeetingCommentDialog.getInstance(
            meetingId,
            meetingInfoId,
            meetingInfoUserContentId,
            businessType,
            businessId,
            null,
            selectedCommentItem,
            selectedFiles,
            selectedFiles.size > 0,
            fieldId
        )
        // Handles the result the same way as the inline paths. selectedCommentItem stays set after
        // a hand-back, so the inline send button later posts a reply. If binding is already null,
        // the text is not restored but selectedFiles is still replaced.
        instance.callback = { isAdd, comment, files ->
            if (isAdd) {
                pageNum = 1
                meetingVm.getMeetingCommentList(pageNum.toString(), meetingInfoUserContentId, businessType, businessId,fieldId)
            } else {
                binding?.layoutComment?.etComment?.setText(AtTextTransUtils.matcher(comment ?: ""))
                selectedFiles.clear()
                selectedFiles.addAll(files)
                fileAdapter.setList(selectedFiles)
                binding?.layoutComment?.apply {
                    sendComment?.show(!TextUtils.isEmpty(comment) or files.isNotEmpty())
                }
            }
        }
        instance.show(childFragmentManager)
    }


    /**
     * Index in etComment where mention spans are inserted: the position of a typed "@", or the
     * text end when the @ button is used.
     */
    private var inputPosi = 0
    /**
     * True when the mention dialog was opened by typing "@", so the callback first removes that
     * character.
     */
    private var deleteAt = false
    private fun initEditText() {
        binding?.layoutComment?.apply {
            // Configured before the callback below calls newSpannable.
            methodContext.method = Weibo
            methodContext.init(etComment)

            atEmployeeDialog.callback = {
                if (deleteAt) {
                    etComment.setText(etComment.text.delete(inputPosi, inputPosi + 1))
                }
                if (it.isNotEmpty()) {
                    // Every span is inserted at the same inputPosi, so the list is walked backwards
                    // to keep the picked order.
                    for (i in it.indices.reversed()) {
                        etComment.text.insert(inputPosi, methodContext.newSpannable(it[i]))
                    }
                }
            }
            etComment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (TextUtils.isEmpty(s)) {
                        return
                    }
                    // Only a single inserted character is checked, so pasting "@" together with
                    // other text does not open the mention dialog.
                    if (count == 1) {
                        val substring = s.toString().substring(start, start + 1)
                        if ("@" == substring) {
                            atEmployeeDialog.show(parentFragmentManager)
                            inputPosi = start
                            deleteAt = true
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // The button is shown when the trimmed text is non-empty or files are
                    // attached; "   " with no files hides it.
                    if (s?.trim().isNullOrEmpty() && selectedFiles.size == 0) {
                        sendComment.visibility = View.GONE
                    } else {
                        sendComment.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    private fun initObserver(){
        // Fires after go2Preview requests a preview for a document annex. The URL is written into
        // selectedAnnex before it is serialized for WebActivity.
        meetingVm.previewUrl.observe(viewLifecycleOwner){
            if (selectedAnnex != null){
                val intent = Intent(context, WebActivity::class.java)
                selectedAnnex?.previewUrl = it
                intent.putExtra("model", Gson().toJson(selectedAnnex))
                context?.startActivity(intent)
            }
        }

        // Page 1 replaces commentList, other pages append to it, and null rows count as an empty
        // page.
        meetingVm.meetingCommentList.observe(viewLifecycleOwner){ it: PageModel<MeetingCommentModel> ->
            if (pageNum == 1) {
                commentList.clear()
            }
            commentList.addAll(it.rows?: mutableListOf())
            adapter.setList(commentList)
            // An empty list shows plain "评论", otherwise "评论(total)", so total 5 gives "评论(5)". The
            // count goes to callback and UtileUseKt only for a non-empty list, so removing the
            // last comment sends no zero count.
            if (commentList.size == 0) {
                binding?.titleDialog?.text = "评论"
            }else{
                binding?.titleDialog?.text = "评论(${it.total})"
                //通知OKR详情评论个数
                callback?.invoke(it.total)
                UtileUseKt.sendData(UtileUseKt.REFRESHOKRCOMMENTNUMBER,it.total?:0)
            }
        }

        // Each API state goes to ApiState.handleDefaultState; this is skipped when the fragment
        // has no context.
        meetingVm.state.observe(viewLifecycleOwner){ it: ApiState.State->
            context?.let { con -> ApiState.handleDefaultState(con, it) }
        }

        // Each meetingComment emission clears the reply target and attachments, then reloads page
        // 1.
        meetingVm.meetingComment.observe(viewLifecycleOwner){
            selectedCommentItem = null
            selectedFiles.clear()
            fileAdapter.setList(selectedFiles)
            pageNum = 1
            meetingVm.getMeetingCommentList(pageNum.toString(), meetingInfoUserContentId, businessType, businessId,fieldId)
        }

        // Each deleteSucc emission reloads page 1, which also refreshes the title and count.
        meetingVm.deleteSucc.observe(viewLifecycleOwner){
            pageNum = 1
            meetingVm.getMeetingCommentList(pageNum.toString(), meetingInfoUserContentId, businessType, businessId,fieldId)
        }
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // Width fills the screen and height is 90% of the device height; 2400 px gives 2400 * 9 /
        // 10 = 2160 px, with integer division dropping any fraction. It is reapplied on every
        // resume.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DeviceUtil.getDeviceHeight(activity).times(9).div(10)
        )
        setBottomSheetTouchCancelable()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // 文件选择结果
            34 -> {
                val files = data?.getParcelableArrayListExtra<EssFile>("extra_result_selection")
                if(files != null) {
                    // Picked files are appended, so picking the same file twice lists it twice.
                    selectedFiles.addAll(files)
                    fileAdapter.setList(selectedFiles)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With binding null, later binding?. calls, such as a late composer callback in
        // replyComment, do nothing.
        binding = null
    }
}
