/*
 * Shows one conclusion record and its comment thread, and lets the user post comments with
 * @-mentions and attached files. onCreate reads the "id" and "mouldId" extras, registers the
 * ConclusionVM observers, requests the details and the first comment page, then wires the editor
 * and the three lists. The template observer is the only caller of showData, which needs both the
 * template and detailsModel. So the page renders only if the details arrive before the template.
 * The editor, the reply dialog and the @ dialog share receiverIdList, selectedFiles,
 * selectedCommentItem, inputPosi and deleteAt. The comment observer uses pageNum to decide whether
 * to replace conclusionList or append to it.
 */
package com.torromex.okrt.android.ui.main.conclusion

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityConclusionDetailsBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.ConclusionCommentItem
import com.torromex.okrt.android.pojo.ConclusionDetailsModel
import com.torromex.okrt.android.pojo.ConclusionMouldDetailsModel
import com.torromex.okrt.android.pojo.SummarizeReceiverUserList
import com.torromex.okrt.android.ui.adapter.ConclusionCommentAdapter
import com.torromex.okrt.android.ui.adapter.ConclusionDetailFieldAdapter
import com.torromex.okrt.android.ui.adapter.ReadStatusMembersAdapter
import com.torromex.okrt.android.ui.adapter.SelectedFileAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.CommentReplyDeleteDialog
import com.torromex.okrt.android.ui.dialog.ConclusionReplyCommentDialog
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.MyConclusionOperateDialog
import com.torromex.okrt.android.ui.dialog.TaskAtEmployeeDialog
import com.torromex.okrt.android.ui.main.PreviewPictureActivity
import com.torromex.okrt.android.ui.main.PreviewUnsupportedActivity
import com.torromex.okrt.android.ui.main.WebActivity
import com.torromex.okrt.android.ui.main.okr.KrDetailsActivity
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.schedule.ScheduleDetailsActivity
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.ProjectDetailActivityV2
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.ui.vm.ConclusionVM
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.method.MethodContext
import com.torromex.okrt.android.util.method.Weibo
import com.ess.filepicker.model.EssFile
import com.google.gson.Gson
import com.wellerel.kdtablayout.KDTabAdapter
import com.wellerel.kdtablayout.widget.KDTab
import com.wellerel.kdtablayout.widget.KDTabIndicator
import com.wellerel.kdtablayout.widget.indicator.KDRecIndicator
import com.wellerel.kdtablayout.widget.tab.KDColorMorphingTextTab
import java.io.Serializable

class ConclusionDetailsActivity : BaseActivity() {

    /**
     * Inflated in onCreate before any other member touches views, so nothing may read it earlier.
     */
    private lateinit var binding: ActivityConclusionDetailsBinding

    var mouldId: String? = null//模板id

    /**
     * Id of the logged-in user, read once on first use and possibly null. It is compared with
     * creator ids to gate the menu and deletion, and with receiver ids to find the viewer's own
     * read entry.
     */
    private val myId by lazy { MyApplication.getInstance().userPojo?.userInfo?.id }

    /**
     * Scoped to this activity; every LiveData it exposes is observed in initObserver, and all
     * network requests go through it.
     */
    val conclusionVM: ConclusionVM by lazy {
        ViewModelProvider(this).get(
            ConclusionVM::class.java
        )
    }

    /**
     * Inserts @-mention spans into the comment box; it must be given the Weibo method and bound to
     * the EditText in initEdit before showAtDialog calls newSpannable.
     */
    val methodContext by lazy { MethodContext() }

    /**
     * Lists the template's custom fields; its click listener, set in initRecycle, walks the nested
     * data by the indices it reports.
     */
    private val fieldAdapter: ConclusionDetailFieldAdapter by lazy { ConclusionDetailFieldAdapter() }

    /**
     * Conclusion id from the "id" extra, empty string when absent; it keys the details request,
     * every comment page and each sent comment.
     */
    var id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityConclusionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        id = intent.getStringExtra("id") ?: ""

        mouldId = intent.getStringExtra("mouldId")

        binding.black.setOnClickListener { finish() }

        // Creators get the owner operation dialog, anyone else gets the menu from the
        // other_conclusion_operate array; both callbacks simply finish the activity. If
        // detailsModel is still null, the else branch is taken.
        binding.cdaMenu.setOnClickListener {
            //区分不是自己更多
            if (detailsModel != null && detailsModel?.createUserid == myId) {
                val dialog = MyConclusionOperateDialog.newInstance(1)
                dialog.callback = { finish() }
                dialog.show(supportFragmentManager)
            } else {
                val menus = resources.getStringArray(R.array.other_conclusion_operate)
                val dialog = CustomMutiMenusDialog.newInstance(menus, -1)
                dialog.callback = { finish() }
                dialog.show(supportFragmentManager)
            }
        }
        binding.conclusionDetails.setImageClickListener {

        }

        // Observers are attached before the two requests below are fired, so each response lands
        // in a registered callback.
        initObserver()

        conclusionVM.getConclusionDetails(id,mouldId)

        // pageNum is still 1 here, so the observer treats this response as a fresh list.
        conclusionVM.getConclusionComments(id, pageNum)

        // initEdit runs before initRecycle; both touch lazily created adapters, so the order does
        // not matter for their creation.
        initEdit()

        initRecycle()
    }

    private val commentAdapter: ConclusionCommentAdapter by lazy { ConclusionCommentAdapter() }

    /**
     * Remembers the attachment last tapped, so the previewUrl observer can attach the URL it
     * receives to it.
     */
    private var selectedAnnex: AnnexInfoModel? = null

    /**
     * All loaded comment pages in order. It is cleared when a page-1 response arrives and appended
     * to for later pages. The comment click handler indexes it by parentPosition.
     */
    var conclusionList: MutableList<ConclusionCommentItem> = arrayListOf()

    private fun initRecycle() {
        binding.cdaReceiverUsers.adapter = adapter

        binding.rvFields.adapter = fieldAdapter

        binding.cdaComments.adapter = commentAdapter

        // pageNum is advanced before the request, so the observer sees a value above 1 and appends
        // instead of clearing.
        binding.cdaSrlcontrol.setOnLoadMoreListener {
            pageNum++
            conclusionVM.getConclusionComments(id, pageNum)
        }

        // The four indices mean different things per view id: itemPosition is always the field,
        // personPosition the file or OKR within it, and position/childPosition go deeper, with -1
        // meaning that level is not used.
        fieldAdapter.setOnViewClickListener(object : ConclusionDetailFieldAdapter.OnViewClickListener {
                override fun onViewClick(
                    itemPosition: Int,
                    personPosition: Int,
                    position: Int,
                    childPosition: Int,
                    view: View
                ) {
                    when (view.id) {
                        // For attachments, personPosition is the file index inside the field's
                        // fileList; an index that is out of range returns silently.
                        R.id.annex_name, R.id.annex_pic, R.id.iv_pic -> {
                            val file = fieldAdapter.data.getOrNull(itemPosition)
                                ?.fileList?.getOrNull(personPosition) ?: return
                            selectedAnnex = file
                            go2Preview(file)
                        }

                        R.id.conclusion_task_item -> {
                            // Three shapes are possible: both deeper indices -1 gives the field's
                            // own task personPosition; only childPosition -1 gives task position
                            // of OKR personPosition; otherwise task childPosition of key result
                            // position. For example, (2, 0, 1, -1) opens task 1 of OKR 0 in field
                            // 2.
                            val item = when (childPosition) {
                                -1 -> {
                                    when (position) {
                                        -1 -> {
                                            fieldAdapter.data.getOrNull(itemPosition)
                                                ?.taskList?.getOrNull(personPosition)
                                        }

                                        else -> {//目标
                                            fieldAdapter.data.getOrNull(itemPosition)
                                                ?.okrList?.getOrNull(personPosition)
                                                ?.taskList?.getOrNull(position)
                                        }
                                    }
                                }

                                else -> {//kr
                                    fieldAdapter.data.getOrNull(itemPosition)
                                        ?.okrList?.getOrNull(personPosition)
                                        ?.keyresultsList?.getOrNull(position)
                                        ?.taskList?.getOrNull(childPosition)
                                }
                            } ?: return

                            val intent = Intent()
                            // A task with no father title opens the normal task screen; a
                            // non-empty title marks it as a child task and opens the child-task
                            // screen. Both read the "TaskId" extra.
                            if (item.fatherTaskTitle.isNullOrEmpty()) {
                                intent.setClass(this@ConclusionDetailsActivity, TaskDetailsActivity::class.java)
                            } else {//子任务
                                intent.setClass(this@ConclusionDetailsActivity, ActivityChildTaskDetails::class.java)
                            }
                            intent.putExtra("TaskId", item.id)
                            startActivity(intent)
                        }

                        R.id.item_conclusion_schedule -> {
                            // childPosition -1 takes the schedule from the OKR itself, otherwise
                            // from key result position; the item is handed over as JSON in
                            // "scheduleInfo".
                            val item = when (childPosition) {
                                -1 -> {//个人目标
                                    fieldAdapter.data.getOrNull(itemPosition)
                                        ?.okrList?.getOrNull(personPosition)
                                        ?.scheduleList?.get(position)
                                }

                                else -> {//kr
                                    fieldAdapter.data.getOrNull(itemPosition)
                                        ?.okrList?.getOrNull(personPosition)
                                        ?.keyresultsList?.getOrNull(position)?.scheduleList?.get(childPosition)
                                }
                            }
                            val intent = Intent(
                                this@ConclusionDetailsActivity,
                                ScheduleDetailsActivity::class.java
                            )
                            intent.putExtra("scheduleInfo", Gson().toJson(item))
                            this@ConclusionDetailsActivity.startActivity(intent)
                        }

                        R.id.project_item -> {
                            // Same OKR-or-key-result choice as for schedules. The project's
                            // defaultView goes in the "index" extra, and the screen receives it as
                            // a Serializable.
                            val item = when (childPosition) {
                                -1 -> {//个人目标
                                    fieldAdapter.data.getOrNull(itemPosition)
                                        ?.okrList?.getOrNull(personPosition)
                                        ?.projectList?.getOrNull(position)
                                }

                                else -> {//kr
                                    fieldAdapter.data.getOrNull(itemPosition)
                                        ?.okrList?.getOrNull(personPosition)
                                        ?.keyresultsList?.getOrNull(position)
                                        ?.projectList?.getOrNull(childPosition)
                                }
                            } ?: return
                            val intent = Intent(this@ConclusionDetailsActivity, ProjectDetailActivityV2::class.java)
                            intent.putExtra("index", item.defaultView as Serializable?)
                            intent.putExtra("projectId", item.id)
                            startActivity(intent)
                        }

                        R.id.details_check_pk1,
                        R.id.progress_bar,
                        R.id.details_tv_pk1,
                        R.id.details_tv_pk3,
                        R.id.iv_automation_progress -> {
                            // Any of these views opens key-result details for the whole OKR at
                            // personPosition, passing it as JSON with the key-result position and
                            // sharing enabled. It is started for result with request code 51.
                            val item = fieldAdapter.data.getOrNull(itemPosition)
                                ?.okrList?.getOrNull(personPosition)
                            val intent =
                                Intent(this@ConclusionDetailsActivity, KrDetailsActivity::class.java)
                            intent.putExtra("targetId", item?.id)
                            intent.putExtra("data", Gson().toJson(item))
                            intent.putExtra("position", position)
                            intent.putExtra("sharerEnable", true)
                            startActivityForResult(intent, 51)
                        }

                        R.id.wb_content,
                        R.id.wb_kr_count,
                        R.id.wb_progress,
                        R.id.wb_obj_score,
                        R.id.wb_index -> {
                            // Tapping the objective summary views opens the OKR details screen by
                            // the OKR's id only; a missing OKR returns without navigating.
                            val item = fieldAdapter.data.getOrNull(itemPosition)
                                ?.okrList?.getOrNull(personPosition) ?: return
                            val intent =
                                Intent(this@ConclusionDetailsActivity, OKRDetailsActivity::class.java)
                            intent.putExtra("targetId", item.id)
                            startActivity(intent)
                        }
                    }
                }

            }
            )

        // parentPosition indexes conclusionList; itemPosition is either a child reply or a file of
        // the top comment, and position is -1 when the file belongs to the top comment itself.
        commentAdapter.setOnViewClickListener(object : ConclusionCommentAdapter.onViewClickListener {
            override fun onViewClick(
                parentPosition: Int,
                itemPosition: Int,
                position: Int,
                view: View
            ) {
                when (view.id) {
                    R.id.annex_item -> {//附件
                        // With position -1 the file is itemPosition of the top comment; otherwise
                        // it is file position of child reply itemPosition.
                        val model = when (position) {
                            -1 -> {
                                conclusionList[parentPosition].ossFileEntityList?.getOrNull(
                                    itemPosition
                                )
                            }

                            else -> {
                                conclusionList[parentPosition].childSummarizeCommentList?.get(
                                    itemPosition
                                )?.ossFileEntityList?.getOrNull(position)
                            }
                        }
                        // selectedAnnex is set right after go2Preview; for documents the preview
                        // URL arrives later through the observer, which then reads this value.
                        model?.let {
                            go2Preview(model)
                            selectedAnnex = model
                        }
                    }

                    R.id.obj_reply -> {//删除子评论
                        // Ids are compared as strings. Only a reply whose creator id string equals
                        // the viewer's may be deleted; for any other reply only a toast is shown.
                        // The dialog is created with true and, on confirm, deletes the reply by
                        // its own id.
                        if (TextUtils.equals(
                                myId.toString(),
                                conclusionList[parentPosition].childSummarizeCommentList?.get(
                                    itemPosition
                                )?.createUser?.id.toString()
                            )
                        ) {
                            CommentReplyDeleteDialog.newInstance(true).apply {
                                setCallback {
                                    conclusionList[parentPosition].childSummarizeCommentList?.get(
                                        itemPosition
                                    )?.id?.let { commentId -> conclusionVM.deleteConclusionComment(commentId) }
                                }
                            }.show(supportFragmentManager)
                        } else {
                            showToast("只能删除自己的回复")
                        }
                    }

                    // The viewer's own top-level comment opens a choice dialog where result 0
                    // starts a reply and any other result deletes it. Tapping another user's
                    // comment goes straight to a reply.
                    R.id.comment_item,
                    R.id.head_img,
                    R.id.user_name,
                    R.id.create_time,
                    R.id.comment_content -> {
                        //自己评论
                        if (conclusionList[parentPosition].createUser?.id == myId) {
                            CommentReplyDeleteDialog.newInstance().apply {
                                setCallback {
                                    if (it == 0) {
                                        selectedCommentItem = conclusionList[parentPosition]
                                        replyComment()
                                    } else {
                                        conclusionVM.deleteConclusionComment(
                                            conclusionList[parentPosition].id.toString()
                                        )
                                    }
                                }
                            }.show(supportFragmentManager)
                        } else {
                            selectedCommentItem = conclusionList[parentPosition]
                            replyComment()
                        }
                    }
                }
            }

        })
    }

    /**
     * Ids of users who can see the conclusion. It is reset from the details response, extended
     * when mentioned users are shared in, and replaced whenever a reply dialog reports back.
     */
    val receiverIdList: MutableList<String> = arrayListOf()

    /**
     * Opens the full reply dialog for selectedCommentItem with no prefilled text, the current
     * files, and the flag true only when files are already chosen.
     */
    fun replyComment() {
        val dialog: ConclusionReplyCommentDialog = ConclusionReplyCommentDialog.getInstance(
            receiverIdList,
            detailsModel?.id.toString(),
            null,
            selectedCommentItem,
            selectedFiles,
            selectedFiles.size > 0
        )
        // Commit reloads page 1 and clears the reply target. Cancel copies the dialog's draft text
        // and files back into the inline editor and shows the send button only if something
        // remains.
        dialog.callback = { commit, s, files, receiverIds ->
            receiverIdList.clear()
            receiverIdList.addAll(receiverIds)
            if (commit) {
                pageNum = 1
                conclusionVM.getConclusionComments(detailsModel?.id.toString(), pageNum)
                selectedCommentItem = null
            } else {
                binding.llEditComment.etComment.setText(AtTextTransUtils.matcher(s ?: ""))
                selectedFiles.clear()
                selectedFiles.addAll(files)
                fileAdapter.setList(selectedFiles)
                if (files.size == 0 && TextUtils.isEmpty(s)) {
                    binding.llEditComment.sendComment.visibility = View.GONE
                } else {
                    binding.llEditComment.sendComment.visibility = View.VISIBLE
                }
            }
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Member list under the tabs; showData fills it with readers first, and tab clicks swap
     * between readedList and unreadList.
     */
    val adapter: ReadStatusMembersAdapter by lazy { ReadStatusMembersAdapter() }

    /**
     * Set only by the template observer; showData checks isInitialized before reading it.
     */
    lateinit var conclusionModel: ConclusionMouldDetailsModel

    /**
     * Null until the details response arrives; showData returns early and the menu falls to its
     * non-owner branch while it is null.
     */
    var detailsModel: ConclusionDetailsModel? = null

    /**
     * Comment being replied to; null means a new top-level comment. Cleared after a send, a
     * committed dialog or commentSucc.
     */
    var selectedCommentItem: ConclusionCommentItem? = null

    fun initEdit() {
        val llEditCommentBinding = binding.llEditComment
        llEditCommentBinding.etComment.isFocusableInTouchMode = true
        // The mention helper must be bound to this EditText before any span is inserted by
        // showAtDialog.
        methodContext.also {
            it.method = Weibo
            it.init(llEditCommentBinding.etComment)
        }

        // The IME send action is consumed only when text remains after trimming characters up to
        // space. Blank input returns false, so a files-only comment can only be sent with the send
        // button.
        llEditCommentBinding.etComment.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (TextUtils.isEmpty(llEditCommentBinding.etComment.text.toString().trim { it <= ' ' })) {
                    return@setOnEditorActionListener false
                }
                sendComment()
                hideKeyboard(llEditCommentBinding.etComment.windowToken)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        llEditCommentBinding.etComment.addTextChangedListener(textWatcher)
        // Opens the same reply dialog as replyComment, but prefilled with the current text with
        // its @ spans converted by appendSpanText, and the flag forced true.
        llEditCommentBinding.addFile.setOnClickListener {
            val dialog: ConclusionReplyCommentDialog = ConclusionReplyCommentDialog.getInstance(
                receiverIdList,
                detailsModel?.id.toString(),
                AtUserTranslateUtils.appendSpanText(llEditCommentBinding.etComment),
                selectedCommentItem,
                selectedFiles,
                true
            )
            dialog.callback = { commit, s, files, receiverIds ->
                receiverIdList.clear()
                receiverIdList.addAll(receiverIds)
                if (commit) {
                    pageNum = 1
                    conclusionVM.getConclusionComments(detailsModel?.id.toString(), pageNum)
                    selectedCommentItem = null
                } else {
                    llEditCommentBinding.etComment.setText(AtTextTransUtils.matcher(s ?: ""))
                    selectedFiles.clear()
                    selectedFiles.addAll(files)
                    fileAdapter.setList(selectedFiles)
                    if (files.size == 0 && TextUtils.isEmpty(s)) {
                        llEditCommentBinding.sendComment.visibility = View.GONE
                    } else {
                        llEditCommentBinding.sendComment.visibility = View.VISIBLE
                    }
                }
            }
            dialog.show(supportFragmentManager)
        }
        // Mentions picked through the button are appended at the end of the text; deleteAt is
        // false because no typed '@' has to be removed.
        llEditCommentBinding.atMember.setOnClickListener {
            inputPosi = llEditCommentBinding.etComment.text.length
            deleteAt = false
            showAtDialog()
        }
        // Removes the tapped file and refreshes the list. The send button visibility is left
        // unchanged.
        fileAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.delete_file) {
                selectedFiles.removeAt(position);
                fileAdapter.setList(selectedFiles);
            }
        }
        llEditCommentBinding.sendComment.setOnClickListener {
            sendComment()
        }

    }

    /**
     * Index where mention spans are inserted: the end of the text when opened from the button, or
     * the position of the typed '@' when opened by textWatcher.
     */
    var inputPosi = 0
    /**
     * True only when the dialog was triggered by typing '@', so that character is removed before
     * the mention spans go in.
     */
    private var deleteAt = false
    /**
     * The callback removes the typed '@', then inserts one span per chosen user at inputPosi.
     * Users outside receiverIdList are inserted only after the share prompt is confirmed. Example:
     * in "hi @" the '@' is at 3; deleting leaves "hi ", and users [A, B] end up as A then B from
     * index 3.
     */
    private fun showAtDialog() {
        val dialog = TaskAtEmployeeDialog.newInstance()
        dialog.callback = { users ->
            val llEditCommentBinding = binding.llEditComment
            if (deleteAt) {
                llEditCommentBinding.etComment.setText(
                    llEditCommentBinding.etComment.text.delete(inputPosi, inputPosi + 1)
                )
            }
            if (users.isNotEmpty()) {
                // Chosen users not yet among the visible receivers; their names, joined with '、',
                // appear in the share prompt.
                val skips =
                    users.filter { !receiverIdList.contains(it?.id) }
                if (skips.isNotEmpty()) {

                    MeetingSkipOverDialog.newInstance(
                        "${skips.map { it?.name.toString() }.joinToString("、")}不在可见列表，是否分享给ta(们)以查看？", ""
                    ).apply {
                        // This runs after the outer callback has already moved the caret, so it
                        // sets the selection to the end again. Declining the prompt inserts no
                        // spans at all.
                        sureCallback = {
                            receiverIdList.addAll(skips.mapNotNull { it?.id })
                            // Every span goes in at the same index, so the list is walked
                            // backwards to keep the selected order.
                            for (i in users.indices.reversed()) {
                                (llEditCommentBinding.etComment.text as SpannableStringBuilder).insert(
                                    inputPosi, users[i]?.let { methodContext.newSpannable(it) }
                                )
                            }
                            llEditCommentBinding.etComment.setSelection(llEditCommentBinding.etComment.text.length)
                        }
                    }.show(supportFragmentManager)
                } else {
                    // With all users already visible, spans are inserted at once using the same
                    // reverse walk.
                    for (i in users.indices.reversed()) {
                        (llEditCommentBinding.etComment.text as SpannableStringBuilder).insert(
                            inputPosi, users[i]?.let { methodContext.newSpannable(it) }
                        )
                    }
                }
            }
            llEditCommentBinding.etComment.requestFocus()
            llEditCommentBinding.etComment.setSelection(llEditCommentBinding.etComment.text.length)
        }
        // A fresh dialog is created for each request, so its callback always reads the current
        // inputPosi and deleteAt.
        dialog.show(supportFragmentManager)
    }

    /**
     * 1-based comment page. It is reset to 1 on commit and on commentSucc, and advanced by
     * load-more. The comment observer and showComment both read it.
     */
    var pageNum: Int = 1

    var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        // count == 1 means exactly one character was inserted at start, as in normal typing. A
        // typed or single-char-pasted '@' opens the mention dialog with its index remembered.
        // Longer pastes containing '@' do not.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (TextUtils.isEmpty(s))
                return
            if (count == 1) {
                val char = s.toString().substring(start, start + 1)
                if ("@" == char) {
                    inputPosi = start
                    deleteAt = true
                    showAtDialog()
                }
            }
        }

        // The send button shows when the trimmed text is non-empty or at least one file is
        // selected, and hides otherwise.
        override fun afterTextChanged(s: Editable?) {
            if (s?.trim().isNullOrEmpty() && selectedFiles.size == 0) {
                binding.llEditComment.sendComment.visibility = View.GONE
            } else {
                binding.llEditComment.sendComment.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sends a comment, or a reply to selectedCommentItem, built from the editor with its mentions
     * translated. It resets the editor right after issuing the request, not after success.
     */
    private fun sendComment() {
        val llEditCommentBinding = binding.llEditComment
        val msg = AtUserTranslateUtils.at2ConclusionComment(
            id, selectedCommentItem, llEditCommentBinding.etComment
        )
        conclusionVM.commitComment(msg, selectedFiles)

        llEditCommentBinding.etComment.setText(null)
        llEditCommentBinding.etComment.hint = getString(R.string.comment_hint)
        // setText(null) has already fired afterTextChanged while files were still selected, which
        // could show the button, so it is hidden explicitly here.
        llEditCommentBinding.sendComment.visibility = View.GONE
        selectedFiles.clear()
        selectedCommentItem = null
    }

    /**
     * Files waiting to be sent. The inline editor, fileAdapter and the reply dialog all read this
     * list, and the dialog callbacks replace its contents.
     */
    val selectedFiles: MutableList<EssFile> = mutableListOf()

    val fileAdapter: SelectedFileAdapter by lazy { SelectedFileAdapter() }

    /**
     * Receivers whose status is non-zero, rebuilt by showData on every render; the viewer's own
     * entry is counted here.
     */
    var readedList: MutableList<SummarizeReceiverUserList> = mutableListOf()

    /**
     * Receivers whose receiverUserStatus is 0, rebuilt by showData.
     */
    var unreadList: MutableList<SummarizeReceiverUserList> = mutableListOf()

    /**
     * Builds two tabs whose titles take their counts when this runs, e.g. 3 readers and 2 others
     * give "已读(3)" and "未读(2)". The titles only change when showData calls this again.
     */
    private fun initTabs() {
        var titles = arrayListOf<String>()
        titles.add("已读(${readedList.size})")
        titles.add("未读(${unreadList.size})")
        binding.rvTabs.setContentAdapter(object : KDTabAdapter() {
            override fun createTab(position: Int): KDTab {
                val tab = KDColorMorphingTextTab(this@ConclusionDetailsActivity, titles[position])
                tab.setHorizontalPadding(12F)
                tab.setSelectedTextColor(Color.parseColor("#3a78f6"))
                tab.setNormalTextColor(Color.parseColor("#6e7491"))
                // Tab 0 shows readers and tab 1 the rest; the indicator is moved by this click
                // rather than by the tab widget.
                tab.setOnClickListener {
                    if (position==0){
                        adapter.setList(readedList)
                    }else{
                        adapter.setList(unreadList)
                    }
                    binding.rvTabs.setCurrentItem(position, true)
                }
                return tab
            }

            override fun createIndicator(): KDTabIndicator {
                val indicator = KDRecIndicator(binding.rvTabs)
                indicator.setIndicatorHeight(3F)
                indicator.setColor(-0xc5870a)
                indicator.setCornerRadius(1.5f)
                indicator.setMarginBottom(6F)
                indicator.setMode(1)
                indicator.setIndicatorWidth(22F)
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2F))
                return indicator
            }

            override fun getTabCount() = titles.size
        });
    }

    private fun initObserver() {
        // Fills in the preview URL on the last tapped attachment and opens it in WebActivity as
        // JSON.
        conclusionVM.previewUrl.observe(this) {
            val intent = Intent(this, WebActivity::class.java)
            selectedAnnex?.previewUrl = it
            intent.putExtra("model", Gson().toJson(selectedAnnex))
            startActivity(intent)
        }
        // The only path that renders the page; showData still returns early if details have not
        // arrived yet.
        conclusionVM.mouldDetailsModel.observe(this) {
            conclusionModel = it
            showData()
        }
        // Stores the details and resets the visible-receiver ids from its receiver list. It does
        // not render by itself.
        conclusionVM.conclusionDetailsModel.observe(this) {
            detailsModel = it
            receiverIdList.clear()
            receiverIdList.addAll(it.summarizeReceiverUserList.map { it.receiverUserId }.toMutableList())
        }
        // Page 1 replaces the list and later pages append. The header shows the server total, and
        // load-more is always finished so the footer stops spinning.
        conclusionVM.conclusionCommentList.observe(this) {
            if (pageNum == 1) conclusionList.clear()
            binding.tvCommentNum.text = "评论  " + it.total
            it.rows?.let { rows -> conclusionList.addAll(rows) }
            showComment()
            binding.cdaSrlcontrol.finishLoadMore()
        }
        // After a delete, a broadcast with action "home_conclusion" goes out before the screen
        // closes.
        conclusionVM.deleteSucc.observe(this) {
            val intent = Intent();
            intent.action = "home_conclusion"
            sendBroadcast(intent)
            finish()
        }

        // Clears the editor and reply target and reloads from page 1; the list is cleared here
        // too, before the new page arrives.
        conclusionVM.commentSucc.observe(this) { it ->
            binding.llEditComment.etComment.setText("")
            conclusionList.clear()
            selectedCommentItem = null
            pageNum = 1
            conclusionVM.getConclusionComments(detailsModel?.id.toString(), pageNum)
        }

        conclusionVM.state.observe(this) {
            when (it.status) {
                // Status 62205 shows a toast and closes the screen; every other state goes to the
                // shared handler.
                62205 -> {
                    showToast("总结已删除")
                    this.finish()
                }
                else -> ApiState.handleDefaultState(this@ConclusionDetailsActivity, it)
            }
        }
    }

    /**
     * The match is case-sensitive, so "JPG" falls to the unsupported screen, and a null item or
     * mime type does too. Listed document types are resolved to a preview URL first, and a null
     * download URL does nothing.
     */
    private fun go2Preview(item: AnnexInfoModel?) {
        when (item?.mimeType) {
            "jpg", "png", "jpeg" -> {
                val intent = Intent(this, PreviewPictureActivity::class.java)
                intent.putExtra("model", Gson().toJson(item))
                startActivity(intent)
            }

            "doc", "pdf", "ppt", "txt", "xls", "docx", "pptx", "xlsx" -> {
                conclusionVM.getPreviewFile(item.downloadUrl ?: return)
            }

            else -> {
                val intent = Intent(this, PreviewUnsupportedActivity::class.java)
                intent.putExtra("model", Gson().toJson(item))
                startActivity(intent)
            }
        }
    }

    /**
     * Load-more stays on only while the list holds at least 10 items per loaded page. For example,
     * pageNum 2 with 17 comments gives 17 < 20, so it is turned off.
     */
    private fun showComment() {
        commentAdapter.setList(
            conclusionList,
        )
        if (conclusionList.size < 10 * pageNum) {
            binding.cdaSrlcontrol.setEnableLoadMore(false);
        } else {
            binding.cdaSrlcontrol.setEnableLoadMore(true);
        }
    }

    /**
     * Renders the header, receivers, tabs and body. It needs both the template and detailsModel,
     * and returns early, after emptying the read lists, if either is missing.
     */
    private fun showData() {
        if (!::conclusionModel.isInitialized) {
            return
        }
        readedList.clear()
        unreadList.clear()
        if (detailsModel == null) return
        binding.headImg.load(detailsModel?.createUser?.avatar)
        // INVISIBLE keeps the menu's layout space for non-creators while blocking its clicks.
        binding.cdaMenu.visibility = if (detailsModel?.createUserid == myId) View.VISIBLE else View.INVISIBLE
        binding.cdaTitle.text = detailsModel?.title
        binding.cdaDate.text = detailsModel?.submitDate
        // The share icon shows only when the viewer's first receiver entry has role 2.
        binding.ivShare.visibility =
            if (detailsModel?.summarizeReceiverUserList?.filter { it.receiverUserId == myId }
                    ?.getOrNull(0)?.receiverUserRole==2) View.VISIBLE else View.INVISIBLE

        // The viewer's own entry is marked read locally before the split below, so they appear
        // under the read tab.
        detailsModel?.summarizeReceiverUserList?.filter { it.receiverUserId == myId }?.getOrNull(0)?.receiverUserStatus =
            1

        detailsModel?.let {
            it.summarizeReceiverUserList.forEach {
                if (it.receiverUserStatus == 0) {
                    unreadList.add(it)
                } else {
                    readedList.add(it)
                }
            }
        }

        adapter.setList(
            readedList
        )


        // Shows every receiver's avatar regardless of read status.
        binding.cdaUsersHead.initDatas(
            detailsModel?.summarizeReceiverUserList?.map { it.receiverUser?.avatar.toString() }
                ?.toMutableList()
        )

        initTabs()

        //编辑框--总结模板--总结内容--富文本
        if (detailsModel?.summarizeTemplateId == "1") {
            // Template id "1" shows the first field value as read-only HTML. setPadding takes
            // pixels.
            binding.conclusionDetails.visibility = View.VISIBLE
            binding.rvFields.visibility = View.GONE
            binding.conclusionDetails.html = detailsModel?.fieldValueList?.getOrNull(0)?.fieldValue.toString()
            binding.conclusionDetails.setInputEnabled(false)
            binding.conclusionDetails.setPadding(16, 18, 12, 0)
        } else {
            // Any other template lists the template's customFieldsInfoArray through fieldAdapter.
            binding.conclusionDetails.visibility = View.GONE
            binding.rvFields.visibility = View.VISIBLE
            fieldAdapter.setFilterList(conclusionModel.customFieldsInfoArray)
        }
    }
}
