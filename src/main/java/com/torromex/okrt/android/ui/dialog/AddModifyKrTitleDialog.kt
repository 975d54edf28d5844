/*
 * Edits a single key result in a bottom-sheet dialog: its title with @-mentions, its measuring
 * mode (a progress range with start, end and unit, or a done status), and the writing-rule
 * suggestions that flag a weak title. onCreate rebuilds keyResult from the JSON in the arguments,
 * and onViewCreated wires every listener and then fills the fields through initData. The complete
 * button validates through submitDataCheck, writes the edited values back into keyResult and hands
 * it to callback. checkRegister matches the title against rules not in ignoreList; choosing to
 * ignore a rule grows that list and, for a stored key result, sends an ignore request through
 * okrVm. Shared state is binding (null after onDestroyView, so every use is guarded), keyResult,
 * ignoreList and inputPosi.
 */
package com.torromex.okrt.android.ui.dialog

import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogAddModifyKrBinding
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.ui.base.KrUnitCacheMgr
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.datePicker.StringAdapter
import com.torromex.okrt.android.ui.main.BaseCustomDialog
import com.torromex.okrt.android.ui.main.okr.popup.OkrRuleTipsPopup
import com.torromex.okrt.android.ui.main.okr.target.pojo.IgnoreRuleRequestModel
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.DisplayUtil
import com.torromex.okrt.android.util.OkrSuggestRegistUtil
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.method.MethodContext
import com.torromex.okrt.android.util.method.OkrPoint
import com.torromex.okrt.android.util.method.Weibo
import com.torromex.okrt.android.view.SoftKeyBoardListener
import com.google.gson.Gson
import java.util.Locale

/**
 * Build it with getInstance: onCreate reads keyResult from the arguments, and onViewCreated and
 * the other methods read keyResult without a null check.
 */
class AddModifyKrTitleDialog : OkrBaseDialog() {
    /**
     * Receives isModify on cancel, which is true once an ignore request has been sent, so the
     * caller can tell that stored data changed even though nothing was saved.
     */
    var cancelCallback: ((Boolean) -> Unit)? = null

    /**
     * The second argument passed at save time is isModify, not a separate add flag.
     */
    var callback: ((keyResult: KeyresultsPojo, isAdd: Boolean) -> Unit)? = null
    /**
     * Scoped to this dialog through ViewModelProvider(this), so it lives only as long as the
     * dialog does.
     */
    val okrVm: OkrVm by lazy { ViewModelProvider(this)[OkrVm::class.java] }
    /**
     * Assigned in onCreate and edited in place by the complete button before it is handed to
     * callback.
     */
    lateinit var keyResult: KeyresultsPojo
    /**
     * Starts false and becomes true only in the ignore branch of checkRegister, when the key
     * result has both an id and an objId.
     */
    var isModify = false
    /**
     * Unit labels for the unit picker; initKrUnit clears it before each reload, so units never
     * pile up.
     */
    val stringUnit = mutableListOf<String>()
    val strings = mutableListOf("进度", "完成情况")
    private val atEmployeeDialog by lazy { AtEmployeeDialog.newInstance() }
    private var binding: DialogAddModifyKrBinding? = null
    /**
     * Keyboard height minus the status bar, set by the global layout listener; keyBoardHide acts
     * only once this is non-zero, i.e. after a large enough keyboard has been seen.
     */
    var heightDifference = 0f
    val methodContext by lazy { MethodContext() }
    /**
     * Index where a single typed "@" appeared; the mention callback deletes that one character and
     * inserts the chosen mentions there.
     */
    var inputPosi = 0
    /**
     * Start of the selection that showTextBg replaces.
     */
    private var selectPosi = 0
    /**
     * Progress value read from keyResult when the view is created, then clamped into the new range
     * on save.
     */
    private var currentProcess = 0.0
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Released in onDestroyView; every later use reads binding first and stops if it is null.
        binding = DialogAddModifyKrBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Rule ids that checkRegister skips. It is seeded from keyResult and its rule-match list,
     * grows when the user ignores a suggestion, and is copied back on save; ids present in both
     * seed sources are stored twice.
     */
    var ignoreList: MutableList<String> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialogKrTitleBinding = binding ?: return
        // Clearing focus and making the field unfocusable before dismiss keeps the focus and
        // keyboard listeners from reacting while the dialog closes.
        dialogKrTitleBinding.caCancel.setOnClickListener {
            dialogKrTitleBinding.addRelationPopupEd.clearFocus()
            dialogKrTitleBinding.addRelationPopupEd.isFocusable = false
            cancelCallback?.invoke(isModify)
            dismiss()
        }
        dialogKrTitleBinding.complete.setOnClickListener {
            // Rounds the typed value to two decimals before saving. For example, "3.14159" is
            // stored as 3.14.
            // In progress mode text that is not a number is rejected; in done-status mode the
            // hidden fields keep the stored values.
            val startInput = dialogKrTitleBinding.tvStartValue.text?.toString()?.toDoubleOrNull()
            val endInput = dialogKrTitleBinding.tvEndValue.text?.toString()?.toDoubleOrNull()
            // Only progress mode (type 0) demands numbers; in done-status mode a blank field falls
            // back to the stored value.
            if (keyResult.quantificationType == 0 && (startInput == null || endInput == null)) {
                toast("请输入有效的数值")
                return@setOnClickListener
            }
            val startvalue =
                String.format(Locale.ROOT, "%.2f", startInput ?: keyResult.quantificationStart)
                    .toDouble()
            val endvalue =
                String.format(Locale.ROOT, "%.2f", endInput ?: keyResult.quantificationEnd)
                    .toDouble()

            // Validation runs before anything is written, so a rejected tap leaves keyResult
            // unchanged.
            if (!submitDataCheck(startvalue, endvalue)) return@setOnClickListener
            dialogKrTitleBinding.addRelationPopupEd.clearFocus()
            dialogKrTitleBinding.addRelationPopupEd.isFocusable = false
            keyResult.quantificationStart = startvalue
            keyResult.quantificationEnd = endvalue
            // Clamps the old progress into the new range: with start 10 and end 50, a progress of
            // 5 becomes 10, 80 becomes 50 and 30 stays 30.
            keyResult.quantificationActualValue =
                if (startvalue > currentProcess) startvalue else if (endvalue < currentProcess) endvalue else currentProcess
            keyResult.quantificationUnit = dialogKrTitleBinding.tvUnitContent.text.toString()
            // Rebuilds the plain title, the search title and the collaborator string from the
            // spans in the field; any null part is stored as an empty string.
            AtUserTranslateUtils.at2AddKR(
                "",
                dialogKrTitleBinding.addRelationPopupEd
            ).also {
                keyResult.title = it.title ?: ""
                keyResult.titleSearch = it.titleSearch ?: ""
                keyResult.collaboratorStr = it.collaboratorStr ?: ""
            }

            // Stores a copy, so later changes to ignoreList cannot reach the object already passed
            // to callback.
            keyResult.ignoreRuleIdList = ArrayList(ignoreList)
            callback?.invoke(keyResult, isModify)
            dismiss()
        }
        dialogKrTitleBinding.llEtTitle.setOnClickListener {
            dialogKrTitleBinding.addRelationPopupEd.requestFocus()
        }
        dialogKrTitleBinding.tvTitle.text = "修改KR"
        // The method and the field must be set on methodContext before the mention callback calls
        // newSpannable.
        methodContext.method = Weibo
        methodContext.init(dialogKrTitleBinding.addRelationPopupEd)
        // Removes the single "@" that opened the picker at inputPosi, then inserts each chosen
        // mention at that same index, last one first, so they keep the chosen order.
        atEmployeeDialog.callback = { list ->
            dialogKrTitleBinding.addRelationPopupEd.setText(
                dialogKrTitleBinding.addRelationPopupEd.text.delete(
                    inputPosi,
                    inputPosi + 1
                )
            )
            if (list.isNotEmpty()) {
                for (index in list.indices.reversed()) {
                    dialogKrTitleBinding.addRelationPopupEd.text.insert(
                        inputPosi,
                        methodContext.newSpannable(list[index])
                    )
                }
            }
            dialogKrTitleBinding.addRelationPopupEd.requestFocus()
            dialogKrTitleBinding.addRelationPopupEd.setSelection(
                dialogKrTitleBinding.addRelationPopupEd.text?.trim()?.length ?: 0
            )
        }
        dialogKrTitleBinding.addRelationPopupEd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    return
                }
                // A count of 1 means exactly one character was inserted. An "@" that arrives
                // inside a paste or a longer replacement therefore does not open the picker.
                if (count == 1) {
                    val str = s.toString().substring(start, start + count)
                    if ("@" == str) {
                        atEmployeeDialog.show(parentFragmentManager)
                        inputPosi = start
                    }
                }
            }

            // The caret is placed at the end only when the field has none, so it stays where
            // the user types.
            override fun afterTextChanged(s: Editable?) {
                if (dialogKrTitleBinding.addRelationPopupEd.selectionEnd < 0) dialogKrTitleBinding.addRelationPopupEd.setSelection(
                    dialogKrTitleBinding.addRelationPopupEd.text.length
                )
            }
        })
        // Title spans are restored through AtTextTransUtils.matcher, and the caret goes to the end
        // of the trimmed text.
        val title = keyResult.title
        dialogKrTitleBinding.addRelationPopupEd.setText(AtTextTransUtils.matcher(title))
        dialogKrTitleBinding.addRelationPopupEd.setSelection(
            dialogKrTitleBinding.addRelationPopupEd.text?.trim()?.length ?: 0
        )
        // Taken before any edit, so the clamp on save always works from the stored progress.
        currentProcess = keyResult.quantificationActualValue
        dialogKrTitleBinding.textInputLayout.hint = null
        // The unit picker is attached only if the unit cache yields at least one unit.
        initKrUnit()

        dialogKrTitleBinding.clProgress.setOnClickListener {
            initQuantify(0)
        }
        dialogKrTitleBinding.clDoneStatus.setOnClickListener {
            initQuantify(1)
        }
        // Reset always selects progress mode on screen. Only a key result whose automationState is
        // not 1 also gets the "%" unit and the range 0 to 100 filled in.
        dialogKrTitleBinding.tvReset.setOnClickListener {
            initQuantify(0)
            if (keyResult.automationState != 1) {
                dialogKrTitleBinding.tvUnitContent.text = "%"
                dialogKrTitleBinding.tvStartValueContent.text = "%"
                dialogKrTitleBinding.tvEndValueContent.text = "%"
                dialogKrTitleBinding.tvStartValue.setText("0")
                dialogKrTitleBinding.tvEndValue.setText("100")
            }
        }

        // Seeds the ignored rules from both the id list and the write-rule id of each rule-match
        // entry.
        ignoreList.addAll(keyResult.ignoreRuleIdList)
        keyResult.ignoreObjectivesRuleMatchDtoList?.let {
            for (itemignoreRuleMatchDto in it) {
                ignoreList.add(itemignoreRuleMatchDto.writeRuleId)
            }
        }
        SoftKeyBoardListener.setListener(activity,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    if (dialogKrTitleBinding.addRelationPopupEd.isFocused) {
                        dialogKrTitleBinding.textInputLayout.hint = null
                        dialogKrTitleBinding.textInputLayout.error = null
                    }
                }

                // Once the keyboard closes on a focused field, a non-empty title is checked
                // against the rules 300 ms later and focus is cleared; an empty title shows the
                // hint instead.
                override fun keyBoardHide(height: Int) {
                    if (dialogKrTitleBinding.addRelationPopupEd.isFocused && heightDifference != 0f) {
                        if (dialogKrTitleBinding.addRelationPopupEd.text.isNotEmpty()) {
                            dialogKrTitleBinding.addRelationPopupEd.postDelayed({
                                checkRegister()
                            }, 300)
                            dialogKrTitleBinding.addRelationPopupEd.clearFocus()
                        } else {
                            dialogKrTitleBinding.textInputLayout.hint = "请输入kr标题"
                        }

                    }
                }
            })
        // Gaining focus removes the hint so it does not overlap the text.
        dialogKrTitleBinding.addRelationPopupEd.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                dialogKrTitleBinding.textInputLayout.hint = null
            }
        }

        // Tapping the input layout reruns the rule check so its popup can be shown again.
        dialogKrTitleBinding.textInputLayout.setOnClickListener {
            checkRegister()
        }

        //软键盘弹起时记录其占用的高度
        dialogKrTitleBinding.addRelationPopupEd.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            dialogKrTitleBinding.addRelationPopupEd.getWindowVisibleDisplayFrame(rect)
            // If the visible frame is shorter than the screen by more than a third, the keyboard
            // is taken to be open. With heightPixels 2400 and a visible height of 1400, differ is
            // 1000, which is over 800, so heightDifference becomes 1000 minus the status bar
            // height.
            val differ = DisplayUtil.heightPixels - rect.height()
            if (differ > DisplayUtil.heightPixels / 3) {
                heightDifference =
                    differ.toFloat() - DisplayUtil.getStatusBarHeight(context).toFloat()
            }
        }
        // Runs after every listener is attached. It sets the title again and applies the mode,
        // unit, values and enabled states from keyResult.
        initData()
    }

    /**
     * Replaces the current selection with the text from appendSpanText wrapped by OkrPoint with
     * the given color, then runs matcher over the whole field and puts the caret at the end.
     * Deleting before inserting at selectPosi puts the new text where the selection began; with no
     * selection, the delete removes nothing and the text is inserted at the caret.
     */
    private fun showTextBg(color: String) {
        val dialogKrTitleBinding = binding ?: return
        selectPosi = dialogKrTitleBinding.addRelationPopupEd.selectionStart
        val selectEnd = dialogKrTitleBinding.addRelationPopupEd.selectionEnd
        val appendText =
            AtUserTranslateUtils.appendSpanText(dialogKrTitleBinding.addRelationPopupEd, selectPosi, selectEnd)
        Log.e("okhttp", appendText)
        dialogKrTitleBinding.addRelationPopupEd.setText(dialogKrTitleBinding.addRelationPopupEd.text?.delete(
            selectPosi,
            selectEnd
        ))
        dialogKrTitleBinding.addRelationPopupEd.text?.insert(
            selectPosi,
            OkrPoint(appendText, color).toString()
        )
        dialogKrTitleBinding.addRelationPopupEd.setText(AtTextTransUtils.matcher(dialogKrTitleBinding.addRelationPopupEd))
        dialogKrTitleBinding.addRelationPopupEd.setSelection(dialogKrTitleBinding.addRelationPopupEd.text.length)
    }

    /**
     * matchKr returns "-1" when no rule outside ignoreList matches. A match underlines the title,
     * sets an error and opens a popup with the rule's description, or a fallback text if the rule
     * model is not found. Choosing position 0 ignores the rule locally, sends the ignore request
     * only for a key result that has an id and an objId, and then rechecks; the underline is
     * removed only when no other rule still matches. Other positions do nothing.
     */
    fun checkRegister() {
        val dialogKrTitleBinding = binding ?: return
        val ruleId = OkrSuggestRegistUtil.matchKr(
            dialogKrTitleBinding.addRelationPopupEd.text.toString(),
            ignoreList
        )
        if (ruleId != "-1") {
            // The underline is added by OR-ing its flag in and removed elsewhere by AND-ing with
            // its inverse, so other paint flags are kept.
            dialogKrTitleBinding.addRelationPopupEd.setPaintFlags(dialogKrTitleBinding.addRelationPopupEd.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
            dialogKrTitleBinding.textInputLayout.error = "1条填写建议"
            val writeRuleModels =
                MyApplication.krRuleModels?.filter { it.writeRuleInfoList[0].writeRuleId == ruleId }
            OkrRuleTipsPopup(
                activity,
                writeRuleModels?.getOrNull(0)?.descriptionPrompt ?: "OKR低质量规则获取失败",
                dialogKrTitleBinding.textInputLayout,
                object : OkrRuleTipsPopup.OnItemClickListener {
                    override fun onClick(position: Int) {
                        when (position) {
                            0 -> {
                                writeRuleModels?.getOrNull(0)?.writeRuleInfoList
                                    ?.getOrNull(0)?.writeRuleId?.let {
                                        ignoreList.add(it)
                                    }
                                if (keyResult.id.isNotEmpty() && keyResult.objId.isNotEmpty()) {
                                    val ignoreRuleRequestModel = IgnoreRuleRequestModel()
                                    // The request sends the cycle id from the arguments, or ""
                                    // when none was given.
                                    ignoreRuleRequestModel.businessType = "2"
                                    ignoreRuleRequestModel.cycleInfoId = cycleId
                                    ignoreRuleRequestModel.objId = keyResult.objId
                                    ignoreRuleRequestModel.keyId = keyResult.id
                                    ignoreRuleRequestModel.writeRuleId =
                                        writeRuleModels?.getOrNull(0)?.writeRuleInfoList
                                            ?.getOrNull(0)?.writeRuleId
                                    isModify = true
                                    okrVm.ignoreOkrRule(ignoreRuleRequestModel)
                                }
                                if (OkrSuggestRegistUtil.matchKr(dialogKrTitleBinding.addRelationPopupEd.text.toString(), ignoreList) == "-1") {
                                    dialogKrTitleBinding.textInputLayout.error = null
                                    dialogKrTitleBinding.addRelationPopupEd.setPaintFlags(dialogKrTitleBinding.addRelationPopupEd.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv())
                                }
                            }
                        }
                    }
                })
        } else {
            dialogKrTitleBinding.textInputLayout.error = null
            dialogKrTitleBinding.addRelationPopupEd.setPaintFlags(dialogKrTitleBinding.addRelationPopupEd.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv())
        }
    }

    /**
     * Checks the already rounded values, so start 1.004 and end 1.001 both become 1.00 and are
     * rejected as equal. In progress mode the end must be above the start and below 1,000,000, so
     * 999999.99 passes and 1000000 fails. Done-status mode checks only the title.
     */
    private fun submitDataCheck(startvalue: Double, endvalue: Double): Boolean {
        if (binding?.addRelationPopupEd?.text.toString().trim().isEmpty()) {
            toast("kr标题不能为空")
            return false
        }
        if (keyResult.quantificationType == 0) {
            if (endvalue <= startvalue) {
                toast("完成值不能小于等于起始值")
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
     * Numbers are shown through string concatenation, so a stored 100.0 appears as "100.0". When
     * automationState is 1, the values, the unit and reset are all disabled.
     */
    private fun initData() {
        binding?.addRelationPopupEd?.setText(AtTextTransUtils.matcher(keyResult.title))
        binding?.addRelationPopupEd?.setSelection(binding?.addRelationPopupEd?.text?.length ?: 0)
        initQuantify(keyResult.quantificationType)
        keyResult.quantificationUnit.also {
            binding?.tvUnitContent?.text = it
            binding?.tvStartValueContent?.text = it
            binding?.tvEndValueContent?.text = it
        }
        keyResult.quantificationStart.also {
            binding?.tvStartValue?.setText("" + it)
        }
        keyResult.quantificationEnd.also {
            binding?.tvEndValue?.setText("" + it)
        }
        binding?.tvStartValue?.isEnabled = keyResult.automationState != 1
        binding?.tvEndValue?.isEnabled = keyResult.automationState != 1
        binding?.tvUnitContent?.isEnabled = keyResult.automationState != 1
        binding?.tvReset?.isEnabled = keyResult.automationState != 1
    }


    /**
     * Sets quantificationType only when automationState is not 1, but the selected look always
     * follows index. An automated key result can therefore show a mode that differs from the type
     * used on save. Index 0 shows con1, index 1 shows con2, and any other value hides both.
     */
    private fun initQuantify(index: Int) {
        if (keyResult.automationState != 1) {
            keyResult.quantificationType = index
        }
        binding?.apply {
            clProgress.isSelected = index == 0
            ivProgress.isSelected = index == 0
            tvProgress.isSelected = index == 0
            tvHintProgress.isSelected = index == 0
            con1.show(index == 0)

            con2.show(index == 1)
            clDoneStatus.isSelected = index == 1
            ivDoneStatus.isSelected = index == 1
            tvDoneStatus.isSelected = index == 1
            tvHintDoneStatus.isSelected = index == 1
        }
    }

    /**
     * Null unit values become empty strings. If the view is gone when the cache answers, no picker
     * is attached. Picking a unit writes it to all three unit labels and closes the bottom list
     * dialog.
     */
    fun initKrUnit() {
        stringUnit.clear()
        context?.let {
            KrUnitCacheMgr.getUnitsCache(it) { result ->
                result?.forEach {
                    stringUnit.add(it.value ?: "")
                }
                if (stringUnit.size > 0) {
                    val dialogKrTitleBinding = binding ?: return@getUnitsCache
                    dialogKrTitleBinding.tvUnitContent.setOnClickListener {
                        val view =
                            layoutInflater.inflate(R.layout.dialog_recycler, null)
                        val dialog = BaseCustomDialog(view, Gravity.BOTTOM)
                        dialog.viewCallback = { view ->
                            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler)
                            recyclerView.layoutManager = LinearLayoutManager(context)
                            val adapter1 = StringAdapter(
                                recyclerView.context,
                                stringUnit, Gravity.CENTER or Gravity.CENTER_HORIZONTAL
                            )
                            recyclerView.adapter = adapter1
                            adapter1.itemClick = { position ->
                                dialogKrTitleBinding.tvStartValueContent.text =
                                    stringUnit[position]
                                dialogKrTitleBinding.tvEndValueContent.text =
                                    stringUnit[position]
                                dialog.dismiss()
                                dialogKrTitleBinding.tvUnitContent.text = stringUnit[position]

                            }
                        }
                        dialog.show(parentFragmentManager)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments written by getInstance are needed here; cycleId is replaced only when the
        // arguments carry a cycle id.
        keyResult = Gson().fromJson(arguments?.getString(KEYRESULT), KeyresultsPojo::class.java)
        arguments?.getString(CONTENT)?.let {
            cycleId = it
        }
    }

    override fun getTheme(): Int = R.style.edit_dialog_theme

    /**
     * Makes the base dialog use the bottom-sheet layout, whose peek height onResume sets.
     */
    override fun useBottomSheet(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        //dialog定位底部
        setDialogBottom()
        // The peek height is nine tenths of the device height, e.g. 1800 px on a 2000 px screen.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 9 / 10)
        // Each resume starts with no focus and no keyboard, and the window is set to fill the
        // screen.
        binding?.addRelationPopupEd?.clearFocus()
        hideInputMethod()
        val dialog = dialog
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Reruns the rule check 300 ms after resuming, so the suggestion reappears when the user
        // returns.
        binding?.addRelationPopupEd?.postDelayed({
            checkRegister()
        }, 300)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here is why every method first checks it for null.
        binding = null
    }

    /**
     * Sent as the cycle id in ignore requests; it stays "" when getInstance got no cycle id.
     */
    private var cycleId = ""
    companion object {
        const val KEYRESULT = "KEY_RESULT"
        const val CONTENT = "CONTENT"

        /**
         * The key result travels as JSON, so the dialog edits a new object built by onCreate, not
         * the caller's instance; the result arrives only through callback.
         */
        fun getInstance(keyResult: KeyresultsPojo, cycleInfoId: String? = null): AddModifyKrTitleDialog {
            val dialog = AddModifyKrTitleDialog()
            dialog.arguments = Bundle().apply {
                putString(KEYRESULT, Gson().toJson(keyResult))
                putString(CONTENT, cycleInfoId)
            }
            return dialog
        }
    }

}
