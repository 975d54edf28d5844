/*
 * Shows a dialog saying the version has expired, with a hint built from an expiry date and a
 * number passed in as fragment arguments. getInstance puts both values in the argument Bundle.
 * onCreate reads them into date and grantNum, and onViewCreated then formats them into the hint,
 * so the arguments are read before the view is filled. The current user's isSuperAdmin flag
 * decides which contact options appear: super admins see the service row, and everyone else sees
 * the admin row and the notify-admins button.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogVersionExpiredBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.UtilUsetTurn

class VersionExpiredDialog : OkrBaseDialog() {
    /**
     * Set in getBindingContentView and cleared in onDestroyView, so it is null whenever no view
     * exists; every view access goes through binding?.
     */
    private var binding: DialogVersionExpiredBinding? = null
    var callback: (()->Unit)? = null
    var date: String = ""
    var grantNum: String = ""
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogVersionExpiredBinding.inflate(inflater, container, false)
        return binding?.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            closeDialog.setOnClickListener {
                dismiss()
            }
            llService.setOnClickListener{
                MyApplication.callSevice(context, "4000000000")
            }
            llAdmin.root.setOnClickListener{
                MyApplication.callSevice(context, "4000000000")
            }
            // Opens the team-choosing screen for the current user, then closes this dialog.
            dialogNoticeAdmins.setOnClickListener{
                val user = MyApplication.getInstance().userPojo
                UtilUsetTurn.gotoDefaulltTeamCHose(requireContext(), user)
                dismiss()
            }
            versionInfoHint.text =
                String.format(getString(R.string.version_expired_hint), date, grantNum)
            // A missing application instance, user or user info counts as 0, so those cases take
            // the non-super-admin branch.
            val isSuperAdmin = MyApplication.getInstance()?.userPojo?.userInfo?.isSuperAdmin ?: 0
            if (isSuperAdmin == 1) {
                llService.visibility = View.VISIBLE
                llAdmin.root.visibility = View.GONE
                dialogNoticeAdmins.visibility = View.GONE
            } else {
                llService.visibility = View.GONE
                llAdmin.root.visibility = View.VISIBLE
                dialogNoticeAdmins.visibility = View.VISIBLE
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are missing, both fields stay empty strings, and the hint is formatted
        // with empty text in their place.
        grantNum = arguments?.getString(KEYRESULT) ?: ""
        date = arguments?.getString(DATE_EXPIRE) ?: ""
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    companion object {
        const val KEYRESULT: String = "KEY_RESULT"
        const val DATE_EXPIRE: String = "DATE_EXPIRE"
        /**
         * Either value may be null; a stored null reads back as null and becomes an empty string
         * in onCreate.
         */
        fun getInstance(date: String?, num: String?): VersionExpiredDialog {
            val dialog = VersionExpiredDialog().apply {
                arguments = Bundle().apply {
                    putString(DATE_EXPIRE, date)
                    putString(KEYRESULT, num)
                }
            }
            return dialog
        }
    }
}
