/*
 * Shows a bottom-anchored dialog where the user picks objectives within a cycle and returns them
 * through `callback`. `onViewCreated` wires the list and buttons, then calls `getCycle`, which
 * loads the big cycles. `setCycleData` picks the big and small cycles flagged `defSelected == "1"`
 * and calls `getObjectivesList`. That fetches the objectives for the current small cycle and
 * `userId`, and `parseDataToTargetModel` turns them into adapter rows, pre-marking ids set through
 * `setSelectedObjectiveIds` and `setSelectedKrId`. Choosing another big cycle from the popup, or
 * another small cycle from the strip, reloads the objective list.
 */
package com.torromex.okrt.android.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogRelatedRkBinding
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.KrBaseNoteModel
import com.torromex.okrt.android.pojo.KrChildModel
import com.torromex.okrt.android.pojo.KrChildNoteModel
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.adapter.CycleSmallAdapter
import com.torromex.okrt.android.ui.adapter.RelatedKrNoteAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.view.pop.CustomBubbleAttachPopup
import com.lxj.xpopup.XPopup
import java.text.ParseException
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

class ObjectiveSelectDialog : OkrBaseDialog() {
    companion object {
        /**
         * Builds the dialog; `userId`, `callback` and the preselection setters are applied
         * afterwards by the caller.
         */
        fun newInstance() = ObjectiveSelectDialog()
    }

    /**
     * Cleared in `onDestroyView`; later reads go through safe calls, so view updates become no-ops
     * once the view is gone.
     */
    private var binding: DialogRelatedRkBinding? = null
    private val mAdapter: RelatedKrNoteAdapter = RelatedKrNoteAdapter()
    /**
     * Backing list for `mAdapter`, emptied on each successful fetch before the new group is added.
     */
    private val mModel = mutableListOf<KrBaseNoteModel>()
    private var relatedKrItem: TargetPojo? = null
    private var bigCycleData = mutableListOf<MainBigCyclerDataBean>()
    private var smallCycleData = mutableListOf<CycleInfo>()
    private var mPageNum: Int = 1
    private var currentBigCycle: MainBigCyclerDataBean? = null
    private var currentSmallCycle: CycleInfo? = null
    private var mCycleSmallAdapter: CycleSmallAdapter? = null
    /**
     * Passed unchanged to `getSharedOkrList` together with the current small cycle id.
     */
    var userId: String? = null
    /**
     * Receives the adapter's selected objectives when the complete button is pressed.
     */
    var callback: ((List<TargetPojo>) -> Unit)? = null

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        this.binding = DialogRelatedRkBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding?.tvTitle?.text = "选择目标"

        binding?.rvRelatedKr?.apply {
            itemAnimator = null
            adapter = mAdapter
        }

        mAdapter.setEmptyView(R.layout.data_null_layout_okr)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val itemViewType = adapter.getItemViewType(position)
            // Only view type 1 rows, which hold a `KrChildNoteModel`, react to taps. Each tap
            // flips that row alone, so several objectives can be selected at once. It also stamps
            // the current small cycle id onto the objective.
            if (itemViewType == 1) {
                val item = (adapter.getItem(position) as KrChildNoteModel)
                val targetPojo = item.targetPojo
                relatedKrItem = targetPojo
                targetPojo?.cycleId = currentSmallCycle?.id.orEmpty()
                item.isSelected = !item.isSelected
                mAdapter.notifyDataSetChanged()
            }
        }

        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        view.findViewById<TextView>(R.id.tv_complete).setOnClickListener {
            // The callback runs before `dismiss`, so the caller gets the list while the dialog
            // still exists.
            callback?.invoke(mAdapter.getSelectedObjectiveList())
            dismiss()
        }

        view.findViewById<View>(R.id.et_search).gone()
        binding?.tvBigCycle?.setOnClickListener {
            showBigCyclePopup()
        }
        // Starts the load chain: cycles first, then objectives for the default small cycle.
        getCycle()
    }

    override fun onResume() {
        super.onResume()
        // 设置Dialog在底部
        setDialogBottom()
        // Fixes the height at nine tenths of the screen, e.g. 1800 px on a 2000 px tall device.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getDeviceHeight(activity) * 9 / 10)
    }

    private fun getObjectivesList() {
        // If the base class provides no `coroutine`, nothing is launched and the list stays as it
        // was.
        coroutine?.launch {
            val responseData = httpManager.service.getSharedOkrList(currentSmallCycle?.id.orEmpty(), userId)
            // A failed response leaves the current rows untouched.
            if (responseData.isSuccess) {
                mModel.clear()
                responseData.data?.let {
                    parseDataToTargetModel(it)
                }
                mAdapter.setList(mModel)
            }
        }
    }

    fun getCycle() {
        coroutine?.launch {
            val bigCycleList = httpManager.service.getCycler()
            if (bigCycleList.isSuccess) {
                bigCycleList.data?.let {
                    setCycleData(it)
                }
            }
        }
    }

    /**
     * Produces exactly one group per response. Its header user is the first objective's
     * `chargeUser`, and it holds one child per objective. Each child carries one `KrChildModel`
     * per key result with that result's index. A null or empty list gives a group with a null
     * header and no children.
     */
    private fun parseDataToTargetModel(list: List<TargetPojo>?) {
        val childList = mutableListOf<KrChildNoteModel>()
        list?.forEach { objective ->
            val models = mutableListOf<KrChildModel>()
            objective.keyresultsList.forEachIndexed { i, kr ->
                models.add(KrChildModel(objective, kr, i))

                //处理下已经选择的kr
                if (!mAdapter.mSelectedkrId.isNullOrEmpty() && TextUtils.equals(mAdapter.mSelectedkrId, kr.id)) {
                    relatedKrItem = objective
                    objective.cycleId = currentSmallCycle?.id.orEmpty()
                }
            }

            // The objective starts selected when its id appears in `mPreObjectiveIds`; a null list
            // selects nothing.
            val selectedeIndex = mAdapter.mPreObjectiveIds?.firstOrNull { it == objective.id }
            childList.add(KrChildNoteModel(objective, models, isSelected = selectedeIndex != null))
        }
        mModel.add(KrBaseNoteModel(list?.getOrNull(0)?.chargeUser, childList))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setCycleData(list: List<MainBigCyclerDataBean>) {
        // Stores the fetched cycles on the application object as well as in this dialog.
        MyApplication.getInstance().cycleList = list
        bigCycleData.clear()
        smallCycleData.clear()
        bigCycleData.addAll(list)
        // The first big cycle flagged "1" wins. If none is flagged, no small cycles are shown and
        // `currentBigCycle` keeps its old value.
        for (bean in bigCycleData) {
            if ("1" == bean.defSelected) {
                currentBigCycle = bean
                smallCycleData.addAll(bean.cycleInfoList)
                break
            }
        }
        binding?.tvBigCycle?.text = currentBigCycle?.name

        mCycleSmallAdapter = CycleSmallAdapter(smallCycleData, currentBigCycle?.type)
        binding?.rvSmallCycle?.adapter = mCycleSmallAdapter
        mCycleSmallAdapter?.setOnItemClickListener { adapter, view, position -> changeSmallCycle(position) }

        // The objectives are fetched only when some small cycle is flagged "1"; otherwise the list
        // stays empty.
        for ((i, bean) in smallCycleData.withIndex()) {
            if ("1" == bean.defSelected) {
                currentSmallCycle = bean
                binding?.rvSmallCycle?.scrollToPosition(i)
                getObjectivesList()
                break
            }
        }
    }

    private fun showBigCyclePopup() {
        // Names are built in the same order as `bigCycleData`, so the popup position indexes
        // straight back into it.
        val convertCycleDate = bigCycleData.map {
            it.name
        }.toMutableList()
        binding?.also {
            XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .atView(it.tvBigCycle)
                .offsetY(DeviceUtil.getDeviceHeight(activity) / 10 + DeviceUtil.dp2px(activity, 20f))
                .hasShadowBg(false)
                .asCustom(CustomBubbleAttachPopup(requireActivity(), convertCycleDate) { adapter, view, position ->
                    changeBigCycle(position)
                })
                .show()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun changeBigCycle(position: Int) {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        for ((i, bean) in bigCycleData.withIndex()) {
            // Leaves exactly one big cycle flagged, the chosen one; an out-of-range position
            // clears every flag.
            bean.defSelected = if (position == i) "1" else "0"
        }
        currentBigCycle = bigCycleData.getOrNull(position)

        smallCycleData.clear()
        currentBigCycle?.cycleInfoList?.let { smallCycleData.addAll(it) }
        var defaultIndex = 0
        var selectedIndex = 0
        var hasSelected = false
        // Two indexes are tracked. `selectedIndex` is the last small cycle flagged "1".
        // `defaultIndex` is the last cycle with type 0 whose begin-to-end span contains the
        // current time, and it falls back to 0.
        smallCycleData.forEachIndexed { index, cycle ->
            if ("1" == cycle.defSelected) {
                hasSelected = true
                selectedIndex = index
            }
            val endTime = cycle.component3()
            val beginTime = cycle.component7()
            val cycleType = cycle.component8()
            // A cycle whose times fail to parse is skipped for the default choice.
            try {
                val date1 = sdf.parse(beginTime)
                val beginTimeLong = date1.time
                val date2 = sdf.parse(endTime)
                val endTimeLong = date2.time
                val curTime = System.currentTimeMillis()
                // With begin 2024-01-01 00:00:00, end 2024-03-31 23:59:59, type 0 and a current
                // time inside that span, this cycle's index becomes the default. Type 1 never
                // qualifies.
                if (curTime > beginTimeLong && curTime < endTimeLong && cycleType != null && cycleType == 0) {
                    defaultIndex = index
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        // When nothing is flagged, the default cycle is flagged "1" so the strip highlights it.
        if (!hasSelected) {
            currentSmallCycle = smallCycleData.getOrNull(defaultIndex)
            currentSmallCycle?.defSelected = "1"
        } else {
            currentSmallCycle = smallCycleData.getOrNull(selectedIndex)
        }

        // The fetch is asynchronous, so the title and strip below update before its results
        // arrive.
        getObjectivesList()

        binding?.tvBigCycle?.text = currentBigCycle?.name
        mCycleSmallAdapter?.setList(smallCycleData)
        if (!hasSelected) {
            binding?.rvSmallCycle?.scrollToPosition(defaultIndex)
        } else {
            binding?.rvSmallCycle?.scrollToPosition(selectedIndex)
        }
    }

    private fun changeSmallCycle(position: Int) {
        //遍历当前list，处理状态
        currentSmallCycle = mCycleSmallAdapter?.getItem(position)
        // Tapping the cycle that is already flagged returns without refetching.
        if ("1" == currentSmallCycle?.defSelected) return
        smallCycleData.forEachIndexed { index, cycleInfo ->
            cycleInfo.defSelected = if (position == index) "1" else "0"
            mCycleSmallAdapter?.notifyDataSetChanged()
        }
        getObjectivesList()
    }

    /**
     * Only rows parsed after this call are matched against the id, so call it before the data
     * loads.
     */
    fun setSelectedKrId(krId: String) {
        mAdapter.mSelectedkrId = krId
    }

    fun setSelectedObjectiveIds(objectiveIds: List<String>) {
        // Read during parsing, so it must be set before the objectives are fetched.
        mAdapter.mPreObjectiveIds = objectiveIds
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * 对话框主题
     */
    override fun getTheme() = R.style.okr_dialog_theme
}
