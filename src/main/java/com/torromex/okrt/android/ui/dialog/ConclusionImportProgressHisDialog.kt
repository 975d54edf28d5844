/*
 * Shows a bottom dialog listing the progress history of one key result and hands the entries the
 * user selected back through callback. newInstance stores the key result as JSON in the arguments,
 * onCreate parses it into keyresultsPojo, and onViewCreated wires the buttons, attaches the
 * adapter, registers observers and then asks OkrVm for the history. Each hisProgressList emission
 * replaces dataList and refreshes the adapter. A progress edit made through UpdateKrProcessDialog
 * is sent to OkrVm, and its updateSucc signal triggers a fresh history request, so the list
 * reloads after every successful update.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogConclusionImportProgressHisBinding
import com.torromex.okrt.android.pojo.HisProgressPojo
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.pojo.QuantificationData
import com.torromex.okrt.android.ui.adapter.ConclusionImportHisProgressAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.DeviceUtil
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

class ConclusionImportProgressHisDialog : OkrBaseDialog() {
    companion object {
        const val OBJ_ID = "OBJ_ID"
        fun newInstance(keyresultsPojo: KeyresultsPojo): ConclusionImportProgressHisDialog {
            val denoteDialog = ConclusionImportProgressHisDialog()
            val bundle = Bundle()
            // The key result is handed over as JSON under OBJ_ID
            bundle.putString(OBJ_ID, Gson().toJson(keyresultsPojo))
            denoteDialog.arguments = bundle
            return denoteDialog
        }
    }
    /**
     * The binding is nullable because it exists only between getBindingContentView and
     * onDestroyView.
     */
    private var binding: DialogConclusionImportProgressHisBinding? = null
    /**
     * The caller sets this after newInstance; if it is null, Done only dismisses the dialog.
     */
    var callback: ((data: List<HisProgressPojo>) -> Unit)? = null
    var keyresultsPojo: KeyresultsPojo? = null
    /**
     * The ViewModel is created with this dialog as its owner, so its data lasts only as long as
     * the dialog.
     */
    val okrVm:OkrVm by lazy { ViewModelProvider(this)[OkrVm::class.java] }
    val adapter: ConclusionImportHisProgressAdapter by lazy { ConclusionImportHisProgressAdapter() }
    var dataList : MutableList<HisProgressPojo> = arrayListOf()

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogConclusionImportProgressHisBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            tvCancel.setOnClickListener { dismiss() }

            tvDone.setOnClickListener {
                callback?.invoke(adapter.selectedList)
                dismiss()
            }
            tvUpdateHis.setOnClickListener {
                // This needs keyresultsPojo, which is set only when the arguments carried OBJ_ID,
                // so tapping here without it throws.
                val dialog = UpdateKrProcessDialog.getInstance(keyresultsPojo!!)
                // Copies the edited key result's quantification fields and the edit field's text
                // into QuantificationData; the outcome comes back through the updateSucc observer,
                // not here.
                dialog.callback = { updatedPojo, textInputEditText ->
                    val dataPojo = QuantificationData(updatedPojo.id, updatedPojo.quantificationActualValue,updatedPojo.quantificationEnd,updatedPojo.quantificationStart,
                        updatedPojo.quantificationStatus,updatedPojo.quantificationType,updatedPojo.quantificationUnit,textInputEditText.text.toString())
                    okrVm.updateKrProgress(dataPojo)
                }
                // Using childFragmentManager nests the update dialog under this dialog.
                dialog.show(childFragmentManager)
            }

            rvDataList.adapter = adapter
            adapter.setEmptyView(R.layout.data_null_layout_okr)
        }
        // The observers are registered before the first history request is issued.
        initObserver()
        // With no key result, no request is made and the adapter keeps showing its empty view.
        if(keyresultsPojo != null){
            okrVm.getHisProgress(keyresultsPojo?.objId.toString(),keyresultsPojo?.id.toString())
        }
    }

    private fun initObserver() {
        okrVm.hisProgressList.observe(viewLifecycleOwner) {
            // The list is cleared before it is filled, so each emission replaces the entries
            // instead of appending to them.
            dataList.clear()
            dataList.addAll(it)
            adapter.setList(dataList)
        }
        okrVm.updateSucc.observe(viewLifecycleOwner) {
            // The history is reloaded after each successful update; a null objId or id would be
            // sent as the text "null".
            okrVm.getHisProgress(keyresultsPojo?.objId.toString(),keyresultsPojo?.id.toString())
        }
        okrVm.state.observe(viewLifecycleOwner) {
            toast(it.message.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so keyresultsPojo is already parsed when the first
        // request is made.
        if (arguments != null) {
            val objData = arguments?.getString(OBJ_ID)
            if (objData != null) {
                val gson = Gson()
                keyresultsPojo = gson.fromJson<KeyresultsPojo>(objData)
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // The width fills the screen and the height is nine tenths of the device height in integer
        // math, for example 2000 becomes 1800.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            DeviceUtil.getDeviceHeight(activity) * 9 / 10
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the binding so the dialog holds no destroyed views.
        binding = null
    }
}
