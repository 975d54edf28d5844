/*
 * Shows a dialog for picking one key result to link, grouped by owner and objective and filtered
 * by the selected cycle and an optional search title. On creation it fetches cycles, picks the
 * default big and small cycle, then loads the key results of that small cycle. Switching big or
 * small cycle, or submitting a search, reloads the list using the current small cycle id and the
 * last search text. Tapping a key result records its objective and index, and the complete button
 * hands them to callback. Calling setSelectedKrId before a load lets the parsed list restore an
 * earlier selection.
 */
package com.torromex.okrt.android.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogRelatedRkBinding
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.KrBaseNoteModel
import com.torromex.okrt.android.pojo.KrChildModel
import com.torromex.okrt.android.pojo.KrChildNoteModel
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.pojo.RelatedOrk
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.adapter.CycleSmallAdapter
import com.torromex.okrt.android.ui.adapter.RelatedKrNoteAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.view.pop.CustomBubbleAttachPopup
import com.lxj.xpopup.XPopup
import java.text.ParseException
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

class RelatedKrDialog : OkrBaseDialog() {

    /**
     * Set to null in onDestroyView, so every access goes through a safe call.
     */
    private var binding: DialogRelatedRkBinding? = null
    /**
     * Objective owning the chosen key result, with cycleId stamped from the small cycle current at
     * selection time.
     */
    private var relatedKrItem: TargetPojo? = null

    val mAdapter: RelatedKrNoteAdapter = RelatedKrNoteAdapter()
    val mModel: MutableList<KrBaseNoteModel> = ArrayList()

    /**
     * Receives the selected objective and the key result's index in its keyresultsList, or null
     * and -1 when nothing was chosen.
     */
    var callback: ((TargetPojo?, Int) -> Unit)? = null

    private var mCycleSmallAdapter: CycleSmallAdapter? = null

    private var childSelectedPosition = -1

    private val bigCycleData: MutableList<MainBigCyclerDataBean> = ArrayList()
    private val smallCycleData: MutableList<CycleInfo> = ArrayList()

    /**
     * 周期相关
     * 当前大周期数据
     */
    private var currentBigCycle: MainBigCyclerDataBean? = null
    /**
     * 当前小周期数据
     */
    private var currentSmallCycle: CycleInfo? = null

    /**
     * 搜索内容
     */
    private var mSearchTitle:String? = null

    companion object {
        fun newInstance(): RelatedKrDialog {
            return RelatedKrDialog()
        }
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogRelatedRkBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.rvRelatedKr?.apply {
            itemAnimator = null
            adapter = mAdapter
        }
        mAdapter.setEmptyView(R.layout.data_null_layout_okr)

        // Only view type 2 rows are key result rows; the other rows in the grouped list ignore
        // taps.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (adapter.getItemViewType(position) == 2) {
                val krModel = adapter.getItem(position) as KrChildModel
                // The objective becomes relatedKrItem, and its cycleId is set to the current small
                // cycle id, or to "" when no small cycle is set.
                krModel.targetPojo.also { relatedKrItem = it }?.cycleId = currentSmallCycle?.id ?: ""
                childSelectedPosition = krModel.childPosition
                mAdapter.mSelectedkrId = krModel.keyresultsPojo?.id
                // The whole list is redrawn so rows can be compared against the new mSelectedkrId.
                mAdapter.notifyDataSetChanged()
            }
        }

        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.tv_complete).setOnClickListener {
            // Fires even when nothing was picked, passing null and -1.
            callback?.invoke(relatedKrItem, childSelectedPosition)
            dismiss()
        }
        view.findViewById<EditText>(R.id.et_search).setOnEditorActionListener(OnEditorActionListener { v, actionId, _ ->
            //判断是否是“搜索”键
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Keeping the text lets later cycle switches reuse the same filter.
                mSearchTitle = v.text.toString()
                getRelatedInfo(currentSmallCycle?.id, mSearchTitle)
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            return@OnEditorActionListener false
        })

        binding?.tvBigCycle?.setOnClickListener { showBigCyclePopup() }

        getCycle()
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // -1 is MATCH_PARENT width. The height is 90% of the device height, e.g. 1800 px on a 2000
        // px screen.
        dialog?.window?.setLayout(
            -1,
            9 * DeviceUtil.getDeviceHeight(activity) / 10
        )
    }

    /**
     * 加载关联KR
     */
    private fun getRelatedInfo(cycleId: String?, title: String?) {
        this.coroutine?.launch {

            // With no cycle id nothing is requested, and the old list stays on screen.
            if (cycleId.isNullOrEmpty()) return@launch

            val result = httpManager.service.getRelatedKrList2(cycleId, title)
            if (result.isSuccess) {
                // The list is replaced only on success; a failed request leaves the previous rows.
                mModel.clear()
                result.data?.let { parseDataToTargetModel(it) }
                mAdapter.setList(mModel)

            }
        }
    }

    fun getCycle() {
        this.coroutine?.launch {
            val result = httpManager.service.getCycler()
            if (result.isSuccess) {
                result.data?.let { setCycleData(it) }
            }
        }
    }


    /**
     * Appends to mModel and does not clear it, so callers clear it first. Each RelatedOrk becomes
     * one owner group of objective groups of key result rows. A key result whose id equals
     * mSelectedkrId restores relatedKrItem and childSelectedPosition; if several match, the last
     * one wins.
     */
    fun parseDataToTargetModel(list: List<RelatedOrk>) {
        list.forEach {
            val childNote = mutableListOf<KrChildNoteModel>()
            it.objectivesExpandDtoList?.forEach { targetPojo ->
                val child = mutableListOf<KrChildModel>()
                targetPojo.keyresultsList.forEachIndexed { kRIndex, pojo ->
                    child.add(KrChildModel(targetPojo, pojo, kRIndex))
                    if (!mAdapter.mSelectedkrId.isNullOrEmpty() && TextUtils.equals(
                            mAdapter.mSelectedkrId,
                            pojo.id
                        )
                    ) {
                        targetPojo.also { relatedKrItem = it }?.cycleId = currentSmallCycle?.id ?: ""
                        childSelectedPosition = kRIndex
                    }
                }
                childNote.add(KrChildNoteModel(targetPojo, child))
            }
            mModel.add(KrBaseNoteModel(it.chargeUser, childNote))
        }
    }

    /**
     * 设置周期数据
     */
    private fun setCycleData(list: List<MainBigCyclerDataBean>) {
        // Also stores the cycle list on the application instance for shared use.
        MyApplication.getInstance().cycleList = list
        bigCycleData.clear()
        smallCycleData.clear()
        bigCycleData.addAll(list)
        for (bigCycler in bigCycleData) {
            // The first big cycle marked "1" is chosen. If none is marked, currentBigCycle keeps
            // its old value and no small cycles are shown.
            if ("1" == bigCycler.defSelected) {
                currentBigCycle = bigCycler
                smallCycleData.addAll(bigCycler.cycleInfoList)
                break
            }
        }
        // 设置大周期
        binding?.tvBigCycle?.text = currentBigCycle?.name
        // A new adapter is built on each call, bound to the same smallCycleData list.
        mCycleSmallAdapter = CycleSmallAdapter(smallCycleData, currentBigCycle?.type)
        binding?.rvSmallCycle?.adapter = mCycleSmallAdapter

        mCycleSmallAdapter?.setOnItemClickListener { _, _, position ->
            changeSmallCycle(position)
        }

        // Only the first small cycle marked "1" triggers a load; if none is marked, no key results
        // are fetched.
        for ((i, v) in smallCycleData.withIndex()) {
            if ("1" != v.defSelected) continue
            // 当前小周期存储

            currentSmallCycle = smallCycleData[i]
            binding?.rvSmallCycle?.scrollToPosition(i)
            getRelatedInfo(v.id, mSearchTitle)
            break

        }
    }

    /**
     * 展示大周期弹窗
     */
    private fun showBigCyclePopup() {
        // Null names become "" so popup positions stay aligned with bigCycleData indexes.
        val strings: MutableList<String> = bigCycleData.map { it.name ?: "" }.toMutableList()

        val customPopPop = CustomBubbleAttachPopup(requireActivity(), strings) { _, _, position ->
            changeBigCycle(position)
        }
        binding?.let { XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .atView(it.tvBigCycle)
            .offsetY(DeviceUtil.getDeviceHeight(activity)/10 + DeviceUtil.dp2px(activity, 20f))
            .hasShadowBg(false)
            .asCustom(customPopPop)
            .show() }
    }

    /**
     * 点击大周期切换数据
     */
    @SuppressLint("SimpleDateFormat")
    fun changeBigCycle(position: Int) {
        // Choosing a small cycle: the last entry marked "1" wins. Otherwise it is the last entry
        // of type 0 whose start–end range contains now. Otherwise it is index 0. E.g. three
        // unmarked cycles where only the second spans today with type 0: nowSelect is 1, and that
        // cycle gets marked "1".
        val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var smallSelect = false
        var selectIndex = 0
        var nowSelect = 0
        for (i in bigCycleData.indices) {
            bigCycleData[i].defSelected = if (i == position) "1" else "0"
        }
        currentBigCycle = bigCycleData.getOrNull(position)
        smallCycleData.clear()
        currentBigCycle?.cycleInfoList?.let { smallCycleData.addAll(it) }
        var i = 0

        for((j,c) in smallCycleData.withIndex()) {
            i = j
            // Positional destructuring relies on CycleInfo's component order: third is end text,
            // seventh is start text, eighth is type.
            val (_, _, endText, _, _, _, startText, type) = c

            if ("1" == c.defSelected) {
                smallSelect = true
                selectIndex = i
            }
            try {
                val start = sdf1.parse(startText).time
                val end = sdf1.parse(endText).time
                val current = System.currentTimeMillis()
                if (current > start && current < end) {
                    if (type != null && type == 0) {
                        nowSelect = i
                    }
                }
            } catch (e: ParseException) {
                // An entry with an unparseable date is skipped for the "contains now" check but
                // can still be the marked one.
                e.printStackTrace()
            }
        }
        if (!smallSelect) {
            // With no small cycles this gives null, and the load below does nothing.
            currentSmallCycle = smallCycleData.getOrNull(nowSelect)
            currentSmallCycle?.defSelected = "1"
        } else {
            // Indexing is valid here because smallSelect is only set when an entry exists.
            currentSmallCycle = smallCycleData[selectIndex]
        }
        // 切换大周期时手动选择小周期事件
        getRelatedInfo(currentSmallCycle?.id, mSearchTitle)
        binding?.tvBigCycle?.text = currentBigCycle?.name
        mCycleSmallAdapter?.setList(smallCycleData)
        // Scrolls to whichever small cycle was chosen above.
        binding?.rvSmallCycle?.scrollToPosition(if (smallSelect) selectIndex else nowSelect)
    }


    /**
     * 切换小周期
     */
    private fun changeSmallCycle(position: Int) {
        // Set before the check, so tapping the already selected cycle only reassigns it and does
        // not reload.
        currentSmallCycle = mCycleSmallAdapter?.getItem(position)
        if ("1" == mCycleSmallAdapter?.getItem(position)?.defSelected) {
            return
        }
        for ((i, v) in smallCycleData.withIndex()) {
            // Exactly one small cycle ends up marked "1", the tapped one.
            v.defSelected = if (position == i) "1" else "0"
            mCycleSmallAdapter?.notifyDataSetChanged()
        }
        getRelatedInfo(currentSmallCycle?.id, mSearchTitle)
    }

    /**
     * Call before the list loads so parseDataToTargetModel can restore the matching objective and
     * index.
     */
    fun setSelectedKrId(krId: String) {
        mAdapter.mSelectedkrId = krId
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding avoids holding the destroyed view hierarchy.
        binding = null
    }
}
