/*
 * Shows a bottom-sheet dialog for editing an objective's title, with @-mentions, marked text spans
 * and checks against the app's low-quality writing rules. getInstance packs the title and a JSON
 * copy of the TargetPojo into the arguments, and onCreate unpacks them into content, pojo and
 * ignoreList before onViewCreated wires the field, the selection menu and the buttons. Selection
 * edits rebuild the text through AtUserTranslateUtils and AtTextTransUtils.matcher. checkRegister
 * runs on resume, when the keyboard hides and when the input layout is tapped. Cancel and complete
 * both pass isModify back to the caller's callbacks.
 */
package com.torromex.okrt.android.ui.dialog

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.OkrUpdateTargetTitlePopupBinding
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.main.okr.popup.OkrRuleTipsPopup
import com.torromex.okrt.android.ui.main.okr.target.pojo.IgnoreRuleRequestModel
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.DisplayUtil
import com.torromex.okrt.android.util.OkrSuggestRegistUtil
import com.torromex.okrt.android.util.method.MethodContext
import com.torromex.okrt.android.util.method.OkrPoint
import com.torromex.okrt.android.util.method.Weibo
import com.torromex.okrt.android.view.SoftKeyBoardListener
import com.google.gson.Gson

/**
 * Every view access goes through binding?.let, so a handler or delayed task that runs after
 * onDestroyView has nulled the binding does nothing.
 */
class UpdateObjTitleDialog : OkrBaseDialog() {
    val okrVm by lazy { ViewModelProvider(this)[OkrVm::class.java] }

    val methodContext by lazy { MethodContext() }
    lateinit var pojo: TargetPojo
    private var binding: OkrUpdateTargetTitlePopupBinding? = null
    /**
     * Invoked by the complete button with the EditText and isModify, and only when the trimmed
     * text is not blank.
     */
    var callback: ((EditText, Boolean) -> Unit?)? = null
    /**
     * Invoked by the cancel button with isModify.
     */
    var cancelCallback: ((Boolean) -> Unit?)? = null
    /**
     * Initial title; onCreate overwrites it with pojo.content whenever a pojo was passed, even if
     * that content is null.
     */
    var content: String? = ""
    /**
     * Index of the "@" just typed; the @ picker callback replaces the one character at this index.
     */
    private var inputPosi = 0
    /**
     * Last keyboard-sized gap measured by the global layout listener.
     */
    private var heightDifference = 0f
    private var atEmployeeDialog: AtEmployeeDialog? = null
    /**
     * Start of the selection taken by the last marking or clearing action.
     */
    private var selectPosi = 0

    /**
     * Becomes true only when the user ignores the key-result count rules from the tips popup;
     * ignoring a text-matched rule leaves it unchanged.
     */
    var isModify = false

    //忽略的目标低质量规则
    var ignoreList: MutableList<String> = mutableListOf()
    /**
     * Read once when the dialog is constructed, from the third rule model; null if the global list
     * is missing or shorter. Used to stop the single key result rule once it has been ignored.
     */
    val objR2 =
        MyApplication.objRuleModels?.getOrNull(2)?.writeRuleInfoList?.getOrNull(0)?.writeRuleId
    /**
     * Same lookup on the fourth rule model, used for the more-than-five key results rule.
     */
    val objR3 =
        MyApplication.objRuleModels?.getOrNull(3)?.writeRuleInfoList?.getOrNull(0)?.writeRuleId

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        // Inflated without attaching to the container; the dialog base class adds the returned
        // root.
        binding = OkrUpdateTargetTitlePopupBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let{
            // Clears focus and makes the field non-focusable before reporting, so the keyboard
            // does not return while the dialog closes.
            it.caCancel.setOnClickListener { _ ->
                it.updateTitleContent.clearFocus()

                it.updateTitleContent.isFocusable = false
                cancelCallback?.invoke(isModify)

                dismiss()
            }
            it.complete.setOnClickListener { _ ->
                val inputMethodManager: InputMethodManager =
                    it.updateTitleContent.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the keyboard first; the dialog is dismissed below whether or not the
                // callback ran.
                inputMethodManager.hideSoftInputFromWindow(it.updateTitleContent.windowToken, 2)
                if (it.updateTitleContent.text.toString()
                        .trim().isNotEmpty()
                ) {
                    callback?.invoke(it.updateTitleContent, isModify)
                    it.updateTitleContent.clearFocus()

                    it.updateTitleContent.isFocusable = false
                }

                dismiss()
            }
            // The method is assigned before init is called on the field, and the @ callbacks below
            // build their spans through the same methodContext.
            methodContext.method = Weibo
            methodContext.init(it.updateTitleContent)
            it.updateTitleContent.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (TextUtils.isEmpty(s)) return;
                    // count == 1 limits this to single-character inserts, so pasting text that
                    // contains "@" does not open the picker.
                    if (count == 1) {
                        // 监听 @ 符号输入
                        val s1 = s.toString().substring(start, start + 1)
                        if ("@" == s1) {
                            // The picker's callback fires only after the user chooses, by which
                            // time inputPosi holds this start: typing "@" at index 4 makes the
                            // chosen names replace range 4 to 5.
                            atEmployeeDialog = AtEmployeeDialog.newInstance()
                            // replace the typed "@" with the chosen employees
                            atEmployeeDialog!!.callback = { user ->
                                it.updateTitleContent.text.replace(
                                    inputPosi,
                                    inputPosi + 1,
                                    TextUtils.concat(*user.map { u -> methodContext.newSpannable(u) }.toTypedArray())
                                )
                            }
                            atEmployeeDialog!!.show(parentFragmentManager)
                            inputPosi = start
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    // The cursor is placed at the end only when the field has none, so it stays
                    // where the user types.
                    if (it.updateTitleContent.selectionEnd < 0) it.updateTitleContent.setSelection(it.updateTitleContent.text.length)

                }

            })
            // With a null content the field stays empty; otherwise the stored text goes through
            // the matcher and the cursor moves to its end.
            if (content != null) {
                it.updateTitleContent.setText(AtTextTransUtils.matcher(content!!))
                it.updateTitleContent.setSelection(it.updateTitleContent.text.length)
            }
            SoftKeyBoardListener.setListener(
                requireActivity(),
                object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                    override fun keyBoardShow(height: Int) {
                    }

                    // Leaving the keyboard ends editing, so the rules are checked against the
                    // finished text.
                    override fun keyBoardHide(height: Int) {
                        it.updateTitleContent.clearFocus()
                        checkRegister()
                    }
                })
            it.updateTitleContent.onFocusChangeListener =
                View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                    if (hasFocus) {
                        // The hint is removed on focus and is not restored when focus is lost.
                        it.textInputLayout.hint = null
                    }
                }
            it.textInputLayout.setOnClickListener(View.OnClickListener {
                checkRegister();
            })
            it.updateTitleContent.viewTreeObserver.addOnGlobalLayoutListener {
                val r = Rect();
                requireActivity().window.decorView.getWindowVisibleDisplayFrame(r);
                // Gap between the screen height and the visible frame. For example, 2400 px screen
                // and 1400 px visible gives 1000, which is above 800 (a third), so it is stored;
                // smaller gaps keep the previous value.
                val i = DisplayUtil.heightPixels - r.height();
                if (i > DisplayUtil.heightPixels / 3) {
                    heightDifference = i.toFloat()
                }
            }
            // show the highlight menu while text is selected
            it.updateTitleContent.customSelectionActionModeCallback = object : ActionMode.Callback {
                // Returning true lets the mode start. onDestroyActionMode does not hide llMenus;
                // only the @, marking and clearing buttons do.
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    it.llMenus.visibility = View.VISIBLE
                    return true
                }

                // false reports that the menu was not changed.
                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    return false
                }

                // false leaves item clicks to default handling.
                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                    return false
                }

                override fun onDestroyActionMode(mode: ActionMode?) {
                }
            }


            // Unlike the typed-@ path, this inserts the chosen names at the cursor without
            // replacing any character.
            it.ivAt.setOnClickListener { _ ->
                atEmployeeDialog = AtEmployeeDialog.newInstance()
                atEmployeeDialog!!.callback = { user ->
                    it.updateTitleContent.text.insert(
                        it.updateTitleContent.selectionStart,
                        TextUtils.concat(*user.map { u -> methodContext.newSpannable(u) }.toTypedArray())
                    )
                }
                atEmployeeDialog!!.show(parentFragmentManager)
                it.llMenus.visibility = View.GONE
            }
            // Each button passes its own fixed hex string to showTextBg.
            it.ivBlue.setOnClickListener { showTextBg("#D0DFFD") }
            it.ivRed.setOnClickListener { showTextBg("#FBCDE0") }
            it.ivOrange.setOnClickListener { showTextBg("#FFE7C2") }

            // Rebuilds the selected range through appendSpanText and puts the result back at the
            // same start index.
            it.ivClearBg.setOnClickListener { _ ->
                selectPosi = it.updateTitleContent.selectionStart
                val selectionEnd = it.updateTitleContent.selectionEnd
                val span = AtUserTranslateUtils.appendSpanText(
                    it.updateTitleContent,
                    selectPosi,
                    selectionEnd
                )

                // The range is deleted before the insert so the rebuilt text lands at selectPosi
                // and not after the old characters.
                it.updateTitleContent.setText(it.updateTitleContent.text?.delete(selectPosi, selectionEnd))
                it.updateTitleContent.text?.insert(
                    selectPosi,
                    span
                )

                // The whole field is passed through the matcher again, which resets the cursor, so
                // it is moved to the end.
                it.updateTitleContent.setText(AtTextTransUtils.matcher(it.updateTitleContent))
                it.updateTitleContent.setSelection(it.updateTitleContent.text.length)
                it.llMenus.visibility = View.GONE
            }
            it.llEtTitle.setOnClickListener { _ ->
                it.updateTitleContent.requestFocus()
            }
        }

    }

    /**
     * Same steps as the clear button, except the rebuilt selection text is wrapped in an OkrPoint
     * with the given string before being inserted.
     */
    private fun showTextBg(text: String) {
        binding?.let {
            selectPosi = it.updateTitleContent.selectionStart
            val selectionEnd = it.updateTitleContent.selectionEnd
            val s =
                AtUserTranslateUtils.appendSpanText(it.updateTitleContent, selectPosi, selectionEnd)
            Log.e("okhttp", s)
            it.updateTitleContent.setText(it.updateTitleContent.text?.delete(selectPosi, selectionEnd))
            (it.updateTitleContent.text as SpannableStringBuilder).insert(
                selectPosi,
                OkrPoint(s, text).toString()
            )
            it.updateTitleContent.setText(AtTextTransUtils.matcher(it.updateTitleContent))
            it.updateTitleContent.setSelection(it.updateTitleContent.text.length)
            it.llMenus.visibility = View.GONE
        }

    }

    /**
     * Checks the rules in a fixed order and shows a tip for the first one that applies: the rule
     * matched by the text, then the one-key-result rule, then the more-than-five rule. If none
     * apply, it clears the error and the underline. A rule the user ignores is added to ignoreList
     * and the check runs again, so the next rule in line can appear.
     */
    fun checkRegister() {
        // Without a pojo (no TargetPojo was passed) no rule is checked.
        if (!::pojo.isInitialized) return;
        binding?.let {
            var msg =
                OkrSuggestRegistUtil.matchObj(
                    it.updateTitleContent.text.toString(),
                    ignoreList
                );


            // Any value other than "-1" is treated as a rule id and matched against each model's
            // first writeRuleId.
            if (msg != "-1") {
                it.updateTitleContent.paintFlags =
                    it.updateTitleContent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                it.textInputLayout.error = "1条填写建议"
                val list =
                    MyApplication.objRuleModels?.filter { it.writeRuleInfoList?.getOrNull(0)?.writeRuleId == msg }
                // Falls back to a fixed prompt text when no model has that rule id.
                OkrRuleTipsPopup(requireActivity(),
                    list?.getOrNull(0)?.descriptionPrompt ?: "OKR低质量规则获取失败",
                    it.textInputLayout,
                    OkrRuleTipsPopup.OnItemClickListener { position ->
                        if (position == 0) {
                            // Recorded before the recursive check; ignoreList is passed to
                            // matchObj on that call.
                            ignoreList.add(msg)
                            val ignoreRuleRequestModel = IgnoreRuleRequestModel()
                            ignoreRuleRequestModel.businessType = "1"
                            ignoreRuleRequestModel.cycleInfoId = pojo.cycleId
                            ignoreRuleRequestModel.objId = pojo.id
                            ignoreRuleRequestModel.keyId = null
                            ignoreRuleRequestModel.writeRuleId = list?.getOrNull(0)
                                ?.writeRuleInfoList?.getOrNull(0)?.writeRuleId
                            okrVm.ignoreOkrRule(ignoreRuleRequestModel);
                            // The recursive call re-evaluates the chain so that the following
                            // rule, if any, is shown.
                            checkRegister()
                        }
                    }
                )
            } else if (pojo.keyresultsList?.size == 1 && !ignoreList.contains(objR2)) {
                // Reached only when the text matched no rule and there is exactly one key result;
                // a null list does not match here.
                it.updateTitleContent.paintFlags =
                    it.updateTitleContent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                it.textInputLayout.error = "1条填写建议"
                // Picks the model by ruleOrder, while objR2 is read by list position.
                val model = MyApplication.objRuleModels?.filter { it.ruleOrder == 2 }?.getOrNull(0)
                OkrRuleTipsPopup(requireActivity(),
                    model?.descriptionPrompt ?: "OKR低质量规则获取失败",
                    it.textInputLayout,
                    OkrRuleTipsPopup.OnItemClickListener { position ->
                        if (position == 0) {
                            model?.writeRuleInfoList?.getOrNull(0)?.writeRuleId?.let { id ->
                                ignoreList.add(id)
                            }
                            val ignoreRuleRequestModel = IgnoreRuleRequestModel()
                            ignoreRuleRequestModel.businessType = "1"
                            ignoreRuleRequestModel.cycleInfoId = pojo.cycleId
                            ignoreRuleRequestModel.objId = pojo.id
                            ignoreRuleRequestModel.keyId = null
                            ignoreRuleRequestModel.writeRuleId =
                                model?.writeRuleInfoList?.getOrNull(0)?.writeRuleId
                            isModify = true;
                            okrVm.ignoreOkrRule(ignoreRuleRequestModel);
                            checkRegister()
                        }
                    }
                )
            } else if ((pojo?.keyresultsList?.size
                    ?: 1) > 5 && !ignoreList.contains(objR3)
            ) {
                // A null key result list counts as 1 here, so this rule never fires without a
                // list; for example, 7 key results fires it unless objR3 has been ignored.
                it.updateTitleContent.paintFlags =
                    it.updateTitleContent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                it.textInputLayout.error = "1条填写建议"
                val model = MyApplication.objRuleModels?.filter { it.ruleOrder == 3 }?.getOrNull(0)
                OkrRuleTipsPopup(requireActivity(),
                    model?.descriptionPrompt ?: "OKR低质量规则获取失败",
                    it.textInputLayout,
                    OkrRuleTipsPopup.OnItemClickListener { position ->
                        if (position == 0) {
                            model?.writeRuleInfoList?.getOrNull(0)?.writeRuleId?.let { id ->
                                ignoreList.add(id)
                            }
                            val ignoreRuleRequestModel = IgnoreRuleRequestModel()
                            ignoreRuleRequestModel.businessType = "1"
                            ignoreRuleRequestModel.cycleInfoId = pojo.cycleId
                            ignoreRuleRequestModel.objId = pojo.id
                            ignoreRuleRequestModel.keyId = null
                            ignoreRuleRequestModel.writeRuleId =
                                model?.writeRuleInfoList?.getOrNull(0)?.writeRuleId
                            isModify = true;
                            okrVm.ignoreOkrRule(ignoreRuleRequestModel);
                            checkRegister()
                        }
                    }
                )
            } else {
                // Clearing removes only the underline bit and keeps the other paint flags.
                it.textInputLayout.error = null
                it.updateTitleContent.paintFlags =
                    it.updateTitleContent.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // Integer math: a device height of 2000 gives a peek height of 1800.
        setBottomSheetPeekHeight(9 * DeviceUtil.getDeviceHeight(activity) / 10)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding?.updateTitleContent?.clearFocus()
        hideInputMethod()
        // The check is posted to the field's queue and runs 300 ms after resume, on the UI thread.
        binding?.updateTitleContent?.postDelayed({
            checkRegister()
        }, 300)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null title in CONTENT sets content, but a parsed pojo below replaces it.
        val args = arguments
        if (args != null) {
            val title = args.getString(CONTENT)
            if (title != null) content = title
        }
        if (args != null) {
            val json = args.getString(KEYRESULT)
            // Gson turns the "null" string stored for a missing pojo back into null, so pojo then
            // stays uninitialized.
            val parsed: TargetPojo? = json?.let { Gson().fromJson(it, TargetPojo::class.java) }
            if (parsed != null) {
                pojo = parsed
                content = pojo.content
                // Rules already ignored for this objective are loaded so that checkRegister skips
                // them from the start.
                pojo.ignoreObjectivesRuleMatchDtoList?.forEach {
                    ignoreList.add(it.writeRuleId);
                }
            }
        }
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes every later binding?.let a no-op.
        binding = null
    }

    companion object {
        const val KEYRESULT = "KEY_RESULT"
        const val CONTENT = "CONTENT"
        /**
         * Both arguments are optional. The pojo travels as a JSON string and is parsed back in
         * onCreate, so any edits the dialog makes to it do not reach the caller's instance.
         */
        fun getInstance(content: String? = null, pojo: TargetPojo? = null): UpdateObjTitleDialog {
            val fragment = UpdateObjTitleDialog()
            val bundle: Bundle = Bundle()
            val gson = Gson()
            val json = gson.toJson(pojo)
            bundle.putString(KEYRESULT, json)
            bundle.putString(CONTENT, content)
            fragment.arguments = bundle
            return fragment
        }
    }
}
