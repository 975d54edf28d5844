/*
 * Shows the comments on one object in a bottom sheet: it loads them through OkrVm, lets the user
 * post, reply to and delete comments, and previews their attachments. The object id arrives in the
 * arguments and is read in onCreate. onViewCreated then wires clicks, the text field and the
 * LiveData observers before it requests the first page. Writing a comment is handed to
 * OkrCommentDialog, whose callback either triggers a reload or copies the draft text and files
 * back into this sheet. selectedCommentItem decides whether send posts a reply or a new comment,
 * and selectedFiles is shared by the inline file list, the compose dialog and onActivityResult.
 */
package com.torromex.okrt.android.ui.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogObjCommentListBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.ObjCommentItem
import com.torromex.okrt.android.ui.adapter.ObjCommentListAdapter
import com.torromex.okrt.android.ui.adapter.SelectedFileAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.main.PreviewPictureActivity
import com.torromex.okrt.android.ui.main.PreviewUnsupportedActivity
import com.torromex.okrt.android.ui.main.WebActivity
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.method.MethodContext
import com.torromex.okrt.android.util.method.Weibo
import com.ess.filepicker.model.EssFile
import com.google.gson.Gson

class ObjCommentListDialog : OkrBaseDialog() {
  companion object {
    const val KEY_OBJID = "KEY_ObjId"

    /**
     * Puts objId into the argument bundle under KEY_OBJID so that onCreate can read it back,
     * including after the fragment is recreated.
     */
    fun getInstance(objId: String): ObjCommentListDialog {
      val dialog = ObjCommentListDialog()
      val b = Bundle()
      b.putString(KEY_OBJID, objId)
      dialog.arguments = b
      return dialog
    }
  }

  /**
   * Receives the comment total whenever a non-empty list arrives from objCommentModel; it is not
   * invoked for an empty list.
   */
  var callback: ((Int) -> Unit)? = null
  /**
   * Set in getBindingContentView and cleared in onDestroyView, so every use goes through safe
   * calls and does nothing while no view exists.
   */
  private var binding: DialogObjCommentListBinding? = null
  val okrVm: OkrVm by lazy {
    ViewModelProvider(this)[OkrVm::class.java]
  }
  val adapter: ObjCommentListAdapter by lazy {
    ObjCommentListAdapter()
  }
  var objId: String = ""
  var pageNum: Int = 1
  /**
   * Holds the rows last given to the adapter; click handlers index it with adapter positions, so
   * it must stay the same list the adapter shows.
   */
  private var objCommentList: List<ObjCommentItem>? = mutableListOf()

  //评论@送给谁
  private var deleteAt = false
  /**
   * Offset in the text where picked mentions are inserted; when deleteAt is true, the character at
   * this offset is removed first.
   */
  private var inputPosi =  0
  private val atEmployeeDialog: AtEmployeeDialog by lazy { AtEmployeeDialog.newInstance() }
  val methodContext by lazy { MethodContext() }

  /**
   * The attachment last opened for preview; the previewUrl observer needs it to build the
   * WebActivity intent once the url arrives.
   */
  private var selectedAnnex:AnnexInfoModel ? = null
  //回复的哪一条评论
  private var selectedCommentItem : ObjCommentItem? = null

  /**
   * Read once when the dialog is constructed, with a fixed fallback when no user id is available;
   * it is compared with createUserid to decide whether a comment can be deleted.
   */
  val myId =
    MyApplication.getInstance().userPojo?.userInfo?.id ?: "-------"

  //文件列表
  private val selectedFiles = mutableListOf<EssFile>()
  private val fileAdapter: SelectedFileAdapter by lazy {
    SelectedFileAdapter()
  }

  override fun getBindingContentView(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): View? {
    binding = DialogObjCommentListBinding.inflate(
      inflater,container, false
    )
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (TextUtils.isEmpty(objId)){
      toast("数据信息异常")
      dismiss()
    }
    initClick()
    initEditText()
    initObserver()
    binding?.rvComments?.adapter = adapter
    adapter.setEmptyView(R.layout.data_null_layout_comment)
    binding?.layoutComment?.recyclerView?.adapter = fileAdapter

    // Requests the first page; the observers registered by initObserver above render the result.
    okrVm.getObjCommentList(objId, pageNum, 2)
  }

  private fun initClick() = binding?.run {
    closeDialog.setOnClickListener {
      this@ObjCommentListDialog.dismiss()
    }
    layoutComment.sendComment.setOnClickListener {
      okrVm.run {
        val objComment = AtUserTranslateUtils.at2ObjComment(
          this@ObjCommentListDialog.objId,
          this@ObjCommentListDialog.selectedCommentItem,
          layoutComment.etComment
        )
        if (this@ObjCommentListDialog.selectedCommentItem != null) {
          replyComment(objComment, this@ObjCommentListDialog.selectedFiles)
        } else {
          commentObj(objComment, this@ObjCommentListDialog.selectedFiles)
        }
      }
      // Clears the draft as soon as the request starts, before its result is known, and drops the
      // reply target so the next send creates a top-level comment.
      layoutComment.etComment.setText(null)
      layoutComment.etComment.hint = getString(R.string.comment_hint)
      layoutComment.sendComment.isVisible = false
      this@ObjCommentListDialog.selectedCommentItem = null
    }
    layoutComment.addFile.setOnClickListener {
      // Opens the compose dialog with the current text passed through appendSpanText, the shared
      // file list, and true as the last argument; the text field's click handler below passes
      // whether any files exist instead.
      OkrCommentDialog.getInstance(
        this@ObjCommentListDialog.objId,
        AtUserTranslateUtils.appendSpanText(layoutComment.etComment),
        null,
        this@ObjCommentListDialog.selectedFiles, true
      ).also { dialog ->
        dialog.callback = { refreshList, text, files ->
          if (refreshList) {
            // A true refreshList means the compose dialog posted the comment itself, so the list
            // is reloaded from page 1.
            this@ObjCommentListDialog.pageNum = 1
            okrVm.getObjCommentList(
              this@ObjCommentListDialog.objId,
              this@ObjCommentListDialog.pageNum, 2
            )
          } else {
            // Otherwise the draft comes back: matcher turns its text back into spans, its files
            // replace the local list, and send is shown if either remains.
            layoutComment.etComment.setText(
              AtTextTransUtils.matcher(text ?: "")
            )
            this@ObjCommentListDialog.selectedFiles.clear()
            this@ObjCommentListDialog.selectedFiles.addAll(files)
            this@ObjCommentListDialog.fileAdapter.setList(this@ObjCommentListDialog.selectedFiles)
            layoutComment.sendComment.isVisible =
              files.isNotEmpty() || !text.isNullOrEmpty()
          }
        }
      }.show(childFragmentManager)
    }
    // Not focusable, so a tap does not open the keyboard here; it reaches the click listener, and
    // editing happens in the compose dialog.
    layoutComment.etComment.isFocusable = false
    layoutComment.etComment.setOnClickListener {
      OkrCommentDialog.getInstance(
        this@ObjCommentListDialog.objId,
        AtUserTranslateUtils.appendSpanText(layoutComment.etComment),
        null,
        this@ObjCommentListDialog.selectedFiles,
        this@ObjCommentListDialog.selectedFiles.isNotEmpty()
      ).also { dialog ->
        dialog.callback = { refreshList, text, files ->
          if (refreshList) {
            this@ObjCommentListDialog.pageNum = 1
            okrVm.getObjCommentList(
              this@ObjCommentListDialog.objId,
              this@ObjCommentListDialog.pageNum, 2
            )
          } else {
            layoutComment.etComment.setText(
              AtTextTransUtils.matcher(text ?: "")
            )
            this@ObjCommentListDialog.selectedFiles.clear()
            this@ObjCommentListDialog.selectedFiles.addAll(files)
            this@ObjCommentListDialog.fileAdapter.setList(this@ObjCommentListDialog.selectedFiles)
            layoutComment.sendComment.isVisible =
              files.isNotEmpty() || !text.isNullOrEmpty()
          }
        }
      }.show(childFragmentManager)
    }
    layoutComment.atMember.setOnClickListener {
      atEmployeeDialog.show(parentFragmentManager)
      // Mentions picked through this button are inserted at the end of the text. deleteAt is
      // false, so no character is removed, unlike typing "@", which records its own offset.
      inputPosi = layoutComment.etComment.text.length
      deleteAt = false
    }
    fileAdapter.setOnItemChildClickListener { _, view, position ->
      if (view.id == R.id.delete_file) {
        // The position comes from fileAdapter, which was given this same list, so the indices
        // match.
        selectedFiles.removeAt(position)
        fileAdapter.setList(selectedFiles)
      }
    }
    adapter.setOnViewClickListener(object : ObjCommentListAdapter.onViewClickListener{
      override fun onViewClick(
        parentPosition: Int,
        position: Int,
        childPosition: Int,
        view: View
      ) {
        when(view.id){
          //预览文件
          R.id.annex_item ->{
            // childPosition -1 means the file belongs to a top-level comment, and position indexes
            // its files. Otherwise position picks a reply and childPosition a file of that reply.
            // For example, (2, 0, -1) opens the first file of the third comment, and (2, 1, 0)
            // opens the first file of that comment's second reply.
            val annex = if (childPosition == -1){
              objCommentList?.get(parentPosition)?.getOssFile()?.get(position)
            }else{
              objCommentList?.get(parentPosition)?.children?.get(position)?.getOssFile()?.get(childPosition)
            }
            go2Preview(annex)
            // For document types the url arrives later through previewUrl, whose observer reads
            // this field.
            selectedAnnex = annex
          }
          /**
           * 回复
           * 删除
           */
          R.id.create_time,R.id.user_name,R.id.obj_comment,R.id.head_img,R.id.comment_content -> {
            // Tapping a top-level comment makes it the reply target. A comment by someone else
            // opens the reply dialog at once; for the user's own comment, flag 0 replies and any
            // other value deletes it.
            selectedCommentItem = objCommentList?.get(parentPosition)
            objCommentList?.get(parentPosition)?.createUserid.run {
              if (this != myId){
                replyComment()
              }else{
                //自己的评论，可删除
                CommentReplyDeleteDialog.newInstance().apply {
                  setCallback { flag->
                    if (flag == 0){
                      replyComment()
                    }else{
                      selectedCommentItem?.id?.let { okrVm.deleteComment(it) }
                    }
                  }
                }.show(childFragmentManager)
              }
            }
          }
          /**
           * 删除
           */
          R.id.obj_reply ->{
            // Tapping a reply only acts when it is the user's own, and then offers only deletion;
            // replies by others get no action.
            objCommentList?.get(parentPosition)?.children?.get(position)?.createUserid.run {
              if (this == myId){
                //自己的评论，删除
                CommentReplyDeleteDialog.newInstance(true).apply {
                  setCallback { _ ->
                    objCommentList?.get(parentPosition)?.children?.get(position)?.id?.let { okrVm.deleteComment(it) }
                  }
                }.show(childFragmentManager)
              }
            }
          }
        }
      }

    })

  }

  private fun initEditText() = binding?.layoutComment?.run {
    // The method is set before init binds the context to etComment; the mention callback below
    // builds its spans with methodContext.newSpannable.
    methodContext.method = Weibo
    methodContext.init(etComment)
    atEmployeeDialog.callback = {
      if (this@ObjCommentListDialog.deleteAt){
        // Removes the single character at inputPosi, the "@" the user typed, before the picked
        // names are inserted there.
        etComment.setText(etComment.text.delete(this@ObjCommentListDialog.inputPosi, this@ObjCommentListDialog.inputPosi + 1))
      }
      if (it.isNotEmpty()) {
        // Inserts in reverse at one fixed offset so the final order matches the picked order: for
        // [A, B], B goes in first and A is then inserted ahead of it.
        for (x in it.indices.reversed()) {
          (etComment.text as SpannableStringBuilder).insert(this@ObjCommentListDialog.inputPosi, methodContext.newSpannable(it[x]))
        }
      }
    }
    etComment.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (TextUtils.isEmpty(s)){
          return
        }
        // Only single-character insertions are checked, so pasting text that contains "@" does not
        // open the picker.
        if (count == 1){
          val msg = s.toString().substring(start, start + 1)
          if ("@" == msg) {
            atEmployeeDialog.show(parentFragmentManager)
            inputPosi = start
            deleteAt = true
          }
        }
      }

      override fun afterTextChanged(s: Editable?) {
        // Send is shown when the trimmed text is non-empty or files are attached; whitespace alone
        // does not count.
        sendComment.isVisible = !s?.trim().isNullOrEmpty() || !this@ObjCommentListDialog.selectedFiles.isNullOrEmpty()
      }
    })
  }

  private fun initObserver() {
    okrVm.previewUrl.observe(viewLifecycleOwner){
      // Acts only after an attachment was chosen here; the received url is written into that model
      // before it is serialized to JSON for WebActivity.
      if (selectedAnnex != null){
        val intent = Intent(
          context,
          WebActivity::class.java
        )
        selectedAnnex?.previewUrl = it
        intent.putExtra("model", Gson().toJson(selectedAnnex))
        context?.startActivity(intent)
      }
    }
    okrVm.objCommentModel.observe(viewLifecycleOwner){
      objCommentList = it.rows
      adapter.setList(objCommentList)

      // An empty list shows the plain title and skips both the callback and the broadcast, so
      // receivers are not told about a zero count.
      if (objCommentList?.size == 0){
        binding?.titleDialog?.text = "评论"
      }else{
        binding?.titleDialog?.text = "评论(${it.total})"
        callback?.invoke(it.total ?: 0)
        // Also publishes the total under REFRESHOKRCOMMENTNUMBER, with null sent as 0.
        UtileUseKt.sendData(UtileUseKt.REFRESHOKRCOMMENTNUMBER, it.total?:0)
      }
    }
    okrVm.state.observe(viewLifecycleOwner){
      context?.let { it1 -> ApiState.handleDefaultState(it1, it) }
    }
    okrVm.updateSucc.observe(viewLifecycleOwner){
      pageNum = 1
      okrVm.getObjCommentList(objId,pageNum,2)
    }
    // After a successful comment the list restarts at page 1.
    okrVm.commentSucc.observe(viewLifecycleOwner){
      pageNum = 1
      okrVm.getObjCommentList(objId,pageNum,2)
      // This also clears the reply target and the sent files after a successful comment, in case
      // another path set them.
      selectedCommentItem = null
      selectedFiles.clear()
      fileAdapter.setList(selectedFiles)
    }
  }



  /**
   * Chooses a viewer by exact mimeType match. The three image types open PreviewPictureActivity
   * directly. The listed document types request a preview url, which the previewUrl observer then
   * opens in WebActivity. Any other type, including an upper-case "PNG", opens
   * PreviewUnsupportedActivity. A null model does nothing.
   */
  private fun go2Preview(result: AnnexInfoModel?) {
    result?.let { data ->
      when (data.mimeType) {
        "jpg", "png", "jpeg" -> {
          val intent = Intent(
            context,
            PreviewPictureActivity::class.java
          )
          intent.putExtra("model", Gson().toJson(data))
          context?.startActivity(intent)
        }
        "doc", "pdf", "ppt", "txt", "xls", "docx", "pptx", "xlsx" -> {
          // Without a downloadUrl nothing opens.
          data.downloadUrl?.let { url ->
            okrVm.getPreviewFile(url)
          }
        }
        else -> {
          val intent = Intent(
            context,
            PreviewUnsupportedActivity::class.java
          )
          intent.putExtra("model", Gson().toJson(data))
          context?.startActivity(intent)
        }
      }
    }
  }


   /**
    * Opens the compose dialog in reply mode, with no prefilled text and selectedCommentItem as the
    * target, so that field must be set before the call. The callback is handled like those in
    * initClick.
    */
   fun replyComment(){
    OkrCommentDialog.getInstance(
      this@ObjCommentListDialog.objId, null,
      selectedCommentItem, selectedFiles,
      selectedFiles.isNotEmpty()
    ).also { dialog ->
      dialog.callback = { refreshList, text, files ->
        if (refreshList) {
          pageNum = 1
          okrVm.getObjCommentList(objId, pageNum, 2)
        } else {
          binding?.layoutComment?.run {
            etComment.setText(
              AtTextTransUtils.matcher(text ?: "")
            )
            selectedFiles.clear()
            selectedFiles.addAll(files)
            fileAdapter.setList(selectedFiles)
            sendComment.isVisible =
              files.isNotEmpty() || !text.isNullOrEmpty()
          }
        }
      }
    }.show(childFragmentManager)
  }
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Read here so that onViewCreated can check it; a missing argument leaves an empty string.
    objId = arguments?.getString(KEY_OBJID) ?: ""
  }

  override fun onResume() {
    super.onResume()
    setDialogBottom()
    // The peek height is nine tenths of the device height; a 2000 px screen gives 1800.
    setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 9 / 10)
    dialog?.window?.setLayout(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Cancelled picks are ignored. For request 34, the files under "extra_result_selection" are
    // appended to the current list rather than replacing it.
    if (resultCode != Activity.RESULT_OK) return
    when (requestCode) {
      34 -> {
        data?.getParcelableArrayListExtra<EssFile>("extra_result_selection")?.let {
          selectedFiles.addAll(it)
          fileAdapter.setList(selectedFiles)
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The dialog object and its lazy adapters outlive the view, so the binding is dropped here and
    // later safe calls find nothing.
    binding = null
  }

  override fun getTheme(): Int = R.style.okr_dialog_theme
  override fun useBottomSheet(): Boolean = true
}
