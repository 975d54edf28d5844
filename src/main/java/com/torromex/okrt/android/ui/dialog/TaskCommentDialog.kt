/*
 * Shows a bottom-sheet dialog for writing a comment on a task, optionally as a reply to an earlier
 * comment, with @-mentions and attached files. onCreate reads the task id, draft text, reply
 * target and earlier files from the arguments that getInstance writes, partly as JSON.
 * onViewCreated wires the editor, the mention picker and three attachment sources (camera with
 * crop, album, file picker); each source appends to the shared selectedFiles list, then refreshes
 * the adapter and the send button. Sending hands the converted comment and the files to CommentVm,
 * and a true addSucc dismisses the dialog. onDismiss then reports success, or returns the current
 * text and files as a draft. The camera path runs in order: takePhoto, result 6, startPhotoZoom,
 * then REQUESTCODE_CUTTING, with uriPhoto and outPath carrying state between the steps.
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
import com.torromex.okrt.android.pojo.TaskCommentItem
import com.torromex.okrt.android.ui.adapter.SelectedFileAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.CommentVm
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

class TaskCommentDialog : OkrBaseDialog() {

    /**
     * Set to null in onDestroyView; every view access goes through binding?., so calls made after
     * the view is gone do nothing.
     */
    private var binding: OkrCommentDialogBinding ?= null

    /**
     * Receives a success flag, the draft text (null on success) and the selected files; it is only
     * invoked from onDismiss and backSucc.
     */
    var callback:((Boolean,String?,List<EssFile>)->Unit) ?= null

    val commentVm : CommentVm by lazy {
        ViewModelProvider(this).get(CommentVm::class.java)
    }

    /**
     * Set only by the addSucc observer; onDismiss reads it to choose between the success report
     * and the draft report.
     */
    var commentSucc = false

    private val atEmployeeDialog by lazy {
        TaskAtEmployeeDialog.newInstance()
    }

    /**
     * The reply target; its id goes into the built comment, and it is cleared after sending so the
     * next comment is not a reply.
     */
    var selectedCommentItem : TaskCommentItem ?= null

    private val adapter by lazy{
        SelectedFileAdapter()
    }

    /**
     * The one list every attachment path appends to; the adapter is always given this list, so
     * adapter positions match its indices.
     */
    internal val selectedFiles = mutableListOf<EssFile>()

    val methodContext: MethodContext by lazy {
        MethodContext()
    }

    var taskId = ""

    var textContent: String? = null

    /**
     * Text index where picked mentions are inserted: the end of the text for the button, or the
     * index of a typed "@".
     */
    private var inputPosi = 0

    /**
     * True only when the picker was opened by typing "@", telling the picker callback to remove
     * that character first.
     */
    private var deleteAt = false

    var isShowFile = false

    override fun getBindingContentView(layoutInflater: LayoutInflater, container: ViewGroup?): View? {
        binding = OkrCommentDialogBinding.inflate(layoutInflater,container,false)
        return binding?.root
    }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            recyclerView.adapter = adapter
            // Removal is by adapter position, which is correct only because the adapter always
            // shows selectedFiles itself.
            adapter.setOnItemChildClickListener { _, view, position ->
                if(view.id == R.id.delete_file){
                    selectedFiles.removeAt(position)
                    adapter.setList(selectedFiles)
                }
            }
            sendComment.setOnClickListener {
                // With no reply target, selectedCommentItem?.id.toString() yields the string
                // "null" rather than a Kotlin null.
                val comment = AtUserTranslateUtils.at2TaskComment(taskId,selectedCommentItem?.id.toString(),commentContent)
                commentVm.addComment(comment,selectedFiles)
                // The field is reset right away, before the server replies; selectedFiles is left
                // untouched here.
                commentContent.setText(null)
                commentContent.hint = getString(R.string.comment_hint)
                sendComment.visibility = View.GONE
                selectedCommentItem = null
            }
            addFile.setOnClickListener {
                llSelect.visibility = View.VISIBLE
            }

            // isFile2Big returns true while the attached total is under the limit, so new
            // attachments are only allowed then.
            tvCamera.setOnClickListener{
                if(isFile2Big())
                    cameraPermission()
            }
            tvPic.setOnClickListener {
                PermissionUtils().requestStoragePermission(this@TaskCommentDialog){
                    if(isFile2Big()) {
                        openAlbum()
                    }
                }
            }
            tvFile.setOnClickListener{
                PermissionUtils().requestStoragePermission(this@TaskCommentDialog) {
                    if (isFile2Big()) {
                        // The count limit shrinks with what is already attached, e.g. 3 files
                        // leave 6 more; the result comes back to onActivityResult under code 34.
                        FilePicker.from(this@TaskCommentDialog)
                            .chooseForMimeType()
                            .setMaxCount(9 - selectedFiles.size)
                            .setFileTypes("doc", "ppt", "pdf", "jpg", "txt", "xlsx")
                            .requestCode(34)
                            .start()
                    }
                }
            }
            // Opening from the button puts mentions at the current end of the text and removes
            // nothing, since deleteAt is false.
            atMember.setOnClickListener{
                atEmployeeDialog.show(parentFragmentManager)
                inputPosi = commentContent.text.length
                deleteAt = false
            }
            // The method must be set and the field passed to init before the picker callback calls
            // newSpannable.
            methodContext.method = Weibo
            methodContext.init(commentContent)

            // If the picker was opened by typing "@", that character at inputPosi is removed
            // first. Each user is then inserted at the same position, walking the list backwards,
            // so with users A and B, A ends up before B.
            atEmployeeDialog.callback = { users ->
                if(deleteAt) {
                    // delete edits the Editable in place and returns it; setText then puts that
                    // content back into the field.
                    commentContent.setText(
                        commentContent.text.delete(inputPosi, inputPosi + 1)
                    )
                }
                // 插入@用户
                if (users.isNotEmpty() && commentContent != null) {
                    for (index in users.indices.reversed()) {
                        (commentContent.text as SpannableStringBuilder).insert(
                            inputPosi,
                            methodContext.newSpannable(users[index])
                        )
                    }
                }
                commentContent.requestFocus()
                commentContent.setSelection(commentContent.text.trim().length)
            }

            // Opens the mention picker when a single "@" is typed.
            commentContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (TextUtils.isEmpty(charSequence)) {
                        return
                    }
                    // count is the number of characters just inserted at start, so typing "@"
                    // triggers the picker but pasting "@abc" (count 4) does not.
                    if (count == 1) {
                        val inputStr = charSequence.toString().substring(start, start + 1)
                        if ("@" == inputStr) {
                            atEmployeeDialog.show(parentFragmentManager)
                            inputPosi = start
                            deleteAt = true
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // The caret is placed at the end only when the field has none, so it stays
                    // where the user types.
                    if (commentContent.selectionEnd < 0) commentContent.setSelection(commentContent.text.length)
                }
            })

            // A passed-in draft wins over the reply hint; "回复 name:" is shown only when there is
            // no draft.
            if(!TextUtils.isEmpty(textContent)){
                commentContent.setText(AtTextTransUtils.matcher(textContent!!))
            }else if(selectedCommentItem != null){
                commentContent.hint = "回复 ${selectedCommentItem?.createUserName}:"
            }else{
                commentContent.hint = getString(R.string.comment_hint)
            }
            // Files passed in through arguments appear only when the attachment panel is shown.
            if(isShowFile){
                llSelect.visibility = View.VISIBLE
                if(selectedFiles.size > 0){
                    adapter.setList(selectedFiles)
                }
            }else{
                llSelect.visibility = View.GONE
            }
            // Sets the initial button state; the second watcher below keeps it in step with every
            // edit.
            showSend()
            commentContent.addTextChangedListener(object:TextWatcher{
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
                }

                override fun afterTextChanged(s: Editable?) {
                    showSend()
                }

            })
        }

        // A true value dismisses the dialog, and onDismiss then takes the success branch because
        // commentSucc is set first.
        commentVm.addSucc.observe(viewLifecycleOwner,{
            if(it) {
                commentSucc = true
                dismiss()
            }

        })

        // Passes request states to ApiState.handleDefaultState, but only while the fragment still
        // has a context.
        commentVm.state.observe(viewLifecycleOwner,{
            context?.let { it1 -> ApiState.handleDefaultState(it1,it) }
        })
    }

    /**
     * Sums the byte lengths of all attached files against 50 * 1024 * 1024 = 52,428,800 bytes; an
     * empty list gives 0 and passes, while two 30 MB files give about 62.9 million and fail.
     */
    internal fun isFile2Big(): Boolean{
        var cou = 0L
        for (item in selectedFiles) {
            cou += item.file.length()
        }
        return cou < 50 * 1024 * 1024
    }

    /**
     * Registered in a property initializer, so it runs at construction, before the fragment is
     * created, as registerForActivityResult requires.
     */
    val selectAlbumActivity: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == Activity.RESULT_OK && it.data != null && it.data?.data != null){
            // Converts the picked content Uri to a file path through CameraUtils.getPath before
            // wrapping it as an EssFile.
            val essFile = EssFile(CameraUtils.getPath(context, it.data?.data))
            selectedFiles.add(essFile)
            adapter.setList(selectedFiles)
            showSend()
        }
    }

    fun openAlbum(){
        selectAlbumActivity.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
    }

    /**
     * On success the caller gets no draft text, only the files, and a broadcast with action
     * "home_okr" is sent.
     */
    fun backSucc(){
        hideInputMethod()
        if(callback != null)
            callback!!.invoke(true,null,selectedFiles)

        val successIntent = Intent()
        successIntent.action = "home_okr"
        context?.sendBroadcast(successIntent)
    }

    override fun onDismiss(dialog: DialogInterface) {
        if(commentSucc)
            backSucc()
        else
        {
            // The draft is read from the editor, so nothing is reported when binding is already
            // null.
            if(callback != null && binding != null){

                callback!!.invoke(false,AtUserTranslateUtils.appendSpanText(binding!!.commentContent),selectedFiles)
            }
        }
        super.onDismiss(dialog)
    }

    /**
     * Set by takePhoto and read when result 6 arrives; outPath is set by startPhotoZoom and read
     * on the crop result.
     */
    var uriPhoto: Uri ?= null
    var outPath:String ?= null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for all three request codes.
        if(resultCode == Activity.RESULT_OK )
            when(requestCode){
                REQUESTCODE_CUTTING -> {
                    // The cropped file is read from outPath, but a null data Intent still ends the
                    // handling.
                    data?:return
                    if(outPath.isNullOrEmpty())
                        return
                    val essFile = EssFile(outPath)
                    selectedFiles.add(essFile)
                    adapter.setList(selectedFiles)
                    showSend()
                }
                34 ->{
                    // This local shadows the property; this.selectedFiles below is the shared
                    // list.
                    val selectedFiles = data?.getParcelableArrayListExtra<EssFile>("extra_result_selection")
                    if(selectedFiles != null) {
                        this.selectedFiles.addAll(selectedFiles)
                        adapter.setList(this.selectedFiles)
                        showSend()
                    }
                }
                // A captured photo is sent on to cropping rather than attached directly.
                6->{
                    uriPhoto ?: return
                    startPhotoZoom(uriPhoto!!)
                }
            }
    }

    /**
     * Visible when there is any file or any non-blank text; "   " alone with no files hides it.
     */
    fun showSend(){
        binding?.apply {
            if (selectedFiles.size > 0 || commentContent.text.trim().isNotEmpty()) {
                sendComment.visibility = View.VISIBLE
            } else {
                sendComment.visibility = View.GONE
            }
        }
    }

    /**
     * 照片裁剪
     **/
    fun startPhotoZoom(uri: Uri?){
        // Builds the same path that takePhoto writes the capture to, so the crop output targets
        // that file name.
        outPath = TakePhotoConfig.photoSavePath+ TakePhotoConfig.photoSaveName
        val intent = Intent("com.android.camera.action.CROP")
        val f = File(outPath)
        if (!f.parentFile.exists()) {
            f.parentFile.mkdirs()
        }
        val outputUri: Uri
        // From Android N the source Uri is passed as given, with read and write grants; before N,
        // from KitKat on, it is first resolved to a file path by GetImagePath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            outputUri = Uri.fromFile(File(outPath))//传递路径
            intent.putExtra("noFaceDetection", false)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            intent.setDataAndType(uri,"image/*")
        } else { //android 6.0可跳过FileProvider适配直接将生成的裁切照片URI路径给开发者
            val outputUri1 = Uri.fromFile(File(outPath))
            intent.putExtra("noFaceDetection", false)
            var thisUri = uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val realPath = GetImagePath.getPath(activity, uri)
                thisUri = Uri.fromFile(File(realPath))
            }
            intent.setDataAndType(thisUri, "image/*")
            val outputUri2 = outputUri1
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri2)
        }
        // Asks the crop activity for JPEG output; the result returns as REQUESTCODE_CUTTING.
        intent.putExtra("crop", "true")
        intent.putExtra("outputFormat",
            Bitmap.CompressFormat.JPEG.toString()) // 图像输出格式
        startActivityForResult(intent, REQUESTCODE_CUTTING)
    }

    fun cameraPermission(){
        val onPermission = {
            takePhoto()
        }
        // From Android R, MANAGE_EXTERNAL_STORAGE is requested in place of the read and write
        // storage permissions.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        }else{
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        // takePhoto runs only through onPermission, once PermissionUtils reports the request as
        // granted.
        PermissionUtils().requestPermission(this,"“源目标”想访问您的相机和存储权限,相机和存储权限将被分别用于拍照和保存照片的服务",permissions,onPermission)
    }


    /***拍照**/
    fun takePhoto(){
        //创建文件
        if (!CameraUtils.checkSDCardAvailable()) {
            //如果不存在使用手机内部储存
            TakePhotoConfig.photoSavePath = Environment.getExternalStorageDirectory().absolutePath
        }
        //判断父目录是否存
        val dir = File(TakePhotoConfig.photoSavePath)
        // mkdir creates only the last directory level; it does nothing if a parent is missing.
        if (!dir.exists()) {
            dir.mkdir()
        }
        //相机发起
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        //创建并获取文件
        val mTargetName = TakePhotoConfig.photoSavePath+ TakePhotoConfig.photoSaveName
        // From Android N the camera gets a FileProvider content Uri, so the authority string must
        // match a provider the app declares.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            //android 7.0系统解决拍照的问题
            uriPhoto = FileProvider.getUriForFile(activity!!, "com.torromex.okrt.android.fileProvider", File(mTargetName))
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriPhoto)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            uriPhoto = Uri.fromFile(File(mTargetName))
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriPhoto)
        }
        intent.putExtra("orientation", 0)
        // Code 6 is handled in onActivityResult, which starts the crop.
        startActivityForResult(intent, 6)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing task id becomes an empty string.
        taskId = arguments?.getString(KEYRESULT) ?:""
        textContent = arguments?.getString(KEYCONTENT)
        val commentJson = arguments?.getString(COMMENTITEM)
        // getInstance writes Gson's "null" for a missing item, and fromJson returns null for it,
        // so no reply target is set.
        selectedCommentItem = commentJson?.let { Gson().fromJson(it,TaskCommentItem::class.java) }

        // The list is cleared first, then refilled from the JSON written by getInstance; a "null"
        // or empty list adds nothing.
        arguments?.getString(ADD_FILE)?.apply {
            selectedFiles.clear()
            val list = Gson().fromJson<List<EssFile>?>(this, typeToken<List<EssFile>>())?.toMutableList()
            if(list != null && list.size > 0){
                selectedFiles.addAll(list)
            }
        }
        isShowFile = arguments?.getBoolean(SHOWFILE) ?: false
    }

    override fun onResume() {
        super.onResume()
        // Each resume re-anchors the dialog at the bottom, shows the keyboard and focuses the
        // editor.
        setDialogBottom()
        showInputMethod()
        binding?.commentContent?.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object{
        const val KEYRESULT = "KEY_RESULT"
        const val KEYCONTENT = "KEY_CONTENT"
        const val COMMENTITEM = "COMMENT_ITEM"
        const val SHOWFILE = "SHOWFILE"
        const val ADD_FILE = "ADD_FILE"

        /**
         * 裁剪请求码
         **/
        const val REQUESTCODE_CUTTING = 4

        fun getInstance(taskId:String,
                        content:String?,
                        selectedItem:TaskCommentItem?,
                        files:List<EssFile>?,
                        showAddFile: Boolean = false):TaskCommentDialog{
            val dialog = TaskCommentDialog()
            val bundle = Bundle()
            bundle.putString(KEYRESULT,taskId)
            bundle.putString(KEYCONTENT,content)
            bundle.putBoolean(SHOWFILE,showAddFile)
            // Files and the reply item travel as JSON strings, which onCreate parses back with
            // Gson.
            bundle.putString(ADD_FILE,Gson().toJson(files))
            bundle.putString(COMMENTITEM,Gson().toJson(selectedItem))
            dialog.arguments = bundle
            return dialog
        }
    }
}
