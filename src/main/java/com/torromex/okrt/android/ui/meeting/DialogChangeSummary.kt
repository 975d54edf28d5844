/*
 * Shows a full-screen dialog for viewing and editing a meeting summary made of a title field and a
 * rich-text editor. When its view is created, it either loads an existing summary through
 * MeetingVm, whose LiveData fills the title and HTML, or puts placeholder HTML in the editor when
 * no record id is set. Pressing tvFinish while it reads "编辑" unlocks editing and wires the toolbar
 * through initClick. Pressing it with any other label hands the HTML and title to sureCallback and
 * closes the dialog. Picked images and files go to OkrVm.uploadFile, and each annexInfo result is
 * inserted into the editor as an image or a link.
 */
package com.torromex.okrt.android.ui.meeting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityChangeSummaryBinding
import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.dialog.SelectTextColorBgDialog
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.CameraUtils
import com.torromex.okrt.android.util.PermissionUtils
import com.torromex.okrt.android.util.PopupWindowUtil
import com.torromex.okrt.android.view.SanJiaoView
import com.ess.filepicker.FilePicker
import com.ess.filepicker.model.EssFile
import com.ess.filepicker.util.ConvertUtils

/**
 * The host sets meetingInfoRecordId, type and sureCallback before showing the dialog:
 * onViewCreated reads the record id and onResume reads type.
 */
class DialogChangeSummary : OkrBaseDialog() {
    /**
     * 会议纪要id
     */
    var meetingInfoRecordId: String? = null


    /**
     * 会议记录页面状态
     * "0" 纪要页面 "1"查看
     */
    var type = "0"
    /**
     * Resource ids of the last text color and background chosen in SelectTextColorBgDialog, passed
     * back to it as its starting selection; -1 means that side is unset.
     */
    var textCol = -1
    var textBg = -1

    /** 文字风格弹窗View*/
    val viewStyle by lazy {
        // Inflated on first use and reused by every popup that buttonTypeface opens, so the same
        // view instance is shown each time.
        View.inflate(context, R.layout.item_popup_style, null)
    }

    /** 文字类型弹窗View*/
    val viewFace by lazy {
        View.inflate(context, R.layout.item_popup_typeface, null)
    }

    /** 会议Vm*/
    val meetVm by lazy {
        // Bound to this dialog through ViewModelProvider(this) and created lazily on first access
        // in onViewCreated.
        ViewModelProvider(this).get(MeetingVm::class.java)
    }

    /** OKRVm*/
    val okrVm by lazy {
        ViewModelProvider(this).get(OkrVm::class.java)
    }

    var info: MeetingInfo? = null

    /**
     * 回调
     */
    var sureCallback: ((String, String) -> Unit)? = null

    /** 启动图片*/
    val selectAlbumActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (Activity.RESULT_OK == result.resultCode && result.data != null) {
            // Registered as a field initializer because the Activity Result API requires
            // registration before the fragment reaches STARTED.
            result.run {
                // Only a non-null Uri is used: CameraUtils.getPath turns it into a path for
                // EssFile, and the upload result comes back through okrVm.annexInfo, observed in
                // onViewCreated.
                if (this.data?.data != null) {
                    val file = EssFile(
                        CameraUtils.getPath(
                            this@DialogChangeSummary.context, this.data?.data
                        )
                    )
                    okrVm.uploadFile(file)
                }
            }
        }
    }

    /**
     * Set in getBindingContentView and cleared in onDestroyView, so every use goes through
     * binding? and does nothing while no view exists.
     */
    private var binding: ActivityChangeSummaryBinding? = null

    override fun getBindingContentView(inflater: LayoutInflater, bindingViewGroup: ViewGroup?): View? {
        return ActivityChangeSummaryBinding.inflate(inflater, bindingViewGroup, false).apply {
            // Stores the binding before returning its root, so onViewCreated and the later click
            // handlers can reach the views.
            binding = this
        }.root
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)
        binding?.apply {
            tvFinish.setOnClickListener {
                submitData()
            }
            ivFinish.setOnClickListener {
                dismiss()
            }

            // Fills the title and editor HTML when the detail query started in the else branch
            // below delivers its data.
            meetVm.meetingJiYaoDatabean.observe(this@DialogChangeSummary) {
                etTitle.setText(it.name)
                richEditor.setHtml(it.content)
            }
            // Errors from either ViewModel appear as toasts, with a fixed fallback text when the
            // state carries no message.
            meetVm.state.observe(this@DialogChangeSummary) { state ->
                toast(state.message ?: "获取纪要内容出错")
            }
            okrVm.state.observe(this@DialogChangeSummary) { state ->
                toast(state.message ?: "接口请求出错")
            }
            // previewUrl is used when present, otherwise downloadUrl. The label joins the name and
            // formatted size, and a null size counts as 0 bytes. Example: an annex whose
            // fileCategory contains "image" and whose previewUrl is null is inserted as an image
            // pointing at downloadUrl.
            okrVm.annexInfo.observe(this@DialogChangeSummary) { it ->
                if (it.previewUrl == null) {
                    if (it.fileCategory?.contains("image") == true) {
                        richEditor?.insertImage(
                            it.downloadUrl,
                            "${it.name} ${ConvertUtils.toFileSizeString(it.fileSize ?: 0L)}"
                        )
                    } else {
                        richEditor?.insertLink(
                            it.downloadUrl,
                            "${it.name} ${ConvertUtils.toFileSizeString(it.fileSize ?: 0L)}"
                        )
                    }
                } else {
                    if (it.fileCategory?.contains("image") == true) {
                        richEditor?.insertImage(
                            it.previewUrl,
                            "${it.name} ${ConvertUtils.toFileSizeString(it.fileSize ?: 0L)}"
                        )
                    } else {
                        richEditor?.insertLink(
                            it.previewUrl,
                            "${it.name} ${ConvertUtils.toFileSizeString(it.fileSize ?: 0L)}"
                        )
                    }
                }
            }
            // A null or empty record id means there is nothing to load, so the editor gets
            // placeholder HTML instead of a query; the ?: "" only satisfies the non-null
            // parameter.
            if (TextUtils.isEmpty(meetingInfoRecordId)) {
                richEditor.html = "请输入纪要内容..."
            } else {
                meetVm.queryMeetingJiYaoDetails(meetingInfoRecordId ?: "")
            }

        }

    }

    override fun onResume() {
        super.onResume()
        setCanceledOnTouchOutside(false)
        setDialogMatchParent()
        binding?.apply {
            // Runs on every resume. type "1" hides the finish button, which leaves the summary
            // view-only; any other value shows it.
            if (type == "1") {
                tvFinish.visibility = View.GONE
            } else {
                tvFinish.visibility = View.VISIBLE
                // While the label still reads "编辑", editing stays locked: input is disabled, focus
                // is cleared and the keyboard is hidden. Once submitData has changed the label to
                // "保存", this block is skipped and editing stays open across resumes.
                if (tvFinish.text == "编辑") {
                    richEditor.setInputEnabled(false)
                    etTitle.isEnabled = false
                    richEditor.clearFocusEditor()
                    hideInputMethod()
                }
            }
        }
    }

    /**
     * 提交数据
     */
    fun submitData() {
        binding?.apply {
            // The button label doubles as the mode flag: "编辑" enters edit mode and changes the
            // label to "保存", and any other label saves.
            if (tvFinish.text == "编辑") {
                // Toolbar listeners are attached only here, so the toolbar does nothing until
                // editing starts.
                initClick()
                etTitle.isEnabled = true
                richEditor.setInputEnabled(true)
                richEditor.focusEditor()
                showInputMethod()
                tvFinish.text = "保存"
            } else {
                // If html is null, the callback is skipped and the dialog stays open. The callback
                // receives the HTML first and the title second.
                richEditor.html?.let {
                    sureCallback?.invoke(it, etTitle.text.toString())
                    hideInputMethod()
                    dismiss()
                }

            }
        }

    }

    /**
     * Wires the formatting toolbar. It is called from submitData when edit mode begins.
     */
    private fun initClick() {
        binding?.apply {
            richEditor.apply {
                // The toolbar row llButtons is visible only while the editor holds focus.
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        llButtons.visibility = View.VISIBLE
                    } else llButtons.visibility = View.GONE
                }
            }

            buttonFile.setOnClickListener {
                // After storage permission is granted, opens the file picker for one file of the
                // listed types. Its result arrives in onActivityResult under request code 34,
                // which must match the check there.
                PermissionUtils().requestStoragePermission(this@DialogChangeSummary) {
                    FilePicker
                        .from(this@DialogChangeSummary)
                        .chooseForMimeType()
                        .setMaxCount(1)
                        .setFileTypes("doc", "ppt", "pdf", "jpg", "txt", "xlsx")
                        .requestCode(34)
                        .start()
                }
            }
            buttonUndo.setOnClickListener {
                richEditor.undo()
            }
            buttonRedo.setOnClickListener {
                richEditor.redo()
            }

            buttonTypeface.setOnClickListener {
                // Both popup buttons share itemsOnClick; showPopup then places the popup above the
                // pressed button.
                val popupWindow = PopupWindowUtil.showPopupWindow(activity, viewStyle, it, itemsOnClick)
                showPopup(popupWindow, it, viewStyle)
            }

            buttonColor.setOnClickListener {
                // Opens the color dialog with the last choice preset; in its callback -1 marks an
                // unset side. Both set applies both. Color only resets the editor background to
                // white. Background only resets the text to color_1b1b4e. Neither restores both
                // defaults and greys the button text. Example: choosing a color with no background
                // stores it in textCol and sets textBg back to -1.
                val instance = SelectTextColorBgDialog.getInstance(textCol, textBg)
                instance.callback = { selectedColor: Int, selectedBg: Int ->
                        val notifyColor: TextView? = buttonColor
                        richEditor?.focusEditor()
                        if (selectedColor != -1 && selectedBg != -1) {
                            // ContextCompat.getColor turns resource ids into ARGB values for the
                            // editor and button, while textCol and textBg keep the raw resource
                            // ids.
                            richEditor?.setTextColorAndBg(
                                ContextCompat.getColor(requireContext(), selectedColor),
                                ContextCompat.getColor(requireContext(), selectedBg)
                            )
                            notifyColor?.setBackgroundColor(ContextCompat.getColor(requireContext(), selectedBg))
                            notifyColor?.setTextColor(ContextCompat.getColor(requireContext(), selectedColor))
                            textCol = selectedColor
                            textBg = selectedBg
                        } else if (selectedColor != -1 && selectedBg == -1) {
                            notifyColor?.setTextColor(ContextCompat.getColor(requireContext(), selectedColor))
                            richEditor?.setTextColor(ContextCompat.getColor(requireContext(), selectedColor))
                            richEditor?.setTextBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            notifyColor?.setBackgroundColor(Color.TRANSPARENT)
                            textBg = -1
                            textCol = selectedColor
                        } else if (selectedColor == -1 && selectedBg != -1) {
                            notifyColor?.setBackgroundColor(ContextCompat.getColor(requireContext(), selectedBg))
                            richEditor?.setTextBackgroundColor(ContextCompat.getColor(requireContext(), selectedBg))
                            richEditor?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_1b1b4e
                                )
                            )
                            textBg = selectedBg
                        } else {
                            notifyColor?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_a0a3bd
                                )
                            )
                            richEditor?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_1b1b4e
                                )
                            )
                            textCol = -1
                            notifyColor?.setBackgroundColor(Color.TRANSPARENT)
                            richEditor?.setTextBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            textBg = -1
                        }
                    }
                instance.show(parentFragmentManager)
            }

            buttonParagraph.setOnClickListener {
                val popupWindow = PopupWindowUtil.showPopupWindow(activity, viewFace, it, itemsOnClick)
                showPopup(popupWindow, it, viewFace)
            }

            buttonPic.setOnClickListener {
                // Images come through the system picker launched by openAlbum, while buttonFile
                // uses FilePicker; both paths end in okrVm.uploadFile.
                PermissionUtils().requestStoragePermission(this@DialogChangeSummary) {
                    openAlbum()
                }
            }
            buttonHideSoft.setOnClickListener {
                // Hides the keyboard using the editor's window token; HIDE_NOT_ALWAYS leaves it
                // open if it was shown with SHOW_FORCED.
                val imm = richEditor.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.hideSoftInputFromWindow(richEditor.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }

        }
    }

    /** 选择照片*/
    fun openAlbum() {
        // ACTION_PICK on external image content returns a content Uri, which selectAlbumActivity
        // turns into a file path.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        selectAlbumActivity.launch(intent)
    }

    /**
     * Centers the popup horizontally over the anchor and puts its bottom above the anchor's top,
     * leaving extra space equal to sanjiaoView's height. Views are measured with UNSPECIFIED specs
     * to get their natural size before showing. Example: an anchor at x=100 and y=800 with width
     * 40, and a popup 200 wide and 150 high with sanjiaoView 10 high, gives x = 100 + (20 - 100) =
     * 20 and y = 800 - 150 - 10 = 640.
     */
    private fun showPopup(popupWindow: PopupWindow, view: View, popupView: View) {
        val sanjiaoView = popupView.findViewById<View>(R.id.sanjiaoView) as SanJiaoView
        val li = popupView.findViewById<LinearLayout>(R.id.sanJiao_card)
        val tv_location = IntArray(2)
        li.getLocationOnScreen(IntArray(2))
        view.getLocationOnScreen(tv_location)
        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        popupView.measure(w, h)
        val popupWidth = popupView.measuredWidth //  popupView的宽度
        val popupHeight = popupView.measuredHeight //  popupView的高度
        view.measure(w, h)
        val width = view.measuredWidth

        sanjiaoView.measure(w, h)
        val sanjiaoHeight = sanjiaoView.measuredHeight
        //显示在按钮的上方
        popupWindow.showAtLocation(
            view,
            Gravity.NO_GRAVITY,
            tv_location[0] + (width / 2 - popupWidth / 2),
            tv_location[1] - popupHeight - sanjiaoHeight
        )
    }

    /**
     * Handles taps from both popup views. Bold, italic and underline refocus the editor first,
     * then apply the style. Every branch, including unknown ids, dismisses the popup held by
     * PopupWindowUtil. When no binding exists, the tap returns early and the popup stays open.
     */
    private val itemsOnClick = View.OnClickListener { v ->
        val richEditor = binding?.richEditor ?: return@OnClickListener
        when (v.id) {
            R.id.img_index_dot -> {
                richEditor.setBullets()
                PopupWindowUtil.popupWindow.dismiss()
            }
            R.id.img_index_num -> {
                richEditor.setNumbers()
                PopupWindowUtil.popupWindow.dismiss()
            }

            R.id.img_b -> {
                richEditor.focusEditor()
                richEditor.setBold()
                PopupWindowUtil.popupWindow.dismiss()
            }

            R.id.img_italic -> {
                richEditor.focusEditor()
                richEditor.setItalic()
                PopupWindowUtil.popupWindow.dismiss()
            }

            R.id.img_underline -> {
                richEditor.focusEditor()
                richEditor.setUnderline()
                PopupWindowUtil.popupWindow.dismiss()
            }

            R.id.align_left -> {
                richEditor.setAlignLeft()
                PopupWindowUtil.popupWindow.dismiss()
            }

            R.id.align_center -> {
                richEditor.setAlignCenter()
                PopupWindowUtil.popupWindow.dismiss()
            }

            R.id.align_right -> {
                richEditor.setAlignRight()
                PopupWindowUtil.popupWindow.dismiss()
            }

            else -> {
                PopupWindowUtil.popupWindow.dismiss()
            }
        }
    }


    /**
     * Receives FilePicker results and ignores them unless the result is RESULT_OK and the request
     * code is 34. Every EssFile in "extra_result_selection" is uploaded in order, and a missing
     * list uploads nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 34) {
            val files = data?.getParcelableArrayListExtra<EssFile>("extra_result_selection")
            if (files != null) {
                files.forEach {
                    okrVm.uploadFile(it)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the field so the destroyed view hierarchy is no longer held through it.
        binding = null
    }

    override fun getTheme() = R.style.edit_dialog_theme
}
