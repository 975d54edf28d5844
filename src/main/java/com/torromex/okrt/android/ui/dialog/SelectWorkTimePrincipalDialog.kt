/*
 * Shows a bottom-sheet list of task members and returns one chosen member as a ChargeUser. The
 * factory stores a task id and a pre-selected user id in the arguments, and onCreate copies them
 * into fields. onViewCreated wires the buttons, attaches observers in initview and then asks
 * TaskVM for the task's work-time users. Each member list that arrives resets the adapter's
 * selection to the member matching the stored id before the rows are set. Done hands the first
 * selected member to the callback.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogSelectWorkTimePrincipalBinding
import com.torromex.okrt.android.pojo.ChargeUser
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.task.adapter.SelectPrincipalAdapter
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.util.DeviceUtil

class SelectWorkTimePrincipalDialog : OkrBaseDialog() {
    private var binding: DialogSelectWorkTimePrincipalBinding? = null
    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DialogSelectWorkTimePrincipalBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Receives the chosen member. When it is null, Done still closes the dialog.
     */
    private var callback: ((ChargeUser) -> Unit)? = null
    fun getCallback(): ((ChargeUser) -> Unit)? {
        return callback
    }

    fun setCallback(callback: ((ChargeUser) -> Unit)?) {
        this.callback = callback
    }



    /**
     * Filled from arguments in onCreate with an empty-string fallback, which replaces any value
     * given earlier through setTaskId.
     */
    private var taskId: String? = null
    fun getTaskId(): String? {
        return taskId
    }

    fun setTaskId(taskId: String?) {
        this.taskId = taskId
    }

    /**
     * Id of the member to show as selected. Like taskId, it is overwritten from arguments in
     * onCreate.
     */
    private var selectUserId: String? = null
    fun getSelectUserId(): String? {
        return selectUserId
    }

    fun setSelectUserId(selectUserId: String?) {
        this.selectUserId = selectUserId
    }

    val taskVM: TaskVM by lazy {
        ViewModelProvider(this)[TaskVM::class.java]
    }

    /**
     * Created on first use, when initview attaches it to the list.
     */
    private val employeeAdapter by lazy { SelectPrincipalAdapter() }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
      binding?.caCancel?.setOnClickListener {
          dismiss()
      }
       binding?.caDone?.setOnClickListener {
           //单选
           if (employeeAdapter.getSelectedList().size>0) {
               callback?.invoke(employeeAdapter.getSelectedList()[0])
               dismiss()
           }else{
               toast("请选择工时负责人")
           }
       }
        initview()
        // Runs after initview, so the observers are already attached when the request is made.
        taskVM.getWorkTimeUser(taskId)

    }

    private fun initview() {
        var recycleview = binding?.caMembers
        recycleview?.adapter = employeeAdapter

        // Observed with the view's lifecycle, so updates stop once the view is destroyed.
        taskVM.memberList.observe(viewLifecycleOwner) {
            // The selection is rebuilt before setList so the new rows bind with it. If no member
            // id equals selectUserId, for example when it is the empty fallback, nothing is
            // selected.
            employeeAdapter.getSelectedList().run {
                clear()
                this.addAll(it.filter { it.id == selectUserId })
            }
            employeeAdapter.setList(it)
        }

        taskVM.state.observe(viewLifecycleOwner) {
            // Any non-null message on the view model state is shown as a toast.
            it.message?.let { it1 -> toast(it1) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These literal keys equal TASK_ID and SELECT_ID. A missing value becomes an empty string,
        // not null.
        taskId = arguments?.getString("TASK_ID") ?:""
        selectUserId = arguments?.getString("SELECT_ID") ?:""

    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // Both sizes are 11/12 of the device height in integer math. For example, 1920 px gives
        // 1760 px.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 11 / 12)
        dialog?.window
            ?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceUtil.getDeviceHeight(activity) * 11 / 12
            )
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

    companion object {
        const val TASK_ID = "TASK_ID"
        const val SELECT_ID = "SELECT_ID"
        fun getInstance(taskId: String, userId: String?) = SelectWorkTimePrincipalDialog().apply {
            arguments = Bundle().apply {
                putString(TASK_ID, taskId)
                putString(SELECT_ID, userId)
            }
        }
        }

    /**
     * The current user's info from the application, or null if the application holds no user
     * object.
     */
    val userInfo by lazy { MyApplication.getInstance().userPojo?.userInfo }
}
