/*
 * Shows a bottom-sheet list of employees, grouped under section headers with an index bar, from
 * which the user picks project members and gets the selection back through callback. Once the view
 * exists, it asks TaskAtEmployeeCacheMgr for grouped data. It flattens the groups into
 * employeeList, records each group's starting row in posiSizeList and its grapheme in array, and
 * passes these to the adapter, the section decoration and the index bar. Unless isShowAdmin is set
 * before the cache callback runs, the signed-in user is removed from both the flat list and the
 * header data. Pressing an index letter scrolls the enclosing nested scroll view to an offset
 * estimated from those same lists.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogAtEmployeeBinding
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.pojo.EmployeeListItem
import com.torromex.okrt.android.ui.adapter.EmployeeAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.base.TaskAtEmployeeCacheMgr
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.view.IndexBar
import com.torromex.okrt.android.view.SectionedItemDecoration

class AddProjectMemberDialog : OkrBaseDialog() {

    /**
     * Set by getBindingContentView and cleared in onDestroyView, so the !! there relies on inflate
     * having just assigned it.
     */
    private var binding: DialogAtEmployeeBinding? = null
    private val employeeAdapter by lazy { EmployeeAdapter(true) }
    var callback: ((List<EmployeeItem>) -> Unit)? = null
    private lateinit var suspensionDecoration: SectionedItemDecoration
    /**
     * Flat list of every group's users in group order; this is the list the adapter shows.
     */
    val employeeList: MutableList<EmployeeItem> = mutableListOf()
    /**
     * Row in employeeList where each group starts, parallel to array; for example, groups of 3, 2
     * and 4 users give [0, 3, 5].
     */
    val posiSizeList: MutableList<Int> = mutableListOf()
    /**
     * One section letter per group, shown by the index bar; its positions line up with
     * posiSizeList.
     */
    val array = ArrayList<String>()
    /**
     * When false, the signed-in user is dropped from the list; it is read only when the cache data
     * arrives.
     */
    var isShowAdmin = false

    override fun getBindingContentView(inflater: LayoutInflater, root: ViewGroup?): View {
        binding = DialogAtEmployeeBinding.inflate(inflater, root, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            val layoutManager = LinearLayoutManager(context)
            rvEmployeeList.layoutManager = layoutManager
            suspensionDecoration = SectionedItemDecoration(context, emptyList())
            employeeAdapter.setChoiceMode(2)
            rvEmployeeList.adapter = employeeAdapter
            slideBar.setmLayoutManager(layoutManager)
            searchUser.gone()
            atCancel.setOnClickListener {
                dismiss()
            }
            atCommit.setOnClickListener {
                // The selection is reported only when there was data to choose from, and the
                // dialog closes either way.
                if (employeeList.isNotEmpty())
                    callback?.invoke(employeeAdapter.selectedList)
                dismiss()
            }
            context?.let { cont ->
                TaskAtEmployeeCacheMgr.getEmployeeCache(cont) { data ->
                    if (data != null) {
                        // All three lists are cleared first, so a repeated delivery rebuilds them
                        // instead of appending.
                        array.clear()
                        employeeList.clear()
                        posiSizeList.clear()
                        // num is the running row count, so each group's start equals the total
                        // size of the groups before it.
                        var num = 0
                        for (i in data.indices) {
                            array.add(data[i].grapheme.toString())
                            employeeList.addAll(data[i].userInfos!!)
                            posiSizeList.add(num)
                            num += data[i].userInfos?.size ?: 0
                        }
                        // Hide the signed-in user unless explicitly requested
                        var groups: List<EmployeeListItem> = data
                        if (!isShowAdmin) {
                            var adminPosition = -1
                            // The whole list is scanned, so if the id matched more than once, the
                            // last match is the one removed.
                            for (i in employeeList.indices) {
                                val currentUserId = MyApplication.getInstance()?.userPojo?.userInfo?.id
                                if (currentUserId != null && currentUserId == employeeList[i].id) {
                                    adminPosition = i
                                }
                            }
                            // With starts [0, 3, 5] and the user at row 4, only the third start
                            // shifts, giving [0, 3, 4]; array keeps every letter.
                            if (adminPosition != -1 && employeeList.size > adminPosition) {
                                val admin = employeeList.removeAt(adminPosition)
                                // The groups after it start one row earlier, and the header data
                                // leaves it out of its group.
                                for (i in posiSizeList.indices) if (posiSizeList[i] > adminPosition) posiSizeList[i]--
                                groups = data.map { it.copy(userInfos = it.userInfos?.filter { u -> u !== admin }) }
                            }
                        }
                        // The index bar is shown only when data arrives; a null result hides it
                        // instead.
                        slideBar.setSourceDatas(array)?.requestLayout()
                        slideBar.visibility = View.VISIBLE
                        employeeAdapter.setNewInstance(employeeList)
                        suspensionDecoration.setData(groups)
                        // Removing the decoration before adding it keeps it from being attached
                        // twice if the cache reports more than once.
                        rvEmployeeList.removeItemDecoration(suspensionDecoration)
                        rvEmployeeList.addItemDecoration(suspensionDecoration)
                    } else {
                        slideBar.visibility = View.GONE
                    }
                }
            }

            slideBar.setmOnIndexPressedListener(object : IndexBar.onIndexPressedListener {
                override fun onIndexPressed(index: Int, text: String) {
                    // The first letter always jumps to the very top.
                    if (index == 0) {
                        nestedScrollview.scrollTo(0, 0)
                    } else {
                        // The scrollable content height, minus all section headers (each 30 dp
                        // less 2), is scaled by the share of rows before this group, and then the
                        // headers up to and including this one are added back. Multiplying before
                        // dividing keeps the integer fraction from truncating to zero.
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
                    // The hint shows the pressed letter until the touch ends.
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
        // The collapsed sheet opens at 70% of the device height.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 7 / 10)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme() = R.style.okr_dialog_theme

    override fun useBottomSheet(): Boolean {
        return true
    }

    companion object {
        /**
         * This takes no arguments; callers set callback and isShowAdmin on the returned instance.
         */
        fun newInstance(): AddProjectMemberDialog {
            return AddProjectMemberDialog()
        }
    }
}
