/*
 * A bottom dialog for picking OKRs to import into a review. The user picks a big cycle from a
 * menu, then a small cycle within it, and OkrVm loads that small cycle's shared OKR list. The
 * objList observer copies each result into modelItems and ConclusionImportOkrAdapter. onResume
 * rebuilds the selection from the application's one and two values and requests the list for
 * cycleInfoId. Done, or confirming showEnsureDialog, passes the adapter's selectedList to callback
 * and dismisses; if callback is unset, nothing is delivered.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogConclusionImportOkrBinding
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.adapter.ConclusionImportOkrAdapter
import com.torromex.okrt.android.ui.adapter.SelectSmallCycleAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.DeviceUtil

/**
 * @Description: 复盘引用OKR
 */
class ConclusionImportOkrDialog : OkrBaseDialog() {

    private var binding: DialogConclusionImportOkrBinding? = null
    val okrVm by lazy { ViewModelProvider(this)[OkrVm::class.java] }
    val smallCycleAdapter by lazy { SelectSmallCycleAdapter() }
    val adapter by lazy { ConclusionImportOkrAdapter() }
    /**
     * Assigned in onResume; the small-cycle click handler and the big-cycle menu callback read or
     * replace it afterwards.
     */
    lateinit var oneCycle: MainBigCyclerDataBean
    var modelItems: MutableList<TargetPojo> = arrayListOf()

    var isSwitchImport: Boolean = false
    var callback: ((List<TargetPojo>) -> Unit)? = null
    var mainBigCycleData: List<MainBigCyclerDataBean> = arrayListOf()
    var smallCycleData: List<CycleInfo> = arrayListOf()
    var currentSelectItem = 0
    /**
     * Starts as the id of the application's two value, or an empty string when two is null; each
     * small-cycle tap overwrites it.
     */
    var cycleInfoId = MyApplication.getInstance().two?.id ?: ""
    var isFirstImportOkr = true/*首次是否是导入OKR*/
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogConclusionImportOkrBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            tvCancel.setOnClickListener { dismiss() }
            tvDone.setOnClickListener {
                val selectedList = adapter.selectedList
                callback?.invoke(selectedList)
                dismiss()

            }
            mainBigCycleData = MyApplication.getInstance().cycleList
            recyclerCycler.adapter = smallCycleAdapter
            rvDataList.adapter = adapter
            adapter.setEmptyView(R.layout.data_null_layout_okr)
            tvBigCycle.setOnClickListener {
                // The menu lists big-cycle names in mainBigCycleData order, so the index it
                // returns maps straight back into that list.
                val dialog = CustomMutiMenusDialog.newInstance(
                    mainBigCycleData.map { it.name }.toTypedArray(), -1
                )
                // Choosing a big cycle only refills the small-cycle strip and empties the OKR
                // list; nothing is fetched until a small cycle is tapped.
                dialog.callback = { index ->
                    oneCycle = mainBigCycleData[index]
                    smallCycleAdapter.currentBigCycle = oneCycle
                    smallCycleAdapter.setList(oneCycle.cycleInfoList)
                    tvBigCycle.text = oneCycle.name
                    adapter.setList(listOf())
                }
                dialog.show(childFragmentManager)
            }

            smallCycleAdapter.setOnItemClickListener { _, _, i ->
                cycleInfoId = oneCycle.cycleInfoList[i].id.toString()
                // Resetting every flag first keeps exactly one row marked; tapping index 2 of four
                // rows leaves "0", "0", "1", "0".
                oneCycle.cycleInfoList.forEach { it.defSelected = "0" }
                oneCycle.cycleInfoList[i].defSelected = "1"
                smallCycleAdapter.setList(oneCycle.cycleInfoList)
                recyclerCycler.scrollToPosition(i)
                okrVm.getSharedOkrList(cycleInfoId)
                // The old rows are cleared before the request returns so the previous cycle's OKRs
                // are not shown; the objList observer refills both lists.
                modelItems.clear()
                adapter.setList(listOf())
            }


        }
        initObserver()
    }

    private fun importOkr() {
        callback?.invoke(adapter.selectedList)
        dismiss()
    }


    private fun initObserver() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        okrVm.objList.observe(viewLifecycleOwner) {
            modelItems.clear()
            modelItems.addAll(it)
            adapter.setList(it)
        }
        okrVm.state.observe(viewLifecycleOwner) { state ->
            toast(state.message.toString())
        }
    }

    /**
     * Confirming runs importOkr, which delivers the selection and closes this dialog; cancelling
     * leaves everything unchanged.
     */
    fun showEnsureDialog(title: String, content: String) {
        val dialog = MeetingSkipOverDialog.newInstance(
            title, content
        )
        dialog.sureCallback = {
            importOkr()
        }
        dialog.cancelCallBack = {
        }

        dialog.show(childFragmentManager)
    }


    override fun onResume() {
        super.onResume()
        setDialogBottom()
        val dialog = dialog
        if (dialog != null) {
            val width = WindowManager.LayoutParams.MATCH_PARENT
            // The dialog is sized to nine tenths of the device height, so a 2000 px screen gives
            // 1800 px.
            val height = DeviceUtil.getDeviceHeight(activity) * 9 / 10
            dialog.window?.setLayout(width, height)
        }
        oneCycle = MyApplication.getInstance().one
        binding?.tvBigCycle?.text = oneCycle.name
        // indexOf gives -1 when the current small cycle is absent from this list; then no small
        // cycle is highlighted.
        val indexOf = oneCycle.cycleInfoList.indexOf(MyApplication.getInstance().two)
        binding?.recyclerCycler?.scrollToPosition(indexOf)
        oneCycle.cycleInfoList.forEach {
            it.defSelected = "0"
        }
        if (indexOf >= 0) oneCycle.cycleInfoList[indexOf].defSelected = "1"
        smallCycleAdapter.currentBigCycle = oneCycle
        smallCycleAdapter.setList(oneCycle.cycleInfoList)
        // Loads the list for cycleInfoId, which is either the startup default or the last tapped
        // small cycle.
        okrVm.getSharedOkrList(cycleInfoId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops view references after teardown; the safe calls on binding
        // elsewhere then do nothing.
        binding = null
    }

    override fun getTheme() = R.style.okr_dialog_theme

    companion object {

        fun newInstance(): ConclusionImportOkrDialog {
            return ConclusionImportOkrDialog()
        }
    }

}
