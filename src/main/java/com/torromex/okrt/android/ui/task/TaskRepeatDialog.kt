/*
 * A bottom-sheet dialog that lets the user choose how a task repeats, either from the preset rows
 * of the task_repeat string array or through a custom option that opens DefineRepeatDialog.
 * getInstance packs the arguments and onCreate reads them back. onViewCreated then builds the
 * list, pre-selects the current cycle type and starts observing TaskCycleVM. The position field
 * holds the current choice and is shared by the list clicks, the custom button and commitRepeat.
 * On Done, the choice is sent to the view model as an add or an update, and the observed result
 * reaches the caller through callback before the dialog closes.
 */
package com.torromex.okrt.android.ui.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityTaskRepeatBinding
import com.torromex.okrt.android.pojo.AddTaskCycleModel
import com.torromex.okrt.android.pojo.CycleDateModel
import com.torromex.okrt.android.ui.adapter.RepeatWayAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.TaskCycleVM

/**
 *  @description： 重复方式选择
 */
class TaskRepeatDialog : OkrBaseDialog() {

    companion object {

        const val TASK_ID: String = "TASK_ID"

        const val CYCLE_ID: String = "CYCLE_ID"

        const val CYCLE_TYPE: String = "CYCLE_TYPE"

        const val CYCLE_DATA: String = "CYCLE_DATA"

        /**
         * Only non-empty ids, a non-null type and non-null data are put into the Bundle, so
         * missing values leave their keys absent rather than stored as null.
         */
        fun getInstance(
            taskId: String?,
            cycleId: String?,
            cycleType: Int?,
            data: CycleDateModel?
        ): TaskRepeatDialog {
            val dialog = TaskRepeatDialog()
            val args = Bundle()
            if (!taskId.isNullOrEmpty()) {
                args.putString(TASK_ID, taskId)
            }
            if (!cycleId.isNullOrEmpty()) {
                args.putString(CYCLE_ID, cycleId)
            }
            if (cycleType != null) {
                args.putInt(CYCLE_TYPE, cycleType)
            }
            if (data != null) {
                args.putSerializable(CYCLE_DATA, data)
            }
            dialog.arguments = args
            return dialog
        }
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    private var binding: ActivityTaskRepeatBinding? = null

    private val taskCycleVM: TaskCycleVM by lazy { ViewModelProvider(this).get(TaskCycleVM::class.java) }

    lateinit var tra_listview: ListView

    var cycleType = 1

    var taskId: String? = ""
    var cycleId: String? = ""

    lateinit var list: List<String>
    lateinit var adapter: RepeatWayAdapter
    /**
     * Zero-based index of the current choice: 0 to 5 are list rows and 6 is the custom option, and
     * commitRepeat sends position + 1 as the cycle type.
     */
    var position = 0

    var callback: ((String?, Int?, AddTaskCycleModel?) -> Unit)? = null

    var data: CycleDateModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            taskId = it.getString(TASK_ID)
            cycleId = it.getString(CYCLE_ID)
            // getInt returns 0 when CYCLE_TYPE was not put, so cycleType becomes 0 whenever
            // arguments exist without a type, replacing the default of 1.
            cycleType = it.getInt(CYCLE_TYPE)
            data = it.getSerializable(CYCLE_DATA) as CycleDateModel?
        }
    }


    override fun getBindingContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View? {
        binding = ActivityTaskRepeatBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tra_listview = view.findViewById(R.id.tra_listview)
        list = resources.getStringArray(R.array.task_repeat).toList()
        adapter = RepeatWayAdapter(requireContext(), 0, list)
        binding?.let {
            //顶部栏
            //取消
            it.caCancel.setOnClickListener {
                dismiss()
            }
            //完成
            it.done.setOnClickListener {
                commitRepeat()
            }
            tra_listview.choiceMode = ListView.CHOICE_MODE_SINGLE
            tra_listview.adapter = adapter
            // Choosing a preset row records its index and clears the custom marker, so only one
            // kind of choice shows as selected.
            tra_listview.setOnItemClickListener { parent, view, pos, id ->
                position = pos
                binding?.traDefineSelected?.setSelected(false)
            }
            // The custom option unchecks the current row and sets position to 6 (type 7). A result
            // from DefineRepeatDialog is passed to this dialog's callback and closes this dialog
            // as well. Cancelling falls back to the first row with position 0.
            it.traDefineRepeat.setOnClickListener {
                tra_listview.setItemChecked(position, false)
                position = 6
                binding?.traDefineSelected?.setSelected(true)

                DefineRepeatDialog.getInstance(taskId, cycleId, data).apply {
                    callback = { id, type, model ->
                        this@TaskRepeatDialog.callback?.invoke(id, type, model)
                        this@TaskRepeatDialog.dismiss()
                    }
                    cancelCallback = {
                        this@TaskRepeatDialog.position = 0
                        this@TaskRepeatDialog.binding?.traDefineSelected?.setSelected(false)
                        this@TaskRepeatDialog.tra_listview.setItemChecked(0, true)
                    }
                }.show(childFragmentManager)
            }

            // Types 1 to 6 check row cycleType - 1; type 7 marks the custom option and shows its
            // summary; any other value checks nothing.
            if (cycleType in 1..6) {
                binding?.let {
                    tra_listview.setItemChecked(cycleType - 1, true)
                }
            } else if (cycleType == 7) {
                binding?.let {
                    it.traDefineSelected?.setSelected(true)
                    it.traDefineDate.visibility = View.VISIBLE
                    showRepeatDate()
                }
            } else {}
        }
        // position starts at cycleType - 1 so that pressing Done without a change only dismisses;
        // for example, cycleType 3 gives position 2.
        position = cycleType - 1
        initObserver()
    }

    /**
     * The summary wording depends on customType: 1 is an interval in days, 2 is weeks plus
     * weekdays, 3 is months plus a day number. Other values leave the text untouched, and null
     * data hides the line.
     */
    private fun showRepeatDate() {
        binding?.let {
            data?.let {
                val customType: Int? = it.customType
                if (null != customType && customType == 1) {
                    binding?.traDefineDate?.text = "将于【每隔${it.customInterval}天】重复"
                } else if (null != customType && customType == 2) {
                    try {
                        // Joining with ",周" after the leading 周 in the template prefixes every
                        // weekday; for example, "1,3" becomes 周1,周3.
                        var weekDayStr = it.customCycleNum?.split(",")?.joinToString(",周")
                        binding?.traDefineDate?.text = "将于【每隔${it.customInterval}周的 周${weekDayStr}】重复"
                    } catch (e: Exception) {
                        binding?.traDefineDate?.text = "将于【每隔${it.customInterval}周】重复"
                    }
                } else if (null != customType && customType == 3) {
                    binding?.traDefineDate?.text =
                        "将于【每隔${it.customInterval}月的 ${it.customCycleNum}日】重复"
                }
            } ?: run {
                it.traDefineDate.visibility = View.GONE
            }
        }
    }

    private fun commitRepeat() {

        // An unchanged selection closes the dialog without a request.
        if (position == cycleType - 1) {
            dismiss()
        } else {
            val model = AddTaskCycleModel()
            model.let {
                it.type = position + 1
                it.id = cycleId
                it.taskId = taskId
            }

            // 根据taskId和cycleId是否为空来判断是更新还是添加
            if (taskId.isNullOrEmpty() || cycleId.isNullOrEmpty()) {
                taskCycleVM.addTaskRepeatWay(model)
            } else {
                taskCycleVM.updateTaskRepeatWay(model)
            }
        }

    }

    private fun initObserver() {
        // Only a returned model with a non-empty id triggers the callback and dismiss; observing
        // with this ties the observers to the dialog's lifecycle.
        taskCycleVM.taskCycleModel.observe(this) {
            if (!it.id.isNullOrEmpty()) {
                callback?.invoke(it.id.toString(), it.type, it)
                dismiss()
            }
        }
        //数据加载状态
        taskCycleVM.state.observe(this) {
            toast(it.message.toString())
        }
        //删除
        taskCycleVM.deleSucc.observe(this) {
            // A deletion is reported to the caller as an empty id, type 1 and no model.
            callback?.invoke("", 1, null)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views once they are destroyed; the other binding
        // accesses use safe calls and do nothing after this.
        binding = null
    }
}
