/*
 * Bottom-sheet dialog that lets the user build a custom repeat rule for a task. The rule has a
 * repeat unit (day, week or month), an interval from 1 to 7 and, for week or month, the specific
 * days. The unit and interval pickers set repeatInt and intervalInt, which stay -1 until chosen.
 * checkSelectedStates then switches the visible day list, rebinds its adapter and refreshes the
 * summary text, and adapter taps add or remove 1-based day numbers in selectedDate. On confirm,
 * commitRepeat validates this state, packs it into an AddTaskCycleModel and asks TaskCycleVM to
 * add or update the rule; the view model's LiveData then either passes the saved model to callback
 * and dismisses, or shows an error.
 */
package com.torromex.okrt.android.ui.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityDefineRepeatBinding
import com.torromex.okrt.android.pojo.AddTaskCycleModel
import com.torromex.okrt.android.pojo.CycleDateModel
import com.torromex.okrt.android.ui.adapter.RepeatDateAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.TaskCycleVM
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

/***
 * @description 自定义重复
 *
 * */
class DefineRepeatDialog : OkrBaseDialog() {

    /**
     * Labels for the three repeat units in the order day, week, month, so the picked index is used
     * directly as repeatInt.
     */
    private lateinit var datas: MutableList<String>
    /**
     * Weekday names from R.array.repeat_week; a stored weekday number n maps to weekend[n - 1].
     */
    private lateinit var weekend: MutableList<String>
    /**
     * Interval choices "1" to "7"; the picked index becomes intervalInt and the saved interval is
     * index + 1.
     */
    private lateinit var invals: MutableList<String>
    private var binding: ActivityDefineRepeatBinding? = null
    lateinit var dra_recycleview: RecyclerView
    lateinit var dra_recycleMonth: RecyclerView

    /**
     * Day labels "1" to "31" for the month grid, filled in onViewCreated.
     */
    private val dateMonth = mutableListOf<String>()
    /**
     * Sorted 1-based numbers of the picked days: weekday numbers 1 to 7 for week, day-of-month
     * numbers 1 to 31 for month. Joined with commas they become customCycleNum.
     */
    private val selectedDate = mutableListOf<Int>()
    val dateRepeatAdapter by lazy {
        RepeatDateAdapter()
    }
    val monthRepeatAdapter by lazy {
        RepeatDateAdapter()
    }
    var data: CycleDateModel? = null
    //0天 1周 2月
    private var repeatInt = -1
    //重复间隔，从0起
    private var intervalInt = -1
    var taskId: String? = ""
    var cycleId: String? = ""
    /**
     * Called with the saved rule's id, type and model once the view model reports a model with a
     * non-empty id.
     */
    var callback: ((id: String?, type: Int?, data: AddTaskCycleModel) -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    companion object {

        const val CYCLE_DATA = "CYCLE_DATA"
        const val TASK_ID = "TASK_ID"
        const val CYCLE_ID = "CYCLE_ID"
        /**
         * Stores only non-empty ids and a non-null model, so onCreate reads any omitted value back
         * as null.
         */
        fun getInstance(taskId: String?, cycleId: String?, data: CycleDateModel?): DefineRepeatDialog {
            val dialog = DefineRepeatDialog()
            val bundle = Bundle()
            if (!taskId.isNullOrEmpty())
                bundle.putString(TASK_ID, taskId)
            if (!cycleId.isNullOrEmpty())
                bundle.putString(CYCLE_ID, cycleId)
            if (data != null) {
                bundle.putSerializable(CYCLE_DATA, data)
            }
            dialog.arguments = bundle
            return dialog
        }

    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = ActivityDefineRepeatBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun useBottomSheet(): Boolean = true

    /**
     * Weekday names for the week summary, rebuilt from selectedDate each time setSelectResult runs
     * in week mode.
     */
    val seleted = mutableListOf<String>()

    val taskCycleVM: TaskCycleVM by lazy {
        ViewModelProvider(this).get(TaskCycleVM::class.java)
    }
    /**
     * Created in onViewCreated, so commitRepeat can only run once the view exists.
     */
    private lateinit var cycleModel:AddTaskCycleModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.caCancel.setOnClickListener {
                cancelCallback?.invoke()
                dismiss()
            }
            binding.done.setOnClickListener {
                commitRepeat()
            }
            dra_recycleview = view.findViewById(R.id.dra_recycleview)
            dra_recycleMonth = view.findViewById(R.id.dra_recycleMonth)
            cycleModel = AddTaskCycleModel()

            datas = mutableListOf<String>(
                getString(R.string.everyday_repeat),
                getString(R.string.every_week_repeat),
                getString(R.string.every_month_repeat)
            )

            invals = mutableListOf("1", "2", "3", "4", "5", "6", "7")
            weekend = resources.getStringArray(R.array.repeat_week).toMutableList()
            // i runs from 0 to 30, giving the 31 labels "1" to "31".
            for (i in 0..30) {
                dateMonth.add((i + 1).toString())
            }
            val draExpend = binding.draExpend.apply {
                setData(datas) {
                    // Changing the unit clears the picked days, since weekday and month-day
                    // numbers mean different things; picking the same unit again keeps them.
                    if (it != repeatInt) {
                        repeatInt = it
                        selectedDate.clear()
                        seleted.clear()
                        checkSelectedStates()
                    }
                }
            }

            val draInval = binding.draInval.apply {
                setData(invals) {
                    if (it != intervalInt) {
                        intervalInt = it
                        checkSelectedStates()
                    }
                }
            }
            dra_recycleview.adapter = dateRepeatAdapter
            dra_recycleMonth.adapter = monthRepeatAdapter
            // One column lists the seven weekdays; seven columns lay the 31 month days out as a
            // grid.
            dra_recycleview.layoutManager = GridLayoutManager(requireContext(), 1)
            dra_recycleMonth.layoutManager = GridLayoutManager(requireContext(), 7)
            dra_recycleview.addItemDecoration(
                DefaultItemDecoration(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            )

            dra_recycleMonth.addItemDecoration(
                DefaultItemDecoration(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            )
            initObserver()

            // Only a rule of type 7 is restored. Its customType and customInterval are stored
            // 1-based, so 1 is subtracted to get picker indexes; for example, customType 3 gives
            // month (2).
            if (data != null && data!!.type == 7) {
                draExpend.initData(data!!.customType!! - 1)
                draInval.initData(data!!.customInterval!! - 1)
                repeatInt = data!!.customType!! - 1
                intervalInt = data!!.customInterval!! - 1

                selectedDate.clear()
                seleted.clear()
                // Runs before the days are restored so that the matching list is shown and its
                // adapter is loaded before selections are added.
                checkSelectedStates()
                if (!TextUtil.isEmpty(data!!.customCycleNum)) {
                    //将选择的添加到日期列表
                    if (data!!.customType == 2) {
                        data!!.customCycleNum?.split(",")?.let {
                            dateRepeatAdapter.selectedList.addAll(it.map { weekend[it.toInt() - 1] })
                            selectedDate.addAll(it.map {
                                it.toInt()
                            })
                            dateRepeatAdapter.notifyDataSetChanged()
                            setSelectResult()
                        }
                    } else {
                        // Month days are added to the selection as their own text, for example
                        // "15", which matches the dateMonth labels.
                        data!!.customCycleNum?.split(",")?.let {
                            monthRepeatAdapter.selectedList.addAll(it)
                            selectedDate.addAll(it.map {
                                it.toInt()
                            })
                            monthRepeatAdapter.notifyDataSetChanged()
                            setSelectResult()
                        }
                    }
                }
            }
        }
    }

    private fun initObserver() {
        taskCycleVM.taskCycleModel.observe(this) {
            // Models without an id are ignored, so only a saved rule closes the dialog.
            if (it.id.isNullOrEmpty())
                return@observe
            callback?.invoke(it.id, it.type, it)
            dismiss()
        }

        // An error state re-enables the done button that commitRepeat disabled.
        taskCycleVM.state.observe(this) {
            toast(it.message ?: "请求出错")
            binding?.done?.isEnabled = true
        }
    }

    /**
     * Runs after either picker changes. The day list updates as soon as a unit is known, but the
     * summary waits until the interval is set and, for week or month, at least one day is picked.
     */
    private fun checkSelectedStates() {
        if (repeatInt == -1)
            return
        initRecycleView()
        if (intervalInt == -1)
            return
        if (repeatInt == 0 && intervalInt != -1) {
            setSelectResult()
        } else if (repeatInt > 0) {
            if (selectedDate.isNotEmpty() && this.intervalInt != -1) {
                setSelectResult()
            }
        }
    }

    private fun commitRepeat() {
        // Disabled first to block repeated taps during the request; every early return below
        // re-enables it.
        binding?.done?.isEnabled = false
        if (repeatInt == -1) {
            toast("选择重复类型")
            binding?.done?.isEnabled = true
            return
        }
        if (repeatInt > 0) {
            if (selectedDate.size == 0) {
                toast("选择重复日期")
                binding?.done?.isEnabled = true
                return
            }
            // For example, selectedDate [1, 3, 5] is sent as "1,3,5"; a daily rule sends an empty
            // string.
            cycleModel.customCycleNum = selectedDate.joinToString(separator = ",")
        }else{
            cycleModel.customCycleNum = ""
        }

        if (intervalInt == -1) {
            toast("选择重复间隔")
            binding?.done?.isEnabled = true
            return
        }
        // Type 7 is the value onViewCreated checks when restoring. Unit and interval are saved
        // 1-based, so week with interval index 1 gives customType 2 and customInterval 2.
        cycleModel.type = 7
        cycleModel.customType = repeatInt + 1
        cycleModel.customInterval = intervalInt + 1
        cycleModel.id = cycleId
        cycleModel.taskId = taskId

        // With no cycle id a new rule is added; otherwise the existing rule is updated.
        if (cycleId.isNullOrEmpty()) {
            taskCycleVM.addTaskRepeatWay(cycleModel)
        }else{
            taskCycleVM.updateTaskRepeatWay(cycleModel)
        }

    }

    /**
     * Also rebinds an adapter with a fresh selection callback on every call. Any unit other than
     * month, including day, loads the weekday adapter, although both lists are hidden for day.
     */
    private fun initRecycleView() {
        if (repeatInt == 1) {
            dra_recycleview.visible()
            dra_recycleMonth.gone()
        } else if (repeatInt == 2) {
            dra_recycleMonth.visible()
            dra_recycleview.gone()
        } else {
            dra_recycleview.gone()
            dra_recycleMonth.gone()
        }
        if (repeatInt == 2) {
            monthRepeatAdapter.setData(dateMonth) { index, isSelected ->
                if (isSelected) {
                    // The adapter index is 0-based and is stored 1-based; sorting keeps the
                    // summary and customCycleNum in ascending order.
                    selectedDate.add(index + 1)
                } else {
                    // On a MutableList<Int>, remove takes the value, so the day number itself is
                    // removed rather than the item at that position.
                    selectedDate.remove(index + 1)
                }
                selectedDate.sort()
                setSelectResult()

            }
        } else {
            dateRepeatAdapter.setData(weekend) { index, isSelected ->
                if (isSelected) {
                    selectedDate.add(index + 1)
                } else {
                    selectedDate.remove(index + 1)
                }
                selectedDate.sort()
                setSelectResult()
            }
        }
    }

    /**
     * Writes the summary into draRepeatInfo using the two-argument R.string.define_repeat_result;
     * nothing is written until both unit and interval are chosen.
     */
    private fun setSelectResult() {
        if (binding == null) {
            return
        }
        if (repeatInt == -1 || this.intervalInt == -1) {
            return
        }
        // Day mode: for example, intervalInt 2 gives the arguments "3" and "天".
        if (repeatInt == 0) {
            binding!!.draRepeatInfo.setText(
                java.lang.String.format(
                    getString(R.string.define_repeat_result),
                    (intervalInt + 1).toString(),
                    "天"
                )
            )
        } else if (repeatInt == 1) {
            seleted.clear()
            if (selectedDate.size > 0) {
                // Selected numbers map to weekday names; the list's toString gives bracketed,
                // comma-separated text.
                seleted.addAll(selectedDate.map {
                    weekend[it - 1]
                })
                binding!!.draRepeatInfo.setText(
                    java.lang.String.format(
                        getString(R.string.define_repeat_result),
                        "${intervalInt + 1}周的",
                        seleted.toString()
                    )
                )
            } else {
                binding!!.draRepeatInfo.setText(
                    java.lang.String.format(
                        getString(R.string.define_repeat_result),
                        "${intervalInt + 1}周",
                        ""
                    )
                )
            }
        } else if (repeatInt == 2) {
            if (selectedDate.isEmpty()) {
                binding!!.draRepeatInfo.setText(
                    java.lang.String.format(
                        getString(R.string.define_repeat_result),
                        (intervalInt + 1).toString(),
                        "月"
                    )
                )
            } else {
                // For example, intervalInt 0 with days [1, 15] gives the arguments "1月的" and "[1,
                // 15]".
                binding!!.draRepeatInfo.setText(
                    java.lang.String.format(
                        getString(R.string.define_repeat_result),
                        "${intervalInt + 1}月的",
                        selectedDate.toString()
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A key left out by getInstance reads back as null here and replaces the empty-string
        // defaults.
        arguments?.let { bundle ->
            taskId = bundle.getString(TASK_ID)
            cycleId = bundle.getString(CYCLE_ID)
            data = bundle.getSerializable(CYCLE_DATA) as CycleDateModel?
            data?.let {
                // For a type 7 rule, onViewCreated replaces these raw values with 0-based picker
                // indexes.
                repeatInt = it.type!!
                intervalInt = it.customInterval!!
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared when the view is destroyed; setSelectResult checks binding for null before
        // writing.
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }
}
