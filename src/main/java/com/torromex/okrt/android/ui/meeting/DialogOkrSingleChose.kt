/*
 * Shows a bottom sheet that lists OKR targets and lets the user pick one. Each time the dialog
 * resumes it asks MeetingVm for the targets of cycleId and creatUserId, but only when cycleId is
 * not empty. The okrLists observer replaces relatedKrList in place and refreshes the adapter that
 * shares that list. A choice comes either from tapping an item or from the complete button reading
 * the list's checked position. It is passed to callBack, and the dialog dismisses.
 */
package com.torromex.okrt.android.ui.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogSingleOkrChoseBinding
import com.torromex.okrt.android.pojo.MeetingOKrTarget
import com.torromex.okrt.android.pojo.ProjectModel
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.util.DeviceUtil

/**
 * A simple [Fragment] subclass.
 * Use the [DialogOkrSingleChose.newInstance] factory method to
 * create an instance of this fragment.
 */
class DialogOkrSingleChose : OkrBaseDialog() {
    /**
     * Set to null in onDestroyView, so every access goes through a null check.
     */
    private var binding: DialogSingleOkrChoseBinding? = null
    lateinit var meetingVM: MeetingVm
    lateinit var projectModel: ProjectModel
    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned.
     */
    private val relatedKrList = mutableListOf<MeetingOKrTarget>()
    /**
     * Lazy because requireContext only works once the fragment is attached; first use is in
     * initKrView.
     */
    val adapter: AdapterSingleOkrChose by lazy {
        AdapterSingleOkrChose(requireContext(), relatedKrList)
    }

    /**
     * Left empty, onResume skips the query and the list stays empty.
     */
    var cycleId = ""
    var creatUserId = ""

    var callBack: ((item: MeetingOKrTarget) -> Unit) ? = null

    companion object {
        fun newInstance() = DialogOkrSingleChose()

    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogSingleOkrChoseBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        meetingVM = ViewModelProvider(this)[MeetingVm::class.java]
        projectModel = ProjectModel()
        binding?.let { b ->
            b.caCancel.setOnClickListener { view ->
                dismiss()
            }

            b.complete?.setOnClickListener {
                // With nothing checked the position is outside the list (for example -1),
                // getOrNull returns null and no callback fires, but the dialog still closes.
                relatedKrList.getOrNull(b.oscdObjList.checkedItemPosition)?.let { callBack?.invoke(it) }
                dismiss()
            }

            initKrView()

            meetingVM.okrLists.observe(viewLifecycleOwner) {
                // A null response or null rows leaves the previous list and the empty view as they
                // were.
                if(it!=null){
                    val m = it.rows
                    if(m!=null){
                        relatedKrList.clear()
                        relatedKrList.addAll(m)
                        // An empty result shows the no-data view in place of the list.
                        if(relatedKrList.size == 0){
                            b.oscdObjDataNull.root.visibility = View.VISIBLE
                        }else{
                            b.oscdObjDataNull.root.visibility = View.GONE
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * @param cycleId 周期ID
     * @return this dialog
     */
    fun withCycleId(cycleId: String):DialogOkrSingleChose{
        this.cycleId = cycleId
        return this
    }

    private fun initKrView() {
        binding?.oscdObjList?.adapter = adapter

        // The clicked index is used directly on relatedKrList, which is the list the adapter
        // displays.
        adapter.itemClick = {
            callBack?.invoke(relatedKrList[it])
            dismiss()
        }
    }

    private fun getRelatedInfo(cycleId: String, creatUserId: String) {
        // Asks for page 1 with 20 rows, so only the first 20 targets are ever loaded.
        meetingVM.queryMeetingOKr(cycleId, 1, 20, creatUserId)
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DeviceUtil.getDeviceHeight(activity) * 9 / 10
        )
        // Runs on every resume, so returning to the dialog queries again.
        if (cycleId != ""){
            getRelatedInfo(cycleId, creatUserId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }
}
