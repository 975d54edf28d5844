/*
 * Bottom menu with two actions that report a code through callback and then dismiss: 1 for the
 * project settings entry and 2 for the delete-member entry. Cancel dismisses without calling
 * callback, so the host receives no code in that case.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogProjectSetMenuBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class ProjectSetMenuDialog: OkrBaseDialog() {
    companion object {
        fun newInstance(): ProjectSetMenuDialog = ProjectSetMenuDialog()
    }
   var position:Int=0

    private var binding: DialogProjectSetMenuBinding? = null

    var callback: ((type: Int) -> Unit)? = null

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogProjectSetMenuBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            dialogCancel.setOnClickListener {
                dismiss()
            }

            tvProjectSet.setOnClickListener {
                // callback is optional; if the host has not set it, the tap only closes the menu.
                callback?.let { it1 -> it1.invoke(1) }
                dismiss()
            }
            tvDeleteMember.setOnClickListener {
                callback?.let { it1 -> it1.invoke(2) }
                dismiss()
            }


        }
    }

    override  fun onResume() {
        super.onResume()
        setDialogBottom()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no reference to the destroyed views. The click handlers
        // only run while the view exists.
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }
    override fun useBottomSheet(): Boolean {
        return true
    }
}
