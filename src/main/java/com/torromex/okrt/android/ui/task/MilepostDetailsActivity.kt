/*
 * Shows one milepost passed in as JSON, lets the user edit its fields, and runs a paged comment
 * thread with attachments and mentions. onCreate reads the intent extras and then wires observers,
 * clicks, views and the input bar in that order. Every server call goes through ProjectVM, and
 * results come back through LiveData observers that reset the input bar or reload the thread.
 * Dialog callbacks are handed to handler objects that hold this activity and, for some, its
 * binding. The inline comment bar, the reply dialog and the file picker all share one
 * selectedFiles list, and commentList with commentPage tracks how much of the thread is loaded.
 */
package com.torromex.okrt.android.ui.task

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityDetailsMilePostBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.AddMilePostCommentModel
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.MilePostCommentItem
import com.torromex.okrt.android.pojo.MilepostListModel
import com.torromex.okrt.android.pojo.PageModel
import com.torromex.okrt.android.ui.adapter.SelectedFileAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.base.OnItemClick3Listener
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.CommentReplyDeleteDialog
import com.torromex.okrt.android.ui.dialog.ContactDialog
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.MilepostCommentDialog
import com.torromex.okrt.android.ui.dialog.TaskAtEmployeeDialog
import com.torromex.okrt.android.ui.main.PreviewPictureActivity
import com.torromex.okrt.android.ui.main.PreviewUnsupportedActivity
import com.torromex.okrt.android.ui.main.WebActivity
import com.torromex.okrt.android.ui.task.adapter.MilepostCommentAdapter
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.visible
import com.torromex.okrt.android.util.method.MethodContext
import com.ess.filepicker.FilePicker
import com.ess.filepicker.model.EssFile
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

class MilepostDetailsActivity : BaseActivity() {

    /**
     * Created on first access and scoped to this activity, so every observer registered in
     * initObserver watches the same instance.
     */
    val projectVM: ProjectVM by lazy {
        ViewModelProvider(this)[ProjectVM::class.java]
    }
    /**
     * Set only when the "details" extra exists; initView finishes the activity when it is missing.
     */
    lateinit var milepostListModel: MilepostListModel

    private lateinit var binding: ActivityDetailsMilePostBinding

    /**
     * The attachment last tapped in the thread; the previewUrl observer attaches the returned URL
     * to whichever attachment this holds when the URL arrives.
     */
    private var selectedAnnex: AnnexInfoModel? = null

    private val adapter: SelectedFileAdapter by lazy {
        SelectedFileAdapter()
    }
    /**
     * Files attached to the pending comment. They are appended by onActivityResult, replaced from
     * the reply dialog's callback, and cleared after a successful send.
     */
    private val selectedFiles: MutableList<EssFile> = mutableListOf()
    val methodContext: MethodContext by lazy { MethodContext() }

    val commentAdapter: MilepostCommentAdapter by lazy {
        MilepostCommentAdapter()
    }
    /**
     * Backing list for commentAdapter, indexed by the position0 that the adapter's click callback
     * reports.
     */
    var commentList: MutableList<MilePostCommentItem> = mutableListOf()

    lateinit var commentRequestModel: AddMilePostCommentModel

    var projectName: String? = ""

    /**
     * One-based page of the comment thread last requested. Load-more increments it, and refresh
     * resets it to 1.
     */
    var commentPage = 1

    /**
     * Null when the application holds no user or user info; the ownership checks compare
     * dynamicUserId against it.
     */
    var myId: String? =
        MyApplication.getInstance().userPojo?.let { it.userInfo?.let { it1 -> it1.id } }
    /**
     * Where a mention starts in the input text: the index of a typed '@', or the current text
     * length when the mention button is used. deleteAt is true only in the typed case.
     */
    var inputPosi = 0
    var deleteAt = false
    private var atEmployeeDialog: TaskAtEmployeeDialog? = null
    var selectedCommentItem: MilePostCommentItem? = null

    //提醒时间及周期单位
    val listData = mutableListOf<String>()
    val unitData = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        setContentView(R.layout.activity_details_mile_post)
        // The binding's root is what stays on screen, because the second setContentView replaces
        // the first.
        binding = ActivityDetailsMilePostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.let {
            it.getStringExtra("details")?.let {
                milepostListModel = Gson().fromJson<MilepostListModel>(it)
            }
        }
        intent?.let {
            it.getStringExtra("projectName")?.let {
                projectName = it
            }
        }
        // Observers are registered before initView, so any LiveData value already held is
        // delivered once the activity starts.
        initObserver()
        initClick()
        initView()
        initRefreshAndEdit()
    }

    private fun initView() {
        hideKeyboard(binding.rlComment.etComment.windowToken)
        binding.rlComment.etComment.isEnabled = true
        binding.rlComment.etComment.isFocusable = true
        binding.tvTempDesc.isEnabled = false

        binding.rvComments.adapter = commentAdapter
        binding.rlComment.recyclerView.adapter = adapter
        commentAdapter.setOnViewClickListener(object : OnItemClick3Listener {
            override fun onSelected(
                view: View,
                position0: Int,
                position1: Int,
                position2: Int
            ) {
                when (view.id) {
                    R.id.annex_item -> {
                        // position2 == -1 means the attachment belongs to the top-level comment at
                        // position0, with position1 as the file index. Otherwise position1 picks a
                        // nested reply and position2 the file. getOrNull skips taps on an index
                        // that is out of range.
                        if (position2 == -1) {
                            val model = commentList[position0].getOssFiles().getOrNull(position1)
                            model?.let {
                                go2Preview(it)
                                selectedAnnex = it
                            }
                        } else {
                            val model = commentList[position0].childProjectMilepostDynamicList
                                ?.get(position1)?.getOssFiles()?.getOrNull(position2)
                            model?.let {
                                go2Preview(it)
                                selectedAnnex = it
                            }
                        }
                    }
                    R.id.head_img,
                    R.id.user_name,
                    R.id.create_time,
                    R.id.comment_item,
                    R.id.comment_content -> {
                        // Only entries with dynamicType 2 react to taps. Another user's comment
                        // opens the reply dialog with that comment as the target, and the user's
                        // own comment opens the reply/delete dialog.
                        if (commentList[position0].dynamicType == 2) {
                            if (commentList[position0].dynamicUserId != myId) {
                                selectedCommentItem = commentList[position0]
                                replyComment()
                            } else {
                                CommentReplyDeleteDialog.newInstance().apply {
                                    callback = MilepostCommentActionHandler(this@MilepostDetailsActivity, position0)
                                }.show(supportFragmentManager)
                            }
                        }
                    }
                    R.id.obj_reply -> {
                        // Both ids pass through toString before comparing, so a null id is
                        // compared as the text "null". Only a match opens the delete dialog;
                        // anything else shows a toast.
                        if (TextUtils.equals(
                                myId.toString(),
                                commentList[position0].childProjectMilepostDynamicList?.get(
                                    position1
                                )?.dynamicUserId.toString()
                            )
                        ) {
                            CommentReplyDeleteDialog.newInstance(true).apply {
                                callback = MilepostCommentDeleteHandler(this@MilepostDetailsActivity, position0, position1)
                            }.show(supportFragmentManager)
                        } else {
                            showToast("只能删除自己的回复")
                        }
                    }
                }
            }
        })

        binding.run {
            // A missing milepost makes the activity finish without filling any views.
            if (this@MilepostDetailsActivity::milepostListModel.isInitialized) {
                tvMileTitle.text = milepostListModel.milepostTitle.toString()
                showMileStatus(milepostListModel.milepostStatus)
                // When the description is empty, placeholder text is shown in a lighter colour
                // instead of the HTML.
                tvTempDesc.setHtml(
                    if (TextUtils.isEmpty(milepostListModel.milepostDescribe))
                        "暂无描述" else milepostListModel.milepostDescribe
                )
                tvTempDesc.setTextColor(
                    if (TextUtils.isEmpty(milepostListModel.milepostDescribe))
                        ContextCompat.getColor(this@MilepostDetailsActivity, R.color.color_cfd0d6)
                    else
                        ContextCompat.getColor(this@MilepostDetailsActivity, R.color.color_1b1b4e)
                )
                // Without a leader user, the avatar is hidden and the name field shows an "add"
                // hint instead of a name.
                milepostListModel.leaderUser?.let { user ->
                    ifvPrincipalHeadImg.load(user.avatar)
                    tvPrincipalName.text = user.name
                    tvPrincipalName.hint = ""
                    ifvPrincipalHeadImg.visible()
                } ?: run {
                    ifvPrincipalHeadImg.gone()
                    tvPrincipalName.text = ""
                    tvPrincipalName.hint = resources.getString(R.string.add_please)
                }
                tvEndTime.text = DateTimeUtils.getDateShow(milepostListModel.planDate)
                tvRelatedProject.text = projectName ?: ""
            } else {
                finish()
            }
        }
    }

    /**
     * Opens the full comment dialog for the milepost. It passes the current reply target, the
     * shared file list, and whether that list is non-empty.
     */
    fun replyComment() {
        val dialog = MilepostCommentDialog.getInstance(
            milepostListModel.id.toString(),
            null,
            selectedCommentItem,
            selectedFiles,
            selectedFiles.size > 0
        )
        // sendState true means the dialog posted the comment, so the thread reloads from page 1
        // and the reply target is dropped. Otherwise the dialog was left unsent, and its draft
        // text (passed through AtTextTransUtils.matcher) and file list are copied back into the
        // inline bar.
        dialog.callback = { sendState, s, list ->
            if (sendState) {
                commentPage = 1
                getCommentList()
                selectedCommentItem = null
            } else {
                binding.rlComment.etComment?.setText(
                    AtTextTransUtils.matcher(
                        s ?: ""
                    )
                )
                selectedFiles.clear()
                selectedFiles.addAll(list)
                adapter.setList(selectedFiles)
                binding.rlComment.sendComment.run {
                    // The send button stays visible while either text or files remain. For
                    // example, no text with 2 files still shows it.
                    if (list.size == 0 && TextUtils.isEmpty(s)) {
                        gone()
                    } else {
                        visible()
                    }
                }
            }
        }
        dialog.show(supportFragmentManager)
    }

    private fun initRefreshAndEdit() {
        binding.run {

            // Pull-to-refresh empties the list and starts again at page 1.
            mainOsrlcontrol.setOnRefreshListener {
                refreshComment()
            }

            // Load-more requests the next page; showComments appends its rows instead of replacing
            // them.
            mainOsrlcontrol.setOnLoadMoreListener {
                commentPage += 1
                getCommentList()
            }

            rlComment.etComment.addTextChangedListener(
                object : TextWatcher {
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
                        // Clearing the text hides send only when no files are attached.
                        // afterTextChanged then runs showSend with the same rule.
                        if (s.isNullOrEmpty()) {
                            if (selectedFiles.size == 0) {
                                rlComment.sendComment.gone()
                            }
                        } else {
                            // count == 1 means exactly one character was inserted at start. Typing
                            // '@' at index 5 gives start 5 and count 1, so the mention dialog
                            // opens with inputPosi 5. Pasting "a@" gives count 2 and opens
                            // nothing.
                            if (count == 1) {
                                val input = s.toString().substring(start, start + 1)
                                if ("@" == input) {
                                    atEmployeeDialog = TaskAtEmployeeDialog.newInstance().apply {
                                        callback = MilepostTextChangedHandler(this@MilepostDetailsActivity, binding)
                                    }
                                    atEmployeeDialog?.show(supportFragmentManager)
                                    inputPosi = start
                                    deleteAt = true
                                }
                            }
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                        showSend()
                    }

                }
            )

            rlComment.addFile.setOnClickListener {
                go2SelectFile()
            }

            rlComment.atMember.setOnClickListener {
                atEmployeeDialog = TaskAtEmployeeDialog.newInstance().apply {
                    callback = MilepostMentionSelectHandler(this@MilepostDetailsActivity, binding)
                }
                atEmployeeDialog?.show(supportFragmentManager)
                // A mention started from the button is placed at the end of the current text.
                inputPosi = rlComment.etComment.text.length
                deleteAt = false
            }

            rlComment.sendComment.setOnClickListener {
                // The request carries the project id, the milepost id, the reply target (null for
                // a top-level comment) and the input field, which at2MilePostComment reads for the
                // text and its mentions.
                commentRequestModel =
                    AtUserTranslateUtils.at2MilePostComment(
                        this@MilepostDetailsActivity.milepostListModel.projectId.toString(),
                        this@MilepostDetailsActivity.milepostListModel.id.toString(),
                        this@MilepostDetailsActivity.selectedCommentItem,
                        rlComment.etComment
                    )
                // 只有附件、没有文字时使用默认内容
                if (rlComment.etComment.text?.trim()?.isEmpty() == true) {
                    commentRequestModel.dynamicContent = "查看附件"
                }
                // On success, the milepostCommentModel observer clears the bar and reloads the
                // thread.
                projectVM.addMilepostComment(commentRequestModel, selectedFiles)
            }

        }
    }

    private fun go2SelectFile() {
        // The picker opens only after the storage permission callback runs. Its limit is 9 minus
        // the files already attached, so with 3 attached the picker allows 6 more. Request code 34
        // is matched in onActivityResult.
        PermissionUtils().requestStoragePermission(this) {
            FilePicker.from(this).chooseForMimeType()
                .setMaxCount(9 - selectedFiles.size)
                .setFileTypes("doc", "ppt", "pdf", "jpg", "txt", "xlsx")
                .requestCode(34).start()
        }
    }

    fun showSend() {
        binding.run {
            // Whitespace-only text counts as empty, so "   " with no files hides the send button.
            if (selectedFiles.size > 0 || rlComment.etComment.text.isNotBlank()) {
                rlComment.sendComment.visible()
            } else {
                rlComment.sendComment.gone()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading in onResume picks up changes made on screens opened from here, such as
        // previews. When the activity finished in onCreate, Android skips onResume.
        refreshComment()
    }

    private fun refreshComment() {
        commentPage = 1
        // The list is emptied before the request returns, so the adapter's next setList starts
        // from page 1 alone.
        commentList.clear()
        getCommentList()
    }

    private fun showComments(model: PageModel<MilePostCommentItem>) {
        binding.run {
            // The header shows the server's total count, not the number of rows loaded so far.
            tvCommentDy.text = model.total.toString() + "条动态"
            // A page-1 response replaces the list and ends the refresh animation; any later page
            // ends the load-more animation.
            if (commentPage == 1) {
                commentList.clear()
                mainOsrlcontrol.finishRefresh()
            } else {
                mainOsrlcontrol.finishLoadMore()
            }
            model.rows?.let {
                commentList.addAll(it)
                commentAdapter.setList(commentList)
            }
            // Auto load-more is switched off once fewer rows are held than commentPage * 20. On
            // page 2 with 35 rows, 40 > 35 turns it off; with exactly 40 rows it stays on.
            if (commentPage * 20 > commentList.size) {
                mainOsrlcontrol.setEnableAutoLoadMore(false)
            } else {
                mainOsrlcontrol.setEnableAutoLoadMore(true)
            }
        }
    }

    private fun initObserver() {
        // Fires after getPreviewFile, which go2Preview calls for document types. The attachment,
        // with its previewUrl filled in, is sent to WebActivity as JSON.
        projectVM.previewUrl.observe(this) { url ->
            selectedAnnex?.let {
                val intent = Intent(this, WebActivity::class.java)
                it.previewUrl = url
                intent.putExtra("model", Gson().toJson(it))
                startActivity(intent)
            }
        }

        // After a field edit succeeds, other screens are told to refresh with the current model's
        // JSON, and the thread reloads.
        projectVM.milepostModel.observe(this) {
            UtileUseKt.sendData(UtileUseKt.REFRESH_MILE_POST, Gson().toJson(milepostListModel))
            refreshComment()
        }

        projectVM.deleSucc.observe(this) {
            // Deletion broadcasts the text "null" instead of a model before closing the screen.
            UtileUseKt.sendData(UtileUseKt.REFRESH_MILE_POST, "null")
            finish()
        }

        // Resets the input bar, including the reply target and files, then reloads the thread. It
        // hides the send button directly instead of going through showSend.
        projectVM.updateSucc.observe(this) {
            binding.run {
                hideKeyboard(rlComment.etComment.windowToken)
                rlComment.etComment.setText("")
                selectedFiles.clear()
                adapter.setList(selectedFiles)
                selectedCommentItem = null
                rlComment.sendComment.gone()
            }
            refreshComment()
        }

        projectVM.state.observe(this) {
            ApiState.handleDefaultState(this, it)
        }

        projectVM.deleProcessSucc.observe(this) {
            refreshComment()
        }

        // Runs after addMilepostComment succeeds. It clears text, focus, reply target and files,
        // and then showSend hides the button because both are now empty.
        projectVM.milepostCommentModel.observe(this) {

            binding.rlComment.etComment.setText("")
            binding.rlComment.etComment.clearFocus()
            selectedCommentItem = null
            selectedFiles.clear()
            adapter.setList(selectedFiles)
            showSend()
            refreshComment()
        }

        projectVM.mileCommentList.observe(this) {
            showComments(it)
        }
    }

    private fun getCommentList() {
        // The milepost id and current page are requested with 0 as the second argument; the result
        // arrives through mileCommentList.
        projectVM.getProjectMilepostDynamic(milepostListModel.id.toString(), 0, commentPage)
    }

    /**
     * Colours the status chip, icon and label; any status other than 1, 2 or 3, null included,
     * gets the same style as 1 but a different label.
     */
    fun showMileStatus(status: Int?) {
        binding.run {
            //状态(1未开始,2进行中,3已完成,其他为已取消)
            when (status) {
                2 -> {
                    TextUtil.dynamicSetColor(Color.parseColor("#FFF2F8FF"), llStatus)
                    tvStatus.setTextColor(Color.parseColor("#FF3392FF"))
                    ivStatus.setImageResource(R.drawable.icon_going_blue_line)
                    tvStatus.text = "进行中"
                }
                3 -> {
                    TextUtil.dynamicSetColor(Color.parseColor("#FFF5FCF7"), llStatus)
                    tvStatus.setTextColor(Color.parseColor("#FF40C860"))
                    ivStatus.setImageResource(R.drawable.icon_done_green_line)
                    tvStatus.text = "已完成"
                }
                1 -> {
                    TextUtil.dynamicSetColor(Color.parseColor("#FFF3F3F5"), llStatus)
                    tvStatus.setTextColor(Color.parseColor("#FF9FA1AD"))
                    ivStatus.setImageResource(R.drawable.icon_normal_grey_line)
                    tvStatus.text = "未开始"
                }
                else -> {
                    TextUtil.dynamicSetColor(Color.parseColor("#FFF3F3F5"), llStatus)
                    tvStatus.setTextColor(Color.parseColor("#FF9FA1AD"))
                    ivStatus.setImageResource(R.drawable.icon_normal_grey_line)
                    tvStatus.text = "已取消"
                }
            }
        }
    }

    private fun initClick() {
        binding.run {
            tvFinish.setOnClickListener {
                finish()
            }
            llStatus.setOnClickListener {
                // The dialog's preselected index is the status minus 1, so status 2 preselects
                // index 1, and a null status stays null.
                CustomMutiMenusDialog.newInstance(
                    resources.getStringArray(R.array.project_milepost_status),
                    milepostListModel.milepostStatus?.minus(1)
                ).apply {
                    callback = MilepostStatusChangeHandler(this@MilepostDetailsActivity)
                }.show(supportFragmentManager)
            }
            llPrincipal.setOnClickListener {
                ContactDialog.getInstance(
                    1,
                    milepostListModel.leaderUserId
                ).apply {
                    // The contact dialog opens with the current leader id, and the chosen leader
                    // is handled by MilepostLeaderSelectHandler with the binding.
                    callback = MilepostLeaderSelectHandler(this@MilepostDetailsActivity, binding)
                }.show(supportFragmentManager)
            }
            tvMileTitle.setOnClickListener {
                EditDescriptionDialog.newInstance(
                    "修改里程碑标题",
                    milepostListModel.milepostTitle.toString(),
                    150
                ).apply {
                    callback = MilepostTitleHandler(this@MilepostDetailsActivity, binding)
                }.show(supportFragmentManager)
            }
            ivOperate.setOnClickListener {
                MeetingSkipOverDialog.newInstance(
                    "确定删除里程碑？",
                    ""
                ).apply {
                    sureCallback = MilepostDeleteHandler(this@MilepostDetailsActivity)
                }.show(supportFragmentManager)
            }
            viewTempDesc.setOnClickListener {
                // The third argument is true only when the signed-in user is the milepost's
                // leader.
                EditHtmlBoxDialog.newInstance(
                    "描述",
                    milepostListModel.milepostDescribe.toString(),
                    myId == milepostListModel.leaderUserId
                ).apply {
                    callback = MilepostDescribeHandler(binding, this@MilepostDetailsActivity)
                }.show(supportFragmentManager)
            }
            llTempEndTime.setOnClickListener {
                // The calendar opens with the current planDate as passed through
                // DateTimeUtils.conversionTime.
                CustomCalendar.newInstance(
                    true, DateTimeUtils.conversionTime(milepostListModel.planDate.toString()), null
                ).apply {
                    callback = MilepostDateHandler(this@MilepostDetailsActivity, binding)
                }.show(supportFragmentManager)
            }
        }
    }

    private fun showRemindType(
        dateType: Int,
        interval: Int?,
        unit: Int?
    ) {
        // -1 means no reminder and leaves the text unchanged.
        if (dateType == -1) return
        binding.run {
            // Only types 2, 3, 5 and 6 append an interval and unit. For example, dateType 2,
            // interval 3 and unit 0 give label[2] + ": " + listData[3] + unitData[0]. If either
            // value is -1, only the label is shown.
            if (dateType == 2 || dateType == 3 || dateType == 5 || dateType == 6) {
                if (interval != -1 && unit != -1) {
                    tvRemindWay.text =
                        resources.getStringArray(R.array.task_remind)[dateType] + ": " + listData[interval!!] + unitData[unit!!]
                } else {
                    tvRemindWay.text = resources.getStringArray(R.array.task_remind)[dateType]
                }
            } else {
                tvRemindWay.text = resources.getStringArray(R.array.task_remind)[dateType]
            }
        }
    }

    private fun go2Preview(model: AnnexInfoModel?) {
        model?.let {
            // mimeType is matched exactly, so "JPG" in capitals falls to the unsupported branch.
            // Images open in-app, office, pdf and txt files first request a preview URL, and every
            // other type opens the unsupported screen.
            when (it.mimeType) {
                "jpg", "jpeg", "png" -> {
                    Intent(this, PreviewPictureActivity::class.java).apply {
                        putExtra("model", Gson().toJson(it))
                    }.run {
                        startActivity(this)
                    }
                }
                "xls", "xlsx", "ppt", "pptx", "doc", "docx", "pdf", "txt" -> {
                    // A null downloadUrl means no preview request is made, so nothing opens.
                    it.downloadUrl?.let { it1 ->
                        projectVM.getPreviewFile(it1)
                    }
                }
                else -> {
                    Intent(this, PreviewUnsupportedActivity::class.java).apply {
                        putExtra("model", Gson().toJson(it))
                    }.run {
                        startActivity(this)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result leaves the selection untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {

            34 -> {
                if (data != null) {
                    data.getParcelableArrayListExtra<EssFile>("extra_result_selection")
                        ?.let {
                            // Picked files are added to the files already attached instead of
                            // replacing them, and the send button is re-evaluated.
                            selectedFiles.addAll(it)
                            adapter.setList(selectedFiles)
                            showSend()
                        }
                }

            }

        }

    }

}
