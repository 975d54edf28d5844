/*
 * A bottom-anchored dialog for choosing related KRs for a cycle. It requests the cycle's KR list
 * and splits it into two mutable lists, each backing its own RecyclerView adapter: KRs still
 * available, and KRs already chosen. The chosen list is seeded from alireadyList. Tapping a row
 * moves the item between the two lists and refreshes both adapters. Picking another cycle in
 * MeetingSelectCycleDialog reloads both lists. Complete hands the chosen list to callBack.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogAssessmentOkrChoseBinding
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.DimensionObjectivesDto
import com.torromex.okrt.android.pojo.ProjectModel
import com.torromex.okrt.android.pojo.RelatedKrItem
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.dialog.MeetingSelectCycleDialog
import com.torromex.okrt.android.util.DeviceUtil
import kotlinx.coroutines.launch

class DailogOkrAssessmentChose : OkrBaseDialog() {
    lateinit var relatedKrItem: RelatedKrItem
    lateinit var projectModel: ProjectModel
    /**
     * Receives the dialog's own chosen list object when Complete is tapped.
     */
    var callBack: ((List<RelatedKrItem>) -> Unit)? = null
    private var binding: DialogAssessmentOkrChoseBinding? = null
    lateinit var expandableListView: RecyclerView
    lateinit var rlSelectCycle: RelativeLayout

    private val relatedKrList: MutableList<RelatedKrItem> = mutableListOf()
    private val alireadyKrList: MutableList<RelatedKrItem> = mutableListOf()

    /**
     * Objectives treated as already chosen. Callers should set it before the dialog loads, because
     * each call to getRelatedInfo reads it to seed the chosen list.
     */
    var alireadyList: MutableList<DimensionObjectivesDto>? = mutableListOf()
    /**
     * Both adapters call requireContext when first used, so they must not be touched before the
     * fragment is attached. initKrView is their first use.
     */
    val adapter: AdapterAssessmentOkrItem by lazy { AdapterAssessmentOkrItem(this.requireContext(),relatedKrList) }
    val adapterReady: AdapterAssessmentOkrItem by lazy { AdapterAssessmentOkrItem(this.requireContext(),alireadyKrList) }
    companion object {
        fun newInstance(

        ) =
            DailogOkrAssessmentChose().apply {}
    }

    private val cycleDialog by lazy { MeetingSelectCycleDialog.newInstance() }


    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogAssessmentOkrChoseBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        expandableListView = view.findViewById<RecyclerView>(R.id.ok_related_kr_popup)
        rlSelectCycle = view.findViewById(R.id.related_rl_select_cycle)
        relatedKrItem = RelatedKrItem()
        projectModel = ProjectModel()
        binding?.apply {
            this.caCancel.setOnClickListener {
                dismiss()
            }

            this.complete.setOnClickListener {
                callBack?.invoke(alireadyKrList)
                dismiss()
            }

            // Adapters are attached before the first load, so the request fills lists that are
            // already bound to their RecyclerViews.
            initKrView()
            relatedTvSelectCycle.text = MyApplication.getInstance()?.two?.name
            var idCycle = MyApplication.getInstance()?.two?.id
            // If MyApplication or two is null, the id becomes an empty string, and getRelatedInfo
            // returns without any request.
            getRelatedInfo(idCycle?.toString().orEmpty())
        }

    }

    private fun initKrView() {
        binding?.apply {
            rlSelectCycle.setOnClickListener {
                cycleDialog.selectCallback = { data ->
                    getRelatedInfo(data.id.toString())
                    relatedTvSelectCycle?.text = data.name

                }
                cycleDialog.show(parentFragmentManager)
            }

            expandableListView.layoutManager = LinearLayoutManager(context)
            expandableListView.adapter = adapter

            recyclerChoseView.layoutManager = LinearLayoutManager(context)
            recyclerChoseView.adapter = adapterReady
        }
        adapter.itemClick = {
            setSelectedKrInfo(it)
        }
        adapterReady.itemClick = {
            setUnSelectedKrInfo(it)
        }

    }

    /**
     * Reverses a selection. The item at position leaves the chosen list and is appended to the end
     * of the available list. For example, chosen [B, D] with a tap at 0 gives chosen [D] and
     * available [..., B]. The selected section is hidden once nothing is chosen.
     */
    private fun setUnSelectedKrInfo(position: Int) {
        val remove = alireadyKrList.removeAt(position)
        relatedKrList.add(remove)
        adapter.notifyDataSetChanged()
        adapterReady.notifyDataSetChanged()
        if (alireadyKrList.size==0){
            binding?.llSelectedCycle?.visibility=View.GONE
        }
    }

    /**
     * Moves the tapped item from available to chosen. For example, available [A, B, C] with a tap
     * at 1 gives available [A, C] and chosen [..., B]. Both adapters are notified, because both
     * lists changed.
     */
    fun setSelectedKrInfo(position: Int) {
        binding?.apply {
            llSelectedCycle.visibility=View.VISIBLE
        }
        val korAll = relatedKrList[position]
        alireadyKrList.add(korAll)
        relatedKrList.removeAt(position)
        adapter.notifyDataSetChanged()
        adapterReady.notifyDataSetChanged()
    }

    fun getRelatedInfo(cycleId: String) {
        coroutine?.launch {
            // An empty id ends the coroutine before the network call.
            if (cycleId?.length ?: 0 <= 0) {
                return@launch
            }
            val response = httpManager.service.getRelatedKrList(cycleId)
            if (response.isSuccess) {
                // If data is not a list, the cast yields null, and the current lists and views
                // stay as they are.
                val krList: List<RelatedKrItem>? =
                    response.data as? MutableList<RelatedKrItem>
                if (krList != null) {
                    binding?.apply {
                        // A copy of the response is made, so matched items can be removed from it
                        // while krList itself is being iterated.
                        val arrayList = ArrayList<RelatedKrItem>()
                        arrayList.addAll(krList)
                        // The chosen list is rebuilt from scratch on every load, so picks made
                        // under the previous cycle are dropped.
                        alireadyKrList.clear()
                        // KRs whose objective is already chosen go to the selected list
                        alireadyList?.forEachIndexed { index, krOrObjectiveModel ->
                            krList.forEachIndexed { index1, itemDataModel ->
                                if (krOrObjectiveModel != null && itemDataModel.keyresultsList?.firstOrNull()?.objId == krOrObjectiveModel.objId) {
                                    // Only the first keyresult's objId is compared, so an item
                                    // with an empty keyresultsList never matches.
                                    alireadyKrList.add(krList[index1])
                                    arrayList.remove(krList[index1])
                                }
                            }
                        }
                        if (alireadyKrList.size != 0) {
                            if (llSelectedCycle.visibility== View.GONE){
                                llSelectedCycle.visibility = View.VISIBLE
                            }

                        } else {
                            llSelectedCycle.visibility = View.GONE
                        }
                        // The available list is cleared and then refilled with the unmatched copy,
                        // replacing the previous cycle's items.
                        relatedKrList.clear()
                        adapterReady.notifyDataSetChanged()

                        relatedKrList.addAll(arrayList)
                        adapter.notifyDataSetChanged()
                        // With no available KRs, the list view is swapped for the empty-state
                        // layout.
                        if (relatedKrList.size > 0) {
                            okRelatedKrPopup.visibility = View.VISIBLE
                            llNullRelated.visibility = View.GONE
                        } else {
                            okRelatedKrPopup.visibility = View.GONE
                            llNullRelated.visibility = View.VISIBLE
                        }
                    }
                }

            }
        }

    }

    /**
     * Passed into the dialog when it is created, this style sets its appearance.
     */
    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }


    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // The height is nine tenths of the device height, using integer math with the multiply
        // first. For example, 2000 px gives 1800 px.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DeviceUtil.getDeviceHeight(activity) * 9 / 10
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later binding?.apply blocks, such as a network response that
        // arrives after the view is gone, skip their UI updates.
        binding = null
    }
}
