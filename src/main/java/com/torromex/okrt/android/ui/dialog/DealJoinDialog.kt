/*
 * Shows a pending join request in a bottom sheet and lets the user accept or refuse it. The
 * request arrives as JSON in the arguments and is parsed into a PendingMembers in onCreate. Once
 * the view exists, its fields fill the name, phone, department and inviter texts. Either button
 * sends the decision through ContactVM, and a success event reports the choice to callback and
 * closes the sheet.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogDealJoinBinding
import com.torromex.okrt.android.pojo.PendingMembers
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.ContactVM
import com.google.gson.Gson

class DealJoinDialog : OkrBaseDialog() {

    private var binding: DialogDealJoinBinding? = null
    /**
     * Set by the caller after newInstance. It is not kept in arguments, so a fragment the system
     * recreates has none.
     */
    var callback: ((agree: Boolean) -> Unit)? = null
    private var isRefuse = false
    private lateinit var members: PendingMembers
    private var content = ""

    @Suppress("UNCHECKED_CAST")
    val contactVM by lazy {
            ViewModelProviders.of(this).get(ContactVM::class.java)
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogDealJoinBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            cancel.setOnClickListener { dismiss() }
            dialogName.text = members.userName
            dialogPhone.text = members.mobile
            // Takes the first non-null of the inviting department, the request's company and the
            // signed-in user's company.
            dialogDepartment.text = members.invitationDepartName ?: members.companyName ?: MyApplication.getInstance().userPojo.userInfo?.companyName
            dialogInvite.text = members.invitationUserName
            tvRefuse.setOnClickListener {
                // Set before each request so the later success event can tell which button started
                // it; the decision code is 1 for refuse and 0 for agree.
                isRefuse = true
                contactVM.dealJoinApply("1", members.id)
            }
            tvAgree.setOnClickListener {
                isRefuse = false
                contactVM.dealJoinApply("0", members.id)
            }

            contactVM.state.observe(viewLifecycleOwner) {
                // Errors only show a toast, using a fixed fallback text when the state has no
                // message, and leave the sheet open so a button can be tried again.
                toast(it.message ?: "请求出错")
            }
            contactVM.dealSucc.observe(viewLifecycleOwner) {
                callback?.invoke(!isRefuse)
                dismiss()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = arguments?.getString(CONTENT) ?: ""
        // Runs before onViewCreated, which reads members, so newInstance must be given the JSON of
        // a PendingMembers.
        members = Gson().fromJson(content, PendingMembers::class.java) as PendingMembers
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val CONTENT = "Content"
        fun newInstance(content: String): DealJoinDialog {
            return DealJoinDialog().also {
                val bundle = Bundle()
                bundle.putString(CONTENT, content)
                it.arguments = bundle
            }
        }
    }

    override fun getTheme() = R.style.okr_dialog_theme
    override fun useBottomSheet() = true

}
