/*
 * Bottom-sheet dialog that lets the user pick employees to mention. Once the view exists, it
 * fetches a grouped employee list for the current cycle id and flattens the groups into one
 * adapter list. The group headers go to both a sticky-section decoration and a side index bar.
 * Tapping an index letter scrolls by an estimate built from each group's start offset, and typing
 * in the search box filters the flat list by name. Confirming passes the adapter's selection to
 * callback as users with an "@" prefix on their names, then dismisses the dialog.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogAtEmployeeBinding
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.ui.adapter.EmployeeAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.base.OkrEmployeeCacheMgr
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.method.User
import com.torromex.okrt.android.view.IndexBar
import com.torromex.okrt.android.view.SectionedItemDecoration

class AtEmployeeDialog : OkrBaseDialog() {

    private var binding : DialogAtEmployeeBinding ?= null

    //员工列表
    val employeeList: MutableList<EmployeeItem> = ArrayList()
    /**
     * Start position of each group inside employeeList, in the same order as array; for groups of
     * 3, 2 and 4 people it holds 0, 3, 5.
     */
    val posiSizeList: MutableList<Int> = ArrayList()
    /**
     * Index-bar labels, one per group, taken from each group's grapheme.
     */
    val array: ArrayList<String> = ArrayList()

    //atList参数包含id、name
    var callback: ((atList: List<User>) -> Unit) ?= null

    //装饰
    private lateinit var suspensionDecoration: SectionedItemDecoration

    /**
     * Created on first use and kept for the dialog instance's life, so its selectedList persists
     * until onResume clears it.
     */
    private val employeeAdapter: EmployeeAdapter by lazy {
        EmployeeAdapter(true)
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogAtEmployeeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun getTheme(): Int = R.style.okr_dialog_theme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            val linearLayoutManager = LinearLayoutManager(context)
            it.rvEmployeeList.layoutManager = linearLayoutManager
            // Starts with no sections; the cache callback supplies the groups later and only then
            // attaches the decoration to the list.
            suspensionDecoration =
                SectionedItemDecoration(context, emptyList())
            employeeAdapter.setChoiceMode(2)
            it.rvEmployeeList.adapter = employeeAdapter
            employeeAdapter.setEmptyView(R.layout.data_null_layout_okr)

            it.slideBar.setmLayoutManager(linearLayoutManager)

            it.atCancel.setOnClickListener {
                dismiss()
            }

            it.atCommit.setOnClickListener {
                // Builds the result from the adapter's current selection; with nothing selected
                // the callback still runs with an empty list before the dialog closes.
                var atList = ArrayList<User>()
                var selectedList = employeeAdapter.selectedList
                if(selectedList.size > 0) {
                    val size = selectedList.size
                    for (i in 0 until size) {
                        atList.add(User(selectedList[i].id, "@"+selectedList[i].name))
                    }
                }
                callback?.invoke(atList)
                dismiss()
            }

            context?.run {
                // The callback may deliver null, in which case the index bar is hidden and the
                // list keeps showing its empty view.
                OkrEmployeeCacheMgr.getEmployeeCache(this, MyApplication.getInstance()?.two?.cycleId?:""){ cacheList ->
                    cacheList?.let { list ->
                        array.clear()
                        // All three lists are rebuilt together so their indexes stay aligned with
                        // one another.
                        employeeList.clear()
                        posiSizeList.clear()

                        var size = 0
                        val sizeList = list.size
                        for (i in 0 until sizeList) {
                            array.add("${list[i].grapheme}")
                            employeeList.addAll(list[i].userInfos!!)
                            // Records the running count before this group is added, so each entry
                            // is the group's first flat index.
                            posiSizeList.add(size)

                            size += list[i].userInfos?.size?:0
                        }
                        //设置右边sideBar
                        it.slideBar.setSourceDatas(array)?.requestLayout()
                        it.slideBar.visibility = View.VISIBLE
                        // The adapter gets a copy, so a later clear of employeeList here does not
                        // empty what is shown.
                        employeeAdapter.setNewInstance(ArrayList(employeeList))
                        suspensionDecoration.setData(list)
                        it.rvEmployeeList.addItemDecoration(suspensionDecoration)
                    } ?: run {
                        it.slideBar.visibility = View.GONE
                    }
                }
            }

            it.slideBar.setmOnIndexPressedListener(object :
                IndexBar.onIndexPressedListener {
                override fun onIndexPressed(index: Int, text: String?) {
                    // The first letter goes straight to the top.
                    if (index == 0) {
                        it.nestedScrollview.scrollTo(0, 0)
                    } else {
                        // Estimates the offset: scrollable height minus all group headers (30dp
                        // less 2px each) is shared in proportion to the group's start position,
                        // then one header per group up to and including this one is added. With
                        // content 5000, viewport 1000, 3 headers of 88px and 9 people, index 2
                        // (start 5) gives 5*(5000-1000-264)/9 + 3*88 = 2075 + 264 = 2339, using
                        // integer division.
                        it.nestedScrollview.scrollTo(
                            0,
                            posiSizeList[index] * (it.nestedScrollview.getChildAt(0).measuredHeight - it.nestedScrollview.measuredHeight - array.size * (DeviceUtil.dp2px(context, 30f) - 2)) / employeeList.size + (index + 1) * (DeviceUtil.dp2px(
                                context,
                                30f
                            ) - 2)
                        )
                    }
                    //控制浮动Item是否显示
                    it.tvSideBarHint.visibility = View.VISIBLE
                    //控制浮动Item显示的内容
                    it.tvSideBarHint.text = text
                }

                // Hides the letter hint once the touch on the index bar ends.
                override fun onMotionEventEnd() {
                    it.tvSideBarHint.visibility = View.GONE
                }
            })

            it.searchUser.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Matches the trimmed text as a case-sensitive substring of each name over the
                    // full flat list; a blank query restores every employee.
                    val filterContent = s.toString().trim()
                    val filterArrayList: List<EmployeeItem>
                    if (filterContent.isEmpty()) {
                        employeeAdapter.setList(employeeList)
                    } else {
                        filterArrayList = employeeList.filter { employeeItem ->
                            employeeItem.name.contains(filterContent)
                        }
                        employeeAdapter.setList(filterArrayList)
                    }
                }

            })
        }
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()

        setDialogBottom()

        // The sheet peeks at nine tenths of the device height, for example 1800px on a 2000px
        // screen, using integer division.
        val bottomSheetHeight: Int = DeviceUtil.getDeviceHeight(activity) * 9 / 10
        setBottomSheetPeekHeight(bottomSheetHeight)

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Clears any earlier selection each time the dialog resumes, so reopening starts with
        // nothing checked.
        employeeAdapter.selectedList.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not retained; code running after this must
        // not rely on binding.
        binding = null
    }

    companion object {
        fun newInstance (): AtEmployeeDialog {
            return AtEmployeeDialog()
        }
    }
}
