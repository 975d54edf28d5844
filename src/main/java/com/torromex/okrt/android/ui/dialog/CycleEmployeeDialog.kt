/*
 * Shows a bottom-sheet picker of employees grouped under index letters, loaded from the employee
 * cache for the current cycle id, and returns the chosen ones through callback as User objects.
 * onViewCreated wires everything: it flattens the groups into employeeList and records each
 * group's start offset in posiSizeList and its label in array. It feeds the labels to the side
 * index bar and the groups to the section decoration, and hooks up search and commit. The index
 * bar uses those three parallel lists to compute a scroll offset in the nested scroll view. The
 * binding exists only between getBindingContentView and onDestroyView.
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

class CycleEmployeeDialog : OkrBaseDialog() {

    companion object {
        fun newInstance(): CycleEmployeeDialog {
            return CycleEmployeeDialog()
        }
    }

    /**
     * Nullable because it is set in getBindingContentView and cleared in onDestroyView; the
     * listeners use the local copy captured in onViewCreated.
     */
    private var binding: DialogAtEmployeeBinding? = null

    private lateinit var suspensionDecoration: SectionedItemDecoration
    private val employeeAdapter by lazy {
        EmployeeAdapter(true)
    }

    /**
     * Flat list of every employee in group order; both the search filter and the scroll math read
     * it, and it is rebuilt each time the cache delivers data.
     */
    val employeeList: MutableList<EmployeeItem> = ArrayList()
    /**
     * Start index of each group inside employeeList, parallel to array; for example, groups of 3,
     * 5 and 2 give 0, 3, 8.
     */
    val posiSizeList: MutableList<Int> = ArrayList()
    val array = ArrayList<String>()

    var callback: ((MutableList<User>) -> Unit)? = null

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogAtEmployeeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            val linearLayoutManager = LinearLayoutManager(context)
            binding.rvEmployeeList.layoutManager = linearLayoutManager
            // Starts with no groups and receives them once the cache answers; being lateinit, it
            // must be assigned here before the cache callback touches it.
            suspensionDecoration = SectionedItemDecoration(context, emptyList())
            employeeAdapter.setChoiceMode(1)
            binding.rvEmployeeList.adapter = employeeAdapter
            employeeAdapter.setEmptyView(R.layout.data_null_layout_okr)
            binding.slideBar.setmLayoutManager(linearLayoutManager)

            binding.atCancel.setOnClickListener {
                dismiss()
            }

            binding.atCommit.setOnClickListener {
                val list = ArrayList<User>()
                val selectedList = employeeAdapter.selectedList
                // An empty selection still reaches the callback as an empty list.
                if (selectedList.isNotEmpty()) {
                    for (index in selectedList.indices) {
                        list.add(
                            User(
                                selectedList[index].id,
                                selectedList[index].name
                            )
                        )
                    }
                }
                // The callback runs before dismiss, while the dialog is still attached.
                callback?.invoke(list)
                dismiss()
            }

            context?.let { context ->
                OkrEmployeeCacheMgr.getEmployeeCache(context,
                    MyApplication.getInstance()?.two?.cycleId ?: ""){
                    // A null result hides the index bar and leaves the earlier lists and adapter
                    // contents untouched.
                    if (it != null){
                        // Clearing all three lists first keeps them parallel if the cache answers
                        // more than once.
                        array.clear()
                        employeeList.clear()
                        posiSizeList.clear()

                        // start position of each letter group in the flat employee list
                        var size = 0
                        for (i in it.indices) {
                            array.add(it[i].grapheme.toString())
                            // Each group's userInfos must be non-null, because the !! throws
                            // otherwise.
                            employeeList.addAll(it[i].userInfos!!)
                            posiSizeList.add(size)
                            size += it[i].userInfos?.size ?: 0
                        }

                        binding.slideBar.setSourceDatas(array)?.run {
                            requestLayout()
                        }
                        binding.slideBar.visibility = View.VISIBLE
                        // The adapter receives a fresh ArrayList rather than employeeList itself.
                        employeeAdapter.setNewInstance(ArrayList(employeeList))
                        suspensionDecoration.setData(it)
                        binding.rvEmployeeList.addItemDecoration(suspensionDecoration)
                    }else{
                        binding.slideBar.visibility = View.GONE
                    }
                }
            }

            binding.slideBar.setmOnIndexPressedListener(object :
                IndexBar.onIndexPressedListener {
                override fun onIndexPressed(
                    index: Int,
                    text: String
                ) { //假使选中的是A、或B1.自己打印index看看点击的是哪个字母就行
                    // The first index scrolls straight to the top, with no proportional math.
                    if (index == 0) {
                        //滚动到顶部
                        binding.nestedScrollview.scrollTo(0, 0)
                    } else {
                        // The group's start index is mapped proportionally onto the scrollable
                        // height minus one dp2px(30f)-2 unit per group, and then index+1 units are
                        // added back. For example, with content 5000, viewport 1000, 4 groups and
                        // a unit of 88: 5000-1000-352 gives 3648; a group starting at 10 of 40
                        // employees gives 3648*10/40 = 912; adding 3*88 = 264 yields 1176.
                        // Multiplying before dividing keeps integer precision.
                        binding.nestedScrollview.scrollTo(
                            0,
                            (binding.nestedScrollview.getChildAt(0).measuredHeight - binding.nestedScrollview.measuredHeight - array.size * (DeviceUtil.dp2px(
                                context,
                                30f
                            ) - 2)) * posiSizeList[index] / employeeList.size + (index + 1) * (DeviceUtil.dp2px(
                                context,
                                30f
                            ) - 2)
                        )
                    }
                    // The hint shows the pressed letter until onMotionEventEnd hides it.
                    binding.tvSideBarHint.visibility = View.VISIBLE
                    binding.tvSideBarHint.text = text
                }

                override fun onMotionEventEnd() {
                    binding.tvSideBarHint.visibility = View.GONE
                }
            })

            binding.searchUser.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The key is trimmed, so whitespace-only input restores the full list.
                    val key = s.toString().trim()
                    if (key.isEmpty()){
                        employeeAdapter.setList(employeeList)
                    } else {
                        // contains is case-sensitive and matches anywhere in the name.
                        employeeAdapter.setList(
                            employeeList.filter { employeeItem ->
                                employeeItem.name.contains(key)
                            })
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()

        setDialogBottom()
        // The peek height is 90% of the device height, multiplied before dividing; a height of
        // 2000 gives 1800.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 9 / 10)
        // Stretches the dialog window to fill the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment does not keep the destroyed view.
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }
}
