/*
 * Shows a bottom-sheet list of employees, grouped by index letter, for picking several people to
 * mention. When the view is built, it loads the employee groups from TaskAtEmployeeCacheMgr and
 * flattens them into the adapter. At the same time it fills three parallel lists: group labels,
 * the flattened employees, and the start offset of each group. The side index bar uses those
 * offsets to scroll the nested scroll view to a group. Commit turns the adapter's selection into
 * "@name" users and hands them to callback; cancel dismisses without calling it.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogAtEmployeeBinding
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.ui.adapter.EmployeeAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.base.TaskAtEmployeeCacheMgr
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.method.User
import com.torromex.okrt.android.view.IndexBar
import com.torromex.okrt.android.view.SectionedItemDecoration

class TaskAtEmployeeDialog : OkrBaseDialog() {
    private var binding: DialogAtEmployeeBinding? = null
    private val employeeAdapter by lazy {
        EmployeeAdapter(true)
    }
    /**
     * Invoked only from the commit button, never on cancel; the caller assigns it before showing
     * the dialog.
     */
    var callback: ((List<User>) -> Unit)? = null
    private lateinit var suspensionDecoration: SectionedItemDecoration
    val employeeList: MutableList<EmployeeItem> = arrayListOf()
    /**
     * Holds the position in employeeList where each group starts, in the same order as array, so
     * index i of the side bar maps to posiSizeList[i].
     */
    val posiSizeList: MutableList<Int> = arrayListOf()
    val array = ArrayList<String>()

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogAtEmployeeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the selection each time the view is built, so a reshown dialog starts with nobody picked.
        employeeAdapter.selectedList.clear()
        binding?.apply {
            val mLayoutManager = LinearLayoutManager(context)
            rvEmployeeList.layoutManager = mLayoutManager
            //item分组浮动设置
            suspensionDecoration =
                SectionedItemDecoration(context, emptyList())
            // multiple choice
            employeeAdapter.setChoiceMode(2)
            rvEmployeeList.adapter = employeeAdapter
            slideBar.setmLayoutManager(mLayoutManager)
            atCancel.setOnClickListener {
                dismiss()
            }
            atCommit.setOnClickListener {
                // With nothing selected this stays empty, and callback still receives the empty
                // list.
                val atList: MutableList<User> = arrayListOf()
                val list = employeeAdapter.selectedList
                if (list.isNotEmpty()) {
                    for (i in list.indices) {
                        atList.add(
                            User(
                                list[i].id,
                                "@" + list[i].name
                            )
                        )
                    }
                }
                callback?.invoke(atList)
                dismiss()
            }
            // 通讯录
            context?.let {
                TaskAtEmployeeCacheMgr.getEmployeeCache(it) { employees ->
                    if (employees != null) {
                        array.clear()
                        employeeList.clear()
                        posiSizeList.clear()
                        // Running offset: for groups of sizes 3, 2 and 4, posiSizeList becomes [0,
                        // 3, 5] and employeeList ends with 9 entries.
                        var posi = 0
                        for (i in employees.indices) {
                            array.add(employees[i].grapheme.toString())
                            employeeList.addAll(employees[i].userInfos!!)
                            posiSizeList.add(posi)
                            posi += employees[i].userInfos?.size ?: 0
                        }
                        slideBar.setSourceDatas(array)?.requestLayout()
                        slideBar.visibility = View.VISIBLE
                        employeeAdapter.setNewInstance(employeeList)
                        suspensionDecoration.setData(employees)
                        // Removing before adding means that if the cache callback fires more than
                        // once, only one copy of the decoration stays attached.
                        rvEmployeeList.removeItemDecoration(suspensionDecoration)
                        rvEmployeeList.addItemDecoration(suspensionDecoration)
                    } else {
                        // With no cached data the index bar is hidden, and the list keeps whatever
                        // the adapter already held.
                        slideBar.visibility = View.GONE
                    }
                }
            }
            //触摸索引时
            slideBar.setmOnIndexPressedListener(object : IndexBar.onIndexPressedListener {
                override fun onIndexPressed(index: Int, text: String?) {
                    // The first group always jumps straight to the top.
                    if (index == 0) {
                        nestedScrollview.scrollTo(0, 0)
                    } else {
                        // Scrollable height minus all group headers, scaled by the group's share
                        // of employees, plus the headers above and including it. With h =
                        // dp2px(30) - 2 = 88, content 2000, viewport 800 and the groups above,
                        // index 2 gives (2000 - 800 - 264) * 5 / 9 + 3 * 88 = 520 + 264 = 784.
                        // Multiplying before dividing keeps integer precision.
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
                    // Shows the pressed letter as an overlay until the touch ends.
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
        //设置BottomSheetBehavior高度
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 9 / 10)
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        dialog?.window?.setLayout(-1, -1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    companion object {
        fun newInstance(): TaskAtEmployeeDialog {
            return TaskAtEmployeeDialog()
        }
    }
}
