/*
 * Lets the user pick the reviewers for a performance process step and then save or submit that
 * choice. Startup asks the view model for the judge data, and the performanceInfo observer builds
 * one row per evaluation entry, each with its own list adapter. A per-row button opens a selection
 * dialog that depends on userType, and the dialog's result replaces that row's list. On save or
 * submit, each row's count is checked against its limit and the chosen users are written back into
 * the same model. The model is then sent with a status value, and processStatus decides whether
 * the screen closes.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityPerformanceSelectReviewersBinding
import com.torromex.okrt.android.databinding.LayoutPerformanceSelectReviewersBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.EvaluationDto
import com.torromex.okrt.android.pojo.EvaluationGroupDto
import com.torromex.okrt.android.pojo.PerformanceInfoModel
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.AddConclusionReceiverDialog
import com.torromex.okrt.android.ui.dialog.SelectUnderlingsUsersDialog
import com.torromex.okrt.android.ui.performance.adapter.PerformanceSelectReviewersAdapter
import com.torromex.okrt.android.ui.vm.PerformanceVM
import com.torromex.okrt.android.util.UtileUseKt

class ActivityPerformanceSelectReviewers : BaseActivity() {
    private lateinit var mViewBinding: ActivityPerformanceSelectReviewersBinding

    companion object {
        /**
         * The extras are read back by initializationData under these same keys, so the key strings
         * must stay in sync.
         */
        fun newIntent(context: Context, performanceId: String?, performanceTodoId: String?, performanceProcessId: String?, userInfo: UserInfo?): Intent {
            return Intent(context, ActivityPerformanceSelectReviewers::class.java).apply {
                putExtra("performance_id", performanceId)
                putExtra("performance_todo_id", performanceTodoId)
                putExtra("performance_process_id", performanceProcessId)
                putExtra("user_info", userInfo)
            }
        }
    }

    private val mVM: PerformanceVM by lazy {
        ViewModelProvider(this).get(PerformanceVM::class.java)
    }

    /**
     * Holds one adapter per evaluation entry, in build order; saveOrSubmit pairs adapter i with
     * evaluationDtoList[i], so both lists must keep the same order.
     */
    private var mAdapters: MutableList<PerformanceSelectReviewersAdapter> = mutableListOf()
    private var mInfoModel: PerformanceInfoModel? = null
    /**
     * Points at the group object taken from mInfoModel, so assigning userDtoList on its items
     * changes the model that is later sent.
     */
    private var mEvaluationGroupDto: EvaluationGroupDto? = null
    /**
     * Supplies departId, id and companyId to the selection dialogs; if it is null, those arguments
     * are passed as null.
     */
    private var mUserInfo: UserInfo? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        mViewBinding = ActivityPerformanceSelectReviewersBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
    }

    override fun onActionListener() {
        super.onActionListener()
        // 返回按钮
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }
        // 保存按钮，status=0
        mViewBinding.stvSave.setOnClickListener {
            saveOrSubmit(0)
        }
        // 确定按钮，status=1
        mViewBinding.stvConfirm.setOnClickListener {
            saveOrSubmit(1)
        }
    }

    override fun createObserver() {
        super.createObserver()
        mVM.state.observe(this) {
            ApiState.handleDefaultState(this@ActivityPerformanceSelectReviewers, it)
        }
        // 考评人数据返回后，按模板评分类型取考评组并构建表单
        mVM.performanceInfo.observe(this) {
            mInfoModel = it
            // With score type 1, the group comes from the first template dimension; any other
            // value, including null, uses the group on the template itself.
            mEvaluationGroupDto = if (it.examineTemplateScoreType == 1) {
                it.templateDto?.templateDimensionDtoList?.getOrNull(0)?.evaluationGroupDto
            } else {
                it.templateDto?.evaluationGroupDto
            }
            initReviewers(mEvaluationGroupDto)
        }
        // 保存或提交结果：1 为提交成功，返回上一页
        mVM.processStatus.observe(this) {
            // A status of 1 means the submit finished, so the screen returns RESULT_OK and closes;
            // any other value only shows the saved message and stays open.
            if (it == 1) {
                ToastUtils.showShort("操作成功")
                setResult(RESULT_OK)
                finish()
            } else {
                ToastUtils.showShort("保存成功")
            }
        }
    }

    override fun initializationData() {
        super.initializationData()
        val performanceId = intent.getStringExtra("performance_id")
        val performanceTodoId = intent.getStringExtra("performance_todo_id")
        val performanceProcessId = intent.getStringExtra("performance_process_id")
        // The safe cast leaves this null if the extra is missing or is not a UserInfo.
        mUserInfo = intent.getSerializableExtra("user_info") as? UserInfo

        // 页面启动时获取考评人数据
        mVM.performanceProcessMemberJudges(performanceId, performanceTodoId, performanceProcessId)
    }

    /**
     * 根据考评组动态构建考评人选择表单
     * 当 examineTemplateScoreType == 1 时从 templateDimensionDtoList[0] 取；
     * 其他情况直接取 templateDto.evaluationGroupDto
     */
    private fun initReviewers(data: EvaluationGroupDto?) {
        // A null group adds no rows; saveOrSubmit then skips all checks and sends the model
        // unchanged.
        if (data == null) return
        mViewBinding.tvReviewersTitle.text = data.name
        data.evaluationDtoList?.forEachIndexed { position, item ->
            val view = getReviewersView(position, item)
            mViewBinding.llContainer.addView(view)
        }
    }

    /**
     * 根据单个 evaluationDto 构建考评人选择 Item
     * 选人器按 userType 切换：
     * - 2 → SelectUnderlingsUsersDialog.getInstance(departId, selectedIds)
     * - 4 → SelectUnderlingsUsersDialog.getInstance(userId, companyId, selectedIds)
     * - 6 → AddConclusionReceiverDialog.getInstance(type, mainId, receiverIds, title)
     */
    private fun getReviewersView(position: Int, data: EvaluationDto): View {
        val viewBinding = LayoutPerformanceSelectReviewersBinding.inflate(layoutInflater)
        // The title is built by indexing the string arrays with userType and userTypeInfo; a null
        // value becomes index -1, and getOrNull returns null instead of throwing.
        viewBinding.tvTitle.text = resources.getStringArray(R.array.performance_user_type).getOrNull(data.userType ?: -1) + "｜" +
                resources.getStringArray(R.array.performance_user_type_info).getOrNull(data.userTypeInfo ?: -1)
        // 人数限制展示格式：限制符号 + limitCount + "人"
        viewBinding.tvMemberNum.text = resources.getStringArray(R.array.performance_limit_symbol).getOrNull(data.limitSymbol ?: -1) + data.limitCount + "人"
        // The row number is shown 1-based: the first entry displays "1".
        viewBinding.tvPosition.text = "${position + 1}"
        val adapter = PerformanceSelectReviewersAdapter()
        mAdapters.add(adapter)
        viewBinding.rv.adapter = adapter
        // Preloads the users already assigned to this entry, so the current selection shows before
        // any dialog is opened.
        adapter.setList(data.userDtoList)
        viewBinding.stvSelect.setOnClickListener {
            when (data.userType) {
                2 -> {
                    // The current ids are passed in so the dialog can start from the existing
                    // selection; its callback replaces this row's whole list.
                    SelectUnderlingsUsersDialog.getInstance(mUserInfo?.departId, adapter.getSelectedIds()).apply {
                        setCallback {
                            adapter.setList(it)
                        }
                        show(supportFragmentManager)
                    }
                }
                4 -> {
                    SelectUnderlingsUsersDialog.getInstance(mUserInfo?.id, mUserInfo?.companyId, adapter.getSelectedIds()).apply {
                        setCallback {
                            adapter.setList(it)
                        }
                        show(supportFragmentManager)
                    }
                }
                6 -> {
                    // Results are mapped to their userInfo, and entries without one are dropped;
                    // userType values other than 2, 4 and 6 leave the button with no action.
                    AddConclusionReceiverDialog.getInstance(0, "-1", adapter.getSelectedIds(), "选择考评人").apply {
                        setCallback { list ->
                            val items = list.mapNotNull { it.userInfo }
                            adapter.setList(items)
                        }
                        show(supportFragmentManager)
                    }
                }
            }
        }
        return viewBinding.root
    }

    /**
     * 校验各考评人的数量限制并写回所选人员，然后保存
     * status=0 保存，status=1 确定提交
     */
    private fun saveOrSubmit(status: Int) {
        mEvaluationGroupDto?.evaluationDtoList?.forEachIndexed { position, item ->
            val adapter = mAdapters.getOrNull(position)?: return
            val size = adapter.data.size
            // A null limitCount counts as 0. For example, with symbol 0 (at most) and limit 3, a
            // size of 0 asks for a selection, 4 fails, and 2 passes; with symbol 1 and limit 2,
            // only a size of exactly 2 passes. Any other symbol skips the count check.
            val limit = item.limitCount ?: 0
            val label = resources.getStringArray(R.array.performance_user_type).getOrNull(item.userType ?: -1)
            when (item.limitSymbol) {
                0 -> {
                    if (size == 0) {
                        ToastUtils.showShort("请选择考评人")
                        return
                    }
                    if (size > limit) {
                        ToastUtils.showShort("$label" + "最多选择${limit}个人")
                        return
                    }
                }
                1 -> {
                    if (size != limit) {
                        ToastUtils.showShort("$label" + "必须选择${limit}个人")
                        return
                    }
                }
            }
            // Copies the adapter's current list into the entry that will be sent.
            item.userDtoList = mAdapters.getOrNull(position)?.data
        }
        // Puts the group back in the same place it was read from in the performanceInfo observer,
        // chosen by the same score-type rule.
        if (mInfoModel?.examineTemplateScoreType == 1){
            mInfoModel?.templateDto?.templateDimensionDtoList?.getOrNull(0)?.evaluationGroupDto = mEvaluationGroupDto
        }else{
            mInfoModel?.templateDto?.evaluationGroupDto = mEvaluationGroupDto
        }
        // The status is set on the model just before sending: 0 for save, 1 for submit. If no
        // model has loaded yet, null is passed.
        mVM.performanceProcessMemberJudgesSave( mInfoModel?.apply {
            this.status = status
        })
    }
}
