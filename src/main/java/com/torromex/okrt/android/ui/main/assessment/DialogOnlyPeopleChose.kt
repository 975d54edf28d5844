/*
 * A bottom-sheet dialog where the user moves people between two lists: people who can still be
 * picked, and people already picked. onViewCreated wires the buttons, asks AssessmentVm for
 * people, sets up both recyclers, and observes assessmentPeoples. Each delivery refills the
 * pickable list, leaving out anyone whose id is in initId. Tapping a row in either adapter moves
 * that person to the other list and sets isAdd to match. Complete passes listsChose to resultChose
 * and dismisses. initId is read only when data arrives, so it must be filled by then.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogOnlyPeopleChoseBinding
import com.torromex.okrt.android.pojo.CompanyPeopleBean
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.DeviceUtil

class DialogOnlyPeopleChose : OkrBaseDialog() {

    var assessmentVm: AssessmentVm? = null
    private var binding: DialogOnlyPeopleChoseBinding? = null
    /**
     * Both lists are handed to the adapters by reference, so each change is followed by
     * notifyDataSetChanged on the affected adapter.
     */
    val lists: MutableList<CompanyPeopleBean> = mutableListOf()
    val listsChose: MutableList<CompanyPeopleBean> = mutableListOf()

    /**
     * lazy defers requireContext until first use in initRecycler, after the fragment is attached.
     */
    val adapter by lazy {
        AdapterCompanyPeopleList(
            requireContext(),
            lists
        )
    }

    val adapterChose by lazy {
        AdapterCompanyPeopleList(
            requireContext(),
            listsChose
        )
    }

    var resultChose: ((List<CompanyPeopleBean>) -> Unit)? = null
    var itemClick: ((Int) -> Unit)? = null
    /**
     * Ids of people to leave out of the pickable list, e.g. people ["a","b","c"] with initId ["b"]
     * shows a and c.
     */
    var initId: MutableList<String> = mutableListOf()

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogOnlyPeopleChoseBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        assessmentVm = ViewModelProviders.of(this)[AssessmentVm::class.java]
        binding?.apply {
            caCancel.setOnClickListener {
                dialog?.dismiss()
            }
            complete.setOnClickListener {
                resultChose?.invoke(listsChose)
                dialog?.dismiss()
            }
        }
        getUserInfo("")
        initRecycler()
        assessmentVm?.assessmentPeoples?.observe(viewLifecycleOwner) {
            val remaining = it.toMutableList()
            // Every delivery also empties the chosen list, so picks made before a refresh are
            // discarded.
            listsChose.clear()
            lists.clear()
            // Leave out the people whose ids are in initId
            for (i in it) {
                for (j in initId) {
                    if (j == i.id) {
                        // Removes from the copy remaining while looping over the original, so the list
                        // being iterated is never changed mid-loop.
                        remaining.remove(i)
                    }
                }
            }
            lists.addAll(remaining)
            adapter.notifyDataSetChanged()
        }

        // Reads lists[it] before removeAt so the index still points at the tapped person.
        adapter.userItemClick = {
            lists[it].isAdd = true
            listsChose.add(lists[it])
            lists.removeAt(it)
            adapter.notifyDataSetChanged()
            adapterChose.notifyDataSetChanged()

        }
        // A returned person is appended to the end of lists, not put back at their earlier
        // position.
        adapterChose.userItemClick = {
            listsChose[it].isAdd = false
            lists.add(listsChose[it])
            listsChose.removeAt(it)
            adapter.notifyDataSetChanged()
            adapterChose.notifyDataSetChanged()

        }
    }

    private fun initRecycler() {
        binding?.apply {
            recyclerDepart.layoutManager = LinearLayoutManager(context)
            recyclerDepart.adapter = adapter
            recyclerDepartChose.layoutManager = LinearLayoutManager(context)
            recyclerDepartChose.adapter = adapterChose
        }
    }

    private fun getUserInfo(name: String) {
        // Results come back asynchronously through assessmentPeoples, observed in onViewCreated.
        assessmentVm?.assessmentPeopleList("", "")
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // The peek height is 90% of the device height, e.g. 2000 px gives 1800 px.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 9 / 10)
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding?.apply blocks become no-ops instead of touching a destroyed view.
        binding = null
    }

}
