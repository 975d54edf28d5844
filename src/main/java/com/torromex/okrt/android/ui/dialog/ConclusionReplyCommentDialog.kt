/*
 * Bottom-sheet dialog for writing a comment or reply on a conclusion, with file, album and camera
 * attachments and @-mentions of users. getInstance encodes the receiver ids, conclusion id, draft
 * text, reply target and files into arguments as JSON; onCreate restores them into fields, and
 * onViewCreated binds the editor, pickers and ViewModel observers. Sending goes through
 * conclusionVM.commitComment, and only when commentSucc emits true is the input cleared and
 * backSucc called, which reports success through callback, broadcasts and dismisses. selectedFiles
 * and receiverIdList are shared by the pickers, the mention flow and both callback paths, and on
 * dismissal the current draft is handed back through callback with false.
 */
package com.torromex.okrt.android.ui.dialog

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.OkrCommentDialogBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.ConclusionCommentItem
import com.torromex.okrt.android.pojo.AddConclusionShareMemberModel
import com.torromex.okrt.android.pojo.ReceiverUserList
import com.torromex.okrt.android.ui.adapter.SelectedFileAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.ConclusionVM
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.CameraUtils
import com.torromex.okrt.android.util.GetImagePath
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.TakePhotoConfig
import com.torromex.okrt.android.util.method.MethodContext
import com.torromex.okrt.android.util.method.User
import com.torromex.okrt.android.util.method.Weibo
import com.ess.filepicker.FilePicker
import com.ess.filepicker.model.EssFile
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import java.io.File

class ConclusionReplyCommentDialog : OkrBaseDialog() {

    /**
     * Draft text restored from the KEYCONTENT argument in onCreate; when non-empty it is put back
     * into the editor and takes precedence over any reply hint.
     */
    var textContent: String? = null
    /**
     * Comment being replied to, or null for a top-level comment; it is passed to commitComment and
     * reset to null after a successful send.
     */
    var selectedCommentItem: ConclusionCommentItem? = null
    private var binding: OkrCommentDialogBinding? = null
    /**
     * Receives (success, draft text, files, receiver ids): backSucc passes true with a null draft,
     * while onDismiss passes false with the editor text converted by appendSpanText.
     */
    var callback: ((Boolean, String?, MutableList<EssFile>, MutableList<String>) -> Unit)? =
        null
    /**
     * Read from the SHOWFILE argument; decides whether the attachment panel starts visible.
     */
    var isShowFile = false

    /**
     * Scoped to this dialog through ViewModelProvider(this) and created on first access, which
     * happens in onViewCreated.
     */
    val conclusionVM: ConclusionVM by lazy {
        ViewModelProvider(this).get(ConclusionVM::class.java)
    }

    companion object {
        /**
         * Key under which the conclusion id is stored.
         */
        const val KEYRESULT: String = "KEY_RESULT"
        const val KEYCONTENT: String = "KEY_CONTENT"
        const val SHOWFILE: String = "SHOWFILE"
        const val ADD_FILE: String = "ADD_FILE"
        const val COMMENTITEM: String = "COMMENT_ITEM"
        const val REQUESTCODE_CUTTING = 4
        const val RECEIVER_IDS = "RECEIVER_IDS"

        /**
         * Everything is stored as strings or a boolean in the argument Bundle so it survives
         * fragment re-creation; lists and the comment item are encoded with Gson. A null
         * selectedItem or files becomes the JSON text "null", which onCreate decodes back to null.
         */
        fun getInstance(
            receiverIds: MutableList<String>,
            conclusionId: String,
            content: String?,
            selectedItem: ConclusionCommentItem?,
            files: MutableList<EssFile>?,
            showAddFile: Boolean = false
        ): ConclusionReplyCommentDialog {
            val args = Bundle()
            val dialog = ConclusionReplyCommentDialog()

            args.putString(RECEIVER_IDS, Gson().toJson(receiverIds))
            args.putString(KEYRESULT, conclusionId)
            args.putString(KEYCONTENT, content)
            args.putBoolean(SHOWFILE, showAddFile)
            args.putString(ADD_FILE, Gson().toJson(files))
            args.putString(COMMENTITEM, Gson().toJson(selectedItem))
            dialog.arguments = args

            return dialog
        }
    }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    /**
     * URI the camera writes to; set in takePhoto and read when the camera result with request code
     * 6 arrives.
     */
    var uriPhoto: Uri? = null
    /**
     * Output file of the crop step; set in startPhotoZoom and turned into an attachment when the
     * crop result with request code 4 returns.
     */
    var outPath: String? = null
    /**
     * Index in the editor where mention spans are inserted: the position of a typed "@", or the
     * end of the text when the mention button is used.
     */
    var inputPosi = 0
    /**
     * True only when the mention picker was opened by typing "@", so that character is removed
     * before spans are inserted.
     */
    private var deleteAt = false

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        // The binding is kept in a nullable field so callbacks that run after onDestroyView skip
        // UI work through binding?.run.
        binding = OkrCommentDialogBinding.inflate(inflater, container, false)
        val view = binding!!.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (binding == null) {
            return
        }

        binding?.run {

            recyclerView.adapter = adapter
            // Positions match selectedFiles because the adapter list is always set from
            // selectedFiles; after a removal the send button visibility is recomputed.
            adapter.setOnItemChildClickListener { _, view, position ->
                when (view.getId()) {
                    R.id.delete_file -> {
                        selectedFiles.removeAt(position)
                        adapter.setList(selectedFiles)
                        showSend()
                    }
                }
            }
            sendComment.setOnClickListener {
                // The comment text is converted together with conclusionId and the reply target,
                // and the current selectedFiles are sent along.
                conclusionVM.commitComment(
                    AtUserTranslateUtils.at2ConclusionComment(
                        conclusionId,
                        selectedCommentItem,
                        commentContent,
                    ),
                    selectedFiles
                )
                // The input is reset and the dialog closed only when commentSucc reports true.
            }

            addFile.setOnClickListener {
                llSelect.visibility = View.VISIBLE
            }
            tvCamera.setOnClickListener {
                // isFile2Big returns true while the attachments total less than 50 MB, so the
                // camera opens only under that limit.
                if (!isFile2Big())
                    return@setOnClickListener
                cameraPermission()
            }
            tvPic.setOnClickListener {
                // The size check runs after the storage permission is granted, just before the
                // album opens.
                PermissionUtils().requestStoragePermission(this@ConclusionReplyCommentDialog) {
                    if (!isFile2Big())
                        return@requestStoragePermission
                    openAlbum()
                }
            }
            tvFile.setOnClickListener {
                PermissionUtils().requestStoragePermission(this@ConclusionReplyCommentDialog) {
                    if (!isFile2Big())
                        return@requestStoragePermission
                    // Results come back to onActivityResult with request code 34. setMaxCount
                    // keeps the total at nine: with three files attached, up to six more can be
                    // picked.
                    FilePicker
                        .from(this@ConclusionReplyCommentDialog)
                        .chooseForMimeType()
                        .setMaxCount(9 - selectedFiles.size)
                        .setFileTypes("doc", "ppt", "pdf", "jpg", "txt", "xlsx")
                        .requestCode(34)
                        .start()
                }
            }

            atMember.setOnClickListener {
                // Mentions added from the button are appended at the end of the current text.
                inputPosi = commentContent.getText().length

                deleteAt = false

                showAtDialog()
            }


            // The method is set before init binds the editor, and newSpannable later builds the
            // inserted mention spans through this context.
            methodContext.method = Weibo//绑定编辑文本框
            methodContext.init(commentContent)
            commentContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (TextUtils.isEmpty(s)) return

                    // count == 1 means exactly one character was inserted at start, so typing "@"
                    // opens the picker while pasting text containing "@" does not. Example: typing
                    // "@" after "Hi " gives start 3, so inputPosi becomes 3 and that "@" is
                    // removed later.
                    if (count == 1) {
                        val substring = s.toString().substring(start, start + 1)
                        if ("@" == substring) {
                            inputPosi = start
                            deleteAt = true
                            showAtDialog()
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    // The cursor stays where the edit left it.
                }
            })

            // Draft first, then a reply hint with the author's name, then the default hint; the
            // cursor goes to the end of the restored text.
            if (textContent != null && textContent!!.isNotEmpty()) {
                commentContent.setText(
                    AtTextTransUtils.matcher(
                        textContent!!
                    )
                )
                commentContent.setSelection(commentContent.text.length)
            } else if (selectedCommentItem != null) {
                commentContent.hint =
                    "回复 " + selectedCommentItem?.createUser?.name + ":"
            } else {
                commentContent.hint = getString(R.string.comment_hint)
            }

            // When the panel is hidden, restored files still stay in selectedFiles and are sent.
            if (isShowFile) {
                llSelect.visibility = View.VISIBLE
                if (selectedFiles.size > 0) {
                    adapter.setList(selectedFiles)
                }
            } else {
                llSelect.visibility = View.GONE
            }

            // Sets the initial state; the second watcher below keeps it current after every edit.
            showSend()
            commentContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    showSend()
                }
            })

            // Clearing selectedFiles before backSucc means the success callback receives an empty
            // file list.
            conclusionVM.commentSucc.observe(viewLifecycleOwner, {it ->
                if (it) {
                    commentContent.setText(null)
                    commentContent.hint = getString(R.string.comment_hint)
                    sendComment.visibility = View.GONE
                    selectedFiles.clear()
                    selectedCommentItem = null
                    backSucc()
                }
            })
            // Every API state goes to the default handler, but only while a context is attached.
            conclusionVM.state.observe(viewLifecycleOwner, {
                context?.let { it1 -> ApiState.handleDefaultState(it1, it) }
            })
        }
    }

    /**
     * The picker callback first removes a typed "@" if deleteAt is set, then inserts one span per
     * picked user at inputPosi. Picked users whose ids are not in receiverIdList trigger a
     * confirmation dialog; only on confirm are the spans inserted, the users shared through
     * addConclusionShareMember and their ids added to receiverIdList, so mentioning them again
     * skips the prompt. Declining leaves no spans.
     */
    private fun showAtDialog() {
        binding?.run {
            val dialog = TaskAtEmployeeDialog.newInstance()
            dialog.callback = callback@{
                if (deleteAt) {
                    commentContent.text = commentContent.text.delete(inputPosi, inputPosi + 1)
                }
                // An empty pick still removes the typed "@" above, then only restores focus.
                if (it.isEmpty()) {
                    commentContent.requestFocus()
                    commentContent.setSelection(commentContent.text.length)
                    return@callback
                }
                var usersList: MutableList<User?> = ArrayList()
                for (item in it) {
                    // An id already in receiverIdList means the user can see the conclusion.
                    if (receiverIdList.contains(item?.id)) {
                        //在
                    } else {
                        //不在
                        usersList.add(item)
                    }
                }
                // All picked users are already receivers, so the spans are inserted at once
                // without asking.
                if (usersList.isEmpty()) {
                    for (i in it.indices.reversed()) {
                        // Every span is inserted at the same inputPosi, so the list is walked
                        // backwards to keep the picked order. Picking A then B yields "A B".
                        commentContent.text.insert(inputPosi, it[i]?.let { user -> methodContext.newSpannable(user) })
                    }
                } else {
                    // Example: picked users named A and B, neither a receiver, give the text "A、B"
                    // followed by the prompt.
                    val users = MutableList(usersList.size) { index -> usersList[index]?.name.toString() }
                    val joinToString = users.joinToString("、")

                    MeetingSkipOverDialog.newInstance("$joinToString" + "不在可见列表，是否分享给ta(们)以查看？", "")
                        .apply {
                            // Runs only on confirmation and inserts spans for the whole picked
                            // list, not only for the users outside receiverIdList.
                            sureCallback = {
                                for (i in it.indices.reversed()) {
                                    commentContent.text.insert(inputPosi, it[i]?.let { user -> methodContext.newSpannable(user) })
                                }

                                val noUserList: MutableList<ReceiverUserList> = ArrayList()
                                for (item in usersList) {
                                    // Each missing user is sent with type value 2 under the
                                    // current conclusion id.
                                    noUserList.add(ReceiverUserList(item?.id.toString(), 2))
                                }

                                val addConclusionShareMemberModel = AddConclusionShareMemberModel()
                                addConclusionShareMemberModel.id = conclusionId
                                addConclusionShareMemberModel.summarizeReceiverUserList = noUserList
                                conclusionVM.addConclusionShareMember(addConclusionShareMemberModel)

                                receiverIdList.addAll(usersList.map { it?.id.toString() })
                            }
                        }
                        .show(childFragmentManager)
                }

                // Runs right after the confirmation dialog is shown, without waiting for the
                // answer.
                commentContent.requestFocus()
                commentContent.setSelection(commentContent.text.length)
            }
            // Shown through childFragmentManager, so the picker is attached to this dialog.
            dialog.show(childFragmentManager)
        }
    }

    /**
     * 限制上传文件大小
     */
    fun isFile2Big(): Boolean {
        // Sums the byte lengths of all attachments and returns true while the sum is below
        // 52428800 bytes (50 × 1024 × 1024). Example: files of 30 MB and 25 MB total 55 MB, so the
        // result is false and no picker opens; the check runs only before picking.
        var fileSize = 0L
        selectedFiles.forEach { fileSize +=it.file.length() }
        // 50 MB
        return fileSize < 52428800L
    }

    /**
     * 相册
     */
    fun openAlbum() {
        // The result arrives in selectAlbumActivity.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        selectAlbumActivity.launch(intent)
    }
    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the fragment is created, as the Activity Result API requires.
     */
    val selectAlbumActivity: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (RESULT_OK == result.resultCode) {
            // A missing URI adds nothing; otherwise CameraUtils.getPath turns it into a file path
            // for the attachment.
            if (result.data?.data!==null) {
                val file = EssFile(
                    CameraUtils.getPath(
                        context,
                        result.data?.data ?: null
                    )
                )
                selectedFiles.add(file)
                adapter.setList(selectedFiles)
                showSend()
            }
        }
    }

    /**
     * Hides the keyboard before reporting, then sends a broadcast with action "home_okr" and no
     * extras, and finally dismisses.
     */
    fun backSucc() {
        hideInputMethod()
        callback?.run {
            invoke(true, null, selectedFiles, receiverIdList)
        }
        val intent = Intent()
        intent.action = "home_okr"
        context?.sendBroadcast(intent)
        dismiss()
    }

    /**
     * Runs when the dialog closes and hands back the current editor text as a draft with false,
     * together with the attachments and receiver ids. Nothing is reported when binding is already
     * null.
     */
    override fun onDismiss(dialog: DialogInterface) {

        binding?.run {
            callback?.run {
                invoke(false,
                    AtUserTranslateUtils.appendSpanText(commentContent),
                    selectedFiles ,
                    receiverIdList)
            }
        }

        super.onDismiss(dialog)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results of every request code are ignored.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            34 -> {
                // Picked files are appended to earlier attachments rather than replacing them.
                val list = data?.getParcelableArrayListExtra<EssFile>("extra_result_selection")
                list?.run {
                    selectedFiles.addAll(this as MutableList<EssFile>)
                    adapter.setList(selectedFiles)
                    showSend()
                }
            }
            6 -> { //调用相机后返回
                // The captured photo at uriPhoto is sent on to cropping instead of being attached
                // directly.
                uriPhoto?.let { startPhotoZoom(it) }
            }
            4 -> { //裁剪图片后返回
                // The crop result is accepted only with a non-null Intent and a non-empty outPath;
                // the file at outPath becomes the attachment.
                if (data == null ) {
                    return
                }
                if (outPath == null || outPath?.length == 0)
                    return

                val file = EssFile(outPath)
                selectedFiles.add(file)
                adapter.setList(selectedFiles)
                showSend()
            }
            else -> {}
        }
    }

    /**
     * Send is shown when there is at least one attachment or non-blank text; text of only spaces
     * keeps it hidden.
     */
    fun showSend() {
        binding?.run {
            if (selectedFiles.size > 0 || commentContent.text.trim().length > 0) {
                sendComment.visibility = View.VISIBLE
            } else {
                sendComment.visibility = View.GONE
            }
        }
    }

    /**
     * 图片裁剪
     */
    fun startPhotoZoom(uri: Uri?) {
        // Built from the same TakePhotoConfig values takePhoto uses, so the crop output targets
        // the file the photo was saved to.
        outPath = TakePhotoConfig.photoSavePath + TakePhotoConfig.photoSaveName
        val intent = Intent("com.android.camera.action.CROP")
        val file = File(outPath)
        // Creates any missing parent directories of the output file.
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This local uriPhoto is separate from the field, which keeps the camera URI.
            val uriPhoto = Uri.fromFile(File(outPath))
            intent.putExtra("noFaceDetection", false)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriPhoto)
            intent.setDataAndType(uri, "image/*")
        } else {
            val uriPhoto = Uri.fromFile(File(outPath))
            intent.putExtra("noFaceDetection", false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The input URI is resolved to a file path through GetImagePath and passed on as a
                // file URI.
                val path = GetImagePath.getPath(requireActivity(), uri)
                intent.setDataAndType(Uri.fromFile(File(path)), "image/*")
            } else {
                intent.setDataAndType(uri, "image/*")
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriPhoto)
        }

        intent.putExtra("crop", "true")
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        // The result returns to onActivityResult with request code 4.
        startActivityForResult(intent, REQUESTCODE_CUTTING)
    }

    /**
     * 相机权限
     */
    fun cameraPermission() {
        val permissions: Array<String>

        // From Android R on, the camera is requested together with MANAGE_EXTERNAL_STORAGE; below
        // that, with the write and read storage permissions. takePhoto runs only from the grant
        // callback.
        permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        PermissionUtils().requestPermission(
            this@ConclusionReplyCommentDialog,
            "“源目标”想访问您的相机和存储权限,相机和存储权限将被分别用于拍照和保存照片的服务",
            permissions
        ) {
            takePhoto()
        }
    }

    /**
     * 调用相机
     */
    fun takePhoto() {
        // If CameraUtils reports no SD card, the shared TakePhotoConfig.photoSavePath is switched
        // to the external storage root, which also changes the path startPhotoZoom builds later.
        if (!CameraUtils.checkSDCardAvailable()) {
            TakePhotoConfig.photoSavePath = Environment.getExternalStorageDirectory().absolutePath
        }
        val file = File(
            TakePhotoConfig.photoSavePath
        )
        // mkdir creates only the last directory level.
        if (!file.exists()) {
            file.mkdir()
        }
        val intent =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val fileName = TakePhotoConfig.photoSavePath + TakePhotoConfig.photoSaveName
        // From N on, the file is exposed through FileProvider with the app's authority, and read
        // and write grants let the camera app write to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            uriPhoto = FileProvider.getUriForFile(
                requireActivity(),
                "com.torromex.okrt.android.fileProvider",
                File(fileName)
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriPhoto) // 传递路径

            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            uriPhoto =
                Uri.fromFile(File(fileName))
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriPhoto)
        }
        intent.putExtra("orientation", 0)
        // Handled in onActivityResult under request code 6.
        startActivityForResult(intent, 6)
    }

    /**
     * Filled from the KEYRESULT argument in onCreate; empty when that argument is absent.
     */
    var conclusionId = ""
    private val adapter: SelectedFileAdapter by lazy { SelectedFileAdapter() }

    /**
     * Attachments shared by all pickers, the adapter and both callbacks; onCreate fills it from
     * the ADD_FILE argument.
     */
    val selectedFiles = mutableListOf<EssFile>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears before adding, so re-creation from the same arguments does not duplicate ids.
        arguments?.getString(RECEIVER_IDS)?.let {
            receiverIdList.clear()
            // Use Gson to deserialize the JSON string back to a list of ids
            receiverIdList.addAll(Gson().fromJson(it))
        }
        conclusionId = arguments?.getString(KEYRESULT) ?: ""
        textContent = arguments?.getString(KEYCONTENT)
        val commentItemStr = arguments?.getString(COMMENTITEM)
        // Gson returns null for the text "null", so a missing reply target stays null on both
        // branches.
        commentItemStr?.run {
            selectedCommentItem = Gson().fromJson(commentItemStr, ConclusionCommentItem::class.java)
        } ?: kotlin.run {
            selectedCommentItem = null
        }

        arguments?.getString(ADD_FILE)?.let {
             // Use Gson to deserialize the JSON string back to a List<EssFile>
            selectedFiles.clear()
            // When null files were passed, the stored text is "null", fromJson returns null and
            // nothing is added.
            val fileList: MutableList<EssFile>? = Gson().fromJson(it, Array<EssFile>::class.java)?.toMutableList()
            if (fileList != null && fileList.size > 0) {
                selectedFiles.addAll(fileList)
            }
        }

        // getBoolean falls back to false when the key is missing.
        isShowFile = arguments?.getBoolean(SHOWFILE) ?: false
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested after the keyboard is asked for, so typing goes to the comment field.
        setDialogBottom()
        showInputMethod()
        binding?.commentContent?.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so later callbacks find it null and skip view work.
        binding = null
    }

    /**
     * Created on first access in onViewCreated and reused for every span the mention picker
     * inserts.
     */
    val methodContext: MethodContext by lazy { MethodContext() }

    /**
     * Ids of users who can see the conclusion; decoded from RECEIVER_IDS, extended when newly
     * mentioned users are shared, and returned through callback.
     */
    val receiverIdList: MutableList<String> = mutableListOf()
}
