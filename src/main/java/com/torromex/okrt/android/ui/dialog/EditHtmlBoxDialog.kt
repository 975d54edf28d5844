/*
 * Shows a title and HTML content in a full-screen rich editor dialog, and hands the edited HTML
 * back through `callback` when the user saves. `newInstance` packs the title, content and editable
 * flag into arguments. `onCreate` copies them into fields, `onViewCreated` loads them into the
 * views, and `onResume` then chooses read-only or edit mode. The done button's label doubles as
 * the mode state: pressing it in edit-label state wires the formatting toolbar through `initClick`
 * and enables input, while pressing it in save state delivers the HTML and dismisses. Files and
 * album images are uploaded through `okrVm`, and each uploaded attachment reported by `annexInfo`
 * is inserted into the editor as an image or a link.
 */
package com.torromex.okrt.android.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogEditHtmlBoxBinding
import com.torromex.okrt.android.pojo.EditHtmlModel
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.CameraUtils
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.PopupWindowUtil
import com.torromex.okrt.android.view.SanJiaoView
import com.torromex.okrt.android.view.richeditor.RichUtils
import com.ess.filepicker.FilePicker
import com.ess.filepicker.model.EssFile
import com.ess.filepicker.util.ConvertUtils
import com.google.gson.Gson

class EditHtmlBoxDialog : OkrBaseDialog() {

    private var titleContent: String = ""
    private var content: String = ""
    private var isEditable: Boolean = true
    /**
     * Holds the content copied in `onCreate`; `onViewCreated` loads it into the editor and
     * `onResume` checks whether it is empty to pick the starting mode.
     */
    private val editHtmlModel: EditHtmlModel = EditHtmlModel()
    private var binding: DialogEditHtmlBoxBinding? = null
    /**
     * Invoked only on save, with "" when `RichUtils.isEmpty` judges the editor empty, otherwise
     * with the editor's current HTML.
     */
    var callback: ((String) -> Unit)? = null

    companion object {
        private const val TITLE = "Title"
        private const val CONTENT = "Content"
        /**
         * `newInstance` and `onCreate` must use the same key strings, or the arguments read back
         * as their defaults.
         */
        private const val EDITABLE = "Length"
        const val ADD_FILE: String = "ADD_FILE"
        fun newInstance(title: String, content: String, editable: Boolean): EditHtmlBoxDialog {
            val dialog = EditHtmlBoxDialog()
            val args = Bundle()
            args.putString(TITLE, title)
            args.putString(CONTENT, content)
            args.putBoolean(EDITABLE, editable)
            dialog.arguments = args
            return dialog
        }
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogEditHtmlBoxBinding.inflate(inflater, container, false)
        // Not null here because it was assigned on the previous line.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.cancel?.setOnClickListener {
            // The keyboard is hidden before `dismiss` so it does not stay open over the screen
            // underneath.
            val imm = binding?.richEditor?.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding?.richEditor?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            dismiss()
        }
        binding?.done?.setOnClickListener {
            // The button label is the only mode record. The edit label means read-only, and any
            // other label means editing, so the text assignments here and in `onResume` must stay
            // in step.
            if (binding?.done?.text == "编辑") {
                // Toolbar listeners are attached only when editing starts; a repeat call just
                // replaces them with equal ones.
                initClick()
                binding?.done?.text = "保存"
                binding?.richEditor?.setInputEnabled(true)
                binding?.llButtons?.root?.visibility = View.VISIBLE
                binding?.richEditor?.focusEditor()

            } else {
                // Markup that `RichUtils.isEmpty` treats as empty is reported as "", so callers
                // receive no empty tags.
                if (RichUtils.isEmpty(binding?.richEditor?.html)) {
                    callback?.invoke("")
                } else {
                    binding?.richEditor?.html?.let {
                        callback?.invoke(it)
                    }
                }
                val imm = binding?.richEditor?.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding?.richEditor?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                dismiss()
            }
        }
        binding?.title?.text = titleContent
        binding?.richEditor?.html = editHtmlModel?.content
        // Shows the request state's message as a toast, or a fixed fallback text when that message
        // is null.
        okrVm?.state?.observe(viewLifecycleOwner) {
            toast(it.message ?: "接口请求出错")
        }
        // Inserts each uploaded attachment at the cursor. `previewUrl` is preferred and
        // `downloadUrl` is used when it is null. A `fileCategory` containing "image" becomes an
        // image, anything else becomes a link. The label is the name plus a formatted size, with a
        // null size counted as 0.
        okrVm?.annexInfo?.observe(viewLifecycleOwner) {
            Log.e("asdjkahsdh", Gson().toJson(it))
            if (it.previewUrl != null) {
                if (it.fileCategory?.contains("image") == true) {
                    binding?.richEditor?.insertImage(it.previewUrl, "${it.name} ${ConvertUtils.toFileSizeString(it.fileSize?.toLong() ?: 0)}")
                } else {
                    binding?.richEditor?.insertLink(it.previewUrl, "${it.name} ${ConvertUtils.toFileSizeString(it.fileSize?.toLong() ?: 0)}")
                }
            } else {
                if (it.fileCategory?.contains("image") == true) {
                    binding?.richEditor?.insertImage(it.downloadUrl, "${it.name} ${ConvertUtils.toFileSizeString(it.fileSize?.toLong() ?: 0)}")
                } else {
                    binding?.richEditor?.insertLink(it.downloadUrl, "${it.name} ${ConvertUtils.toFileSizeString(it.fileSize?.toLong() ?: 0)}")
                }
            }
        }
    }

    /**
     * 初始化button监听事件
     */
    private fun initClick() {
        // Lets the user pick at most one file of the listed extensions; request code 34 is matched
        // in `onActivityResult`.
        binding?.llButtons?.buttonFile?.setOnClickListener {
            PermissionUtils().requestStoragePermission(this) {
                FilePicker.from(this@EditHtmlBoxDialog).chooseForMimeType().setMaxCount(1)
                    .setFileTypes("doc", "ppt", "pdf", "jpg", "txt", "xlsx").requestCode(34).start()
            }
        }
        binding?.llButtons?.buttonUndo?.setOnClickListener {
            binding?.richEditor?.undo()
        }
        binding?.llButtons?.buttonRedo?.setOnClickListener {
            binding?.richEditor?.redo()
        }
        binding?.llButtons?.buttonTypeface?.setOnClickListener {
            // 创建  PopupWindow 对象
            val popup: PopupWindow = PopupWindowUtil.showPopupWindow(activity as Context, viewStyle, it, itemsOnClick)
            showPopup(popup, it, viewStyle)
        }
        binding?.llButtons?.buttonColor?.setOnClickListener {
            // The colour dialog is seeded with the current choices, and -1 on either side means no
            // colour. Otherwise the values are colour resource IDs resolved through
            // `ContextCompat.getColor`.
            val selectTextColorBgPop = SelectTextColorBgDialog.getInstance(textCol, textBg)
            selectTextColorBgPop.callback = { textColor, bgColor ->
                binding?.richEditor?.focusEditor()
                when {
                    // Both chosen: the editor gets both colours and the toolbar button previews
                    // them.
                    textColor != -1 && bgColor != -1 -> {
                        binding?.richEditor?.setTextColorAndBg(ContextCompat.getColor(requireContext(), textColor), ContextCompat.getColor(requireContext(), bgColor))
                        binding?.llButtons?.buttonColor?.setBackgroundColor(ContextCompat.getColor(requireContext(), bgColor))
                        binding?.llButtons?.buttonColor?.setTextColor(ContextCompat.getColor(requireContext(), textColor))
                        textCol = textColor
                        textBg = bgColor
                    }
                    // Text colour only: the editor background is reset to white and the button
                    // background to transparent (ARGB 0x00000000). `textBg` drops to -1.
                    textColor != -1 && bgColor == -1 -> {
                        binding?.llButtons?.buttonColor?.setTextColor(ContextCompat.getColor(requireContext(), textColor))
                        binding?.richEditor?.setTextColor(ContextCompat.getColor(requireContext(), textColor))
                        binding?.richEditor?.setTextBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                        binding?.llButtons?.buttonColor?.setBackgroundColor(0x00000000)
                        textBg = -1
                        textCol = textColor
                    }
                    // Background only: the editor text falls back to the `color_1b1b4e` resource,
                    // and the background choice is recorded.
                    textColor == -1 && bgColor != -1 -> {
                        binding?.llButtons?.buttonColor?.setBackgroundColor(ContextCompat.getColor(requireContext(), bgColor))
                        binding?.richEditor?.setTextBackgroundColor(ContextCompat.getColor(requireContext(), bgColor))
                        binding?.richEditor?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_1b1b4e))
                        textBg = bgColor
                    }
                    else -> {
                        // Neither chosen: both the editor and the button return to their default
                        // colours, and both records reset to -1.
                        binding?.llButtons?.buttonColor?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_a0a3bd))
                        binding?.richEditor?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_1b1b4e))
                        textCol = -1
                        binding?.llButtons?.buttonColor?.setBackgroundColor(0x00000000)
                        binding?.richEditor?.setTextBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                        textBg = -1
                    }
                }
            }
            selectTextColorBgPop.show(parentFragmentManager)
        }
        binding?.llButtons?.buttonParagraph?.setOnClickListener {
            // 创建  PopupWindow 对象
            val popup: PopupWindow = PopupWindowUtil.showPopupWindow(activity as Context, viewFace, it, itemsOnClick)
            // The paragraph button shows the `item_popup_typeface` view with the same click
            // listener.
            showPopup(popup, it, viewFace)

        }
        binding?.llButtons?.buttonPic?.setOnClickListener {
            PermissionUtils().requestStoragePermission(this) {
                // Runs only after the storage permission request succeeds.
                openAlbum()
            }
        }
        binding?.llButtons?.buttonHideSoft?.setOnClickListener {
            val imm = binding?.richEditor?.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding?.richEditor?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // Keeps the toolbar visible only while the editor has focus.
        binding?.richEditor?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding?.llButtons?.root?.visibility = View.VISIBLE
            } else {
                binding?.llButtons?.root?.visibility = View.GONE
            }
        }
    }

    /**
     * 打开相册
     */
    fun openAlbum() {
        // Picks one image from external media storage; `selectAlbumActivity` receives the result.
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        selectAlbumActivity.launch(intent)
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the fragment is created, as the Activity Result API requires.
     */
    val selectAlbumActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                if (it.data?.data != null) {
                    // The returned URI is turned into a file path by `CameraUtils.getPath` and
                    // uploaded. The upload result comes back through the `annexInfo` observer,
                    // which inserts it into the editor.
                    val file = EssFile(CameraUtils.getPath(context, it.data?.data))
                    okrVm.uploadFile(file)
                }
            }
        }

    /**
     * Scoped to this dialog and created on first access, which happens in `onViewCreated`.
     */
    val okrVm: OkrVm by lazy { ViewModelProvider(this).get(OkrVm::class.java) }

    /**
     * 显示PopWindow
     */
    private fun showPopup(popup: PopupWindow, anchor: View, view: View) {
        // Places the popup centred above the anchor, with room for the triangle pointer.
        var sanJiaoView: SanJiaoView = view.findViewById(R.id.sanjiaoView)
        var sanJiaoCard: LinearLayout = view.findViewById(R.id.sanJiao_card)
        val location2 = IntArray(2)
        sanJiaoCard.getLocationOnScreen(location2)

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        // 获取弹窗的宽度和高度
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // The popup is not yet on screen, so it is measured unconstrained to get its natural size.
        view.measure(widthSpec, heightSpec)
        val popupWidth = view.measuredWidth
        val popupHeight = view.measuredHeight
        //1.首先计算出按钮的宽度 然后计算按钮水平中轴位置
        anchor.measure(widthSpec, heightSpec)
        val anchorWidth = anchor.measuredWidth
        sanJiaoView.measure(widthSpec, heightSpec)
        val height = sanJiaoView.measuredHeight
        // For example, an anchor at x=300 with width 80 and a popup width of 200 gives
        // x=300+40-100=240. An anchor top of 1500, popup height 120 and triangle height 20 give
        // y=1360.
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchorWidth / 2 - popupWidth / 2, location[1] - popupHeight - height)
    }

    /**
     * 创建样式PopupWindowView
     */
    val viewStyle: View by lazy { View.inflate(context, R.layout.item_popup_style, null) }

    /**
     * 创建按键PopupWindowView
     */
    val viewFace: View by lazy { View.inflate(context, R.layout.item_popup_typeface, null) }
    /**
     * -1 means no text colour is chosen; otherwise this holds a colour resource ID.
     */
    var textCol = -1 //文字颜色
    var textBg = -1 //文字背景颜色

    /**
     * 设置样式监听器
     */
    private val itemsOnClick = View.OnClickListener {
        // Ignores clicks that arrive after the view has been destroyed.
        binding ?: return@OnClickListener
        // Every branch dismisses the shared `PopupWindowUtil.popupWindow`. Only the bold, italic
        // and underline branches focus the editor before applying their style.
        when (it.id) {
            R.id.img_b -> {
                binding?.richEditor?.focusEditor()
                binding?.richEditor?.setBold()
                PopupWindowUtil.popupWindow.dismiss()
            }
            R.id.img_italic -> {
                binding?.richEditor?.focusEditor()
                binding?.richEditor?.setItalic()
                PopupWindowUtil.popupWindow.dismiss()
            }
            R.id.img_underline -> {
                binding?.richEditor?.focusEditor()
                binding?.richEditor?.setUnderline()
                PopupWindowUtil.popupWindow.dismiss()
            }
            R.id.align_left -> {
                binding?.richEditor?.setAlignLeft()
                PopupWindowUtil.popupWindow.dismiss()
            }
            R.id.align_center -> {
                binding?.richEditor?.setAlignCenter()
                PopupWindowUtil.popupWindow.dismiss()
            }
            R.id.align_right -> {
                binding?.richEditor?.setAlignRight()
                PopupWindowUtil.popupWindow.dismiss()
            }
            R.id.img_index_dot -> {
                binding?.richEditor?.setBullets()
                PopupWindowUtil.popupWindow.dismiss()
            }

            R.id.img_index_num -> {
                binding?.richEditor?.setNumbers()
                PopupWindowUtil.popupWindow.dismiss()
            }
            else -> {
                PopupWindowUtil.popupWindow.dismiss()
            }
        }
    }

    /**
     * Handles the file picker's result. Results that are not OK are ignored, and each selected
     * file is uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                34 -> {
                    val resultFiles: MutableList<EssFile>? =
                        data?.getParcelableArrayListExtra("extra_result_selection")
                    resultFiles?.forEach {
                        okrVm.uploadFile(it)
                    }
                }
            }
        }
    }

    /**
     * Runs on every resume. A non-editable dialog is forced read-only, with the done button hidden
     * but still taking up space. An editable dialog changes mode only while the label still reads
     * the edit label. Empty content goes straight into edit mode with the keyboard shown, and
     * existing content opens read-only. If the user is already editing, the label reads save and
     * nothing is reset.
     */
    override fun onResume() {
        super.onResume()
        if (isEditable) {
            binding?.done?.visibility = View.VISIBLE
            if (binding?.done?.text == "编辑") {
                if (editHtmlModel.content.isNullOrEmpty()) {
                    binding?.done?.text = "保存"
                    initClick()
                    binding?.richEditor?.setInputEnabled(true)
                    binding?.llButtons?.root?.visibility = View.VISIBLE
                    binding?.richEditor?.focusEditor()
                    showInputMethod()
                } else {
                    binding?.done?.text = "编辑"
                    binding?.richEditor?.setInputEnabled(false)
                    binding?.richEditor?.clearFocusEditor()
                    binding?.llButtons?.root?.visibility = View.GONE
                }
            }
        } else {
            binding?.done?.visibility = View.INVISIBLE
            binding?.richEditor?.setInputEnabled(false)
            binding?.llButtons?.root?.visibility = View.GONE
            binding?.richEditor?.clearFocusEditor()
            hideInputMethod()
        }
        // Reapplied on each resume so the dialog keeps full width and height.
        setDialogMatchParent()
    }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    /**
     * Arguments are read here because `onViewCreated` and `onResume` both depend on these fields,
     * and they run later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleContent = arguments?.getString(TITLE) ?: ""
        content = arguments?.getString(CONTENT) ?: ""
        isEditable = arguments?.getBoolean(EDITABLE) ?:true
        // `editHtmlModel` is a non-null `val`, so this safe call always assigns.
        editHtmlModel?.content = content
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed views are not kept alive; the listeners' safe calls then do
        // nothing.
        binding = null
    }

}
