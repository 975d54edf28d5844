/*
 * Shows a bottom-sheet dialog for setting who can see a new OKR objective and each of its key
 * results. newInstance stores an AddTargetPojo as JSON in the arguments, and onCreate parses it
 * back into addTargetPojo. onViewCreated then fills the content text and the KR list, or closes
 * the dialog if there is no data. Tapping a permission row opens VisiblePermissionsDialog with the
 * current power, writes the returned value into addTargetPojo and redraws that row. The done
 * button hands the edited object to callback.
 */
package com.torromex.okrt.android.ui.main.okr.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogUpdateOkrPowerBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.dialog.VisiblePermissionsDialog
import com.torromex.okrt.android.ui.main.okr.details.adapter.OKRPowerKRAdapter
import com.torromex.okrt.android.ui.main.okr.target.pojo.AddTargetPojo
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.extension.visible
import com.google.gson.Gson

/**
 *
 * desc   :   OKR 新建权限设置弹框
 */
class OkrAddPermissionDialog : OkrBaseDialog() {

    companion object {
        private const val OKR_DATA = "OKR_DATA"
        /**
         * Passing the pojo through Gson JSON lets the Bundle carry it as a plain string. The
         * dialog edits the copy parsed in onCreate, so the caller's own object is not changed; the
         * edited copy comes back only through callback.
         */
        fun newInstance(okrData: AddTargetPojo): OkrAddPermissionDialog {
            val fragment = OkrAddPermissionDialog()
            val args = Bundle()
            args.putString(OKR_DATA, Gson().toJson(okrData))
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set only when the OKR_DATA argument exists. onViewCreated checks isInitialized before
     * reading it.
     */
    lateinit var addTargetPojo: AddTargetPojo

    private var binding: DialogUpdateOkrPowerBinding? = null

    /**
     * Receives the edited pojo when done is tapped. If it is null, done just closes the dialog.
     */
    var callback: ((AddTargetPojo) -> Unit)? = null

    val okrVm by lazy {
        ViewModelProvider(this).get(OkrVm::class.java)
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogUpdateOkrPowerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun useBottomSheet(): Boolean {
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are null or lack OKR_DATA, addTargetPojo stays uninitialized, and
        // onViewCreated then dismisses the dialog.
        arguments?.run {
            getString(OKR_DATA)?.let {
                val okrResult = Gson().fromJson(it, AddTargetPojo::class.java)
                this@OkrAddPermissionDialog.addTargetPojo = okrResult
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before setList below, so the KR rows fill a list that is already
        // bound.
        binding?.detailsKrList?.adapter = krAdapter
        initClick()
        if(this::addTargetPojo.isInitialized){
            // A null content becomes an empty string before it goes to AtTextTransUtils.matcher.
            binding?.detailsOkrContent?.text = AtTextTransUtils.matcher(addTargetPojo.content ?: "")
            krAdapter.setList(addTargetPojo.keyresultsList)
            initData()
        }
        else{
            dismiss()
        }

    }

    /**
     * Maps lookRulesType to a label and a left icon. Values 1 and 2 share the privacy icon. A null
     * or any other value matches no branch, so the view keeps whatever it showed before.
     */
    internal fun initData(){
        when(addTargetPojo.objectivesPower?.lookRulesType){
            0 -> {
                binding?.tvOkrPower?.text = "公开"
                binding?.tvOkrPower?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iv_open_rights_black, 0, 0, 0)
            }
            1 -> {
                binding?.tvOkrPower?.text = "仅自己可见"
                binding?.tvOkrPower?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iv_privacy_rights_black, 0, 0, 0)
            }
            2 -> {
                binding?.tvOkrPower?.text = "部分人可见"
                binding?.tvOkrPower?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iv_privacy_rights_black, 0, 0, 0)
            }

        }
    }

    /**
     * Lazy, so onViewCreated and the item-click listener use the same adapter instance.
     */
    val krAdapter by lazy { OKRPowerKRAdapter() }

    private fun initClick() {
        binding?.caCancel?.setOnClickListener {
            dismiss()
        }
        binding?.caDone?.visible()
        binding?.caDone?.setOnClickListener {
            callback?.invoke(addTargetPojo)
            dismiss()
        }
        // The label and the settle icon open the same picker. Its result replaces the objective's
        // power, and initData redraws the label and icon.
        binding?.tvOkrPower?.setOnClickListener {
            val visiblePermissionsDialog =
                VisiblePermissionsDialog.newInstance(addTargetPojo!!.objectivesPower)
            visiblePermissionsDialog.callback = {
                addTargetPojo!!.objectivesPower = it
                initData()
            }
            visiblePermissionsDialog.show(parentFragmentManager)
        }
        binding?.ivSettlePower?.setOnClickListener {
            val visiblePermissionsDialog =
                VisiblePermissionsDialog.newInstance(addTargetPojo!!.objectivesPower)
            visiblePermissionsDialog.callback = {
                addTargetPojo!!.objectivesPower = it
                initData()
            }
            visiblePermissionsDialog.show(parentFragmentManager)
        }

        // position indexes keyresultsList, the same list given to setList. Only that KR's power is
        // replaced, and only its row is refreshed with notifyItemChanged.
        krAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_kr_permission,
                R.id.iv_settle_kr -> {
                    val visiblePermissionsDialog =
                        VisiblePermissionsDialog.newInstance(addTargetPojo!!.keyresultsList[position].objectivesPower)
                    visiblePermissionsDialog.callback = {
                        addTargetPojo!!.keyresultsList[position].objectivesPower =
                            it
                        krAdapter.notifyItemChanged(position)
                    }
                    visiblePermissionsDialog.show(parentFragmentManager)
                }
                else -> {}
            }
        }
    }


    /**
     * Clearing binding releases the destroyed view. Later binding?. calls then do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
