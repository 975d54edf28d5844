/*
 * Shows a bottom-sheet list of users to pick from and returns the picked ones as UserInfo objects.
 * A factory puts either a user id with a company id or a department id in the arguments, along
 * with ids to pre-select and a flag saying which source to use. onCreate subscribes to ContactVM's
 * underlingsUserList, and onViewCreated reads the flag and starts the matching request. Every list
 * that arrives fills the adapter and re-applies the pre-selected ids. Done passes the adapter's
 * selection to the callback set through setCallback and closes the dialog.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DataNullLayoutPerformanceBinding
import com.torromex.okrt.android.databinding.DialogSelectUnderlingsUsersBinding
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.performance.adapter.SelectUnderlingsUsersAdapter
import com.torromex.okrt.android.ui.vm.ContactVM
import com.torromex.okrt.android.util.DeviceUtil

/**
 * 绩效选择下级成员
 */
class SelectUnderlingsUsersDialog : OkrBaseDialog() {

    /**
     * View binding for the dialog body. It is set in getBindingContentView, used in onViewCreated
     * and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    private var binding : DialogSelectUnderlingsUsersBinding?= null

    /**
     * userId与departID 是否进行切换
     */
    private var isDepartment:Boolean?= null

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogSelectUnderlingsUsersBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    /**
     * Scoped to this dialog through ViewModelProvider(this), so the user list is not shared with
     * the hosting screen.
     */
    val contactVM: ContactVM by lazy {
        ViewModelProvider(this)[ContactVM::class.java]
    }
    private val adapter = SelectUnderlingsUsersAdapter()

    /**
     * Receives the selection from commitData, which is never empty. When the callback is null,
     * Done only closes the dialog.
     */
    private var callback: ((List<UserInfo>) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvDone.setOnClickListener { commitData() }

            rv.adapter = this@SelectUnderlingsUsersDialog.adapter

            // Separate binding for the empty-state layout. Inside this block it hides the dialog's
            // own binding field of the same name.
            val binding= DataNullLayoutPerformanceBinding.inflate(layoutInflater)
            binding.tvContent.text = "暂无可选人员"
            val emptyView = binding.root
            adapter.setEmptyView(emptyView)
        }

        val  userId= arguments?.getString(USER_ID)
        val  companyId = arguments?.getString(COMPANY_ID)
        val  departId = arguments?.getString(DEPART_ID)
        // getBoolean returns false when the key is missing. If arguments itself is null, the flag
        // stays null and the else branch runs.
        isDepartment = arguments?.getBoolean(IS_DEPARTMENT,false)
        //如果使用depart进行请求
        if (isDepartment == true) {
            // With no department id, no request is made and only a toast is shown.
            if (departId.isNullOrEmpty()){
                ToastUtils.showShort("未获取到部门Id")
            }else{
                contactVM.getDepartTreeV2(departId)
            }
        }else{ //如果使用userId进行请求
            // companyId is null when the user-id factory is called without it.
            contactVM.getUserUnderlings(userId,companyId)
        }


    }

    private fun commitData() {
        val data = adapter.getSelectedData()

        // An empty selection keeps the dialog open and skips the callback.
        if (data.isEmpty()){
            toast("请选择")
            return
        }
        callback?.invoke(data)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once in onCreate against the dialog's own lifecycle rather than the view's.
        // Each new list replaces the adapter content and then re-applies the ids passed at
        // creation.
        contactVM.underlingsUserList.observe(this) {
            adapter.setList(it)
            adapter.setSelectedData(arguments?.getStringArrayList(SELECTED_USER_IDS))
        }
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // Both sizes are 11/12 of the device height, multiplied before dividing in integer math.
        // For example, 2400 px gives 2200 px.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity)*11/12)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  DeviceUtil.getDeviceHeight(activity)*11/12)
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

    fun getCallback(): ((List<UserInfo>) -> Unit)? {
        return callback
    }

    fun setCallback(callback: ((List<UserInfo>) -> Unit)?) {
        this.callback = callback
    }

    companion object {
        //使用userid对应
        const val USER_ID = "userId"

        //采用departid对应的值
        const val DEPART_ID = "departId"

        //使用是否用depart进行切换
        const val IS_DEPARTMENT="is_department"
        const val SELECTED_USER_IDS = "selected_user_ids"
        const val COMPANY_ID = "companyId"

        /**
         * userId
         */
        fun getInstance(
            userId: String?,
            companyId: String?=null,
            selectedUserIds: List<String>?
        ): SelectUnderlingsUsersDialog {
            // Request by user: DEPART_ID is left unset and the flag is false. The id list is
            // copied into an ArrayList because putStringArrayList takes only that type.
            return SelectUnderlingsUsersDialog().apply {
                arguments = Bundle().apply {
                    putString(USER_ID,userId)
                    putString(COMPANY_ID,companyId)
                    putStringArrayList(SELECTED_USER_IDS, selectedUserIds?.let { ArrayList(it) })
                    putBoolean(IS_DEPARTMENT,false)
                }
            }
        }

        /**
         * departId为主的
         */
        fun getInstance(
            departId: String?,
            selectedUserIds: List<String>?
        ): SelectUnderlingsUsersDialog {
            // Request by department: no user or company id is stored, and the flag is true.
            return SelectUnderlingsUsersDialog().apply {
                arguments = Bundle().apply {
                    putString(DEPART_ID, departId)
                    putStringArrayList(SELECTED_USER_IDS, selectedUserIds?.let { ArrayList(it) })
                    putBoolean(IS_DEPARTMENT,true)
                }
            }
        }
    }
}
