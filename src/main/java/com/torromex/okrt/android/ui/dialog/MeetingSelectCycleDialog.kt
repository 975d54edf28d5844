/*
 * Shows a bottom-sheet picker with two levels: big cycles in the top list and the small cycles of
 * the chosen big cycle in the second. Both come from the application's cached cycle list, or from
 * MeetingVm when that cache is empty. Selection lives in the beans' own defSelected strings, "1"
 * for selected and "0" for not, so taps change the loaded objects in place. The first load records
 * every flag, Cancel puts them all back, and Complete passes the chosen big and small cycle to the
 * two callbacks.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogMeetingSelectCycleBinding
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.ui.adapter.BigCycleAdapter
import com.torromex.okrt.android.ui.adapter.SmallCycleAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.MeetingVm

class MeetingSelectCycleDialog : OkrBaseDialog() {
    private var binding: DialogMeetingSelectCycleBinding? = null
    /**
     * Gets the big cycle at oneAdapter.indexId when Complete succeeds, while selectCallback gets
     * the small cycle.
     */
    var callback: ((MainBigCyclerDataBean) -> Unit)? = null

    var selectCallback: ((CycleInfo) -> Unit)? = null
    /**
     * Holds the small cycle tapped since the second list was last rebuilt. A big-cycle tap resets
     * it to null, and Complete then falls back to twoAdapter.indexId.
     */
    var selectedTwo: CycleInfo? = null
    val meetingVm by lazy {
        ViewModelProvider(this).get(MeetingVm::class.java)
    }
    private val oneAdapter: BigCycleAdapter by lazy {
        BigCycleAdapter()
    }
    private val twoAdapter: SmallCycleAdapter by lazy {
        SmallCycleAdapter()
    }

    companion object {
        fun newInstance(): MeetingSelectCycleDialog {
            return MeetingSelectCycleDialog()
        }
    }

    var dataListone = mutableListOf<MainBigCyclerDataBean>()
    var dataListtwo = mutableListOf<CycleInfo>()
    /**
     * Each closure writes back one defSelected value captured at first load. Example: if A is "1"
     * and B is "0", tapping B sets A "0" and B "1", and running these closures returns A to "1"
     * and B to "0".
     */
    private val restoreFlags = mutableListOf<() -> Unit>()
    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogMeetingSelectCycleBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { mBinding ->
            mBinding.caCancel.setOnClickListener {
                // Undoes the in-place flag edits so a cancelled pick leaves the shared beans as
                // they were loaded.
                restoreFlags.forEach { it() }
                dismiss()
            }
            mBinding.complete.setOnClickListener {
                selectedTwo?.let { two ->
                    callback?.invoke(dataListone[oneAdapter.indexId])
                    selectCallback?.invoke(two)
                    dismiss()
                } ?: run {
                    // Without a fresh tap, a small cycle preselected at load counts only if
                    // twoAdapter.indexId points at it, and getOrNull skips the small callback when
                    // that index is past the list.
                    if (twoAdapter.indexId >= 0) {
                        dataListtwo.getOrNull(twoAdapter.indexId)?.let { it1 ->
                            selectCallback?.invoke(
                                it1
                            )
                        }
                        callback?.invoke(dataListone[oneAdapter.indexId])
                        dismiss()
                    } else {
                        toast("请选择周期")
                    }
                }
            }
            mBinding.mainPopupTopOne.adapter = oneAdapter
            mBinding.mainPopupTopTwo.adapter = twoAdapter
            twoAdapter.setOnItemClickListener { adapter, view, position ->
                if (twoAdapter.indexId >= 0) {
                    // The index matches in both lists because dataListtwo is copied in order from
                    // the current big cycle's cycleInfoList, so both entries are cleared.
                    dataListtwo[twoAdapter.indexId].defSelected = "0"
                    dataListone[oneAdapter.indexId].cycleInfoList[twoAdapter.indexId].defSelected =
                        "0"
                }
                dataListtwo[position].defSelected = "1"
                dataListone[oneAdapter.indexId].cycleInfoList[position].defSelected = "1"
                selectedTwo = dataListtwo[position]
                twoAdapter.notifyDataSetChanged()
            }
            oneAdapter.setOnItemClickListener { adapter, view, position ->
                if (oneAdapter.indexId >= 0) {
                    dataListone[oneAdapter.indexId].defSelected = "0"
                }
                dataListone[position].defSelected = "1"
                oneAdapter.notifyDataSetChanged()
                // Replaces the second list with the tapped big cycle's small cycles and resets its
                // selection to -1, so a new small pick is expected.
                dataListtwo.clear()
                dataListtwo.addAll(dataListone[position].cycleInfoList)
                twoAdapter.indexId = -1
                twoAdapter.currentBigCycle = dataListone[position]
                twoAdapter.setList(dataListtwo)
                selectedTwo = null
            }
        }
        //获取周期列表
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        if (MyApplication.getInstance().cycleList.isNullOrEmpty()) {
            meetingVm.getCycleList()
        } else {
            // A non-empty cache is used directly, otherwise the fetch result arrives through the
            // observer set in initObserver.
            loadCycleInfo(MyApplication.getInstance().cycleList)
        }
    }

    private fun initObserver() {
        meetingVm.cycleInfoList.observe(viewLifecycleOwner) { list ->
            loadCycleInfo(list)
        }
    }

    private fun loadCycleInfo(list: List<MainBigCyclerDataBean>?) {
        dataListone.clear()
        dataListtwo.clear()
        list?.let {
            dataListone.addAll(it)
            // Flags are recorded only on the first load, so a later onResume reload cannot
            // overwrite the original values that Cancel restores.
            if (restoreFlags.isEmpty()) {
                it.forEach { big ->
                    val bigFlag = big.defSelected
                    restoreFlags.add { big.defSelected = bigFlag }
                    big.cycleInfoList.forEach { small ->
                        val smallFlag = small.defSelected
                        restoreFlags.add { small.defSelected = smallFlag }
                    }
                }
            }
            // Small cycles from every big cycle flagged "1" are appended, and currentBigCycle ends
            // as the last one. With no flagged big cycle, the second list stays empty. A null list
            // leaves both adapters empty.
            for (i in dataListone.indices) {
                if (TextUtils.equals(dataListone[i].defSelected, "1")) {
                    dataListtwo.addAll(dataListone[i].cycleInfoList)
                    twoAdapter.currentBigCycle = dataListone[i]
                }
            }
        }
        oneAdapter.setList(dataListone)
        twoAdapter.setList(dataListtwo)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Drops the snapshot with the view, so the next view records fresh flags on its first
        // load.
        restoreFlags.clear()
    }

    override fun useBottomSheet(): Boolean {
        return true
    }
}
