/*
 * Creates an objective that aligns to an existing objective or key result, chosen by the
 * "invitation" and "type" intent extras. On start it asks OkrVm for that parent, and when
 * fatherInvtationpojo delivers it, showAlign renders it and records an association that nextStep
 * later submits. The user writes the title (with @-mentions and writing-rule hints), builds the
 * key result list held in krListData and mirrored in krAdapter, and picks label, confidence and
 * permissions. Tapping Next validates the input, disables itself and calls createOkr. The
 * okrIdInfo observer then may offer an approval submission before sendRefresh returns the new id
 * and closes the screen.
 */
package com.torromex.okrt.android.ui.main.okr.target.align

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityAddTargetBinding
import com.torromex.okrt.android.pojo.ApproveInfoModel
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.pojo.MainDianCreateOKR
import com.torromex.okrt.android.pojo.ObjectivesPower
import com.torromex.okrt.android.pojo.SubmitApproveModel
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.adapter.AddOkrKrAdapter
import com.torromex.okrt.android.ui.adapter.AlignedObjKrAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.AddModifyKrTitleDialog
import com.torromex.okrt.android.ui.dialog.AddRelationDialog
import com.torromex.okrt.android.ui.dialog.AtEmployeeDialog
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.ModifyConfidentDialog
import com.torromex.okrt.android.ui.dialog.ModifyWeightDialog
import com.torromex.okrt.android.ui.dialog.OkrModifyBelongDialog
import com.torromex.okrt.android.ui.main.okr.dialog.OkrAddPermissionDialog
import com.torromex.okrt.android.ui.main.okr.popup.OkrRuleTipsPopup
import com.torromex.okrt.android.ui.main.okr.target.pojo.AddTargetPojo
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
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

import java.util.Collections

import org.json.JSONObject

class AddAligTargetActivity : BaseActivity() {
    /**
     * Lazily created view model used for every request here; initClick observes its state,
     * okrIdInfo and fatherInvtationpojo.
     */
    val okrVm by lazy { ViewModelProvider(this)[OkrVm::class.java] }
    /**
     * Set to Weibo and bound to the title field in initEditText; its newSpannable builds the
     * mention span inserted for each chosen employee.
     */
    private val methodContext: MethodContext by lazy { MethodContext() }
    /**
     * Holds only the single parent target passed to it in showAlign.
     */
    val alignedObjAdapter: AlignedObjKrAdapter by lazy { AlignedObjKrAdapter(0) }
    val krAdapter: AddOkrKrAdapter by lazy { AddOkrKrAdapter() }
    /**
     * Offset of the most recently typed '@'. The mention dialog callback deletes that character
     * and inserts the spans at this offset.
     */
    private var inputPosi = 0
    private var atEmployeeDialog: AtEmployeeDialog? = null
    /**
     * Reloaded from MyApplication in every onResume. An onOff of 0 shows the approval hint and
     * triggers the submit prompt after creation, and nextStep derives processState from it.
     */
    var approveInfoModel: ApproveInfoModel? = null
    /**
     * Parent target loaded through getFatherAlign. It is null until the observer fires, so the
     * Next handler refuses to continue while it is null.
     */
    var invtationpojo: TargetPojo? = null
    /**
     * Set only by the permission dialog callback. It is passed to createOkr and read by
     * sendRefresh for tracking.
     */
    var objPower:ObjectivesPower? = null
    /**
     * Comes from the "type" extra. A value of 1 makes showAlign treat inviteId as the id of a key
     * result inside the parent; any other value shows the parent's objective content.
     */
    var type = 0

    private lateinit var binding: ActivityAddTargetBinding

    /**
     * Source of truth for key results. Each edit changes this list and then refreshes krAdapter,
     * and drag moves swap entries here so the order matches what is on screen.
     */
    var krListData: MutableList<KeyresultsPojo> = mutableListOf()

    //标签
    private var labelType = 400

    //信心
    private var confident = 5

    /**
     * Empty when the extra is missing. It is sent to getFatherAlign and stored as businessId in
     * the association built by showAlign.
     */
    var inviteId = ""
    /**
     * Objective rule ids the user has dismissed. matchObj skips these ids, and nextStep copies
     * them into ignoreRuleIdList.
     */
    var ignoreList: MutableList<String> = mutableListOf()

    /**
     * The binding must be inflated before the init helpers touch views. initClick registers the
     * observers before getFatherAlign starts the request whose result drives showAlign.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityAddTargetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        inviteId = intent.getStringExtra("invitation") ?: ""
        type = intent.getIntExtra("type", 0)
        binding.tvTitle.text = "添加对齐OKR"
        initEditText()
        initKrSwipe()
        binding.krList.adapter = krAdapter
        binding.alignedRecycle.adapter = alignedObjAdapter
        initClick()
        okrVm.getFatherAlign(inviteId, type)
    }

    private fun initEditText() {
        methodContext.method = Weibo
        methodContext.init(binding.okrContent)
        binding.okrContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    return
                }
                // A count of 1 means one character was inserted at start, so substring(start,
                // start + 1) is that character. Inserting several characters at once never opens
                // the mention dialog.
                if (count == 1) {
                    //插入字符
                    val inputChars: String = s.toString().substring(start, start + 1)
                    //判断是否@标识
                    if ("@" == inputChars) {
                        atEmployeeDialog = AtEmployeeDialog()
                        // Runs once the user picks employees. It removes the '@' at inputPosi,
                        // then inserts each mention span at that same offset while walking the
                        // list backwards, so [A, B] ends up as A then B. Finally it puts the
                        // cursor at the end of the text.
                        atEmployeeDialog?.callback = { employyes ->
                            //删除@文字
                            binding.okrContent.setText(binding.okrContent.text?.delete(inputPosi, inputPosi + 1))
                            if (employyes.isNotEmpty()) {
                                for (i in employyes.indices.reversed()) {
                                    (binding.okrContent.text as SpannableStringBuilder).insert(inputPosi, methodContext.newSpannable(employyes[i]!!))
                                }
                            }

                            binding.okrContent.requestFocus()
                            binding.okrContent.setSelection(binding.okrContent.text.length)
                        }
                        atEmployeeDialog?.show(supportFragmentManager)
                        // The callback runs only later, after a choice is made, so it reads this
                        // value even though it is assigned after show.
                        inputPosi = start
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        //监听键盘 编辑值变化，键盘隐藏提示填写建议
        SoftKeyBoardListener.setListener(
            this@AddAligTargetActivity,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                // While typing, the hint and error line are cleared so the rule warning does not
                // cover the text.
                override fun keyBoardShow(height: Int) {
                    if (binding.okrContent.isFocused) {
                        //隐藏文本域提示词
                        binding.textInputLayout.setHint(null)
                        binding.textInputLayout.error = null
                    }
                }

                // When the keyboard closes on a focused, non-blank title, matchObj returns a rule
                // id, or "-1" for no match. A match underlines the text, sets the error line and
                // opens a popup with that rule's description. The rule is found in
                // MyApplication.objRuleModels by the id of its first writeRuleInfoList entry, and
                // a fallback message is shown if it is missing.
                override fun keyBoardHide(height: Int) {
                    if (binding.okrContent.isFocused && (binding.okrContent.text?.trim()?.isNotEmpty() == true)) {
                        val ruleMatch = OkrSuggestRegistUtil.matchObj(binding.okrContent.text.toString(), ignoreList)
                        if (ruleMatch != "-1") {
                            binding.okrContent.paintFlags = binding.okrContent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            binding.textInputLayout.error = "1条填写建议"
                            val rule =
                                MyApplication.objRuleModels?.filter { it?.writeRuleInfoList?.getOrNull(0)?.writeRuleId == ruleMatch }
                                    ?.getOrNull(0)
                            val desc = rule?.descriptionPrompt?.let {
                                it
                            } ?: "OKR低质量规则获取失败"
                            OkrRuleTipsPopup(this@AddAligTargetActivity, desc, binding.textInputLayout) {
                                // The popup callback adds the dismissed rule to ignoreList and
                                // checks the title again. The error and underline are removed only
                                // when no other rule matches; otherwise the text stays flagged.
                                rule?.writeRuleInfoList?.getOrNull(0)?.writeRuleId?.let { it1 -> ignoreList.add(it1) }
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
                        } else {
                            binding.textInputLayout.error = null
                            binding.okrContent.paintFlags =
                                binding.okrContent.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                        }
                    }
                    // Focus is cleared on every keyboard hide, whether or not a rule was checked.
                    binding.okrContent.clearFocus()
                }
            })
        binding.okrContent.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    //隐藏文本域提示词
                    binding.textInputLayout.setHint(null)
                    //必须设置成非null，否则提示不会显示
                    binding.textInputLayout.setError("")
                }
            }
        // Tapping the layout repeats the keyboard-hide rule check so the hint can be reopened.
        // Unlike the hide path, it leaves the error and underline as they are when nothing
        // matches, and it keeps focus.
        binding.textInputLayout.setOnClickListener {
            if ((binding.okrContent.text?.trim()?.isNotEmpty() == true)) {
                val ruleMatch = OkrSuggestRegistUtil.matchObj(binding.okrContent.text.toString(), ignoreList)
                if (ruleMatch != "-1") {
                    binding.okrContent.paintFlags = binding.okrContent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    binding.textInputLayout.error = "1条填写建议"
                    val rule =
                        MyApplication.objRuleModels?.filter { it.writeRuleInfoList?.getOrNull(0)?.writeRuleId == ruleMatch }
                            ?.getOrNull(0)
                    val desc = rule?.descriptionPrompt?.let {
                        it
                    } ?: "OKR低质量规则获取失败"
                    OkrRuleTipsPopup(this@AddAligTargetActivity, desc, binding.textInputLayout) {
                        rule?.writeRuleInfoList?.getOrNull(0)?.writeRuleId?.let { it1 -> ignoreList.add(it1) }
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
                }
            }
        }
    }

    /**
     * Builds the create request. at2AddTarget converts the title and its mentions using the
     * current user from getTwo. The request also carries the key results, the parent as the only
     * father association, the child association built in showAlign, label, confidence, dismissed
     * rule ids and permissions. The caller must ensure invtationpojo is non-null, as the Next
     * handler does.
     */
    private fun nextStep() {
        val pojo = AtUserTranslateUtils.at2AddTarget(
            MyApplication.getInstance().getTwo(),
            binding.okrContent
        )
        pojo.keyresultsList = krListData
        //下一级对齐目标
        if (invtationpojo?.childObjectivesAssociationList != null) {
            pojo.objectivesAssociationList = invtationpojo!!.childObjectivesAssociationList!!
        }
        //上一级对齐目标
        pojo.fatherObjectivesAssociationObjectivesList = mutableListOf(invtationpojo!!)
        pojo.labelType = this.labelType
        pojo.confidence = this.confident
        pojo.ignoreRuleIdList.addAll(ignoreList)
        pojo.objectivesPower = objPower
        // An onOff of 0 gives processState 1; an onOff of 1, or no model at all, gives 0.
        pojo.processState = 1 - (approveInfoModel?.onOff ?: 1)
        //创建目标
        okrVm.createOkr(pojo)
    }

    @SuppressLint("NewApi")
    fun initClick() {
        binding.llEtTitle.setOnClickListener {
            binding.okrContent.requestFocus()
        }
        binding.addKr.setOnClickListener {
            // Adding is blocked once the list holds 10 entries. The dialog callback appends the
            // new key result and rebalances every weight with setWeight.
            if (krListData.size == 10) {//最多添加10个
                showToast("最多只能添加10个，不建议过多KR哦～")
                return@setOnClickListener
            }
            val addRelationDialog = AddRelationDialog.newInstance()
            addRelationDialog.callback = { editText, bean ->
                val krpojo = AtUserTranslateUtils.getKrTitle(editText, bean)
                krListData.add(krpojo)
                setWeight()
                krAdapter.setList(krListData)
                //清空光标
                binding.okrContent.clearFocus()
            }
            addRelationDialog.show(supportFragmentManager)
        }
        binding.llModifyType.setOnClickListener {
            val okrModifyBelongDialog = OkrModifyBelongDialog.newInstance(labelType)
            // The dialog returns the chosen label code, which is kept for the request and
            // displayed through showOkrType.
            okrModifyBelongDialog.callback = { type ->
                labelType = type
                showOkrType(type)
            }
            okrModifyBelongDialog.show(supportFragmentManager)
        }
        binding.llModifyConfident.setOnClickListener {
            val modifyConfidentDialog = ModifyConfidentDialog.newInstance(confident)
            // The chosen confidence is shown as a score and stored for nextStep and sendRefresh.
            modifyConfidentDialog.callback = { confidence: Int ->
                binding.tvConfident.text = "${confidence}分"
                confident = confidence
            }
            modifyConfidentDialog.show(supportFragmentManager)
        }
        // okrShow and showAllAlign switch between the two alignment views, and the back button
        // only finishes.
        binding.okrShow.setOnClickListener {
            binding.llAlign.visible()
            binding.clAligned.gone()
        }
        binding.showAllAlign.setOnClickListener {
            binding.llAlign.gone()
            binding.clAligned.visible()
        }
        binding.black.setOnClickListener {
            finish()
        }
        // Checks run in order: non-blank title, at least one key result, parent loaded. The button
        // is then disabled so further taps are ignored, and the state and okrIdInfo observers
        // enable it again.
        binding.addTargetNext.setOnClickListener {
            //标题至少有一个字
            if (TextUtils.isEmpty(binding.okrContent.text.toString().trim())) {
                showToast("请添加目标标题")
                return@setOnClickListener
            }
            if (krListData.size == 0) {
                showToast("每个目标至少有一个关键结果")
                return@setOnClickListener
            }
            if (invtationpojo == null) {
                showToast("对齐目标加载中，请稍后重试")
                return@setOnClickListener
            }
            binding.addTargetNext.isEnabled = false
            nextStep()
        }
        // Builds a preview request without the alignment fields for the permission dialog. Its
        // callback replaces the key result list contents in place and keeps the returned
        // objectivesPower for nextStep.
        binding.tvModifyPermission.setOnClickListener {
            val pojo = AtUserTranslateUtils.at2AddTarget(
                MyApplication.getInstance().getTwo(),
                binding.okrContent
            )
            pojo.keyresultsList = krListData
            pojo.labelType = labelType
            pojo.confidence = confident
            val permissionDialog = OkrAddPermissionDialog.newInstance(pojo)
            permissionDialog.callback = { it: AddTargetPojo ->
                run {
                    krListData.clear()
                    krListData.addAll(it.keyresultsList)
                    objPower = it.objectivesPower
                    krAdapter.notifyDataSetChanged()
                }
            }
            permissionDialog.show(supportFragmentManager)
        }
        krAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Tapping a key result's content or index opens the title editor on that item, and
                // the edited result replaces the entry at the same index.
                R.id.details_check_pk1, R.id.details_kr_content, R.id.details_tv_pk1, R.id.kr_index -> {//显示修改title
                    val addModifyKrTitleDialog =
                        AddModifyKrTitleDialog.getInstance(krListData[position])
                    addModifyKrTitleDialog.callback = { keyResult, showVisible ->
                        krListData.removeAt(position)
                        krListData.add(position, keyResult)
                        krAdapter.setList(krListData)
                    }
                    addModifyKrTitleDialog.show(supportFragmentManager)
                }
                R.id.details_tv_pk2 -> {//显示权重
                    // Serialising to JSON hands the dialog a copy of the list. The callback copies
                    // weights back by index, so it relies on the dialog returning the same key
                    // results in the same order, and it resets modifyWeight to 0.0 on each one.
                    val string = Gson().toJson(krListData)
                    val modifyWeightDialog = ModifyWeightDialog.newInstance(string!!)
                    modifyWeightDialog.callback = { it: List<KeyresultsPojo> ->
                        for (i in krListData.indices) {
                            krListData[i].weight = it[i].weight
                            krListData[i].modifyWeight = 0.0
                        }
                        krAdapter.setList(krListData)
                    }
                    modifyWeightDialog.show(supportFragmentManager)
                }
                // Removes the key result and rebalances the remaining weights. If the list becomes
                // empty, setWeight returns at once.
                R.id.iv_delete_kr -> {//显示删除
                    krListData.removeAt(position)
                    setWeight()
                    krAdapter.setList(krListData)
                }
                // Rule hint for one key result. matchKr checks the title against that key result's
                // own ignoreRuleIdList, and the description comes from MyApplication.krRuleModels.
                // Dismissing adds the rule id to that list, and the row is redrawn only once no
                // rule matches.
                R.id.textInputLayout -> {//点击提示
                    val ruleMatch = OkrSuggestRegistUtil.matchKr(krListData[position].title,
                        krListData[position].ignoreRuleIdList)
                    if (ruleMatch != "-1") {
                        //错误标识符
                        val rule =
                            MyApplication.krRuleModels?.filter { it.writeRuleInfoList?.getOrNull(0)?.writeRuleId == ruleMatch }
                                ?.getOrNull(0)
                        val desc = rule?.descriptionPrompt?.let {
                            it
                        } ?: "OKR低质量规则获取失败"
                        OkrRuleTipsPopup(this@AddAligTargetActivity, desc, view) {
                            krListData[position].ignoreRuleIdList.add(ruleMatch)
                            //刷新
                            if (OkrSuggestRegistUtil.matchKr(krListData[position].title,
                                    krListData[position].ignoreRuleIdList) == "-1") {
                                adapter.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }
        }
        // Any message from the view model is shown, and Next is enabled again so the user can
        // retry.
        okrVm.state.observe(this@AddAligTargetActivity) {

            showToast(it.message)
            binding.addTargetNext.isEnabled = true
        }
        // The response is JSON whose "id" is the new objective. With onOff 0, a dialog offers to
        // submit an approval. Confirming first sends a SubmitApproveModel for that id, and both
        // choices end in sendRefresh.
        okrVm.okrIdInfo.observe(this@AddAligTargetActivity) {
            binding.addTargetNext.isEnabled = true
            val okr_id = JSONObject(it).getString("id")
            if (approveInfoModel?.onOff == 0) {
                val appoint = approveInfoModel?.appointUserName ?: "暂无"
                val content = String.format(resources.getString(R.string.approve_info_ensure_hint), appoint)
                MeetingSkipOverDialog.newInstance("是否提交审批？",content).apply {
                    sureCallback = {
                        val approveModel = SubmitApproveModel().apply {
                            businessId = okr_id
                            submitterType = 1
                            businessActionType = 1
                        }
                        okrVm.commitApproveInfo(approveModel)
                        sendRefresh(okr_id)
                    }
                    cancelCallBack = {
                        sendRefresh(okr_id)
                    }
                }.show(this@AddAligTargetActivity.supportFragmentManager)
            } else {
                sendRefresh(okr_id)
            }
        }
        // The parent target arrives here. Storing it unlocks the Next check, and showAlign renders
        // it.
        okrVm.fatherInvtationpojo.observe(this@AddAligTargetActivity){
            invtationpojo =it
            showAlign()
        }

    }

    /**
     * Reloaded on every resume, so nextStep and the okrIdInfo observer use the latest
     * MyApplication value. The hint shows only for onOff 0 and falls back to a placeholder name.
     */
    override fun onResume() {
        super.onResume()
        approveInfoModel = MyApplication.approveInfoModel
        binding.tvApproveInfo.run {
            show(approveInfoModel?.onOff == 0)
            val string = resources.getString(R.string.approve_info_hint)
            val appoint = approveInfoModel?.appointUserName ?: "暂无"
            text = String.format(string, appoint)
        }
    }

    /**
     * Final step after creation. It sends a tracking record containing the key result count,
     * whether the title or any key result contains a mention, whether lookRulesType is 0 (false
     * when objPower is null), the new id, the confidence and the user id. It then broadcasts the
     * home_okr action, posts REFRESH_WB_OKR, returns okrId with RESULT_OK and finishes.
     */
    fun sendRefresh(okr_id: String) {
        showToast("创建目标成功")
        var atInfo = krListData.size
        val atUserInKR = krListData.any {
            AtTextTransUtils.isFind(it.title)
        }
        val objPojoRuleType = objPower?.let { it.lookRulesType == 0 } ?: false
        val labelType = confident
        val userId = MyApplication.getInstance().two?.id.toString()
        val isAtObj =
            AtTextTransUtils.isFind(binding.okrContent.text.toString().trim())
        //目标埋点
        val trackDataObj = MainDianCreateOKR(
            atInfo,
            objPojoRuleType,
            okr_id,
            labelType,
            userId,
            isAtObj,
            atUserInKR
        )
        MaiDianUtil.sendTrackData(14, trackDataObj)


        val okrBack = Intent()
        okrBack.action = "home_okr"
        sendBroadcast(okrBack)

        UtileUseKt.sendData(UtileUseKt.REFRESH_WB_OKR, "")

        val intent = Intent()
        intent.putExtra("okrId", okr_id)
        setResult(RESULT_OK, intent)
        finish()

    }

    /**
     * Splits 100 by integer division and gives the remainder to the last key result. With 3 key
     * results, the first two get 33 each and the last gets 100 - 2*33 = 34; a single key result
     * gets 100. Any weights set earlier are overwritten.
     */
    private fun setWeight() {
        if (krListData.isEmpty()) {
            return
        }
        val i = 100 / krListData.size
        for (it in krListData) {
            it.weight = if (krListData.indexOf(it) == krListData.size - 1) {
                (100 - ((krListData.size - 1) * i)).toDouble()
            } else {
                i.toDouble()
            }
        }
    }

    /**
     * Maps label codes to display text. The default 400 and the code 0 share one text, as do 2 and
     * 100, 1 and 200, and 3 and 300. Any unlisted code leaves the text unchanged.
     */
    fun showOkrType(type: Int) {
        when (type) {
            400,
            0 -> binding.tvOkrType.text = "个人"
            2 -> binding.tvOkrType.text = "公司"
            1 -> binding.tvOkrType.text = "部门"
            100 -> binding.tvOkrType.text = "公司"
            200 ->  binding.tvOkrType.text = "部门"
            3 ,
            300 -> binding.tvOkrType.text = "团队"
        }
    }
    /**
     * Replaces the placeholder with the aligned card, then records an association (type, inviteId,
     * parent id) as the parent's childObjectivesAssociationList. nextStep sends that list as
     * objectivesAssociationList, and it replaces whatever list the parent arrived with.
     */
    private fun showAlign() {
        binding.run {
            okrGotoSelect.gone()
            alignHeadImg.visible()
            tvType.visible()
            rlAlign.visible()
            showAllAlign.visible()
            rvAlignInfo.gone()
        }
        val model = ObjAssociationListModel().apply {
            businessType = type
            businessId = inviteId
            beAlignedObjId = invtationpojo?.id
        }
        invtationpojo?.childObjectivesAssociationList = mutableListOf(model)
        invtationpojo?.let {
            binding.alignHeadImg.load(it.chargeUser?.avatar)
            alignedObjAdapter.setList(mutableListOf(it))
            // With type 1, the card shows the parent's key result whose id equals inviteId and
            // labels it KR. Otherwise it shows the objective content labelled O. In both cases the
            // background shows only when isVisible is 1.
            if (type == 1) {
                val krTitle  = it.keyresultsList?.filter {
                    it.id == inviteId
                }?.getOrNull(0)
                binding.alignOkrContent.text = AtTextTransUtils.matcher(krTitle?.title.toString())
                binding.tvType.text = "KR"
                binding.alignOkrContentBg.show(krTitle?.isVisible == 1)
            } else {
                binding.alignOkrContent.text = AtTextTransUtils.matcher(it.content)
                binding.tvType.text = "O"
                binding.alignOkrContentBg.show(it.isVisible == 1)
            }
        }
    }


    /**
     * Adds one delete item to each row's right swipe menu and handles its click. It also enables
     * drag reordering, with a short background fade at the start and end of each drag.
     */
    fun initKrSwipe() {
        val mSwipeMenuCreator = SwipeMenuCreator { _, rightMenu, position ->
            val addItem = SwipeMenuItem(this)
            addItem.text = "删除"
            addItem.textSize = 20
            addItem.setTextColor(ContextCompat.getColor(this, R.color.white))
            addItem.height = ViewGroup.LayoutParams.MATCH_PARENT
            addItem.width = 200
            addItem.setBackground(R.color.gules)
            rightMenu.addMenuItem(addItem)
        }
        binding.krList.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu()
            val direction = menuBridge.position
            // Only one menu item exists, so index 0 is the delete item. The last remaining key
            // result cannot be removed from this menu.
            if (direction == 0) {
                //删除
                //判断kr最少1条
                if (krListData.size > 1) {
                    krListData.removeAt(adapterPosition)
                    setWeight()
                    krAdapter.setList(krListData)
                } else {
                    showToast("至少要保留一个关键结果")
                }

            }
        }

        //设置侧滑菜单
        binding.krList.setSwipeMenuCreator(mSwipeMenuCreator)
        krAdapter.draggableModule.isDragEnabled = true
        krAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                val holder = viewHolder as BaseViewHolder
                //移动之前
                val animator =
                    ValueAnimator.ofArgb(Color.WHITE, Color.rgb(245, 245, 245)).apply {
                        addUpdateListener {
                            holder.itemView.setBackgroundColor(it.animatedValue as Int)
                        }
                        duration = 300
                    }
                animator.start()
            }

            // Swapping the same positions here keeps krListData in the order shown on screen,
            // which is the order nextStep submits.
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
                //替换，组织数据顺序已经变化
                Collections.swap(krListData, from, to)
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                //移动之后
                val startColor = Color.rgb(245, 245, 245)
                val endColor = Color.WHITE
                val holder = viewHolder as BaseViewHolder
                // ofArgb exists only from API 21, so the fade back to white is skipped on older
                // versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator.ofArgb(startColor, endColor).apply {
                        addUpdateListener {
                            holder.itemView.setBackgroundColor(it.animatedValue as Int)
                        }
                        duration = 300
                    }.start()
                }
            }
        })
    }

    /**
     * Any activity launched from here that returns RESULT_OK closes this screen too; other results
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK)
            this.finish()
    }
}
