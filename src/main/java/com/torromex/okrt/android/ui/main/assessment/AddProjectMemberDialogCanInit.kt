/*
 * Shows a bottom-sheet dialog that lists employees grouped under headings, with multi-select and a
 * side index bar for jumping between groups. When the view is created it loads the cached groups,
 * flattens them into employeeList, records each heading in array and each group's start position
 * in posiSizeList, and pre-selects employees whose id is in initIds. Set initIds before the cache
 * callback runs, or no one is pre-selected. Commit passes the adapter's selected list to callback
 * and dismisses.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogAtEmployeeBinding
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.pojo.EmployeeListItem
import com.torromex.okrt.android.ui.adapter.EmployeeAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.base.TaskAtEmployeeCacheMgr
import com.torromex.okrt.android.ui.dialog.AddProjectMemberDialog
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.view.IndexBar
import com.torromex.okrt.android.view.NestedRecycleview
import com.torromex.okrt.android.view.SectionedItemDecoration

class AddProjectMemberDialogCanInit : OkrBaseDialog() {
    lateinit var rv_employee_list:NestedRecycleview
    private var binding: DialogAtEmployeeBinding? = null
    private val employeeAdapter by lazy { EmployeeAdapter(true) }
    private lateinit var suspensionDecoration: SectionedItemDecoration
    var callback: ((MutableList<EmployeeItem>) -> Unit)? = null
    val employeeList: MutableList<EmployeeItem> = mutableListOf()
    /**
     * Start index in employeeList of each group, parallel to array; groups of sizes 3 and 5 give
     * [0, 3].
     */
    val posiSizeList = mutableListOf<Int>()
    /**
     * Group headings for the index bar, one per cached group, in cache order.
     */
    val array = ArrayList<String>()
    var initIds:MutableList<String> = ArrayList()
    var selectedList:List<EmployeeItem?> = ArrayList()

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogAtEmployeeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(context)
        rv_employee_list= view.findViewById(R.id.rv_employee_list)
        rv_employee_list.layoutManager = linearLayoutManager
        // The decoration starts with no data and is filled and attached only once the cache
        // returns.
        suspensionDecoration = SectionedItemDecoration(context, emptyList())
        employeeAdapter.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE)
        rv_employee_list.adapter = employeeAdapter

        binding?.apply {
            slideBar.setmLayoutManager(linearLayoutManager)
            atCancel.setOnClickListener { dismiss() }
            atCommit.setOnClickListener {
                // 保存数据
                callback?.invoke(employeeAdapter.selectedList)
                dismiss()
            }

            if (context != null) {
                TaskAtEmployeeCacheMgr.getEmployeeCache(
                    context!!
                ) { dataList: List<EmployeeListItem>? ->
                    if (dataList != null) {
                        // All four collections and the adapter's selection are cleared first, so a
                        // repeated callback rebuilds the list instead of appending to it.
                        array.clear()
                        employeeAdapter.selectedList.clear()
                        employeeList.clear()
                        posiSizeList.clear()
                        val size: Int = dataList.size
                        var count = 0
                        for (i in 0 until size) {
                            array.add(dataList[i].grapheme.toString())
                            employeeList.addAll(dataList[i].userInfos!!)
                            posiSizeList.add(count)
                            //获取选中状态
                            for (employeeItem in dataList[i].userInfos!!){
                                // An employee is selected when its id equals any entry of initIds.
                                // An id repeated in initIds adds that employee once per repeat.
                                for (string in initIds){
                                   if (employeeItem!!.id==string){
                                       employeeAdapter.selectedList.add(employeeItem)
                                   }
                                }
                            }
                            // Advancing by the group size (0 when userInfos is null) makes count
                            // the next group's first flattened position.
                            count += dataList[i].userInfos?.size?:0
                        }
                        slideBar.setSourceDatas(array)?.requestLayout()
                        slideBar.visibility = View.VISIBLE
                        employeeAdapter.setNewInstance(employeeList)
                        suspensionDecoration.setData(dataList)
                        rv_employee_list.addItemDecoration(suspensionDecoration)
                        employeeAdapter.notifyDataSetChanged()
                    } else {
                        // With no cached data the index bar is hidden and the list stays empty.
                        slideBar.visibility = View.GONE
                    }
                }
            }
            slideBar.setmOnIndexPressedListener(object : IndexBar.onIndexPressedListener {
                override fun onIndexPressed(index: Int, text: String) {
                    if (index == 0) {
                        nestedScrollview.scrollTo(0, 0)
                    } else {
                        // Scales the scroll range minus all header heights (each dp2px(30) - 2 px)
                        // by the group's share of employees, then adds the headers up to and
                        // including this one. Integer maths: range 2000, 3 headers of 88, group
                        // starting at 20 of 100, index 1 gives 1736*20/100 + 2*88 = 347 + 176 =
                        // 523.
                        nestedScrollview.scrollTo(
                            0,
                            (nestedScrollview.getChildAt(0).measuredHeight - nestedScrollview.measuredHeight - array.size * (DeviceUtil.dp2px(
                                context,
                                30f
                            ) - 2)) * posiSizeList[index] / employeeList.size + (index + 1) * (DeviceUtil.dp2px(
                                context,
                                30f
                            ) - 2)
                        )
                    }
                    // The hint shows the pressed heading while the finger is down, and
                    // onMotionEventEnd hides it again.
                    tvSideBarHint.visibility = View.VISIBLE
                    tvSideBarHint.text = text
                }

                override fun onMotionEventEnd() {
                    tvSideBarHint.visibility = View.GONE
                }
            })
        }

    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // Peek height is 70% of the device height in integer pixels, so 2000 gives 1400.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 7 / 10)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps the destroyed view hierarchy from being held by the
        // fragment.
        binding = null
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    companion object {
        /**
         * No arguments are set; callers assign callback and initIds on the returned instance.
         */
        fun newInstance(): AddProjectMemberDialogCanInit {
            val fragment = AddProjectMemberDialogCanInit()
            return fragment
        }
    }

}
