/*
 * A bottom-sheet dialog for writing a milepost comment, with @-mentions and attachments from the
 * camera, the album or a file picker. getInstance packs the project id, a draft text, an optional
 * reply target and earlier files into arguments, and onCreate restores them. onViewCreated wires
 * the input and pickers: every attachment lands in selectedFiles, which backs the adapter, and
 * showSend toggles the send button. Sending passes the text and files to ProjectVM; when
 * milepostCommentModel emits, commentSucc is set and the dialog dismisses. onDismiss then tells
 * callback either that the comment went out or what the unsent draft and files were. The camera
 * path runs takePhoto (code 6), then startPhotoZoom (REQUESTCODE_CUTTING), then adds the cropped
 * file.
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.OkrCommentDialogBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.MilePostCommentItem
import com.torromex.okrt.android.ui.adapter.SelectedFileAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.CameraUtils
import com.torromex.okrt.android.util.GetImagePath
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.TakePhotoConfig
import com.torromex.okrt.android.util.method.MethodContext
import com.torromex.okrt.android.util.method.Weibo
import com.ess.filepicker.FilePicker
import com.ess.filepicker.model.EssFile
import com.github.salomonbrys.kotson.typeToken
import com.google.gson.Gson
import java.io.File

class MilepostCommentDialog : OkrBaseDialog() {
    private var binding: OkrCommentDialogBinding? = null

    /**
     * Called only from onDismiss: after a successful send with (true, null, selectedFiles),
     * otherwise with (false, the field text converted by AtUserTranslateUtils.appendSpanText,
     * selectedFiles), so a caller can keep the draft and pass it back into getInstance.
     */
    var callback: ((needDelete: Boolean, curContent: String?, selectedFiles: MutableList<EssFile>) -> Unit)? = null

    var textContent: String? = null
    var isShowFile: Boolean = false
    /**
     * Restored from COMMENTITEM in onCreate. When set, it drives the reply hint and goes into
     * at2MilePostComment, and it is cleared after every send.
     */
    var selectedCommentItem: MilePostCommentItem? = null

    val commentVm: ProjectVM by lazy {
        ViewModelProvider(this).get(ProjectVM::class.java)
    }

    var projectId: String = ""

    /**
     * Set only by the milepostCommentModel observer; onDismiss reads it to choose between backSucc
     * and reporting the draft.
     */
    var commentSucc = false

    private val atEmployeeDialog: TaskAtEmployeeDialog by lazy {
        TaskAtEmployeeDialog.newInstance()
    }

    private val adapter: SelectedFileAdapter by lazy {
        SelectedFileAdapter()
    }
    /**
     * The one attachment list, changed by the delete button, the album, crop and picker results
     * and onCreate; each change is followed by adapter.setList so the adapter positions match
     * these indices.
     */
    private val selectedFiles: MutableList<EssFile> = mutableListOf()
    val methodContext: MethodContext by lazy {
        MethodContext()
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = OkrCommentDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            recyclerView.adapter = adapter // 适配Adapter
            // The clicked adapter position is used directly as the index into selectedFiles, which
            // holds only because the adapter is always given this same list.
            adapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.delete_file) {
                    selectedFiles.removeAt(position)
                    adapter.setList(selectedFiles)
                }
            }
            sendComment.setOnClickListener {
                // projectId is passed for both id parameters. The text is cleared and the reply
                // target dropped right away, but the dialog closes only when milepostCommentModel
                // emits; selectedFiles is left as it is.
                val modify = AtUserTranslateUtils.at2MilePostComment(projectId, projectId,selectedCommentItem, commentContent)
                commentVm.addMilepostComment(modify, selectedFiles)

                binding!!.commentContent.text = null
                binding!!.commentContent.hint = getString(R.string.comment_hint)
                binding!!.sendComment.visibility = View.GONE

                selectedCommentItem = null
            }

            addFile.setOnClickListener {
                llSelect.visibility = View.VISIBLE
            }
            tvCamera.setOnClickListener {
                // isFile2Big returns true while the total is under the limit, so the camera opens
                // only then.
                if (isFile2Big()) {
                    cameraPermission()
                }
            }
            tvPic.setOnClickListener {
                PermissionUtils().requestStoragePermission(this@MilepostCommentDialog) {
                    if (isFile2Big()) {
                        openAlbum()
                    }
                }
            }
            tvFile.setOnClickListener {
                PermissionUtils().requestStoragePermission(this@MilepostCommentDialog) {
                    if (isFile2Big()) {
                        // The picker cap is what remains of nine: with 3 files attached, 6 more
                        // may be picked. Request code 34 is handled in onActivityResult.
                        FilePicker.from(this@MilepostCommentDialog).chooseForMimeType()
                            .setMaxCount(9 - selectedFiles.size)
                            .setFileTypes("doc", "ppt", "pdf", "jpg", "txt", "xlsx")
                            .requestCode(34)
                            .start()
                    }
                }
            }
            atMember.setOnClickListener {
                atEmployeeDialog.show(parentFragmentManager)
                // The button path inserts mentions at the end of the text and leaves no typed "@"
                // to remove, so deleteAt is false.
                inputPosi = commentContent.text.length
                deleteAt = false
            }
            // The Weibo strategy is set before init binds the field; newSpannable in the mention
            // callback depends on this setup.
            methodContext.apply {
                method = Weibo
                init(commentContent)
            }
            atEmployeeDialog.callback = {
                if (deleteAt) {
                    binding!!.commentContent.setText(binding!!.commentContent.text.delete(
                        inputPosi,
                        inputPosi + 1
                    ))
                }
                // Every mention is inserted at the same index, so the list is walked backwards to
                // keep the picked order. Picking A then B gives "A B".
                for (i in it.indices.reversed()) {
                    (binding!!.commentContent.text as SpannableStringBuilder).insert(
                        inputPosi,
                        methodContext.newSpannable(it[i])
                    )
                }
                binding!!.commentContent.requestFocus()
                binding!!.commentContent.setSelection(binding!!.commentContent.text.trim().length)
            }
            commentContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}
                // i is the start and i2 the count of inserted characters. Only a single typed "@"
                // opens the picker: typing "@" at index 5 gives inputPosi 5 and deleteAt true.
                // Pasting "@x" inserts 2 characters and does not open it.
                override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
                    if (TextUtils.isEmpty(s)) {
                        return
                    }
                    if (i2 == 1) {
                        val str: String = s.toString().substring(i, i + 1)
                        if ("@" == str) {
                            atEmployeeDialog.show(this@MilepostCommentDialog.parentFragmentManager)
                            inputPosi = i
                            deleteAt = true
                        }
                    }
                }
                override fun afterTextChanged(s: Editable?) {
                    // Places the cursor at the end only when the field has none, so it stays
                    // where the user types.
                    if (binding!!.commentContent.selectionEnd < 0) binding?.commentContent?.setSelection(binding!!.commentContent.text.length)
                }
            })

            // A restored draft wins over the reply hint; the hint shows the reply target's name
            // only when there is no draft.
            if (!textContent.isNullOrEmpty()) {
                binding?.commentContent?.setText(AtTextTransUtils.matcher(textContent!!))
            } else if (selectedCommentItem != null) {
                binding?.commentContent?.hint = "回复 ${selectedCommentItem?.dynamicUser?.name}:"
            } else {
                binding?.commentContent?.hint = getString(R.string.comment_hint)
            }

            // Restored files are listed only when the SHOWFILE argument opened the attachment
            // panel.
            if (isShowFile) {
                llSelect.visibility = View.VISIBLE
                if (selectedFiles.size > 0) {
                    adapter.setList(selectedFiles)
                }
            } else {
                llSelect.visibility = View.GONE
            }
            // The draft was set before the watcher below was added, so the button state is
            // computed once here; from then on the watcher keeps it in step.
            showSend()
            binding!!.commentContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    showSend()
                }
            })
        }


        // Any emission counts as success, and the dismiss that follows makes onDismiss take the
        // backSucc path.
        commentVm.milepostCommentModel.observe(
            viewLifecycleOwner, {
                commentSucc = true
                dismiss()
            }
        )
        // API states are passed to ApiState.handleDefaultState only while the fragment still has a
        // context.
        commentVm.state.observe(viewLifecycleOwner) {
            context?.let { context ->
                ApiState.handleDefaultState(context, it)
            }
        }
    }

    // true while the selected files stay below the 50 MB upload limit
    private fun isFile2Big(): Boolean {
        // Adds up the attachment sizes in bytes. The limit is 1024*1024*50 = 52,428,800, so two 30
        // MB files (62,914,560) give false and no picker opens.
        var count = 0L
        for (file in selectedFiles) {
            count += file.file.length()
        }

        return if (count >= 1024 * 1024 * 50) {
            false
        } else {
            true
        }
    }

    /**
     * Shared by the "@" watcher, the atMember button and the mention callback: where mentions go
     * and whether a typed "@" must be removed first.
     */
    private var deleteAt = false
    private var inputPosi = 0

    /**
     * outPath is the crop destination, set by startPhotoZoom and read on REQUESTCODE_CUTTING;
     * uriPhoto is the capture target, set by takePhoto and read on code 6.
     */
    var outPath: String? = null
    var uriPhoto: Uri? = null

    /**
     * Registered as a field initializer, since the Activity Result API requires registration
     * before the fragment is created. The picked content URI is turned into a file path by
     * CameraUtils.getPath.
     */
    val selectAlbumActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if ((Activity.RESULT_OK == it.resultCode)) {
                if (it.data != null && it.data?.data != null) {
                    val path: String? = CameraUtils.getPath(context, it.data?.data)
                    val essFile = EssFile(path)
                    selectedFiles.add(essFile)
                    adapter.setList(selectedFiles)
                    showSend()
                }
            }
        }

    fun openAlbum() {
        //直接调用相册
        val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        selectAlbumActivity.launch(i)
    }

    /**
     * Hides the keyboard, reports success with needDelete true and no text, then sends a
     * "home_okr" broadcast.
     */
    fun backSucc() {
        hideInputMethod()
        callback?.let {
            it.invoke(true, null, selectedFiles)
        }

        val intent = Intent()
        intent.action = "home_okr"
        context?.sendBroadcast(intent)
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (commentSucc) {
            backSucc()
        } else {
            // binding is null after onDestroyView, and then no draft is reported.
            if (binding != null) {
                callback?.let {
                    it.invoke(false, AtUserTranslateUtils.appendSpanText(binding!!.commentContent), selectedFiles)
                }
            }
        }
        super.onDismiss(dialog)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled camera, crop or picker adds nothing and starts no next step.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // The cropped image is read from outPath, yet a null result Intent still stops the
            // file from being added.
            REQUESTCODE_CUTTING -> {
                if (data == null) {
                    return
                }
                //If not null, the selected image to upload
                if (!outPath.isNullOrEmpty()) {
                    val essFile = EssFile(outPath)
                    selectedFiles.add(essFile)
                    adapter.setList(selectedFiles)
                    showSend()
                }
            }
            // The camera has written the photo to uriPhoto; it goes to cropping, and the crop
            // result comes back on REQUESTCODE_CUTTING.
            6 -> {
                if (uriPhoto == null) return
                //If not null, then it is the original URI, cropping is required
                startPhotoZoom(uriPhoto!!)
            }
            // The picker returns its choice under "extra_result_selection", and it is appended to
            // the files already attached.
            34 -> {
                val files =
                    data?.getParcelableArrayListExtra<EssFile>("extra_result_selection")
                if (files != null) {
                    selectedFiles.addAll(files)
                    adapter.setList(selectedFiles)

                    showSend()
                }
            }
        }
    }

    fun showSend() {
        if (binding != null) {
            // Send shows when there is an attachment or non-blank text: "   " with no files hides
            // it.
            if (selectedFiles.size > 0 || binding!!.commentContent.text.trim().isNotEmpty()) {
                binding!!.sendComment.visibility = View.VISIBLE
            } else {
                binding!!.sendComment.visibility = View.GONE
            }
        }
    }

    /**
     * 剪切图片
     */
    fun startPhotoZoom(uri: Uri) {
        // The crop writes to the same photoSavePath + photoSaveName file that takePhoto captures
        // into, and creates its parent directories if they are missing.
        outPath = TakePhotoConfig.photoSavePath + TakePhotoConfig.photoSaveName
        val intent = Intent("com.android.camera.action.CROP")

        val f = File(outPath)
        if (!f.parentFile.exists()) {
            f.parentFile.mkdirs()
        }
        val file = File(outPath!!)
        val outputUri: Uri
        // Both branches write the output to a file Uri. From Android N the input Uri is passed as
        // is, with read/write grants. Below N, KitKat and later first resolve it to a file path
        // through GetImagePath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            outputUri = Uri.fromFile(file)
            intent.putExtra("noFaceDetection", false)

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            intent.setDataAndType(uri, "image/*")
        } else {
            outputUri = Uri.fromFile(file)
            intent.putExtra("noFaceDetection", false)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val path = GetImagePath.getPath(requireActivity(), uri)
                intent.setDataAndType(Uri.fromFile(File(path)), "image/*")
            } else {
                intent.setDataAndType(uri, "image/*")
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        }
        intent.putExtra("crop", "true")
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        startActivityForResult(intent, REQUESTCODE_CUTTING)
    }

    /**
     * 权限检测并跳转相机界面
     */
    fun cameraPermission() {
        // From Android R it asks for CAMERA and MANAGE_EXTERNAL_STORAGE, and before that for
        // CAMERA plus read/write storage; takePhoto runs only from the granted callback.
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        PermissionUtils().requestPermission(
            this,
            "“源目标”想访问您的相机和存储权限,相机和存储权限将被分别用于拍照和保存照片的服务",
            list
        ) {
            takePhoto()
        }
    }

    fun takePhoto() {
        // When the SD-card check fails, the shared TakePhotoConfig.photoSavePath is switched to
        // the external storage root, which also changes where startPhotoZoom writes. mkdir creates
        // only the last directory level.
        if (!CameraUtils.checkSDCardAvailable()) {
            TakePhotoConfig.photoSavePath = Environment.getExternalStorageDirectory().absolutePath
        }
        val vDirPath = File(TakePhotoConfig.photoSavePath)
        if (!vDirPath.exists()) {
            vDirPath.mkdir()
        }
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val fileName = TakePhotoConfig.photoSavePath + TakePhotoConfig.photoSaveName

        //如果在Android7.0以上,使用FileProvider获取Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The authority string has to match a FileProvider declared for the app, or
            // getUriForFile throws.
            uriPhoto = FileProvider.getUriForFile(
                requireActivity(),
                "com.torromex.okrt.android.fileProvider", File(fileName)
            )
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriPhoto)
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            uriPhoto = Uri.fromFile(File(fileName))
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriPhoto)
        }
        captureIntent.putExtra("orientation", 0)

        // Request code 6 sends the result to the crop step in onActivityResult.
        startActivityForResult(captureIntent, 6)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        projectId = (arguments?.getString(KEYRESULT) ?: "")
        textContent = arguments?.getString(KEYCONTENT)
        with(arguments?.getString(COMMENTITEM)) {
            if (this == null) {
                selectedCommentItem = null
            } else {
                // getInstance writes Gson's "null" JSON when there is no reply target, and Gson
                // decodes that back to null.
                selectedCommentItem = Gson().fromJson(this, MilePostCommentItem::class.java)
            }
        }
        with(arguments) {
            if (this != null) {
                // The list is cleared first so that restoring does not add the files twice. A
                // "null" JSON string from a null files argument decodes to null and leaves the
                // list empty.
                val listStr = arguments?.getString(ADD_FILE)
                if (listStr != null) {
                    selectedFiles.clear()
                    val con : List<EssFile>? = Gson().fromJson(listStr, typeToken<List<EssFile>>())
                    val list : MutableList<EssFile> = con?.toMutableList() ?: mutableListOf()
                    if (list.size > 0)
                        selectedFiles.addAll(list)
                }
            }
        }
        isShowFile = arguments?.getBoolean(SHOWFILE) ?: false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume: the dialog goes to the bottom, the keyboard opens and the field
        // takes focus.
        setDialogBottom()
        showInputMethod()
        binding?.commentContent?.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding makes showSend and onDismiss's draft path do nothing once the view is
        // gone.
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }



    companion object {

        /**
         * Kept apart from the camera code 6 and the picker code 34, all handled in
         * onActivityResult.
         */
        const val REQUESTCODE_CUTTING = 4

        const val KEYRESULT = "KEY_RESULT"
        const val KEYCONTENT = "KEY_CONTENT"
        const val COMMENTITEM = "COMMENT_ITEM"
        const val ADD_FILE = "ADD_FILE"
        const val SHOWFILE = "SHOWFILE"


        /**
         * Every argument except the flag is stored as a string, the files and reply target as Gson
         * JSON, and onCreate reads them back under the same keys.
         */
        fun getInstance(
            projectId: String,
            content: String?,
            selectedItem: MilePostCommentItem?,
            files: List<EssFile>?,
            showAddFile: Boolean = false
        ): MilepostCommentDialog {
            val dialog =
                MilepostCommentDialog()
            val bundle = Bundle()
            bundle.putString(KEYRESULT, projectId)
            bundle.putString(KEYCONTENT, content)
            bundle.putBoolean(SHOWFILE, showAddFile)
            bundle.putString(ADD_FILE, Gson().toJson(files))
            bundle.putString(COMMENTITEM, Gson().toJson(selectedItem))
            dialog.arguments = bundle
            return dialog
        }
    }

}
