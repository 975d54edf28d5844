/*
 * Collects a key result in a bottom sheet: a title that can hold @-mentions and coloured
 * highlights, a mode (numeric progress or done status), a unit, and start and end values.
 * onViewCreated wires every listener. Typing "@" opens AtEmployeeDialog, whose picks go in at
 * inputPosi. Hiding the keyboard runs checkSuggest, and each rule the user dismisses is added to
 * ignoreList. selectposition, set by initQuantify, decides whether the values are required and
 * checked; complete builds a NewQuantificationData and passes it with the title field to callback.
 * binding is cleared in onDestroyView, so members reach views through binding?.
 */
package com.torromex.okrt.android.ui.dialog

import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogAddModifyKrBinding
import com.torromex.okrt.android.pojo.NewQuantificationData
import com.torromex.okrt.android.ui.base.KrUnitCacheMgr
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.datePicker.StringAdapter
import com.torromex.okrt.android.ui.main.BaseCustomDialog
import com.torromex.okrt.android.ui.main.okr.popup.OkrRuleTipsPopup
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.DisplayUtil
import com.torromex.okrt.android.util.OkrSuggestRegistUtil
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.method.MethodContext
import com.torromex.okrt.android.util.method.OkrPoint
import com.torromex.okrt.android.util.method.User
import com.torromex.okrt.android.util.method.Weibo
import com.torromex.okrt.android.view.SoftKeyBoardListener
import java.util.Locale

class AddRelationDialog : OkrBaseDialog() {
    companion object {
        fun newInstance(): AddRelationDialog {
            return AddRelationDialog()
        }
    }

    /**
     * Non-null only between getBindingContentView and onDestroyView; code reaching views outside
     * that span does nothing because of the safe calls.
     */
    private var binding: DialogAddModifyKrBinding? = null
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogAddModifyKrBinding.inflate(inflater, container, false)
        return binding?.root
    }
    /**
     * Receives the title field and the built data when complete succeeds; if it is null, the
     * dialog still dismisses without notifying anyone.
     */
    var callback: ((EditText, NewQuantificationData) -> Unit)? = null
    /**
     * Soft keyboard height minus the status bar, written by the global layout listener; it stays 0
     * until a keyboard has been measured, and keyBoardHide skips its checks while it is 0.
     */
    var heightDifference = 0f
    /**
     * Index of the typed "@" that opened the mention picker; atEmployeeCallback deletes that
     * character and inserts users there.
     */
    var inputPosi = 0
    /**
     * Selection start saved by showTextBg before it rewrites the text.
     */
    private var selectPosi = 0
    /**
     * 0 for progress mode, 1 for done status; submitDataCheck validates the number range only for
     * 0.
     */
    var selectposition = 0
    /**
     * Created on first use; Weibo is set as its method and it is bound to the title field in
     * onViewCreated, before any mention span is built.
     */
    val methodContext by lazy { MethodContext() }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            // Focus is dropped and the field made unfocusable before dismissing, so the title
            // cannot regain focus or reopen the keyboard during dismissal.
            caCancel.setOnClickListener {
                addRelationPopupEd.clearFocus()
                addRelationPopupEd.isFocusable = false
                dismiss()
            }
            complete.setOnClickListener {
                // Both fields are parsed and rounded to two decimals before validation, e.g.
                // "7.126" becomes 7.13; in progress mode text that is not a number is rejected.
                val startInput = tvStartValue.text.toString().toDoubleOrNull()
                val endInput = tvEndValue.text.toString().toDoubleOrNull()
                // In done-status mode missing numbers are allowed and treated as 0.0 below.
                if (selectposition == 0 && (startInput == null || endInput == null)) {
                    toast("请输入有效的数值")
                    return@setOnClickListener
                }
                val currentvalue = String.format(Locale.US, "%.2f", startInput ?: 0.0).toDouble()
                val startvalue = String.format(Locale.US, "%.2f", endInput ?: 0.0).toDouble()

                // Arguments go in as (start field, end field), matching submitDataCheck's
                // (startvalue, endvalue).
                if (!submitDataCheck(currentvalue, startvalue)) return@setOnClickListener
                addRelationPopupEd.clearFocus()
                addRelationPopupEd.isFocusable = false
                // The start field's value is passed twice, with the end field's value, the
                // constant 0, the mode, the unit label and the current ignored rule ids.
                val data = NewQuantificationData(currentvalue, startvalue, currentvalue, 0, selectposition, tvUnitContent.text.toString(), ignoreList)
                hideInputMethod()
                // let hands over the callback's current value, so the null check and the call use
                // the same reference.
                callback.let {
                    if(it != null){
                        it(addRelationPopupEd,data)
                    }
                }
                dismiss()
            }
            llEtTitle.setOnClickListener {
                addRelationPopupEd.requestFocus()
            }
            addRelationPopupEd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    if (TextUtils.isEmpty(s)) return
                    // count == 1 picks single-character inserts, so pasted text containing "@"
                    // does not open the picker; start is where that character landed.
                    if (count == 1) {
                        val last = s.toString().substring(start, start + 1)
                        if ("@" == last) {
                            atEmployeeDialog.show(parentFragmentManager)
                            inputPosi = start
                        }
                    }

                }

                override fun afterTextChanged(editable: Editable) {}
            })
            // The mention strategy must be set before init binds the context to the field, since
            // atEmployeeCallback later builds spans through it.
            methodContext.method = Weibo
            methodContext.init(addRelationPopupEd)
            atEmployeeDialog.callback = atEmployeeCallback(this,this@AddRelationDialog)

            // Later in this block it is assigned actionModeCallback(), which replaces this null.
            addRelationPopupEd.customSelectionActionModeCallback = null
            initQuantify(0)
            initKrUnit()
            clProgress.setOnClickListener {
                initQuantify(0)
            }
            clDoneStatus.setOnClickListener {
                initQuantify(1)
            }
            // Resets to progress mode with the unit labels at "%" and the range at 0 to 100, a
            // range that passes submitDataCheck.
            tvReset.setOnClickListener {
                initQuantify(0)
                tvUnitContent.text = "%"
                tvStartValueContent.text = "%"
                tvEndValueContent.text = "%"
                tvStartValue.setText("0")
                tvEndValue.setText("100")

            }
            // Keyboard show and hide events drive hint clearing and the delayed rule check in
            // keyBoardChangeListener.
            SoftKeyBoardListener.setListener(activity, keyBoardChangeListener(this,this@AddRelationDialog))
            // The hint is removed on focus; keyBoardHide puts it back only when the title is
            // empty.
            addRelationPopupEd.setOnFocusChangeListener { view, hasFocus ->
                if(hasFocus){
                    this.textInputLayout.hint = null
                }
            }
            textInputLayout.setOnClickListener {
                checkSuggest()
            }
            addRelationPopupEd.viewTreeObserver.addOnGlobalLayoutListener {
                val rect = Rect()
                addRelationPopupEd.getWindowVisibleDisplayFrame(rect)
                // 获取屏幕的高度
                val screenHeight: Int = DisplayUtil.heightPixels
                // 计算出键盘的高度
                val heightDifference: Int = screenHeight - rect.height()
                // A gap over a third of the screen counts as a keyboard. Example: screen 2400,
                // visible frame 1400, gap 1000 > 800, so the field becomes 1000 minus the status
                // bar height. Smaller gaps leave the last value unchanged.
                if (heightDifference > screenHeight / 3) {
                    // 大于屏幕高度的1/3，说明为软键盘高度
                    this@AddRelationDialog.heightDifference = heightDifference.toFloat() - DisplayUtil.getStatusBarHeight(activity)
                }

            }
            // Gives text selection the highlight menu built by actionModeCallback.
            addRelationPopupEd.customSelectionActionModeCallback = actionModeCallback()
        }

    }

    /**
     * Replaces the selected range with the OkrPoint text for the colour, then lets
     * AtTextTransUtils.matcher rebuild the whole field's spans; the cursor ends at the end of the
     * text, not at the edited spot.
     */
    private fun showTextBg(color: String) {
        binding?.apply {
            selectPosi = addRelationPopupEd.selectionStart
            val selectEnd = addRelationPopupEd.selectionEnd
            val str = AtUserTranslateUtils.appendSpanText(addRelationPopupEd, selectPosi, selectEnd)
            // The span text is read first because this deletion removes the range it comes from;
            // with no selection, start equals end and nothing is deleted.
            addRelationPopupEd.text = addRelationPopupEd.text?.delete(selectPosi, selectEnd)
            addRelationPopupEd.text.insert(selectPosi, OkrPoint(str, color).toString())
            addRelationPopupEd.setText(AtTextTransUtils.matcher(addRelationPopupEd))
            addRelationPopupEd.setSelection(addRelationPopupEd.text.length)
        }
    }

    /**
     * Matches the title against writing rules, skipping ids in ignoreList. A match underlines the
     * title, sets an error and opens a tips popup; no match clears both.
     */
    fun checkSuggest(){
        binding?.apply {
            // "-1" means no writing rule matched the title
            val checkResult = OkrSuggestRegistUtil.matchKr(addRelationPopupEd.text.toString(), ignoreList)
            // The popup text is the descriptionPrompt of the first rule model whose first
            // writeRuleInfo id equals the matched id, with a fixed fallback when none is found.
            if (checkResult != "-1") {
                this.addRelationPopupEd.setPaintFlags(addRelationPopupEd.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                this.textInputLayout.error = "1条填写建议"
                OkrRuleTipsPopup(
                    activity,
                    MyApplication.krRuleModels?.filter { it.writeRuleInfoList.getOrNull(0)?.writeRuleId==checkResult }?.getOrNull(0)?.descriptionPrompt?:"OKR低质量规则获取失败",
                    llEtTitle
                ) { checkposition ->
                    when (checkposition) {
                        // Choosing option 0 ignores this rule for the rest of the dialog; the
                        // underline and error stay if another rule still matches.
                        0 -> {
                            ignoreList.add(checkResult)
                            val nedCheckResult = OkrSuggestRegistUtil.matchKr(addRelationPopupEd.text.toString(), ignoreList)
                            if (nedCheckResult=="-1"){
                                this.textInputLayout.error=null
                                this.addRelationPopupEd.setPaintFlags(addRelationPopupEd.getPaintFlags() and Paint.UNDERLINE_TEXT_FLAG.inv())
                            }
                        }
                    }
                }
            }else{
                // Clearing the underline keeps the other paint flags through the masked AND.
                this.textInputLayout.error=null
                this.addRelationPopupEd.setPaintFlags(addRelationPopupEd.getPaintFlags() and Paint.UNDERLINE_TEXT_FLAG.inv())
            }
        }

    }

    /**
     * Returns false after a toast on the first failed rule. The title must not be blank. In
     * progress mode end must exceed start, start must be under 999999 and end under 1000000.
     * Example: 0 and 100 pass; 50 and 50 fail; 0 and 1000000 fail.
     */
    private fun submitDataCheck(startvalue: Double, endvalue: Double): Boolean {
        if (binding?.addRelationPopupEd?.text.toString().trim().isEmpty()) {
            toast("kr标题不能为空")
            return false
        }
        if (selectposition == 0) {
            if (endvalue <= startvalue) {
                toast("完成值不能小于等于起始值")
                return false
            }
            if (startvalue >= 999999) {
                toast("起始值设置的过大")
                return false
            }
            if (endvalue >= 1000000) {
                toast("完成值设置的过大，必须低于百万")
                return false
            }
        }
        return true
    }

    /**
     * Unit labels from the cache, in cache order; the picker indexes this list directly by
     * position.
     */
    val stringUnit: MutableList<String> = ArrayList()
    /**
     * Writing rule ids the user chose to ignore; checkSuggest reads it and it is copied into the
     * submitted data.
     */
    var ignoreList:MutableList<String> = ArrayList()
    fun initKrUnit() {
        stringUnit.clear()
        context?.apply {
            // The list is cleared before the cache lookup, so repeated calls do not add duplicate
            // units.
            KrUnitCacheMgr.getUnitsCache(this) {
                if (it != null) {
                    for (i in it) {
                        // A unit with a null value becomes an empty label instead of being
                        // dropped, so positions match the cache.
                        stringUnit.add(i.value ?: "")
                    }
                }
                // With no units the label keeps its layout text and gets no picker; otherwise the
                // first unit becomes the default.
                if (stringUnit.size > 0) {
                    binding?.apply {
                        tvUnitContent.text = stringUnit[0]
                        tvUnitContent.setOnClickListener {
                            val view = layoutInflater.inflate(R.layout.dialog_recycler, null)
                            val dialog = BaseCustomDialog(view, Gravity.BOTTOM)
                            dialog.viewCallback = unitPickerCallback(this@AddRelationDialog,this,dialog)
                            dialog.show(parentFragmentManager)
                        }
                    }

                }
            }
        }
    }

    /**
     * position 0 selects the progress row and shows con1; 1 selects the done-status row and shows
     * con2. Any other value deselects both rows and hides both containers.
     */
    private fun initQuantify(position: Int) {
        binding?.apply {
            selectposition = position
            clProgress.setSelected(position == 0)
            ivProgress.setSelected(position == 0)
            tvProgress.setSelected(position == 0)
            tvHintProgress.setSelected(position == 0)
            con1.show(position == 0)
            con2.show(position == 1)
            clDoneStatus.setSelected(position == 1)
            ivDoneStatus.setSelected(position == 1)
            tvDoneStatus.setSelected(position == 1)
            tvHintDoneStatus.setSelected(position == 1)
        }
    }

    /**
     * Each resume reopens the keyboard on the title and sizes the sheet again.
     */
    override fun onResume() {
        super.onResume()
        showInputMethod()
        binding?.addRelationPopupEd?.requestFocus()
        // Peek height is nine tenths of the device height, e.g. 2000 px gives 1800.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 9 / 10)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }





    /**
     * Views outlive nothing past this point; lambdas given the binding directly still hold the old
     * instance.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null;
    }

    /**
     * Created once and reused for every "@", with its callback set in onViewCreated.
     */
    private val atEmployeeDialog by lazy { AtEmployeeDialog.newInstance() }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    /**
     * Removes the typed "@" at inputPosi, then inserts each chosen user there, last one first, so
     * they keep the chosen order.
     */
    private fun atEmployeeCallback(binding: DialogAddModifyKrBinding, dialog: AddRelationDialog): (List<User>) -> Unit = { list ->
        binding.addRelationPopupEd.setText(binding.addRelationPopupEd.text.delete(dialog.inputPosi, dialog.inputPosi + 1))
        for (user in list.asReversed()) {
            binding.addRelationPopupEd.text.insert(dialog.inputPosi, dialog.methodContext.newSpannable(user))
        }
        binding.addRelationPopupEd.requestFocus()
        binding.addRelationPopupEd.setSelection(binding.addRelationPopupEd.text?.trim()?.length ?: 0)
    }

    /**
     * On hiding the keyboard the title is checked against the writing rules, 300 ms later, once a
     * keyboard height has been seen; an empty title gets its hint back.
     */
    private fun keyBoardChangeListener(binding: DialogAddModifyKrBinding, dialog: AddRelationDialog) =
        object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                // Only the title field's focus clears the hint and error; the value fields leave
                // them as they are.
                if (binding.addRelationPopupEd.isFocused) {
                    binding.textInputLayout.hint = null
                    binding.textInputLayout.error = null
                }
            }

            override fun keyBoardHide(height: Int) {
                // The 300 ms delay lets the layout settle after the keyboard closes; focus is
                // cleared right after posting, and the check still runs later.
                if (binding.addRelationPopupEd.isFocused && dialog.heightDifference != 0f) {
                    if (binding.addRelationPopupEd.text.isNotEmpty()) {
                        binding.addRelationPopupEd.postDelayed({ dialog.checkSuggest() }, 300)
                        binding.addRelationPopupEd.clearFocus()
                    } else {
                        binding.textInputLayout.hint = "请输入kr标题"
                    }
                }
            }
        }

    /**
     * Offers the highlight colours for the selected text; a choice rewrites it through showTextBg.
     */
    private fun actionModeCallback() = object : ActionMode.Callback {
        // Indices match the menu item ids added below, so item id 0 picks the first colour.
        private val colors = arrayOf("#D0DFFD", "#FBCDE0", "#FFE7C2")

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            arrayOf("蓝色", "红色", "橙色").forEachIndexed { index, title -> menu?.add(Menu.NONE, index, index, title) }
            return true
        }

        // Returning false leaves the menu built in onCreateActionMode unchanged.
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            // Ids outside the colour list, or a null item, return false and leave the action mode
            // open.
            val color = colors.getOrNull(item?.itemId ?: -1) ?: return false
            showTextBg(color)
            mode?.finish()
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }
    }

    /**
     * Lists the cached units; choosing one sets the unit and both value labels and closes the
     * picker.
     */
    private fun unitPickerCallback(dialog: AddRelationDialog, binding: DialogAddModifyKrBinding, picker: BaseCustomDialog): (View) -> Unit = { view ->
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler)
        recyclerView.layoutManager = LinearLayoutManager(dialog.context)
        val adapter = StringAdapter(recyclerView.context, dialog.stringUnit, Gravity.CENTER or Gravity.CENTER_HORIZONTAL)
        recyclerView.adapter = adapter
        adapter.itemClick = { position ->
            binding.tvStartValueContent.text = dialog.stringUnit[position]
            binding.tvEndValueContent.text = dialog.stringUnit[position]
            picker.dismiss()
            binding.tvUnitContent.text = dialog.stringUnit[position]
        }
    }
}
