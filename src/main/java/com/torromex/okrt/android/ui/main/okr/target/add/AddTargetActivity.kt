/*
 * Screen for composing a new objective: a title with @-mentions, key results, a type label, a
 * confidence score, alignment to parent objectives and visibility settings, then submitting it.
 * The mutable fields hold the draft; dialog callbacks update them and nextStep gathers them into
 * the payload built from the title. Submission goes either to OkrVm, whose LiveData replies are
 * observed in initClick, or to the meeting refresh channel. On success, sendRefresh optionally
 * follows an approval prompt, broadcasts refreshes and returns the new id. Title and KR texts are
 * checked against writing rules, and the rule ids the user dismisses are collected into ignore
 * lists.
 */
package com.torromex.okrt.android.ui.main.okr.target.add

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityAddTargetBinding
import com.torromex.okrt.android.pojo.ApproveInfoModel
import com.torromex.okrt.android.pojo.FatherAlignedModel
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.pojo.MainDianCreateOKR
import com.torromex.okrt.android.pojo.ObjectivesPower
import com.torromex.okrt.android.pojo.SubmitApproveModel
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.adapter.AddOkrKrAdapter
import com.torromex.okrt.android.ui.adapter.AlignedObjKrAdapter
import com.torromex.okrt.android.ui.adapter.MainObjFatherAlignAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.AddModifyKrTitleDialog
import com.torromex.okrt.android.ui.dialog.AddRelationDialog
import com.torromex.okrt.android.ui.dialog.AtEmployeeDialog
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.ModifyConfidentDialog
import com.torromex.okrt.android.ui.dialog.ModifyWeightDialog
import com.torromex.okrt.android.ui.dialog.OkrModifyBelongDialog
import com.torromex.okrt.android.ui.dialog.UpdateAlignObjDialog
import com.torromex.okrt.android.ui.main.okr.dialog.OkrAddPermissionDialog
import com.torromex.okrt.android.ui.main.okr.popup.OkrRuleTipsPopup
import com.torromex.okrt.android.ui.main.okr.target.pojo.ObjAssociationListModel
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.OkrSuggestRegistUtil
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.torromex.okrt.android.util.method.MethodContext
import com.torromex.okrt.android.util.method.Weibo
import com.torromex.okrt.android.view.SoftKeyBoardListener
import com.google.gson.Gson
import org.json.JSONObject
import java.util.Collections

/**
 * onCreate must run initEditText and initClick once, after the binding is inflated, because both
 * attach listeners to bound views and initClick also registers the OkrVm observers.
 */
class AddTargetActivity : BaseActivity() {
    private lateinit var binding: ActivityAddTargetBinding
    /**
     * Obtained lazily through ViewModelProvider scoped to this activity, so the same instance
     * survives configuration changes and keeps delivering to the observers set in initClick.
     */
    val okrVm: OkrVm by lazy { ViewModelProvider(this)[OkrVm::class.java] }
    /**
     * Its method is set to Weibo and it is initialised on the title field in initEditText; the
     * @-mention callback later uses it to build the spans it inserts.
     */
    internal val methodContext: MethodContext by lazy { MethodContext() }
    /**
     * Index in the title where the last "@" was typed; it is written when the mention dialog opens
     * and read when the dialog returns, to delete that "@" and insert the chosen users there.
     */
    var inputPosi = 0
    private var atEmployeeDialog: AtEmployeeDialog? = null
    internal val krAdapter: AddOkrKrAdapter by lazy { AddOkrKrAdapter() }
    val alignedObjAdapter: AlignedObjKrAdapter by lazy { AlignedObjKrAdapter(0) }
    /**
     * Key results in display order; setWeight re-splits their weights on every add or delete, and
     * drag moves swap entries here so the submitted order follows the shown order.
     */
    var krList = mutableListOf<KeyresultsPojo>()
    /**
     * Filled together with alignInfoList by the UpdateAlignObjDialog callback; showAlign links the
     * two lists through beAlignedObjId.
     */
    var alignObjList = mutableListOf<TargetPojo>()
    var alignInfoList = mutableListOf<ObjAssociationListModel>()
    val fatherAlignAdapter = MainObjFatherAlignAdapter()
    /**
     * Starts at 400; showOkrType maps 400 and 0 to the same label, as it does for each pair of
     * codes, and OkrModifyBelongDialog receives the current value as its starting choice.
     */
    var labelType = 400
    /**
     * Default confidence of 5, sent as confidence in the payload and shown with a unit suffix once
     * the user changes it.
     */
    var confident = 5
    /**
     * Rule ids the user has dismissed for the title; matchObj skips them, and nextStep sends them
     * as ignoreRuleIdList.
     */
    var ignoreList = mutableListOf<String>()
    /**
     * Stays null until OkrAddPermissionDialog returns; it is sent as objectivesPower, and
     * sendRefresh reports whether its lookRulesType is 0.
     */
    var objPower: ObjectivesPower? = null
    /**
     * Re-read from MyApplication on every onResume. An onOff of 0 shows the approval hint and
     * brings up the approval prompt after creation; nextStep treats null as 1.
     */
    var approveInfoModel: ApproveInfoModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddTargetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(UtileUseKt) { setFullWindow() }
        initEditText()
        initKrSwipe()
        binding.rvAlignInfo.adapter = fatherAlignAdapter
        binding.alignedRecycle.adapter = alignedObjAdapter
        binding.krList.adapter = krAdapter
        initClick()
        // Reports a tracking event with code 9 and an empty payload when the screen is created.
        MaiDianUtil.sendTrackData(9, "")
    }

    /**
     * The approval setting is reloaded on every resume so that a change made while this screen was
     * paused is shown; the hint names the appointed user, or a fallback text when none is set.
     */
    override fun onResume() {
        super.onResume()
        approveInfoModel = MyApplication.approveInfoModel
        binding.tvApproveInfo.show(approveInfoModel?.onOff == 0)
        binding.tvApproveInfo.text = String.format(
            binding.tvApproveInfo.resources.getString(R.string.approve_info_hint),
            approveInfoModel?.appointUserName ?: "\u6682\u65e0",
        )
    }

    private fun initEditText() {
        // The method has to be assigned before init, so that methodContext is set up on the title
        // field with that strategy.
        methodContext.method = Weibo
        methodContext.init(binding.okrContent)
        binding.okrContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Returns early when the text becomes empty, for example after deleting the last
                // character, so that substring is never called on an empty string.
                if (TextUtils.isEmpty(s)) {
                    return
                }
                // The check runs only when exactly one character was inserted. Typing "@" at index
                // 5 gives s1 = text[5..6) = "@", but pasting a string that contains "@" does not
                // open the dialog.
                if (count == 1) {
                    val s1 = s.toString().substring(start, start + 1)
                    if ("@" == s1) {
                        // A new dialog is built for each "@", and its callback captures this
                        // activity's fields rather than a snapshot of the text.
                        atEmployeeDialog = AtEmployeeDialog()
                        atEmployeeDialog?.callback = {
                            // Replace the typed "@" with the chosen users
                            binding.okrContent.setText(
                                binding.okrContent.text?.delete(
                                    inputPosi, inputPosi + 1
                                )
                            )
                            // Each chosen user is inserted at the same inputPosi, so the list is
                            // walked backwards to keep the chosen order.
                            if (it.isNotEmpty()) {
                                for (i in it.indices.reversed()) {
                                    (binding.okrContent.text as SpannableStringBuilder).insert(
                                        inputPosi, methodContext.newSpannable(it[i]!!)
                                    )
                                }

                            }


                        }
                        atEmployeeDialog?.show(supportFragmentManager)

                        // This runs right after show(), before the user can pick anyone, so
                        // inputPosi already holds the "@" index when the callback fires.
                        inputPosi = start
                    }
                }

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        SoftKeyBoardListener.setListener(this,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                // While the title has focus, the hint and any rule error are cleared so they do
                // not cover the text being typed.
                override fun keyBoardShow(height: Int) {
                    if (binding.okrContent.isFocused) {
                        binding.textInputLayout.hint = null
                        binding.textInputLayout.error = null
                    }
                }

                // The title is checked against the writing rules when the keyboard closes,
                // provided the title is focused and not blank. matchObj returns "-1" when no rule
                // matches and a rule id otherwise.
                override fun keyBoardHide(height: Int) {
                    if (binding.okrContent.isFocused) {
                        if (binding.okrContent.text?.trim()?.isNotEmpty() == true) {
                            val matchObj =
                                OkrSuggestRegistUtil.matchObj(
                                    binding.okrContent.text.toString(),
                                    ignoreList
                                )
                            // On a match the title is underlined and an error is set. The rule
                            // shown is the first one whose first writeRuleInfo id equals the
                            // match, and the popup shows its descriptionPrompt or a fallback text
                            // when no such rule is loaded.
                            if (matchObj != "-1") {
                                binding.okrContent.paintFlags =
                                    binding.okrContent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                                binding.textInputLayout.error = "1\u6761\u586b\u5199\u5efa\u8bae"
                                val objRuleModel = MyApplication.objRuleModels
                                    ?.firstOrNull { it.writeRuleInfoList?.getOrNull(0)?.writeRuleId == matchObj }
                                val content =
                                    objRuleModel?.descriptionPrompt ?: "OKR\u4f4e\u8d28\u91cf\u89c4\u5219\u83b7\u53d6\u5931\u8d25"
                                OkrRuleTipsPopup(this@AddTargetActivity,
                                    content,
                                    binding.textInputLayout,
                                    object : OkrRuleTipsPopup.OnItemClickListener {
                                        // Tapping the popup adds the shown rule's id to ignoreList
                                        // and checks again. The underline and error are cleared
                                        // only when no other rule still matches; otherwise the
                                        // next matching rule stays flagged until the next check.
                                        override fun onClick(position: Int) {
                                            objRuleModel?.writeRuleInfoList?.getOrNull(0)?.writeRuleId?.let {
                                                ignoreList.add(
                                                    it
                                                )
                                            }
                                            if (OkrSuggestRegistUtil.matchObj(
                                                    binding.okrContent.text.toString(),
                                                    ignoreList
                                                ) == "-1"
                                            ) {
                                                binding.textInputLayout.error = ""
                                                binding.okrContent.paintFlags =
                                                    binding.okrContent.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                                            }
                                        }
                                    })
                            } else {
                                binding.textInputLayout.error = null
                                binding.okrContent.paintFlags =
                                    binding.okrContent.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                            }
                            // Focus is cleared after a non-blank check, so a later keyboard hide
                            // with the title unfocused skips the check until the title is focused
                            // again.
                            binding.okrContent.clearFocus()
                        }
                    }


                }
            })



        binding.okrContent.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.textInputLayout.hint = null
        }
        // Tapping the input layout runs the same rule check as a keyboard hide but keeps the
        // focus, and it does nothing when the title is blank or no rule matches.
        binding.textInputLayout.setOnClickListener {

            if (binding.okrContent.text.trim().isNotEmpty()) {
                val matchObj = OkrSuggestRegistUtil.matchObj(
                    binding.okrContent.text.toString(), ignoreList
                )
                if (matchObj != "-1") {
                    binding.okrContent.paintFlags =
                        binding.okrContent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    binding.textInputLayout.error = "1\u6761\u586b\u5199\u5efa\u8bae"
                    val objRuleModel = MyApplication.objRuleModels
                        ?.firstOrNull { it.writeRuleInfoList?.getOrNull(0)?.writeRuleId == matchObj }
                    val content = objRuleModel?.descriptionPrompt ?: "OKR\u4f4e\u8d28\u91cf\u89c4\u5219\u83b7\u53d6\u5931\u8d25"
                    OkrRuleTipsPopup(this,
                        content,
                        binding.textInputLayout,
                        object : OkrRuleTipsPopup.OnItemClickListener {
                            override fun onClick(position: Int) {
                                objRuleModel?.writeRuleInfoList?.getOrNull(0)?.writeRuleId?.let {
                                    ignoreList.add(
                                        it
                                    )
                                }
                                if (OkrSuggestRegistUtil.matchObj(
                                        binding.okrContent.text.toString(), ignoreList
                                    ) == "-1"
                                ) {
                                    binding.textInputLayout.error = ""
                                    binding.okrContent.paintFlags =
                                        binding.okrContent.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                                }
                            }
                        })

                }
            }
        }


    }


    /**
     * Builds the payload from the title through at2AddTarget and then copies in the draft state.
     * keyresultsList is assigned directly, while the association, alignment and ignore lists are
     * appended to what at2AddTarget produced.
     */
    private fun nextStep() {
        val atTrans = AtUserTranslateUtils.at2AddTarget(
            MyApplication.getInstance().two, binding.okrContent
        )
        atTrans.keyresultsList = krList
        atTrans.objectivesAssociationList.addAll(alignInfoList)
        atTrans.fatherObjectivesAssociationObjectivesList.addAll(alignObjList)
        atTrans.labelType = labelType
        atTrans.confidence = confident
        atTrans.ignoreRuleIdList.addAll(ignoreList)
        atTrans.objectivesPower = objPower
        // processState is 1 - onOff: an onOff of 0 sends 1, and an onOff of 1 or a null model
        // sends 0.
        val process = approveInfoModel?.onOff ?: 1
        atTrans.processState = 1 - process
        // Opened from a consensus meeting (新增目标): the objective goes to the meeting, not to the OKRs.
        if (MyApplication.isGetAddTargetData) {
            // This path finishes without calling createOkr, so the okrIdInfo observer and
            // sendRefresh never run for it.
            UtileUseKt.sendData(UtileUseKt.REFRESH_MEETING_DATA, atTrans)
            finish()
        } else okrVm.createOkr(atTrans)
    }

    fun initClick() {
        // Each state emission shows its message and re-enables Next, so the user can resubmit.
        okrVm.state.observe(this@AddTargetActivity) {
            showToast(it.message)
            binding.addTargetNext.isEnabled = true
        }
        okrVm.okrIdInfo.observe(this@AddTargetActivity) { str ->
            binding.addTargetNext.isEnabled = true
            // The reply is parsed as a JSON object; org.json throws JSONException if it is not
            // valid JSON or has no "objId" key.
            val objectId = JSONObject(str).getString("objId")
            // With approval on, a confirm dialog opens. Confirming submits an approval request for
            // the new objective and then refreshes, while cancelling only refreshes. Both paths
            // end in sendRefresh, which finishes the activity.
            if (approveInfoModel?.onOff == 0) {
                val content = String.format(
                    resources.getString(R.string.approve_info_ensure_hint),
                    approveInfoModel?.appointUserName ?: "\u6682\u65e0",
                )
                MeetingSkipOverDialog.newInstance("\u662f\u5426\u63d0\u4ea4\u5ba1\u6279\uff1f", content).apply {
                    sureCallback = {
                        val model = SubmitApproveModel()
                        model.businessId = objectId
                        model.submitterType = 1
                        model.businessActionType = 1
                        okrVm.commitApproveInfo(model)
                        sendRefresh(objectId)
                    }
                    cancelCallBack = {
                        sendRefresh(objectId)
                    }
                }.show(this.supportFragmentManager)
            } else {
                sendRefresh(objectId)
            }
        }
        binding.llEtTitle.setOnClickListener {
            binding.okrContent.requestFocus()
        }
        binding.addKr.setOnClickListener {
            // Each add appends a single KR, so an equality check against 10 is enough to hold the
            // cap of ten.
            if (krList.size == 10) {
                showToast("\u6700\u591a\u53ea\u80fd\u6dfb\u52a010\u4e2a\uff0c\u4e0d\u5efa\u8bae\u8fc7\u591aKR\u54e6\uff5e")
                return@setOnClickListener
            }
            val dialog = AddRelationDialog.newInstance()
            // After each added KR, setWeight re-splits the weights evenly, which discards any
            // weights set earlier through ModifyWeightDialog.
            dialog.callback = { obj, kr ->
                krList.add(AtUserTranslateUtils.getKrTitle(obj, kr))
                setWeight()
                krAdapter.setList(krList)
                binding.okrContent.clearFocus()
            }
            dialog.show(supportFragmentManager)
        }
        binding.llModifyType.setOnClickListener {
            val dialog = OkrModifyBelongDialog.newInstance(labelType)
            dialog.callback = {
                labelType = it
                showOkrType(it)
            }
            dialog.show(this@AddTargetActivity.supportFragmentManager)
        }

        binding.llModifyConfident.setOnClickListener {
            val dialog = ModifyConfidentDialog.newInstance(confident)
            dialog.callback = {
                binding.tvConfident.text = "${it}\u5206"
                confident = it
            }
            dialog.show(supportFragmentManager)
        }

        binding.okrShow.setOnClickListener {
            binding.llAlign.visible()
            binding.clAligned.gone()
        }
        binding.showAllAlign.setOnClickListener {
            binding.llAlign.gone()
            binding.clAligned.visible()
        }
        // The callback replaces both alignment lists together, then passes the number of
        // association records, not the number of objectives, to showAlign.
        binding.llAlign.setOnClickListener {
            UpdateAlignObjDialog.getInstance("").apply {
                callback = { list1, list2 ->
                    alignObjList.clear()
                    alignObjList.addAll(list1)
                    alignInfoList.clear()
                    alignInfoList.addAll(list2)
                    showAlign(list2.size)
                }
            }.show(supportFragmentManager)
        }
        binding.black.setOnClickListener {
            finish()
        }
        // Requires a non-blank title and at least one KR. Disabling the button blocks double
        // submission until an OkrVm reply re-enables it.
        binding.addTargetNext.setOnClickListener {
            if (TextUtils.isEmpty(binding.okrContent.text.toString().trim())) {
                showToast("\u8bf7\u6dfb\u52a0\u76ee\u6807\u6807\u9898")
                return@setOnClickListener
            }
            if (krList.size == 0) {
                showToast("\u6bcf\u4e2a\u76ee\u6807\u81f3\u5c11\u6709\u4e00\u4e2a\u5173\u952e\u7ed3\u679c")
                return@setOnClickListener
            }
            binding.addTargetNext.isEnabled = false
            nextStep()
        }

        // The permission dialog receives a fresh payload with the current title, KRs, type and
        // confidence. Its result replaces the contents of krList in place and sets objPower.
        binding.tvModifyPermission.setOnClickListener {
            val atTrans = AtUserTranslateUtils.at2AddTarget(
                MyApplication.getInstance().two, binding.okrContent
            )
            atTrans.keyresultsList = krList
            atTrans.labelType = labelType
            atTrans.confidence = confident
            val dialog = OkrAddPermissionDialog.newInstance(atTrans)
            dialog.callback = {
                krList.clear()
                krList.addAll(it.keyresultsList)
                objPower = it.objectivesPower
                krAdapter.notifyDataSetChanged()
            }
            dialog.show(this@AddTargetActivity.supportFragmentManager)
        }
        krAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.details_tv_pk2 -> {
                    // The weight dialog gets the KRs as JSON. Its result is copied back by index,
                    // so the list it returns must have the same length and order as krList; each
                    // modifyWeight is reset to 0.0.
                    val json = Gson().toJson(krList)
                    ModifyWeightDialog.newInstance(json).apply {
                        callback = {
                            for (i in 0 until krList.size) {
                                krList[i].weight = it[i].weight
                                krList[i].modifyWeight = 0.0
                            }
                            krAdapter.setList(krList)
                        }
                    }.show(supportFragmentManager)
                }
                // Deleting a KR re-splits the weights of the remaining ones evenly.
                R.id.iv_delete_kr -> {
                    krList.removeAt(position)
                    setWeight()
                    krAdapter.setList(krList)
                }

                // The edited KR replaces the original at the same index, keeping its position and
                // the order of the rest.
                R.id.details_check_pk1, R.id.details_kr_content, R.id.details_tv_pk1, R.id.kr_index -> {
                    AddModifyKrTitleDialog.getInstance(krList[position]).apply {
                        callback = { keyresultsPojo, _ ->
                            krList.removeAt(position)
                            krList.add(position, keyresultsPojo)
                            krAdapter.setList(krList)
                        }
                    }.show(supportFragmentManager)
                }
                // Checks this KR's title against the KR rules using the KR's own ignore list. The
                // popup is anchored to the tapped view, and its text comes from krRuleModels or a
                // fallback.
                R.id.textInputLayout -> {
                    val matchKr = OkrSuggestRegistUtil.matchKr(
                        krList[position].title, krList[position].ignoreRuleIdList
                    )
                    if (matchKr != "-1") {
                        val objRuleModel = MyApplication.krRuleModels
                            ?.firstOrNull { it.writeRuleInfoList?.getOrNull(0)?.writeRuleId == matchKr }
                        val content =
                            objRuleModel?.descriptionPrompt ?: "OKR\u4f4e\u8d28\u91cf\u89c4\u5219\u83b7\u53d6\u5931\u8d25"
                        OkrRuleTipsPopup(this,
                            content,
                            view,
                            object : OkrRuleTipsPopup.OnItemClickListener {
                                override fun onClick(p: Int) {
                                    // Dismissing the popup ignores the rule for this KR only; the
                                    // row is redrawn only once no KR rule matches anymore.
                                    krList[position].ignoreRuleIdList.add(matchKr)
                                    if (OkrSuggestRegistUtil.matchKr(
                                            krList[position].title,
                                            krList[position].ignoreRuleIdList
                                        ) == "-1"
                                    ) {
                                        adapter.notifyItemChanged(position)
                                    }
                                }
                            })
                    }
                }
            }

        }


    }

    /**
     * Called once the objective exists. It shows a success toast and reports tracking event 14
     * with the KR count and flags for visibility, confidence and whether the title or any KR title
     * contains a match for AtTextTransUtils.isFind. The user id is sent as text and becomes "null"
     * when absent.
     */
    internal fun sendRefresh(objectId: String) {
        showToast("\u521b\u5efa\u76ee\u6807\u6210\u529f")
        MaiDianUtil.sendTrackData(
            14,
            MainDianCreateOKR(
                krList.size,
                objPower?.lookRulesType == 0,
                objectId,
                confident,
                MyApplication.getInstance().two?.id.toString(),
                AtTextTransUtils.isFind(binding.okrContent.text.toString().trim()),
                krList.firstOrNull { AtTextTransUtils.isFind(it.title) } != null
            )
        )
        // Sends the "home_okr" broadcast and the REFRESH_WB_OKR event so that other screens
        // reload, then returns RESULT_OK with the new id under "okrId" and finishes.
        val send = Intent()
        send.action = "home_okr"
        sendBroadcast(send)
        UtileUseKt.sendData(UtileUseKt.REFRESH_WB_OKR, "")
        val intent = Intent()
        intent.putExtra("okrId", objectId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Splits 100 across the KRs with integer division and gives the remainder to the last one.
     * With 3 KRs the weights are 33, 33, 34; with 7 they are six 14s and a 16; a single KR gets
     * 100. An empty list returns before the division by zero.
     */
    internal fun setWeight() {
        if (krList.isEmpty()) return
        // Split 100 evenly, the last KR takes the remainder
        val weight = 100 / krList.size
        for (index in 0 until krList.size) {
            krList[index].weight = if (index != krList.size - 1) {
                weight.toDouble()
            } else {
                (100 - (krList.size - 1) * weight).toDouble()
            }
            krList[index].modifyWeight = 0.0
        }
    }

    /**
     * Two code sets, 0–3 and 100–400, map to the same four labels; any other value leaves the text
     * as it is.
     */
    internal fun showOkrType(labelType: Int) {
        when (labelType) {
            0, 400 -> binding.tvOkrType.text = "\u4e2a\u4eba"
            1, 200 -> binding.tvOkrType.text = "\u90e8\u95e8"
            2, 100 -> binding.tvOkrType.text = "\u516c\u53f8"
            3, 300 -> binding.tvOkrType.text = "\u56e2\u961f"
        }
    }

    /**
     * The argument is the number of association records. Below 1 only the select prompt is shown;
     * exactly 1 shows a single summary row; more than 1 shows per-owner counts and the full list.
     */
    internal fun showAlign(isAligned: Int) {
        if (isAligned < 1) {
            binding.okrGotoSelect.visible()
            binding.alignHeadImg.gone()
            binding.tvType.gone()
            binding.rlAlign.gone()
            binding.showAllAlign.gone()
            binding.rvAlignInfo.gone()
        } else if (isAligned == 1) {
            binding.okrGotoSelect.gone()
            binding.alignHeadImg.visible()
            binding.tvType.visible()
            binding.rlAlign.visible()
            binding.showAllAlign.visible()
            binding.rvAlignInfo.gone()
            // In the single-link case the association is appended to the first objective's child
            // list before that list is handed to alignedObjAdapter.
            this@AddTargetActivity.alignObjList[0].childObjectivesAssociationList?.addAll(
                alignInfoList
            )
            alignedObjAdapter.setList(this@AddTargetActivity.alignObjList)
            val first = this@AddTargetActivity.alignObjList.getOrNull(0)
            first?.apply {
                binding.alignHeadImg.load(chargeUser?.avatar)
                val model = alignInfoList.getOrNull(0)
                // A businessType of 0 shows the objective's own content as "O". Any other type
                // shows the KR of that objective whose id equals businessId, and the background is
                // shown only when the shown item's isVisible is 1.
                if (model?.businessType == 0) {
                    binding.alignOkrContent.text = AtTextTransUtils.matcher(content)
                    binding.tvType.text = "O"
                    val isVisible = isVisible
                    binding.alignOkrContentBg.show(isVisible == 1)
                } else {
                    val kr =
                        this.keyresultsList?.firstOrNull { it.id == model?.businessId }
                    binding.alignOkrContent.text =
                        AtTextTransUtils.matcher(kr?.title.toString())
                    binding.tvType.text = "KR"
                    binding.alignOkrContentBg.show(kr?.isVisible == 1)

                }
            }
        } else {
            binding.okrGotoSelect.gone()
            binding.alignHeadImg.gone()
            binding.tvType.gone()
            binding.rlAlign.gone()
            binding.showAllAlign.visible()
            binding.rvAlignInfo.visible()

            // Each objective is given a fresh child list holding only the associations whose
            // beAlignedObjId equals its id.
            alignObjList.forEach { obj ->
                obj.childObjectivesAssociationList =
                    alignInfoList.filter { model -> model.beAlignedObjId == obj.id }
                        .toMutableList()
            }
            // Group the aligned objectives by owner and sum their alignment counts
            val fatherList = ArrayList<FatherAlignedModel>()
            // Owners are deduplicated by chargeUser equality and each owner's link counts are
            // summed. For objectives X (owner U, 2 links), Y (owner U, 1 link) and Z (owner V, 1
            // link), the result is U: 3 and V: 1.
            val userList = alignObjList.map { it.chargeUser }.toMutableSet().toMutableList()
            userList.forEach { user ->
                alignObjList.filter { it.chargeUser == user }
                    .map { it.childObjectivesAssociationList?.size ?: 0 }
                    .reduce { acc, it -> acc + it }.apply {
                        fatherList.add(FatherAlignedModel(user, this))
                    }
            }
            fatherAlignAdapter.setList(fatherList)
            alignedObjAdapter.setList(alignObjList)

        }
    }

    /**
     * Enables drag reordering of the KR rows. Every move step swaps the matching entries in
     * krList, so nextStep submits KRs in the order the user sees.
     */
    fun initKrSwipe() {
        krAdapter.draggableModule.isDragEnabled = true
        krAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
                Collections.swap(krList, from, to)
            }

            // When the drag ends the whole list is redrawn, so every row is rebound for its new
            // position.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                krAdapter.notifyDataSetChanged()
            }
        })
    }
}
