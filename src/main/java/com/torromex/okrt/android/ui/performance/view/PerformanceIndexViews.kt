/*
 * Renders one collapsible block per dimension of a performance template, stacked vertically, each
 * with its own list adapter holding PerformanceIndex rows and optional score rows
 * (PerformanceProcessScoreUserInfoDto). setData fills mVbs and mAdapters in dimension order, so a
 * dimension's position in the template list is also its adapter index; that index travels in
 * TargetIndex, in the "dimension_position" extra and in every callback. Import results, detail
 * results, deletions and OKR selections all edit an adapter's data list in place and then report
 * the rebuilt dimension through mDimensionChangeCallback. The query methods (getNextIndex,
 * getTotalCount, getEditIndexFiled, getTotalWeight) scan the adapters in dimension order and then
 * row order.
 */
package com.torromex.okrt.android.ui.performance.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.PerformanceIndexFormulationLayoutBinding
import com.torromex.okrt.android.ext.dialog2Button
import com.torromex.okrt.android.ext.setPlaceholderColor
import com.torromex.okrt.android.pojo.ExamineProcessSetUp
import com.torromex.okrt.android.pojo.PerformanceDimension
import com.torromex.okrt.android.pojo.PerformanceField
import com.torromex.okrt.android.pojo.PerformanceIndex
import com.torromex.okrt.android.pojo.PerformanceInfoModel
import com.torromex.okrt.android.pojo.PerformanceProcessScoreUserInfoDto
import com.torromex.okrt.android.pojo.PerformanceProcessScoreUserInfoExtendDto
import com.torromex.okrt.android.pojo.TargetIndex
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.ObjectiveSelectDialog
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceIndexDetail
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceIndexImport
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceIndexOkrImport
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceOkrDetail
import com.torromex.okrt.android.ui.performance.adapter.PerformanceIndexAdapter
import com.torromex.okrt.android.ui.performance.adapter.PerformanceIndexAssessmentBinder
import com.torromex.okrt.android.ui.performance.adapter.PerformanceIndexBinder
import com.torromex.okrt.android.util.StringUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.isVisible
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import kotlinx.parcelize.Parcelize
import kotlin.math.max

/**
 * The activity-result launchers are registered in init, and registerForActivityResult must run
 * before the host activity reaches STARTED. The view therefore has to be built early, for example
 * during inflation in onCreate.
 */
class PerformanceIndexViews @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Read only by importFromOkr, which hands it to ObjectiveSelectDialog. The KR import in
     * getIndexView gets its userId parameter from infoModel.userDto instead, and that parameter
     * shadows this field.
     */
    var userId: String? = null
    /**
     * Holds one binding per dimension, in the same order as mAdapters. It is only added to or
     * cleared here.
     */
    private val mVbs = arrayListOf<PerformanceIndexFormulationLayoutBinding>()
    private var mInfoModel: PerformanceInfoModel? = null
    /**
     * Position i is the adapter of dimension i in templateDimensionDtoList, because setData adds
     * one adapter per dimension in order. Every adapterIndex and dimensionPosition in this class
     * indexes this list.
     */
    private val mAdapters = arrayListOf<PerformanceIndexAdapter>()
    /**
     * Passed to the detail activities when a row is clicked. For OKR dimensions it only counts
     * when okrWeightWay is 1.
     */
    var editable: Boolean = false

    /**
     * 维度变更回调
     * @param dimensionIndex 维度位置
     * @param dimension 变更后的维度
     */
    var mDimensionChangeCallback: ((dimensionIndex: Int, dimension: PerformanceDimension) -> Unit)? =
        null
    /**
     * Fired when a dimension header (llDimension) is clicked. It gets that dimension's own Config
     * copy, its position (passed as callbackEntity) and the dimension itself.
     */
    var mOnDimensionClickListener: ((config: Config, callbackEntity: Int, dimension: PerformanceDimension) -> Unit)? =
        null
    /**
     * Copied from the model in setData. getNextIndex reads it to choose the single-dimension path
     * for member rating.
     */
    private var examineTemplateScoreType: Int? = null
    /**
     * Passed to dimension.getPerformanceIndexModels when the initial rows are built. For that
     * reason setData stores it before any block is inflated.
     */
    private var mineResultUndistribution = false

    /**
     * Shared template for every dimension's Config. getIndexView writes the process fields into it
     * and then copies it per dimension. Flags such as showImport or showRater must therefore be
     * set on it before setData for them to take effect. The copy is a data-class copy, so nested
     * objects like the dimension are shared, not cloned.
     */
    var mConfig = Config()

    /**
     * Both launchers stay null when the context is not a ComponentActivity. Their ?.launch calls
     * then do nothing.
     */
    private var importLauncher: ActivityResultLauncher<Intent>? = null
    private var detailLauncher: ActivityResultLauncher<Intent>? = null

    init {
        // Without a ComponentActivity there is no result API, so imports and detail edits cannot
        // return data to this view.
        if (context is ComponentActivity) {

            importLauncher =
                context.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    if (it.resultCode == Activity.RESULT_OK) {
                        it.data?.let { data ->
                            val callbackEntity =
                                data.getIntExtra("dimension_position", 0)
                            val arrayList = data.getParcelableArrayListExtra<PerformanceIndex>(
                                "performance_index_list"
                            )
                            // Decides the matching key for each returned row: the KR id for KR
                            // imports, or templateIndexId otherwise.
                            val fromKr = data.getBooleanExtra("import_from_kr", false)
                            if (!arrayList.isNullOrEmpty()) {
                                // An out-of-range position yields no adapter, and the whole result
                                // is dropped.
                                val adapter = mAdapters.getOrNull(callbackEntity)
                                adapter?.let { indexAdapter ->
                                    for (item in arrayList) {
                                        // A returned row that matches an existing row replaces it
                                        // at the same position, so ordering is kept. A row with no
                                        // match is appended. For example, importing rows A and B
                                        // into [A', C] when A matches A' gives [A, C, B].
                                        val findIndex = if (fromKr) {
                                            getKrIndexById(
                                                callbackEntity,
                                                item.getKrObjValue()
                                            )
                                        } else {
                                            getPerformanceIndexById(
                                                callbackEntity,
                                                item.templateIndexId
                                            )

                                        }


                                        if (findIndex != null) {
                                            indexAdapter.data[findIndex.first] = item
                                        } else {
                                            indexAdapter.data.add(item)
                                        }
                                    }
                                    // A full refresh is used because one result can both replace
                                    // and append rows at several positions.
                                    indexAdapter.notifyDataSetChanged()
                                    // Reports the dimension as rebuilt from the adapter's current
                                    // rows, so the listener sees the rows after the import.
                                    mDimensionChangeCallback?.invoke(
                                        callbackEntity,
                                        getUiPerformanceDimension(callbackEntity)
                                    )

                                }
                            }

                        }
                    }
                }

            // The detail screen returns the TargetIndex it was opened with. adapterIndex and
            // itemIndex locate the edited row, and performanceIndex is the new value for that row.
            detailLauncher =
                context.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    if (it.resultCode == Activity.RESULT_OK) {
                        it.data?.let { data ->
                            val targetIndex =
                                data.getParcelableExtra<TargetIndex>("performance_target_index")
                                    ?: return@registerForActivityResult
                            // A result without a TargetIndex or without its performanceIndex is
                            // ignored entirely.
                            val index = targetIndex.performanceIndex ?: return@registerForActivityResult
                            val adapter = mAdapters.getOrNull(targetIndex.adapterIndex)
                            // Replaces the row through the adapter's own setData(position, item).
                            // The position is the one captured at click time, so it assumes the
                            // rows have not shifted since then.
                            adapter?.setData(targetIndex.itemIndex, index)
                            // Fires even when adapterIndex is out of range. In that case the
                            // reported dimension carries a null templateIndexDtoList.
                            mDimensionChangeCallback?.invoke(
                                targetIndex.adapterIndex,
                                getUiPerformanceDimension(targetIndex.adapterIndex)
                            )
                        }
                    }
                }
        }


        orientation = VERTICAL
        // Dividers are drawn only between dimension blocks, not above the first or below the last.
        showDividers = SHOW_DIVIDER_MIDDLE


        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_line_12)
    }

    /**
     * Rebuilds every block from scratch. The clears come first so that adapter indices restart at
     * 0 and line up with the new dimension positions. Listeners added earlier through
     * setOnIndexItemClickListener belong to the discarded adapters, so they must be installed
     * again after each call.
     */
    fun setData(
        infoModel: PerformanceInfoModel,
        mineResultUndistribution: Boolean
    ) {
        mAdapters.clear()
        mVbs.clear()
        removeAllViews()
        mInfoModel = infoModel
        examineTemplateScoreType = infoModel.examineTemplateScoreType
        this.mineResultUndistribution = mineResultUndistribution
        // If the model has no template or no dimension list, the view stays empty and mAdapters
        // stays empty. Every query then returns null, 0 or "0".
        infoModel.templateDto?.let { dto ->
            dto.templateDimensionDtoList?.forEachIndexed { index, performanceDimension ->
                getIndexView(
                    infoModel.currentProcessStep,
                    infoModel.userDto?.id,
                    infoModel.examineDto?.gradeDtoType,
                    infoModel.scoreType,
                    infoModel.performanceProcessScoreUserDto,
                    infoModel.examineTemplateScoreType,
                    infoModel.examineProcessSetUp,
                    index,
                    performanceDimension
                ).let { binding ->
                    mVbs.add(binding)
                    // getIndexView always assigns a PerformanceIndexAdapter to rv, so this cast
                    // holds for every binding built here.
                    mAdapters.add(binding.rv.adapter as PerformanceIndexAdapter)
                }
            }

        }
    }

    /**
     * Builds one bare PerformanceDimension per adapter, with only templateIndexDtoList set and all
     * other fields left at their defaults. The list is the adapter's own data list cast, not
     * copied, so later edits in the view show through it.
     */
    fun getUiPerformanceDimensionList(): List<PerformanceDimension> {
        val result = arrayListOf<PerformanceDimension>()
        for (adapter in mAdapters) {
            PerformanceDimension().also { dimension ->
                dimension.templateIndexDtoList =
                    adapter.data as MutableList<PerformanceIndex>
                result.add(dimension)
            }
        }
        return result
    }

    /**
     * Returns a dimension with a null list when adapterIndex is out of range. The callbacks use it
     * to report one dimension after an edit.
     */
    fun getUiPerformanceDimension(adapterIndex: Int): PerformanceDimension {
        return PerformanceDimension().also { dimension ->
            dimension.templateIndexDtoList =
                mAdapters.getOrNull(adapterIndex)?.data as? MutableList<PerformanceIndex>
        }

    }



    /**
     * Lets the caller change a row in place, then redraws just that row. Nothing happens if the
     * adapter or the row is missing, or if the row is a score row rather than a PerformanceIndex.
     */
    fun refreshIndex(
        adapterIndex: Int,
        itemIndex: Int,
        onItem: (item: PerformanceIndex) -> Unit
    ) {
        mAdapters.getOrNull(adapterIndex)?.let { indexAdapter ->
            val index = indexAdapter.getItemOrNull(itemIndex) as? PerformanceIndex
            if (index != null) {
                onItem(index)
                indexAdapter.notifyItemChanged(itemIndex)
            }

        }

    }

    /**
     * Writes score, grade, comment and KR extend list for the index at itemIndex. If a score row
     * with the same performanceProcessScoreUserInfoId already exists, both it and the index's own
     * dto are updated. Otherwise the index's dto object itself is inserted as a score row.
     */
    fun addScoreItem(
        adapterIndex: Int,
        itemIndex: Int,
        score: String?,
        grade: String?,
        comment: String?,
        krScoreExtendList: MutableList<PerformanceProcessScoreUserInfoExtendDto>?,
    ) {
        mAdapters.getOrNull(adapterIndex)?.let { indexAdapter ->
            val index = indexAdapter.getItemOrNull(itemIndex) as? PerformanceIndex
            val scoreUserInfoId =
                index?.performanceProcessScoreUserInfoDto?.performanceProcessScoreUserInfoId
            // The search looks for the score row by id across the whole adapter, not just right
            // after the index.
            val scoreItem =
                indexAdapter.data.firstOrNull { it is PerformanceProcessScoreUserInfoDto && (it.performanceProcessScoreUserInfoId == scoreUserInfoId) } as? PerformanceProcessScoreUserInfoDto
            if (scoreItem != null) {
                index?.performanceProcessScoreUserInfoDto?.apply {
                    this.score = score
                    this.gradeScoreName = grade
                    this.comment = comment
                    this.performanceProcessScoreUserInfoExtendDtoList = krScoreExtendList
                }
                scoreItem.score = score
                scoreItem.gradeScoreName = grade
                scoreItem.comment = comment
                scoreItem.performanceProcessScoreUserInfoExtendDtoList = krScoreExtendList
                indexAdapter.notifyDataSetChanged()
            } else {
                if (index != null) {
                    index.performanceProcessScoreUserInfoDto?.apply {
                        this.score = score
                        this.gradeScoreName = grade
                        this.comment = comment
                        this.performanceProcessScoreUserInfoExtendDtoList = krScoreExtendList
                        // The same dto object is both the index's field and the new row, so a
                        // later call finds it by id and updates one object. For example, an index
                        // at 2 gets its score row at 3, and every later row shifts down by one
                        // position.
                        indexAdapter.data.add(itemIndex + 1, this)
                        indexAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Installs a click listener on each current adapter that reports that adapter's Config and a
     * TargetIndex with the dimension position, row position, row and Config. Clicks on score rows
     * are ignored. It uses the same setOnItemClickListener setter that getIndexView uses for the
     * detail launch, and it must be called after setData.
     */
    fun setOnIndexItemClickListener(
        onIndexItemClick: (config: Config, targetIndex: TargetIndex) -> Unit,
    ) {
        mAdapters.forEachIndexed { index, indexAdapter ->
            indexAdapter.setOnItemClickListener { adapter, _, position ->
                val entityIndex = adapter.data[position] as? PerformanceIndex
                if (entityIndex == null) {
                    return@setOnItemClickListener
                } else {
                    onIndexItemClick.invoke(
                        indexAdapter.mConfig,
                        TargetIndex(index, position, entityIndex, indexAdapter.mConfig)
                    )
                }
            }

        }

    }

    /**
     * @param placeholderType 0 占位项为 未填写 1占位项为员工自评 2占位项为 上级评分
     */
    fun getNextIndex(placeholderType: Int): TargetIndex? {

        // For member rating under template score type 1, only the first dimension whose score-user
        // dto dimension id equals its own dimension id is searched. The method returns that
        // dimension's first unrated row, or null if all its rows are rated, without looking at
        // other dimensions. If no dimension matches, the general scan below runs.
        if (placeholderType == 2 && examineTemplateScoreType == 1) {
            mAdapters.forEachIndexed { adapterIndex, indexAdapter ->
                if (indexAdapter.mConfig.performanceProcessScoreUserDto?.templateDimensionId == indexAdapter.mConfig.dimension?.templateDimensionId) {
                    indexAdapter.data.forEachIndexed { itemIndex, any ->
                        val indexEntity = any as? PerformanceIndex
                        if (indexEntity != null && indexEntity.isScoredMemberRating().not()) {
                            return TargetIndex(
                                adapterIndex,
                                itemIndex,
                                indexEntity,
                                indexAdapter.mConfig
                            )
                        }
                    }
                    return null
                }

            }
        }


        // General scan: returns the first row, in dimension then row order, that is not entered
        // (type 0), not self-scored (type 1) or not member-rated (type 2). Any other type always
        // ends in null.
        mAdapters.forEachIndexed { adapterIndex, indexAdapter ->
            indexAdapter.data.forEachIndexed { itemIndex, any ->
                val indexEntity = any as? PerformanceIndex
                if (indexEntity != null) {
                    if (placeholderType == 0 && !indexEntity.isEntered) {
                        return TargetIndex(
                            adapterIndex,
                            itemIndex,
                            indexEntity,
                            indexAdapter.mConfig
                        )
                    } else if (placeholderType == 1 && !indexEntity.isScoredEmployeeSelf()) {
                        return TargetIndex(
                            adapterIndex,
                            itemIndex,
                            indexEntity,
                            indexAdapter.mConfig
                        )
                    } else if (placeholderType == 2 && !indexEntity.isScoredMemberRating()) {
                        return TargetIndex(
                            adapterIndex,
                            itemIndex,
                            indexEntity,
                            indexAdapter.mConfig
                        )
                    }
                }
            }
        }
        return null
    }


    /**
    获取可编辑的指标项
     */
    fun getEditIndexFiled(examineProcessFieldEnterInfoDtoList: List<PerformanceField>?): Pair<PerformanceIndex, PerformanceField>? {
        // Returns the first row for which getEditFiled picks a field from the given list, paired
        // with that field, or null if no row yields one.
        mAdapters.forEachIndexed { adapterIndex, indexAdapter ->
            indexAdapter.data.forEachIndexed { itemIndex, any ->
                val indexEntity = any as? PerformanceIndex
                if (indexEntity != null) {
                    val editFiled = indexEntity.getEditFiled(examineProcessFieldEnterInfoDtoList)
                    if (editFiled != null) {
                        return Pair(indexEntity, editFiled)
                    }
                }
            }
        }
        return null
    }

    /**
     * Opens the objective picker for an OKR dimension, with the objectives already in the list
     * preselected.
     */
    private fun importFromOkr(adapter: PerformanceIndexAdapter, dimensionPosition: Int, dimension: PerformanceDimension) {
        val dialog = ObjectiveSelectDialog.newInstance()

        dialog.userId = userId

        // An empty or null selection changes nothing, so deselecting in the dialog never removes a
        // row here.
        dialog.callback = { result ->
            if (!result.isNullOrEmpty()) {
                result.forEach { item ->
                    val index = getOkrIndexById(
                        dimensionPosition, item.id
                    )
                    // A new objective is appended and named from the row count at that moment. For
                    // example, with 2 rows already present it becomes "目标3".
                    if (index == null) {
                        adapter.data.add(
                            PerformanceIndex(
                                objValue = item.id,
                                okrContent = item.content,
                                name = "目标${adapter.data.size + 1}",
                            )
                        )
                    } else {
                        // An existing objective is written back at its found position. A match
                        // that is not a PerformanceIndex is skipped.
                        if (index.second == null) {
                            return@forEach
                        }
                        adapter.data[index.first] = index.second!!
                    }
                }
                val okrWeightWay = dimension.okrWeightWay
                // Weight way 0 splits the dimension weight equally, with integer division, and
                // gives the remainder to the first row. For example, weight 100 over 3 rows gives
                // avg 33 and first 100 - 2*33 = 34. A null weight sets every row to 0. The
                // max(...,1) guards against division by zero.
                if (okrWeightWay == 0) {
                    // 平均分配维度权重，余数计入第一项
                    val weight = dimension.weight ?: 0
                    val avgWeight = weight / max(adapter.data.size, 1)
                    val lastWeight = weight - (adapter.data.size - 1) * avgWeight
                    adapter.data.forEachIndexed { keyIndex, any ->
                        val okrItem = any as? PerformanceIndex ?: return@forEachIndexed
                        okrItem.weight = if (keyIndex == 0) {
                            lastWeight
                        } else {
                            avgWeight
                        }
                    }
                }
                adapter.notifyDataSetChanged()
                mDimensionChangeCallback?.invoke(
                    dimensionPosition,
                    getUiPerformanceDimension(dimensionPosition)
                )
            }

        }
        // Rows whose getOkrObjValue is null are left out of the preselection.
        val selectedObjectiveIds = arrayListOf<String>()
        for (index in adapter.data) {
            val okrItem = index as? PerformanceIndex ?: continue
            selectedObjectiveIds.add(okrItem.getOkrObjValue() ?: continue)
        }
        dialog.setSelectedObjectiveIds(selectedObjectiveIds)
        // The cast requires the hosting context to be a BaseActivity and throws ClassCastException
        // otherwise.
        dialog.show((context as BaseActivity).supportFragmentManager)
    }

    /**
     * Inflates one dimension block attached to this layout, which appends it after earlier blocks.
     * It builds that block's Config copy and adapter and wires every control in the block. The
     * caller takes the adapter back from binding.rv.
     */
    private fun getIndexView(
        currentProcess: Int,
        userId: String?,
        gradeDtoType: Int?,
        scoreType: Int?,
        performanceProcessScoreUserDto: PerformanceProcessScoreUserInfoDto?,
        examineTemplateScoreType: Int?,
        setUp: ExamineProcessSetUp?,
        dimensionPosition: Int,
        dimension: PerformanceDimension,
    ): PerformanceIndexFormulationLayoutBinding {
        val binding = PerformanceIndexFormulationLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        ).apply {
            tvIndexTitle.text = dimension.name
            // A null dimension weight means no limit is shown. Otherwise the text reads as a
            // percentage, for example weight 30 shows "权重30%".
            if (dimension.weight == null) {
                tvWeight.text = "权重不限制"
            } else {
                tvWeight.text = "权重" + "${dimension.weight}%"
            }
            // The edit marker appears only in process step 1, and only when the setup grants edit
            // power (powerEdit 1).
            stvEditable.show(currentProcess == 1 && setUp?.powerEdit == 1)

            // These values come from the same model for every dimension, so rewriting the shared
            // mConfig on each call leaves it unchanged after the first.
            mConfig.apply {
                this.currentProcessStep = currentProcess
                this.gradeDtoType = gradeDtoType
                this.performanceProcessScoreUserDto = performanceProcessScoreUserDto
                this.examineTemplateScoreType = examineTemplateScoreType
            }
            // Each dimension gets its own copy, so showOkr and dimension differ per block without
            // touching mConfig.
            val config = mConfig.copy()

            config.showOkr = dimension.isOKR()
            config.dimension = dimension

            // The score placeholder shows only for scoreType 1 in step 4. Dimensions other than
            // the scoring user's dimension show "无需评分". The scoring user's dimension shows "已评分"
            // or "待评分" depending on whether member rating is done, with the colour following the
            // same state.
            if (scoreType == 1 && currentProcess == 4) {
                stvPlaceholder.visible()
                if (dimension.templateDimensionId != performanceProcessScoreUserDto?.templateDimensionId) {
                    stvPlaceholder.text = "无需评分"
                    stvPlaceholder.setPlaceholderColor(true)

                } else {

                    stvPlaceholder.text = if (dimension.isScoredMemberRating()) "已评分" else "待评分"
                    stvPlaceholder.setPlaceholderColor(dimension.isScoredMemberRating())


                }

            }
            llDimension.setOnClickListener {
                mOnDimensionClickListener?.invoke(config,  dimensionPosition, dimension)
            }

            // Two binders let one list mix index rows and the score rows inserted by addScoreItem.
            val indexAdapter = PerformanceIndexAdapter(config)
            indexAdapter.addItemBinder(PerformanceIndex::class.java, PerformanceIndexBinder(), null)
            indexAdapter.addItemBinder(
                PerformanceProcessScoreUserInfoDto::class.java,
                PerformanceIndexAssessmentBinder(),
                null
            )
            rv.adapter = indexAdapter
            indexAdapter.apply {
                this.setEmptyView(R.layout.data_null_layout_index)
                this.addChildClickViewIds(R.id.iv_delete)
                // Deletion asks for confirmation first, then removes the row at the position
                // captured when the icon was tapped.
                this.setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.iv_delete) {
                        (this@PerformanceIndexViews.context as BaseActivity).dialog2Button("确定要删除该条指标吗？", onPositive = {
                            data.removeAt(position)
                            if (dimension.isOKR()) {
                                val okrWeightWay = dimension.okrWeightWay
                                if (okrWeightWay == 0) {
                                    // 平均分配维度权重，余数计入第一项
                                    val weight = dimension.weight ?: 0
                                    // Re-splits the OKR weight over the remaining rows when weight
                                    // way is 0. For example, weight 100 over 2 remaining rows
                                    // gives 50 each, and weight 10 over 3 rows gives 4, 3, 3. An
                                    // empty list leaves nothing to update.
                                    val avgWeight = weight / max(data.size, 1)
                                    val lastWeight = weight - (data.size - 1) * avgWeight
                                    data.forEachIndexed { keyIndex, any ->
                                        val okrItem =
                                            any as? PerformanceIndex ?: return@forEachIndexed
                                        okrItem.weight = if (keyIndex == 0) {
                                            lastWeight
                                        } else {
                                            avgWeight
                                        }
                                    }
                                }
                            }

                            notifyDataSetChanged()
                            mDimensionChangeCallback?.invoke(
                                dimensionPosition,
                                getUiPerformanceDimension(dimensionPosition)
                            )
                        })

                    }
                }
                // Opens the detail screen for an index row. Results come back through
                // detailLauncher keyed by this TargetIndex, which carries no Config. OKR rows are
                // editable only when the view is editable and weight way is 1. Other rows also
                // receive the current step and the setup's field list.
                this.setOnItemClickListener { adapter, _, position ->
                    val index = adapter.getItem(position) as? PerformanceIndex
                    if (index!=null) {
                        val targetIndex= TargetIndex(dimensionPosition, position, index)
                        if (dimension.isOKR()) {
                            detailLauncher?.launch(
                                ActivityPerformanceOkrDetail.newIntent(
                                    this@PerformanceIndexViews.context,
                                    targetIndex, dimension.isOKR(),
                                    this@PerformanceIndexViews.editable && dimension.okrWeightWay == 1
                                )
                            )

                        } else {
                            detailLauncher?.launch(
                                ActivityPerformanceIndexDetail.newIntent(
                                    this@PerformanceIndexViews.context,
                                    targetIndex,
                                    mInfoModel?.currentProcessStep,
                                    mInfoModel?.examineProcessSetUp?.examineProcessFieldEnterInfoDtoList,
                                    this@PerformanceIndexViews.editable
                                )
                            )
                        }
                    }

                }

                // Initial rows depend on the process step, the rater flag and
                // mineResultUndistribution, which is why setData stores that flag before building
                // blocks.
                this.setList(
                    dimension.getPerformanceIndexModels(
                        currentProcess, config.showRater, mineResultUndistribution
                    )
                )
            }

            // OKR dimensions follow config.showImport alone. Other dimensions also need
            // importIndexPower 1, so a null showImport hides the import area for them.
            val showImport = if (dimension.isOKR()) {
                config.showImport
            } else {
                if (config.showImport == true) dimension.importIndexPower == 1 else false
            }
            layoutImport.show(showImport)
            // OKR dimensions hide the index-import entry and its separator and keep only the OKR
            // entry, relabelled "导入OKR".
            flImport.show(dimension.isOKR().not())
            vImportLine.show(dimension.isOKR().not())
            if (dimension.isOKR()) {
                stvOkrImport.text = "导入OKR"
            }
            // The current rows are sent so the import screen knows what is already present. The
            // safe cast sends null if the data list is not an ArrayList. The result returns
            // through importLauncher and is matched by templateIndexId.
            flImport.setOnClickListener {
                importLauncher?.launch(
                    ActivityPerformanceIndexImport.newIntent(
                        context,
                        mInfoModel,
                        indexAdapter.data as? ArrayList<PerformanceIndex>,
                        dimensionPosition
                    )
                )

            }

            // In OKR dimensions this button opens the in-place objective picker. Elsewhere it
            // launches the KR import activity, whose result is handled by the same importLauncher
            // callback.
            flOkrImport.setOnClickListener {
                if (dimension.isOKR()) {
                    importFromOkr(
                        indexAdapter,
                        dimensionPosition,
                        dimension
                    )
                } else {
                    importLauncher?.launch(
                        ActivityPerformanceIndexOkrImport.newIntent(
                            context,
                            indexAdapter.data as? ArrayList<PerformanceIndex>,
                            dimensionPosition, userId
                        )
                    )
                }

            }

            // Toggles the block: the arrow rotates, the list and import area hide or show, and the
            // header background switches drawable. Expanding brings back the import area only if
            // showImport allowed it at build time.
            ivExpandable.setOnClickListener {
                if (rv.isVisible) {

                    ivExpandable.animate().rotation(180F).duration = 100L

                    rv.gone()
                    layoutImport.gone()

                    llDimension.setBackgroundResource(R.drawable.shape_bg_f6f8ff_16)


                } else {
                    ivExpandable.animate().rotation(0F).duration = 100L
                    rv.visible()
                    if (showImport) {
                        layoutImport.visible()
                    }

                    llDimension.setBackgroundResource(R.drawable.shape_bg_f6f8ff_top_16)
                }
            }


        }
        return binding
    }

    /**
     * @param templateIndexId 模板指标
     */

    private fun getPerformanceIndexById(
        adapterIndex: Int,
        templateIndexId: String?
    ): Pair<Int, PerformanceIndex?>? {
        // Returns the position and row of the first row whose templateIndexId equals the given id,
        // or null when the adapter is missing or no row matches.
        val data = mAdapters.getOrNull(adapterIndex)?.data ?: return null
        data.forEachIndexed { index, any ->
            val okrItem = any as? PerformanceIndex
            if (templateIndexId == okrItem?.templateIndexId) return Pair(index, okrItem)
        }
        return null
    }

    /**
     * Same linear scan as above, keyed by getOkrObjValue. importFromOkr uses it to tell new
     * objectives from ones already listed.
     */
    internal fun getOkrIndexById(adapterIndex: Int, okrId: String?): Pair<Int, PerformanceIndex?>? {
        val data = mAdapters.getOrNull(adapterIndex)?.data ?: return null
        data.forEachIndexed { index, any ->
            val okrItem = any as? PerformanceIndex
            if (okrId == okrItem?.getOkrObjValue()) return Pair(index, okrItem)
        }
        return null
    }

    /**
     * Same scan keyed by getKrObjValue. The import result uses it when import_from_kr is set.
     */
    private fun getKrIndexById(adapterIndex: Int, krId: String?): Pair<Int, PerformanceIndex?>? {
        val data = mAdapters.getOrNull(adapterIndex)?.data ?: return null
        data.forEachIndexed { index, any ->
            val okrItem = any as? PerformanceIndex
            if (krId == okrItem?.getKrObjValue()) return Pair(index, okrItem)
        }
        return null
    }

    /**
     * Counts the rows matching the same placeholder rules as getNextIndex, across all dimensions.
     */
    fun getTotalCount(placeholderType: Int): Int {
        var scoreCount = 0
        var count = 0

        mAdapters.forEachIndexed { adapterIndex, indexAdapter ->
            if (placeholderType == 2 && indexAdapter.mConfig.examineTemplateScoreType == 1) {
                val templateDimensionId =
                    indexAdapter.mConfig.performanceProcessScoreUserDto?.templateDimensionId
                val id = indexAdapter.mConfig.dimension?.templateDimensionId
                if (templateDimensionId == id) {
                    indexAdapter.data.forEachIndexed { itemIndex, any ->
                        val indexEntity = any as? PerformanceIndex
                        if (indexEntity != null && indexEntity.isScoredMemberRating().not()) {
                            scoreCount++
                        }
                    }
                    return scoreCount
                }


            }
            indexAdapter.data.forEachIndexed { index, any ->
                val indexEntity = any as? PerformanceIndex
                if (indexEntity != null) {
                    if (placeholderType == 0 && !indexEntity.isEntered) {
                        count++
                    } else if (placeholderType == 1 && !indexEntity.isScoredEmployeeSelf()) {
                        count++
                    } else if (placeholderType == 2 && !indexEntity.isScoredMemberRating()) {
                        count++
                    }
                }
            }

        }

        return count
    }


    /**
     * Sums weightValue of every index row across all dimensions as a double, ignoring score rows.
     * The result is formatted by StringUtils.omitZero, falling back to "0" when that returns null.
     */
    fun getTotalWeight(): String {
        var totalWeight = 0.0
        mAdapters.forEach { indexAdapter ->
            indexAdapter.data.forEach { any ->
                val indexEntity = any as? PerformanceIndex
                if (indexEntity != null) {
                    totalWeight += indexEntity.weightValue
                }
            }
        }
        return StringUtils.omitZero(totalWeight.toString()) ?: "0"

    }


    /**
     * Parcelable so it can travel inside TargetIndex and intents. Each dimension holds its own
     * copy, made in getIndexView. In this view only the process fields, showOkr, showRater,
     * showImport and dimension are set or read; the adapter receives the whole object.
     */
    @Parcelize
    data class Config(
        var currentProcessStep: Int = 0,
        var showOkr: Boolean = false,
        var showDelete: Boolean = true,
        var showPlaceholder: Boolean = false,
        var showRater: Boolean = false,
        var showImport: Boolean = true,
        var showIndexScore: Boolean = true,
        var showIndexComment: Boolean = true,
        var dimension: PerformanceDimension? = null,
        var gradeDtoType: Int? = null,
        var performanceProcessScoreUserDto: PerformanceProcessScoreUserInfoDto? = null,
        var examineTemplateScoreType: Int? = null,
    ) : Parcelable
}
