/*
 * Shows a bottom-sheet dialog for writing a comment or a reply on an object, with @-mentions and
 * file attachments. onCreate restores the object id, draft text, reply target and files from the
 * arguments written by getInstance, and onViewCreated wires the views to them. Attachments from
 * the album, from the camera followed by a system crop, or from the file picker all land in
 * selectedFiles, which feeds the adapter, showSend and the send request. Sending goes through
 * OkrVm, and its commentSucc closes the dialog via backSucc. Every dismissal hands the unsent
 * draft and files back through callback.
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.OkrCommentDialogBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.MainDianCommentIsAt
import com.torromex.okrt.android.pojo.ObjCommentItem
import com.torromex.okrt.android.ui.adapter.SelectedFileAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.CameraUtils
import com.torromex.okrt.android.util.GetImagePath
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.TakePhotoConfig
import com.torromex.okrt.android.util.method.MethodContext
import com.torromex.okrt.android.util.method.Weibo
import com.ess.filepicker.FilePicker
import com.ess.filepicker.model.EssFile
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

class OkrCommentDialog : OkrBaseDialog() {
    private var binding: OkrCommentDialogBinding? = null
    /**
     * Called with (true, null, empty list) from backSucc after a successful send, and with (false,
     * draft text, selectedFiles) from onDismiss on every dismissal, so the caller can keep an
     * unsent draft and its attachments.
     */
    var callback: ((Boolean, String?, List<EssFile>) -> Unit)? = null
    /**
     * Scoped to this dialog; its commentSucc and state are observed in onViewCreated, and both
     * send paths call it.
     */
    val okrVm by lazy {
        ViewModelProvider(this).get(OkrVm::class.java)
    }
    /**
     * Filled from the arguments in onCreate and falls back to an empty string when the argument is
     * missing.
     */
    var objId: String = ""
    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // The binding is set to null in onDestroyView, so code that may run after that reaches the
        // views only through binding?.
        binding = OkrCommentDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    private val atEmployeeDialog by lazy {
        AtEmployeeDialog.newInstance()
    }
    private val adapter by lazy { SelectedFileAdapter() }
    /**
     * Holds the attachments for this dialog. After each change the whole list is handed to the
     * adapter again with setList. It is also sent with the comment, size-checked by isFile2Big and
     * returned through callback.
     */
    private val selectedFiles: MutableList<EssFile> = ArrayList()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            recyclerView.adapter = adapter
            // The position comes from the adapter, which was given this same list, so it indexes
            // selectedFiles directly.
            adapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.delete_file -> {
                        selectedFiles.removeAt(position)
                        adapter.setList(selectedFiles)
                    }
                }
            }
            sendComment.setOnClickListener {
                // Builds the comment from the text and, if set, the comment being replied to;
                // selectedCommentItem also chooses between a reply and a new comment.
                val comment = AtUserTranslateUtils.at2ObjComment(objId, selectedCommentItem, commentContent)
                if (selectedCommentItem != null) {
                    okrVm.replyComment(comment, selectedFiles)
                } else {
                    okrVm.commentObj(comment, selectedFiles)
                }
                // The tracking event records whether the built comment text contains a mention.
                MaiDianUtil.sendTrackData(38, MainDianCommentIsAt(AtTextTransUtils.isFind(comment.objComment)))
                // The input is cleared at once, before the server answers. Dropping
                // selectedCommentItem makes the next send a new comment. The files stay in the
                // list until backSucc clears them.
                commentContent.setText(null)
                commentContent.hint = getString(R.string.comment_hint)
                sendComment.visibility = View.GONE
                selectedCommentItem = null
            }
            addFile.setOnClickListener {
                llSelect.visibility = View.VISIBLE
            }
            tvCamera.setOnClickListener {
                // isFile2Big returns true while the attached total is still under the limit, so
                // the camera flow starts only then.
                if (isFile2Big()) {
                    cameraPermission()
                }
            }
            tvPic.setOnClickListener {
                PermissionUtils().requestStoragePermission(this@OkrCommentDialog) {
                    if (isFile2Big()) openAlbum()
                }
            }
            tvFile.setOnClickListener {
                PermissionUtils().requestStoragePermission(this@OkrCommentDialog) {
                    if (isFile2Big()) {
                        // Up to 9 - current files may be chosen; for example, with 3 attached the
                        // picker allows 6. The result arrives in onActivityResult under request
                        // code 34.
                        FilePicker.from(this@OkrCommentDialog)
                            .chooseForMimeType()
                            .setMaxCount(9 - selectedFiles.size)
                            .setFileTypes("doc", "ppt", "pdf", "jpg", "txt","xlsx")
                            .requestCode(34)
                            .start()
                    }
                }

            }
            atMember.setOnClickListener {
                // Opened from the button, there is no typed @ to remove, so the mentions are
                // inserted at the end of the current text and deleteAt stays false.
                atEmployeeDialog.show(parentFragmentManager)
                inputPosi = commentContent.text.length
                deleteAt = false
            }
            // The method must be assigned before init binds MethodContext to the input;
            // newSpannable later builds the mention spans from it.
            methodContext.method = Weibo
            methodContext.init(
                commentContent
            )
            // When the picker was opened by typing @, that character at inputPosi is removed first
            // and the chosen mentions are then inserted at the same place. Example: in "hi @" the
            // @ is at index 3, deleting 3..4 leaves "hi ", and the spans go in at index 3.
            atEmployeeDialog.callback = {
                if (deleteAt) {
                    // 去除@输入内容
                    commentContent.setText(
                        commentContent.text.delete(
                            inputPosi,
                            inputPosi + 1
                        )
                    )
                }
                if (it.isNotEmpty() && commentContent != null) {
                    // Each mention is inserted at the same inputPosi. Every insert pushes the
                    // earlier ones right, so the list is walked backwards to keep its order.
                    it.indices.reversed().forEach { position ->
                        // 已标记艾特 ，光标前插入已艾特
                        (commentContent.text as SpannableStringBuilder).insert(
                            inputPosi,
                            methodContext.newSpannable(it[position])
                        )
                    }
                }
                commentContent.requestFocus()
                commentContent.setSelection(commentContent.text.trim().length)
            }
            commentContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // count == 1 means exactly one character was inserted at start, so only a single
                // typed @ opens the picker; pasted text that contains @ does not.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (TextUtils.isEmpty(s)) {
                        return
                    }
                    if (count == 1) { // 单个字符输入
                        val str = s.toString().substring(start, start + 1)
                        if ("@" == str) {
                            atEmployeeDialog.show(parentFragmentManager)
                            inputPosi = start
                            deleteAt = true
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // A negative selectionEnd means the input has no cursor, so the cursor is
                    // moved to the end of the text.
                    if (commentContent.selectionEnd < 0) commentContent.setSelection(commentContent.text.length)
                }
            })
            // A restored draft passes through AtTextTransUtils.matcher to turn stored mention text
            // back into spans. Without a draft, the hint names the user being replied to, or shows
            // the default hint.
            if (!TextUtils.isEmpty(textContent)) {
                commentContent.setText(AtTextTransUtils.matcher(textContent!!))
                commentContent.setSelection(commentContent.text.length)
            } else {
                if (null != selectedCommentItem) {
                    commentContent.hint = StringBuilder("回复 ").append(selectedCommentItem?.userName).append(":").toString()
                } else {
                    commentContent.hint = getString(R.string.comment_hint)
                }
            }
            // With isShowFile set, the attachment row is open from the start, and files restored
            // from the arguments are shown.
            if (isShowFile) {
                llSelect.visibility = View.VISIBLE
                if (selectedFiles.size > 0) adapter.setList(selectedFiles)
            } else {
                llSelect.visibility = View.GONE
            }
            showSend()
            // This watcher is added after the draft is restored and showSend is called by hand,
            // and from then on it keeps the send button in step with every edit.
            commentContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    showSend()
                }
            })
        }
        // Only a true value closes the dialog; a false value leaves it open with its files.
        okrVm.commentSucc.observe(viewLifecycleOwner) {
            if (it) backSucc()
        }
        okrVm.state.observe(viewLifecycleOwner) {
            context?.let { it1 -> ApiState.handleDefaultState(it1, it) }
        }
    }

    /**
     * Adds up File.length of every attachment and returns true while the total is below 52,428,800
     * bytes (50 MiB). An empty list sums to 0 and returns true, and File.length reports 0 for a
     * missing file.
     */
    private fun isFile2Big(): Boolean {
        var fileSize = 0L
        selectedFiles.forEach { file ->
            // 上限 50M
            fileSize += file.file.length()
        }
        return fileSize < 5 * 1024 * 1024 * 10
    }

    //开启相册
    val selectAlbumActivity: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (Activity.RESULT_OK == result.resultCode && result.data != null) {
            // Only a single picked URI is handled. It is turned into a file path with
            // CameraUtils.getPath and wrapped as an EssFile.
            if (result.data?.data != null) {
                val uri = result.data?.data
                val path: String = CameraUtils.getPath(context, uri)
                val essFile = EssFile(path)
                selectedFiles.add(essFile)
                adapter.setList(selectedFiles)
                showSend()
            }
        }
    }

    /**
     * Picks one image from external media, and the result goes to selectAlbumActivity, which is
     * registered as a property initializer so the registration exists before the fragment starts.
     */
    fun openAlbum() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        selectAlbumActivity.launch(intent)
    }

    /**
     * selectedFiles is cleared before dismiss, so the onDismiss that follows reports an empty list
     * and not the files that were just sent. The "home_okr" broadcast is sent with no extras.
     */
    fun backSucc() {
        hideInputMethod()
        selectedFiles.clear()
        callback?.invoke(true, null, ArrayList())
        val intent = Intent()
        intent.action = "home_okr"
        context?.sendBroadcast(intent)
        dismiss()
    }

    /**
     * Runs on every dismissal, including the one from backSucc, and only while the binding still
     * exists. appendSpanText turns the input, with its mention spans, back into a string for the
     * caller.
     */
    override fun onDismiss(dialog: DialogInterface) {
        binding?.let {
            callback?.invoke(
                false,
                AtUserTranslateUtils.appendSpanText(it.commentContent),
                selectedFiles
            )
        }
        super.onDismiss(dialog)
    }

    /**
     * Handles the three flows started with startActivityForResult: 6 for the camera,
     * REQUESTCODE_CUTTING for the crop, and 34 for the file picker. Any result other than
     * RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // The photo was written to uriPhoto, set in takePhoto, and that URI is passed to the
            // crop step, not the returned intent.
            6 -> {//相机
                if (uriPhoto == null) {
                    return
                }
                startPhotoZoom(uriPhoto)
            }
            REQUESTCODE_CUTTING -> {//图片裁剪
                if (data == null) {
                    return
                }
                // The cropped image is read from outPath, which startPhotoZoom set before
                // launching, and not from the returned data, which is only checked for null.
                outPath?.let {
                    if (it.isNotEmpty()) {
                        val essFile = EssFile(it)
                        selectedFiles.add(essFile)
                        adapter.setList(selectedFiles)
                        showSend()
                    }
                }
            }
            34 -> {
                // The picker returns its choice under this extra. If the extra is missing, nothing
                // changes; otherwise the files are added after those already attached.
                val selectedFileList: ArrayList<EssFile> = data?.getParcelableArrayListExtra<EssFile>("extra_result_selection") ?: return
                selectedFiles.addAll(selectedFileList)
                adapter.setList(selectedFiles)
                showSend()
            }
        }
    }

    /**
     * The send button shows when at least one file is attached or the trimmed text is not empty;
     * for example, "  " with no files hides it.
     */
    fun showSend() {
        binding?.apply {
            if (selectedFiles.size > 0) {
                sendComment.visibility = View.VISIBLE
            } else if (commentContent.text.trim().length > 0) {
                sendComment.visibility = View.VISIBLE
            } else {
                sendComment.visibility = View.GONE
            }
        }
    }

    var uriPhoto: Uri? = null

    /**
     * 调用系统裁剪图片的方法
     */
    fun startPhotoZoom(uri: Uri?) {
        // The crop output path is the same path takePhoto uses for the captured photo. It is kept
        // in outPath so the REQUESTCODE_CUTTING result can attach it.
        val systemPhotoPath = TakePhotoConfig.photoSavePath + TakePhotoConfig.photoSaveName
        outPath = systemPhotoPath
        val intent = Intent("com.android.camera.action.CROP")
        val temp = File(systemPhotoPath)
        //如果文件夹不存在就创建一个
        if (!temp.parentFile.exists()) {
            temp.parentFile.mkdirs()
        }
        // From Android N on, the input is the URI from takePhoto, sent with read and write grant
        // flags. On older versions from KitKat on, it is first resolved to a file path with
        // GetImagePath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uriPath = Uri.fromFile(File(systemPhotoPath))
            intent.putExtra("noFaceDetection", false)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriPath)
            intent.setDataAndType(uri, "image/*")
        } else {
            val uriPath = Uri.fromFile(File(systemPhotoPath))
            intent.putExtra("noFaceDetection", false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val path = GetImagePath.getPath(activity, uri)
                intent.setDataAndType(Uri.fromFile(File(path)), "image/*")
            } else {
                intent.setDataAndType(uri, "image/*")
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriPath)
        }
        intent.putExtra("crop", "true")
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        startActivityForResult(intent, REQUESTCODE_CUTTING)
    }

    fun cameraPermission() {
        // From Android R on, MANAGE_EXTERNAL_STORAGE is requested with the camera; older versions
        // ask for read and write storage. takePhoto runs from the PermissionUtils callback after
        // the request.
        val strings = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            arrayOf<String>(
                Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        } else {
            arrayOf<String>(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        PermissionUtils().requestPermission(
            this, "“源目标”想访问您的相机和存储权限,相机和存储权限将被分别用于拍照和保存照片的服务", strings
        ) {
            takePhoto()
        }
    }


    /**
     * Falls back to the external storage root when CameraUtils reports no SD card. It creates the
     * last directory level with mkdir, then builds a FileProvider URI from Android N on, or a
     * plain file URI before that. uriPhoto keeps that URI for the request code 6 result.
     */
    fun takePhoto() {
        if (!CameraUtils.checkSDCardAvailable()) {
            TakePhotoConfig.photoSavePath = Environment.getExternalStorageDirectory().absolutePath
        }
        val fileName = TakePhotoConfig.photoSavePath
        val photoDir = File(fileName)
        if (!photoDir.exists()) {
            photoDir.mkdir()
        }
        val mIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val systemPhotoPath = TakePhotoConfig.photoSavePath + TakePhotoConfig.photoSaveName
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            uriPhoto = FileProvider.getUriForFile(activity!!, "com.torromex.okrt.android.fileProvider", File(systemPhotoPath))
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriPhoto)
            mIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            uriPhoto = Uri.fromFile(File(systemPhotoPath))
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriPhoto)
        }
        mIntent.putExtra("orientation", 0)
        startActivityForResult(mIntent, 6)
    }

    /**
     * inputPosi and deleteAt are shared between the two ways of opening the mention picker and its
     * callback. inputPosi is the text index where mentions go, and deleteAt says whether a typed @
     * sits there and must be removed.
     */
    private var inputPosi = 0
    private var deleteAt = false
    val methodContext by lazy {
        MethodContext()
    }
    var selectedCommentItem: ObjCommentItem? = null
    var isShowFile = false
    /**
     * Reads the arguments written by getInstance. Gson writes a null list or reply item as "null",
     * which parses back to null, so the reply target stays null and the file list stays empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        objId = arguments?.getString(KEYRESULT) ?: ""
        textContent = arguments?.getString(KEYCONTENT)
        selectedCommentItem = arguments?.getString(COMMENTITEM)?.let {
            Gson().fromJson(it, ObjCommentItem::class.java)
        }
        arguments?.getString(ADD_FILE)?.let {
            selectedFiles.clear()
            val mutableList = Gson().fromJson<List<EssFile>?>(it, object : TypeToken<List<EssFile>>() {}.type)?.toMutableList() ?: mutableListOf()
            if (mutableList.size > 0) {
                selectedFiles.addAll(mutableList)
            }
        }
        isShowFile = arguments?.getBoolean(SHOWFILE) ?: false
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    var textContent: String? = null

    var outPath: String? = null
    /**
     * Runs on every resume, including the return from the camera, crop or picker, so the dialog is
     * placed at the bottom again, the keyboard is opened and the input is focused.
     */
    override fun onResume() {
        super.onResume()
        setDialogBottom()
        showInputMethod()
        binding?.commentContent?.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    companion object {
        const val KEYRESULT = "KEY_RESULT"
        const val KEYCONTENT = "KEY_CONTENT"
        const val SHOWFILE = "SHOWFILE"
        const val ADD_FILE = "ADD_FILE"
        const val COMMENTITEM = "COMMENT_ITEM"


        /**
         * Puts every input into the arguments so the dialog can be rebuilt with them. The files
         * and reply item are stored as JSON strings, and onCreate parses them back.
         */
        fun getInstance(
            objId: String, content: String?, selectedItem: ObjCommentItem?,
            files: List<EssFile>?, showAddFile: Boolean = false
        ): OkrCommentDialog {
            val okrCommentDialog = OkrCommentDialog()
            val args = Bundle()
            args.putString(KEYRESULT, objId)
            args.putString(KEYCONTENT, content)
            args.putBoolean(SHOWFILE, showAddFile)
            args.putString(ADD_FILE, Gson().toJson(files))
            args.putString(COMMENTITEM, Gson().toJson(selectedItem))
            okrCommentDialog.arguments = args
            return okrCommentDialog
        }

        /**
         * 裁剪请求码
         */
        const val REQUESTCODE_CUTTING = 4
    }


}
