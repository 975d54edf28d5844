/*
 * Shows a bottom-sheet dialog for writing a meeting comment or a reply, with @-mentions and
 * attached photos or files, and sends it through MeetingVm. onCreate rebuilds the ids, draft text,
 * reply target and files from the arguments that getInstance packs, and onViewCreated wires the
 * text field, mention dialog and observers. Attachments come from the album launcher, the
 * camera-then-crop chain (request 6, then REQUESTCODE_CUTTING) or the file picker (request 136),
 * and all of them land in selectedFiles. A successful send or delete reaches backSucc through the
 * view-model observers, which clears state, reports to callback and dismisses.
 */
package com.torromex.okrt.android.ui.dialog

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.OkrCommentDialogBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.AddMeetingComment
import com.torromex.okrt.android.pojo.MeetingCommentModel
import com.torromex.okrt.android.ui.adapter.SelectedFileAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.CameraUtils
import com.torromex.okrt.android.util.GetImagePath
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.TakePhotoConfig
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.method.MethodContext
import com.torromex.okrt.android.util.method.Weibo
import com.ess.filepicker.FilePicker
import com.ess.filepicker.model.EssFile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

class MeetingCommentDialog : OkrBaseDialog() {
    private var binding: OkrCommentDialogBinding? = null
    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. Handles the image chosen through openAlbum by
     * turning its content uri into a file path.
     */
    val selectAlbumActivity: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            it.data?.data?.let { uri ->
                val path = CameraUtils.getPath(context, it.data?.data)
                val essFile = EssFile(path)
                selectedFiles.add(essFile)
                adapter.setList(selectedFiles)
                showSend()
            }
        }
    }
    /**
     * Scoped to this dialog, so its LiveData and requests end with the dialog.
     */
    val meetingVm by lazy { ViewModelProvider(this)[MeetingVm::class.java] }
    var meetingId: String = ""
    var meetingInfoUserContentId: String = ""
    var meetingInfoId: String = ""
    var businessType: String = ""
    var businessId: String = ""
    var fieldId: String? = ""
    lateinit var editText: EditText
    var textContent: String? = null
    var isShowFile: Boolean = false
    /**
     * Invoked with true and no text from backSucc, and with false plus the current text and files
     * from onDismiss, so the caller can keep an unsent draft.
     */
    var callback: ((isSucc: Boolean, txt: String?, fileList: MutableList<EssFile>) -> Unit)? = null
    /**
     * True when the mention dialog was opened by typing "@", so the typed character is removed
     * before the chosen names are inserted.
     */
    private var deleteAt: Boolean = false

    /**
     * When set, sending posts a reply whose parentId is this comment's id instead of a new
     * comment.
     */
    var selectedCommentItem: MeetingCommentModel? = null
    /**
     * A single instance is reused for both the typed "@" and the at-member button.
     */
    private val atEmployeeDialog by lazy { AtEmployeeDialog.newInstance() }
    private val adapter: SelectedFileAdapter by lazy { SelectedFileAdapter() }
    private val selectedFiles: MutableList<EssFile> = mutableListOf() //已选择的图片/视频

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = OkrCommentDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editText = view.findViewById(R.id.comment_content)
        binding?.recyclerView?.adapter = adapter
        initClick()
        // The Weibo method is assigned before init binds the field; newSpannable on this same
        // context later builds the mention spans.
        methodContext.method = Weibo
        methodContext.init(editText)

        atEmployeeDialog.callback = { selectedUsers ->
            if (deleteAt) {
                // Removes the "@" that opened the dialog, at inputPosi, before names are inserted
                // there.
                editText.setText(editText.text.delete(inputPosi, inputPosi + 1))
            }
            if (selectedUsers.isNotEmpty()) {
                // Every user is inserted at the same inputPosi, so the list is walked backwards to
                // keep the picked order. For example, picking A then B yields "A B".
                for (i in selectedUsers.indices.reversed()) {
                    (editText.text as SpannableStringBuilder).insert(inputPosi, methodContext.newSpannable(selectedUsers[i]))
                }
            }
            editText.requestFocus()
            editText.setSelection(editText.text.trim().length)
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A negative selection end means the cursor was lost, so it goes back to the end
                // of the text.
                if (editText.selectionEnd < 0) editText.setSelection(editText.text.length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) return
                // count of 1 means a single typed character; pasting "@abc" inserts 4 and does not
                // open the dialog.
                if (count == 1) {
                    val str = s.toString().substring(start, start + 1)
                    if ("@" == str) {
                        atEmployeeDialog.show(parentFragmentManager)
                        inputPosi = start
                        deleteAt = true
                    }
                }
            }
        })
        // A restored draft takes priority; only when there is none does the hint name the author
        // being replied to.
        if (!TextUtils.isEmpty(textContent)) {
            editText.setText(AtTextTransUtils.matcher(textContent!!))
            editText.setSelection(editText.text.length)
        } else if (selectedCommentItem != null) {
            editText.hint = "回复 ${selectedCommentItem?.createUser?.name ?: "某某"}:"
        } else editText.hint = getString(R.string.comment_hint)
        if (isShowFile) {
            binding?.llSelect?.visibility = View.VISIBLE
            // The adapter is filled here only when onCreate restored files from the arguments.
            if (selectedFiles.size > 0) adapter.setList(selectedFiles)
        } else binding?.llSelect?.visibility = View.GONE
        showSend()
        initObserve()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including the one from backSucc, where the text and file list
        // are already cleared.
        callback?.invoke(false, AtUserTranslateUtils.appendSpanText(editText), selectedFiles)
        super.onDismiss(dialog)
    }

    private fun initClick() {
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.delete_file) {
                // position comes from the adapter, which always shows selectedFiles, so both lists
                // stay in step.
                selectedFiles.removeAt(position)
                adapter.setList(selectedFiles)
            }
        }
        binding?.apply {
            sendComment.setOnClickListener {
                val comment = AddMeetingComment().apply {
                    comment = AtUserTranslateUtils.appendSpanText(editText)
                    businessType = this@MeetingCommentDialog.businessType
                    businessId = this@MeetingCommentDialog.businessId
                    meetingId = this@MeetingCommentDialog.meetingId
                    meetingInfoId = this@MeetingCommentDialog.meetingInfoId
                    meetingInfoUserContentId = this@MeetingCommentDialog.meetingInfoUserContentId
                    fieldId = this@MeetingCommentDialog.fieldId
                }
                // Replies and new comments go to different view-model calls; only a reply carries
                // parentId.
                if (selectedCommentItem != null) {
                    comment.parentId = selectedCommentItem?.meetingInfoUserContentCommentId
                    meetingVm.replyMeetingComment(comment, selectedFiles)
                } else meetingVm.addMeetingComment(comment, selectedFiles)

                // The field is cleared and the reply target dropped right away; closing the dialog
                // waits for the observers in initObserve.
                editText.setText(null)
                editText.hint = getString(R.string.comment_hint)
                sendComment.visibility = View.GONE
                selectedCommentItem = null
            }
            addFile.setOnClickListener {
                llSelect.visibility = View.VISIBLE
            }
            tvCamera.setOnClickListener {
                // Each entry point opens only while the files already chosen total under the
                // limit.
                if (isFile2Big()) cameraPermission()
            }
            tvPic.setOnClickListener {
                PermissionUtils().requestStoragePermission(this@MeetingCommentDialog) {
                    if (isFile2Big()) openAlbum()
                }
            }
            tvFile.setOnClickListener {
                PermissionUtils().requestStoragePermission(this@MeetingCommentDialog) {
                    if (isFile2Big()) {
                        FilePicker.from(this@MeetingCommentDialog)
                                .chooseForMimeType()
                                .setMaxCount(9 - selectedFiles.size) //选择的最大数
                                .setFileTypes("doc", "ppt", "pdf", "jpg", "txt", "xlsx")
                                .requestCode(136).start()
                    }
                }
            }
            atMember.setOnClickListener {
                atEmployeeDialog.show(parentFragmentManager)
                // The button inserts at the end of the text and there is no "@" to remove, so
                // deleteAt is cleared.
                inputPosi = editText.text.length
                deleteAt = false
            }
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A second watcher keeps the send button in step with the text on every edit.
                    showSend()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }
    }

    private fun initObserve() {
        // Only a true value closes the dialog.
        meetingVm.deleteSucc.observe(viewLifecycleOwner) {
            if (it) backSucc()

        }
        meetingVm.meetingComment.observe(viewLifecycleOwner) {
            // Any emitted comment result is taken as success.
            backSucc()
        }
        meetingVm.state.observe(viewLifecycleOwner) {
            // Skipped when the dialog is no longer attached and has no context.
            context?.apply {
                ApiState.handleDefaultState(this, it)
            }
        }
    }

    // True while the selected files stay below 50 MB in total
    private fun isFile2Big(): Boolean {
        // Sums the byte lengths of the chosen files; the limit is 50 * 1024 * 1024 = 52,428,800
        // bytes. Example: two 30 MB files give about 62.9 million bytes, so this returns false and
        // the camera, album and picker do not open.
        var bigSize = 0L
        selectedFiles.forEach { file ->
            bigSize += file.file.length()
        }
        return if (bigSize < 50 * 1024 * 1024) true else {
            false
        }
    }

    fun openAlbum() {
        // The picked image comes back to selectAlbumActivity, not to onActivityResult.
        selectAlbumActivity.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
    }

    fun backSucc() {
        hideInputMethod()
        selectedCommentItem = null
        // Clearing before the callback means the caller gets an empty list with isSucc true.
        selectedFiles.clear()
        adapter.setList(selectedFiles)
        callback?.invoke(true, null, selectedFiles)
        dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture, crop or pick returns here and leaves selectedFiles unchanged.
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            6 -> {
                // uriPhoto is set by takePhoto just before request 6 starts; the captured photo is
                // then sent on to cropping.
                if (uriPhoto == null) {
                    return
                }
                startPhotoZoom(uriPhoto!!)
            }

            136 -> {
                // Files chosen in the file picker arrive under this extra and are added to the
                // ones already chosen.
                val files = data?.getParcelableArrayListExtra<EssFile>("extra_result_selection")
                if (files != null) {
                    selectedFiles.addAll(files)
                    adapter.setList(selectedFiles)
                    showSend()
                }

            }

            REQUESTCODE_CUTTING -> {
                // Only the path stored in outPath by startPhotoZoom is used; the returned data is
                // not read.
                if (data == null && outPath.isNullOrEmpty()) {
                    return
                }
                if (!outPath.isNullOrEmpty()) {
                    val essFile = EssFile(outPath)
                    selectedFiles.add(essFile)
                    adapter.setList(selectedFiles)
                    showSend()
                }

            }

            else -> {}
        }

    }

    fun showSend() {
        // Visible when at least one file is chosen or the text has non-blank content; text of only
        // spaces with no files hides it.
        binding?.sendComment?.show(selectedFiles.size > 0 || editText.text.trim().isNotEmpty())
    }

    private fun startPhotoZoom(uri: Uri) {
        // Built from the same two TakePhotoConfig values as takePhoto's file name, and kept in
        // outPath for the REQUESTCODE_CUTTING result.
        outPath = TakePhotoConfig.photoSavePath + TakePhotoConfig.photoSaveName
        val intent = Intent("com.android.camera.action.CROP")
        val file = File(outPath!!)
        // The crop output file needs its folder to exist, so missing parent folders are created.
        if (file.parentFile?.exists() == false)
            file.parentFile?.mkdirs()

        val outUri: Uri
        // From Android N on, the content uri is passed directly with read and write grants;
        // earlier versions resolve a real path through GetImagePath and pass a file uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            outUri = Uri.fromFile(file)
            intent.putExtra("noFaceDetection", false)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri)
            intent.setDataAndType(uri, "image/*")
        } else {
            outUri = Uri.fromFile(file)
            intent.putExtra("noFaceDetection", false)
            val selfUri = GetImagePath.getPath(activity, uri)
            intent.setDataAndType(Uri.fromFile(File(selfUri)), "image/*")
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri)
        }
        intent.putExtra("crop", "true")
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        startActivityForResult(intent, REQUESTCODE_CUTTING)
    }

    fun cameraPermission() {
        // From Android R on, MANAGE_EXTERNAL_STORAGE is requested in place of the read and write
        // storage pair.
        var permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE
            ) else arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // takePhoto runs only in the grant callback.
        PermissionUtils().requestPermission(this, "“源目标”想访问您的相机和存储权限,相机和存储权限将被分别用于拍照和保存照片的服务", permissions) { takePhoto() }
    }

    /**
     * Holds the capture target between takePhoto and the request 6 result.
     */
    var uriPhoto: Uri? = null
    var outPath: String? = null

    fun takePhoto() {
        if (!CameraUtils.checkSDCardAvailable()) {
            // Without an SD card, photos are saved under the external storage root instead.
            TakePhotoConfig.photoSavePath = Environment.getExternalStorageDirectory().absolutePath
        }
        val file = File(TakePhotoConfig.photoSavePath)
        if (!file.exists()) {
            // mkdir creates only the last folder level, so the parent must already exist.
            file.mkdir()
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val fileName = TakePhotoConfig.photoSavePath + TakePhotoConfig.photoSaveName
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The authority must match a FileProvider declared in the app manifest, or
            // getUriForFile throws.
            uriPhoto = FileProvider.getUriForFile(requireActivity(), "com.torromex.okrt.android.fileProvider", File(fileName))
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriPhoto)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            uriPhoto = Uri.fromFile(File(fileName))
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriPhoto)
        }
        intent.putExtra("orientation", 0)
        startActivityForResult(intent, 6)
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each missing argument becomes an empty string, except textContent, which stays null.
        meetingId = arguments?.getString(MEET_ID) ?: ""
        businessType = arguments?.getString(BUSINESS_TYPR) ?: ""
        businessId = arguments?.getString(BUSINESS_ID) ?: ""
        meetingInfoId = arguments?.getString(MEETING_INFO_ID) ?: ""
        meetingInfoUserContentId = arguments?.getString(MEETING_RECORD_ID) ?: ""
        fieldId = arguments?.getString(FIELD_ID) ?: ""
        textContent = arguments?.getString(KEYCONTENT)
        val itemStr = arguments?.getString(COMMENTITEM)
        itemStr?.let {
            // getInstance stores Gson's "null" when there is no reply target, and parsing "null"
            // gives null, so selectedCommentItem ends up null either way.
            selectedCommentItem = Gson().fromJson(it, MeetingCommentModel::class.java)
        } ?: run { selectedCommentItem = null }
        val files = arguments?.getString(ADD_FILE)
        // Always non-null when built by getInstance; a null list is stored as "null", which parses
        // to null and falls back to an empty list.
        if (files != null) {
            selectedFiles.clear()
            val selectedList = Gson().fromJson<List<EssFile>>(files, object : TypeToken<List<EssFile>>() {}.type)?.toMutableList() ?: mutableListOf()
            if (selectedList.size > 0)
                selectedFiles.addAll(selectedList)
        }
        isShowFile = arguments?.getBoolean(SHOWFILE) ?: false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the dialog is re-anchored and the keyboard reopened after
        // returning from the camera, crop or picker.
        setDialogBottom()
        showInputMethod()
        binding?.commentContent?.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later binding calls are safe-call no-ops once the view is gone.
        binding = null
    }

    companion object {
        const val MEETING_INFO_ID = "MEETING_INFO_ID"
        const val MEETING_RECORD_ID = "MEETING_RECORD_ID"
        const val MEET_ID = "MEET_ID"
        const val BUSINESS_TYPR = "BUSINESS_TYPR"
        const val BUSINESS_ID = "BUSINESS_ID"
        const val KEYCONTENT = "KEY_CONTENT"
        const val FIELD_ID = "FIELD_ID"
        const val ADD_FILE = "ADD_FILE"
        const val SHOWFILE = "SHOWFILE"
        const val COMMENTITEM = "COMMENT_ITEM"

        /**
         * Distinct from the camera code 6 and the picker code 136, so onActivityResult can tell
         * the three results apart.
         */
        const val REQUESTCODE_CUTTING = 4
        fun getInstance(meetingId: String, meetingInfoId: String, meetingInfoUserContentId: String, businessType: String, businessId: String, content: String?, selectedItem: MeetingCommentModel?, files: MutableList<EssFile>?, showAddFile: Boolean = false, fieldId: String? = ""): MeetingCommentDialog {
            val passwordModifyDialog = MeetingCommentDialog()
            val bundle = Bundle()
            bundle.putString(MEETING_INFO_ID, meetingInfoId)
            bundle.putString(MEETING_RECORD_ID, meetingInfoUserContentId)
            bundle.putString(MEET_ID, meetingId)
            bundle.putString(BUSINESS_TYPR, businessType)
            bundle.putString(BUSINESS_ID, businessId)
            bundle.putString(KEYCONTENT, content)
            bundle.putString(FIELD_ID, fieldId)
            bundle.putBoolean(SHOWFILE, showAddFile)
            // Files and the reply target are passed as JSON strings and parsed back in onCreate.
            val json = Gson().toJson(files)
            bundle.putString(ADD_FILE, json)
            val itemJson = Gson().toJson(selectedItem)
            bundle.putString(COMMENTITEM, itemJson)
            passwordModifyDialog.arguments = bundle
            return passwordModifyDialog
        }
    }

    /**
     * Shared by the typed "@" watcher, the at-member button and the mention callback, which
     * inserts names at this offset.
     */
    private var inputPosi = 0
    val methodContext by lazy { MethodContext() }
}
